/*
 * Binds the layout_home_chart_item layout to a HomeChartItemViewModel and exposes its five views,
 * two text views and three image views, as final fields. Every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil's default one. Only an implementation of the abstract setViewModel fills
 * the bindable view model field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.home.viewmodel.HomeChartItemViewModel;

public abstract class HomeChartItemBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final AppCompatTextView valueText;

  public final AppCompatImageView badgeIcon;

  @Bindable
  protected HomeChartItemViewModel mViewModel;

  /**
   * The views arrive already resolved, so the fields are fixed for the binding's life.
   * _localFieldCount goes to the base class, which uses it to size its tracking of observed
   * fields.
   */
  protected HomeChartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      AppCompatTextView valueText, AppCompatImageView badgeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.valueText = valueText;
    this.badgeIcon = badgeIcon;
  }

  public abstract void setViewModel(HomeChartItemViewModel viewModel);

  public HomeChartItemViewModel getViewModel() {
    return mViewModel;
  }

  public static HomeChartItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeChartItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<HomeChartItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_home_chart_item, root, attachToRoot, component);
  }

  public static HomeChartItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeChartItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false mean the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<HomeChartItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_home_chart_item, null, false, component);
  }

  public static HomeChartItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeChartItemBinding bind(View view, Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (HomeChartItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_home_chart_item);
  }
}
