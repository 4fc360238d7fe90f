/*
 * Binds the list revamp item layout by locating fifteen views through viewIdIndexMap and passing
 * them, with the root in slot 0, to the superclass constructor as typed fields. No expressions are
 * evaluated. invalidateAll sets dirty bit 1 and requests a rebind, and executeBindings only clears
 * that bit, so a binding pass changes no view. setVariable accepts every id without storing a
 * value, and onFieldChange always returns false, so only invalidateAll marks work pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lijiankun24.shadowlayout.ShadowLayout;
import com.norvitix.android.ui.activity.customviews.OfferBadge;
import com.norvitix.android.ui.activity.map.AnimationSwitch;

/**
 * Binding for a list item layout that declares no variables and observes no LiveData. Bit 1 of
 * dirtyFlags is its only flag.
 */
public class LayoutSr1ListRevampItemBindingImpl extends LayoutSr1ListRevampItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The slot numbers must
     * match the indices the constructor casts. For example, slot 4 is cast to AnimationSwitch and
     * slot 14 to ViewPager2, so renumbering one entry casts the wrong view.
     */
    @Nullable
    private static final SparseIntArray viewIdIndexMap;
    /**
     * 0 means nothing is pending. Any nonzero value makes hasPendingBindings return true.
     */
    private long dirtyFlags;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(com.norvitix.android.R.id.image_view_sr1_list_revamp_item_poi, 1);
        viewIdIndexMap.put(com.norvitix.android.R.id.offer_badge_or_pay, 2);
        viewIdIndexMap.put(com.norvitix.android.R.id.gradient_overlay, 3);
        viewIdIndexMap.put(com.norvitix.android.R.id.animation_switch_sr1_list_revamp_item_bookmark_icon, 4);
        viewIdIndexMap.put(com.norvitix.android.R.id.text_view_sr1_list_revamp_item_bookmark, 5);
        viewIdIndexMap.put(com.norvitix.android.R.id.view_or_pay_theme_list_offer_label_alignment, 6);
        viewIdIndexMap.put(com.norvitix.android.R.id.horizontal_scroll_view_sr1_list_revamp_item_container, 7);
        viewIdIndexMap.put(com.norvitix.android.R.id.shadow_layout_sr1_list_revamp_item, 8);
        viewIdIndexMap.put(com.norvitix.android.R.id.text_view_sr1_list_revamp_item_poi_name, 9);
        viewIdIndexMap.put(com.norvitix.android.R.id.text_view_sr1_list_revamp_item_poi_info, 10);
        viewIdIndexMap.put(com.norvitix.android.R.id.linear_layout_sr1_list_revamp_item_like_dislike, 11);
        viewIdIndexMap.put(com.norvitix.android.R.id.text_view_sr1_list_revamp_item_like, 12);
        viewIdIndexMap.put(com.norvitix.android.R.id.text_view_sr1_list_revamp_item_dislike, 13);
        viewIdIndexMap.put(com.norvitix.android.R.id.view_pager_2_or_pay_vouchers, 14);
        viewIdIndexMap.put(com.norvitix.android.R.id.linear_layout_booking_and_merchant_offers, 15);
    }

    public LayoutSr1ListRevampItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 16 binding slots: slot 0 is the root layout and slots 1-15 come from viewIdIndexMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, sIncludes, viewIdIndexMap));
    }

    private LayoutSr1ListRevampItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 0 observed fields, so onFieldChange never marks anything dirty.
        super(dataBindingComponent, view, 0, (AnimationSwitch) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (FrameLayout) bindings[7], (ImageView) bindings[1], (LinearLayout) bindings[15], (LinearLayout) bindings[11], (OfferBadge) bindings[2], (ShadowLayout) bindings[8], (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[9], (View) bindings[6], (ViewPager2) bindings[14]);
        // Set before invalidateAll, which replaces it with 1 right away. After construction the
        // field is either 1 or 0.
        this.dirtyFlags = -1;
        // Clears the tag on the root layout after its view has been looked up during mapping.
        this.constraintLayout.setTag(null);
        // Tags the root with this binding so that DataBindingUtil can find the binding again from
        // the view.
        setRootTag(view);
        // Leaves one pending pass. That pass runs executeBindings, which clears the flag without
        // touching any view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing loses nothing, because 1 is the only bit this binding
            // uses.
            this.dirtyFlags = 1;
        }
        // Called after the lock is released. The flag is already 1, so the scheduled pass finds
        // pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers ensures that a flag set by invalidateAll
            // on another thread is seen here.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, although no value is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
