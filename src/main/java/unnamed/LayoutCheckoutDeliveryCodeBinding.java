/*
 * Declares the binding for the checkout delivery code layout: eleven view fields plus a
 * CheckoutFormViewModel that a subclass observes and writes into those views. Subclasses hand over
 * the views through the constructor, and its parameter order, not the order of the field
 * declarations, decides which view lands in which field. Subclasses must also implement
 * setViewModel. The static factories inflate the layout or wrap an existing view, and every path
 * goes through the library with R.layout.layout_checkout_delivery_code.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.takeaway.checkout.CheckoutFormViewModel;

public abstract class LayoutCheckoutDeliveryCodeBinding extends ViewDataBinding {
    @Bindable
    protected CheckoutFormViewModel viewModel;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView hintText;
    public final TextView actionText;
    public final ImageView iconImage;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout bottomContainer;
    public final View dividerView;
    public final TextView labelText;
    public final TextView valueText;


    /**
     * The int is the number of observed local fields and goes straight to ViewDataBinding; the
     * eleven views follow in the order the fields are assigned below, so a subclass that swaps two
     * TextViews still compiles but fills the wrong fields.
     */
    protected LayoutCheckoutDeliveryCodeBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view2, TextView textView6, TextView textView7) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.descriptionText = textView3;
        this.hintText = textView4;
        this.actionText = textView5;
        this.iconImage = imageView;
        this.topContainer = constraintLayout;
        this.bottomContainer = constraintLayout2;
        this.dividerView = view2;
        this.labelText = textView6;
        this.valueText = textView7;
    }

    /**
     * Returns the field as it stands, which is null until a subclass assigns it.
     */
    public CheckoutFormViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(CheckoutFormViewModel viewModel);

    public static LayoutCheckoutDeliveryCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCheckoutDeliveryCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutCheckoutDeliveryCodeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_checkout_delivery_code, viewGroup, z, obj);
    }

    public static LayoutCheckoutDeliveryCodeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCheckoutDeliveryCodeBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Passes no parent and false, so the returned root is detached and gets no layout params
        // from a parent.
        return (LayoutCheckoutDeliveryCodeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_checkout_delivery_code, null, false, obj);
    }

    public static LayoutCheckoutDeliveryCodeBinding bind(View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCheckoutDeliveryCodeBinding bind(View view, Object obj) {
        return (LayoutCheckoutDeliveryCodeBinding) bind(obj, view, R.layout.layout_checkout_delivery_code);
    }
}
