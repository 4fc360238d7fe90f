/*
 * Abstract data binding for the fragment_sr2_phone_options_layer layout that exposes only the root
 * view and holds an untyped view model. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated twin, which inflates or binds this fixed layout. Subclasses
 * implement setViewModel.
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
 * Binding for fragment_sr2_phone_options_layer. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class PhoneOptionsLayerBinding extends ViewDataBinding {

  /**
   * Typed as Object, so any value fits; getViewModel returns what setViewModel last stored, or
   * null before any call.
   */
  @Bindable
  protected Object mViewModel;
  protected PhoneOptionsLayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhoneOptionsLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneOptionsLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the parent still supplies layout params but the caller
    // attaches the view.
    return ViewDataBinding.<PhoneOptionsLayerBinding>inflateInternal(inflater, R.layout.fragment_sr2_phone_options_layer, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneOptionsLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneOptionsLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no container layout params and the caller must attach it.
    return ViewDataBinding.<PhoneOptionsLayerBinding>inflateInternal(inflater, R.layout.fragment_sr2_phone_options_layer, null, false, component);
  }

  public static PhoneOptionsLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneOptionsLayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_sr2_phone_options_layer, or the cast does not hold.
    return (PhoneOptionsLayerBinding) bind(component, view, R.layout.fragment_sr2_phone_options_layer);
  }
}
