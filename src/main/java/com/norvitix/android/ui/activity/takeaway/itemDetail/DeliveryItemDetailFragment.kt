/*
 * Specializes the item detail fragment for delivery. It uses the Takeaway theme, and every basket
 * calculation goes through the shared DeliveryBasketManager singleton. The value 10 is compared
 * against both the item status and the store's delivery status.
 */
package com.norvitix.android.ui.activity.takeaway.itemDetail

import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme
import com.norvitix.android.ui.activity.takeaway.basket.DeliveryBasketManager
import unnamed.TakeAwayBasketManager

class DeliveryItemDetailFragment : TakeAwayItemDetailFragment() {

    override fun createTheme(): TakeAwayTheme = TakeAwayTheme.Takeaway

    override fun getCalculator(): TakeAwayBasketManager = deliveryViewModel

    /**
     * The getter runs on every access, so each read returns whatever
     * DeliveryBasketManager.getInstance() currently gives.
     */
    val deliveryViewModel: TakeAwayBasketManager
        get() = DeliveryBasketManager.getInstance()

    override fun isAvailableStatus(status: Int): Boolean {
        return status != 10
    }

    fun isStoreOpen(): Boolean {
        return deliveryViewModel.poi.deliveryInfo?.status == 10
    }

    override fun checkEnableStatus() {
        // The add-to-cart button is changed only when both statuses equal 10; in that case it is
        // enabled exactly when maxQuantityRemaining() is above zero.
        if (menuItem.status == 10 && deliveryViewModel.poi.deliveryInfo?.status == 10) {
            (activity as? TakeAwayItemDetailActivity)?.setAddToCartEnabled(maxQuantityRemaining() > 0)
        }
    }
}
