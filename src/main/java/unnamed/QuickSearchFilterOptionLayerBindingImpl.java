/*
 * Binds layout fragment_quick_search_filter_option_layer. The constructor maps the layout's ten
 * view slots, hands nine to the base class and keeps the root, then schedules a first pass. The
 * layout has no variables, so the only state is mDirtyFlags: invalidateAll sets its single bit,
 * and executeBindings, run on the rebind it requests, clears it and styles four views through
 * BindingAdapters.setShape.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class QuickSearchFilterOptionLayerBindingImpl extends QuickSearchFilterOptionLayerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Views found by id go to slots 5 to 9; slots 0 to 4 are the root and the four tagged views
     * that get shapes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.filter_option_container, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.current_filter_hint, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.filter_option_list, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.clear_button, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.confirm_button, 9);
    }

    /**
     * Slot 0, the layout's root; this private field hides the base class's rootLayout, which holds
     * the filter_option_container view from slot 5.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Starts as -1 so a check before invalidateAll runs sees pending bindings; the constructor
     * then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public QuickSearchFilterOptionLayerBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, INCLUDES, sViewsWithIds));
    }

    private QuickSearchFilterOptionLayerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from the base constructor's parameter order: for example captionView
        // takes slot 6, the current_filter_hint view, and the base rootLayout takes slot 5.
        super(component, root, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[5],
                (RecyclerView) bindings[7], (View) bindings[8], (View) bindings[9]);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that executeBindings uses to read and reset it,
        // so a pass in progress and a new invalidation don't lose each other's bit.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means an invalidation arriving during
        // the styling below sets the bit again and gets its own pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, so the shapes, which depend on no variable, are
        // redrawn only after a full invalidation.
        if ((dirtyFlags & 0x1L) != 0L) {
            // Dimensions come from resources in pixels through getDimension and colours through
            // getColorFromResource, both read against each view's own resources on every pass.
            BindingAdapters.setShape(titleView, 0,
                    0.0D,
                    0.0D,
                    titleView.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_1dp),
                    0.0D,
                    titleView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp),
                    0.0D, 0.0D, 0.0D, 0.0D,
                    getColorFromResource(titleView, com.norvitix.mpsdk.R.color.w), getColorFromResource(titleView, com.norvitix.mpsdk.R.color.y), getColorFromResource(titleView, com.norvitix.mpsdk.R.color.lgy), getColorFromResource(titleView, com.norvitix.mpsdk.R.color.y), 0, 0, 0, 0);
            BindingAdapters.setShape(iconView, 0, 0.0D, 0.0D, 0.0D, 0.0D,
                    0.0D,
                    0.0D, 0.0D, 0.0D, 0.0D,
                    getColorFromResource(iconView, com.norvitix.mpsdk.R.color.w),
                    0, getColorFromResource(iconView, com.norvitix.mpsdk.R.color.lgy),
                    0, 0, 0, 0, 0);
            BindingAdapters.setShape(subtitleView, 0,
                    0.0D, 0.0D, 0.0D, 0.0D,
                    subtitleView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp),
                    0.0D, 0.0D, 0.0D, 0.0D,
                    getColorFromResource(subtitleView, com.norvitix.mpsdk.R.color.y), 0,
                    getColorFromResource(subtitleView, com.norvitix.mpsdk.R.color.button_shadow_color), 0, 0, 0,
                    getColorFromResource(subtitleView, com.norvitix.mpsdk.R.color.lgy), 0);
            BindingAdapters.setShape(contentLayout, 0,
                    0.0D, 0.0D, 0.0D,
                    0.0D, 0.0D,
                    contentLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_16dp),
                    contentLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_16dp), 0.0D,
                    0.0D,
                    getColorFromResource(contentLayout, com.norvitix.mpsdk.R.color.w), 0,
                    getColorFromResource(contentLayout, com.norvitix.mpsdk.R.color.w), 0, 0, 0, 0, 0);
        }
    }
}
