/*
 * Declares the typed view binding for the booking filter bar item layout: it holds final
 * references to five child views and a bindable view model, and leaves applying the model to the
 * concrete subclass through setViewModel. The static inflate methods build a new view tree from
 * the layout, while bind wraps a view that is already inflated. Every overload without a component
 * argument forwards the data binding default component to its deprecated counterpart.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.offers.BookingFilterBarViewModel;

public abstract class LayoutBookingFilterBarViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ImageView bookingView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout subtitleLayout;

  /**
   * getViewModel returns this field unchanged, so it stays null until setViewModel stores a model.
   */
  @Bindable
  protected BookingFilterBarViewModel viewModel;

  protected LayoutBookingFilterBarViewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout shadowLayout, ImageView bookingView,
      LinearLayout containerLayout, TextView textView, LinearLayout subtitleLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks by
    // local id; the child views arrive already located by the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.bookingView = bookingView;
    this.containerLayout = containerLayout;
    this.textView = textView;
    this.subtitleLayout = subtitleLayout;
  }

  public abstract void setViewModel(@Nullable BookingFilterBarViewModel viewModel);

  @Nullable
  public BookingFilterBarViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LayoutBookingFilterBarViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookingFilterBarViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it; the cast assumes this layout yields this binding type.
    return (LayoutBookingFilterBarViewItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_booking_filter_bar_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookingFilterBarViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookingFilterBarViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return (LayoutBookingFilterBarViewItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_booking_filter_bar_view_item, null, false, component);
  }

  public static LayoutBookingFilterBarViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookingFilterBarViewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating; the layout resource id selects which binding is
    // built.
    return (LayoutBookingFilterBarViewItemBinding) bind(component, view, com.norvitix.android.R.layout.layout_booking_filter_bar_view_item);
  }
}
