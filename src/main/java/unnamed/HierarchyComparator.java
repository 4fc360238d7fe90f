/*
 * Sorts SortableItem objects in ascending order of their order field by subtracting one item's
 * order from the other's.
 */
package unnamed;

import java.util.Comparator;

final class HierarchyComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        SortableItem item1 = (SortableItem) o1;
        SortableItem item2 = (SortableItem) o2;
        return item1.order - item2.order;
    }
}
