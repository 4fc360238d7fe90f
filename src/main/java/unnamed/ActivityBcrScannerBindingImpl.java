/*
 * Binds the BCR scanner layout: eight id-registered views map to slots 1 to 8 and go to the
 * superclass, and the ConstraintLayout root sits in slot 0. These are four cover images, the
 * scanner window, the hint text, the remote view container and the NorviTixToolBar. There are no
 * observable fields, so the dirty flag only records that a rebind is pending. Construction clears
 * the root's tag, then invalidateAll sets the flag and asks for a rebind, and executeBindings
 * merely resets the flag to zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class ActivityBcrScannerBindingImpl extends ActivityBcrScannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scanner_remote_view_container, 1);
        sViewsWithIds.put(R.id.bcr_scanner_cover1, 2);
        sViewsWithIds.put(R.id.bcr_scanner_cover2, 3);
        sViewsWithIds.put(R.id.bcr_scanner_cover3, 4);
        sViewsWithIds.put(R.id.bcr_scanner_cover4, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scanner_hint, 7);
        sViewsWithIds.put(R.id.bcr_scanner_window, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityBcrScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: index 0 for the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityBcrScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the slot numbers; for example
        // the window is slot 8 but is passed fifth, and the container is slot 1 but passed
        // seventh.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (View) bindings[8]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[1]
                , (NorviTixToolBar) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done; setRootTag then links the root view back
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a single full-invalidate bit is used, as there are no per-variable bits to
            // track.
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the flag is the whole pass and hasPendingBindings
        // becomes false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
