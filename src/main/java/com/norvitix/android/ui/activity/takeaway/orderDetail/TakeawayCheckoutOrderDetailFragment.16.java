package com.norvitix.android.ui.activity.takeaway.orderDetail;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.manager.ResumePaymentManager;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.ThreeChooseDialog;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.belritec.util.Log;
import java.util.HashMap;
import java.util.Map;
import unnamed.BookingTimeHelper;
import unnamed.CommonUtils;
import unnamed.IconTextHelper;
import unnamed.InlineIcon;
import unnamed.PaymentMethodDisplay;
import unnamed.PaymentMethodDisplayProvider;
import unnamed.SnackbarBuilder;

public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {

    private static char[] charTable;
    // Control-flow counters shared by the methods of this class.
    static int flowSeed = 1;
    static int flowToken;
    private static int decodeKey;
    private static boolean decodeChecked;
    private static boolean decodeReady;
    public static int refreshMessageWhat = 2;

    String orderId;

    private TakeawayOrderDetailModel orderDetail;
    private PartnerPromotionModel partnerPromotion;
    private BookingTimeHelper bookingTime;

    private Button confirmButton;
    private Button resumeButton;
    private View bottomPanel;

    private boolean canResume;
    private TextView cutOffReasonText;

    private View infoContainer;
    private SwitchCompat switchView;
    private RecyclerView.Adapter adapter;

    private static final String DIALOG_TAG = "WaitForPaymentResultDialog";
    private RefreshHandler refreshHandler;

    public static final int REQUEST_CODE_TIMEOUT = 10007;
    public static final int MSG_REFRESH = 1;
    public static final String ORDER_TYPE_KEY = "orderType";


    public static final int STATE_PENDING = 5;
    public static final int STATE_RESUME = 6;

    private RMSSr2HeadViewPager headPager;
    private TextView titleText;
    private ImageView statusIcon;
    private TextView statusText;
    private TextView addressText;
    private NetworkImageView logoImage;

    float iconSizeDp = 17.0f;
    private View.OnClickListener clickListener;

    protected void onThirdPartyPaymentCancelled() {
        int flowBase = 2 % 2;
        Log.d("onThirdPartyPaymentCancel -> cancelOrder(paidResultModel.orderSearchId)");
        if (orderDetail != null) {
            int step = flowSeed + 51;
            int next = step % 128;
            flowToken = next;
            int parity = step % 2;
            String cancelOrderId = orderId;
            if (cancelOrderId != null) {
                next += 59;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    requestOrderApi(cancelOrderId, TakeAwayManager.TakeAwayApiMethod.cancelOrder);
                    int divideByZero = 16 / 0;
                } else {
                    requestOrderApi(cancelOrderId, TakeAwayManager.TakeAwayApiMethod.cancelOrder);
                }
            }
        }
        if (getContext() == null) {
            return;
        }
        SnackbarBuilder.showMessage(rootView, getString(R.string.voucher_cancel_payment), R.drawable.common_toast_error);
    }

    protected void onThirdPartyPaymentConfirmed(boolean isReceived) {
        int flowBase = 2 % 2;
        Log.d("onThirdPartyPaymentConfirm -> gotoOrderDetail(" + orderId + ", false)");
        loadData();
        int step = flowToken + 83;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    private void updateResumePaymentView(TextView textView) {
        int flowBase = 2 % 2;
        int token = flowToken;
        int step = token + 113;
        flowSeed = step % 128;
        int parity = step % 2;
        if (textView != null) {
            token += 63;
            flowSeed = token % 128;
            textView.setVisibility(token % 2 == 0 ? 45 : View.GONE);
        }
        if (textView != null && orderDetail != null && orderDetail.paymentMethod != null) {
            boolean isMpgs;
            if (orderDetail.paymentMethod.gateway == PaymentGateway.MPGS.value()) {
                int mpgsStep = flowSeed + 19;
                flowToken = mpgsStep % 128;
                int mpgsParity = mpgsStep % 2;
                isMpgs = orderDetail.paymentMethod.cardType > 0;
            } else {
                isMpgs = false;
            }

            boolean show;
            if (orderDetail.paymentMethod.gateway > 0 && orderDetail.paymentMethod.gateway != PaymentGateway.MPGS.value()) {
                int gatewayStep = flowToken + 19;
                flowSeed = gatewayStep % 128;
                int gatewayParity = gatewayStep % 2;
                show = true;
            } else {
                int otherToken = flowToken;
                int otherStep = otherToken + 85;
                flowSeed = otherStep % 128;
                int otherParity = otherStep % 2;
                if (!isMpgs) {
                    otherToken += 109;
                    flowSeed = otherToken % 128;
                    int noIconParity = otherToken % 2;
                    show = false;
                } else {
                    show = true;
                }
            }

            PaymentMethodDisplay iresumeForcereStoredCardDetails = PaymentMethodDisplayProvider.get();
            final Integer iconResId = iresumeForcereStoredCardDetails.getIconRes(orderDetail.paymentMethod.gateway, orderDetail.paymentMethod.cardType, orderDetail.paymentMethod.walletRegion);

            // set text
            final Context context = textView.getContext();
            final String messageText = getString(R.string.takeaway_status_payment_pending_resumepay);
            Map<String, InlineIcon> drawableMap = new HashMap<>();
            if (show) {
                int showStep = flowToken + 107;
                flowSeed = showStep % 128;
                if (showStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (iconResId != null) {
                    int iconSize = CommonUtils.dpToPx(context.getResources(), 17.0F);
                    drawableMap.put("{icon}", new InlineIcon("{icon}", "", 0, iconSize,
                            ContextCompat.getDrawable(context, iconResId.intValue()), false));
                    IconTextHelper.setTextWithIcons(textView, messageText, 20, 0.0F, drawableMap, true);
                    textView.setVisibility(View.VISIBLE);
                }
            }

            bottomPanel.setVisibility(View.VISIBLE);
            cutOffReasonText.setVisibility(View.VISIBLE);

            // resume payment pending or reason text below button
            final PaymentMethodDisplay iconResIdtxt = PaymentMethodDisplayProvider.get();
            String reason = getString(iconResIdtxt.getNameRes(orderDetail.paymentMethod.gateway, orderDetail.paymentMethod.cardType, orderDetail.paymentMethod.walletRegion));
            if (!TextUtils.isEmpty(reason)) {
                cutOffReasonText.setText(getString(R.string.takeaway_status_payment_pending_desc, reason));
            } else {
                cutOffReasonText.setText(getString(R.string.takeaway_status_resume_alert));
            }
            int reasonStep = flowSeed + 7;
            flowToken = reasonStep % 128;
            int reasonParity = reasonStep % 2;
        }
        int endStep = flowSeed + 113;
        flowToken = endStep % 128;
        if (endStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    private void requestResumePayment() {
        int flowBase = 2 % 2;
        int step = flowSeed + 49;
        flowToken = step % 128;
        int parity = step % 2;
        final FragmentActivity activity = getActivity();
        if (orderDetail != null) {
            int detailStep = flowSeed + 27;
            flowToken = detailStep % 128;
            int detailParity = detailStep % 2;
            if (activity != null) {
                showLoadingDialog(false);
                ResumePaymentManager.INSTANCE.requestResumePaymentTAS(activity, orderDetail.poi.regionId, orderId, orderDetail.clientOrderId, new IResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, int serverCode, byte[] rawData, Object result) {
                        handleResumeSuccess(statusCode, serverCode, rawData, (TakeAwayCheckOutModel) result);
                    }

                    @Override
                    public void onFailure(int statusCode, int serverCode, Exception error, Object takeAwayCheckOutModel) {
                        handleResumeFailure(statusCode, serverCode, error, (TakeAwayCheckOutModel) takeAwayCheckOutModel);
                    }

                    public void handleResumeSuccess(int statusCode, int serverCode, byte[] rawData, TakeAwayCheckOutModel result) {
                        if (!isActive()) {
                            return;
                        }
                        if (result != null) {
                            TakeawayCheckoutOrderDetailFragment.setCheckOutModel(TakeawayCheckoutOrderDetailFragment.this, result);
                        }
                        dismissLoadingDialog();
                        TakeawayCheckoutOrderDetailFragment.proceedToPayment(TakeawayCheckoutOrderDetailFragment.this);
                    }

                    public void handleResumeFailure(int statusCode, int serverCode, Exception error, TakeAwayCheckOutModel takeAwayCheckOutModel) {
                        if (!isActive()) {
                            return;
                        }

                        dismissLoadingDialog();
                        switch (statusCode) {
                            case -1:
                                View v = TakeawayCheckoutOrderDetailFragment.getToastAnchor(TakeawayCheckoutOrderDetailFragment.this);
                                String errmsg = getString(R.string.empty_network_unavailable_message);
                                SnackbarBuilder.showMessage(v, errmsg, R.drawable.no_network_toast_icon);
                                break;
                            case 417: //Expectation Failed
                                final String errorText = getString(R.string.takeaway_detail_cancel_fail);

                                showSingleConfirmButtonDialog(errorText, getString(R.string.ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        TakeawayCheckoutOrderDetailFragment.this.refreshOrderDetail();
                                    }

                                }, dialog -> TakeawayCheckoutOrderDetailFragment.this.refreshOrderDetail(), true);
                                break;

                            default:
                                View v1 = (View) TakeawayCheckoutOrderDetailFragment.dispatch(new Object[]{TakeawayCheckoutOrderDetailFragment.this},
                                        561587070, -561587064, (int) System.currentTimeMillis());
                                String timeoutMsg = getString(R.string.alert_request_timeout);
                                SnackbarBuilder.showMessage(v1, timeoutMsg, R.drawable.common_toast_error);
                                break;

                        }
                    }
                });
            }
        }
    }


    @Override
    public boolean onBackPressed() {
        int flowBase = 2 % 2;
        if (canResume) {
            int step = flowToken + 81;
            flowSeed = step % 128;
            int parity = step % 2;
            if (orderDetail.status == TASOrderStatusEnum.Pending.value()) { // only show for this status when pressed back.
                String tag = ThreeChooseDialog.class.getName();
                ThreeChooseDialog dialog = new ThreeChooseDialog();
                Bundle args = new Bundle();
                dialog.setIconRes(R.drawable.a_common_alert);
                args.putString("message", getString(R.string.resume_order_dialog));
                args.putInt("messageTypeface", Typeface.NORMAL);
                args.putInt("messageFontSizeSp", 16);
                args.putString("", getString(R.string.takeaway_status_payment_pending_otherpayment));
                args.putString("", getString(R.string.cancel_order));
                dialog.setButton1Listener(v -> {
                    int lambdaBase = 2 % 2;
                    int resumeStep = flowToken + 71;
                    flowSeed = resumeStep % 128;
                    int resumeParity = resumeStep % 2;
                    // send resume pay and so
                    requestResumePayment();
                    int afterStep = flowSeed + 101;
                    flowToken = afterStep % 128;
                    if (afterStep % 2 != 0) {
                        throw null;
                    }
                });
                dialog.setButton2Listener(v -> {
                    int lambdaBase = 2 % 2;
                    int cancelStep = flowSeed + 1;
                    flowToken = cancelStep % 128;
                    int cancelParity = cancelStep % 2;
                    String cancelOrderId = orderId;
                    if (cancelParity != 0) {
                        requestOrderApi(cancelOrderId, TakeAwayManager.TakeAwayApiMethod.cancelOrder);
                        throw null;
                    }
                    requestOrderApi(cancelOrderId, TakeAwayManager.TakeAwayApiMethod.cancelOrder);
                });

                dialog.setDismissOnButtonClick(false);
                dialog.setButton3Listener(null);
                dialog.setShowCloseButton(false);
                dialog.setArguments(args);
                getChildFragmentManager()
                        .beginTransaction()
                        .add(dialog, tag)
                        .commitAllowingStateLoss();
                return true;
            }
        }
        int endStep = flowSeed + 107;
        flowToken = endStep % 128;
        int endParity = endStep % 2;
        return false;
    }

    private static Object ignoreView(Object[] args) {
        View view = (View) args[0];
        int flowBase = 2 % 2;
        int step = flowSeed + 109;
        flowToken = step % 128;
        int parity = step % 2;
        return null;
    }

    static void initDecodeState() {
        decodeReady = true;
        decodeChecked = true;
        charTable = new char[]{};
        decodeKey = -188615770;
    }

    @Override
    public int getRootViewLayoutId() {
        int flowBase = 2 % 2;
        int step = flowSeed + 59;
        flowToken = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return R.layout.fragment_takeaway_checkout_success;
    }

    public static void openPoiDetail(PoiModel model, NorviTixSuperActivity activity) {
        dispatch(new Object[]{model, activity}, 1468273958, -1468273943, (int) System.currentTimeMillis());
    }

    private void postRefresh(long delay) {
        dispatch(new Object[]{this, Long.valueOf(delay)}, -1203605772, 1203605772, System.identityHashCode(this));
    }

    private void refreshHeader() {
        dispatch(new Object[]{this}, 379503619, -379503614, System.identityHashCode(this));
    }

    static void applyViewState(View view) {
        dispatch(new Object[]{view}, 1360083536, -1360083523, (int) System.currentTimeMillis());
    }

    private void bindConfirmButton() {
        dispatch(new Object[]{this}, 1502528752, -1502528740, System.identityHashCode(this));
    }

    private void bindResumeButton() {
        dispatch(new Object[]{this}, -84774951, 84774965, System.identityHashCode(this));
    }

    private void bindOrderItems() {
        dispatch(new Object[]{this}, 1836305339, -1836305329, System.identityHashCode(this));
    }

    private void bindSwitch() {
        dispatch(new Object[]{this}, -1529587303, 1529587311, System.identityHashCode(this));
    }

    private String buildOrderSummary() {
        return (String) dispatch(new Object[]{this}, 578953214, -578953210, System.identityHashCode(this));
    }

    private void bindStatusText() {
        dispatch(new Object[]{this}, -1151136572, 1151136581, System.identityHashCode(this));
    }

    private void bindClickListeners() {
        dispatch(new Object[]{this}, -228062115, 228062126, System.identityHashCode(this));
    }

    static void refreshFragment(TakeawayCheckoutOrderDetailFragment fragment) {
        dispatch(new Object[]{fragment}, 2057905790, -2057905789, (int) System.currentTimeMillis());
    }

    static View getTimeoutToastAnchor(TakeawayCheckoutOrderDetailFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, 561587070, -561587064, (int) System.currentTimeMillis());
    }

    static View getStatusAnchorView(TakeawayCheckoutOrderDetailFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, -727690121, 727690128, (int) System.currentTimeMillis());
    }

    static View getPaymentAnchorView(TakeawayCheckoutOrderDetailFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, 154555032, -154555029, (int) System.currentTimeMillis());
    }

    static View getPoiAnchorView(TakeawayCheckoutOrderDetailFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, -983204175, 983204177, (int) System.currentTimeMillis());
    }


    class RefreshHandler extends Handler {
        private RefreshHandler() {}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isActive()) {
                return;
            }

            if (msg.what == MSG_REFRESH) {
                TakeawayCheckoutOrderDetailFragment fragment = TakeawayCheckoutOrderDetailFragment.this;
                fragment.updatePoi(TakeawayCheckoutOrderDetailFragment.getOrderDetail(fragment).poi);
            }

        }
    }

    class ResumeHandler extends Handler {
        private ResumeHandler() {}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isActive() && msg.what == TakeawayCheckoutOrderDetailFragment.refreshMessageWhat) {
                TakeawayCheckoutOrderDetailFragment.this.refreshOrderDetail();
            }
        }
    }

}
