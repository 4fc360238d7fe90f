/*
 * Handles the apply button: it logs an apply event for the job at the activity's 1-based current
 * position, with a login flag that is "false" for guests, then calls applyForJob.
 */
package com.norvitix.android.ui.activity.jobs.detail;

import android.view.View;

import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.AnalyticsTracker;
final class JobDetailApplyClickListener implements View.OnClickListener {

    private JobDetailActivity activity;

    JobDetailApplyClickListener(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The range check and the catch keep an analytics failure from blocking applyForJob, which
        // runs in every case.
        try {
            if (JobDetailActivity.getCurrentPosition(activity) > 0
                    && JobDetailActivity.getCurrentPosition(activity) <= activity.jobs.size()) {
                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.JobRelated.getGaTagName(),
                        GAActionNameEnum.JOBAPPLY.getGaTagName(),
                        "CityID:" + activity.mRegionID + "; Sr:job; JobID:" + activity.jobs.get
                                (JobDetailActivity.getCurrentPosition(activity) - 1).corpJobId + "; Login:" + (AuthStore.getIsGuest() ? "false" : "true"));
            }
        } catch (Exception ex) {

        }
        activity.applyForJob();
    }
}
