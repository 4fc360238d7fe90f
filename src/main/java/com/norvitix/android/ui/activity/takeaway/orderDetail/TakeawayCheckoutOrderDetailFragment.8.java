package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import com.norvitix.android.R;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.DineInOrderTableInfoModel;
import com.norvitix.android.network.models.OrderChannelEnum;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import unnamed.DateFormatHelper;
import unnamed.DineInSessionManager;
import unnamed.StringUtils;

// Screen that shows the status of a takeaway or dine-in order: which status views appear,
// their texts and icons, and the action buttons.
public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {
    // Counters stepped through by the status flows; their parity picks the branch taken.
    static int sequenceCounter = 1;
    public static final int refreshMessageCode = 6;
    static int sequenceState;
    private TakeawayOrderDetailModel orderDetail;
    private ImageView statusIcon;
    private TextView orderStatusView;
    private TextView scan2OrderStatusView;
    private TextView statusDescriptionText;
    private View dineInStatusGroup;
    private View takeawayStatusGroup;
    private LinearLayout actionContainer;
    private Button primaryButton;
    private Button secondaryButton;
    private Button actionButton;
    private Button paymentButton;
    private View topDivider;
    private View bottomDivider;
    private View bottomPanel;
    private NetworkImageView failedImage;
    private View refundAlertView;
    private TextView cutOffReasonText;
    private TextView refundDescText;
    private TextView detailHintText;
    private TextView preparingNoteText;
    private TextView paidTimeText;
    private TextView paymentTimeText;
    private NetworkImageView firstStepImage;
    private TextView addressLabel;
    private TextView addressText;
    private ImageView preparingIcon;
    private TextView acceptedTimeText;
    private TextView readyPickupLabel;
    private NetworkImageView logoImage;
    private ImageView readyIcon;
    private TextView readyTimeText;
    private NetworkImageView completedProgressImage;
    private TextView completedLabel;
    private ImageView completedIcon;
    private TextView completedTimeText;
    private TextView deliveryFeeLabel;
    private View statusHeaderView;
    private View orderProgressView;
    private MutableLiveData<TakeAwayCheckOutModel.BillingModel> billingData;
    private final int refreshDelayMillis;
    private View.OnClickListener infoClickListener;

    /**
     * Sets up the order-status screen. A dine-in order, judged by the orderType argument, gets the
     * dine-in status group and no action buttons. Any other type gets the takeaway timeline with
     * every step drawn as reached, plus a write-review button.
     */
    private void updateStatusViews() {
        int i = 2 % 2;
        // getArguments() must be non-null. A missing "orderType" reads as 0 and is compared with
        // the Dinein ordinal, so reordering OrderTypeEnum changes which layout a stored value
        // selects.
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            topDivider.setVisibility(View.GONE);
            rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);
            orderStatusView.setVisibility(View.GONE);
            takeawayStatusGroup.setVisibility(View.GONE);
            dineInStatusGroup.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.orderstatus_completed);
            scan2OrderStatusView.setTextAppearance(getContext(), R.style.AG24M);
            scan2OrderStatusView.setVisibility(View.VISIBLE);
            statusDescriptionText.setVisibility(View.VISIBLE);
            // Only the full-service dine-in channel shows the payment-successful text and may
            // clear the dine-in session. Other dine-in channels show the completed text.
            if (orderDetail.channelId == OrderChannelEnum.DiningOrderChannelFullService) {
                scan2OrderStatusView.setText(R.string.dinein_payment_successful);
                statusDescriptionText.setText(getString(R.string.dinein_payment_successful_desc));
                // The dine-in session is cleared only when the paid order belongs to the session's
                // table. The order must have the same restaurant id as the scanned QR result, and
                // its table reference must equal the session's dineInInfo.referenceId. Any null
                // along that chain leaves the session as it is.
                DineInOrderTableInfoModel tableInfo = DineInSessionManager.getInstance().getTableInfo();
                if (tableInfo != null) {
                    int i1 = sequenceCounter + 93;
                    sequenceState = i1 % 128;
                    int i2 = i1 % 2;
                    if (tableInfo.decodeDineQrCodeResultModel != null) {
                        int i3 = sequenceCounter + 27;
                        sequenceState = i3 % 128;
                        if (i3 % 2 != 0) {
                            PoiModel poi = tableInfo.decodeDineQrCodeResultModel.poi;
                            throw null;
                        }
                        DecodeDineQrCodeResultModel decodeResult = tableInfo.decodeDineQrCodeResultModel;
                        if (decodeResult.poi != null) {
                            PoiModel poi = decodeResult.poi;
                            if (orderDetail.poi != null && orderDetail.poi.poiId == poi.poiId) {
                                if (poi.dineInInfo != null) {
                                    if (orderDetail.tableOrderReferenceId != null) {
                                        int i4 = sequenceCounter + 13;
                                        sequenceState = i4 % 128;
                                        int i5 = i4 % 2;
                                        if (orderDetail.tableOrderReferenceId.equals(poi.dineInInfo.referenceId)) {
                                            DineInSessionManager.getInstance().clearSession();
                                            DineInSessionManager.getInstance().updateOrderStatus(orderDetail.status);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                clearStatusViews();
                scan2OrderStatusView.setText(R.string.dinein_status_completed);
                statusDescriptionText.setText(getString(R.string.takeaway_detail_thank_you));
            }

            actionContainer.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            // The scan-to-order separator copies bottomDivider's visibility. When it shows, the
            // divider's top margin is set to 0 so no gap is added above it.
            rootView.findViewById(R.id.scan_2_order_separate).setVisibility(bottomDivider.getVisibility());
            if (rootView.findViewById(R.id.scan_2_order_separate).getVisibility() == View.VISIBLE) {
                ((LinearLayout.LayoutParams) bottomDivider.getLayoutParams()).topMargin = 0;
                // requestLayout is needed because changing a field of the existing LayoutParams
                // does not by itself start a new layout pass.
                bottomDivider.requestLayout();
            }
        } else {
            clearStatusViews();
            takeawayStatusGroup.setVisibility(View.VISIBLE);
            dineInStatusGroup.setVisibility(View.GONE);
            rootView.findViewById(R.id.paid_success_separate).setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            paidTimeText.setTextAppearance(getContext(), R.style.DGY12N);

            // Set payment time
            if (!StringUtils.isEmpty(orderDetail.paymentTime)) {
                TextView paymentTimeText = this.paymentTimeText;
                Context context = getContext();
                String paymentTime = orderDetail.paymentTime;
                // Packed position 0 has the group type, which is 0, so the key here is 0 + 127 =
                // 127.
                int i1 = ExpandableListView.getPackedPositionType(0L) + 127;
                byte[] bs = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] os = new Object[1];
                decodeString(null, i1, bs, null, os);
                paymentTimeText.setText((String) DateFormatHelper.dispatch(new Object[]{context,
                        paymentTime, ((String) os[0]).intern()}, 1277232758, -1277232749,
                        (int) System.currentTimeMillis()));
            }
            firstStepImage.loadImageRes(R.drawable.progress_on);
            preparingIcon.setImageResource(R.drawable.orderstatus_prepare_l);
            addressText.setTextAppearance(getContext(), R.style.DGY12N);

            // Set accepted time
            if (!StringUtils.isEmpty(orderDetail.acceptedTime)) {
                // Example: a sequenceState of 0 gives 125, which is odd, so the else branch runs.
                // Both branches set the same view from the same bytes and differ only in the key
                // passed to decodeString.
                int i1 = sequenceState + 125;
                sequenceCounter = i1 % 128;
                TextView acceptedTimeText;
                Object formattedTime;
                if (i1 % 2 == 0) {
                    // The accepted, ready and completed time views are made visible only here,
                    // when their time is present. A missing time leaves its view at its prior
                    // visibility.
                    this.acceptedTimeText.setVisibility(View.VISIBLE);
                    acceptedTimeText = this.acceptedTimeText;
                    Context context = getContext();
                    String acceptedTime = orderDetail.acceptedTime;
                    // The int shift distance is masked to 31 and the max key code is positive, so
                    // this is 73 - 0 = 73.
                    int i2 = 73 - (KeyEvent.getMaxKeyCode() >> 63);
                    byte[] bs = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] os = new Object[1];
                    decodeString(null, i2, bs, null, os);
                    formattedTime = DateFormatHelper.dispatch(new Object[]{context,
                            acceptedTime, ((String) os[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                } else {
                    this.acceptedTimeText.setVisibility(View.VISIBLE);
                    acceptedTimeText = this.acceptedTimeText;
                    Context context = getContext();
                    String acceptedTime = orderDetail.acceptedTime;
                    // The max key code is below 65536, so the shift yields 0 and the key is 0 +
                    // 127 = 127.
                    int i2 = (KeyEvent.getMaxKeyCode() >> 16) + 127;
                    byte[] bs = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] os = new Object[1];
                    decodeString(null, i2, bs, null, os);
                    formattedTime = DateFormatHelper.dispatch(new Object[]{context,
                            acceptedTime, ((String) os[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                }
                acceptedTimeText.setText((String) formattedTime);
            }

            // Set ready for pickup time
            if (!StringUtils.isEmpty(orderDetail.readyPickupTime)) {
                int i1 = sequenceState + 87;
                sequenceCounter = i1 % 128;
                TextView readyPickupLabel;
                Object formattedTime;
                if (i1 % 2 == 0) {
                    this.readyPickupLabel.setVisibility(View.VISIBLE);
                    readyPickupLabel = this.readyPickupLabel;
                    Context context = getContext();
                    String readyPickupTime = orderDetail.readyPickupTime;
                    // Addition binds tighter than >>>, so 117 is shifted by the jump tap timeout
                    // plus 5, with the distance masked to its low five bits.
                    int i2 = 117 >>> ViewConfiguration.getJumpTapTimeout() + 5;
                    byte[] bs = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] os = new Object[1];
                    decodeString(null, i2, bs, null, os);
                    formattedTime = DateFormatHelper.dispatch(new Object[]{context,
                            readyPickupTime, ((String) os[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                } else {
                    this.readyPickupLabel.setVisibility(View.VISIBLE);
                    readyPickupLabel = this.readyPickupLabel;
                    Context context = getContext();
                    String readyPickupTime = orderDetail.readyPickupTime;
                    // The jump tap timeout is below 65536, so the key is 0 + 127 = 127.
                    int i2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                    byte[] bs = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] os = new Object[1];
                    decodeString(null, i2, bs, null, os);
                    formattedTime = DateFormatHelper.dispatch(new Object[]{context,
                            readyPickupTime, ((String) os[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                }
                readyPickupLabel.setText((String) formattedTime);
            }

            logoImage.loadImageRes(R.drawable.progress_on);
            readyIcon.setImageResource(R.drawable.orderstatus_ready);
            readyTimeText.setTextAppearance(getContext(), R.style.DGY12N);
            completedProgressImage.loadImageRes(R.drawable.progress_on_green);
            completedLabel.setTextAppearance(getContext(), R.style.BGY14M);
            completedIcon.setImageResource(R.drawable.orderstatus_completed);
            // Set completed time
            if (!StringUtils.isEmpty(orderDetail.completedTime)) {
                int i1 = sequenceState + 35;
                sequenceCounter = i1 % 128;
                int i2 = i1 % 2;
                this.completedTimeText.setVisibility(View.VISIBLE);
                TextView completedTimeText = this.completedTimeText;
                Context context = getContext();
                String completedTime = orderDetail.completedTime;
                // combineMeasuredStates(0, 0) is 0, so the key is 127.
                int i3 = 127 - View.combineMeasuredStates(0, 0);
                byte[] bs = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] os = new Object[1];
                decodeString(null, i3, bs, null, os);
                completedTimeText.setText((String) DateFormatHelper.dispatch(new Object[]{context,
                        completedTime, ((String) os[0]).intern()}, 1277232758, -1277232749,
                        (int) System.currentTimeMillis()));
                int i4 = sequenceCounter + 93;
                sequenceState = i4 % 128;
                int i5 = i4 % 2;
            }

            bottomPanel.setVisibility(View.GONE);
            detailHintText.setVisibility(View.GONE);
            preparingNoteText.setVisibility(View.GONE);
            // orderStatusView is shown for takeaway only; the dine-in branch hides it and uses
            // scan2OrderStatusView instead.
            orderStatusView.setVisibility(View.VISIBLE);
            refundAlertView.setVisibility(View.GONE);
            refundDescText.setVisibility(View.GONE);
            actionContainer.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(R.string.write_review);
            // Each tap of the review button runs loadBuildParams.
            primaryButton.setOnClickListener(view -> {
                int i6 = 2 % 2;
                int i7 = sequenceCounter + 31;
                sequenceState = i7 % 128;
                int i8 = i7 % 2;
                loadBuildParams();
                int i9 = sequenceCounter + 107;
                sequenceState = i9 % 128;
                if (i9 % 2 != 0) {
                    int i10 = 59 / 0;
                }
            });
            // Both buttons are fixed at 17sp here, overriding any size from the layout.
            primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F);
            secondaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F);
        }
    }

    /**
     * Shows the cut-off state. Full-service dine-in orders read as a failed payment and get a
     * single retry-payment button. Other orders show the cut-off reason and refund text, with no
     * buttons for dine-in and a visible action row for takeaway.
     */
    private void showFailedStatus() {
        int i = 2 % 2;
        int i1 = sequenceState + 61;
        sequenceCounter = i1 % 128;
        int i2 = i1 % 2;
        takeawayStatusGroup.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        topDivider.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        failedImage.loadImageRes(R.drawable.orderstatus_icon_failed_2);
        deliveryFeeLabel.setText(R.string.takeaway_status_cut_off);
        cutOffReasonText.setVisibility(View.VISIBLE);
        orderStatusView.setVisibility(View.GONE);
        detailHintText.setVisibility(View.GONE);
        preparingNoteText.setVisibility(View.GONE);
        refundAlertView.setVisibility(View.GONE);
        // The refund description is visible in both branches; only its text differs.
        refundDescText.setVisibility(View.VISIBLE);
        if (orderDetail.channelId == OrderChannelEnum.DiningOrderChannelFullService) {
            // Replaces the cut-off title set above, so that text remains only for other channels.
            deliveryFeeLabel.setText(R.string.order_paymentfail);
            cutOffReasonText.setText(R.string.dinein_status_refund_alert);
            refundAlertView.setVisibility(View.VISIBLE);
            refundDescText.setText(R.string.dinein_status_refund_alert_desc2);

            actionContainer.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            primaryButton.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
            primaryButton.setText(R.string.order_detail_retry_payment);
            primaryButton.setOnClickListener(view -> {
                int i5 = 2 % 2;
                int i6 = sequenceState + 117;
                sequenceCounter = i6 % 128;
                if (i6 % 2 == 0) {
                    dispatchAction(new Object[]{this}, -1151136572, 1151136581,
                            System.identityHashCode(this));
                    int i7 = 2 / 0;
                } else {
                    dispatchAction(new Object[]{this}, -1151136572, 1151136581,
                            System.identityHashCode(this));
                }
            });
            rootView.findViewById(R.id.status_separate_i).setVisibility(View.GONE);
        } else {
            cutOffReasonText.setText(R.string.takeaway_status_cut_off_reason);
            rootView.findViewById(R.id.status_separate_i).setVisibility(View.VISIBLE);
            refundDescText.setText(getString(R.string.takeaway_status_refund_alert));

            if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
                int i3 = sequenceState + 119;
                sequenceCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    actionContainer.setVisibility(62);
                    actionButton.setVisibility(101);
                } else {
                    actionContainer.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                }
            } else {
                // For takeaway the action row stays visible while both of its buttons are hidden.
                actionContainer.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.GONE);
                primaryButton.setVisibility(View.GONE);
                primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F);
                secondaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F);
                int i3 = sequenceState + 39;
                sequenceCounter = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    /**
     * Shows the bill-in-preparation state for dine-in. The pay button appears only when
     * orderDetail.gateways is non-null and non-empty and hasOnlinePaymentGateway() returns true.
     * In every other case it is hidden.
     */
    private void showPreparingBillStatus() {
        int i = 2 % 2;
        topDivider.setVisibility(View.GONE);
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        bottomPanel.setVisibility(View.GONE);
        orderStatusView.setVisibility(View.GONE);
        takeawayStatusGroup.setVisibility(View.GONE);
        dineInStatusGroup.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(R.drawable.ic_icon_icon_status_pending);
        scan2OrderStatusView.setTextAppearance(getContext(), R.style.RG24M);
        scan2OrderStatusView.setText(R.string.dinein_fs_status_preparingbill);
        statusDescriptionText.setVisibility(View.VISIBLE);
        statusDescriptionText.setText(getString(R.string.dinein_order_status_preparingbill_desc) +
                "\n" + getString(R.string.dinein_fs_payqr_scanner_remark));
        actionContainer.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        int i1;
        if (orderDetail.gateways != null) {
            int i2 = sequenceCounter + 113;
            sequenceState = i2 % 128;
            if (i2 % 2 != 0) {
                orderDetail.gateways.size();
                ((Object) null).hashCode();
                throw null;
            }
            if (orderDetail.gateways.size() > 0) {
                if (hasOnlinePaymentGateway()) {
                    paymentButton.setVisibility(View.VISIBLE);
                    paymentButton.setOnClickListener(view -> {
                        int i4 = 2 % 2;
                        int i5 = sequenceCounter + 85;
                        sequenceState = i5 % 128;
                        int i6 = i5 % 2;
                        startPayment();
                        if (i6 != 0) {
                            int i7 = 79 / 0;
                        }
                        int i7 = sequenceCounter + 79;
                        sequenceState = i7 % 128;
                        if (i7 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    });
                    i1 = sequenceCounter + 7;
                    sequenceState = i1 % 128;
                    int i3 = i1 % 2;
                } else {
                    paymentButton.setVisibility(View.GONE);
                }
            } else {
                paymentButton.setVisibility(View.GONE);
                i1 = sequenceCounter + 77;
                sequenceState = i1 % 128;
                int i3 = i1 % 2;
            }
        } else {
            paymentButton.setVisibility(View.GONE);
            i1 = sequenceCounter + 77;
            sequenceState = i1 % 128;
            int i2 = i1 % 2;
        }
        // This follows the same separator rule as updateStatusViews: the separator copies
        // bottomDivider's visibility, and requestLayout applies the changed margin.
        rootView.findViewById(R.id.scan_2_order_separate).setVisibility(bottomDivider.getVisibility());
        if (rootView.findViewById(R.id.scan_2_order_separate).getVisibility() == View.VISIBLE) {
            int i2 = sequenceCounter + 97;
            sequenceState = i2 % 128;
            if (i2 % 2 != 0) {
                ((LinearLayout.LayoutParams) bottomDivider.getLayoutParams()).topMargin = 1;
            } else {
                ((LinearLayout.LayoutParams) bottomDivider.getLayoutParams()).topMargin = 0;
            }
            bottomDivider.requestLayout();
        }
    }

    /**
     * Refreshes the page only while the fragment is active and the message code matches, so a
     * message delivered after the screen is gone does nothing.
     */
    class RefreshHandler extends Handler {
        /**
         * The no-argument Handler constructor binds to the Looper of the creating thread, so this
         * must be built on a thread that has one, normally the main thread.
         */
        private RefreshHandler() {}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isActive() && msg.what == refreshWhat) {
                refreshPage();
            }
        }
    }

}
