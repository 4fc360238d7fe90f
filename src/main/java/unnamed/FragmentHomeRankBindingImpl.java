/*
 * Binds a home ranking layout made of a coordinator root, an app bar, a nested scroll host, two
 * recycler views, a constraint layout and a swipe-refresh layout. The constructor maps these seven
 * views by id and hands six of them to the base class, keeping only the root here. A view model
 * can be set through setVariable or setViewModel, but it is only stored: executeBindings writes
 * nothing to the views and just clears the pending state that invalidateAll raised.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.customviews.NestedScrollableHost;
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreViewModel;
public class FragmentHomeRankBindingImpl extends FragmentHomeRankBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot its view takes in the bindings array, and these slots must
        // match the casts in the private constructor, e.g. slot 4 is the ConstraintLayout and slot
        // 1 the AppBarLayout.
        sViewsWithIds.put(com.norvitix.android.R.id.filter_bar, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.scrollhost_home_rank, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.rvFilter, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.cl_home_rank, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.home_rank_recycler_view, 6);
    }

    private final CoordinatorLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentHomeRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six id views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHomeRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[3]
                , (com.norvitix.android.ui.activity.customviews.NestedScrollableHost) bindings[2]
                , (SwipeRefreshLayout) bindings[5]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
            mDirtyFlags = 0x2L;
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
        // Only this id is taken as the view model; any other returns false, so the caller learns
        // the variable does not belong to this layout.
        if (361 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.home.chart.rank.HomeExploreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.norvitix.android.ui.activity.home.chart.rank.HomeExploreViewModel viewModel) {
        // The model is stored without raising a flag or requesting a rebind, so setting it causes
        // no view update here.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the bindings stale.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
