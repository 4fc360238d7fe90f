/*
 * Binds a booking payment layout to a String text variable and to six LiveData values and two
 * click listeners read from a BookingPaymentInfoViewModel. Setters and LiveData change callbacks
 * only OR bits into dirtyFlags under the object lock, and each one leads to a rebind; the views
 * themselves change later, in executeBindings. That method snapshots and clears the flags and
 * reads only the values whose bits are set. It registers an observer on each LiveData in local
 * slots 0 to 5, so later changes come back through onFieldChange, and then pushes text,
 * visibility, the offer adapter, an icon and click handlers to the views. An included
 * reset-password layout binding is invalidated, given the lifecycle owner and executed alongside
 * this one.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingPaymentInfoViewModel;

/**
 * Data binding for the booking payment info layout. The dirtyFlags bits are assigned as follows.
 * Bits 0x1 to 0x20 track the six view model LiveData slots: icon visibility, offers, subtitle,
 * text, icon resource and payment info. Bit 0x80 is the text variable, 0x100 the view model, and
 * 0x200 a full refresh. Every update mask in executeBindings includes 0x200, so invalidateAll
 * reaches every view.
 */
public class BookingPaymentInfoBindingImpl extends BookingPaymentInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Tells mapBindings that the root, at index 0, includes one layout whose binding object
        // goes to index 11 of the bindings array.
        sIncludes.setIncludes(
                0,
                new String[]{"service_sr2_reset_password_layout"},
                new int[]{11},
                new int[]{com.norvitix.android.R.layout.service_sr2_reset_password_layout});
        // Views that have ids but no binding expressions; each id maps to the bindings-array index
        // where mapBindings stores that view, so the constructor can pass it to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.discount_offer_container, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.top_separate, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.offer_list_separate, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.payment_price_layout, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.tvRemark, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.discount_offer_section, 16);
    }

    private final ConstraintLayout rootLayout;
    private final ServiceSr2ResetPasswordLayoutBinding resetPasswordLayout;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
     * the full-refresh bit alone.
     */
    private long dirtyFlags = -1L;

    public BookingPaymentInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills an array of 17 entries, indexed
        // 0 to 16 as the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BookingPaymentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observer slots, matching the six cases of onFieldChange and
        // the slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
                , (View) bindings[10]
                , (RecyclerView) bindings[2]
                , (View) bindings[13]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[6]
                , (View) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
        , (FrameLayout) bindings[16]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tags that mapBindings used to find bound views.
        this.rootLayout.setTag(null);
        this.resetPasswordLayout = (ServiceSr2ResetPasswordLayoutBinding) bindings[11];
        // Makes this binding the container of the included one, so rebind requests from the
        // included binding run through this binding.
        setContainedBinding(this.resetPasswordLayout);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        this.gatewayIcon.setTag(null);
        this.paymentContainer.setTag(null);
        this.amountText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        resetPasswordLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (resetPasswordLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id to the typed setters. An unknown id returns false, and a value
        // of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (178 == variableId) {
            setIcon((Drawable) variable);
        } else if (216 == variableId) {
            setText((String) variable);
        } else if (359 == variableId) {
            setViewModel((BookingPaymentInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public void setText(String text) {
        // Only records the value and marks it dirty; titleText changes on the next
        // executeBindings, not here.
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BookingPaymentInfoViewModel viewModel) {
        // Every view-model mask contains 0x100, so a new view model makes the next pass re-read
        // all six LiveData values and both listeners and move each observer to the new LiveData. A
        // null view model turns every derived view state into hidden, empty or null.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included layout's LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        resetPasswordLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so the
        // slot numbers here and there must stay in step; the unchecked casts rely on that mapping.
        // An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onIconChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onOffersChanged((MutableLiveData<MultiTypeAdapter>) object, fieldId);
            case 2 :
                return onSubtitleChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onHintChanged((LiveData<String>) object, fieldId);
            case 4 :
                return onIconResChanged((LiveData<Integer>) object, fieldId);
            case 5 :
                return onPaymentInfoChanged((MutableLiveData<VoucherModel.PaymentInfoModel>) object, fieldId);
        }
        return false;
    }

    private boolean onIconChanged(LiveData<java.lang.Boolean> iconVisible, int fieldId) {
        // fieldId 0 means the observed LiveData's value itself changed; returning true tells the
        // base class to schedule a rebind. The five handlers below follow the same pattern with
        // their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOffersChanged(MutableLiveData<MultiTypeAdapter> offers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(LiveData<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(LiveData<String> text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconResChanged(LiveData<Integer> iconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaymentInfoChanged(MutableLiveData<VoucherModel.PaymentInfoModel> paymentInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the variables once into locals, so every view in this pass sees the same values
        // even if a setter runs meanwhile.
        String text = this.text;
        BookingPaymentInfoViewModel viewModel = this.viewModel;
        // Dirty when the text variable (0x80) changes or on a full refresh (0x200).
        long hintDirty = dirtyFlags & 0x280L;
        int hintVisibility;
        if (hintDirty != 0L) {
            // Null and "" both hide the text. For example, text "" gives GONE and clears the text.
            boolean hasHint = !TextUtils.isEmpty(text);
            if (hintDirty != 0L) {
                // Records the chosen branch in high bits of the local copy only; the field was
                // already cleared and is not changed.
                dirtyFlags |= hasHint ? 131072L : 65536L;
            }
            hintVisibility = hasHint ? View.VISIBLE : View.GONE;
        } else {
            // Placeholder only; titleText is touched only when the same mask is set.
            hintVisibility = 0;
        }
        String subtitleGetValue;
        int viewModelHintVisibility;
        int iconRes;
        int iconVisibility;
        int originalPriceVisibility;
        int paymentRecordVisibility;
        String totalPriceTag;
        MultiTypeAdapter offersAdapter;
        View.OnClickListener resetPasswordClickListener;
        String totalOriCcyPriceTag;
        View.OnClickListener viewPaymentRecordClickListener;
        int totalPriceVisibility;
        int offersVisibility;
        String hintGetValue;

        // 0x33f covers the six LiveData bits, the view model and full refresh, but not the text
        // bit. For example, setText alone leaves only 0x80 set, so this block is skipped, every
        // derived local stays zero or null, and only titleText is written below.
        if ((dirtyFlags & 0x33fL) != 0L) {
            long iconDirty = dirtyFlags & 0x301L;
            if (iconDirty != 0L) {
                LiveData<java.lang.Boolean> iconVisible;
                if (viewModel != null) {
                    // Reached on a view model change, a full refresh or a change of this LiveData;
                    // a null view model gives a null LiveData.
                    iconVisible = viewModel.getPaymentMethodResolved();
                } else {
                    iconVisible = null;
                }
                // Points observer slot 0 at this LiveData and drops any earlier one. With null the
                // slot is cleared; otherwise later value changes return through onFieldChange case
                // 0.
                updateLiveDataRegistration(0, iconVisible);
                // safeUnbox maps a missing value to false, so paymentContainer stays hidden until
                // the view model reports true.
                boolean showIcon = ViewDataBinding.safeUnbox(iconVisible != null ? iconVisible.getValue() : null);
                if (iconDirty != 0L) {
                    dirtyFlags |= showIcon ? 2097152L : 1048576L;
                }
                iconVisibility = showIcon ? View.VISIBLE : View.GONE;
            } else {
                iconVisibility = 0;
            }
            long offersDirty = dirtyFlags & 0x302L;
            if (offersDirty != 0L) {
                MutableLiveData<MultiTypeAdapter> offers;
                if (viewModel != null) {
                    offers = viewModel.getUsedOfferAdapter();
                } else {
                    offers = null;
                }
                updateLiveDataRegistration(1, offers);
                if (offers != null) {
                    offersAdapter = offers.getValue();
                } else {
                    offersAdapter = null;
                }
                // A null adapter or an empty one hides the list. For example, an adapter with 3
                // items gives VISIBLE and one with 0 items gives GONE, and the adapter is still
                // set on the list while hidden.
                boolean hasOffers = offersAdapter != null && offersAdapter.getItemCount() > 0;
                if (offersDirty != 0L) {
                    dirtyFlags |= hasOffers ? 8388608L : 4194304L;
                }
                offersVisibility = hasOffers ? View.VISIBLE : View.GONE;
            } else {
                offersAdapter = null;
                offersVisibility = 0;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                LiveData<String> subtitle;
                if (viewModel != null) {
                    subtitle = viewModel.getPaymentMethodDescription();
                } else {
                    subtitle = null;
                }
                updateLiveDataRegistration(2, subtitle);
                // A null LiveData or an unset value leaves priceText with null text.
                subtitleGetValue = subtitle != null ? subtitle.getValue() : null;
            } else {
                subtitleGetValue = null;
            }
            long viewModelHintDirty = dirtyFlags & 0x308L;
            if (viewModelHintDirty != 0L) {
                LiveData<String> viewModelHint;
                if (viewModel != null) {
                    viewModelHint = viewModel.getPaymentMethodRemark();
                } else {
                    viewModelHint = null;
                }
                updateLiveDataRegistration(3, viewModelHint);
                hintGetValue = viewModelHint != null ? viewModelHint.getValue() : null;
                // Null or empty text hides totalText.
                boolean hasViewModelHint = !TextUtils.isEmpty(hintGetValue);
                if (viewModelHintDirty != 0L) {
                    dirtyFlags |= hasViewModelHint ? 32768L : 16384L;
                }
                viewModelHintVisibility = hasViewModelHint ? View.VISIBLE : View.GONE;
            } else {
                hintGetValue = null;
                viewModelHintVisibility = 0;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData<Integer> iconResData;
                if (viewModel != null) {
                    iconResData = viewModel.getIconRes();
                } else {
                    iconResData = null;
                }
                updateLiveDataRegistration(4, iconResData);
                // A missing value unboxes to 0, which is passed to setImageResource as is.
                iconRes = ViewDataBinding.safeUnbox(iconResData != null ? iconResData.getValue() : null);
            } else {
                iconRes = 0;
            }
            long paymentInfoDirty = dirtyFlags & 0x320L;
            if (paymentInfoDirty != 0L) {
                MutableLiveData<VoucherModel.PaymentInfoModel> paymentInfo;
                if (viewModel != null) {
                    paymentInfo = viewModel.getPaymentMethod();
                } else {
                    paymentInfo = null;
                }
                updateLiveDataRegistration(5, paymentInfo);
                // Without payment info both tags are null and the transaction id is 0, so
                // subtitleText, amountText and actionText are all hidden.
                VoucherModel.PaymentInfoModel viewModelGetPaymentInfoValue = paymentInfo != null ? paymentInfo.getValue() : null;
                int paymentTransactionId;
                if (viewModelGetPaymentInfoValue != null) {
                    totalPriceTag = viewModelGetPaymentInfoValue.totalPriceTag;
                    paymentTransactionId = viewModelGetPaymentInfoValue.paymentTransactionId;
                    totalOriCcyPriceTag = viewModelGetPaymentInfoValue.totalOriCcyPriceTag;
                } else {
                    totalOriCcyPriceTag = null;
                    totalPriceTag = null;
                    paymentTransactionId = 0;
                }
                boolean totalPriceEmpty = TextUtils.isEmpty(totalPriceTag);
                // Only a positive transaction id shows amountText: for example, id 42 gives
                // VISIBLE, while 0 or a negative id gives GONE.
                boolean hasPaymentRecord = paymentTransactionId > 0;
                boolean totalOriCcyPriceEmpty = TextUtils.isEmpty(totalOriCcyPriceTag);
                if (paymentInfoDirty != 0L) {
                    dirtyFlags |= hasPaymentRecord ? 8192L : 4096L;
                }
                boolean hasTotalPrice = !totalPriceEmpty;
                paymentRecordVisibility = hasPaymentRecord ? View.VISIBLE : View.GONE;
                boolean hasOriginalPrice = !totalOriCcyPriceEmpty;
                if ((dirtyFlags & 0x320L) != 0L) {
                    dirtyFlags |= hasTotalPrice ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x320L) != 0L) {
                    dirtyFlags |= hasOriginalPrice ? 2048L : 1024L;
                }
                originalPriceVisibility = hasOriginalPrice ? View.VISIBLE : View.GONE;
                totalPriceVisibility = hasTotalPrice ? View.VISIBLE : View.GONE;
            } else {
                totalOriCcyPriceTag = null;
                totalPriceTag = null;
                totalPriceVisibility = 0;
                originalPriceVisibility = 0;
                paymentRecordVisibility = 0;
            }
            // The listeners are fetched only on a view model change or a full refresh; with a null
            // view model both stay null, and the handlers are then cleared below.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                viewPaymentRecordClickListener = viewModel.getViewPaymentRecordClickListener();
                resetPasswordClickListener = viewModel.getResetPasswordClickListener();
            } else {
                resetPasswordClickListener = null;
                viewPaymentRecordClickListener = null;
            }
        } else {
            viewPaymentRecordClickListener = null;
            offersAdapter = null;
            totalOriCcyPriceTag = null;
            totalPriceTag = null;
            hintGetValue = null;
            resetPasswordClickListener = null;
            subtitleGetValue = null;
            originalPriceVisibility = 0;
            offersVisibility = 0;
            paymentRecordVisibility = 0;
            totalPriceVisibility = 0;
            viewModelHintVisibility = 0;
            iconRes = 0;
            iconVisibility = 0;
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Passing null removes an earlier listener, so a detached view model leaves amountText
            // and the included layout without click handling.
            this.resetPasswordLayout.setClickHandler(resetPasswordClickListener);
            this.amountText.setOnClickListener(viewPaymentRecordClickListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.recyclerView.setAdapter(offersAdapter);
            this.recyclerView.setVisibility(offersVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // text, so repeated passes don't reset the view.
            TextViewBindingAdapter.setText(this.titleText, text);
            this.titleText.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // For example, a total price tag "X", an original-currency tag "" and transaction id 7
            // show actionText with "X" and show amountText, while subtitleText is hidden with
            // empty text.
            TextViewBindingAdapter.setText(this.subtitleText, totalOriCcyPriceTag);
            this.subtitleText.setVisibility(originalPriceVisibility);
            this.amountText.setVisibility(paymentRecordVisibility);
            TextViewBindingAdapter.setText(this.actionText, totalPriceTag);
            this.actionText.setVisibility(totalPriceVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, subtitleGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The remark text and its visibility both come from the value read in this pass, so
            // totalText never shows text from an earlier value.
            TextViewBindingAdapter.setText(this.totalText, hintGetValue);
            this.totalText.setVisibility(viewModelHintVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.gatewayIcon.setImageResource(iconRes);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // paymentContainer's visibility follows slot 0, not the icon resource.
            this.paymentContainer.setVisibility(iconVisibility);
        }
        // Runs the included binding's pending work after this pass, so the click handler set above
        // reaches its views in the same pass.
        executeBindingsOn(resetPasswordLayout);
    }

    @Override
    public void setPartnerMenuPostPaidStatement(@Nullable Object partnerMenuPostPaidStatement) {
        this.mPartnerMenuPostPaidStatement = partnerMenuPostPaidStatement;
    }
}
