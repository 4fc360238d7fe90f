package unnamed

/**
 * Both accessors use this one key, so reads return what setCachedValue stored.
 */
public val key = ContextKey<CachedValue>("Caching")

// Stores the value under the caching key.
public fun ContextHolder.setCachedValue(cachedValue: CachedValue) {
  this.set(key, cachedValue)
}

// Reads the value stored under the caching key.
public fun ContextHolder.getCachedValue(): CachedValue {
  return this.get(key)
}
