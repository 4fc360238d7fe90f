/*
 * Typed data-binding class for the sr1_voucher_widget layout, holding references to its views: two
 * constraint layouts, an image view, a shadow layout, four text views for title, prices and stock
 * info, and an AppCompatTextView named voucherBtn. The constructor passes the root to
 * ViewDataBinding and then stores these references. All inflate and bind overloads use the
 * sr1_voucher_widget layout id. Those without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;

public abstract class Sr1VoucherWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView textViewSr1VoucherWidgetDiscountPrice;

  @NonNull
  public final TextView textViewSr1VoucherWidgetOriginalPrice;

  @NonNull
  public final TextView textViewSr1VoucherWidgetStockInfo;

  @NonNull
  public final TextView textViewSr1VoucherWidgetTitle;

  @NonNull
  public final AppCompatTextView voucherBtn;

  /**
   * The view parameters are assigned one to one to the same-named fields, so callers must pass
   * them in exactly this order.
   */
  protected Sr1VoucherWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imageView, ConstraintLayout contentLayout,
      ShadowLayout shadowLayout, TextView textViewSr1VoucherWidgetDiscountPrice, TextView textViewSr1VoucherWidgetOriginalPrice, TextView textViewSr1VoucherWidgetStockInfo,
      TextView textViewSr1VoucherWidgetTitle, AppCompatTextView voucherBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.shadowLayout = shadowLayout;
    this.textViewSr1VoucherWidgetDiscountPrice = textViewSr1VoucherWidgetDiscountPrice;
    this.textViewSr1VoucherWidgetOriginalPrice = textViewSr1VoucherWidgetOriginalPrice;
    this.textViewSr1VoucherWidgetStockInfo = textViewSr1VoucherWidgetStockInfo;
    this.textViewSr1VoucherWidgetTitle = textViewSr1VoucherWidgetTitle;
    this.voucherBtn = voucherBtn;
  }

  @NonNull
  public static Sr1VoucherWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Sr1VoucherWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are passed unchanged to inflateInternal together with the layout id.
    return ViewDataBinding.<Sr1VoucherWidgetBinding>inflateInternal(inflater, R.layout.sr1_voucher_widget, root, attachToRoot, component);
  }

  @NonNull
  public static Sr1VoucherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Sr1VoucherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned binding's root is left detached.
    return ViewDataBinding.<Sr1VoucherWidgetBinding>inflateInternal(inflater, R.layout.sr1_voucher_widget, null, false, component);
  }

  @NonNull
  public static Sr1VoucherWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Sr1VoucherWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by delegating to ViewDataBinding's bind with this layout id and
    // casting the result to this class.
    return (Sr1VoucherWidgetBinding)bind(component, view, R.layout.sr1_voucher_widget);
  }
}
