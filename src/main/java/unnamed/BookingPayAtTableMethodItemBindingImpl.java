/*
 * Binds a pay-at-table payment row to a BookingPayAtTableMethodViewModel. The subtitle shows the
 * payment info's totalPriceTag and is hidden when that tag is null or empty. priceView and
 * statusView get the payment info as their tag, plus the view model's bill-info and payment-record
 * click listeners. setViewModel, invalidateAll and the payment-info LiveData callback record
 * changes as bits in dirtyFlags and request a rebind. executeBindings then snapshots and clears
 * those bits and updates only the views their masks cover: bit 1 is the payment-info LiveData, bit
 * 2 the view model, bit 4 a full invalidation.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingPayAtTableMethodViewModel;

public class BookingPayAtTableMethodItemBindingImpl extends BookingPayAtTableMethodItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // These views have an id but no binding expression. mapBindings puts them at slots 4 and 5
        // of its 6-slot array, which the constructor passes on as the TextView and the plain View.
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.booking_detail_bill_title, 4);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.bill_info_separate, 5);
    }

    private long dirtyFlags;

    public BookingPayAtTableMethodItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private BookingPayAtTableMethodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is field 0, the payment-info
        // LiveData.
        super(bindingComponent, root, 1, (View) bindings[5], (TextView) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // The flags start with every bit set, but invalidateAll below replaces them with 4, so the
        // first executeBindings refreshes all views.
        dirtyFlags = -1L;
        container.setTag(null);
        subtitleView.setTag(null);
        priceView.setTag(null);
        statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings as dirty so that they are re-evaluated when
     * {@link #executeBindings()} runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} if the any data in the binding has changed since the last call to {@link #executeBindings()},
     * indicating that new bindings should be applied, or {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean flag = dirtyFlags != 0L;
            return flag;
        }
    }

    /**
     * Sets the view model when {@code which} is its variable id (359).
     *
     * @return true if the variable id was handled.
     */
    @Override
    public boolean setVariable(int which, Object value) {
        boolean flag = false;
        // 359 is the variable id of mViewModel.
        if (which == 359) {
            flag = true;
            setViewModel((BookingPayAtTableMethodViewModel) value);
        }
        return flag;
    }

    @Override
    public void setViewModel(BookingPayAtTableMethodViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 2 is inside both masks of executeBindings (7 and 6), so a new view model
            // re-reads the payment info and both click listeners.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the LiveData registered in executeBindings; returning true
                // makes ViewDataBinding schedule a rebind.
                return onLiveDataChanged((MutableLiveData<VoucherModel.PaymentInfoModel>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(MutableLiveData<VoucherModel.PaymentInfoModel> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only bit 1 is set, so the next pass re-reads totalPriceTag and the view tags
                    // but leaves the click listeners as they were.
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Executes pending bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock. A change that arrives while
            // the views are being updated sets new bits and causes another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BookingPayAtTableMethodViewModel mViewModel = this.mViewModel;
        int totalPriceVisibility = View.VISIBLE;
        String viewModelPaymentInfoTotalPriceTag = null;
        long changedFlags = dirtyFlags & 7L;
        View.OnClickListener viewModelViewBookingBillInfoClickListener;
        View.OnClickListener viewModelViewPaymentRecordClickListener;
        VoucherModel.PaymentInfoModel viewModelPaymentInfoValue;
        if (changedFlags != 0L) {
            // Listeners are fetched only for bits 2 or 4. Example: a LiveData-only change gives
            // flags 1, and 1 & 6 = 0, so they stay null here and the matching check before
            // setOnClickListener skips them too.
            if ((dirtyFlags & 6L) != 0L && mViewModel != null) {
                viewModelViewBookingBillInfoClickListener = mViewModel.getViewBookingBillInfoClickListener();
                viewModelViewPaymentRecordClickListener = mViewModel.getViewPaymentRecordClickListener();
            } else {
                viewModelViewBookingBillInfoClickListener = null;
                viewModelViewPaymentRecordClickListener = null;
            }
            MutableLiveData<VoucherModel.PaymentInfoModel> viewModelPaymentInfo;
            if (mViewModel != null) {
                viewModelPaymentInfo = mViewModel.getPayATablePaymentMethod();
            } else {
                viewModelPaymentInfo = null;
            }
            // Registering on every pass keeps local field 0 pointed at the current view model's
            // LiveData; with no view model it is registered as null.
            updateLiveDataRegistration(0, viewModelPaymentInfo);
            if (viewModelPaymentInfo != null) {
                viewModelPaymentInfoValue = viewModelPaymentInfo.getValue();
            } else {
                viewModelPaymentInfoValue = null;
            }
            if (viewModelPaymentInfoValue != null) {
                viewModelPaymentInfoTotalPriceTag = viewModelPaymentInfoValue.totalPriceTag;
            }
            // Example: totalPriceTag null gives hasTotalPriceTag false and the subtitle GONE,
            // while a non-empty tag keeps it VISIBLE.
            boolean hasTotalPriceTag = !TextUtils.isEmpty(viewModelPaymentInfoTotalPriceTag);
            if (changedFlags != 0L) {
                if (hasTotalPriceTag) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if (!hasTotalPriceTag) {
                totalPriceVisibility = View.GONE;
            }
        } else {
            viewModelPaymentInfoValue = null;
            viewModelViewBookingBillInfoClickListener = null;
            viewModelViewPaymentRecordClickListener = null;
        }
        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, viewModelPaymentInfoTotalPriceTag);
            subtitleView.setVisibility(totalPriceVisibility);
            // Both clickable views carry the current PaymentInfoModel, or null, as their tag.
            priceView.setTag(viewModelPaymentInfoValue);
            statusView.setTag(viewModelPaymentInfoValue);
        }
        if ((dirtyFlags & 6L) != 0L) {
            priceView.setOnClickListener(viewModelViewBookingBillInfoClickListener);
            statusView.setOnClickListener(viewModelViewPaymentRecordClickListener);
        }
    }
}
