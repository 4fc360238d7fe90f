/*
 * Base binding for the booking menu list fragment: it exposes the empty-state item, footer row and
 * recycler view that a subclass supplies, plus a bindable view model whose setter the subclass
 * implements. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with fragment_booking_menu_list. Overloads without a component use DataBindingUtil's
 * default component. The parentless inflate passes null and false, so its result is not attached
 * to any container.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.item.BookingMenuEmptyItem;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuListViewModel;

/**
 * Binding for fragment_booking_menu_list. Written from FragmentBookingMenuListBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentBookingMenuListBinding extends ViewDataBinding {
  @NonNull
  public final BookingMenuEmptyItem emptyItemView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views follow the local field count positionally, so a subclass must pass them as empty
   * item, footer, recycler; the count tells ViewDataBinding how many observable slots to reserve.
   */
  protected FragmentBookingMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookingMenuEmptyItem emptyItemView,
      LinearLayout footerView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyItemView = emptyItemView;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
  }

  @Bindable
  protected BookingMenuListViewModel viewModel;

  public abstract void setViewModel(@Nullable BookingMenuListViewModel viewModel);

  @NonNull
  public static FragmentBookingMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentBookingMenuListBinding>inflateInternal(inflater, R.layout.fragment_booking_menu_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingMenuListBinding>inflateInternal(inflater, R.layout.fragment_booking_menu_list, null, false, component);
  }

  public static FragmentBookingMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for an existing view tree,
    // and the result is cast to this type.
    return (FragmentBookingMenuListBinding) bind(component, view, R.layout.fragment_booking_menu_list);
  }
}
