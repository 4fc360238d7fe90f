/*
 * Binds a layout whose only extra view is a ViewPager, with no variables and no observed values,
 * so binding work reduces to clearing a pending flag. The constructor resolves the root and the
 * pager, then calls invalidateAll, which raises the flag and asks for a rebind; executeBindings
 * later just resets it to zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public class FragmentHomeQuickActionPagerBindingImpl extends FragmentHomeQuickActionPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 1; any nonzero value
     * keeps hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id fills slot 1 of the bindings array; slot 0 holds the root.
        sViewsWithIds.put(com.norvitix.android.R.id.qaPager, 1);
    }

    public FragmentHomeQuickActionPagerBindingImpl(DataBindingComponent component, View view) {
        // Two slots: the root layout and the pager.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private FragmentHomeQuickActionPagerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ViewPager) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted even though none is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        return changed;
    }
}
