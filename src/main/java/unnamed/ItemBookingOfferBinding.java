/*
 * Binding class for the booking offer item layout. It exposes the item's check box, container,
 * image, layout, icon and title views as final fields. It also declares bindable variables for the
 * offer, its availability, its original and current price, and a UI item model. The setters for
 * those variables are abstract, so a concrete subclass decides how a new value reaches the views,
 * while each getter returns the stored field. Static factories inflate the item layout or bind an
 * existing view, and they default to DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class ItemBookingOfferBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox offerCheckBox;

  @NonNull
  public final FrameLayout offerContainer;

  @NonNull
  public final AppCompatImageView offerImage;

  @NonNull
  public final RelativeLayout offerLayout;

  @NonNull
  public final AppCompatImageView offerIcon;

  @NonNull
  public final AppCompatTextView offerTitle;

  /**
   * The bindable fields are protected so that the concrete subclass can store the value its setter
   * receives, and the matching getter reads it back.
   */
  @Bindable
  protected BookingOfferModel.Offer offerInfo;

  /**
   * Boxed Boolean and Float types let these variables hold null, which the Nullable getters and
   * setters allow.
   */
  @Bindable
  protected java.lang.Boolean available;

  @Bindable
  protected Float originalPrice;

  @Bindable
  protected Float price;

  protected ItemBookingOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox offerCheckBox, FrameLayout offerContainer, AppCompatImageView offerImage,
      RelativeLayout offerLayout, AppCompatImageView offerIcon, AppCompatTextView offerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerCheckBox = offerCheckBox;
    this.offerContainer = offerContainer;
    this.offerImage = offerImage;
    this.offerLayout = offerLayout;
    this.offerIcon = offerIcon;
    this.offerTitle = offerTitle;
  }

  /**
   * Left abstract; the getter simply returns whatever the subclass stored in offerInfo.
   */
  public abstract void setOfferInfo(@Nullable BookingOfferModel.Offer offerInfo);

  @Nullable
  public BookingOfferModel.Offer getOfferInfo() {
    return offerInfo;
  }

  public abstract void setAvailable(@Nullable java.lang.Boolean available);

  @Nullable
  public java.lang.Boolean getAvailable() {
    return available;
  }

  public abstract void setOriginalPrice(@Nullable Float originalPrice);

  @Nullable
  public Float getOriginalPrice() {
    return originalPrice;
  }

  public abstract void setPrice(@Nullable Float price);

  @Nullable
  public Float getPrice() {
    return price;
  }

  @NonNull
  public static ItemBookingOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBookingOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_booking_offer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the item view is inflated detached and must be attached by
    // the caller.
    return (ItemBookingOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_booking_offer, null, false, component);
  }

  public static ItemBookingOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingOfferBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookingOfferBinding)bind(component, view, R.layout.item_booking_offer);
  }

  /**
   * Unlike the other variables, item has no getter, and its setter carries no Nullable annotation.
   */
  @Bindable
  protected BookingMenuItemUI.BookingOfferItemUI item;

  /**
   * Abstract like the other setters; the concrete subclass supplies the implementation.
   */
  public abstract void setItem(BookingMenuItemUI.BookingOfferItemUI item);
}
