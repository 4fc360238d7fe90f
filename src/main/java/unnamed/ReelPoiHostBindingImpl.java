/*
 * Keeps the tab strip's visibility in step with the view model: the strip is shown only while both
 * getUiUpdatedLive and getUiEnabledLive hold true, and is gone otherwise. Setting the view model,
 * a change in either LiveData, or invalidateAll marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, reads the values, registers the LiveData for
 * observation and sets the visibility.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr2.enlarge.ReelViewModel;

public class ReelPoiHostBindingImpl extends ReelPoiHostBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the pager is found by its id; the root and the tab strip are found through their
        // binding tags. Index 2 puts the pager at bindings[2].
        sViewsWithIds.put(R.id.vpReelPoiHost, 2);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a tabEnabled change, 0x2 a tabVisible change, 0x4 a new view model and 0x8 a
     * full invalidate; the constructor's invalidateAll replaces this initial all-ones value with
     * 0x8.
     */
    private long mDirtyFlags = -1;

    public ReelPoiHostBindingImpl(DataBindingComponent bindingComponent,
                          View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ReelPoiHostBindingImpl(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Two local fields: slot 0 observes the enabled LiveData and slot 1 the visible one,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (TabLayout) bindings[1]
                , (ViewPager2) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers once the views have been mapped.
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending bits are replaced, because a full rebind covers
            // them.
            mDirtyFlags = 0x8L;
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
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((ReelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ReelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTabEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onTabVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onTabEnabledChanged(MutableLiveData<Boolean> ViewModelTabEnabled
            , int fieldId) {
        // fieldId 0 means the LiveData's whole value changed, and only that case dirties the
        // binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTabVisibleChanged(MutableLiveData<Boolean> ViewModelTabVisible
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change that arrives during this
            // bind is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> ViewModelTabEnabled = null;
        int tabLayoutVisibility = 0;
        MutableLiveData<Boolean> ViewModelTabVisible = null;
        boolean viewModelTabVisible = false;
        com.norvitix.android.ui.activity.sr2.enlarge.ReelViewModel viewModel = mViewModel;
        boolean viewModelTabEnabled = false;

        // Any of the four bits causes both values to be read again; a null view model or a null
        // LiveData value unboxes to false.
        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.tabVisible
                ViewModelTabVisible = viewModel.getUiUpdatedLive();
            }
            updateLiveDataRegistration(1, ViewModelTabVisible);

            // read safeUnbox(viewModel.tabVisible.getValue())
            viewModelTabVisible = ViewDataBinding.safeUnbox(ViewModelTabVisible != null
                    ? ViewModelTabVisible.getValue() : null);
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelTabVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // The enabled LiveData is read and registered only when the visible value is true;
        // otherwise its value cannot change the result.
        if (((dirtyFlags & 0x80L) != 0)) {

            if (viewModel != null) {
                // read viewModel.tabEnabled
                ViewModelTabEnabled = viewModel.getUiEnabledLive();
            }
            updateLiveDataRegistration(0, ViewModelTabEnabled);

            // read safeUnbox(viewModel.tabEnabled.getValue())
            viewModelTabEnabled = ViewDataBinding.safeUnbox(ViewModelTabEnabled != null
                    ? ViewModelTabEnabled.getValue() : null);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // the tabs are shown only when both flags are set
            if (!viewModelTabVisible) {
                viewModelTabEnabled = false;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelTabEnabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: visible true and enabled true leave visibility at 0 (VISIBLE); visible true
            // with enabled null unboxes to false and gives GONE.
            if (!viewModelTabEnabled) {
                tabLayoutVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
    }

}
