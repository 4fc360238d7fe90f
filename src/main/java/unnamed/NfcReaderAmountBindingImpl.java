/*
 * Binds the amount and label strings to two text views of the reader amount layout. Approval code,
 * masked account and payment method are only stored and announced, and no view here shows them.
 * Each of the two bound setters stores its value, sets its dirty bit and asks for a rebind.
 * executeBindings then writes only the text views whose own bit or the full-rebind bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.peltero.sdk.headless.model.transaction.PaymentMethod;

public class NfcReaderAmountBindingImpl extends NfcReaderAmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by id and passed to the superclass as views. Slot 0 is the root,
        // and slots 1 and 2 have no id entry, so the constructor clears their tags.
        sViewsWithIds.put(com.norvitix.android.R.id.countdown_text, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.status_text, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.detail_text, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.marks_container, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout footerView;

    private long mDirtyFlags = -1L;

    public NfcReaderAmountBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NfcReaderAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (FrameLayout) bindings[6]);
        this.amountView.setTag(null);
        this.labelView.setTag(null);
        this.footerView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After construction only the full-rebind bit 0x4 is set, so the first pass writes
            // both text views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 69 and 7 are amount and label. Every other id returns false, including those of the
        // three stored-only values.
        if (69 == variableId) {
            setAmount((String) variable);
        }
        else if (7 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(@Nullable String Title) {
        this.amount = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Subtitle) {
        this.label = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter that runs during binding
        // marks its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amount = this.amount;
        java.lang.String label = this.label;
        // Masks 0x5 and 0x6 join each value's own bit with the full-rebind bit. Example: setLabel
        // alone leaves the flags at 0x2; 0x2 & 0x5 is 0 and 0x2 & 0x6 is 2, so only labelView is
        // rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, amount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void setApprovalCode(@Nullable String approvalCode) {
        // This setter and the two after it set no dirty bit and request no rebind, so no view
        // changes when they are called.
        this.mApprovalCode = approvalCode;
        notifyPropertyChanged(com.norvitix.android.BR.approvalCode);
    }

    @Override
    public void setMaskedAccount(@Nullable String maskedAccount) {
        this.mMaskedAccount = maskedAccount;
        notifyPropertyChanged(com.norvitix.android.BR.maskedAccount);
    }

    @Override
    public void setPaymentMethod(@Nullable PaymentMethod paymentMethod) {
        this.mPaymentMethod = paymentMethod;
        notifyPropertyChanged(com.norvitix.android.BR.paymentMethod);
    }
}
