/*
 * Abstract data-binding class for the item_booking_success_offer_section_menu layout. It holds
 * that layout's text view, two image views and relative layout, plus the bound view model. A
 * concrete subclass implements setViewModel. Callers get instances by inflating the layout or by
 * binding an existing view. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingSuccessOfferSectionMenuViewModel;

public abstract class ItemBookingSuccessOfferSectionMenuBinding extends ViewDataBinding {

  public final TextView textView;

  public final ImageView imageView;

  public final RelativeLayout relativeLayout;

  public final ImageView secondaryImageView;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; marked Bindable so changes to
   * it can be observed.
   */
  @Bindable
  protected BookingSuccessOfferSectionMenuViewModel mViewModel;

  protected ItemBookingSuccessOfferSectionMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, ImageView imageView, ImageView secondaryImageView,
      RelativeLayout relativeLayout) {
    // The superclass receives the binding component, root view and count of observed local fields.
    // The view references below are then fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.imageView = imageView;
    this.secondaryImageView = secondaryImageView;
    this.relativeLayout = relativeLayout;
  }

  public abstract void setViewModel(
      BookingSuccessOfferSectionMenuViewModel viewModel);

  public BookingSuccessOfferSectionMenuViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemBookingSuccessOfferSectionMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingSuccessOfferSectionMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout with root as parent, and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemBookingSuccessOfferSectionMenuBinding>inflateInternal(inflater,
        com.norvitix.android.R.layout.item_booking_success_offer_section_menu, root, attachToRoot, component);
  }

  public static ItemBookingSuccessOfferSectionMenuBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingSuccessOfferSectionMenuBinding inflate(
      LayoutInflater inflater, Object component) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ItemBookingSuccessOfferSectionMenuBinding>inflateInternal(inflater,
        com.norvitix.android.R.layout.item_booking_success_offer_section_menu, null, false, component);
  }

  public static ItemBookingSuccessOfferSectionMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingSuccessOfferSectionMenuBinding bind(View view,
      Object component) {
    // Binds a view that is already inflated from this layout id and casts the result to this
    // binding type.
    return (ItemBookingSuccessOfferSectionMenuBinding) bind(component, view, com.norvitix.android.R.layout.item_booking_success_offer_section_menu);
  }
}
