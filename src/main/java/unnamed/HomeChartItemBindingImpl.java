/*
 * Binds one home chart row to a HomeChartItemViewModel: a title and value text, a cover image
 * loaded from a string, two icons set from resource ids, an image whose visibility follows a
 * boolean, and a click listener on the root. Six LiveData values of the view model are observed
 * through local slots 0 to 5, and each change callback only sets its bit in mDirtyFlags.
 * setViewModel sets bit 0x40 and invalidateAll sets 0x80. executeBindings takes and clears the
 * flags under the object lock, rereads only the LiveData selected by the set bits, and updates
 * only the matching views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.norvitix.android.ui.activity.home.viewmodel.HomeChartItemViewModel;

public class HomeChartItemBindingImpl extends HomeChartItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The superclass is given the views at mapBindings slots 1, 2, 4, 5 and 6, so the root (slot
     * 0) and the image at slot 3 are kept in these two fields.
     */
    private final ConstraintLayout rootLayout;
    private final AppCompatImageView containerView;

    // Bits 0x1-0x20 track the view model's LiveData fields, 0x40 the view model itself.
    private long mDirtyFlags = -1L;

    public HomeChartItemBindingImpl(DataBindingComponent dataBindingComponent, View rootView) {
        // mapBindings collects 7 views from the inflated tree into the array that the private
        // constructor unpacks by index; there are no included layouts or id-only views, so both
        // tables are null.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }
    private HomeChartItemBindingImpl(DataBindingComponent dataBindingComponent, View rootView, Object[] objArr) {
        // The 6 is the number of observable local slots, matching ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(dataBindingComponent, rootView, 6
                , (AppCompatTextView) objArr[5]
                , (AppCompatImageView) objArr[2]
                , (AppCompatImageView) objArr[1]
                , (AppCompatTextView) objArr[4]
                , (AppCompatImageView) objArr[6]
        );
        // mapBindings found these views through their layout tags, so each tag is cleared once the
        // view is held in a field.
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.containerView = (AppCompatImageView) objArr[3];
        this.containerView.setTag(null);
        this.rightIcon.setTag(null);
        this.valueText.setTag(null);
        this.badgeIcon.setTag(null);
        setRootTag(rootView);
        // Runs last, so the first executeBindings sees 0x80 and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs because 0x80 is in every mask that executeBindings tests, so
            // this one bit rebinds everything.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 359 is handled; any other id returns false so the caller knows this
        // binding does not take it. A non-null value of another type fails the cast with
        // ClassCastException.
        if (359 == variableId) {
            setViewModel((HomeChartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomeChartItemViewModel mViewModel) {
        // The field is written before the bit is set, so a rebind triggered by the bit reads the
        // new view model.
        this.mViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, so
        // each case casts to the LiveData type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onIconResChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return onVisibleChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onBadgeResChanged((LiveData<Integer>) object, fieldId);
            case 3 :
                return onTitleChanged((LiveData<StringBuilder>) object, fieldId);
            case 4 :
                return onCoverChanged((LiveData<String>) object, fieldId);
            case 5 :
                return onSubtitleChanged((LiveData<StringBuilder>) object, fieldId);
        }
        return false;
    }

    private boolean onIconResChanged(LiveData<Integer> liveData, int fieldId) {
        // A LiveData change arrives with fieldId 0. Any other id leaves the flags unchanged and
        // returns false, which tells the caller that no rebind is needed; the other five handlers
        // follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onVisibleChanged(LiveData<java.lang.Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onBadgeResChanged(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onTitleChanged(LiveData<StringBuilder> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onCoverChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onSubtitleChanged(LiveData<StringBuilder> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int iconResUnboxed = 0;
        int visibleUnboxed = 0;
        int badgeResUnboxed = 0;
        StringBuilder titleValue = null;
        String coverValue = null;
        View.OnClickListener lambdaClick = null;
        StringBuilder subtitleValue = null;
        // The flags are copied and zeroed in one locked step, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeChartItemViewModel itemViewModel = this.mViewModel;
        // 0xff covers bits 0x1 to 0x80. With none of them set, nothing is read from the view
        // model, and the view writes below are skipped because every write mask lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Each mask is the field's own bit plus 0x40 and 0x80, so a new view model or
            // invalidateAll rereads every field.
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData<Integer> iconResLiveData = null;
                if (itemViewModel != null) {
                    iconResLiveData = itemViewModel.getTrendIcon();
                }
                // Switches observation from the LiveData previously in slot 0 to this one. A null
                // view model gives null here, which drops the old observer.
                updateLiveDataRegistration(0, iconResLiveData);
                // safeUnbox turns a null LiveData or a null value into 0.
                iconResUnboxed = ViewDataBinding.safeUnbox(iconResLiveData != null ? iconResLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData<java.lang.Boolean> visibleLiveData = null;
                if (itemViewModel != null) {
                    visibleLiveData = itemViewModel.getAwarded();
                }
                updateLiveDataRegistration(1, visibleLiveData);
                boolean visibleValue = ViewDataBinding.safeUnbox(visibleLiveData != null ? visibleLiveData.getValue() : null);
                if ((dirtyFlags & 0xc2L) != 0L) {
                    dirtyFlags = visibleValue ? dirtyFlags | 512L : dirtyFlags | 256L;
                }
                // A null or false value hides the image with GONE.
                visibleUnboxed = visibleValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData<Integer> badgeResLiveData = null;
                if (itemViewModel != null) {
                    badgeResLiveData = itemViewModel.getRankIcon();
                }
                updateLiveDataRegistration(2, badgeResLiveData);
                badgeResUnboxed = ViewDataBinding.safeUnbox(badgeResLiveData != null ? badgeResLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<StringBuilder> titleLiveData = null;
                if (itemViewModel != null) {
                    titleLiveData = itemViewModel.getItemName();
                }
                updateLiveDataRegistration(3, titleLiveData);
                titleValue = titleLiveData != null ? titleLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData<String> coverLiveData = null;
                if (itemViewModel != null) {
                    coverLiveData = itemViewModel.getIconUrl();
                }
                updateLiveDataRegistration(4, coverLiveData);
                coverValue = coverLiveData != null ? coverLiveData.getValue() : null;
            }
            // The listener is a plain property, not LiveData, so it is reread only on 0x40 or
            // 0x80. Swapping the listener inside the view model without calling setViewModel
            // leaves the old one on the root.
            if ((dirtyFlags & 0xc0L) != 0L && itemViewModel != null) {
                lambdaClick = itemViewModel.getOnItemClick();
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData<StringBuilder> subtitleLiveData = null;
                if (itemViewModel != null) {
                    subtitleLiveData = itemViewModel.getSubtitle();
                }
                updateLiveDataRegistration(5, subtitleLiveData);
                subtitleValue = subtitleLiveData != null ? subtitleLiveData.getValue() : null;
            }
        }

        // For example, if only the title LiveData changed, dirtyFlags is 0x8. Then 0x8 & 0xc8 is
        // non-zero and the title text is set, while every other mask gives zero and those views
        // are left untouched.
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // Only the cover string changes between calls; the placeholder drawable and the corner
            // dimension are looked up again from resources on every call.
            ImageBindingAdapter.loadImage(this.leftIcon,
                    coverValue,
                    null,
                    AppCompatResources.getDrawable(leftIcon.getContext(), com.norvitix.android.R.drawable.placeholder_bg),
                    leftIcon.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_4dp),
                    0f,
                    false,
                    null,
                    0,
                    0,
                    null,
                    null);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // A null view model leaves lambdaClick null, which removes any listener set earlier.
            this.rootLayout.setOnClickListener(lambdaClick);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.containerView.setVisibility(visibleUnboxed);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            ImageBindingAdapter.setSrcResource(this.rightIcon, iconResUnboxed);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, subtitleValue);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            ImageBindingAdapter.setSrcResource(this.badgeIcon, badgeResUnboxed);
        }
    }

}
