/*
 * Callback for a click on a list item, given only the item.
 */
package com.norvitix.android.ui.activity.widget;

public interface ListItemClickListener<T> {
    public void onItemClicked(T item);
}
