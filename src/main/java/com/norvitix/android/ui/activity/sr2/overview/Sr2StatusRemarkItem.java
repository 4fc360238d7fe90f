/*
 * Shows a status remark row with a title and an optional subtitle: the constructor stores both
 * strings and onCreateViewHolder writes them into the views the ViewHolder looks up, hiding the
 * subtitle and its separator line when the subtitle is null or empty.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class Sr2StatusRemarkItem extends NorviTixRecyclerViewItem<Sr2StatusRemarkItem.ViewHolder> {

    private String title;
    private String subTitle;

    public Sr2StatusRemarkItem(String title, String subTitle)  {
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sr2_status_remark;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View itemView) {
        ViewHolder holder = new ViewHolder(itemView);
        holder.title.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so either hides both the subtitle and the
        // line above it.
        if (TextUtils.isEmpty(subTitle)) {
            holder.separateLine.setVisibility(View.GONE);
            holder.subTitle.setVisibility(View.GONE);
        } else {
            holder.separateLine.setVisibility(View.VISIBLE);
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(subTitle);
        }
        return holder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {

    }

    /**
     * Holds the title, subtitle and separator views looked up once by id from
     * item_sr2_status_remark.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView title;
        public TextView subTitle;
        public View separateLine;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            subTitle = (TextView) itemView.findViewById(R.id.sub_title);
            separateLine = itemView.findViewById(R.id.separate_line);
        }

    }
}
