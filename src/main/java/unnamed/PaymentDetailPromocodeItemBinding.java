/*
 * Binding for the promo-code payment row that exposes only its root view, with no variables or
 * child views. The static factories either inflate payment_detail_promocode_item or bind an
 * existing view through ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil's default one.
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
 * Binding for payment_detail_promocode_item. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class PaymentDetailPromocodeItemBinding extends ViewDataBinding {
  /**
   * Passes the observed-field count through unchanged, and the class adds no state of its own.
   */
  protected PaymentDetailPromocodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PaymentDetailPromocodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentDetailPromocodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row stays detached.
    return ViewDataBinding.<PaymentDetailPromocodeItemBinding>inflateInternal(inflater, R.layout.payment_detail_promocode_item, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentDetailPromocodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentDetailPromocodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is inflated detached, and the caller must add it to a hierarchy.
    return ViewDataBinding.<PaymentDetailPromocodeItemBinding>inflateInternal(inflater, R.layout.payment_detail_promocode_item, null, false, component);
  }

  public static PaymentDetailPromocodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentDetailPromocodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (PaymentDetailPromocodeItemBinding) bind(component, view, R.layout.payment_detail_promocode_item);
  }
}
