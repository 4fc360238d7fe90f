/*
 * Declares the data binding for the reset-password verify-account layout, holding the view model
 * that the layout's expressions read. Static factories either inflate that layout or bind a view
 * that is already inflated. The overloads without a component argument pass the default binding
 * component, and every route ends in the inherited inflateInternal or bind with the same layout
 * resource. setViewModel is left to a concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.resetPwd.ResetPWDVerifyAccountViewModel;

public abstract class FragmentResetPwdVerifyAccountBinding extends ViewDataBinding {

  /**
   * Marked bindable so the binding tracks it. It stays null until a subclass assigns it, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected ResetPWDVerifyAccountViewModel mViewModel;

  protected FragmentResetPwdVerifyAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ResetPWDVerifyAccountViewModel viewModel);

  public ResetPWDVerifyAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The attachToRoot flag decides whether the inflated view is added to root or only uses root for
   * layout parameters.
   */
  public static FragmentResetPwdVerifyAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPwdVerifyAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding
        .<FragmentResetPwdVerifyAccountBinding>inflateInternal(inflater, R.layout.fragment_reset_pwd_verify_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  public static FragmentResetPwdVerifyAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPwdVerifyAccountBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentResetPwdVerifyAccountBinding>inflateInternal(inflater, R.layout.fragment_reset_pwd_verify_account, null, false, component);
  }

  public static FragmentResetPwdVerifyAccountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPwdVerifyAccountBinding bind(View view,
      Object component) {
    // Casts the inherited lookup for this layout id, so the view must have been inflated from this
    // layout.
    return (FragmentResetPwdVerifyAccountBinding)bind(component, view, R.layout.fragment_reset_pwd_verify_account);
  }
}
