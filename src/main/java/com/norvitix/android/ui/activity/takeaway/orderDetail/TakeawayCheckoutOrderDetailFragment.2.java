package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.AccountAction;
import unnamed.AnalyticsTracker;
import unnamed.BookingTimeSetter;
import unnamed.ConvertException;
import unnamed.CommonUtils;
import unnamed.ProfileUpdateCallback;
import unnamed.ProfileUpdatePrompt;
import unnamed.ResetPasswordHelper;
import unnamed.ResultListener;
import unnamed.TakeawayOrderDetailBinding;
import unnamed.StringUtils;
import unnamed.UrlOpener;

/**
 * Order detail screen shown for a takeaway checkout.
 */
public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener{
    /**
     * PoiHandler acts on this code; MSG_UPDATE and MSG_RESIZE are handled elsewhere.
     */
    public static final int MSG_POI = 1;
    public static final int MSG_UPDATE = 5;
    public static final int MSG_RESIZE = 6;

    public static final String ORDER_TYPE_KEY = "orderType";
    private static final String WAIT_FOR_PAYMENT_RESULT_DIALOG_TAG = "WaitForPaymentResultDialog";
    static int stateToken;
    static int st = 1;
    public static int delayMillis = 3000;
    public static final int requestCode = 10007;
    private TakeawayOrderDetailBinding binding;
    private NetworkImageView logoImage;
    private View headerView;
    private View contentView;
    private RMSSr2HeadViewPager headViewPager;
    private View dividerView;
    private ViewGroup container;
    private TakeAwayCheckOutModel checkoutModel;
    private boolean cancelPending = true;
    private TakeawayOrderDetailModel orderDetail;
    private final int sequence = 1;
    /**
     * synchronizedSet makes each single call synchronized. Iterating it still needs a lock on the
     * set itself.
     */
    private final Set<Integer> loadedIds = Collections.synchronizedSet(new HashSet<Integer>());
    private ConvertException converter = null;
    private BookingTimeSetter bookingTimeSetter = null;

    private PartnerPromotionModel partnerPromotion;

    class PoiHandler extends Handler {
        private PoiHandler() {}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the fragment is no longer active are dropped, so no view
            // is touched after teardown.
            if (isActive()) {
            if (msg.what == MSG_POI) {                 TakeawayCheckoutOrderDetailFragment fragment = TakeawayCheckoutOrderDetailFragment.this;
                // Redraws the point-of-interest section from whatever order detail the fragment
                // holds when the message runs.
                fragment.bindPoiInfo(orderDetailOf(fragment).poi);
                }
            }
        }
    }

    class ResizeHandler extends Handler {
        private ResizeHandler() {}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isActive()) {
            // Only a message whose code matches the refresh code reloads the order; other codes
            // are ignored.
            if (msg.what == refreshMessageWhat) {             refreshOrderDetail();
                }
            }
        }
    }

    public TakeawayCheckoutOrderDetailFragment() {
    }

    private ResultListener<PartnerPromotionModel> partnerPromotionListener = data -> {
        if (data != null) {
            stateToken = (st + 113) % 128;
            bindingStatusCheck:
            {
                if (data.bindingStatus != null) {
                    int step = st + 81;
                    stateToken = step % 128;
                    if (step % 2 != 0) {
                        headViewPager.setPadding(1, 0, 0, 1);
                        if (data.bindingStatus.intValue() == 115) {
                            break bindingStatusCheck;
                        }
                    } else {
                        headViewPager.setPadding(0, 0, 0, 0);
                        if (data.bindingStatus.intValue() == 10) {
                            break bindingStatusCheck;
                        }
                    }
                    stateToken = (st + 45) % 128;
                    // An inactive binding offers to join; every other status, including unknown
                    // values, offers to verify.
                    if (data.bindingStatus.intValue() == PartnerPromotionModel.BINDING_STATUS_INACTIVE) {
                        ((TextView) rootView.findViewById(R.id.member_ship_point_connect_button)).setText(R.string.mypoint_aia_join_button);
                    } else {
                        ((TextView) rootView.findViewById(R.id.member_ship_point_connect_button)).setText(R.string.aia_verify_button);
                    }
                } else {
                    // With no binding status, the pager gets the same top padding as the null-data
                    // branch below.
                    headViewPager.setPadding(0, ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(10)}, -1099337556, 1099337559, 10)).intValue(), 0, 0);
                }
            }
            // Stored only for non-null data, even when the labelled break above skipped the button
            // text. The null branch clears it instead, so this field always matches the last
            // callback.
            partnerPromotion = data;
        } else {
            // Null data hides nothing: the spacer is shown, and the pager gets top padding instead
            // of the zero padding used for a known status.
            rootView.findViewById(R.id.space_view).setVisibility(View.VISIBLE);
            headViewPager.setPadding(0, ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(10)}, -1099337556, 1099337559, 10)).intValue(), 0, 0);
            partnerPromotion = null;
        }
        // The spacer below the header is settled here, after the branches above, so it overrides
        // any visibility set earlier. It is shown when the header pager is visible, or when both
        // the pager and the content view are gone. Otherwise it is hidden.
        if (headViewPager.getVisibility() == View.VISIBLE) {
            rootView.findViewById(R.id.space_view).setVisibility(View.VISIBLE);
        } else if (headViewPager.getVisibility() == View.GONE && contentView.getVisibility() == View.GONE) {
            stateToken = (st + 1) % 128;
            rootView.findViewById(R.id.space_view).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.space_view).setVisibility(View.GONE);
        }
    };

    private boolean canResume;
    private View.OnClickListener regionClickListener = v -> {
        // The order is refreshed on every click, even when no link opens below.
        refreshOrderDetail();
        final CountryModel regionModel = RegionManager.getInstance(getActivity()).getCountryModel(mRegionID);
        if (regionModel != null) {
            int step = stateToken + 113;
            st = step % 128;
            if (step % 2 == 0) {
                HashMap<String, String> pointUrl = regionModel.pointUrl;
                int crash = 76 / 0;
                if (pointUrl == null) {
                    return;
                }
            } else if (regionModel.pointUrl == null) {
                return;
            }
            if (!regionModel.pointUrl.isEmpty()) {
                st = (stateToken + 9) % 128;
                // Point links are keyed by the language key string resource. A missing region, a
                // null or empty map, or an empty value for that key opens nothing.
                if (!StringUtils.isNullOrEmpty(regionModel.pointUrl.get(getString(R.string.name_lang_dict_key)))) {
                    stateToken = (st + 99) % 128;
                    UrlOpener.open(getActivity(), regionModel.pointUrl.get(getString(R.string.name_lang_dict_key)));
                }
            }
        }
    };

    private View.OnClickListener infoClickListener = v -> {
        // Falls back to the generic reward info text when there is no point info or its pop-up
        // message is empty.
        if (orderDetail.pointInfo != null ){
            int step = stateToken + 27;
            st = step % 128;
            boolean empty;
            if (step % 2 == 0) {
                empty = TextUtils.isEmpty(orderDetail.pointInfo.popUpMessage);
                int crash = 11 / 0;
            } else {
                empty = TextUtils.isEmpty(orderDetail.pointInfo.popUpMessage);
            }
            if (empty) {
                showPromptDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
                st = (stateToken + 109) % 128;
            } else {
                showPromptDialog(orderDetail.pointInfo.popUpMessage, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
                stateToken = (st + 71) % 128;
            }
        } else {
            showPromptDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
            st = (stateToken + 109) % 128;
        }
    };

    private View.OnClickListener tagClickListener = v -> {
        // The tag carries the reward description to show. Tags that are not strings, including
        // null, are ignored.
        if (v.getTag() == null || !(v.getTag() instanceof String)) return;
        int step = stateToken + 93;
        st = step % 128;
        final String rewardDescription = (String)v.getTag();
        if (step % 2 == 0) {
            showPromptDialog(rewardDescription, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
            throw null;
        }
        showPromptDialog(rewardDescription, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
        stateToken = (st + 25) % 128;
    };

    private ItemClickListener<LoyaltyPoint> loyaltyPointClickListener = (position, view) -> {
        stateToken = (st + 93) % 128;
        // Point history opens only while earning is not marked inactive and a context is still
        // attached.
        if(orderDetail != null && !orderDetail.pointInfo.isLoyaltyPointEarnInactive){
            if(getContext() == null){
                return;
            }
            // For region 1 this gives "regionId:1; Sr:takeawayDetail".
            String pageExtraInfo = "regionId:"+mRegionID+"; "+"Sr:" + "takeawayDetail";
            AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(),
                    GAActionNameEnum.AIAHISTORY.getGaTagName(), pageExtraInfo);
            Intent intent = PartnerHistoryActivity.Companion.newIntent(getContext(),
                    ThirdPartyPartnerEnum.Companion.fromMembershipPointType(position.getMembershipPointType()));
            // The history screen is told the partner account is already bound, and is given the
            // point type of the tapped entry.
            intent.putExtra("isBinded", true);
            intent.putExtra("membershipPointType", position.getMembershipPointType());
            startActivity(intent);
        }
        st = (stateToken + 115) % 128;
    };

    private View.OnClickListener ssoClickListener = v -> {
        // Starts the reset-password flow for the current SSO user in this country and region. A
        // result hides the reset-password prompt.
        new ResetPasswordHelper(
                getNorviTixSuperActivity(),
                mCountryId,
                AuthStore.getOAuthSSOUserID(),
                data -> {
                    st = (stateToken + 111) % 128;
                    binding.getRoot().findViewById(R.id.service_sr2_reset_password_layout).setVisibility(View.GONE);
                    stateToken = (st + 125) % 128;
                }
        ).start(null,
                mRegionID,
                false,
                false,
                true,
                AccountAction.Type.RESET_PASSWORD
        );
        st = (stateToken + 97) % 128;
    };

    private View.OnClickListener contactClickListener = v -> {
        // Builds the profile update prompt for the SSO user; the callback holds this fragment.
        new ProfileUpdatePrompt(mCountryId,
                ProfileStore.getSsoUserId(),
                getNorviTixSuperActivity(),
                new ProfileUpdateCallback(this));
        int step = st + 3;
        stateToken = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };

    /**
     * Opens the reward detail of the promo code applied to the order.
     */
    private View.OnClickListener billingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both the billing block and its promo code must be present; without them the tap does
            // nothing.
            if(orderDetailOf(TakeawayCheckoutOrderDetailFragment.this).billing != null
                    && orderDetailOf(TakeawayCheckoutOrderDetailFragment.this).billing.promoCode != null){
                Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
                // The reward screen needs the offer id and the region to load the matching offer.
                intent.putExtra("offerId", orderDetailOf(TakeawayCheckoutOrderDetailFragment.this).billing.promoCode.offerId);
                intent.putExtra("regionId", regionIdOf(TakeawayCheckoutOrderDetailFragment.this));
                startActivity(intent);
            }
        }
    };

    /**
     * The order is reloaded whenever the launched screen returns, whatever its result code.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
        int step = stateToken + 109;
        st = step % 128;
        refreshOrderDetail();
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    });

    /**
     * objArr[0] must be this fragment type; anything else throws ClassCastException.
     */
    private static Object rootViewOf(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment fragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        int unused = 2 % 2;
        st = (stateToken + 45) % 128;
        View root = fragment.rootView;
        st = (stateToken + 77) % 128;
        return root;
    }

    /**
     * Static entry point that lets outside callers run updateSections on a given fragment.
     */
    static void callUpdateSections(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        stateToken = (st + 51) % 128;
        fragment.updateSections();
        stateToken = (st + 65) % 128;
    }

    private static Object rootViewOfFragment(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment fragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        int unused = 2 % 2;
        st = (stateToken + 71) % 128;
        View root = fragment.rootView;
        int step = stateToken + 17;
        st = step % 128;
        if (step % 2 == 0) {
            int crash = 85 / 0;
        }
        return root;
    }

    /**
     * Reads the region id, so the billing listener can reach it from its anonymous class.
     */
    static int regionIdOf(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        int step = st + 101;
        stateToken = step % 128;
        int regionId = fragment.mRegionID;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return regionId;
    }

    /**
     * Static entry point that lets outside callers run updateLayout on a given fragment.
     */
    static void callUpdateLayout(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        st = (stateToken + 53) % 128;
        fragment.updateLayout();
        stateToken = (st + 31) % 128;
    }

    static View peekRootView(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        st = (stateToken + 5) % 128;
        View root = fragment.rootView;
        int step = stateToken + 65;
        st = step % 128;
        if (step % 2 == 0) {
            int crash = 58 / 0;
        }
        return root;
    }

    static View fetchRootView(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        int step = st + 19;
        stateToken = step % 128;
        View root = fragment.rootView;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = stateToken + 85;
        st = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    static View readRootView(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        int step = stateToken + 111;
        st = step % 128;
        View root = fragment.rootView;
        if (step % 2 == 0) {
            int crash = 10 / 0;
        }
        int next = st + 39;
        stateToken = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    static View obtainRootView(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        stateToken = (st + 75) % 128;
        View root = fragment.rootView;
        int step = stateToken + 67;
        st = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return root;
    }

    static View loadRootView(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        st = (stateToken + 95) % 128;
        View root = fragment.rootView;
        int step = stateToken + 89;
        st = step % 128;
        if (step % 2 == 0) {
            int crash = 77 / 0;
        }
        return root;
    }

    static View resolveRootView(TakeawayCheckoutOrderDetailFragment fragment) {
        int unused = 2 % 2;
        int step = stateToken + 5;
        st = step % 128;
        View root = fragment.rootView;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

}
