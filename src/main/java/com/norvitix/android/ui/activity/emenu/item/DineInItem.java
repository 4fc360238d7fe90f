/*
 * A leaf node of the Item tree: it holds a model and a parent, but every child operation throws
 * UnsupportedOperationException.
 */
package com.norvitix.android.ui.activity.emenu.item;

import com.norvitix.android.ui.activity.emenu.iterator.IIterator;

public final class DineInItem<T> extends Item<T> {
    public DineInItem(final T t, final Item<T> parent) {
        super(t, parent);
    }

    @Override
    public void add(final Item<T> child) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove(final Item<T> child) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws, so code that walks siblings through getParent must only ever reach a container
     * parent, never a DineInItem.
     */
    @Override
    public int getChildCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Item<T> getChildAt(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IIterator<Item<T>> iterator() {
        throw new UnsupportedOperationException();
    }
}
