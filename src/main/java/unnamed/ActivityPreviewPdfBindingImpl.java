/*
 * Binds the PDF preview layout, which has no binding expressions. The constructor collects the
 * root ConstraintLayout and a RecyclerView found by id, hands the RecyclerView to the base class,
 * then calls invalidateAll. The single dirty bit set there is cleared by executeBindings and
 * reported by hasPendingBindings; no view is updated and no variable or observable field is
 * handled.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityPreviewPdfBindingImpl extends ActivityPreviewPdfBinding
        {
private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
static {
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.recycler_view_preview_pdf, 1);
        }
private final ConstraintLayout rootLayout;

        public ActivityPreviewPdfBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // Two slots: the root at index 0 and recycler_view_preview_pdf at index 1, taken from
        // VIEWS_WITH_IDS.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
        }
private ActivityPreviewPdfBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0
            , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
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
        boolean variableSet = true;
            return variableSet;
        }

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }



@Override
public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        }
