/*
 * Abstract chart_list_item binding with two bindable variables, a String key and a Boolean
 * selected. Subclasses implement the setters, while the getters read the protected fields
 * directly. The inflate and bind factories go through the library's inflateInternal and bind with
 * layout chart_list_item.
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
 * Binding for layout chart_list_item: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ChartListItemBinding extends ViewDataBinding {
  /**
   * Null until setKey runs; getKey returns whatever the subclass last stored.
   */
  @Bindable
  protected String mKey;

  /**
   * A Boolean rather than a boolean, so null is a possible state distinct from false.
   */
  @Bindable
  protected Boolean mSelected;

  protected ChartListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding defines what storing a key involves; ChartListItemBindingImpl only
   * assigns the field.
   */
  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ChartListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChartListItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.chart_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root's layout attributes are not resolved against any
    // parent.
    return ViewDataBinding.<ChartListItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.chart_list_item, null, false, component);
  }

  public static ChartListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a chart_list_item layout.
    return (ChartListItemBinding) bind(component, view, com.norvitix.android.R.layout.chart_list_item);
  }
}
