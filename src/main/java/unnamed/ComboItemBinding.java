/*
 * Defines the abstract binding for the combo item layout, holding its two TextViews and the
 * bindable variables label, enabled, description, itemText, modifierText and strikethrough.
 * Getters return the stored fields directly, while setters are abstract, so a concrete subclass
 * decides how each value reaches the views. Every inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.layout_full_service_order_record_combo_item. The default
 * binding component is used unless the caller passes one.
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

public abstract class ComboItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textDescription;

  @Bindable
  protected String label;

  @Bindable
  protected java.lang.Boolean enabled;

  @Bindable
  protected String description;

  @Bindable
  protected Object mItemText;

  @Bindable
  protected Object mModifierText;

  @Bindable
  protected Object mStrikethrough;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the two TextViews are final and cannot be
   * swapped after construction.
   */
  protected ComboItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textLabel, TextView textDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLabel = textLabel;
    this.textDescription = textDescription;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return label;
  }

  public abstract void setDescription(@Nullable String description);

  public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public java.lang.Boolean getEnabled() {
    return enabled;
  }

  public abstract void setItemText(@Nullable Object itemText);

  @Nullable
  public Object getItemText() {
    return mItemText;
  }

  public abstract void setModifierText(@Nullable Object modifierText);

  @Nullable
  public Object getModifierText() {
    return mModifierText;
  }

  public abstract void setStrikethrough(@Nullable Object strikethrough);

  @Nullable
  public Object getStrikethrough() {
    return mStrikethrough;
  }

  @NonNull
  public static ComboItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Each overload without a component fills in DataBindingUtil's default component and delegates
    // to the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComboItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot lets the caller choose whether the inflated view joins the
    // parent immediately.
    return ViewDataBinding.<ComboItemBinding>inflateInternal(inflater, R.layout.layout_full_service_order_record_combo_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached.
    return ViewDataBinding.<ComboItemBinding>inflateInternal(inflater, R.layout.layout_full_service_order_record_combo_item, null, false, component);
  }

  public static ComboItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComboItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which layout the view should come from, and the result is
    // cast to this type.
    return (ComboItemBinding)bind(component, view, R.layout.layout_full_service_order_record_combo_item);
  }
}
