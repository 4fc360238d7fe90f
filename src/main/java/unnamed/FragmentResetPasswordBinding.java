/*
 * Declares the typed view handles for the reset-password layout and the static factories that
 * build a binding for it. The inflate overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * hand the fragment_reset_password layout to ViewDataBinding.inflateInternal, and bind does the
 * same for a view that is already inflated. Subclasses supply the five views through the protected
 * constructor, so the public fields are fixed once construction ends.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.widget.ORTextInputLayout;
import com.norvitix.android.ui.activity.widget.PasswordInputLayout;

/**
 * Only subclasses can be instantiated; the static methods here are the entry points that return an
 * instance.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {

  public final Button submitButton;

  public final TextView messageText;

  public final ORTextInputLayout emailInput;

  public final PasswordInputLayout passwordInput;

  public final TextView descriptionText;

  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextView messageText, ORTextInputLayout emailInput,
      PasswordInputLayout passwordInput, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.messageText = messageText;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.descriptionText = descriptionText;
  }

  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root carries no parent
    // layout parameters until it is added somewhere.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_reset_password, null, false, component);
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(View view, Object component) {
    // The view must come from the fragment_reset_password layout, because the result is cast to
    // this binding type.
    return (FragmentResetPasswordBinding)bind(component, view, com.norvitix.android.R.layout.fragment_reset_password);
  }

  public static FragmentResetPasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
