/*
 * Binding class for the voucher redeem method tutorial dialog layout. It holds final references to
 * the layout's icon, container, confirm button, root layout and title text. It also offers static
 * factories that either inflate that layout or bind a view already inflated from it. Each factory
 * without a component argument forwards to its deprecated counterpart using DataBindingUtil's
 * default component, and those counterparts do the work and cast the base-class result to this
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class DialogVoucherRedeemMethodTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The view references are final and assigned once here, so they stay fixed for the life of the
   * binding.
   */
  protected DialogVoucherRedeemMethodTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, Button confirmButton, RelativeLayout rootLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogVoucherRedeemMethodTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoucherRedeemMethodTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogVoucherRedeemMethodTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voucher_redeem_method_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVoucherRedeemMethodTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoucherRedeemMethodTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere and the caller
    // must add the root view itself.
    return (DialogVoucherRedeemMethodTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voucher_redeem_method_tutorial, null, false, component);
  }

  public static DialogVoucherRedeemMethodTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoucherRedeemMethodTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the dialog layout's resource id, so the view passed in should come
    // from that layout.
    return (DialogVoucherRedeemMethodTutorialBinding)bind(component, view, R.layout.dialog_voucher_redeem_method_tutorial);
  }
}
