/*
 * Abstract binding for item_filter that holds its label TextView and two bindable variables,
 * checked and item, both typed Object. Subclasses implement the setters. The getters return
 * whatever was last stored, null until a setter runs. The static inflate and bind overloads fill
 * in DataBindingUtil's default component and pass the item_filter layout id to ViewDataBinding.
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

/**
 * Binding for layout item_filter: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass maps by R.id.label.
   */
  @NonNull
  public final TextView label;

  @Bindable
  protected Object mChecked;

  @Bindable
  protected Object mItem;

  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  /**
   * The subclass writes mChecked before scheduling the rebind, so getChecked returns the new value
   * at once.
   */
  public abstract void setChecked(@Nullable Object checked);

  @Nullable
  public Object getChecked() {
    return mChecked;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_filter, null, false, component);
  }

  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_filter layout for the cast to hold.
    return (ItemFilterBinding) bind(component, view, com.norvitix.android.R.layout.item_filter);
  }
}
