/*
 * Binds the end variant of the capture timer button layout, with the same shape as the plain one:
 * no variables, no observed data, a root MotionLayout plus four views found by id, and a binding
 * pass that only clears a one-bit dirty flag. Its id table gives the progress indicator, arc
 * button and capture indicator different indices from the other variant, and the constructor's
 * casts follow this table.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.norvitix.android.ui.activity.widget.ArcTimerButton;

public class CaptureTimerButtonEndBindingImpl extends CaptureTimerButtonEndBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Indices: outer bound 1, progress indicator 2, arc button 3, capture indicator 4. Index 0
        // is the root MotionLayout, and the 5 passed to mapBindings is the array size.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.norvitix.android.R.id.outer_bound_capture_btn, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.circular_progress_bar, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.arc_timer_btn, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.capture_indicator, 4);
    }

    public CaptureTimerButtonEndBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CaptureTimerButtonEndBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ArcTimerButton) bindings[3], (ImageFilterView) bindings[4], (CircularProgressIndicator) bindings[2], (MotionLayout) bindings[0], (ConstraintLayout) bindings[1]);
        // Set after super returns, so before this line the flag holds the default 0. The
        // invalidateAll call below then narrows it to 1.
        this.mDirtyFlags = -1;
        this.motionLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit; executeBindings resets it to 0, which ends hasPendingBindings
            // reporting true.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check and the return both happen inside the lock, so the long flag is read under
            // the same lock that writes it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts every id and value without storing them; this binding holds no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed fields registered, no field change ever asks for a rebind.
        return false;
    }
}
