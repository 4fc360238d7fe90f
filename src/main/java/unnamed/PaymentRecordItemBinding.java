/*
 * Declares the abstract data binding for layout payment_record_item: nine bindable variable fields
 * whose getters just return the field, abstract setters that a subclass must implement to store
 * and rebind, and static inflate and bind entry points. Each shorter entry point fills in
 * DataBindingUtil's default component and forwards to its overload, which inflates or binds
 * against the payment_record_item layout id and casts the result to this type.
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
import com.norvitix.android.network.models.ORPaymentResponse;

/**
 * Binding for layout payment_record_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class PaymentRecordItemBinding extends ViewDataBinding {
  @Bindable
  protected Object mAmount;

  @Bindable
  protected Object mDay;

  @Bindable
  protected ORPaymentResponse mPayment;

  @Bindable
  protected Object mPaymentDescription;

  /**
   * Boxed, so it is null until set, and unboxing it without a check would throw.
   */
  @Bindable
  protected Integer mStatusColor;

  @Bindable
  protected Object mStatusIcon;

  @Bindable
  protected Object mStatusText;

  @Bindable
  protected String mMonth;

  @Bindable
  protected String mYear;

  /**
   * The local field count goes straight to ViewDataBinding as the number of observable fields the
   * subclass registers; PaymentRecordItemBindingImpl passes 0.
   */
  protected PaymentRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setters are abstract, so each getter below returns only what the subclass setter stored, and
   * null before any set call.
   */
  public abstract void setAmount(@Nullable Object amount);

  @Nullable
  public Object getAmount() {
    return mAmount;
  }

  public abstract void setDay(@Nullable Object day);

  @Nullable
  public Object getDay() {
    return mDay;
  }

  public abstract void setPayment(@Nullable ORPaymentResponse payment);

  @Nullable
  public ORPaymentResponse getPayment() {
    return mPayment;
  }

  public abstract void setPaymentDescription(@Nullable Object paymentDescription);

  @Nullable
  public Object getPaymentDescription() {
    return mPaymentDescription;
  }

  public abstract void setStatusColor(@Nullable Integer statusColor);

  @Nullable
  public Integer getStatusColor() {
    return mStatusColor;
  }

  public abstract void setStatusIcon(@Nullable Object statusIcon);

  @Nullable
  public Object getStatusIcon() {
    return mStatusIcon;
  }

  public abstract void setStatusText(@Nullable Object statusText);

  @Nullable
  public Object getStatusText() {
    return mStatusText;
  }

  public abstract void setMonth(@Nullable String month);

  @Nullable
  public String getMonth() {
    return mMonth;
  }

  public abstract void setYear(@Nullable String year);

  @Nullable
  public String getYear() {
    return mYear;
  }

  @NonNull
  public static PaymentRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout params; with true the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentRecordItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.payment_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and never attaches, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PaymentRecordItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.payment_record_item, null, false, component);
  }

  public static PaymentRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated payment_record_item layout; the generic bind result
    // is cast to this type.
    return (PaymentRecordItemBinding) bind(component, view, com.norvitix.android.R.layout.payment_record_item);
  }
}
