/*
 * Data-binding base for the voucher order-detail layout. It exposes the layout's six text views as
 * final fields and five bindable string properties. The property getters here read protected
 * fields, while the setters are abstract and left to a concrete binding subclass. The static
 * inflate and bind methods all resolve to the same layout resource; their shorter overloads add
 * the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MyVoucherDetailOrderDetailLayoutBinding extends ViewDataBinding {

    /**
     * The view references come from the constructor and stay fixed for the binding's life.
     */
    public final AppCompatTextView orderDateText;

    public final AppCompatTextView orderNumberText;

    public final AppCompatTextView paymentMethodText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView totalAmountText;

    public final AppCompatTextView voucherNameText;

    /**
     * These fields are read by the getters below; titleText has no matching property.
     */
    @Bindable
    protected String orderNumber;

    @Bindable
    protected String totalAmount;

    @Bindable
    protected String paymentMethod;

    @Bindable
    protected String voucherName;

    @Bindable
    protected String orderDate;

    /**
     * The first three arguments go straight to ViewDataBinding; each text view is stored in the
     * field of the same name.
     */
    protected MyVoucherDetailOrderDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView orderDateText, AppCompatTextView orderNumberText, AppCompatTextView paymentMethodText, AppCompatTextView titleText, AppCompatTextView totalAmountText, AppCompatTextView voucherNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderDateText = orderDateText;
        this.orderNumberText = orderNumberText;
        this.paymentMethodText = paymentMethodText;
        this.titleText = titleText;
        this.totalAmountText = totalAmountText;
        this.voucherNameText = voucherNameText;
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    public String getOrderDate() {
        return this.orderDate;
    }

    public String getPaymentMethod() {
        return this.paymentMethod;
    }

    public String getVoucherName() {
        return this.voucherName;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * A getter returns a new value only if the subclass setter stores it in the matching protected
     * field.
     */
    public abstract void setTotalAmount(String totalAmount);

    public abstract void setOrderDate(String orderDate);

    public abstract void setPaymentMethod(String paymentMethod);

    public abstract void setOrderNumber(String orderNumber);

    public abstract void setVoucherName(String voucherName);

    /**
     * attachToRoot decides whether the inflated view is added under root or only uses root for its
     * layout parameters.
     */
    public static MyVoucherDetailOrderDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyVoucherDetailOrderDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<MyVoucherDetailOrderDetailLayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.my_voucher_detail_order_detail_layout, root, attachToRoot, component);
    }

    public static MyVoucherDetailOrderDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyVoucherDetailOrderDetailLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null root and false for attaching, so the inflated view stays detached until
        // the caller adds it.
        return ViewDataBinding.<MyVoucherDetailOrderDetailLayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.my_voucher_detail_order_detail_layout, null, false, component);
    }

    public static MyVoucherDetailOrderDetailLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyVoucherDetailOrderDetailLayoutBinding bind(View view, Object component) {
        // Binds an existing view against the same layout id and casts the result to this type.
        return (MyVoucherDetailOrderDetailLayoutBinding)bind(component, view, com.norvitix.android.R.layout.my_voucher_detail_order_detail_layout);
    }
}
