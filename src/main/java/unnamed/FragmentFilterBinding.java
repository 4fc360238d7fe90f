package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.rb.RangeBar;

/**
 * Binding for R.layout.fragment_filter. Each public field is a view from that layout and is fixed
 * once construction ends.
 */
public abstract class FragmentFilterBinding extends ViewDataBinding {
  /**
   * The sort section has a title, the current value, a container and an option list. Rating
   * through payment each repeat the title, container and list pattern.
   */
  @NonNull
  public final AppCompatTextView sortTitleText;

  @NonNull
  public final AppCompatTextView sortValueText;

  @NonNull
  public final ConstraintLayout sortContainer;

  @NonNull
  public final RecyclerView sortList;

  /**
   * This is a nested binding for an included layout, not a view.
   */
  @NonNull
  public final LayoutFilterBottomBarBinding footerBinding;

  @NonNull
  public final AppCompatTextView ratingTitleText;

  @NonNull
  public final ConstraintLayout ratingContainer;

  @NonNull
  public final RecyclerView ratingList;

  @NonNull
  public final AppCompatTextView distanceTitleText;

  @NonNull
  public final ConstraintLayout distanceContainer;

  @NonNull
  public final RecyclerView favoritesList;

  @NonNull
  public final AppCompatTextView cuisineTitleText;

  @NonNull
  public final ConstraintLayout cuisineContainer;

  @NonNull
  public final RecyclerView cuisineList;

  @NonNull
  public final AppCompatTextView facilityTitleText;

  @NonNull
  public final ConstraintLayout facilityContainer;

  @NonNull
  public final RecyclerView facilityList;

  @NonNull
  public final AppCompatTextView promotionTitleText;

  @NonNull
  public final ConstraintLayout promotionContainer;

  @NonNull
  public final RecyclerView promotionList;

  @NonNull
  public final AppCompatTextView dealTitleText;

  @NonNull
  public final ConstraintLayout dealContainer;

  @NonNull
  public final RecyclerView dealList;

  @NonNull
  public final AppCompatTextView openingTitleText;

  @NonNull
  public final ConstraintLayout openingContainer;

  @NonNull
  public final RecyclerView openingList;

  @NonNull
  public final AppCompatTextView paymentTitleText;

  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final RecyclerView offerList;

  @NonNull
  public final ConstraintLayout extraContainer;

  @NonNull
  public final AppCompatImageView backButtonImage;

  @NonNull
  public final SwitchCompat nowOpenSwitch;

  @NonNull
  public final AppCompatTextView priceRangeText;

  @NonNull
  public final ConstraintLayout priceRangeContainer;

  @NonNull
  public final AppCompatTextView priceRangeValueText;

  /**
   * An app widget used for the price range selection. It is not a platform view.
   */
  @NonNull
  public final RangeBar priceRangeBar;

  @NonNull
  public final AppCompatTextView nowOpenLabelText;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  @NonNull
  public final RecyclerView bottomBarList;

  @NonNull
  public final AppCompatTextView resetTitleText;

  @NonNull
  public final ConstraintLayout transitionContainer;

  @NonNull
  public final RecyclerView confirmList;

  @NonNull
  public final AppCompatTextView resetButtonText;

  @NonNull
  public final ConstraintLayout resetContainer;

  @NonNull
  public final RecyclerView resetList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView confirmTitleText;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final RecyclerView footerHeaderList;

  @NonNull
  public final AppCompatTextView footerTitleText;

  @NonNull
  public final ConstraintLayout footerSummaryContainer;

  @NonNull
  public final RecyclerView footerSummaryList;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RecyclerView districtList;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final RecyclerView promoList;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final View foodOptionView;

  @NonNull
  public final View locationOptionView;

  /**
   * Arguments are matched by position only. Many share a type, so swapping two of them still
   * compiles but binds the wrong views to the wrong fields.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView sortTitleText, AppCompatTextView sortValueText,
      ConstraintLayout sortContainer, RecyclerView sortList, LayoutFilterBottomBarBinding footerBinding,
      AppCompatTextView ratingTitleText, ConstraintLayout ratingContainer, RecyclerView ratingList,
      AppCompatTextView distanceTitleText, ConstraintLayout distanceContainer,
      RecyclerView favoritesList, AppCompatTextView cuisineTitleText,
      ConstraintLayout cuisineContainer, RecyclerView cuisineList,
      AppCompatTextView facilityTitleText, ConstraintLayout facilityContainer,
      RecyclerView facilityList, AppCompatTextView promotionTitleText,
      ConstraintLayout promotionContainer, RecyclerView promotionList,
      AppCompatTextView dealTitleText, ConstraintLayout dealContainer, RecyclerView dealList,
      AppCompatTextView openingTitleText, ConstraintLayout openingContainer,
      RecyclerView openingList, AppCompatTextView paymentTitleText,
      ConstraintLayout paymentContainer, RecyclerView offerList,
      ConstraintLayout extraContainer, AppCompatImageView backButtonImage,
      SwitchCompat nowOpenSwitch, AppCompatTextView priceRangeText,
      ConstraintLayout priceRangeContainer, AppCompatTextView priceRangeValueText,
      RangeBar priceRangeBar, AppCompatTextView nowOpenLabelText,
      ConstraintLayout bottomBarContainer, RecyclerView bottomBarList,
      AppCompatTextView resetTitleText, ConstraintLayout transitionContainer,
      RecyclerView confirmList, AppCompatTextView resetButtonText,
      ConstraintLayout resetContainer, RecyclerView resetList, SwipeRefreshLayout refreshLayout,
      AppCompatTextView confirmTitleText, ConstraintLayout footerContainer,
      RecyclerView footerHeaderList, AppCompatTextView footerTitleText,
      ConstraintLayout footerSummaryContainer, RecyclerView footerSummaryList, RecyclerView categoryList, RecyclerView districtList, RecyclerView tagList, RecyclerView promoList, RecyclerView brandList, TextView priceLabel, View foodOptionView, View locationOptionView) {
    // The superclass must be set up first, as Java requires, before the view fields are assigned.
    // _localFieldCount is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.sortTitleText = sortTitleText;
    this.sortValueText = sortValueText;
    this.sortContainer = sortContainer;
    this.sortList = sortList;
    this.footerBinding = footerBinding;
    this.ratingTitleText = ratingTitleText;
    this.ratingContainer = ratingContainer;
    this.ratingList = ratingList;
    this.distanceTitleText = distanceTitleText;
    this.distanceContainer = distanceContainer;
    this.favoritesList = favoritesList;
    this.cuisineTitleText = cuisineTitleText;
    this.cuisineContainer = cuisineContainer;
    this.cuisineList = cuisineList;
    this.facilityTitleText = facilityTitleText;
    this.facilityContainer = facilityContainer;
    this.facilityList = facilityList;
    this.promotionTitleText = promotionTitleText;
    this.promotionContainer = promotionContainer;
    this.promotionList = promotionList;
    this.dealTitleText = dealTitleText;
    this.dealContainer = dealContainer;
    this.dealList = dealList;
    this.openingTitleText = openingTitleText;
    this.openingContainer = openingContainer;
    this.openingList = openingList;
    this.paymentTitleText = paymentTitleText;
    this.paymentContainer = paymentContainer;
    this.offerList = offerList;
    this.extraContainer = extraContainer;
    this.backButtonImage = backButtonImage;
    this.nowOpenSwitch = nowOpenSwitch;
    this.priceRangeText = priceRangeText;
    this.priceRangeContainer = priceRangeContainer;
    this.priceRangeValueText = priceRangeValueText;
    this.priceRangeBar = priceRangeBar;
    this.nowOpenLabelText = nowOpenLabelText;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomBarList = bottomBarList;
    this.resetTitleText = resetTitleText;
    this.transitionContainer = transitionContainer;
    this.confirmList = confirmList;
    this.resetButtonText = resetButtonText;
    this.resetContainer = resetContainer;
    this.resetList = resetList;
    this.refreshLayout = refreshLayout;
    this.confirmTitleText = confirmTitleText;
    this.footerContainer = footerContainer;
    this.footerHeaderList = footerHeaderList;
    this.footerTitleText = footerTitleText;
    this.footerSummaryContainer = footerSummaryContainer;
    this.footerSummaryList = footerSummaryList;
    this.categoryList = categoryList;
    this.districtList = districtList;
    this.tagList = tagList;
    this.promoList = promoList;
    this.brandList = brandList;
    this.priceLabel = priceLabel;
    this.foodOptionView = foodOptionView;
    this.locationOptionView = locationOptionView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return FragmentFilterBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take an explicit component are deprecated; the ones using the default
   * component are preferred.
   */
  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root. Otherwise root only supplies
    // layout parameters for the root element.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root element gets no layout parameters from a parent.
    return FragmentFilterBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false gives a detached view tree that the
    // caller must add itself.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
  }

  /**
   * The view should be the root of an already inflated fragment_filter layout.
   */
  public static FragmentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build. The cast is needed
    // because the shared bind method returns the base binding type.
    return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
  }
}
