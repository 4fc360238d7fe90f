/*
 * Data-binding class for the item_basket_order_content layout, exposing its two text views and a
 * BasketOrderItemComboViewModel property. Every inflate and bind overload delegates to
 * ViewDataBinding with that layout resource. The variants without a component argument fill in
 * DataBindingUtil's default component. A subclass implements setViewModel, while getViewModel
 * reads the protected mViewModel field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.takeaway.basket.order.viewmodel.BasketOrderItemComboViewModel;

public abstract class ItemBasketOrderContentBinding extends ViewDataBinding {

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected BasketOrderItemComboViewModel mViewModel;

  protected ItemBasketOrderContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText) {
    // The root view and local field count go to ViewDataBinding; the two text views are the views
    // the layout declares for the titles.
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable BasketOrderItemComboViewModel viewModel);

  @Nullable
  public BasketOrderItemComboViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBasketOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBasketOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the given component and returns it typed as this binding.
    return ViewDataBinding.<ItemBasketOrderContentBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_basket_order_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBasketOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBasketOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the view is inflated standalone, and the caller must add it
    // to a parent.
    return ViewDataBinding.<ItemBasketOrderContentBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_basket_order_content, null, false, component);
  }

  public static ItemBasketOrderContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBasketOrderContentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type, so the result is cast to this binding class.
    return (ItemBasketOrderContentBinding)bind(component, view, com.norvitix.android.R.layout.item_basket_order_content);
  }
}
