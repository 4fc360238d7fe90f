/*
 * Binds a CommonRecyclerViewModel to the recycler layout: the adapter held in the model's live
 * data becomes the RecyclerView's adapter. Three dirty bits drive rebinding: 0x1 when the live
 * data's value changes, 0x2 when a view model is set, 0x4 after invalidateAll. executeBindings
 * takes and clears the bits under the object's lock, registers the model's live data as watched
 * field 0 and sets the adapter whenever any bit was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.base.CommonRecyclerViewModel;

public class DatabindingRecyclerLayoutBindingImpl extends DatabindingRecyclerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray SPARSE_INT_ARRAY = null;

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x4; zero means nothing is
     * waiting to bind.
     */
    private long dirtyFlags = -1L;

    public DatabindingRecyclerLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, INCLUDES, SPARSE_INT_ARRAY));
    }

    /**
     * mapBindings found two views: index 0 is passed on as the SwipeRefreshLayout and index 1 as
     * the RecyclerView; one local field is watched.
     */
    private DatabindingRecyclerLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object o[]) {
        super(dataBindingComponent, view, 1
                , (RecyclerView) o[1]
                , (SwipeRefreshLayout) o[0]
        );
        // Clears the tags mapBindings used to find these views.
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the only variable id this binding accepts, the same id setViewModel reports
        // through notifyPropertyChanged; any other id returns false.
        if (359 == variableId) {
            setViewModel((CommonRecyclerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CommonRecyclerViewModel Variable) {
        this.mViewModel = Variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the live data registered in executeBindings; other ids are
                // ignored.
                return onLiveDataChanged((MutableLiveData<MultiTypeAdapter>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(MutableLiveData<MultiTypeAdapter> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Marks the adapter as changed; returning true lets the framework schedule a
                    // rebind.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change arriving during binding
        // sets a fresh bit and is bound on the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommonRecyclerViewModel CommonRecyclerViewModel = this.mViewModel;
        MutableLiveData<MultiTypeAdapter> adapterLiveData = null;
        MultiTypeAdapter adapter = null;


        if ((dirtyFlags & 0x7L) != 0) {

            if (CommonRecyclerViewModel != null) {
                adapterLiveData = CommonRecyclerViewModel.getLiveData();
            }
            // Passing null when there is no model drops the earlier observation, so an old model's
            // adapter no longer triggers rebinds.
            updateLiveDataRegistration(0, adapterLiveData);


            if (adapterLiveData != null) {
                adapter = adapterLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setViewModel(null) sets bit 0x2, 0x2 & 0x7 is non-zero, the live data and
            // adapter stay null, and the RecyclerView's adapter is cleared.
            this.recyclerView.setAdapter(adapter);
        }
    }
}
