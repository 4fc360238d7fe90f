/*
 * Declares a data binding class for the item_booking_form_selected_menu layout, exposing five text
 * views and the bindable variables the layout reads. Every static inflate and bind factory passes
 * that layout id on to ViewDataBinding, and the factories that take no component use the default
 * one from DataBindingUtil. The setters are abstract, so a concrete subclass decides how new
 * values reach the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class ItemBookingFormSelectedMenuBinding extends ViewDataBinding {
  /**
   * These fields are written by the subclass's setter implementations, and the getters below only
   * read them back.
   */
  @Bindable
  protected BookingMenuSelection.MenuItem menuItem;
  @Bindable
  protected String displayText;
  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected java.lang.Boolean selected;

  /**
   * Views from the layout, handed in through the constructor and fixed for the life of the
   * binding.
   */
  public final AppCompatTextView textView1;
  public final AppCompatTextView textView2;
  public final AppCompatTextView textView3;
  public final AppCompatTextView textView4;
  public final AppCompatTextView textView5;

  protected ItemBookingFormSelectedMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView textView4, AppCompatTextView textView5) {
    // The base class receives the root view and the number of observable local fields it has to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  public BookingMenuSelection.MenuItem getMenuItem() {
    return menuItem;
  }

  public String getDisplayText() {
    return displayText;
  }

  public java.lang.Boolean getSelected() {
    return selected;
  }

  @NonNull
  public static ItemBookingFormSelectedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFormSelectedMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFormSelectedMenuBinding>inflateInternal(inflater, R.layout.item_booking_form_selected_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFormSelectedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFormSelectedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root is left unattached.
    return ViewDataBinding.<ItemBookingFormSelectedMenuBinding>inflateInternal(inflater, R.layout.item_booking_form_selected_menu, null, false, component);
  }

  public static ItemBookingFormSelectedMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFormSelectedMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this view and layout id, and the cast
    // narrows it to this type.
    return (ItemBookingFormSelectedMenuBinding)bind(component, view, R.layout.item_booking_form_selected_menu);
  }

  public abstract void setSelected(java.lang.Boolean selected);

  public abstract void setDisplayText(String displayText);

  public abstract void setMenuItem(BookingMenuSelection.MenuItem menuItem);

  /**
   * A fourth bindable variable, separate from menuItem, with an abstract setter and no getter.
   */
  @Bindable
  protected BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI item;

  public abstract void setItem(BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI item);
}
