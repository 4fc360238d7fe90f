package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The generated base of RestaurantFilterBinding, whose own class did not survive: its views in the order that
 * class passes them, and the variables its setters store.
 */
public abstract class AbstractRestaurantFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView acceptOrpay;

  @NonNull
  public final ConstraintLayout bizContainer;

  @NonNull
  public final RecyclerView bizList;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView mask;

  @NonNull
  public final ConstraintLayout orpayContainer;

  @NonNull
  public final View orpayDivider;

  @NonNull
  public final AppCompatImageView orpayIcon;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final AppCompatTextView priceRange;

  @NonNull
  public final com.norvitix.android.ui.activity.widget.rb.RangeBar priceSlider;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final RecyclerView simpleList;

  @NonNull
  public final ConstraintLayout simpleListContainer;

  protected AbstractRestaurantFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView acceptOrpay,
      ConstraintLayout bizContainer,
      RecyclerView bizList,
      FrameLayout container,
      View divider,
      AppCompatImageView mask,
      ConstraintLayout orpayContainer,
      View orpayDivider,
      AppCompatImageView orpayIcon,
      SwitchCompat switchView,
      ConstraintLayout priceContainer,
      AppCompatTextView priceRange,
      com.norvitix.android.ui.activity.widget.rb.RangeBar priceSlider,
      AppCompatTextView labelView,
      RecyclerView simpleList,
      ConstraintLayout simpleListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptOrpay = acceptOrpay;
    this.bizContainer = bizContainer;
    this.bizList = bizList;
    this.container = container;
    this.divider = divider;
    this.mask = mask;
    this.orpayContainer = orpayContainer;
    this.orpayDivider = orpayDivider;
    this.orpayIcon = orpayIcon;
    this.switchView = switchView;
    this.priceContainer = priceContainer;
    this.priceRange = priceRange;
    this.priceSlider = priceSlider;
    this.labelView = labelView;
    this.simpleList = simpleList;
    this.simpleListContainer = simpleListContainer;
  }
}
