/*
 * Loads featured coupons for a point of interest into a bindable adapter, and opens the coupon
 * list when its view is clicked. loadCoupons sets isLoading and runs fetchHomeCoupons on the IO
 * dispatcher. fetchHomeCoupons turns the HomeManager callback into a suspend call: on success it
 * caches the result, and on failure it returns the cached copy instead. Back on the main
 * dispatcher, a non-empty list becomes couponList, and isEmpty and isLoading are updated.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import android.content.Intent
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

import com.google.gson.reflect.TypeToken
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.HomeManager
import com.norvitix.android.network.models.FeatureItemCouponsModel
import com.norvitix.android.ui.activity.offers.CouponListActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.FeaturedOfferItem
import unnamed.MultiTypeAdapter
import unnamed.HomeEditPickCache
import unnamed.AnalyticsTracker
class HomeFeaturedOfferViewModel(application: Application) :
    AndroidViewModel(application) {

    companion object {
        /**
         * Passed as the page-size argument of every getHomeCoupons call.
         */
        private const val _pageSize = 30
    }

    /**
     * Replaced with a new adapter on each non-empty result, and left untouched on empty results or
     * errors, so an earlier list stays set.
     */
    val couponList: ObservableField<MultiTypeAdapter> = ObservableField()
    val isLoading: ObservableBoolean = ObservableBoolean()
    val isEmpty: ObservableBoolean = ObservableBoolean()

    /**
     * Forwards every click to onVoucherClick.
     */
    val clickListener = View.OnClickListener { view ->
        onVoucherClick(view)
    }

    private fun onVoucherClick(view: View) {
        view.context?.let {
            // The screen name is the VoucherList tag with ".1" appended, and the event label reads
            // "CityID:<city id>; Sr:Home; Page:1".
            AnalyticsTracker.getInstance().trackScreen(
                it,
                GAScreenNameEnum.VoucherList.gaTagName + ".1"
            )
            AnalyticsTracker.getInstance().trackEvent(
                it,
                GAActionGroupEnum.VoucherRelated.gaTagName,
                GAActionNameEnum.VOUCHERLIST.gaTagName,
                "CityID:" + (NorviTixApplication.getInstance(
                    arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                ) as NorviTixApplication).getSettingManager().getCityId() + "; Sr:Home; Page:1"
            )

            // Extras for CouponListActivity: bookmarkedOnly false, tabid 0, GASource "Home".
            val intent = Intent(it, CouponListActivity::class.java)
            intent.putExtra("bookmarkedOnly", false)
            intent.putExtra("tabid", 0)
            intent.putExtra("GASource", "Home")
            it.startActivity(intent)
        }
    }

    fun loadCoupons(poiId: String) {
        // Set before launching and cleared in the finally block after a result, an empty result or
        // an exception.
        isLoading.set(true)
        // Runs on the main dispatcher, so the observable fields are written from the main thread,
        // and only the fetch moves to IO.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    fetchHomeCoupons(poiId)
                }
                // A null or empty list, whether from the network or the cache fallback, only sets
                // isEmpty to true.
                if (!result.isNullOrEmpty()) {
                    // Builds one adapter holding one FeaturedOfferItem per coupon in order, so 3
                    // coupons give 3 items.
                    couponList.set(result.fold(MultiTypeAdapter()) { list, item ->
                        list.addItem(FeaturedOfferItem(item))
                        list
                    })
                    isEmpty.set(false)
                } else {
                    isEmpty.set(true)
                }
            } catch (e: Exception) {
                Log.e(e.message)
            } finally {
                isLoading.set(false)
            }

        }
    }

    /**
     * Resumes the continuation from whichever handler fires, passing the city id, the page size,
     * poiId and the class name. If neither handler is called, the coroutine stays suspended and
     * isLoading stays true.
     */
    private suspend fun fetchHomeCoupons(poiId: String): List<FeatureItemCouponsModel.CouponModel>? {
        return suspendCoroutine { continuation ->
            HomeManager.getInstance().getHomeCoupons(
                (NorviTixApplication.getInstance(
                    arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                ) as NorviTixApplication).getSettingManager().getCityId(),
                _pageSize,
                poiId,
                object : IResponseHandler<List<FeatureItemCouponsModel.CouponModel>> {
                    override fun onFailure(
                        statusCode: Int,
                        requestCode: Int,
                        exception: Exception?,
                        result: List<FeatureItemCouponsModel.CouponModel>?
                    ) {
                        // The failed response's own result is ignored, and the list last saved
                        // under this class name is returned instead.
                        Log.d("getHomeCoupons api error: $exception")
                        // 請求失敗時改用快取資料
                        continuation.resume(
                            HomeEditPickCache.load(
                                getApplication(),
                                object :
                                    TypeToken<List<FeatureItemCouponsModel.CouponModel>>() {

                                },
                                HomeFeaturedOfferViewModel::class.java.name
                            )
                        )
                    }

                    // The result is saved under the class name before resuming, even when it is
                    // null, so the failure path reads back what this path wrote.
                    override fun onSuccess(
                        statusCode: Int,
                        requestCode: Int,
                        responseBody: ByteArray?,
                        result: List<FeatureItemCouponsModel.CouponModel>?
                    ) {
                        // 儲存結果到快取
                        HomeEditPickCache.save(
                            getApplication(),
                            result,
                            HomeFeaturedOfferViewModel::class.java.name
                        )
                        continuation.resume(result)
                    }

                },
                HomeFeaturedOfferViewModel::class.java.name,
            )
        }
    }
}
