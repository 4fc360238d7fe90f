/*
 * Declares the coupon row binding for layout item_coupon: one label view, two untyped bindable
 * variables and static factories. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent() to those that inflate or bind through ViewDataBinding with
 * the layout id. The subclass supplies the label to the constructor and implements both setters,
 * and the getters read the shared protected fields.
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

/**
 * Binding for layout item_coupon: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponLabel;

  /**
   * Typed as Object, so any value is accepted. It is null until setCoupon runs.
   */
  @Bindable
  protected Object mCoupon;

  @Bindable
  protected Object mDrawable;

  /**
   * The subclass passes 0 as the local field count and the view mapped to slot 1.
   */
  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView couponLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLabel = couponLabel;
  }

  public abstract void setCoupon(@Nullable Object coupon);

  @Nullable
  public Object getCoupon() {
    return mCoupon;
  }

  /**
   * The subclass stores the value and marks dirty bit 0x2 before requesting a rebind.
   */
  public abstract void setDrawable(@Nullable Object drawable);

  @Nullable
  public Object getDrawable() {
    return mDrawable;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attachToRoot false, the row is returned detached.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_coupon, null, false, component);
  }

  public static ItemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_coupon layout.
    return (ItemCouponBinding) bind(component, view, com.norvitix.android.R.layout.item_coupon);
  }
}
