/*
 * Gives typed entry points that inflate layout_home_explore_eat_where_poi_badge_item, or attach to
 * a view already inflated from it, and return this binding type. It declares no view fields or
 * variables, so a caller reaches only the root view through getRoot. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to its deprecated
 * twin, which hands the layout id to ViewDataBinding.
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
 * Binding for layout_home_explore_eat_where_poi_badge_item. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class LayoutHomeExploreEatWherePoiBadgeItemBinding extends ViewDataBinding {
  /**
   * Protected so only a subclass can build it; the local field count goes straight to the
   * superclass, where it sizes the table of observed fields.
   */
  protected LayoutHomeExploreEatWherePoiBadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutHomeExploreEatWherePoiBadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeExploreEatWherePoiBadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params and the
    // inflated view is not added to it.
    return ViewDataBinding.<LayoutHomeExploreEatWherePoiBadgeItemBinding>inflateInternal(inflater, R.layout.layout_home_explore_eat_where_poi_badge_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeExploreEatWherePoiBadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeExploreEatWherePoiBadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no layout params until it is added to some
    // container.
    return ViewDataBinding.<LayoutHomeExploreEatWherePoiBadgeItemBinding>inflateInternal(inflater, R.layout.layout_home_explore_eat_where_poi_badge_item, null, false, component);
  }

  public static LayoutHomeExploreEatWherePoiBadgeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeExploreEatWherePoiBadgeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the binding class is
    // looked up by the layout id passed here.
    return (LayoutHomeExploreEatWherePoiBadgeItemBinding) bind(component, view, R.layout.layout_home_explore_eat_where_poi_badge_item);
  }
}
