/*
 * Binds an explore screen layout of 32 views, most of them found only by id, and gives three text
 * views a rounded, coloured background. The constructor maps the tree, passes every slot to the
 * superclass in a fixed order and clears the tags on the views that carry bindings. There are no
 * variables and no observed fields, so invalidateAll is the only source of dirty bits.
 * executeBindings therefore styles the three text views after construction and again after each
 * later invalidateAll call.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import com.norvitix.android.ui.activity.customviews.NestedScrollableHost;
public class FragmentHomeExploreEatWhereBindingImpl extends FragmentHomeExploreEatWhereBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 4 through 31, and one of them, container, comes from a different resource
     * package. Slots 0 to 3 are the root and the three styled text views, which are found by their
     * binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.filter_bar, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.filter_option_container, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.nearby, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.bookmark, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.filter_bar_list_scrollhost, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.filter_bar_list, 9);
        sViewsWithIds.put(com.talnenor.ui.R.id.container, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.list, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.mask, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.filter_container, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.swipe_refresh, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.no_op_view, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.filter_button, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.clear_filter_button, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.chip_recycler_view, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.app_bar, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.filter_recycler, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.nearby_icon, 22);
        sViewsWithIds.put(com.norvitix.android.R.id.bookmark_icon, 23);
        sViewsWithIds.put(com.norvitix.android.R.id.first_label, 24);
        sViewsWithIds.put(com.norvitix.android.R.id.second_label, 25);
        sViewsWithIds.put(com.norvitix.android.R.id.third_label, 26);
        sViewsWithIds.put(com.norvitix.android.R.id.recommendation_chip, 27);
        sViewsWithIds.put(com.norvitix.android.R.id.second_chip, 28);
        sViewsWithIds.put(com.norvitix.android.R.id.third_chip, 29);
        sViewsWithIds.put(com.norvitix.android.R.id.header_container, 30);
        sViewsWithIds.put(com.norvitix.android.R.id.loading_view, 31);
    }
    /**
     * All bits are set up front so hasPendingBindings is true from the start; the constructor then
     * narrows the mask to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeExploreEatWhereBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length of 32 must cover the highest slot, 31, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentHomeExploreEatWhereBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the order of the superclass constructor, and each cast must
        // match the view type found at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (FrameLayout) bindings[10]
            , (AppCompatTextView) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (AppBarLayout) bindings[4]
            , (RecyclerView) bindings[9]
            , (com.norvitix.android.ui.activity.customviews.NestedScrollableHost) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[12]
            , (View) bindings[13]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (SwipeRefreshLayout) bindings[11]
            , (FrameLayout) bindings[14], (SwipeRefreshLayout) bindings[15], (View) bindings[16], (View) bindings[17], (View) bindings[18], (RecyclerView) bindings[19], (AppBarLayout) bindings[20], (RecyclerView) bindings[21], (ImageView) bindings[22], (ImageView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (View) bindings[27], (View) bindings[28], (View) bindings[29], (View) bindings[30], (View) bindings[31]);
        // Clears the binding tags on the three styled text views and the root now that mapping has
        // located them.
        this.textView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag that executeBindings tests.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and ignored, and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no field change ever arrives here or
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a bit set while the pass runs
        // schedules another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each of the three text views gets the same shape: a corner radius read from the
            // image_corner_30dp dimension and three colours resolved through that view's own
            // resources, so the values follow the current configuration. Every other numeric
            // argument is zero.
            BindingAdapters.setShape(this.textView, 0, 0.0d, 0.0d, 0.0d, 0.0d, this.textView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_30dp), 0.0d, 0.0d, 0.0d, 0.0d, getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.w), 0, getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.lgy), 0, getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.bgy), 0, 0, 0);
            BindingAdapters.setShape(this.titleTextView, 0, 0.0d, 0.0d, 0.0d, 0.0d, this.titleTextView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_30dp), 0.0d, 0.0d, 0.0d, 0.0d, getColorFromResource(this.titleTextView, com.norvitix.mpsdk.R.color.w), 0, getColorFromResource(this.titleTextView, com.norvitix.mpsdk.R.color.lgy), 0, getColorFromResource(this.titleTextView, com.norvitix.mpsdk.R.color.bgy), 0, 0, 0);
            BindingAdapters.setShape(this.textView2, 0, 0.0d, 0.0d, 0.0d, 0.0d, this.textView2.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_30dp), 0.0d, 0.0d, 0.0d, 0.0d, getColorFromResource(this.textView2, com.norvitix.mpsdk.R.color.w), 0, getColorFromResource(this.textView2, com.norvitix.mpsdk.R.color.lgy), 0, getColorFromResource(this.textView2, com.norvitix.mpsdk.R.color.bgy), 0, 0, 0);
        }
    }
}
