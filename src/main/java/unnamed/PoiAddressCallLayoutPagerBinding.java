/*
 * Declares the data-binding class for the fragment_sr2_call_layer layout. It holds final
 * references to twenty views of that layout and a bindable Sr2CallLayerViewModel, and offers
 * static inflate and bind factories. Every factory ends in ViewDataBinding's inflateInternal or
 * bind with that one layout id, which yields the concrete subclass. setViewModel is left abstract
 * so that subclass can store the model and flag a rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.sr2.overview.Sr2CallLayerViewModel;

/**
 * Which layout view each field holds is decided by the argument order in the subclass constructor,
 * not by the field name, so check that call before relying on a field.
 */
public abstract class PoiAddressCallLayoutPagerBinding extends ViewDataBinding {
  public final TextView addressView;

  public final ConstraintLayout containerLayout;

  public final TextView countView;

  public final View dividerView;

  public final TextView nameView;

  public final ImageView iconView;

  public final ImageView closeButton;

  public final LinearLayout contentLayout;

  public final ImageView actionIconView;

  public final ShadowLayout shadowLayout;

  public final TextView priceView;

  public final ConstraintLayout headerLayout;

  public final TextView ratingView;

  public final TextView statusView;

  public final TextView subtitleView;

  public final ConstraintLayout footerLayout;

  public final TextView timeView;

  public final View bottomDividerView;

  public final TextView titleView;

  public final TextView callView;

  @Bindable
  protected Sr2CallLayerViewModel viewModel;

  /**
   * localFieldCount tells ViewDataBinding how many LiveData slots to observe, nine in the
   * subclass; each view is stored as given, in parameter order.
   */
  protected PoiAddressCallLayoutPagerBinding(Object bindingComponent, View root, int localFieldCount,
      TextView addressView, ConstraintLayout containerLayout, TextView countView, View dividerView,
      TextView nameView, ImageView iconView, ImageView closeButton,
      LinearLayout contentLayout, ImageView actionIconView, ShadowLayout shadowLayout,
      TextView priceView, ConstraintLayout headerLayout, TextView ratingView,
      TextView statusView, TextView subtitleView,
      ConstraintLayout footerLayout, TextView timeView, View bottomDividerView,
      TextView titleView, TextView callView) {
    super(bindingComponent, root, localFieldCount);
    this.addressView = addressView;
    this.containerLayout = containerLayout;
    this.countView = countView;
    this.dividerView = dividerView;
    this.nameView = nameView;
    this.iconView = iconView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.actionIconView = actionIconView;
    this.shadowLayout = shadowLayout;
    this.priceView = priceView;
    this.headerLayout = headerLayout;
    this.ratingView = ratingView;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.footerLayout = footerLayout;
    this.timeView = timeView;
    this.bottomDividerView = bottomDividerView;
    this.titleView = titleView;
    this.callView = callView;
  }

  public abstract void setViewModel(Sr2CallLayerViewModel viewModel);

  public Sr2CallLayerViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot follows LayoutInflater's rule of adding
   * the inflated root to root.
   */
  public static PoiAddressCallLayoutPagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiAddressCallLayoutPagerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<PoiAddressCallLayoutPagerBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_sr2_call_layer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  public static PoiAddressCallLayoutPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiAddressCallLayoutPagerBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<PoiAddressCallLayoutPagerBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_sr2_call_layer, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating; the cast holds only if view came from
   * fragment_sr2_call_layer.
   */
  public static PoiAddressCallLayoutPagerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiAddressCallLayoutPagerBinding bind(View view, Object component) {
    return (PoiAddressCallLayoutPagerBinding)bind(component, view, com.norvitix.android.R.layout.fragment_sr2_call_layer);
  }
}
