/*
 * Binds the capture timer button layout, which has no variables and no observed data. It maps the
 * root MotionLayout and four views found by id into the base class fields, and its binding pass
 * only clears the dirty flag, so a rebind writes nothing to any view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.widget.ArcTimerButton;
public class CaptureTimerButtonBindingImpl extends CaptureTimerButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        // Resource ids map to bindings indices 1 to 4, and index 0 is the root. The 5 passed to
        // mapBindings is the array size.
        sViewsWithIds.put(com.norvitix.android.R.id.outer_bound_capture_btn, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.capture_indicator, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.circular_progress_bar, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.arc_timer_btn, 4);
    }
    private long mDirtyFlags = -1L;

    public CaptureTimerButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CaptureTimerButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false. Each
        // cast must match the index set for that id above.
        super(bindingComponent, root, 0
                , (com.norvitix.android.ui.activity.widget.ArcTimerButton) bindings[4]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it is set here and cleared by
            // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set without storing anything; there are no variable fields
        // to update.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false; no view is written.
            mDirtyFlags = 0;
        }
    }
}
