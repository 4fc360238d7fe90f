/*
 * Declares the binding for the pay-with-other-method item layout, which has one text view and a
 * bindable view model. Static factories inflate or bind that layout through ViewDataBinding.
 * setViewModel is abstract and left to a subclass; getViewModel returns whatever value was last
 * stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.payattable.PayWithOtherMethodViewModel;

public abstract class LayoutPayWithOtherMethodItemBinding extends ViewDataBinding {

  public final TextView textView;

  @Bindable
  protected PayWithOtherMethodViewModel viewModel;

  protected LayoutPayWithOtherMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(PayWithOtherMethodViewModel viewModel);

  public PayWithOtherMethodViewModel getViewModel() {
    return viewModel;
  }

  public static LayoutPayWithOtherMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPayWithOtherMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the item layout; when attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<LayoutPayWithOtherMethodItemBinding>inflateInternal(inflater, R.layout.layout_pay_with_other_method_item, root, attachToRoot, component);
  }

  public static LayoutPayWithOtherMethodItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPayWithOtherMethodItemBinding inflate(LayoutInflater inflater,
      java.lang.Object component) {
    // Inflated without a parent, so layout params that would come from a parent are not applied.
    return ViewDataBinding.<LayoutPayWithOtherMethodItemBinding>inflateInternal(inflater, R.layout.layout_pay_with_other_method_item, null, false, component);
  }

  public static LayoutPayWithOtherMethodItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPayWithOtherMethodItemBinding bind(View view,
      java.lang.Object component) {
    // The view passed in is expected to have been inflated from this same layout.
    return (LayoutPayWithOtherMethodItemBinding)bind(component, view, R.layout.layout_pay_with_other_method_item);
  }
}
