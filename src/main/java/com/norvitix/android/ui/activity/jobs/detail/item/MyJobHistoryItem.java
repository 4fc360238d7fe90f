/*
 * Shows one entry of the user's job application history: a title, a description line, a status
 * label, and the submission date split into year, month and day. Either constructor captures the
 * values; the second reads them from a JobApplicationModel. onBindViewHolder writes them into a
 * MyJobViewHolder and attaches the click listener to the whole row. It then sets the status label
 * and the date.
 */
package com.norvitix.android.ui.activity.jobs.detail.item;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.job.JobApplicationListModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.CommonUtils;

public class MyJobHistoryItem extends NorviTixRecyclerViewItem<MyJobHistoryItem.MyJobViewHolder> {
    private String                mName;
    private String                mDesc;
    private int                   mStatus;
    private View.OnClickListener  mListener;
    private String                startTime;

    public MyJobHistoryItem(String name, String desc, int corpJobApplicationStatus, View.OnClickListener listener, String startTime) {
        mName = name;
        mDesc = desc;
        mStatus = corpJobApplicationStatus;
        mListener = listener;
        this.startTime = startTime;
    }

    /**
     * Maps the application's company name to the description line and its submit time to the date
     * that is shown.
     */
    public MyJobHistoryItem(JobApplicationListModel.JobApplicationModel jobApplicationModel, View.OnClickListener listener) {
        mName = jobApplicationModel.name;
        mDesc = jobApplicationModel.companyName;
        mStatus = jobApplicationModel.status;
        startTime = jobApplicationModel.submitTime;
        mListener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_job_history_item;
    }

    @Override
    protected MyJobViewHolder onCreateViewHolder(View view) {
        return new MyJobViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(MyJobViewHolder vh) {
        vh.title.setText(mName);
        vh.desc.setText(mDesc);
        vh.itemView.setOnClickListener(mListener);
        // Runs after the text is set. updateStatus and updateTime work through the inherited
        // viewHolder field rather than vh, so they depend on that field referring to the holder
        // being bound.
        updateStatus(mStatus);
        updateTime();
    }

    /**
     * Status codes are held as plain int constants. The values are not consecutive, and any code
     * outside this set falls to the default branch below.
     */
    @interface CorpJobApplicationStatus {
        int Inactive = 0;
        int Rejected = 1;
        int Submitted = 5;
        int Viewed = 6;
        int Interested = 8;
        int Called = 10;
    }

    /**
     * Only Submitted gets the received text in red with the red marker. Every other code,
     * including Inactive and unknown ones, gets the viewed text in the basic color. Markers
     * differ: Viewed, Called, Interested and Rejected get the basic one, while Inactive and
     * unlisted codes get none.
     */
    private void updateStatus(@CorpJobApplicationStatus int status) {
        viewHolder.status.setText(
                (status == CorpJobApplicationStatus.Submitted) ? viewHolder.itemView.getContext().getString(R.string.job_application_status_received) : viewHolder.itemView.getContext().getString(R.string.job_application_status_viewed)
        );
        viewHolder.status.setTextColor(
                ContextCompat.getColor(viewHolder.itemView.getContext(), (status == CorpJobApplicationStatus.Submitted) ? R.color.element_5_red_red : R.color.my_job_history_item_color));
        switch (status) {
            case CorpJobApplicationStatus.Submitted:
                viewHolder.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_filledbutton5_roundstroke_red, 0, 0, 0);
                break;

            case CorpJobApplicationStatus.Viewed:
            case CorpJobApplicationStatus.Called:
            case CorpJobApplicationStatus.Interested:
            case CorpJobApplicationStatus.Rejected:
                viewHolder.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_filledbutton3_roundstroke_basic, 0, 0, 0);
                break;
            default:
                // Passing 0 for all four positions clears any drawable left on the label from an
                // earlier bind.
                viewHolder.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }
    }

    /**
     * A null startTime leaves the three date views as they were. Otherwise each part comes from
     * CommonUtils.formatDate, called with the yyyy-MM-dd pattern and one of yyyy, MMM or dd.
     */
    private void updateTime() {
        if (startTime != null) {
            String year = CommonUtils.formatDate(startTime, "yyyy", "yyyy-MM-dd", null);
            String month = CommonUtils.formatDate(startTime, "MMM", "yyyy-MM-dd", null);
            String day = CommonUtils.formatDate(startTime, "dd", "yyyy-MM-dd", null);

            viewHolder.year.setText(year);
            viewHolder.month.setText(month);
            viewHolder.day.setText(day);
        }
    }

    public static class MyJobViewHolder extends NorviTixRecyclerViewHolder {
        public TextView day;
        public TextView month;
        public TextView year;
        public TextView title;
        public TextView desc;
        public TextView status;

        public MyJobViewHolder(View itemView) {
            super(itemView);
            day = (TextView) itemView.findViewById(R.id.job_history_day);
            month = (TextView) itemView.findViewById(R.id.job_history_month);
            year = (TextView) itemView.findViewById(R.id.job_history_year);
            title = (TextView) itemView.findViewById(R.id.job_history_title);
            desc = (TextView) itemView.findViewById(R.id.job_history_desc);
            status = (TextView) itemView.findViewById(R.id.job_history_status);
        }
    }
}
