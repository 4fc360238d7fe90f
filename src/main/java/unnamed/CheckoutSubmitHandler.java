package unnamed;

import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment;

/**
 * Run once by TakeawayCheckoutOrderDetailFragment when it opens straight after the checkout form
 * submitted the order: the submitted items leave the takeaway basket (the delivery twin is
 * CheckoutSubmitHelper; the dine-in flow resets its basket before opening its detail).
 */
public final class CheckoutSubmitHandler {
    private CheckoutSubmitHandler() {
    }

    public static void handleCheckoutSubmit(TakeawayCheckoutOrderDetailFragment fragment) {
        TakeAwayBasketManager.getInstance().clearPoiItems();
    }
}
