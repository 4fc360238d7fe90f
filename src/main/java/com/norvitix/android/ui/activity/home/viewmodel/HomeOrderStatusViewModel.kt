/*
 * Loads the signed-in user's inbox orders for a region and exposes them to a home order status
 * card as LiveData. loadOrders picks one of two display modes. With more than one order it builds
 * an adapter of up to MAX_ITEMS progress items. Otherwise it publishes the single order through
 * selectedOrder, from which poiLabel, statusText, iconUrl and styleRes are derived. A tapped item
 * either opens the full-service record flow, which first refreshes the POI and fills
 * DineInBasketManager, or goes straight to the order detail screen. Both network flows share
 * loadingJob, so while one runs, a call to either returns early.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.facebook.FacebookSdk
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.NotificationManager
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel
import com.norvitix.android.network.models.InboxOrdersModel
import com.norvitix.android.network.models.OrderChannelEnum
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TASOrderStatusEnum
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.home.HomeFragment
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity
import com.norvitix.android.ui.activity.takeaway.orderhistory.FullServiceOrderRecordActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager
import unnamed.AnalyticsTracker
import unnamed.MultiTypeAdapter
import unnamed.OrderProgressItem

class HomeOrderStatusViewModel(
    application: Application
) : AndroidViewModel(application) {
    companion object {
        /**
         * Caps the number of orders placed in the multi-order adapter: five orders yield three
         * items.
         */
        private const val MAX_ITEMS = 3
    }

    /**
     * Overwritten by every loadOrders call and read later by openFullServiceRecord for the POI
     * refresh and the analytics label, so a record opened before any load uses 0.
     */
    var regionId: Int = 0
    /**
     * Passed by itemClickListener into openFullServiceRecord, which adds it as an intent extra
     * only when it is non-null.
     */
    var referrerPackageId: String? = null

    /**
     * Holds the running coroutine of either flow. While its value is a job that has not completed,
     * loadOrders and openFullServiceRecord return at once. Each flow resets it to null when it
     * finishes, and onCleared cancels it.
     */
    private val loadingJob: MutableLiveData<Job?> = MutableLiveData()
    /**
     * Last HTTP error code from either request, reset to null when a request succeeds.
     */
    val errorCode: MutableLiveData<Int?> = MutableLiveData()

    /**
     * Set only when more than one order arrives, and not reset when a later load returns zero or
     * one order.
     */
    val multiError: MutableLiveData<MultiTypeAdapter> = MutableLiveData()
    /**
     * 0 when the response is empty or the request failed, 1 in single-order mode, otherwise the
     * adapter's item count, which is 2 or 3.
     */
    val orderCount: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Views whose tag is not an OrderModel are ignored. The two full-service statuses open the
     * record flow and every other status opens the order detail screen.
     */
    val itemClickListener: View.OnClickListener = View.OnClickListener { view ->
        val order = view.tag as? InboxOrdersModel.OrderModel
        if (order != null) {
            if (order.status == TASOrderStatusEnum.FullServiceSubmitted.value() ||
                order.status == TASOrderStatusEnum.FullServicePreparingBill.value()
            ) {
                openFullServiceRecord(view.context, order, referrerPackageId)
            } else {
                openOrderDetail(view.context, order)
            }
        }
    }

    // region toggle
    val expanded: MutableLiveData<Boolean> = MutableLiveData(false)
    val toggleListener: View.OnClickListener = View.OnClickListener {
        // Comparing with false flips the state: false becomes true, and true becomes false. A null
        // value would also become false.
        expanded.value = expanded.value == false
    }
    /**
     * Shows the up arrow while expanded and the down arrow otherwise.
     */
    val arrowIcon: LiveData<Drawable?> = expanded.map {
        if (it) {
            ContextCompat.getDrawable(getApplication(), R.drawable.ic_list_arrow_up)
        } else {
            ContextCompat.getDrawable(getApplication(), R.drawable.ic_icon_arrow_down)
        }
    }
    // endregion toggle

    // region selected order status
    val selectedOrder: MutableLiveData<InboxOrdersModel.OrderModel?> = MutableLiveData()

    /**
     * Builds "poi (district)" from the selected order: poiName "A" and districtName "B" give "A
     * (B)". The district is appended only after a non-empty POI name. A null order or an empty POI
     * name yields an empty builder.
     */
    val poiLabel: LiveData<StringBuilder> = selectedOrder.map {
        val builder = StringBuilder()
        it?.poiName?.takeIf(String::isNotEmpty)?.let { poiName ->
            builder.append(poiName)
            it.districtName?.takeIf(String::isNotEmpty)?.let { districtName ->
                builder.append(" (").append(districtName).append(')')
            }
        }
        builder
    }
    /**
     * Maps the selected order's status to a string resource. A null order gives null and an
     * unlisted status gives an empty string. The four cancellation statuses share one text, and
     * Submitted and FullServiceSubmitted share another.
     */
    val statusText: LiveData<String?> = selectedOrder.map {
        it?.run {
            when {
                status == TASOrderStatusEnum.DeclinedByMerchant.value() -> {
                    getApplication<Application>().resources.getString(R.string.takeaway_status_rejected)
                }
                status == TASOrderStatusEnum.AutoDeclined.value()
                    || status == TASOrderStatusEnum.CancelledByBBO.value()
                    || status == TASOrderStatusEnum.CancelledByMerchant.value()
                    || status == TASOrderStatusEnum.CancelledByUser.value() -> {
                    getApplication<Application>().resources.getString(R.string.takeaway_status_cancelled)
                }
                status == TASOrderStatusEnum.PaymentFailed.value() -> {
                    getApplication<Application>().resources.getString(R.string.takeaway_payment_fail)
                }
                status == TASOrderStatusEnum.Pending.value() -> {
                    getApplication<Application>().resources.getString(R.string.takeaway_status_payment_pending)
                }
                status == TASOrderStatusEnum.Paid.value() -> {
                    getApplication<Application>().resources.getString(R.string.takeaway_status_submitted)
                }
                status == TASOrderStatusEnum.Accepted.value() -> {
                    getApplication<Application>().resources.getString(R.string.takeaway_status_preparing)
                }
                status == TASOrderStatusEnum.ReadyForPickUp.value() -> {
                    getApplication<Application>().resources.getString(R.string.takeaway_status_ready)
                }
                status == TASOrderStatusEnum.Completed.value() -> {
                    getApplication<Application>().resources.getString(R.string.takeaway_status_completed)
                }
                status == TASOrderStatusEnum.Submitted.value() -> {
                    getApplication<Application>().resources.getString(R.string.order_status_order_submitted)
                }
                // The same failed status reads as a payment failure on the full-service channel
                // and as a cut-off on any other channel.
                status == TASOrderStatusEnum.OrderFailed.value() -> {
                    getApplication<Application>().resources.getString(
                        if (channelId == OrderChannelEnum.DiningOrderChannelFullService)
                            R.string.order_paymentfail
                        else R.string.takeaway_status_cut_off
                    )
                }
                status == TASOrderStatusEnum.FullServiceSubmitted.value() -> {
                    getApplication<Application>().resources.getString(R.string.order_status_order_submitted)
                }
                status == TASOrderStatusEnum.FullServicePreparingBill.value() -> {
                    getApplication<Application>().resources.getString(R.string.dinein_fs_status_preparingbill)
                }
                else -> {
                    ""
                }
            }
        }
    }
    /**
     * Null when the order, its door photo, its urls or the icon is null.
     */
    val iconUrl: LiveData<String?> = selectedOrder.map {
        it?.doorPhoto?.urls?.icon
    }
    /**
     * Chooses a text style for each status group. A null order gives null and an unlisted status
     * falls back to BGY15M. Accepted and FullServicePreparingBill share RG15M, and OrderFailed is
     * styled like Completed.
     */
    val styleRes: LiveData<Int?> = selectedOrder.map {
        it?.run {
            when {
                status == TASOrderStatusEnum.DeclinedByMerchant.value()
                    || status == TASOrderStatusEnum.AutoDeclined.value()
                    || status == TASOrderStatusEnum.CancelledByBBO.value()
                    || status == TASOrderStatusEnum.CancelledByMerchant.value()
                    || status == TASOrderStatusEnum.CancelledByUser.value()
                    || status == TASOrderStatusEnum.PaymentFailed.value() -> {
                    R.style.O_RED15M
                }
                status == TASOrderStatusEnum.Pending.value()
                    || status == TASOrderStatusEnum.Paid.value() -> {
                    R.style.DGY15M
                }
                status == TASOrderStatusEnum.Accepted.value() -> {
                    R.style.RG15M
                }
                status == TASOrderStatusEnum.Completed.value()
                    || status == TASOrderStatusEnum.ReadyForPickUp.value()
                    || status == TASOrderStatusEnum.Submitted.value()
                    || status == TASOrderStatusEnum.OrderFailed.value()
                    || status == TASOrderStatusEnum.FullServiceSubmitted.value() -> {
                    R.style.G15M
                }
                status == TASOrderStatusEnum.FullServicePreparingBill.value() -> {
                    R.style.RG15M
                }
                else -> {
                    R.style.BGY15M
                }
            }
        }
    }
    // endregion selected order status

    fun loadOrders(regionId: Int) {
        // Stored before the guest check, so a guest call still updates the region that
        // openFullServiceRecord uses.
        this.regionId = regionId

        // Skip inbox orders query if not logged in.
        if (AuthStore.getIsGuest()) {
            // Guests return without touching orderCount, selectedOrder or multiError, so the
            // values from any earlier load remain.
            return
        }

        // A load or record flow already in progress makes this call a no-op rather than queuing
        // it.
        if (loadingJob.value?.isCompleted == false) {
            Log.d("Same task is loading")
            return
        }

        // Launched on the main dispatcher in a standalone scope. Storing the job is what lets the
        // guard above and onCleared see it.
        loadingJob.value = CoroutineScope(Dispatchers.Main).launch {
            // Bridges the callback API into the coroutine. A failure records the code and resumes
            // with null, so a failed request ends up like an empty inbox and orderCount becomes 0.
            val inboxOrders = suspendCoroutine<InboxOrdersModel?> {
                NotificationManager.getInstance().getInboxOrders(
                    regionId,
                    object : IResponseHandler<InboxOrdersModel?> {
                        override fun onFailure(
                            errorCodeHttp: Int,
                            requestId: Int,
                            exception: Exception?,
                            model: InboxOrdersModel?
                        ) {
                            // LiveData value writes need the main thread, so this callback is
                            // relied on to be delivered there.
                            errorCode.value = errorCodeHttp
                            it.resume(null)
                        }

                        override fun onSuccess(
                            requestId: Int,
                            responseCode: Int,
                            content: ByteArray?,
                            model: InboxOrdersModel?
                        ) {
                            errorCode.value = null
                            it.resume(model)
                        }
                    },
                    HomeFragment::class.java.name
                )
            }
            // Results are published on the main thread, where setting LiveData values directly is
            // allowed.
            withContext(Dispatchers.Main) {
                // Covers a null response as well as a null or empty order list, which is what
                // makes the non-null assertions below hold.
                if (inboxOrders?.orders.isNullOrEmpty()) {
                    orderCount.value = 0
                } else {
                    val orders = inboxOrders!!.orders!!
                    // Two orders give two items and a count of 2. Seven orders give three items
                    // and a count of 3.
                    if (orders.size > 1) {
                        multiError.value = MultiTypeAdapter().apply {
                            for (index in 0 until min(MAX_ITEMS, orders.size)) {
                                addItem(
                                    OrderProgressItem(
                                        orders[index],
                                        itemClickListener
                                    )
                                )
                            }
                            // Called inside apply, so this is the adapter's own count after the
                            // loop.
                            orderCount.value = getItemCount()
                        }
                    } else {
                        // Exactly one order reaches here, and setting it drives every card field
                        // derived from selectedOrder.
                        selectedOrder.value = orders.firstOrNull()
                        orderCount.value = 1
                    }
                }
            }
            // Clearing the job lets the next loadOrders or openFullServiceRecord call start.
            loadingJob.value = null
        }
    }

    /**
     * Refreshes the POI using order.poiId and the stored regionId. On success it copies the
     * order's table data into the POI, registers and selects the POI in DineInBasketManager,
     * stores a decode result and the order's status, logs an event and starts the record screen.
     * On failure only errorCode changes and no screen opens.
     */
    fun openFullServiceRecord(
        context: Context,
        order: InboxOrdersModel.OrderModel,
        referrerPackageId: String?
    ) {
        if (loadingJob.value?.isCompleted == false) {
            Log.d("Same task is loading")
            return
        }

        loadingJob.value = CoroutineScope(Dispatchers.Main).launch {
            val poiModel = suspendCoroutine<PoiModel?> { continuation ->
                TakeAwayManager.getInstance().refreshBasketPoi(
                    order.poiId.toString(),
                    regionId,
                    object : IResponseHandler<PoiModel?> {
                        override fun onSuccess(
                            requestId: Int,
                            statusCode: Int,
                            responseContent: ByteArray?,
                            responseObj: PoiModel?
                        ) {
                            errorCode.value = null
                            continuation.resume(responseObj)
                        }

                        override fun onFailure(
                            errorCode: Int,
                            requestId: Int,
                            responseContent: java.lang.Exception?,
                            responses: PoiModel?
                        ) {
                            // Qualified because the parameter named errorCode shadows the
                            // property.
                            this@HomeOrderStatusViewModel.errorCode.value = errorCode
                            continuation.resume(null)
                        }
                    },
                    HomeFragment::class.java.name
                )
            }
            withContext(Dispatchers.Main) {
                // Table and reference data from the order are copied onto the POI's dine-in info
                // before the POI is handed to DineInBasketManager.
                poiModel?.also { poiModel ->
                    poiModel.dineInInfo?.tableName = order.tableName
                    poiModel.dineInInfo?.referenceId = order.referenceId
                    poiModel.dineInInfo?.referenceIdType = order.referenceIdType
                    // Table information is flagged as required on every POI handed over from this
                    // path.
                    poiModel.dineInInfo?.requiredTableInfo = true
                    // The basket receives the POI first, then a selection by the POI's own region
                    // and id, then a decode result wrapping the same POI and region, then the
                    // order's status.
                    DineInBasketManager.getInstance().addPoi(poiModel)
                    DineInBasketManager.getInstance()
                        .selectPoi(poiModel.regionId, poiModel.poiId)
                    val decodeDineQrCodeModel = DecodeDineQrCodeResultModel()
                    decodeDineQrCodeModel.poi = poiModel
                    decodeDineQrCodeModel.regionId = poiModel.regionId
                    DineInBasketManager.getInstance()
                        .setDineQrCodeResult(decodeDineQrCodeModel)
                    DineInBasketManager.getInstance()
                        .setServiceStatus(order.status)
                    // A tracking failure is logged without stopping navigation. The label uses the
                    // view model's regionId: region 1, POI 20 and mode X give "CityID:1; POIID:20;
                    // Sr:index; Mode:X", and a null mode prints as "Mode:null".
                    try {
                        AnalyticsTracker.getInstance()
                            .trackEvent(
                                FacebookSdk.getApplicationContext(),
                                GAActionGroupEnum.SelfOrder.gaTagName,
                                GAActionNameEnum.SELFORDERVIEWRECORD.gaTagName,
                                "CityID:" + regionId +
                                    "; POIID:" + poiModel.poiId +
                                    "; Sr:index; Mode:" +
                                    poiModel.dineInInfo?.modeForGA
                            )
                    } catch (e: Exception) {
                        Log.e(e.toString())
                    }
                    // The context comes from the tapped view, so the activity is started from that
                    // view's context.
                    val intent = Intent(context, FullServiceOrderRecordActivity::class.java)
                    referrerPackageId?.also {
                        intent.putExtra("ReferrerPackageId", it)
                    }
                    // The entry point is always "home" from this view model.
                    intent.putExtra("entry_point", "home")
                    context.startActivity(intent)
                }
                // Runs whether or not the POI arrived, so a failed refresh does not leave the
                // guard blocking later calls.
                loadingJob.value = null
            }
        }
    }

    /**
     * Starts the detail screen directly, with no request and no loadingJob check. A serviceType of
     * 1 maps to the Takeaway ordinal, and any other value maps to Dinein.
     */
    fun openOrderDetail(context: Context, order: InboxOrdersModel.OrderModel) {
        val intent = Intent(context, EmenuOrderDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("orderSearchId", order.orderSearchId)
        bundle.putInt(
            "orderType",
            if (order.serviceType == 1)
                MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal
            else MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal
        )
        intent.putExtras(bundle)

        context.startActivity(intent)
    }

    override fun onCleared() {
        // Cancels whichever job is stored. Finished flows have already reset it to null, so in
        // that case nothing happens.
        loadingJob.value?.cancel()
    }
}
