/*
 * Connects a voucher list screen to its view model, driving a swipe-refresh spinner, the recycler
 * view's adapter, an empty-state container with its message and action button, a count text and a
 * partner button. Five LiveData values from the model sit in observer slots 0 to 4, each with its
 * own dirty bit, while a new model sets 0x20 and a full invalidate sets 0x40. executeBindings
 * snapshots and clears the bits, reads only the groups whose mask meets them and re-registers
 * those observers. It then pushes the results to the views, so a view is written only when one of
 * its inputs changed.
 */
package unnamed;

import android.view.View;

import com.norvitix.android.ui.activity.offers.voucher.VoucherListViewModel;
import com.norvitix.android.ui.activity.widget.PartnerButton;
public class FragmentVoucherListBindingImpl extends FragmentVoucherListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so all eight slots of the bindings array come from tagged
     * views in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private final android.widget.LinearLayout emptyContainer;
    private final android.widget.TextView messageText;
    private final android.widget.TextView countText;
    private final android.widget.Button actionButton;
    // dirty flags
    private long dirtyFlags = 0xffffffffffffffffL;

    public FragmentVoucherListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 covers slots 0 to 7: the five views held here, plus the swipe-refresh layout,
        // recycler view and partner button passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVoucherListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observed-field slot per LiveData: loading 0, adapter 1, empty flag 2,
        // count 3 and action 4.
        super(bindingComponent, root, 5
            , (com.norvitix.android.ui.activity.widget.PartnerButton) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.emptyContainer = (android.widget.LinearLayout) bindings[3];
        this.emptyContainer.setTag(null);
        this.messageText = (android.widget.TextView) bindings[4];
        this.messageText.setTag(null);
        this.countText = (android.widget.TextView) bindings[5];
        this.countText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[6];
        this.actionButton.setTag(null);
        this.partnerButton.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; every group mask in executeBindings (0x61, 0x60,
                // 0x62, 0x64, 0x68, 0x70) includes it, so each view gets rewritten on the next
                // pass.
                dirtyFlags = 0x40l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 359 maps to the view model; any other id returns false and leaves the state
        // untouched.
        if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.offers.voucher.VoucherListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.norvitix.android.ui.activity.offers.voucher.VoucherListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every group mask, so a new model reloads all five LiveData values, the
            // click listener and the boolean flag.
            dirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, which routes each
        // change to its matching dirty bit; an unknown slot returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVouchers((androidx.lifecycle.MutableLiveData<com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter>) object, fieldId);
            case 2 :
                return onChangeIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeAction((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Field id 0 is the LiveData's own value; any other id returns false. Bit 0x1 feeds mask
        // 0x61, which drives only the refreshing state.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVouchers(androidx.lifecycle.MutableLiveData<com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter> ViewModelVouchers, int fieldId) {
        // Bit 0x2 feeds mask 0x62, so only the recycler view's adapter is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // Bit 0x4 feeds mask 0x64, which drives only the empty container's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        // Bit 0x8 feeds mask 0x68, which drives only the count text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAction(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAction, int fieldId) {
        // Bit 0x10 feeds mask 0x70, which drives only the partner button.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets a change that lands mid-pass set
            // fresh bits and schedule another pass rather than being cleared unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When the model is null, every read below falls back: booleans become false, integers 0,
        // and the adapter and click listener null.
        java.lang.Boolean viewModelIsLoadingGetValue = false;
        boolean viewModelIsLoading1Boolean = false;
        java.lang.String messageTextAndroidStringEmptyBookmarkedVoucherMessageMessageTextAndroidStringVoucherNoAvailableVoucher = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCount = null;
        com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter viewModelVouchersGetValue = null;
        boolean viewModelIsManager = false;
        boolean viewModelIsManager1Boolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        int viewModelIsManagerViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelActionGetValue = null;
        android.view.View.OnClickListener viewModelBannerClickListener = null;
        com.norvitix.android.ui.activity.offers.voucher.VoucherListViewModel viewModel = this.viewModel;
        int viewModelAction1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmpty = null;
        java.lang.Boolean viewModelIsEmptyGetValue = null;
        boolean viewModelIsEmpty1Boolean = false;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter> viewModelVouchers = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAction = null;
        java.lang.Integer viewModelCountGetValue = null;
        int viewModelCount1 = 0;

        // 0x7f is the union of all seven input bits; with none of them set, no value is read here.
        if ((dirtyFlags & 0x7fl) != 0) {


            // For example, when only the loading LiveData changed, dirtyFlags is 0x1. Then 0x1 &
            // 0x61 is nonzero while 0x60, 0x62, 0x64, 0x68 and 0x70 all give zero, so only this
            // block and the setRefreshing call run.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.isLoading
                    if (viewModel != null) {
                        // read viewModel.getIsLoading()
                    viewModelIsLoading = viewModel.getLoading();
                    }
                    // Re-registering moves slot 0's observer to the LiveData the current model
                    // returns, or removes it when that is null.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoading1Boolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
            // The click listener and the bookmarked-only flag are plain reads, not LiveData, so
            // only a new model or a full invalidate (0x60) refreshes them, and nothing is
            // registered for them.
            if ((dirtyFlags & 0x60L) != 0) {

                    // read viewModel.isManager
                    if (viewModel != null) {
                        // read viewModel.getBannerClickListener()
                    viewModelBannerClickListener = viewModel.getBannerClickListener();
                        // read viewModel.isManager()
                    viewModelIsManager = viewModel.getBookmarkedOnlyValue();
                    }


                    // read safeUnbox(viewModel.isManager())
                    viewModelIsManager1Boolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsManager);
                // The flag picks both the action button's visibility (VISIBLE for true, GONE for
                // false) and the empty-state message. True gives the empty-bookmarked string and
                // false the no-available-voucher string, both read from messageText's resources.
                if((dirtyFlags & 0x60L) != 0) {
                    if(viewModelIsManager1Boolean) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read safeUnbox(viewModel.isManager()) ? View.VISIBLE : View.GONE
                    viewModelIsManagerViewVISIBLEViewGONE = viewModelIsManager1Boolean ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read safeUnbox(viewModel.isManager()) ? R.string.empty_bookmarked_voucher_message : R.string.voucher_no_available_voucher
                    messageTextAndroidStringEmptyBookmarkedVoucherMessageMessageTextAndroidStringVoucherNoAvailableVoucher = viewModelIsManager1Boolean ? messageText.getResources().getString(com.daltelor.R.string.empty_bookmarked_voucher_message) : messageText.getResources().getString(com.daltelor.R.string.voucher_no_available_voucher);
            }
            // Slot 1 observes this adapter LiveData; its current value, possibly null, becomes the
            // recycler view's adapter at the end of the pass.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.vouchers
                    if (viewModel != null) {
                    // The vouchers LiveData is fetched through dispatch, not a getter. It is cast
                    // to MutableLiveData<com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter> before registration in slot 1.
                    viewModelVouchers = (androidx.lifecycle.MutableLiveData<com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter>) viewModel.getItemAdapter();
                    }
                    updateLiveDataRegistration(1, viewModelVouchers);


                    if (viewModelVouchers != null) {
                        // read viewModel.vouchers.getValue()
                        viewModelVouchersGetValue = viewModelVouchers.getValue();
                    }


            }
            // The empty flag is read from getRefreshed and unboxed: null or false hides the empty
            // container, and true shows it.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.isEmpty
                    if (viewModel != null) {
                        // read viewModel.getIsEmpty()
                    viewModelIsEmpty = viewModel.getRefreshed();
                    }
                    updateLiveDataRegistration(2, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.getValue()
                        viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                    }


                    // read safeUnbox(viewModel.isEmpty.getValue())
                    viewModelIsEmpty1Boolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsEmpty1Boolean) {
                            dirtyFlags |= 0x400l;
                    }
                    else {
                            dirtyFlags |= 0x200l;
                    }
                }
                    // read safeUnbox(viewModel.isEmpty.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsEmptyViewVISIBLEViewGONE = viewModelIsEmpty1Boolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The count is read from getPageCount and unboxed, with null giving 0, and that
            // integer is later passed straight to the count text's setVisibility.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.count
                    if (viewModel != null) {
                        // read viewModel.getCount()
                    viewModelCount = viewModel.getPageCount();
                    }
                    updateLiveDataRegistration(3, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.getValue()
                        viewModelCountGetValue = viewModelCount.getValue();
                    }


                    // read safeUnbox(viewModel.count.getValue())
                    viewModelCount1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountGetValue);
            }
            // Likewise, the value from getPageLimit, unboxed with null giving 0, is handed to the
            // partner button's setVisibility.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.action
                    if (viewModel != null) {
                        // read viewModel.getAction()
                    viewModelAction = viewModel.getPageLimit();
                    }
                    updateLiveDataRegistration(4, viewModelAction);


                    if (viewModelAction != null) {
                        // read viewModel.action.getValue()
                        viewModelActionGetValue = viewModelAction.getValue();
                    }


                    // read safeUnbox(viewModel.action.getValue())
                    viewModelAction1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionGetValue);
            }
        }
        // Writes use the same masks as the reads, so a view is updated only when its value was
        // recomputed in this pass; otherwise the local defaults would overwrite it.
        if ((dirtyFlags & 0x64L) != 0) {

            this.emptyContainer.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageTextAndroidStringEmptyBookmarkedVoucherMessageMessageTextAndroidStringVoucherNoAvailableVoucher);
            this.actionButton.setOnClickListener(viewModelBannerClickListener);
            this.actionButton.setVisibility(viewModelIsManagerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.countText.setVisibility(viewModelCount1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.partnerButton.setVisibility(viewModelAction1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.swipeRefreshLayout.setRefreshing(viewModelIsLoading1Boolean);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Setting the adapter on each vouchers change swaps in whatever adapter instance the
            // LiveData now holds; a null value detaches it.
            this.recyclerView.setAdapter(viewModelVouchersGetValue);
        }
    }


}
