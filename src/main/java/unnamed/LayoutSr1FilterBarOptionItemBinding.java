/*
 * Exposes the static inflate and bind entry points for the filter bar option item layout, each
 * resolving to R.layout.layout_sr1_filter_bar_option_item. The overloads without a component look
 * up the DataBindingUtil default component and delegate to the deprecated forms. Those forms call
 * inflateInternal or the inherited bind. No view fields or bindable variables are declared, so the
 * concrete binding receives only the root.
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
 * Binding for layout_sr1_filter_bar_option_item. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class LayoutSr1FilterBarOptionItemBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to ViewDataBinding. The shown subclass passes 0.
   */
  protected LayoutSr1FilterBarOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSr1FilterBarOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSr1FilterBarOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view comes back detached. With a
    // non-null root and false, the root only supplies layout params.
    return ViewDataBinding.<LayoutSr1FilterBarOptionItemBinding>inflateInternal(inflater, R.layout.layout_sr1_filter_bar_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSr1FilterBarOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSr1FilterBarOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSr1FilterBarOptionItemBinding>inflateInternal(inflater, R.layout.layout_sr1_filter_bar_option_item, null, false, component);
  }

  public static LayoutSr1FilterBarOptionItemBinding bind(@NonNull View view) {
    // Uses the same default component that the inflate overloads fetch.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSr1FilterBarOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view of this layout yields a binding of this type, so the cast depends on the
    // caller passing that view.
    return (LayoutSr1FilterBarOptionItemBinding) bind(component, view, R.layout.layout_sr1_filter_bar_option_item);
  }
}
