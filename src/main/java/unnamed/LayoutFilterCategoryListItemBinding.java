/*
 * Declares the typed binding for a filter category list row. It exposes the category name text
 * view and two bindable inputs: the row's `FilterCategoryOptionListItemUiState` and a nullable
 * selected flag. Their setters are abstract, left to the concrete binding to store and schedule
 * rebinding. Static factories inflate `layout_filter_category_list_item` or bind an existing view,
 * and the non-deprecated forms supply the default binding component.
 */
package unnamed;

import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Unlike the filter button binding, this class has no getters for its variables. Only subclasses
 * can read `item` and `selected`.
 */
public abstract class LayoutFilterCategoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView categoryName;

  protected LayoutFilterCategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView categoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    // The text view is passed in by the subclass after the view lookup and is not reassigned.
    this.categoryName = categoryName;
  }

  @NonNull
  public static LayoutFilterCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with `DataBindingUtil.getDefaultComponent()` as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_filter_category_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutFilterCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `attachToRoot` takes effect only when `root` is non-null.
    return ViewDataBinding.<LayoutFilterCategoryListItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_filter_category_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_filter_category_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutFilterCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<LayoutFilterCategoryListItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_filter_category_list_item, null, false, component);
  }

  public static LayoutFilterCategoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutFilterCategoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to an already inflated view of this layout. The cast holds only for
    // views from this layout.
    return (LayoutFilterCategoryListItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_filter_category_list_item);
  }

  /**
   * Declared after the factories but is still a normal instance field. It is null until `setItem`
   * runs.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.search.filter.viewmodel.FilterCategoryOptionListItemUiState item;

  /**
   * Implementations are expected to store the item and request a rebind, as the filter button
   * binding's setters do.
   */
  public abstract void setItem(com.norvitix.android.ui.activity.search.filter.viewmodel.FilterCategoryOptionListItemUiState item);

  /**
   * Nullable, so bindings that read it must handle null as well as true and false.
   */
  @Bindable
  protected java.lang.Boolean selected;

  public abstract void setSelected(java.lang.Boolean selected);
}
