/*
 * Creates bindings for my_or_point_layout. Every inflate overload ends in inflateInternal with
 * that layout id, and bind wraps a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component.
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

/**
 * Binding for my_or_point_layout. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class MyOrPointLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected MyOrPointLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MyOrPointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyOrPointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<MyOrPointLayoutBinding>inflateInternal(inflater, R.layout.my_or_point_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyOrPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyOrPointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the new view is left unattached.
    return ViewDataBinding.<MyOrPointLayoutBinding>inflateInternal(inflater, R.layout.my_or_point_layout, null, false, component);
  }

  /**
   * The view passed in should be the root of my_or_point_layout.
   */
  public static MyOrPointLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyOrPointLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyOrPointLayoutBinding) bind(component, view, R.layout.my_or_point_layout);
  }
}
