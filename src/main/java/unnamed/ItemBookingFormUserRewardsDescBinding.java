/*
 * Abstract data binding for the item_booking_form_user_rewards_desc layout that exposes no views
 * beyond the root. Each static inflate or bind method hands the layout id to ViewDataBinding and
 * casts the result to this type. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and then delegate to the overload that takes one.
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
 * Binding for item_booking_form_user_rewards_desc. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ItemBookingFormUserRewardsDescBinding extends ViewDataBinding {
  protected ItemBookingFormUserRewardsDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBookingFormUserRewardsDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call, so the binding uses whatever component is
    // set at that moment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFormUserRewardsDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemBookingFormUserRewardsDescBinding>inflateInternal(inflater, R.layout.item_booking_form_user_rewards_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFormUserRewardsDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFormUserRewardsDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that gets no layout params
    // from a parent.
    return ViewDataBinding.<ItemBookingFormUserRewardsDescBinding>inflateInternal(inflater, R.layout.item_booking_form_user_rewards_desc, null, false, component);
  }

  public static ItemBookingFormUserRewardsDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFormUserRewardsDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is given explicitly, so the binding created is the one registered for this
    // layout.
    return (ItemBookingFormUserRewardsDescBinding) bind(component, view, R.layout.item_booking_form_user_rewards_desc);
  }
}
