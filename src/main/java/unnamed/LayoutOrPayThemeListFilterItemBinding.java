/*
 * Abstract binding for the filter icon item: it holds the icon, two containers and the title text
 * given by position at construction, plus the view model that
 * LayoutOrPayThemeListFilterItemBindingImpl reads when it rebinds. Every static inflate or bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with
 * layout_or_pay_theme_list_filter_item, using the DataBindingUtil default component when none is
 * passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel;

/**
 * Binding for layout_or_pay_theme_list_filter_item. Its view references are fixed at construction.
 */
public abstract class LayoutOrPayThemeListFilterItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final LinearLayout topContainer;

  /**
   * The Impl fills this from mapped slot 1 and sets the current option as its tag, as it does for
   * topContainer.
   */
  public final LinearLayout bottomContainer;

  public final TextView titleText;

  /**
   * Returns null until setViewModel first stores a value.
   */
  public TakeawayListFilterIconViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The concrete binding implements this. getViewModel returns the value last stored in viewModel.
   */
  public abstract void setViewModel(TakeawayListFilterIconViewModel viewModel);

  @Bindable
  protected TakeawayListFilterIconViewModel viewModel;

  /**
   * Views are matched by position; the Impl passes mapped slots 2, 4, 1 and 3 in this order, and 4
   * as the local field count for its four observed LiveData.
   */
  protected LayoutOrPayThemeListFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout topContainer, LinearLayout bottomContainer,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.titleText = titleText;
  }

  public static LayoutOrPayThemeListFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component set through DataBindingUtil.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass its own binding component instead of the default.
   */
  @Deprecated
  public static LayoutOrPayThemeListFilterItemBinding inflateWithParentAndComponent(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // With attachToParent true, the inflated root is added to parent.
    return ViewDataBinding.<LayoutOrPayThemeListFilterItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_or_pay_theme_list_filter_item, parent, attachToParent, component);
  }

  public static LayoutOrPayThemeListFilterItemBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrPayThemeListFilterItemBinding inflateWithComponent(
      LayoutInflater inflater, Object component) {
    // There is no parent, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<LayoutOrPayThemeListFilterItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_or_pay_theme_list_filter_item, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating; the view must come from this layout for
   * the cast in bindWithComponent to hold.
   */
  public static LayoutOrPayThemeListFilterItemBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrPayThemeListFilterItemBinding bindWithComponent(View view,
      Object component) {
    return (LayoutOrPayThemeListFilterItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_or_pay_theme_list_filter_item);
  }
}
