/*
 * Declares the data-binding base for item_basket_order. It holds final references to an arrow
 * image, a RecyclerView, a separator view and a header text, all set once by the constructor, plus
 * a bindable BasketOrderViewModel whose setter a subclass implements. The inflate and bind
 * overloads resolve the default component when it is omitted and pass R.layout.item_basket_order
 * to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.takeaway.basket.order.viewmodel.BasketOrderViewModel;

/**
 * Binding for item_basket_order. Written from ItemBasketOrderBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ItemBasketOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final View separateBasketOrder;

  @NonNull
  public final TextView headerText;

  /**
   * Read by the subclass on each pass to get the adapter and expanded-state LiveData. It is null
   * until set, and a null model gives the list a null adapter.
   */
  @Bindable
  protected BasketOrderViewModel viewModel;

  /**
   * The parameter order differs from the layout slots: the subclass passes slots 2, 3, 4 and then
   * 1, so headerText comes last. Reordering these parameters would require changing that call to
   * match.
   */
  protected ItemBasketOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage,
      RecyclerView orderList,
      View separateBasketOrder,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.orderList = orderList;
    this.separateBasketOrder = separateBasketOrder;
    this.headerText = headerText;
  }

  /**
   * The implementation stores the model, sets its dirty bit, notifies listeners and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable BasketOrderViewModel viewModel);

  @Nullable
  public BasketOrderViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemBasketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBasketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ItemBasketOrderBinding>inflateInternal(inflater, R.layout.item_basket_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBasketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBasketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the view is not attached.
    return ViewDataBinding.<ItemBasketOrderBinding>inflateInternal(inflater, R.layout.item_basket_order, null, false, component);
  }

  public static ItemBasketOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBasketOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated item_basket_order layout.
    return (ItemBasketOrderBinding) bind(component, view, R.layout.item_basket_order);
  }
}
