/*
 * Binds a layout made of a ConstraintLayout root and two ImageViews found by id, which the base
 * binding class exposes; it has no variables and observes nothing. The constructor maps the views
 * and marks the binding dirty, and executeBindings only clears that mark, so no view is ever
 * updated from data.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutVotingFloatingButtonBindingImpl extends LayoutVotingFloatingButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public LayoutVotingFloatingButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: slot 0 is the root, and slots 1 and 2 are the id-listed
        // views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutVotingFloatingButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, which is why onFieldChange can simply
        // return false.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout)bindings[0];
        this.mRoot.setTag((Object)null);
        this.setRootTag(root);
        // Leaves one pending bit, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, since the layout has nothing to bind.
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.float_button_content, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.voting_floating_close_button, 2);
    }
}
