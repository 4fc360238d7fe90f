/*
 * Pushes PaymentDetailViewModel LiveData values into the payment detail views. Each observed
 * LiveData owns a slot whose change handler sets one dirty bit, and executeBindings turns those
 * bits into reads, registrations and view setters. Construction maps the layout's views into a
 * 58-entry array, clears their binding tags, wires two ClickCallbacks and calls invalidateAll, so
 * the first pass sets every view. Many visibilities combine a value with showContent, so
 * showContent is read only when a marker bit left by an earlier step says a result depends on it.
 * The onChange handlers, setViewModel, invalidateAll, hasPendingBindings and executeBindings touch
 * the dirty-flag fields only under the instance lock, and each pass ends by executing the included
 * membership points binding.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.network.models.DateTime;
import com.norvitix.android.network.models.ORPaymentResponse;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.profile.payment.viewmodel.PaymentDetailViewModel;

/**
 * Binds PaymentDetailViewModel LiveData to the payment detail screen and routes its two button
 * clicks through ClickHandler ids 1 and 2. Bits 0–27 of dirtyFlags mirror the 28 observed slots,
 * 0x10000000 marks a new view model and 0x20000000 marks a full invalidation.
 */
public class FragmentPaymentDetailBindingImpl extends FragmentPaymentDetailBinding implements ClickCallback.Listener {

    /**
     * Include table built once in the static block and handed to mapBindings, which creates the
     * included binding and stores it in the slot named in the table.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps view ids to binding slots for views that carry an id rather than a binding tag;
     * mapBindings uses it to place those views in the array passed to the constructors.
     */
    private static final SparseIntArray VIEW_IDS;

    // Bit sets of bindings that still have to be executed.
    private long dirtyFlags = -1L;

    /**
     * The field is only ever cleared. Its -1 start is replaced by 0 in the constructor's
     * invalidateAll, and hasPendingBindings reads it.
     */
    private long dirtyFlags2 = -1L;

    /**
     * Views only this class touches. The rest are reached through fields filled by the super call.
     */
    private final TextView statusTitleView;

    /**
     * Slot 17. Its visibility is written under mask 0x38a00000, so a change to showSpacer, the
     * retry listener, showContent or the view model can toggle it.
     */
    private final Space spacer;

    /**
     * Slot 18. Shares membershipVisibility with the included layout's root view, so the divider
     * and the membership block appear and disappear together.
     */
    private final View membershipDivider;

    /**
     * Slot 21. Shares paymentInfoVisibility with historyRecyclerView and totalText; all three are
     * rewritten when the response, showContent or the view model changes.
     */
    private final View paymentInfoDivider;

    /**
     * Slot 22. Hidden together with remarkDivider and valueLabel when the remark text is null or
     * showContent is false.
     */
    private final TextView remarkLabel;

    /**
     * Slot 24. Gets pointEarnText as its text; text and visibility are guarded by two different
     * masks, so a showContent change can update the visibility without touching the text.
     */
    private final AppCompatTextView pointEarnView;

    /**
     * Slot 25, the divider paired with remarkLabel; it receives the same remarkVisibility value in
     * the same setter block.
     */
    private final View remarkDivider;

    /**
     * Slot 26. Visible while the refund notice is non-empty or isEnabled is true, together with
     * refundDivider and bottomContainer.
     */
    private final TextView refundLabel;

    /**
     * Slot 30, paired with refundLabel and set from the same refundVisibility value.
     */
    private final View refundDivider;

    /**
     * Slot 31. Shown only when the payment response has a non-null create time; a null response is
     * treated as having no create time and hides it.
     */
    private final TextView createTimeLabel;

    /**
     * Slot 33, following createTimeLabel. balanceText uses the same visibility but takes its text
     * from the separate createTimeText LiveData.
     */
    private final View createTimeDivider;

    /**
     * Slot 34. Shown only when the response's internal reference id is non-null, matching
     * feeLabel, which displays that id.
     */
    private final TextView internalRefLabel;

    /**
     * Slot 36. Hidden with pointsLabel and hintText when the showPoints LiveData holds false or no
     * value.
     */
    private final View pointsDivider;

    /**
     * Slot 37, paired with pointsDivider and always given the same visibility.
     */
    private final TextView pointsLabel;

    /**
     * Slot 39. Follows pointsApplied alone, unlike itemsRecyclerView, whose visibility also
     * requires showContent.
     */
    private final View pointsAppliedDivider;

    /**
     * Slot 40, paired with pointsAppliedDivider under the same setter mask 0x30000400.
     */
    private final TextView pointsAppliedLabel;

    private final ConstraintLayout contentLayout;

    /**
     * Slot 9. Shows footerHintText; a null value is passed straight to the text setter, and no
     * step changes this view's visibility.
     */
    private final TextView footerHintView;

    /**
     * Sent to secondaryButton; calls commitRefreshedResponse.
     */
    private final View.OnClickListener clickListenerTwo;

    /**
     * Sent to primaryButton; calls onRetryClick.
     */
    private final View.OnClickListener clickListenerOne;

    static {
        // 52 binding slots (0–51); slot 1 includes membership_points_layout, whose binding lands
        // in slot 44.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(52);
        includes.setIncludes(1, new String[] { "membership_points_layout" }, new int[] { 44 }, new int[] { com.norvitix.android.R.layout.membership_points_layout });
        // Assigned only after setIncludes has filled the table, so the field refers to the
        // completed include description.
        INCLUDES = includes;
        // Views with ids but no bound expression still get slots (43 and 45–51), so they can be
        // passed to the super constructor.
        SparseIntArray sViewsWithIds = new SparseIntArray();
        // The field is assigned before the puts below; because it refers to the same
        // SparseIntArray object, every entry added afterwards still ends up in VIEW_IDS.
        VIEW_IDS = sViewsWithIds;
        // Slot 43 sits just below the include's slot 44; the id-based slots then continue from 45
        // upward.
        sViewsWithIds.put(com.norvitix.android.R.id.discount_offer_container, 43);
        // scroll_view takes slot 45, which the super call casts to NestedScrollView; a different
        // view type in the layout would fail that cast.
        sViewsWithIds.put(com.norvitix.android.R.id.scroll_view, 45);
        // Slot 46 is cast to ConstraintLayout and slot 47 to AppCompatTextView in the super call.
        sViewsWithIds.put(com.norvitix.android.R.id.upper_bind_card_layout, 46);
        sViewsWithIds.put(com.norvitix.android.R.id.upper_bind_card_btn, 47);
        // Slots 48, 49 and 51 are cast to TextView in the super call, while slot 50 is passed as a
        // plain View.
        sViewsWithIds.put(com.norvitix.android.R.id.tvPaymentDetailTitle, 48);
        sViewsWithIds.put(com.norvitix.android.R.id.tvPaymentAmountTitle, 49);
        sViewsWithIds.put(com.norvitix.android.R.id.tvPaymentAmountDivider, 50);
        sViewsWithIds.put(com.norvitix.android.R.id.tvPaymentTotalAmountTitle, 51);
        // Slots 52 to 57 are passed, in this order, as the last six arguments of the super
        // constructor.
        sViewsWithIds.put(com.norvitix.android.R.id.payment_info_layout, 52);
        sViewsWithIds.put(com.norvitix.android.R.id.root_container, 53);
        sViewsWithIds.put(com.norvitix.android.R.id.payment_gateway_icon, 54);
        sViewsWithIds.put(com.norvitix.android.R.id.promotion_banner, 55);
        sViewsWithIds.put(com.norvitix.android.R.id.linked_order_list, 56);
        sViewsWithIds.put(com.norvitix.android.R.id.associated_transaction_list, 57);
    }

    /**
     * Public entry used when the layout is bound: mapBindings walks the view tree, places tagged
     * views by tag number and id-mapped views by VIEW_IDS, and the private constructor takes the
     * resulting array.
     */
    public FragmentPaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root SwipeRefreshLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, INCLUDES, VIEW_IDS));
    }

    /**
     * Takes the filled slot array. All superclass view fields are assigned inside the super call,
     * which is why the setTag calls that follow can already use fields such as primaryButton.
     */
    private FragmentPaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 28 is the number of observed slots, matching onFieldChange cases 0–27. The casts must
        // stay in the order of FragmentPaymentDetailBinding's constructor parameters.
        super(bindingComponent, root, 28
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (LinearLayout) bindings[1]
            , (View) bindings[43]
            , (ImageView) bindings[28]
            , (ImageView) bindings[2]
            , (MembershipPointsLayoutBinding) bindings[44]
            , (ImageView) bindings[42]
            , (LinearLayout) bindings[27]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[16]
            , (RecyclerView) bindings[41]
            , (RecyclerView) bindings[20]
            , (NestedScrollView) bindings[45]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[50]
            , (View) bindings[12]
            , (TextView) bindings[49]
            , (TextView) bindings[5]
            , (TextView) bindings[29]
            , (TextView) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[35]
            , (TextView) bindings[19]
            , (TextView) bindings[3]
            , (TextView) bindings[32]
            , (TextView) bindings[48]
            , (TextView) bindings[13]
            , (TextView) bindings[51]
            , (TextView) bindings[38]
            , (AppCompatTextView) bindings[47]
            , (ConstraintLayout) bindings[46]
            , (FrameLayout) bindings[52], (FrameLayout) bindings[53], (ImageView) bindings[54], (View) bindings[55], (RecyclerView) bindings[56], (RecyclerView) bindings[57]);
        // Binding tags are cleared once views are mapped.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.contentContainer.setTag(null);
        this.iconView.setTag(null);
        this.arrowIcon.setTag(null);
        // Views that are not superclass fields are cast from the array here; a cast that does not
        // match the layout's view type throws ClassCastException while the binding is being built.
        this.statusTitleView = (TextView) bindings[14];
        this.statusTitleView.setTag(null);
        this.spacer = (Space) bindings[17];
        this.spacer.setTag(null);
        this.membershipDivider = (View) bindings[18];
        this.membershipDivider.setTag(null);
        this.paymentInfoDivider = (View) bindings[21];
        this.paymentInfoDivider.setTag(null);
        this.remarkLabel = (TextView) bindings[22];
        this.remarkLabel.setTag(null);
        this.pointEarnView = (AppCompatTextView) bindings[24];
        this.pointEarnView.setTag(null);
        this.remarkDivider = (View) bindings[25];
        this.remarkDivider.setTag(null);
        this.refundLabel = (TextView) bindings[26];
        this.refundLabel.setTag(null);
        this.refundDivider = (View) bindings[30];
        this.refundDivider.setTag(null);
        this.createTimeLabel = (TextView) bindings[31];
        this.createTimeLabel.setTag(null);
        this.createTimeDivider = (View) bindings[33];
        this.createTimeDivider.setTag(null);
        this.internalRefLabel = (TextView) bindings[34];
        this.internalRefLabel.setTag(null);
        this.pointsDivider = (View) bindings[36];
        this.pointsDivider.setTag(null);
        this.pointsLabel = (TextView) bindings[37];
        this.pointsLabel.setTag(null);
        this.pointsAppliedDivider = (View) bindings[39];
        this.pointsAppliedDivider.setTag(null);
        this.pointsAppliedLabel = (TextView) bindings[40];
        this.pointsAppliedLabel.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[8];
        this.contentLayout.setTag(null);
        this.footerHintView = (TextView) bindings[9];
        this.footerHintView.setTag(null);
        // Lets the included binding take part in this binding's rebinds and lifecycle.
        setContainedBinding(this.loadingView);
        // closeIcon through hintText are superclass fields filled by the super call, so they need
        // no cast here, only the tag reset.
        this.closeIcon.setTag(null);
        this.bottomContainer.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.itemsRecyclerView.setTag(null);
        this.historyRecyclerView.setTag(null);
        this.summaryContainer.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.bottomDivider.setTag(null);
        this.pointsText.setTag(null);
        this.valueText.setTag(null);
        this.valueLabel.setTag(null);
        this.feeText.setTag(null);
        this.feeLabel.setTag(null);
        this.totalText.setTag(null);
        this.totalLabel.setTag(null);
        this.balanceText.setTag(null);
        this.noteText.setTag(null);
        this.hintText.setTag(null);
        // Tags the root view with this binding, so a later lookup of the binding from the root
        // view finds this instance.
        setRootTag(root);
        // The ids passed here are the sourceId values switched on in _internalCallbackOnItemClick.
        this.clickListenerTwo = new ClickCallback(this, 2);
        this.clickListenerOne = new ClickCallback(this, 1);
        // Starts with every binding pending, so the first executeBindings sets all views.
        invalidateAll();
    }

    /**
     * Marks every binding as pending and schedules a pass; the constructor relies on it, and
     * callers can use it again to force a full refresh of all views.
     */
    @Override
    public void invalidateAll() {
        // Held so a concurrent onChange handler or executeBindings cannot interleave with the
        // reset of the flag fields.
        synchronized(this) {
                // 0x20000000 is in every mask in executeBindings, so this one bit forces every
                // read and setter.
                dirtyFlags = 0x20000000L;
                // Cleared rather than set, since dirtyFlags2 only collects per-pass markers that
                // executeBindings derives on its local copy from dirtyFlags.
                dirtyFlags2 = 0L;
        }
        // The included layout is invalidated too; its pending state is also reported by
        // hasPendingBindings.
        loadingView.invalidateAll();
        // Only requests a pass; the views change when the pending bindings are executed, not
        // during this call.
        requestRebind();
    }

    /**
     * Returns true while either flag field is non-zero or the included binding still has work.
     * Before the constructor's invalidateAll runs, the -1 initial values also count as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock gives a consistent read of both fields against a handler that is OR-ing in a
        // bit at the same moment.
        synchronized(this) {
            if (dirtyFlags != 0L || dirtyFlags2 != 0L) {
                return true;
            }
        }
        // Pending bindings in the included layout count as pending here.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the view model id; returns true when it was applied and false for any other id,
     * in which case nothing changes.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 361 is the only variable id accepted; any other id returns false.
        if (361 == variableId) {
            // The cast is checked only at run time: id 361 with an object of another type throws
            // ClassCastException, while null is accepted and stored as a null view model.
            setViewModel((PaymentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, marks every view-model read pending and asks for a rebind. A null
     * view model makes every read yield null, which unboxes to false or 0 and hides the rows whose
     * visibility needs a value.
     */
    @Override
    public void setViewModel(PaymentDetailViewModel viewModel) {
        // Written outside the lock; executeBindings copies the field into a local once, so each
        // pass works with a single view model throughout.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10000000 is in every view-model mask, so a new view model re-reads and
            // re-registers every LiveData.
            dirtyFlags |= 0x10000000L;
        }
        // Notifies property observers of id 361, the same id setVariable accepts.
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes its LiveData with the same owner.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change notification to the handler for its slot; each case casts the object to
     * the LiveData type that executeBindings registered on that slot.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true marks a
        // rebind as needed; an unknown slot returns false.
        switch (localFieldId) {
            // Slot 0 holds the LiveData returned by getShowPointInfo.
            case 0 :
                return onChangeShowPoints((LiveData<java.lang.Boolean>) object, fieldId);
            // Slot 1 holds getClickEvent's LiveData, whose value becomes closeIcon's click
            // listener.
            case 1 :
                return onChangePhotoClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 2 :
                return onChangeStatusTitle((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeStatusColor((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeTransactionId((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeStatusHint((LiveData<String>) object, fieldId);
            case 6 :
                return onChangePaymentMethodText((LiveData<String>) object, fieldId);
            // Slot 7 holds getRewardPointItems; its value is forwarded to the included binding as
            // its membership detail.
            case 7 :
                return onChangePointsData((MutableLiveData<RuntimeExecutionException>) object, fieldId);
            case 8 :
                return onChangePaymentResponse((MutableLiveData<ORPaymentResponse>) object, fieldId);
            case 9 :
                return onChangePointEarnText((LiveData<String>) object, fieldId);
            case 10 :
                return onChangePointsApplied((LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeFooterHintText((LiveData<String>) object, fieldId);
            // Slot 12 holds getStatusText, whose value is shown in totalLabel.
            case 12 :
                return onChangeStatusLabel((LiveData<String>) object, fieldId);
            // Slot 13 holds getStatusTitleRes, an image resource for iconView.
            case 13 :
                return onChangeStatusIcon((LiveData<Integer>) object, fieldId);
            case 14 :
                return onChangePrimaryClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 15 :
                return onChangeRemarkText((LiveData<String>) object, fieldId);
            case 16 :
                return onChangeDetailText((LiveData<String>) object, fieldId);
            // Slot 17 holds getCardIcon, the image resource shown in arrowIcon.
            case 17 :
                return onChangePointsIconRes((LiveData<Integer>) object, fieldId);
            case 18 :
                return onChangeCanRetryPayment((LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeHintText((LiveData<String>) object, fieldId);
            // Slot 20 holds getBannerImageUrl, loaded into closeIcon.
            case 20 :
                return onChangePhotoUrl((MutableLiveData<String>) object, fieldId);
            case 21 :
                return onChangeShowSpacer((LiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeRefundNotice((LiveData<String>) object, fieldId);
            case 23 :
                return onChangeRetryClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 24 :
                // Slot 24 is the included layout; its bit 0x1000000 is outside every mask read in
                // executeBindings.
                return onChangeMembershipPoints((MembershipPointsLayoutBinding) object, fieldId);
            // Slot 25 holds getEnabledState; it is registered only on passes where the refund
            // notice is null or empty.
            case 25 :
                return onChangeIsEnabled((LiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeCreateTimeText((LiveData<String>) object, fieldId);
            // Slot 27 holds getShowContent, registered only on passes that need its value.
            case 27 :
                return onChangeShowContent((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Reached for slots without a case; returning false asks for no rebind.
        return false;
    }
    /**
     * Each slot n sets bit 1 << n, and only fieldId 0 is acted on. For example, slot 13 sets
     * 0x2000 and slot 27 sets 0x8000000.
     */
    private boolean onChangeShowPoints(LiveData<java.lang.Boolean> ViewModelShowPoints, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id leaves the flags untouched and
        // reports that no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits already pending from other slots, so several changes before
                    // one pass merge into a single rebind.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the setter that attaches closeIcon's click listener.
     */
    private boolean onChangePhotoClickListener(MutableLiveData<View.OnClickListener> ViewModelPhotoClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives statusTitleView's text and its visibility.
     */
    private boolean onChangeStatusTitle(LiveData<String> ViewModelStatusTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only totalLabel's text colour.
     */
    private boolean onChangeStatusColor(LiveData<Integer> ViewModelStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches loadingView.setTransactionId and nothing else.
     */
    private boolean onChangeTransactionId(LiveData<String> ViewModelTransactionId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates feeText and noteText together, plus feeText's visibility.
     */
    private boolean onChangeStatusHint(LiveData<String> ViewModelStatusHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates pointsText's text and visibility.
     */
    private boolean onChangePaymentMethodText(LiveData<String> ViewModelPaymentMethodText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 forwards the new value to the included binding.
     */
    private boolean onChangePointsData(MutableLiveData<RuntimeExecutionException> ViewModelPointsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reaches several setters: primaryButton visibility, the create-time and
     * internal-reference rows, feeLabel, balanceText visibility and, combined with showContent,
     * the payment info block.
     */
    private boolean onChangePaymentResponse(MutableLiveData<ORPaymentResponse> ViewModelPaymentResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives pointEarnView's text and, together with showContent, its visibility.
     */
    private boolean onChangePointEarnText(LiveData<String> ViewModelPointEarnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 affects the points-applied divider and label, and, with showContent,
     * itemsRecyclerView.
     */
    private boolean onChangePointsApplied(LiveData<java.lang.Boolean> ViewModelPointsApplied, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 updates only footerHintView's text.
     */
    private boolean onChangeFooterHintText(LiveData<String> ViewModelFooterHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 updates totalLabel's text; its colour comes from slot 3.
     */
    private boolean onChangeStatusLabel(LiveData<String> ViewModelStatusLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 updates iconView's image resource and visibility.
     */
    private boolean onChangeStatusIcon(LiveData<Integer> ViewModelStatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 forwards the listener to the included binding.
     */
    private boolean onChangePrimaryClickListener(MutableLiveData<View.OnClickListener> ViewModelPrimaryClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 updates valueLabel's text and the remark visibility group.
     */
    private boolean onChangeRemarkText(LiveData<String> ViewModelRemarkText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 sets amountText's text and shows or hides dateText, amountText and
     * bottomDivider.
     */
    private boolean onChangeDetailText(LiveData<String> ViewModelDetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 updates arrowIcon's image resource only.
     */
    private boolean onChangePointsIconRes(LiveData<Integer> ViewModelPointsIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 affects only secondaryButton's visibility.
     */
    private boolean onChangeCanRetryPayment(LiveData<java.lang.Boolean> ViewModelCanRetryPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 updates hintText's text; hintText's visibility follows showPoints instead.
     */
    private boolean onChangeHintText(LiveData<String> ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 reloads the closeIcon image and recomputes its visibility.
     */
    private boolean onChangePhotoUrl(MutableLiveData<String> ViewModelPhotoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 affects the spacer, the membership divider and the included layout's root.
     */
    private boolean onChangeShowSpacer(LiveData<java.lang.Boolean> ViewModelShowSpacer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 updates valueText and the refund section's visibility.
     */
    private boolean onChangeRefundNotice(LiveData<String> ViewModelRefundNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 updates titleText's listener plus the weak-password hint and the spacer, both
     * of which need a non-null listener.
     */
    private boolean onChangeRetryClickListener(MutableLiveData<View.OnClickListener> ViewModelRetryClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Notifications from the included binding arrive here; only fieldId 0 sets a bit, other field
     * ids return false.
     */
    private boolean onChangeMembershipPoints(MembershipPointsLayoutBinding MembershipPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 appears only in the refund masks, so it can change the refund section and
     * nothing else.
     */
    private boolean onChangeIsEnabled(LiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 updates balanceText's text.
     */
    private boolean onChangeCreateTimeText(LiveData<String> ViewModelCreateTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 is part of every mask that combines a value with showContent, so a showContent
     * change recomputes all of those visibilities at once.
     */
    private boolean onChangeShowContent(MutableLiveData<java.lang.Boolean> ViewModelShowContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    // Reads the dirty view model values and pushes them into the views.
    @Override
    public void executeBindings() {
        // These locals shadow the fields. Marker bits OR'ed in below (bits 30 and up of
        // dirtyFlags, and all of dirtyFlags2) land only on these copies and are dropped after the
        // pass.
        long dirtyFlags;
        long dirtyFlags2;
        // Copy and clear under the lock, so a change that arrives while views are being set marks
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        // Copied once, so a setViewModel call during the pass does not mix two view models; the
        // new one marks bits and gets its own pass.
        PaymentDetailViewModel viewModel = this.viewModel;
        boolean hasPointEarnText;
        boolean pointsApplied;
        boolean hasRemarkText;
        boolean canRetryPayment;
        boolean photoUrlEmpty;
        // True only when showSpacer holds and ProfileStore.isWeakPassword() returned true during
        // this pass.
        boolean spacerWeakPassword;
        boolean showSpacer;
        boolean hasRefundNotice;
        int refundNoticeVisibility;
        int paymentMethodVisibility;
        int statusColor;
        String internalReferenceId;
        int internalReferenceVisibility;
        int statusHintVisibility;
        String statusLabel;
        String remarkText;
        CharSequence hintText;
        View.OnClickListener photoClickListener;
        String paymentMethodText;
        int createTimeVisibility;
        int statusIconRes;
        View.OnClickListener primaryClickListener;
        int pointsIconRes;
        String refundNotice;
        RuntimeExecutionException pointsData;
        int statusIconVisibility;
        String footerHintText;
        String photoUrl;
        boolean hasPaymentResponse;
        int statusTitleVisibility;
        String detailText;
        String statusTitle;
        String transactionId;
        int resumeVisibility;
        String createTimeText;
        // Declared at method scope because the weak-password step below reuses it to read the
        // retry listener again.
        MutableLiveData<View.OnClickListener> retryClickListenerData;
        View.OnClickListener retryClickListener;
        String pointEarnText;
        int showPointsVisibility;
        int pointsAppliedVisibility;
        int detailVisibility;
        String statusHint;

        // 0x3effffff covers slots 0–23 and 25–27, plus 0x10000000 (setViewModel) and 0x20000000
        // (invalidateAll). Slot 24 (0x1000000, the included layout) is absent, so a change there
        // skips every read and setter and only reaches executeBindingsOn.
        if ((0x3effffffL & dirtyFlags) != 0L) {
            // Example: only showPoints changed, so dirtyFlags is 0x1; 0x1 & 0x30000001 is
            // non-zero, so this block runs while blocks for other slots skip their reads.
            long showPointsDirty = dirtyFlags & 0x30000001L;
            if (showPointsDirty != 0L) {
                LiveData<java.lang.Boolean> showPointsData;
                if (viewModel != null) {
                    showPointsData = viewModel.getShowPointInfo();
                } else {
                    showPointsData = null;
                }
                // Re-registering each pass keeps slot 0 on the LiveData the current view model
                // returns.
                updateLiveDataRegistration(0, showPointsData);
                boolean showPoints = ViewDataBinding.safeUnbox(showPointsData != null ? showPointsData.getValue() : null);
                if (showPointsDirty != 0L) {
                    // Marker bits on the local copy: bit 39 when showPoints is true, bit 38
                    // otherwise.
                    dirtyFlags |= showPoints ? 549755813888L : 274877906944L;
                }
                if (!showPoints) {
                    showPointsVisibility = View.GONE;
                } else {
                    showPointsVisibility = View.VISIBLE;
                }
            } else {
                // Default only; the visibility setter uses the same mask 0x30000001, so this value
                // is not written to any view.
                showPointsVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x30000002L) != 0L) {
                MutableLiveData<View.OnClickListener> photoClickListenerData;
                if (viewModel != null) {
                    // getClickEvent supplies the listener that is attached to closeIcon.
                    photoClickListenerData = viewModel.getClickEvent();
                } else {
                    photoClickListenerData = null;
                }
                updateLiveDataRegistration(1, photoClickListenerData);
                if (photoClickListenerData != null) {
                    photoClickListener = photoClickListenerData.getValue();
                } else {
                    photoClickListener = null;
                }
            } else {
                photoClickListener = null;
            }
            long statusTitleDirty = dirtyFlags & 0x30000004L;
            if (statusTitleDirty != 0L) {
                LiveData<String> statusTitleData;
                if (viewModel != null) {
                    statusTitleData = viewModel.getStatusTitle();
                } else {
                    statusTitleData = null;
                }
                updateLiveDataRegistration(2, statusTitleData);
                if (statusTitleData != null) {
                    statusTitle = statusTitleData.getValue();
                } else {
                    statusTitle = null;
                }
                // Only null hides the title; any non-null string, however short, keeps
                // statusTitleView visible.
                boolean hasStatusTitle = statusTitle != null;
                if (statusTitleDirty != 0L) {
                    // Bit 35 when a title is present, bit 34 otherwise.
                    dirtyFlags |= hasStatusTitle ? 34359738368L : 17179869184L;
                }
                if (!hasStatusTitle) {
                    statusTitleVisibility = View.GONE;
                } else {
                    statusTitleVisibility = View.VISIBLE;
                }
            } else {
                statusTitle = null;
                statusTitleVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x30000008L) != 0L) {
                LiveData<Integer> statusColorData;
                if (viewModel != null) {
                    statusColorData = viewModel.getStatusColor();
                } else {
                    statusColorData = null;
                }
                updateLiveDataRegistration(3, statusColorData);
                statusColor = ViewDataBinding.safeUnbox(statusColorData != null ? statusColorData.getValue() : null);
            } else {
                // Default for the skipped read; the colour setter shares mask 0x30000008, so this
                // 0 is not applied.
                statusColor = 0;
            }
            if ((dirtyFlags & 0x30000010L) != 0L) {
                LiveData<String> transactionIdData;
                if (viewModel != null) {
                    transactionIdData = viewModel.getTransactionId();
                } else {
                    transactionIdData = null;
                }
                updateLiveDataRegistration(4, transactionIdData);
                if (transactionIdData != null) {
                    transactionId = transactionIdData.getValue();
                } else {
                    transactionId = null;
                }
            } else {
                transactionId = null;
            }
            long statusHintDirty = dirtyFlags & 0x30000020L;
            if (statusHintDirty != 0L) {
                LiveData<String> statusHintData;
                if (viewModel != null) {
                    statusHintData = viewModel.getStatusHint();
                } else {
                    statusHintData = null;
                }
                updateLiveDataRegistration(5, statusHintData);
                if (statusHintData != null) {
                    statusHint = statusHintData.getValue();
                } else {
                    statusHint = null;
                }
                // As with the title, only a null hint hides feeText; noteText receives the same
                // text with no visibility change.
                boolean hasStatusHint = statusHint != null;
                if (statusHintDirty != 0L) {
                    // Bit 33 when a hint is present, bit 32 otherwise.
                    dirtyFlags |= hasStatusHint ? 8589934592L : 4294967296L;
                }
                if (!hasStatusHint) {
                    statusHintVisibility = View.GONE;
                } else {
                    statusHintVisibility = View.VISIBLE;
                }
            } else {
                statusHint = null;
                statusHintVisibility = View.VISIBLE;
            }
            long paymentMethodDirty = dirtyFlags & 0x30000040L;
            if (paymentMethodDirty != 0L) {
                LiveData<String> paymentMethodData;
                if (viewModel != null) {
                    paymentMethodData = viewModel.getPaymentMethodText();
                } else {
                    paymentMethodData = null;
                }
                updateLiveDataRegistration(6, paymentMethodData);
                if (paymentMethodData != null) {
                    paymentMethodText = paymentMethodData.getValue();
                } else {
                    paymentMethodText = null;
                }
                // Boolean.valueOf followed by safeUnbox gives back the same boolean, so
                // hasPaymentMethod is simply paymentMethodText != null.
                boolean hasPaymentMethod = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(paymentMethodText != null));
                if (paymentMethodDirty != 0L) {
                    // Bit 53 when a payment method text exists, bit 52 otherwise.
                    dirtyFlags |= hasPaymentMethod ? 9007199254740992L : 4503599627370496L;
                }
                if (!hasPaymentMethod) {
                    paymentMethodVisibility = View.GONE;
                } else {
                    paymentMethodVisibility = View.VISIBLE;
                }
            } else {
                paymentMethodText = null;
                paymentMethodVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x30000080L) != 0L) {
                MutableLiveData<RuntimeExecutionException> pointsDataData;
                if (viewModel != null) {
                    pointsDataData = viewModel.getRewardPointItems();
                } else {
                    pointsDataData = null;
                }
                updateLiveDataRegistration(7, pointsDataData);
                if (pointsDataData != null) {
                    pointsData = pointsDataData.getValue();
                } else {
                    pointsData = null;
                }
            } else {
                pointsData = null;
            }
            // The mask adds showContent (0x8000000) to the response bit, because
            // hasPaymentResponse also feeds the payment info visibility that depends on
            // showContent.
            if ((dirtyFlags & 0x38000100L) != 0L) {
                MutableLiveData<ORPaymentResponse> paymentResponseData;
                if (viewModel != null) {
                    paymentResponseData = viewModel.getPaymentResponse();
                } else {
                    paymentResponseData = null;
                }
                updateLiveDataRegistration(8, paymentResponseData);
                ORPaymentResponse paymentResponse;
                if (paymentResponseData != null) {
                    paymentResponse = paymentResponseData.getValue();
                } else {
                    paymentResponse = null;
                }
                // Fields of the response are taken only when the response itself, the view model
                // or invalidateAll changed. If only showContent changed (0x8000000), the response
                // is still read for hasPaymentResponse, but the 0s and nulls set here are never
                // written, because the setter at the 0x30000100 guard also misses.
                long paymentResponseOnlyDirty = dirtyFlags & 0x30000100L;
                if (paymentResponseOnlyDirty != 0L) {
                    boolean resumable;
                    DateTime createTime;
                    if (paymentResponse != null) {
                        // The three response fields are read only from a non-null response; a null
                        // response yields a null id, not resumable and no create time, which hides
                        // all three dependent rows.
                        internalReferenceId = paymentResponse.getInternalReferenceId();
                        resumable = paymentResponse.isResumable();
                        createTime = paymentResponse.getCreateTime();
                    } else {
                        internalReferenceId = null;
                        resumable = false;
                        createTime = null;
                    }
                    if (paymentResponseOnlyDirty != 0L) {
                        // dirtyFlags2 bit 25 when the response is resumable, bit 24 otherwise.
                        dirtyFlags2 |= resumable ? 33554432L : 16777216L;
                    }
                    boolean hasInternalReferenceId = internalReferenceId != null;
                    if (resumable) {
                        resumeVisibility = View.VISIBLE;
                    } else {
                        resumeVisibility = View.GONE;
                    }
                    boolean hasCreateTime = createTime != null;
                    if (paymentResponseOnlyDirty != 0L) {
                        // dirtyFlags2 bit 33 when an internal reference id exists, bit 32
                        // otherwise.
                        dirtyFlags2 |= hasInternalReferenceId ? 8589934592L : 4294967296L;
                    }
                    if (paymentResponseOnlyDirty != 0L) {
                        // Bit 57 when a create time exists, bit 56 otherwise.
                        dirtyFlags |= hasCreateTime ? 144115188075855872L : 72057594037927936L;
                    }
                    if (hasInternalReferenceId) {
                        internalReferenceVisibility = View.VISIBLE;
                    } else {
                        internalReferenceVisibility = View.GONE;
                    }
                    if (!hasCreateTime) {
                        createTimeVisibility = View.GONE;
                    } else {
                        createTimeVisibility = View.VISIBLE;
                    }
                } else {
                    // These defaults come with a showContent-only pass; no setter under mask
                    // 0x30000100 runs then, so they are not written.
                    internalReferenceId = null;
                    resumeVisibility = View.VISIBLE;
                    internalReferenceVisibility = View.VISIBLE;
                    createTimeVisibility = View.VISIBLE;
                }
                // Computed whenever the wider mask hit, including showContent-only passes, because
                // the payment info visibility needs it.
                hasPaymentResponse = paymentResponse != null;
                if ((dirtyFlags & 0x38000100L) != 0L) {
                    // Bit 37 (0x2000000000) is one of the markers that let showContent be read.
                    dirtyFlags |= hasPaymentResponse ? 137438953472L : 68719476736L;
                }
            } else {
                hasPaymentResponse = false;
                internalReferenceId = null;
                resumeVisibility = View.VISIBLE;
                internalReferenceVisibility = View.VISIBLE;
                createTimeVisibility = View.VISIBLE;
            }
            // Mask 0x38000200 adds showContent to the point-earn bit, since the view's visibility
            // combines the two.
            long pointEarnDirty = dirtyFlags & 0x38000200L;
            if (pointEarnDirty != 0L) {
                LiveData<String> pointEarnTextData;
                if (viewModel != null) {
                    pointEarnTextData = viewModel.getPointEarnText();
                } else {
                    pointEarnTextData = null;
                }
                updateLiveDataRegistration(9, pointEarnTextData);
                if (pointEarnTextData != null) {
                    pointEarnText = pointEarnTextData.getValue();
                } else {
                    pointEarnText = null;
                }
                // Only null counts as no text here, so any non-null value leaves pointEarnView
                // eligible to show.
                hasPointEarnText = pointEarnText != null;
                if (pointEarnDirty != 0L) {
                    // Bit 43 when point-earn text is present, bit 42 otherwise.
                    dirtyFlags |= hasPointEarnText ? 8796093022208L : 4398046511104L;
                }
            } else {
                pointEarnText = null;
                hasPointEarnText = false;
            }
            long pointsAppliedDirty = dirtyFlags & 0x38000400L;
            if (pointsAppliedDirty != 0L) {
                LiveData<java.lang.Boolean> pointsAppliedData;
                if (viewModel != null) {
                    pointsAppliedData = viewModel.getPointsApplied();
                } else {
                    pointsAppliedData = null;
                }
                updateLiveDataRegistration(10, pointsAppliedData);
                // A null value unboxes to false, which hides the points-applied rows.
                pointsApplied = ViewDataBinding.safeUnbox(pointsAppliedData != null ? pointsAppliedData.getValue() : null);
                long pointsAppliedOnlyDirty = dirtyFlags & 0x30000400L;
                if (pointsAppliedOnlyDirty != 0L) {
                    // dirtyFlags2 bit 27 when points are applied, bit 26 otherwise.
                    dirtyFlags2 |= pointsApplied ? 134217728L : 67108864L;
                }
                if (pointsAppliedDirty != 0L) {
                    // 0x80000000 in dirtyFlags2 is one of the markers that let showContent be
                    // read.
                    dirtyFlags2 |= pointsApplied ? 2147483648L : 1073741824L;
                }
                // The points-applied divider and label follow pointsApplied alone. The container
                // further down also needs showContent. If only showContent changed, the 0 here is
                // never written, since the setter's mask 0x30000400 misses.
                if (pointsAppliedOnlyDirty != 0L && !pointsApplied) {
                    pointsAppliedVisibility = View.GONE;
                } else {
                    pointsAppliedVisibility = View.VISIBLE;
                }
            } else {
                pointsApplied = false;
                pointsAppliedVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x30000800L) != 0L) {
                LiveData<String> footerHintTextData;
                if (viewModel != null) {
                    footerHintTextData = viewModel.getFooterHintText();
                } else {
                    footerHintTextData = null;
                }
                updateLiveDataRegistration(11, footerHintTextData);
                if (footerHintTextData != null) {
                    footerHintText = footerHintTextData.getValue();
                } else {
                    footerHintText = null;
                }
            } else {
                footerHintText = null;
            }
            if ((dirtyFlags & 0x30001000L) != 0L) {
                LiveData<String> statusLabelData;
                if (viewModel != null) {
                    // getStatusText's value goes to totalLabel's text.
                    statusLabelData = viewModel.getStatusText();
                } else {
                    statusLabelData = null;
                }
                updateLiveDataRegistration(12, statusLabelData);
                if (statusLabelData != null) {
                    statusLabel = statusLabelData.getValue();
                } else {
                    statusLabel = null;
                }
            } else {
                statusLabel = null;
            }
            long statusIconDirty = dirtyFlags & 0x30002000L;
            if (statusIconDirty != 0L) {
                LiveData<Integer> statusIconData;
                if (viewModel != null) {
                    // getStatusTitleRes supplies the image resource for iconView.
                    statusIconData = viewModel.getStatusTitleRes();
                } else {
                    statusIconData = null;
                }
                updateLiveDataRegistration(13, statusIconData);
                Integer statusIconValue;
                if (statusIconData != null) {
                    statusIconValue = statusIconData.getValue();
                } else {
                    statusIconValue = null;
                }
                // Visibility keys off null, while the resource passed on is safeUnbox's 0 in that
                // case. Example: a stored value of 0 is non-null, so iconView stays visible with
                // resource 0.
                boolean hasStatusIcon = statusIconValue != null;
                statusIconRes = ViewDataBinding.safeUnbox(statusIconValue);
                if (statusIconDirty != 0L) {
                    // Bit 45 when an icon value exists, bit 44 otherwise.
                    dirtyFlags |= hasStatusIcon ? 35184372088832L : 17592186044416L;
                }
                if (!hasStatusIcon) {
                    statusIconVisibility = View.GONE;
                } else {
                    statusIconVisibility = View.VISIBLE;
                }
            } else {
                statusIconRes = 0;
                statusIconVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x30004000L) != 0L) {
                MutableLiveData<View.OnClickListener> primaryClickListenerData;
                if (viewModel != null) {
                    primaryClickListenerData = viewModel.getPrimaryClickListener();
                } else {
                    primaryClickListenerData = null;
                }
                updateLiveDataRegistration(14, primaryClickListenerData);
                if (primaryClickListenerData != null) {
                    primaryClickListener = primaryClickListenerData.getValue();
                } else {
                    primaryClickListener = null;
                }
            } else {
                primaryClickListener = null;
            }
            // Mask 0x38008000 adds showContent, since remark visibility needs both the text and
            // showContent.
            long remarkDirty = dirtyFlags & 0x38008000L;
            if (remarkDirty != 0L) {
                LiveData<String> remarkTextData;
                if (viewModel != null) {
                    remarkTextData = viewModel.getRemarkText();
                } else {
                    remarkTextData = null;
                }
                updateLiveDataRegistration(15, remarkTextData);
                if (remarkTextData != null) {
                    remarkText = remarkTextData.getValue();
                } else {
                    remarkText = null;
                }
                hasRemarkText = remarkText != null;
                if (remarkDirty != 0L) {
                    // dirtyFlags2 bit 21 when a remark exists, bit 20 otherwise.
                    dirtyFlags2 |= hasRemarkText ? 2097152L : 1048576L;
                }
            } else {
                remarkText = null;
                hasRemarkText = false;
            }
            // The detail group depends only on its own text, so showContent is not part of this
            // mask.
            long detailDirty = dirtyFlags & 0x30010000L;
            if (detailDirty != 0L) {
                LiveData<String> detailTextData;
                if (viewModel != null) {
                    detailTextData = viewModel.getDetailText();
                } else {
                    detailTextData = null;
                }
                updateLiveDataRegistration(16, detailTextData);
                if (detailTextData != null) {
                    detailText = detailTextData.getValue();
                } else {
                    detailText = null;
                }
                boolean hasDetailText = detailText != null;
                if (detailDirty != 0L) {
                    // dirtyFlags2 bit 3 when detail text exists, bit 2 otherwise.
                    dirtyFlags2 |= hasDetailText ? 8L : 4L;
                }
                if (!hasDetailText) {
                    detailVisibility = View.GONE;
                } else {
                    detailVisibility = View.VISIBLE;
                }
            } else {
                detailText = null;
                detailVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x30020000L) != 0L) {
                LiveData<Integer> pointsIconResData;
                if (viewModel != null) {
                    // getCardIcon supplies the image resource for arrowIcon; a null value becomes
                    // 0.
                    pointsIconResData = viewModel.getCardIcon();
                } else {
                    pointsIconResData = null;
                }
                updateLiveDataRegistration(17, pointsIconResData);
                pointsIconRes = ViewDataBinding.safeUnbox(pointsIconResData != null ? pointsIconResData.getValue() : null);
            } else {
                pointsIconRes = 0;
            }
            // Mask 0x38040000 adds showContent, since secondaryButton's visibility needs both
            // canRetryPayment and showContent.
            long canRetryDirty = dirtyFlags & 0x38040000L;
            if (canRetryDirty != 0L) {
                LiveData<java.lang.Boolean> canRetryPaymentData;
                if (viewModel != null) {
                    canRetryPaymentData = viewModel.getCanRetryPayment();
                } else {
                    canRetryPaymentData = null;
                }
                updateLiveDataRegistration(18, canRetryPaymentData);
                canRetryPayment = ViewDataBinding.safeUnbox(canRetryPaymentData != null ? canRetryPaymentData.getValue() : null);
                if (canRetryDirty != 0L) {
                    // Bit 41 when retry is allowed, bit 40 otherwise.
                    dirtyFlags |= canRetryPayment ? 2199023255552L : 1099511627776L;
                }
            } else {
                canRetryPayment = false;
            }
            if ((dirtyFlags & 0x30080000L) != 0L) {
                // Typed as a CharSequence, so the value reaches hintText's setText without
                // conversion to String.
                LiveData<? extends CharSequence> hintTextData;
                if (viewModel != null) {
                    hintTextData = viewModel.getHintText();
                } else {
                    hintTextData = null;
                }
                updateLiveDataRegistration(19, hintTextData);
                if (hintTextData != null) {
                    hintText = hintTextData.getValue();
                } else {
                    hintText = null;
                }
            } else {
                hintText = null;
            }
            // Mask 0x38100000 adds showContent, because closeIcon's visibility combines an empty
            // URL with showContent.
            long photoUrlDirty = dirtyFlags & 0x38100000L;
            if (photoUrlDirty != 0L) {
                MutableLiveData<String> photoUrlData;
                if (viewModel != null) {
                    photoUrlData = viewModel.getBannerImageUrl();
                } else {
                    photoUrlData = null;
                }
                updateLiveDataRegistration(20, photoUrlData);
                if (photoUrlData != null) {
                    photoUrl = photoUrlData.getValue();
                } else {
                    photoUrl = null;
                }
                // TextUtils.isEmpty is true for both null and "".
                photoUrlEmpty = TextUtils.isEmpty(photoUrl);
                if (photoUrlDirty != 0L) {
                    // dirtyFlags2 bit 5 when the URL is null or empty, bit 4 otherwise.
                    dirtyFlags2 |= photoUrlEmpty ? 32L : 16L;
                }
            } else {
                photoUrl = null;
                photoUrlEmpty = false;
            }
            // Mask 0x38a00000 includes the retry-listener bit because spacerWeakPassword feeds the
            // spacer, whose visibility also needs a retry listener.
            long showSpacerDirty = dirtyFlags & 0x38a00000L;
            if (showSpacerDirty != 0L) {
                LiveData<java.lang.Boolean> showSpacerData;
                if (viewModel != null) {
                    showSpacerData = viewModel.getShowSpacer();
                } else {
                    showSpacerData = null;
                }
                updateLiveDataRegistration(21, showSpacerData);
                java.lang.Boolean showSpacerValue;
                if (showSpacerData != null) {
                    showSpacerValue = showSpacerData.getValue();
                } else {
                    showSpacerValue = null;
                }
                boolean showSpacerUnboxed = ViewDataBinding.safeUnbox(showSpacerValue);
                if (showSpacerDirty != 0L) {
                    // Bit 49 when showSpacer is true, bit 48 otherwise.
                    dirtyFlags |= showSpacerUnboxed ? 562949953421312L : 281474976710656L;
                }
                if (showSpacerUnboxed) {
                    // isWeakPassword() is a static read, not observed. A change in it shows only
                    // on the next pass that dirties the spacer or weak-hint masks.
                    spacerWeakPassword = ProfileStore.isWeakPassword();
                } else {
                    spacerWeakPassword = false;
                }
                // Same test as the enclosing block, so one marker is set here on every run of it:
                // bit 55 when the weak-password branch was taken, bit 54 otherwise.
                if ((dirtyFlags & 0x38a00000L) != 0L) {
                    if (spacerWeakPassword) {
                        // Marker read at the retry-listener check: showSpacer and weak password
                        // both hold.
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                // Narrower mask without the retry bit: showSpacer for the membership group is
                // recomputed only when showSpacer, showContent or the view model changed.
                long showSpacerOnlyDirty = dirtyFlags & 0x38200000L;
                if (showSpacerOnlyDirty != 0L) {
                    showSpacer = ViewDataBinding.safeUnbox(showSpacerValue);
                    if (showSpacerOnlyDirty != 0L) {
                        // dirtyFlags2 bit 9 when showSpacer holds, bit 8 otherwise.
                        dirtyFlags2 |= showSpacer ? 512L : 256L;
                    }
                } else {
                    // False here makes the membership group hidden if its setter runs, but that
                    // setter uses this same narrower mask and so is skipped.
                    showSpacer = false;
                }
            } else {
                showSpacer = false;
                spacerWeakPassword = false;
            }
            // Mask 0x32400000 covers the notice and isEnabled, the two inputs of the refund
            // section.
            long refundDirty = dirtyFlags & 0x32400000L;
            if (refundDirty != 0L) {
                LiveData<String> refundNoticeData;
                if (viewModel != null) {
                    refundNoticeData = viewModel.getRefundNotice();
                } else {
                    refundNoticeData = null;
                }
                updateLiveDataRegistration(22, refundNoticeData);
                if (refundNoticeData != null) {
                    refundNotice = refundNoticeData.getValue();
                } else {
                    refundNotice = null;
                }
                // An empty refund notice counts as absent. The other texts are treated as absent
                // only when null, so "" still leaves their views visible.
                hasRefundNotice = refundNotice != null && refundNotice.length() > 0;
                long refundNoticeOnlyDirty = dirtyFlags & 0x30400000L;
                if (refundNoticeOnlyDirty != 0L) {
                    // dirtyFlags2 bit 1 when a non-empty notice exists, bit 0 otherwise.
                    dirtyFlags2 |= hasRefundNotice ? 2L : 1L;
                }
                if (refundDirty != 0L) {
                    if (hasRefundNotice) {
                        // With a non-empty notice, isEnabled is not needed, so this marker keeps
                        // slot 25 from being read.
                        dirtyFlags2 |= 0x80000L;
                    } else {
                        // Marker read at the isEnabled check: no refund notice, so isEnabled
                        // decides.
                        dirtyFlags2 |= 0x40000L;
                    }
                }
                // valueText is hidden when the notice is null or empty. When only isEnabled
                // changed, the 0 here is not applied, because the setter's mask 0x30400000 misses.
                if (refundNoticeOnlyDirty != 0L && !hasRefundNotice) {
                    refundNoticeVisibility = View.GONE;
                } else {
                    refundNoticeVisibility = View.VISIBLE;
                }
            } else {
                refundNotice = null;
                hasRefundNotice = false;
                refundNoticeVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x30800000L) != 0L) {
                if (viewModel != null) {
                    // getRetryClickListener supplies the listener attached to titleText.
                    retryClickListenerData = viewModel.getRetryClickListener();
                } else {
                    retryClickListenerData = null;
                }
                updateLiveDataRegistration(23, retryClickListenerData);
                if (retryClickListenerData != null) {
                    retryClickListener = retryClickListenerData.getValue();
                } else {
                    retryClickListener = null;
                }
            } else {
                retryClickListenerData = null;
                retryClickListener = null;
            }
            if ((dirtyFlags & 0x34000000L) != 0L) {
                LiveData<String> createTimeTextData;
                if (viewModel != null) {
                    createTimeTextData = viewModel.getCreateTimeText();
                } else {
                    createTimeTextData = null;
                }
                // Slot 26's value becomes balanceText's text.
                updateLiveDataRegistration(26, createTimeTextData);
                if (createTimeTextData != null) {
                    createTimeText = createTimeTextData.getValue();
                } else {
                    createTimeText = null;
                }
            } else {
                createTimeText = null;
            }
        } else {
            // Defaults for a pass where no view-model bit was dirty. Every setter below is guarded
            // by a mask inside 0x3effffff, so none of these values is written to a view.
            pointsAppliedVisibility = View.VISIBLE;
            statusIconVisibility = View.VISIBLE;
            statusIconRes = 0;
            pointsIconRes = 0;
            pointEarnText = null;
            createTimeVisibility = View.VISIBLE;
            internalReferenceVisibility = View.VISIBLE;
            resumeVisibility = View.VISIBLE;
            internalReferenceId = null;
            statusTitleVisibility = View.VISIBLE;
            showPointsVisibility = View.VISIBLE;
            statusTitle = null;
            retryClickListenerData = null;
            createTimeText = null;
            retryClickListener = null;
            statusLabel = null;
            statusHint = null;
            remarkText = null;
            refundNotice = null;
            hasPointEarnText = false;
            pointsApplied = false;
            hasPaymentResponse = false;
            photoUrl = null;
            photoClickListener = null;
            transactionId = null;
            primaryClickListener = null;
            pointsData = null;
            footerHintText = null;
            hasRemarkText = false;
            canRetryPayment = false;
            paymentMethodText = null;
            detailText = null;
            photoUrlEmpty = false;
            showSpacer = false;
            spacerWeakPassword = false;
            detailVisibility = View.VISIBLE;
            hasRefundNotice = false;
            statusHintVisibility = View.VISIBLE;
            hintText = null;
            refundNoticeVisibility = View.VISIBLE;
            paymentMethodVisibility = View.VISIBLE;
            statusColor = 0;
        }
        // Mask 0x38800000 covers the retry listener and showContent, the inputs of the
        // weak-password hint.
        long weakPasswordDirty = dirtyFlags & 0x38800000L;
        if (weakPasswordDirty != 0L && weakPasswordDirty != 0L) {
            // isWeakPassword() is read statically on each such pass rather than observed.
            if (ProfileStore.isWeakPassword()) {
                // dirtyFlags2 bit 13 marks a weak password, bit 12 the opposite.
                dirtyFlags2 |= 0x2000L;
            } else {
                dirtyFlags2 |= 0x1000L;
            }
        }
        boolean showRetryHint;
        // The retry listener matters only when a weak password is in play. 0x80000000000000 (bit
        // 55) is set when showSpacer and isWeakPassword() both hold; 0x2000 in dirtyFlags2 is set
        // when isWeakPassword() holds and the weak-hint mask is dirty. Otherwise showRetryHint is
        // false.
        if ((dirtyFlags & 0x80000000000000L) == 0L && (dirtyFlags2 & 0x2000L) == 0L) {
            showRetryHint = false;
        } else {
            // With no view model, retryClickListenerData keeps the value from the earlier read,
            // which in that case is also null.
            if (viewModel != null) {
                retryClickListenerData = viewModel.getRetryClickListener();
            }
            // retryClickListener was nulled above whenever its own mask 0x30800000 missed, so it
            // is fetched again here and slot 23 is re-registered.
            updateLiveDataRegistration(23, retryClickListenerData);
            if (retryClickListenerData != null) {
                retryClickListener = retryClickListenerData.getValue();
            }
            // Example: weak password and a retry listener set gives true; a null listener gives
            // false, which hides both the spacer and the hint.
            showRetryHint = retryClickListener != null;
        }
        boolean refundVisible;
        // 0x40000 in dirtyFlags2 is set only when the refund notice is null or empty, so isEnabled
        // is read only then. A non-empty notice forces the refund section visible regardless of
        // isEnabled.
        if ((dirtyFlags2 & 0x40000L) != 0L) {
            LiveData<java.lang.Boolean> isEnabledData;
            if (viewModel != null) {
                // getEnabledState decides refund visibility only when there is no non-empty
                // notice.
                isEnabledData = viewModel.getEnabledState();
            } else {
                isEnabledData = null;
            }
            updateLiveDataRegistration(25, isEnabledData);
            refundVisible = ViewDataBinding.safeUnbox(isEnabledData != null ? isEnabledData.getValue() : null);
        } else {
            // False here does not yet settle the outcome; a non-empty notice turns refundVisible
            // true at the refund step.
            refundVisible = false;
        }
        boolean showContent;
        java.lang.Boolean showContentValue;
        MutableLiveData<java.lang.Boolean> showContentData;
        // showContent is read only if some later "X ? showContent : false" needs it. Each such X,
        // when true, left a marker bit above. In dirtyFlags those are bit 37 (a payment response
        // exists), bit 41 (retry allowed) and bit 43 (point-earn text present); 0xa2000000000 is
        // exactly bits 37 | 41 | 43. In dirtyFlags2 they are 0x80000000 (points applied), 0x200000
        // (remark present), 0x200 (showSpacer) and 0x20 (empty photo URL). When none is set,
        // showContent stays false, and every consumer would be false anyway.
        if ((dirtyFlags & 0xa2000000000L) == 0L && (dirtyFlags2 & 0x80200220L) == 0L) {
            showContentValue = null;
            showContentData = null;
            showContent = false;
        } else {
            if (viewModel != null) {
                // The LiveData is fetched from the current view model on each read pass, so a
                // replaced view model's showContent is registered on slot 27.
                showContentData = viewModel.getShowContent();
            } else {
                showContentData = null;
            }
            updateLiveDataRegistration(27, showContentData);
            if (showContentData != null) {
                showContentValue = showContentData.getValue();
            } else {
                showContentValue = null;
            }
            // A null value unboxes to false, which hides every view whose visibility needs
            // showContent.
            showContent = ViewDataBinding.safeUnbox(showContentValue);
        }
        long paymentInfoDirty = dirtyFlags & 0x38000100L;
        int paymentInfoVisibility;
        if (paymentInfoDirty != 0L) {
            boolean showPaymentInfo;
            // The payment info divider, container and label are visible only when a response
            // exists and showContent is true.
            if (hasPaymentResponse) {
                // Example: a response exists and showContent is false, so showPaymentInfo is false
                // and the payment info block is GONE.
                showPaymentInfo = showContent;
            } else {
                showPaymentInfo = false;
            }
            if (paymentInfoDirty != 0L) {
                // Bit 59 when the payment info block is shown, bit 58 otherwise.
                dirtyFlags |= showPaymentInfo ? 576460752303423488L : 288230376151711744L;
            }
            paymentInfoVisibility = showPaymentInfo ? View.VISIBLE : View.GONE;
        } else {
            // Default only; the payment info setters share mask 0x38000100, so it is not applied.
            paymentInfoVisibility = View.VISIBLE;
        }
        long retryDirty = dirtyFlags & 0x38040000L;
        int retryVisibility;
        if (retryDirty != 0L) {
            boolean showRetry;
            // secondaryButton is visible only when canRetryPayment and showContent both hold.
            if (canRetryPayment) {
                showRetry = showContent;
            } else {
                showRetry = false;
            }
            if (retryDirty != 0L) {
                // Long.MIN_VALUE is bit 63, set when retry is shown; bit 62 marks the opposite.
                dirtyFlags |= showRetry ? Long.MIN_VALUE : 4611686018427387904L;
            }
            retryVisibility = showRetry ? View.VISIBLE : View.GONE;
        } else {
            retryVisibility = View.VISIBLE;
        }
        long pointEarnVisibilityDirty = dirtyFlags & 0x38000200L;
        int pointEarnVisibility;
        if (pointEarnVisibilityDirty != 0L) {
            boolean showPointEarn;
            // pointEarnView's visibility needs non-null text and showContent. Its text is set
            // under the narrower mask 0x30000200, which ignores showContent.
            if (hasPointEarnText) {
                showPointEarn = showContent;
            } else {
                showPointEarn = false;
            }
            if (pointEarnVisibilityDirty != 0L) {
                // Bit 61 when point-earn is shown, bit 60 otherwise.
                dirtyFlags |= showPointEarn ? 2305843009213693952L : 1152921504606846976L;
            }
            pointEarnVisibility = showPointEarn ? View.VISIBLE : View.GONE;
        } else {
            pointEarnVisibility = View.VISIBLE;
        }
        long spacerRetryDirty = dirtyFlags & 0x38a00000L;
        boolean spacerRetryHint;
        if (spacerRetryDirty != 0L) {
            // spacerRetryHint becomes showSpacer and weak password and a non-null retry listener;
            // showContent is applied afterwards at the spacer step.
            if (spacerWeakPassword) {
                spacerRetryHint = showRetryHint;
            } else {
                spacerRetryHint = false;
            }
            if (spacerRetryDirty != 0L) {
                if (spacerRetryHint) {
                    // Marker read at the second showContent read: the spacer needs showContent.
                    dirtyFlags2 |= 0x20000000L;
                } else {
                    // dirtyFlags2 bit 29 marks that the spacer cannot show, so no second
                    // showContent read is needed for it.
                    dirtyFlags2 |= 0x10000000L;
                }
            }
        } else {
            spacerRetryHint = false;
        }
        long photoVisibilityDirty = dirtyFlags & 0x38100000L;
        int photoVisibility;
        if (photoVisibilityDirty != 0L) {
            boolean hidePhoto;
            // The photo is hidden only when its URL is null or empty and content is shown. A
            // non-empty URL, or hidden content, leaves it visible.
            if (photoUrlEmpty) {
                hidePhoto = showContent;
            } else {
                hidePhoto = false;
            }
            if (photoVisibilityDirty != 0L) {
                // dirtyFlags2 bit 15 when the photo is hidden, bit 14 otherwise.
                dirtyFlags2 |= hidePhoto ? 32768L : 16384L;
            }
            // Example: URL null and showContent true gives GONE; URL null and showContent false
            // gives VISIBLE.
            photoVisibility = hidePhoto ? View.GONE : View.VISIBLE;
        } else {
            photoVisibility = View.VISIBLE;
        }
        long membershipDirty = dirtyFlags & 0x38200000L;
        int membershipVisibility;
        if (membershipDirty != 0L) {
            // The membership divider and the included layout's root are visible only when
            // showSpacer and showContent both hold.
            boolean showMembership = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(showSpacer ? showContent : false));
            if (membershipDirty != 0L) {
                // dirtyFlags2 bit 11 when the membership group is shown, bit 10 otherwise.
                dirtyFlags2 |= showMembership ? 2048L : 1024L;
            }
            membershipVisibility = showMembership ? View.VISIBLE : View.GONE;
        } else {
            membershipVisibility = View.VISIBLE;
        }
        long weakPasswordHintFlagDirty = dirtyFlags & 0x38800000L;
        if (weakPasswordHintFlagDirty != 0L) {
            // The weak-password hint needs both isWeakPassword() and a non-null retry listener;
            // showContent is added at the hint's visibility step.
            if (!ProfileStore.isWeakPassword()) {
                showRetryHint = false;
            }
            if (weakPasswordHintFlagDirty != 0L) {
                // Bit 47 is the marker for the second showContent read: the weak hint needs
                // showContent.
                dirtyFlags |= showRetryHint ? 140737488355328L : 70368744177664L;
            }
        } else {
            // Outside the weak-hint mask the hint is treated as off; its setter uses the same mask
            // and is skipped.
            showRetryHint = false;
        }
        long refundVisibilityDirty = dirtyFlags & 0x32400000L;
        int refundVisibility;
        if (refundVisibilityDirty != 0L) {
            // The refund section is visible when the notice is non-empty or isEnabled is true; it
            // does not depend on showContent.
            if (hasRefundNotice) {
                // A non-empty notice overrides the isEnabled result, which was left false when not
                // read.
                refundVisible = true;
            }
            if (refundVisibilityDirty != 0L) {
                // Bit 51 when the refund section is shown, bit 50 otherwise.
                dirtyFlags |= refundVisible ? 2251799813685248L : 1125899906842624L;
            }
            // Example: notice null and isEnabled true gives VISIBLE; notice null and isEnabled
            // with no value gives GONE.
            refundVisibility = refundVisible ? View.VISIBLE : View.GONE;
        } else {
            refundVisibility = View.VISIBLE;
        }
        long remarkVisibilityDirty = dirtyFlags & 0x38008000L;
        int remarkVisibility;
        if (remarkVisibilityDirty != 0L) {
            boolean showRemark;
            // Remark label, divider and view are visible only when the text is non-null and
            // showContent is true.
            if (hasRemarkText) {
                showRemark = showContent;
            } else {
                showRemark = false;
            }
            if (remarkVisibilityDirty != 0L) {
                // Bit 31 when the remark group is shown, bit 30 otherwise.
                dirtyFlags |= showRemark ? 2147483648L : 1073741824L;
            }
            remarkVisibility = showRemark ? View.VISIBLE : View.GONE;
        } else {
            remarkVisibility = View.VISIBLE;
        }
        long pointsAppliedContainerDirty = dirtyFlags & 0x38000400L;
        int pointsAppliedContainerVisibility;
        if (pointsAppliedContainerDirty != 0L) {
            boolean showPointsApplied;
            // itemsRecyclerView is visible only when pointsApplied and showContent both hold.
            if (pointsApplied) {
                showPointsApplied = showContent;
            } else {
                showPointsApplied = false;
            }
            if (pointsAppliedContainerDirty != 0L) {
                // dirtyFlags2 bit 23 when itemsRecyclerView is shown, bit 22 otherwise.
                dirtyFlags2 |= showPointsApplied ? 8388608L : 4194304L;
            }
            pointsAppliedContainerVisibility = showPointsApplied ? View.VISIBLE : View.GONE;
        } else {
            pointsAppliedContainerVisibility = View.VISIBLE;
        }
        // Second read of showContent, for the weak-password hint and the spacer, which need it
        // even when the read above was skipped. Bit 47 (0x800000000000) is set above when
        // showRetryHint holds; 0x20000000 in dirtyFlags2 is set when spacerRetryHint holds. If the
        // LiveData is null, the earlier showContentValue is used instead.
        if ((dirtyFlags & 0x800000000000L) != 0L || (dirtyFlags2 & 0x20000000L) != 0L) {
            // Re-fetched because the first read may have been skipped, leaving showContentData
            // null even when a view model exists.
            if (viewModel != null) {
                showContentData = viewModel.getShowContent();
            }
            updateLiveDataRegistration(27, showContentData);
            showContent = ViewDataBinding.safeUnbox(showContentData != null ? showContentData.getValue() : showContentValue);
        }
        boolean weakPasswordHintDirty = (dirtyFlags & 0x38800000L) != 0L;
        int weakPasswordHintVisibility;
        // The hint is visible only when showRetryHint and showContent both hold. When its mask
        // missed, the 0 is never written, because the setter is guarded by weakPasswordHintDirty.
        if (weakPasswordHintDirty && (!showRetryHint || !showContent)) {
            weakPasswordHintVisibility = View.GONE;
        } else {
            weakPasswordHintVisibility = View.VISIBLE;
        }
        // Same mask as spacerRetryHint's step, so both are computed on the same passes.
        long spacerDirty = dirtyFlags & 0x38a00000L;
        int spacerVisibility;
        if (spacerDirty != 0L) {
            // The spacer is visible only when showSpacer, isWeakPassword(), a non-null retry
            // listener and showContent all hold.
            spacerVisibility = spacerRetryHint && showContent ? View.VISIBLE : View.GONE;
        } else {
            // Default only; the spacer setter is guarded by the same spacerDirty value.
            spacerVisibility = View.VISIBLE;
        }
        // Runs only after invalidateAll, including the one in the constructor. The button
        // listeners are attached once, and the included layout is set to disabled. setViewModel
        // does not repeat this.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            // primaryButton keeps clickListenerOne across later passes; a click reaches
            // onItemClick with id 1.
            this.primaryButton.setOnClickListener(this.clickListenerOne);
            // secondaryButton keeps clickListenerTwo, which reaches onItemClick with id 2.
            this.secondaryButton.setOnClickListener(this.clickListenerTwo);
            // Sets the included binding's isEnabled variable to false; the included views pick it
            // up when executeBindingsOn runs at the end.
            this.loadingView.setIsEnabled(java.lang.Boolean.valueOf(false));
        }
        // primaryButton is shown only for a resumable response and hidden when the response is
        // null. The create-time and internal-reference rows follow whether those fields are
        // non-null.
        if ((dirtyFlags & 0x30000100L) != 0L) {
            this.primaryButton.setVisibility(resumeVisibility);
            this.createTimeLabel.setVisibility(createTimeVisibility);
            this.createTimeDivider.setVisibility(createTimeVisibility);
            this.internalRefLabel.setVisibility(internalReferenceVisibility);
            // feeLabel shows the internal reference id and shares its visibility with
            // internalRefLabel.
            TextViewBindingAdapter.setText(this.feeLabel, internalReferenceId);
            this.feeLabel.setVisibility(internalReferenceVisibility);
            // balanceText's visibility follows the response's create time, while its text comes
            // from createTimeText under a separate mask.
            this.balanceText.setVisibility(createTimeVisibility);
        }
        if ((dirtyFlags & 0x38040000L) != 0L) {
            // Visible only when canRetryPayment and showContent both hold; otherwise GONE.
            this.secondaryButton.setVisibility(retryVisibility);
        }
        // A null icon LiveData value unboxes to resource 0 and hides iconView.
        if ((0x30002000L & dirtyFlags) != 0L) {
            // Rewrites the image whenever slot 13 or a full or view-model refresh is pending.
            ImageBindingAdapter.setSrcResource(this.iconView, statusIconRes);
            this.iconView.setVisibility(statusIconVisibility);
        }
        if ((0x30020000L & dirtyFlags) != 0L) {
            // A null card icon value arrives here as resource 0.
            ImageBindingAdapter.setSrcResource(this.arrowIcon, pointsIconRes);
        }
        if ((0x30000004L & dirtyFlags) != 0L) {
            // Text and visibility are set together, so a null title both clears and hides the
            // view.
            TextViewBindingAdapter.setText(this.statusTitleView, statusTitle);
            this.statusTitleView.setVisibility(statusTitleVisibility);
        }
        if (spacerDirty != 0L) {
            this.spacer.setVisibility(spacerVisibility);
        }
        if ((dirtyFlags & 0x38200000L) != 0L) {
            this.membershipDivider.setVisibility(membershipVisibility);
            // Sets the visibility of the included layout's root view directly, not through a
            // variable of the included binding.
            this.loadingView.getRoot().setVisibility(membershipVisibility);
        }
        if ((dirtyFlags & 0x38000100L) != 0L) {
            // All three share one value, so the payment info block shows or hides as a unit.
            this.paymentInfoDivider.setVisibility(paymentInfoVisibility);
            this.historyRecyclerView.setVisibility(paymentInfoVisibility);
            this.totalText.setVisibility(paymentInfoVisibility);
        }
        if ((dirtyFlags & 0x38008000L) != 0L) {
            this.remarkLabel.setVisibility(remarkVisibility);
            this.remarkDivider.setVisibility(remarkVisibility);
            this.valueLabel.setVisibility(remarkVisibility);
        }
        if ((0x30000200L & dirtyFlags) != 0L) {
            // Null text is passed on as is; the view's visibility is handled in the next block.
            TextViewBindingAdapter.setText(this.pointEarnView, pointEarnText);
        }
        if ((dirtyFlags & 0x38000200L) != 0L) {
            this.pointEarnView.setVisibility(pointEarnVisibility);
        }
        if ((dirtyFlags & 0x32400000L) != 0L) {
            // The label, divider and bottomContainer share one value and move as a unit.
            this.refundLabel.setVisibility(refundVisibility);
            this.refundDivider.setVisibility(refundVisibility);
            this.bottomContainer.setVisibility(refundVisibility);
        }
        // A null showPoints unboxes to false, which hides pointsDivider, pointsLabel and hintText.
        if ((dirtyFlags & 0x30000001L) != 0L) {
            this.pointsDivider.setVisibility(showPointsVisibility);
            this.pointsLabel.setVisibility(showPointsVisibility);
            this.hintText.setVisibility(showPointsVisibility);
        }
        if ((0x30000400L & dirtyFlags) != 0L) {
            // The divider and label depend on pointsApplied only, not on showContent.
            this.pointsAppliedDivider.setVisibility(pointsAppliedVisibility);
            this.pointsAppliedLabel.setVisibility(pointsAppliedVisibility);
        }
        if ((0x30000800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.footerHintView, footerHintText);
        }
        // Values pushed to the included binding here are applied by executeBindingsOn at the end
        // of this pass.
        if ((0x30000080L & dirtyFlags) != 0L) {
            // The rewardPointItems value is handed to the included binding, which applies it
            // during executeBindingsOn.
            this.loadingView.setMembershipDetail(pointsData);
        }
        if ((0x30004000L & dirtyFlags) != 0L) {
            // The view model's primary listener goes to the included layout, not to primaryButton,
            // which keeps clickListenerOne.
            this.loadingView.setClickListener(primaryClickListener);
        }
        if ((0x30000010L & dirtyFlags) != 0L) {
            // The included binding receives the transaction id even when it is null.
            this.loadingView.setTransactionId(transactionId);
        }
        if ((0x30000002L & dirtyFlags) != 0L) {
            // A new listener value from getClickEvent replaces the previous one on closeIcon.
            this.closeIcon.setOnClickListener(photoClickListener);
        }
        if ((dirtyFlags & 0x38100000L) != 0L) {
            this.closeIcon.setVisibility(photoVisibility);
        }
        // Reloads only when the URL, the view model or the whole binding changed, not on
        // showContent. Corners use the image_corner_8dp dimension.
        if ((0x30100000L & dirtyFlags) != 0L) {
            ImageBindingAdapter.loadImage(this.closeIcon, photoUrl, null, null,
                    this.closeIcon.getResources()
                    .getDimension(com.norvitix.android.R.dimen.image_corner_8dp), 0.0F, false, null, 0, 0, null, null);
        }
        if ((0x30800000L & dirtyFlags) != 0L) {
            // titleText's listener follows the retry LiveData; a null value is passed on as is.
            this.titleText.setOnClickListener(retryClickListener);
        }
        if (pointsAppliedContainerDirty != 0L) {
            // Visible only when pointsApplied and showContent both hold.
            this.itemsRecyclerView.setVisibility(pointsAppliedContainerVisibility);
        }
        if (weakPasswordHintDirty) {
            // summaryContainer carries the weak-password hint; it shows only with a weak password,
            // a retry listener and showContent.
            this.summaryContainer.setVisibility(weakPasswordHintVisibility);
        }
        if ((0x30010000L & dirtyFlags) != 0L) {
            // dateText, amountText and bottomDivider all hide when the detail text is null.
            this.dateText.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.amountText, detailText);
            this.amountText.setVisibility(detailVisibility);
            this.bottomDivider.setVisibility(detailVisibility);
        }
        if ((0x30000040L & dirtyFlags) != 0L) {
            // pointsText shows the payment method text and hides when it is null.
            TextViewBindingAdapter.setText(this.pointsText, paymentMethodText);
            this.pointsText.setVisibility(paymentMethodVisibility);
        }
        if ((0x30400000L & dirtyFlags) != 0L) {
            // valueText can show an empty notice string, but it is hidden in that case because
            // empty counts as absent.
            TextViewBindingAdapter.setText(this.valueText, refundNotice);
            this.valueText.setVisibility(refundNoticeVisibility);
        }
        if ((0x30008000L & dirtyFlags) != 0L) {
            // valueLabel's text follows the remark; its visibility comes from the remark group
            // above.
            TextViewBindingAdapter.setText(this.valueLabel, remarkText);
        }
        if ((0x30000020L & dirtyFlags) != 0L) {
            // The same hint text goes to two views; only feeText is hidden when it is null.
            TextViewBindingAdapter.setText(this.feeText, statusHint);
            this.feeText.setVisibility(statusHintVisibility);
            TextViewBindingAdapter.setText(this.noteText, statusHint);
        }
        if ((0x30001000L & dirtyFlags) != 0L) {
            // totalLabel gets its text here and its colour from slot 3 in the next block.
            TextViewBindingAdapter.setText(this.totalLabel, statusLabel);
        }
        if ((0x30000008L & dirtyFlags) != 0L) {
            // A null colour unboxes to 0, which as ARGB is fully transparent.
            this.totalLabel.setTextColor(statusColor);
        }
        if ((0x34000000L & dirtyFlags) != 0L) {
            // balanceText's text follows slot 26, independently of the response's create time.
            TextViewBindingAdapter.setText(this.balanceText, createTimeText);
        }
        if ((dirtyFlags & 0x30080000L) != 0L) {
            // hintText's text follows slot 19 while its visibility follows showPoints.
            TextViewBindingAdapter.setText(this.hintText, hintText);
        }
        // Runs last, so the included layout binds the values set above in this same pass.
        executeBindingsOn(this.loadingView);
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Id 1 comes from clickListenerOne on primaryButton, id 2 from clickListenerTwo on
        // secondaryButton. With no view model the click is ignored.
        switch(sourceId) {
            // Id 1 asks the view model to run fetchData.
            case 1: {
                // Read into a local once so the null check and the call use the same instance.
                PaymentDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fetchData();
                }
                break;
            }
            // Id 2 asks the view model to run commitRefreshedResponse.
            case 2: {
                PaymentDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.commitRefreshedResponse();
                }
                break;
            }
        }
    }
}
