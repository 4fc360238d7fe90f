/*
 * Base binding for the offer-layer coach-mark dialog, holding its close button and coach-mark
 * views as plain View references that a subclass supplies. Its inflate and bind factories all
 * resolve to fragment_booking_offer_layer_coach_mark_dialog through ViewDataBinding. The overloads
 * without a component fill in DataBindingUtil's default component.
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
 * Binding for fragment_booking_offer_layer_coach_mark_dialog. Its class did not survive; this one has its views closeButton, coachMark,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class FragmentBookingOfferLayerCoachMarkDialogBinding extends ViewDataBinding {
  /**
   * Typed as View, so callers use only View methods such as setOnClickListener unless they cast.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final View coachMark;

  /**
   * The order closeButton then coachMark must match the slots 1 and 2 that the subclass casts.
   */
  protected FragmentBookingOfferLayerCoachMarkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeButton,
      View coachMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.coachMark = coachMark;
  }

  @NonNull
  public static FragmentBookingOfferLayerCoachMarkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingOfferLayerCoachMarkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingOfferLayerCoachMarkDialogBinding>inflateInternal(inflater, R.layout.fragment_booking_offer_layer_coach_mark_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingOfferLayerCoachMarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingOfferLayerCoachMarkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the returned root gets no container layout parameters and is not attached.
    return ViewDataBinding.<FragmentBookingOfferLayerCoachMarkDialogBinding>inflateInternal(inflater, R.layout.fragment_booking_offer_layer_coach_mark_dialog, null, false, component);
  }

  public static FragmentBookingOfferLayerCoachMarkDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingOfferLayerCoachMarkDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookingOfferLayerCoachMarkDialogBinding) bind(component, view, R.layout.fragment_booking_offer_layer_coach_mark_dialog);
  }
}
