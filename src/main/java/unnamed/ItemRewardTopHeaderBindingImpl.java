/*
 * Binds a RewardTopHeaderViewModel to a header row: it watches the model's edit-mode LiveData,
 * shows or hides a LinearLayout, and switches the header text between two string resources. Dirty
 * bit 1 means the LiveData value changed, 2 means the view model was replaced, and 4 means full
 * invalidation. Setters and the LiveData callback only set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock, moves the observer to the current
 * LiveData, and updates the views only when one of those three bits is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.emenu.adapter.RewardTopHeaderViewModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;

public class ItemRewardTopHeaderBindingImpl extends ItemRewardTopHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView2;
    private long mDirtyFlags;

    public ItemRewardTopHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped; sViewsWithIds gives the number picker index 3, and the remaining
        // views take indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRewardTopHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which executeBindings fills with the
        // edit-mode LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[1], (NumberPicker) bindings[3]);
        // Every bit is set briefly; invalidateAll below replaces this with the full-invalidation
        // bit 4.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.textView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because bit 4 already falls inside the
            // mask 7 that executeBindings tests for every view update.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending while any bit is set, for example 2 after a new view model is
            // assigned and before the next rebind.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the same id that setViewModel reports through notifyPropertyChanged; any other id
        // is rejected with false.
        if (359 == variableId) {
            this.setViewModel((RewardTopHeaderViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(RewardTopHeaderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 falls inside mask 7, so the next pass re-reads edit mode from the new model.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot registered, holding the edit-mode LiveData from
                // executeBindings; other slots return false and cause no rebind.
                return this.onChangeViewModelEditMode((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEditMode(MutableLiveData<Boolean> ViewModelEditMode, int fieldId) {
        // Only field id 0, which the LiveData observer reports, marks the row dirty; returning
        // true asks the base class to schedule a rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the same lock the setters use, so a change that arrives
        // after the snapshot sets a fresh bit and is caught by the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean ViewModelEditMode = null;
        boolean viewModelEditMode = false;
        String textView198TakeawayPaymentMethodsSelect = null;
        int viewModelEditModeViewVISIBLEViewGONE = View.VISIBLE;
        RewardTopHeaderViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 7L) != 0L) {
            MutableLiveData<Boolean> ViewModelEditModeLiveData = null;
            if (viewModel != null) {
                ViewModelEditModeLiveData = viewModel.isInEdit();
            }

            // The observer moves to the current model's LiveData, or is removed when the model is
            // null, so a replaced model's LiveData no longer triggers this row.
            this.updateLiveDataRegistration(0, ViewModelEditModeLiveData);
            ViewModelEditMode = ViewModelEditModeLiveData != null ? ViewModelEditModeLiveData.getValue() : null;

            // safeUnbox turns null into false, so a null model or an unset LiveData shows the
            // non-edit state: layout GONE and the takeaway_payment_methods_select text.
            viewModelEditMode = ViewDataBinding.safeUnbox(ViewModelEditMode);
            if ((dirtyFlags & 7L) != 0L) {
                if (viewModelEditMode) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }

            // Example: when isInEdit() holds true, mboundView2 becomes VISIBLE and the text
            // becomes reward_offer_listing_edit_title; when it holds false, the layout is GONE.
            viewModelEditModeViewVISIBLEViewGONE = viewModelEditMode ? View.VISIBLE : View.GONE;
            if (viewModelEditMode) {
                textView198TakeawayPaymentMethodsSelect = this.textView.getResources().getString(com.daltelor.R.string.reward_offer_listing_edit_title);
            } else {
                textView198TakeawayPaymentMethodsSelect = this.textView.getResources().getString(com.daltelor.R.string.takeaway_payment_methods_select);
            }
        }

        // When none of bits 1, 2 or 4 is set, the views keep what the previous pass wrote.
        if ((dirtyFlags & 7L) != 0L) {
            this.mboundView2.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textView, textView198TakeawayPaymentMethodsSelect);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the number picker is found by id rather than by binding tag; it gets no data here.
        sViewsWithIds.put(com.norvitix.android.R.id.number_picker, 3);
    }
}
