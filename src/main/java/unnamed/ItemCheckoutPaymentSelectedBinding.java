/*
 * Declares the binding for the selected payment-method row: six view fields, a bindable view model
 * and static factories for layout item_checkout_payment_selected. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those inflate or bind
 * through ViewDataBinding with the layout id and return the result as this type. The subclass
 * supplies the views to the constructor and implements setViewModel, while getViewModel reads the
 * shared protected field.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.ChipGroup;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodsItemViewModel;
import com.norvitix.android.ui.activity.widget.CustomEllipsizeTextView;

/**
 * Binding for item_checkout_payment_selected. Written from ItemCheckoutPaymentSelectedBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ItemCheckoutPaymentSelectedBinding extends ViewDataBinding {
  @NonNull
  public final CustomEllipsizeTextView ellipsizeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ChipGroup promotionTagsContainer;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView iconView;

  /**
   * The subclass's setViewModel writes this before it marks the binding dirty. It stays null until
   * a model is set, and getViewModel returns whatever is held here.
   */
  @Bindable
  protected CheckoutPaymentMethodsItemViewModel viewModel;

  /**
   * The subclass passes 0 as the local field count and hands in the views in this parameter order.
   * Each view is stored once in a final field.
   */
  protected ItemCheckoutPaymentSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEllipsizeTextView ellipsizeText,
      TextView nameText,
      TextView priceText,
      ChipGroup promotionTagsContainer,
      TextView badgeText,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ellipsizeText = ellipsizeText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.promotionTagsContainer = promotionTagsContainer;
    this.badgeText = badgeText;
    this.iconView = iconView;
  }

  /**
   * The subclass stores the model, sets dirty bit 0x1, notifies the property and requests a
   * rebind. A null model is accepted and binds default values.
   */
  public abstract void setViewModel(@Nullable CheckoutPaymentMethodsItemViewModel viewModel);

  @Nullable
  public CheckoutPaymentMethodsItemViewModel getViewModel() {
    return viewModel;
  }


  @NonNull
  public static ItemCheckoutPaymentSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. Root may be null, in which case no
    // parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckoutPaymentSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckoutPaymentSelectedBinding>inflateInternal(inflater, R.layout.item_checkout_payment_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckoutPaymentSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckoutPaymentSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row comes back detached and without
    // parent layout params.
    return ViewDataBinding.<ItemCheckoutPaymentSelectedBinding>inflateInternal(inflater, R.layout.item_checkout_payment_selected, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_checkout_payment_selected, using the default
   * component.
   */
  public static ItemCheckoutPaymentSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckoutPaymentSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCheckoutPaymentSelectedBinding) bind(component, view, R.layout.item_checkout_payment_selected);
  }
}
