/*
 * Binding for a layout whose only mapped view is an ImageView at index 0. It accepts one variable,
 * id 350, which is cast to String and stored in percentDownloaded. invalidateAll marks a full
 * rebind, and executeBindings clears the pending flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMenuMainPhotoBindingImpl extends ItemMenuMainPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // dirty flag
    private long pendingFlags = -1L;

    public ItemMenuMainPhotoBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(
                component,
                root,
                ItemMenuMainPhotoBinding.mapBindings(component, root, 1, includes, viewsWithIds));
    }

    private ItemMenuMainPhotoBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] values) {
        super(
                component,
                root,
                0,
                (ImageView) values[0]);
        // Clears the layout tag that mapBindings used to locate the view.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 start value with the full-rebind bit 0x2. hasPendingBindings treats
            // any nonzero value as pending.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (350 == variableId) {
            setPercentDownloaded((String) variable);
        }
        else {
            // Any other id returns false, which tells the caller the variable does not belong to
            // this layout. A non-String value for id 350 throws ClassCastException before this
            // point.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPercentDownloaded(@Nullable String percentDownloaded) {
        this.percentDownloaded = percentDownloaded;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
