/*
 * Concrete data binding for the restaurant filter layout that applies only fixed styling. The
 * constructor maps the inflated hierarchy into 18 slots and hands the id-mapped views to the base
 * class. It then clears the binding tags on the root, panel, switch and label views and schedules
 * a first rebind. dirtyFlags, guarded by synchronizing on this, records pending work;
 * executeBindings takes it, clears it, and draws the panel and label shapes and the switch colors
 * from resources. Only the constructor and invalidateAll set dirtyFlags, because there are no
 * variables or observable fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RestaurantFilterBinding extends AbstractRestaurantFilterBinding {
    /**
     * Null because this layout has no included sub-layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 4 through 17. Slots 0 to 3 (root, panel, switch, label) are
     * not listed here and are filled from the views' binding tags instead.
     */
    private static final SparseIntArray sViewIds;
    /**
     * Bit flags for pending work. Only bit 1 is tested in executeBindings, and zero means nothing
     * is pending.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout panelLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(com.norvitix.android.R.id.divider, 4);
        sViewIds.put(com.talnenor.ui.R.id.container, 5);
        sViewIds.put(com.norvitix.android.R.id.biz_container, 6);
        sViewIds.put(com.norvitix.android.R.id.biz_list, 7);
        sViewIds.put(com.norvitix.android.R.id.orpay_divider, 8);
        sViewIds.put(com.norvitix.android.R.id.orpay_container, 9);
        sViewIds.put(com.norvitix.android.R.id.accept_orpay, 10);
        sViewIds.put(com.norvitix.android.R.id.orpay_icon, 11);
        sViewIds.put(com.norvitix.android.R.id.simple_list_container, 12);
        sViewIds.put(com.norvitix.android.R.id.simple_list, 13);
        sViewIds.put(com.norvitix.android.R.id.mask, 14);
        sViewIds.put(com.norvitix.android.R.id.price_container, 15);
        sViewIds.put(com.norvitix.android.R.id.price_range, 16);
        sViewIds.put(com.norvitix.android.R.id.price_slider, 17);
    }

    public RestaurantFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count, one more than the highest slot index, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewIds));
    }

    private RestaurantFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot that sViewIds or the layout tags assign. For example,
        // switchView comes from slot 2 and labelView from slot 3, and these are the two base-class
        // views whose tags are cleared below.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[10], (ConstraintLayout) bindings[6], (RecyclerView) bindings[7], (FrameLayout) bindings[5], (View) bindings[4], (AppCompatImageView) bindings[14], (ConstraintLayout) bindings[9], (View) bindings[8], (AppCompatImageView) bindings[11], (SwitchCompat) bindings[2], (ConstraintLayout) bindings[15], (AppCompatTextView) bindings[16], (com.norvitix.android.ui.activity.widget.rb.RangeBar) bindings[17], (AppCompatTextView) bindings[3], (RecyclerView) bindings[13], (ConstraintLayout) bindings[12]);
        // Starts with all bits set, before invalidateAll narrows the value to 1. Either way,
        // hasPendingBindings stays true until the first executeBindings.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings read, so the view's own tag
        // is free for later use.
        this.rootLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.panelLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.switchView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag under the lock before requestRebind, so the scheduled executeBindings
     * sees work to do.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Reads and zeroes dirtyFlags in one synchronized step. An invalidateAll that arrives while
     * the styling below runs is kept for the next pass instead of being lost.
     */
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value below comes from resources or constants, so each pass redraws identical
        // styling. Running it only when bit 1 is set avoids repeating resource lookups.
        if ((1 & dirtyFlags2) != 0) {
            ConstraintLayout constraintLayout = this.panelLayout;
            // The image_corner_16dp dimension is read twice from panelLayout's Resources and
            // converted to double for two of setShape's numeric slots.
            BindingAdapters.setShape(constraintLayout, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, (double) constraintLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_16dp), (double) this.panelLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_16dp), 0.0d, 0.0d, getColorFromResource(this.panelLayout, com.norvitix.mpsdk.R.color.w), 0, getColorFromResource(this.panelLayout, com.norvitix.mpsdk.R.color.w), 0, 0, 0, 0, 0);
            SwitchBindingAdapters.bindSwitchColors(this.switchView, getColorFromResource(this.switchView, com.norvitix.mpsdk.R.color.w), getColorFromResource(this.switchView, com.norvitix.mpsdk.R.color.y), getColorFromResource(this.switchView, com.norvitix.mpsdk.R.color.w), getColorFromResource(this.switchView, com.norvitix.mpsdk.R.color.separate_line));
            BindingAdapters.setShape(this.labelView, 0, 0.0d, 0.0d, 0.0d, 0.0d, (double) this.labelView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp), 0.0d, 0.0d, 0.0d, 0.0d, getColorFromResource(this.labelView, com.norvitix.mpsdk.R.color.y), 0, getColorFromResource(this.labelView, com.norvitix.mpsdk.R.color.button_shadow_color), 0, 0, 0, getColorFromResource(this.labelView, com.norvitix.mpsdk.R.color.lgy), 0);
        }
    }

    /**
     * No observable fields are registered, so a change never marks this binding dirty.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without storing the value; executeBindings reads no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
