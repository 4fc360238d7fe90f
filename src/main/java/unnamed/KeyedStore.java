/*
 * Maps string ids to CachedValue entries, with lookup and clearing.
 */
package unnamed;

public interface KeyedStore {
    void put(String id, CachedValue mapBuffer);
    CachedValue get(String id);
    void clear();
}
