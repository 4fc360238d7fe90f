/*
 * Binds a layout that declares no variables. The constructor locates four views and passes the
 * header text and the two option rows to the superclass. After that the binding only tracks
 * whether a first binding pass is still due: invalidateAll marks it pending, and executeBindings
 * has nothing to write, so it just clears the flag that hasPendingBindings reports.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDeleteAccountConfirmThirdPartyBindingImpl extends FragmentDeleteAccountConfirmThirdPartyBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the header and the two option-row ids to their slots in the array that mapBindings
     * fills; slot 0 is the root layout, so four slots are requested.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();
    private final ConstraintLayout constraintLayout;
    private long mDirtyFlags = -1;

    static {
        idToIndex.put(com.norvitix.android.R.id.tv_confirm_third_party_header, 1);
        idToIndex.put(com.norvitix.android.R.id.ll_confirm_third_party_facebook, 2);
        idToIndex.put(com.norvitix.android.R.id.ll_confirm_third_party_google, 3);
    }

    public FragmentDeleteAccountConfirmThirdPartyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, idToIndex));
    }

    private FragmentDeleteAccountConfirmThirdPartyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[1]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the view carries no binding
        // metadata afterwards.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; any nonzero value keeps hasPendingBindings true until
            // executeBindings runs.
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

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, since the layout has no variables to
        // receive it.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
