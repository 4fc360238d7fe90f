/*
 * Data-binding class for the booking_pay_at_table_method_item layout. It holds the layout's
 * divider, container and four text views, plus a bindable view model. Callers get an instance from
 * an inflate or bind factory, each of which ends in ViewDataBinding with that layout id. They then
 * call setViewModel, which a concrete subclass implements.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingPayAtTableMethodViewModel;

public abstract class BookingPayAtTableMethodItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView statusView;

  /**
   * Backing field for getViewModel; only a subclass writes it, through setViewModel, so it stays
   * null until that is called.
   */
  @Bindable
  protected BookingPayAtTableMethodViewModel mViewModel;

  /**
   * Receives the child views already found and passes the binding component, the root and the
   * count of observed local fields to ViewDataBinding.
   */
  protected BookingPayAtTableMethodItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView titleView, RelativeLayout container,
      TextView subtitleView, TextView priceView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleView = titleView;
    this.container = container;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.statusView = statusView;
  }

  public abstract void setViewModel(@Nullable BookingPayAtTableMethodViewModel viewModel);

  @Nullable
  public BookingPayAtTableMethodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingPayAtTableMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingPayAtTableMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingPayAtTableMethodItemBinding>inflateInternal(inflater, R.layout.booking_pay_at_table_method_item, root, attachToRoot, component);
  }

  @NonNull
  public static BookingPayAtTableMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingPayAtTableMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<BookingPayAtTableMethodItemBinding>inflateInternal(inflater, R.layout.booking_pay_at_table_method_item, null, false, component);
  }

  public static BookingPayAtTableMethodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingPayAtTableMethodItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast assumes the view was inflated from this same layout.
    return (BookingPayAtTableMethodItemBinding)bind(component, view, R.layout.booking_pay_at_table_method_item);
  }
}
