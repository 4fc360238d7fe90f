/*
 * Binds the SR1 voucher widget. Ten views are mapped: nine go to the superclass, including the
 * ShadowLayout root at slot 0 as shadowLayout, and the FlowLayout at slot 1 is kept here because
 * it is the only view executeBindings touches. A pass sets that FlowLayout's gravity to
 * Gravity.BOTTOM only when invalidateAll has run since the last pass. setVariable never marks
 * anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

public class Sr1VoucherWidgetBindingImpl extends Sr1VoucherWidgetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This view is not in the id map; mapBindings finds it at slot 1 through its binding tag.
     */
    private final FlowLayout flowLayout;
    private long mDirtyFlags = -1;

    static {
        // Slots 2 to 9 are found by id, while 0 and 1 come from tags, which is why the indices
        // start at 2.
        sViewsWithIds.put(com.norvitix.android.R.id.linear_layout_or_pay_theme_list_offer_label, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.constraint_layout_sr1_voucher_widget_door_photo, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.image_view_sr1_voucher_widget_door_photo, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.text_view_sr1_voucher_widget_title, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.text_view_sr1_voucher_widget_discount_price, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.text_view_sr1_voucher_widget_original_price, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.text_view_sr1_voucher_widget_stock_info, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.voucher_btn, 9);
    }

    public Sr1VoucherWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root, flowLayout and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private Sr1VoucherWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (ShadowLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (AppCompatTextView) bindings[9]
                );
        this.flowLayout = (FlowLayout) bindings[1];
        // Clears the tags mapBindings used for slots 0 and 1; views found by id carry no such tag.
        this.flowLayout.setTag(null);
        this.shadowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flag under the lock, so an invalidateAll that runs during this
        // pass schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when invalidateAll has been called since the last pass, for example on the
        // first pass after construction. Later passes with no bit set leave the gravity unchanged.
        if ((dirtyFlags & 0x1L) != 0) {

                FlowLayout.setGravity(this.flowLayout, android.view.Gravity.BOTTOM);
        }
    }
}
