/*
 * Data-binding class for a basket header row layout. It exposes the layout's clear button and
 * three text views as fields, and it holds the bound header view model. Instances come from
 * inflating that layout or from binding an existing view, and each non-deprecated entry point
 * passes the default binding component. The concrete subclass implements setViewModel to push the
 * model into the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.takeaway.basket.viewmodel.BasketHeaderItemViewModel;

public abstract class ItemBasketClearBinding extends ViewDataBinding {
  public final Button clearButton;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView countView;

  /**
   * Bindable so binding expressions can observe it; getViewModel returns whatever was last stored
   * here.
   */
  @Bindable
  protected BasketHeaderItemViewModel viewModel;

  /**
   * The views arrive already found in the inflated root, so the fields are final and are never
   * looked up again.
   */
  protected ItemBasketClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearButton, TextView titleView, TextView subtitleView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }

  public abstract void setViewModel(BasketHeaderItemViewModel viewModel);

  public BasketHeaderItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * attachToRoot works as for LayoutInflater: when it is true, the inflated view is added to root.
   */
  public static ItemBasketClearBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBasketClearBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemBasketClearBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_basket_clear, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  public static ItemBasketClearBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBasketClearBinding inflate(LayoutInflater inflater, Object component) {
    return (ItemBasketClearBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_basket_clear, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating a new one.
   */
  public static ItemBasketClearBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBasketClearBinding bind(View view, Object component) {
    return (ItemBasketClearBinding)bind(component, view, com.norvitix.android.R.layout.item_basket_clear);
  }
}
