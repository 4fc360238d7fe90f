/*
 * Binds a layout that has no binding expressions. The root ConstraintLayout and a FrameLayout
 * found by id are handed to the generated base class once, and after that the dirty flag is the
 * only state. The constructor maps the views, clears the root tag, then calls invalidateAll, which
 * sets the flag and requests a rebind. executeBindings only clears the flag, so hasPendingBindings
 * is true just between those two calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPremiumMenuSubPoiBindingImpl extends ActivityPremiumMenuSubPoiBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(com.talnenor.ui.R.id.container, 1);
    }

    public ActivityPremiumMenuSubPoiBindingImpl(DataBindingComponent bindingComponent, View rootView) {

        // mapBindings fills a two-slot array: the root at index 0 and the container from viewIdMap
        // at index 1. The private constructor casts them in that order.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, includedLayouts, viewIdMap));
    }

    private ActivityPremiumMenuSubPoiBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] objectArr) {
        super(bindingComponent, rootView, 0, (FrameLayout) objectArr[1], (ConstraintLayout) objectArr[0]);
        this.constraintLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
