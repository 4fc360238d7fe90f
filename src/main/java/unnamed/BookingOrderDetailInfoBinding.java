/*
 * Holds direct references to the views of the booking_order_detail_info layout, plus nine nullable
 * string values the layout can bind to. Each value has a getter here and an abstract setter that a
 * concrete subclass supplies. Callers get an instance in one of two ways: by inflating the layout
 * through the static inflate overloads, or by wrapping an already inflated root view with bind.
 * Both paths end in ViewDataBinding helpers that hand the found views to the protected
 * constructor. After that, code reads the view fields directly and pushes data in through the
 * setters.
 */
package unnamed;

import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

/**
 * Abstract so the setters can be implemented by a subclass. The view fields are final and assigned
 * once in the constructor, so each points at the same view for the life of the binding.
 */
public abstract class BookingOrderDetailInfoBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Every view field is marked non-null, so callers may use these references without null
     * checks.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView textAddress;
    @androidx.annotation.NonNull
    public final android.widget.TextView textCustomerName;
    @androidx.annotation.NonNull
    public final android.view.View dividerView;
    /**
     * Typed as the FlowLayout widget class rather than a platform view, so callers can use that
     * class's own methods on the tag container without casting.
     */
    @androidx.annotation.NonNull
    public final FlowLayout flowTags;
    @androidx.annotation.NonNull
    public final android.widget.TextView textLabelC;
    @androidx.annotation.NonNull
    public final android.widget.TextView textLabelD;
    @androidx.annotation.NonNull
    public final android.widget.TextView textLabelE;
    @androidx.annotation.NonNull
    public final android.widget.TextView textOrderDate;
    @androidx.annotation.NonNull
    public final android.widget.TextView textOrderId;
    @androidx.annotation.NonNull
    public final android.widget.TextView textOrderStatus;
    @androidx.annotation.NonNull
    public final android.widget.TextView textPhone;
    @androidx.annotation.NonNull
    public final android.widget.TextView textRemark;
    @androidx.annotation.NonNull
    public final android.widget.TextView textRestaurantName;
    @androidx.annotation.NonNull
    public final android.widget.TextView textTotalPrice;
    // variable
    @androidx.databinding.Bindable protected java.lang.String mRemark;
    @androidx.databinding.Bindable protected java.lang.String mOrderId;
    @androidx.databinding.Bindable protected java.lang.String mRestaurantName;
    @androidx.databinding.Bindable protected java.lang.String mAddress;
    @androidx.databinding.Bindable protected java.lang.String mCustomerName;
    @androidx.databinding.Bindable protected java.lang.String mPhone;
    @androidx.databinding.Bindable protected java.lang.String mTotalPrice;
    @androidx.databinding.Bindable protected java.lang.String mOrderDate;
    @androidx.databinding.Bindable protected java.lang.String mOrderStatus;

    /**
     * Parameter order differs from field order: dividerView comes second and flowTags comes after
     * textLabelE. A caller must therefore pass the views in the order of this signature.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected BookingOrderDetailInfoBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount,
                                        android.widget.TextView textAddress, android.view.View dividerView, android.widget.TextView textCustomerName,
                                        android.widget.TextView textLabelC, android.widget.TextView textLabelD, android.widget.TextView textLabelE,
                                        FlowLayout flowTags, android.widget.TextView textOrderDate, android.widget.TextView textOrderId,
                                        android.widget.TextView textOrderStatus, android.widget.TextView textPhone, android.widget.TextView textRemark,
                                        android.widget.TextView textRestaurantName, android.widget.TextView textTotalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textAddress = textAddress;
        this.textCustomerName = textCustomerName;
        this.dividerView = dividerView;
        this.flowTags = flowTags;
        this.textLabelC = textLabelC;
        this.textLabelD = textLabelD;
        this.textLabelE = textLabelE;
        this.textOrderDate = textOrderDate;
        this.textOrderId = textOrderId;
        this.textOrderStatus = textOrderStatus;
        this.textPhone = textPhone;
        this.textRemark = textRemark;
        this.textRestaurantName = textRestaurantName;
        this.textTotalPrice = textTotalPrice;
    }
    /**
     * Only the getters have a body here, and each returns its field exactly as stored. A getter
     * yields null until some value has been assigned.
     */
    public abstract void setRemark(@androidx.annotation.Nullable java.lang.String Remark);
    @androidx.annotation.Nullable
    public java.lang.String getRemark() {
        return mRemark;
    }
    public abstract void setOrderId(@androidx.annotation.Nullable java.lang.String OrderId);
    @androidx.annotation.Nullable
    public java.lang.String getOrderId() {
        return mOrderId;
    }
    public abstract void setRestaurantName(@androidx.annotation.Nullable java.lang.String RestaurantName);
    @androidx.annotation.Nullable
    public java.lang.String getRestaurantName() {
        return mRestaurantName;
    }
    public abstract void setAddress(@androidx.annotation.Nullable java.lang.String Address);
    @androidx.annotation.Nullable
    public java.lang.String getAddress() {
        return mAddress;
    }
    public abstract void setCustomerName(@androidx.annotation.Nullable java.lang.String CustomerName);
    @androidx.annotation.Nullable
    public java.lang.String getCustomerName() {
        return mCustomerName;
    }
    public abstract void setPhone(@androidx.annotation.Nullable java.lang.String Phone);
    @androidx.annotation.Nullable
    public java.lang.String getPhone() {
        return mPhone;
    }
    public abstract void setTotalPrice(@androidx.annotation.Nullable java.lang.String TotalPrice);
    @androidx.annotation.Nullable
    public java.lang.String getTotalPrice() {
        return mTotalPrice;
    }
    public abstract void setOrderDate(@androidx.annotation.Nullable java.lang.String OrderDate);
    @androidx.annotation.Nullable
    public java.lang.String getOrderDate() {
        return mOrderDate;
    }
    public abstract void setOrderStatus(@androidx.annotation.Nullable java.lang.String OrderStatus);
    @androidx.annotation.Nullable
    public java.lang.String getOrderStatus() {
        return mOrderStatus;
    }
    @androidx.annotation.NonNull
    public static BookingOrderDetailInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Picks up DataBindingUtil's default component, then defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static BookingOrderDetailInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates the booking_order_detail_info resource, passing root and attachToRoot through
        // to the inflation. With attachToRoot false, the new view is not added to root.
        return androidx.databinding.ViewDataBinding.<BookingOrderDetailInfoBinding>inflateInternal(inflater, com.norvitix.android.R.layout.booking_order_detail_info, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static BookingOrderDetailInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Supplies no parent, so the result is detached and gets no layout params from a container
        // until it is added somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static BookingOrderDetailInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Fixes a null root and attachToRoot false, matching the one-argument overload.
        return androidx.databinding.ViewDataBinding.<BookingOrderDetailInfoBinding>inflateInternal(inflater, com.norvitix.android.R.layout.booking_order_detail_info, null, false, component);
    }
    public static BookingOrderDetailInfoBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // For a view already inflated from this layout; resolves it with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BookingOrderDetailInfoBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Pairs the view with the booking_order_detail_info layout id and casts the result, so the
        // view given must be the root of that layout.
        return (BookingOrderDetailInfoBinding)bind(component, view, com.norvitix.android.R.layout.booking_order_detail_info);
    }
}
