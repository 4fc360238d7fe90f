/*
 * Abstract data-binding base for the item_checkout_payment_methods layout. It holds the views that
 * the subclass constructor hands in and exposes them as final fields. The @Bindable variables are
 * written only by the abstract setters of the subclass, and the getters here just read them back.
 * The static inflate and bind methods create or attach the layout through ViewDataBinding, using
 * the default component unless one is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final FrameLayout paymentIconGroup;

  /**
   * viewModel and mModel have the same type but are separate fields with separate setters.
   * getViewModel never returns what setModel stored, and the reverse also holds.
   */
  @Bindable
  protected CheckoutPaymentMethodsItemViewModel viewModel;

  /**
   * Typed as Object, so nothing here checks what kind of value the card type, gateway or wallet
   * region holds.
   */
  @Bindable
  protected Object mCardType;

  @Bindable
  protected Object mGateway;

  @Bindable
  protected CheckoutPaymentMethodsItemViewModel mModel;

  @Bindable
  protected Object mWalletRegion;

  /**
   * The view parameters are assigned by position, so their order must match the order in which the
   * subclass passes them. A mismatch between two views of the same type would still compile.
   */
  protected PaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconImage,
      com.google.android.material.chip.ChipGroup chipGroup,
      android.widget.TextView label,
      androidx.constraintlayout.widget.ConstraintLayout labelContainer,
      android.widget.TextView nameText,
      android.widget.ImageView indicatorImage, ImageView arrowIcon, FrameLayout paymentIconGroup) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.chipGroup = chipGroup;
    this.label = label;
    this.labelContainer = labelContainer;
    this.nameText = nameText;
    this.indicatorImage = indicatorImage;
    this.arrowIcon = arrowIcon;
    this.paymentIconGroup = paymentIconGroup;
  }

  public abstract void setViewModel(@Nullable CheckoutPaymentMethodsItemViewModel viewModel);

  @Nullable
  public CheckoutPaymentMethodsItemViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setCardType(@Nullable Object cardType);

  @Nullable
  public Object getCardType() {
    return mCardType;
  }

  public abstract void setGateway(@Nullable Object gateway);

  @Nullable
  public Object getGateway() {
    return mGateway;
  }

  public abstract void setModel(@Nullable CheckoutPaymentMethodsItemViewModel model);

  @Nullable
  public CheckoutPaymentMethodsItemViewModel getModel() {
    return mModel;
  }

  public abstract void setWalletRegion(@Nullable Object walletRegion);

  @Nullable
  public Object getWalletRegion() {
    return mWalletRegion;
  }

  /**
   * Passes root and attachToRoot through unchanged, and uses the default binding component.
   */
  @NonNull
  public static PaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentMethodsBinding>inflateInternal(inflater, R.layout.item_checkout_payment_methods, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the new view is returned unattached.
   */
  @NonNull
  public static PaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PaymentMethodsBinding>inflateInternal(inflater, R.layout.item_checkout_payment_methods, null, false, component);
  }

  /**
   * Binds an existing view to this layout's id through the default component and casts the result.
   */
  public static PaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentMethodsBinding) bind(component, view, R.layout.item_checkout_payment_methods);
  }
}
