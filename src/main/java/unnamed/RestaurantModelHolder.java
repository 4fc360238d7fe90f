package unnamed;

import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot.RestaurantModel;

/**
 * The restaurant a review or photo upload was last started for (MyBookingFragment,
 * NotificationPersonalFragment, Sr2ReviewActivity keep it here besides the intent extra).
 */
public final class RestaurantModelHolder {
    private static final RestaurantModelHolder INSTANCE = new RestaurantModelHolder();

    private RestaurantModel restaurantModel;

    private RestaurantModelHolder() {
    }

    public static RestaurantModelHolder getInstance() {
        return INSTANCE;
    }

    public void setRestaurantModel(RestaurantModel restaurantModel) {
        this.restaurantModel = restaurantModel;
    }
}
