/*
 * Wraps a list row view and keeps no state beyond what RecyclerView.ViewHolder keeps.
 */
package com.norvitix.android.ui.activity.sr1.list.viewHolder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
