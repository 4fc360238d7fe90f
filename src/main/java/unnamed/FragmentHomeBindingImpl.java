/*
 * Binds the home fragment's layout, whose root includes a second layout bound as filterBar, and
 * passes each lifecycle step on to that child binding. The constructor maps the view tree into a
 * ten-slot array, hands the slots to the superclass and registers the child. This binding holds no
 * variables of its own, so invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each touch its dirty mask and then repeat the same step on filterBar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.NestedRecyclerView;

import com.norvitix.android.ui.activity.sr1.list.Sr1FilterBarBaseFragment;
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found by id fill slots 2 to 9; the casts in the private constructor must use these
     * same indices.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"layout_voting_floating_button"}, new int[]{1}, new int[]{R.layout.layout_voting_floating_button});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.swipe_refresh_layout, 2);
        VIEW_IDS.put(R.id.home_recycler_view, 3);
        VIEW_IDS.put(R.id.eatwhere_header, 4);
        VIEW_IDS.put(R.id.nearby, 5);
        VIEW_IDS.put(R.id.district, 6);
        VIEW_IDS.put(R.id.food, 7);
        VIEW_IDS.put(R.id.popular, 8);
        VIEW_IDS.put(R.id.bookmark, 9);
    }

    /**
     * All bits are set at the start, so the binding reports pending work before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of length 10: slot 0 is the root, slot 1 the included
        // layout's binding, and slots 2 to 9 the views in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[9],
                (RelativeLayout) bindings[0], (AppCompatTextView) bindings[6],
                (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[7],
                (NestedRecyclerView) bindings[3], (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[8], (SwipeRefreshLayout) bindings[2],
                (LayoutVotingFloatingButtonBinding) bindings[1]);
        this.relativeLayout.setTag(null);
        // Registers the included binding as a child, so the child's own rebind requests go through
        // this binding.
        setContainedBinding(filterBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The child is invalidated as well, and then a single rebind is scheduled.
            mDirtyFlags = 2;
        }
        filterBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (filterBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and nothing is stored, so the result is always true.
        return true;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterBar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateFragment((Sr1FilterBarBaseFragment) object, fieldId);
        }
        return false;
    }

    // Marks the included filter bar binding dirty when any of its fields change.
    private boolean updateFragment(Sr1FilterBarBaseFragment fragment, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to ask for a rebind; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            // The mask is cleared without being read; the work here is running the child's pending
            // bindings through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(filterBar);
    }
}
