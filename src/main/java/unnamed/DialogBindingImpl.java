/*
 * Applies two click listeners to a dialog's positive and negative buttons, tracking pending work
 * in a bitmask guarded by synchronizing on this. Each setter stores its listener, sets its bit,
 * notifies and requests a rebind. executeBindings then takes and clears the flags and reassigns
 * only the listeners whose bit, or the all-invalid bit 0x4, is set. The constructor ends with
 * invalidateAll, so the first binding pass applies both listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogBindingImpl extends DialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1 (every bit set), but the constructor's invalidateAll replaces it with 0x4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view ids map to binding slots 3 and 4, which the private constructor casts to the
        // image and the title.
        sViewsWithIds.put(com.norvitix.android.R.id.dialog_title, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.dialog_image, 4);
    }

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from the root view; the private constructor reads
        // the buttons and container from slots 0 to 2 by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.dialogContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks in executeBindings (0x5 and 0x6), so the next pass
            // re-applies both listeners even if neither setter was called.
            mDirtyFlags = 0x4L;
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
        // These ids match those passed to notifyPropertyChanged in the setters; any other id
        // returns false and changes nothing.
        if (200 == variableId) {
            setPositiveClickListener((View.OnClickListener) variable);
        } else if (203 == variableId) {
            setNegativeClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPositiveClickListener(View.OnClickListener PositiveClickListener) {
        this.mPositiveClickListener = PositiveClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    public void setNegativeClickListener(View.OnClickListener NegativeClickListener) {
        this.mNegativeClickListener = NegativeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the same lock the setters use means a listener set during
            // binding raises its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener positiveClickListener = mPositiveClickListener;
        View.OnClickListener negativeClickListener = mNegativeClickListener;
        // With flags 0x1 after only setPositiveClickListener, 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is zero, so only the positive button is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            this.positiveButton.setOnClickListener(positiveClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.negativeButton.setOnClickListener(negativeClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
}
