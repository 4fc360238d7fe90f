/*
 * Connects a PremiumPoiSr1ViewModel to a collapsing-toolbar screen. Three LiveData values from the
 * view model drive the toolbar background, the title text colour and the inner ConstraintLayout
 * background, and a fixed animated image is put on the header image. Changes come in through
 * setViewModel or onFieldChange, each of which ORs a bit into mDirtyFlags under the object lock.
 * executeBindings later takes and clears those bits in one locked step and updates only the views
 * whose bits are set. The constructor calls invalidateAll last, so the first pass applies every
 * binding.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1ViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class ActivityPremiumPoiSr1BindingImpl extends ActivityPremiumPoiSr1Binding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps ids to view-array slots 5 through 12. Slots 1 to 4 are tagged views and slot 0 is the
     * root, which makes the 13 slots passed to mapBindings.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 is the title-bar background LiveData, bit 2 the title colour LiveData, bit 4 the
     * booking-widget drawable LiveData, bit 8 a replaced view model, and bit 16 a full
     * invalidation.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        VIEW_IDS.put(com.norvitix.android.R.id.main_content, 5);
        VIEW_IDS.put(com.norvitix.android.R.id.appbar, 6);
        VIEW_IDS.put(com.norvitix.android.R.id.collapsing_toolbar, 7);
        VIEW_IDS.put(com.norvitix.android.R.id.header, 8);
        VIEW_IDS.put(com.lihang.R.id.content, 9);
        VIEW_IDS.put(com.norvitix.android.R.id.app_bar, 10);
        VIEW_IDS.put(com.norvitix.android.R.id.title_layout, 11);
        VIEW_IDS.put(com.norvitix.android.R.id.animated_view, 12);
    }

    public ActivityPremiumPoiSr1BindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 13, INCLUDES, VIEW_IDS));
    }

    private ActivityPremiumPoiSr1BindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // The 3 passed to the base class is the number of observed local fields, matching the
        // LiveData ids 0 to 2 used in executeBindings.
        super(component, root, 3, (ImageView) objects[4], (AppBarLayout) objects[6], (CollapsingToolbarLayout) objects[7], (FrameLayout) objects[9], (FrameLayout) objects[8], (CoordinatorLayout) objects[5], (ConstraintLayout) objects[1], (NorviTixToolBar) objects[2], (TextView) objects[3], (AppBarLayout) objects[10], (FrameLayout) objects[11], (View) objects[12]);
        this.mDirtyFlags = -1;
        this.ivImage.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.constraintLayout.setTag(null);
        this.toolBar.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, yet 16 lies inside masks 25, 26 and 28, so the next pass still
            // refreshes every view and also reloads the default animated image.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 359 is accepted; any other id returns false, telling the caller this
        // layout does not own that variable.
        if (359 != variableId) {
            return false;
        }
        setViewModel((PremiumPoiSr1ViewModel) variable);
        return true;
    }

    @Override // unnamed.TemplateNetModel
    public void setViewModel(PremiumPoiSr1ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 lies in all three masks, so a new view model makes executeBindings re-read and
            // re-register all three LiveData fields.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the title-bar
        // background, 1 the title colour and 2 the booking-widget drawable.
        if (localFieldId == 0) {
            return onIconChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onMaxSymbolChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onHintChanged((MutableLiveData) object, fieldId);
    }

    private boolean onIconChanged(MutableLiveData<Drawable> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onMaxSymbolChanged(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onHintChanged(MutableLiveData<Drawable> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        MutableLiveData<Drawable> liveData;
        MutableLiveData<Integer> liveData2;
        MutableLiveData<Drawable> liveData3;
        Drawable value;
        Drawable value2;
        int symbol;
        Integer value3;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // the rest of this pass sets a fresh bit and is handled by the next pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PremiumPoiSr1ViewModel viewModel = this.viewModel;
        Drawable drawable = null;
        int i = 0;
        Drawable drawable2 = null;
        // 31 covers every bit, and each inner mask pairs one LiveData bit with 8 and 16. For
        // example, if only the title colour changes, flags is 2, only mask 26 matches, and just
        // the text colour is set.
        if ((flags & 31) != 0) {
            if ((flags & 25) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.getTitleBarBackgroundDrawable();
                } else {
                    liveData = null;
                }
                // With a null view model this drops any earlier observer on slot 0, and the
                // toolbar background becomes null.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    value = liveData.getValue();
                } else {
                    value = null;
                }
                drawable = value;
            }
            if ((flags & 26) != 0) {
                if (viewModel != null) {
                    liveData2 = viewModel.getTitleBarTitleColor();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    value3 = liveData2.getValue();
                } else {
                    value3 = null;
                }
                // safeUnbox turns a missing colour into 0, which is then applied as the text
                // colour.
                i = ViewDataBinding.safeUnbox(value3);
            }
            if ((flags & 28) != 0) {
                if (viewModel != null) {
                    liveData3 = viewModel.getBookingWidgetDrawable();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    value2 = liveData3.getValue();
                } else {
                    value2 = null;
                }
                drawable2 = value2;
            }
        }
        // The default animated image is set only on full invalidation, since neither a LiveData
        // change nor setViewModel sets bit 16.
        if ((16 & flags) != 0) {
            symbol = i;
            ImageBindingAdapter.setGifResource(this.ivImage, com.norvitix.android.R.drawable.premium_sr1_default_bg, -1);
        } else {
            symbol = i;
        }
        if ((28 & flags) != 0) {
            BindingAdapters.setBackgroundDrawable(this.constraintLayout, drawable2);
        }
        if ((25 & flags) != 0) {
            BindingAdapters.setBackgroundDrawable(this.toolBar, drawable);
        }
        if ((flags & 26) != 0) {
            this.textView.setTextColor(symbol);
        }
    }
}
