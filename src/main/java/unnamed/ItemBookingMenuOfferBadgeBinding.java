/*
 * Gives typed entry points for the offer-badge layout. The inflate overloads turn
 * R.layout.item_booking_menu_offer_badge into a binding through ViewDataBinding.inflateInternal.
 * The bind overloads attach a binding to a view that was already inflated from that layout. Each
 * non-deprecated overload fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes the component explicitly.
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
 * Binding for item_booking_menu_offer_badge. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ItemBookingMenuOfferBadgeBinding extends ViewDataBinding {
  /**
   * Hands the component, the root view and the number of observed local fields straight to
   * ViewDataBinding.
   */
  protected ItemBookingMenuOfferBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBookingMenuOfferBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingMenuOfferBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<ItemBookingMenuOfferBadgeBinding>inflateInternal(inflater, R.layout.item_booking_menu_offer_badge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingMenuOfferBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingMenuOfferBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view is inflated unattached and without parent layout params.
    return ViewDataBinding.<ItemBookingMenuOfferBadgeBinding>inflateInternal(inflater, R.layout.item_booking_menu_offer_badge, null, false, component);
  }

  public static ItemBookingMenuOfferBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingMenuOfferBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is of this type.
    return (ItemBookingMenuOfferBadgeBinding) bind(component, view, R.layout.item_booking_menu_offer_badge);
  }
}
