/*
 * Data binding for a single FrameLayout whose visibility follows the enabled Boolean: true shows
 * the frame, while false or null hides it with GONE. setEnabled stores the value, sets bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2, and executeBindings acts on either bit. Bits 0x4
 * and 0x8 are set only in the local copy during a pass, to record which branch was taken, and are
 * never stored back.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DisableTagBindingImpl extends DisableTagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final FrameLayout frame;

    public DisableTagBindingImpl(final DataBindingComponent bindingComponent,
            final View root) {
        // One slot: the root frame, which needs no separate id mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DisableTagBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit and lies inside the 0x3 mask, so the first pass
            // applies a visibility even when no value has been set.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id reports false.
        if (325 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(java.lang.Boolean Visible) {
        this.mEnabled = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(325);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Visible = this.mEnabled;
        int visibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so an unset value hides the frame.
            boolean visibleJavaLangBooleanFalse = ViewDataBinding.safeUnbox(Visible);
            if ((dirtyFlags & 0x3L) != 0) {
                if (visibleJavaLangBooleanFalse) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: enabled true gives View.VISIBLE; false or null gives View.GONE, so the
            // frame takes up no space.
            visibleViewVISIBLEViewGONE = ((visibleJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.frame.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDisabled(@Nullable Boolean disabled) {
        // The value is only stored here: no dirty bit is set and no rebind is requested, so the
        // frame's visibility does not depend on it.
        this.mDisabled = disabled;
    }
}
