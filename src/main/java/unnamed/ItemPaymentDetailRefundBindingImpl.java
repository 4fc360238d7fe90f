/*
 * Binds a refund row of a payment detail list. The hidden flag sets the left text's visibility,
 * the click listener goes on the left text, and the title is written to the right text. The
 * setters for these three store the value, OR in bit 1, 2 or 4, and request a rebind.
 * invalidateAll sets bit 16, which every mask in executeBindings also accepts, so construction
 * triggers a full first bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.TakeAwayCheckOutModel;

import com.norvitix.android.network.models.ORPaymentResponse;
public class ItemPaymentDetailRefundBindingImpl extends ItemPaymentDetailRefundBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public ItemPaymentDetailRefundBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are filled: 0 is the root layout, 1 the right text and 2 the left text, as
        // the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ItemPaymentDetailRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        // Every bit is set until invalidateAll narrows the flags to 16.
        this.mDirtyFlags = -1L;
        this.textLeft.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.textRight.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit. Each of the masks 17, 18 and 20 includes it, so every
            // view updates on the next pass.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than these four returns false and changes nothing.
        if (104 == variableId) {
            this.setHidden((java.lang.Boolean) variable);
        } else if (346 == variableId) {
            this.setTitle((String) variable);
        } else if (195 == variableId) {
            this.setClickListener((android.view.View.OnClickListener) variable);
        } else if (60 == variableId) {
            this.setBilling((TakeAwayCheckOutModel.BillingModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setHidden(java.lang.Boolean Hidden) {
        this.hidden = Hidden;
        synchronized (this) {
            // Bit 1 is tested together with 16 by mask 17, which drives the left text's
            // visibility.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(346);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setBilling(TakeAwayCheckOutModel.BillingModel Billing) {
        this.billing = Billing;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter racing with this pass sets fresh
            // bits for the next pass, not bits that get wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        java.lang.Boolean hidden = this.hidden;
        String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean hiddenBoolean = false;
        int hiddenLabelInt = View.VISIBLE;
        // 17 = hidden bit 1 plus full-rebind bit 16.
        long hiddenDirtyFlags = dirtyFlags & 17L;
        if (hiddenDirtyFlags != 0L) {
            // A null hidden unboxes to false, so the left text stays VISIBLE. TRUE gives
            // View.GONE.
            hiddenBoolean = ViewDataBinding.safeUnbox(hidden);
            if (hiddenDirtyFlags != 0L) {
                if (hiddenBoolean) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if (hiddenBoolean) {
                hiddenLabelInt = View.GONE;
            } else {
                hiddenLabelInt = View.VISIBLE;
            }
        }

        if ((dirtyFlags & 17L) != 0L) {
            this.textLeft.setVisibility(hiddenLabelInt);
        }

        // 20 = click bit 4 plus 16. A null listener clears any listener textLeft had before.
        if ((dirtyFlags & 20L) != 0L) {
            this.textLeft.setOnClickListener(clickListener);
        }

        // 18 = title bit 2 plus 16. The title is shown in textRight, not textLeft.
        if ((dirtyFlags & 18L) != 0L) {
            TextViewBindingAdapter.setText(this.textRight, title);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    public void setPaymentResponse(ORPaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    @Override
    public void setDateText(@Nullable Object dateText) {
        this.mDateText = dateText;
    }

    @Override
    public void setPayment(@Nullable ORPaymentResponse payment) {
        this.mPayment = payment;
    }
}
