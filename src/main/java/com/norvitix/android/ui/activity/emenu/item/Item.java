/*
 * Base node of a model tree: each node holds a model and a parent link fixed at construction.
 * Child storage and iteration are left to subclasses, which may refuse them as the leaf DineInItem
 * does.
 */
package com.norvitix.android.ui.activity.emenu.item;

import com.norvitix.android.ui.activity.emenu.iterator.IIterator;

public abstract class Item<T> {
    private final T mModel;
    private final Item<T> mParent;

    /**
     * Package-private, so only classes in this package can create subclasses.
     */
    Item(final T model, final Item<T> parent) {
        mModel = model;
        mParent = parent;
    }

    public Item<T> getParent() {
        return mParent;
    }

    public T getModel() {
        return mModel;
    }

    public abstract void add(Item<T> child);

    public abstract void remove(Item<T> child);

    public abstract int getChildCount();

    public abstract Item<T> getChildAt(int index);

    public abstract IIterator<Item<T>> iterator();
}
