/*
 * Base data-binding class for the fragment_booking_menu_detail layout: it holds the inflated list
 * and pull-to-refresh views and the booking-menu-detail view-model variable, and creates bindings
 * through static factories. The inflate overloads build a new view tree, and the bind overloads
 * attach to a view that already exists. Each non-deprecated overload passes DataBindingUtil's
 * default component to the deprecated overload that takes an explicit component. A concrete
 * subclass supplies setViewModel, which stores the value read back by getViewModel.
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

import com.norvitix.android.R;

/**
 * Binding for fragment_booking_menu_detail. Its class did not survive; this one has its views recyclerView, swipeRefreshLayout and the variables viewModel,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class BookingMenuDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Null until setViewModel runs; subclasses write it and getViewModel only reads it.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes its table of observed fields,
   * so it has to match what the subclass tracks.
   */
  protected BookingMenuDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations are expected to store the value in mViewModel so that getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel viewModel);

  @Nullable
  public com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookingMenuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingMenuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root; when attachToRoot is false the parent only
    // supplies layout params.
    return ViewDataBinding.<BookingMenuDetailBinding>inflateInternal(inflater, R.layout.fragment_booking_menu_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BookingMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingMenuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the root view gets no layout params from a container
    // until the caller adds it somewhere.
    return ViewDataBinding.<BookingMenuDetailBinding>inflateInternal(inflater, R.layout.fragment_booking_menu_detail, null, false, component);
  }

  public static BookingMenuDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingMenuDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only if the view was inflated from fragment_booking_menu_detail, because the
    // lookup is keyed on that layout id.
    return (BookingMenuDetailBinding) bind(component, view, R.layout.fragment_booking_menu_detail);
  }
}
