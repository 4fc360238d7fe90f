/*
 * Fluent builder that fills a map created for an expected size and returns it read-only from
 * build.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

final public class MapBuilder<K, V> {

    private final Map<K, V> map;

    private MapBuilder(final int initialCapacity) {
        map = SizedMaps.newMapWithExpectedSize(initialCapacity);
    }

    public static <K, V> MapBuilder<K, V> of(final int initialCapacity) {
        return new MapBuilder<>(initialCapacity);
    }

    public MapBuilder<K, V> put(final K key, final V value) {
        map.put(key, value);
        return this;
    }

    public MapBuilder<K, V> putAll(final Map<K, V> map) {
        this.map.putAll(map);
        return this;
    }

    public Map<K, V> build() {
        // An empty builder returns the shared immutable empty map instead of a wrapper.
        if (map.isEmpty()) {
            return Collections.emptyMap();
        }
        // The unmodifiable view is backed by the builder's map, so later put calls on this builder
        // show through it.
        return Collections.unmodifiableMap(map);
    }

}
