/*
 * Data-binding class for the fragment_biometric_settings layout, exposing its root layout,
 * divider, switch and two text views as final fields and holding a bindable view model. A concrete
 * subclass supplies setViewModel. The static inflate and bind factories create an instance by
 * inflating the layout or by binding a view that is already inflated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norvitix.android.ui.activity.settings.biometric.BiometricSettingsViewModel;

public abstract class FragmentBiometricSettingsBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final View divider;

  public final SwitchMaterial biometricSwitch;

  public final TextView descriptionText;

  public final TextView titleText;

  /**
   * Stays null until a model is set; getViewModel only reads it back.
   */
  @Bindable
  protected BiometricSettingsViewModel viewModel;

  /**
   * The views arrive already found in the inflated hierarchy, and _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected FragmentBiometricSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, SwitchMaterial biometricSwitch, TextView descriptionText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.biometricSwitch = biometricSwitch;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(BiometricSettingsViewModel viewModel);

  public BiometricSettingsViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentBiometricSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBiometricSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout is inflated with root as its parent, and is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentBiometricSettingsBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_biometric_settings, root, attachToRoot, component);
  }

  public static FragmentBiometricSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBiometricSettingsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the view is inflated detached, so layout parameters that would come from a
    // parent are not resolved.
    return ViewDataBinding.<FragmentBiometricSettingsBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_biometric_settings, null, false, component);
  }

  public static FragmentBiometricSettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBiometricSettingsBinding bind(View view,
      Object component) {
    // The view must come from this layout, since the binding is looked up by the
    // fragment_biometric_settings layout id.
    return (FragmentBiometricSettingsBinding)bind(component, view, com.norvitix.android.R.layout.fragment_biometric_settings);
  }
}
