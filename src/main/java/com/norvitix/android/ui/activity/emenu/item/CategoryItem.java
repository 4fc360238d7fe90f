/*
 * A tree node that holds child items in insertion order, so a category can contain other items.
 * Children are read back by index, and iterating is handed to a LeafIterator built on this node.
 */
package com.norvitix.android.ui.activity.emenu.item;

import com.norvitix.android.ui.activity.emenu.iterator.IIterator;
import com.norvitix.android.ui.activity.emenu.iterator.LeafIterator;

import java.util.ArrayList;
import java.util.List;

public final class CategoryItem<T> extends Item<T> {

    private final List<Item<T>> mChildList;

    public CategoryItem(T data, Item<T> parent) {
        super(data, parent);
        mChildList = new ArrayList<>();
    }

    @Override
    public void add(Item<T> item) {
        mChildList.add(item);
    }

    /**
     * Appends the whole list after the existing children, keeping its order.
     */
    public void addAll(List<Item<T>> itemList) {
        mChildList.addAll(itemList);
    }

    @Override
    public void remove(Item<T> item) {
        // Removes only the first child equal to the given item. An item that is not a child leaves
        // the list unchanged.
        mChildList.remove(item);
    }

    @Override
    public int getChildCount() {
        return mChildList.size();
    }

    @Override
    public Item<T> getChildAt(int index) {
        // An index outside 0 to getChildCount()-1 throws IndexOutOfBoundsException.
        return mChildList.get(index);
    }

    @Override
    public IIterator<Item<T>> iterator() {
        return new LeafIterator<>(this);
    }

}
