/*
 * Binds a layout holding a WebView inside a ConstraintLayout root, with no variables and no
 * observed fields. The constructor maps two view slots, tags the root and calls invalidateAll,
 * which sets bit 0 and requests a rebind. executeBindings only clears the flags, so
 * hasPendingBindings becomes false after the first pass and no view is ever written.
 */
package unnamed;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

public class ItemBookingLevelRewardBindingImpl extends ItemBookingLevelRewardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id lands in slot 1 of the bindings array, which the super constructor
        // receives as the WebView.
        sViewsWithIds.put(com.norvitix.android.R.id.webView, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Bit 0 set means the bindings still have to be executed
    private long mDirtyFlags = -1;

    public ItemBookingLevelRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two slots: index 0 is the root layout and index 1 is the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBookingLevelRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the super constructor has received every mapped view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
