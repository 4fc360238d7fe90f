/*
 * Declares a source that hands out items singly or as a list, given an int limit.
 */
package unnamed;

import java.util.List;

public interface ItemSource<M extends GriverSwipeRefreshLayoutWMLAScrollerInfo> {
    M getItem();

    List<M> getItems(int maxItems);
}
