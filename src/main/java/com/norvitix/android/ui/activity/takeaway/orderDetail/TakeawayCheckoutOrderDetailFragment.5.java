package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.ApiErrorModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.OrderChannelEnum;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.TakeAwayConfig;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import com.norvitix.android.ui.enums.PartnerPromotionServiceEnum;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import unnamed.DataListener;
import unnamed.DateHelper;
import unnamed.OrderDetailBinding;
import unnamed.PartnerPromotionHelper;
import unnamed.StringUtils;

/**
 * Shows one takeaway or dine-in order, loaded by orderSearchId and region. It redraws the status
 * panels after each load and keeps polling while the order can still change.
 */
public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {
    public static final String ORDER_TYPE = "orderType";
    // Counters that drive the opaque branch conditions below
    static int branchSeed = 1;
    /**
     * Both counters are static, so every instance of this fragment shares them. Each update takes
     * the result % 128, which keeps them within 0..127.
     */
    static int branchState = 0;
    public static final int MSG_UPDATE_POI = 1;
    public static final int MSG_REFRESH = 6;
    public static int refreshDelay = 3000;
    private SwitchCompat checkoutOptionSwitch;
    private OrderDetailBinding binding;
    private TakeawayOrderDetailModel orderDetail;
    private ViewGroup container;
    private boolean canResume;
    private NetworkImageView failedImage;
    private String regionText;
    private TextView detailHintText;
    private View bottomDivider;
    private int refundWithinDay;
    private TextView statusLabel;
    private PoiModel poi;
    private View confirmPanel;
    private ImageView completedIcon;
    private NetworkImageView completedProgressImage;
    private String latestPickupTime;
    private View.OnClickListener clickListener;
    private TextView finalPriceText;
    private View promotionPanel;
    private TextView deliveryFeeLabel;
    private View autoDeclinedPanel;
    private TextView declinedText;
    private TextView titleText;
    private View declinedPanel;
    private Button callButton;

    private ImageView statusImage;
    private Button actionButton;
    private TextView addressText;
    private View remarkPanel;
    private boolean isLoading;
    private SwipeRefreshLayout swipeRefresh;
    private final int maxRetries;
    private View cancelledPanel;
    private TextView pickupText;
    private int regionId;
    private DataListener<PartnerPromotionModel> promotionListener;
    private NetworkImageView logoImage;
    private TextView statusText;
    private TakeawayCheckoutOrderDetailViewModel viewModel;
    private View pendingPanel;
    private View orderFailedPanel;
    String orderSearchId;
    private View footerPanel;
    private String pickupDateTime;
    private View contentView;
    private View checkoutOptionPanel;

    /**
     * Only message 1 (MSG_UPDATE_POI) is handled, and only while the fragment is active. It reads
     * orderDetail.poi, so orderDetail must be set before this message is sent.
     */
    class DetailHandler extends Handler {
        private DetailHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (isActive() && message.what == 1) {
                updatePoi(orderDetail.poi);
            }
        }
    }

    /**
     * Re-fetches the order status when a poll message arrives. Messages delivered after the
     * fragment is no longer active are ignored.
     */
    class RefreshHandler extends Handler {
        private RefreshHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (isActive() && message.what == TakeawayCheckoutOrderDetailFragment.MSG_POLL_ORDER) {
                refreshOrderStatus();
            }
        }
    }

    /**
     * With an empty orderSearchId no request is sent and isLoading is not set. The request carries
     * orderSearchId, regionId and the order type as strings.
     */
    public void loadOrderDetail() {
        int i = 2 % 2;
        if (!StringUtils.isEmpty(this.orderSearchId)) {
            int i1 = branchSeed + 3;
            branchState = i1 % 128;
            int i2 = i1 % 2;
            // The swipe spinner is only touched when the full loading view is not showing, so both
            // indicators never run at once.
            if (!isShowingLoadingView()) {
                int i3 = branchState + 19;
                branchSeed = i3 % 128;
                if (i3 % 2 == 0) {
                    this.swipeRefresh.setRefreshing(false);
                } else {
                    this.swipeRefresh.setRefreshing(true);
                }
            }
            this.isLoading = true;
            Map<String, String> map = new HashMap<>();
            map.put("orderSearchId", this.orderSearchId);
            map.put("regionId", String.valueOf(this.regionId));
            String s;
            // Any orderType argument other than Dinein's ordinal is sent as Takeaway. Arguments
            // must be present here.
            if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
                s = MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.toString();
            } else {
                s = MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString();
                int i3 = branchSeed + 9;
                branchState = i3 % 128;
                int i4 = i3 % 2;
            }
            map.put("orderType", s);
            TakeAwayManager.getInstance().getOrderDetailInfo(map, new IResponseHandler() {
                @Override
                public void onFailure(int i, int i1, Exception e, Object o) {
                    handleFailure(i, i1, e, (TakeawayOrderDetailModel) o);
                }

                @Override
                public void onSuccess(int i, int i1, byte[] bs, Object o) {
                    handleSuccess(i, i1, bs, (TakeawayOrderDetailModel) o);
                }

                public void handleSuccess(int i, int i1, byte[] bs, TakeawayOrderDetailModel model) {
                    // A result that arrives after the fragment is inactive, or a null model, is
                    // dropped without hiding the loading indicators.
                    if (TakeawayCheckoutOrderDetailFragment.this.isActive() && model != null) {
                        TakeawayCheckoutOrderDetailFragment.this.setOrderDetail(model);
                        TakeawayCheckoutOrderDetailFragment.this.showLoadingView(8);
                        TakeawayCheckoutOrderDetailFragment.this.swipeRefresh.setRefreshing(false);
                        TakeawayCheckoutOrderDetailFragment.this.setLoadingState(false);
                        TakeawayCheckoutOrderDetailFragment.this.updateViews();
                    }
                }

                public void handleFailure(int i5, int i6, Exception e, TakeawayOrderDetailModel model) {
                    if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                        TakeawayCheckoutOrderDetailFragment.this.showLoadingView(8);
                        TakeawayCheckoutOrderDetailFragment.this.setLoadingState(false);
                        VolleyError e1;
                        // The reason code is read only for a 417 that carries a response body. A
                        // 417 without a body falls through to the generic connection-error path.
                        if (i5 == 417 && e instanceof VolleyError
                                && (e1 = (VolleyError) e).networkResponse != null
                                && e1.networkResponse.data != null) {
                            // Decodes the body with the platform default charset.
                            String s1 = new String(e1.networkResponse.data);
                            if (new Gson().fromJson(s1, ApiErrorModel.class).getReasonCode()
                                    == OrderErrorEnum.OrderCompletedAccessForbidden.value()) {
                                TakeawayCheckoutOrderDetailFragment fragment = TakeawayCheckoutOrderDetailFragment.this;
                                // Only OrderCompletedAccessForbidden shows this dialog. Any other
                                // 417 reason code just hides the loading state. Pressing OK leaves
                                // the screen, because the order can no longer be viewed.
                                fragment.showSingleConfirmButtonDialog(fragment.getString(com.norvitix.android.R.string.dinein_fs_noaccess_error),
                                        TakeawayCheckoutOrderDetailFragment.this.getString(com.norvitix.android.R.string.ok),
                                        view -> {
                                    // The fragment may be detached by the time OK is tapped.
                                    if (TakeawayCheckoutOrderDetailFragment.this.getActivity() != null) {
                                        TakeawayCheckoutOrderDetailFragment.this.getActivity().onBackPressed();
                                    }
                                }, false);
                            }
                        } else if (i5 == 404) {
                            // On 404 the content is made INVISIBLE rather than GONE, so the layout
                            // keeps its space.
                            TakeawayCheckoutOrderDetailFragment.this.contentView.setVisibility(4);
                        } else {
                            // The retry action turns the spinner on itself, because
                            // loadOrderDetail leaves it alone while the loading view is shown.
                            TakeawayCheckoutOrderDetailFragment.this.showConnectionError(i5, view -> {
                                TakeawayCheckoutOrderDetailFragment.this.swipeRefresh.setRefreshing(true);
                                TakeawayCheckoutOrderDetailFragment.this.loadOrderDetail();
                            });
                        }
                        // Every failure path ends with the swipe spinner cleared.
                        TakeawayCheckoutOrderDetailFragment.this.swipeRefresh.setRefreshing(false);
                    }
                }
            }, this);
        }
        int i1 = branchState + 107;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 17 / 0;
        }
    }

    /**
     * Requires orderDetail to be set, since its fields are read directly. It pushes the model to
     * the view model first, then binds views and decides on polling.
     */
    private void updateViews() {
        int i = 2 % 2;
        int i1 = branchSeed + 93;
        branchState = i1 % 128;
        TakeawayCheckoutOrderDetailViewModel viewModel;
        if (i1 % 2 != 0) {
            viewModel = this.viewModel;
            int i2 = 67 / 0;
            if (viewModel != null) {
                // LiveData.setValue must run on the main thread.
                viewModel.getOrderDetailLiveData().setValue(this.orderDetail);
            }
        } else {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getOrderDetailLiveData().setValue(this.orderDetail);
            }
        }
        if (getActivity() != null && getActivity() instanceof EmenuOrderDetailActivity) {
            ((EmenuOrderDetailActivity) getActivity()).updateOrderDetail(this.orderDetail);
            // The activity title becomes the "table no" label plus the table name, and only when a
            // table name exists.
            if (!StringUtils.isEmpty(this.orderDetail.tableName)) {
                getActivity().setTitle(getString(com.norvitix.android.R.string.order_table_no) + " " + this.orderDetail.tableName);
            }
        }
        CountryModel countryModel = RegionManager.getInstance(getContext().getApplicationContext())
                .getCountry(this.regionId);
        // With no country or no takeAway config the allowed delay is 0, so the latest pickup time
        // equals the pickup time. refundWithinDay then keeps its previous value.
        int takeAwayOrderMaxPickupTimeInMinute;
        if (countryModel != null) {
            int i2 = branchSeed + 61;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
                TakeAwayConfig takeAwayConfig = countryModel.takeAwayConfig;
                ((Object) null).hashCode();
                throw null;
            }
            if (countryModel.takeAwayConfig != null) {
                this.refundWithinDay = countryModel.takeAwayConfig.takeAwayOrderRefundWithinDay;
                takeAwayOrderMaxPickupTimeInMinute = countryModel.takeAwayConfig.takeAwayOrderMaxPickupTimeInMinute;
            } else {
                takeAwayOrderMaxPickupTimeInMinute = 0;
            }
        } else {
            takeAwayOrderMaxPickupTimeInMinute = 0;
        }
        if (!StringUtils.isEmpty(this.orderDetail.pickupTime)
                && !StringUtils.isEmpty(this.orderDetail.pickupDate)) {
            String pickupDate = this.orderDetail.pickupDate;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i2 = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            byte[] bs = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] os = new Object[1];
            decodeString(null, i2, bs, null, os);
            Date pickupDeadline = (Date) DateHelper.dispatch(new Object[]{this.pickupDateTime = DateHelper.convertDate(pickupDate,
                    ((String) os[0]).intern()) + " " + this.orderDetail.pickupTime, "yyyy-MM-dd HH:mm"}, -880500771, 880500781,
                    (int) System.currentTimeMillis());
            if (pickupDeadline != null) {
                // Latest pickup time is the pickup time plus the region's allowed delay
                pickupDeadline.setTime(pickupDeadline.getTime()
                        + takeAwayOrderMaxPickupTimeInMinute * 60000);
                this.latestPickupTime = DateHelper.formatDateTime(getContext(), pickupDeadline);
                int i3 = branchState + 7;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
            }
            // This overwrites pickupDateTime with its display form. It must stay after the
            // deadline calculation, which needs the raw "yyyy-MM-dd HH:mm" text.
            this.pickupDateTime = (String) DateHelper.dispatch(new Object[]{getContext(),
                    this.pickupDateTime, "yyyy-MM-dd HH:mm"}, 1277232758, -1277232749,
                    (int) System.currentTimeMillis());
        }
        // Runs only on the first successful load, so later polls do not reset the checkout option
        // switch the user may have changed.
        if (this.poi == null) {
            this.poi = this.orderDetail.poi;
            this.regionText = RegionManager.getInstance(getContext().getApplicationContext())
                    .getRegionText(this.regionId);
            // The checkout option panel appears only when the screen was opened from the checkout
            // form.
            if (!"from_checkout_form".equals(getArguments().getString("submitSource"))) {
                this.checkoutOptionPanel.setVisibility(8);
            } else {
                this.checkoutOptionPanel.setVisibility(0);
                if (AuthStore.getIsGuest()) {
                    int i2 = branchState + 101;
                    branchSeed = i2 % 128;
                    if (i2 % 2 == 0) {
                        this.checkoutOptionSwitch.setChecked(true);
                    } else {
                        this.checkoutOptionSwitch.setChecked(false);
                    }
                } else {
                    // Registered users start with the switch on.
                    this.checkoutOptionSwitch.setChecked(true);
                }
            }
        }
        // The two billing remarks appear only for full-service orders and are hidden for every
        // other channel.
        if (this.orderDetail.channelId == OrderChannelEnum.DiningOrderChannelFullService) {
            this.rootView.findViewById(com.norvitix.android.R.id.fs_billing_remark1).setVisibility(0);
            this.rootView.findViewById(com.norvitix.android.R.id.fs_billing_remark2).setVisibility(0);
        } else {
            this.rootView.findViewById(com.norvitix.android.R.id.fs_billing_remark1).setVisibility(8);
            this.rootView.findViewById(com.norvitix.android.R.id.fs_billing_remark2).setVisibility(8);
        }
        bindChannelViews();
        bindPoiInfo();
        dispatch(new Object[]{this}, -84774951, 84774965, System.identityHashCode(this));
        bindOrderStatus();
        bindOrderItems();
        bindSubmitTime();
        bindTotalPrice();
        bindPaymentMethod();
        // Content becomes visible only after all parts are bound.
        this.contentView.setVisibility(0);
        // Polling continues only for takeaway, food-court dine-in, food-court takeaway and
        // quick-service channels. It also needs status Pending, Paid or Accepted and a positive
        // interval. Every other case stops polling.
        l1: {
            if (this.orderDetail.channelId != OrderChannelEnum.DiningOrderChannelTakeaway
                    && this.orderDetail.channelId != OrderChannelEnum.DiningOrderChannelFoodcourtDinein) {
                int i2 = branchState + 89;
                branchSeed = i2 % 128;
                int i3 = i2 % 2;
                if (this.orderDetail.channelId != OrderChannelEnum.DiningOrderChannelFoodcourtTakeaway) {
                    int i4 = branchSeed + 61;
                    branchState = i4 % 128;
                    if (i4 % 2 != 0) {
                        OrderChannelEnum channelId = this.orderDetail.channelId;
                        OrderChannelEnum quickService = OrderChannelEnum.DiningOrderChannelQuickService;
                        int i5 = 17 / 0;
                        if (channelId != quickService) {
                            stopPolling();
                            break l1;
                        }
                    } else if (this.orderDetail.channelId != OrderChannelEnum.DiningOrderChannelQuickService) {
                        stopPolling();
                        break l1;
                    }
                }
            }
            if (this.orderDetail.status != TASOrderStatusEnum.Pending.value()) {
                int i2 = branchSeed + 113;
                branchState = i2 % 128;
                if (i2 % 2 != 0) {
                    int status = this.orderDetail.status;
                    TASOrderStatusEnum.Paid.value();
                    throw null;
                }
                if (this.orderDetail.status != TASOrderStatusEnum.Paid.value()
                        && this.orderDetail.status != TASOrderStatusEnum.Accepted.value()) {
                    stopPolling();
                    break l1;
                }
            }
            int i2 = branchState + 119;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            // The interval is multiplied as a long. Example: 15 s schedules the next poll after
            // 15000 ms.
            if (this.orderDetail.pollingTimeIntervalInSecond > 0) {
                // Schedules the next status poll
                dispatch(new Object[]{this,
                        Long.valueOf(this.orderDetail.pollingTimeIntervalInSecond * 1000L)}, -1203605772, 1203605772,
                        System.identityHashCode(this));
            } else {
                stopPolling();
            }
        }
        // The panel starts hidden, and the promotion loader decides whether to show it. Dine-in
        // orders also get the dine-in button colours and ask for the DineIn promotion service.
        this.promotionPanel.setVisibility(8);
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int i2 = branchState + 61;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            ((TextView) this.rootView.findViewById(com.norvitix.android.R.id.member_ship_point_connect_button))
                    .setTextColor(getResources().getColor(com.norvitix.android.R.color.dineIn_theme));
            ((TextView) this.rootView.findViewById(com.norvitix.android.R.id.member_ship_point_connect_button))
                    .setBackgroundResource(com.norvitix.android.R.drawable.selector_dinein_radius4);
            PartnerPromotionHelper.Companion promotionLoader = PartnerPromotionHelper.Companion;
            String s = this.orderSearchId;
            int mRegionID = this.mRegionID;
            String s1 = PartnerPromotionServiceEnum.DineIn.toString();
            View promotionPanel = this.promotionPanel;
            DataListener<PartnerPromotionModel> promotionListener = this.promotionListener;
            promotionLoader.loadPromotion(s, String.valueOf(mRegionID), s1, this, promotionPanel, promotionListener);
        } else {
            PartnerPromotionHelper.Companion promotionLoader = PartnerPromotionHelper.Companion;
            String s = this.orderSearchId;
            int mRegionID = this.mRegionID;
            String s1 = PartnerPromotionServiceEnum.TakeAway.toString();
            View promotionPanel = this.promotionPanel;
            DataListener<PartnerPromotionModel> promotionListener = this.promotionListener;
            promotionLoader.loadPromotion(s, String.valueOf(mRegionID), s1, this, promotionPanel, promotionListener);
        }
    }

    /**
     * Hides every status panel and the action and call buttons first. This way, after a status
     * change between polls, only the panel for the current status remains. AutoDeclined,
     * CancelledByMerchant, CancelledByUser and CancelledByBBO all go to showCancelled with the
     * status. An unrecognised status shows no panel, but the takeaway actions are still bound.
     */
    private void bindOrderStatus() {
        int i = 2 % 2;
        this.actionButton.setVisibility(8);
        this.rootView.findViewById(com.norvitix.android.R.id.status_separate_i).setVisibility(8);
        int status = this.orderDetail.status;
        this.footerPanel.setVisibility(8);
        this.cancelledPanel.setVisibility(8);
        this.confirmPanel.setVisibility(8);
        this.autoDeclinedPanel.setVisibility(8);
        this.declinedPanel.setVisibility(8);
        this.callButton.setVisibility(8);
        if (status == TASOrderStatusEnum.DeclinedByMerchant.value()) {
            showDeclined();
        } else if (status != TASOrderStatusEnum.AutoDeclined.value()
                && status != TASOrderStatusEnum.CancelledByMerchant.value()
                && status != TASOrderStatusEnum.CancelledByUser.value()) {
            int i1 = branchState + 89;
            branchSeed = i1 % 128;
            int i2 = i1 % 2;
            if (status != TASOrderStatusEnum.CancelledByBBO.value()) {
                if (status == TASOrderStatusEnum.PaymentFailed.value()) {
                    showPaymentFailed();
                } else if (status == TASOrderStatusEnum.Pending.value()) {
                    showPending();
                } else if (status == TASOrderStatusEnum.Paid.value()) {
                    showPaid();
                } else if (status == TASOrderStatusEnum.Submitted.value()) {
                    showSubmitted();
                } else if (status == TASOrderStatusEnum.Accepted.value()) {
                    showAccepted();
                } else if (status == TASOrderStatusEnum.ReadyForPickUp.value()) {
                    int i3 = branchSeed + 45;
                    branchState = i3 % 128;
                    int i4 = i3 % 2;
                    bindReadyState();
                } else if (status == TASOrderStatusEnum.Completed.value()) {
                    showCompleted();
                } else if (status == TASOrderStatusEnum.OrderFailed.value()) {
                    int i3 = branchState + 45;
                    branchSeed = i3 % 128;
                    if (i3 % 2 == 0) {
                        showOrderFailed();
                        throw null;
                    }
                    showOrderFailed();
                } else if (status == TASOrderStatusEnum.FullServicePreparingBill.value()) {
                    int i3 = branchState + 61;
                    branchSeed = i3 % 128;
                    int i4 = i3 % 2;
                    showPreparingBill();
                } else if (status == TASOrderStatusEnum.FullServiceSubmitted.value()) {
                    showFullServiceSubmitted();
                }
            } else {
                showCancelled(status);
            }
        } else {
            showCancelled(status);
        }
        showTakeawayActions();
        // The address follows the hint text's visibility, so this must run after the status panels
        // have set that hint.
        this.addressText.setVisibility(this.detailHintText.getVisibility());
    }

}
