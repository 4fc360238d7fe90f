/*
 * Declares the binding for promo_code_item with one bindable variable, offer, kept in mOffer; the
 * subclass's setOffer stores it and getOffer reads it back. The static inflate and bind methods
 * all resolve to the promo_code_item layout, the shorter overloads filling in DataBindingUtil's
 * default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.network.models.TakeAwayCheckOutModel.BillingModel.OfferModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout promo_code_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class PromoCodeItemBinding extends ViewDataBinding {
  /**
   * Null until a setter writes it.
   */
  @Bindable
  protected OfferModel mOffer;

  protected PromoCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOffer(@Nullable OfferModel offer);

  @Nullable
  public OfferModel getOffer() {
    return mOffer;
  }

  @NonNull
  public static PromoCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromoCodeItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.promo_code_item, root, attachToRoot, component);
  }

  @NonNull
  public static PromoCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and attachToRoot false: the view is inflated detached, with no parent layout
    // params.
    return ViewDataBinding.<PromoCodeItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.promo_code_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static PromoCodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoCodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PromoCodeItemBinding) bind(component, view, com.norvitix.android.R.layout.promo_code_item);
  }
}
