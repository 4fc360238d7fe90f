/*
 * Binds a pending short review item layout. The static table gives each of 31 child view ids a
 * slot index. The public constructor has the data binding library collect the views into a 32-slot
 * array, and the private constructor passes each slot to the parent binding as a typed view. No
 * expressions are bound, so the dirty flag only records whether a rebind was requested:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. Every access to the flag is synchronized on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class PendingShortReviewItemBindingImpl extends PendingShortReviewItemBinding {
    
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 1 to 31 of the bindings array; slot 0 is not in this table and
     * is cast to the top RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.norvitix.android.R.id.nested_scroll_view_pending_short_review_item, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.layout_dialog, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.comment_prompt, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.rating_bar, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.no_rating_error, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.deficiencies_layout, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.deficiencies_prompt, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.vertical_line, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.dining_food, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.dining_service, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.horizontal_line1, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.horizontal_line2, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.dining_time, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.dining_decor, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.dining_hygiene, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.dining_packing, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.short_review_comment_layout, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.edit_short_review_comment, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.short_review_comment, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_title, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.sub_title_layout, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.sub_title, 22);
        sViewsWithIds.put(com.norvitix.android.R.id.linear_layout_submit, 23);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_short_review_seat_count_message, 24);
        sViewsWithIds.put(com.norvitix.android.R.id.submit, 25);
        sViewsWithIds.put(com.norvitix.android.R.id.progress_icon, 26);
        sViewsWithIds.put(com.norvitix.android.R.id.header_view, 27);
        sViewsWithIds.put(com.norvitix.android.R.id.info_text, 28);
        sViewsWithIds.put(com.norvitix.android.R.id.empty_body_view, 29);
        sViewsWithIds.put(com.norvitix.android.R.id.body_text, 30);
        sViewsWithIds.put(com.norvitix.android.R.id.skip_button, 31);
    }
    
    
    /**
     * Starts with every bit set (-1), so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    
    public PendingShortReviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 32 is the array length, covering indexes 0 to 31 and so the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32,
            sIncludes, sViewsWithIds));
    }
    private PendingShortReviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, which matches onFieldChange never
        // reacting. Each cast must match the view type at that slot in the layout, or construction
        // fails with ClassCastException. The arguments follow the parent constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[8]
            , (View) bindings[27], (TextView) bindings[28], (View) bindings[29], (TextView) bindings[30], (View) bindings[31]);
        // Clears the top layout's tag; setRootTag then tags the root so the binding can be looked
        // up again from the view.
        this.reviewTopLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling does not hold the instance monitor.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing the value; no field exists here to hold
        // it.
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never marks this binding dirty.
        return false;
    }

    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions to evaluate; hasPendingBindings
            // returns false after this until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
