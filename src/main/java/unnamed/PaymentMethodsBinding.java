package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodsItemViewModel;

/**
 * Binding for item_checkout_payment_methods. Written from PaymentMethodsBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class PaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final com.google.android.material.chip.ChipGroup chipGroup;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout labelContainer;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.ImageView indicatorImage;

  @Bindable
  protected CheckoutPaymentMethodsItemViewModel viewModel;

  protected PaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconImage,
      com.google.android.material.chip.ChipGroup chipGroup,
      android.widget.TextView label,
      androidx.constraintlayout.widget.ConstraintLayout labelContainer,
      android.widget.TextView nameText,
      android.widget.ImageView indicatorImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.chipGroup = chipGroup;
    this.label = label;
    this.labelContainer = labelContainer;
    this.nameText = nameText;
    this.indicatorImage = indicatorImage;
  }

  public abstract void setViewModel(@Nullable CheckoutPaymentMethodsItemViewModel viewModel);

  @Nullable
  public CheckoutPaymentMethodsItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentMethodsBinding>inflateInternal(inflater, R.layout.item_checkout_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PaymentMethodsBinding>inflateInternal(inflater, R.layout.item_checkout_payment_methods, null, false, component);
  }

  public static PaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentMethodsBinding) bind(component, view, R.layout.item_checkout_payment_methods);
  }
}
