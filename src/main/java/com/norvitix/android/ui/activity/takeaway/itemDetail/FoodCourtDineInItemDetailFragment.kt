/*
 * Dine-in counterpart of the delivery item fragment. It applies the Dinein theme and sends basket
 * calculations to the DineInBasketManager singleton. Store state comes from the point of
 * interest's takeAwayInfo status, read null-safely, instead of from deliveryInfo.
 */
package com.norvitix.android.ui.activity.takeaway.itemDetail

import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager
import unnamed.TakeAwayBasketManager

class FoodCourtDineInItemDetailFragment : TakeAwayItemDetailFragment() {

    override fun createTheme(): TakeAwayTheme = TakeAwayTheme.Dinein

    override fun getCalculator(): TakeAwayBasketManager = dineInViewModel

    val dineInViewModel: TakeAwayBasketManager
        get() = DineInBasketManager.getInstance()

    override fun isAvailableStatus(status: Int): Boolean {
        return status != 10
    }

    fun isStoreOpen(): Boolean {
        // If poi or takeAwayInfo is null, the comparison is false and the store counts as not
        // open.
        return dineInViewModel.poi?.takeAwayInfo?.status == 10
    }

    override fun checkEnableStatus() {
        // The button is only updated when both statuses are 10. It is then enabled only if
        // maxQuantityRemaining() is positive.
        if (menuItem.status == 10 && dineInViewModel.poi?.takeAwayInfo?.status == 10)
            (activity as? TakeAwayItemDetailActivity)?.setAddToCartEnabled(maxQuantityRemaining() > 0)
    }
}
