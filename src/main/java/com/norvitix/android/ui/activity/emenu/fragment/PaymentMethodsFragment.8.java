package com.norvitix.android.ui.activity.emenu.fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.models.creditcard.MpgsModel;
import com.norvitix.android.ui.activity.base.SecureSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment;
import com.norvitix.android.ui.activity.promocode.AddPromoCodeFragment;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.StringUtils;
import unnamed.ItemAdapter;
import unnamed.PaymentMethodListener;
import unnamed.GestureDetectorHelper;
import unnamed.PaymentEventListener;
import unnamed.PaymentFlowModel;
import unnamed.PaymentSummaryItem;
import unnamed.DateUtil;

/**
 * Hosts the payment screen: a summary list at the top and a bottom sheet whose child fragments
 * (reward list, loyalty redeem layer, payment method popup) change what the checkout bar shows.
 */
public abstract class PaymentMethodsFragment extends SecureSuperFragment implements Gateway3DSecureCallback, PaymentMethodListener, PaymentEventListener {
    public static final int TYPE_BOOKING = 6;
    public boolean paymentMethodChosen = false;
    protected boolean isDepositMode = false;
    public GestureDetectorHelper gestureDetector;
    public String promoCode = null;
    protected String tempPromoCode = null;
    private Fragment currentChildFragment = null;
    private List<PaymentAdModel.AdModel> adModels = null;
    protected TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCode;
    private RecyclerView recyclerView;
    private View bottomSheetView;
    private View overlayView;
    private View checkoutBar;
    private View layerContainerView;
    private View contentView;
    private ItemAdapter adapter;

    public CreditCardSessionModel creditCardSession;
    public MpgsModel mpgsModel;
    public CheckoutPaymentInfoModel checkoutPaymentInfo;
    public PaymentFlowModel paymentViewModel = null;
    public GatewayModel.CardInfoModel cardInfo;
    public int regionId = 0;
    protected int createSource = 0;
    public GatewayModel currentGateway;
    private PaymentSummaryItem pendingOrder = null;
    GatewayModel pendingGateway = null;


    protected void bindPoiModel(PoiModel poiModel) {
        MutableLiveData<RewardListRewardResponse> responseMutableLiveData = getRewardResponseLiveData();
        if (responseMutableLiveData == null) {
            return;
        }
        // Only the first bind builds a summary. Once pendingOrder is set, later calls from either
        // bindPoiModel or bindCouponModel do nothing, so a refreshed POI or reward response does
        // not rebuild the row.
        if (poiModel != null && pendingOrder == null) {
            String datattext = null;
            Bundle arg = getArguments();
            if (arg != null) {
                String type = getArguments().getString("checkout_type", null);
                if ("booking".equals(type)) {
                    String table = getString(R.string.tablemap_booking_seat_number, arg.getInt("seat", 0));
                    String timeText = arg.getString("timeSlot", "");
                    String bookingDate = arg.getString("booking_date", "");
                    String date = DateUtil.formatBookingDate(requireContext(), bookingDate);
                    // Uses a full-width colon, giving a line of the form "<label>：<date> <time>,
                    // <seat text>". Missing arguments fall back to "" for time and date and to 0
                    // for seat.
                    datattext = String.format("%s：%s %s, %s", getString(R.string.booking_menu_payment_detail_dts), date, timeText, table);
                } else {
                    String dataHeader = null;
                    String dataText = null;

                    if (getArguments() != null) {
                        // Any type other than "takeaway/delivery", including null, gets the
                        // pickup-time header.
                        dataHeader = "takeaway/delivery".equals(type) ? getString(R.string.delivery_checkout_arrivaltime) :
                                getString(R.string.takeaway_checkout_pickup_time);
                        TakeAwayCheckOutModel checkOutModel = getArguments().getParcelable("checkout_model");
                        if (checkOutModel != null) {
                            dataText = checkOutModel.pickupTimeText;
                        }

                    }
                    // The header is always set here, so an empty detail line means the checkout
                    // model or its pickupTimeText is missing.
                    if (dataHeader != null && dataText != null) {
                        datattext = String.format("%s：%s", dataHeader, dataText);
                    } else {
                        datattext = "";
                    }
                }
            }
            // Captures the reward response value at bind time; later changes to the LiveData are
            // not copied into this item.
            PaymentSummaryItem model = new PaymentSummaryItem(poiModel, responseMutableLiveData.getValue(), datattext);
            pendingOrder = model;
            regionId = poiModel.regionId;
            // pendingOrder and regionId are already updated at this point, even when an existing
            // summary row at index 0 stops the insert.
            if (adapter.getItems().size() > 0) {
                Object holder = adapter.getItems().get(0);

                if (holder instanceof PaymentSummaryItem) {
                    return;// 已经有数据了，不理会该数据更新
                }
            }
            adapter.addItem(0, pendingOrder);
        }
    }

    protected void bindCouponModel(CouponModel couponModel, PoiModel model) {
        MutableLiveData<RewardListRewardResponse> responseMutableLiveData = getRewardResponseLiveData();
        if (responseMutableLiveData == null) {
            return;
        }
        if (couponModel != null && pendingOrder == null) {
            String datattext = null;
            Bundle args = getArguments();
            // Without a "date" argument the detail text stays null rather than "".
            if (args != null && args.containsKey("date")) {
                datattext = String.format("%s：%s", getString(R.string.voucher_order_redemption_date), getArguments().getString("date", null));
            }
            PaymentSummaryItem model2 = new PaymentSummaryItem(couponModel, model, datattext, responseMutableLiveData.getValue());
            pendingOrder = model2;
            regionId = couponModel.regionId;
            if (adapter.getItems().size() > 0) {
                Object holder = adapter.getItems().get(0);
                if (holder instanceof PaymentSummaryItem) {
                    return;// 已经有数据了，不理会该数据更新
                }
            }
            adapter.addItem(0, pendingOrder);
        }
    }

    /**
     * Returns null when the fragment has no arguments. The promo code is written under both "code"
     * and "EXTRA_PROMO_CODE".
     */
    private Bundle buildBookingArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel code = bundle.getParcelable("code");
        Bundle bookingArguments = new Bundle();
        bookingArguments.putInt("EXTRA_TYPE", TYPE_BOOKING);
        bookingArguments.putString("apiParams", buildBookingJson());

        if (code != null) {
            bookingArguments.putString("code", code.code);
        }

        if (getArguments().containsKey("timeSlotId")) {
            bookingArguments.putString("EXTRA_TIME_SLOT", getArguments().getString("timeSlotId"));
        }
        if (bundle.containsKey("booking_date")) {
            bookingArguments.putString("EXTRA_BOOKING_DATE", bundle.getString("booking_date"));
        }
        if (getArguments().containsKey("poi_id")) {
            bookingArguments.putInt("EXTRA_POI_ID", getArguments().getInt("poi_id"));
        }
        if (getArguments() != null) {
            // getInt returns 0 for a missing key, so absent and non-positive ids are both left
            // out.
            int bookingID = getArguments().getInt("bookingId");
            if (bookingID > 0) {
                bookingArguments.putInt("EXTRA_BOOKING_ID", bookingID);
            }
            int bookingMenuId = getArguments().getInt("bookingMenuId");
            if (bookingMenuId > 0) {
                // The menu id is passed on as a string, not an int.
                bookingArguments.putString("EXTRA_BOOKING_MENU", String.valueOf(bookingMenuId));
            }
        }
        if (code != null) {
            bookingArguments.putString("EXTRA_PROMO_CODE", code.code);
        }
        return bookingArguments;
    }

    /**
     * Builds the booking request body from the fragment arguments. It returns null without
     * arguments. If any put or parse throws, fields added before the failure stay and later ones
     * are dropped, and the partial object is still returned.
     */
    private String buildBookingJson() {
        if (getArguments() == null) {
            return null;
        }

        BookingMenuRootListingModel listing = getArguments().getParcelable(BookingPreviewFragment.BookingMenuListingModel);

        TMOfferModel offer = getArguments().getParcelable(BookingPreviewFragment.TMOfferModel);
        TMOfferModel gift = getArguments().getParcelable(BookingPreviewFragment.TMOfferModelForGift);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PoiID", getArguments().getInt("poi_id"));
            // regionId is read as a string argument here.
            jsonObject.put("regionId", getArguments().getString("regionId"));
            int seat = getArguments().getInt("seat");
            jsonObject.put("seat", seat);

            jsonObject.put("timeSlot", getArguments().getString("timeSlot"));
            jsonObject.put("bookingDate", getArguments().getString("booking_date"));

            JSONArray offerIds = new JSONArray();
            // Precedence for what is booked: a selected listing with menu models, then
            // bookingMenuId, then the offerId argument, then the offer parcel. The gift offer is
            // added whatever branch ran.
            if (listing != null && listing.isSelected && listing.bookingMenuModels != null
                    && listing.bookingMenuModels.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                boolean isSelected = listing.isSelected;
                if (isSelected) {
                    // 添加booking Menu
                    for (BookingMenuModel model : listing.bookingMenuModels) {
                        // Items with zero quantity are skipped, so "bookingMenu" can be an empty
                        // array when every quantity is 0.
                        if (model.getQuantity() > 0) {
                            JSONObject object = new JSONObject();
                            object.put("quantity", model.getQuantity());
                            object.put("bookingMenuId", model.getBookingMenuId());
                            jsonArray.put(object);
                        }
                    }

                    jsonObject.put("bookingMenu", jsonArray);
                }
            } else {
                // -1 is the absent marker, so a stored -1 counts as no menu id.
                int menuId = getArguments().getInt("bookingMenuId", -1);
                if (menuId != -1) {
                    jsonObject.put("bookingMenuId", getArguments().getInt("bookingMenuId"));
                } else {
                    String offerId = getArguments().getString("offerId");
                    if (offerId != null) {
                        // The offer id arrives as a string and must parse as an int.
                        offerIds.put(Integer.parseInt(getArguments().getString("offerId")));
                    } else {
                        // 添加promotion和offer
                        if (offer != null) {
                            offerIds.put(offer.getOfferId());
                        }
                    }
                }
            }
            // 添加gift
            if (gift != null) {
                offerIds.put(gift.getOfferId());
            }

            // "offerIds" is omitted entirely rather than sent empty.
            if (offerIds.length() > 0) {
                jsonObject.put("offerIds", offerIds);
            }

            // bookingId is sent only for edits.
            if (getArguments().getBoolean("is_edit_booking")) {
                String bookingId = getArguments().getString("bookingId");
                jsonObject.put("bookingId", bookingId);
            }

            String checkSum = getArguments().getString("checkSum");
            if (!StringUtils.isEmpty(checkSum)) {
                jsonObject.put("checkSum", getArguments().getString("checkSum"));
            }

            TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel code = getArguments().getParcelable("code");
            if (code != null) {
                if (!StringUtils.isEmpty(code.code)) {
                    jsonObject.put("promoCode", code.code);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Builds arguments for the loyalty flow from the chosen gateway, card offer, session and card
     * data currently held by this fragment.
     */
    private Bundle buildLoyaltyArgs() {
        Bundle bundle = new Bundle();

        if (currentGateway != null) {
            bundle.putInt("EXTRA_GATEWAY", currentGateway.gateway);
        }
        // 選中的優惠券ID
        if (cardInfo != null) {
            if (cardInfo.offers != null) {
                TakeAwayCheckOutModel.BillingModel.OfferModel selectedOffer = null;
                // No break, so if several offers are flagged selected the last one wins.
                for (TakeAwayCheckOutModel.BillingModel.OfferModel offer : cardInfo.offers) {
                    if (offer.isSelected) {
                        selectedOffer = offer;
                    }
                }
                if (selectedOffer != null) {
                    bundle.putInt("EXTRA_COUPON_ID", selectedOffer.offerId);
                }
            }
        }
        if (checkoutPaymentInfo != null) {
            bundle.putString("EXTRA_SESSION_ID", checkoutPaymentInfo.paymentSessionId);
        }

        if (mpgsModel != null) {
            // Only these four fields and saveCard are copied into a new model; every other field
            // of mpgsModel is left at its default.
            MpgsModel model = new MpgsModel();
            model.userCreditCardId = mpgsModel.userCreditCardId;
            model.cardType = mpgsModel.cardType;
            model.bankCode = mpgsModel.bankCode;
            model.sessionId = mpgsModel.sessionId;
            //  保存信用卡
            if (creditCardSession != null) {
                model.saveCard = creditCardSession.saveCard;
            }
            bundle.putParcelable("EXTRA_MPGS_MODEL", model);
        }
        bundle.putInt("EXTRA_TYPE", 4);
        if (promoCode != null) {
            bundle.putString("EXTRA_PROMO_CODE", promoCode);
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("EXTRA_POI_ID")) {
                bundle.putInt("EXTRA_POI_ID", getArguments().getInt("EXTRA_POI_ID"));
            }
            // Written after checkoutPaymentInfo's id, so a session id passed in the arguments
            // overrides it.
            if (getArguments().containsKey("EXTRA_PAYMENT_SESSION_ID")) {
                bundle.putString("EXTRA_SESSION_ID", getArguments().getString("EXTRA_PAYMENT_SESSION_ID"));
            }
        }
        return bundle;
    }


    /**
     * Recomputes checkout bar text, visibility and enablement from the bottom sheet state and the
     * current child fragment. It does nothing when the fragment is inactive or detached.
     */
    private void updateBottomSheetState() {
        if (!isActive() || isDetached()) {
            return;
        }
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
        PaymentMethodsViewModel model = new ViewModelProvider(getActivity(), viewModelFactory).get(PaymentMethodsViewModel.class);
        // Promo code and tips input hide the checkout bar entirely.
        checkoutBar.setVisibility((currentChildFragment instanceof AddPromoCodeFragment) || (currentChildFragment instanceof TipsInputFragment) ? View.GONE : View.VISIBLE);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED && isDepositMode && checkoutPaymentInfo != null) {
            // Loyalty points are shown only when the sheet is collapsed in deposit mode with
            // payment info loaded; every other case clears them to null. This uses setValue, so it
            // applies at once, while the later fields use postValue and arrive on a later
            // main-thread pass.
            model.getLoyaltyPointEarn().setValue(checkoutPaymentInfo.loyaltyPointEarn);
        } else {
            model.getLoyaltyPointEarn().setValue(null);
        }

        boolean isDeposit = false;
        String currency = "";
        // A missing LiveData or value leaves isDeposit false and currency "", so the titles still
        // format.
        RewardListRewardResponse response = getRewardResponseLiveData() == null || getRewardResponseLiveData().getValue() == null ? null : getRewardResponseLiveData().getValue();
        if (response != null) {
            isDeposit = Boolean.TRUE.equals(response.isDeposit());
            if (response.getBilling() != null && response.getBilling().getCurrency() != null) {
                currency = response.getBilling().getCurrency();
            }
        }
        model.getAmountTitle().postValue(isDeposit ? getString(R.string.payment_summary_depositamount_total, currency) :
                getString(R.string.order_amount_to_pay));
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {

            model.getCheckoutButtonText().postValue(isDeposit ? getString(R.string.payment_summary_deposit_agree_button)
                    : getString(R.string.takeaway_checkout_pay));

            // The checkout button is disabled whenever createSource is 201.
            model.getCheckoutButtonEnabled().postValue(createSource != 201);

            model.getAmountVisible().postValue(true);
            model.getSecondaryButtonVisible().postValue(isDepositMode);
            // A payable amount of 0 or less, or deposit mode, passes true.
            updateCheckoutButton(getPayableAmount() <= 0 || isDepositMode);
        } else {
            if (currentChildFragment instanceof RewardListFragment) {
                model.getCheckoutButtonText().postValue(getString(R.string.button_continue));
                model.getCheckoutButtonEnabled().postValue(false);
                model.getAmountVisible().postValue(false);
                model.getSecondaryButtonVisible().postValue(false);
                updateCheckoutButton(true);
            } else if (currentChildFragment instanceof LoyaltyRedeemLayerFragment) {

                model.getCheckoutButtonText().postValue(getString(R.string.button_continue));
                model.getCheckoutButtonEnabled().postValue(false);
                model.getAmountVisible().postValue(false);
                model.getSecondaryButtonVisible().postValue(false);
                updateCheckoutButton(true);
            } else if (currentChildFragment instanceof PopupPaymentMethodsFragment) {
                model.getCheckoutButtonText().postValue(getString(R.string.button_continue));
                model.getCheckoutButtonEnabled().postValue(false);
                model.getAmountVisible().postValue(false);
                model.getSecondaryButtonVisible().postValue(true);
                updateCheckoutButton(paymentMethodChosen);
            } else {
                model.getCheckoutButtonText().postValue(isDeposit ? getString(R.string.payment_summary_deposit_agree_button)
                        : getString(R.string.takeaway_checkout_pay));

                model.getCheckoutButtonEnabled().postValue(createSource != 201);
                model.getAmountVisible().postValue(false);
                model.getSecondaryButtonVisible().postValue(false);
                updateCheckoutButton(true);
            }

        }
    }

    /**
     * 主动展示奖励列表
     */
    public void showRewardList(TMOfferModel actionModel, boolean shouldDepositCheckout, boolean historyMode) {

        // Needs both an activity and the sheet view; otherwise nothing is shown.
        if (getActivity() == null) {
            return;
        }
        if (bottomSheetView == null) {
            return;
        }
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        overlayView.setAlpha(1);
        // Draws the layout under a transparent status bar so the full overlay covers it while the
        // sheet is expanded.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getNorviTixSuperActivity().setStatusBarColor(Color.TRANSPARENT);


        // Registered on every call. On collapse it resets the deposit-checkout flag, but only when
        // this call asked for deposit checkout and the current response is a deposit payment.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED && shouldDepositCheckout) {
                    if (isDepositPayment(getRewardResponseLiveData().getValue())) {
                        paymentViewModel.getCheckoutState().getDepositCheckoutShown().setValue(false);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        Bundle bundle = buildArgumentsBundle();
        if (bundle != null) {
            // ADDITIONAL_INFO is added only when buildArgumentsBundle returned a bundle.
            if (actionModel != null) {
                bundle.putParcelable("ADDITIONAL_INFO", actionModel);
            }
        }
        // The temporary promo code is forwarded only in history mode.
        if (historyMode && tempPromoCode != null) {
            bundle.putString("EXTRA_TEMP_PROMO_CODE", tempPromoCode);

        }

        PaymentPreviewViewModel orderViewModel = new ViewModelProvider(getActivity()).get(PaymentPreviewViewModel.class);
        orderViewModel.getRewardListVisible().setValue(true);

        // Popping the tag inclusively keeps a single RewardListFragment on the child back stack
        // when this is called again.
        if (getChildFragmentManager().findFragmentByTag("RewardListFragment") != null) {
            getChildFragmentManager().popBackStack("RewardListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        RewardListFragment rewardListFragment = RewardListFragment.newInstance(bundle);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Set before committing so updateBottomSheetState sees the new child even before the
        // transaction runs.
        currentChildFragment = rewardListFragment;
        fragmentTransaction = fragmentTransaction.replace(R.id.popupFragmentContainer, rewardListFragment, "RewardListFragment");
        // commitAllowingStateLoss does not throw after state is saved, but the transaction can
        // then be lost on restore.
        fragmentTransaction.addToBackStack("RewardListFragment")
                .commitAllowingStateLoss();
    }

    public void showLoyaltyRedeemLayer() {
        if (getActivity() == null) {
            return;
        }
        if (bottomSheetView == null) {
            return;
        }
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        overlayView.setAlpha(1);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getNorviTixSuperActivity().setStatusBarColor(Color.TRANSPARENT);

        if (getChildFragmentManager().findFragmentByTag("LoyaltyRedeemLayerFragment") != null) {
            getChildFragmentManager().popBackStack("LoyaltyRedeemLayerFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        LoyaltyRedeemLayerFragment rewardListFragment = LoyaltyRedeemLayerFragment.newInstance();
        // The container view must be handed over before the transaction attaches the fragment.
        rewardListFragment.setContainerView(layerContainerView);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        currentChildFragment = rewardListFragment;
        fragmentTransaction = fragmentTransaction.replace(R.id.popupFragmentContainer, rewardListFragment, "LoyaltyRedeemLayerFragment");
        fragmentTransaction.addToBackStack("LoyaltyRedeemLayerFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Tapping checkout opens the loyalty redeem layer instead of paying directly.
     */
    private final View.OnClickListener onCheckoutClickListener = (v) -> showLoyaltyRedeemLayer();
    private final View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };


    class GatewayClickListener implements View.OnClickListener {
        private final List<GatewayModel> gateways;
        private int selectedIndex = -1;

        private GatewayClickListener(List<GatewayModel> gateways) {
            this.gateways = gateways;
        }

        @Override
        public void onClick(View v) {
            // With both MPGS and UnionPay among the selected gateways a new-card dialog is shown.
            // Otherwise the card form opens, told only whether UnionPay is selected.
            List<Integer> list = getSelectedGatewayCodes();
            if (list.contains(PaymentGateway.MPGS.getCode())
                    && list.contains(PaymentGateway.UnionPay.getCode())) {
                showNewCardDialog();
            } else {
                showCardForm(list.contains(PaymentGateway.UnionPay.getCode()));
            }
        }
    }
}
