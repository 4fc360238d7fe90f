package com.norvitix.android.ui.activity.bookmarks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback used to ask for a drag to start on a given row holder.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
