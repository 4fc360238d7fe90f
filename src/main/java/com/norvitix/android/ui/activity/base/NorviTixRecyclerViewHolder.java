/*
 * Base holder for every row in the adapter; onViewRecycled is a no-op hook that the adapter calls
 * before RecyclerView's own recycling.
 */
package com.norvitix.android.ui.activity.base;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class NorviTixRecyclerViewHolder extends RecyclerView.ViewHolder {

    public NorviTixRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public void onViewRecycled() {
    }
}
