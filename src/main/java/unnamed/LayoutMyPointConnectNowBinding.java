/*
 * Typed binding for the layout_my_point_connect_now layout, holding its two text views and two
 * bindable variables, a view model and a selected flag. Instances come from inflate or bind: each
 * overload without a component passes DataBindingUtil's default component to its deprecated twin,
 * which resolves the layout resource and casts the result. The setters are abstract, so the
 * subclass decides whether a change schedules a rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMyPointConnectNowBinding extends ViewDataBinding {
  /**
   * The subclass fills this from binding slot 2, the view with id text_view_reward_name.
   */
  public final TextView textFirst;

  /**
   * The subclass fills this from binding slot 1, the view with id text_view_reward_value.
   */
  public final TextView textSecond;

  /**
   * Only stored by the subclass setter; no binding expression reads it.
   */
  @Bindable
  protected PointConnectNowViewModel viewModel;

  protected LayoutMyPointConnectNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  public abstract void setViewModel(PointConnectNowViewModel viewModel);

  public PointConnectNowViewModel getViewModel() {
    return viewModel;
  }

  public static LayoutMyPointConnectNowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyPointConnectNowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast requires the binding created for this layout to be a LayoutMyPointConnectNowBinding.
    return (LayoutMyPointConnectNowBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_my_point_connect_now, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view comes back detached, with root null and attachToRoot false.
   */
  public static LayoutMyPointConnectNowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyPointConnectNowBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LayoutMyPointConnectNowBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_my_point_connect_now, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static LayoutMyPointConnectNowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyPointConnectNowBinding bind(View view, Object component) {
    return (LayoutMyPointConnectNowBinding)bind(component, view, com.norvitix.android.R.layout.layout_my_point_connect_now);
  }

  /**
   * Chooses the background drawable of the root LinearLayout; null counts as false.
   */
  @Bindable
  protected java.lang.Boolean selected;

  public abstract void setSelected(java.lang.Boolean selected);
}
