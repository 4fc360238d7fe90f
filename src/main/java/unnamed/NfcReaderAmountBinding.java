/*
 * Holds references to the views of an amount display layout, plus bindable amount, label, approval
 * code, masked account and payment method values. Every setter is abstract and left to a subclass,
 * and each getter returns its field unchanged, so it is null until that setter stores a value. The
 * inflate overloads build the layout and the bind overloads wrap an existing view. Overloads
 * without a component object pass the default one from DataBindingUtil on to their counterparts,
 * so every creation path ends in inflateInternal or bind with the same layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.peltero.sdk.headless.model.transaction.PaymentMethod;

public abstract class NfcReaderAmountBinding extends ViewDataBinding {
    /**
     * Read back through getAmount. It is written only by the subclass's setAmount, not by this
     * class.
     */
    @Bindable
    protected String amount;
    public final AppCompatTextView amountView;
    @Bindable
    protected String label;
    public final AppCompatTextView labelView;

    public final TextView countdownText;

    public final TextView statusText;

    public final TextView detailText;

    public final FrameLayout marksContainer;

    /**
     * Marked nullable through its setter and getter, so views bound to it must tolerate a missing
     * approval code.
     */
    @Bindable
    protected String mApprovalCode;

    @Bindable
    protected String mMaskedAccount;

    /**
     * Same pattern as the string values: stored by the abstract setter, returned as is, possibly
     * null.
     */
    @Bindable
    protected PaymentMethod mPaymentMethod;

    public abstract void setAmount(String str);

    public abstract void setLabel(String str);

    public String getAmount() {
        return this.amount;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * amountView is the first AppCompatTextView and labelView the second. Both share a type, as do
     * the three TextViews, so arguments passed in the wrong order compile but bind to the wrong
     * views.
     */
    protected NfcReaderAmountBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextView countdownText, TextView statusText, TextView detailText, FrameLayout marksContainer) {
        super(obj, view, i);
        this.amountView = appCompatTextView;
        this.labelView = appCompatTextView2;
        this.countdownText = countdownText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.marksContainer = marksContainer;
    }

    public abstract void setApprovalCode(@Nullable String approvalCode);

    @Nullable
    public String getApprovalCode() {
      return mApprovalCode;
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

    public static NfcReaderAmountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z controls whether the inflated root is attached to viewGroup. The cast relies on the layout
     * id mapping to this type.
     */
    @Deprecated
    public static NfcReaderAmountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (NfcReaderAmountBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nfc_reader_amount, viewGroup, z, obj);
    }

    public static NfcReaderAmountBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NfcReaderAmountBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With a null parent and false, the root stays detached and the caller must add it to a
        // hierarchy.
        return (NfcReaderAmountBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nfc_reader_amount, null, false, obj);
    }

    public static NfcReaderAmountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NfcReaderAmountBinding bind(View view, Object obj) {
        // Wraps a view already inflated from this layout instead of creating new ones.
        return (NfcReaderAmountBinding) bind(obj, view, R.layout.nfc_reader_amount);
    }
}
