/*
 * Binds the empty-delivery-address layout to Java code, exposing its button, image and text views
 * and the bound view model. The static entry points either inflate the layout resource or bind an
 * already inflated view. Both paths go through ViewDataBinding, using the default binding
 * component unless a caller supplies one. A concrete subclass must implement setViewModel, so this
 * class only declares the field that getViewModel reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.map.EmptyDeliveryAddressViewModel;

public abstract class LayoutEmptyDeliveryAddressBinding extends ViewDataBinding {
  /**
   * Bindable so generated code can observe it. Only a subclass's setViewModel can assign it, and
   * it stays null until then.
   */
  @Bindable
  protected EmptyDeliveryAddressViewModel viewModel;
  public final Button button;
  public final ImageView imageView;
  public final TextView textView;

  /**
   * The three views are the ones found in the inflated layout, and they are stored exactly as
   * passed.
   */
  protected LayoutEmptyDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setViewModel(EmptyDeliveryAddressViewModel viewModel);

  public EmptyDeliveryAddressViewModel getViewModel() {
    return viewModel;
  }

  public static LayoutEmptyDeliveryAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Equivalent to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyDeliveryAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<LayoutEmptyDeliveryAddressBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_empty_delivery_address, root, attachToRoot, bindingComponent);
  }

  public static LayoutEmptyDeliveryAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyDeliveryAddressBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<LayoutEmptyDeliveryAddressBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_empty_delivery_address, null, false, bindingComponent);
  }

  public static LayoutEmptyDeliveryAddressBinding bindView(View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyDeliveryAddressBinding bindView(View view,
      Object bindingComponent) {
    // The view must be the root of layout_empty_delivery_address, because the result of bind is
    // cast to this type.
    return (LayoutEmptyDeliveryAddressBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.layout_empty_delivery_address);
  }
}
