/*
 * Fluent builder that fills one shared MapValue with entries and opens nested array and map
 * builders for child containers. Each put converts its key and value through valueOf, writes into
 * the map, and returns this builder so calls can chain. Nested builders keep this builder as their
 * parent, so end() on a child resumes building here, and end() here returns whatever builder
 * opened this map.
 */
package unnamed;

public class MapBuilder<T extends NestedBuilder<?>>
        extends NestedBuilder<T> {

    /**
     * The map being filled is passed in by the caller, so entries land in a container that the
     * caller or a parent builder already holds.
     */
    private final MapValue values;

    public MapBuilder(T parent, MapValue result) {
        super(parent);
        this.values = result;
    }

    public MapBuilder<T> put(Value key, Value value) {
        values.put(key, value);
        return this;
    }

    public MapBuilder<T> put(long key, long value) {
        put(valueOf(key), valueOf(value));
        return this;
    }

    public MapBuilder<T> put(long key, boolean value) {
        put(valueOf(key), valueOf(value));
        return this;
    }

    public MapBuilder<T> put(long key, float value) {
        put(valueOf(key), valueOf(value));
        return this;
    }

    public MapBuilder<T> put(long key, double value) {
        put(valueOf(key), valueOf(value));
        return this;
    }

    public MapBuilder<T> put(long key, byte[] value) {
        put(valueOf(key), valueOf(value));
        return this;
    }

    public MapBuilder<T> put(long key, String value) {
        put(valueOf(key), valueOf(value));
        return this;
    }


    public MapBuilder<T> put(String key, long value) {
        put(valueOf(key), valueOf(value));
        return this;
    }

    public MapBuilder<T> put(String key, boolean value) {
        put(valueOf(key), valueOf(value));
        return this;
    }

    public MapBuilder<T> put(String key, float value) {
        put(valueOf(key), valueOf(value));
        return this;
    }

    public MapBuilder<T> put(String key, double value) {
        put(valueOf(key), valueOf(value));
        return this;
    }

    public MapBuilder<T> put(String key, byte[] value) {
        values.put(valueOf(key), valueOf(value));
        return this;
    }

    public MapBuilder<T> put(String key, String value) {
        put(valueOf(key), valueOf(value));
        return this;
    }


    /**
     * The empty array is inserted under the key before its builder is returned, so the entry
     * exists even if end() is never called on the child.
     */
    public ArrayBuilder<MapBuilder<T>> putArray(Value key) {
        ArrayValue val = new ArrayValue();
        put(key, val);
        return new ArrayBuilder<>(this, val);
    }

    public ArrayBuilder<MapBuilder<T>> putArray(long key) {
        ArrayValue val = new ArrayValue();
        put(valueOf(key), val);
        return new ArrayBuilder<>(this, val);
    }

    public ArrayBuilder<MapBuilder<T>> putArray(String key) {
        ArrayValue val = new ArrayValue();
        put(valueOf(key), val);
        return new ArrayBuilder<>(this, val);
    }

    /**
     * Marks the array with setFlag(true) before inserting it; otherwise this works the same as
     * putArray.
     */
    public ArrayBuilder<MapBuilder<T>> putFlaggedArray(Value key) {
        ArrayValue val = new ArrayValue();
        val.setFlag(true);
        put(key, val);
        return new ArrayBuilder<>(this, val);
    }

    public ArrayBuilder<MapBuilder<T>> putFlaggedArray(long key) {
        return putFlaggedArray(valueOf(key));
    }

    public ArrayBuilder<MapBuilder<T>> putFlaggedArray(String key) {
        ArrayValue val = new ArrayValue();
        val.setFlag(true);
        put(valueOf(key), val);
        return new ArrayBuilder<>(this, val);
    }



    /**
     * Follows the same pattern as putArray: it inserts an empty MapValue now, then returns a child
     * builder that fills it and whose end() comes back here.
     */
    public MapBuilder<MapBuilder<T>> putMap(Value key) {
        MapValue val = new MapValue();
        put(key, val);
        return new MapBuilder<>(this, val);
    }

    public MapBuilder<MapBuilder<T>> putMap(long key) {
        MapValue val = new MapValue();
        put(valueOf(key), val);
        return new MapBuilder<>(this, val);
    }

    public MapBuilder<MapBuilder<T>> putMap(String key) {
        MapValue val = new MapValue();
        put(valueOf(key), val);
        return new MapBuilder<>(this, val);
    }

    /**
     * The cast is unchecked; the constructor stored the parent as a T, so it comes back as that
     * same builder type.
     */
    public T end() {
        return (T) getParent();
    }
}
