/*
 * Data-binding holder for the checkout_reward_item layout. It keeps the layout's four TextViews
 * and the bindable variables enabled, selected, mProperty0 and mProperty1, whose setters are left
 * to a concrete subclass. The static inflate overloads inflate that layout, with or without a
 * parent, and the bind overloads wrap a view already inflated. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and getEnabled and getSelected only read
 * the stored fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutRewardItemBinding extends ViewDataBinding {
  public final TextView textPrimary;

  public final TextView textSecondary;

  public final TextView pointText;

  public final TextView descriptionText;

  /**
   * Boxed Boolean, so it reads null until a value is stored.
   */
  @Bindable
  protected java.lang.Boolean enabled;

  protected CheckoutRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textPrimary, TextView textSecondary, TextView pointText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.pointText = pointText;
    this.descriptionText = descriptionText;
  }

  public abstract void setEnabled(java.lang.Boolean enabled);

  public java.lang.Boolean getEnabled() {
    return enabled;
  }

  public abstract void setSelected(@Nullable Object selected);

  @Nullable
  public Object getSelected() {
    // Reads mSelected, the bindable field declared further down.
    return mSelected;
  }

  public static CheckoutRewardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go unchanged to inflateInternal together with this layout's id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CheckoutRewardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CheckoutRewardItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.checkout_reward_item, root, attachToRoot, component);
  }

  public static CheckoutRewardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CheckoutRewardItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is not attached to
    // any ViewGroup.
    return ViewDataBinding.<CheckoutRewardItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.checkout_reward_item, null, false, component);
  }

  public static CheckoutRewardItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CheckoutRewardItemBinding bind(View view, Object component) {
    // The base bind receives the component, the view and this layout's id, and its result is cast
    // to this binding type.
    return (CheckoutRewardItemBinding)bind(component, view, com.norvitix.android.R.layout.checkout_reward_item);
  }

  @Bindable
  protected java.lang.String mProperty1;

  public abstract void setProperty1(java.lang.String mProperty1);

  @Bindable
  protected android.text.SpannableStringBuilder mProperty0;

  @Bindable
  protected Object mSelected;

  public abstract void setProperty0(android.text.SpannableStringBuilder mProperty0);
}
