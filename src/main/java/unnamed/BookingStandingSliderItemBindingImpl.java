/*
 * Binds the slider row that BookingStandingAdapter inflates. It maps the root to slot 0 and the
 * WebView to slot 1, and declares no variables or observed fields, so it never has anything to
 * bind; the adapter loads the WebView's content through the binding's webView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BookingStandingSliderItemBindingImpl extends BookingStandingSliderItemBinding {
    private final ConstraintLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The WebView has no binding expression, so it gets slot 1 here, and mapBindings is sized
        // 2 for slots 0 and 1.
        viewsWithIds.put(com.norvitix.android.R.id.webview, 1);
    }

    private long mDirtyFlags = -1L;

    public BookingStandingSliderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private BookingStandingSliderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (WebView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // This layout declares no variables, so no variable id is ever set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // This only clears the flag set by invalidateAll, because no view takes a value from this
        // binding.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
