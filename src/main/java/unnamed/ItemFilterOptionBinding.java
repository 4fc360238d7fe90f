/*
 * Abstract binding for item_filter_option that holds its title TextView and two bindable
 * variables: selected, typed Object, and state, a FilterOptionListItemUiState. Subclasses
 * implement both setters. The getters return the last value stored, null until one is set. The
 * static inflate and bind overloads default the component to DataBindingUtil's and pass the
 * item_filter_option layout id to ViewDataBinding, which builds the concrete binding.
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
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState;

/**
 * Binding for layout item_filter_option: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemFilterOptionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass maps by R.id.title.
   */
  @NonNull
  public final TextView title;

  @Bindable
  protected Object mSelected;

  /**
   * Typed, unlike mSelected, which accepts any object; setting null stores null.
   */
  @Bindable
  protected FilterOptionListItemUiState mState;

  protected ItemFilterOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Accepts any object, so callers must cast what getSelected returns to the type they stored.
   */
  public abstract void setSelected(@Nullable Object selected);

  @Nullable
  public Object getSelected() {
    return mSelected;
  }

  public abstract void setState(@Nullable FilterOptionListItemUiState state);

  @Nullable
  public FilterOptionListItemUiState getState() {
    return mState;
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemFilterOptionBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_filter_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<ItemFilterOptionBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_filter_option, null, false, component);
  }

  public static ItemFilterOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_filter_option layout for the cast to hold.
    return (ItemFilterOptionBinding) bind(component, view, com.norvitix.android.R.layout.item_filter_option);
  }
}
