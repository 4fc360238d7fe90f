/*
 * Provides a spacer row, which the adapter places after the data rows. Its height is either the
 * layout's own or a fixed value in dp or pixels. It spans all columns in a staggered grid and
 * binds nothing.
 */
package com.norvitix.android.ui.activity.base;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import com.norvitix.android.R;

import unnamed.CommonUtils;

public class NorviTixRecyclerViewEmptyItem extends NorviTixRecyclerViewItem<NorviTixRecyclerViewEmptyItem.ViewHolder> {

    /**
     * 0 keeps the layout height; a positive value is applied in onCreateViewHolder, in dp when
     * isDip is true.
     */
    private int height = 0;
    private boolean isDip = true;

    public NorviTixRecyclerViewEmptyItem() {

    }

    public NorviTixRecyclerViewEmptyItem(int height, boolean isDip) {
        this.height = height;
        this.isDip = isDip;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_norvi_tix_recycler_view_empty;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        ViewHolder viewHolder = new ViewHolder(v);
        // Full span applies only under StaggeredGridLayoutManager; with other layout managers the
        // cast fails and the exception is ignored.
        try {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        } catch (Exception e) {
        }

        if (height > 0) {
            // Example: a height of 48 with isDip gives CommonUtils.dpToPx(context, 48) pixels;
            // with isDip false it gives 48 pixels.
            viewHolder.emptyView.getLayoutParams().height = isDip ? CommonUtils.dpToPx(v.getContext(), height) : height;
        }

        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder) {

    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        View emptyView;

        public ViewHolder(View itemView) {
            super(itemView);
            emptyView = itemView.findViewById(R.id.empty_view);
        }
    }
}
