/*
 * Binds an order-record screen to its view model through Android data binding. Four LiveData
 * values read from the view model (offers, order, loading flag, list adapter), the summary text,
 * the view model itself and a full-rebind marker each own one bit of mDirtyFlags. The setters and
 * the LiveData change callbacks set bits and request a rebind. executeBindings then takes and
 * clears the bits, re-reads and re-observes only the dirty sources, and writes only to views whose
 * mask overlaps that snapshot. The order status sets the title and checkout panel visibility, and
 * the action button sends its clicks to the view model through onItemClick.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.MenuOffersModel;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.takeaway.orderhistory.viewmodel.FullServiceOrderRecordViewModel;
import com.norvitix.android.ui.activity.widget.OfferReminder;
import com.norvitix.android.ui.activity.widget.OfferReminderBindingAdapter;

/**
 * Implementing ClickCallback.Listener lets the click listener built in the constructor (callback
 * id 1) route the action button's clicks back into onItemClick.
 */
public class FragmentFullServiceOrderRecordBindingImpl extends FragmentFullServiceOrderRecordBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three layout view ids that carry no binding expression to slots 10, 11 and 12 of
     * the bindings array, so mapBindings can find them and hand them to the base constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.bottomContainer, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.tvCheckout, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.record_button, 12);
    }
    /**
     * Bits: 0x1 offers, 0x2 order, 0x4 loading, 0x8 adapter, 0x10 summaryText, 0x20 viewModel,
     * 0x40 full rebind. Bits from 0x80 up are set only on the local copy in executeBindings, to
     * record which branch a condition took. Starts at -1 so a rebind is pending before the
     * constructor's invalidateAll narrows it to 0x40. Read and written only under the lock on
     * this.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout contentFrame;
    private final OfferReminder offerReminder;
    private final ConstraintLayout checkoutLayout;
    private final TextView summaryView;
    // listeners
    private final View.OnClickListener clickListener;

    public FragmentFullServiceOrderRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, one slot per view from index 0 (the root
        // ConstraintLayout) to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFullServiceOrderRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots, matching local field ids 0 to 3 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (View) bindings[12]);
        // Clearing the tags that mapBindings used to locate the bound views returns each view's
        // tag to null.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[5];
        this.contentFrame.setTag(null);
        this.offerReminder = (com.norvitix.android.ui.activity.widget.OfferReminder) bindings[6];
        this.offerReminder.setTag(null);
        this.checkoutLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.checkoutLayout.setTag(null);
        this.summaryView = (android.widget.TextView) bindings[9];
        this.summaryView.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.summaryTextView.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 overlaps every mask tested in executeBindings, so the next pass re-reads
                // every source and writes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means views still lag behind their
            // sources.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched by number. Any other id returns false so the caller can tell
        // this layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (337 == variableId) {
            setSummaryText((android.text.SpannableStringBuilder) variable);
        }
        else if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.takeaway.orderhistory.viewmodel.FullServiceOrderRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummaryText(android.text.SpannableStringBuilder SummaryText) {
        this.summaryText = SummaryText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(337);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.norvitix.android.ui.activity.takeaway.orderhistory.viewmodel.FullServiceOrderRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 offers, 1 order, 2
        // loading flag, 3 adapter. A true return asks the base class to schedule a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onMenuOffersChanged((androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.MenuOffersModel>) object, fieldId);
            case 1 :
                return onCheckOutChanged((androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.TakeAwayCheckOutModel>) object, fieldId);
            case 2 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTouchOutsideChanged((androidx.lifecycle.MutableLiveData<SubmittedOrderAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onMenuOffersChanged(androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.MenuOffersModel> MenuOffers, int fieldId) {
        // Only fieldId 0, meaning the LiveData value itself changed, marks the bit. Each handler
        // below does the same with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckOutChanged(androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.TakeAwayCheckOutModel> CheckOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTouchOutsideChanged(androidx.lifecycle.MutableLiveData<SubmittedOrderAdapter> TouchOutside, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        android.text.SpannableStringBuilder summaryText = this.summaryText;
        com.norvitix.android.ui.activity.takeaway.orderhistory.viewmodel.FullServiceOrderRecordViewModel viewModel = this.viewModel;
        // Stays 0.0 when there is no order or no billing, so updateDiscount then receives a zero
        // price.
        double checkOutBillingFinalPrice = 0.0;
        // 8 is View.GONE; it is the hidden state of the checkout layout.
        int gone = 8;
        int checkOutStatusValue0;
        int submittedVisibility;
        int contentVisibility;
        int progressVisibility;
        boolean isSubmitted;
        com.norvitix.android.network.models.MenuOffersModel menuOffersGetValue;
        int tableNoVisibility;
        SubmittedOrderAdapter adapterGetValue;
        java.lang.String tableNoText;
        // 0x6f covers every source except the summary text. When none of them is dirty, the else
        // branch fills defaults that no gated view write below uses.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null ? viewModel.getOffers() : null
                androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.MenuOffersModel> liveDataMenuOffers = ((viewModel) != null) ? viewModel.getOffers() : null;
                // Re-registering slot 0 with the current LiveData (or null) moves the observer
                // when the view model changes. Without it, offer updates from a new view model
                // would never set bit 0x1.
                updateLiveDataRegistration(0, liveDataMenuOffers);
                    // read viewModel.getOffers().getValue()
                menuOffersGetValue = (liveDataMenuOffers != null) ? liveDataMenuOffers.getValue() : null;
            } else {
                menuOffersGetValue = null;
            }
            long checkOutDirty = dirtyFlags & 0x62L;
            if (checkOutDirty != 0) {
                    // read viewModel != null ? viewModel.getOrder() : null
                androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.TakeAwayCheckOutModel> liveDataCheckOut = ((viewModel) != null) ? viewModel.getOrder() : null;
                updateLiveDataRegistration(1, liveDataCheckOut);
                    // read viewModel.getOrder().getValue()
                com.norvitix.android.network.models.TakeAwayCheckOutModel checkOutValue = (liveDataCheckOut != null) ? liveDataCheckOut.getValue() : null;
                java.lang.Integer checkOutStatus;
                com.norvitix.android.network.models.TakeAwayCheckOutModel.BillingModel checkOutValueBilling;
                if (checkOutValue != null) {
                    checkOutStatus = checkOutValue.status;
                    checkOutValueBilling = checkOutValue.billing;
                } else {
                    checkOutStatus = null;
                    checkOutValueBilling = null;
                }
                // A null order or null status unboxes to 0, which is then compared with the enum
                // values.
                checkOutStatusValue0 = ViewDataBinding.safeUnbox(checkOutStatus);
                if (checkOutValueBilling != null) {
                    checkOutBillingFinalPrice = checkOutValueBilling.finalPrice;
                }
                    // read status == TASOrderStatusEnum.FullServiceSubmitted.value()
                isSubmitted = checkOutStatusValue0 == TASOrderStatusEnum.FullServiceSubmitted.value();
                checkOutBillingFinalPrice = ViewDataBinding.safeUnbox(Double.valueOf(checkOutBillingFinalPrice));
                if (checkOutDirty != 0) {
                    if (isSubmitted) {
                        // Of all the branch bits set in this method, only 0x200 (order not
                        // submitted) and 0x2000, set further down, are tested again. They feed the
                        // checkout-visibility chain.
                        dirtyFlags = dirtyFlags | 0x400L | 4194304L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 2097152L;
                    }
                }
                // The title is shown only while the status equals the submitted value.
                submittedVisibility = isSubmitted ? View.VISIBLE : View.GONE;
            } else {
                // These defaults never reach a view, because each write below is gated by the same
                // mask that skipped this block.
                submittedVisibility = View.VISIBLE;
                checkOutStatusValue0 = 0;
                isSubmitted = false;
            }
            long flagDirty = dirtyFlags & 0x64L;
            if (flagDirty != 0) {
                    // read viewModel != null ? viewModel.isLoading() : null
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveDataFlag = ((viewModel) != null) ? viewModel.isLoading() : null;
                updateLiveDataRegistration(2, liveDataFlag);
                    // read viewModel.isLoading().getValue()
                boolean flagGetValue = ViewDataBinding.safeUnbox(liveDataFlag != null ? liveDataFlag.getValue() : null);
                if (flagDirty != 0) {
                    if (flagGetValue) {
                        // These branch bits record the loading outcome only; no later test reads
                        // them.
                        dirtyFlags = dirtyFlags | 0x100L | 262144L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 131072L;
                    }
                }
                // While loading, the content is hidden and the
                // progress bar shown, otherwise the reverse. A null loading value counts as not
                // loading.
                contentVisibility = flagGetValue ? View.GONE : View.VISIBLE;
                progressVisibility = !flagGetValue ? View.GONE : View.VISIBLE;
            } else {
                contentVisibility = View.VISIBLE;
                progressVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel != null ? viewModel.getAdapter() : null
                androidx.lifecycle.MutableLiveData<SubmittedOrderAdapter> liveDataAdapter = ((viewModel) != null) ? viewModel.getAdapter() : null;
                updateLiveDataRegistration(3, liveDataAdapter);
                    // read viewModel.getAdapter().getValue()
                adapterGetValue = (liveDataAdapter != null) ? liveDataAdapter.getValue() : null;
            } else {
                adapterGetValue = null;
            }
            long tableNoDirty = dirtyFlags & 0x60L;
            if (tableNoDirty != 0) {
                    // read viewModel != null ? viewModel.getTableName() : null
                java.lang.String viewModelTableNo = ((viewModel) != null) ? viewModel.getTableName() : null;
                    // read getResources().getString(R.string.dinein_table_no, viewModel.getTableName())
                tableNoText = this.summaryTextView.getResources().getString(com.daltelor.R.string.dinein_table_no, viewModelTableNo);
                // A null or empty table name makes the label INVISIBLE, so it keeps its layout
                // space while the formatted text is still set. The name is read directly rather
                // than observed, so only a view model change or a full rebind refreshes it.
                boolean hasTableNo = !TextUtils.isEmpty(viewModelTableNo);
                if (tableNoDirty != 0) {
                    dirtyFlags |= hasTableNo ? 1048576L : 524288L;
                }
                    // read TextUtils.isEmpty(viewModel.getTableName()) ? View.INVISIBLE : View.VISIBLE
                tableNoVisibility = hasTableNo ? View.VISIBLE : View.INVISIBLE;
            } else {
                tableNoText = null;
                tableNoVisibility = View.VISIBLE;
            }
        } else {
            checkOutBillingFinalPrice = 0.0;
            tableNoText = null;
            tableNoVisibility = View.VISIBLE;
            submittedVisibility = View.VISIBLE;
            checkOutStatusValue0 = 0;
            menuOffersGetValue = null;
            isSubmitted = false;
            progressVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
            adapterGetValue = null;
        }
        // submitted or payment failed
        boolean submittedOrFailed = (dirtyFlags & 0x200L) != 0 && checkOutStatusValue0 == TASOrderStatusEnum.PaymentFailed.value();
        long checkOutDirty = dirtyFlags & 0x62L;
        if (checkOutDirty != 0) {
            if (isSubmitted) {
                submittedOrFailed = true;
            }
            if (checkOutDirty != 0) {
                if (submittedOrFailed) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            submittedOrFailed = false;
        }
        // submitted, payment failed or preparing bill
        boolean showCheckout = (dirtyFlags & 0x2000L) != 0 && checkOutStatusValue0 == TASOrderStatusEnum.FullServicePreparingBill.value();
        long preparingBillDirty = dirtyFlags & 0x62L;
        if (preparingBillDirty != 0) {
            if (submittedOrFailed) {
                showCheckout = true;
            }
            if (preparingBillDirty != 0) {
                dirtyFlags |= showCheckout ? 65536L : 32768L;
            }
        } else {
            showCheckout = false;
        }
        long checkoutVisibilityDirty = dirtyFlags & 0x62L;
        int checkoutVisibility;
        if (checkoutVisibilityDirty != 0) {
            if (showCheckout) {
                // isSubmitted is reused here as the final checkout flag; titleText keeps the
                // submittedVisibility taken earlier. Example: status PaymentFailed gives
                // isSubmitted false, then bit 0x200, submittedOrFailed true and showCheckout true,
                // so checkoutLayout is VISIBLE while titleText is GONE.
                isSubmitted = true;
            }
            if (checkoutVisibilityDirty != 0) {
                dirtyFlags |= isSubmitted ? 4096L : 2048L;
            }
            checkoutVisibility = isSubmitted ? View.VISIBLE : gone;
        } else {
            checkoutVisibility = 0;
        }
        // Runs only on a full rebind, so actionButton gets its click listener on the first pass
        // and after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
            TextBindingDispatcher.dispatch(new Object[]{this.summaryView, LinkMovementMethod.getInstance()},
                    -1350931939, 1350931940, (int) System.currentTimeMillis());
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.contentFrame.setVisibility(contentVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.norvitix.android.ui.activity.widget.OfferReminderBindingAdapter.setModel(this.offerReminder, menuOffersGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The discount, the checkout layout and the title all derive from the order LiveData,
            // so they share mask 0x62. The final price, 0.0 when there is no billing, and the
            // literal true are passed to the adapter as is.
            com.norvitix.android.ui.activity.widget.OfferReminderBindingAdapter.updateDiscount(this.offerReminder, checkOutBillingFinalPrice, true);
            this.checkoutLayout.setVisibility(checkoutVisibility);
            this.titleText.setVisibility(submittedVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, summaryText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A null adapter value is set as is, which detaches any adapter the list held before.
            this.recyclerView.setAdapter(adapterGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTextView, tableNoText);
            this.summaryTextView.setVisibility(tableNoVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceIndex, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel
        com.norvitix.android.ui.activity.takeaway.orderhistory.viewmodel.FullServiceOrderRecordViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull2 = (viewModel) != null;
        if (viewModelJavaLangObjectNull2) {
            viewModel.onActionClick();
        }
    }
}
