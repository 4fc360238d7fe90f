/*
 * Binds the booking special-request item layout, exposing its LinearLayout container and three
 * bindable variables: the special request, a quantity and a SpecialRequestItemHandler. The
 * concrete subclass implements the setters, and the getters read the protected fields. Every
 * inflate and bind factory targets item_booking_special_request and uses DataBindingUtil's default
 * component unless a component is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingTimeSlotModel;

public abstract class ItemBookingSpecialRequestBinding extends ViewDataBinding {
  public final LinearLayout container;

  @Bindable
  protected BookingTimeSlotModel.BookingTimeSlotSpecialRequest mSpecialRequest;

  /**
   * Boxed Integer, so getQuantity returns null until setQuantity is called, and callers that unbox
   * it must check for that.
   */
  @Bindable
  protected Integer mQuantity;

  @Bindable
  protected SpecialRequestItemHandler mUserList;

  protected ItemBookingSpecialRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setSpecialRequest(BookingTimeSlotModel.BookingTimeSlotSpecialRequest specialRequest);

  public BookingTimeSlotModel.BookingTimeSlotSpecialRequest getSpecialRequest() {
    return mSpecialRequest;
  }

  public abstract void setQuantity(Integer quantity);

  public Integer getQuantity() {
    return mQuantity;
  }

  public abstract void setUserList(SpecialRequestItemHandler userList);

  public SpecialRequestItemHandler getUserList() {
    return mUserList;
  }

  public static ItemBookingSpecialRequestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, matching the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingSpecialRequestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_booking_special_request, root, attachToRoot, component);
  }

  public static ItemBookingSpecialRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingSpecialRequestBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the item view unattached to any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_booking_special_request, null, false, component);
  }

  public static ItemBookingSpecialRequestBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingSpecialRequestBinding bind(View view, Object component) {
    // The cast assumes the view came from item_booking_special_request.
    return (ItemBookingSpecialRequestBinding)bind(component, view, R.layout.item_booking_special_request);
  }
}
