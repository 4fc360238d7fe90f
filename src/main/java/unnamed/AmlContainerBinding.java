/*
 * Declares the data-binding class for the aml_container layout with a single variable, a
 * PaymentMethodsViewModel. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.aml_container, and the data-binding library creates the
 * concrete subclass. The deprecated overloads take an explicit component; the others pass
 * DataBindingUtil's default component. The subclass stores the view model through setViewModel,
 * and getViewModel reads it back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel;

/**
 * Binding for aml_container. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class AmlContainerBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setViewModel can store it; null until a view model is set.
   */
  @Nullable
  protected PaymentMethodsViewModel mViewModel;

  protected AmlContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PaymentMethodsViewModel viewModel);

  @Nullable
  public PaymentMethodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AmlContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmlContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates aml_container into the optional parent, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<AmlContainerBinding>inflateInternal(inflater, R.layout.aml_container, root, attachToRoot, component);
  }

  @NonNull
  public static AmlContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmlContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent nothing is attached, and the root's layout params from the XML are not
    // applied.
    return ViewDataBinding.<AmlContainerBinding>inflateInternal(inflater, R.layout.aml_container, null, false, component);
  }

  public static AmlContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmlContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from aml_container.
    return (AmlContainerBinding) bind(component, view, R.layout.aml_container);
  }
}
