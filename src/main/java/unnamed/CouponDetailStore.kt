/*
 * Holds one coupon and, when that coupon lists at most one point of interest, fetches its voucher
 * detail to fill in the points before handing the coupon back. Setting coupon recomputes
 * shouldFetchPois and couponIdString, which getCoupon reads together with regionId and geo to
 * build requestParams. loadCoupon runs getCoupon on the IO dispatcher, then on Main posts a
 * failure to voucherResult when the result is null and passes the result to the listener.
 */
package unnamed

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.CouponManager
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponDetailStore {

    // mutable
    var shouldFetchPois = false
    var keepAlive = false
    var requestParams: HashMap<String, String>? = null

    var regionId: Int? = null
    var couponIdString: String? = null
    var geo: String? = null

    // property
    var coupon: CouponModel? = null
        set(value) {
            field = value
            // For example, a coupon whose pois is null or has one entry sets the flag to true,
            // while two entries leave it false, so getCoupon returns that coupon without a
            // request.
            shouldFetchPois = value == null || (value.pois?.size ?: 0) <= 1
            couponIdString = field?.couponId?.toString()
        }

    // output
    val voucherResult = SingleLiveEvent<Pair<Boolean, Int>>()

    fun loadCoupon(listener: ImageLoadingTimeControllerListener<CouponModel>) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val coupon = getCoupon()
            withContext(Dispatchers.Main) {
                if (coupon == null)
                    voucherResult.value = Pair(true, -1)

                listener.onCallback(coupon)
            }
        }
    }

    suspend fun getCoupon(): CouponModel? {
        return if (!shouldFetchPois) {
            coupon
        } else {
            requestParams = buildRequestParams(regionId, geo, couponIdString)
            // A missing regionId or couponIdString ends here with null, and no request is sent.
            if (requestParams == null) return null

            // voucherResult is written on Main, and the fetch itself suspends until the response
            // handler resumes it.
            withContext(Dispatchers.Main) {
                voucherResult.value = fetchVoucherDetail()
            }

            coupon
        }
    }

    private suspend fun fetchVoucherDetail() = suspendCoroutine<Pair<Boolean, Int>> {
        CouponManager.getInstance().getVoucherDetail(requestParams, object : IResponseHandler<CouponModel> {
            override fun onSuccess(
                p0: Int,
                p1: Int,
                p2: ByteArray?,
                p3: CouponModel?
            ) {
                // Only the pois are copied onto the held coupon, and they are dropped if coupon is
                // null.
                coupon?.pois = p3?.pois
                it.resume(Pair(false, p0))
            }

            override fun onFailure(p0: Int, p1: Int, p2: Exception?, p3: CouponModel?) {
                it.resume(Pair(true, p0))
            }
        }, this.javaClass.name)
    }

    private fun buildRequestParams(
        regionId: Int?,
        geo: String?,
        couponId: String?
    ): HashMap<String, String>? {
        if (regionId == null || couponId == null) return null

        return hashMapOf<String, String>().apply {
            put("couponId", couponId)
            put("regionId", regionId.toString())
            // geo is optional and is left out when it is null or empty.
            if (!geo.isNullOrEmpty()) {
                put("geo", geo)
            }
        }
    }

}
