/*
 * Binds a basket-order item layout to a BasketOrderViewModel. A header text and an arrow image
 * both toggle the view model's checked state, and that state picks the arrow drawable and decides
 * whether the order list is shown. Setters and LiveData callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits, clears them and
 * updates just the views whose inputs changed. LiveData local field 0 is the view model's adapter
 * (bit 1) and field 1 its checked state (bit 2); bit 4 marks a new view model and bit 8 a full
 * refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.takeaway.basket.order.viewmodel.BasketOrderViewModel;

public class ItemBasketOrderBindingImpl extends ItemBasketOrderBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Puts the separator's view id in slot 4 of the array that mapBindings fills, so the
     * constructor can read that view as objArr[4].
     */
    private static final SparseIntArray VIEW_IDS;
    private final View.OnClickListener mOnClickListener1;
    private final View.OnClickListener mOnClickListener2;
    /**
     * Pending-change bits: 1 adapter LiveData, 2 checked-state LiveData, 4 view model, 8 full
     * refresh. They are changed under the lock on this, except in the constructor.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(com.norvitix.android.R.id.separateBasketOrder, 4);
    }

    public ItemBasketOrderBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Resolves 5 views from the inflated hierarchy into an array whose slots the private
        // constructor casts to their view types.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    /**
     * Handles local field 1, the checked state. Only fieldId 0 sets bit 2 and reports the change
     * as handled; any other id returns false and leaves the flags alone.
     */
    private boolean onBooleanChanged(MutableLiveData<java.lang.Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles local field 0, the adapter. Only fieldId 0 sets bit 1; other ids return false.
     */
    private boolean onLiveDataChanged(LiveData<ConcatAdapter> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int visibility;
        ConcatAdapter adapter = null;
        // Takes the snapshot and clears it under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BasketOrderViewModel basketOrderViewModel = this.viewModel;
        int arrowResource = 0;
        // Each mask joins a source bit with bits 4 and 8: 13 = adapter|view model|all, 14 =
        // checked|view model|all. Example: after setViewModel only bit 4 is set, so both LiveData
        // values are read and registered again, but the click listeners (bit 8) are not set again.
        long changedFlags = 15 & dirtyFlags;
        if (changedFlags != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<ConcatAdapter> adapterData = basketOrderViewModel != null ? basketOrderViewModel.getAdapter() : null;
                // Registering under local id 0 sends later adapter changes to onFieldChange case 0
                // and so to bit 1. A null view model yields a null adapter for the list.
                updateLiveDataRegistration(0, adapterData);
                adapter = adapterData != null ? adapterData.getValue() : null;
            }
            if ((dirtyFlags & 14) != 0) {
                MutableLiveData<java.lang.Boolean> expandedData = basketOrderViewModel != null ? basketOrderViewModel.getCheckedState() : null;
                updateLiveDataRegistration(1, expandedData);
                java.lang.Boolean expandedValue = null;
                if (expandedData != null) {
                    expandedValue = expandedData.getValue();
                }
                // safeUnbox turns a missing value into false, so with no view model or no state
                // the list is GONE and the arrow drawable is arrow_down.
                boolean expanded = ViewDataBinding.safeUnbox(expandedValue);
                if (changedFlags != 0) {
                    dirtyFlags = expanded ? dirtyFlags | 32 | 128 : dirtyFlags | 16 | 64;
                }
                if (expanded) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                if (expanded) {
                    arrowResource = com.norvitix.android.R.drawable.arrow_up;
                } else {
                    arrowResource = com.norvitix.android.R.drawable.arrow_down;
                }
            } else {
                visibility = View.VISIBLE;
            }
        } else {
            visibility = View.VISIBLE;
        }
        // The click listeners depend on no data, so they are attached only on a full refresh (bit
        // 8), which the constructor sets through invalidateAll.
        if ((8 & dirtyFlags) != 0) {
            this.arrowImage.setOnClickListener(this.mOnClickListener2);
            this.headerText.setOnClickListener(this.mOnClickListener1);
        }
        if ((dirtyFlags & 14) != 0) {
            ImageBindingAdapter.setSrcResource(this.arrowImage, arrowResource);
            this.orderList.setVisibility(visibility);
        }
        if ((dirtyFlags & 13) != 0) {
            this.orderList.setAdapter((RecyclerView.Adapter) adapter);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // ClickCallback.Listener
    public final void onItemClick(int sourceId, View view) {
        BasketOrderViewModel arrowViewModel;
        // Source ids match those given to the two ClickCallbacks: 2 is the arrow and 1 the header.
        // Both call toggleChecked, and with no view model a click does nothing.
        if (sourceId != 1) {
            if (sourceId == 2 && (arrowViewModel = this.viewModel) != null) {
                arrowViewModel.toggleChecked();
                return;
            }
            return;
        }
        BasketOrderViewModel textViewModel = this.viewModel;
        if (textViewModel != null) {
            textViewModel.toggleChecked();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls: 0 is the adapter and 1 the
        // checked state. Any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onBooleanChanged((MutableLiveData) obj, fieldId);
        }
        return onLiveDataChanged((LiveData) obj, fieldId);
    }

    @Override // unnamed.ItemBasketOrderBinding
    public void setViewModel(BasketOrderViewModel basketOrderViewModel) {
        this.viewModel = basketOrderViewModel;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so a new view model refreshes both the list
            // adapter and the expanded state on the next pass.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Only id 359 is accepted, the same id setViewModel passes to notifyPropertyChanged. Other
        // ids return false so the caller knows nothing was set.
        if (359 != variableId) {
            return false;
        }
        setViewModel((BasketOrderViewModel) obj);
        return true;
    }

    private ItemBasketOrderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Local field count 2 matches the two LiveData slots. Slot 1 is the header text, 2 the
        // arrow, 3 the list and 4 the separator; slot 0 is the root ConstraintLayout kept below.
        super(dataBindingComponent, view, 2, (ImageView) objArr[2], (RecyclerView) objArr[3], (View) objArr[4], (TextView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.arrowImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.orderList.setTag(null);
        this.headerText.setTag(null);
        setRootTag(view);
        this.mOnClickListener1 = new ClickCallback(this, 1);
        this.mOnClickListener2 = new ClickCallback(this, 2);
        // Overwrites the all-ones start value with bit 8. That bit is in every mask in
        // executeBindings, so the first pass binds everything.
        invalidateAll();
    }
}
