/*
 * Binds a job's header: title, company name, post date, an applied marker and the HTML requirement
 * shown in a WebView. The company name is drawn as a blue, tappable link only when the job lists
 * places; otherwise it is grey. Parts without a start time or requirement are hidden. The holder
 * removes the company-name listener when recycled.
 */
package com.norvitix.android.ui.activity.jobs.detail.item;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.DateTextFormatter;
import unnamed.StringUtils;

public class JobDetailBaseInfoItem extends NorviTixRecyclerViewItem<JobDetailBaseInfoItem.BaseInfoViewHolder> {

    private JobModel jobModel;

    private Activity activity;

    private View.OnClickListener viewAllPoiClickListener;

    public JobDetailBaseInfoItem(JobModel jobModel, Activity activity, View.OnClickListener viewAllPoiClickListener) {
        this.jobModel = jobModel;

        this.activity = activity;

        this.viewAllPoiClickListener = viewAllPoiClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_job_base_info;
    }

    @Override
    protected BaseInfoViewHolder onCreateViewHolder(final View itemView) {
        return new BaseInfoViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(BaseInfoViewHolder holder) {
        holder.jobTitle.setText(jobModel.name);

        holder.poiName.setText(jobModel.companyName);

        // The grey branch sets no listener; a listener from an earlier bind is removed only by
        // onViewRecycled.
        if (jobModel.pois != null && !jobModel.pois.isEmpty()) {
            holder.poiName.setOnClickListener(viewAllPoiClickListener);
            holder.poiName.setTextColor(holder.context.getResources().getColor(R.color.color_3da3fa));
        } else {
            holder.poiName.setTextColor(holder.context.getResources().getColor(R.color.color_444444));
        }

        // An empty start time hides the date view instead of showing blank text.
        if (!StringUtils.isEmpty(jobModel.startTime)) {
            holder.jobPostTime.setVisibility(View.VISIBLE);
            holder.jobPostTime.setText(DateTextFormatter.formatDateOrToday(holder.context, jobModel.startTime));
        } else {
            holder.jobPostTime.setVisibility(View.GONE);
        }

        if (jobModel.isApplied) {
            holder.applied.setVisibility(View.VISIBLE);
        } else {
            holder.applied.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(jobModel.requirement)) {
            holder.jobDescriptionLayout.setVisibility(View.VISIBLE);
            // The encoding is set on the settings and passed again as MIME charset and encoding,
            // so non-ASCII text in the HTML is decoded as UTF-8.
            holder.jobDescription.getSettings().setDefaultTextEncodingName("UTF-8");
            // With a null base URL the content loads as about:blank, so relative links and images
            // in the requirement have nothing to resolve against.
            holder.jobDescription.loadDataWithBaseURL(null, jobModel.requirement, "text/html; charset=UTF-8", "UTF-8", null);
        } else {
            holder.jobDescriptionLayout.setVisibility(View.GONE);
        }
    }

    public static class BaseInfoViewHolder extends NorviTixRecyclerViewHolder {

        private final TextView jobTitle;
        private final TextView poiName;
        private final TextView jobPostTime;
        private final View applied;
        private final WebView jobDescription;
        private final View jobDescriptionLayout;
        /**
         * Taken from the item view and used for colour resources and date formatting.
         */
        private final Context context;

        public BaseInfoViewHolder(View itemView) {
            super(itemView);

            this.jobTitle = (TextView) itemView.findViewById(R.id.jobTitle);
            this.poiName = (TextView) itemView.findViewById(R.id.poiName);
            this.jobPostTime = (TextView) itemView.findViewById(R.id.jobPostTime);
            this.context = itemView.getContext();

            this.jobDescription = (WebView) itemView.findViewById(R.id.jobDescription);
            this.jobDescriptionLayout = itemView.findViewById(R.id.jobDescriptionLayout);

            this.applied = itemView.findViewById(R.id.applied);
        }

        /**
         * Clearing the listener keeps a reused holder from opening the places of a job bound
         * earlier.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();

            this.poiName.setOnClickListener(null);
        }
    }
}
