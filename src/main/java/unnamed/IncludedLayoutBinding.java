/*
 * Typed handle on the included_layout view tree, which exposes no views by id. The inflate
 * overloads build the tree from the layout resource, and bind wraps an existing root. Overloads
 * without a component argument use DataBindingUtil's default component, and the subclass does the
 * view mapping.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout included_layout: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
  /**
   * There are no view fields to take, so the constructor only forwards the component, the root and
   * the observable-field count.
   */
  protected IncludedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates included_layout and, when attachToRoot is true, adds the result to root.
    return ViewDataBinding.<IncludedLayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.included_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludedLayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.included_layout, null, false, component);
  }

  public static IncludedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for the view.
    return (IncludedLayoutBinding) bind(component, view, com.norvitix.android.R.layout.included_layout);
  }
}
