package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class LayoutRewardListWithViewPagerFragmentBindingImpl extends LayoutRewardListWithViewPagerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers index the array built by mapBindings. Slot 0 is the root layout, so the
        // size 3 passed below must exceed the highest slot used.
        sViewsWithIds.put(com.norvitix.android.R.id.tab_layout, 1);
        sViewsWithIds.put(com.norvitix.android.R.id.view_pager, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.bottom_bar, 3);
    }

    // Invalidate flag
    private long mDirtyFlags = -1;

    public LayoutRewardListWithViewPagerFragmentBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private LayoutRewardListWithViewPagerFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The casts follow the slot map: slot 0 the root layout, slot 1 the tabs, slot 2 the pager
        // and slot 3 the bottom bar.
        super(bindingComponent, root, 0, ((ConstraintLayout) bindings[0]), ((TabLayout) bindings[1]),
                ((ViewPager2) bindings[2]), (View) bindings[3]);
        this.constraintLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all the values in the layout as being dirty. This will trigger a rebind
     * of values if it is appropriate for the lifecycle state.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout binds no variables, so a single bit marks everything dirty until
            // executeBindings resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables are bound here; this only clears the dirty flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts any variable id and ignores the value, since nothing here can be bound.
     */
    @Override
    public boolean setVariable(final int arg0, @Nullable final Object o) {
        // do nothing
        return true;
    }

    @Override
    public boolean onFieldChange(final int localTraitIndex, final Object o, final int fieldId) {
        return false;
    }
}
