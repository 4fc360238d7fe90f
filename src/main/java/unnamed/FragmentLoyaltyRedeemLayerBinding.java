/*
 * Holds references to the eight views of the fragment_loyalty_redeem_layer layout: an ad pager
 * with its page indicator and container, a scroll view, a recycler view, a title and two layouts.
 * It also has two bindable LoyaltyRedeemLayerViewModel slots. Instances come from the static
 * inflate and bind methods, which pass that layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with either a supplied component or DataBindingUtil.getDefaultComponent().
 * Each view-model slot has its own getter here and an abstract setter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.fragment.LoyaltyRedeemLayerViewModel;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

public abstract class FragmentLoyaltyRedeemLayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final InfiniteCirclePageIndicator pageIndicator;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RMSSr2HeadViewPager adViewPager;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Two fields of the same type under separate names. getLoyaltyRedeemLayerViewModel reads this
   * one and getViewModel reads mViewModel, so a caller must read the slot it set.
   */
  @Bindable
  protected LoyaltyRedeemLayerViewModel mLoyaltyRedeemLayerViewModel;

  @Bindable
  protected LoyaltyRedeemLayerViewModel mViewModel;

  /**
   * Views are taken in this positional order (root, indicator, container layout, title, recycler,
   * scroll, ad pager, ad container), which differs from the field declaration order.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentLoyaltyRedeemLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, InfiniteCirclePageIndicator pageIndicator,
      LinearLayout containerLayout, TextView titleText, RecyclerView recyclerView,
      NestedScrollView scrollView, RMSSr2HeadViewPager adViewPager, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.pageIndicator = pageIndicator;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.adViewPager = adViewPager;
    this.adContainer = adContainer;
  }

  /**
   * Abstract, and null is accepted. Subclasses decide how the value reaches
   * mLoyaltyRedeemLayerViewModel.
   */
  public abstract void setLoyaltyRedeemLayerViewModel(@Nullable
      LoyaltyRedeemLayerViewModel loyaltyRedeemLayerViewModel);

  @Nullable
  public LoyaltyRedeemLayerViewModel getLoyaltyRedeemLayerViewModel() {
    return mLoyaltyRedeemLayerViewModel;
  }

  /**
   * Abstract, and null is accepted. getViewModel returns whatever a subclass stores in mViewModel.
   */
  public abstract void setViewModel(@Nullable LoyaltyRedeemLayerViewModel viewModel);

  @Nullable
  public LoyaltyRedeemLayerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentLoyaltyRedeemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyRedeemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyRedeemLayerBinding>inflateInternal(inflater, R.layout.fragment_loyalty_redeem_layer, root, attachToRoot, component);
  }

  /**
   * With no parent, the two-argument overload inflates with a null root and attachToRoot false,
   * leaving the returned root unattached.
   */
  @NonNull
  public static FragmentLoyaltyRedeemLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyRedeemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyRedeemLayerBinding>inflateInternal(inflater, R.layout.fragment_loyalty_redeem_layer, null, false, component);
  }

  /**
   * Expects the root of a fragment_loyalty_redeem_layer layout. That layout id goes to
   * ViewDataBinding.bind, and the result is cast to this type.
   */
  public static FragmentLoyaltyRedeemLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyRedeemLayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoyaltyRedeemLayerBinding)bind(component, view, R.layout.fragment_loyalty_redeem_layer);
  }
}
