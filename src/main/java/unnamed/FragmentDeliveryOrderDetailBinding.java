package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.delivery.order.checkout.detail.DeliveryOrderDetailViewModel;

/**
 * Holds the views of layout fragment_delivery_order_detail. Each view field is final and non-null,
 * and the subclass supplies setViewModel.
 */
public abstract class FragmentDeliveryOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalText;

  /**
   * This stays null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected DeliveryOrderDetailViewModel mViewModel;

  protected FragmentDeliveryOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ConstraintLayout constraintLayout,
      Button button, ConstraintLayout contentLayout, LinearLayout linearLayout,
      ConstraintLayout headerLayout, TextView titleText, ImageView imageView,
      LinearLayout bottomLayout, TextView priceText, TextView subtitleText, ImageView closeImage,
      ConstraintLayout footerLayout, FrameLayout progressFrame, FrameLayout emptyFrame,
      CardView cardView, TextView nameText, TextView addressText, ImageView iconImage,
      ConstraintLayout statusLayout, ImageView arrowImage, CoordinatorLayout coordinatorLayout,
      View dividerTop, View dividerBottom, SwipeRefreshLayout swipeRefresh,
      RelativeLayout rootLayout, TextView timeText, TextView totalText) {
    // The base class is set up before any field is assigned, and _localFieldCount is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.button = button;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.imageView = imageView;
    this.bottomLayout = bottomLayout;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.closeImage = closeImage;
    this.footerLayout = footerLayout;
    this.progressFrame = progressFrame;
    this.emptyFrame = emptyFrame;
    this.cardView = cardView;
    this.nameText = nameText;
    this.addressText = addressText;
    this.iconImage = iconImage;
    this.statusLayout = statusLayout;
    this.arrowImage = arrowImage;
    this.coordinatorLayout = coordinatorLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.swipeRefresh = swipeRefresh;
    this.rootLayout = rootLayout;
    this.timeText = timeText;
    this.totalText = totalText;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable DeliveryOrderDetailViewModel viewModel);

  @Nullable
  public DeliveryOrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is the same as calling the
    // four-argument overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API consistency.
   * If you want pass null as bindingComponent value, you can also call
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout parameters, and the caller attaches the view.
    return ViewDataBinding.<FragmentDeliveryOrderDetailBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_delivery_order_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API consistency.
   * If you want pass null as bindingComponent value, you can also call
   * {@link #inflate(LayoutInflater)}.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the layout root's parent layout parameters are not applied and
    // the caller must attach the view.
    return ViewDataBinding.<FragmentDeliveryOrderDetailBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_delivery_order_detail, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDeliveryOrderDetailBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API consistency.
   * If you want pass null as bindingComponent value, you can also call {@link #bind(View)}
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_delivery_order_detail layout. The cast fails if bind
    // returns another binding type.
    return (FragmentDeliveryOrderDetailBinding) bind(bindingComponent, view, com.norvitix.android.R.layout.fragment_delivery_order_detail);
  }
}
