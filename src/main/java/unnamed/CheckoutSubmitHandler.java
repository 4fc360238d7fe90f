package unnamed;

import android.os.Bundle;

import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment;

/**
 * Run once by TakeawayCheckoutOrderDetailFragment when it opens straight after the checkout form
 * submitted the order: a takeaway order's items leave the takeaway basket (the delivery twin is
 * CheckoutSubmitHelper; dine-in orders keep the dine-in flow's own basket handling).
 */
public final class CheckoutSubmitHandler {
    private CheckoutSubmitHandler() {
    }

    public static void handleCheckoutSubmit(TakeawayCheckoutOrderDetailFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null && arguments.getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal()) {
            TakeAwayBasketManager.getInstance().clearPoiItems();
        }
    }
}
