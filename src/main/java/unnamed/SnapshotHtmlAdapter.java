/*
 * Adapts Item handlers by passing them to BaseAdapter and supplying a HierarchyConverter built
 * from the inherited dataSource.
 */
package unnamed;

import java.util.List;

public class SnapshotHtmlAdapter extends BaseAdapter<Item, Item> {

    public SnapshotHtmlAdapter(List<Handler<Item>> handlers) {
        super(handlers);
    }

    @Override
    public Converter<Item, Item> createHierarchy() {
        return new HierarchyConverter(dataSource);
    }
}
