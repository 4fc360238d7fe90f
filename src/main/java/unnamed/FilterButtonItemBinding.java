/*
 * Data binding for the filter_button_item layout. It keeps final references to three views from
 * that layout and three bindable variables, two of which share the FilterButtonUiState type. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the layout id, and every bind
 * overload ends in ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so a concrete subclass stores
 * the variables, while the getters here only return the protected fields, which stay null until
 * assigned.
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
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState;

/**
 * Binding for layout filter_button_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FilterButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final View filterView;

  @NonNull
  public final View iconView;

  @NonNull
  public final TextView moreView;

  /**
   * A boxed Boolean rather than boolean, so the variable can also be null when no selection state
   * has been given.
   */
  @Bindable
  protected Boolean mIsSelect;

  @Bindable
  protected FilterButtonUiState mState;

  @Bindable
  protected FilterButtonUiState mUiState;

  /**
   * The root view and local field count go unchanged to ViewDataBinding, and the three views are
   * stored in the order they are passed.
   */
  protected FilterButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View filterView, View iconView, TextView moreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterView = filterView;
    this.iconView = iconView;
    this.moreView = moreView;
  }

  public abstract void setIsSelect(@Nullable Boolean isSelect);

  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  public abstract void setState(@Nullable FilterButtonUiState state);

  @Nullable
  public FilterButtonUiState getState() {
    return mState;
  }

  public abstract void setUiState(@Nullable FilterButtonUiState uiState);

  @Nullable
  public FilterButtonUiState getUiState() {
    return mUiState;
  }

  @NonNull
  public static FilterButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterButtonItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach binding.getRoot()
    // itself.
    return ViewDataBinding.<FilterButtonItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_button_item, null, false, component);
  }

  public static FilterButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class
    // for the layout id given.
    return (FilterButtonItemBinding) bind(component, view, com.norvitix.android.R.layout.filter_button_item);
  }
}
