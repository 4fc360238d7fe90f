package unnamed;

import android.view.View;

/**
 * The SR1 list's header views: the container that the first fill of the list hides.
 */
public class ListHeaderHolder {

    public View container;
}
