/*
 * Caches JSON serializers by type in an LruMap guarded by a lock on this object. The boolean in
 * TypeKey keeps typed and untyped entries apart. Readers can instead take a snapshot, which is
 * built lazily from the map and stored in an AtomicReference. Each add that introduces a new key,
 * and each flush, drops the snapshot so the next request rebuilds it.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.concurrent.atomic.AtomicReference;

public final class SerializerCache

{
    public static final int DEFAULT_MAX_CACHE_SIZE = 4000;

    private final LruMap<TypeKey, JsonSerializer<Object>> _cache;

    private final AtomicReference<ReadOnlySerializerMap> _readOnly;

    public SerializerCache() {
        this(DEFAULT_MAX_CACHE_SIZE);
    }

    public SerializerCache(int maxSize) {
        // The first LruMap argument is a quarter of maxSize capped at 64: the default 4000 gives
        // 64, a maxSize of 100 gives 25, and a maxSize below 4 gives 0.
        int anchor = Math.min(64, maxSize >> 2);
        _cache = new LruMap<>(anchor, maxSize);
        _readOnly = new AtomicReference<>();
    }

    public ReadOnlySerializerMap getReadOnlyLookup() {
        // This fast path takes no lock. When no snapshot exists, buildReadOnlyLookup checks again
        // under the lock, so concurrent callers build it only once between invalidations.
        ReadOnlySerializerMap map = _readOnly.get();
        if (map != null) {
            return map;
        }

        return buildReadOnlyLookup();
    }

    private final ReadOnlySerializerMap buildReadOnlyLookup() {
        synchronized (this) {
            ReadOnlySerializerMap map = _readOnly.get();
            if (map == null) {
                map = ReadOnlySerializerMap.from(_cache);
                _readOnly.set(map);
            }
            return map;
        }
    }

    public int size() {
        synchronized (this) {
            return _cache.size();
        }
    }

    public JsonSerializer<Object> untypedValueSerializer(Class<?> type) {
        synchronized (this) {
            return _cache.get(new TypeKey(type, false));
        }
    }

    public JsonSerializer<Object> untypedValueSerializer(JavaType type) {
        synchronized (this) {
            return _cache.get(new TypeKey(type, false));
        }
    }

    public JsonSerializer<Object> typedValueSerializer(JavaType type) {
        synchronized (this) {
            return _cache.get(new TypeKey(type, true));
        }
    }

    public JsonSerializer<Object> typedValueSerializer(Class<?> type) {
        synchronized (this) {
            return _cache.get(new TypeKey(type, true));
        }
    }

    public void addTypedSerializer(JavaType type, JsonSerializer<Object> ser) {
        synchronized (this) {
            // The snapshot is dropped only when put returns null, meaning the key was new;
            // replacing the serializer for an existing key leaves the current snapshot in place.
            if (_cache.put(new TypeKey(type, true), ser) == null) {
                _readOnly.set(null);
            }
        }
    }

    public void addTypedSerializer(Class<?> type, JsonSerializer<Object> ser) {
        synchronized (this) {
            if (_cache.put(new TypeKey(type, true), ser) == null) {
                _readOnly.set(null);
            }
        }
    }

    public void addUntypedSerializer(Class<?> type, JsonSerializer<Object> ser, SerializationProvider provider)
            throws JsonMappingException {
        synchronized (this) {
            if (_cache.put(new TypeKey(type, false), ser) == null) {
                _readOnly.set(null);
            }

            // Resolution runs after the insert and still under the reentrant lock, so a lookup
            // from this cache during resolve on the same thread finds the serializer. If resolve
            // throws, the entry stays cached.
            if (ser instanceof ResolvableSerializer) {
                ((ResolvableSerializer) ser).resolve(provider);
            }
        }
    }

    public void addUntypedSerializer(JavaType type, JsonSerializer<Object> ser, SerializationProvider provider)
            throws JsonMappingException {
        synchronized (this) {
            if (_cache.put(new TypeKey(type, false), ser) == null) {
                _readOnly.set(null);
            }

            if (ser instanceof ResolvableSerializer) {
                ((ResolvableSerializer) ser).resolve(provider);
            }
        }
    }

    public void addUntypedSerializerPair(Class<?> type, JavaType type2,
                                         JsonSerializer<Object> ser, SerializationProvider provider)
            throws JsonMappingException {
        synchronized (this) {
            Object oldSer1 = _cache.put(new TypeKey(type, false), ser);
            Object oldSer2 = _cache.put(new TypeKey(type2, false), ser);
            // One snapshot reset covers both keys, and it happens when either of the two puts
            // added a new key.
            if ((oldSer1 == null) || (oldSer2 == null)) {
                _readOnly.set(null);
            }

            if (ser instanceof ResolvableSerializer) {
                ((ResolvableSerializer) ser).resolve(provider);
            }
        }
    }

    public void flush() {
        synchronized (this) {
            // Entries and snapshot are cleared together under the lock, so no reader can get a
            // snapshot of the old entries after flush returns.
            _cache.clear();
            _readOnly.set(null);
        }
    }
}
