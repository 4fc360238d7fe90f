/*
 * Gives typed access to the views and bound values of the booking_payment_info layout on top of
 * the data binding runtime. Callers get an instance from an inflate or bind factory, which hands
 * the layout id to ViewDataBinding and casts the result. The views arrive through the constructor
 * and stay fixed. Four bindable values are written through abstract setters and read back through
 * plain getters on protected fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingPaymentInfoViewModel;

public abstract class BookingPaymentInfoBinding extends ViewDataBinding {
    public final TextView actionText;
    public final TextView amountText;
    public final View backgroundView;
    public final View divider;
    /**
     * Only the concrete subclass's setters write these protected fields, and the getters return
     * whatever was last stored, which is null until set.
     */
    @Bindable
    protected Drawable icon;
    public final ImageView gatewayIcon;
    public final RecyclerView recyclerView;
    public final View separatorView;
    public final TextView remark;
    public final TextView subtitleText;
    @Bindable
    protected String text;
    public final TextView titleText;
    @Bindable
    protected BookingPaymentInfoViewModel viewModel;
    public final TextView priceText;
    public final TextView totalText;
    public final ConstraintLayout paymentContainer;
    public final ConstraintLayout detailContainer;

    public final FrameLayout discountOfferSection;

    /**
     * Typed as Object, so callers must cast what getPartnerMenuPostPaidStatement returns
     * themselves.
     */
    @Bindable
    protected Object mPartnerMenuPostPaidStatement;

    public abstract void setIcon(Drawable drawable);

    public abstract void setText(String text);

    public abstract void setViewModel(BookingPaymentInfoViewModel viewModel);

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks;
     * each remaining argument is stored once in its matching final view field.
     */
    protected BookingPaymentInfoBinding(Object bindingComponent, View view, int localFieldCount, View backgroundView, RecyclerView recyclerView, View divider, TextView titleText, TextView subtitleText, TextView priceText, TextView totalText, ImageView gatewayIcon, ConstraintLayout paymentContainer, ConstraintLayout detailContainer, TextView amountText, View separatorView, TextView remark, TextView actionText, FrameLayout discountOfferSection) {
        super(bindingComponent, view, localFieldCount);
        this.backgroundView = backgroundView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.gatewayIcon = gatewayIcon;
        this.paymentContainer = paymentContainer;
        this.detailContainer = detailContainer;
        this.amountText = amountText;
        this.separatorView = separatorView;
        this.remark = remark;
        this.actionText = actionText;
        this.discountOfferSection = discountOfferSection;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public String getText() {
        return this.text;
    }

    public BookingPaymentInfoViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setPartnerMenuPostPaidStatement(@Nullable Object partnerMenuPostPaidStatement);

    @Nullable
    public Object getPartnerMenuPostPaidStatement() {
      return mPartnerMenuPostPaidStatement;
    }

    public static BookingPaymentInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Supplies the default binding component so callers need not pass one; the result is
        // otherwise the same as the deprecated four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingPaymentInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true the inflated root is added to viewGroup; with false viewGroup
        // only supplies its layout parameters. The cast assumes this layout yields this binding
        // type.
        return (BookingPaymentInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.booking_payment_info, viewGroup, attachToParent, bindingComponent);
    }

    public static BookingPaymentInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingPaymentInfoBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with false means the root is built detached and without parent layout
        // parameters, so the caller must add it to a hierarchy.
        return (BookingPaymentInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.booking_payment_info, null, false, bindingComponent);
    }

    public static BookingPaymentInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingPaymentInfoBinding bind(View view, Object bindingComponent) {
        // The view must be the root of an already inflated booking_payment_info layout; its child
        // views are reused rather than inflated again.
        return (BookingPaymentInfoBinding) bind(bindingComponent, view, com.norvitix.android.R.layout.booking_payment_info);
    }
}
