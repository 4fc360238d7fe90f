package unnamed;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * A {@link dagger.Lazy} map from keys to {@link ValueProvider}s.
 */
public final class MapLazy<K, V> extends MapFactoryBase
    implements dagger.Lazy<Map<K, ValueProvider<V>>> {

  private MapLazy(Map<K, ValueProvider<V>> contributions) {
    super(contributions);
  }

  /** Returns the map of contributions. */
  @Override
  public Map<K, ValueProvider<V>> get() {
    // Returns the same map as getMap.
    return getMap();
  }

  /** Returns the map of contributions. */
  public Map<K, ValueProvider<V>> getMap() {
    return contributions();
  }

  public static <K, V> Builder<K, V> builder(int size) {
    return new Builder<K, V>(size);
  }

  /** Builder of {@link MapLazy} instances. */
  public static final class Builder<K, V>
      extends MapFactoryBase.AbstractBuilder<K, V, ValueProvider<V>> {

    private Builder(int size) {
      super(size);
    }

    /**
     * Adds the provider for {@code key}.
     */
    public Builder<K, V> put(K key, ValueProvider<V> element) {
      super.put(key, element);
      return this;
    }

    /**
     * Adds a {@link Provider} for {@code key}, wrapped as a {@link ValueProvider}.
     */
    @Deprecated
    public Builder<K, V> putProvider(K key, Provider<V> valueProvider) {
      // Wraps the Provider so the map only ever holds ValueProviders.
      return put(key, ValueProviders.fromProvider(valueProvider));
    }

    /**
     * Adds the entries of the map supplied by {@code allValues}.
     */
    public Builder<K, V> putAllLazy(
        ValueProvider<Map<K, ValueProvider<V>>> allValues) {
      super.putAllLazy(allValues);
      return this;
    }

    /**
     * Adds the entries of the map supplied by {@code allElementsProvider}, each {@link Provider} wrapped as a
     * {@link ValueProvider}.
     */
    @Deprecated
    public Builder<K, V> putAllProvider(
        final Provider<Map<K, Provider<V>>> allElementsProvider) {
      // The wrapping is deferred: allElementsProvider is called, and its entries wrapped, each
      // time the returned provider's get runs, not when this is added.
      return putAllLazy(new ValueProvider<Map<K, ValueProvider<V>>>() {
        @Override public Map<K, ValueProvider<V>> get() {
          Map<K, Provider<V>> provided = allElementsProvider.get();
          // An empty input returns the shared empty map without allocating.
          if (provided.isEmpty()) {
            return Collections.emptyMap();
          }
          Map<K, ValueProvider<V>> result =
              MapUtil.newMapWithExpectedSize(provided.size());
          for (Map.Entry<K, Provider<V>> providedEntry : provided.entrySet()) {
            result.put(
                providedEntry.getKey(),
                ValueProviders.fromProvider(providedEntry.getValue()));
          }
          // The caller gets a read-only view of the wrapped entries.
          return Collections.unmodifiableMap(result);
        }
      });
    }

    /** Returns a new {@link MapLazy} with the entries added so far. */
    public MapLazy<K, V> build() {
      // Builds from the map the builder has filled.
      return new MapLazy<K, V>(map);
    }
  }
}
