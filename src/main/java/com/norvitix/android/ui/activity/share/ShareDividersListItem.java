/*
 * A divider row for the share list that stretches across every column of a staggered grid.
 */
package com.norvitix.android.ui.activity.share;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class ShareDividersListItem extends NorviTixRecyclerViewItem<ShareDividersListItem.ViewHolder> {


    @Override
    public int getLayoutId() {
        return R.layout.item_share_dividers;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // The cast requires the hosting RecyclerView to use a StaggeredGridLayoutManager.
        // setFullSpan makes this row take the full width instead of a single column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setFullSpan(true);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
