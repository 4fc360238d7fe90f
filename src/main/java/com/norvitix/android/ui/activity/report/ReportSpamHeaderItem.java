/*
 * Supplies the header row of a report list, where the report type chosen at construction picks
 * both the layout the holder is inflated from and the header string bound into it. The list
 * framework calls getLayoutId, then onCreateViewHolder to wrap the inflated view, then
 * onBindViewHolder to fill it.
 */
package com.norvitix.android.ui.activity.report;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;


public class ReportSpamHeaderItem extends NorviTixRecyclerViewItem {
    private ReportType reportType;


    @Override
    public void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds only because onCreateViewHolder always builds a HeaderViewHolder.
        bindHeader((HeaderViewHolder) holder);
    }

    @Override
    public NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public enum ReportType {
        Review, Photo, EMenu, Reel, ReelVideo;
    }

    public ReportSpamHeaderItem(ReportType reportType) {
        super();
        this.reportType = reportType;
    }

    @Override
    public int getLayoutId() {
        // Reel alone gets its own layout, and every other type, ReelVideo included, shares the
        // default one.
        if (reportType == ReportType.Reel) {
            return R.layout.item_report_spam_header_reel;
        } else {
            return R.layout.item_report_spam_header;
        }
    }


    protected HeaderViewHolder createHolder(View view) {
        return new HeaderViewHolder(view);
    }

    protected void bindHeader(HeaderViewHolder hierarchy) {
        switch (reportType) {
            case Review: // fall through
            case Photo: // fall through
            case Reel:
                hierarchy.headerText.setText(R.string.poidetail_subtab_review_report_type);
                break;
            case ReelVideo:
                hierarchy.headerText.setText(R.string.video_reel_report_type);
                break;
            // EMenu sets no text, so the header keeps whatever the layout declares.
            case EMenu:
                break;
        }
    }

    public static class HeaderViewHolder extends NorviTixRecyclerViewHolder {
        public TextView headerText;

        public HeaderViewHolder(View view) {
            super(view);
            headerText = (TextView) view.findViewById(R.id.header);
        }
    }
}
