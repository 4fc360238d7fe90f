/*
 * Abstract data-binding base for the booking_status_double_booking_layout resource. Every static
 * inflate and bind helper ends in ViewDataBinding's inflateInternal or bind with that layout id.
 * The overloads without a component pass DataBindingUtil's default component. It declares no view
 * fields beyond the root that ViewDataBinding keeps.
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
 * Binding for booking_status_double_booking_layout. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class BookingStatusDoubleBookingLayoutBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding, and the subclass passes 0, so no
   * observable field is tracked.
   */
  protected BookingStatusDoubleBookingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BookingStatusDoubleBookingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingStatusDoubleBookingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are handed to inflateInternal unchanged, and the result is typed
    // by the generic argument.
    return ViewDataBinding.<BookingStatusDoubleBookingLayoutBinding>inflateInternal(inflater, R.layout.booking_status_double_booking_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BookingStatusDoubleBookingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but it reaches the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingStatusDoubleBookingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated root is not attached to any view group.
    return ViewDataBinding.<BookingStatusDoubleBookingLayoutBinding>inflateInternal(inflater, R.layout.booking_status_double_booking_layout, null, false, component);
  }

  public static BookingStatusDoubleBookingLayoutBinding bind(@NonNull View view) {
    // The default component is used, so the result matches a binding built by the inflate helpers.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingStatusDoubleBookingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from booking_status_double_booking_layout, since bind
    // looks up the binding by that layout id.
    return (BookingStatusDoubleBookingLayoutBinding) bind(component, view, R.layout.booking_status_double_booking_layout);
  }
}
