/*
 * Typed data binding for the fragment_edit_delivery_address layout: one final field per bound
 * view, plus an observable view model slot. The static factories either inflate that layout,
 * optionally into a parent, or attach to an already inflated view; the plain variants pass
 * DataBindingUtil's default component to the deprecated ones that accept it as an Object. Both
 * inflate paths end in ViewDataBinding.inflateInternal with the same layout id, and binding a view
 * goes through ViewDataBinding.bind. The concrete subclass implements setViewModel and is expected
 * to store the value in mViewModel, which getViewModel reads back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.delivery.location.EditDeliveryAddressViewModel;

public abstract class FragmentEditDeliveryAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final EditText etAddressNote;

  @Bindable
  protected EditDeliveryAddressViewModel mViewModel;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * each view reference exactly as received.
   */
  protected FragmentEditDeliveryAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvHeader, Button btnSave, EditText etContactName,
      EditText etPhone, EditText etAddressDetail, ImageView ivIcon,
      CoordinatorLayout coordinatorLayout, TextView tvTitle, TextView tvSubtitle, EditText etAddressNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
    this.btnSave = btnSave;
    this.etContactName = etContactName;
    this.etPhone = etPhone;
    this.etAddressDetail = etAddressDetail;
    this.ivIcon = ivIcon;
    this.coordinatorLayout = coordinatorLayout;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.etAddressNote = etAddressNote;
  }

  public abstract void setViewModel(@Nullable EditDeliveryAddressViewModel viewModel);

  @Nullable
  public EditDeliveryAddressViewModel getViewModel() {
    // Null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentEditDeliveryAddressBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) 
   */
  @Deprecated
  @NonNull
  public static FragmentEditDeliveryAddressBinding inflateAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root; a null
    // root inflates it without a parent.
    return ViewDataBinding.<FragmentEditDeliveryAddressBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_edit_delivery_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) 
   */
  @Deprecated
  @NonNull
  public static FragmentEditDeliveryAddressBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false means the inflated view has no parent and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentEditDeliveryAddressBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_edit_delivery_address, null, false, component);
  }

  public static FragmentEditDeliveryAddressBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static FragmentEditDeliveryAddressBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this binding type for the
    // fragment_edit_delivery_address layout.
    return (FragmentEditDeliveryAddressBinding)bind(component, view, com.norvitix.android.R.layout.fragment_edit_delivery_address);
  }
}
