/*
 * Concrete binding that records which inputs changed in a bit mask and, on the next pass, pushes
 * only those to the views. The setters for selected, enabled and adapter store the value, set bit
 * 1, 2 or 4, notify observers with the matching id and request a rebind; invalidateAll sets bit 8
 * instead, which every apply test includes. executeBindings takes and clears the mask under the
 * lock, then turns selected into a background drawable on the inner layout, enabled into container
 * visibility, and the adapter into the list's adapter. setState, setIsCircleCrop and
 * setIsSecondSelected store their value without setting a bit or asking for a rebind, so the views
 * do not react to them.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutSr2TmMenuGroupBindingImpl extends LayoutSr2TmMenuGroupBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Gives views found by id their slots in the bindings array; these indexes must match the
     * casts in the private constructor, e.g. partner_cross at 5 becomes closeButton and tm_logo at
     * 7 becomes tmLogo.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout frameLayout;
    /**
     * Bits: 1 selected, 2 enabled, 4 adapter, 8 full rebind; guarded by this object's lock because
     * setters and executeBindings may run on different threads.
     */
    private long mDirtyFlags;
    private final LinearLayoutCompat mboundView0;

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.partner_or, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.partner_cross, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.partner_icon, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.tm_logo, 7);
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

    public LayoutSr2TmMenuGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the bindings array size, so indexes 0 to 7; slots 0 to 3 come from the layout's
        // binding tags, 4 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }

    private LayoutSr2TmMenuGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[4], (RecyclerView) bindings[2], (ImageView) bindings[7]);
        // Every bit set until invalidateAll below replaces the mask with 8.
        this.mDirtyFlags = -1;
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the binding marker left in the tag so the tag is free after mapping; the same is
        // done for the other bound views.
        this.frameLayout.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[1];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough for a full pass, because each mask tested in executeBindings
            // (9, 10, 12) contains it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Each id here is the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (130 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (307 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (2 != variableId) {
            return false;
        } else {
            setAdapter((com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter) variable);
        }
        return true;
    }

    @Override // unnamed.LayoutSr2TmMenuGroupBinding
    public void setSelected(java.lang.Boolean IsFromSeeMore) {
        this.selected = IsFromSeeMore;
        synchronized (this) {
            // Sets the bit under the lock before requestRebind, so the scheduled pass is sure to
            // see it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override // unnamed.LayoutSr2TmMenuGroupBinding
    public void setEnabled(java.lang.Boolean hasItemsToShow) {
        this.enabled = hasItemsToShow;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override // unnamed.LayoutSr2TmMenuGroupBinding
    public void setAdapter(com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        Drawable partnerBackground;
        int layoutVisibility;
        synchronized (this) {
            // Copies and clears the mask in one locked step, so a setter that runs during this
            // pass sets its bit again for the next one instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.Boolean IsFromSeeMore = this.selected;
        java.lang.Boolean hasItemsToShow = this.enabled;
        com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter adapter = this.mAdapter;
        // 9 is bit 1 plus bit 8: the background is recomputed when selected changes or on a full
        // rebind.
        long j = dirtyFlags & 9;
        if (j != 0) {
            // safeUnbox maps null to false, so a null selected gets the white background.
            boolean IsFromSeeMore2 = ViewDataBinding.safeUnbox(IsFromSeeMore);
            if (j != 0) {
                if (IsFromSeeMore2) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // Example: selected true loads tm_premium_bg_img from the inner layout's context;
            // false or null loads white.
            if (IsFromSeeMore2) {
                partnerBackground = AppCompatResources.getDrawable(this.mboundView0.getContext(), com.norvitix.android.R.drawable.tm_premium_bg_img);
            } else {
                partnerBackground = AppCompatResources.getDrawable(this.mboundView0.getContext(), com.norvitix.android.R.drawable.white);
            }
        } else {
            partnerBackground = null;
        }
        // 10 is bit 2 plus bit 8. A false or null hasItemsToShow sets container to GONE (8);
        // true sets it to VISIBLE (0).
        long j2 = dirtyFlags & 10;
        if (j2 != 0) {
            boolean hasItemsToShow2 = ViewDataBinding.safeUnbox(hasItemsToShow);
            if (j2 != 0) {
                if (hasItemsToShow2) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (hasItemsToShow2) {
                layoutVisibility = View.VISIBLE;
            } else {
                layoutVisibility = View.GONE;
            }
        } else {
            layoutVisibility = View.VISIBLE;
        }
        // Applies the background only when bit 1 or 8 was set, so unrelated changes leave it
        // alone.
        if ((dirtyFlags & 9) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, partnerBackground);
        }
        if ((dirtyFlags & 10) != 0) {
            this.container.setVisibility(layoutVisibility);
        }
        // 12 is bit 4 plus bit 8; the adapter is handed to recyclerView even when null.
        if ((dirtyFlags & 12) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setState(ScreenState screenState) {
        // Only stores the value; no bit is set and no rebind is requested.
        this.state = screenState;
    }

    @Override
    public void setIsCircleCrop(@Nullable Boolean isCircleCrop) {
        this.mIsCircleCrop = isCircleCrop;
    }

    @Override
    public void setIsSecondSelected(@Nullable Boolean isSecondSelected) {
        this.mIsSecondSelected = isSecondSelected;
    }
}
