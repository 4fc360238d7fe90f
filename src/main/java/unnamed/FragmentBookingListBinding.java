/*
 * Typed data-binding class for the booking list layout. It exposes the layout's recycler list,
 * partner button and swipe-to-refresh container as fields and holds the bound view model. Each
 * static inflate and bindView method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_booking_list. When no component is passed, the default binding component is
 * used. A concrete subclass supplies setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.offers.BookingListViewModel;
import com.norvitix.android.ui.activity.widget.PartnerButton;

public abstract class FragmentBookingListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final PartnerButton partnerButton;

  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected BookingListViewModel mViewModel;

  protected FragmentBookingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, PartnerButton partnerButton,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.partnerButton = partnerButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations are expected to store the model in mViewModel so that getViewModel returns it.
   */
  public abstract void setViewModel(BookingListViewModel viewModel);

  public BookingListViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentBookingListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; a non-null root also supplies
    // layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBookingListBinding>inflateInternal(inflater, R.layout.fragment_booking_list, root, attachToRoot, component);
  }

  public static FragmentBookingListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and no attach, so the root view's layout params are not resolved
    // against any container.
    return ViewDataBinding.<FragmentBookingListBinding>inflateInternal(inflater, R.layout.fragment_booking_list, null, false, component);
  }

  public static FragmentBookingListBinding bindView(View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingListBinding bindView(View view,
      Object component) {
    // bind finds or creates the binding for this view using the layout id; the cast relies on that
    // layout's generated binding extending this class.
    return (FragmentBookingListBinding) bind(component, view, R.layout.fragment_booking_list);
  }
}
