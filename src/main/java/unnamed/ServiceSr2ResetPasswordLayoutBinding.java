/*
 * Base type of the data binding for layout service_sr2_reset_password_layout. It holds the
 * layout's text view and container, the bindable click handler, and static inflate and bind entry
 * points that return the concrete subclass. Subclasses implement setClickHandler so that a new
 * handler triggers a rebind. The overloads without a component use DataBindingUtil's default
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the reset password layout.
 */
public abstract class ServiceSr2ResetPasswordLayoutBinding extends ViewDataBinding {
    /**
     * The view that receives the click handler as its listener.
     */
    public final TextView resetPasswordText;
    /**
     * The view whose visibility the subclass binds.
     */
    public final LinearLayout resetPasswordContainer;
    /**
     * Read through getClickHandler and written by subclasses in setClickHandler, which also marks
     * the binding dirty.
     */
    @Bindable
    protected View.OnClickListener clickHandler;

    protected ServiceSr2ResetPasswordLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                           TextView resetPasswordText, LinearLayout resetPasswordContainer) {
        super( bindingComponent,  root,  localFieldCount);
        this.resetPasswordText =  resetPasswordText;
        this.resetPasswordContainer =  resetPasswordContainer;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    /**
     * Inflates into group and attaches only when attachToParent is true.
     */
    public static ServiceSr2ResetPasswordLayoutBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceSr2ResetPasswordLayoutBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent, Object bindingComponent) {
        return (ServiceSr2ResetPasswordLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.service_sr2_reset_password_layout, group, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    public static ServiceSr2ResetPasswordLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceSr2ResetPasswordLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ServiceSr2ResetPasswordLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.service_sr2_reset_password_layout, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static ServiceSr2ResetPasswordLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceSr2ResetPasswordLayoutBinding bind(View view, Object bindingComponent) {
        return (ServiceSr2ResetPasswordLayoutBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.service_sr2_reset_password_layout);
    }
}
