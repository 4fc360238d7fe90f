/*
 * A sized sequence of int items, read by index.
 */
package unnamed;

public interface ItemList {

    int size();

    int itemAt(int i);

}
