/*
 * Holds a VotedListingViewModel for a layout whose swipe-refresh container and recycler view are
 * found by id, and binds no expressions to them. setVariable sends id 359 to setViewModel, which
 * only stores the reference. invalidateAll, hasPendingBindings and executeBindings share a dirty
 * word, and executeBindings simply clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.voting.VotedListingViewModel;

public class FragmentVotedListingBindingImpl
        extends FragmentVotedListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root RelativeLayout; these two ids fill slots 1 and 2.
        sViewsWithIds.put(com.norvitix.android.R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 2);
    }

    public FragmentVotedListingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentVotedListingBindingImpl(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 359 is accepted, and any other id returns false. A non-null value of the wrong
        // type throws ClassCastException from the cast, while null is stored as is.
        if (359 == variableId) {
            setViewModel((VotedListingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setViewModel(@Nullable VotedListingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the word makes hasPendingBindings return false; there are no views to
            // update.
            this.dirtyFlags = 0;
        }
    }
}
