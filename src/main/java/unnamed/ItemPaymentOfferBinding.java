/*
 * Data-binding holder for the item_payment_offer layout. It exposes four views and keeps seven
 * bindable variables. Their setters are abstract, so a concrete subclass decides how new values
 * reach the views. The getters only return the protected fields. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TMOfferModel;

public abstract class ItemPaymentOfferBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView arrowImage;

  @Bindable
  protected TMOfferModel offer;

  /**
   * A boxed Boolean, so null is a third state that the bound layout can treat differently from
   * false.
   */
  @Bindable
  protected java.lang.Boolean enabled;

  @Bindable
  protected Integer count;

  @Bindable
  protected java.lang.Boolean visible;

  @Bindable
  protected String name;

  @Bindable
  protected AbstractData data;

  @Bindable
  protected OnClickListener clickListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The four views
   * must already be found inside _root.
   */
  protected ItemPaymentOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView iconImage, AppCompatTextView titleText,
      AppCompatImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
  }

  /**
   * Abstract like every setter here; the implementation handles storing and refreshing, and the
   * getter below only returns the field.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setData(@Nullable AbstractData data);

  @Nullable
  public AbstractData getData() {
    return data;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return count;
  }

  public abstract void setOffer(@Nullable TMOfferModel offer);

  @Nullable
  public TMOfferModel getOffer() {
    return offer;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public abstract void setVisible(@Nullable java.lang.Boolean visible);

  @Nullable
  public java.lang.Boolean getVisible() {
    return visible;
  }

  public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

  @Nullable
  public java.lang.Boolean getEnabled() {
    return enabled;
  }

  @NonNull
  public static ItemPaymentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent to be passed into Binding classes.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes the bindingComponent through unchanged, so a null argument reaches the binding as
    // null.
    return ViewDataBinding.<ItemPaymentOfferBinding>inflateInternal(inflater, R.layout.item_payment_offer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPaymentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent to be passed into Binding classes.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false leaves the view unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemPaymentOfferBinding>inflateInternal(inflater, R.layout.item_payment_offer, null, false, bindingComponent);
  }

  @NonNull
  public static ItemPaymentOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent to be passed into Binding classes.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentOfferBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from item_payment_offer.
    return (ItemPaymentOfferBinding)bind(bindingComponent, view, R.layout.item_payment_offer);
  }
}
