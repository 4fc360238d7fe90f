/*
 * Entry points that turn layout subitem_basket_order into a binding. The four inflate overloads
 * end in ViewDataBinding.inflateInternal and the two bind overloads end in ViewDataBinding.bind,
 * all with that layout id. The overloads without a component argument pass DataBindingUtil's
 * default component. The class declares no views or variables of its own; subclasses supply the
 * binding behaviour.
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
 * Binding for subitem_basket_order. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class SubitemBasketOrderBinding extends ViewDataBinding {
  protected SubitemBasketOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SubitemBasketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, LayoutInflater ignores attachToRoot and the new view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubitemBasketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's generic result come back already typed,
    // with no cast.
    return ViewDataBinding.<SubitemBasketOrderBinding>inflateInternal(inflater, R.layout.subitem_basket_order, root, attachToRoot, component);
  }

  @NonNull
  public static SubitemBasketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubitemBasketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SubitemBasketOrderBinding>inflateInternal(inflater, R.layout.subitem_basket_order, null, false, component);
  }

  public static SubitemBasketOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubitemBasketOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view instead of inflating one; the view must come from
    // subitem_basket_order, whose id is passed here.
    return (SubitemBasketOrderBinding) bind(component, view, R.layout.subitem_basket_order);
  }
}
