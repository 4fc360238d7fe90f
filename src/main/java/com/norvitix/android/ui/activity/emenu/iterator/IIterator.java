package com.norvitix.android.ui.activity.emenu.iterator;

// iterator interface for menu items
public interface IIterator<T> {
    /**
     * True while next() still has an item to return; callers check this first.
     */
    boolean hasNext();

    T next();
}
