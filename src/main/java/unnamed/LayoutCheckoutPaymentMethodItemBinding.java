/*
 * Declares the binding for the checkout payment method item layout: nine view references and a
 * CheckoutPaymentMethodItemViewModel held for a subclass to bind. Static factories inflate
 * R.layout.layout_checkout_payment_method_item or wrap a view already inflated from it. The
 * subclass supplies the views through the protected constructor and implements setViewModel. The
 * factories all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the shorter
 * overloads fill in the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodItemViewModel;

public abstract class LayoutCheckoutPaymentMethodItemBinding extends ViewDataBinding {
    @Bindable
    protected CheckoutPaymentMethodItemViewModel mViewModel;
    public final CheckBox checkBox;
    public final ConstraintLayout constraintLayout;
    public final ChipGroup chipGroup;
    public final ImageView iconImageView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerView2;
    public final TextView textView;

    /**
     * Parameter order differs from the order of the field declarations, with imageView first and
     * constraintLayout last, so a subclass must pass views in this order. Swapping two views of
     * the same type, such as the two ImageViews or the two RecyclerViews, would still compile but
     * bind the wrong view.
     */
    protected LayoutCheckoutPaymentMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, CheckBox checkBox, RecyclerView recyclerView, ImageView iconImageView,
            TextView textView, RecyclerView recyclerView2, ChipGroup chipGroup, LinearLayout linearLayout,
            ConstraintLayout constraintLayout) {
        // The local field count goes unchanged to ViewDataBinding, which sizes its observer slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.iconImageView = iconImageView;
        this.textView = textView;
        this.recyclerView2 = recyclerView2;
        this.chipGroup = chipGroup;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
    }

    public abstract void setViewModel(CheckoutPaymentMethodItemViewModel viewModel);

    /**
     * Returns the field as stored, which is null until a subclass assigns it.
     */
    public CheckoutPaymentMethodItemViewModel getViewModel() {
        return this.mViewModel;
    }

    public static LayoutCheckoutPaymentMethodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCheckoutPaymentMethodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (LayoutCheckoutPaymentMethodItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_checkout_payment_method_item, root, attachToRoot, component);
    }

    public static LayoutCheckoutPaymentMethodItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCheckoutPaymentMethodItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent: the caller attaches the returned root view itself.
        return (LayoutCheckoutPaymentMethodItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_checkout_payment_method_item, null, false, component);
    }

    public static LayoutCheckoutPaymentMethodItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCheckoutPaymentMethodItemBinding bind(View view, Object component) {
        // Looks up the binding for the given view under this layout id and casts it to this type.
        return (LayoutCheckoutPaymentMethodItemBinding) ViewDataBinding.bind(component, view, com.norvitix.android.R.layout.layout_checkout_payment_method_item);
    }
}
