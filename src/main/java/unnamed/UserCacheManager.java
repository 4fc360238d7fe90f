package unnamed;

import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;

/**
 * The user state that the app's managers hold in memory for the logged-in user. SettingFragment.logout
 * clears it between the store clears: clearUserData() drops the order holder's user, cards, addresses and
 * order data; reset() empties the dine-in session's basket (items, pois, checkout code, table QR result; the takeaway
 * basket is reset by the logout itself).
 */
public class UserCacheManager {

    private static final UserCacheManager INSTANCE = new UserCacheManager();

    public static UserCacheManager getInstance() {
        return INSTANCE;
    }

    public void clearUserData() {
        OrderManager.getInstance().clearAll();
    }

    public void reset() {
        DineInBasketManager.getInstance().reset();
    }
}
