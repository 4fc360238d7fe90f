package unnamed;

import com.norvitix.android.network.models.TakeAwayBasketItem;
import com.norvitix.android.network.models.TakeAwayCartItem;

import java.util.HashSet;
import java.util.Set;

/**
 * Counts for TakeAwayBasketManager's unique-item limit.
 */
public final class BasketItemCounter {

    private BasketItemCounter() {
    }

    /**
     * The number of different items the basket would hold with itemRefId in it: the distinct
     * reference ids of its rows, counting itemRefId once whether or not a row already has it.
     */
    public static int countUniqueItems(TakeAwayBasketItem basket, String itemRefId) {
        Set<String> refIds = new HashSet<>();
        if (basket.cartItems != null) {
            for (TakeAwayCartItem item : basket.cartItems) {
                if (item != null) {
                    refIds.add(item.itemRefId);
                }
            }
        }
        refIds.add(itemRefId);
        return refIds.size();
    }
}
