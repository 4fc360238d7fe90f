/*
 * Binds the downloading dialog layout and applies a one-time rounded, translucent background to
 * its image container. Construction maps the four tagged or id-listed views, then `invalidateAll`
 * marks the single dirty bit. The next `executeBindings` consumes that bit, draws the shape once
 * and leaves the flags at zero. The binding has no variables and no observed fields, so nothing
 * re-dirties it after that.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutDownloadingDialogBindingImpl extends LayoutDownloadingDialogBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots in the bindings array. Ids 2 and 3 hold the icon and title, which are
     * not tagged in the layout.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    private final ConstraintLayout headerLayout;
    private final ConstraintLayout imageLayout;
    // dirty
    private long mDirtyFlags = -1;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lihang.R.id.icon, 2);
        sViewsWithIds.put(com.lihang.R.id.title, 3);
    }

    public LayoutDownloadingDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the total slot count: 0 and 1 for the two tagged constraint layouts, 2 and 3 for
        // the views listed in `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }

    private LayoutDownloadingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched, which is why
        // `onFieldChange` always returns false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]);

        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.imageLayout = (ConstraintLayout) bindings[1];
        this.imageLayout.setTag(null);

        setRootTag(root);
        // Runs after the views and root tag are set, so the rebind it schedules can reach
        // `imageLayout`.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 1, the only bit `executeBindings` tests.
            mDirtyFlags = 1;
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
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags are copied and cleared under the lock before any view work, so an invalidate
        // arriving during the view work schedules another pass rather than being lost.
        if ((dirtyFlags & 0x1L) != 0) {
            // rounded translucent background on the image container
            BindingAdapters.setShape(imageLayout, 0, 0.0, 0.0, 0.0, 0.0, imageLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_20dp), 0.0, 0.0, 0.0, 0.0, getColorFromResource(imageLayout, com.norvitix.mpsdk.R.color.black_70_transparent), 0, 0, 0, 0, 0, 0, 0);
        }
    }

    @Override
    public boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId) {
        return false;
    }
}
