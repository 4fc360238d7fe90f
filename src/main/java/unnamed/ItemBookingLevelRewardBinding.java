/*
 * Binding for a list-item layout that holds one WebView. Static factories inflate the item layout
 * or bind an existing view. The overloads without a component argument delegate to deprecated
 * ones, passing the default binding component, and those call the ViewDataBinding helpers with the
 * item layout's resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class ItemBookingLevelRewardBinding extends ViewDataBinding {
  public final WebView webView;

  protected ItemBookingLevelRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The WebView is stored by reference and is the only view this binding exposes.
    this.webView = webView;
  }

  public static ItemBookingLevelRewardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingLevelRewardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the inflated view is not added to root, although root can still
    // shape its layout parameters.
    return ViewDataBinding.<ItemBookingLevelRewardBinding>inflateInternal(inflater, R.layout.item_booking_level_reward, root, attachToRoot, component);
  }

  public static ItemBookingLevelRewardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingLevelRewardBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and attachToRoot false return a detached view.
    return ViewDataBinding.<ItemBookingLevelRewardBinding>inflateInternal(inflater, R.layout.item_booking_level_reward, null, false, component);
  }

  public static ItemBookingLevelRewardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingLevelRewardBinding bind(View view, Object component) {
    // Passes the item layout's id to the superclass bind, and the cast assumes the view was built
    // from that layout.
    return (ItemBookingLevelRewardBinding)bind(component, view, R.layout.item_booking_level_reward);
  }
}
