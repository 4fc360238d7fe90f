/*
 * Data-binding class for the seat count confirmation fragment layout. It holds final references to
 * the layout's views, a bindable view-model slot, and static factories that either inflate the
 * layout or bind a view that already exists. Each overload without a component argument delegates
 * to its deprecated counterpart, passing the default binding component. The deprecated overloads
 * call the ViewDataBinding helpers with this layout's resource id. The class is abstract, so a
 * concrete subclass must supply setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingSeatCountConfirmationViewModel;

/**
 * The public fields are set once in the constructor and never reassigned, so callers may read them
 * directly after inflation or binding.
 */
public abstract class FragmentBookingSeatCountConfirmationBinding extends ViewDataBinding {
  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  public final FrameLayout flFirst;

  public final ConstraintLayout clFirst;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView tvFourth;

  public final FrameLayout flSecond;

  public final ImageView ivFirst;

  public final TextView tvFifth;

  public final TextView tvSixth;

  public final CircularImageView civFirst;

  public final ConstraintLayout clSecond;

  public final TextView tvSeventh;

  public final LinearLayout llFirst;

  public final View viewFirst;

  public final TextView priceText;

  public final View sheetContent;

  public final View expandButton;

  public final ImageView photoImage;

  public final ImageView loadingImage;

  public final View bottomSheet;

  public final android.widget.RelativeLayout rootLayout;

  @Bindable
  protected BookingSeatCountConfirmationViewModel viewModel;

  /**
   * The view parameters map one-to-one, in order, onto the public fields and are stored by
   * reference. _bindingComponent, _root and _localFieldCount go to the superclass unchanged.
   */
  protected FragmentBookingSeatCountConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvFirst, TextView tvSecond, TextView tvThird,
      FrameLayout flFirst, ConstraintLayout clFirst, CoordinatorLayout coordinatorLayout,
      TextView tvFourth, FrameLayout flSecond, ImageView ivFirst, TextView tvFifth, TextView tvSixth,
      CircularImageView civFirst, ConstraintLayout clSecond, TextView tvSeventh,
      LinearLayout llFirst, View viewFirst, TextView priceText, View sheetContent, View expandButton, ImageView photoImage, ImageView loadingImage, View bottomSheet, android.widget.RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.flFirst = flFirst;
    this.clFirst = clFirst;
    this.coordinatorLayout = coordinatorLayout;
    this.tvFourth = tvFourth;
    this.flSecond = flSecond;
    this.ivFirst = ivFirst;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    this.civFirst = civFirst;
    this.clSecond = clSecond;
    this.tvSeventh = tvSeventh;
    this.llFirst = llFirst;
    this.viewFirst = viewFirst;
    this.priceText = priceText;
    this.sheetContent = sheetContent;
    this.expandButton = expandButton;
    this.photoImage = photoImage;
    this.loadingImage = loadingImage;
    this.bottomSheet = bottomSheet;
    this.rootLayout = rootLayout;
  }

  /**
   * Each concrete subclass must supply this setter.
   */
  public abstract void setViewModel(BookingSeatCountConfirmationViewModel viewModel);

  public BookingSeatCountConfirmationViewModel getViewModel() {
    return viewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, and the default component is
   * used.
   */
  public static FragmentBookingSeatCountConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingSeatCountConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_booking_seat_count_confirmation and returns the binding
    // for it, typed as this class.
    return ViewDataBinding.<FragmentBookingSeatCountConfirmationBinding>inflateInternal(inflater, R.layout.fragment_booking_seat_count_confirmation, root, attachToRoot, component);
  }

  public static FragmentBookingSeatCountConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingSeatCountConfirmationBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and attachToRoot false inflate the view detached from any container.
    return ViewDataBinding.<FragmentBookingSeatCountConfirmationBinding>inflateInternal(inflater, R.layout.fragment_booking_seat_count_confirmation, null, false, component);
  }

  public static FragmentBookingSeatCountConfirmationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingSeatCountConfirmationBinding bind(View view, Object component) {
    // Passes this layout's id to the superclass bind. The cast assumes the view comes from that
    // layout.
    return (FragmentBookingSeatCountConfirmationBinding)bind(component, view, R.layout.fragment_booking_seat_count_confirmation);
  }
}
