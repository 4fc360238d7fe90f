/*
 * Base binding for R.layout.contextual, with no view fields. The plain inflate and bind overloads
 * supply DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the contextual layout id. The
 * result is cast to ContextualBinding, so it is valid only for views inflated from that layout.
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
 * Binding for layout contextual: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ContextualBinding extends ViewDataBinding {
  /**
   * No views are passed up, so subclasses supply only the component, the root and the local field
   * count.
   */
  protected ContextualBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContextualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContextualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContextualBinding>inflateInternal(inflater, com.norvitix.android.R.layout.contextual, root, attachToRoot, component);
  }

  @NonNull
  public static ContextualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContextualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<ContextualBinding>inflateInternal(inflater, com.norvitix.android.R.layout.contextual, null, false, component);
  }

  public static ContextualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContextualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from the contextual layout.
    return (ContextualBinding) bind(component, view, com.norvitix.android.R.layout.contextual);
  }
}
