package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import com.google.zxing.integration.android.IntentIntegrator;
import com.norvitix.android.R;
import com.norvitix.android.network.APICallbackAdapter;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.OrderLockModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RetryPaymentModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.emenu.activity.DineInScanQrCodeActivity;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.takeaway.orderhistory.FullServiceOrderRecordActivity;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.norvitix.android.ui.enums.DineInScanQrCodeTypeEnum;
import com.norvitix.android.ui.enums.DineInServiceEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import unnamed.DineInSession;
import unnamed.AnalyticsTracker;
import unnamed.StringUtils;
import unnamed.SystemServiceUtils;
import unnamed.TakeawaySession;

public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {
    // Counters stepped by the control-flow obfuscation; they carry no app state.
    static int sequenceIndex = 1;
    static int mutationCounter;

    public static final int CODE_ONE = 1;
    public static final String ORDER_TYPE_KEY = "orderType";
    private static final String WAIT_DIALOG_TAG = "WaitForPaymentResultDialog";
    private ImageView headerImage;
    private TextView titleText;
    private TextView addressLabel;
    private RMSSr2HeadViewPager headerPager;
    private View actionView;
    private View optionsButton;
    private LinearLayout checkoutLayout;
    private Button submitButton;
    private View footerView;
    private boolean refreshPending;
    private boolean isNewUser;
    private boolean isBizRegister;



    private long stopTimeMillis;

    private long preloadStartMillis;

    public static final int CODE_FIVE = 5;
    public static final int CODE_SIX = 6;
    private PoiModel poiModel;

    // Request codes of screens already being opened, so they are not started twice.
    private final Set<Integer> pendingRequestCodes;

    private int refundWithinDay;

    float defaultTextSize = 17.0F;

    private MutableLiveData<TakeAwayCheckOutModel.BillingModel> billingLiveData;
    private TakeawayOrderDetailModel orderDetail;
    private TakeAwayCheckOutModel checkoutModel;
    String orderSearchId;


    private PaymentTimerHandler paymentTimerHandler;

    /**
     * Fires message 1 posted by startPaymentTimer and opens scan-to-order for the order's poi.
     * Other message codes are ignored.
     */
    class PaymentTimerHandler extends Handler {
        private PaymentTimerHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // A delayed message can arrive after the fragment is gone; it is dropped unless the
            // fragment is still active.
            if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                if (message.what == 1) {
                    TakeawayCheckoutOrderDetailFragment.this.launchScan2Order(orderDetail.poi);
                }
            }
        }
    }

    /**
     * Reloads the order detail when a message matching refreshMessageCode arrives while the
     * fragment is active.
     */
    class PendingRefreshHandler extends Handler {
        private PendingRefreshHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (TakeawayCheckoutOrderDetailFragment.this.isActive() && message.what == TakeawayCheckoutOrderDetailFragment.refreshMessageCode) {
                TakeawayCheckoutOrderDetailFragment.this.onRefreshTick();
            }
        }
    }

    /**
     * Result of the camera request made in startPaymentScan. Only a single-entry grant result can
     * lead back to the scan; any other length takes the denied path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int r1 = mutationCounter + 115;
        int r2 = r1 % 128;
        sequenceIndex = r2;
        if (r1 % 2 == 0 ? requestCode == 7483 : requestCode == 6544) {
            if (grantResults.length == 1) {
                r2 += 57;
                mutationCounter = r2 % 128;
                if (r2 % 2 != 0 ? grantResults[1] == PackageManager.PERMISSION_GRANTED : grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.startPaymentScan();
                    int r3 = sequenceIndex + 45;
                    mutationCounter = r3 % 128;
                    int r4 = r3 % 2;
                    return;
                }
            }
            // Passes the same request code 6544 to the shared denial handling.
            SystemServiceUtils.handlePermissionDenied(getContext(), false, 6544);
        }
    }

    public void onRefreshTick() {
        int r1 = ((mutationCounter + 113) - 1) + 1;
        sequenceIndex = r1 % 128;
        int r2 = r1 % 2;
        this.refreshOrderDetail();
        int r02 = sequenceIndex;
        int r12 = ((r02 + 115) - 1) + 1;
        mutationCounter = r12 % 128;
        if (r12 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Locked on the fragment so the check-and-add on pendingRequestCodes cannot interleave with
     * openOrderRecord or openCheckoutPage, which lock the same object.
     */
    private void startPaymentScan() {
        synchronized (this) {
            // Without camera permission this only asks for it with code 6544 and returns;
            // onRequestPermissionsResult calls back here once it is granted.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA}, 6544);
            } else {
                // A second tap while the scanner is starting is logged and dropped. The code 49374
                // stays in the set here.
                if (pendingRequestCodes.contains(49374)) {
                    Log.w("Another request is under going: 49374");
                    return;
                } else {
                    pendingRequestCodes.add(49374);
                }
                // Called for its DineInSession side effects; the returned model is not used.
                buildDineInQrCodeResult();
                final TakeAwayCheckOutModel checkoutPreviewModel = new TakeAwayCheckOutModel();
                checkoutPreviewModel.poi = orderDetail.poi;
                checkoutPreviewModel.gateways = orderDetail.gateways;
                OrderLockModel orderLockModel = new OrderLockModel();
                // False because no payment QR has been scanned yet at this point.
                orderLockModel.isScannedPaymentQR = false;
                orderLockModel.orderSearchId = orderSearchId;
                orderLockModel.status=orderDetail.status;
                // Any exception from building or sending the GA event is only logged, so analytics
                // never stops the scan from opening.
                try {
                    AnalyticsTracker.getInstance().trackEvent(getContext(),
                            GAActionGroupEnum.SelfOrder.getGaTagName(),
                            GAActionNameEnum.SELFORDERQRSCAN.getGaTagName(),
                            "CityId:" + mRegionID + "; POIID:" + poiModel.poiId + "; Sr:detail; Mode:" + poiModel.dineInInfo.getModeForGA());
                } catch (Exception e) {
                    Log.d("Error on GA: gotoScanPayment()" + e.getMessage());
                }
                // Built from this fragment so the scan result returns to it under request code
                // 49374; only QR codes are accepted.
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
                Intent intent = integrator.setDesiredBarcodeFormats("QR_CODE")
                        .setCaptureActivity(DineInScanQrCodeActivity.class)
                        .createScanIntent();
                intent.putExtra("PROMPT_MESSAGE",
                        getString(R.string.payment_qr_title));
                intent.putExtra("title", (String) dispatch(new Object[]{this}, 578953214, -578953210, System.identityHashCode(this)));
                intent.putExtra("scan_qr_coe_type", DineInScanQrCodeTypeEnum.Payment.ordinal());
                intent.putExtra("QR_CODE_TITLE", getString(R.string.dinein_fs_payqr_scanner_title));
                // True only when the title string passed above equals the "checkout with discount"
                // text.
                intent.putExtra("has_offer",
                        getString(R.string.dinein_fs_checkoutwithdiscount).equals((String) dispatch(new Object[]{this}, 578953214, -578953210, System.identityHashCode(this))));
                intent.putExtra("has_cash_payment_method", hasOfflinePaymentMethod());
                intent.putExtra("orderSearchId", orderSearchId);
                intent.putExtra("order_lock_model", orderLockModel);

                startActivityForResult(intent, 49374);
            }
        }
    }

    /**
     * Takes the fragment in objArr[0] and always returns null. The GA mode here is read from the
     * DineInSession poi, not from the fragment's poiModel.
     */
    private static Object retryPayment(Object[] objArr) {
        final TakeawayCheckoutOrderDetailFragment fragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        try {
            AnalyticsTracker.getInstance().trackEvent(fragment.getContext(),
                    GAActionGroupEnum.SelfOrder.getGaTagName(),
                    GAActionNameEnum.SELFORDERCHECKOUT.getGaTagName(),
                    "CityId:" + fragment.mRegionID + "; POIID:" + fragment.poiModel.poiId +
                            "; Sr:detail; Mode:" + DineInSession.getInstance().getPoi().dineInInfo.getModeForGA());
        } catch (Exception e) {
            Log.d("GA Error: fsRetryPayment()");
        }
        fragment.showLoadingView(View.VISIBLE);
        TakeAwayManager.getInstance().resumePayment(fragment.mRegionID, fragment.orderSearchId, new APICallbackAdapter<RetryPaymentModel>() {
            @Override
            public void onSuccess(RetryPaymentModel model) {
                fragment.showLoadingView(View.GONE);
                // Replaces any earlier checkoutModel with the payment URL, trade number and parent
                // from the retry response, plus poi and gateways from the order. openCheckoutPage
                // reads it for takeaway orders.
                fragment.checkoutModel = new TakeAwayCheckOutModel();
                fragment.checkoutModel.poi = fragment.orderDetail.poi;
                fragment.checkoutModel.paymentUrl = model.paymentUrl;
                fragment.checkoutModel.paymentTradeNo = model.paymentTradeNo;
                fragment.checkoutModel.paymentParent = model.paymentParent;
                fragment.checkoutModel.gateways = fragment.orderDetail.gateways;
                fragment.openCheckoutPage();
            }

            @Override
            public void onFailure(int errorDisplayStringId, int errorTitleStringId, String errorMsg, String failType) {
                super.onFailure(errorDisplayStringId, errorTitleStringId, errorMsg, failType);
                // On failure only the loading view is hidden; no checkout page is opened.
                fragment.showLoadingView(View.GONE);
            }
        }, "TakeawayCheckoutOrderDetailFragment");
        int r1 = sequenceIndex + 79;
        mutationCounter = r1 % 128;
        int r2 = r1 % 2;
        return null;
    }

    /**
     * Opens the order record with its settle-accounts page shown automatically, at most once at a
     * time, guarded by request code 1000. Returns null in every case.
     */
    private static Object openOrderRecord(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        synchronized (takeawayCheckoutOrderDetailFragment) {
            if (takeawayCheckoutOrderDetailFragment.pendingRequestCodes.contains(1000)) {
                Log.w("Another request is under going: 1000");
                return null;
            }
            takeawayCheckoutOrderDetailFragment.pendingRequestCodes.add(1000);
            // Rebuilds DineInSession from this order before the record screen starts.
            takeawayCheckoutOrderDetailFragment.buildDineInQrCodeResult();
            Intent intent = new Intent(takeawayCheckoutOrderDetailFragment.getActivity(), FullServiceOrderRecordActivity.class);


            intent.putExtra("isNewUser", takeawayCheckoutOrderDetailFragment.isNewUser);
            intent.putExtra("isBizRegister", takeawayCheckoutOrderDetailFragment.isBizRegister);
            intent.putExtra("is_auto_show_settle_accounts_page", true);

            intent.putExtra("is_from_order_detail_page", true);

            takeawayCheckoutOrderDetailFragment.startActivityForResult(intent, 1000);
            return null;
        }
    }

    /**
     * Opens the payment-method screen at most once at a time, guarded by request code 1110.
     */
    private void openCheckoutPage() {
        synchronized (this) {
            if (pendingRequestCodes.contains(1110)) {
                Log.w("Another request is under going: 1110");
                return;
            }
            pendingRequestCodes.add(1110);

            int orderType = optArguments().getInt(ORDER_TYPE_KEY);
            Intent intent = new Intent(getActivity(), CheckoutPaymentMethodsActivity.class);
            Bundle checkoutActivityBundle = new Bundle();

            // Dine-in and full-service dine-in pass the rebuilt session QR result. Takeaway passes
            // checkoutModel. Delivery is tagged "dinein" but carries neither. Any other order type
            // gets no checkout_type.
            if ((orderType == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) || (orderType == MyTakeAwayOrderFragment.OrderTypeEnum.DineInFullService.ordinal())) {
                checkoutActivityBundle.putString("checkout_type", "dinein");
                checkoutActivityBundle.putParcelable("payment_qr_code_result", buildDineInQrCodeResult());
            } else if (orderType == MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal()) {
                checkoutActivityBundle.putString("checkout_type", "takeaway");
                checkoutActivityBundle.putParcelable("checkout_model", checkoutModel);
                // Cleared before being set, so region, poi or other state from an earlier takeaway
                // order does not carry over.
                TakeawaySession.getInstance().clear();
                TakeawaySession.getInstance().setRegionAndPoiId(poiModel.regionId, poiModel.poiId);
                TakeawaySession.getInstance().setPoi(poiModel);
            } else if (orderType == MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.ordinal()) {
                checkoutActivityBundle.putString("checkout_type", "dinein");
            }

            // Contact extras are added only when both detail and contactPerson exist.
            if (orderDetail.detail != null && orderDetail.detail.contactPerson != null) {
                checkoutActivityBundle.putString("userName", orderDetail.detail.contactPerson.name);
                checkoutActivityBundle.putString("phoneNum", orderDetail.detail.contactPerson.phone);
                checkoutActivityBundle.putInt("phone_area_code_id", orderDetail.detail.contactPerson.phoneAreaCodeId);
                checkoutActivityBundle.putInt("phone_area_code", orderDetail.detail.contactPerson.phoneAreaCode);
            }

            if (!StringUtils.isBlank(orderSearchId)) {
                checkoutActivityBundle.putString("orderSearchId", orderSearchId);
            }

            // TextUtils.isEmpty is true for null and for an empty string, so neither is forwarded.
            if (!TextUtils.isEmpty(orderDetail.clientOrderId)) {
                checkoutActivityBundle.putString("clientOrderId", orderDetail.clientOrderId);
            }

            intent.putExtras(checkoutActivityBundle);
            startActivityForResult(intent, 1110);
        }
    }

    /**
     * Points DineInSession at this order as a full-service dine-in. When the order has a poi, its
     * dineInInfo is changed in place; when it has none, a blank PoiModel is used, so region and
     * poi id keep that model's defaults. Session writes happen before the result is returned, so
     * callers that ignore the return value still rely on them.
     */
    private DecodeDineQrCodeResultModel buildDineInQrCodeResult() {
        int r0 = mutationCounter;
        int r22 = ((r0 + 121) - 1) + 1;
        sequenceIndex = r22 % 128;
        if (r22 % 2 == 0) {
            PoiModel poiModel = this.orderDetail.poi;
            ((Object) null).hashCode();
            throw null;
        }
        PoiModel poiModel = this.orderDetail.poi;
        if (poiModel == null) {
            poiModel = new PoiModel();
        }
        if (poiModel.dineInInfo == null) {
            poiModel.dineInInfo = new PoiModel.TakeAwayInfo();
            int r3 = sequenceIndex;
            int r23 = ((r3 + 65) - 1) + 1;
            mutationCounter = r23 % 128;
            int r32 = r23 % 2;
        }
        poiModel.dineInInfo.serviceType = DineInServiceEnum.fullService.value();
        poiModel.dineInInfo.tableName = this.orderDetail.tableName;
        poiModel.dineInInfo.referenceId = this.orderDetail.tableOrderReferenceId;
        poiModel.dineInInfo.referenceIdType = this.orderDetail.tableOrderReferenceIdType;
        DineInSession.getInstance().setPoi(poiModel);
        DineInSession.getInstance().setRegionAndPoiId(poiModel.regionId, poiModel.poiId);
        DecodeDineQrCodeResultModel decodeDineQrCodeResultModel = new DecodeDineQrCodeResultModel();
        decodeDineQrCodeResultModel.poi = poiModel;
        decodeDineQrCodeResultModel.regionId = poiModel.regionId;
        DineInSession.getInstance().setQrCodeResult(decodeDineQrCodeResultModel);
        DineInSession.getInstance().setOrderStatus(this.orderDetail.status);
        if (this.orderDetail.billing != null) {
            int r2 = sequenceIndex;
            int r25 = ((r2 + 69) - 1) + 1;
            mutationCounter = r25 % 128;
            if (r25 % 2 != 0) {
                TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCodeModel = this.orderDetail.billing.promoCode;
                throw null;
            }
            // The promo code is set only when billing and promoCode are both non-null; otherwise
            // setPromoCode is not called and the session keeps whatever it held.
            if (this.orderDetail.billing.promoCode != null) {
                DineInSession.getInstance().setPromoCode(this.orderDetail.billing.promoCode);
            }
        }
        return decodeDineQrCodeResultModel;
    }

    /**
     * Defaults to the confirm-checkout text. It switches to the discount text only when an online
     * gateway exists and billing has at least one offer or a promo code. Example: gateways only
     * Offline plus two offers still gives the confirm text.
     */
    private static Object getCheckoutButtonText(Object[] objArr) {
        TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment = (TakeawayCheckoutOrderDetailFragment) objArr[0];
        String string = takeawayCheckoutOrderDetailFragment.getString(R.string.dinein_fs_confirmcheckout);
        if (takeawayCheckoutOrderDetailFragment.hasOnlinePaymentGateway()) {
            int r02 = sequenceIndex;
            int r3 = ((r02 + 45) - 1) + 1;
            mutationCounter = r3 % 128;
            int r2 = r3 % 2;
            if (takeawayCheckoutOrderDetailFragment.orderDetail.billing != null) {
                if (takeawayCheckoutOrderDetailFragment.orderDetail.billing.offers != null) {
                    int r03 = mutationCounter + 43;
                    sequenceIndex = r03 % 128;
                    if (r03 % 2 == 0) {
                        int size = takeawayCheckoutOrderDetailFragment.orderDetail.billing.offers.size();
                        int zero = 93 / 0;
                        if (size > 0) {
                            string = takeawayCheckoutOrderDetailFragment.getString(R.string.dinein_fs_checkoutwithdiscount);
                            int r22 = sequenceIndex + 55;
                            mutationCounter = r22 % 128;
                            int r4 = r22 % 2;
                            return string;
                        }
                    } else if (takeawayCheckoutOrderDetailFragment.orderDetail.billing.offers.size() > 0) {
                        string = takeawayCheckoutOrderDetailFragment.getString(R.string.dinein_fs_checkoutwithdiscount);
                        int r22 = sequenceIndex + 55;
                        mutationCounter = r22 % 128;
                        int r4 = r22 % 2;
                        return string;
                    }
                }
                if (takeawayCheckoutOrderDetailFragment.orderDetail.billing.promoCode != null) {
                    string = takeawayCheckoutOrderDetailFragment.getString(R.string.dinein_fs_checkoutwithdiscount);
                }
            }
        }
        int r0 = sequenceIndex;
        int r23 = r0 + 55;
        mutationCounter = r23 % 128;
        int r5 = r23 % 2;
        return string;
    }

    /**
     * True on the first PayPal, Alipay or MPGS gateway; a null list gives false.
     */
    private boolean hasOnlinePaymentGateway() {
        if (this.orderDetail.gateways != null) {
            int r1 = sequenceIndex;
            int r22 = ((r1 + 53) - 1) + 1;
            mutationCounter = r22 % 128;
            int r2 = r22 % 2;
            Iterator<VoucherOrderPreviewModel.PaymentMethodModel> it = this.orderDetail.gateways.iterator();
            while (it.hasNext()) {
                int r23 = sequenceIndex;
                int r1val = ((r23 + 49) - 1) + 1;
                mutationCounter = r1val % 128;
                if (r1val % 2 != 0) {
                    int gateway = it.next().gateway;
                    PaymentGateway.PayPal.value();
                    throw null;
                }
                VoucherOrderPreviewModel.PaymentMethodModel paymentMethodModel = it.next();
                if (paymentMethodModel.gateway == PaymentGateway.PayPal.value() || paymentMethodModel.gateway == PaymentGateway.Alipay.value() || paymentMethodModel.gateway == PaymentGateway.MPGS.value()) {
                    return true;
                }
            }
        }
        int r5 = mutationCounter + 75;
        sequenceIndex = r5 % 128;
        int r6 = r5 % 2;
        return false;
    }

    /**
     * True when any gateway is Offline; a null list gives false.
     */
    private boolean hasOfflinePaymentMethod() {
        int r1 = sequenceIndex;
        int r22 = ((r1 + 45) - 1) + 1;
        mutationCounter = r22 % 128;
        if (r22 % 2 != 0) {
            ArrayList<VoucherOrderPreviewModel.PaymentMethodModel> gateways = this.orderDetail.gateways;
            throw null;
        }
        if (this.orderDetail.gateways != null) {
            Iterator<VoucherOrderPreviewModel.PaymentMethodModel> it = this.orderDetail.gateways.iterator();
            int r2 = sequenceIndex;
            int r24 = ((r2 + 43) - 1) + 1;
            mutationCounter = r24 % 128;
            int r3 = r24 % 2;
            while (it.hasNext()) {
                if (it.next().gateway == PaymentGateway.Offline.value()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears DineInSession and restarts the home activity before rebuilding the session from this
     * order. Reversing that order would wipe the rebuilt state. Does nothing when no
     * NorviTixSuperActivity is attached.
     */
    protected void launchScan2Order(final PoiModel poiModel) {
        int r0 = mutationCounter;
        int r22 = ((r0 + 119) - 1) + 1;
        sequenceIndex = r22 % 128;
        int r1 = r22 % 2;
        final NorviTixSuperActivity activity = getNorviTixSuperActivity();
        if (activity == null) {
            return;
        }
        DineInSession.getInstance().clear();
        activity.restartHomeActivity();
        buildDineInQrCodeResult();
        // 0 is View.VISIBLE.
        this.showLoadingView(0);
        // The loading view stays up until the QR result callback runs. The Scan2Order result
        // (1001) goes to the activity, not to this fragment.
        DineInSession.getInstance().requestQrCodeResult(result -> {
            showLoadingView(View.GONE);
            try {
                AnalyticsTracker.getInstance().trackEvent(getContext(),
                        GAActionGroupEnum.SelfOrder.getGaTagName(),
                        GAActionNameEnum.SELFORDER.getGaTagName(),
                        "CityId:" + mRegionID + "; POIID:" + poiModel.poiId + "; Sr:detail; Mode:" + poiModel.dineInInfo.getModeForGA());
                int r5 = sequenceIndex + 37;
                mutationCounter = r5 % 128;
                if (r5 % 2 != 0) {
                    int r6 = 3 / 4;
                }
            } catch (Exception e) {
                // A failed GA event does not stop the navigation.
            }

            Intent intent = new Intent(activity, Scan2OrderActivity.class);
            Bundle bundle = Scan2OrderActivity.createArguments(result, 3);
            bundle.putBoolean("IS_S2O", true);
            intent.putExtras(bundle);

            activity.startActivityForResult(intent, 1001);
        });
        int r3 = sequenceIndex + 95;
        mutationCounter = r3 % 128;
        if (r3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Records the start time and posts message 1 with a 10000 ms (10 s) delay, after which
     * scan-to-order opens. stopPaymentTimer cancels it through this field.
     */
    private void startPaymentTimer() {
        preloadStartMillis = System.currentTimeMillis();
        this.paymentTimerHandler = new PaymentTimerHandler();
        this.paymentTimerHandler.sendEmptyMessageDelayed(1, 10000L);

        int r0 = mutationCounter;
        int r22 = ((r0 + 15) - 1) + 1;
        sequenceIndex = r22 % 128;
        if (r22 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Removes a pending message 1 and records when that happened. If no timer was ever started,
     * stopTimeMillis is left unchanged.
     */
    private void stopPaymentTimer() {
        int r0 = sequenceIndex;
        int r2 = ((r0 + 21) - 1) + 1;
        mutationCounter = r2 % 128;
        int r3 = r2 % 2;
        if (paymentTimerHandler != null) {
            int r1 = sequenceIndex;
            int r22 = ((r1 + 31) - 1) + 1;
            mutationCounter = r22 % 128;
            int r4 = r22 % 2;
            paymentTimerHandler.removeMessages(1);
            stopTimeMillis = System.currentTimeMillis();
        }
    }

}
