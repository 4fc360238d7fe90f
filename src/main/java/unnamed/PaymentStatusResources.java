/*
 * Maps a payment's transaction status and order type to drawable, color and string resource ids
 * for a payment record, and formats the POI name shown with it. The three status methods first
 * reduce TransactionStatus to a PaymentSimpleStatus, then look its ordinal up in a
 * PaymentRecordView.WhenMappings table to get a case number, so the same case number means the
 * same simple status in all three. Order types go through a second table in the same way.
 */
package unnamed;

import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.ORPaymentResponse;
import com.norvitix.android.network.models.OrderType;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TransactionStatus;
import com.norvitix.android.ui.activity.profile.payment.PaymentRecordView;

import kotlin.NoWhenBranchMatchedException;

public final class PaymentStatusResources {
    public static Integer getStatusIconRes(PaymentRecordView paymentRecordView, TransactionStatus transactionStatus) {
        PaymentRecordView.PaymentSimpleStatus simpleStatus = PaymentRecordView.PaymentSimpleStatus.Companion.fromTransactionStatus(transactionStatus);
        // A status with no simple form gives -1 and falls to default, returning null; cases 2 and
        // 6 share the pending icon and 3, 4 and 7 the failed icon.
        switch (simpleStatus == null ? -1 : PaymentRecordView.WhenMappings.$SwitchMap$com$norvitix$android$ui$activity$profile$payment$PaymentRecordView$PaymentSimpleStatus[simpleStatus.ordinal()]) {
            case 1:
                return Integer.valueOf(com.norvitix.android.R.drawable.ic_icon_icon_status_paid);
            case 2:
            case 6:
                return Integer.valueOf(com.norvitix.android.R.drawable.ic_icon_icon_status_pending);
            case 3:
            case 4:
            case 7:
                return Integer.valueOf(com.norvitix.android.R.drawable.ic_icon_icon_status_failed);
            case 5:
                return Integer.valueOf(com.norvitix.android.R.drawable.ic_icon_icon_status_refund);
            default:
                return null;
        }
    }

    public static int getStatusColorRes(PaymentRecordView paymentRecordView, TransactionStatus transactionStatus) {
        PaymentRecordView.PaymentSimpleStatus simpleStatus = PaymentRecordView.PaymentSimpleStatus.Companion.fromTransactionStatus(transactionStatus);
        // Unlike the icon, an unmapped or null status still yields a color id from default, so a
        // resource is always returned; the refund color comes from a different resource class than
        // the others.
        switch (simpleStatus == null ? -1 : PaymentRecordView.WhenMappings.$SwitchMap$com$norvitix$android$ui$activity$profile$payment$PaymentRecordView$PaymentSimpleStatus[simpleStatus.ordinal()]) {
            case 1:
                return com.norvitix.mpsdk.R.color.dr;
            case 2:
            case 6:
                return com.norvitix.mpsdk.R.color.rg;
            case 3:
            case 4:
            case 7:
                return com.norvitix.mpsdk.R.color.o_red;
            case 5:
                return com.norvitix.android.R.color.refund_blue;
            default:
                return com.norvitix.mpsdk.R.color.br;
        }
    }

    public static Integer getStatusTextRes(PaymentRecordView paymentRecordView, TransactionStatus transactionStatus) {
        PaymentRecordView.PaymentSimpleStatus simpleStatus = PaymentRecordView.PaymentSimpleStatus.Companion.fromTransactionStatus(transactionStatus);
        // Cases that share an icon get separate texts here: 2 and 6 differ, and 7 has its own
        // failure text apart from 3 and 4. A null simple status returns null, but any other
        // unlisted number, including 0, throws NoWhenBranchMatchedException instead of falling
        // back.
        switch (simpleStatus == null ? -1 : PaymentRecordView.WhenMappings.$SwitchMap$com$norvitix$android$ui$activity$profile$payment$PaymentRecordView$PaymentSimpleStatus[simpleStatus.ordinal()]) {
            case -1:
                return null;
            case 1:
                return Integer.valueOf(com.daltelor.R.string.payment_sr2_paymentsuccessful);
            case 2:
                return Integer.valueOf(com.daltelor.R.string.takeaway_status_payment_pending);
            case 3:
            case 4:
                return Integer.valueOf(com.daltelor.R.string.payment_sr2_cancelledpayment);
            case 5:
                return Integer.valueOf(com.daltelor.R.string.payment_sr2_paymentrefunded);
            case 6:
                return Integer.valueOf(com.daltelor.R.string.payment_sr2_waitingpaymentrefunded);
            case 7:
                return Integer.valueOf(com.daltelor.R.string.payment_sr2_paymentfailed);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static Integer getOrderTypeTextRes(PaymentRecordView paymentRecordView, OrderType orderType) {
        // A null order type and any case number outside 1 to 6 both return null.
        switch (orderType == null ? -1 : PaymentRecordView.WhenMappings.$SwitchMap$com$norvitix$android$network$models$OrderType[orderType.ordinal()]) {
            case 1:
                return Integer.valueOf(com.daltelor.R.string.payment_transaction_sr1_booking);
            case 2:
                return Integer.valueOf(com.daltelor.R.string.payment_transaction_sr1_bookingmenu);
            case 3:
                return Integer.valueOf(com.daltelor.R.string.payment_transaction_sr1_dinein);
            case 4:
                return Integer.valueOf(com.daltelor.R.string.payment_transaction_sr1_delivery);
            case 5:
                return Integer.valueOf(com.daltelor.R.string.payment_transaction_sr1_takeaway);
            case 6:
                return Integer.valueOf(com.daltelor.R.string.payment_transaction_sr1_voucher);
            default:
                return null;
        }
    }

    /**
     * The name goes through String.valueOf, so a missing response, POI or name yields the text
     * "null" rather than a null reference.
     */
    public static String getPoiDisplayName(PaymentRecordView paymentRecordView, ORPaymentResponse oRPaymentResponse) {
        PoiModel poi = oRPaymentResponse != null ? oRPaymentResponse.getPoi() : null;
        String poiName = poi != null ? poi.name : null;
        String valueOf = String.valueOf(poiName);
        if (oRPaymentResponse != null) {
            PoiModel currentPoi = oRPaymentResponse.getPoi();
            // The district suffix is added only when the POI has a district with a non-empty name;
            // for name Harbor and district East the result is Harbor(East), and with an empty
            // district name just Harbor.
            if (currentPoi == null || currentPoi.district == null) {
                return valueOf;
            }
            String districtName = currentPoi.district.getName();
            if (districtName == null || districtName.length() == 0) {
                return valueOf;
            }
            DistrictModel district = oRPaymentResponse.getPoi().district;
            return ((Object) valueOf) + "(" + (district != null ? district.getName() : null) + ')';
        }
        return valueOf;
    }
}
