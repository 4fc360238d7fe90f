/*
 * Holds the views of a child list item, a root ConstraintLayout, a name text view and an option
 * RecyclerView, without binding any data to them. The id map puts name in slot 1 and option_list
 * in slot 2. mapBindings fills a three-slot array with the root at 0. The dirty flag only makes
 * hasPendingBindings report true until the first executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutFilterChildListItemBindingImpl extends LayoutFilterChildListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.name, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.option_list, 2);
    }

    private long mDirtyFlags = -1L;

    // views
    private final ConstraintLayout constraintLayout;

    public LayoutFilterChildListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutFilterChildListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to react to; slots 1 and 2 go to the
        // superclass as its name and list views.
        super(bindingComponent, root, 0

                , (AppCompatTextView) bindings[1],
                (RecyclerView) bindings[2]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id while storing nothing, unlike the other bindings, which
        // return false for ids they don't know.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Writes no view: it only clears the flag set by invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
