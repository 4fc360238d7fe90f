/*
 * Data-binding class for the filter row layout that exposes two linear layouts and a constraint
 * layout as fields. Each inflate overload either passes DataBindingUtil's default component or
 * takes one directly. Both routes reach inflateInternal with the layout_filter_row resource. The
 * bind overloads wrap a view that is already inflated instead of creating a new one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFilterRowBinding extends ViewDataBinding {
  public final LinearLayout firstLinearLayout;

  public final ConstraintLayout constraintLayout;

  public final LinearLayout secondLinearLayout;

  /**
   * Receives the child views located by the binding machinery; the root and local field count go
   * to the base class unchanged.
   */
  protected LayoutFilterRowBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout firstLinearLayout,
      ConstraintLayout constraintLayout, LinearLayout secondLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLinearLayout = firstLinearLayout;
    this.constraintLayout = constraintLayout;
    this.secondLinearLayout = secondLinearLayout;
  }

  public static LayoutFilterRowBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterRowBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutFilterRowBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_filter_row, root, attachToRoot, component);
  }

  public static LayoutFilterRowBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterRowBinding inflate(
      LayoutInflater inflater, Object component) {
    // Inflates with no parent and does not attach, so no parent layout parameters are applied at
    // this point.
    return ViewDataBinding.<LayoutFilterRowBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_filter_row, null, false, component);
  }

  public static LayoutFilterRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterRowBinding bind(View view,
      Object component) {
    // Ties the binding to an existing view that must come from layout_filter_row, using the given
    // component.
    return (LayoutFilterRowBinding)bind(component, view, com.norvitix.android.R.layout.layout_filter_row);
  }
}
