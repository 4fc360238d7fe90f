/*
 * Concrete binding for the offer list layout. It resolves the layout's views into an eight-slot
 * array and passes them to the abstract parent. It declares no variables and observes nothing, so
 * its update cycle only sets, tests and clears one dirty bit under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FragmentOfferSr1BindingImpl extends FragmentOfferSr1Binding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is always the root, so the seven
     * ids take slots 1 to 7 and the array size given to mapBindings is 8.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(com.norvitix.android.R.id.swipe_refresh_layout, 1);
        viewIdToIndex.put(com.norvitix.android.R.id.list, 2);
        viewIdToIndex.put(com.norvitix.android.R.id.mask, 3);
        viewIdToIndex.put(com.norvitix.android.R.id.popular_hint, 4);
        viewIdToIndex.put(com.norvitix.android.R.id.filter_button, 5);
        viewIdToIndex.put(com.norvitix.android.R.id.loading_view, 6);
        viewIdToIndex.put(com.norvitix.android.R.id.pull_to_refresh, 7);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentOfferSr1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the array from the id map. This must
        // happen before the private constructor can cast the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdToIndex));
    }

    private FragmentOfferSr1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 reserves no observer slots, which is why onFieldChange can
        // return false for every input.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (View) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (SwipeRefreshLayout) bindings[1]
        , (View) bindings[5], (View) bindings[6], (View) bindings[7]);
        // Clears the lookup tag on the root frame once it has been found. setRootTag records this
        // binding on the root, so a later bind on the same view can return it.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    /**
     * Accepts any id and ignores the value. Every call reports success even though nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no values to write to the views, so a rebind only clears the bit that
     * hasPendingBindings reports.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
