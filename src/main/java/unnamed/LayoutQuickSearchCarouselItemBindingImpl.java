/*
 * Concrete binding for the carousel item layout. The constructor has the library walk the view
 * tree into a four-slot array, passes the list and shadow views from it to the parent, keeps the
 * root and image view privately, and calls invalidateAll to schedule a rebind. When that rebind
 * runs, executeBindings styles the image from resource values. No variables or observed fields
 * feed it, so only another invalidateAll sets its dirty bit again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

public class LayoutQuickSearchCarouselItemBindingImpl extends LayoutQuickSearchCarouselItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes in the bindings array; the root and the image view fill slots
     * 0 and 1 without an id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    private final AppCompatImageView imageView;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.carousel_list, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.edit_btn, 3);
    }

    public LayoutQuickSearchCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: root, image, list and shadow container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutQuickSearchCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (com.lihang.ShadowLayout) bindings[3]);
        // Starts with every bit set so the binding counts as pending; invalidateAll then narrows
        // it to bit 1, and executeBindings clears it.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the library used to locate this view while mapping bindings.
        this.rootLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a rebind requested while the
            // views are being styled sets the bit again and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The same dimension is read a second time for a later argument, so both positions
            // receive equal values.
            double cornerRadius = imageView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_40dp);
            BindingAdapters.setShape(
                    this.imageView,
                    0,
                    0.0, 0.0, 0.0, 0.0, 0.0,
                    cornerRadius,
                    0.0,
                    imageView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_40dp),
                    0.0,
                    getColorFromResource(imageView, com.norvitix.mpsdk.R.color.w),
                    0,
                    getColorFromResource(imageView, com.norvitix.mpsdk.R.color.lgy),
                    0, 0, 0, 0, 0
            );
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
