/*
 * Callback interface whose single method receives a SelectRestaurantFragment.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.social.fragment.SelectRestaurantFragment;

public interface JsonParser {
    void getAuthRequestContext(SelectRestaurantFragment selectRestaurantFragment);
}
