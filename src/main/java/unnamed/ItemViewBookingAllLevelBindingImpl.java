/*
 * Implements the booking level binding with no variables or expressions; the root itself is the
 * ShadowLayout, held in the single slot that mapBindings fills.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lihang.ShadowLayout;

public class ItemViewBookingAllLevelBindingImpl extends ItemViewBookingAllLevelBinding {

    private long mDirtyFlags;

    public ItemViewBookingAllLevelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private ItemViewBookingAllLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShadowLayout) bindings[0]);
        // All bits are set here, then invalidateAll narrows them to 1, and the first
        // executeBindings clears them.
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to find the root.
        this.shadowLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the pending bit.
            this.mDirtyFlags = 0L;
        }

    }
}
