/*
 * Declares the views and the bindable DoubleBookingViewModel of the item_double_booking layout,
 * along with static entry points that inflate or bind it. The overloads without a component use
 * DataBindingUtil's default component. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for that layout and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingViewModel;

public abstract class ItemDoubleBookingBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and returned as is by getViewModel.
   */
  @Bindable
  protected DoubleBookingViewModel viewModel;
  public final TextView dateView;
  public final LinearLayout detailsLayout;
  public final ImageView iconView;
  public final ConstraintLayout rootLayout;
  public final TextView statusView;
  public final TextView subtitleView;
  public final TextView timeView;
  public final TextView titleView;

  /**
   * Views arrive in the subclass's slot order, not in field order, and localFieldCount is the
   * number of observable fields the subclass watches.
   */
  protected ItemDoubleBookingBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, LinearLayout detailsLayout, TextView dateView, TextView timeView, ConstraintLayout rootLayout, TextView statusView, ImageView iconView, TextView priceView, View noteView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailsLayout = detailsLayout;
    this.dateView = dateView;
    this.timeView = timeView;
    this.rootLayout = rootLayout;
    this.statusView = statusView;
    this.iconView = iconView;
    this.priceView = priceView;
    this.noteView = noteView;
  }

  public final TextView priceView;

  public final View noteView;

  /**
   * The concrete binding stores the model and schedules a rebind.
   */
  public abstract void setViewModel(DoubleBookingViewModel viewModel);

  /**
   * When attachToParent is true the inflated root is added to viewGroup; otherwise viewGroup only
   * supplies layout parameters.
   */
  public static ItemDoubleBookingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoubleBookingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
    return (ItemDoubleBookingBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_double_booking, viewGroup, attachToParent, bindingComponent);
  }

  public static ItemDoubleBookingBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoubleBookingBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
    // A null parent means the root is not attached and gets no layout parameters from a container.
    return (ItemDoubleBookingBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_double_booking, null, false, bindingComponent);
  }

  public static ItemDoubleBookingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoubleBookingBinding bind(View view, Object bindingComponent) {
    // The cast holds only for a view whose binding is mapped to the item_double_booking layout.
    return (ItemDoubleBookingBinding) ViewDataBinding.bind(bindingComponent, view, com.norvitix.android.R.layout.item_double_booking);
  }

  public DoubleBookingViewModel getViewModel() {
    return this.viewModel;
  }
}
