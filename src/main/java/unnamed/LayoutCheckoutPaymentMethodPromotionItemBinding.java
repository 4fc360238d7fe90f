/*
 * Declares the binding type for one promotion row of a payment method. It holds the row's check
 * box and the bindable view model, and its static bind and inflate methods tie an existing view,
 * or a new inflation, to the promotion item layout. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which do the work through
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodPromotionItemViewModel;

public abstract class LayoutCheckoutPaymentMethodPromotionItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped view array.
   */
  public final CheckBox checkBox;
  
  /**
   * Written by the concrete subclass in setViewModel and read back by getViewModel.
   */
  @Bindable
  protected CheckoutPaymentMethodPromotionItemViewModel viewModel;
  
  protected LayoutCheckoutPaymentMethodPromotionItemBinding(Object component, View view, int localFieldCount, CheckBox checkBox) {
    super(component, view, localFieldCount);
    this.checkBox = checkBox;
  }
  
  public CheckoutPaymentMethodPromotionItemViewModel getViewModel() {
    return viewModel;
  }
  
  @Deprecated
  public static LayoutCheckoutPaymentMethodPromotionItemBinding bind(View view, Object component) {
    // Looks up the binding for the promotion item layout id and casts it to this type.
    return (LayoutCheckoutPaymentMethodPromotionItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_checkout_payment_method_promotion_item);
  }
  
  public static LayoutCheckoutPaymentMethodPromotionItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static LayoutCheckoutPaymentMethodPromotionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * attachToParent decides whether the inflated row is added to parent.
   */
  public static LayoutCheckoutPaymentMethodPromotionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static LayoutCheckoutPaymentMethodPromotionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    return (LayoutCheckoutPaymentMethodPromotionItemBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_checkout_payment_method_promotion_item, parent, attachToParent, component);
  }
  
  @Deprecated
  public static LayoutCheckoutPaymentMethodPromotionItemBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent and no attach, the root's layout params are not resolved against any
    // container.
    return (LayoutCheckoutPaymentMethodPromotionItemBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_checkout_payment_method_promotion_item, null, false, component);
  }
  
  /**
   * The concrete binding implements this; it also marks the view model bit dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(CheckoutPaymentMethodPromotionItemViewModel viewModel);
}
