package unnamed;

/**
 * The user state that the app's managers hold in memory for the logged-in user. SettingFragment.logout
 * clears it between the store clears: clearUserData() drops the order holder's user, cards, addresses and
 * order data; reset() empties the takeaway/dine-in basket of the session (items, pois, checkout code, QR result).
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
        TakeAwayBasketManager.getInstance().reset();
    }
}
