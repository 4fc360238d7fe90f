/*
 * Android data-binding base for the checkout tips layout. It exposes the layout's tips TextView
 * and a bindable payment-methods view model, and offers static factories that either inflate the
 * layout or bind a view that is already inflated. The short overloads supply the default binding
 * component and forward to deprecated overloads, which call the ViewDataBinding helpers with the
 * layout resource and cast the result. setViewModel is left abstract for a subclass to implement.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel;

public abstract class CheckoutTipsLayoutBinding extends ViewDataBinding {
    public final TextView tipsView;
    @Bindable
    protected PaymentMethodsViewModel viewModel;

    public abstract void setViewModel(PaymentMethodsViewModel viewModel);

    /**
     * Takes views already found in the inflated hierarchy; _localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    protected CheckoutTipsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tipsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipsView = tipsView;
    }

    public PaymentMethodsViewModel getViewModel() {
        return this.viewModel;
    }

    public static CheckoutTipsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutTipsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on checkout_tips_layout producing this binding type.
        return (CheckoutTipsLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.checkout_tips_layout, root, attachToRoot, component);
    }

    public static CheckoutTipsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutTipsLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false leaves the inflated view detached.
        return (CheckoutTipsLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.checkout_tips_layout, null, false, component);
    }

    public static CheckoutTipsLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutTipsLayoutBinding bind(View view, Object component) {
        // Passes the component first, to match the parameter order of ViewDataBinding's protected
        // static bind.
        return (CheckoutTipsLayoutBinding) bind(component, view, com.norvitix.android.R.layout.checkout_tips_layout);
    }
}
