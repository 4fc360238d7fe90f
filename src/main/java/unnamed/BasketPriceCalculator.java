package unnamed;

import com.norvitix.android.network.models.TakeAwayBasketItem;
import com.norvitix.android.network.models.TakeAwayCartItem;
import com.norvitix.android.network.models.TakeAwayCartModifierProperties;

/**
 * Basket sums for TakeAwayBasketManager. The total uses each line's set price, the set total
 * (the price before offers) its base price; both add the line's modifiers and multiply by its
 * quantity. A missing basket sums to 0.
 */
public final class BasketPriceCalculator {

    private BasketPriceCalculator() {
    }

    public static double getTotal(TakeAwayBasketItem basket) {
        double totalCurrency = 0.0f;
        if (basket != null && basket.cartItems != null) {
            for (TakeAwayCartItem item : basket.cartItems) {
                totalCurrency += (item.setPrice + getItemTotal(item)) * item.quantity;
            }
        }
        return totalCurrency;
    }

    public static double getSetTotal(TakeAwayBasketItem basket) {
        double totalCurrency = 0.0f;
        if (basket != null && basket.cartItems != null) {
            for (TakeAwayCartItem item : basket.cartItems) {
                totalCurrency += (item.basePrice + getItemTotal(item)) * item.quantity;
            }
        }
        return totalCurrency;
    }

    /**
     * The modifiers' price of one line: unit price times quantity for each modifier with a
     * positive quantity.
     */
    public static double getItemTotal(TakeAwayCartItem item) {
        double totalCurrency = 0.0f;
        if (item.modifierItems != null && item.modifierItems.size() > 0) {
            for (TakeAwayCartModifierProperties modifierItem : item.modifierItems) {
                if (modifierItem.quantity > 0) {
                    totalCurrency += (modifierItem.unitPrice * modifierItem.quantity);
                }
            }
        }
        return totalCurrency;
    }
}
