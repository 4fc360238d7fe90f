/*
 * Binds one billing-detail row of a takeaway checkout to three text views and its root layout. A
 * caller sets the model through setBillingDetailModel or setVariable, which marks the row dirty
 * and requests a rebind. executeBindings then copies the dirty bits, clears them under the lock,
 * and writes the model's tag and name into two views and the visibility of two views. The dirty
 * bits are the only state the setters and executeBindings share, and every access to them
 * synchronizes on the binding.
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

import com.norvitix.android.network.models.TakeAwayCheckOutModel.BillingModel.BillingDetailModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;

    public class PaymentDetailServiceFeeItemBindingImpl extends PaymentDetailServiceFeeItemBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds = null;
        private final ConstraintLayout rootLayout;
        // bit 0: mBillingDetailModel changed, bit 1: full invalidation
        private long dirtyFlags = -1;

        public PaymentDetailServiceFeeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
            // The layout holds four bound views, index 0 being the root. There are no includes and
            // no id-only views, so both static tables are null.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }

        private PaymentDetailServiceFeeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 0 says this row observes no fields, which is why onFieldChange always returns
            // false. Views 3, 1 and 2 go to the superclass in the order its constructor takes
            // them.
            super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
            this.rootLayout = (ConstraintLayout) bindings[0];
            // The tags served only mapBindings in locating these views, so they are cleared once
            // the views are found.
            this.rootLayout.setTag(null);
            this.serviceFeeTitle.setTag(null);
            this.serviceFeeAmount.setTag(null);
            this.serviceFeeRate.setTag(null);
            setRootTag(root);
            // Until this call the flags are -1, with every bit set. invalidateAll narrows them to
            // the full-rebind value 2 and schedules the first bind.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // This assigns rather than ORs, so any earlier bit is dropped. Value 2 already
                // rebinds everything.
                this.dirtyFlags = 2;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                // This is true from construction until the first executeBindings, and again after
                // each setter until the next bind clears the flags.
                if (this.dirtyFlags != 0) {
                    return true;
                }
                return false;
            }
        }

        @Override
        public boolean setVariable(int i, Object obj) {
            boolean variable = true;
            // Only variable id 60 is accepted, the same id notified by setBillingDetailModel; other ids
            // return false.
            if (60 != i) {
                return false;
            }
            setBillingDetailModel((TakeAwayCheckOutModel.BillingModel.BillingDetailModel) obj);
            return variable;
        }

        @Override
        public void setBillingDetailModel(TakeAwayCheckOutModel.BillingModel.BillingDetailModel billingDetailModel) {
            // The field is written outside the lock; only the dirty bit is guarded.
            this.mBillingDetailModel = billingDetailModel;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            // Id 60 tells observers of this binding that the variable changed. requestRebind then
            // schedules executeBindings.
            notifyPropertyChanged(60);
            super.requestRebind();
        }

        @Override
        public boolean onFieldChange(int fieldId, Object obj, int y) {
            // No observable field is ever registered, so there is never a change to react to.
            return false;
        }

        @Override
        public void executeBindings() {
            long mDirtyFlags;
            synchronized (this) {
                // The flags are read and reset in one locked step. A setter racing with this bind
                // either lands before the copy or leaves a bit for the next bind.
                mDirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            TakeAwayCheckOutModel.BillingModel.BillingDetailModel billingDetailModel = this.mBillingDetailModel;
            boolean isNameVisible = false;
            String tag = null;
            boolean isPromoVisible = false;
            String name = null;
            // Mask 3 takes both bit 0 (mBillingDetailModel set) and bit 1 (invalidateAll), so either one
            // rebinds every view.
            if ((mDirtyFlags & 3) != 0) {
                // A null model leaves tag and name null and the promo flag false. The row then
                // shows an empty title and amount, with both the amount and rate views GONE.
                if (billingDetailModel != null) {
                    tag = billingDetailModel.tag;
                    name = billingDetailModel.name;
                    // safeUnbox turns a null Boolean into false.
                    isPromoVisible = ViewDataBinding.safeUnbox(billingDetailModel.showPromoCodeMsg);
                }
                // Only a null name hides the amount; an empty string still counts as visible.
                isNameVisible = name != null;
                if ((mDirtyFlags & 3) != 0) {
                    if (isNameVisible) {
                        mDirtyFlags |= 32L;
                    } else {
                        mDirtyFlags |= 16L;
                    }
                }
                if ((mDirtyFlags & 3) != 0) {
                    if (isPromoVisible) {
                        mDirtyFlags |= 8L;
                    } else {
                        mDirtyFlags |= 4L;
                    }
                }
            }
            int isPromoVisibleInt = View.VISIBLE;
            int isNameVisibleInt = View.VISIBLE;
            if ((mDirtyFlags & 3) != 0) {
                isNameVisibleInt = isNameVisible ? View.VISIBLE : View.GONE;
                if (isPromoVisible) {
                    isPromoVisibleInt = View.VISIBLE;
                } else {
                    isPromoVisibleInt = View.GONE;
                }
            }
            // Example: tag "Service fee", name "2.00" and showPromoCodeMsg true set that title,
            // show an amount of "2.00" and make the rate view VISIBLE. With showPromoCodeMsg null,
            // the rate view is GONE.
            if ((mDirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(this.serviceFeeTitle, tag);
                TextViewBindingAdapter.setText(this.serviceFeeAmount, name);
                this.serviceFeeAmount.setVisibility(isNameVisibleInt);
                this.serviceFeeRate.setVisibility(isPromoVisibleInt);
            }
        }
    
        @Override
        public void setBillingDetail(@Nullable BillingDetailModel billingDetail) {
            this.mBillingDetail = billingDetail;
        }
}
