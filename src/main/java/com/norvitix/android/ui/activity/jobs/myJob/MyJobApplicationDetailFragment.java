/*
 * Shows one submitted job application: the applicant's contact details, vaccination doses, status,
 * message to the employer, work history, job preferences, attached photos and profile photo.
 * initView binds the views and installs a horizontal photo adapter, and loadData must run after it
 * because the response callback writes into those fields and adapter. loadData takes the
 * application id from the fragment arguments and requests the record through JobManager for the
 * current region. The success callback fills every section and hides any section the record leaves
 * empty. The failure callback shows a connection error whose retry calls loadData again.
 */
package com.norvitix.android.ui.activity.jobs.myJob;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.JobWorkExperienceModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.job.JobApplicationListModel;
import com.norvitix.android.network.models.job.JobSalaryTypeModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.widget.MatchCenteredImageSpan;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.JobAvailabilityTimeEnum;
import com.norvitix.android.ui.enums.JobYearExperienceEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.jobs.applyForm.AttachPhotoItem;
import androidx.core.content.ContextCompat;

public class MyJobApplicationDetailFragment extends NorviTixSuperFragment {
    TextView statusView;
    TextView dateView;
    private TextView messageView;
    TextView nameView;
    TextView emailView;
    TextView phoneView;
    TextView vaccinationView;
    NetworkImageView photoView;
    /**
     * Loaded lazily from RegionManager on the first successful response and kept for later loads.
     */
    List<PhoneAreaModel> phoneAreas;
    /**
     * Photos converted from the response's attachments. Its index order pairs each entry with its
     * source attachment and gives the position sent to the image viewer.
     */
    List<PhotoModel> photos = new ArrayList<>();
    NorviTixRecyclerViewAdapter photoAdapter;
    RecyclerView recyclerView;

    // occupation part
    TextView jobExpView;
    TextView jobLengthView;
    TextView educationView;
    TextView salaryView;
    TextView jobDateView;
    TextView jobTypeView;

    /**
     * Every view used by loadData's callback is looked up here from rootView, so this must run
     * before any response arrives.
     */
    @Override
    public void initView() {
        statusView = rootView.findViewById(R.id.status);
        dateView = rootView.findViewById(R.id.date);
        messageView = rootView.findViewById(R.id.user_message);
        nameView = rootView.findViewById(R.id.user_name);
        emailView = rootView.findViewById(R.id.user_email);
        phoneView = rootView.findViewById(R.id.user_phone);
        vaccinationView = rootView.findViewById(R.id.vaccination);

        // occupation part
        jobExpView = rootView.findViewById(R.id.tv_job_exp);
        jobLengthView = rootView.findViewById(R.id.tv_job_length);
        educationView = rootView.findViewById(R.id.tv_job_education);
        salaryView = rootView.findViewById(R.id.tv_salary);
        jobDateView = rootView.findViewById(R.id.tv_job_date);
        jobTypeView = rootView.findViewById(R.id.tv_job_application_type);

        photoView = rootView.findViewById(R.id.user_photo);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        // The horizontal layout manager makes attachment thumbnails scroll sideways in a single
        // row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new NorviTixRecyclerViewAdapter();
        recyclerView.setAdapter(photoAdapter);

    }

    /**
     * Does nothing unless the arguments hold a corpJobApplyId. The -1 default acts as the "absent"
     * marker.
     */
    @Override
    public void loadData() {
        if (getArguments() != null) {
            int id = getArguments().getInt("corpJobApplyId", -1);
            if (id != -1) {
                showLoadingView(View.VISIBLE);
                // The id is read again with a 0 default, but the check above already ensured the
                // key is present, so it returns the same id.
                JobManager.getInstance().getMyJobHistorySR2(getArguments().getInt("corpJobApplyId", 0), mRegionID, new IResponseHandler<JobApplicationListModel.JobApplicationModel>() {
                    @Override
                    public void onSuccess(int requestNum, int statusCode, byte[] responseBody, JobApplicationListModel.JobApplicationModel object) {
                        // Skips all view updates once the fragment is no longer active, because
                        // the views may no longer be showing.
                        if (isActive()) {
                            if (object != null) {
                                String phoneString = object.phone;
                                nameView.setText(object.fullname);
                                emailView.setText(object.email);
                                // A null dose count shows a dash placeholder. Counts of 1 or less
                                // (including 0) use the singular string, and larger counts use the
                                // plural: 2 gives the doses string filled with "2".
                                if (object.vaccination == null) {
                                    vaccinationView.setText("- -");
                                } else if (object.vaccination <= 1) {
                                    vaccinationView.setText(getString(R.string.job_application_form_vaccination_dose, String.valueOf(object.vaccination)));
                                } else {
                                    vaccinationView.setText(getString(R.string.job_application_form_vaccination_doses, String.valueOf(object.vaccination)));
                                }
                                if (phoneAreas == null) {
                                    phoneAreas = RegionManager.getInstance(getContext()).getPhoneAreas();
                                }
                                // The labelled break leaves the lookup at the first area whose id
                                // equals the applicant's area code. For example, an area code 852
                                // with phone 12345678 gives "+852 12345678". With no match or no
                                // area list, the bare phone number stays.
                                out:
                                if (phoneAreas != null) {
                                    for (PhoneAreaModel phoneAreaModel : phoneAreas) {
                                        if (phoneAreaModel.phoneAreaCodeId == object.phoneAreaCode) {
                                            phoneString = "+" + phoneAreaModel.phoneAreaCode + " " + object.phone;
                                            break out;
                                        }
                                    }
                                }
                                phoneView.setText(phoneString);
                                // Formats the submit time with the voucher_date display pattern,
                                // passing the ISO-style pattern that the server timestamps use.
                                dateView.setText(CommonUtils.formatDate(object.submitTime, getString(R.string.voucher_date), "yyyy-MM-dd'T'HH:mm:ssZ", null));
                                getMessageView().setText(TextUtils.isEmpty(object.body) ? getString(R.string.job_application_history_message_to_employer_empty): object.body);
                                // Status 5 gets the received text, colour and single blue tick.
                                // Every other status value is shown as viewed with the double
                                // tick.
                                statusView.setText(getString(object.status == 5 ? R.string.job_application_status_received : R.string.job_application_status_viewed));
                                statusView.setTextColor(ContextCompat.getColor(getContext(), object.status == 5 ? R.color.bu : R.color.gr));
                                statusView.setCompoundDrawablesWithIntrinsicBounds(object.status == 5 ? R.drawable.icon_tick_blue : R.drawable.icon_tick_double, 0, 0, 0);

                                // Appends rather than replaces, keeping the same order as
                                // attachPhotos so the adapter loop below can match entries by
                                // index.
                                if (object.attachPhotos != null) {
                                    for (com.norvitix.android.network.models.job.PhotoModel photoModel : object.attachPhotos) {
                                        getPhotos().add(photoModel.asPhotoModel());
                                    }
                                }


                                // occupation part
                                LinearLayout parent = rootView.findViewById(R.id.layout_job_exp);
                                // With at least one work experience, the layout_job_exp container
                                // is shown. Its placeholder text is hidden and its title is
                                // narrowed to wrap its content, then one inflated row per entry is
                                // appended below it.
                                if (object.workExperiences != null && object.workExperiences.size() > 0) {
                                    parent.setVisibility(View.VISIBLE);
                                    // Employment History
                                    jobExpView.setVisibility(View.GONE); //hide
                                    rootView.findViewById(R.id.title_job_exp).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;


                                    for (JobWorkExperienceModel jobWorkExperienceModel : object.workExperiences) {
                                        // Inflated without a parent because the row is attached
                                        // explicitly with addView at the end of the loop.
                                        View view = LayoutInflater.from(getContext()).inflate(R.layout.work_experience_item, null);
                                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                        spannableStringBuilder.append(jobWorkExperienceModel.companyName);

                                        // the \0 placeholder is replaced by the yellow dot span below
                                        spannableStringBuilder.append(
                                                "  " + "\0" + "  ");
                                        // Any date containing "9999" stands for an open-ended
                                        // period and shows the "to present" string. Other dates
                                        // are formatted as month and year, with the year first for
                                        // a Chinese locale.
                                        String from = jobWorkExperienceModel.periodFrom.contains("9999") ?
                                                getString(R.string.job_application_form_workexp_to_present):
                                                CommonUtils.formatDate(jobWorkExperienceModel.periodFrom, DateTextFormatter.isChineseLocale() ? "yyyy年 MMM" : "MMM yyyy"  , "yyyy-MM-dd'T'HH:mm:ssZ", null);
                                        String to = jobWorkExperienceModel.periodTo.contains("9999") ?
                                                getString(R.string.job_application_form_workexp_to_present):
                                                CommonUtils.formatDate(jobWorkExperienceModel.periodTo, DateTextFormatter.isChineseLocale() ? "yyyy年 MMM" : "MMM yyyy" , "yyyy-MM-dd'T'HH:mm:ssZ", null);
                                        spannableStringBuilder.append(getString(R.string.coupon_period, from, to));


                                        MatchCenteredImageSpan yellowDot = new MatchCenteredImageSpan(getContext(), R.drawable.yellow_dot);
                                        // indexOf finds the first \0 in the built text. The span
                                        // covers exactly that one character, so the dot image
                                        // replaces the marker between the company and the period.
                                        int start = spannableStringBuilder.toString().indexOf("\0");
                                        spannableStringBuilder.setSpan(yellowDot, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        ((TextView) view.findViewById(R.id.job_title)).setText(String.valueOf(jobWorkExperienceModel.title));
                                        ((TextView) view.findViewById(R.id.info)).setText(spannableStringBuilder);
                                        parent.addView(view);
                                    }
                                    // The separator line is shown only when work history rows
                                    // exist, and hidden along with the container otherwise.
                                    rootView.findViewById(R.id.job_exp_line).setVisibility(View.VISIBLE);
                                } else {
                                    rootView.findViewById(R.id.job_exp_line).setVisibility(View.GONE);
                                    parent.setVisibility(View.GONE);
                                }
                                // Job exp
                                if (object.yearsExpId != null) {
                                    // This field and the education, salary and availability fields
                                    // below are left at their layout default when the response
                                    // value is null.
                                    jobLengthView.setText(JobYearExperienceEnum.getValue(object.yearsExpId, getContext()));
                                }
                                // Highest education level
                                if (object.education != null) {
                                    educationView.setText(object.education.name);
                                }
                                // Expected salary
                                if (object.salary != null) {
                                    salaryView.setText(object.salary);
                                }

                                // Preferred Job Type
                                if (object.employmentTypes != null && object.employmentTypes.size() > 0) {
                                    StringBuilder typeStringNames = new StringBuilder();
                                    for (JobSalaryTypeModel jobSalaryTypeModel : object.employmentTypes) {
                                        typeStringNames.append(typeStringNames.length() == 0 ? jobSalaryTypeModel.name : " / " + jobSalaryTypeModel.name);
                                    }
                                    jobTypeView.setText(typeStringNames);
                                } else {
                                    rootView.findViewById(R.id.layout_job_application_type).setVisibility(View.GONE);
                                }
                                // Job available date
                                if (object.availabilityId != null) {
                                    jobDateView.setText(JobAvailabilityTimeEnum.getValue(object.availabilityId, getContext()));
                                }

                                // The size check matches the getPhotos list built above, which is
                                // what makes get(0) valid here.
                                if (object.attachPhotos != null && object.attachPhotos.size() > 0) {
                                    // Only the first converted photo gets an empty PoiModel, and
                                    // this happens before any item or viewer receives the list.
                                    getPhotos().get(0).setPoi(new PoiModel());
                                    for (PhotoModel photo : getPhotos()) {

                                        // Each adapter item gets the raw attachment at the same
                                        // index as its converted photo, so the two lists must stay
                                        // aligned.
                                        photoAdapter.add(new AttachPhotoItem(object.attachPhotos.get(getPhotos().indexOf(photo)), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Tags the tapped view with the photo's index, then
                                                // opens the scaling viewer with the full photo list,
                                                // so the viewer is given the tapped position
                                                // alongside all photos.
                                                v.setTag(getPhotos().indexOf(photo));
                                                ImageScaleActivity.startFromActivityWithIntent(null, hashCode(), MyJobApplicationDetailFragment.this.getActivity(), v, getPhotos(), true, false, 10, false, false, -1, true, true);
                                            }
                                        }, false, MyJobApplicationDetailFragment.this, MyJobApplicationDetailFragment.this.mRegionID, MyJobApplicationDetailFragment.this.mCountryId));

                                    }
                                    // With attachments present, the "no attachment" label is
                                    // hidden. Without them, the recycler is hidden instead and the
                                    // label stays.
                                    rootView.findViewById(R.id.tv_job_no_attachment).setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                }
                                // The profile image loads only when a thumbnail URL exists.
                                // Otherwise the photo view is hidden entirely.
                                if (object.profilePhoto != null && object.profilePhoto.getUrls() != null && object.profilePhoto.getUrls().thumbnail != null) {
                                    String imageUrl = object.profilePhoto.getUrls().thumbnail;
                                    photoView.loadImageUrl(imageUrl);
                                } else {
                                    photoView.setVisibility(View.GONE);
                                }

                            }
                            // The loading indicator is cleared even when the response body is
                            // null, leaving the views at their layout defaults.
                            showLoadingView(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int requestNum, int statusCode, Exception error, JobApplicationListModel.JobApplicationModel object) {
                        if (isActive()) {
                            // The retry listener calls loadData, which sends the same request
                            // again using the current arguments.
                            showConnectionError(requestNum, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                            showLoadingView(View.GONE);
                        }
                    }
                }, null);
            }
        }
    }

    /**
     * Supplies the layout whose views initView looks up through rootView.
     */
    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_job_application_detail;
    }

    /**
     * Gives the click listeners and the adapter loop one shared list, so indices taken from it
     * agree everywhere.
     */
    List<PhotoModel> getPhotos() {
        return photos;
    }

    private TextView getMessageView() {
        return messageView;
    }
}
