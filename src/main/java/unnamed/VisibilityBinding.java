/*
 * Data binding for a corner label layout that switches between a label with text and an arrow,
 * driven by one boolean variable, visible. Setting that variable marks a dirty bit and requests a
 * rebind. executeBindings later copies and clears the dirty flags under the lock. If bit 1 or bit
 * 2 was set, a true value shows the arrow and hides the label and text, and false or null does the
 * reverse.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityBinding extends CornerLabelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 2, the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1;
    private final View labelView;
    private final TextView textView;
    public VisibilityBinding(DataBindingComponent dataBindingComponent, View view) {
        // Maps four views from the layout, and the private constructor splits them between the
        // superclass and its own fields.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private VisibilityBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (FrameLayout) objArr[1]);
        this.corner.setTag(null);
        this.labelView = (View) objArr[2];
        this.labelView.setTag(null);
        this.textView = (TextView) objArr[3];
        this.textView.setTag(null);
        this.arrow.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces all three views to be refreshed on the next pass, even if visible has
            // not changed.
            this.mDirtyFlags = 2;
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
    public boolean setVariable(int i, Object obj) {
        // Accepts only variable id 308; any other id returns false to signal that it was not
        // handled.
        if (308 != i) {
            return false;
        }
        setVisible((java.lang.Boolean) obj);
        return true;
    }

    @Override
    public void setVisible(java.lang.Boolean bool) {
        this.visible = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int labelVisibility;
        int arrowVisibility;
        synchronized (this) {
            // Copying and resetting inside the lock means updates that arrive during binding set
            // new bits for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        labelVisibility = View.VISIBLE;
        java.lang.Boolean bool = this.visible;
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0) {
            // A null visible unboxes to false, so the arrow is GONE and the label is VISIBLE; true
            // gives the arrow VISIBLE and the label GONE.
            boolean safeUnbox = ViewDataBinding.safeUnbox(bool);
            if (changedFlags != 0) {
                long extraFlags;
                if (safeUnbox) {
                    dirtyFlags |= 8;
                    extraFlags = 32;
                } else {
                    dirtyFlags |= 4;
                    extraFlags = 16;
                }
                dirtyFlags |= extraFlags;
            }
            arrowVisibility = safeUnbox ? View.VISIBLE : View.GONE;
            if (safeUnbox) {
                labelVisibility = View.GONE;
            }
        } else {
            arrowVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 3) != 0) {
            this.labelView.setVisibility(labelVisibility);
            this.textView.setVisibility(labelVisibility);
            this.arrow.setVisibility(arrowVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }
}
