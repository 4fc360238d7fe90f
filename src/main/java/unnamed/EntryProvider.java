/*
 * Supplies an Entry typed by K and A on request.
 */
package unnamed;

public interface EntryProvider<K, A> {

    Entry<K, A> getEntry();
}
