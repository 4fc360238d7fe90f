/*
 * Groups two Entry references into one mutable package-private pair.
 */
package unnamed;

class EntryPair {
    Entry first;
    Entry second;

    EntryPair(Entry first, Entry second) {
        this.first = first;
        this.second = second;
    }
}
