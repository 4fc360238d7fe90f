/*
 * Holds two item lists, returns new ArrayList copies of them, and builds a list of only the items
 * not marked inactive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemLists implements ItemListSource {

    private final List items;
    private final List otherItems;

    public ItemLists(List otherItems, List items) {
        // The lists are stored as given, so caller changes show through the getters.
        this.items = items;
        this.otherItems = otherItems;
    }

    public List getOtherItems() {
        return new ArrayList(otherItems);
    }

    public List getItems() {
        return new ArrayList(items);
    }

    public List getActiveItems() {
        List activeItems = new ArrayList();
        for(int i = 0; i < items.size(); i++) {
            // Every element must be a ListItem or the cast throws.
            ListItem item = (ListItem) items.get(i);

            if(!item.isInactive()) {
                activeItems.add(item);
            }
        }
        return activeItems;
    }
}
