/*
 * Wraps the item_booking_deposit_record layout so callers can set a title, subtitle and note as
 * nullable strings and reach its single description TextView. The static inflate and bind methods
 * create or attach an instance from the layout resource. The setters are abstract, so a concrete
 * subclass turns a stored value into view content, while each getter only returns the last stored
 * field. Callers obtain an instance through inflate or bind first, then set the three properties.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class ItemBookingDepositRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String note;

  /**
   * The field count goes unchanged to ViewDataBinding, and the view reference is final, so it
   * cannot be replaced after construction.
   */
  protected ItemBookingDepositRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getNote() {
    return note;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setNote(@Nullable String note);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @NonNull
  public static ItemBookingDepositRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil, so the result matches the
    // four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingDepositRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, becomes the parent the
    // inflated view is added to.
    return ViewDataBinding.<ItemBookingDepositRecordBinding>inflateInternal(inflater, R.layout.item_booking_deposit_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingDepositRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingDepositRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view has no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ItemBookingDepositRecordBinding>inflateInternal(inflater, R.layout.item_booking_deposit_record, null, false, component);
  }

  public static ItemBookingDepositRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingDepositRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast only holds if the view came from
    // item_booking_deposit_record.
    return (ItemBookingDepositRecordBinding)bind(component, view, R.layout.item_booking_deposit_record);
  }
}
