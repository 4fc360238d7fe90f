/*
 * Turns view-model LiveData into view state for one travel item. LiveData callbacks and
 * setViewModel only set bits in mDirtyFlags and request a rebind; executeBindings consumes the
 * flags in one pass. Each of the six LiveData values is observed through the local field slot
 * equal to its bit number, so the slot passed to updateLiveDataRegistration must match the case in
 * onFieldChange. A value is re-read only when its own bit, the view-model bit or the full-rebind
 * bit is set, and each view is written under that same mask. The description text goes to nameView
 * and the title to priceView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.home.viewmodel.TravelItemViewModel;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.util.List;

/**
 * Binds a TravelItemViewModel's LiveData to the title, description, image and country views. Bits
 * in mDirtyFlags: 0 imageUrl, 1 countries click listener, 2 image click listener, 3 countries, 4
 * title, 5 description, 6 mViewModel, 7 full rebind.
 */
public class LayoutTravelItemBindingImpl extends LayoutTravelItemBinding {

    /**
     * There are no includes or id-only views, so mapBindings returns just the 5 tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with bit 7.
     */
    private long mDirtyFlags = -1L;

    public LayoutTravelItemBindingImpl(DataBindingComponent bindingComponent, View layoutView) {
        // Index 0 is the root ConstraintLayout, 1 the ImageView, 2 priceView, 3 nameView and 4 the
        // FlowLayout, matching the casts in the next constructor.
        this(bindingComponent, layoutView, mapBindings(bindingComponent, layoutView, 5, sIncludes, sViewsWithIds));
    }

    private LayoutTravelItemBindingImpl(DataBindingComponent bindingComp, View root, Object[] bindings) {
        // Six local field slots, numbered 0 to 5, one for each observed LiveData.
        super(bindingComp, root, 6, (TextView) bindings[3], (FlowLayout) bindings[4], (TextView) bindings[2],
                (ImageView) bindings[1]);

        this.nameView.setTag(null);
        this.tagsLayout.setTag(null);
        this.priceView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 7 alone passes every mask in executeBindings.
            mDirtyFlags = 1L << 7;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            // id of the mViewModel variable
            case 359:
                setViewModel((TravelItemViewModel) variable);
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    public void setViewModel(TravelItemViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 6 is in every mask, so a new view model re-reads all six LiveData values and
            // rewrites every view.
            mDirtyFlags |= 1L << 6;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot outside 0 to 5 returns false without marking anything dirty.
        switch (localFieldId) {
            case 0:
                return onChangeImageUrl((LiveData<String>) object, fieldId);
            case 1:
                return onChangeCountriesClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 2:
                return onChangeImageClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 3:
                return onChangeCountries((LiveData<List<CountryModel>>) object, fieldId);
            case 4:
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 5:
                return onChangeDescription((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeImageUrl(LiveData<String> liveData, int fieldId) {
        // Here and in the five handlers below, only fieldId 0 counts as a value change; other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << 0;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountriesClickListener(MutableLiveData<View.OnClickListener> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImageClickListener(MutableLiveData<View.OnClickListener> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountries(LiveData<List<CountryModel>> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << 3;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << 5;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives mid-bind
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String imageUrl = null;
        View.OnClickListener countriesClickListener = null;
        View.OnClickListener imageClickListener = null;
        List<CountryModel> countries = null;
        String title = null;
        String description = null;
        int countriesVisibility = View.VISIBLE;
        TravelItemViewModel mViewModel = this.mViewModel;

        // 0xff covers every stored bit, so the whole read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is bits 0, 6 and 7: the image URL, the view model and the full rebind.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getImageUrl();
                }
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    imageUrl = liveData.getValue();
                }
            }
            // 0xca is bits 1, 3, 6 and 7. The click listener and the list are read together
            // because bindCountries needs both, so a change to either re-reads both.
            if ((dirtyFlags & 0xcaL) != 0) {
                MutableLiveData<View.OnClickListener> mutableLiveData = null;
                LiveData<List<CountryModel>> liveData = null;
                if (mViewModel != null) {
                    mutableLiveData = mViewModel.getCountriesClickListener();
                    liveData = mViewModel.getCountries();
                }
                updateLiveDataRegistration(1, mutableLiveData);
                updateLiveDataRegistration(3, liveData);
                if (mutableLiveData != null) {
                    countriesClickListener = mutableLiveData.getValue();
                }
                if (liveData != null) {
                    countries = liveData.getValue();
                }
                // 0xc8 is bits 3, 6 and 7, because visibility depends only on the list. Example:
                // the list LiveData emits an empty list, setting bit 3 (0x08). That passes 0xca
                // and 0xc8, so both values are re-read and tagsLayout becomes GONE. It fails 0xc1,
                // 0xc4, 0xd0 and 0xe0, so no other view changes.
                if ((dirtyFlags & 0xc8L) != 0) {
                    boolean hasCountries = false;
                    // A null or empty list hides the layout; one or more entries shows it.
                    if (countries != null && countries.size() > 0) {
                        hasCountries = true;
                    }
                    if ((dirtyFlags & 0xc8L) != 0) {
                        dirtyFlags |= hasCountries ? 1L << 9 : 1L << 8;
                    }
                    if (hasCountries) {
                        countriesVisibility = View.VISIBLE;
                    } else {
                        countriesVisibility = View.GONE;
                    }
                }
            }
            // 0xc4 is bits 2, 6 and 7, for the image click listener.
            if ((dirtyFlags & 0xc4L) != 0) {
                MutableLiveData<View.OnClickListener> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getImageClickListener();
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    imageClickListener = liveData.getValue();
                }
            }
            // 0xd0 is bits 4, 6 and 7, for the title.
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<String> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getTitle();
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    title = liveData.getValue();
                }
            }
            // 0xe0 is bits 5, 6 and 7, for the description.
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> liveData = null;
                if (mViewModel != null) {
                    liveData = mViewModel.getDescription();
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    description = liveData.getValue();
                }
            }
        }
        // Each write uses the same mask as the read that produced its value, so a local still at
        // its null default is never written to a view.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, description);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.tagsLayout.setVisibility(countriesVisibility);
        }
        // Runs when either the list or its listener changes; the adapter receives both, either of
        // which may be null.
        if ((dirtyFlags & 0xcaL) != 0) {
            FlowLayoutBindingAdapter.bindCountries(this.tagsLayout, countries, countriesClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, title);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // A null value clears the image's click listener.
            this.imageView.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The image URL is passed to loadImage along with a corner dimension read from
            // resources on each call.
            ImageBindingAdapter.loadImage(this.imageView, imageUrl, null, null,
                    this.imageView.getResources().getDimension(R.dimen.image_corner_12dp),
                    0f, false, null, 0, 0, null, null);
        }
    }
}
