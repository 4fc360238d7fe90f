/*
 * Binds a layout whose root ConstraintLayout holds a RecyclerView and a hint TextView to an
 * Sr2PhoneOptionsLayerViewModel, by giving the RecyclerView the adapter held in the view model's
 * getPhoneItems LiveData. setViewModel and LiveData changes only set dirty bits and request a
 * rebind. executeBindings later reads and clears the bits under the lock and applies the adapter.
 * The LiveData is observed as local field 0, so when the view model is swapped, the observation
 * moves to the new view model's LiveData.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.sr2.overview.Sr2PhoneOptionsLayerViewModel;

public class MyBookingItemTitleViewBindingImpl extends MyBookingItemTitleViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: adapter LiveData, bit 1: view model, bit 2: full invalidation
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;
    private final RecyclerView mboundView1;

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.hint, 2);
    }

    public MyBookingItemTitleViewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // There are three slots: the root at 0, the RecyclerView at 1 and the hint at 2, which
        // sViewsWithIds maps by id.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MyBookingItemTitleViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the count of observed local fields, which is the LiveData at id 0.
        super(dataBindingComponent, view, 1, (TextView) objArr[2]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) objArr[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        // Sets the full-rebind bit so the first executeBindings runs its adapter step even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 359, the view model, is handled; any other id returns false.
        if (359 != i) {
            return false;
        }
        setViewModel((Sr2PhoneOptionsLayerViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(Sr2PhoneOptionsLayerViewModel sr2PhoneOptionsLayerViewModel) {
        this.mViewModel = sr2PhoneOptionsLayerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelLiveData((LiveData) obj, i2);
    }

    private boolean onChangeViewModelLiveData(LiveData<com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter> liveData, int i) {
        // Only field id 0, a change of the LiveData's value, marks the adapter dirty; other ids
        // return false and set nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Sr2PhoneOptionsLayerViewModel sr2PhoneOptionsLayerViewModel = this.mViewModel;
        // Any of the three bits rebinds. With a null view model, the registration is dropped and
        // the RecyclerView gets a null adapter.
        if ((7 & j) != 0) {
            LiveData<com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter> relevantShopBeanListLiveData = sr2PhoneOptionsLayerViewModel != null ? sr2PhoneOptionsLayerViewModel.getPhoneItems() : null;
            // Moves the observer to the current LiveData, or clears it when that is null, so later
            // value changes come back through onFieldChange.
            updateLiveDataRegistration(0, relevantShopBeanListLiveData);
            com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter adapter = (relevantShopBeanListLiveData != null ? relevantShopBeanListLiveData.getValue() : null);
            if ((j & 7) != 0) {
                this.mboundView1.setAdapter(adapter);
            }
        }
    }
}
