/*
 * Recycler item that inflates a fixed ad placeholder layout and binds no data, so the view shows
 * only what the layout itself contains.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class Sr2ADPrepareItem extends NorviTixRecyclerViewItem<Sr2ADPrepareItem.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.sr2_ad_prepare_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View root) {
        return new ViewHolder(root);
    }

    /**
     * No data-driven views to fill, so binding is a no-op.
     */
    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {

    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public ViewHolder(View root) {
            super(root);
        }
    }
}
