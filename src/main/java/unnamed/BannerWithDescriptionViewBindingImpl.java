package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BannerWithDescriptionViewBindingImpl extends BannerWithDescriptionViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root layout, so mapBindings is
     * asked for 5 slots.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        idToIndex.put(com.norvitix.android.R.id.view_upper_separator, 1);
        idToIndex.put(com.norvitix.android.R.id.text_view_banner_title, 2);
        idToIndex.put(com.norvitix.android.R.id.image_view_banner_with_description, 3);
        idToIndex.put(com.norvitix.android.R.id.text_view_banner_remark, 4);
    }

    public BannerWithDescriptionViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, idToIndex));
    }

    private BannerWithDescriptionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the idToIndex slots: 0 root layout, 1 separator, 2 title, 3 image, 4
        // remark.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[4],
                (TextView) bindings[2], (View) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame performs a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1. executeBindings
            // resets it to 0 under the same lock.
            this.mDirtyFlags = 1;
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
    public boolean onFieldChange(int localFieldId, Object ignored, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so no variable id is ever bound.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
