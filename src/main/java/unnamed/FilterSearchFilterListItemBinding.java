/*
 * Holds the typed views of the filter_search_filter_list_item layout, a text label and a
 * selected-indicator view, plus an item variable of type FilterSearchFilterListItemUiState.
 * Callers get an instance through the inflate or bind overloads, which all go through
 * ViewDataBinding with this layout's id. They then hand the row's state to the binding through
 * setItem, and getItem reads back whatever setItem last stored.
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
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterSearchFilterListItemUiState;

/**
 * Binding for layout filter_search_filter_list_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FilterSearchFilterListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final View selectedIndicator;

  @Bindable
  protected FilterSearchFilterListItemUiState mItem;

  protected FilterSearchFilterListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label, View selectedIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.selectedIndicator = selectedIndicator;
  }

  /**
   * Abstract so that the concrete binding can record a dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setItem(@Nullable FilterSearchFilterListItemUiState item);

  @Nullable
  public FilterSearchFilterListItemUiState getItem() {
    return mItem;
  }

  @NonNull
  public static FilterSearchFilterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterSearchFilterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root lets the inflated view take its layout params from that parent even when
    // attachToRoot is false, as a RecyclerView row needs.
    return ViewDataBinding.<FilterSearchFilterListItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_search_filter_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterSearchFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterSearchFilterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FilterSearchFilterListItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_search_filter_list_item, null, false, component);
  }

  public static FilterSearchFilterListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSearchFilterListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding returned for this layout id to this type.
    return (FilterSearchFilterListItemBinding) bind(component, view, com.norvitix.android.R.layout.filter_search_filter_list_item);
  }
}
