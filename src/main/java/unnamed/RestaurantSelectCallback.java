/*
 * Callback that receives the selection activity through its single method.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.social.activity.SelectRestaurantActivity;

public interface RestaurantSelectCallback {
    void onRestaurantSelected(SelectRestaurantActivity activity);
}
