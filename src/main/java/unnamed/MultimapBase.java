/*
 * Base for factories that produce a map from keys to provided values, holding a read-only view of
 * a key-to-provider map that its builder fills in insertion order. The builder rejects null keys
 * and providers, and putAll copies another factory's entries after unwrapping any chain of
 * delegating providers.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

abstract class MultimapBase<K, V, V2> implements ValueFactory<Map<K, V2>> {
    private final Map<K, ValueProvider<V>> map;

    MultimapBase(Map<K, ValueProvider<V>> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    final Map<K, ValueProvider<V>> getMap() {
        return this.map;
    }

    public static abstract class Builder<K, V, V2> {
        final LinkedHashMap<K, ValueProvider<V>> map;

        Builder(int i) {
            this.map = CollectionUtils.newLinkedHashMap(i);
        }

        Builder<K, V, V2> put(K k, ValueProvider<V> provider) {
            // A repeated key replaces the earlier provider but keeps the key's original position.
            this.map.put(Checks.checkNotNull(k, "key"), Checks.checkNotNull(provider, "provider"));
            return this;
        }

        Builder<K, V, V2> putAll(ValueProvider<Map<K, V2>> mapProvider) {
            // Unwrap delegating providers until the underlying map factory is reached
            if (mapProvider instanceof DelegatingProvider) {
                return putAll(((DelegatingProvider) mapProvider).getDelegate());
            }
            // Any unwrapped provider that is not a MultimapBase makes this cast throw
            // ClassCastException.
            MultimapBase multimapbase = (MultimapBase) mapProvider;
            this.map.putAll(multimapbase.map);
            return this;
        }
    }
}
