/*
 * Shows one filter suggestion row in which the text the user searched for is styled inside the
 * suggestion. The item holds the full suggestion and the search text. On binding it hands both to
 * SpanTextHelper along with a style description, then displays the spannable that comes back.
 */
package com.norvitix.android.ui.activity.jobs.sr1;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.SpanTextHelper;

public class JobSr1FilterContentItem extends NorviTixRecyclerViewItem<JobSr1FilterContentItem.FilterContentItemViewHolder> {

    public String content;
    public String searchInfo;

    public JobSr1FilterContentItem(String content, String searchInfo) {
        this.content = content;
        this.searchInfo = searchInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr1_filter_content_item;
    }

    @Override
    protected FilterContentItemViewHolder onCreateViewHolder(View view) {
        return new FilterContentItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(FilterContentItemViewHolder holder) {
        holder.filterContent.setText(content);

        // Builds a single span description: a fixed colour, bold typeface and an 18 sp size
        // converted to pixels for this holder's context, attached to searchInfo.
        // SpanTextHelper.buildSpannable applies it to content, and its result replaces the plain
        // text set just above.
        List<SpanTextHelper.SpanInfo> spanInfos = new ArrayList<>();
        spanInfos.add(new SpanTextHelper.SpanInfo(Color.parseColor("#3e3e3e"), Typeface.BOLD, CommonUtils.spToPx(holder.itemView.getContext(), Float.valueOf(18)), this.searchInfo));
        holder.filterContent.setText(SpanTextHelper.buildSpannable(content, spanInfos));


    }


    public static class FilterContentItemViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView filterContent;

        public FilterContentItemViewHolder(View containerView) {
            super(containerView);
            filterContent = containerView.findViewById(R.id.filter_content);
        }
    }
}
