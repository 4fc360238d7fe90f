package unnamed;

import android.view.ViewGroup;

/**
 * A parent fragment that lends its toolbar tag area to a child (written from its caller,
 * PoiLocationFragmentV2, which puts its All/Bookmarked tab layout into that container).
 */
public interface TagContainerProvider {

    ViewGroup getTagContainer();
}
