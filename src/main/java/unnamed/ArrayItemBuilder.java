/*
 * Fluent builder that appends items into one ArrayItem and hands control back to the builder it
 * was created from. Scalar overloads convert their argument to a DataItem and funnel into
 * add(DataItem). Nested arrays and maps are added to this array first, then a child builder
 * wrapping them is returned with this builder as its parent, so each end() call steps one level
 * back up the nesting.
 */
package unnamed;

public class ArrayItemBuilder<T extends BaseBuilder<?>> extends BaseBuilder<T> {
    private final ArrayItem array;

    public ArrayItemBuilder(T parent, ArrayItem array) {
        super(parent);
        this.array = array;
    }

    public ArrayItemBuilder<T> add(DataItem dataItem) {
        this.array.add(dataItem);
        return this;
    }

    /**
     * Each scalar overload wraps its value with convert and delegates to add(DataItem), so all
     * items reach the array through that one method.
     */
    public ArrayItemBuilder<T> add(long j) {
        return add(convert(j));
    }

    public ArrayItemBuilder<T> add(boolean z) {
        return add(convert(z));
    }

    public ArrayItemBuilder<T> add(float f) {
        return add(convert(f));
    }

    public ArrayItemBuilder<T> add(double d) {
        return add(convert(d));
    }

    public ArrayItemBuilder<T> add(byte[] bArr) {
        return add(convert(bArr));
    }

    public ArrayItemBuilder<T> add(String str) {
        return add(convert(str));
    }

    /**
     * The nested array is attached before its builder is returned, so it keeps its position even
     * if end() is never called on the child.
     */
    public ArrayItemBuilder<ArrayItemBuilder<T>> addArray() {
        ArrayItem item = new ArrayItem();
        add(item);
        return new ArrayItemBuilder<>(this, item);
    }

    /**
     * Marking the nested array chunked is what makes the child builder's end() append an end
     * marker.
     */
    public ArrayItemBuilder<ArrayItemBuilder<T>> startArray() {
        ArrayItem item = new ArrayItem();
        item.setChunked(true);
        add(item);
        return new ArrayItemBuilder<>(this, item);
    }

    public MapItemBuilder<ArrayItemBuilder<T>> addMap() {
        MapItem map = new MapItem();
        add(map);
        return new MapItemBuilder<>(this, map);
    }

    public MapItemBuilder<ArrayItemBuilder<T>> startMap() {
        MapItem map = new MapItem();
        map.setChunked(true);
        add(map);
        return new MapItemBuilder<>(this, map);
    }

    public T end() {
        // a chunked array is closed with an explicit end marker
        if (this.array.isChunked()) {
            add(SpecialValue.END_MARKER);
        }
        // The unchecked cast returns the parent passed to the constructor, typed as T.
        return (T) getParent();
    }
}
