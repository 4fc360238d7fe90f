package com.norvitix.android.ui.activity.takeaway.orderDetail;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.LoggerUtil;
import com.norvitix.android.network.ThirdPartyLogItem;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.OrderChannelEnum;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.TASOrderStatusModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum;
import com.belritec.util.Log;
import java.util.Set;

import unnamed.ActionUrlLauncher;
import unnamed.EmptyDialogListener;
import unnamed.AnalyticsTracker;
import unnamed.MembershipBindingHelper;
import unnamed.OrderDetailHelper;
import unnamed.PartnerPromotionLinkHandler;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;
import unnamed.ThirdPartyLogHelper;
import unnamed.SnackbarBuilder;

/**
 * Order detail screen for a takeaway or dine-in order. It handles partner promotion taps, order
 * cancellation, dialling the restaurant, opening the restaurant page and handing payment to an
 * external VIEW intent.
 */
public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {

    /**
     * openSr2 passes the literal 1 and openPaymentUrl passes the literal 6 to
     * startActivityForResult. Keep these constants equal to those literals, or result handling
     * keyed on the constants will not match.
     */
    public static final int REQUEST_CODE_SR2 = 1;
    public static final int REQUEST_CODE_OTHER = 5;
    public static final int REQUEST_CODE_PAYMENT = 6;
    /**
     * cancelOrder reads the literal "orderType" rather than this constant, so renaming one without
     * the other breaks the dine-in check.
     */
    public static final String ORDER_TYPE_KEY = "orderType";
    private static final String WAIT_FOR_PAYMENT_RESULT_DIALOG_TAG = "WaitForPaymentResultDialog";

    /**
     * Public and mutable. RefreshOrderHandler compares message.what with whatever value this holds
     * at delivery time, so changing it changes which queued messages trigger a refresh.
     */
    public static int refreshOrderMessage = 2;
    static int counter = 1;
    static int stateToken = 0;
    String orderSn;
    private boolean isAutoRefresh;
    private PoiModel poiModel;
    private int cityId;
    private TextView titleText;
    private TextView addressText;
    private boolean refreshPending;
    private boolean cancelPending;
    private TakeawayOrderDetailModel orderDetail;
    private View contentView;
    private RecyclerView recyclerView;
    private NetworkImageView logoImage;
    /**
     * Request keys currently in flight. openSr2 adds key 1 before launching, and while 1 stays in
     * the set, later calls only log a warning.
     */
    private final Set<Integer> pendingRequests;
    private OrderDetailHelper bookingTimeHelper;
    private PartnerPromotionModel partnerPromotion;
    private TakeAwayCheckOutModel checkOutModel;

    // Loads the POI of the current order when message 1 arrives.
    class LoadPoiHandler extends Handler {
        private LoadPoiHandler() {}

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // The isActive check lets a message delivered after the fragment has gone inactive be
            // dropped instead of touching the order or the views.
            if (TakeawayCheckoutOrderDetailFragment.this.isActive() && message.what == 1) {
                TakeawayCheckoutOrderDetailFragment fragment = TakeawayCheckoutOrderDetailFragment.this;
                fragment.loadPoi(TakeawayCheckoutOrderDetailFragment.getOrderDetail(fragment).poi);
            }
        }
    }

    // Reloads the order when the refresh message arrives.
    class RefreshOrderHandler extends Handler {
        private RefreshOrderHandler() {}

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (TakeawayCheckoutOrderDetailFragment.this.isActive()
                    && message.what == TakeawayCheckoutOrderDetailFragment.refreshOrderMessage) {
                TakeawayCheckoutOrderDetailFragment.this.refreshOrder();
            }
        }
    }

    /**
     * With a non-empty action URL and a binding status other than 10, the URL goes through
     * PartnerPromotionLinkHandler and data is refreshed on success. With status 10 the URL is
     * launched directly. Either way a GA event follows. Without an action or URL, the bind dialog
     * is shown unless the status is 10. bindingStatus is unboxed, so it must be non-null here.
     */
    public void onPartnerPromotionClick(View view) {
        int i = 2 % 2;
        PartnerPromotionModel promotion = this.partnerPromotion;
        if (promotion != null && promotion.action != null) {
            int i1 = counter + 5;
            stateToken = i1 % 128;
            if (i1 % 2 != 0) {
                TextUtils.isEmpty(this.partnerPromotion.action.actionUrl);
                throw null;
            }
            if (!TextUtils.isEmpty(this.partnerPromotion.action.actionUrl)) {
                if (this.partnerPromotion.bindingStatus.intValue() != 10) {
                    PartnerPromotionLinkHandler.Launcher launcher = PartnerPromotionLinkHandler.launcher;
                    String actionUrl = this.partnerPromotion.action.actionUrl;
                    // Only a true result refreshes. A false result leaves the screen as it is.
                    ImageLoadingTimeControllerListener<Boolean> callback = success -> {
                        int i4 = 2 % 2;
                        int i5 = counter + 125;
                        stateToken = i5 % 128;
                        if (i5 % 2 != 0) {
                            boolean booleanValue = success;
                            int i6 = 54 / 0;
                            if (!booleanValue) {
                                return;
                            }
                        } else if (!success) {
                            return;
                        }
                        int i6 = counter + 39;
                        stateToken = i6 % 128;
                        int i7 = i6 % 2;
                        refreshData();
                        if (i7 != 0) {
                            int i8 = 51 / 0;
                        }
                    };
                    boolean isDbs;
                    // The flag passed to the launcher is true only for the DBS template type.
                    if (this.partnerPromotion.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue()) {
                        int i2 = counter + 39;
                        stateToken = i2 % 128;
                        int i3 = i2 % 2;
                        isDbs = true;
                    } else {
                        int i2 = counter + 59;
                        stateToken = i2 % 128;
                        int i3 = i2 % 2;
                        isDbs = false;
                    }
                    launcher.open(actionUrl, this, callback, isDbs);
                } else {
                    ActionUrlLauncher.launch(getActivity(), this.partnerPromotion.action.actionUrl);
                }
                // Example label with mRegionID 1: "RegionID:1; Sr:takeawaydetail; url:<actionUrl>;
                // poiId:<poiId>". poiModel must already be loaded, because poiId is read
                // unconditionally.
                String str = "RegionID:" + mRegionID + "; Sr:takeawaydetail";
                AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(), GAActionNameEnum.AIACAMPAIGN.getGaTagName(), str + "; url:" + this.partnerPromotion.action.actionUrl + "; poiId:" + this.poiModel.poiId);
                int i2 = stateToken + 67;
                counter = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        }
        // Reached when there is no action or the action URL is empty.
        PartnerPromotionModel currentPromotion = this.partnerPromotion;
        if (currentPromotion != null && currentPromotion.bindingStatus.intValue() != 10) {
            int i1 = counter + 63;
            stateToken = i1 % 128;
            int i2 = i1 % 2;
            showBindCard();
            if (i2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    /**
     * Only AIA templates open the bind dialog. A null promotion or any other template type does
     * nothing.
     */
    public void onPartnerPromotionTemplateClick(View view) {
        int i = 2 % 2;
        int i1 = counter + 23;
        stateToken = i1 % 128;
        promotionCheck: {
            PartnerPromotionModel promotion;
            if (i1 % 2 != 0) {
                promotion = this.partnerPromotion;
                int i2 = 66 / 0;
                if (promotion == null) {
                    break promotionCheck;
                }
            } else {
                promotion = this.partnerPromotion;
                if (promotion == null) {
                    break promotionCheck;
                }
            }
            if (promotion.templateTypeId == PartnerPromotionTemplateTypeEnum.AIA.getValue()) {
                int i2 = stateToken + 119;
                counter = i2 % 128;
                int i3 = i2 % 2;
                showBindCard();
                if (i3 == 0) {
                    throw null;
                }
            }
        }
        int i2 = stateToken + 65;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 24 / 0;
        }
    }

    /**
     * Requires partnerPromotion and poiModel to be non-null, since both are dereferenced before
     * any check. The dialog's inactive flag is true only when bindingStatus equals
     * BINDING_STATUS_INACTIVE.
     */
    private void showBindCard() {
        int i = 2 % 2;
        int i1 = counter + 31;
        stateToken = i1 % 128;
        int i2 = i1 % 2;
        MembershipBindingHelper bindingHelper = MembershipBindingHelper.INSTANCE;
        Context context = getContext();
        String membershipPointType = this.partnerPromotion.membershipPointType;
        NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
        boolean inactive;
        if (this.partnerPromotion.bindingStatus.intValue() == PartnerPromotionModel.BINDING_STATUS_INACTIVE) {
            int i3 = counter + 47;
            stateToken = i3 % 128;
            int i4 = i3 % 2;
            inactive = true;
        } else {
            inactive = false;
        }
        bindingHelper.showBindingDialog(context, membershipPointType, null, norviTixSuperActivity, inactive, () -> {
            int i5 = 2 % 2;
            int i6 = counter + 99;
            stateToken = i6 % 128;
            if (i6 % 2 != 0) {
                refreshPending = false;
            } else {
                refreshPending = true;
            }
            // After the binding dialog's action the order is reloaded, so the promotion block
            // reflects the new binding state.
            refreshOrder();
            int i7 = counter + 95;
            stateToken = i7 % 128;
            if (i7 % 2 != 0) {
                int i8 = 75 / 0;
            }
        }, view -> {
            int i5 = 2 % 2;
            int i6 = counter + 65;
            stateToken = i6 % 128;
            int i7 = i6 % 2;
            trackScreenView();
            if (i7 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }, this.poiModel.poiId);
        // The tracking event is skipped when the fragment has no context, which can happen once it
        // is detached.
        Context trackingContext = getContext();
        if (trackingContext != null) {
            String str = "RegionId:" + this.mRegionID + ";POIID: " + this.poiModel.poiId + "; Sr:takeawaydetail";
            MembershipBindingHelper.INSTANCE.trackEvent(trackingContext, str);
        }
    }

    /**
     * Only the confirm button cancels, and it cancels the order held in orderSn. The negative
     * button has no listener, so it just closes the dialog.
     */
    private void showCancelOrderDialog() {
        int i = 2 % 2;
        showCommonConfirmDialog(null, getString(com.norvitix.android.R.string.takeaway_cancel_order_alert),
                getString(com.norvitix.android.R.string.alert_yes), getString(com.norvitix.android.R.string.alert_no),
                view -> {
            int i3 = 2 % 2;
            int i4 = counter + 9;
            stateToken = i4 % 128;
            int i5 = i4 % 2;
            String orderNo = orderSn;
            if (i5 != 0) {
                cancelOrder(orderNo, TakeAwayManager.TakeAwayApiMethod.cancelOrder);
                int i6 = 7 / 0;
            } else {
                cancelOrder(orderNo, TakeAwayManager.TakeAwayApiMethod.cancelOrder);
            }
        }, null);
        int i1 = stateToken + 79;
        counter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Resolves the order type string sent with the cancel request. Dine-in applies only when the
     * "orderType" argument equals the Dinein ordinal. Otherwise the party food channel sends
     * "takeaway/partyfood" and everything else sends the Takeaway name. orderDetail must be
     * non-null.
     */
    private void cancelOrder(String orderNo, ApiConstants.ApiMethod apiMethod) {
        int i = 2 % 2;
        int i1 = counter + 5;
        stateToken = i1 % 128;
        int i2 = i1 % 2;
        showLoadingDialog(false);
        Bundle arguments = getArguments();
        String orderType;
        if (arguments != null) {
            int i3 = counter + 77;
            stateToken = i3 % 128;
            int i4 = i3 % 2;
            // Bundle.getInt returns 0 for an absent key, so a missing argument matches whichever
            // OrderTypeEnum constant has ordinal 0.
            if (arguments.getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
                orderType = MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.toString();
                int i5 = stateToken + 31;
                counter = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 3 / 4;
                }
            } else {
                orderType = this.orderDetail.channelId == OrderChannelEnum.DiningOrderChannelPaeryFood ? "takeaway/partyfood"
                        : MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString();
            }
        } else {
            orderType = this.orderDetail.channelId == OrderChannelEnum.DiningOrderChannelPaeryFood ? "takeaway/partyfood"
                    : MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString();
        }
        TakeAwayManager.getInstance().cancelOrder(orderType, apiMethod, orderNo, this.orderDetail.clientOrderId, this.cityId, new IResponseHandler() {
            @Override
            public void onFailure(int statusCode, int requestCode, Exception exc, Object result) {
                onCancelFailure(statusCode, requestCode, exc, (TASOrderStatusModel) result);
            }

            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] response, Object result) {
                onCancelSuccess(statusCode, requestCode, response, (TASOrderStatusModel) result);
            }

            // Responses can arrive after the user has left, so UI work runs only while the
            // fragment is active.
            public void onCancelSuccess(int statusCode, int requestCode, byte[] response, TASOrderStatusModel model) {
                if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                    TakeawayCheckoutOrderDetailFragment.this.dismissLoadingDialog();
                    Toast.makeText(TakeawayCheckoutOrderDetailFragment.this.getContext(), com.norvitix.android.R.string.takeaway_status_cancelled, 0).show();
                    // When hosted in EmenuOrderDetailActivity, the local status is set to
                    // CancelledByUser and pushed to the activity first. This lets the host show
                    // the cancellation before refreshOrder returns.
                    if (TakeawayCheckoutOrderDetailFragment.this.getActivity() != null && (TakeawayCheckoutOrderDetailFragment.this.getActivity() instanceof EmenuOrderDetailActivity)) {
                        TakeawayCheckoutOrderDetailFragment.getOrderDetail(TakeawayCheckoutOrderDetailFragment.this).status = TASOrderStatusEnum.CancelledByUser.value();
                        ((EmenuOrderDetailActivity) TakeawayCheckoutOrderDetailFragment.this.getActivity()).updateOrderDetail(TakeawayCheckoutOrderDetailFragment.getOrderDetail(TakeawayCheckoutOrderDetailFragment.this));
                    }
                    TakeawayCheckoutOrderDetailFragment.this.refreshOrder();
                }
            }

            public void onCancelFailure(int statusCode, int requestCode, Exception exc, TASOrderStatusModel model) {
                if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                    TakeawayCheckoutOrderDetailFragment.this.dismissLoadingDialog();
                    // Status -1 shows the no-network toast on the banner view. Status 417 shows
                    // the cancel-failed dialog. Any other failure shows the request-timeout toast.
                    if (statusCode != -1) {
                        if (statusCode != 417) {
                            SnackbarBuilder.showMessage(TakeawayCheckoutOrderDetailFragment.getRootView(TakeawayCheckoutOrderDetailFragment.this), TakeawayCheckoutOrderDetailFragment.this.getString(com.norvitix.android.R.string.alert_request_timeout), com.norvitix.android.R.drawable.common_toast_error);
                            return;
                        } else {
                            TakeawayCheckoutOrderDetailFragment fragment = TakeawayCheckoutOrderDetailFragment.this;
                            // Both the OK button and dismissing the dialog reload the order, so
                            // the screen ends up showing the server's current status either way.
                            fragment.showSingleConfirmButtonDialog(fragment.getString(com.norvitix.android.R.string.takeaway_detail_cancel_fail), TakeawayCheckoutOrderDetailFragment.this.getString(com.norvitix.android.R.string.ok),
                                    view -> TakeawayCheckoutOrderDetailFragment.this.refreshOrder(),
                                    dialog -> TakeawayCheckoutOrderDetailFragment.this.refreshOrder(), true);
                            return;
                        }
                    }
                    SnackbarBuilder.showMessage(TakeawayCheckoutOrderDetailFragment.getBannerView(TakeawayCheckoutOrderDetailFragment.this), TakeawayCheckoutOrderDetailFragment.this.getString(com.norvitix.android.R.string.empty_network_unavailable_message), com.norvitix.android.R.drawable.no_network_toast_icon);
                }
            }
        }, this);
        int i3 = counter + 53;
        stateToken = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void openSr2() {
        // Locks on this so the check and add on pendingRequests cannot interleave between two
        // callers.
        synchronized (this) {
            if (!this.pendingRequests.contains(1)) {
                this.pendingRequests.add(1);
                if (this.poiModel == null) {
                    return;
                }
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.VOUCHERGETPOI.getGaTagName(), "CityID:" + this.cityId + "; POIID:" + this.poiModel.poiId);
                Intent intent = new Intent(getActivity(), Sr2Activity.class);
                // The city ID is passed as the region for the restaurant page.
                intent.putExtra("TEMP_REGION_ID_KEY", this.cityId);
                intent.putExtras(Sr2Activity.buildArguments(this.poiModel));
                startActivityForResult(intent, 1);
            } else {
                Log.w("Another request is under going: 1");
            }
        }
    }

    // args[0] is the fragment whose restaurant is dialled.
    private static Object callRestaurant(Object[] args) {
        TakeawayCheckoutOrderDetailFragment fragment = (TakeawayCheckoutOrderDetailFragment) args[0];
        int i = 2 % 2;
        if (fragment.poiModel == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        dial: {
            if (!StringUtils.isEmpty(fragment.poiModel.phone)) {
                String phone;
                // For several numbers joined by "/", the first segment is used with all spaces
                // removed. For example, "2345 6789 / 2345 0000" becomes "23456789". A single
                // number keeps its spaces.
                if (fragment.poiModel.phone.indexOf("/") != -1) {
                    int i1 = counter + 83;
                    stateToken = i1 % 128;
                    // Several numbers separated by "/": dial the first one
                    if (i1 % 2 != 0 ? fragment.poiModel.phone.split("/").length > 0
                            : fragment.poiModel.phone.split("/").length > 1) {
                        phone = fragment.poiModel.phone.split("/")[0].replaceAll(" ", "");
                    } else {
                        phone = fragment.poiModel.phone;
                    }
                } else {
                    phone = fragment.poiModel.phone;
                }
                // A launch failure, such as the device having no dialer, is logged rather than
                // crashing the screen.
                try {
                    intent.setData(Uri.parse("tel:" + phone));
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    LoggerUtil.log("TakeawayCheckoutOrderDetailFragment::callRestarant():" + e.getMessage());
                }
            } else {
                if (fragment.poiModel.phones != null) {
                    int i1 = counter + 75;
                    stateToken = i1 % 128;
                    int i2 = i1 % 2;
                    if (fragment.poiModel.phones.size() > 0) {
                        try {
                            intent.setData(Uri.parse("tel:" + fragment.poiModel.phones.get(0)));
                            fragment.startActivity(intent);
                            break dial;
                        } catch (Exception e) {
                            LoggerUtil.log("TakeawayCheckoutOrderDetailFragment::callRestarant():" + e.getMessage());
                            break dial;
                        }
                    }
                }
                // Reached when phone is empty and phones is null or has no entries.
                fragment.showSingleConfirmButtonDialog(fragment.getString(com.norvitix.android.R.string.takeaway_detail_no_phone), fragment.getString(com.norvitix.android.R.string.ok), new EmptyDialogListener());
            }
        }
        int i1 = counter + 15;
        stateToken = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    /**
     * Records a third-party log entry for this order with the gateway value, or 0 when there is no
     * gateway. It then opens the payment URI with request code 6, but only while the fragment has
     * an activity, is added and is not detached.
     */
    protected void openPaymentUrl(Uri uri, PaymentGateway paymentGateway) {
        int i = 2 % 2;
        int value;
        if (paymentGateway != null) {
            int i1 = counter + 105;
            stateToken = i1 % 128;
            if (i1 % 2 != 0) {
                paymentGateway.value();
                ((Object) null).hashCode();
                throw null;
            }
            value = paymentGateway.value();
            int i2 = stateToken + 21;
            counter = i2 % 128;
            int i3 = i2 % 2;
        } else {
            value = 0;
        }
        String orderNo = this.orderSn;
        // Logged before the activity checks, so the entry is written even when the URI is never
        // opened.
        ThirdPartyLogHelper.log(new ThirdPartyLogItem(value, "Takeaway", orderNo));
        if (getActivity() == null) {
            return;
        }
        if (isAdded()) {
            int i1 = stateToken + 73;
            counter = i1 % 128;
            int i2 = i1 % 2;
            if (!isDetached()) {
                applyPaymentGateway(paymentGateway);
                try {
                    // The in-progress flag is set before the external app starts, so it is already
                    // on when control leaves this screen.
                    ThirdPartyLogHelper.setPaymentInProgress(true);
                    startActivityForResult(new Intent("android.intent.action.VIEW", uri), 6);
                } catch (Exception e) {
                    Log.e("error", e);
                }
            }
        }
    }
}
