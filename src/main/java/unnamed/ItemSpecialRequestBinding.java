/*
 * Declares the abstract binding for the item_special_request layout. It holds a footer view passed
 * in by the subclass constructor and three bindable variables, each with a getter here and an
 * abstract setter that the subclass implements. Every inflate overload ends in inflateInternal
 * with the same layout id. The bind overloads cast the result of the base bind lookup. Overloads
 * without a component pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.network.models.BookingTimeSlotModel.BookingTimeSlotSpecialRequest;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import unnamed.OnItemClickListener;

/**
 * Binding for layout item_special_request: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemSpecialRequestBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass takes out of slot 1 of its
   * bindings array, and final after that.
   */
  @NonNull
  public final View footerView;

  @Bindable
  protected BookingTimeSlotSpecialRequest mData;

  @Bindable
  protected OnItemClickListener mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount goes straight to the base class; ItemSpecialRequestBindingImpl passes 0
   * because it observes no fields.
   */
  protected ItemSpecialRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
  }

  /**
   * ItemSpecialRequestBindingImpl stores the value in mData, sets dirty bit 0x1 and asks for a
   * rebind; getData only returns that field.
   */
  public abstract void setData(@Nullable BookingTimeSlotSpecialRequest data);

  @Nullable
  public BookingTimeSlotSpecialRequest getData() {
    return mData;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemSpecialRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the view is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemSpecialRequestBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_special_request, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, so the caller adds it to
    // a view hierarchy.
    return ViewDataBinding.<ItemSpecialRequestBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_special_request, null, false, component);
  }

  public static ItemSpecialRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout id; the cast narrows the
    // base result to this type.
    return (ItemSpecialRequestBinding) bind(component, view, com.norvitix.android.R.layout.item_special_request);
  }
}
