/*
 * Declares the typed handle for the coupon list layout: it holds the recycler view and
 * swipe-refresh view and the CouponListViewModel variable, and it offers static inflate and bind
 * entry points. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * fragment_coupon_list layout id. Every bind overload ends in ViewDataBinding.bind. The overloads
 * that take no component pass DataBindingUtil's default component. A concrete subclass fills the
 * view fields through the constructor and implements setVm.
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
 * Binding for fragment_coupon_list. Its class did not survive; this one has its views couponRecyclerView, swipeRefreshLayout and the variables vm,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class FragmentCouponListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView couponRecyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Written by the subclass's setVm. getVm returns it as it is, so it stays null until a view
   * model is set.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.offers.CouponListViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass shown
   * passes 1 for its single LiveData.
   */
  protected FragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView couponRecyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponRecyclerView = couponRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setVm(@Nullable com.norvitix.android.ui.activity.offers.CouponListViewModel vm);

  @Nullable
  public com.norvitix.android.ui.activity.offers.CouponListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This follows the usual LayoutInflater rule: when attachToRoot is false, root only supplies
    // layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, null, false, component);
  }

  public static FragmentCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_coupon_list.
    return (FragmentCouponListBinding) bind(component, view, R.layout.fragment_coupon_list);
  }
}
