/*
 * Gives typed entry points that inflate
 * layout_home_explore_eatwhere_filter_layer_list_inner_list_item, or attach to a view already
 * inflated from it, and return this binding type. It declares no view fields or variables, so a
 * caller reaches only the root view through getRoot. Each overload without a component argument
 * fills in DataBindingUtil's default component and forwards to its deprecated twin, which hands
 * the layout id to ViewDataBinding.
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
 * Binding for layout_home_explore_eatwhere_filter_layer_list_inner_list_item. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class LayoutHomeExploreEatwhereFilterLayerListInnerListItemBinding extends ViewDataBinding {
  /**
   * Protected so only a subclass can build it; the local field count goes straight to the
   * superclass, where it sizes the table of observed fields that the subclass would watch.
   */
  protected LayoutHomeExploreEatwhereFilterLayerListInnerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutHomeExploreEatwhereFilterLayerListInnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeExploreEatwhereFilterLayerListInnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params and the
    // inflated view is not added to it.
    return ViewDataBinding.<LayoutHomeExploreEatwhereFilterLayerListInnerListItemBinding>inflateInternal(inflater, R.layout.layout_home_explore_eatwhere_filter_layer_list_inner_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeExploreEatwhereFilterLayerListInnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeExploreEatwhereFilterLayerListInnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no layout params until it is added to some
    // container.
    return ViewDataBinding.<LayoutHomeExploreEatwhereFilterLayerListInnerListItemBinding>inflateInternal(inflater, R.layout.layout_home_explore_eatwhere_filter_layer_list_inner_list_item, null, false, component);
  }

  public static LayoutHomeExploreEatwhereFilterLayerListInnerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeExploreEatwhereFilterLayerListInnerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the binding class is
    // looked up by the layout id passed here.
    return (LayoutHomeExploreEatwhereFilterLayerListInnerListItemBinding) bind(component, view, R.layout.layout_home_explore_eatwhere_filter_layer_list_inner_list_item);
  }
}
