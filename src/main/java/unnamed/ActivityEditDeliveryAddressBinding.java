/*
 * Declares the typed binding for the delivery-address edit layout. It holds the app bar, toolbar
 * and fragment container from that layout, plus two bindable variables, a FragmentManager and a
 * Fragment, whose setters a concrete subclass must supply. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_edit_delivery_address. The layout
 * is therefore fixed here, and callers choose only the inflater, parent, attach flag and binding
 * component.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.R;

public abstract class ActivityEditDeliveryAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final FragmentContainerView deliveryAddressFragment;

  /**
   * mFm and mFragment are returned unchanged by getFm and getFragment. This class never assigns
   * either one, so both stay null until the subclass setters store a value.
   */
  @Bindable
  protected FragmentManager mFm;

  @Bindable
  protected Fragment mFragment;

  protected ActivityEditDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FragmentContainerView deliveryAddressFragment,
      androidx.appcompat.widget.Toolbar toolbar) {
    // The local field count tells the base class how many observable slots to reserve; the three
    // view references are stored only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.deliveryAddressFragment = deliveryAddressFragment;
    this.toolbar = toolbar;
  }

  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  public abstract void setFm(@Nullable FragmentManager fm);

  @Nullable
  public FragmentManager getFm() {
    return mFm;
  }

  @NonNull
  public static ActivityEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() so the common call needs no component;
    // passing attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityEditDeliveryAddressBinding>inflateInternal(inflater, R.layout.activity_edit_delivery_address, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it somewhere.
    return ViewDataBinding.<ActivityEditDeliveryAddressBinding>inflateInternal(inflater, R.layout.activity_edit_delivery_address, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityEditDeliveryAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditDeliveryAddressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind returns a general ViewDataBinding for the given layout id, hence the cast to
    // this type.
    return (ActivityEditDeliveryAddressBinding)bind(bindingComponent, view, R.layout.activity_edit_delivery_address);
  }
}
