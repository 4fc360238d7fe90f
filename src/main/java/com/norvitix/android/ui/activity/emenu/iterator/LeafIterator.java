package com.norvitix.android.ui.activity.emenu.iterator;

import com.norvitix.android.ui.activity.emenu.item.Item;

import java.util.ArrayList;
import java.util.List;

// Collects the leaf items with a pre-order traversal when the iterator is
// built, then iterates over that single list.
public final class LeafIterator<T> implements IIterator<Item<T>> {
    private final List<Item<T>> mItems = new ArrayList<>();

    private int mCursor;

    public LeafIterator(final Item<T> pItem) {
        this.addItemToList(pItem);
    }

    /**
     * Pre-order collection. Only items whose getChildCount throws UnsupportedOperationException
     * are kept. An item with zero children is dropped, and so is any item with children.
     */
    private void addItemToList(final Item<T> pItem) {
        int lItemCount = 0;
        try {
            lItemCount = pItem.getChildCount();
        } catch (final UnsupportedOperationException ex) {
            // an item that does not support children is a leaf
            this.mItems.add(pItem);
        }
        if (lItemCount > 0) {
            for (int i = 0; i < lItemCount; i++) {
                final Item<T> lDescendant = pItem.getChildAt(i);
                this.addItemToList(lDescendant);
            }
        }
    }

    @Override
    public boolean hasNext() {
        return 0 <= this.mCursor && this.mCursor < this.mItems.size();
    }

    @Override
    public Item<T> next() {
        // Past the end, List.get throws IndexOutOfBoundsException; the cursor is still advanced.
        return this.mItems.get(this.mCursor++);
    }
}
