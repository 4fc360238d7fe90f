/*
 * Typed handle on the include_layout view tree, exposing its text field and send button as final
 * fields. The static inflate overloads build the views from the layout resource, and bind wraps a
 * view tree that already exists. Each overload without a component argument passes
 * DataBindingUtil's default component, and the subclass fills the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout include_layout: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class IncludeLayoutBinding extends ViewDataBinding {
  /**
   * Set from the view with id edit_text. Being final, it points at the same view for the binding's
   * whole life.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView sendButton;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * IncludeLayoutBindingImpl passes 0.
   */
  protected IncludeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, TextView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.sendButton = sendButton;
  }

  @NonNull
  public static IncludeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<IncludeLayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.include_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeLayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.include_layout, null, false, component);
  }

  public static IncludeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build, so view should be the root of
    // an include_layout tree.
    return (IncludeLayoutBinding) bind(component, view, com.norvitix.android.R.layout.include_layout);
  }
}
