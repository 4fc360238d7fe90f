/*
 * Binds the delivery-address map layout, whose job at bind time is to place a Fragment into a
 * FragmentContainerView. The Fragment and its FragmentManager arrive as binding variables through
 * setVariable or the two setters. Each setter stores the value, sets its dirty bit, announces the
 * property and requests a rebind. executeBindings snapshots the flags and, if any bit is set,
 * hands the container, manager and Fragment to FragmentBindingAdapters.setFragment. Because the
 * constructor calls invalidateAll, that call happens once even before either variable is set, and
 * the first call may pass null for both.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the main layout. Dirty bits: 1 = mFragment, 2 = mFragment manager, 4 = full
 * invalidate; mask 7 covers all three.
 */
public class ActivityDeliveryAddressMapBindingImpl extends ActivityDeliveryAddressMapBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Begins with every bit set; the constructor's invalidateAll narrows it to bit 4.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mRoot;

    static {
        // Slots 0 and 1 are absent here; they hold the root and the tagged mFragment container, so
        // the bindings array needs size 4.
        sViewsWithIds.put(com.norvitix.android.R.id.appbar, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.toolbar, 3);
    }

    public ActivityDeliveryAddressMapBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityDeliveryAddressMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, so onFieldChange never
        // marks anything dirty.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (FragmentContainerView) bindings[1],
                (androidx.appcompat.widget.Toolbar) bindings[3]);
        // The container and root tags are cleared once mapping is done; setRootTag then marks the
        // root as belonging to this binding.
        this.fragmentContainer.setTag((Object) null);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag((Object) null);

        setRootTag(root);
        // Forces the first executeBindings to bind the mFragment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 96 goes to setFragment and 97 to setFragmentManager; any other id returns false so
        // the caller can tell the variable was not handled.
        if (96 == variableId) {
            setFragment((Fragment) variable);
        } else if (97 != variableId) {
            return false;
        } else {
            setFragmentManager((FragmentManager) variable);
        }
        return true;
    }


    @Override
    public void setFragment(Fragment Fragment) {
        // Setting both variables marks bits 1 and 2. executeBindings tests them together, so the
        // adapter runs with whichever values are stored when the pass executes.
        this.mFragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Fragment mFragment;
        FragmentManager mFragmentManager;
        // Flags are read and cleared under the lock; a setter that runs during this pass sets its
        // bit again and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The fields are read after the snapshot, so the adapter gets the latest stored values
        // even if only one bit was set.
        mFragment = this.mFragment;
        mFragmentManager = this.mFragmentManager;
        // Any dirty bit, including a full invalidate, rebinds the container with the current
        // mFragment and manager.
        if ((dirtyFlags & 7) != 0) {
            FragmentBindingAdapters.setFragment(this.fragmentContainer, mFragmentManager, mFragment);
        }
    }
}
