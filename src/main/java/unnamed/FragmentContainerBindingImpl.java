/*
 * Binds a view model's observable Fragment and FragmentManager to a FragmentContainerView through
 * FragmentBindingAdapters.setFragment. Setters and field-change callbacks set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings then takes and clears those flags and moves
 * observation to the current view model's two fields. It reads both values and calls the adapter
 * whenever any bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerBindingImpl extends DialogEmbeddedBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills 3 slots, and the constructor reads slot 0 as the root layout, slot 1
        // as the container and slot 2 as this indicator image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.img_indicator, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): viewModel.fragment
        flag 1 (0x2L): viewModel.manager
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching slots 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (FragmentContainerView) bindings[1]
            );
        // mapBindings needed these tags to find the views, so they are cleared once the views are
        // held.
        this.fragmentContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings push the view model's values even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value instead of adding to it; the single bit
                // 0x8 is enough because executeBindings acts on any bit in 0xf.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // generated binding id of the view model variable
        if (359 == variableId) {
            setViewModel((FragmentHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FragmentHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0x4 makes the next pass read both fields again from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    /**
     * Called when a registered ObservableField reports a change; localFieldId is the slot that was
     * given to updateRegistration.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragment((androidx.databinding.ObservableField<androidx.fragment.app.Fragment>) object, fieldId);
            case 1 :
                return onChangeManager((androidx.databinding.ObservableField<androidx.fragment.app.FragmentManager>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragment(androidx.databinding.ObservableField<androidx.fragment.app.Fragment> Fragment, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id leaves the flags as they are and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManager(androidx.databinding.ObservableField<androidx.fragment.app.FragmentManager> Manager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets new flags for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.fragment.app.Fragment fragmentViewModelFragment = null;
            androidx.fragment.app.FragmentManager fragmentViewModelManager = null;
            androidx.databinding.ObservableField<androidx.fragment.app.Fragment> fragmentViewModelFragmentGet = null;
            androidx.databinding.ObservableField<androidx.fragment.app.FragmentManager> fragmentViewModelManagerGet = null;
            FragmentHolder viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read fragmentViewModel.fragment
                        fragmentViewModelFragmentGet = viewModel.fragment;
                        // read fragmentViewModel.manager
                        fragmentViewModelManagerGet = viewModel.fragmentManager;
                    }
                    // Registering slots 0 and 1 with the current fields moves observation to the
                    // new view model's fields; with a null view model both are null and
                    // observation stops.
                    updateRegistration(0, fragmentViewModelFragmentGet);
                    updateRegistration(1, fragmentViewModelManagerGet);


                    if((dirtyFlags & 0xfL) != 0) {
                        if(fragmentViewModelFragmentGet != null) {
                            // read fragmentViewModel.fragment.get()
                            fragmentViewModelFragment = fragmentViewModelFragmentGet.get();
                        }
                        if(fragmentViewModelManagerGet != null) {
                            // read fragmentViewModel.manager.get()
                            fragmentViewModelManager = fragmentViewModelManagerGet.get();
                        }
                    }
        }
        // Any bit in 0xf reaches this call, so each change passes both current values, possibly
        // null, to the adapter together.
        if ((dirtyFlags & 0xfL) != 0) {
            FragmentBindingAdapters.setFragment(this.fragmentContainer, fragmentViewModelManager, fragmentViewModelFragment);
        }
    }
}
