/*
 * Reacts to pager page changes for JobDetailActivity: it updates the apply bar and analytics for
 * the selected job, stores the 1-based position and title, marks the job read once, and asks for
 * the next page near the end of the loaded list.
 */
package com.norvitix.android.ui.activity.jobs.detail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import unnamed.AnalyticsTracker;
import unnamed.JobRecordManager;

final class JobDetailPageListener implements ViewPager.OnPageChangeListener {

    private JobDetailActivity activity;

    JobDetailPageListener(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // A fragment not yet created hides the apply bar; one holding a job and not in its
        // expired-one-year view drives showJobDetail and the detail events.
        if (activity.adapter.fragments[position] == null) {
            activity.findViewById(R.id.apply_layout).setVisibility(View.GONE);
        } else if (!activity.adapter.fragments[position].isExpiredOneYearVisible()
                && activity.adapter.fragments[position].getArguments().getParcelable("jobModel") != null) {
            JobModel jobModel = activity.adapter.fragments[position].getArguments().getParcelable("jobModel");
            this.activity.showJobDetail(jobModel);
            AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.JobRelated.getGaTagName(),
                    GAActionNameEnum.JOBDETAIL.getGaTagName(),
                    "CityID:" + activity.mRegionID + "; Sr:" + activity.source + "; JobID:" + jobModel.corpJobId);

            AnalyticsTracker.getInstance().trackScreen(activity,
                    GAScreenNameEnum.JobDetail.getGaTagName() + jobModel.corpJobId);
        }

        // The pager index is 0-based; the activity keeps it 1-based.
        activity.currentPosition = position + 1;
        activity.updateTitle(JobDetailActivity.getCurrentPosition(activity));

        // Only unread jobs are recorded, so revisiting a page adds no second record or read-state
        // entry.
        if (activity.jobs.get(position) != null && activity.jobs.get(position).isRead == 0) {
            activity.jobs.get(position).isRead = 1;
            JobRecordManager.getInstance().addRecord(activity, activity.jobs.get(position).corpJobId, activity.jobs.get(position).regionId);
            /* Record the bookmark state of this position */
            activity.setReadState(position, activity.jobs.get(position).isBookmarked);
        }

        // Pre-load the next page when two loaded entries remain after this one
        if (JobDetailActivity.getCurrentPosition(activity) == activity.jobs.size() - 2) {
            // For example with 20 jobs, page index 17 gives position 18, equal to 20 - 2, and
            // loads more unless the end was reached or a load is running.
            if (!JobDetailActivity.isReachedEnd(activity)
                    && !activity.loading) {
                activity.loadMore();
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
