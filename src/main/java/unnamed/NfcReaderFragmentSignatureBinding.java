/*
 * Declares the typed handle for the nfc_reader_fragment_signature layout: two buttons and a
 * ComposeView captured once at construction, plus five bindable variables whose getters read
 * protected fields that a subclass's setters fill. Every static inflate and bind overload ends in
 * ViewDataBinding with this layout's resource id, and the shorter forms supply DataBindingUtil's
 * default component. Callers obtain an instance through inflate or bind and then call the abstract
 * setters; the subclass decides which dirty bit each setter marks and whether it notifies
 * listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltero.sdk.headless.model.transaction.PaymentMethod;

/**
 * Binding for layout nfc_reader_fragment_signature: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class NfcReaderFragmentSignatureBinding extends ViewDataBinding {
  @NonNull
  public final Button clearButton;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Button confirmButton;

  /**
   * mAmount and mLabel are typed Object, so any value can be stored, and their getters hand it
   * back without conversion or checks.
   */
  @Bindable
  protected Object mAmount;

  @Bindable
  protected String mApprovalCode;

  @Bindable
  protected Object mLabel;

  @Bindable
  protected String mMaskedAccount;

  @Bindable
  protected PaymentMethod mPaymentMethod;

  /**
   * The three views are final and assigned only here; _localFieldCount goes straight to
   * ViewDataBinding, which sizes its observable-field tracking from it.
   */
  protected NfcReaderFragmentSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount, Button clearButton, ComposeView composeView, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.composeView = composeView;
    this.confirmButton = confirmButton;
  }

  /**
   * The setters are abstract so that the subclass can pair storing the value with its own dirty
   * bit, change notification and rebind request.
   */
  public abstract void setAmount(@Nullable Object amount);

  @Nullable
  public Object getAmount() {
    return mAmount;
  }

  public abstract void setApprovalCode(@Nullable String approvalCode);

  @Nullable
  public String getApprovalCode() {
    return mApprovalCode;
  }

  public abstract void setLabel(@Nullable Object label);

  @Nullable
  public Object getLabel() {
    return mLabel;
  }

  public abstract void setMaskedAccount(@Nullable String maskedAccount);

  @Nullable
  public String getMaskedAccount() {
    return mMaskedAccount;
  }

  public abstract void setPaymentMethod(@Nullable PaymentMethod paymentMethod);

  @Nullable
  public PaymentMethod getPaymentMethod() {
    return mPaymentMethod;
  }

  /**
   * As with LayoutInflater, root only supplies layout parameters unless attachToRoot is true, in
   * which case the inflated view is also added to it.
   */
  @NonNull
  public static NfcReaderFragmentSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcReaderFragmentSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NfcReaderFragmentSignatureBinding>inflateInternal(inflater, com.norvitix.android.R.layout.nfc_reader_fragment_signature, root, attachToRoot, component);
  }

  @NonNull
  public static NfcReaderFragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcReaderFragmentSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and has no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<NfcReaderFragmentSignatureBinding>inflateInternal(inflater, com.norvitix.android.R.layout.nfc_reader_fragment_signature, null, false, component);
  }

  public static NfcReaderFragmentSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcReaderFragmentSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, so the cast succeeds only
    // when view was inflated from nfc_reader_fragment_signature.
    return (NfcReaderFragmentSignatureBinding) bind(component, view, com.norvitix.android.R.layout.nfc_reader_fragment_signature);
  }
}
