/*
 * Loads the current dine-in order for a table and exposes it as LiveData for a screen to observe.
 * On construction it makes sure the basket manager holds a POI. loadOrderRecords then launches one
 * main-thread coroutine that awaits the offers request, copies the QR code's reference fields onto
 * the POI's dine-in info, and awaits the order history request. Each callback request is wrapped
 * in suspendCoroutine, so the two requests run one after the other and the result handling runs
 * only after both callbacks have resumed. isLoading gates refresh, and onCleared cancels the
 * coroutines started in scope.
 */
package com.norvitix.android.ui.activity.takeaway.orderhistory.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.MenuOffersModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TASOrderStatusEnum
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager
import unnamed.SubmittedOrderAdapter

class FullServiceOrderRecordViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope or its other
     * children.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    val order = MutableLiveData<TakeAwayCheckOutModel>()
    val offers = MutableLiveData<MenuOffersModel>()
    val isLoading = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val isFinished = MutableLiveData<Boolean>()
    val adapter = MutableLiveData<SubmittedOrderAdapter>()
    val errorOrder = MutableLiveData<TakeAwayCheckOutModel>()
    /**
     * Exposed read-only through getHasError. Only a failed history request sets it, always to
     * true, and this class never resets it.
     */
    private val hasError = MutableLiveData<Boolean>()
    fun getHasError(): LiveData<Boolean> = hasError
    /**
     * Holds the first int passed to the history request's failure callback and stays 0 until a
     * failure arrives.
     */
    var errorCode: Int = 0

    /**
     * Computed on first access and cached, so later changes to the QR result are not seen. It is
     * null when there is no QR result.
     */
    val regionName: String? by lazy { DineInBasketManager.getInstance().getDineQrCodeResult()?.let { RegionManager.getInstance(getApplication<Application>()).getRegionName(it.regionId) } }
    val tableName: String? by lazy { DineInBasketManager.getInstance().getDineQrCodeResult()?.poi?.dineInInfo?.tableName }

    init {
        // Take the POI from the decoded QR code when none is set yet
        if (DineInBasketManager.getInstance()?.getPoi() == null && DineInBasketManager.getInstance()?.getDineQrCodeResult() != null) {
            DineInBasketManager.getInstance().addPoi(DineInBasketManager.getInstance().getDineQrCodeResult().poi)
        }
        // Because this is set before the first load, refresh is ignored until that load's history
        // callback clears it.
        isLoading.value = true
        loadOrderRecords()
    }

    fun loadOrderRecords() {
        // With no POI, or a POI without dine-in info, nothing is launched and no LiveData here
        // changes.
        DineInBasketManager.getInstance().getPoi()?.let { tasAppModel ->
            val regionId = tasAppModel.regionId
            val poiId = tasAppModel.poiId
            tasAppModel.dineInInfo?.let { dineInInfo ->
                scope.launch {
                    loadDineInOffers(regionId, poiId)
                    // When a QR result exists, its reference id, type and table name overwrite
                    // those on the stored POI's dine-in info, so the history request uses the QR
                    // code's values.
                    if (DineInBasketManager.getInstance().getDineQrCodeResult()?.poi?.dineInInfo != null) {
                        dineInInfo.referenceId = DineInBasketManager.getInstance().getDineQrCodeResult().poi.dineInInfo.referenceId
                        dineInInfo.referenceIdType = DineInBasketManager.getInstance().getDineQrCodeResult().poi.dineInInfo.referenceIdType
                        dineInInfo.tableName = DineInBasketManager.getInstance().getDineQrCodeResult().poi.dineInInfo.tableName
                    }
                    loadOrderHistory(dineInInfo, regionId, poiId)
                    // order is still null if no history callback set it, for example after a
                    // failure or a null body, and the screen is then marked empty.
                    if (order.value != null) {
                        isEmpty.value = false
                        order.value?.let {
                            val status: Int? = it.status
                            // A completed order needs no list update
                            if (status != null && TASOrderStatusEnum.Completed.value() == status) {
                                isFinished.value = true
                                // Returning here skips the adapter update, so a completed order
                                // leaves adapter as it was.
                                return@launch
                            }
                        }
                        if (adapter.value == null) {
                            // The adapter gets the order LiveData itself, and later loads only
                            // notify it.
                            adapter.value = SubmittedOrderAdapter(order)
                        } else {
                            adapter.value?.notifyDataSetChanged()
                        }
                        val list = order.value?.submittedOrders
                        // For example, two submitted orders give isFinished false, while a null or
                        // empty list gives true.
                        isFinished.value = list.isNullOrEmpty()
                    } else {
                        isEmpty.value = true
                    }
                }
            }
        }
    }

    /** The layout's action button (binding_3, beside the progress bar): reloads the order record, as the fragment's retry does. */
    fun onActionClick() {
        refresh()
    }

    fun refresh() {
        // Only false passes this check, so a tap during a load is ignored.
        if (isLoading.value == false) {
            isLoading.value = true
            order.value = null
            adapter.value?.notifyDataSetChanged()
            loadOrderRecords()
        }
    }

    private suspend fun loadDineInOffers(regionId: Int, poiId: Int) =
        withContext(Dispatchers.IO) {
            suspendCoroutine<Unit> {
                TakeAwayManager.getInstance().getDineInOfferList(regionId, poiId, object : IResponseHandler<MenuOffersModel> {
                    override fun onSuccess(i: Int, i1: Int, readBytes: ByteArray?, o: MenuOffersModel?) {
                        offers.value = o
                        it.resume(Unit)
                    }

                    // On failure, offers keeps its earlier value. The coroutine still resumes, so
                    // the history load runs anyway.
                    override fun onFailure(i: Int, i1: Int, e: Exception?, o: MenuOffersModel?) {
                        it.resume(Unit)
                    }

                })
            }
        }

    private suspend fun loadOrderHistory(info: PoiModel.TakeAwayInfo, regionId: Int, poiId: Int) {
        isLoading.value = true
        // Use the checkout code, falling back to its name when the code is blank
        val checkoutCode: String? = DineInBasketManager.getInstance().getCheckoutCode()?.let { if (it.code.isNullOrEmpty()) it.name else it.code }
        withContext(Dispatchers.IO) {
            suspendCoroutine<Unit> {
                // The last argument is the class name of the withContext scope object.
                TakeAwayManager.getInstance().fetchOrderHistory(regionId, info.referenceIdType, info.referenceId, info.tableName, checkoutCode, poiId, object : IResponseHandler<TakeAwayCheckOutModel> {
                    override fun onSuccess(i: Int, i1: Int, readBytes: ByteArray?, o: TakeAwayCheckOutModel?) {
                        isLoading.value = false
                        o?.let {
                            if (it.status != null) {
                                // The status is stored in the basket manager even when the order
                                // is completed.
                                DineInBasketManager.getInstance().setServiceStatus(it.status!!)
                            }
                            order.value = it
                        }
                        it.resume(Unit)
                    }

                    override fun onFailure(i: Int, i1: Int, e: Exception?, o: TakeAwayCheckOutModel?) {
                        isLoading.value = false
                        // errorCode and errorOrder are written before hasError, so observers of
                        // getHasError can read them when it fires.
                        errorCode = i
                        errorOrder.value = o
                        hasError.value = true
                        it.resume(Unit)
                    }

                }, this@withContext.javaClass.name)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only the launched coroutines, and the job itself stays active.
        job.cancelChildren()
    }

    companion object {
        const val PAGE_SIZE = 8
    }
}
