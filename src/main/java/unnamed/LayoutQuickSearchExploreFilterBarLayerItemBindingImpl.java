/*
 * Concrete binding for the filter bar layer item. Construction maps the view tree into six slots
 * by id, hands five of them to the parent fields, clears the root's tag and calls invalidateAll.
 * The only binding work is a background shape on the root, drawn on the first executeBindings from
 * dimensions and colours in resources. There are no variables, so later rebinds happen only after
 * another invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutQuickSearchExploreFilterBarLayerItemBindingImpl extends LayoutQuickSearchExploreFilterBarLayerItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are slot indexes; slot 0 is the root, which has no id entry.
     */
    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    // views
    private final ConstraintLayout rootLayout;

    // State fields
    private long dirtyFlags = -1;

    static {
        // This id is taken from the shadow library's R class, while the others come from the app's
        // R class.
        viewsIdMap.put(com.lihang.R.id.icon, 1);
        viewsIdMap.put(com.norvitix.android.R.id.watch_video, 2);
        viewsIdMap.put(com.norvitix.android.R.id.district, 3);
        viewsIdMap.put(com.norvitix.android.R.id.food, 4);
        viewsIdMap.put(com.norvitix.android.R.id.popular, 5);
    }

    public LayoutQuickSearchExploreFilterBarLayerItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: the root plus the five views listed in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsIdMap));
    }

    private LayoutQuickSearchExploreFilterBarLayerItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {

        // Slots reach parent fields by id: district (3) becomes the title, food (4) the subtitle,
        // icon (1) the image, popular (5) the count, and watch_video (2) the badge.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Sets only bit 1, the one executeBindings checks, and replaces the all-ones start
            // value.
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;

    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // The local copy shadows the field; it is taken and the field is cleared inside one
            // lock, so no set bit is lost between the two steps.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {


            // The dimensions are read from resources at bind time, so the shape uses the pixel
            // values of the current configuration.
            BindingAdapters.setShape(rootLayout
                    , 0
                    , 0.0
                    , 0.0
                    , rootLayout.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_2dp)
                    , 0.0
                    , rootLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_20dp)
                    , 0.0
                    , 0.0
                    , 0.0
                    , 0.0
                    , getColorFromResource(rootLayout, com.norvitix.mpsdk.R.color.w)
                    , getColorFromResource(rootLayout, com.norvitix.mpsdk.R.color.y)
                    , 0
                    , 0
                    , 0
                    , 0
                    , 0
                    , 0
            );
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
