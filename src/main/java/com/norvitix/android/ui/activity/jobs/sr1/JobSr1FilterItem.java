/*
 * Builds the filter box row of a result list. It shows the current filter text, or the layout's
 * own placeholder when there is none, and attaches an optional click listener to the box's edit
 * area. The holder remembers the placeholder when it is created and drops the listener when it is
 * recycled. A reused row therefore carries over neither the previous text nor the previous
 * listener.
 */
package com.norvitix.android.ui.activity.jobs.sr1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class JobSr1FilterItem extends NorviTixRecyclerViewItem<JobSr1FilterItem.ViewHolder> {


    private View.OnClickListener clickListener;
    private String filter;


    public JobSr1FilterItem(String filter, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.filter = filter;
    }


    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // An empty or null filter falls back to the text captured from the layout in the holder,
        // not to an empty string.
        if (!StringUtils.isEmpty(filter)) {
            holder.tv_filter.setText(filter);
        } else {
            holder.tv_filter.setText(holder.defaultFilterText);
        }
        if (clickListener != null) {
            holder.editfilter.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr1_job_filter_box;
    }

    public class ViewHolder extends NorviTixRecyclerViewHolder {

        public TextView tv_filter;
        public LinearLayout editfilter;
        private CharSequence defaultFilterText;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_filter = itemView.findViewById(R.id.filter_content);
            // This is read before any bind, so it holds the placeholder text inflated from the
            // layout.
            defaultFilterText = tv_filter.getText();
            editfilter = itemView.findViewById(R.id.filter_layout);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            editfilter.setOnClickListener(null);
        }
    }
}
