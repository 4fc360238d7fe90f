/*
 * Data binding for a layout that is a single image view with no variables. The constructor maps
 * the one view, tags the root and marks the binding dirty, and a rebind only clears that mark.
 * hasPendingBindings reports true from invalidateAll until executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageViewBindingImpl extends ImageViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    /**
     * These are the dirty bits, guarded by synchronizing on this. The constructor sets them to -1,
     * and its invalidateAll call then sets them to 1.
     */
    private long mDirtyFlags;

    static {
        viewIds = null;
    }

    public ImageViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private ImageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One binding slot, the image view as root, and no observed fields, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[0]);
        mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only dirty bit. executeBindings has no variables to apply and just
            // clears it.
            this.mDirtyFlags = 1L;
        }

        // This schedules executeBindings, which clears the bit set above.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled without being stored, since the layout has no
        // variables to keep.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
