/*
 * Gives callers static entry points that either inflate the search tip item layout or attach to a
 * view that is already inflated, and hands each request to the data binding runtime keyed by
 * R.layout.layout_select_restaurant_search_tip_item. The overloads without a component argument
 * fetch the DataBindingUtil default component and forward to the deprecated overloads. Every path
 * therefore ends in inflateInternal or the inherited bind. The class declares no views or
 * variables of its own, so the runtime-created binding only receives the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for layout_select_restaurant_search_tip_item. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class LayoutSelectRestaurantSearchTipItemBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass can construct it. The local field count is passed unchanged to
   * ViewDataBinding.
   */
  protected LayoutSelectRestaurantSearchTipItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSelectRestaurantSearchTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectRestaurantSearchTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectRestaurantSearchTipItemBinding>inflateInternal(inflater, R.layout.layout_select_restaurant_search_tip_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectRestaurantSearchTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectRestaurantSearchTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attaching mean the returned root has no parent and no
    // parent-supplied layout params until the caller adds it to a container.
    return ViewDataBinding.<LayoutSelectRestaurantSearchTipItemBinding>inflateInternal(inflater, R.layout.layout_select_restaurant_search_tip_item, null, false, component);
  }

  public static LayoutSelectRestaurantSearchTipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectRestaurantSearchTipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout, because the layout id passed
    // here decides which binding type the runtime builds.
    return (LayoutSelectRestaurantSearchTipItemBinding) bind(component, view, R.layout.layout_select_restaurant_search_tip_item);
  }
}
