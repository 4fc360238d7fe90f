/*
 * Data-binding class for the payment_icon_layout layout. It exposes the payment icon image and the
 * frame around it, and holds eight bindable variables: icon and title resource ids, a plain title,
 * two view-model references of the same type, and card type, gateway and wallet region typed only
 * as Object. Each variable has an abstract setter for subclasses and a getter that returns the
 * stored field. The static inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call inflateInternal or bind with this layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodsItemViewModel;

public abstract class PaymentIconLayoutBinding extends ViewDataBinding {

  /**
   * Boxed rather than int, so it stays null until assigned and getIconId can return null.
   */
  @Bindable
  protected Integer iconId;

  /**
   * title and titleId are stored independently; nothing in this class picks one over the other.
   */
  @Bindable
  protected String title;

  @Bindable
  protected Integer titleId;

  /**
   * Same type as mModel but a separate field with its own setter; in this class, setting one
   * leaves the other unchanged.
   */
  @Bindable
  protected CheckoutPaymentMethodsItemViewModel viewModel;

  public final ImageView paymentIcon;

  public final FrameLayout paymentIconGroup;

  /**
   * Typed as Object, so this class places no constraint on the value; the same holds for mGateway
   * and mWalletRegion.
   */
  @Bindable
  protected Object mCardType;

  @Bindable
  protected Object mGateway;

  @Bindable
  protected CheckoutPaymentMethodsItemViewModel mModel;

  @Bindable
  protected Object mWalletRegion;

  protected PaymentIconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView paymentIcon, FrameLayout paymentIconGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentIcon = paymentIcon;
    this.paymentIconGroup = paymentIconGroup;
  }

  public abstract void setIconId(Integer iconId);

  public abstract void setTitle(String title);

  public abstract void setTitleId(Integer titleId);

  public abstract void setViewModel(CheckoutPaymentMethodsItemViewModel viewModel);

  public CheckoutPaymentMethodsItemViewModel getViewModel() {
    return viewModel;
  }

  public Integer getIconId() {
    return iconId;
  }

  public Integer getTitleId() {
    return titleId;
  }

  public String getTitle() {
    return title;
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

  public static PaymentIconLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentIconLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<PaymentIconLayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.payment_icon_layout, root, attachToRoot, component);
  }

  public static PaymentIconLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentIconLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<PaymentIconLayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.payment_icon_layout, null, false, component);
  }

  public static PaymentIconLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentIconLayoutBinding bind(View view, Object component) {
    // The view is expected to be the root of a payment_icon_layout layout; the cast narrows the
    // general binding type returned by bind.
    return (PaymentIconLayoutBinding)bind(component, view, com.norvitix.android.R.layout.payment_icon_layout);
  }
}
