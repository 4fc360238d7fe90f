/*
 * Holds typed references to the views of the fragment_filter layout and creates or attaches them
 * through the data-binding library. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_filter, which
 * returns a concrete subclass that calls the protected constructor with every view already
 * located. The constructor stores each reference once in a final field, so callers read views
 * straight from the binding instead of looking them up by id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated forms or to
 * inflateInternal.
 */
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
 * Left abstract because the ViewDataBinding methods such as executeBindings are not implemented
 * here; a concrete subclass for the layout provides them and passes the located views to the
 * constructor below.
 */
public abstract class FragmentFilterBinding extends ViewDataBinding {
  /**
   * Fields come in the order of the Impl's slots (the layout's ids by name); each filter section
   * has a title, a container and a list, named as FilterUiBinder reads them.
   */
  @NonNull
  public final AppCompatTextView nowOpenLabelText;

  @NonNull
  public final AppCompatTextView bizTitleText;

  @NonNull
  public final ConstraintLayout bizContainer;

  @NonNull
  public final RecyclerView bizList;

  /**
   * Not a view but the binding object of a nested layout; its own views are reached through its
   * fields, and it arrives already built, so this class never inflates it.
   */
  @NonNull
  public final LayoutFilterBottomBarBinding footerBinding;

  @NonNull
  public final AppCompatTextView distanceTitleText;

  @NonNull
  public final ConstraintLayout distanceContainer;

  @NonNull
  public final RecyclerView distanceList;

  @NonNull
  public final AppCompatTextView favoritesTitleText;

  @NonNull
  public final ConstraintLayout favoritesContainer;

  @NonNull
  public final RecyclerView favoritesList;

  @NonNull
  public final AppCompatTextView featureTitleText;

  @NonNull
  public final ConstraintLayout featureContainer;

  @NonNull
  public final RecyclerView featureList;

  @NonNull
  public final AppCompatTextView festivalTitleText;

  @NonNull
  public final ConstraintLayout festivalContainer;

  @NonNull
  public final RecyclerView festivalList;

  @NonNull
  public final AppCompatTextView foodTitleText;

  @NonNull
  public final ConstraintLayout foodContainer;

  @NonNull
  public final RecyclerView foodList;

  @NonNull
  public final AppCompatTextView locationTitleText;

  @NonNull
  public final ConstraintLayout listsContainer;

  @NonNull
  public final RecyclerView locationList;

  @NonNull
  public final AppCompatTextView nightMarketTitleText;

  @NonNull
  public final ConstraintLayout nightMarketContainer;

  @NonNull
  public final RecyclerView nightMarketList;

  @NonNull
  public final AppCompatTextView offerTitleText;

  @NonNull
  public final ConstraintLayout offerContainer;

  @NonNull
  public final RecyclerView offerList;

  @NonNull
  public final ConstraintLayout orPayContainer;

  @NonNull
  public final AppCompatImageView orPayIcon;

  /**
   * Only the widget reference is held here; nothing in this class reads or writes its checked
   * state, so any listener or state change is attached by whoever holds the binding.
   */
  @NonNull
  public final SwitchCompat nowOpenSwitch;

  @NonNull
  public final AppCompatTextView priceRangeText;

  @NonNull
  public final ConstraintLayout priceRangeContainer;

  @NonNull
  public final AppCompatTextView priceRangeValueText;

  /**
   * A widget from the app's own package, held with its exact type so callers can use its range
   * methods without a cast.
   */
  @NonNull
  public final RangeBar priceRangeBar;

  @NonNull
  public final AppCompatTextView sortTitleText;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  @NonNull
  public final RecyclerView bottomBarList;

  @NonNull
  public final AppCompatTextView soupTitleText;

  @NonNull
  public final ConstraintLayout soupContainer;

  @NonNull
  public final RecyclerView confirmList;

  @NonNull
  public final AppCompatTextView resetButtonText;

  @NonNull
  public final ConstraintLayout resetContainer;

  @NonNull
  public final RecyclerView resetList;

  /**
   * The only SwipeRefreshLayout among the fields; its refresh listener and spinner state are left
   * to callers.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView timeTitleText;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final RecyclerView timeList;

  @NonNull
  public final AppCompatTextView footerTitleText;

  @NonNull
  public final ConstraintLayout footerSummaryContainer;

  @NonNull
  public final RecyclerView footerSummaryList;

  /**
   * From here to brandList the lists come without a matching title text or container field, unlike
   * the sections declared above.
   */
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

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView labels above, so only TextView methods
   * are available on it without a cast.
   */
  @NonNull
  public final TextView priceLabel;

  /**
   * Typed only as View, so callers get just the base View methods, such as visibility and click
   * listeners, on this reference and on locationOptionView.
   */
  @NonNull
  public final View foodOptionView;

  @NonNull
  public final View locationOptionView;

  /**
   * Called only by the concrete subclass after it has found every view; the arguments must follow
   * the exact order of the parameters, since each is copied straight into the field of the same
   * name, and a swap between two of the same type would compile and bind the wrong view.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nowOpenLabelText, AppCompatTextView bizTitleText,
      ConstraintLayout bizContainer, RecyclerView bizList, LayoutFilterBottomBarBinding footerBinding,
      AppCompatTextView distanceTitleText, ConstraintLayout distanceContainer, RecyclerView distanceList,
      AppCompatTextView favoritesTitleText, ConstraintLayout favoritesContainer,
      RecyclerView favoritesList, AppCompatTextView featureTitleText,
      ConstraintLayout featureContainer, RecyclerView featureList,
      AppCompatTextView festivalTitleText, ConstraintLayout festivalContainer,
      RecyclerView festivalList, AppCompatTextView foodTitleText,
      ConstraintLayout foodContainer, RecyclerView foodList,
      AppCompatTextView locationTitleText, ConstraintLayout listsContainer, RecyclerView locationList,
      AppCompatTextView nightMarketTitleText, ConstraintLayout nightMarketContainer,
      RecyclerView nightMarketList, AppCompatTextView offerTitleText,
      ConstraintLayout offerContainer, RecyclerView offerList,
      ConstraintLayout orPayContainer, AppCompatImageView orPayIcon,
      SwitchCompat nowOpenSwitch, AppCompatTextView priceRangeText,
      ConstraintLayout priceRangeContainer, AppCompatTextView priceRangeValueText,
      RangeBar priceRangeBar, AppCompatTextView sortTitleText,
      ConstraintLayout bottomBarContainer, RecyclerView bottomBarList,
      AppCompatTextView soupTitleText, ConstraintLayout soupContainer,
      RecyclerView confirmList, AppCompatTextView resetButtonText,
      ConstraintLayout resetContainer, RecyclerView resetList, SwipeRefreshLayout refreshLayout,
      AppCompatTextView timeTitleText, ConstraintLayout footerContainer,
      RecyclerView timeList, AppCompatTextView footerTitleText,
      ConstraintLayout footerSummaryContainer, RecyclerView footerSummaryList, RecyclerView categoryList, RecyclerView districtList, RecyclerView tagList, RecyclerView promoList, RecyclerView brandList, TextView priceLabel, View foodOptionView, View locationOptionView) {
    // Hands the root view and the count of observed local fields to ViewDataBinding, which sizes
    // its listener slots from that count before any field below is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.nowOpenLabelText = nowOpenLabelText;
    this.bizTitleText = bizTitleText;
    this.bizContainer = bizContainer;
    this.bizList = bizList;
    this.footerBinding = footerBinding;
    this.distanceTitleText = distanceTitleText;
    this.distanceContainer = distanceContainer;
    this.distanceList = distanceList;
    this.favoritesTitleText = favoritesTitleText;
    this.favoritesContainer = favoritesContainer;
    this.favoritesList = favoritesList;
    this.featureTitleText = featureTitleText;
    this.featureContainer = featureContainer;
    this.featureList = featureList;
    this.festivalTitleText = festivalTitleText;
    this.festivalContainer = festivalContainer;
    this.festivalList = festivalList;
    this.foodTitleText = foodTitleText;
    this.foodContainer = foodContainer;
    this.foodList = foodList;
    this.locationTitleText = locationTitleText;
    this.listsContainer = listsContainer;
    this.locationList = locationList;
    this.nightMarketTitleText = nightMarketTitleText;
    this.nightMarketContainer = nightMarketContainer;
    this.nightMarketList = nightMarketList;
    this.offerTitleText = offerTitleText;
    this.offerContainer = offerContainer;
    this.offerList = offerList;
    this.orPayContainer = orPayContainer;
    this.orPayIcon = orPayIcon;
    this.nowOpenSwitch = nowOpenSwitch;
    this.priceRangeText = priceRangeText;
    this.priceRangeContainer = priceRangeContainer;
    this.priceRangeValueText = priceRangeValueText;
    this.priceRangeBar = priceRangeBar;
    this.sortTitleText = sortTitleText;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomBarList = bottomBarList;
    this.soupTitleText = soupTitleText;
    this.soupContainer = soupContainer;
    this.confirmList = confirmList;
    this.resetButtonText = resetButtonText;
    this.resetContainer = resetContainer;
    this.resetList = resetList;
    this.refreshLayout = refreshLayout;
    this.timeTitleText = timeTitleText;
    this.footerContainer = footerContainer;
    this.timeList = timeList;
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

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for the top view.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return FragmentFilterBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_filter and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument form below with the default component, so both
    // paths share one inflation call.
    return FragmentFilterBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and its
    // layout parameters that need a parent are not applied until it is added somewhere.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_filter instead of inflating a new one.
   */
  public static FragmentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a general ViewDataBinding for the layout id, so the cast
    // to this type is needed.
    return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
  }
}
