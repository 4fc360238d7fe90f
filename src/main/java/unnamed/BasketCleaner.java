package unnamed;

import com.norvitix.android.network.models.TakeAwayBasketItem;
import com.norvitix.android.network.models.TakeAwayCartItem;

import java.util.Iterator;

/**
 * Tidies a basket after TakeAwayBasketManager removes a row: rows that are null or have no
 * quantity left are dropped. A null basket is ignored.
 */
public final class BasketCleaner {

    private BasketCleaner() {
    }

    public static void cleanUp(TakeAwayBasketItem basket) {
        if (basket == null || basket.cartItems == null) {
            return;
        }
        Iterator<TakeAwayCartItem> iterator = basket.cartItems.iterator();
        while (iterator.hasNext()) {
            TakeAwayCartItem item = iterator.next();
            if (item == null || item.quantity <= 0) {
                iterator.remove();
            }
        }
    }
}
