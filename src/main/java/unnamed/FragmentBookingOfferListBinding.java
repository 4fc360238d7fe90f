/*
 * Binds the fragment_booking_offer_list layout to typed view fields and a
 * BookingOfferLayerViewModel through Android data binding. Each static inflate and bind method
 * ends in ViewDataBinding's inflateInternal or bind with that layout id, and uses
 * DataBindingUtil's default component when none is passed. The concrete subclass that comes back
 * fixes the recycler, scroll and footer views in the constructor and implements setViewModel to
 * store mViewModel, which getViewModel reads back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerViewModel;

public abstract class FragmentBookingOfferListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView footerView;

  /**
   * Stays null until the subclass's setViewModel stores a model here, so getViewModel can return
   * null.
   */
  @Bindable
  protected BookingOfferLayerViewModel mViewModel;

  protected FragmentBookingOfferListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, NestedScrollView nestedScrollView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.nestedScrollView = nestedScrollView;
    this.footerView = footerView;
  }

  public abstract void setViewModel(@Nullable BookingOfferLayerViewModel viewModel);

  @Nullable
  public BookingOfferLayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookingOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument version called with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingOfferListBinding>inflateInternal(inflater, R.layout.fragment_booking_offer_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentBookingOfferListBinding>inflateInternal(inflater, R.layout.fragment_booking_offer_list, null, false, component);
  }

  @NonNull
  public static FragmentBookingOfferListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingOfferListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view under the offer list layout id and casts the result, so
    // the view has to come from that layout.
    return (FragmentBookingOfferListBinding)bind(component, view, R.layout.fragment_booking_offer_list);
  }
}
