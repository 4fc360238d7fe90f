/*
 * Binds the booking offer item layout, exposing its frame, container, two images and title text as
 * fields, along with a bindable view model. Every inflate and bind variant ends in the data
 * binding library's inflateInternal or bind with this layout's resource id. Overloads without a
 * component argument pass DataBindingUtil's default component. Callers read the view model through
 * getViewModel, while setting it is left to subclasses.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferViewModel;

public abstract class  ItemBookingLayerOfferBinding extends ViewDataBinding {
  public final FrameLayout offerFrame;

  public final RelativeLayout container;

  public final ImageView offerImage;

  public final ImageView offerBadge;

  public final TextView titleText;

  /**
   * Backing field returned by getViewModel; marked bindable for the data binding library.
   */
  @Bindable
  protected BookingOfferViewModel mViewModel;

  protected ItemBookingLayerOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout offerFrame, RelativeLayout container, ImageView offerImage,
      ImageView offerBadge, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerFrame = offerFrame;
    this.container = container;
    this.offerImage = offerImage;
    this.offerBadge = offerBadge;
    this.titleText = titleText;
  }

  public abstract void setViewModel(BookingOfferViewModel viewModel);

  public BookingOfferViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemBookingLayerOfferBinding inflate(LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingLayerOfferBinding inflate(LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemBookingLayerOfferBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_booking_layer_offer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: root is null and the view is not attached.
   */
  public static ItemBookingLayerOfferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingLayerOfferBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemBookingLayerOfferBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_booking_layer_offer, null, false, component);
  }

  public static ItemBookingLayerOfferBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingLayerOfferBinding bind(View view,
      Object component) {
    // The base bind returns a general binding for the layout id, so it is cast to this type.
    return (ItemBookingLayerOfferBinding)bind(component, view, com.norvitix.android.R.layout.item_booking_layer_offer);
  }
}
