/*
 * Base binding for the filter_category_option_item layout. It holds two bindable variables, an
 * isSelect flag and an item UI state, and offers static factories to inflate or bind the layout.
 * The plain factories forward to deprecated overloads that add DataBindingUtil's default component
 * and call inflateInternal or bind with R.layout.filter_category_option_item. Subclasses implement
 * the setters, and the getters return the last values those setters stored.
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
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterCategoryOptionListItemUiState;

/**
 * Binding for layout filter_category_option_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FilterCategoryOptionItemBinding extends ViewDataBinding {
  /**
   * The setter's subclass writes this field; it stays null until setIsSelect runs.
   */
  @Bindable
  protected Boolean mIsSelect;

  /**
   * It holds the option's UI state for the layout; it is null until setItem runs.
   */
  @Bindable
  protected FilterCategoryOptionListItemUiState mItem;

  /**
   * The layout maps no view ids, so no view fields are passed here.
   */
  protected FilterCategoryOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the flag and schedule a rebind.
   */
  public abstract void setIsSelect(@Nullable Boolean isSelect);

  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  public abstract void setItem(@Nullable FilterCategoryOptionListItemUiState item);

  /**
   * Returns the stored item, which may be null.
   */
  @Nullable
  public FilterCategoryOptionListItemUiState getItem() {
    return mItem;
  }

  @NonNull
  public static FilterCategoryOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterCategoryOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterCategoryOptionItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_category_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterCategoryOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterCategoryOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view stays detached and gets no container layout params.
    return ViewDataBinding.<FilterCategoryOptionItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_category_option_item, null, false, component);
  }

  public static FilterCategoryOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterCategoryOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the mapper registers for this layout.
    return (FilterCategoryOptionItemBinding) bind(component, view, com.norvitix.android.R.layout.filter_category_option_item);
  }
}
