/*
 * Abstract data-binding base for the order status layout. It holds the nine views that
 * FragmentHomeOrderStatusBindingImpl pulls from its bindings array and the viewModel variable that
 * the subclass writes. Each static factory goes to ViewDataBinding.inflateInternal or bind with
 * the same layout resource. Where no component is given, the factory uses DataBindingUtil's
 * default component. Because setViewModel is abstract, storing the model and scheduling the rebind
 * are left to the subclass.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.InboxOrdersModel;
import com.norvitix.android.ui.activity.home.viewmodel.HomeOrderStatusViewModel;

/**
 * Binding for fragment_home_order_status. Written from FragmentHomeOrderStatusBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentHomeOrderStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemStatus;

  @NonNull
  public final ImageView orderBarArrow;

  @NonNull
  public final ImageView orderBarItemImage;

  @NonNull
  public final TextView orderBarItemSt;

  @NonNull
  public final TextView orderBarTiTle;

  @NonNull
  public final TextView orderBarValue;

  @NonNull
  public final RecyclerView orderListRv;

  @NonNull
  public final ProgressBar orderStatusLoading;

  @NonNull
  public final TextView yourOrderLabel;

  /**
   * The subclass's setViewModel assigns this field and then calls notifyPropertyChanged(359).
   * Until a model is set it stays null.
   */
  @Bindable
  protected HomeOrderStatusViewModel mViewModel;

  /**
   * The parameter order must match the subclass's casts. For example, orderBarArrow arrives from
   * bindings[11] and itemStatus from bindings[3]. The subclass passes 9 as _localFieldCount, one
   * slot for each LiveData it observes.
   */
  protected FragmentHomeOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemStatus,
      ImageView orderBarArrow,
      ImageView orderBarItemImage,
      TextView orderBarItemSt,
      TextView orderBarTiTle,
      TextView orderBarValue,
      RecyclerView orderListRv,
      ProgressBar orderStatusLoading,
      TextView yourOrderLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStatus = itemStatus;
    this.orderBarArrow = orderBarArrow;
    this.orderBarItemImage = orderBarItemImage;
    this.orderBarItemSt = orderBarItemSt;
    this.orderBarTiTle = orderBarTiTle;
    this.orderBarValue = orderBarValue;
    this.orderListRv = orderListRv;
    this.orderStatusLoading = orderStatusLoading;
    this.yourOrderLabel = yourOrderLabel;
  }

  /**
   * In FragmentHomeOrderStatusBindingImpl this sets dirty bit 0x200, so every LiveData is read and
   * registered again on the next pass.
   */
  public abstract void setViewModel(@Nullable HomeOrderStatusViewModel mViewModel);

  @Nullable
  public HomeOrderStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding in one step. root and attachToRoot have the same
    // meaning here as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentHomeOrderStatusBinding>inflateInternal(inflater, R.layout.fragment_home_order_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view is not attached to any parent.
    return ViewDataBinding.<FragmentHomeOrderStatusBinding>inflateInternal(inflater, R.layout.fragment_home_order_status, null, false, component);
  }

  public static FragmentHomeOrderStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeOrderStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the lookup is by the layout resource and the
    // result is cast to this type.
    return (FragmentHomeOrderStatusBinding) bind(component, view, R.layout.fragment_home_order_status);
  }
}
