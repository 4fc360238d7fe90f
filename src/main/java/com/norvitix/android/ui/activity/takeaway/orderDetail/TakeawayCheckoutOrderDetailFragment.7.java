package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvitix.android.network.models.OrderChannelEnum;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import unnamed.CallDispatcher;
import unnamed.StringHelper;

// Takeaway checkout order detail screen. Binds the views for each order status
// (submitted, preparing, ready) for dine-in and other orders.
public class TakeawayCheckoutOrderDetailFragment extends NorviTixSuperFragment implements View.OnClickListener {
    /**
     * Shared by every instance of this fragment. Each update reduces it modulo 128, so it stays in
     * 0..127. Its parity picks between otherwise equal branches in the bind methods.
     */
    static int stateCounter = 1;
    public static int refreshDelay = 3000;
    /**
     * Paired with stateCounter. It starts at 0 and is always stored modulo 128, so it is in
     * 0..127.
     */
    static int tokenCounter;

    private ImageView statusBadge;
    private TextView paymentTimeText;
    private LinearLayout actionBar;
    private TextView readyStatusText;
    private NetworkImageView logoImage;
    private TextView scan2OrderStatusView;
    private View dineInSection;
    private TextView remarkText;
    private ImageView preparingIcon;
    private TextView paymentLabel;
    private String readyPickupTime;
    private View bottomPanel;
    private TextView finalPriceText;
    private View pendingSection;
    private ImageView readyIcon;
    private Button actionButton;
    private boolean cancelPending;
    private Button callButton;
    private Button cancelButton;
    private TextView submittedDescriptionText;
    private TextView readyPickupLabel;
    private TextView acceptedTimeText;
    private NetworkImageView firstStepImage;
    private NetworkImageView completedProgressImage;
    private TextView pendingLabel;
    private ImageView statusIcon;
    private TextView detailHintText;
    private String pendingHint;
    private TextView addressText;
    private View submittedDivider;
    private TextView pendingRemarkText;
    private boolean isBizRegister;
    private View bottomDivider;
    private TakeawayOrderDetailModel orderDetail;
    private View paidSection;
    private View paymentSection;

    /**
     * Binds the "submitted" status. Dine-in orders get the compact status block with no actions.
     * Other orders get the payment timeline with cancel and call buttons.
     */
    private void bindSubmittedState() {
        int zero = 2 % 2;
        // This runs before any view is touched here, so any visibility set below wins over one set
        // on the same view inside refreshActions.
        this.refreshActions();
        // getInt returns 0 when "orderType" is absent, so a missing argument counts as dine-in
        // only if Dinein has ordinal 0. getArguments() must not be null here.
        if (this.getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int next = tokenCounter + 117;
            stateCounter = next % 128;
            int parity = next % 2;
            // 8 is View.GONE and 0 is View.VISIBLE throughout these methods.
            this.paidSection.setVisibility(8);
            this.rootView.findViewById(com.norvitix.android.R.id.paid_success_separate).setVisibility(8);
            this.bottomPanel.setVisibility(8);
            this.remarkText.setVisibility(8);
            this.paymentSection.setVisibility(8);
            this.dineInSection.setVisibility(0);
            this.statusIcon.setImageResource(com.norvitix.android.R.drawable.orderstatus_awaiting);
            this.scan2OrderStatusView.setTextAppearance(this.getContext(), com.norvitix.android.R.style.RG24M);
            this.scan2OrderStatusView.setText(com.norvitix.android.R.string.takeaway_status_submitted);
            this.submittedDescriptionText.setVisibility(8);
            this.actionBar.setVisibility(8);
            this.actionButton.setVisibility(8);
            // The scan-to-order separator mirrors bottomDivider. The margin is adjusted only while
            // it shows.
            this.rootView.findViewById(com.norvitix.android.R.id.scan_2_order_separate).setVisibility(this.bottomDivider.getVisibility());
            if (this.rootView.findViewById(com.norvitix.android.R.id.scan_2_order_separate).getVisibility() == 0) {
                int nextStep = tokenCounter + 67;
                stateCounter = nextStep % 128;
                if (nextStep % 2 == 0) {
                    ((LinearLayout.LayoutParams)this.bottomDivider.getLayoutParams()).topMargin = 1;
                } else {
                    ((LinearLayout.LayoutParams)this.bottomDivider.getLayoutParams()).topMargin = 0;
                }
                // The LayoutParams were changed in place, which does not trigger a layout pass on
                // its own, so it is requested explicitly.
                this.bottomDivider.requestLayout();
            }
        } else {
            this.rootView.findViewById(com.norvitix.android.R.id.paid_success_separate).setVisibility(0);
            this.paymentSection.setVisibility(0);
            this.dineInSection.setVisibility(8);
            this.paidSection.setVisibility(0);
            this.paymentLabel.setTextAppearance(this.getContext(), com.norvitix.android.R.style.BGY14M);
            if (!StringHelper.isEmpty(this.orderDetail.paymentTime)) {
                TextView paymentTimeText = this.paymentTimeText;
                Context context = this.getContext();
                String paymentTime = this.orderDetail.paymentTime;
                // getTapTimeout() >> 16 is 0 for any timeout below 65536 ms, so the key here is
                // 127.
                int key = (ViewConfiguration.getTapTimeout() >> 16) + 127;
                byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] result = new Object[1];
                decodeString(null, key, encoded, null, result);
                // The dispatched value is cast to String, so the call must return a String or null
                // or this throws ClassCastException. result[0] must be filled by decodeString
                // before intern() is called.
                paymentTimeText.setText((String) CallDispatcher.dispatch(new Object[]{context,
                        paymentTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                        (int) System.currentTimeMillis()));
            }
            // Timeline for this step: the first step animates and the later two are off.
            this.firstStepImage.loadImageRes(com.norvitix.android.R.drawable.progress_on_gif);
            this.logoImage.loadImageRes(com.norvitix.android.R.drawable.progress_off);
            this.completedProgressImage.loadImageRes(com.norvitix.android.R.drawable.progress_off);
            this.bottomPanel.setVisibility(8);
            this.remarkText.setVisibility(8);
            int next;
            // A pending hint replaces the pending section: the hint and its label show and the
            // section hides. Without a hint it is the reverse.
            if (!StringHelper.isEmpty(this.pendingHint)) {
                this.detailHintText.setVisibility(0);
                this.detailHintText.setText(this.pendingHint);
                this.pendingLabel.setVisibility(0);
                this.pendingSection.setVisibility(8);
                next = tokenCounter + 57;
                stateCounter = next % 128;
            } else {
                this.detailHintText.setVisibility(8);
                this.pendingLabel.setVisibility(8);
                this.pendingSection.setVisibility(0);
                next = stateCounter + 49;
                tokenCounter = next % 128;
            }
            int parity = next % 2;
            this.pendingRemarkText.setVisibility(0);
            // Party-food orders get their own remark. Every other channel gets the generic pending
            // alert.
            if (this.orderDetail.channelId == OrderChannelEnum.DiningOrderChannelPaeryFood) {
                this.pendingRemarkText.setText(com.norvitix.android.R.string.tas_orderdetail_partyfood_remark);
            } else {
                this.pendingRemarkText.setText(com.norvitix.android.R.string.takeaway_detail_pending_alert);
            }
            this.actionBar.setVisibility(0);
            this.cancelButton.setVisibility(0);
            this.cancelButton.setText(com.norvitix.android.R.string.cancel_order);
            // Cancelling is offered only in the submitted state. The preparing and ready states
            // hide this button.
            this.cancelButton.setOnClickListener(view -> {
                int base = 2 % 2;
                int tick = stateCounter + 17;
                tokenCounter = tick % 128;
                int tickParity = tick % 2;
                this.showCancelOrderDialog();
                int tock = tokenCounter + 101;
                stateCounter = tock % 128;
                if (tock % 2 == 0) {
                    int quotient = 78 / 0;
                }
            });
            this.callButton.setVisibility(0);
            this.setCallButton(this.callButton);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so both buttons get 17sp text that scales with
            // the user's font size.
            this.callButton.setTextSize(2, 17.0f);
            this.cancelButton.setTextSize(2, 17.0f);
            int last = tokenCounter + 29;
            stateCounter = last % 128;
            int lastParity = last % 2;
        }
    }

    /**
     * Binds the "preparing" status. It has the same two layouts as the submitted state, but the
     * cancel button is hidden and the first timeline step is complete.
     */
    private void bindPreparingState() {
        int zero = 2 % 2;
        this.refreshActions();
        if (this.getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int next = stateCounter + 35;
            tokenCounter = next % 128;
            int parity = next % 2;
            this.paidSection.setVisibility(8);
            this.rootView.findViewById(com.norvitix.android.R.id.paid_success_separate).setVisibility(8);
            this.bottomPanel.setVisibility(8);
            this.remarkText.setVisibility(8);
            this.paymentSection.setVisibility(8);
            this.dineInSection.setVisibility(0);
            this.statusIcon.setImageResource(com.norvitix.android.R.drawable.orderstatus_prepare);
            this.scan2OrderStatusView.setTextAppearance(this.getContext(), com.norvitix.android.R.style.RG24M);
            this.scan2OrderStatusView.setText(com.norvitix.android.R.string.takeaway_status_preparing);
            // Quick-service orders with a table number skip the submitted description. Every other
            // dine-in channel shows it.
            if (this.orderDetail.channelId != OrderChannelEnum.DiningOrderChannelQuickServiceWithTableNo) {
                this.submittedDescriptionText.setVisibility(0);
                this.submittedDescriptionText.setText(com.norvitix.android.R.string.order_status_order_submitted_description);
            } else {
                this.submittedDescriptionText.setVisibility(8);
            }
            this.actionBar.setVisibility(8);
            this.actionButton.setVisibility(8);
            this.rootView.findViewById(com.norvitix.android.R.id.scan_2_order_separate).setVisibility(this.bottomDivider.getVisibility());
            if (this.rootView.findViewById(com.norvitix.android.R.id.scan_2_order_separate).getVisibility() == 0) {
                ((LinearLayout.LayoutParams)this.bottomDivider.getLayoutParams()).topMargin = 0;
                this.bottomDivider.requestLayout();
            }
        } else {
            this.paymentSection.setVisibility(0);
            this.dineInSection.setVisibility(8);
            this.rootView.findViewById(com.norvitix.android.R.id.paid_success_separate).setVisibility(0);
            this.paidSection.setVisibility(0);
            this.paymentLabel.setTextAppearance(this.getContext(), com.norvitix.android.R.style.DGY12N);
            if (!StringHelper.isEmpty(this.orderDetail.paymentTime)) {
                int next = stateCounter + 83;
                tokenCounter = next % 128;
                TextView paymentTimeText;
                Object displayText;
                // The two branches differ only in how the decodeString key is computed. Either way
                // the dispatched result is written to paymentTimeText below.
                if (next % 2 != 0) {
                    paymentTimeText = this.paymentTimeText;
                    Context context = this.getContext();
                    String paymentTime = this.orderDetail.paymentTime;
                    // The key depends on counter parity. Here getDefaultSize(1, 1) gets a spec of
                    // mode UNSPECIFIED and returns 1, so the key is 94 << 1 = 188. The other
                    // branch gets 127 - getDefaultSize(0, 0) = 127. Keep both branches together
                    // when editing, because either one can run.
                    int key = 94 << View.getDefaultSize(1, 1);
                    byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] result = new Object[1];
                    decodeString(null, key, encoded, null, result);
                    displayText = CallDispatcher.dispatch(new Object[]{context,
                            paymentTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                } else {
                    paymentTimeText = this.paymentTimeText;
                    Context context = this.getContext();
                    String paymentTime = this.orderDetail.paymentTime;
                    int key = 127 - View.getDefaultSize(0, 0);
                    byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] result = new Object[1];
                    decodeString(null, key, encoded, null, result);
                    displayText = CallDispatcher.dispatch(new Object[]{context,
                            paymentTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                }
                paymentTimeText.setText((String) displayText);
            }
            // Timeline: the first step is done, the second animates, and the third is still off.
            this.firstStepImage.loadImageRes(com.norvitix.android.R.drawable.progress_on);
            this.preparingIcon.setImageResource(com.norvitix.android.R.drawable.orderstatus_prepare_l);
            this.addressText.setTextAppearance(this.getContext(), com.norvitix.android.R.style.BGY14M);
            // The accepted time is shown only when present. Otherwise acceptedTimeText keeps
            // whatever visibility it already had.
            if (!StringHelper.isEmpty(this.orderDetail.acceptedTime)) {
                int next = tokenCounter + 17;
                stateCounter = next % 128;
                TextView acceptedTimeText;
                Object displayText;
                if (next % 2 == 0) {
                    this.acceptedTimeText.setVisibility(0);
                    acceptedTimeText = this.acceptedTimeText;
                    Context context = this.getContext();
                    String acceptedTime = this.orderDetail.acceptedTime;
                    int key = 117 - ViewConfiguration.getScrollBarFadeDuration() / 119;
                    byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] result = new Object[1];
                    decodeString(null, key, encoded, null, result);
                    displayText = CallDispatcher.dispatch(new Object[]{context,
                            acceptedTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                } else {
                    this.acceptedTimeText.setVisibility(0);
                    acceptedTimeText = this.acceptedTimeText;
                    Context context = this.getContext();
                    String acceptedTime = this.orderDetail.acceptedTime;
                    int key = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124,
                            -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] result = new Object[1];
                    decodeString(null, key, encoded, null, result);
                    displayText = CallDispatcher.dispatch(new Object[]{context,
                            acceptedTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                            (int) System.currentTimeMillis());
                }
                acceptedTimeText.setText((String) displayText);
            }
            this.logoImage.loadImageRes(com.norvitix.android.R.drawable.progress_on_gif);
            this.completedProgressImage.loadImageRes(com.norvitix.android.R.drawable.progress_off);
            this.remarkText.setVisibility(8);
            this.bottomPanel.setVisibility(8);
            // With a hint, the pending section and hint both show and bindPendingState fills the
            // section. Without one, the section and its remark are hidden entirely.
            if (!StringHelper.isEmpty(this.pendingHint)) {
                this.detailHintText.setVisibility(0);
                this.detailHintText.setText(this.pendingHint);
                this.pendingLabel.setVisibility(0);
                this.pendingSection.setVisibility(0);
                this.bindPendingState();
            } else {
                this.detailHintText.setVisibility(8);
                this.pendingLabel.setVisibility(8);
                this.pendingRemarkText.setVisibility(8);
                this.pendingSection.setVisibility(8);
            }
            this.actionBar.setVisibility(0);
            this.callButton.setVisibility(0);
            this.setCallButton(this.callButton);
            // The order can no longer be cancelled at this point. Only the call action remains.
            this.cancelButton.setVisibility(8);
            this.callButton.setTextSize(2, 17.0f);
            this.cancelButton.setTextSize(2, 17.0f);
        }
    }

    /**
     * Binds the "ready" status. Non-dine-in orders also show the accepted and ready-for-pickup
     * times and mark the whole timeline as reached.
     */
    private void bindReadyState() {
        int zero = 2 % 2;
        int next = stateCounter + 119;
        tokenCounter = next % 128;
        int parity = next % 2;
        if (this.getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            int nextStep = stateCounter + 121;
            tokenCounter = nextStep % 128;
            int stepParity = nextStep % 2;
            this.paidSection.setVisibility(8);
            this.rootView.findViewById(com.norvitix.android.R.id.paid_success_separate).setVisibility(8);
            this.bottomPanel.setVisibility(8);
            this.remarkText.setVisibility(8);
            this.paymentSection.setVisibility(8);
            this.dineInSection.setVisibility(0);
            this.statusIcon.setImageResource(com.norvitix.android.R.drawable.orderstatus_ready);
            this.scan2OrderStatusView.setTextAppearance(this.getContext(), com.norvitix.android.R.style.AG24M);
            this.scan2OrderStatusView.setText(com.norvitix.android.R.string.takeaway_status_ready);
            if (this.orderDetail.channelId != OrderChannelEnum.DiningOrderChannelQuickServiceWithTableNo) {
                this.submittedDescriptionText.setVisibility(0);
                this.submittedDescriptionText.setText(com.norvitix.android.R.string.order_status_order_submitted_description);
            } else {
                this.submittedDescriptionText.setVisibility(8);
            }
            this.actionBar.setVisibility(8);
            this.actionButton.setVisibility(8);
            // In this state refreshActions runs after the action bar and button are hidden, so it
            // can override those two visibilities, unlike in the other two bind methods.
            this.refreshActions();
            this.rootView.findViewById(com.norvitix.android.R.id.scan_2_order_separate).setVisibility(this.bottomDivider.getVisibility());
            if (this.rootView.findViewById(com.norvitix.android.R.id.scan_2_order_separate).getVisibility() == 0) {
                ((LinearLayout.LayoutParams)this.bottomDivider.getLayoutParams()).topMargin = 0;
                this.bottomDivider.requestLayout();
            }
        } else {
            this.paymentSection.setVisibility(0);
            this.dineInSection.setVisibility(8);
            this.rootView.findViewById(com.norvitix.android.R.id.paid_success_separate).setVisibility(0);
            this.paidSection.setVisibility(0);
            this.paymentLabel.setTextAppearance(this.getContext(), com.norvitix.android.R.style.DGY12N);
            if (!StringHelper.isEmpty(this.orderDetail.paymentTime)) {
                TextView paymentTimeText = this.paymentTimeText;
                Context context = this.getContext();
                String paymentTime = this.orderDetail.paymentTime;
                int key = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
                byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] result = new Object[1];
                decodeString(null, key, encoded, null, result);
                paymentTimeText.setText((String) CallDispatcher.dispatch(new Object[]{context,
                        paymentTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                        (int) System.currentTimeMillis()));
            }
            this.firstStepImage.loadImageRes(com.norvitix.android.R.drawable.progress_on);
            this.preparingIcon.setImageResource(com.norvitix.android.R.drawable.orderstatus_prepare_l);
            this.addressText.setTextAppearance(this.getContext(), com.norvitix.android.R.style.DGY12N);
            if (!StringHelper.isEmpty(this.orderDetail.acceptedTime)) {
                this.acceptedTimeText.setVisibility(0);
                TextView acceptedTimeText = this.acceptedTimeText;
                Context context = this.getContext();
                String acceptedTime = this.orderDetail.acceptedTime;
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so the sign term is 0 and the key is 127.
                int key = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
                byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] result = new Object[1];
                decodeString(null, key, encoded, null, result);
                acceptedTimeText.setText((String) CallDispatcher.dispatch(new Object[]{context,
                        acceptedTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                        (int) System.currentTimeMillis()));
                int nextStep = tokenCounter + 51;
                stateCounter = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int remainder = 5 % 4;
                }
            }
            // The pickup label is made visible only when a pickup time exists. Otherwise it keeps
            // its earlier visibility.
            if (!StringHelper.isEmpty(this.orderDetail.readyPickupTime)) {
                this.readyPickupLabel.setVisibility(0);
                TextView readyPickupLabel = this.readyPickupLabel;
                Context context = this.getContext();
                String readyPickupTime = this.orderDetail.readyPickupTime;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) is 0.0, so the key resolves to 127 the same way as
                // above.
                int key = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127;
                byte[] encoded = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] result = new Object[1];
                decodeString(null, key, encoded, null, result);
                readyPickupLabel.setText((String) CallDispatcher.dispatch(new Object[]{context,
                        readyPickupTime, ((String) result[0]).intern()}, 1277232758, -1277232749,
                        (int) System.currentTimeMillis()));
            }
            // Timeline: the first two steps are done and the last one animates in green.
            this.logoImage.loadImageRes(com.norvitix.android.R.drawable.progress_on);
            this.readyIcon.setImageResource(com.norvitix.android.R.drawable.orderstatus_ready);
            this.readyStatusText.setTextAppearance(this.getContext(), com.norvitix.android.R.style.BGY14M);
            this.completedProgressImage.loadImageRes(com.norvitix.android.R.drawable.progress_on_green_gif);
            this.bottomPanel.setVisibility(8);
            this.remarkText.setVisibility(8);
            this.detailHintText.setVisibility(8);
            this.pendingLabel.setVisibility(8);
            // Unlike the earlier states, the pending section always shows here. Only its remark
            // depends on the pickup time.
            this.pendingSection.setVisibility(0);
            // This checks the fragment's own readyPickupTime field, not
            // orderDetail.readyPickupTime tested above. The pending remark can therefore show even
            // when the pickup label was left unset.
            if (!StringHelper.isEmpty(this.readyPickupTime)) {
                this.pendingRemarkText.setVisibility(0);
                this.bindPendingState();
            } else {
                this.pendingRemarkText.setVisibility(8);
            }
            this.actionBar.setVisibility(0);
            this.callButton.setVisibility(0);
            this.setCallButton(this.callButton);
            this.refreshBizState();
            this.cancelButton.setVisibility(8);
            this.callButton.setTextSize(2, 17.0f);
            this.cancelButton.setTextSize(2, 17.0f);
        }
    }

}
