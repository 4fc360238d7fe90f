/*
 * Binds the fragment_booking_short_review layout to a BookingShortReviewViewModel by holding a
 * final reference to each of its views and a bindable view model slot. A concrete subclass maps
 * the inflated views, passes them to the constructor, and implements setViewModel to store the
 * model and schedule a rebind. Callers obtain instances only through the static inflate and bind
 * factories, which hand the layout id to the data binding library.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for fragment_booking_short_review. Written from FragmentBookingShortReviewBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentBookingShortReviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView poiName;

  @NonNull
  public final android.widget.FrameLayout bottomGradientMask;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout bookingAlertContainer;

  @NonNull
  public final android.widget.FrameLayout frameLayoutBackground;

  @NonNull
  public final android.widget.TextView actionContainer;

  @NonNull
  public final android.widget.TextView ratingHintMessage;

  @NonNull
  public final com.mikhaellopez.circularimageview.CircularImageView poiPhoto;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRatingBar ratingHint;

  @NonNull
  public final android.view.View separateLine;

  @NonNull
  public final android.widget.TextView poiCuisine;

  @NonNull
  public final android.widget.LinearLayout shortReviewMessage;

  @NonNull
  public final android.widget.TextView shortReviewPrompt;

  @NonNull
  public final android.widget.TextView messageView;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final ImageView doorPhoto;

  @NonNull
  public final TextView commentEdit;

  @NonNull
  public final View bottomSheet;

  /**
   * Starts null and is written only by the subclass's setViewModel, which also marks the binding
   * dirty so every view is refreshed from the new model.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingShortReviewViewModel mViewModel;

  /**
   * Views must arrive in exactly this parameter order, since each is assigned by position to the
   * field of the same name; a swapped argument would compile whenever the types match.
   */
  protected FragmentBookingShortReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView poiName,
      android.widget.FrameLayout bottomGradientMask,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayoutContainer,
      androidx.coordinatorlayout.widget.CoordinatorLayout bookingAlertContainer,
      android.widget.FrameLayout frameLayoutBackground,
      android.widget.TextView actionContainer,
      android.widget.TextView ratingHintMessage,
      com.mikhaellopez.circularimageview.CircularImageView poiPhoto,
      androidx.appcompat.widget.AppCompatRatingBar ratingHint,
      android.view.View separateLine,
      android.widget.TextView poiCuisine,
      android.widget.LinearLayout shortReviewMessage,
      android.widget.TextView shortReviewPrompt,
      android.widget.TextView messageView,
      android.widget.Button confirmButton, ImageView doorPhoto, TextView commentEdit, View bottomSheet) {
    // _localFieldCount tells the base class how many observed fields the subclass will register;
    // the Impl passes 4, one per LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.poiName = poiName;
    this.bottomGradientMask = bottomGradientMask;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.bookingAlertContainer = bookingAlertContainer;
    this.frameLayoutBackground = frameLayoutBackground;
    this.actionContainer = actionContainer;
    this.ratingHintMessage = ratingHintMessage;
    this.poiPhoto = poiPhoto;
    this.ratingHint = ratingHint;
    this.separateLine = separateLine;
    this.poiCuisine = poiCuisine;
    this.shortReviewMessage = shortReviewMessage;
    this.shortReviewPrompt = shortReviewPrompt;
    this.messageView = messageView;
    this.confirmButton = confirmButton;
    this.doorPhoto = doorPhoto;
    this.commentEdit = commentEdit;
    this.bottomSheet = bottomSheet;
  }

  /**
   * In the Impl this stores the model, sets dirty flag 0x10, notifies binding id 359 and requests
   * a rebind; passing null clears the listeners and texts on the next executeBindings.
   */
  public abstract void setViewModel(@Nullable com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingShortReviewViewModel mViewModel);

  @Nullable
  public com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingShortReviewViewModel getViewModel() {
    // Returns null until setViewModel has been called, so callers must check before use.
    return mViewModel;
  }

  @NonNull
  public static FragmentBookingShortReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingShortReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentBookingShortReviewBinding>inflateInternal(inflater, R.layout.fragment_booking_short_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingShortReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingShortReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout parameters from the root element are not applied and the view
    // is left unattached.
    return ViewDataBinding.<FragmentBookingShortReviewBinding>inflateInternal(inflater, R.layout.fragment_booking_short_review, null, false, component);
  }

  public static FragmentBookingShortReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingShortReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_booking_short_review, since the result is cast to this
    // type.
    return (FragmentBookingShortReviewBinding) bind(component, view, R.layout.fragment_booking_short_review);
  }
}
