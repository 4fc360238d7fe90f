/*
 * Compares two element lists position by position with the element comparison from
 * BaseListComparator, and offers one shared instance.
 */
package unnamed;

public class KeylineListComparator extends BaseListComparator {
    public static final ListComparator INSTANCE = new KeylineListComparator();

    @Override
    public boolean listsEqual(ElementList first, ElementList second) {
        // Lists of different sizes are rejected before any element is looked at.
        if (first.getSize() != second.getSize()) {
            return false;
        }
        ListElement[] array = first.getElements();
        ListElement[] array2 = second.getElements();
        int i = 0;
        // Returns false at the first unequal pair; lists with no elements skip the loop and
        // compare equal.
        while (i != array.length) {
            if (!elementsEqual(array[i], array2[i])) {
                return false;
            }
            ++i;
        }
        return true;
    }
}
