/*
 * Declares the binding for the delivery-address list row: four view references fixed at
 * construction, a bindable view model, and static factories. The inflate overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which inflate
 * list_item_delivery_address through inflateInternal. The bind overloads wrap a view already
 * inflated from that layout. The subclass supplies setViewModel and all view updates, while
 * getViewModel only returns the stored field.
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
import com.norvitix.android.R;
import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.ui.activity.map.DeliveryAddressAdapter;
import com.norvitix.android.ui.activity.map.DeliveryAddressMapFragment;

/**
 * Binding for list_item_delivery_address. Written from ListItemDeliveryAddressBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ListItemDeliveryAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Written by the subclass's setViewModel and read again at click time; null until a view model
   * is set.
   */
  @Bindable
  protected DeliveryAddressAdapter.AddressViewModel mViewModel;

  /**
   * Views must arrive as action image, icon image, primary text, secondary text. _localFieldCount
   * is the number of LiveData observer slots, 5 in the subclass.
   */
  protected ListItemDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImage,
      ImageView iconImage,
      TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; a null model leaves texts
   * null and flags false.
   */
  public abstract void setViewModel(@Nullable DeliveryAddressAdapter.AddressViewModel mViewModel);

  @Nullable
  public DeliveryAddressAdapter.AddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ListItemDeliveryAddressBinding>inflateInternal(inflater, R.layout.list_item_delivery_address, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is attached to nothing.
    return ViewDataBinding.<ListItemDeliveryAddressBinding>inflateInternal(inflater, R.layout.list_item_delivery_address, null, false, component);
  }

  public static ListItemDeliveryAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDeliveryAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for list_item_delivery_address, and the cast expects
    // that layout.
    return (ListItemDeliveryAddressBinding) bind(component, view, R.layout.list_item_delivery_address);
  }
}
