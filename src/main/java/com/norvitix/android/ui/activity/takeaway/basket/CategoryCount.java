/*
 * Keeps one integer per categoryId in a SparseIntArray. The constructor stores the first value,
 * addCategory adds the second argument, and reduceCategory lowers the value by one or removes the
 * key.
 */
package com.norvitix.android.ui.activity.takeaway.basket;

import android.util.SparseIntArray;

public class CategoryCount {
    public CategoryCount(int categoryId, int itemRefId) {
        categories.put(categoryId, itemRefId);
    }

    public SparseIntArray categories = new SparseIntArray();

    public void addCategory(int categoryId, int itemRefId) {
        int currentCount = categories.get(categoryId);
        categories.put(categoryId, currentCount + itemRefId);
    }

    public void reduceCategory(int categoryId, int itemRefId) {
        int currentCount = categories.get(categoryId);
        // A stored 3 with itemRefId 1 becomes 2, while a stored 1 removes the key.
        if (currentCount > itemRefId) {
            categories.put(categoryId, currentCount - 1);
        } else {
            categories.delete(categoryId);
        }
    }

}
