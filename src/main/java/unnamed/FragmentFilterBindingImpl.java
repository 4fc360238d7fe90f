/*
 * Binds the filter screen. It maps the inflated view tree into typed view fields, styles two
 * containers and a switch with resource colors on a full rebind, and drives one included
 * bottom-bar binding as a child. All state lives in dirtyFlags, which is guarded by synchronizing
 * on this. invalidateAll or a child change sets bits and schedules a rebind; executeBindings then
 * snapshots and clears the bits, applies the view work and runs the child's pending bindings. No
 * variables are declared, so nothing here reads a view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.widget.rb.RangeBar;

public class FragmentFilterBindingImpl extends FragmentFilterBinding {
    /**
     * Describes the single include: the root in slot 0 hosts layout_filter_bottom_bar, and its
     * binding lands in slot 4 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private final ConstraintLayout rootLayout;
    /**
     * Gives each view id its slot in the array that mapBindings fills. Slots 0 to 4 hold the root,
     * the views reached by binding tags and the include, so id slots start at 5.
     */
    private static final SparseIntArray viewIdIndex;
    // bit 0: bottom bar changed, bit 1: full rebind
    private long dirtyFlags = -1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(53);
        includedLayouts.setIncludes(0, new String[]{"layout_filter_bottom_bar"}, new int[]{4},
                new int[]{com.norvitix.android.R.layout.layout_filter_bottom_bar});
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(com.norvitix.android.R.id.swipe_refresh, 5);
        viewIdIndex.put(com.norvitix.android.R.id.sort_container, 6);
        viewIdIndex.put(com.norvitix.android.R.id.sort, 7);
        viewIdIndex.put(com.norvitix.android.R.id.sort_list, 8);
        viewIdIndex.put(com.norvitix.android.R.id.night_market_name_container, 9);
        viewIdIndex.put(com.norvitix.android.R.id.night_market_name, 10);
        viewIdIndex.put(com.norvitix.android.R.id.night_market_name_list, 11);
        viewIdIndex.put(com.norvitix.android.R.id.favorites_container, 12);
        viewIdIndex.put(com.norvitix.android.R.id.favorites, 13);
        viewIdIndex.put(com.norvitix.android.R.id.favorites_list, 14);
        viewIdIndex.put(com.norvitix.android.R.id.distance_container, 15);
        viewIdIndex.put(com.norvitix.android.R.id.distance, 16);
        viewIdIndex.put(com.norvitix.android.R.id.distance_list, 17);
        viewIdIndex.put(com.norvitix.android.R.id.location, 18);
        viewIdIndex.put(com.norvitix.android.R.id.location_list, 19);
        viewIdIndex.put(com.norvitix.android.R.id.food, 20);
        viewIdIndex.put(com.norvitix.android.R.id.food_list, 21);
        viewIdIndex.put(com.norvitix.android.R.id.orpay_container, 22);
        viewIdIndex.put(com.norvitix.android.R.id.accept_orpay, 23);
        viewIdIndex.put(com.norvitix.android.R.id.orpay_icon, 24);
        viewIdIndex.put(com.norvitix.android.R.id.festival_container, 25);
        viewIdIndex.put(com.norvitix.android.R.id.festival, 26);
        viewIdIndex.put(com.norvitix.android.R.id.festival_list, 27);
        viewIdIndex.put(com.norvitix.android.R.id.soup_container, 28);
        viewIdIndex.put(com.norvitix.android.R.id.soup, 29);
        viewIdIndex.put(com.norvitix.android.R.id.soup_list, 30);
        viewIdIndex.put(com.norvitix.android.R.id.type_of_food_container, 31);
        viewIdIndex.put(com.norvitix.android.R.id.type_of_food, 32);
        viewIdIndex.put(com.norvitix.android.R.id.type_of_food_list, 33);
        viewIdIndex.put(com.norvitix.android.R.id.time_container, 34);
        viewIdIndex.put(com.lihang.R.id.time, 35);
        viewIdIndex.put(com.norvitix.android.R.id.time_list, 36);
        viewIdIndex.put(com.norvitix.android.R.id.biz_container, 37);
        viewIdIndex.put(com.norvitix.android.R.id.biz, 38);
        viewIdIndex.put(com.norvitix.android.R.id.biz_list, 39);
        viewIdIndex.put(com.norvitix.android.R.id.suggestion_container, 40);
        viewIdIndex.put(com.norvitix.android.R.id.suggestion, 41);
        viewIdIndex.put(com.norvitix.android.R.id.suggestion_list, 42);
        viewIdIndex.put(com.norvitix.android.R.id.offer_container, 43);
        viewIdIndex.put(com.norvitix.android.R.id.offer, 44);
        viewIdIndex.put(com.norvitix.android.R.id.offer_list, 45);
        viewIdIndex.put(com.norvitix.android.R.id.feature_container, 46);
        viewIdIndex.put(com.talnenor.ui.R.id.feature, 47);
        viewIdIndex.put(com.norvitix.android.R.id.feature_list, 48);
        viewIdIndex.put(com.norvitix.android.R.id.price_container, 49);
        viewIdIndex.put(com.norvitix.android.R.id.price, 50);
        viewIdIndex.put(com.norvitix.android.R.id.price_range, 51);
        viewIdIndex.put(com.norvitix.android.R.id.price_slider, 52);
        viewIdIndex.put(com.norvitix.android.R.id.category_list, 53);
        viewIdIndex.put(com.norvitix.android.R.id.district_list, 54);
        viewIdIndex.put(com.norvitix.android.R.id.tag_list, 55);
        viewIdIndex.put(com.norvitix.android.R.id.promo_list, 56);
        viewIdIndex.put(com.norvitix.android.R.id.brand_list, 57);
        viewIdIndex.put(com.norvitix.android.R.id.price_label, 58);
        viewIdIndex.put(com.norvitix.android.R.id.food_option_view, 59);
        viewIdIndex.put(com.norvitix.android.R.id.location_option_view, 60);
    }

    public FragmentFilterBindingImpl(final DataBindingComponent dataBindingComponent, final View root) {
        // mapBindings walks the root and returns 61 slots, which is exactly enough for the highest
        // index, 60, in viewIdIndex; any new id mapped to a higher slot needs this count raised.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 61, includedLayouts, viewIdIndex));
    }

    private FragmentFilterBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 1 reserves one observed-field slot, which is used for sortOrderLayout. Each array index
        // must match viewIdIndex or the tag order, or a cast fails or the wrong view is bound.
        super(dataBindingComponent, view, 1, (AppCompatTextView) array[23], (AppCompatTextView) array[38], (ConstraintLayout) array[37], (RecyclerView) array[39], (LayoutFilterBottomBarBinding) array[4], (AppCompatTextView) array[16], (ConstraintLayout) array[15], (RecyclerView) array[17], (AppCompatTextView) array[13], (ConstraintLayout) array[12], (RecyclerView) array[14], (AppCompatTextView) array[47], (ConstraintLayout) array[46], (RecyclerView) array[48], (AppCompatTextView) array[26], (ConstraintLayout) array[25], (RecyclerView) array[27], (AppCompatTextView) array[20], (ConstraintLayout) array[2], (RecyclerView) array[21], (AppCompatTextView) array[18], (ConstraintLayout) array[1], (RecyclerView) array[19], (AppCompatTextView) array[10], (ConstraintLayout) array[9], (RecyclerView) array[11], (AppCompatTextView) array[44], (ConstraintLayout) array[43], (RecyclerView) array[45], (ConstraintLayout) array[22], (AppCompatImageView) array[24], (SwitchCompat) array[3], (AppCompatTextView) array[50], (ConstraintLayout) array[49], (AppCompatTextView) array[51], (RangeBar) array[52], (AppCompatTextView) array[7], (ConstraintLayout) array[6], (RecyclerView) array[8], (AppCompatTextView) array[29], (ConstraintLayout) array[28], (RecyclerView) array[30], (AppCompatTextView) array[41], (ConstraintLayout) array[40], (RecyclerView) array[42], (SwipeRefreshLayout) array[5], (AppCompatTextView) array[35], (ConstraintLayout) array[34], (RecyclerView) array[36], (AppCompatTextView) array[32], (ConstraintLayout) array[31], (RecyclerView) array[33], (RecyclerView) array[53], (RecyclerView) array[54], (RecyclerView) array[55], (RecyclerView) array[56], (RecyclerView) array[57], (TextView) array[58], (View) array[59], (View) array[60]);
        // Registering the child lets this binding's pending state and execution cover sortOrderLayout.
        this.setContainedBinding(this.footerBinding);
        // mapBindings found these views through their binding tags. Clearing the tags afterwards
        // leaves them as ordinary views.
        this.foodContainer.setTag(null);
        this.listsContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        this.nowOpenSwitch.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // This must come last, because the scheduled pass reads the view fields and the child
        // binding assigned above.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone replaces any pending bit 0; the full pass reaches the child anyway, so
            // nothing is lost.
            this.dirtyFlags = 2L;
        }
        // The child is reset too, so its views are rebuilt in the same pass as this one.
        this.footerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under this lock, and the child is queried only after the lock is
        // released, so the two locks are never held together. Pending work on either side gives
        // true.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Forwarding keeps the included binding's LiveData observation on the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Nothing is stored: every id and value is ignored, and true is returned.
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Field id 0 is the sortOrderLayout registered in the constructor. No other field ids are
        // observed.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                // Any change reported for another slot falls to the default case and schedules
                // nothing.
                return this.onBottomBarChanged((LayoutFilterBottomBarBinding) o, n2);
            }
        }
    }

    /**
     * Only change id 0 sets bit 0. Returning true makes the base binding schedule a rebind; any
     * other id returns false and schedules nothing.
     */
    private boolean onBottomBarChanged(final LayoutFilterBottomBarBinding binding, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed in one locked step. A change that lands while views are
        // being set then marks a new pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            // On a full rebind both containers get the same shape, built from colors w and lgy.
            // Each color is looked up through the container's own resources.
            BindingAdapters.setShape(this.foodContainer, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, getColorFromResource(this.foodContainer, com.norvitix.mpsdk.R.color.w), 0, getColorFromResource(this.foodContainer, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
            BindingAdapters.setShape(this.listsContainer, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, getColorFromResource(this.listsContainer, com.norvitix.mpsdk.R.color.w), 0, getColorFromResource(this.listsContainer, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
            // The switch receives four colors in the order w, y, w, separate_line. Their meaning
            // follows the adapter's parameter order.
            SwitchBindingAdapters.bindSwitchColors(this.nowOpenSwitch, getColorFromResource(this.nowOpenSwitch, com.norvitix.mpsdk.R.color.w), getColorFromResource(this.nowOpenSwitch, com.norvitix.mpsdk.R.color.y), getColorFromResource(this.nowOpenSwitch, com.norvitix.mpsdk.R.color.w), getColorFromResource(this.nowOpenSwitch, com.norvitix.mpsdk.R.color.separate_line));
        }
        // This runs on every pass, whatever bits were set, so a pass started by bit 0 does its
        // only work here.
        executeBindingsOn(this.footerBinding);
    }
}
