/*
 * Fills one job-detail row that lists a job's requirements and terms from a JobModel. The item
 * names its layout and creates a RequirementViewHolder, which looks up each section's container
 * and text view once. onBindViewHolder then writes text into those views and shows or hides each
 * section on its own. Experience is always shown. The list sections join item names into one
 * string and hide when nothing is left. Salary and reference number hide when their text is empty.
 */
package com.norvitix.android.ui.activity.jobs.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.job.JobEmploymentTypeModel;
import com.norvitix.android.network.models.job.JobFunctionModel;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;
import com.norvitix.android.network.models.DistrictModel;

public class JobDetailRequirementItem extends NorviTixRecyclerViewItem<JobDetailRequirementItem.RequirementViewHolder> {

    /**
     * The source of every value bound. It is read again on each bind, so changes made to it appear
     * the next time the item is bound.
     */
    private JobModel jobModel;
    private String    sign;

    public JobDetailRequirementItem(JobModel jobModel, String sign) {
        this.jobModel = jobModel;
        this.sign = sign;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_job_detail_requirement_item;
    }

    @Override
    protected RequirementViewHolder onCreateViewHolder(View view) {
        return new RequirementViewHolder(view);
    }

    /**
     * Every section sets its visibility in both branches, so the result never depends on what an
     * earlier bind left in the holder.
     */
    @Override
    protected void onBindViewHolder(RequirementViewHolder vh) {

        //show experience
        vh.expInYearsLayout.setVisibility(View.VISIBLE);
        // Experience has no empty check: whatever value the model holds is passed into the
        // job_experience_year format string, so this row always shows.
        vh.expInYears.setText(vh.context.getString(R.string.job_experience_year, jobModel.expInYears));


        // One builder is shared by all the list sections. Each section clears it first, because
        // otherwise the text of the previous section would be prefixed to the next one.
        StringBuilder stringBuilder = new StringBuilder();
        //show education
        if (jobModel.educations != null && !jobModel.educations.isEmpty()) {
            // Made visible up front, but the final state is decided after the loop, since every
            // name in the list may turn out to be empty.
            vh.educationLayout.setVisibility(View.VISIBLE);
            stringBuilder.delete(0, stringBuilder.length());
            for (JobEmploymentTypeModel edution : jobModel.educations) {
                // Empty names are skipped and the separator goes only between kept names. So names
                // Degree, empty, Diploma become "Degree / Diploma", with no doubled or trailing
                // slash.
                if (!StringUtils.isEmpty(edution.name)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" / ");
                    }
                    stringBuilder.append(edution.name);
                }
            }
            // A non-empty list whose names are all empty yields no text, and the section is then
            // hidden just as if the list were null or empty.
            if (stringBuilder.length() > 0) {
                vh.education.setText(stringBuilder.toString());
                vh.educationLayout.setVisibility(View.VISIBLE);
            } else {
                vh.educationLayout.setVisibility(View.GONE);
            }
        } else {
            vh.educationLayout.setVisibility(View.GONE);
        }

        //show language
        if (jobModel.languages != null && !jobModel.languages.isEmpty()) {
            vh.languageLayout.setVisibility(View.VISIBLE);
            stringBuilder.delete(0, stringBuilder.length());
            // Same join rule as education: non-empty names separated by " / ", hidden when none
            // remain.
            for (JobEmploymentTypeModel language : jobModel.languages) {
                if (!StringUtils.isEmpty(language.name)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" / ");
                    }
                    stringBuilder.append(language.name);
                }
            }
            if (stringBuilder.length() > 0) {
                vh.language.setText(stringBuilder.toString());
                vh.languageLayout.setVisibility(View.VISIBLE);
            } else {
                vh.languageLayout.setVisibility(View.GONE);
            }
        } else {
            vh.languageLayout.setVisibility(View.GONE);
        }

        //show job functions
        if (jobModel.functions != null && !jobModel.functions.isEmpty()) {
            vh.jobFunctionLayout.setVisibility(View.VISIBLE);
            stringBuilder.delete(0, stringBuilder.length());
            // Each function takes its own line, with group and name joined by " > ", and a missing
            // group leaves the name alone. Example: group IT with name Developer, then group Sales
            // with name Sales, gives "IT > Developer" and "Sales" on the next line.
            for (JobFunctionModel function : jobModel.functions) {
                if (stringBuilder.length() > 0) {
                    // The line break is added before the entry is checked. So an entry with
                    // neither a group nor a name still adds a break once earlier text exists.
                    stringBuilder.append("\n");
                }
                if (!StringUtils.isEmpty(function.groupName)) {
                    stringBuilder.append(function.groupName);
                    // continue skips the name branch, so a name equal to its group is written only
                    // once.
                    if (function.groupName.equals(function.name)) {
                        continue;
                    }
                }
                if (!StringUtils.isEmpty(function.name)) {
                    if (!StringUtils.isEmpty(function.groupName)) {
                        stringBuilder.append(" > ");
                    }
                    stringBuilder.append(function.name);
                }
            }
            if (stringBuilder.length() > 0) {
                vh.jobFunction.setText(stringBuilder.toString());
                vh.jobFunctionLayout.setVisibility(View.VISIBLE);
            } else {
                vh.jobFunctionLayout.setVisibility(View.GONE);
            }
        } else {
            vh.jobFunctionLayout.setVisibility(View.GONE);
        }

        //show location
        if (jobModel.districts != null && !jobModel.districts.isEmpty()) {
            vh.locationLayout.setVisibility(View.VISIBLE);
            stringBuilder.delete(0, stringBuilder.length());
            // Districts follow the same " / " join, skipping empty names.
            for (DistrictModel location : jobModel.districts) {
                if (!StringUtils.isEmpty(location.name)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" / ");
                    }
                    stringBuilder.append(location.name);
                }
            }
            if (stringBuilder.length() > 0) {
                vh.location.setText(stringBuilder.toString());
                vh.locationLayout.setVisibility(View.VISIBLE);
            } else {
                vh.locationLayout.setVisibility(View.GONE);
            }
        } else {
            vh.locationLayout.setVisibility(View.GONE);
        }

        //show employmentTypes
        if (jobModel.employmentTypes != null && !jobModel.employmentTypes.isEmpty()) {
            vh.employmentTypeLayout.setVisibility(View.VISIBLE);
            stringBuilder.delete(0, stringBuilder.length());
            // Employment types use the same " / " join; the section hides if no name is non-empty.
            for (JobEmploymentTypeModel employmentType : jobModel.employmentTypes) {
                if (!StringUtils.isEmpty(employmentType.name)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" / ");
                    }
                    stringBuilder.append(employmentType.name);
                }
            }
            if (stringBuilder.length() > 0) {
                vh.employmentType.setText(stringBuilder.toString());
                vh.employmentTypeLayout.setVisibility(View.VISIBLE);
            } else {
                vh.employmentTypeLayout.setVisibility(View.GONE);
            }
        } else {
            vh.employmentTypeLayout.setVisibility(View.GONE);
        }


        //show salary
        if (!StringUtils.isEmpty(jobModel.salary)) {
            // Salary is shown exactly as the model holds it, with no formatting applied.
            vh.salaryLayout.setVisibility(View.VISIBLE);
            vh.salary.setText(jobModel.salary);
        } else {
            vh.salaryLayout.setVisibility(View.GONE);
        }

        //show reference no
        if (StringUtils.isEmpty(jobModel.orRef)) {
            // Reference number is checked with the branches reversed, but it follows the same
            // rule: empty text hides the row.
            vh.referenceNoLayout.setVisibility(View.GONE);
        } else {
            vh.referenceNoLayout.setVisibility(View.VISIBLE);
            vh.referenceNo.setText(jobModel.orRef);
        }

        //show benefits
        if (jobModel.benefits != null && !jobModel.benefits.isEmpty()) {
            vh.benefitsLayout.setVisibility(View.VISIBLE);
            stringBuilder.delete(0, stringBuilder.length());
            // Benefits reuse JobEmploymentTypeModel and the same " / " join as education.
            for (JobEmploymentTypeModel employmentType : jobModel.benefits) {
                if (!StringUtils.isEmpty(employmentType.name)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" / ");
                    }
                    stringBuilder.append(employmentType.name);
                }
            }
            if (stringBuilder.length() > 0) {
                vh.benefits.setText(stringBuilder.toString());
                vh.benefitsLayout.setVisibility(View.VISIBLE);
            } else {
                vh.benefitsLayout.setVisibility(View.GONE);
            }
        } else {
            vh.benefitsLayout.setVisibility(View.GONE);
        }


    }

    public static class RequirementViewHolder extends NorviTixRecyclerViewHolder {
        private final Context  context;
        private final View     expInYearsLayout;
        private final TextView expInYears;
        private final View     educationLayout;
        private final TextView education;
        private final View     languageLayout;
        private final TextView language;
        private final View     jobFunctionLayout;
        private final TextView jobFunction;
        private final View     locationLayout;
        private final TextView location;
        private final View     employmentTypeLayout;
        private final TextView employmentType;
        private final View     salaryLayout;
        private final TextView salary;
        private final View     benefitsLayout;
        private final TextView benefits;
        private final View     referenceNoLayout;
        private final TextView referenceNo;

        /**
         * Looks up every container and text view once at creation, so binds only set text and
         * visibility. The context is kept to resolve the experience format string.
         */
        public RequirementViewHolder(View itemView) {
            super(itemView);

            expInYearsLayout = itemView.findViewById(R.id.view_job_detail_requirement_experience_layout);
            educationLayout = itemView.findViewById(R.id.view_job_detail_requirement_education_layout);
            languageLayout = itemView.findViewById(R.id.view_job_detail_requirement_language_layout);
            jobFunctionLayout = itemView.findViewById(R.id.view_job_detail_requirement_jobFunction_layout);
            locationLayout = itemView.findViewById(R.id.view_job_detail_requirement_location_layout);
            employmentTypeLayout = itemView.findViewById(R.id.view_job_detail_requirement_employmentType_layout);
            salaryLayout = itemView.findViewById(R.id.view_job_detail_requirement_salary_layout);
            benefitsLayout = itemView.findViewById(R.id.view_job_detail_requirement_benifits_layout);
            referenceNoLayout = itemView.findViewById(R.id.view_job_detail_requirement_reference_layout);

            expInYears = (TextView) itemView.findViewById(R.id.view_job_detail_requirement_experience);
            education = (TextView) itemView.findViewById(R.id.view_job_detail_requirement_education);
            language = (TextView) itemView.findViewById(R.id.view_job_detail_requirement_language);
            jobFunction = (TextView) itemView.findViewById(R.id.view_job_detail_requirement_jobFunction);
            location = (TextView) itemView.findViewById(R.id.view_job_detail_requirement_location);
            employmentType = (TextView) itemView.findViewById(R.id.view_job_detail_requirement_employmentType);
            salary = (TextView) itemView.findViewById(R.id.view_job_detail_requirement_salary);
            benefits = (TextView) itemView.findViewById(R.id.view_job_detail_requirement_benifits);
            referenceNo = (TextView) itemView.findViewById(R.id.view_job_detail_requirement_reference);

            context = itemView.getContext();
        }
    }
}
