/*
 * Builds an ordered chain of ChainLink entries. Each add wraps either a lone item or a two-entry
 * inner ChainEntries that pairs the item with a value or an index. getChain returns the list
 * itself, not a copy.
 */
package unnamed;

public class ListenerChain {
    private ChainEntries chain = new ChainEntries();

    public ChainEntries getChain() {
        return chain;
    }

    public void add(ChainItem chainItem, final ChainValue aSet) {
        // The pair is always item first, then value; anything reading the link relies on this
        // order.
        ChainEntries innerChain = new ChainEntries(2);
        innerChain.add(chainItem);
        innerChain.add(aSet);
        chain.add(new ChainLink(innerChain));
    }

    public void addIndexed(ChainItem chainItem, final int idx) {
        ChainEntries innerSet = new ChainEntries(2);
        innerSet.add(chainItem);
        // The bare int is wrapped in IndexEntry so that it can share the inner collection with the
        // item.
        innerSet.add(new IndexEntry(idx));
        chain.add(new ChainLink(innerSet));
    }

    public void add(ChainItem chainItem) {
        chain.add(new ChainLink(chainItem));
    }
}
