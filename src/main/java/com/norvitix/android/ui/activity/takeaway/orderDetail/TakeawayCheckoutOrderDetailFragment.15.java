package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.OrderChannelEnum;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.network.models.ThirdPartyPaymentModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.norvitix.android.ui.dialog.AmlPromptDialog;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;
import java.util.HashMap;
import java.util.Map;
import unnamed.AnalyticsTracker;
import unnamed.DineInSession;
import unnamed.RefreshScheduler;
import unnamed.SSLContexts;
import unnamed.ToastUtil;

/**
 * Order detail screen for a takeaway or dine-in checkout. It shows the restaurant header,
 * refreshes the order on delayed messages and finishes third-party payments when the app is
 * resumed.
 */
public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {
    /**
     * Message code for PaymentTimerHandler. The schedule and cleanup code use the literal 1, so
     * keep them equal to this value.
     */
    public static final int paymentTimeoutWhat = 1;
    static int counterToken;
    public static final int requestCode = 10007;
    /**
     * Message code for RefreshHandler. Posting, removing and handling messages must all use this
     * same value.
     */
    public static int refreshWhat = 2;
    public static final int codeSix = 6;
    public static final int codeFive = 5;
    public static final String orderTypeKey = "orderType";
    /**
     * The payment-in-progress dialog is found in the child fragment manager by this tag, both when
     * it is shown and in onResume.
     */
    private static final String PAYMENT_RESULT_DIALOG_TAG = "WaitForPaymentResultDialog";
    static int counterState = 1;
    private TakeAwayCheckOutModel checkoutModel;
    private TakeawayOrderDetailModel orderDetail;
    private PoiModel poiModel;
    private ImageView logoImage;
    private RMSSr2HeadViewPager headerPager;
    private ImageView headerImage;
    private TextView titleText;
    private TextView addressText;
    private TextView cutOffReasonText;
    private LinearLayout actionLayout;
    private View loadingOverlay;
    private RefreshScheduler refreshScheduler;
    private PaymentTimerHandler paymentTimerHandler;
    private Handler refreshHandler;
    private long paymentBaseTime;
    private long paymentStartTime;
    private boolean cancelPending;
    private boolean canResume;
    private boolean isAutoRefresh;
    private boolean refreshPending;

    /**
     * Re-requests the order detail for the order's restaurant when the payment timer fires.
     */
    class PaymentTimerHandler extends Handler {
        private PaymentTimerHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Delayed messages can arrive after the fragment has left the screen, so requests are
            // made only while it is active.
            if (isActive()) {
                if (message.what == 1) {
                    requestOrderDetail(getOrderDetail(TakeawayCheckoutOrderDetailFragment.this).poi);
                }
            }
        }
    }

    // Refreshes the order detail when a delayed refresh message arrives.
    class RefreshHandler extends Handler {
        private RefreshHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (isActive() && message.what == refreshWhat) {
                refreshOrderDetail();
            }
        }
    }

    /**
     * Schedules the payment timer only when a handler exists, paymentStartTime is set, and a
     * full-service dine-in order is already completed.
     */
    private void scheduleOrderRefresh() {
        int i = 2 % 2;
        if (paymentTimerHandler != null) {
            counterToken = (counterState + 95) % 128;
            if (counterToken % 2 != 0 ? paymentStartTime > 0 : paymentStartTime > 0) {
                if (orderDetail != null) {
                    if (orderDetail.status == TASOrderStatusEnum.Completed.value()) {
                        if (orderDetail.channelId == OrderChannelEnum.DiningOrderChannelFullService) {
                            counterState = (counterToken + 89) % 128;
                            int i2 = counterState % 2;
                            // The delay is 10000 minus the elapsed difference divided by 1000. For
                            // example, 3000 apart gives 10000 - 3 = 9997 ms. Handler treats a
                            // negative delay as 0.
                            paymentTimerHandler.sendEmptyMessageDelayed(1, 10000L - (paymentStartTime - paymentBaseTime) / 1000L);
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes a scanned table QR code for this order's restaurant. It needs orderDetail and
     * orderDetail.poi to be non-null.
     */
    private void decodeDineQrCode(String str) {
        int i = 2 % 2;
        showLoadingView(0);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("regionId", String.valueOf(mRegionID));
        hashMap.put("countryId", String.valueOf(mCountryId));
        hashMap.put("PoiID", String.valueOf(orderDetail.poi.poiId));
        hashMap.put("data", str);
        // A tracking failure, such as no POI in the dine-in session, is only logged, so the decode
        // request is still sent.
        try {
            AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.SelfOrder.getGaTagName(), GAActionNameEnum.SELFORDERQRSUCCESS.getGaTagName(), "CityId: " + mRegionID + "; POIID:" + DineInSession.getInstance().getPoiId() + "; Sr:QRScan; Mode:" + DineInSession.getInstance().getPoi().dineInInfo.getModeForGA());
            counterState = (counterToken + 71) % 128;
            int i1 = counterState % 2;
        } catch (Exception e2) {
            Log.d("Error on GA: " + e2.getMessage());
        }
        TakeAwayManager.getInstance().decodeDineQrCode(hashMap, new IResponseHandler<DecodeDineQrCodeResultModel>() {
            @Override
            public void onSuccess(int i, int i1, byte[] data, DecodeDineQrCodeResultModel decodeDineQrCodeResultModel) {
                if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                    TakeawayCheckoutOrderDetailFragment.this.showLoadingView(8);
                    DineInSession.getInstance().getPoi();
                    // A result without a POI or dine-in info is treated as an invalid table QR.
                    if (decodeDineQrCodeResultModel.poi != null && decodeDineQrCodeResultModel.poi.dineInInfo != null) {
                        // Only request type 40 is accepted here. Any other type shows the
                        // not-applicable toast.
                        if (decodeDineQrCodeResultModel.requestTypeId != 40) {
                            ToastUtil.show(getNotApplicableAnchor(TakeawayCheckoutOrderDetailFragment.this), TakeawayCheckoutOrderDetailFragment.this.getString(R.string.qr_code_not_applicable), R.drawable.common_toast_error);
                        } else if (getOrderDetail(TakeawayCheckoutOrderDetailFragment.this).tableOrderReferenceId == null || getOrderDetail(TakeawayCheckoutOrderDetailFragment.this).tableOrderReferenceId.equals(decodeDineQrCodeResultModel.poi.dineInInfo.referenceId)) {
                            getOrderDetail(TakeawayCheckoutOrderDetailFragment.this).tableName = decodeDineQrCodeResultModel.poi.dineInInfo.tableName;
                            TakeawayCheckoutOrderDetailFragment.applyDineInTable(TakeawayCheckoutOrderDetailFragment.this);
                        } else {
                            ToastUtil.show(getWrongTableAnchor(TakeawayCheckoutOrderDetailFragment.this), TakeawayCheckoutOrderDetailFragment.this.getString(R.string.dinein_fs_payment_error_wrongtable), R.drawable.common_toast_error);
                        }
                    } else {
                        ToastUtil.show(getInvalidQrAnchor(TakeawayCheckoutOrderDetailFragment.this), TakeawayCheckoutOrderDetailFragment.this.getString(R.string.dinein_fs_error_tableqrinvalid), R.drawable.common_toast_error);
                    }
                }
            }

            @Override
            public void onFailure(int i, int i1, Exception exc, DecodeDineQrCodeResultModel decodeDineQrCodeResultModel) {
                if (TakeawayCheckoutOrderDetailFragment.this.isActive()) {
                    // A 499 response is handed to the shared handler and nothing else runs,
                    // including the toast.
                    if (i == 499) {
                        if (TakeawayCheckoutOrderDetailFragment.this.getNorviTixSuperActivity() != null) {
                            ApiManagerKt.handle499Error(TakeawayCheckoutOrderDetailFragment.this.getNorviTixSuperActivity(), decodeDineQrCodeResultModel, null);
                        }
                        return;
                    }
                    TakeawayCheckoutOrderDetailFragment.this.showLoadingView(8);
                    // This is the default message, and it is replaced for the network and timeout
                    // codes below.
                    String string = TakeawayCheckoutOrderDetailFragment.this.getString(R.string.dinein_fs_error_tableqrinvalid);
                    if (i == -1) {
                        string = TakeawayCheckoutOrderDetailFragment.this.getString(R.string.empty_network_unavailable_title);
                    } else if (i == 0) {
                        string = TakeawayCheckoutOrderDetailFragment.this.getString(R.string.empty_network_unavailable_message);
                    } else if (i == 504) {
                        string = TakeawayCheckoutOrderDetailFragment.this.getString(R.string.alert_request_timeout);
                    } else if (i == 9999) {
                        string = TakeawayCheckoutOrderDetailFragment.this.getString(R.string.empty_wifi_no_connection_title);
                    }
                    // Codes -1 and 9999 use the no-network icon. Every other code uses the error
                    // icon.
                    if (i == 9999 || i == -1) {
                        ToastUtil.show(getNoNetworkAnchor(TakeawayCheckoutOrderDetailFragment.this), string, R.drawable.no_network_toast_icon);
                        return;
                    }
                    ToastUtil.show((View) TakeawayCheckoutOrderDetailFragment.dispatch(new Object[]{TakeawayCheckoutOrderDetailFragment.this}, -727690121, 727690128, (int) System.currentTimeMillis()), string, R.drawable.common_toast_error);
                }
            }
        }, this);
    }

    /**
     * Stops auto-scroll and drops both handlers with their pending messages, so no delayed refresh
     * or timer runs on a destroyed fragment. headerPager must be set by now.
     */
    @Override
    public void onDestroy() {
        int i = 2 % 2;
        counterToken = (counterState + 11) % 128;
        super.onDestroy();
        this.headerPager.stopAutoScroll();
        if (counterToken % 2 != 0) {
            int i1 = 9 / 0;
        }
        if (paymentTimerHandler != null) {
            counterState = (counterToken + 33) % 128;
            int i3 = counterState % 2;
            paymentTimerHandler.removeMessages(1);
            paymentTimerHandler = null;
        }
        if (refreshHandler != null) {
            counterState = (counterToken + 5) % 128;
            refreshHandler.removeMessages(refreshWhat);
            refreshHandler = null;
            if (counterState % 2 == 0) {
                throw null;
            }
        }
    }

    /**
     * Removes pending refresh messages but keeps the handler, so onResume can refresh again.
     */
    @Override
    public void onStop() {
        int i = 2 % 2;
        counterToken = (counterState + 101) % 128;
        int i2 = counterToken % 2;
        super.onStop();
        cancelOrderRefresh();
        counterState = (counterToken + 19) % 128;
        int i3 = counterState % 2;
    }

    /**
     * Order matters. A payment result returned through a Uri is handled first, then the order is
     * refreshed, and the scheduler resumes last.
     */
    @Override
    public void onResume() {
        int i = 2 % 2;
        super.onResume();
        trackScreenView();
        Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag(PAYMENT_RESULT_DIALOG_TAG);
        if (findFragmentByTag instanceof CommonConfirmDialogFragment) {
            counterToken = (counterState + 115) % 128;
            // getAndSet(null) consumes the returned Uri, so a later resume does not handle the
            // same payment result twice.
            Uri uri = (Uri) SSLContexts.isCompatVectorFromResourcesEnabled().getAndSet(null);
            if (counterToken % 2 != 0) {
                throw null;
            }
            if (uri != null) {
                // The result is parsed only when the order has a payment gateway above 0.
                // Otherwise the dialog stays open.
                if (orderDetail != null && orderDetail.paymentMethod != null && orderDetail.paymentMethod.gateway > 0) {
                    counterState = (counterToken + 37) % 128;
                    int i2 = counterState % 2;
                    ((CommonConfirmDialogFragment) findFragmentByTag).dismiss();
                    ThirdPartyPaymentModel parseThirdPartyPayment = SSLContexts.bon_(orderDetail.paymentMethod.gateway, uri);
                    // An unparsable Uri leaves no callback, although the dialog has already been
                    // dismissed.
                    if (parseThirdPartyPayment != null) {
                        if (parseThirdPartyPayment.isCanceled()) {
                            onPaymentCanceled();
                            counterToken = (counterState + 53) % 128;
                            int i3 = counterToken % 2;
                        } else {
                            onPaymentResult(parseThirdPartyPayment.isSuccess());
                        }
                    }
                }
            }
        }
        if (refreshHandler != null) {
            counterState = (counterToken + 83) % 128;
            if (counterState % 2 == 0) {
                int i4 = 73 / 0;
            }
            // cancelPending skips this one refresh, and it is cleared again at the end of this
            // method.
            if (!cancelPending) {
                refreshOrderDetail();
                refreshPending = false;
            }
        }
        // This covers a refresh requested before any RefreshHandler existed. Clearing the flag
        // above prevents a second refresh here.
        if (refreshPending) {
            refreshOrderDetail();
            refreshPending = false;
        }
        cancelPending = false;
        SSLContexts.getAuthRequestContext(false);
        if (refreshScheduler != null) {
            refreshScheduler.resume();
        }
    }

    /**
     * The screen name is the self-order name for dine-in orders and the takeaway name otherwise,
     * with the POI id appended. For example, POI 123 gives the screen name followed by "123". Both
     * the arguments and poiModel must be non-null.
     */
    private void trackScreenView() {
        int i = 2 % 2;
        counterState = (counterToken + 13) % 128;
        int i2 = counterState % 2;
        boolean z = false;
        if (getArguments().getInt(orderTypeKey) == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            counterState = (counterToken + 39) % 128;
            int i3 = counterState % 2;
            z = true;
        }
        String tagName = GAScreenNameEnum.SELFORDERDETAIL.getGaTagName();
        int i4 = poiModel.poiId;
        if (!z) {
            tagName = GAScreenNameEnum.TAKEAWAYDETAIL.getGaTagName();
        }
        try {
            AnalyticsTracker.getInstance().trackScreen(getContext(), tagName + i4);
        } catch (Exception unused) {
        }
    }

    /**
     * Only removes queued refresh messages. The handler is kept for reuse.
     */
    private void cancelOrderRefresh() {
        int i = 2 % 2;
        if (refreshHandler != null) {
            counterState = (counterToken + 93) % 128;
            refreshHandler.removeMessages(refreshWhat);
            if (counterState % 2 == 0) {
                int i1 = 40 / 0;
            }
        }
        counterState = (counterToken + 123) % 128;
        if (counterState % 2 == 0) {
            throw null;
        }
    }

    /**
     * os[0] is the fragment and os[1] is the delay in milliseconds as any Number. The handler is
     * created on first use. Each call queues another message, because Handler does not merge
     * duplicates.
     */
    private static Object postRefreshDelayed(Object[] os) {
        TakeawayCheckoutOrderDetailFragment fragment = (TakeawayCheckoutOrderDetailFragment) os[0];
        long delayMillis = ((Number) os[1]).longValue();
        int i = 2 % 2;
        counterToken = (counterState + 69) % 128;
        int i2 = counterToken % 2;
        if (fragment.refreshHandler == null) {
            fragment.refreshHandler = fragment.new RefreshHandler();
        }
        fragment.refreshHandler.sendEmptyMessageDelayed(refreshWhat, delayMillis);
        counterState = (counterToken + 35) % 128;
        int i4 = counterState % 2;
        return null;
    }

    /**
     * Shows the AML prompt after delayMillis. The fragment may be gone by then, so activity is
     * checked again when the delay ends.
     */
    private void showAmlPromptDelayed(int delayMillis) {
        int i1 = 2 % 2;
        rootView.postDelayed(() -> {
            int i3 = 2 % 2;
            counterToken = (counterState + 77) % 128;
            if (counterToken % 2 != 0) {
                isActive();
                throw null;
            }
            if (isActive()) {
                AmlPromptDialog dialog = new AmlPromptDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.aml_truebind_prompt_title));
                bundle.putString("message", getString(R.string.aml_truebind_prompt_desc));
                bundle.putString("button_text", getString(R.string.aml_truebind_prompt_button));
                dialog.setArguments(bundle);
                // The dialog button and onAmlPromptResult both end in onAmlPromptDismissed.
                dialog.setOnButtonClickListener(view -> {
                    int i7 = 2 % 2;
                    counterToken = (counterState + 85) % 128;
                    int i9 = counterToken % 2;
                    onAmlPromptDismissed();
                    counterState = (counterToken + 29) % 128;
                    int i11 = counterState % 2;
                });
                // Committing with state loss allowed stops a late delayed post, after state was
                // saved, from throwing.
                getParentFragmentManager().beginTransaction().add(dialog, "AmlPromptDialog").commitAllowingStateLoss();
                counterState = (counterToken + 101) % 128;
                int i6 = counterState % 2;
            }
        }, delayMillis);
        counterState = (counterToken + 41) % 128;
        if (counterState % 2 == 0) {
            throw null;
        }
    }

    /**
     * Both arguments are ignored. Every result goes to onAmlPromptDismissed.
     */
    public void onAmlPromptResult(String s, int i) {
        int i1 = 2 % 2;
        counterToken = (counterState + 33) % 128;
        int i3 = counterToken % 2;
        onAmlPromptDismissed();
        counterToken = (counterState + 115) % 128;
        if (counterToken % 2 != 0) {
            throw null;
        }
    }

    /**
     * Shows a dialog that cannot be cancelled while a payment with the given gateway is pending.
     * Nothing happens when the fragment is inactive, detached or has no context.
     */
    protected void showPaymentInProgressDialog(PaymentGateway gateway) {
        int i = 2 % 2;
        if (isActive() && !isDetached()) {
            dismissLoadingDialog();
            Context context = getContext();
            if (context == null) {
                return;
            }
            CommonConfirmDialogFragment fragment = new CommonConfirmDialogFragment();
            fragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("message", context.getString(R.string.payment_bocpay_payment_in_progress));
            bundle.putString("positiveBtnString", context.getString(R.string.payment_bocpay_payment_in_progress_confirmpayment));
            bundle.putString("negativeBtnString", context.getString(R.string.payment_bocpay_payment_in_progress_cancelpayment));
            fragment.setArguments(bundle);
            fragment.setShowPositiveButton(true);
            fragment.setShowNegativeButton(true);
            // Both buttons report the payment as not successful through onPaymentResult(false).
            fragment.setOnPositiveClickListener(view -> {
                int i3 = 2 % 2;
                Log.d(gateway + " confirm payment");
                onPaymentResult(false);
                counterState = (counterToken + 15) % 128;
                if (counterState % 2 == 0) {
                    throw null;
                }
            });
            fragment.setOnNegativeClickListener(view -> {
                int i3 = 2 % 2;
                Log.d(gateway + " confirm payment");
                onPaymentResult(false);
                counterToken = (counterState + 11) % 128;
                if (counterToken % 2 != 0) {
                    int i5 = 76 / 0;
                }
            });
            // Any earlier dialog with the same tag is dismissed first, so onResume finds only the
            // newest one.
            Fragment existingDialog = getChildFragmentManager().findFragmentByTag(PAYMENT_RESULT_DIALOG_TAG);
            if (existingDialog instanceof DialogFragment) {
                counterToken = (counterState + 43) % 128;
                ((DialogFragment) existingDialog).dismiss();
                if (counterToken % 2 != 0) {
                    int i2 = 38 / 0;
                }
            }
            fragment.show(getChildFragmentManager(), PAYMENT_RESULT_DIALOG_TAG);
        }
        counterState = (counterToken + 103) % 128;
        int i2 = counterState % 2;
    }
}
