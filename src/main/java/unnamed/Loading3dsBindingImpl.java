/*
 * Holds the views of a loading layout: a ConstraintLayout root, an icon image and two texts found
 * by id. It has no variables, so invalidateAll only sets bit 1 and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class Loading3dsBindingImpl extends Loading3dsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.rice_loading_icon, 1);
        sViewsWithIds.put(com.lihang.R.id.title, 2);
        sViewsWithIds.put(com.lihang.R.id.message, 3);
    }

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public Loading3dsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root, 1 icon, 2 title, 3 message; the base constructor takes them in the
        // order message, icon, title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private Loading3dsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // The root is kept here rather than in the base class; its tag is cleared, and setRootTag
        // ties this binding to the view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as accepted without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so clearing the bits is all it takes to make
        // hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
