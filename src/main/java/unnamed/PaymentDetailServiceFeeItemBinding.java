/*
 * Binds the payment_detail_service_fee_item layout to three text views and holds two bindable
 * billing-detail variables. Inflate and bind overloads all resolve to ViewDataBinding calls with
 * this layout id, using the default component when none is given. The getters only return the
 * protected fields. The setters are abstract, so a concrete subclass decides how a new value is
 * stored and pushed to the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeAwayCheckOutModel.BillingModel.BillingDetailModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;

public abstract class PaymentDetailServiceFeeItemBinding extends ViewDataBinding {
    /**
     * Has the same type as mBillingDetail, but the two are separate variables with separate
     * getters and setters, so setting one leaves the other unchanged.
     */
    @Bindable
    protected TakeAwayCheckOutModel.BillingModel.BillingDetailModel mBillingDetailModel;
    public final TextView serviceFeeAmount;
    public final TextView serviceFeeRate;
    public final TextView serviceFeeTitle;

    @Bindable
    protected BillingDetailModel mBillingDetail;

    /**
     * Accepts null. Reads through getBillingDetail see only what the implementation stores in
     * mBillingDetail.
     */
    public abstract void setBillingDetail(@Nullable BillingDetailModel billingDetail);

    @Nullable
    public BillingDetailModel getBillingDetail() {
      return mBillingDetail;
    }

    public static PaymentDetailServiceFeeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentDetailServiceFeeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PaymentDetailServiceFeeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payment_detail_service_fee_item, root, attachToRoot, component);
    }

    public static PaymentDetailServiceFeeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentDetailServiceFeeItemBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and no attachment, the root view comes back detached.
        return (PaymentDetailServiceFeeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payment_detail_service_fee_item, null, false, component);
    }

    public static PaymentDetailServiceFeeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentDetailServiceFeeItemBinding bind(View view, Object component) {
        return (PaymentDetailServiceFeeItemBinding) bind(component, view, R.layout.payment_detail_service_fee_item);
    }

    /**
     * The parameters come in title, amount, rate order, which differs from the field declaration
     * order. The constructor assigns them by name.
     */
    protected PaymentDetailServiceFeeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView serviceFeeTitle, TextView serviceFeeAmount, TextView serviceFeeRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceFeeTitle = serviceFeeTitle;
        this.serviceFeeAmount = serviceFeeAmount;
        this.serviceFeeRate = serviceFeeRate;
    }

    public TakeAwayCheckOutModel.BillingModel.BillingDetailModel getBillingDetailModel() {
        return this.mBillingDetailModel;
    }

    public abstract void setBillingDetailModel(TakeAwayCheckOutModel.BillingModel.BillingDetailModel billingDetailModel);
}
