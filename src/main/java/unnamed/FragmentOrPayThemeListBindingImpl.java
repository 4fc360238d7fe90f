/*
 * Concrete binding for the pay theme list layout. It maps the root, a swipe refresh layout and a
 * recycler view into a three-slot array and passes them to the parent in its constructor order. No
 * variables or observed fields exist, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one dirty bit under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;

public class FragmentOrPayThemeListBindingImpl extends FragmentOrPayThemeListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        FragmentOrPayThemeListBindingImpl.VIEWS_WITH_IDS.put(R.id.swipe_refresh_layout, 1);
        FragmentOrPayThemeListBindingImpl.VIEWS_WITH_IDS.put(R.id.recycler_view_or_pay_theme_list, 2);
    }

    private long mDirtyFlags;

    public FragmentOrPayThemeListBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentOrPayThemeListBindingImpl.INCLUDES, FragmentOrPayThemeListBindingImpl.VIEWS_WITH_IDS));
    }

    private FragmentOrPayThemeListBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // bindings[2] is the recycler view and bindings[1] the refresh layout. The order follows
        // the parent's parameter list, not the slot numbers.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        // Set to all bits first, then invalidateAll narrows it to 1L. Either way the binding
        // reports pending work from construction until its first executeBindings.
        this.mDirtyFlags = -1L;
        // Clearing the root's lookup tag and then calling setRootTag lets a later bind on the same
        // root view return this binding.
        this.constraintLayout.setTag((Object) null);
        this.setRootTag(root);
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id even though no variable is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
