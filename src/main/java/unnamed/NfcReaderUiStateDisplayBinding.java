/*
 * Declares the binding handle for nfc_reader_ui_state_display: seven views captured in the
 * constructor and nine bindable fields filled by a subclass's setters. Three Integer fields carry
 * view visibility values and a SpannableStringBuilder carries message text; in
 * NfcReaderUiStateDisplayBindingImpl each of these has its own dirty bit, while the five payment
 * fields are only stored and, except for the label, notified. Getters read the fields directly,
 * and the static inflate and bind overloads route through ViewDataBinding with this layout's id.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltero.sdk.headless.model.transaction.PaymentMethod;

/**
 * Base binding for the nfc_reader_ui_state_display layout. Subclasses implement the four setters
 * and keep the bound values in the protected fields.
 */
public abstract class NfcReaderUiStateDisplayBinding extends ViewDataBinding {

    /**
     * Receives the first view argument of the constructor; in NfcReaderUiStateDisplayBindingImpl
     * that is binding slot 4, and its visibility comes from getPercentDownloaded.
     */
    @NonNull
    public final LinearLayout marksContainer;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView canKeepMediaPeriodHolder;

    @NonNull
    public final AppCompatTextView resizeBeatTrackingNum;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView detailText;

    /**
     * Visibility value for canKeepMediaPeriodHolder in the Impl, where null unboxes to 0.
     */
    @Bindable
    protected Integer getJSHierarchy;

    /**
     * Visibility value for marksContainer in the Impl; null unboxes to 0.
     */
    @Bindable
    protected Integer getPercentDownloaded;

    /**
     * Visibility value for secondTextView, written by the abstract setCustomHttpHeaders(Integer)
     * setter rather than by a method of its own name.
     */
    @Bindable
    protected Integer isCompatVectorFromResourcesEnabled;

    /**
     * Holds the message text that the Impl puts into resizeBeatTrackingNum; setMessageText writes
     * it and getMessageText reads it.
     */
    @Bindable
    protected SpannableStringBuilder setCustomHttpHeaders;

    /**
     * mAmount and mLabel are typed Object, and none of the payment fields affects any view in the
     * Impl.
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
     * Argument order differs from field order: the first text view goes to
     * canKeepMediaPeriodHolder and the second to secondTextView.
     */
    protected NfcReaderUiStateDisplayBinding(Object obj, View view, int i, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, TextView countdownText, TextView statusText, TextView detailText) {
        // i is the local field count handed to ViewDataBinding; the Impl passes 0 because it
        // observes no fields.
        super(obj, view, i);
        this.marksContainer = linearLayout;
        this.canKeepMediaPeriodHolder = appCompatTextView;
        this.secondTextView = appCompatTextView2;
        this.resizeBeatTrackingNum = appCompatTextView3;
        this.countdownText = countdownText;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    /**
     * Sets the getJSHierarchy field: the Impl stores num, sets dirty bit 1, notifies id 58 and
     * requests a rebind.
     */
    public abstract void getJSHierarchy(@Nullable Integer num);

    /**
     * Sets the getPercentDownloaded field; in the Impl it marks bit 4 and notifies id 56.
     */
    public abstract void getPercentDownloaded(@Nullable Integer num);

    /**
     * Writes isCompatVectorFromResourcesEnabled, not the field named setCustomHttpHeaders; in the
     * Impl it marks bit 8 and notifies id 70.
     */
    public abstract void setCustomHttpHeaders(@Nullable Integer num);

    /**
     * Writes the setCustomHttpHeaders field that getMessageText returns; in the Impl it marks bit
     * 2 and notifies id 333.
     */
    public abstract void setMessageText(@Nullable SpannableStringBuilder spannableStringBuilder);

    @Nullable
    public SpannableStringBuilder getMessageText() {
        return this.setCustomHttpHeaders;
    }

    /**
     * Getter names do not match the fields they read. This returns getJSHierarchy, the next
     * returns getPercentDownloaded, and only the last reads the field of its own name.
     */
    @Nullable
    public Integer setCustomHttpHeaders() {
        return this.getJSHierarchy;
    }

    @Nullable
    public Integer getAuthRequestContext() {
        return this.getPercentDownloaded;
    }

    @Nullable
    public Integer isCompatVectorFromResourcesEnabled() {
        return this.isCompatVectorFromResourcesEnabled;
    }

    /**
     * In the Impl these payment setters only store the value and, except for setLabel, notify;
     * none sets a dirty bit or requests a rebind on its own.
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

    @NonNull
    public static NfcReaderUiStateDisplayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default binding component; the deprecated overloads take an explicit one.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NfcReaderUiStateDisplayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (NfcReaderUiStateDisplayBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.nfc_reader_ui_state_display, viewGroup, z, obj);
    }

    @NonNull
    public static NfcReaderUiStateDisplayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and the default component, so the view comes back unattached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NfcReaderUiStateDisplayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and never attaches the view.
        return (NfcReaderUiStateDisplayBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.nfc_reader_ui_state_display, null, false, obj);
    }

    public static NfcReaderUiStateDisplayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NfcReaderUiStateDisplayBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id selects the binding class, so the cast holds only for a view from
        // nfc_reader_ui_state_display.
        return (NfcReaderUiStateDisplayBinding) bind(obj, view, com.norvitix.android.R.layout.nfc_reader_ui_state_display);
    }
}
