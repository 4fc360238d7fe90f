/*
 * Contract that assigns an integer weight to a key and value pair.
 */
package unnamed;

public interface Weigher<K, V> {
    int weigh(K key, V value);
}
