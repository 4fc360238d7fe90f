/*
 * Accumulates items in insertion order, for building a sequence through chained calls. Scalar,
 * string and byte-array overloads turn the value into an item with the inherited convert methods
 * and append it. bytes, addString, addEntry and addBinding each append a new item and return a
 * child builder holding this one, so a chain can continue on the child and come back here. addItem
 * routes items produced by the base class into the same list.
 */
package unnamed;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;

public class ItemListBuilder extends BaseItemBuilder<ItemListBuilder> {
    /**
     * Owned by this builder and returned as-is by getItems, so callers see later additions and can
     * change the list.
     */
    private final List<LinearSmoothScroller> items;

    public ItemListBuilder() {
        super(null);
        this.items = new LinkedList<>();
    }

    public ItemListBuilder clear() {
        items.clear();
        return this;
    }

    public List<LinearSmoothScroller>  getItems() {
        return this.items;
    }

    public ItemListBuilder add(LinearSmoothScroller value) {
        items.add(value);
        return this;
    }

    public ItemListBuilder add(long value) {
        return add(convert(value));
    }

    public ItemListBuilder add(BigInteger value) {
        return add(convert(value));
    }

    public ItemListBuilder add(boolean value) {
        return add(convert(value));
    }

    public ItemListBuilder add(float value) {
        return add(convert(value));
    }

    public ItemListBuilder add(double value) {
        return add(convert(value));
    }

    public ItemListBuilder add(byte []value) {
        return add(convert(value));
    }

    public BytesItemBuilder<ItemListBuilder> getDefaultBytes() {
        return bytes(null);
    }

    public BytesItemBuilder<ItemListBuilder> bytes(byte []value) {
        BytesItem t = new BytesItem(value);
        // The value returned by setFlag is what gets appended; the child builder receives only
        // this list builder, not the new item.
        add(t.setFlag(true));
        return new BytesItemBuilder<ItemListBuilder>(this);
    }

    public ItemListBuilder add(String value) {
        return add(convert(value));
    }

    public StringItemBuilder<ItemListBuilder> addDefaultString() {
        return addString(null);
    }

    public StringItemBuilder<ItemListBuilder> addString(String value) {
        StringItem t = new StringItem(value);
        add(t.setFlag(true));
        return new StringItemBuilder<ItemListBuilder>(this);
    }

    public ItemListBuilder addLongValue(long value) {
        return add(convertLongValue(value));
    }

    public EntryItemBuilder<ItemListBuilder> addEntry() {
        EntryItem s = new EntryItem();
        // Entries are flagged here but not in addEntryNoFlag; for bindings it is the other way
        // round, with addBinding unflagged and addBindingWithFlag flagged.
        s.setFlag(true);
        add(s);
        return new EntryItemBuilder<ItemListBuilder>(this, s);
    }

    public EntryItemBuilder<ItemListBuilder> addEntryNoFlag() {
        EntryItem s = new EntryItem();
        add(s);
        return new EntryItemBuilder<ItemListBuilder>(this, s);
    }

    public BindingItemBuilder<ItemListBuilder> addBinding() {
        BindingItem s = new BindingItem();
        add(s);
        return new BindingItemBuilder<ItemListBuilder>(this, s);
    }

    public BindingItemBuilder<ItemListBuilder> addBindingWithFlag() {
        BindingItem s = new BindingItem();
        s.setFlag(true);
        add(s);
        return new BindingItemBuilder<ItemListBuilder>(this, s);
    }

    /**
     * Lets base-class helpers append items through add, so they land in the same list as direct
     * calls.
     */
    @Override
    protected void addItem(LinearSmoothScroller value) {
        add(value);
    }
}
