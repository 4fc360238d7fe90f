/*
 * Data binding for a layout with one bound view, a RecyclerView, and no variables. invalidateAll
 * sets a single dirty bit and requests a rebind, and executeBindings clears that bit.
 * hasPendingBindings reports whether the bit is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PageEnterInterceptPoint extends SelectKt {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIntArray = null;
    private long mDirtyFlags;

    public PageEnterInterceptPoint(DataBindingComponent bindingComponent, View root) {
        // Maps one binding slot from the root, with no includes and no id table; slot 0 must be
        // the RecyclerView cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sparseIntArray));
    }
    private PageEnterInterceptPoint(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0])
        ;
        // -1 marks every bit dirty until invalidateAll below narrows it to the single bit 1.
        this.mDirtyFlags = -1L;
        getJSHierarchy.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is scheduled only after the root tag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Reports every variable id as set, although there are no variable fields to store into.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view properties are written.
            this.mDirtyFlags = 0L;
        }
    }
}
