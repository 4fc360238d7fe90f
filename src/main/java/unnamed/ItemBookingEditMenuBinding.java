/*
 * Binding base class for the item_booking_edit_menu layout. It exposes the layout's five views as
 * final fields and holds five bindable variables, which a concrete subclass fills through the
 * abstract setters. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. bind casts the result of ViewDataBinding.bind, so callers get a typed binding either
 * way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class ItemBookingEditMenuBinding extends ViewDataBinding {
  /**
   * The bindable variables are protected and written only through the abstract setters, which the
   * concrete subclass implements; the plain getters return whatever was last stored.
   */
  @Bindable
  protected Integer position;
  @Bindable
  protected AbstractData abstractData;

  @Bindable
  protected String tertiaryText;

  @Bindable
  protected String secondaryText;

  @Bindable
  protected String primaryText;

  public final TextView durationText;

  public final TextView beatTrackingText;

  public final TextView titleText;

  public final View separator;

  public final TextView footerText;

  /**
   * Receives the views already looked up from the inflated root; the three leading arguments go
   * unchanged to ViewDataBinding.
   */
  protected ItemBookingEditMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationText, TextView beatTrackingText, TextView titleText, View separator,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationText = durationText;
    this.beatTrackingText = beatTrackingText;
    this.titleText = titleText;
    this.separator = separator;
    this.footerText = footerText;
  }

  public abstract void setPosition(@Nullable Integer position);

  public Integer getPosition() {
    return position;
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setSecondaryText(@Nullable String secondaryText);

  public abstract void setTertiaryText(@Nullable String tertiaryText);

  public abstract void setAbstractData(@Nullable AbstractData itemData);

  public AbstractData getAbstractData() {
    return abstractData;
  }

  public String getTertiaryText() {
    return tertiaryText;
  }

  public String getSecondaryText() {
    return secondaryText;
  }

  public String getPrimaryText() {
    return primaryText;
  }

  /**
   * Uses the default binding component from DataBindingUtil; with attachToRoot true the inflated
   * view is also added to root.
   */
  public static ItemBookingEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingEditMenuBinding>inflateInternal(inflater, R.layout.item_booking_edit_menu, root, attachToRoot, component);
  }

  public static ItemBookingEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemBookingEditMenuBinding>inflateInternal(inflater, R.layout.item_booking_edit_menu, null, false, component);
  }

  public static ItemBookingEditMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingEditMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated item_booking_edit_menu layout; the
    // untyped result is cast to this binding type.
    return (ItemBookingEditMenuBinding)bind(component, view, R.layout.item_booking_edit_menu);
  }
}
