/*
 * Binds the toolbar_aml_switch layout to a PaymentMethodsViewModel. The inflate and bindView
 * overloads go through ViewDataBinding, using DataBindingUtil's default component unless one is
 * passed in. setViewModel is left to a subclass, and getViewModel returns the mViewModel field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel;

public abstract class ToolbarAmlSwitchBinding extends ViewDataBinding {
    @Bindable
    protected PaymentMethodsViewModel mViewModel;

    protected ToolbarAmlSwitchBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(PaymentMethodsViewModel paymentMethodsViewModel);

    public PaymentMethodsViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * When z is true the inflated root is attached to viewGroup, as with LayoutInflater.inflate.
     */
    public static ToolbarAmlSwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarAmlSwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ToolbarAmlSwitchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.toolbar_aml_switch, viewGroup, z, obj);
    }

    public static ToolbarAmlSwitchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarAmlSwitchBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // The parent is null and attach is false, so the root is inflated standalone and is not
        // attached anywhere.
        return (ToolbarAmlSwitchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.toolbar_aml_switch, null, false, obj);
    }

    public static ToolbarAmlSwitchBinding bindView(View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarAmlSwitchBinding bindView(View view, Object obj) {
        // bind checks the view against the toolbar_aml_switch layout before returning the cast
        // binding.
        return (ToolbarAmlSwitchBinding) bind(obj, view, R.layout.toolbar_aml_switch);
    }
}
