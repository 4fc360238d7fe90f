/*
 * A data-binding base class for the item_booking_prepaid_menu layout, holding references to that
 * layout's views and a set of bindable properties. The view references are final and assigned once
 * in the constructor. Each property has a getter here, while its setter is abstract, so a concrete
 * subclass decides how a value is stored and applied to the views. The static inflate and bind
 * factories pass the layout resource id to ViewDataBinding, and the overloads that take no
 * component fill in DataBindingUtil's default component.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.NumberPicker;

public abstract class ItemBookingPrepaidMenuBinding extends ViewDataBinding {
  /**
   * Each view field below is set only by the constructor and is non-null by annotation.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final FrameLayout container3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView text5;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView quantityView;

  /**
   * Custom NumberPicker widget from the app's own package, shown beside quantityView.
   */
  @NonNull
  public final NumberPicker quantityPicker;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView text9;

  /**
   * Bindable properties: the getters below read these fields directly and only the abstract
   * setters write them.
   */
  @Bindable
  protected PrepaidMenu.Item meta;

  @Bindable
  protected Drawable iconDrawable;

  @Bindable
  protected java.lang.Boolean selected;

  @Bindable
  protected Float ratio;

  @Bindable
  protected Integer maxCount;

  @Bindable
  protected String label;

  @Bindable
  protected SpannableString titleText;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String description;

  @Bindable
  protected Integer position;

  @Bindable
  protected java.lang.Boolean enabled;

  protected ItemBookingPrepaidMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView text1, ImageView icon1,
      FrameLayout container1, TextView text2, ImageView icon2, FrameLayout container2, TextView text3,
      ImageView icon3, FrameLayout container3, TextView text4, LinearLayout layout1, TextView text5,
      LinearLayout layout2, TextView text6, TextView text7, RecyclerView recyclerView1,
      View divider, TextView text8, TextView quantityView, NumberPicker quantityPicker,
      RecyclerView recyclerView2, TextView text9) {
    // The binding component, root view and local field count go to ViewDataBinding; the remaining
    // arguments are stored unchanged in the matching fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.text1 = text1;
    this.icon1 = icon1;
    this.container1 = container1;
    this.text2 = text2;
    this.icon2 = icon2;
    this.container2 = container2;
    this.text3 = text3;
    this.icon3 = icon3;
    this.container3 = container3;
    this.text4 = text4;
    this.layout1 = layout1;
    this.text5 = text5;
    this.layout2 = layout2;
    this.text6 = text6;
    this.text7 = text7;
    this.recyclerView1 = recyclerView1;
    this.divider = divider;
    this.text8 = text8;
    this.quantityView = quantityView;
    this.quantityPicker = quantityPicker;
    this.recyclerView2 = recyclerView2;
    this.text9 = text9;
  }

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  public abstract void setTitleText(@Nullable SpannableString titleText);

  public abstract void setRatio(@Nullable Float ratio);

  public abstract void setMeta(@Nullable PrepaidMenu.Item meta);

  public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

  public abstract void setSelected(@Nullable java.lang.Boolean selected);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public PrepaidMenu.Item getMeta() {
    return meta;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public Drawable getIconDrawable() {
    return iconDrawable;
  }

  public abstract void setMaxCount(@Nullable Integer maxCount);

  @Nullable
  public java.lang.Boolean getSelected() {
    return selected;
  }

  @Nullable
  public Float getRatio() {
    return ratio;
  }

  @Nullable
  public Integer getMaxCount() {
    return maxCount;
  }

  public abstract void setDescription(@Nullable String description);

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public SpannableString getTitleText() {
    return titleText;
  }

  @Nullable
  public String getLabel() {
    return label;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @Nullable
  public java.lang.Boolean getEnabled() {
    return enabled;
  }

  public static ItemBookingPrepaidMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component into the deprecated overload that takes an
    // explicit component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBookingPrepaidMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same delegation, with parent and attachToParent passed through unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingPrepaidMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_booking_prepaid_menu through ViewDataBinding.inflateInternal, attaching to
    // parent only when attachToParent is true.
    return ViewDataBinding.<ItemBookingPrepaidMenuBinding>inflateInternal(inflater, R.layout.item_booking_prepaid_menu, parent, attachToParent, component);
  }

  @Deprecated
  public static ItemBookingPrepaidMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ItemBookingPrepaidMenuBinding>inflateInternal(inflater, R.layout.item_booking_prepaid_menu, null, false, component);
  }

  public static ItemBookingPrepaidMenuBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingPrepaidMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against the item_booking_prepaid_menu layout id and casts the returned
    // ViewDataBinding to this type.
    return (ItemBookingPrepaidMenuBinding)bind(component, view, R.layout.item_booking_prepaid_menu);
  }

  /**
   * Declared apart from the other bindable fields, it has no getter here and is written only
   * through the abstract setMenuItem.
   */
  @Bindable
  protected BookingMenuItemUI.BookingPrepaidMenuItemUI mMenuItem;

  public abstract void setMenuItem(BookingMenuItemUI.BookingPrepaidMenuItemUI mMenuItem);
}
