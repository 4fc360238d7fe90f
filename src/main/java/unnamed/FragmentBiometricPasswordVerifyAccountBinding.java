/*
 * Data-binding class for the biometric password verification screen. It holds the views of the
 * fragment_biometric_password_verify_account layout and a bindable view model. Every inflate and
 * bind factory goes through ViewDataBinding with that one layout resource. The concrete subclass
 * must implement setViewModel.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.ui.activity.settings.biometric.BiometricPasswordVerifyAccountViewModel;

public abstract class FragmentBiometricPasswordVerifyAccountBinding extends ViewDataBinding {
    public final ImageView clearButton;
    public final ConstraintLayout container;
    public final TextView description;
    public final View divider;
    public final TextView footerView;
    public final ImageView icon;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final View separator;
    public final TextView subtitle;
    public final TextView title;
    @Bindable
    protected BiometricPasswordVerifyAccountViewModel viewModel;

    public abstract void setViewModel(BiometricPasswordVerifyAccountViewModel biometricPasswordVerifyAccountViewModel);

    /**
     * Called by the concrete subclass with views already located in the inflated layout;
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding.
     */
    protected FragmentBiometricPasswordVerifyAccountBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ConstraintLayout container, TextView title, TextView description, TextView subtitle, TextInputEditText passwordInput, View divider, TextInputLayout passwordLayout, View separator, ImageView clearButton, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.passwordInput = passwordInput;
        this.divider = divider;
        this.passwordLayout = passwordLayout;
        this.separator = separator;
        this.clearButton = clearButton;
        this.footerView = footerView;
    }

    /**
     * Returns the field as stored, which is null until a model has been assigned.
     */
    public BiometricPasswordVerifyAccountViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * With attachToParent true the inflated root is added to viewGroup; when it is false,
     * viewGroup still supplies the root's layout params.
     */
    public static FragmentBiometricPasswordVerifyAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBiometricPasswordVerifyAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (FragmentBiometricPasswordVerifyAccountBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_biometric_password_verify_account, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given parent layout params.
     */
    public static FragmentBiometricPasswordVerifyAccountBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBiometricPasswordVerifyAccountBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (FragmentBiometricPasswordVerifyAccountBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_biometric_password_verify_account, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new one.
     */
    public static FragmentBiometricPasswordVerifyAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBiometricPasswordVerifyAccountBinding bind(View view, Object bindingComponent) {
        // Passes this layout's id so ViewDataBinding creates the binding that matches the given
        // view.
        return (FragmentBiometricPasswordVerifyAccountBinding) bind(bindingComponent, view, com.norvitix.android.R.layout.fragment_biometric_password_verify_account);
    }
}
