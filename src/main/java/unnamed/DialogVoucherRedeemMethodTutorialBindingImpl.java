/*
 * Data binding for the voucher redeem-method tutorial dialog, whose layout has no binding
 * expressions. It only maps its five views (root, dialog container, icon, title and OK button)
 * into the typed fields of the base class. The dirty flag exists so the first pass can clear it,
 * after which hasPendingBindings reports false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogVoucherRedeemMethodTutorialBindingImpl extends DialogVoucherRedeemMethodTutorialBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There are no views to update, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers must match the casts in the private constructor: 1 container, 2 icon,
        // 3 title, 4 OK button; slot 0 is the root.
        sparseIntArray.put(com.norvitix.android.R.id.layout_dialog, 1);
        sparseIntArray.put(com.lihang.R.id.icon, 2);
        sparseIntArray.put(com.norvitix.android.R.id.tvTitleSingleBtnDialog, 3);
        sparseIntArray.put(com.norvitix.android.R.id.okButton, 4);
    }

    public DialogVoucherRedeemMethodTutorialBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots, numbered 0 through 4.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private DialogVoucherRedeemMethodTutorialBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Zero local fields, because nothing in this layout is observed.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (LinearLayout) objArr[1], (Button) objArr[4], (RelativeLayout) objArr[0], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since each pass does only one thing: clear the flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
