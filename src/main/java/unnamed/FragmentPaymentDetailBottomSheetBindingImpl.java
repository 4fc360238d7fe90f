/*
 * Binds the views of a payment detail bottom sheet to a PaymentDetailViewModel through Android
 * data binding. Fourteen LiveData values of the view model are observed, and each change sets its
 * own bit in mDirtyFlags through onFieldChange. setViewModel and invalidateAll set two further
 * bits. executeBindings takes and clears those bits, re-reads only the LiveData whose bit is set
 * or that a new view model or a full refresh affects, turns booleans and nulls into visibilities,
 * and pushes the results into the affected views and the included membership points binding. A
 * click on the action button reaches onItemClick, which forwards it to the view model's
 * onActionClick.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.ORPaymentResponse;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.profile.payment.viewmodel.PaymentDetailViewModel;

import java.util.List;

/**
 * Implements ClickCallback.Listener so that the button's ClickCallback can hand clicks back to
 * this binding, which then reaches the current view model.
 */
public class FragmentPaymentDetailBottomSheetBindingImpl extends FragmentPaymentDetailBottomSheetBinding implements ClickCallback.Listener {

    /**
     * Describes 23 binding slots and which of them hold an included layout; it is built once and
     * shared by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views the bindings never write to, so mapBindings can
     * still place them in the objects array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view of the layout, held in slot 0.
     */
    private final NestedScrollView scrollView;
    /**
     * Child binding for the included membership layout; this binding forwards invalidation,
     * pending checks, lifecycle owner and execution to it.
     */
    private final MembershipPointsLayoutBinding membershipPointsLayout;
    /**
     * Listener given to the action button; it is created once in the constructor and only attached
     * during a full refresh.
     */
    private final View.OnClickListener clickListener;
    /**
     * One bit per source of change: bits 0 to 13 belong to the observed LiveData with the same
     * local field id, 0x4000 marks a new view model and 0x8000 marks a full refresh. Every read
     * and write of this field holds the instance lock.
     */
    private long mDirtyFlags;

    static {
        // Slot count 23 must match the 23 passed to mapBindings and the highest index read from
        // objects, which is 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include sits inside slot 5, the earnPointLayout container, and its binding is put in
        // slot 17.
        sIncludes.setIncludes(5, new String[]{"membership_points_layout"}, new int[]{17}, new int[]{com.norvitix.android.R.layout.membership_points_layout});
        // Slots 16 and 18 to 22 are filled by id lookup rather than by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.discount_offer_container, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.separate, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.tvTitlePaymentBtmLayer, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.tvPaymentBtmLayerPriceTitle, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.payment_record, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.payment_details_bottom_shadow, 22);
    }

    public FragmentPaymentDetailBottomSheetBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the inflated view tree once and returns every view or include binding
        // at its slot index, for the private constructor to unpack.
        this(component, view, mapBindings(component, view, 23, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentDetailBottomSheetBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // 14 is the number of local field ids the superclass must track, matching cases 0 to 13 in
        // onFieldChange. Each view is cast from the slot fixed by the tables above, so those
        // tables and this argument list must change together.
        super(component, view, 14, (Button) objects[4], (TextView) objects[3], (View) objects[16], (ConstraintLayout) objects[5], (ProgressBar) objects[1], (ConstraintLayout) objects[2], (ImageView) objects[22], (TextView) objects[14], (ImageView) objects[15], (ConstraintLayout) objects[13], (TextView) objects[21], (RecyclerView) objects[9], (RecyclerView) objects[10], (View) objects[18], (View) objects[11], (View) objects[8], (TextView) objects[7], (TextView) objects[6], (TextView) objects[12], (TextView) objects[20], (TextView) objects[19]);
        // Marks everything dirty until invalidateAll below narrows it to the full refresh bit.
        mDirtyFlags = -1L;
        // Clearing the binding tags that mapBindings used to find views keeps those tags from
        // being visible to other code through getTag.
        button.setTag(null);
        textView.setTag(null);
        earnPointLayout.setTag(null);
        progressBar.setTag(null);
        container.setTag(null);
        // The root is not a superclass field, so it is kept and untagged here.
        scrollView = (NestedScrollView) objects[0];
        scrollView.setTag(null);
        // Registering the child lets the framework treat the included binding as part of this one.
        membershipPointsLayout = (MembershipPointsLayoutBinding) objects[17];
        setContainedBinding(membershipPointsLayout);
        textView2.setTag(null);
        imageView2.setTag(null);
        bottomBar.setTag(null);
        billingList.setTag(null);
        offerList.setTag(null);
        view3.setTag(null);
        view4.setTag(null);
        textView4.setTag(null);
        textView5.setTag(null);
        textView6.setTag(null);
        // Tags the root view so this binding can later be found from it.
        setRootTag(view);
        // Must be created before invalidateAll, because the refresh pass attaches it to the
        // button.
        clickListener = new ClickCallback(this, 1);
        // Schedules the first binding pass with only the full refresh bit set, which causes every
        // block in executeBindings to run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32768 is 0x8000, the full refresh bit. It replaces any pending bits rather than
            // adding to them, since a full pass covers them all.
            mDirtyFlags = 32768;
        }
        // The included layout is refreshed as well, so both bindings redraw together.
        membershipPointsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != ((long) 0)) {
                return true;
            }
        }
        // The child may have its own pending changes even when this binding has none.
        if (membershipPointsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 361 is the only variable id this layout accepts. Any other id returns false so that the
        // caller knows the variable does not belong here.
        if (361 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setViewModel((PaymentDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PaymentDetailViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the next pass reads the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 16384 is 0x4000. Every LiveData block in executeBindings tests this bit, so a new
            // model re-reads and re-registers all fourteen sources.
            mDirtyFlags |= 16384;
        }
        // Tells any observers of this binding that the view model variable changed, using the same
        // id that setVariable checks.
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData bindings follow the same
        // lifecycle.
        membershipPointsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // case here must stay in step with the slot used there. Each handler sets bit 1 <<
        // localFieldId.
        switch (localFieldId) {
            case 0:
                return onRefreshingChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onMessageChanged((LiveData<String>) object, fieldId);
            case 2:
                return onStatusIconChanged((LiveData<Integer>) object, fieldId);
            case 3:
                return onMembershipClickListenerChanged((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 4:
                return onPaymentLoadingChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onSubtitleChanged((LiveData<String>) object, fieldId);
            case 6:
                return onShowRefundNoticeChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onMembershipTextChanged((LiveData<String>) object, fieldId);
            case 8:
                return onRemarkChanged((LiveData<String>) object, fieldId);
            case 9:
                return onShowMembershipPointsChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 10:
                return onPriceTextChanged((LiveData<String>) object, fieldId);
            case 11:
                return onMembershipPointsChanged((MutableLiveData<RuntimeExecutionException>) object, fieldId);
            case 12:
                return onPaymentResponseChanged((MutableLiveData<ORPaymentResponse>) object, fieldId);
            case 13:
                return onCancelableChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            // An unknown slot reports no change, so no rebind is requested.
            default:
                return false;
        }
    }

    private boolean onRefreshingChanged(MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, is handled. Any other id returns
        // false and leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true tells the superclass to schedule a rebind, which will see this bit.
            mDirtyFlags |= ((long) 1);
        }
        return true;
    }

    private boolean onMessageChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit value 2 matches slot 1, as in the other handlers, where the bit is always 1
            // shifted left by the slot number.
            mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onStatusIconChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onMembershipClickListenerChanged(MutableLiveData<View.OnClickListener> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onPaymentLoadingChanged(MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        return true;
    }

    private boolean onSubtitleChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20;
        }
        return true;
    }

    private boolean onShowRefundNoticeChanged(MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40;
        }
        return true;
    }

    private boolean onMembershipTextChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80;
        }
        return true;
    }

    private boolean onRemarkChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100;
        }
        return true;
    }

    private boolean onShowMembershipPointsChanged(LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200;
        }
        return true;
    }

    private boolean onPriceTextChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400;
        }
        return true;
    }

    private boolean onMembershipPointsChanged(MutableLiveData<RuntimeExecutionException> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 11, bit 0x800, makes the next pass call setMembershipDetail on the included
            // layout.
            mDirtyFlags |= 0x800;
        }
        return true;
    }

    private boolean onPaymentResponseChanged(MutableLiveData<ORPaymentResponse> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 12, bit 0x1000, is tested with mask 0xd000 in executeBindings.
            mDirtyFlags |= 0x1000;
        }
        return true;
    }

    private boolean onCancelableChanged(MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 13, bit 0x2000, is tested with mask 0xe000, which drives only the bottom bar.
            mDirtyFlags |= 0x2000;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while this
            // pass runs sets a fresh bit and gets another pass instead of being lost.
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every block in this pass uses the same model even if setViewModel runs at
        // the same time.
        PaymentDetailViewModel viewModel = this.viewModel;
        int progressVisibility;
        int statusIconRes;
        int contentVisibility;
        int remarkVisibility;
        int offersVisibility;
        View.OnClickListener membershipClickListener;
        String message;
        String remark;
        int membershipVisibility;
        int pointsContainerVisibility;
        RuntimeExecutionException membershipPoints;
        String price;
        String subtitle;
        String membershipText;
        int bottomBarVisibility;
        int billingVisibility;
        int messageVisibility;
        // 0xffff covers bits 0 to 15. When none is set, the defaults in the else branch below are
        // used, and no view setter runs, because every setter mask lies inside 0xffff.
        if ((0xffffL & j) != 0L) {
            // Each mask joins one source bit with 0x4000 and 0x8000. For example, 0xc001 is bit 0
            // for refreshing, 0x4000 for a new view model and 0x8000 for a full refresh.
            long refreshingDirty = j & 0xc001L;
            if (refreshingDirty != 0L) {
                MutableLiveData<java.lang.Boolean> refreshing;
                if (viewModel != null) {
                    refreshing = viewModel.isRefreshing();
                } else {
                    refreshing = null;
                }
                // Re-registering each pass moves the observer to whatever LiveData the current
                // model returns. A null model passes null, which drops the earlier observer in
                // slot 0.
                updateLiveDataRegistration(0, refreshing);
                // safeUnbox turns a null LiveData or a null value into false, so the progress bar
                // is hidden until refreshing is set to true.
                boolean isRefreshing = ViewDataBinding.safeUnbox(refreshing != null ? refreshing.getValue() : null);
                if (refreshingDirty != 0L) {
                    j |= isRefreshing ? 134217728L : 67108864L;
                }
                if (!isRefreshing) {
                    progressVisibility = View.GONE;
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                // Fallbacks for blocks that did not run are never applied, because the matching
                // setter below checks the same mask.
                progressVisibility = View.VISIBLE;
            }
            long messageDirty = j & 0xc002L;
            if (messageDirty != 0L) {
                LiveData<String> messageData;
                if (viewModel != null) {
                    messageData = viewModel.getErrorMessage();
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(1, messageData);
                // Example: when only the error message LiveData posts, j is 2. This block runs
                // because 0xc002 & 2 is not zero, but the refreshing setter is skipped because
                // 0xc001 & 2 is 0. As a result, only view4, textView4 and textView5 are updated.
                if (messageData != null) {
                    message = messageData.getValue();
                } else {
                    message = null;
                }
                int hasMessage;
                if (message != null) {
                    hasMessage = 1;
                } else {
                    hasMessage = 0;
                }
                if (messageDirty != 0L) {
                    j |= hasMessage != 0 ? 2097152L : 1048576L;
                }
                // Only a null message hides the three message views. An empty string still counts
                // as a message and keeps them visible.
                if (hasMessage == 0) {
                    messageVisibility = View.GONE;
                } else {
                    messageVisibility = View.VISIBLE;
                }
            } else {
                message = null;
                messageVisibility = View.VISIBLE;
            }
            if ((j & 0xc004L) != 0L) {
                LiveData<Integer> statusIconData;
                if (viewModel != null) {
                    statusIconData = viewModel.getStatusTitleRes();
                } else {
                    statusIconData = null;
                }
                updateLiveDataRegistration(2, statusIconData);
                // A missing LiveData or value unboxes to 0, and that value is passed unchanged to
                // setImageResource.
                statusIconRes = ViewDataBinding.safeUnbox(statusIconData != null ? statusIconData.getValue() : null);
            } else {
                statusIconRes = 0;
            }
            if ((j & 0xc008L) != 0L) {
                MutableLiveData<View.OnClickListener> listenerData;
                if (viewModel != null) {
                    listenerData = viewModel.getRewardInfoClickListener();
                } else {
                    listenerData = null;
                }
                // The listener is passed to the included layout as it is, including null, so
                // clearing the LiveData also clears the listener there.
                updateLiveDataRegistration(3, listenerData);
                if (listenerData != null) {
                    membershipClickListener = listenerData.getValue();
                } else {
                    membershipClickListener = null;
                }
            } else {
                membershipClickListener = null;
            }
            long paymentLoadingDirty = j & 0xc010L;
            if (paymentLoadingDirty != 0L) {
                MutableLiveData<java.lang.Boolean> paymentLoading;
                if (viewModel != null) {
                    paymentLoading = viewModel.getLoading();
                } else {
                    paymentLoading = null;
                }
                updateLiveDataRegistration(4, paymentLoading);
                boolean isPaymentLoading = ViewDataBinding.safeUnbox(paymentLoading != null ? paymentLoading.getValue() : null);
                if (paymentLoadingDirty != 0L) {
                    j |= isPaymentLoading ? 131072L : 65536L;
                }
                // The container in slot 2 is shown only while loading is true. A null value counts
                // as false and hides it.
                if (!isPaymentLoading) {
                    contentVisibility = View.GONE;
                } else {
                    contentVisibility = View.VISIBLE;
                }
            } else {
                contentVisibility = View.VISIBLE;
            }
            if ((j & 0xc020L) != 0L) {
                LiveData<String> subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(5, subtitleData);
                if (subtitleData != null) {
                    subtitle = subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            long refundNoticeDirty = j & 0xc040L;
            if (refundNoticeDirty != 0L) {
                MutableLiveData<java.lang.Boolean> showRefundNotice;
                if (viewModel != null) {
                    showRefundNotice = viewModel.getShowRefundNotice();
                } else {
                    showRefundNotice = null;
                }
                updateLiveDataRegistration(6, showRefundNotice);
                boolean isRefundNoticeShown = ViewDataBinding.safeUnbox(showRefundNotice != null ? showRefundNotice.getValue() : null);
                if (refundNoticeDirty != 0L) {
                    j |= isRefundNoticeShown ? 8388608L : 4194304L;
                }
                // Unlike the other flags, false gives INVISIBLE here, so earnPointLayout keeps its
                // space in the layout while hidden.
                if (!isRefundNoticeShown) {
                    pointsContainerVisibility = View.INVISIBLE;
                } else {
                    pointsContainerVisibility = View.VISIBLE;
                }
            } else {
                pointsContainerVisibility = View.VISIBLE;
            }
            if ((j & 0xc080L) != 0L) {
                LiveData<String> membershipTextData;
                if (viewModel != null) {
                    membershipTextData = viewModel.getMembershipText();
                } else {
                    membershipTextData = null;
                }
                updateLiveDataRegistration(7, membershipTextData);
                if (membershipTextData != null) {
                    membershipText = membershipTextData.getValue();
                } else {
                    membershipText = null;
                }
            } else {
                membershipText = null;
            }
            long remarkDirty = j & 0xc100L;
            int hasOffers;
            if (remarkDirty != 0L) {
                LiveData<String> remarkData;
                if (viewModel != null) {
                    remarkData = viewModel.getRemark();
                } else {
                    remarkData = null;
                }
                updateLiveDataRegistration(8, remarkData);
                if (remarkData != null) {
                    remark = remarkData.getValue();
                } else {
                    remark = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so both hide the remark view.
                boolean empty = TextUtils.isEmpty(remark);
                // hasOffers is given 1 on both branches. Only the payment block below can lower it
                // to 0.
                hasOffers = 1;
                boolean hasRemark = !empty;
                if (remarkDirty != 0L) {
                    j |= hasRemark ? 2147483648L : 1073741824L;
                }
                remarkVisibility = hasRemark ? View.VISIBLE : View.GONE;
            } else {
                hasOffers = 1;
                remarkVisibility = View.VISIBLE;
                remark = null;
            }
            long membershipDirty = j & 0xc200L;
            if (membershipDirty != 0L) {
                LiveData<java.lang.Boolean> showMembershipPoints;
                if (viewModel != null) {
                    showMembershipPoints = viewModel.getShowPointInfo();
                } else {
                    showMembershipPoints = null;
                }
                updateLiveDataRegistration(9, showMembershipPoints);
                // Controls the root view of the included membership layout. A null value counts as
                // false and gives GONE.
                boolean isMembershipShown = ViewDataBinding.safeUnbox(showMembershipPoints != null ? showMembershipPoints.getValue() : null);
                if (membershipDirty != 0L) {
                    j |= isMembershipShown ? 33554432L : 16777216L;
                }
                if (!isMembershipShown) {
                    membershipVisibility = View.GONE;
                } else {
                    membershipVisibility = View.VISIBLE;
                }
            } else {
                membershipVisibility = View.VISIBLE;
            }
            if ((j & 0xc400L) != 0L) {
                LiveData<String> priceData;
                if (viewModel != null) {
                    priceData = viewModel.getPriceText();
                } else {
                    priceData = null;
                }
                updateLiveDataRegistration(10, priceData);
                if (priceData != null) {
                    price = priceData.getValue();
                } else {
                    price = null;
                }
            } else {
                price = null;
            }
            if ((j & 0xc800L) != 0L) {
                MutableLiveData<RuntimeExecutionException> membershipPointsData;
                if (viewModel != null) {
                    membershipPointsData = viewModel.getRewardPointItems();
                } else {
                    membershipPointsData = null;
                }
                updateLiveDataRegistration(11, membershipPointsData);
                if (membershipPointsData != null) {
                    membershipPoints = membershipPointsData.getValue();
                } else {
                    membershipPoints = null;
                }
            } else {
                membershipPoints = null;
            }
            // The payment block uses 0xd000, which is 0x1000, 0x4000 and 0x8000 together.
            long paymentDirty = j & 0xd000L;
            if (paymentDirty != 0L) {
                MutableLiveData<ORPaymentResponse> paymentResponse;
                if (viewModel != null) {
                    paymentResponse = viewModel.getPaymentResponse();
                } else {
                    paymentResponse = null;
                }
                updateLiveDataRegistration(12, paymentResponse);
                ORPaymentResponse response;
                if (paymentResponse != null) {
                    // The chain from LiveData to response, billing and lists tolerates null at
                    // every step. Any missing level leaves both lists null.
                    response = paymentResponse.getValue();
                } else {
                    response = null;
                }
                TakeAwayCheckOutModel.BillingModel billing;
                if (response != null) {
                    billing = response.getBilling();
                } else {
                    billing = null;
                }
                List<TakeAwayCheckOutModel.BillingModel.BillingDetailModel> billingDetails;
                List<TakeAwayCheckOutModel.BillingModel.OfferModel> offers;
                if (billing != null) {
                    billingDetails = billing.billingDetails;
                    offers = billing.offers;
                } else {
                    offers = null;
                    billingDetails = null;
                }
                // A null list counts as 0 items. For example, a billing with three details and no
                // offers list gives billingCount 3 and offerCount 0.
                int billingCount = billingDetails != null ? billingDetails.size() : 0;
                int offerCount = offers != null ? offers.size() : 0;
                int hasBilling = billingCount > 0 ? 1 : 0;
                if (offerCount <= 0) {
                    hasOffers = 0;
                }
                if (paymentDirty != 0L) {
                    j |= hasBilling != 0 ? 536870912L : 268435456L;
                }
                if ((j & 0xd000L) != 0L) {
                    j |= hasOffers != 0 ? 8589934592L : 4294967296L;
                }
                // Both lists are hidden whatever the counts above are.
                billingVisibility = View.GONE;
                offersVisibility = View.GONE;
            } else {
                billingVisibility = View.VISIBLE;
                offersVisibility = View.VISIBLE;
            }
            // 0xe000 is the cancelable bit 0x2000 together with the view model and full refresh
            // bits.
            long cancelableDirty = j & 0xe000L;
            if (cancelableDirty != 0L) {
                MutableLiveData<java.lang.Boolean> cancelable;
                if (viewModel != null) {
                    cancelable = viewModel.getCancelable();
                } else {
                    cancelable = null;
                }
                updateLiveDataRegistration(13, cancelable);
                boolean isCancelable = ViewDataBinding.safeUnbox(cancelable != null ? cancelable.getValue() : null);
                if (cancelableDirty != 0L) {
                    j |= isCancelable ? 524288L : 262144L;
                }
                // A null or false cancelable value removes the bottom bar from the layout.
                if (!isCancelable) {
                    bottomBarVisibility = View.GONE;
                } else {
                    bottomBarVisibility = View.VISIBLE;
                }
            } else {
                bottomBarVisibility = View.VISIBLE;
            }
        } else {
            // Defaults for a pass where no bit in 0xffff is set. They only satisfy definite
            // assignment, because no setter below runs in that case.
            membershipVisibility = View.VISIBLE;
            bottomBarVisibility = View.VISIBLE;
            billingVisibility = View.VISIBLE;
            progressVisibility = View.VISIBLE;
            remark = null;
            statusIconRes = 0;
            membershipText = null;
            pointsContainerVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
            subtitle = null;
            remarkVisibility = View.VISIBLE;
            membershipPoints = null;
            membershipClickListener = null;
            messageVisibility = View.VISIBLE;
            offersVisibility = View.VISIBLE;
            message = null;
            price = null;
        }
        // The button listener is attached only on a full refresh, which the constructor triggers
        // once through invalidateAll.
        if ((j & 0x8000L) != 0L) {
            button.setOnClickListener(clickListener);
        }
        // textView in slot 3 shows the subtitle. A null subtitle is passed to the adapter
        // unchanged.
        if ((j & 0xc020L) != 0L) {
            TextViewBindingAdapter.setText(textView, subtitle);
        }
        if ((j & 0xc040L) != 0L) {
            earnPointLayout.setVisibility(pointsContainerVisibility);
        }
        if ((j & 0xc001L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((j & 0xc010L) != 0L) {
            container.setVisibility(contentVisibility);
        }
        if ((j & 0xc200L) != 0L) {
            // Visibility is set on the included layout's root, and not on its container slot 5,
            // which earnPointLayout controls.
            membershipPointsLayout.getRoot().setVisibility(membershipVisibility);
        }
        if ((j & 0xc800L) != 0L) {
            // The three calls below only stage values on the child binding. The child writes them
            // to its views when executeBindingsOn runs at the end.
            membershipPointsLayout.setMembershipDetail(membershipPoints);
        }
        if ((j & 0xc008L) != 0L) {
            membershipPointsLayout.setClickListener(membershipClickListener);
        }
        if ((0xc080L & j) != 0L) {
            membershipPointsLayout.setMembershipText(membershipText);
        }
        if ((0xc100L & j) != 0L) {
            // Text and visibility are written together, so an empty remark both blanks and hides
            // textView2.
            TextViewBindingAdapter.setText(textView2, remark);
            textView2.setVisibility(remarkVisibility);
        }
        if ((j & 0xc004L) != 0L) {
            imageView2.setImageResource(statusIconRes);
        }
        if ((0xe000L & j) != 0L) {
            bottomBar.setVisibility(bottomBarVisibility);
        }
        // view3 follows billingVisibility, so it is hidden and shown together with the billing
        // list.
        if ((j & 0xd000L) != 0L) {
            billingList.setVisibility(billingVisibility);
            offerList.setVisibility(offersVisibility);
            view3.setVisibility(billingVisibility);
        }
        // The separator view4, the message text and textView5 all share one visibility, so they
        // appear and disappear as a group.
        if ((j & 0xc002L) != 0L) {
            view4.setVisibility(messageVisibility);
            TextViewBindingAdapter.setText(textView4, message);
            textView4.setVisibility(messageVisibility);
            textView5.setVisibility(messageVisibility);
        }
        // textView6 in slot 12 shows the price string as given, including null.
        if ((j & 0xc400L) != 0L) {
            TextViewBindingAdapter.setText(textView6, price);
        }
        // Runs every pass, even when none of this binding's bits were set, so changes staged on
        // the child or pending there are applied now.
        executeBindingsOn(membershipPointsLayout);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Read once, because setViewModel may replace the field. With no model set, the click does
        // nothing. Both arguments are ignored.
        PaymentDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onActionClick();
        }
    }
}
