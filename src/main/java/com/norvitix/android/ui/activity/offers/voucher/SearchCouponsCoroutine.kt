/*
 * Wraps the callback-based coupon search in a coroutine. The search is sent with only the selected
 * search keys and the region ID. The response handler resumes the suspended call with the model,
 * which may be null. The pagination update then runs on the main thread.
 */
package com.norvitix.android.ui.activity.offers.voucher

import androidx.fragment.app.Fragment

import com.norvitix.android.network.manager.CouponManager
import com.norvitix.android.network.models.SearchCouponModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.coroutines.suspendCoroutine

internal suspend fun CoroutineScope.searchCouponsCoroutine(viewModel: VoucherListViewModel, activity: Fragment?) {
    val searchCouponModel = suspendCoroutine<SearchCouponModel?> { continuation ->
        CouponManager.getInstance().getSearchCoupons(
            CouponManager.OffersCouponManagerApiMethod.SearchCoupon,
            viewModel.searchKeys.filter { it.isSelect },
            viewModel.regionIdValue,
            VoucherListResponseHandler(continuation, viewModel),
            // The request is tagged with the calling scope's class name
            javaClass.name
        )
    }
    // PaginationUpdater always runs on Dispatchers.Main, whatever thread the handler resumed the
    // continuation on.
    withContext(Dispatchers.Main) {
        PaginationUpdater(searchCouponModel, viewModel, activity).execute()
    }
}
