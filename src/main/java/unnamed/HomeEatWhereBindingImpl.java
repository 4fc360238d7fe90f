/*
 * Concrete binding for fragment_home_eatwhere. The constructor maps fourteen slots from the view
 * tree, casts them into the base class's fields and keeps the root LinearLayout for itself. With
 * no variables or observed fields, the only state is a dirty flag. invalidateAll sets it to 1 and
 * asks for a rebind, and executeBindings, on that bit, gives three text views the same shape
 * through BindingAdapters.setShape.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeEatWhereBindingImpl extends HomeEatWhereBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by two static blocks, which run in source order during class initialization. All ten
     * id slots, 4 to 13, are therefore in place before any constructor calls mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.norvitix.android.R.id.explore_button, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.nearby_icon, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.category_tab, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.price_tab, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.rating_tab, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.popular_tab, 13);
    }
    private long mDirtyFlags = -1L;
    /**
     * The root view, slot 0; no base-class field holds it.
     */
    private final LinearLayout scheduleLayout;

    static {
        // Slot to field, as the constructor casts them: header to constraintRoot, nearby to
        // secondIcon, bookmark to iconImage, eatwhere_container to frameContainer.
        HomeEatWhereBindingImpl.sViewsWithIds.put(com.norvitix.android.R.id.header, 4);
        HomeEatWhereBindingImpl.sViewsWithIds.put(com.norvitix.android.R.id.nearby, 5);
        HomeEatWhereBindingImpl.sViewsWithIds.put(com.norvitix.android.R.id.bookmark, 6);
        HomeEatWhereBindingImpl.sViewsWithIds.put(com.norvitix.android.R.id.eatwhere_container, 7);
    }

    public HomeEatWhereBindingImpl(DataBindingComponent component, View view) {
        // 14 covers slots 0 to 13; slots 1 to 3 have no id entry in the map and are located by the
        // binding tags the layout gives them.
        this(component, view, HomeEatWhereBindingImpl.mapBindings(component, view, 14, HomeEatWhereBindingImpl.sIncludes, HomeEatWhereBindingImpl.sViewsWithIds));
    }

    private HomeEatWhereBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[1], (FrameLayout) bindings[7],
                (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[3], (View) bindings[8], (ImageView) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13]);
        // Clears the tags the mapping read on the three text views and the root. setRootTag then
        // stores this binding on the root so a later bind of the same view can return it.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.scheduleLayout = (LinearLayout) bindings[0];
        this.scheduleLayout.setTag(null);
        this.actionText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int id) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, and the work runs outside it. An
            // invalidateAll arriving mid-pass sets the bit again and triggers another pass instead
            // of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll and the initial -1 set bit 1, so the styling runs on the first pass
        // and after each invalidateAll.
        if((dirtyFlags & 1L) != 0L) {
            // Arguments are positional. The one non-zero dimension is image_corner_30dp, which
            // getDimension returns in pixels, and the three colors are resolved against each
            // view's own resources.
            BindingAdapters.setShape(this.titleText, 0, 0.0, 0.0, 0.0, 0.0, this.titleText.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_30dp), 0.0, 0.0, 0.0, 0.0, HomeEatWhereBindingImpl.getColorFromResource(this.titleText, com.norvitix.mpsdk.R.color.w), 0, HomeEatWhereBindingImpl.getColorFromResource(this.titleText, com.norvitix.mpsdk.R.color.lgy), 0, HomeEatWhereBindingImpl.getColorFromResource(this.titleText, com.norvitix.mpsdk.R.color.bgy), 0, 0, 0);
            BindingAdapters.setShape(this.subtitleText, 0, 0.0, 0.0, 0.0, 0.0, this.subtitleText.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_30dp), 0.0, 0.0, 0.0, 0.0, HomeEatWhereBindingImpl.getColorFromResource(this.subtitleText, com.norvitix.mpsdk.R.color.w), 0, HomeEatWhereBindingImpl.getColorFromResource(this.subtitleText, com.norvitix.mpsdk.R.color.lgy), 0, HomeEatWhereBindingImpl.getColorFromResource(this.subtitleText, com.norvitix.mpsdk.R.color.bgy), 0, 0, 0);
            BindingAdapters.setShape(this.actionText, 0, 0.0, 0.0, 0.0, 0.0, this.actionText.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_30dp), 0.0, 0.0, 0.0, 0.0, HomeEatWhereBindingImpl.getColorFromResource(this.actionText, com.norvitix.mpsdk.R.color.w), 0, HomeEatWhereBindingImpl.getColorFromResource(this.actionText, com.norvitix.mpsdk.R.color.lgy), 0, HomeEatWhereBindingImpl.getColorFromResource(this.actionText, com.norvitix.mpsdk.R.color.bgy), 0, 0, 0);
        }
    }
}
