/*
 * Binds the filter category option list item layout, which exposes no view fields, to two bindable
 * variables: a Boolean selection flag and a FilterCategoryOptionListItemUiState. The subclass
 * supplies the setters, and the getters return the protected fields. Each inflate and bind factory
 * uses layout_filter_category_option_list_item and defaults to DataBindingUtil's component when
 * none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterCategoryOptionListItemUiState;

public abstract class LayoutFilterCategoryOptionListItemBinding extends ViewDataBinding {
  /**
   * Boxed Boolean, so getSelected returns null, not false, until setSelected is called.
   */
  @Bindable
  protected java.lang.Boolean mSelected;

  @Bindable
  protected FilterCategoryOptionListItemUiState mUiState;

  protected LayoutFilterCategoryOptionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelected(java.lang.Boolean selected);

  public java.lang.Boolean getSelected() {
    return mSelected;
  }

  public abstract void setUiState(FilterCategoryOptionListItemUiState uiState);

  public FilterCategoryOptionListItemUiState getUiState() {
    return mUiState;
  }

  public static LayoutFilterCategoryOptionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and inflates under the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterCategoryOptionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_filter_category_option_list_item, root, attachToRoot, component);
  }

  public static LayoutFilterCategoryOptionListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterCategoryOptionListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the item view detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_filter_category_option_list_item, null, false, component);
  }

  public static LayoutFilterCategoryOptionListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterCategoryOptionListItemBinding bind(View view,
      Object component) {
    // The cast assumes the view's layout is layout_filter_category_option_list_item.
    return (LayoutFilterCategoryOptionListItemBinding)bind(component, view, R.layout.layout_filter_category_option_list_item);
  }
}
