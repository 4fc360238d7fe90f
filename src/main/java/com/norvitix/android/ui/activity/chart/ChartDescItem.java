/*
 * Shows one description string as a list row using the item_chart_desc layout; the holder finds
 * its TextView once and each bind writes the stored text into it.
 */
package com.norvitix.android.ui.activity.chart;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class ChartDescItem extends NorviTixRecyclerViewItem<ChartDescItem.ViewHolder> {

    /**
     * Fixed at construction, so every bind of this item shows the same text; a null value shows as
     * empty text.
     */
    private final String desc;

    public ChartDescItem(String desc) {
        this.desc = desc;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chart_desc;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        holder.desc.setText(desc);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView desc;

        public ViewHolder(View itemView) {
            super(itemView);

            desc = (TextView) itemView.findViewById(R.id.desc);
        }
    }
}
