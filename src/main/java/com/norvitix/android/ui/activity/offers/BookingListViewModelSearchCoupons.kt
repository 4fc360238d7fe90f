/*
 * Loads coupons for the booking list by wrapping CouponManager's callback-style search in a
 * suspending call on the IO dispatcher. The result, which may be null, is then passed to
 * refreshBookingListImpl on the main thread.
 */
package com.norvitix.android.ui.activity.offers

import com.norvitix.android.network.manager.CouponManager
import com.norvitix.android.network.models.SearchCouponModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun BookingListViewModel.searchCoupons(fragment: NorviTixSuperFragment?) {
    withContext(Dispatchers.IO) {


        val className = javaClass.name
        // Suspends until the response handler, which is given this continuation, resumes it. Only
        // search keys whose isSelect is true are sent, and skipApiEntryPoint picks SearchCouponV3
        // instead of SearchCoupon.
        val searchCouponModel = suspendCoroutine<SearchCouponModel?> { continuation ->
            CouponManager.getInstance().getSearchCoupons(
                if (skipApiEntryPoint)
                    CouponManager.OffersCouponManagerApiMethod.SearchCouponV3 else CouponManager.OffersCouponManagerApiMethod.SearchCoupon,
                searchKeysList.filter { it.isSelect },
                regionId,
                BookingSearchResponseHandler(continuation, this@searchCoupons), className)
        }
        // Switches to the main dispatcher before refreshing, so the list update runs on the UI
        // thread with the same fragment passed in.
        withContext(Dispatchers.Main) {
            refreshBookingListImpl(searchCouponModel, fragment)
        }
    }
}
