/*
 * Binds a settle-accounts view model to a checkout summary layout. Ten LiveData values of the view
 * model are each observed in their own local field slot, 0 to 9. A change in slot i sets dirty bit
 * 1<<i through onFieldChange, setViewModel sets bit 1024, and invalidateAll sets bit 2048.
 * executeBindings reads only the values whose masks meet the dirty bits, derives texts and
 * visibilities, and writes only the views guarded by the same masks. The single click handler
 * clears the view model's promo code.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel.FullServiceSettleAccountsViewModel;

public class DialogFullServiceSettleAccountsBindingImpl extends DialogFullServiceSettleAccountsBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions, mapped to slots 16 to 30 of the 31-slot array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views that have expressions but no id, so they are reached only through these fields:
     * mboundView1 gets the frame visibility and mboundView6 the coupon text.
     */
    private final FrameLayout mboundView1;
    private final TextView mboundView6;
    private final View.OnClickListener mCallback62;

    /**
     * Bits 0 to 9 match observed slots 0 to 9, 1024 marks a new view model and 2048 a full
     * invalidate; every read and write of this field happens under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discount_offer_container, 16);
        sViewsWithIds.put(R.id.separate, 17);
        sViewsWithIds.put(R.id.billing_layout, 18);
        sViewsWithIds.put(R.id.loading_icon, 19);
        sViewsWithIds.put(R.id.nested_scroll_view, 20);
        sViewsWithIds.put(R.id.tv_full_service_settle_account_title, 21);
        sViewsWithIds.put(R.id.tv_full_service_settle_account_prompt1, 22);
        sViewsWithIds.put(R.id.tv_full_service_settle_account_prompt2, 23);
        sViewsWithIds.put(R.id.promo_code_separate, 24);
        sViewsWithIds.put(R.id.promo_code_info_layout, 25);
        sViewsWithIds.put(R.id.remove_promo_code, 26);
        sViewsWithIds.put(R.id.promo_code_error_separate, 27);
        sViewsWithIds.put(com.norvitix.android.R.id.payment_detail_layout, 28);
        sViewsWithIds.put(com.norvitix.android.R.id.content_container, 29);
        sViewsWithIds.put(com.norvitix.android.R.id.remove_promo_code_icon, 30);
    }

    public DialogFullServiceSettleAccountsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private DialogFullServiceSettleAccountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the observed-field count, one per LiveData slot, plus the views from the
        // mapped slots; slots 1 and 6 are kept in this class instead.
        super(bindingComponent, root, 10, (RecyclerView)bindings[15], (ConstraintLayout)bindings[18], (ConstraintLayout)bindings[0], (View)bindings[16], (TextView)bindings[12], (ConstraintLayout)bindings[2], (ImageView)bindings[19], (NestedScrollView)bindings[20], (ConstraintLayout)bindings[13], (View)bindings[27], (TextView)bindings[14], (ConstraintLayout)bindings[25], (ConstraintLayout)bindings[8], (TextView)bindings[11], (View)bindings[24], (TextView)bindings[5], (TextView)bindings[26], (View)bindings[17], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[22], (TextView)bindings[23], (View)bindings[7], (TextView)bindings[21], (FrameLayout) bindings[28], (FrameLayout) bindings[29], (ImageView) bindings[30]);
        // All bits set until invalidateAll at the end replaces the mask with 2048, which every
        // mask tested in executeBindings contains.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.recyclerView.setTag(null);
        this.footerLayout.setTag(null);
        this.actionText.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView1 = (FrameLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.contentLayout.setTag(null);
        this.amountText.setTag(null);
        this.summaryLayout.setTag(null);
        this.dateText.setTag(null);
        this.label1Text.setTag(null);
        this.label3Text.setTag(null);
        this.label4Text.setTag(null);
        this.label5Text.setTag(null);
        this.label6Text.setTag(null);
        this.topDivider.setTag(null);
        this.setRootTag(root);
        // The single click callback, id 1, with this binding as target. It is attached to
        // label1Text only on a full invalidate.
        this.mCallback62 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings has bit 2048, so a full invalidate re-reads every
            // value; it is also the only bit that attaches the click listener.
            this.mDirtyFlags = 2048;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 359 is accepted; a value that is not the settle-accounts view model
        // throws ClassCastException at the cast, and any other id returns false with nothing
        // changed.
        if (359 == variableId) {
            this.setViewModel((FullServiceSettleAccountsViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FullServiceSettleAccountsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1024 lies in every data mask, so a new view model makes each LiveData be read
            // again and each slot be registered against the new model's LiveData.
            this.mDirtyFlags |= 1024;
        }
        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and slot i sets bit 1<<i; for example slot 4, the frame flag, sets 16. A true result
        // makes the runtime schedule a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeCheckoutCode((MutableLiveData<TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel>)object, fieldId);
            case 1:
                return this.onChangeCheckoutName((MutableLiveData<String>)object, fieldId);
            case 2:
                return this.onChangeTitle((MutableLiveData<String>)object, fieldId);
            case 3:
                return this.onChangePromptOne((MutableLiveData<String>)object, fieldId);
            case 4:
                return this.onChangeFrameVisible((MutableLiveData<java.lang.Boolean>)object, fieldId);
            case 5:
                return this.onChangeDiscountOffer((MutableLiveData<String>)object, fieldId);
            case 6:
                return this.onChangeDividerVisible((MutableLiveData<java.lang.Boolean>)object, fieldId);
            case 7:
                return this.onChangeAdapter((MutableLiveData<BillingDetailAdapter>)object, fieldId);
            case 8:
                return this.onChangePromoError((MutableLiveData<String>)object, fieldId);
            case 9:
                return this.onChangePromptTwo((MutableLiveData<String>)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCheckoutCode(MutableLiveData<TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel> liveData, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the slot; any other id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckoutName(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromptOne(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFrameVisible(MutableLiveData<java.lang.Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDiscountOffer(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDividerVisible(MutableLiveData<java.lang.Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdapter(MutableLiveData<BillingDetailAdapter> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromoError(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromptTwo(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a LiveData change arriving mid-pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        FullServiceSettleAccountsViewModel viewModel = this.viewModel;
        String checkoutCodeTag;
        String checkoutCodeName;
        int promoCodeInputVisibility;
        String promoCodeError;
        int promoCodeErrorVisibility;
        int frameVisibility;
        int actionVisibility;
        String promoCodeMessage;
        String secondaryAmount;
        int checkoutCodeVisibility;
        int dividerVisibility;
        BillingDetailAdapter billingRecyclerViewAdapter;
        String actionText;
        String primaryAmount;

        // 0xfff spans bits 0 to 11, that is every slot plus the view model and invalidate bits;
        // when none is set the else branch below only fills placeholders.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 is 2048, 1024 and slot 0's bit 1: the promo code is re-read on a full
            // invalidate, a new view model, or its own change.
            long checkoutCodeFlags = dirtyFlags & 0xc01L;
            if (checkoutCodeFlags != 0) {
                MutableLiveData<TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel> liveCheckoutCode;
                if (viewModel != null) {
                    liveCheckoutCode = viewModel.getPromoCode();
                } else {
                    liveCheckoutCode = null;
                }
                // Registers the LiveData in slot 0 so its later changes return through
                // onFieldChange; with a null view model, null drops any earlier observer in that
                // slot.
                this.updateLiveDataRegistration(0, liveCheckoutCode);
                TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCode;
                if (liveCheckoutCode != null) {
                    checkoutCode = liveCheckoutCode.getValue();
                } else {
                    checkoutCode = null;
                }

                boolean checkoutCodeIsNull = checkoutCode == null;
                boolean checkoutCodeIsPresent = checkoutCode != null;

                if (checkoutCodeFlags != 0) {
                    if (checkoutCodeIsNull) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (checkoutCodeIsPresent) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }
                // A null code gives null tag and name, which clears label5Text and label6Text.
                if (checkoutCode != null) {
                    checkoutCodeTag = checkoutCode.tag;
                    checkoutCodeName = checkoutCode.name;
                } else {
                    checkoutCodeName = null;
                    checkoutCodeTag = null;
                }

                // Both visibilities come out the same, VISIBLE when a code is present and GONE
                // when it is null, so actionText and summaryLayout show and hide together.
                promoCodeInputVisibility = checkoutCodeIsNull?View.GONE:View.VISIBLE;
                checkoutCodeVisibility = checkoutCodeIsPresent?View.VISIBLE:View.GONE;
            } else {
                checkoutCodeName = null;
                promoCodeInputVisibility = View.VISIBLE;
                checkoutCodeTag = null;
                checkoutCodeVisibility = View.VISIBLE;
            }

            // Shared prefix of both amount texts
            String amountPrefix;
            // 0xe06 holds slot 1's bit 2, slot 2's bit 4 and slot 9's bit 512, so the prefix is
            // re-read whenever either amount it starts is about to be rebuilt, not only when it
            // changes itself.
            if ((dirtyFlags & 0xe06L) != 0) {
                MutableLiveData<String> liveAmountPrefix;
                if (viewModel != null) {
                    liveAmountPrefix = viewModel.getCityId();
                } else {
                    liveAmountPrefix = null;
                }
                this.updateLiveDataRegistration(1, liveAmountPrefix);
                if (liveAmountPrefix != null) {
                    amountPrefix = liveAmountPrefix.getValue();
                } else {
                    amountPrefix = null;
                }
            } else {
                amountPrefix = null;
            }

            if ((dirtyFlags & 0xc06L) != 0) {
                MutableLiveData liveSecondaryAmount;
                if (viewModel != null) {
                    liveSecondaryAmount = viewModel.getSubTotal();
                } else {
                    liveSecondaryAmount = null;
                }
                this.updateLiveDataRegistration(2, liveSecondaryAmount);
                // For example prefix "$" and subtotal "12.50" give "$12.50"; the raw LiveData
                // value is cast to String here, so a value of another type throws
                // ClassCastException.
                secondaryAmount = amountPrefix + (liveSecondaryAmount != null ? (String)liveSecondaryAmount.getValue() : null);
            } else {
                secondaryAmount = null;
            }

            long promoCodeErrorFlags = dirtyFlags & 0xc08L;
            // 0xc08 adds slot 3's bit 8 to the view model and invalidate bits.
            if (promoCodeErrorFlags != 0) {
                MutableLiveData<String> livePromoCodeError;
                if (viewModel != null) {
                    livePromoCodeError = viewModel.getErrorMessage();
                } else {
                    livePromoCodeError = null;
                }
                this.updateLiveDataRegistration(3, livePromoCodeError);
                if (livePromoCodeError != null) {
                    promoCodeError = livePromoCodeError.getValue();
                } else {
                    promoCodeError = null;
                }

                // TextUtils.isEmpty treats null and "" alike, so either one hides contentLayout.
                boolean promoCodeErrorIsEmpty = TextUtils.isEmpty(promoCodeError);
                if (promoCodeErrorFlags != 0) {
                    if (promoCodeErrorIsEmpty) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                promoCodeErrorVisibility = promoCodeErrorIsEmpty?View.GONE:View.VISIBLE;
            } else {
                promoCodeError = null;
                promoCodeErrorVisibility = View.VISIBLE;
            }

            long frameFlags = dirtyFlags & 0xc10L;
            if (frameFlags != 0) {
                MutableLiveData<java.lang.Boolean> liveFrameVisible;
                if (viewModel != null) {
                    liveFrameVisible = viewModel.getFrameVisible();
                } else {
                    liveFrameVisible = null;
                }
                this.updateLiveDataRegistration(4, liveFrameVisible);
                // safeUnbox turns a null value, or a missing LiveData, into false, so the frame
                // stays GONE until the view model supplies true.
                boolean frameVisible = ViewDataBinding.safeUnbox(liveFrameVisible != null ? liveFrameVisible.getValue() : null);
                if (frameFlags != 0) {
                    if (frameVisible) {
                        dirtyFlags |= 2097152;
                    } else {
                        dirtyFlags |= 1048576;
                    }
                }
                frameVisibility = frameVisible?View.VISIBLE:View.GONE;
            } else {
                frameVisibility = View.VISIBLE;
            }

            long actionFlags = dirtyFlags & 0xc20L;
            if (actionFlags != 0) {
                MutableLiveData<String> liveActionText;
                if (viewModel != null) {
                    liveActionText = viewModel.getCouponText();
                } else {
                    liveActionText = null;
                }
                this.updateLiveDataRegistration(5, liveActionText);
                if (liveActionText != null) {
                    actionText = liveActionText.getValue();
                } else {
                    actionText = null;
                }

                boolean actionTextIsEmpty = TextUtils.isEmpty(actionText);
                if (actionFlags != 0) {
                    if (actionTextIsEmpty) {
                        dirtyFlags |= 8388608;
                    } else {
                        dirtyFlags |= 4194304;
                    }
                }
                // mboundView6 and label1Text share this visibility: null or empty text hides
                // both.
                actionVisibility = actionTextIsEmpty?View.GONE:View.VISIBLE;
            } else {
                actionText = null;
                actionVisibility = View.VISIBLE;
            }

            long dividerFlags = dirtyFlags & 0xc40L;
            if (dividerFlags != 0) {
                MutableLiveData<java.lang.Boolean> liveDividerVisible;
                if (viewModel != null) {
                    liveDividerVisible = viewModel.getHasDiscount();
                } else {
                    liveDividerVisible = null;
                }
                this.updateLiveDataRegistration(6, liveDividerVisible);
                // As with the frame flag, a null value counts as false and hides topDivider.
                boolean dividerVisible = ViewDataBinding.safeUnbox(liveDividerVisible != null ? liveDividerVisible.getValue() : null);
                if (dividerFlags != 0) {
                    if (dividerVisible) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
                dividerVisibility = dividerVisible?View.VISIBLE:View.GONE;
            } else {
                dividerVisibility = View.VISIBLE;
            }

            // 0xc80 adds slot 7's bit 128; the adapter is handed over as is, and null removes any
            // adapter from recyclerView.
            if ((dirtyFlags & 0xc80L) != 0) {
                MutableLiveData<BillingDetailAdapter> liveAdapter;
                if (viewModel != null) {
                    liveAdapter = viewModel.getBillingAdapter();
                } else {
                    liveAdapter = null;
                }
                this.updateLiveDataRegistration(7, liveAdapter);
                if (liveAdapter != null) {
                    billingRecyclerViewAdapter = liveAdapter.getValue();
                } else {
                    billingRecyclerViewAdapter = null;
                }
            } else {
                billingRecyclerViewAdapter = null;
            }

            // 0xd00 adds slot 8's bit 256 to the view model and invalidate bits.
            if ((dirtyFlags & 0xd00L) != 0) {
                MutableLiveData<String> livePromoCodeMessage;
                if (viewModel != null) {
                    livePromoCodeMessage = viewModel.getPromoMessage();
                } else {
                    livePromoCodeMessage = null;
                }
                this.updateLiveDataRegistration(8, livePromoCodeMessage);
                if (livePromoCodeMessage != null) {
                    promoCodeMessage = livePromoCodeMessage.getValue();
                } else {
                    promoCodeMessage = null;
                }
            } else {
                promoCodeMessage = null;
            }

            if ((dirtyFlags & 0xe02L) != 0) {
                MutableLiveData livePrimaryAmount;
                if (viewModel != null) {
                    livePrimaryAmount = viewModel.getFinalPrice();
                } else {
                    livePrimaryAmount = null;
                }
                this.updateLiveDataRegistration(9, livePrimaryAmount);
                // Uses the same prefix as the subtotal, so prefix "$" and final price "10.00" give
                // "$10.00".
                primaryAmount = amountPrefix + (livePrimaryAmount != null ? (String)livePrimaryAmount.getValue() : null);
            } else {
                primaryAmount = null;
            }
        } else {
            // None of these placeholders reaches a view: each write below is guarded by a mask
            // that, had it matched, would have sent control through the branch above that computes
            // the real value.
            primaryAmount = null;
            actionText = null;
            actionVisibility = View.VISIBLE;
            checkoutCodeName = null;
            promoCodeInputVisibility = View.VISIBLE;
            frameVisibility = View.VISIBLE;
            promoCodeMessage = null;
            checkoutCodeVisibility = View.VISIBLE;
            billingRecyclerViewAdapter = null;
            secondaryAmount = null;
            checkoutCodeTag = null;
            promoCodeError = null;
            promoCodeErrorVisibility = View.VISIBLE;
            dividerVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0xc80L) != 0) {
            this.recyclerView.setAdapter(billingRecyclerViewAdapter);
        }

        if ((dirtyFlags & 0xc01L) != 0) {
            // Both views use the presence of a promo code, so a null code hides actionText and
            // summaryLayout alike.
            this.actionText.setVisibility(checkoutCodeVisibility);
            this.summaryLayout.setVisibility(promoCodeInputVisibility);
            // label5Text shows the code's tag and label6Text its name.
            TextViewBindingAdapter.setText(this.label5Text, checkoutCodeTag);
            TextViewBindingAdapter.setText(this.label6Text, checkoutCodeName);
        }

        if ((dirtyFlags & 0xc10L) != 0) {
            this.mboundView1.setVisibility(frameVisibility);
        }

        if ((dirtyFlags & 0xc20L) != 0) {
            // label1Text holds the clear-promo click handler, so while the coupon text is null or
            // empty that handler cannot be tapped.
            TextViewBindingAdapter.setText(this.mboundView6, actionText);
            this.mboundView6.setVisibility(actionVisibility);
            this.label1Text.setVisibility(actionVisibility);
        }

        if ((dirtyFlags & 0xc08L) != 0) {
            // The error text goes to amountText, and its container contentLayout is GONE whenever
            // that text is empty.
            this.contentLayout.setVisibility(promoCodeErrorVisibility);
            TextViewBindingAdapter.setText(this.amountText, promoCodeError);
        }

        if ((dirtyFlags & 0xd00L) != 0) {
            // Written only when slot 8, the view model or a full invalidate is dirty.
            TextViewBindingAdapter.setText(this.dateText, promoCodeMessage);
        }

        // Only bit 2048, not a view model change: the listener reads viewModel at click time, so
        // it never needs re-attaching.
        if ((dirtyFlags & 0x800L) != 0) {
            this.label1Text.setOnClickListener(this.mCallback62);
        }

        if ((dirtyFlags & 0xc06L) != 0) {
            // The subtotal line is rewritten when the prefix, the subtotal, the view model or a
            // full invalidate is dirty.
            TextViewBindingAdapter.setText(this.label3Text, secondaryAmount);
        }

        if ((dirtyFlags & 0xe02L) != 0) {
            // The final price line is rewritten when the prefix, the final price, the view model
            // or a full invalidate is dirty.
            TextViewBindingAdapter.setText(this.label4Text, primaryAmount);
        }

        if ((dirtyFlags & 0xc40L) != 0) {
            // topDivider follows the discount flag read through slot 6.
            this.topDivider.setVisibility(dividerVisibility);
        }
    }

    /**
     * Both arguments are ignored: any call clears the promo code on the current view model, and
     * with no view model set the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        FullServiceSettleAccountsViewModel viewModel = this.viewModel;
        if(!(viewModel == null)){
            FullServiceSettleAccountsViewModel billingViewModel = viewModel;
            billingViewModel.clearPromoCode();
        }
    }
}
