/*
 * Gives typed access to the five views of the layout_checkout_payment_method_discount_item layout
 * and the CheckoutPaymentMethodDiscountItemViewModel bound to it. Its static inflate and bind
 * factories all pass that layout id to ViewDataBinding, which returns the concrete subclass that
 * implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodDiscountItemViewModel;
import com.norvitix.android.ui.activity.widget.CustomEllipsizeTextView;

public abstract class CheckoutItemBinding extends ViewDataBinding {
    public final TextView amountText;
    public final CheckBox checkBox;
    public final CustomEllipsizeTextView description;
    public final ImageView icon;
    @Bindable
    protected CheckoutPaymentMethodDiscountItemViewModel mViewModel;
    public final TextView titleText;

    /**
     * A subclass stores the model here and schedules the rebind that copies its values into the
     * views.
     */
    public abstract void setViewModel(CheckoutPaymentMethodDiscountItemViewModel checkoutPaymentMethodDiscountItemViewModel);

    /**
     * Parameter order (checkBox, titleText, icon, description, amountText) differs from the field
     * order above, so a subclass must pass views in this parameter order.
     */
    protected CheckoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView titleText, ImageView icon, CustomEllipsizeTextView description, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.icon = icon;
        this.description = description;
        this.amountText = amountText;
    }

    public CheckoutPaymentMethodDiscountItemViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Uses DataBindingUtil's default binding component; attachToRoot follows LayoutInflater rules.
     */
    public static CheckoutItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Deprecated overload taking an explicit component, passed unchanged; the layout id
        // selects the subclass returned.
        return (CheckoutItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_checkout_payment_method_discount_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the root view itself.
     */
    public static CheckoutItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutItemBinding inflate(LayoutInflater inflater, Object component) {
        return (CheckoutItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_checkout_payment_method_discount_item, null, false, component);
    }

    public static CheckoutItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutItemBinding bind(View view, Object component) {
        // The view must be the root of this layout, since the layout id picks the binding class
        // the result is cast to.
        return (CheckoutItemBinding) bind(component, view, com.norvitix.android.R.layout.layout_checkout_payment_method_discount_item);
    }
}
