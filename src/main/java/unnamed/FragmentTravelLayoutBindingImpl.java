/*
 * Installs on a single RecyclerView the adapter held by the LiveData that a TravelViewModel's
 * getResult() returns. A new view model or a new LiveData value only sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the same lock and
 * applies the adapter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.home.viewmodel.TravelViewModel;

public class FragmentTravelLayoutBindingImpl extends FragmentTravelLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0 marks a LiveData emission, bit 1 a new view model and bit 2 a full rebind. The initial
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows it to bit 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentTravelLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentTravelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Only id 359 is accepted, the same id setViewModel notifies. Any other id returns false.
        if (359 == variableId) {
            setViewModel((TravelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TravelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateFromLiveData((LiveData<NorviTixRecyclerViewAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean updateFromLiveData(LiveData<NorviTixRecyclerViewAdapter> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set while the views are
            // being updated stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NorviTixRecyclerViewAdapter viewModelAdapterValue = null;
        TravelViewModel viewModel = mViewModel;
        LiveData<NorviTixRecyclerViewAdapter> viewModelAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read ViewModel.getAdapter()
                viewModelAdapter = viewModel.getResult();
            }
            // This re-registers local field 0 on the current LiveData, so values emitted by a new
            // view model's LiveData reach onFieldChange. A null argument drops the old observer.
            updateLiveDataRegistration(0, viewModelAdapter);


            if (viewModelAdapter != null) {
                // read ViewModel.getAdapter().getValue()
                viewModelAdapterValue = viewModelAdapter.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or an empty LiveData both give a null adapter, which detaches the
            // current one.
            this.recyclerView.setAdapter(viewModelAdapterValue);
        }
    }
}
