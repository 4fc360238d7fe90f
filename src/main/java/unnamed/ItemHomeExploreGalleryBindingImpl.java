/*
 * Connects the explore-gallery item layout to its views, and the layout has no bindable variables.
 * The static table gives the image view and three text views fixed slots, and the constructor
 * hands them to the base class. Each rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public class ItemHomeExploreGalleryBindingImpl extends ItemHomeExploreGalleryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * why mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.ivHomeExploreGallery, 1);
        sViewsWithIds.put(R.id.tvHomeExploreGalleryTitle, 2);
        sViewsWithIds.put(R.id.tvHomeExploreGalleryLocation, 3);
        sViewsWithIds.put(R.id.tvHomeExploreGalleryBiz, 4);
    }

    public ItemHomeExploreGalleryBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeExploreGalleryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The text views are passed in slot order 4, 3, 2, so the base class gets the biz,
        // location and title views in that order.
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing else marks this binding dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No view is written here. Clearing the flag is what makes hasPendingBindings report false
        // after the first pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id, known or not, is reported as handled, and the value is dropped.
        return true;
    }
}
