/*
 * Typed binding for or_pay_voucher_widget that exposes four TextViews and a ShadowLayout from that
 * layout as final fields. The subclass finds these views and passes them into the protected
 * constructor, which stores them once; callers then read the fields directly after inflate() or
 * bind(). The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for or_pay_voucher_widget. Its class did not survive; this one has its views titleText, discountPriceText, originalPriceText, soldAmountText, shadowLayout,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class OrPayVoucherWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView discountPriceText;

  @NonNull
  public final android.widget.TextView originalPriceText;

  @NonNull
  public final android.widget.TextView soldAmountText;

  @NonNull
  public final com.lihang.ShadowLayout shadowLayout;

  /**
   * The subclass supplies these views by casting slots 1 to 5 of its bindings array, so this
   * parameter order must match that slot order.
   */
  protected OrPayVoucherWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      android.widget.TextView discountPriceText,
      android.widget.TextView originalPriceText,
      android.widget.TextView soldAmountText,
      com.lihang.ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.discountPriceText = discountPriceText;
    this.originalPriceText = originalPriceText;
    this.soldAmountText = soldAmountText;
    this.shadowLayout = shadowLayout;
  }

  @NonNull
  public static OrPayVoucherWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrPayVoucherWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses a non-null root only for layout
    // params.
    return ViewDataBinding.<OrPayVoucherWidgetBinding>inflateInternal(inflater, R.layout.or_pay_voucher_widget, root, attachToRoot, component);
  }

  @NonNull
  public static OrPayVoucherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrPayVoucherWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root view's layout_ attributes are dropped until it is added to a
    // parent.
    return ViewDataBinding.<OrPayVoucherWidgetBinding>inflateInternal(inflater, R.layout.or_pay_voucher_widget, null, false, component);
  }

  public static OrPayVoucherWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrPayVoucherWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, so the library returns a binding of this class for
    // the cast.
    return (OrPayVoucherWidgetBinding) bind(component, view, R.layout.or_pay_voucher_widget);
  }
}
