/*
 * Callback for a click on an item, given with the view that was clicked.
 */
package com.norvitix.android.ui.activity.widget;

import android.view.View;

public interface ItemClickListener<T> {
    public void onItemClicked(T item, View clickedView);
}
