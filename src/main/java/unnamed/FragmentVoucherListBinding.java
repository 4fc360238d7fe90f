/*
 * Gives callers a typed handle on the voucher list layout: static factories inflate or bind the
 * layout and return the binding, whose three view fields and view model field a subclass fills.
 * The shorter overloads pass DataBindingUtil's default component on to the deprecated ones, which
 * hand the layout id to ViewDataBinding. setViewModel is abstract, so storing the view model and
 * scheduling a rebind is up to the subclass, while getViewModel just returns the stored field.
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

import com.norvitix.android.ui.activity.offers.voucher.VoucherListViewModel;
import com.norvitix.android.ui.activity.widget.PartnerButton;
/**
 * Binding for fragment_voucher_list. Written from FragmentVoucherListBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentVoucherListBinding extends ViewDataBinding {
  @NonNull
  public final com.norvitix.android.ui.activity.widget.PartnerButton partnerButton;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Nothing here assigns it, so it stays null until a subclass sets it, and getViewModel returns
   * null until then.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.offers.voucher.VoucherListViewModel viewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
   * register; the views are stored in the order the parameters arrive.
   */
  protected FragmentVoucherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.norvitix.android.ui.activity.widget.PartnerButton partnerButton,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerButton = partnerButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.norvitix.android.ui.activity.offers.voucher.VoucherListViewModel viewModel);

  @Nullable
  public com.norvitix.android.ui.activity.offers.voucher.VoucherListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentVoucherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // inflated view comes back unattached.
    return ViewDataBinding.<FragmentVoucherListBinding>inflateInternal(inflater, R.layout.fragment_voucher_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added to one.
    return ViewDataBinding.<FragmentVoucherListBinding>inflateInternal(inflater, R.layout.fragment_voucher_list, null, false, component);
  }

  public static FragmentVoucherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the result is cast to this
    // type.
    return (FragmentVoucherListBinding) bind(component, view, R.layout.fragment_voucher_list);
  }
}
