/*
 * Gives the item_call_phone layout an abstract binding that holds a PhoneModel click listener and
 * a phone model, leaves their setters to a subclass, and offers inflate and bind factories. Each
 * inflate overload without a component passes DataBindingUtil's default component to its
 * deprecated twin, which inflates R.layout.item_call_phone.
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
 * Binding for item_call_phone. Its class did not survive; this one has the variables clickListener, phone,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class ItemCallPhoneBinding extends ViewDataBinding {
  /**
   * Protected so a subclass setter can assign it, and the getter below returns it unchanged.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.widget.ItemClickListener<com.norvitix.android.network.models.PhoneModel> mClickListener;

  @Bindable
  protected com.norvitix.android.network.models.PhoneModel mPhone;

  /**
   * The local field count tells ViewDataBinding how many observable fields to track, and the
   * subclass passes 0.
   */
  protected ItemCallPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable com.norvitix.android.ui.activity.widget.ItemClickListener<com.norvitix.android.network.models.PhoneModel> clickListener);

  @Nullable
  public com.norvitix.android.ui.activity.widget.ItemClickListener<com.norvitix.android.network.models.PhoneModel> getClickListener() {
    return mClickListener;
  }

  public abstract void setPhone(@Nullable com.norvitix.android.network.models.PhoneModel phone);

  @Nullable
  public com.norvitix.android.network.models.PhoneModel getPhone() {
    return mPhone;
  }

  @NonNull
  public static ItemCallPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is whatever DataBindingUtil.setDefaultComponent
    // stored, or null if nothing was stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCallPhoneBinding>inflateInternal(inflater, R.layout.item_call_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached and gets
    // no layout params from a parent.
    return ViewDataBinding.<ItemCallPhoneBinding>inflateInternal(inflater, R.layout.item_call_phone, null, false, component);
  }

  public static ItemCallPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCallPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding's mapper returning this type for item_call_phone.
    return (ItemCallPhoneBinding) bind(component, view, R.layout.item_call_phone);
  }
}
