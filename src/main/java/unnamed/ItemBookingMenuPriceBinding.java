/*
 * Declares the price-row binding's twelve variables as protected fields, ten typed Object and two
 * Boolean. Each is paired with an abstract setter and a getter that returns the field as it is.
 * Static factories inflate or bind R.layout.item_booking_menu_price. Storing a value, marking it
 * dirty and scheduling a rebind all happen in the subclass setters. The getters read back only
 * what those setters stored, and return null before the first call. The non-deprecated factories
 * add DataBindingUtil's default component and forward to the overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_booking_menu_price: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemBookingMenuPriceBinding extends ViewDataBinding {
  @Bindable
  protected Object mBorderColor;

  @Bindable
  protected Object mHeight;

  @Bindable
  protected Object mIcon;

  /**
   * Boxed Boolean, so null (never set) stays distinct from false.
   */
  @Bindable
  protected Boolean mIsLast;

  @Bindable
  protected Boolean mIsPremium;

  @Bindable
  protected Object mPrices;

  @Bindable
  protected Object mPromotionTag;

  @Bindable
  protected Object mSpannedText;

  @Bindable
  protected Object mText;

  @Bindable
  protected Object mTextColor;

  @Bindable
  protected Object mTitle;

  @Bindable
  protected Object mWidth;

  /**
   * Passes through how many observable fields the subclass watches; the implementation in this
   * document passes zero.
   */
  protected ItemBookingMenuPriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getBorderColor reads mBorderColor directly, so an implementation has to write that field for
   * the getter to see the new value.
   */
  public abstract void setBorderColor(@Nullable Object borderColor);

  @Nullable
  public Object getBorderColor() {
    return mBorderColor;
  }

  public abstract void setHeight(@Nullable Object height);

  @Nullable
  public Object getHeight() {
    return mHeight;
  }

  public abstract void setIcon(@Nullable Object icon);

  @Nullable
  public Object getIcon() {
    return mIcon;
  }

  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setIsPremium(@Nullable Boolean isPremium);

  @Nullable
  public Boolean getIsPremium() {
    return mIsPremium;
  }

  public abstract void setPrices(@Nullable Object prices);

  @Nullable
  public Object getPrices() {
    return mPrices;
  }

  public abstract void setPromotionTag(@Nullable Object promotionTag);

  @Nullable
  public Object getPromotionTag() {
    return mPromotionTag;
  }

  public abstract void setSpannedText(@Nullable Object spannedText);

  @Nullable
  public Object getSpannedText() {
    return mSpannedText;
  }

  public abstract void setText(@Nullable Object text);

  @Nullable
  public Object getText() {
    return mText;
  }

  public abstract void setTextColor(@Nullable Object textColor);

  @Nullable
  public Object getTextColor() {
    return mTextColor;
  }

  public abstract void setTitle(@Nullable Object title);

  @Nullable
  public Object getTitle() {
    return mTitle;
  }

  public abstract void setWidth(@Nullable Object width);

  @Nullable
  public Object getWidth() {
    return mWidth;
  }

  @NonNull
  public static ItemBookingMenuPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the global default component rather than a per-call one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingMenuPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params, and the caller must add the returned
    // view.
    return ViewDataBinding.<ItemBookingMenuPriceBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_booking_menu_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingMenuPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingMenuPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<ItemBookingMenuPriceBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_booking_menu_price, null, false, component);
  }

  public static ItemBookingMenuPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingMenuPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for this layout id is an
    // ItemBookingMenuPriceBinding.
    return (ItemBookingMenuPriceBinding) bind(component, view, com.norvitix.android.R.layout.item_booking_menu_price);
  }
}
