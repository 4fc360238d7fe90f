/*
 * Binds a delivery-address row to a DeliveryAddressAdapter.AddressViewModel. Five LiveData values
 * set the primary and secondary texts, the primary text's colour, the icon's visibility, and the
 * action image's visibility together with the root's end padding. Clicks on the root and on the
 * action image go through two ClickCallback listeners into onItemClick. onItemClick passes the
 * view model's current address to its selection listener, either to select it or to edit it.
 * setViewModel and each observed LiveData change set a bit in mDirtyFlags and request a rebind;
 * executeBindings takes the bits and updates only the views whose mask matches.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.ui.activity.map.DeliveryAddressAdapter;
import com.norvitix.android.ui.activity.map.DeliveryAddressMapFragment;

@SuppressWarnings("unchecked")
public class ListItemDeliveryAddressBindingImpl extends ListItemDeliveryAddressBinding implements ClickCallback.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    // Bits 0-4: view model LiveData fields, bit 5: view model, bit 6: full rebind.
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemDeliveryAddressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so all five slots are found by binding tags: 0 root, 1 icon, 2
        // primary text, 3 secondary text, 4 action image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemDeliveryAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observed LiveData, numbered as in onFieldChange.
        super(bindingComponent, root, 5, (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.actionImage.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.primaryText.setTag((Object) null);
        this.secondaryText.setTag((Object) null);
        this.setRootTag(root);
        // Made with source id 2, which case 2 of onItemClick handles (edit); mCallback1 below uses
        // id 1 (select).
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        // Replaces the all-ones start value with bit 64 alone, and bit 64 is the only bit that
        // attaches the click listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 64 is in every mask, so the next pass rebuilds every
            // view and attaches both click listeners again.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean hasBinding = true;
        // 359 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (359 == variableId) {
            this.setViewModel((DeliveryAddressAdapter.AddressViewModel) variable);
        } else {
            hasBinding = false;
        }

        return hasBinding;
    }

    @Override
    public void setViewModel(@Nullable DeliveryAddressAdapter.AddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 32 is in every per-field mask, so a new view model makes the next pass re-read
            // all five LiveData values. It does not attach the click listeners again; they read
            // mViewModel only when a click happens.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is the slot passed to updateLiveDataRegistration in executeBindings, and slot
        // n sets bit 1<<n; for example, slot 4 (the title) sets 16.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelAddress((LiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelIconVisible((LiveData) object, fieldId);
            case 2:
                return this.onChangeViewModelHighlighted((LiveData) object, fieldId);
            case 3:
                return this.onChangeViewModelCompact((LiveData) object, fieldId);
            case 4:
                return this.onChangeViewModelTitle((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAddress(LiveData<String> ViewModelAddress, int fieldId) {
        // Only fieldId 0 sets the bit and returns true to ask for a rebind; the four handlers
        // below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIconVisible(LiveData<java.lang.Boolean> ViewModelIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelHighlighted(LiveData<java.lang.Boolean> ViewModelHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCompact(LiveData<java.lang.Boolean> ViewModelCompact, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        String viewModelAddressGetValue = null;
        int viewModelAddressGetValueViewGONEViewVISIBLE = View.VISIBLE;
        int viewModelIconVisibleGetValueViewVISIBLEViewGONE = View.VISIBLE;
        boolean viewModelIconVisibleGetValue = false;
        boolean viewModelHighlightedGetValue = false;
        int viewModelHighlightedGetValueColorRgColorBgy = 0;
        int viewModelCompactGetValueDimenDp6Dp16 = 0;
        boolean viewModelCompactGetValue = false;
        int viewModelCompactGetValueViewVISIBLEViewGONE = View.VISIBLE;
        String viewModelTitleGetValue = null;
        synchronized (this) {
            // Copies and clears the pending bits under the lock, so changes that arrive during
            // this pass are kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        float rootLayoutPaddingEnd = 0.0F;
        DeliveryAddressAdapter.AddressViewModel viewModel = this.mViewModel;
        // Each mask is one field bit plus 32 (view model) and 64 (full rebind): 97 is the address,
        // 98 the icon, 100 the highlight, 104 the compact flag, and 112 the title.
        if ((dirtyFlags & 127L) != 0L) {
            if ((dirtyFlags & 97L) != 0L) {
                LiveData<String> viewModelAddress = viewModel != null ? viewModel.getFullAddress() : null;
                // Registering null when there is no view model drops the observation of the
                // previous model's LiveData.
                this.updateLiveDataRegistration(0, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }

                // The null test decides only the visibility; the text below is set from the same
                // value, which may be null.
                boolean viewModelAddressGetValueIsNull = viewModelAddressGetValue == null;
                if ((dirtyFlags & 97L) != 0L) {
                    if (viewModelAddressGetValueIsNull) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // A null address hides the secondary text; any non-null string, even an empty one,
                // shows it.
                if (viewModelAddressGetValueIsNull) {
                    viewModelAddressGetValueViewGONEViewVISIBLE = View.GONE;
                } else {
                    viewModelAddressGetValueViewGONEViewVISIBLE = View.VISIBLE;
                }
            }

            if ((dirtyFlags & 98L) != 0L) {
                LiveData<java.lang.Boolean> viewModelIconVisible = viewModel != null ? viewModel.isPointedLocation() : null;
                this.updateLiveDataRegistration(1, viewModelIconVisible);
                // safeUnbox maps a null Boolean to false, so the icon is hidden when the view
                // model, its LiveData or the value is missing.
                viewModelIconVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIconVisible != null ? viewModelIconVisible.getValue() : null);
                if ((dirtyFlags & 98L) != 0L) {
                    if (viewModelIconVisibleGetValue) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }

                if (!viewModelIconVisibleGetValue) {
                    viewModelIconVisibleGetValueViewVISIBLEViewGONE = View.GONE;
                } else {
                    viewModelIconVisibleGetValueViewVISIBLEViewGONE = View.VISIBLE;
                }
            }

            if ((dirtyFlags & 100L) != 0L) {
                LiveData<java.lang.Boolean> viewModelHighlighted = viewModel != null ? viewModel.isSelected() : null;
                this.updateLiveDataRegistration(2, viewModelHighlighted);
                viewModelHighlightedGetValue = ViewDataBinding.safeUnbox(viewModelHighlighted != null ? viewModelHighlighted.getValue() : null);
                if ((dirtyFlags & 100L) != 0L) {
                    if (viewModelHighlightedGetValue) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                // A selected row gets colour rg and any other row gets bgy, resolved through
                // primaryText's resources; a missing value counts as not selected.
                viewModelHighlightedGetValueColorRgColorBgy = getColorFromResource(this.primaryText, viewModelHighlightedGetValue ? com.norvitix.mpsdk.R.color.rg : com.norvitix.mpsdk.R.color.bgy);
            }

            if ((dirtyFlags & 104L) != 0L) {
                LiveData<java.lang.Boolean> viewModelCompact = viewModel != null ? viewModel.isSameAddress() : null;
                this.updateLiveDataRegistration(3, viewModelCompact);
                viewModelCompactGetValue = ViewDataBinding.safeUnbox(viewModelCompact != null ? viewModelCompact.getValue() : null);
                if ((dirtyFlags & 104L) != 0L) {
                    if (viewModelCompactGetValue) {
                        dirtyFlags |= 256L;
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 128L;
                        dirtyFlags |= 8192L;
                    }
                }

                // Worked case: isSameAddress true gives dp6 of end padding and a visible action
                // image; false or null gives dp16 and hides the image.
                viewModelCompactGetValueDimenDp6Dp16 = viewModelCompactGetValue ? com.norvitix.android.R.dimen.dp6 : com.norvitix.android.R.dimen.dp16;
                // getDimension returns the chosen dimen in pixels, so the padding scales with
                // screen density.
                rootLayoutPaddingEnd = this.rootLayout.getResources().getDimension(viewModelCompactGetValueDimenDp6Dp16);
                if (viewModelCompactGetValue) {
                    viewModelCompactGetValueViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    viewModelCompactGetValueViewVISIBLEViewGONE = View.GONE;
                }
            }

            if ((dirtyFlags & 112L) != 0L) {
                LiveData<String> viewModelTitle = viewModel != null ? viewModel.getLine3() : null;
                this.updateLiveDataRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }

        // Only a full rebind attaches the listeners; they stay on the views through later partial
        // passes.
        if ((dirtyFlags & 64L) != 0L) {
            this.actionImage.setOnClickListener(this.mCallback2);
            this.rootLayout.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 104L) != 0L) {
            this.actionImage.setVisibility(viewModelCompactGetValueViewVISIBLEViewGONE);
            ViewBindingAdapter.setPaddingEnd(this.rootLayout, rootLayoutPaddingEnd);
        }

        if ((dirtyFlags & 98L) != 0L) {
            this.iconImage.setVisibility(viewModelIconVisibleGetValueViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 100L) != 0L) {
            this.primaryText.setTextColor(viewModelHighlightedGetValueColorRgColorBgy);
        }

        if ((dirtyFlags & 112L) != 0L) {
            // The title from getLine3 fills primaryText, whose colour is set separately under mask
            // 100.
            TextViewBindingAdapter.setText(this.primaryText, viewModelTitleGetValue);
        }

        if ((dirtyFlags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, viewModelAddressGetValue);
            this.secondaryText.setVisibility(viewModelAddressGetValueViewGONEViewVISIBLE);
        }

    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        DeliveryAddressAdapter.AddressViewModel viewModel;
        DeliveryAddressMapFragment.DeliveryAddressMapListener listener;
        SupportedDeliveryAddressModel data;
        MutableLiveData<SupportedDeliveryAddressModel> mutableLiveData;
        // Source 1 comes from the root and selects; source 2 comes from the action image and
        // edits. Nothing happens if the view model, its listener or its address-source LiveData is
        // null, but a null address value is still passed to the listener.
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    listener = viewModel.getSelectionListener();
                    if (listener != null) {
                        // The address is read at click time, so the listener gets the LiveData's
                        // current value rather than the value from the last binding pass.
                        mutableLiveData = viewModel.getAddressSource();
                        if (mutableLiveData != null) {
                            data = mutableLiveData.getValue();
                            listener.onAddressSelected(data);
                        }
                    }
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    listener = viewModel.getSelectionListener();
                    if (listener != null) {
                        mutableLiveData = viewModel.getAddressSource();
                        if (mutableLiveData != null) {
                            data = mutableLiveData.getValue();
                            listener.onAddressEdit(data);
                        }
                    }
                }
        }
    }
}
