/*
 * Exposes the views of the booking payment-info layer layout as final fields. It also has two
 * bindable properties, a drawable and a payment info view model, which the layout's expressions
 * read. Callers get instances through the static inflate and bind factories. These pass this
 * layout's resource to the data binding runtime, with the default component unless one is given.
 * The setters are abstract, so a concrete subclass decides how a new value is stored and applied.
 * The getters only read the protected fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingPaymentInfoViewModel;

public abstract class BookingDetailMenuPaymentInfoLayerBinding extends ViewDataBinding {
    public final View divider;
    public final RecyclerView recyclerView;
    public final View spacer;
    public final TextView titleText;
    public final TextView amountText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final ConstraintLayout container;
    public final RelativeLayout paymentInfoLayout;
    public final TextView descriptionText;
    public final NestedScrollView scrollView;
    public final View footerView;
    public final TextView totalText;
    public final TextView labelText;

    public final TextView titleView;
    /**
     * Marked bindable so the data binding runtime gives it a property id that change notifications
     * and layout expressions can refer to; it stays null until assigned.
     */
    @Bindable
    protected Drawable drawable;
    /**
     * The view model whose data the layout reads; it is null until a value is assigned, so
     * expressions see null before then.
     */
    @Bindable
    protected BookingPaymentInfoViewModel viewModel;

    /**
     * Each view parameter is stored in the field of the same name. The local field count is passed
     * to the base class along with the binding component and the root view.
     */
    protected BookingDetailMenuPaymentInfoLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, RecyclerView recyclerView, View spacer, TextView titleText, TextView amountText, TextView subtitleText, ImageView iconImage, ConstraintLayout container, RelativeLayout paymentInfoLayout, TextView descriptionText, NestedScrollView scrollView, View footerView, TextView totalText, TextView labelText, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.amountText = amountText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.container = container;
        this.paymentInfoLayout = paymentInfoLayout;
        this.descriptionText = descriptionText;
        this.scrollView = scrollView;
        this.footerView = footerView;
        this.totalText = totalText;
        this.labelText = labelText;
        this.titleView = titleView;
    }

    /**
     * Returns the current field value, which may be null if no drawable has been assigned yet.
     */
    public Drawable getDrawable() {
        return drawable;
    }

    public BookingPaymentInfoViewModel getViewModel() {
        return viewModel;
    }

    public static BookingDetailMenuPaymentInfoLayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingDetailMenuPaymentInfoLayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout under the given parent and attaches it only when attachToRoot is
        // true.
        return ViewDataBinding.<BookingDetailMenuPaymentInfoLayerBinding>inflateInternal(inflater, R.layout.booking_detail_menu_payment_info_layer, root, attachToRoot, component);
    }

    public static BookingDetailMenuPaymentInfoLayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingDetailMenuPaymentInfoLayerBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the returned root is detached and must be attached by the
        // caller.
        return ViewDataBinding.<BookingDetailMenuPaymentInfoLayerBinding>inflateInternal(inflater, R.layout.booking_detail_menu_payment_info_layer, null, false, component);
    }

    public static BookingDetailMenuPaymentInfoLayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingDetailMenuPaymentInfoLayerBinding bind(View view, Object component) {
        // Binds a view that was inflated from this layout and narrows the runtime's base type to
        // this binding.
        return (BookingDetailMenuPaymentInfoLayerBinding)bind(component, view, R.layout.booking_detail_menu_payment_info_layer);
    }

    /**
     * Implemented by a concrete subclass; callers use it to supply the value that the layout's
     * expressions read.
     */
    public abstract void setDrawable(Drawable drawable);

    public abstract void setViewModel(BookingPaymentInfoViewModel viewModel);
}
