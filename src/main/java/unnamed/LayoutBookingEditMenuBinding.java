/*
 * Abstract data-binding holder for the booking edit menu layout. It exposes the layout's header
 * view, recycler view and title text view as final fields. It also keeps bindable view-model,
 * adapter and list-adapter variables, whose setters are left to a concrete subclass. The inflate
 * overloads build the binding by inflating the layout through ViewDataBinding.inflateInternal, and
 * the bind overloads attach it to a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutBookingEditMenuBinding extends ViewDataBinding {
  public final View headerView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  @Bindable
  protected ReactInputViewModel viewModel;

  /**
   * Receives views already located in the inflated root and stores them, while localFieldCount is
   * handed straight to the ViewDataBinding constructor.
   */
  protected LayoutBookingEditMenuBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, View headerView, TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.headerView = headerView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(ReactInputViewModel viewModel);

  public ReactInputViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setBookingMenuListAdapter(@Nullable Object bookingMenuListAdapter);

  @Nullable
  public Object getBookingMenuListAdapter() {
    // Reads the mBookingMenuListAdapter field declared further down, which stays null unless it is
    // assigned.
    return mBookingMenuListAdapter;
  }

  public static LayoutBookingEditMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, and root may also supply
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookingEditMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutBookingEditMenuBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_booking_edit_menu, root, attachToRoot, component);
  }

  public static LayoutBookingEditMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookingEditMenuBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false inflates the layout detached, without parent layout
    // parameters.
    return ViewDataBinding.<LayoutBookingEditMenuBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_booking_edit_menu, null, false, component);
  }

  public static LayoutBookingEditMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookingEditMenuBinding bind(View view, Object component) {
    // ViewDataBinding's bind looks up the binding for this layout id, and the result is cast to
    // this type, so view should be the root of this layout.
    return (LayoutBookingEditMenuBinding)bind(component, view, com.norvitix.android.R.layout.layout_booking_edit_menu);
  }

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter;

  @Bindable
  protected Object mBookingMenuListAdapter;

  public abstract void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter);
}
