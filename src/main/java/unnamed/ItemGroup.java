/*
 * Immutable list of Item values that acts as one grouped item. A group can be reused as is, built
 * from any object ItemIterable accepts (each element converted by Item.from), or assembled with
 * Builder. toResult turns the items into an ItemArrayResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ItemGroup extends BaseItem {
    private final List<Item> items;

    @Override
    public ItemResult toResult() {
        // Every item must be an ItemElement at runtime, or toArray throws ArrayStoreException.
        return new ItemArrayResult(items.toArray(new ItemElement[0]));
    }

    public List<Item> getItems() {
        return items;
    }

    public static ItemGroup of(Object object) {
        // An existing group is returned unchanged and null yields null.
        if (object instanceof ItemGroup) {
            return (ItemGroup)object;
        }
        if (object != null) {
            return new ItemGroup(ItemIterable.from(object));
        }
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    private ItemGroup(ItemIterable i) {
        List<Item> list = new ArrayList<>();
        for (Iterator<Object> iterator = i.iterator(); iterator.hasNext();) {
            list.add(Item.from(iterator.next()));
        }
        this.items = Collections.unmodifiableList(list);
    }

    public ItemGroup(List<Item> list) {
        // unmodifiableList is a view, not a copy, so later changes to the passed list stay
        // visible.
        this.items = Collections.unmodifiableList(list);
    }

    public static class Builder {
        private final List<Item> items;

        public Builder() {
            this.items = new ArrayList<>();
        }

        public ItemGroup build() {
            return new ItemGroup(items);
        }

        public Builder add(Item... entries) {
            items.addAll(Arrays.asList(entries));
            return this;
        }
    }
}
