/*
 * Binds the social action layer layout, which has no variables. mapBindings places three views
 * found by id into slots 1 to 3, and the constructor hands them to the superclass. The binding's
 * only state is a dirty flag, which invalidateAll sets to 1 and executeBindings clears without
 * touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmetSocialActionLayerBindingImpl extends FragmetSocialActionLayerBinding {
    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.iv, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.create_list, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.publish_list, 3);
    }

    public FragmetSocialActionLayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmetSocialActionLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (AppCompatImageView) bindings[1], (RecyclerView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This returns true for every id, although no value is stored anywhere.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared: there are no variables, so no view is updated.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
