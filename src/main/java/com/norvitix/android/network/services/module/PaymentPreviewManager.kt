/*
 * Starts payment-preview requests for several order types and keeps at most one running request
 * per caller-chosen tag. Each public get* method cancels whatever job is stored under its tag,
 * launches a new coroutine on a fresh main-dispatcher scope, and stores that job back under the
 * same tag. The coroutine body comes from a matching private builder. The builder only forwards
 * the arguments, as a lambda whose receiver is the job's CoroutineScope, to the routine that
 * performs the preview. release(tag) cancels the stored job, so a caller holding a tag can stop
 * its pending preview.
 */
package com.norvitix.android.network.services.module

import android.content.Context
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.ContactInfoModel
import com.norvitix.android.network.models.RewardListRewardResponse.LoyaltyPointRedeem
import com.norvitix.android.network.models.RewardListRewardResponse.RewardModelRequestModel
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * A singleton, so jobMap is shared by every caller in the process, and two callers that pass the
 * same tag string will cancel each other's previews.
 */
object PaymentPreviewManager {

    /**
     * Maps a tag to the most recent Job launched for it. Entries are overwritten but not removed
     * here, so a finished or cancelled Job can stay stored until the tag is reused. Cancelling
     * such a Job again has no effect.
     */
    private val jobMap = hashMapOf<String, Job>()

    /**
     * This is the booking-menu preview. It is the only variant that takes a bookingId and the only
     * one whose poiId defaults to null. T is the result type the listener receives. reload,
     * orderSearchId and clientOrderId have no defaults, so they must be passed explicitly even
     * when null.
     */
    fun <T> getBookingMenuPaymentPreview(
        context: Context? = null,
        bookingId: String?,
        regionId: Int,
        promoCode: String? = null,
        cashVouchers: List<RewardModelRequestModel>? = null,
        offerIds: IntArray? = null,
        reload: Boolean,
        gatewayAppInstalled: List<String>? = null,
        quantity: Int? = null,
        couponId: Int? = null,
        tipsPercent: Double? = null,
        tipsAmount: Double? = null,
        amlToggleIsEnabled: Boolean? = null,
        poiId: Int? = null,
        loyaltyPointRedeem: List<LoyaltyPointRedeem>? = null,
        orderSearchId: String?,
        clientOrderId: String?,
        tag: String,
        listener: IResponseHandler<T>? = null,
    ) {
        // Cancelling first keeps one live job per tag. For example, two quick calls with tag
        // "cart" leave the first job cancelled and only the second stored. Cancellation is
        // cooperative, so the old job stops at its next suspension point rather than instantly.
        // With nothing stored yet, ?. skips the cancel.
        jobMap[tag]?.cancel()
        // A new CoroutineScope is created per call, so the job has no parent and is not bound to
        // any lifecycle; the handle stored here is the way to cancel it. launch returns at once
        // and the block is dispatched to the main thread, so this method never waits for the
        // preview.
        jobMap[tag] = CoroutineScope(Dispatchers.Main).launch(
            block = bookingMenuPaymentPreviewBlock(
                tag = tag,
                listener = listener,
                context = context,
                regionId = regionId,
                bookingId = bookingId,
                promoCode = promoCode,
                cashVouchers = cashVouchers,
                offerIds = offerIds,
                reload = reload,
                gatewayAppInstalled = gatewayAppInstalled,
                quantity = quantity,
                couponId = couponId,
                tipsPercent = tipsPercent,
                tipsAmount = tipsAmount,
                amlToggleIsEnabled = amlToggleIsEnabled,
                poiId = poiId,
                loyaltyPointRedeems = loyaltyPointRedeem,
                orderSearchId = orderSearchId,
                clientOrderId = clientOrderId,
            ),
        )
    }

    /**
     * This is the takeaway preview. Unlike the booking-menu variant it has no bookingId, and poiId
     * must be given, though it may be null. Arguments are forwarded unchanged, except that
     * loyaltyPointRedeem is renamed to loyaltyPointRedeems for the builder.
     */
    fun <T> getTakeawayPaymentPreview(
        context: Context? = null,
        regionId: Int,
        promoCode: String? = null,
        cashVouchers: List<RewardModelRequestModel>? = null,
        offerIds: IntArray? = null,
        reload: Boolean,
        gatewayAppInstalled: List<String>? = null,
        quantity: Int? = null,
        couponId: Int? = null,
        tipsPercent: Double? = null,
        tipsAmount: Double? = null,
        amlToggleIsEnabled: Boolean? = null,
        poiId: Int?,
        loyaltyPointRedeem: List<LoyaltyPointRedeem>? = null,
        orderSearchId: String?,
        clientOrderId: String?,
        tag: String,
        listener: IResponseHandler<T>? = null,
    ) {
        jobMap[tag]?.cancel()
        jobMap[tag] = CoroutineScope(Dispatchers.Main).launch(
            block = takeawayPaymentPreviewBlock(
                tag = tag,
                listener = listener,
                context = context,
                regionId = regionId,
                promoCode = promoCode,
                cashVouchers = cashVouchers,
                offerIds = offerIds,
                reload = reload,
                gatewayAppInstalled = gatewayAppInstalled,
                quantity = quantity,
                couponId = couponId,
                tipsPercent = tipsPercent,
                tipsAmount = tipsAmount,
                amlToggleIsEnabled = amlToggleIsEnabled,
                poiId = poiId,
                loyaltyPointRedeems = loyaltyPointRedeem,
                orderSearchId = orderSearchId,
                clientOrderId = clientOrderId,
            ),
        )
    }

    /**
     * This is the party-food takeaway preview. Its parameters mirror getTakeawayPaymentPreview
     * exactly; only the builder, and so the routine the job runs, differs.
     */
    fun <T> getTakeawayPartyFoodPaymentPreview(
        context: Context? = null,
        regionId: Int,
        promoCode: String? = null,
        cashVouchers: List<RewardModelRequestModel>? = null,
        offerIds: IntArray? = null,
        reload: Boolean,
        gatewayAppInstalled: List<String>? = null,
        quantity: Int? = null,
        couponId: Int? = null,
        tipsPercent: Double? = null,
        tipsAmount: Double? = null,
        amlToggleIsEnabled: Boolean? = null,
        poiId: Int?,
        loyaltyPointRedeem: List<LoyaltyPointRedeem>? = null,
        orderSearchId: String?,
        clientOrderId: String?,
        tag: String,
        listener: IResponseHandler<T>? = null,
    ) {
        jobMap[tag]?.cancel()
        jobMap[tag] = CoroutineScope(Dispatchers.Main).launch(
            block = takeawayPartyFoodPaymentPreviewBlock(
                tag = tag,
                listener = listener,
                context = context,
                regionId = regionId,
                promoCode = promoCode,
                cashVouchers = cashVouchers,
                offerIds = offerIds,
                reload = reload,
                gatewayAppInstalled = gatewayAppInstalled,
                quantity = quantity,
                couponId = couponId,
                tipsPercent = tipsPercent,
                tipsAmount = tipsAmount,
                amlToggleIsEnabled = amlToggleIsEnabled,
                poiId = poiId,
                loyaltyPointRedeems = loyaltyPointRedeem,
                orderSearchId = orderSearchId,
                clientOrderId = clientOrderId,
            ),
        )
    }

    /**
     * This is the dine-in preview, with the same parameters as the takeaway variants. The job it
     * launches runs the dine-in routine under the given tag.
     */
    fun <T> getDineInPaymentPreview(
        context: Context? = null,
        regionId: Int,
        promoCode: String? = null,
        cashVouchers: List<RewardModelRequestModel>? = null,
        offerIds: IntArray? = null,
        reload: Boolean,
        gatewayAppInstalled: List<String>? = null,
        quantity: Int? = null,
        couponId: Int? = null,
        tipsPercent: Double? = null,
        tipsAmount: Double? = null,
        amlToggleIsEnabled: Boolean? = null,
        poiId: Int?,
        loyaltyPointRedeem: List<LoyaltyPointRedeem>? = null,
        orderSearchId: String?,
        clientOrderId: String?,
        tag: String,
        listener: IResponseHandler<T>? = null,
    ) {
        jobMap[tag]?.cancel()
        // Named arguments let poiId sit third here, matching dineInPaymentPreviewBlock's own
        // order. The builder then passes it positionally, so that positional call is the order
        // that must agree with the routine it reaches.
        jobMap[tag] = CoroutineScope(Dispatchers.Main).launch(
            block = dineInPaymentPreviewBlock(
                tag = tag,
                listener = listener,
                poiId = poiId,
                context = context,
                regionId = regionId,
                promoCode = promoCode,
                cashVouchers = cashVouchers,
                offerIds = offerIds,
                reload = reload,
                gatewayAppInstalled = gatewayAppInstalled,
                quantity = quantity,
                couponId = couponId,
                tipsPercent = tipsPercent,
                tipsAmount = tipsAmount,
                amlToggleIsEnabled = amlToggleIsEnabled,
                loyaltyPointRedeems = loyaltyPointRedeem,
                orderSearchId = orderSearchId,
                clientOrderId = clientOrderId,
            ),
        )
    }

    /**
     * This is the delivery preview, with the same inputs and tag handling as the takeaway variant,
     * routed to the delivery routine.
     */
    fun <T> getDeliveryPaymentPreview(
        context: Context? = null,
        regionId: Int,
        promoCode: String? = null,
        cashVouchers: List<RewardModelRequestModel>? = null,
        offerIds: IntArray? = null,
        reload: Boolean,
        gatewayAppInstalled: List<String>? = null,
        quantity: Int? = null,
        couponId: Int? = null,
        tipsPercent: Double? = null,
        tipsAmount: Double? = null,
        amlToggleIsEnabled: Boolean? = null,
        poiId: Int?,
        loyaltyPointRedeem: List<LoyaltyPointRedeem>? = null,
        orderSearchId: String?,
        clientOrderId: String?,
        tag: String,
        listener: IResponseHandler<T>? = null,
    ) {
        jobMap[tag]?.cancel()
        jobMap[tag] = CoroutineScope(Dispatchers.Main).launch(
            block = deliveryPaymentPreviewBlock(
                tag = tag,
                listener = listener,
                context = context,
                regionId = regionId,
                promoCode = promoCode,
                cashVouchers = cashVouchers,
                offerIds = offerIds,
                reload = reload,
                gatewayAppInstalled = gatewayAppInstalled,
                quantity = quantity,
                couponId = couponId,
                tipsPercent = tipsPercent,
                tipsAmount = tipsAmount,
                amlToggleIsEnabled = amlToggleIsEnabled,
                poiId = poiId,
                loyaltyPointRedeems = loyaltyPointRedeem,
                orderSearchId = orderSearchId,
                clientOrderId = clientOrderId,
            ),
        )
    }

    /**
     * This is the voucher preview. It is the only variant that takes contactInfoModel and
     * specialRequest, and the only one with no poiId parameter at all.
     */
    fun <T> getVoucherPaymentPreview(
        context: Context? = null,
        contactInfoModel: ContactInfoModel? = null,
        specialRequest: String? = null,
        regionId: Int,
        promoCode: String? = null,
        cashVouchers: List<RewardModelRequestModel>? = null,
        offerIds: IntArray? = null,
        reload: Boolean,
        gatewayAppInstalled: List<String>? = null,
        quantity: Int? = null,
        couponId: Int? = null,
        tipsPercent: Double? = null,
        tipsAmount: Double? = null,
        amlToggleIsEnabled: Boolean? = null,
        loyaltyPointRedeem: List<LoyaltyPointRedeem>? = null,
        orderSearchId: String?,
        clientOrderId: String?,
        tag: String,
        listener: IResponseHandler<T>? = null,
    ) {
        jobMap[tag]?.cancel()
        // contactInfoModel and specialRequest are given by name, so their position in the
        // builder's parameter list does not matter at this call.
        jobMap[tag] = CoroutineScope(Dispatchers.Main).launch(
            block = voucherPaymentPreviewBlock(
                tag = tag,
                listener = listener,
                context = context,
                regionId = regionId,
                contactInfoModel = contactInfoModel,
                specialRequest = specialRequest,
                promoCode = promoCode,
                cashVouchers = cashVouchers,
                offerIds = offerIds,
                reload = reload,
                gatewayAppInstalled = gatewayAppInstalled,
                quantity = quantity,
                couponId = couponId,
                tipsPercent = tipsPercent,
                tipsAmount = tipsAmount,
                amlToggleIsEnabled = amlToggleIsEnabled,
                loyaltyPointRedeems = loyaltyPointRedeem,
                orderSearchId = orderSearchId,
                clientOrderId = clientOrderId,
            ),
        )
    }

    /**
     * This is the ORPay preview, the only variant where poiId is non-null and a paymentSessionId
     * string is required. A caller cannot start it without both.
     */
    fun <T> getORPayPaymentPreview(
        context: Context? = null,
        poiId: Int,
        paymentSessionId: String,
        regionId: Int,
        promoCode: String? = null,
        cashVouchers: List<RewardModelRequestModel>? = null,
        offerIds: IntArray? = null,
        reload: Boolean,
        gatewayAppInstalled: List<String>? = null,
        quantity: Int? = null,
        couponId: Int? = null,
        tipsPercent: Double? = null,
        tipsAmount: Double? = null,
        amlToggleIsEnabled: Boolean? = null,
        loyaltyPointRedeem: List<LoyaltyPointRedeem>? = null,
        orderSearchId: String?,
        clientOrderId: String?,
        tag: String,
        listener: IResponseHandler<T>? = null,
    ) {
        jobMap[tag]?.cancel()
        // Because launch returns the Job without waiting for the block, the map holds it as soon
        // as this method returns. A release(tag) made afterwards therefore cancels it even if the
        // preview has not started yet.
        jobMap[tag] = CoroutineScope(Dispatchers.Main).launch(
            block = orPayPaymentPreviewBlock(
                tag = tag,
                listener = listener,
                context = context,
                poiId = poiId,
                paymentSessionId = paymentSessionId,
                regionId = regionId,
                promoCode = promoCode,
                cashVouchers = cashVouchers,
                offerIds = offerIds,
                reload = reload,
                gatewayAppInstalled = gatewayAppInstalled,
                quantity = quantity,
                couponId = couponId,
                tipsPercent = tipsPercent,
                tipsAmount = tipsAmount,
                amlToggleIsEnabled = amlToggleIsEnabled,
                loyaltyPointRedeems = loyaltyPointRedeem,
                orderSearchId = orderSearchId,
                clientOrderId = clientOrderId,
            ),
        )
    }

    /**
     * Stops the preview launched under tag, if any, and does nothing when no job is stored.
     * Calling it twice, or after the job finished, has no further effect, since Job.cancel on a
     * completed or cancelled job does nothing.
     */
    fun release(
        tag: String,
    ) {
        // Cancelling the job also cancels the coroutines its block launches as children in its own
        // scope, because cancellation propagates from a parent Job to its children.
        jobMap[tag]?.cancel()
        (Dispatchers.IO + CoroutineName(tag)).cancelChildren()
    }
    // The job bodies the get* methods launch: each runs its preview on this scope and reports to
    // the listener.

    private fun <T> bookingMenuPaymentPreviewBlock(
        tag: String,
        listener: IResponseHandler<T>?,
        context: Context?,
        regionId: Int,
        promoCode: String?,
        cashVouchers: List<RewardModelRequestModel>?,
        offerIds: IntArray?,
        reload: Boolean,
        gatewayAppInstalled: List<String>?,
        quantity: Int?,
        couponId: Int?,
        tipsPercent: Double?,
        tipsAmount: Double?,
        amlToggleIsEnabled: Boolean?,
        bookingId: String?,
        poiId: Int?,
        loyaltyPointRedeems: List<LoyaltyPointRedeem>?,
        orderSearchId: String?,
        clientOrderId: String?,
    ): suspend CoroutineScope.() -> Unit = {
        loadBookingMenuPaymentPreview(tag, listener, context, regionId, bookingId, promoCode, cashVouchers, offerIds,
            reload, gatewayAppInstalled, quantity, couponId, tipsPercent, tipsAmount, amlToggleIsEnabled, poiId,
            loyaltyPointRedeems, orderSearchId, clientOrderId)
    }

    /**
     * Wraps the takeaway call in a lambda so launch can run it with the job's scope as this. The
     * arguments go positionally with tag and listener first, so reordering either list silently
     * shifts values of equal type. For example, tipsPercent and tipsAmount are both Double?, and a
     * swap between them would still compile.
     */
    private fun <T> takeawayPaymentPreviewBlock(
        tag: String,
        listener: IResponseHandler<T>?,
        context: Context?,
        regionId: Int,
        promoCode: String?,
        cashVouchers: List<RewardModelRequestModel>?,
        offerIds: IntArray?,
        reload: Boolean,
        gatewayAppInstalled: List<String>?,
        quantity: Int?,
        couponId: Int?,
        tipsPercent: Double?,
        tipsAmount: Double?,
        amlToggleIsEnabled: Boolean?,
        poiId: Int?,
        loyaltyPointRedeems: List<LoyaltyPointRedeem>?,
        orderSearchId: String?,
        clientOrderId: String?,
    ): suspend CoroutineScope.() -> Unit = {
        this.getTakeawayPaymentPreview(tag, listener, context, regionId, promoCode, cashVouchers, offerIds, reload,
            gatewayAppInstalled, quantity, couponId, tipsPercent, tipsAmount, amlToggleIsEnabled, poiId,
            loyaltyPointRedeems, orderSearchId, clientOrderId)
    }

    /**
     * Same shape as the takeaway builder. The arguments are captured when the lambda is created,
     * so a later get* call with new values builds a new lambda rather than changing this one.
     */
    private fun <T> takeawayPartyFoodPaymentPreviewBlock(
        tag: String,
        listener: IResponseHandler<T>?,
        context: Context?,
        regionId: Int,
        promoCode: String?,
        cashVouchers: List<RewardModelRequestModel>?,
        offerIds: IntArray?,
        reload: Boolean,
        gatewayAppInstalled: List<String>?,
        quantity: Int?,
        couponId: Int?,
        tipsPercent: Double?,
        tipsAmount: Double?,
        amlToggleIsEnabled: Boolean?,
        poiId: Int?,
        loyaltyPointRedeems: List<LoyaltyPointRedeem>?,
        orderSearchId: String?,
        clientOrderId: String?,
    ): suspend CoroutineScope.() -> Unit = {
        this.getTakeawayPartyFoodPaymentPreview(tag, listener, context, regionId, promoCode, cashVouchers, offerIds,
            reload, gatewayAppInstalled, quantity, couponId, tipsPercent, tipsAmount, amlToggleIsEnabled, poiId,
            loyaltyPointRedeems, orderSearchId, clientOrderId)
    }

    /**
     * poiId is third in both this list and the positional call below, unlike the other builders,
     * where it comes after amlToggleIsEnabled. The call's order is what must match the routine it
     * reaches.
     */
    private fun <T> dineInPaymentPreviewBlock(
        tag: String,
        listener: IResponseHandler<T>?,
        poiId: Int?,
        context: Context?,
        regionId: Int,
        promoCode: String?,
        cashVouchers: List<RewardModelRequestModel>?,
        offerIds: IntArray?,
        reload: Boolean,
        gatewayAppInstalled: List<String>?,
        quantity: Int?,
        couponId: Int?,
        tipsPercent: Double?,
        tipsAmount: Double?,
        amlToggleIsEnabled: Boolean?,
        loyaltyPointRedeems: List<LoyaltyPointRedeem>?,
        orderSearchId: String?,
        clientOrderId: String?,
    ): suspend CoroutineScope.() -> Unit = {
        this.getDineInPaymentPreview(tag, listener, poiId, context, regionId, promoCode, cashVouchers, offerIds,
            reload, gatewayAppInstalled, quantity, couponId, tipsPercent, tipsAmount, amlToggleIsEnabled,
            loyaltyPointRedeems, orderSearchId, clientOrderId)
    }

    /**
     * Delivery builder. quantity and couponId are both Int?, so the compiler would not catch them
     * being swapped in the positional call.
     */
    private fun <T> deliveryPaymentPreviewBlock(
        tag: String,
        listener: IResponseHandler<T>?,
        context: Context?,
        regionId: Int,
        promoCode: String?,
        cashVouchers: List<RewardModelRequestModel>?,
        offerIds: IntArray?,
        reload: Boolean,
        gatewayAppInstalled: List<String>?,
        quantity: Int?,
        couponId: Int?,
        tipsPercent: Double?,
        tipsAmount: Double?,
        amlToggleIsEnabled: Boolean?,
        poiId: Int?,
        loyaltyPointRedeems: List<LoyaltyPointRedeem>?,
        orderSearchId: String?,
        clientOrderId: String?,
    ): suspend CoroutineScope.() -> Unit = {
        this.getDeliveryPaymentPreview(tag, listener, context, regionId, promoCode, cashVouchers, offerIds, reload,
            gatewayAppInstalled, quantity, couponId, tipsPercent, tipsAmount, amlToggleIsEnabled, poiId,
            loyaltyPointRedeems, orderSearchId, clientOrderId)
    }

    /**
     * contactInfoModel and specialRequest are listed before context here but passed after regionId
     * in the call. The call follows the routine's order, not this list's.
     */
    private fun <T> voucherPaymentPreviewBlock(
        tag: String,
        listener: IResponseHandler<T>?,
        contactInfoModel: ContactInfoModel?,
        specialRequest: String?,
        context: Context?,
        regionId: Int,
        promoCode: String?,
        cashVouchers: List<RewardModelRequestModel>?,
        offerIds: IntArray?,
        reload: Boolean,
        gatewayAppInstalled: List<String>?,
        quantity: Int?,
        couponId: Int?,
        tipsPercent: Double?,
        tipsAmount: Double?,
        amlToggleIsEnabled: Boolean?,
        loyaltyPointRedeems: List<LoyaltyPointRedeem>?,
        orderSearchId: String?,
        clientOrderId: String?,
    ): suspend CoroutineScope.() -> Unit = {
        fetchVoucherPaymentPreview(tag, listener, context, regionId, contactInfoModel, specialRequest, promoCode,
            cashVouchers, offerIds, reload, gatewayAppInstalled, quantity, couponId, tipsPercent, tipsAmount,
            amlToggleIsEnabled, loyaltyPointRedeems, orderSearchId, clientOrderId)
    }

    /**
     * ORPayPaymentPreviewSuspend is called with the arguments, and its result is then invoked with
     * the job's scope. The preview work therefore happens in that second invocation, under the job
     * that release can cancel.
     */
    private fun <T> orPayPaymentPreviewBlock(
        tag: String,
        listener: IResponseHandler<T>?,
        poiId: Int,
        paymentSessionId: String,
        context: Context?,
        regionId: Int,
        promoCode: String?,
        cashVouchers: List<RewardModelRequestModel>?,
        offerIds: IntArray?,
        reload: Boolean,
        gatewayAppInstalled: List<String>?,
        quantity: Int?,
        couponId: Int?,
        tipsPercent: Double?,
        tipsAmount: Double?,
        amlToggleIsEnabled: Boolean?,
        loyaltyPointRedeems: List<LoyaltyPointRedeem>?,
        orderSearchId: String?,
        clientOrderId: String?,
    ): suspend CoroutineScope.() -> Unit = {
        ORPayPaymentPreviewSuspend(tag, listener, context, poiId, paymentSessionId, regionId, promoCode, cashVouchers,
            offerIds, reload, gatewayAppInstalled, quantity, couponId, tipsPercent, tipsAmount, amlToggleIsEnabled,
            loyaltyPointRedeems, orderSearchId, clientOrderId)(this)
    }
}
