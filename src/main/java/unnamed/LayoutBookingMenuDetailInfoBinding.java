/*
 * Gives typed access to a binding for the layout_booking_menu_detail_info layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout's resource id, and each bind
 * overload ends in ViewDataBinding.bind. The variants without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class declares no views or variables of its own, so
 * the subclass supplies all binding behaviour.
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
 * Binding for layout_booking_menu_detail_info. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class LayoutBookingMenuDetailInfoBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed local
   * fields from it. The implementation passes 0.
   */
  protected LayoutBookingMenuDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutBookingMenuDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookingMenuDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // the layout params for the inflated root.
    return ViewDataBinding.<LayoutBookingMenuDetailInfoBinding>inflateInternal(inflater, R.layout.layout_booking_menu_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookingMenuDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookingMenuDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_* attributes produce no layout params until the view is
    // added to a container.
    return ViewDataBinding.<LayoutBookingMenuDetailInfoBinding>inflateInternal(inflater, R.layout.layout_booking_menu_detail_info, null, false, component);
  }

  public static LayoutBookingMenuDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookingMenuDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a
    // layout_booking_menu_detail_info inflation.
    return (LayoutBookingMenuDetailInfoBinding) bind(component, view, R.layout.layout_booking_menu_detail_info);
  }
}
