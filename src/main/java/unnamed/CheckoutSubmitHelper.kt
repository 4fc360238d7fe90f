package unnamed

import com.norvitix.android.ui.activity.delivery.order.checkout.detail.DeliveryOrderDetailFragment
import com.norvitix.android.ui.activity.takeaway.basket.DeliveryBasketManager

/**
 * Run once by DeliveryOrderDetailFragment when it opens straight after the checkout form
 * submitted the order: the submitted items leave the delivery basket (the takeaway twin is
 * CheckoutSubmitHandler; the dine-in flow resets its basket before opening its detail).
 */
object CheckoutSubmitHelper {
    @JvmStatic
    fun onOrderSubmitted(fragment: DeliveryOrderDetailFragment) {
        DeliveryBasketManager.getInstance().clearPoiItems()
    }
}
