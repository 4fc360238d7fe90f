/*
 * Recycler item with no data: it only inflates the layout id given to its constructor. The holder
 * looks up no views and bind does nothing, so the row shows the layout exactly as it is inflated.
 */
package com.norvitix.android.ui.activity.sr2.popularDish;

import android.view.View;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class PopularDishTitleItem extends NorviTixRecyclerViewItem<PopularDishTitleItem.ViewHolder> {

    private int layoutId;

    public PopularDishTitleItem(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Nothing to bind, because all of the row's content comes from the layout itself.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder) {

    }

    // The layout doubles as the view type so each title layout gets its own type
    @Override
    public int getTypeId() {
        return layoutId;
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
