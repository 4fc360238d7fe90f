/*
 * Looks up components by key type and reports its own key type.
 */
package unnamed;

import java.util.Collection;

public interface ComponentLookup {
    Collection<Component> findAll(KeyType keyType);
    KeyType getKeyType();
}
