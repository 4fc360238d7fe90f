/*
 * Provides the data-binding entry points for the biometric login setting layout. Every static
 * inflate and bind overload ends at ViewDataBinding with the same layout resource id, and a
 * concrete subclass supplies the real setViewModel. The view model that subclass stores in
 * mViewModel is read back through getViewModel, and rootLayout gives direct access to the layout's
 * root container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for fragment_biometric_login_setting. Its class did not survive; this one has its views rootLayout and the variables viewModel,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class FragmentBiometricLoginSettingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the concrete binding passes in, so it is never
   * reassigned afterwards.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @Bindable
  protected com.norvitix.android.ui.activity.member.BiometricLoginSettingViewModel mViewModel;

  protected FragmentBiometricLoginSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable com.norvitix.android.ui.activity.member.BiometricLoginSettingViewModel viewModel);

  @Nullable
  public com.norvitix.android.ui.activity.member.BiometricLoginSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBiometricLoginSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one to the
    // deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBiometricLoginSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the returned root view
    // is not yet added to it.
    return ViewDataBinding.<FragmentBiometricLoginSettingBinding>inflateInternal(inflater, R.layout.fragment_biometric_login_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBiometricLoginSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBiometricLoginSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and is left
    // detached.
    return ViewDataBinding.<FragmentBiometricLoginSettingBinding>inflateInternal(inflater, R.layout.fragment_biometric_login_setting, null, false, component);
  }

  public static FragmentBiometricLoginSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBiometricLoginSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id, so the view must come from
    // fragment_biometric_login_setting for the cast to hold.
    return (FragmentBiometricLoginSettingBinding) bind(component, view, R.layout.fragment_biometric_login_setting);
  }
}
