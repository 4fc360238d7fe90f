/*
 * Declares the data-binding base type for layout_no_reuslt_view_item. It has no view fields
 * besides the root and no variables. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for layout_no_reuslt_view_item. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class NoResultViewItemBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding; NoResultViewItemBindingImpl passes 0
   * because it observes no fields.
   */
  protected NoResultViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NoResultViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so every parent-aware inflation takes one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoResultViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<NoResultViewItemBinding>inflateInternal(inflater, R.layout.layout_no_reuslt_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static NoResultViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoResultViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout params from a
    // container.
    return ViewDataBinding.<NoResultViewItemBinding>inflateInternal(inflater, R.layout.layout_no_reuslt_view_item, null, false, component);
  }

  public static NoResultViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoResultViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by this layout id, and the cast assumes view is the root of
    // layout_no_reuslt_view_item.
    return (NoResultViewItemBinding) bind(component, view, R.layout.layout_no_reuslt_view_item);
  }
}
