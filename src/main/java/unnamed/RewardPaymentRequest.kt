/*
 * Builds a payment preview request from stored order values. load records the chosen vouchers,
 * offer ids and promo code. It then makes at most one PaymentPreviewManager call, picked by
 * serviceMode, and passes the caller's response handler and the tag "RewardDataSourceFactory".
 * serviceMode is a public property that starts as null, so callers must set it before load for any
 * request to be sent. release hands the same tag to PaymentPreviewManager.release.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.services.module.PaymentPreviewManager

/**
 * Constructor values stay fixed except cashVouchers, offerIds and promoCode, which load replaces,
 * and the public isReload, which callers may change.
 */
class RewardPaymentRequest(
    private var poiId: Int? = null,
    private var paymentSessionId: String? = null,
    private var regionId: Int,
    private var promoCode: String? = null,
    private var cashVouchers: List<RewardListRewardResponse.RewardModelRequestModel>? = null,
    private var offerIds: IntArray? = null,
    var isReload: Boolean,
    private var gatewayAppInstalled: List<String>? = null,
    private var quantity: Int,
    private var couponId: Int,
    private var tipsPercent: Double?,
    private var tipsAmount: Double?,
    private var amlToggleIsEnabled: MutableLiveData<Boolean>?,
    private var bookingId:String?,
    private var loyaltyPointRedeem: List<RewardListRewardResponse.LoyaltyPointRedeem>?,
    private var orderSearchId:String?,
    private var clientOrderId:String?
) {
    fun load(
        cashVouchers: List<RewardListRewardResponse.RewardModelRequestModel>,
        offerIds: IntArray,
        promoCode: String?,
        reload: Boolean,
        responseHandler: IResponseHandler<RewardListRewardResponse>
    ) {
        // Inside load these names refer to the non-null parameters, so the calls below send the
        // new arguments, and storing them keeps the object holding the latest selection.
        this.cashVouchers = cashVouchers
        this.offerIds = offerIds
        this.promoCode = promoCode
        // The service mode selects which payment preview is requested; unknown modes request nothing
        when (serviceMode) {
            // Along with the 4 and 8 branch, this is the only call that sends quantity and
            // couponId; the poi id and session id go as null here.
            3 -> {
                // Each branch calls resolveInstance anew and casts the result with as, which
                // throws ClassCastException before any request if the result is not a
                // NorviTixApplication.
                PaymentPreviewManager.getVoucherPaymentPreview(
                    NorviTixApplication.resolveInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                    null,
                    null,
                    regionId,
                    promoCode,
                    cashVouchers,
                    offerIds,
                    isReload,
                    gatewayAppInstalled,
                    quantity,
                    couponId,
                    null,
                    null,
                    null,
                    null,
                    orderSearchId,
                    clientOrderId,
                    "RewardDataSourceFactory",
                    responseHandler
                )
            }
            // Modes 4 and 8 share one call, the only one that sends tips, the AML toggle and
            // loyalty point redemptions; clientOrderId is sent as null here.
            4,
            8 -> {
                // A null poiId becomes 0 and a null session id becomes an empty string. The toggle
                // is read as its LiveData value at call time, which is null if the LiveData is
                // absent or unset.
                PaymentPreviewManager.getORPayPaymentPreview(
                    NorviTixApplication.resolveInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                    poiId?:0,
                    paymentSessionId?:"",
                    regionId,
                    promoCode,
                    cashVouchers,
                    offerIds,
                    isReload,
                    gatewayAppInstalled,
                    quantity,
                    couponId,
                    tipsPercent,
                    tipsAmount,
                    amlToggleIsEnabled?.value,
                    loyaltyPointRedeem,
                    orderSearchId,
                    null,
                    "RewardDataSourceFactory",
                    responseHandler
                )
            }
            // Mode 1 passes poiId as it is, possibly null, without the defaulting used by the 4
            // and 8 branch.
            1 -> {
                PaymentPreviewManager.getTakeawayPaymentPreview(
                    NorviTixApplication.resolveInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                    regionId,
                    promoCode,
                    cashVouchers,
                    offerIds,
                    isReload,
                    gatewayAppInstalled,
                    null,
                    null,
                    null,
                    null,
                    null,
                    poiId,
                    null,
                    orderSearchId,
                    clientOrderId,
                    "RewardDataSourceFactory",
                    responseHandler
                )
            }
            // Modes 7 and 2 both go to the dine-in preview, with the same argument shape as the
            // mode 1 branch.
            7,
            2 -> {
                PaymentPreviewManager.getDineInPaymentPreview(
                    NorviTixApplication.resolveInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                    regionId,
                    promoCode,
                    cashVouchers,
                    offerIds,
                    isReload,
                    gatewayAppInstalled,
                    null,
                    null,
                    null,
                    null,
                    null,
                    poiId,
                    null,
                    orderSearchId,
                    clientOrderId,
                    "RewardDataSourceFactory",
                    responseHandler
                )
            }
            // Mode 10 uses the party food takeaway preview, again with the mode 1 argument shape.
            10 -> {
                PaymentPreviewManager.getTakeawayPartyFoodPaymentPreview(
                    NorviTixApplication.resolveInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                    regionId,
                    promoCode,
                    cashVouchers,
                    offerIds,
                    isReload,
                    gatewayAppInstalled,
                    null,
                    null,
                    null,
                    null,
                    null,
                    poiId,
                    null,
                    orderSearchId,
                    clientOrderId,
                    "RewardDataSourceFactory",
                    responseHandler
                )
            }
            6 -> {
                // Only this branch sends bookingId, which may be null and is placed before
                // regionId.
                PaymentPreviewManager.getBookingMenuPaymentPreview(
                    NorviTixApplication.resolveInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                    bookingId,
                    regionId,
                    promoCode,
                    cashVouchers,
                    offerIds,
                    isReload,
                    gatewayAppInstalled,
                    null,
                    null,
                    null,
                    null,
                    null,
                    poiId,
                    null,
                    orderSearchId,
                    clientOrderId,
                    "RewardDataSourceFactory",
                    responseHandler
                )
            }
            9 -> {
                // Mode 9 requests the delivery preview with the mode 1 argument shape.
                PaymentPreviewManager.getDeliveryPaymentPreview(
                    NorviTixApplication.resolveInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                    regionId,
                    promoCode,
                    cashVouchers,
                    offerIds,
                    isReload,
                    gatewayAppInstalled,
                    null,
                    null,
                    null,
                    null,
                    null,
                    poiId,
                    null,
                    orderSearchId,
                    clientOrderId,
                    "RewardDataSourceFactory",
                    responseHandler
                )
            }
        }
    }

    fun release() {
        // The tag is the same string that every load branch sends, so changing one copy without
        // the others breaks the pairing.
        PaymentPreviewManager.release("RewardDataSourceFactory")
    }


    /**
     * load reads this at call time. When it is null, load only stores its arguments and never
     * calls the handler.
     */
    var serviceMode: Int? = null
}
