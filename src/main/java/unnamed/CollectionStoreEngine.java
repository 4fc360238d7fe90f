/*
 * A store engine backed by an in-memory collection: init wraps the specifier's items in a
 * SegmentInfo, and getMatches passes each selector query to it.
 */
package unnamed;

import java.util.Collection;

public class CollectionStoreEngine extends StoreEngine {
    private SegmentInfo store;

    @Override
    public void init(HostSpecifier hostSpecifier) {
        // Any other specifier type is rejected, with its toString as the message.
        if (!(hostSpecifier instanceof CollectionStoreSpecifier)) {
            throw new IllegalArgumentException(hostSpecifier.toString());
        }
        this.store = new SegmentInfo<>(((CollectionStoreSpecifier) hostSpecifier).getItems());
    }

    @Override
    public Collection getMatches(StoreSelector selector) {
        return this.store.findMatches(selector);
    }
}
