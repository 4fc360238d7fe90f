/*
 * Binds four variables to a status layout. Three Integers set the visibility of marksContainer,
 * canKeepMediaPeriodHolder and secondTextView, and a SpannableStringBuilder sets the text of
 * resizeBeatTrackingNum. Each of those setters stores its value, ORs its own dirty bit (1, 2, 4 or
 * 8), notifies its id and requests a rebind, while invalidateAll sets bit 16 alone.
 * executeBindings takes and clears the flags under the lock, then updates only the views whose bit
 * or bit 16 is set. The remaining setters set no dirty bit, and executeBindings never reads their
 * fields.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.peltero.sdk.headless.model.transaction.PaymentMethod;

public class NfcReaderUiStateDisplayBindingImpl extends NfcReaderUiStateDisplayBinding {
    /**
     * Bit 1 is getJSHierarchy, 2 is the text, 4 is getPercentDownloaded, 8 is
     * isCompatVectorFromResourcesEnabled and 16 is everything. The flags are read and written only
     * while holding the lock on this.
     */
    private long dirtyFlags;

    private static final SparseIntArray sViewsWithIds;
    private static final IncludedLayouts sIncludes;
    private final ConstraintLayout rootLayout;

    public NfcReaderUiStateDisplayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 is the root, and indexes 1 to 7 go to the superclass, with 5 to 7
        // being the views found by id in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NfcReaderUiStateDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        dirtyFlags = -1L;
        this.marksContainer.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.canKeepMediaPeriodHolder.setTag((Object)null);
        this.secondTextView.setTag((Object)null);
        this.resizeBeatTrackingNum.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // The ids match the ones the setters notify. Values are cast without a check, so a value
        // of the wrong type throws ClassCastException, while null passes.
        if (58 == variableId) {
            this.getJSHierarchy((Integer)variable);
        } else if (333 == variableId) {
            this.setMessageText((SpannableStringBuilder)variable);
        } else if (56 == variableId) {
            this.getPercentDownloaded((Integer)variable);
        } else {
            // An unknown id returns false and stores nothing.
            if (70 != variableId) {
                handled = false;
                return handled;
            }

            this.setCustomHttpHeaders((Integer)variable);
        }

        return handled;
    }

    @Override
    public void getJSHierarchy(Integer getJSHierarchy) {
        this.getJSHierarchy = getJSHierarchy;
        synchronized(this) {
            // Bit 1 makes the next pass refresh canKeepMediaPeriodHolder's visibility. The OR
            // keeps any other changes that are still pending.
            dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setMessageText(SpannableStringBuilder setCustomHttpHeaders) {
        this.setCustomHttpHeaders = setCustomHttpHeaders;
        synchronized(this) {
            dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void getPercentDownloaded(Integer getPercentDownloaded) {
        this.getPercentDownloaded = getPercentDownloaded;
        synchronized(this) {
            dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setCustomHttpHeaders(Integer isCompatVectorFromResourcesEnabled) {
        this.isCompatVectorFromResourcesEnabled = isCompatVectorFromResourcesEnabled;
        synchronized(this) {
            dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // The copy and the clear happen together under the lock. A setter that runs during the
            // pass sets its bit again and causes another rebind, so its change is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        int headerVisibilityValue = 0;
        Integer getJSHierarchy = this.getJSHierarchy;
        SpannableStringBuilder setCustomHttpHeaders = this.setCustomHttpHeaders;
        // 17 is bit 1 plus bit 16: the value changed or everything was invalidated. safeUnbox
        // turns null into 0, which is View.VISIBLE.
        if ((flags & 17L) != 0L) {
            headerVisibilityValue = ViewDataBinding.safeUnbox(getJSHierarchy);
        }

        Integer getPercentDownloaded = this.getPercentDownloaded;
        int authVisibilityValue = 0;
        // 20 is bit 4 plus bit 16 and covers the marks container; the same mask is used again when
        // its visibility is applied.
        if ((flags & 20L) != 0L) {
            authVisibilityValue = ViewDataBinding.safeUnbox(getPercentDownloaded);
        }

        Integer isCompatVectorFromResourcesEnabled = this.isCompatVectorFromResourcesEnabled;
        int separatorsVisibilityValue = 0;
        // 24 is bit 8 plus bit 16 and covers secondTextView's visibility.
        if ((flags & 24L) != 0L) {
            separatorsVisibilityValue = ViewDataBinding.safeUnbox(isCompatVectorFromResourcesEnabled);
        }

        if ((flags & 20L) != 0L) {
            this.marksContainer.setVisibility(authVisibilityValue);
        }

        if ((flags & 17L) != 0L) {
            this.canKeepMediaPeriodHolder.setVisibility(headerVisibilityValue);
        }

        if ((flags & 24L) != 0L) {
            this.secondTextView.setVisibility(separatorsVisibilityValue);
        }

        // 18 is bit 2 plus bit 16, so a new text or a full invalidation rewrites
        // resizeBeatTrackingNum.
        if ((flags & 18L) != 0L) {
            // A null setCustomHttpHeaders is passed through unchanged.
            TextViewBindingAdapter.setText(this.resizeBeatTrackingNum, setCustomHttpHeaders);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.countdown_text, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.status_text, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.detail_text, 7);
    }

    @Override
    public void setAmount(@Nullable Object amount) {
        this.mAmount = amount;
        // Notifies observers but sets no dirty bit, so this value never reaches a view here.
        notifyPropertyChanged(com.norvitix.android.BR.amount);
    }

    @Override
    public void setApprovalCode(@Nullable String approvalCode) {
        this.mApprovalCode = approvalCode;
        notifyPropertyChanged(com.norvitix.android.BR.approvalCode);
    }

    @Override
    public void setLabel(@Nullable Object label) {
        // Unlike the setters around it, this one sends no change notification.
        this.mLabel = label;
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
