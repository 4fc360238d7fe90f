/*
 * Binds a screen that holds two RecyclerViews found by id and has no variables, included layouts
 * or observed fields. Its only state is dirtyFlags: invalidateAll sets it, hasPendingBindings
 * reports it, and executeBindings only clears it because there is nothing to bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentFilterOptionSubBindingImpl extends FragmentFilterOptionSubBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the two list ids to slots 1 and 2 of the three-slot array; slot 0 is the root.
     */
    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    // views
    private final ConstraintLayout rootLayout;

    // State fields
    private long dirtyFlags = -1;

    static {
        viewsIdMap.put(com.norvitix.android.R.id.category_option_list, 1);
        viewsIdMap.put(com.norvitix.android.R.id.child_option_list, 2);
    }

    public FragmentFilterOptionSubBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIdMap));
    }

    private FragmentFilterOptionSubBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {

        // The 0 reserves no observed-field slots, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RecyclerView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After this call, hasPendingBindings returns true until the first executeBindings clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;

    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }


    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
