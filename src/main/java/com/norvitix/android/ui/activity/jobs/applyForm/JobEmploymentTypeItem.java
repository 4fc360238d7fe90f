/*
 * Recycler cell that shows one employment type as a CheckedTextView. It sets the text from the
 * model's name and tags the view with its jobCategoryId, so the shared click listener can tell
 * which entry was tapped. The item keeps its own checked state in isDefaultChecked and refreshes
 * it after each click. Rebinding a recycled view therefore restores the state the user left, not
 * the state it was created with.
 */
package com.norvitix.android.ui.activity.jobs.applyForm;

import android.view.View;
import android.widget.CheckedTextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.job.JobEmploymentTypeModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class JobEmploymentTypeItem extends NorviTixRecyclerViewItem<JobEmploymentTypeItem.EmploymentTypeViewHolder> {

    private JobEmploymentTypeModel employmentTypeModel;
    private View.OnClickListener onClickListener;
    private boolean isDefaultChecked;


    public JobEmploymentTypeItem(JobEmploymentTypeModel employmentTypeModel, View.OnClickListener onClickListener, boolean isDefaultChecked) {
        this.employmentTypeModel = employmentTypeModel;
        this.onClickListener = onClickListener;
        this.isDefaultChecked = isDefaultChecked;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cell_job_category;
    }

    @Override
    protected EmploymentTypeViewHolder onCreateViewHolder(View view) {
        return new EmploymentTypeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(EmploymentTypeViewHolder holder) {
        holder.checkedTextView.setText(employmentTypeModel.name);
        // Restores the state this item stored, not whatever state the recycled view still shows.
        holder.checkedTextView.setChecked(isDefaultChecked);
        holder.checkedTextView.setTag(employmentTypeModel.jobCategoryId);
        holder.checkedTextView.setOnClickListener(v -> {
            onClickListener.onClick(v);
            // CheckedTextView does not toggle itself on click, so this reads whatever state the
            // listener just set. That is why it has to run after onClickListener.onClick.
            isDefaultChecked = ((CheckedTextView) v).isChecked();
        });
    }

    public static class EmploymentTypeViewHolder extends NorviTixRecyclerViewHolder {

        private CheckedTextView checkedTextView;

        public EmploymentTypeViewHolder(View v) {
            super(v);
            checkedTextView = (CheckedTextView) v.findViewById(R.id.check_job_category);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            checkedTextView.setOnClickListener(null);
            checkedTextView.setOnFocusChangeListener(null);
        }
    }
}
