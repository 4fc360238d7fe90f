/*
 * Base binding for my_point_connect_now, with one bindable value, mPayload. A subclass implements
 * setPayload, and getPayload reads the stored field. The static inflate and bind overloads all
 * resolve the layout through that layout id, using DataBindingUtil's default component when none
 * is given.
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

/**
 * Binding for layout my_point_connect_now: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class MyPointConnectNowBinding extends ViewDataBinding {
  @Bindable
  protected Object mPayload;

  protected MyPointConnectNowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and schedules a rebind.
   */
  public abstract void setPayload(@Nullable Object payload);

  @Nullable
  public Object getPayload() {
    // Returns whatever was last stored, or null before any set.
    return mPayload;
  }

  @NonNull
  public static MyPointConnectNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPointConnectNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<MyPointConnectNowBinding>inflateInternal(inflater, com.norvitix.android.R.layout.my_point_connect_now, root, attachToRoot, component);
  }

  @NonNull
  public static MyPointConnectNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPointConnectNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the new view is left unattached.
    return ViewDataBinding.<MyPointConnectNowBinding>inflateInternal(inflater, com.norvitix.android.R.layout.my_point_connect_now, null, false, component);
  }

  /**
   * The view should be the root of my_point_connect_now.
   */
  public static MyPointConnectNowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPointConnectNowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyPointConnectNowBinding) bind(component, view, com.norvitix.android.R.layout.my_point_connect_now);
  }
}
