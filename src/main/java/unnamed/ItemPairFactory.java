/*
 * Builds an ItemPair from the source's current item and the shared list, and asks the source again
 * on each create call.
 */
package unnamed;

public class ItemPairFactory {
    private ItemSource source;
    private ItemList list;

    public ItemPair create() {
        return new ItemPair(source.getItem(), list);
    }

    public ItemPairFactory(ItemSource source, ItemList list) {
        this.source = source;
        this.list = list;
    }
}
