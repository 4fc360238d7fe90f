/*
 * Binds the booking_cancel_appeal_bottom_sheet layout to typed view references and a
 * BookingCancelAppealViewModel. Callers get an instance from inflate, which builds the layout's
 * views, or from bind, which wraps views already inflated from that layout. The concrete subclass
 * behind the abstract setViewModel supplies and applies the model. The view fields are final and
 * set once in the constructor, so each binding stays tied to one view tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingCancelAppealViewModel;

public abstract class BookingCancelAppealBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView confirmText;

  /**
   * Protected so the subclass that implements setViewModel can store the model here; it is null
   * until something assigns it.
   */
  @Bindable
  protected BookingCancelAppealViewModel mViewModel;

  protected BookingCancelAppealBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelText, TextView submitText, TextView titleText,
      ConstraintLayout rootLayout, View divider, FrameLayout errorContainer,
      ConstraintLayout contentLayout, ImageView closeIcon, TextView messageText,
      ShadowLayout shadowLayout, TextView bottomText, TextView confirmText) {
    // The parent constructor gets the binding component, root view and local field count first;
    // after that the twelve view references are stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.submitText = submitText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.shadowLayout = shadowLayout;
    this.bottomText = bottomText;
    this.confirmText = confirmText;
  }

  /**
   * Abstract, so the concrete binding class decides how a model, or null, is stored and pushed to
   * the views.
   */
  public abstract void setViewModel(@Nullable BookingCancelAppealViewModel viewModel);

  @Nullable
  public BookingCancelAppealViewModel getViewModel() {
    // Returns the field directly, so the result is null before any model has been set.
    return mViewModel;
  }

  @NonNull
  public static BookingCancelAppealBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The overload below does the inflation, and
    // attachToRoot only takes effect when a root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingCancelAppealBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingCancelAppealBottomSheetBinding>inflateInternal(inflater, R.layout.booking_cancel_appeal_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static BookingCancelAppealBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingCancelAppealBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root view is detached until a
    // caller adds it to a container.
    return ViewDataBinding.<BookingCancelAppealBottomSheetBinding>inflateInternal(inflater, R.layout.booking_cancel_appeal_bottom_sheet, null, false, component);
  }

  public static BookingCancelAppealBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated; the cast in the overload below assumes the view came
    // from booking_cancel_appeal_bottom_sheet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingCancelAppealBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BookingCancelAppealBottomSheetBinding)bind(component, view, R.layout.booking_cancel_appeal_bottom_sheet);
  }
}
