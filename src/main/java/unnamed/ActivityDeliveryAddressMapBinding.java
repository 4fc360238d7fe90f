/*
 * Binds the delivery-address-map activity layout to typed fields. The app bar, fragment container
 * and toolbar are fixed at construction. A fragment manager and a fragment are bindable variables
 * whose setters a concrete subclass supplies. The static inflate and bind methods create an
 * instance either by inflating that layout or by attaching to a view already inflated from it. The
 * overloads without a component pass the data-binding default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityDeliveryAddressMapBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final FragmentContainerView fragmentContainer;

  public final Toolbar toolbar;

  /**
   * Backing field for the bindable fragment manager; nothing in this class assigns it, so
   * getFragmentManager returns whatever a subclass stores here.
   */
  @Bindable
  protected FragmentManager mFragmentManager;

  /**
   * Same arrangement as mFragmentManager, for the bound fragment.
   */
  @Bindable
  protected Fragment mFragment;

  protected ActivityDeliveryAddressMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FragmentContainerView fragmentContainer,
      Toolbar toolbar) {
    // The binding component, root view and local field count go to ViewDataBinding before the
    // three views passed in are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setFragmentManager(FragmentManager fragmentManager);

  public FragmentManager getFragmentManager() {
    return mFragmentManager;
  }

  public abstract void setFragment(Fragment fragment);

  public Fragment getFragment() {
    return mFragment;
  }

  public static ActivityDeliveryAddressMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryAddressMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout through ViewDataBinding.inflateInternal and casts the result; root and
    // attachToRoot decide whether the new view is added to the parent.
    return (ActivityDeliveryAddressMapBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.activity_delivery_address_map, root, attachToRoot, component);
  }

  public static ActivityDeliveryAddressMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryAddressMapBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false mean the view is inflated detached, so the caller must add getRoot()
    // to a parent itself.
    return (ActivityDeliveryAddressMapBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.activity_delivery_address_map, null, false, component);
  }

  public static ActivityDeliveryAddressMapBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryAddressMapBinding bind(View view, Object component) {
    // Binds to a view already inflated from the same layout id; the cast relies on the view coming
    // from that layout.
    return (ActivityDeliveryAddressMapBinding)bind(component, view, com.norvitix.android.R.layout.activity_delivery_address_map);
  }
}
