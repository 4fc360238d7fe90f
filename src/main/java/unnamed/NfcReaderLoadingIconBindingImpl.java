/*
 * Binds no variables; it only maps a frame layout and the image view inside it. mapBindings
 * returns two slots: the root is at index 0 and the icon is at index 1. The constructor passes the
 * icon to the superclass, resets the root's tag and requests a first rebind. The dirty flags start
 * at -1, and invalidateAll narrows them to 1. executeBindings only clears them, so
 * hasPendingBindings is true only between an invalidation and the next pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NfcReaderLoadingIconBindingImpl extends NfcReaderLoadingIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon is found by id and stored at slot 1, which the private constructor casts to
        // AppCompatImageView.
        sViewsWithIds.put(com.lihang.R.id.icon, 1);
    }
    // views
    private final FrameLayout frameLayout;

    // runtime
    private long mDirtyFlags = -1L;
    /**
     * Creates an instance bound to the given view.
     */
    public NfcReaderLoadingIconBindingImpl(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 2, sIncludes, sViewsWithIds));
    }

    private NfcReaderLoadingIconBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
        , (AppCompatImageView) bindings[1]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable has a bit of its own.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as handled although nothing is stored, so this never returns false.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
