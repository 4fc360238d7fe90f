/*
 * Data-binding class for the fragment_delivery_order_detail layout. It holds one non-null
 * reference per bound view, one bindable view-model field and static factories. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id and cast the result to this type. setViewModel is abstract, so a concrete subclass
 * supplies the setter, and getViewModel returns whatever that setter last stored in mViewModel.
 */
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

public abstract class FragmentDeliveryOrderDetailBinding extends ViewDataBinding {
  /**
   * Every view field below is final and set once in the constructor from its matching parameter,
   * so a binding never switches to other views after construction.
   */
  @NonNull
  public final FrameLayout detailSheet;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button cancelButton;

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
  public final TextView pickupTimeText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout statusGroup;

  @NonNull
  public final ImageView loadingView;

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

  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final FrameLayout pickupContainer;

  @NonNull
  public final View pickupDivider;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final FrameLayout addressContainer;

  @NonNull
  public final TextView addressDetailText;

  @NonNull
  public final FrameLayout infoContainer;

  /**
   * Only a subclass writes this field, through its setViewModel implementation; it stays null
   * until a view model is set.
   */
  @Bindable
  protected DeliveryOrderDetailViewModel mViewModel;

  /**
   * Arguments are positional, and many share a type (five ConstraintLayout, nine TextView).
   * Swapping two same-typed arguments still compiles but binds the wrong views, so the call order
   * must match this parameter list.
   */
  protected FragmentDeliveryOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout detailSheet, ConstraintLayout constraintLayout,
      Button cancelButton, ConstraintLayout contentLayout, LinearLayout linearLayout,
      ConstraintLayout headerLayout, TextView titleText, ImageView imageView,
      LinearLayout bottomLayout, TextView priceText, TextView pickupTimeText, ImageView closeImage,
      ConstraintLayout footerLayout, FrameLayout progressFrame, FrameLayout mapContainer,
      CardView cardView, TextView nameText, TextView addressText, ImageView statusIcon,
      ConstraintLayout statusGroup, ImageView loadingView, CoordinatorLayout coordinatorLayout,
      View dividerTop, View dividerBottom, SwipeRefreshLayout swipeRefresh,
      RelativeLayout rootLayout, TextView timeText, TextView totalText, View headerView, ImageView headerImage, TextView statusText, TextView statusDescription, FrameLayout pickupContainer, View pickupDivider, View addressDivider, FrameLayout addressContainer, TextView addressDetailText, FrameLayout infoContainer) {
    // The root view and local field count go to ViewDataBinding before any view field is assigned,
    // so the base is set up first.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailSheet = detailSheet;
    this.constraintLayout = constraintLayout;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.imageView = imageView;
    this.bottomLayout = bottomLayout;
    this.priceText = priceText;
    this.pickupTimeText = pickupTimeText;
    this.closeImage = closeImage;
    this.footerLayout = footerLayout;
    this.progressFrame = progressFrame;
    this.mapContainer = mapContainer;
    this.cardView = cardView;
    this.nameText = nameText;
    this.addressText = addressText;
    this.statusIcon = statusIcon;
    this.statusGroup = statusGroup;
    this.loadingView = loadingView;
    this.coordinatorLayout = coordinatorLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.swipeRefresh = swipeRefresh;
    this.rootLayout = rootLayout;
    this.timeText = timeText;
    this.totalText = totalText;
    this.headerView = headerView;
    this.headerImage = headerImage;
    this.statusText = statusText;
    this.statusDescription = statusDescription;
    this.pickupContainer = pickupContainer;
    this.pickupDivider = pickupDivider;
    this.addressDivider = addressDivider;
    this.addressContainer = addressContainer;
    this.addressDetailText = addressDetailText;
    this.infoContainer = infoContainer;
  }

  /**
   * Abstract because the setting logic lives in the concrete subclass. A null argument is allowed
   * by the annotation.
   */
  public abstract void setViewModel(@Nullable DeliveryOrderDetailViewModel viewModel);

  /**
   * Returns the stored model without side effects, so it can be null before setViewModel is called
   * or after null is passed.
   */
  @Nullable
  public DeliveryOrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component so callers need not pass one. attachToRoot decides whether the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    // The layout id ties this class to one layout. inflateInternal inflates it under root and
    // returns a binding of this type.
    return ViewDataBinding.<FragmentDeliveryOrderDetailBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_delivery_order_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view's layout params are not taken from any container and
   * the view stays detached.
   */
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
    // Passes a null root and attachToRoot false, matching the one-argument inflate overload.
    return ViewDataBinding.<FragmentDeliveryOrderDetailBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_delivery_order_detail, null, false, bindingComponent);
  }

  /**
   * For a view that is already inflated; uses the default component, like the inflate overloads.
   */
  @NonNull
  public static FragmentDeliveryOrderDetailBinding bind(@NonNull View view) {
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
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (FragmentDeliveryOrderDetailBinding) bind(bindingComponent, view, com.norvitix.android.R.layout.fragment_delivery_order_detail);
  }
}
