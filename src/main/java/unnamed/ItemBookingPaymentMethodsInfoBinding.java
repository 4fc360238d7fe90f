/*
 * Abstract data-binding type for the item_booking_payment_methods_info layout. It exposes the
 * layout's RecyclerView and an untyped view-model slot. Its static inflate and bind helpers hand
 * off to ViewDataBinding, which creates the concrete subclass for that layout id. Overloads
 * without a component argument pass DataBindingUtil's default component, and the ones that take a
 * component are deprecated. The subclass implements setViewModel, and getViewModel reads the field
 * that setViewModel writes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;

/**
 * Binding for item_booking_payment_methods_info. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ItemBookingPaymentMethodsInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected Object mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * ItemBookingPaymentMethodsInfoBindingImpl passes 0.
   */
  protected ItemBookingPaymentMethodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
      return mViewModel;
    }

  @NonNull
  public static ItemBookingPaymentMethodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingPaymentMethodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemBookingPaymentMethodsInfoBinding>inflateInternal(inflater, R.layout.item_booking_payment_methods_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingPaymentMethodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingPaymentMethodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the inflated view is not in any hierarchy.
    return ViewDataBinding.<ItemBookingPaymentMethodsInfoBinding>inflateInternal(inflater, R.layout.item_booking_payment_methods_info, null, false, component);
  }

  public static ItemBookingPaymentMethodsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingPaymentMethodsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_booking_payment_methods_info layout. The
    // result is cast to this type.
    return (ItemBookingPaymentMethodsInfoBinding) bind(component, view, R.layout.item_booking_payment_methods_info);
  }
}
