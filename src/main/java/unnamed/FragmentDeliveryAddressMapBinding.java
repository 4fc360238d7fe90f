/*
 * Data binding for the fragment_delivery_address_map layout. It exposes the bound views as final
 * fields and holds a bindable DeliveryAddressMapViewModel that subclasses set through
 * setViewModel. Every static inflate and bind entry point ends in ViewDataBinding with that layout
 * id. The overloads without a component use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.map.DeliveryAddressMapViewModel;
import com.norvitix.android.ui.maps.NorviTixMapView;

public abstract class FragmentDeliveryAddressMapBinding extends ViewDataBinding {
  public final NorviTixMapView mapView;

  public final ImageView imageView;

  public final CardView cardView;

  public final View footerView;

  public final ConstraintLayout constraintLayout;

  public final RecyclerView recyclerView;

  public final TextView textView;

  @Bindable
  protected DeliveryAddressMapViewModel viewModel;

  protected FragmentDeliveryAddressMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NorviTixMapView mapView, ImageView imageView, CardView cardView,
      View footerView, ConstraintLayout constraintLayout, RecyclerView recyclerView,
      TextView textView) {
    // The view references are stored after the base constructor runs with the component, root view
    // and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.imageView = imageView;
    this.cardView = cardView;
    this.footerView = footerView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public abstract void setViewModel(DeliveryAddressMapViewModel viewModel);

  public DeliveryAddressMapViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentDeliveryAddressMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryAddressMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates this layout under root. attachToRoot decides whether the new view is added to root
    // immediately.
    return ViewDataBinding.<FragmentDeliveryAddressMapBinding>inflateInternal(inflater, R.layout.fragment_delivery_address_map, root, attachToRoot, component);
  }

  public static FragmentDeliveryAddressMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryAddressMapBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<FragmentDeliveryAddressMapBinding>inflateInternal(inflater, R.layout.fragment_delivery_address_map, null, false, component);
  }

  public static FragmentDeliveryAddressMapBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryAddressMapBinding bind(View view,
      Object component) {
    // The base bind returns a general binding that is cast here. The view must be the root of this
    // layout for the cast to hold.
    return (FragmentDeliveryAddressMapBinding)bind(component, view, R.layout.fragment_delivery_address_map);
  }
}
