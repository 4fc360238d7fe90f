package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvitix.android.R;
import com.norvitix.android.network.models.OrderChannelEnum;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import unnamed.BookingTimeHelper;
import unnamed.OrderDetailBinding;
import unnamed.StringUtils;

/**
 * Order detail screen for takeaway and dine-in orders. Each show*Status method sets the whole
 * status block and the bottom action buttons for one order state, and several of them branch on
 * the "orderType" argument.
 */
public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {
    static int sequenceCounter = 1;

    static int sequenceToken;
    public final static int REFRESH_WHAT = 6;
    private TakeawayOrderDetailModel orderDetail;
    private TextView detailHintText;
    private TextView secondaryText;
    private TextView refundNotice;
    private TextView extraNotice;
    private TextView cutOffReasonText;
    private View reasonRow;
    private NetworkImageView failedImage;
    private TextView deliveryFeeLabel;
    private View bottomDivider;
    private View statusDivider;
    private View bottomPanel;
    private LinearLayout actionContainer;
    private Button cancelButton;
    private Button resumeButton;
    private Button primaryButton;
    private boolean cancelPending;
    private View statusRow;
    private ImageView submittedImage;
    private View submittedPanel;
    private TextView submittedDescription;
    private TextView scan2OrderStatusView;
    private Button actionButton;
    private View pendingRow;
    private BookingTimeHelper bookingTime;
    private boolean canResume;
    private TextView secondaryHint;
    private OrderDetailBinding binding;
    /**
     * Builds the bottom buttons for takeaway orders only. For other order types nothing here runs,
     * and canResume stays false.
     */
    private void showTakeawayActions() {
        int i = 2 % 2;
        // Cleared first so that a refresh cannot leave it true from an earlier order state. It
        // becomes true only when allowResumePayment is set below.
        canResume = false;
        if (optArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal()) {
            actionContainer.setVisibility(View.VISIBLE);
            // Resume and cancel are hidden first and shown again only when their flags allow it,
            // so each rebuild starts from a known state.
            resumeButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            // orderDetail may still be null here, so every use of it in this method is guarded.
            if (orderDetail != null) {
                {
                    int i2 = (sequenceCounter + 55) % 128;
                    sequenceToken = i2;
                    int i3 = i2 % 2;
                }
                if (orderDetail.allowContinuePayment) {
                    primaryButton.setVisibility(View.VISIBLE);
                    TakeawayCheckoutOrderDetailFragment.this.updateResumePaymentView(primaryButton);
                    // The listener must be attached before the delayed performClick below, which
                    // fires whatever listener the button holds at that moment.
                    primaryButton.setOnClickListener(view -> {
                        int i4 = 2 % 2;
                        int i5 = (sequenceCounter + 29) % 128;
                        sequenceToken = i5;
                        if (i5 % 2 != 0) {
                            dispatchAction(new Object[]{this}, 379503619, -379503614, System.identityHashCode(this));
                            int i6 = 73 / 0;
                        } else {
                            dispatchAction(new Object[]{this}, 379503619, -379503614, System.identityHashCode(this));
                        }
                    });
                    // When opened with isResumePayment, the screen presses the continue-payment
                    // button by itself after 200 ms. This happens only when allowContinuePayment
                    // is set, because the post sits inside that branch.
                    if (optArguments().getBoolean("isResumePayment", false)) {
                        // The runnable can run after the fragment has gone, so it checks
                        // isActive() before touching the button.
                        rootView.postDelayed(() -> {
                            int i7 = 2 % 2;
                            int i8 = (sequenceToken + 113) % 128;
                            sequenceCounter = i8;
                            if (i8 % 2 == 0) {
                                boolean active = isActive();
                                int i9 = 78 / 0;
                                if (!active) return;
                            } else {
                                if (!isActive()) return;
                            }
                            int i10 = (sequenceToken + 47) % 128;
                            sequenceCounter = i10;
                            int i11 = i10 % 2;
                            primaryButton.performClick();
                            if (i11 == 0) {
                                int i12 = 41 / 0;
                            }
                        }, 200L);
                    }
                }
            }
            // Resume payment is offered independently of continue payment. Both buttons can be
            // visible when both flags are set.
            if (orderDetail != null && orderDetail.allowResumePayment) {
                canResume = true;
                resumeButton.setVisibility(View.VISIBLE);
                resumeButton.setOnClickListener(view -> {
                    int i4 = 2 % 2;
                    int i5 = (sequenceToken + 69) % 128;
                    sequenceCounter = i5;
                    int i6 = i5 % 2;
                    resumePayment();
                    int i7 = (sequenceCounter + 93) % 128;
                    sequenceToken = i7;
                    if (i7 % 2 != 0) {
                        throw null;
                    }
                });
            }
            if (orderDetail != null) {
                {
                    int i4 = (sequenceCounter + 73) % 128;
                    sequenceToken = i4;
                    int i5 = i4 % 2;
                }
                // The cancel button appears only when the server allows cancelling this order.
                if (orderDetail.allowCancelOrder) {
                    cancelButton.setVisibility(View.VISIBLE);
                    cancelButton.setOnClickListener(view -> {
                        int i6 = 2 % 2;
                        int i7 = (sequenceToken + 83) % 128;
                        sequenceCounter = i7;
                        int i8 = i7 % 2;
                        showCancelOrderDialog();

                        int i9 = (sequenceToken + 7) % 128;
                        sequenceCounter = i9;
                        if (i9 % 2 == 0) {
                            throw null;
                        }
                    });
                }
            }
        }
    }


    /**
     * Rejected state. orderDetail must be non-null, because statusRemark is read without a check.
     */
    private void showRejectedStatus() {
        int i = 2 % 2;
        statusRow.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        statusDivider.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        failedImage.loadImageRes(R.drawable.orderstatus_icon_cancelled);
        deliveryFeeLabel.setText(R.string.takeaway_status_rejected);
        cutOffReasonText.setVisibility(View.VISIBLE);
        // isBlank treats a whitespace-only remark as missing. In that case the reason string is
        // formatted without the remark.
        if (!StringUtils.isBlank(orderDetail.statusRemark)) {
            cutOffReasonText.setText(getString(R.string.takeaway_detail_reason, orderDetail.statusRemark));
        } else {
            cutOffReasonText.setText(getString(R.string.takeaway_detail_reason));
        }
        reasonRow.setVisibility(View.GONE);
        detailHintText.setVisibility(View.GONE);
        extraNotice.setVisibility(View.GONE);
        secondaryText.setVisibility(View.GONE);
        refundNotice.setVisibility(View.VISIBLE);
        // This separator is shown together with the refund notice, and the other status methods
        // hide it with that notice.
        rootView.findViewById(R.id.status_separate_i).setVisibility(View.VISIBLE);
        refundNotice.setText(getString(R.string.takeaway_status_refund_alert));
        // Dine-in orders get no bottom actions. Other orders get a single call button in the
        // primary slot.
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int i2 = (sequenceCounter + 47) % 128;
            sequenceToken = i2;
            if (i2 % 2 != 0) {
                actionContainer.setVisibility(121);
                actionButton.setVisibility(80);
            } else {
                actionContainer.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
            }
        } else {
            actionContainer.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            primaryButton.setVisibility(View.VISIBLE);
            setCallButton(primaryButton);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so both buttons use 17sp text.
            primaryButton.setTextSize(2, 17.0f);
            cancelButton.setTextSize(2, 17.0f);
        }
        int i4 = (sequenceCounter + 1) % 128;
        sequenceToken = i4;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Turns the given button into a call button by replacing its text and its click listener.
     */
    private void setCallButton(Button button) {
        int i = 2 % 2;
        button.setText(R.string.takeaway_detail_call);
        button.setOnClickListener(view -> {
            int i2 = 2 % 2;
            int i3 = (sequenceToken + 115) % 128;
            sequenceCounter = i3;
            if (i3 % 2 == 0) {
                dispatchAction(new Object[]{this}, -228062115, 228062126, System.identityHashCode(this));
                throw null;
            }
            dispatchAction(new Object[]{this}, -228062115, 228062126, System.identityHashCode(this));
            int i4 = (sequenceCounter + 45) % 128;
            sequenceToken = i4;
            if (i4 % 2 != 0) {
                int i5 = 14 / 0;
            }
        });
        {
            int i6 = (sequenceCounter + 21) % 128;
            sequenceToken = i6;
            int i7 = i6 % 2;
        }
    }

    /**
     * Cancelled state. The parameter is an order status value compared with
     * TASOrderStatusEnum.value(), and it selects the reason text.
     */
    private void showCancelledStatus(int i) {
        int i2 = 2 % 2;
        int i3 = (sequenceToken + 77) % 128;
        sequenceCounter = i3;
        int i4 = i3 % 2;
        statusRow.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        statusDivider.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        failedImage.loadImageRes(R.drawable.orderstatus_icon_failed_2);
        deliveryFeeLabel.setText(R.string.takeaway_status_cancelled);
        cutOffReasonText.setVisibility(View.VISIBLE);
        // Auto-declined and user-cancelled orders show a fixed reason. Any other status falls back
        // to the server remark.
        if (i == TASOrderStatusEnum.AutoDeclined.value()) {
            cutOffReasonText.setText(getString(R.string.takeaway_detail_reason, getString(R.string.takeaway_detail_reason_auto_cancel)));
        } else {
            if (i != TASOrderStatusEnum.CancelledByUser.value()) {
                if (StringUtils.isBlank(orderDetail.statusRemark)) {
                    // With no usable remark the reason line is hidden, which overrides the VISIBLE
                    // set a few lines above.
                    cutOffReasonText.setVisibility(View.GONE);
                } else {
                    cutOffReasonText.setVisibility(View.VISIBLE);
                    cutOffReasonText.setText(getString(R.string.takeaway_detail_reason, orderDetail.statusRemark));
                }
            } else {
                {
                    int i5 = (sequenceCounter + 49) % 128;
                    sequenceToken = i5;
                    int i6 = i5 % 2;
                }
                cutOffReasonText.setText(getString(R.string.takeaway_detail_reason, getString(R.string.takeaway_detail_reason_user_cancel)));
            }
        }
        secondaryText.setVisibility(View.GONE);
        detailHintText.setVisibility(View.GONE);
        extraNotice.setVisibility(View.GONE);
        refundNotice.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.status_separate_i).setVisibility(View.VISIBLE);
        refundNotice.setText(getString(R.string.takeaway_status_refund_alert));
        reasonRow.setVisibility(View.GONE);
        // Dine-in orders return here with no actions. Everything after this applies only to
        // non-dine-in orders.
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int i7 = (sequenceCounter + 81) % 128;
            sequenceToken = i7;
            if (i7 % 2 != 0) {
                actionContainer.setVisibility(52);
                actionButton.setVisibility(125);
            } else {
                actionContainer.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
            }
            return;
        }
        actionContainer.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        primaryButton.setVisibility(View.VISIBLE);
        setCallButton(primaryButton);
        primaryButton.setTextSize(2, 17.0f);
        cancelButton.setTextSize(2, 17.0f);
    }

    /**
     * Payment-failed state. orderDetail must be non-null.
     */
    private void showPaymentFailedStatus() {
        int i = 2 % 2;
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        statusDivider.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        failedImage.loadImageRes(R.drawable.orderstatus_icon_failed_2);
        deliveryFeeLabel.setText(R.string.takeaway_payment_fail);
        // Unlike the other states, this one uses TextUtils.isEmpty, so a whitespace-only remark is
        // still shown. The remark is shown as is, not wrapped in the reason format.
        if (!TextUtils.isEmpty(orderDetail.statusRemark)) {
            {
                int i2 = (sequenceCounter + 53) % 128;
                sequenceToken = i2;
                int i3 = i2 % 2;
            }
            cutOffReasonText.setVisibility(View.VISIBLE);
            cutOffReasonText.setText(orderDetail.statusRemark);
            {
                int i4 = (sequenceToken + 27) % 128;
                sequenceCounter = i4;
                int i5 = i4 % 2;
            }
        } else {
            cutOffReasonText.setVisibility(View.GONE);
        }
        secondaryText.setVisibility(View.GONE);
        detailHintText.setVisibility(View.GONE);
        extraNotice.setVisibility(View.GONE);
        refundNotice.setVisibility(View.GONE);
        reasonRow.setVisibility(View.GONE);
        // For dine-in orders the extra action button is always hidden. Only full-service dine-in
        // gets a retry-payment button.
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            actionButton.setVisibility(View.GONE);
            if (orderDetail.channelId == OrderChannelEnum.DiningOrderChannelFullService) {
                // This replaces any remark set above with the dine-in refund alert. It has to run
                // after the remark branch or the remark would win.
                cutOffReasonText.setVisibility(View.VISIBLE);
                cutOffReasonText.setText(R.string.dinein_status_refund_alert);
                actionContainer.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText(R.string.order_detail_retry_payment);
                primaryButton.setOnClickListener(view -> {
                    int i6 = 2 % 2;
                    int i7 = (sequenceToken + 57) % 128;
                    sequenceCounter = i7;
                    if (i7 % 2 == 0) {
                        dispatchAction(new Object[]{this}, -1151136572, 1151136581, System.identityHashCode(this));
                        throw null;
                    }
                    dispatchAction(new Object[]{this}, -1151136572, 1151136581, System.identityHashCode(this));
                });
            } else {
                actionContainer.setVisibility(View.GONE);
            }
        } else {
            // Non-dine-in orders keep the container visible but hide both buttons, so no action is
            // offered. The text sizes are still set for later reuse.
            actionContainer.setVisibility(View.VISIBLE);
            primaryButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            primaryButton.setTextSize(2, 17.0f);
            cancelButton.setTextSize(2, 17.0f);
        }
        {
            int i6 = (sequenceToken + 1) % 128;
            sequenceCounter = i6;
            if (i6 % 2 == 0) {
                int i7 = 65 / 0;
            }
        }
    }

    /**
     * Pending-payment state. Dine-in full-service orders get no actions. Other dine-in orders get
     * resume-payment plus a cancel link. Remaining orders get a cancel button.
     */
    private void showPendingStatus() {
        int i = 2 % 2;
        int i2 = (sequenceToken + 11) % 128;
        sequenceCounter = i2;
        int i4 = i2 % 2;
        // Looked up on every call. It is used only in the dine-in, non-full-service branch.
        TextView tvPending = rootView.findViewById(R.id.tvResumeOrderForPendingStatus);
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.GONE);
        statusDivider.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        failedImage.loadImageRes(R.drawable.orderstatus_icon_pending);
        cutOffReasonText.setVisibility(View.VISIBLE);
        cutOffReasonText.setText(R.string.takeaway_status_resume_alert);
        deliveryFeeLabel.setText(R.string.takeaway_status_payment_pending);
        reasonRow.setVisibility(View.GONE);
        secondaryText.setVisibility(View.GONE);
        detailHintText.setVisibility(View.GONE);
        extraNotice.setVisibility(View.GONE);
        refundNotice.setVisibility(View.GONE);
        // This repeats the hide from a few lines above and has no extra effect.
        reasonRow.setVisibility(View.GONE);
        if (optArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int i5 = (sequenceToken + 5) % 128;
            sequenceCounter = i5;
            boolean fullService;
            if (i5 % 2 == 0) {
                OrderChannelEnum channelId = orderDetail.channelId;
                int i6 = 82 / 0;
                fullService = channelId == OrderChannelEnum.DiningOrderChannelFullService;
            } else {
                fullService = orderDetail.channelId == OrderChannelEnum.DiningOrderChannelFullService;
            }
            // Full-service dine-in returns early, so the cancel link below stays in whatever state
            // the layout or an earlier call left it.
            if (fullService) {
                actionContainer.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                {
                    int i7 = (sequenceCounter + 97) % 128;
                    sequenceToken = i7;
                    int i8 = i7 % 2;
                }
                return;
            }
            actionContainer.setVisibility(View.VISIBLE);
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setTextSize(2, 17.0f);
            primaryButton.setText(R.string.takeaway_detail_resume_payment);
            primaryButton.setOnClickListener(view -> {
                int i9 = 2 % 2;
                int i10 = (sequenceToken + 121) % 128;
                sequenceCounter = i10;
                if (i10 % 2 == 0) {
                    dispatchAction(new Object[]{this}, 379503619, -379503614, System.identityHashCode(this));
                    throw null;
                }
                dispatchAction(new Object[]{this}, 379503619, -379503614, System.identityHashCode(this));
            });
            cancelButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            // Cancelling here goes through the pending-status link instead of cancelButton, which
            // stays hidden.
            tvPending.setVisibility(View.VISIBLE);
            tvPending.setOnClickListener(view -> {
                int i11 = 2 % 2;
                int i12 = (sequenceToken + 83) % 128;
                sequenceCounter = i12;
                int i13 = i12 % 2;
                showCancelOrderDialog();

                int i14 = (sequenceToken + 111) % 128;
                sequenceCounter = i14;
                if (i14 % 2 == 0) {
                    int i15 = 28 / 0;
                }
            });
            return;
        }
        // Non-dine-in pending orders can only be cancelled from this screen. The button text is
        // set explicitly because earlier states may have changed it.
        actionContainer.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(R.string.cancel_order);
        cancelButton.setOnClickListener(view -> {
            int i9 = 2 % 2;
            int i10 = (sequenceCounter + 67) % 128;
            sequenceToken = i10;
            int i11 = i10 % 2;
            showCancelOrderDialog();
            if (i11 != 0) {
                int i12 = 45 / 0;
            }
            {
                int i13 = (sequenceCounter + 27) % 128;
                sequenceToken = i13;
                if (i13 % 2 != 0) {
                    throw null;
                }
            }
        });
    }

    /**
     * Submitted state. resetStatusViews runs first so that the explicit visibility calls that
     * follow take precedence over it.
     */
    private void showSubmittedStatus() {
        int i = 2 % 2;
        resetStatusViews();
        statusDivider.setVisibility(View.GONE);
        rootView.findViewById(R.id.paid_success_separate).setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.GONE);
        secondaryText.setVisibility(View.GONE);
        statusRow.setVisibility(View.GONE);
        // This state uses the submitted panel in place of the status row, so statusRow and
        // bottomPanel are hidden.
        submittedPanel.setVisibility(View.VISIBLE);
        submittedImage.setImageResource(R.drawable.orderstatus_submitted);
        scan2OrderStatusView.setText(R.string.order_status_order_submitted);
        scan2OrderStatusView.setTextAppearance(getContext(), R.style.AG24M);
        submittedDescription.setVisibility(View.VISIBLE);
        submittedDescription.setText(R.string.order_status_order_submitted_description);
        cancelButton.setVisibility(View.GONE);
        primaryButton.setVisibility(View.GONE);
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            actionContainer.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        } else {
            actionContainer.setVisibility(View.VISIBLE);
            {
                int i2 = (sequenceToken + 65) % 128;
                sequenceCounter = i2;
                int i3 = i2 % 2;
            }
        }
        // The scan-to-order separator copies the current visibility of bottomDivider. Any later
        // change to bottomDivider is not mirrored.
        rootView.findViewById(R.id.scan_2_order_separate).setVisibility(bottomDivider.getVisibility());
        // 0 is View.VISIBLE. The cast requires bottomDivider's parent to be a LinearLayout,
        // otherwise it throws ClassCastException.
        if (rootView.findViewById(R.id.scan_2_order_separate).getVisibility() == 0) {
            ((LinearLayout.LayoutParams) bottomDivider.getLayoutParams()).topMargin = 0;
            // Changing the margin on the existing params object does not relayout by itself, so a
            // layout pass is requested.
            bottomDivider.requestLayout();
        }
        {
            int i4 = (sequenceToken + 59) % 128;
            sequenceCounter = i4;
            if (i4 % 2 == 0) {
                int i5 = 5 / 0;
            }
        }
    }

    /**
     * Triggers refreshOrder from posted messages, but only while the fragment is active. Messages
     * with any other what value are ignored.
     */
    class RefreshHandler extends Handler {
        private RefreshHandler() {
        }

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isActive() && msg.what == TakeawayCheckoutOrderDetailFragment.refreshMessageWhat) {
                refreshOrder();
            }
        }
    }



}
