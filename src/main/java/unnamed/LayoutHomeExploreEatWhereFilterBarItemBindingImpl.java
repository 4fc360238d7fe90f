/*
 * Binding for a layout whose only view is a root RecyclerView and which has no bound variables, so
 * a rebind has nothing to write. invalidateAll sets bit 0x1, hasPendingBindings reports true until
 * executeBindings runs, and executeBindings only clears the bits.
 */
package unnamed;

import android.view.View;

public class LayoutHomeExploreEatWhereFilterBarItemBindingImpl extends LayoutHomeExploreEatWhereFilterBarItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    public LayoutHomeExploreEatWhereFilterBarItemBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects 1 view, the root RecyclerView at index 0, which the private
        // constructor hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutHomeExploreEatWhereFilterBarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base gets 0 local fields, so no observable is registered and nothing reports a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
