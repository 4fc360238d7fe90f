/*
 * Maps the views of fragment_sr1_filter_bar_base into an array and passes them to the superclass
 * in its constructor's parameter order. The static VIEW_IDS table ties each view id to an array
 * index, and mapBindings fills a 33-slot array from it with the root at index 0. The class keeps
 * no variables and observes no fields. Its dirty flag only tracks whether a binding pass is
 * pending: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.ui.activity.customviews.NestedScrollableHost;
import com.norvitix.android.ui.activity.widget.NestedCoordinatorLayout;
import com.norvitix.android.ui.activity.widget.PartnerButton;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;

import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;
/**
 * Binding that only captures views; it keeps no variables and binds no values.
 */
public class FragmentSr1FilterBarBindingImpl extends FragmentSr1FilterBarBinding {
    /**
     * With no included layouts, mapBindings fills slots only for the root and for the views whose
     * ids are in VIEW_IDS.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * -1 sets every bit, so a binding is pending from the start.
     */
    private long mDirtyFlags = -1;

    static {
        // Index 0 is kept for the root view, so the table starts at 1.
        VIEW_IDS.put(com.norvitix.android.R.id.filter_bar, 1);
        VIEW_IDS.put(com.norvitix.android.R.id.filter_bar_list_scrollhost, 2);
        VIEW_IDS.put(com.norvitix.android.R.id.filter_bar_list, 3);
        VIEW_IDS.put(com.norvitix.android.R.id.guide_search_divider, 4);
        VIEW_IDS.put(com.norvitix.android.R.id.guided_search_list_scrollhost, 5);
        VIEW_IDS.put(com.norvitix.android.R.id.guided_search_list, 6);
        VIEW_IDS.put(com.norvitix.android.R.id.picker, 7);
        VIEW_IDS.put(com.norvitix.android.R.id.picker_top_line, 8);
        VIEW_IDS.put(com.norvitix.android.R.id.picker_label, 9);
        VIEW_IDS.put(com.norvitix.android.R.id.picker_right_button, 10);
        VIEW_IDS.put(com.norvitix.android.R.id.view_all_poi, 11);
        VIEW_IDS.put(com.norvitix.android.R.id.banner_divider, 12);
        // This id and the info id below come from other R classes, but they index views of this
        // layout in the same way as the rest.
        VIEW_IDS.put(com.talnenor.ui.R.id.container, 13);
        VIEW_IDS.put(com.norvitix.android.R.id.partner_btn, 14);
        VIEW_IDS.put(com.norvitix.android.R.id.order_button, 15);
        VIEW_IDS.put(com.norvitix.android.R.id.basket_bar_container, 16);
        VIEW_IDS.put(com.norvitix.android.R.id.shadow, 17);
        VIEW_IDS.put(com.lihang.R.id.info, 18);
        VIEW_IDS.put(com.norvitix.android.R.id.view_basket, 19);
        VIEW_IDS.put(com.norvitix.android.R.id.picker_text, 20);
        VIEW_IDS.put(com.norvitix.android.R.id.content_container, 21);
        VIEW_IDS.put(com.norvitix.android.R.id.filter_icon_list, 22);
        VIEW_IDS.put(com.norvitix.android.R.id.app_bar_layout, 23);
        VIEW_IDS.put(com.norvitix.android.R.id.time_picker_layout, 24);
        VIEW_IDS.put(com.norvitix.android.R.id.picker_layout, 25);
        VIEW_IDS.put(com.norvitix.android.R.id.app_bar, 26);
        VIEW_IDS.put(com.norvitix.android.R.id.filter_container, 27);
        VIEW_IDS.put(com.norvitix.android.R.id.picker_host, 29);
        VIEW_IDS.put(com.norvitix.android.R.id.footer_view, 30);
        VIEW_IDS.put(com.norvitix.android.R.id.scroll_host, 31);
        VIEW_IDS.put(com.norvitix.android.R.id.picker_divider, 32);
    }

    /**
     * The size 33 passed to mapBindings makes room for the highest index in VIEW_IDS, which is 32.
     */
    public FragmentSr1FilterBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root at 0 plus the 19 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, INCLUDES, VIEW_IDS));
    }

    /**
     * bindings[0] is cast to NestedCoordinatorLayout, so the layout's root must be that type.
     * Every other cast must match the real view type at its id, or construction fails with a
     * ClassCastException.
     */
    private FragmentSr1FilterBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match its id in VIEW_IDS, and the argument order must match the
        // superclass constructor.
        super(bindingComponent, root, 0, (View) bindings[12], (ConstraintLayout) bindings[16], (FrameLayout) bindings[13], (AppBarLayout) bindings[1], (NestedCoordinatorLayout) bindings[0], (RecyclerView) bindings[3], (NestedScrollableHost) bindings[2], (View) bindings[4], (RecyclerView) bindings[6], (NestedScrollableHost) bindings[5], (AppCompatTextView) bindings[18], (BookingButton) bindings[15], (PartnerButton) bindings[14], (LinearLayout) bindings[7], (TextView) bindings[9], (LinearLayout) bindings[10], (View) bindings[8], (View) bindings[17], (AppCompatTextView) bindings[11], (TextView) bindings[19], (TextView) bindings[20], (FrameLayout) bindings[21], (RecyclerView) bindings[22], (AppBarLayout) bindings[23], (FrameLayout) bindings[24], (FrameLayout) bindings[25], (AppBarLayout) bindings[26], (FrameLayout) bindings[27], (NestedScrollableHost) bindings[29], (View) bindings[30], (View) bindings[31], (View) bindings[32]);
        // The root is the only view mapped without an id here, and its tag is cleared. setRootTag
        // then records this binding on root.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this class ever sets.
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules a binding pass, and that pass calls executeBindings, which only
        // clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a flag set on another thread is seen here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; clearing the flags only ends the pending state reported by
        // hasPendingBindings.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * The field count passed up is 0 and nothing is ever registered, so no change leads to a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
