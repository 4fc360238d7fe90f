/*
 * Declares the typed view references for the item_booking_detail_poi layout and the static ways to
 * obtain a binding for it. Callers either inflate the layout through one of the inflate overloads
 * or wrap an already inflated view with bind. Each route ends in a ViewDataBinding helper that
 * takes the layout id, so this class and its layout must stay in step. The five view fields are
 * final and set once, by the constructor that subclasses call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for item_booking_detail_poi. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ItemBookingDetailPoiBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView remarkText;

  /**
   * Views are passed in by the subclass, which finds them in the layout. Each argument is stored
   * in the field of the same position, so the order of the last five parameters must match the
   * call in the subclass.
   */
  protected ItemBookingDetailPoiBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootFrame, TextView titleText, TextView addressText, TextView phoneText, TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.titleText = titleText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.remarkText = remarkText;
  }

  @NonNull
  public static ItemBookingDetailPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so this overload and the one taking a component
    // behave the same when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingDetailPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses root for its
    // layout parameters.
    return ViewDataBinding.<ItemBookingDetailPoiBinding>inflateInternal(inflater, R.layout.item_booking_detail_poi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingDetailPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingDetailPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root view is not attached anywhere
    // and the caller must add it to a hierarchy.
    return ViewDataBinding.<ItemBookingDetailPoiBinding>inflateInternal(inflater, R.layout.item_booking_detail_poi, null, false, component);
  }

  public static ItemBookingDetailPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingDetailPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the ViewDataBinding lookup for this layout id returns a binding of
    // this type.
    return (ItemBookingDetailPoiBinding) bind(component, view, R.layout.item_booking_detail_poi);
  }
}
