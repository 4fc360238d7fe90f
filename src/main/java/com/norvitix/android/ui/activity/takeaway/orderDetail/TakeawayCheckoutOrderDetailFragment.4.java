package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.belritec.util.Log;
import unnamed.CheckoutSubmitHandler;
import unnamed.ViewUnbinder;
import unnamed.ViewUtils;

// Shows a takeaway order's checkout result and status screens.
public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {
    static int flowCounter = 1;
    /**
     * Same key that showThirdPartyBar reads from the arguments and writes onto the launch intent
     * as a literal.
     */
    public static final String ORDER_TYPE_KEY = "orderType";
    public static final int REFRESH_DELAY = 6;
    static int pendingCounter;
    private LinearLayout comboSetItemsLayout;
    private TextView checkoutSuccessRemarkText;
    private NetworkImageView completedProgressImage;
    private ImageView completedIcon;
    private TextView readyPickupNumberText;
    private TextView specialRequestText;
    private ViewUnbinder binding;
    private View backToThirdPartyLayout;
    private NetworkImageView failedImage;
    private TextView dineinPaidTimeText;
    private View failedLayout;
    private TextView statusSubTitle;
    private TextView finalPriceText;
    private View spaceView;
    private TextView failedStatusText;
    private TextView thanksOrderText;
    private boolean isBizRegister;
    private TextView submittedStatusText;
    private Button helpButton;
    private ImageView scan2OrderStatusIcon;
    private TextView pickupNumberText;
    private boolean isNewUser;
    private View merchantDiscountOfferTitle;
    private Button scanQrCodePaymentButton;
    private ImageView paymentIcon;
    private TextView renameButton;
    private View norvitixDiscountOfferTitle;
    String orderSearchId;
    private TextView readyPickupLocationText;
    private TextView timeDecText;
    private ViewGroup norvitixDiscountOfferContainer;
    private LinearLayout actionLayout;
    private View orderInfoRootView;
    private TextView timeText;
    private TextView readyText;
    private TextView poiNameText;
    private TextView totalPriceText;
    private View paidSuccessLayout;
    private View container;
    private ImageView partnerOfferImage;
    private TextView pickupLocationProText;
    private View pickInfoLayout;
    /**
     * Parcelled in through the arguments, or null until the order detail is requested. The
     * back-to-third-party click reads it at click time and treats null as a failed order.
     */
    private TakeawayOrderDetailModel orderModel;
    private TextView pickupNumberProText;
    private Button newOtherPaymentButton;
    private TextView statusDescText;
    private TextView preparingTimeText;
    private View takeAwayStatusLayout;
    private TextView completedTimeText;
    private TextView paidTimeText;
    private InfiniteCirclePageIndicator bannerIndicator;
    private View scan2OrderStatusLayout;
    private View paymentMethodLayout;
    private SwitchCompat bookmarkPoiSwitch;
    private TextView userInfoText;
    private Button cancelButton;
    private View bookmarkPoiLayout;
    private View discountOfferContainer;
    private NetworkImageView poiImage;
    private View separateView;
    private View poiInfoLayout;
    private ImageView mapImage;
    private TextView awaitingText;
    private ViewGroup merchantDiscountOfferContainer;
    private RecyclerView billingDetailList;
    private TextView poiAddressText;
    private NetworkImageView preparingProgressImage;
    private RMSSr2HeadViewPager bannerPager;
    private ImageView preparingIcon;
    private TextView completedText;
    private TextView preparingText;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View readyPickInfoLayout;
    private ImageView readyIcon;
    private TextView thirdPartyNameText;
    private int regionId;
    private TextView paymentMethodText;
    private NetworkImageView readyProgressImage;
    private TextView pickupLocationText;
    private TextView orderNumberText;
    private ImageView awaitingIcon;
    private View orderOneBannerLayout;
    private TextView readyPickupNumberProText;
    private TextView readyPickupLocationProText;
    private View bindPromptView;
    private Button actionButton;
    private TextView readyTimeText;
    private TextView scan2OrderStatusText;

    /**
     * Posted messages drive the periodic status refresh. Messages whose what differs from
     * refreshMessage are ignored, and nothing is refreshed once the fragment is no longer active.
     */
    class RefreshHandler extends Handler {
        private RefreshHandler() {}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isActive() && msg.what == refreshMessage) {
                refreshOrderStatus();
            }
        }
    }

    /**
     * Looks up every view, sizes the earn-point banner, sets up the return bar for a referring
     * app, and hands off to the checkout submit handler when opened from the checkout form.
     */
    @Override
    public void initView() {
        int i = 2 % 2;
        backToThirdPartyLayout = rootView.findViewById(com.norvitix.android.R.id.layout_back_to_third_party);
        thirdPartyNameText = (TextView) rootView.findViewById(com.norvitix.android.R.id.third_party_name);
        container = rootView.findViewById(com.norvitix.android.R.id.container);
        statusSubTitle = (TextView) rootView.findViewById(com.norvitix.android.R.id.status_sub_title);
        bindPromptView = rootView.findViewById(com.norvitix.android.R.id.rename_layout);
        renameButton = (TextView) rootView.findViewById(com.norvitix.android.R.id.btn_rename);
        timeText = (TextView) rootView.findViewById(com.norvitix.android.R.id.time);
        separateView = rootView.findViewById(com.norvitix.android.R.id.separate_i);
        spaceView = rootView.findViewById(com.norvitix.android.R.id.space);
        timeDecText = (TextView) rootView.findViewById(com.norvitix.android.R.id.time_dec);
        statusDescText = (TextView) rootView.findViewById(com.norvitix.android.R.id.status_dec);
        actionButton = (Button) rootView.findViewById(com.norvitix.android.R.id.btnAction);
        newOtherPaymentButton = (Button) rootView.findViewById(com.norvitix.android.R.id.btnNewOtherPayment);
        cancelButton = (Button) rootView.findViewById(com.norvitix.android.R.id.btnCancel);
        helpButton = (Button) rootView.findViewById(com.norvitix.android.R.id.help);
        poiInfoLayout = rootView.findViewById(com.norvitix.android.R.id.poi_info_layout);
        poiNameText = (TextView) rootView.findViewById(com.norvitix.android.R.id.poi_name);
        poiAddressText = (TextView) rootView.findViewById(com.norvitix.android.R.id.poi_address);
        poiImage = (NetworkImageView) rootView.findViewById(com.norvitix.android.R.id.poi_img);
        mapImage = (ImageView) rootView.findViewById(com.norvitix.android.R.id.map_image);
        comboSetItemsLayout = (LinearLayout) rootView.findViewById(com.norvitix.android.R.id.combol_set_items_layout);
        totalPriceText = (TextView) rootView.findViewById(com.norvitix.android.R.id.total_price);
        finalPriceText = (TextView) rootView.findViewById(com.norvitix.android.R.id.finally_price);
        userInfoText = (TextView) rootView.findViewById(com.norvitix.android.R.id.user_info);
        orderNumberText = (TextView) rootView.findViewById(com.norvitix.android.R.id.order_number);
        specialRequestText = (TextView) rootView.findViewById(com.norvitix.android.R.id.special_request);
        bookmarkPoiLayout = rootView.findViewById(com.norvitix.android.R.id.bookmark_poi_layout);
        bookmarkPoiSwitch = (SwitchCompat) rootView.findViewById(com.norvitix.android.R.id.bookmark_poi_switch);
        actionLayout = (LinearLayout) rootView.findViewById(com.norvitix.android.R.id.action_layout);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(com.norvitix.android.R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, true, false);
        failedLayout = rootView.findViewById(com.norvitix.android.R.id.failed_layout);
        failedImage = (NetworkImageView) rootView.findViewById(com.norvitix.android.R.id.failed_image);
        // The circle placeholder is shown until the network image has loaded.
        failedImage.setPlaceholderDrawable(getResources().getDrawable(com.norvitix.android.R.drawable.circle_gy));
        failedStatusText = (TextView) rootView.findViewById(com.norvitix.android.R.id.failed_status);
        paidSuccessLayout = rootView.findViewById(com.norvitix.android.R.id.take_away_paid_success_layout);
        awaitingText = (TextView) rootView.findViewById(com.norvitix.android.R.id.awaiting);
        preparingText = (TextView) rootView.findViewById(com.norvitix.android.R.id.preparing);
        readyText = (TextView) rootView.findViewById(com.norvitix.android.R.id.ready);
        completedText = (TextView) rootView.findViewById(com.norvitix.android.R.id.completed);
        paidTimeText = (TextView) rootView.findViewById(com.norvitix.android.R.id.paid_time);
        preparingTimeText = (TextView) rootView.findViewById(com.norvitix.android.R.id.preparing_time);
        readyTimeText = (TextView) rootView.findViewById(com.norvitix.android.R.id.ready_time);
        completedTimeText = (TextView) rootView.findViewById(com.norvitix.android.R.id.completed_time);
        preparingProgressImage = (NetworkImageView) rootView.findViewById(com.norvitix.android.R.id.preparing_progress);
        readyProgressImage = (NetworkImageView) rootView.findViewById(com.norvitix.android.R.id.ready_progress);
        completedProgressImage = (NetworkImageView) rootView.findViewById(com.norvitix.android.R.id.completed_progress);
        // One drawable instance is shared as the placeholder for all three progress steps.
        Drawable progressOff = getResources().getDrawable(com.norvitix.android.R.drawable.progress_off);
        preparingProgressImage.setPlaceholderDrawable(progressOff);
        readyProgressImage.setPlaceholderDrawable(progressOff);
        completedProgressImage.setPlaceholderDrawable(progressOff);
        thanksOrderText = (TextView) rootView.findViewById(com.norvitix.android.R.id.thanks_order);
        awaitingIcon = (ImageView) rootView.findViewById(com.norvitix.android.R.id.awaiting_icon);
        preparingIcon = (ImageView) rootView.findViewById(com.norvitix.android.R.id.preparing_icon);
        readyIcon = (ImageView) rootView.findViewById(com.norvitix.android.R.id.ready_icon);
        completedIcon = (ImageView) rootView.findViewById(com.norvitix.android.R.id.completed_icon);
        pickInfoLayout = rootView.findViewById(com.norvitix.android.R.id.pick_info_layout);
        pickupNumberText = (TextView) rootView.findViewById(com.norvitix.android.R.id.pickup_number);
        pickupNumberProText = (TextView) rootView.findViewById(com.norvitix.android.R.id.pickup_number_pro);
        pickupLocationText = (TextView) rootView.findViewById(com.norvitix.android.R.id.pickup_location);
        pickupLocationProText = (TextView) rootView.findViewById(com.norvitix.android.R.id.pickup_location_pro);
        readyPickInfoLayout = rootView.findViewById(com.norvitix.android.R.id.ready_pick_info_layout);
        readyPickupNumberText = (TextView) rootView.findViewById(com.norvitix.android.R.id.ready_pickup_number);
        readyPickupNumberProText = (TextView) rootView.findViewById(com.norvitix.android.R.id.ready_pickup_number_pro);
        readyPickupLocationText = (TextView) rootView.findViewById(com.norvitix.android.R.id.ready_pickup_location);
        readyPickupLocationProText = (TextView) rootView.findViewById(com.norvitix.android.R.id.ready_pickup_location_pro);
        takeAwayStatusLayout = rootView.findViewById(com.norvitix.android.R.id.take_away_status_layout);
        scan2OrderStatusLayout = rootView.findViewById(com.norvitix.android.R.id.scan_2_order_status_layout);
        scan2OrderStatusIcon = (ImageView) rootView.findViewById(com.norvitix.android.R.id.scan_2_order_status_icon);
        scan2OrderStatusText = (TextView) rootView.findViewById(com.norvitix.android.R.id.scan_2_order_status);
        submittedStatusText = (TextView) rootView.findViewById(com.norvitix.android.R.id.submited_status_text);
        scanQrCodePaymentButton = (Button) rootView.findViewById(com.norvitix.android.R.id.scan_qr_code_payment);
        billingDetailList = (RecyclerView) rootView.findViewById(com.norvitix.android.R.id.billing_detail_list);
        // A RecyclerView lays out no rows without a layout manager, so this must be set before any
        // adapter is attached.
        billingDetailList.setLayoutManager(new LinearLayoutManager(getContext()));
        dineinPaidTimeText = (TextView) rootView.findViewById(com.norvitix.android.R.id.dinein_paid_time);
        paymentMethodLayout = rootView.findViewById(com.norvitix.android.R.id.layoutMyOrderDetailPaymentMethod);
        paymentMethodText = (TextView) rootView.findViewById(com.norvitix.android.R.id.tvMyOrderDetailPaymentMethod);
        paymentIcon = (ImageView) rootView.findViewById(com.norvitix.android.R.id.imMyOrderDetailPaymentMethodIcon);
        bannerPager = (RMSSr2HeadViewPager) rootView.findViewById(com.norvitix.android.R.id.banners);
        bannerIndicator = (InfiniteCirclePageIndicator) rootView.findViewById(com.norvitix.android.R.id.indicator);
        discountOfferContainer = rootView.findViewById(com.norvitix.android.R.id.discount_offer_container);
        ViewUtils.setupIcon((ImageView) discountOfferContainer.findViewById(com.norvitix.android.R.id.icon), getContext());
        merchantDiscountOfferTitle = rootView.findViewById(com.norvitix.android.R.id.merchant_discount_offer_title);
        merchantDiscountOfferContainer = (ViewGroup) rootView.findViewById(com.norvitix.android.R.id.merchant_discount_offer_container);
        norvitixDiscountOfferTitle = rootView.findViewById(com.norvitix.android.R.id.norvitix_discount_offer_title);
        norvitixDiscountOfferContainer = (ViewGroup) rootView.findViewById(com.norvitix.android.R.id.norvitix_discount_offer_container);
        partnerOfferImage = (ImageView) rootView.findViewById(com.norvitix.android.R.id.partner_offer_template);
        orderOneBannerLayout = rootView.findViewById(com.norvitix.android.R.id.order_one_banner_layout);
        checkoutSuccessRemarkText = (TextView) rootView.findViewById(com.norvitix.android.R.id.text_view_takeaway_checkout_success_remark);
        orderInfoRootView = rootView.findViewById(com.norvitix.android.R.id.order_info_root_view);
        View earnPointIcon = rootView.findViewById(com.norvitix.android.R.id.ui_icon_earnpoint);
        // The earn-point banner spans the screen width at a fixed aspect ratio.
        int screenWidth = ViewUtils.getScreenWidth(getContext());
        // The cast truncates, so a 1080 px wide screen gives a height of 264 px (1080 * 0.245 =
        // 264.6).
        earnPointIcon.getLayoutParams().height = (int) (screenWidth * 0.245);
        earnPointIcon.getLayoutParams().width = screenWidth;
        earnPointIcon.requestLayout();
        dispatch(new Object[]{this}, 1502528752, -1502528740, System.identityHashCode(this));
        // Must run after the third-party views are looked up, because it hides or fills them.
        showThirdPartyBar();
        Bundle arguments = getArguments();
        if (arguments != null) {
            int i1 = flowCounter + 87;
            pendingCounter = i1 % 128;
            int i2 = i1 % 2;
            // Only an exact "from_checkout_form" value triggers the submit handling. A missing key
            // yields null and the check is false.
            if ("from_checkout_form".equals(arguments.getString("submitSource"))) {
                CheckoutSubmitHandler.handleCheckoutSubmit(this);
                int i3 = pendingCounter + 67;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    /**
     * Reads the screen state from the arguments. Unlike initView, this dereferences getArguments()
     * directly, so the fragment must be created with arguments.
     */
    @Override
    public void loadData() {
        int i = 2 % 2;
        int i1 = flowCounter + 75;
        pendingCounter = i1 % 128;
        int i2 = i1 % 2;
        regionId = mRegionID;
        // -1 is the default for a missing key, so mRegionID is kept. A stored value of -1 also
        // falls back to mRegionID.
        if (getArguments().getInt("TEMP_REGION_ID_KEY", -1) != -1) {
            regionId = getArguments().getInt("TEMP_REGION_ID_KEY", -1);
            int i3 = pendingCounter + 3;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        isNewUser = getArguments().getBoolean("isNewUser");
        isBizRegister = getArguments().getBoolean("isBizRegister");
        // A business registration is handled as a new user, so the bind prompt below is shown for
        // it too.
        if (isBizRegister) {
            int i3 = pendingCounter + 91;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            isNewUser = true;
        }
        if (isNewUser) {
            bindPromptView.setVisibility(View.VISIBLE);
        } else {
            bindPromptView.setVisibility(View.GONE);
        }
        orderSearchId = getArguments().getString("orderSearchId");
        // A parcelled model is bound directly without a network request. Only when it is absent is
        // the detail requested, presumably using orderSearchId.
        orderModel = getArguments().getParcelable("orderModel");

        if (orderModel != null) {
            bindOrderDetail();
        } else {
            requestOrderDetail();
        }
    }

    /**
     * The unbinder is cleared after unbinding so a later call does not unbind a second time.
     */
    @Override
    public void onDestroyView() {
        int i = 2 % 2;
        int i1 = flowCounter + 35;
        pendingCounter = i1 % 128;
        int i2 = i1 % 2;
        super.onDestroyView();
        ViewUnbinder unbinder = binding;
        if (unbinder != null) {
            int i3 = pendingCounter + 95;
            flowCounter = i3 % 128;
            if (i3 % 2 == 0) {
                unbinder.unbind();
                throw null;
            }
            unbinder.unbind();
        }
        binding = null;
    }

    /**
     * The bar back to the referring app is shown only when the arguments carry a non-empty
     * referrer package id that the package manager can resolve. Otherwise it stays hidden.
     */
    private void showThirdPartyBar() {
        int i = 2 % 2;
        int i1 = flowCounter + 55;
        pendingCounter = i1 % 128;
        int i2 = i1 % 2;
        String referrerId = null;
        if (i2 != 0) {
            getActivity();
            throw null;
        }
        if (getActivity() == null) {
            return;
        }
        // Hidden before the lookup so that a missing package, or no activity, leaves the bar gone.
        backToThirdPartyLayout.setVisibility(View.GONE);
        PackageManager packageManager = getActivity().getPackageManager();
        Bundle args = getArguments();
        if (args != null) {
            referrerId = args.getString("ReferrerPackageId");
            int i3 = flowCounter + 5;
            pendingCounter = i3 % 128;
            int i4 = i3 % 2;
        }

        if (!TextUtils.isEmpty(referrerId)) {
            try {
                // 128 is the value of PackageManager.GET_META_DATA. A package that is not
                // installed throws NameNotFoundException, which is handled below.
                String applicationLabel = (String) packageManager.getApplicationLabel(
                        packageManager.getApplicationInfo(referrerId, 128));
                thirdPartyNameText.setText(getString(com.norvitix.android.R.string.takeaway_orderdetail_3rdparty_bottombar,
                        applicationLabel));
                backToThirdPartyLayout.setVisibility(View.VISIBLE);
                // referrerId is reassigned above, so the lambda needs this effectively final copy.
                String packageId = referrerId;
                // Opens the referring app again, passing the order result and order type.
                backToThirdPartyLayout.setOnClickListener(v -> {
                    int i5 = 2 % 2;
                    try {
                        // Null when the package has no launchable activity. In that case the click
                        // does nothing.
                        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageId);
                        if (launchIntent != null) {
                            // Read when clicked, not when the bar is set up, so the result
                            // reflects any status fetched since then.
                            TakeawayOrderDetailModel model = this.orderModel;
                            int orderStatus;
                            // With no model loaded, the referring app is told the order failed.
                            if (model == null) {
                                orderStatus = TASOrderStatusEnum.OrderFailed.value();
                            } else {
                                orderStatus = model.status;
                            }
                            // Every status except OrderFailed and PaymentFailed, including pending
                            // ones, is reported as -1. The two failures are reported as -2.
                            if (orderStatus != TASOrderStatusEnum.OrderFailed.value()
                                    && orderStatus != TASOrderStatusEnum.PaymentFailed.value()) {
                                launchIntent.putExtra("resultCode", -1);
                            } else {
                                int i6 = pendingCounter + 103;
                                flowCounter = i6 % 128;
                                int i7 = i6 % 2;
                                launchIntent.putExtra("resultCode", -2);
                            }
                            int orderType;
                            if (args != null) {
                                // Bundle.getInt returns 0 when the key is absent.
                                orderType = args.getInt("orderType");
                            } else {
                                int i7 = flowCounter + 25;
                                pendingCounter = i7 % 128;
                                int i8 = i7 % 2;
                                // With no arguments, the order type falls back to the Takeaway
                                // ordinal.
                                orderType = MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal();
                            }
                            launchIntent.putExtra("orderType", orderType);
                            startActivity(launchIntent);
                        }
                    } catch (Exception e) {
                        // Any failure to build or start the launch intent is logged here and not
                        // rethrown, so the click does not propagate it.
                        Log.e("Error on launch: " + packageId, e);
                    }
                    int i6 = pendingCounter + 57;
                    flowCounter = i6 % 128;
                    if (i6 % 2 == 0) {
                        int i7 = 45 / 0;
                    }
                });
            } catch (PackageManager.NameNotFoundException exception) {
                // The referrer is not installed or not visible, so the bar stays hidden.
                Log.e("Error on find packageInfo: " + referrerId, exception);
            }
        }
    }
}
