/*
 * Data-binding class for the fragment_activate_biometric_login layout. It exposes the layout's
 * four text views and its image view as final fields, along with a bindable view model. Every
 * inflate and bind factory ends in inflateInternal or bind with that layout id, using
 * DataBindingUtil's default component when none is given, and casts the result to this type.
 * setViewModel is abstract, so a concrete subclass decides how the model reaches the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.settings.biometric.ActivateBiometricLoginViewModel;

public abstract class FragmentActivateBiometricLoginBinding extends ViewDataBinding {
    public final TextView footerView;
    public final ImageView iconImage;
    public final TextView messageText;
    /**
     * getViewModel reads this field, but only a subclass's setViewModel writes it.
     */
    @Bindable
    protected ActivateBiometricLoginViewModel mViewModel;
    public final TextView subtitleText;
    public final TextView titleText;

    public abstract void setViewModel(ActivateBiometricLoginViewModel activateBiometricLoginViewModel);

    /**
     * The views arrive in the order title, subtitle, message, icon, footer. This differs from the
     * order the fields are declared, so callers must follow the parameter order.
     */
    protected FragmentActivateBiometricLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText2, TextView subtitleText2, TextView messageText2, ImageView iconImage2, TextView footerView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.messageText = messageText2;
        this.iconImage = iconImage2;
        this.footerView = footerView2;
    }

    public ActivateBiometricLoginViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. Otherwise root can still
     * supply layout parameters.
     */
    public static FragmentActivateBiometricLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivateBiometricLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentActivateBiometricLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activate_biometric_login, root, attachToRoot, component);
    }

    public static FragmentActivateBiometricLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivateBiometricLoginBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null root and false, so the inflated view is not attached to any parent.
        return (FragmentActivateBiometricLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activate_biometric_login, null, false, component);
    }

    public static FragmentActivateBiometricLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivateBiometricLoginBinding bind(View view, Object component) {
        return (FragmentActivateBiometricLoginBinding) bind(component, view, R.layout.fragment_activate_biometric_login);
    }
}
