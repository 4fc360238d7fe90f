/*
 * Declares the typed view fields of the filter_layer_item layout and the static ways to get a
 * binding for it. A binding can come from inflating the layout fresh or from attaching to a view
 * that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id, and both bind overloads end in ViewDataBinding.bind. The concrete subclass
 * fills the fields from the view tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout filter_layer_item: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FilterLayerItemBinding extends ViewDataBinding {
  /**
   * The list found under id filter_button_list; the subclass passes it from slot 1 of its mapped
   * views.
   */
  @NonNull
  public final RecyclerView filterButtonList;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected FilterLayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView filterButtonList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButtonList = filterButtonList;
    this.titleText = titleText;
  }

  @NonNull
  public static FilterLayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterLayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterLayerItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_layer_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterLayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterLayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back unattached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FilterLayerItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_layer_item, null, false, component);
  }

  public static FilterLayerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterLayerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a ViewDataBinding for this layout id, so the cast narrows it to this
    // type.
    return (FilterLayerItemBinding) bind(component, view, com.norvitix.android.R.layout.filter_layer_item);
  }
}
