/*
 * Shows one date string as a list row: the item keeps the text from its constructor, names the
 * item_chart_date layout, and each bind writes that text into the holder's TextView.
 */
package com.norvitix.android.ui.activity.chart;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class ChartDateItem extends NorviTixRecyclerViewItem<ChartDateItem.ViewHolder> {

    private String date;

    public ChartDateItem(String date) {
        this.date = date;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chart_date;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        holder.mDate.setText(date);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView mDate;

        public ViewHolder(View root) {
            super(root);

            // Looked up once per holder, so rebinding does not search the view tree again.
            mDate = (TextView) root.findViewById(R.id.date);
        }
    }
}
