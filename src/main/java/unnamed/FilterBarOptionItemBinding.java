/*
 * Declares the data-binding class for the filter_bar_option_item layout: six bindable variables
 * whose setters are abstract and whose getters only return the stored field, plus static factories
 * that inflate or bind the layout. Each factory without a component argument delegates to its
 * component-taking overload with DataBindingUtil.getDefaultComponent(). Those overloads hand the
 * layout id to ViewDataBinding, which creates the concrete binding.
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
import com.norvitix.android.network.models.FilterBarOptionModel;
import unnamed.HomeExploreEatWhereViewFilterBarOptionItemUiState;

/**
 * Binding for layout filter_bar_option_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FilterBarOptionItemBinding extends ViewDataBinding {
  /**
   * IsSelected and Selected are two independent variables, each with its own setter and getter, so
   * setting one leaves the other untouched.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected HomeExploreEatWhereViewFilterBarOptionItemUiState mItem;

  @Bindable
  protected FilterBarOptionModel mModel;

  @Bindable
  protected Object mOptions;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mSelected;

  /**
   * The local field count is passed on to ViewDataBinding, which uses it to track this binding's
   * observable fields.
   */
  protected FilterBarOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setters are left to the concrete binding; each getter returns only what that setter stored,
   * and null until a value is set.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setItem(@Nullable HomeExploreEatWhereViewFilterBarOptionItemUiState item);

  @Nullable
  public HomeExploreEatWhereViewFilterBarOptionItemUiState getItem() {
    return mItem;
  }

  public abstract void setModel(@Nullable FilterBarOptionModel model);

  @Nullable
  public FilterBarOptionModel getModel() {
    return mModel;
  }

  public abstract void setOptions(@Nullable Object options);

  @Nullable
  public Object getOptions() {
    return mOptions;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static FilterBarOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterBarOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterBarOptionItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_bar_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterBarOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterBarOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is inflated without parent layout parameters and is not
    // attached to anything.
    return ViewDataBinding.<FilterBarOptionItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_bar_option_item, null, false, component);
  }

  public static FilterBarOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterBarOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the result is cast to this type from the generic
    // ViewDataBinding.
    return (FilterBarOptionItemBinding) bind(component, view, com.norvitix.android.R.layout.filter_bar_option_item);
  }
}
