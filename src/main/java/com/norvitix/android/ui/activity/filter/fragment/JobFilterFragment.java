/*
 * Runs the job search filter screen: it loads job meta data, rebuilds the picker state from the
 * working tags, and lets the user narrow the search by category, district, employment type and
 * salary. Two copies of the filter are kept, the working tags and params that each picker edits,
 * and a snapshot read from the arguments that reset restores and that the reset button is compared
 * against. Each change to the working state calls refreshData for a new result count and
 * updateLoadingIndicator to show or hide reset. Apply returns both copies to the calling activity
 * in a result intent and finishes it. loadData must run first, since its meta data callback builds
 * the views.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import androidx.core.content.ContextCompat;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.models.JobMetaDataModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.job.JobCategoryModel;
import com.norvitix.android.network.models.job.JobSearchCriteria;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.filter.FilterActivity;
import com.norvitix.android.ui.activity.filter.SalaryFilterActivity;
import com.norvitix.android.ui.activity.jobs.category.JobsCategoryActivity;
import com.norvitix.android.ui.activity.search.AdvancedSearchCriterionActivity;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType;
import unnamed.SearchKeyFilters;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import com.norvitix.android.ui.activity.filter.JobMetaDataRequester;
import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.activity.sr1.list.SearchKeyUtil;
import unnamed.ColorUtils;

public class JobFilterFragment extends FilterFragment {

    /**
     * Request code for the category picker; onActivityResult tells its result apart from the
     * salary screen and from the picker modes, which use enum ordinals as their codes.
     */
    private static final int REQUEST_JOB_CATEGORY = 2902;
    /**
     * Request code for the salary screen; only RESULT_OK and one other result code are accepted
     * for it.
     */
    private static final int REQUEST_SALARY_TYPE = 2901;

    /**
     * Category whose group and function tags are shown; read from the "category" argument in
     * setupViews and replaced by the category picker's result.
     */
    @Nullable
    private JobCategoryModel selectedCategory;
    /**
     * -1 means no salary type; otherwise a position in JobMetaDataRequester.getSalaryList().
     */
    private int salaryTypeIndex = -1;
    /**
     * Positions in the selected salary type's metadata min and max lists; they start at 0 and are
     * only meaningful while salaryTypeIndex is not -1.
     */
    private int minSalaryIndex;
    private int maxSalaryIndex;

    /**
     * Set by loadData; until then resetFilters and the meta data callback cannot use it.
     */
    @Nullable
    private JobMetaDataRequester jobFilterState;

    // saved filter state, restored when the filter is reset
    private List<SearchTag> selectedTags;
    /**
     * Saved params snapshot that pairs with selectedTags; resetFilters copies it back into the
     * working params.
     */
    private Map<String, List<String>> searchParams;

    // UI References
    private FlowLayout tagContainer;
    private TextView jobTitleView;
    private TextView districtView;
    private TextView employmentTypeView;
    private TextView salaryView;
    private CheckBox salaryCheckBox;

    /**
     * Empty snapshots keep hasSavedFilters and updateLoadingIndicator usable before loadData
     * replaces them with the argument values.
     */
    public JobFilterFragment() {
        selectedTags = new ArrayList<>();
        searchParams = new HashMap<>();
    }

    /**
     * Gives the network callback in refreshData access to the hosting activity for error alerts.
     */
    static NorviTixSuperActivity getParentActivity(JobFilterFragment fragment) {
        return fragment.getNorviTixSuperActivity();
    }

    /**
     * The working filter values: this older version keeps them as the jobs screens hand them in
     * (a Map under "searchKey"), where the base keeps a SearchKeyInfo list; the district picker's
     * result replaces them.
     */
    private Map<String, List<String>> pendingParams;

    /**
     * Reads the "searchKey" argument once and caches it; a missing or non-Map value gives an empty
     * map, so callers never see null. If a picker result later sets pendingParams to null, the
     * next call reads the arguments again.
     */
    protected Map<String, List<String>> getSearchParams() {
        if (pendingParams == null) {
            final Serializable params = getArguments() != null ? getArguments().getSerializable("searchKey") : null;
            pendingParams = params instanceof Map ? (Map<String, List<String>>) params : new HashMap<>();
        }
        return pendingParams;
    }

    /** Whether the screen was opened with saved filters (the snapshot from the arguments). */
    private boolean hasSavedFilters() {
        // True when the snapshot holds at least one tag; updateLoadingIndicator keeps reset
        // visible in that case even with no changes.
        return selectedTags != null && !selectedTags.isEmpty();
    }

    /**
     * Accessors for the snapshot, used by the apply button's anonymous listener to put both copies
     * in the result intent.
     */
    static List<SearchTag> getSavedTags(JobFilterFragment fragment) {
        return fragment.selectedTags;
    }

    static Map<String, List<String>> getSavedParams(JobFilterFragment fragment) {
        return fragment.searchParams;
    }

    /**
     * Sends the job filter screen name to analytics.
     */
    @Override
    protected final void reportFilterPage() {
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.JobFilter.getGaTagName());
    }

    /**
     * Salary bounds only make sense with a salary type, so min and max tags and params are dropped
     * when no "jobSalaryTypeIds" tag is found; the snapshot gets the same pruning below. Then the
     * meta data request goes out and its callback builds the screen.
     */
    @Override
    public void loadData() {
        // drop min/max salary when no salary type is selected
        boolean hasSalaryType = false;
        // Scans the working tags for any salary type tag; one match is enough to keep the bounds.
        for (int i = getSelectedItems().size() - 1; i >= 0; i--) {
            final SearchTag tag = getSelectedItems().get(i);
            if (tag != null && tag.searchKey != null && tag.searchKey.startsWith("jobSalaryTypeIds")) {
                hasSalaryType = true;
                break;
            }
        }
        if (!hasSalaryType) {
            for (int i = getSelectedItems().size() - 1; i >= 0; i--) {
                final SearchTag tag = getSelectedItems().get(i);
                if (tag != null && tag.searchKey != null && (tag.searchKey.startsWith("minSalary") || tag.searchKey.startsWith("maxSalary"))) {
                    getSelectedItems().remove(tag);
                }
            }
            getSearchParams().remove("minSalary");
            getSearchParams().remove("maxSalary");
        }
        // Loads the snapshot that resetFilters restores and updateLoadingIndicator compares
        // against; absent extras become empty collections.
        if (getArguments() != null) {
            final List<SearchTag> savedTags = (List<SearchTag>) getArguments().getSerializable("ENTER_SAVED_SEARCHTAG");
            selectedTags = savedTags != null ? savedTags : new ArrayList<>();
            final Map<String, List<String>> savedParams = (Map<String, List<String>>) getArguments().getSerializable("ENTER_SAVED_SEARCHKEY");
            searchParams = savedParams != null ? savedParams : new HashMap<>();
            getArguments().getString("deeplinkExtraData", "");
            boolean hasSavedSalaryType = false;
            for (int i = selectedTags.size() - 1; i >= 0; i--) {
                final SearchTag tag = selectedTags.get(i);
                if (tag != null && tag.searchKey != null && tag.searchKey.startsWith("jobSalaryTypeIds")) {
                    hasSavedSalaryType = true;
                    break;
                }
            }
            if (!hasSavedSalaryType) {
                for (int i = selectedTags.size() - 1; i >= 0; i--) {
                    final SearchTag tag = selectedTags.get(i);
                    if (tag != null && tag.searchKey != null && (tag.searchKey.startsWith("minSalary") || tag.searchKey.startsWith("maxSalary"))) {
                        selectedTags.remove(tag);
                    }
                }
                searchParams.remove("minSalary");
                searchParams.remove("maxSalary");
            }
        }
        // The callback gets an Intent whose "status" boolean tells success; on failure the same
        // extra is read as an int for the alert. Nothing happens once the fragment is no longer
        // active.
        this.jobFilterState = new JobMetaDataRequester(new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object result) {
                final Intent intent = (Intent) result;
                if (isActive()) {
                    if (intent.getBooleanExtra("status", false)) {
                        // Clears the requester's selections before the replay, so conditions from
                        // an earlier load do not stay selected.
                        jobFilterState.reset();
                        // Replays the working tags into JobMetaDataRequester: every named tag, plus
                        // unnamed tags only for districts and employment types. restoreFilters
                        // uses the same rule.
                        for (SearchTag tag : getSelectedItems()) {
                            if (tag != null && !TextUtils.isEmpty(tag.displayName)) {
                                JobMetaDataRequester.syncSearchConditionFromSearchTag(tag, true);
                            }
                            if (tag != null && TextUtils.isEmpty(tag.displayName) && !TextUtils.isEmpty(tag.searchKey)
                                    && (tag.searchKey.contains("orDistrictIds") || tag.searchKey.contains("jobEmploymentTypeIds"))) {
                                JobMetaDataRequester.syncSearchConditionFromSearchTag(tag, true);
                            }
                        }
                        // Views are set up only after the replay, so the district and employment
                        // labels read the rebuilt JobMetaDataRequester state.
                        setupViews();
                        // After the views exist, a count request starts and the reset button state
                        // is recomputed, then the loading view gives way to content and the apply
                        // button.
                        refreshData();
                        updateLoadingIndicator();
                        showLoadingView(View.GONE);
                        contentView.setVisibility(View.VISIBLE);
                        applyButton.setVisibility(View.VISIBLE);
                    } else {
                        showLoadingView(View.GONE);
                        getNorviTixSuperActivity().showNetworkExpcetionAlert(intent.getIntExtra("status", -1));
                    }
                }
            }
        });
        // Reuses the cached meta data when everything is already loaded (the callback then gets a
        // status-true intent at once); otherwise the crop job, salary and employment type requests go out.
        jobFilterState.requestSearchConditionData(this.mRegionID, this.mCountryId);
    }

    /**
     * Builds the job filter UI inside the base layout: the base's sort, price, district, cuisine
     * and list sections are hidden, and the job layout is inserted at index 1 of the container. It
     * then binds the category tags, the location, employment and salary rows, the title and the
     * apply button.
     */
    @Override
    protected final void setupViews() {
        AnalyticsTracker.getInstance().trackEvent(getActivity(),
                GAActionGroupEnum.JobRelated.getGaTagName(),
                GAActionNameEnum.JOBFILTER.getGaTagName(),
                "CityID:" + mRegionID);

        rootView.setBackgroundColor(Color.WHITE);
        rootView.findViewById(R.id.sort_tv).setVisibility(View.GONE);
        rootView.findViewById(R.id.sort_type_list).setVisibility(View.GONE);
        rootView.findViewById(R.id.category_tv).setVisibility(View.GONE);
        rootView.findViewById(R.id.price_label).setVisibility(View.GONE);
        rootView.findViewById(R.id.price_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.district).setVisibility(View.GONE);
        rootView.findViewById(R.id.landmark).setVisibility(View.GONE);
        rootView.findViewById(R.id.cuisine).setVisibility(View.GONE);
        rootView.findViewById(R.id.dish).setVisibility(View.GONE);
        rootView.findViewById(R.id.expandable_list_view).setVisibility(View.GONE);


        final ViewGroup container = rootView.findViewById(R.id.container);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating against rootView with attachToRoot false gives the job layout its layout
        // params without attaching it; addView then places it second in the container.
        container.addView(inflater.inflate(R.layout.layout_job_filter, (ViewGroup) rootView, false), 1);

        tagContainer = container.findViewById(R.id.job_tags_container);
        jobTitleView = container.findViewById(R.id.search_job_title);
        // Opens the category picker with the current category; the result arrives in
        // onActivityResult under REQUEST_JOB_CATEGORY.
        container.findViewById(R.id.change_job).setOnClickListener(view -> {
            AnalyticsTracker.getInstance().trackEvent(getActivity(),
                    GAActionGroupEnum.JobRelated.getGaTagName(),
                    GAActionNameEnum.JOBFUNCTION.getGaTagName(),
                    "CityID:" + mRegionID + ";Sr:jobFilter");
            final Intent intent = new Intent(getActivity(), JobsCategoryActivity.class);
            intent.putExtra("category", selectedCategory);
            intent.putExtra("FROM_CHANGE", true);
            startActivityForResult(intent, REQUEST_JOB_CATEGORY);
        });

        // selected job category and its tags
        selectedCategory = getArguments() != null ? getArguments().getParcelable("category") : null;
        buildCategoryTags(selectedCategory);
        // create location and employment type views
        bindLocationViews(container);
        // create salary views
        bindSalaryViews(container);

        // false lets a featured company criterion from the arguments set the title.
        updateTitle(false);

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected apply button ignores the click.
                if (v.isSelected()) {
                    return;
                }

                if (getActivity() != null) {
                    // Marks the working params as a filtered search before they are tracked and
                    // returned.
                    SearchKeyUtil.putSingleSearchKey(getSearchParams(), "isFilter", true);
                    trackSearch();

                    // Returns to a new intent for the hosting activity's own class with CLEAR_TOP,
                    // carrying the working tags and params and both snapshot collections, so the
                    // caller can reopen the filter with the same saved state.
                    final Intent intent = new Intent(getActivity(), getActivity().getClass());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("category", selectedCategory);
                    intent.putExtra("tag", (Serializable) getSelectedItems());
                    intent.putExtra("searchKey", (Serializable) getSearchParams());
                    intent.putExtra("ENTER_SAVED_SEARCHTAG", (Serializable) getSavedTags(JobFilterFragment.this));
                    intent.putExtra("ENTER_SAVED_SEARCHKEY", (Serializable) getSavedParams(JobFilterFragment.this));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Reports the applied search as one analytics label built from the working params, each list
     * joined with commas; for example orDistrictIds ["3","7"] becomes "DistID:3,7", and a missing
     * key gives an empty value. Nearby is 1 only when a "lat" key exists.
     */
    @Override
    protected final void trackSearch() {
        final String gid = selectedCategory != null ? String.valueOf(selectedCategory.jobCategoryGroupId) : "";
        // Values come from the working params (pendingParams), not from the saved searchParams.
        final String catid = getSearchParams().get("jobFunctionIds") != null ? TextUtils.join(",", getSearchParams().get("jobFunctionIds")) : "";
        final String dist;
        if (getSearchParams().get("orDistrictIds") != null) {
            dist = TextUtils.join(",", getSearchParams().get("orDistrictIds"));
        } else {
            dist = "";
        }
        final String jobType;
        if (getSearchParams().get("jobEmploymentTypeIds") != null) {
            jobType = TextUtils.join(",", getSearchParams().get("jobEmploymentTypeIds"));
        } else {
            jobType = "";
        }
        final String salaryType;
        if (getSearchParams().get("jobSalaryTypeIds") != null) {
            salaryType = TextUtils.join(",", getSearchParams().get("jobSalaryTypeIds"));
        } else {
            salaryType = "";
        }
        final String min;
        if (getSearchParams().get("minSalary") != null) {
            min = TextUtils.join(",", getSearchParams().get("minSalary"));
        } else {
            min = "";
        }
        final String max;
        if (getSearchParams().get("maxSalary") != null) {
            max = TextUtils.join(",", getSearchParams().get("maxSalary"));
        } else {
            max = "";
        }
        AnalyticsTracker.getInstance().trackEvent(getActivity(),
                GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBSEARCH.getGaTagName(),
                "CityID:" + mRegionID + "; Sr:JobFilter; GroupID:" + gid + "; CatID:" + catid + "; DistID:" + dist +
                        "; JobType:" + jobType + "; SalaryType:" + salaryType + "; Min:" + min + "; Max:" + max +
                        "; Nearby:" + (getSearchParams().get("lat") != null ? 1 : 0));
    }

    /**
     * Chooses the title in order: a criterion of type 5 or 6 with a display name (skipped when
     * isFromChange), then the all-functions text when the params do not hold exactly one
     * "jobCategoryGroupIds" entry, then the selected category's name. The last case also removes
     * "corpAccountId" and "poiId" from the working and saved tags and params.
     */
    private void updateTitle(boolean isFromChange) {
        JobSearchCriteria jobSearchCriteria = null;

        if (getArguments() != null && !isFromChange) {
            final List<JobSearchCriteria> searchCriteriaList = getArguments().getParcelableArrayList("searchCriteria");
            if (searchCriteriaList != null) {
                for (JobSearchCriteria item : searchCriteriaList) {
                    if (item != null && (item.type == 5 || item.type == 6)) {
                        jobSearchCriteria = item;
                        break;
                    }
                }
            }
        }
        final List<String> jobFunctions = getSearchParams().get("jobCategoryGroupIds");
        final int groupSize = jobFunctions != null ? jobFunctions.size() : 0;

        if (jobSearchCriteria != null && !TextUtils.isEmpty(jobSearchCriteria.displayName)) {
            jobTitleView.setText(getString(R.string.job_search_featured_company_title, jobSearchCriteria.displayName));
        } else if (groupSize != 1) {
            jobTitleView.setText(R.string.job_search_all_job_function);
        } else if (selectedCategory != null && selectedCategory.nameLangDict != null) {
            getSearchParams().remove("corpAccountId");
            getSearchParams().remove("poiId");
            // Walks backward so that removing a tag does not shift the indices still to be
            // visited.
            for (int i = selectedItems.size() - 1; i >= 0; i--) {
                final SearchTag filterTag = selectedItems.get(i);
                if (filterTag != null && filterTag.searchKey != null && (filterTag.searchKey.startsWith("corpAccountId") || filterTag.searchKey.startsWith("poiId"))) {
                    selectedItems.remove(filterTag);
                }
            }

            if (searchParams != null) {
                searchParams.remove("corpAccountId");
                searchParams.remove("poiId");
            }
            if (selectedTags != null) {
                for (int i = selectedTags.size() - 1; i >= 0; i--) {
                    final SearchTag filterTag = selectedTags.get(i);
                    if (filterTag != null && filterTag.searchKey != null && (filterTag.searchKey.startsWith("corpAccountId") || filterTag.searchKey.startsWith("poiId"))) {
                        selectedTags.remove(filterTag);
                    }
                }
            }

            // With no category or no name map in the last case, the title text is left unchanged.
            jobTitleView.setText(selectedCategory.nameLangDict.get(getString(R.string.name_lang_dict_key)));
        }
    }

    /**
     * Shows the location row as a two-line label: the heading in gray at 13dp, then either the
     * nearby text when "withinDistance" is set, or the selected district names from the
     * requester's map. With no names it falls back to the plain heading; a null map leaves the
     * text as it was.
     */
    private void updateDistrictLabel() {
        if (districtView == null) {
            return;
        }
        if (getSearchParams().containsKey("withinDistance")) {
            final SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.job_search_location));
            final int labelLength = builder.length();
            builder.append('\n').append(getString(R.string.nearby));
            // The spans cover only the heading, from 0 to its length; INCLUSIVE_EXCLUSIVE keeps
            // the appended line outside them.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.dgy)), 0, labelLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(13, true), 0, labelLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            districtView.setText(builder);
            return;
        }
        final Map<SearchCondition, List<SearchCondition>> selectedCities = JobMetaDataRequester.getDistrictMap();
        if (null != selectedCities) {
            final StringBuilder stringBuilder = new StringBuilder();
            // Collects selected districts across all map values; a name is skipped when the text
            // built so far already contains it, which also removes a district listed under two
            // keys.
            for (Map.Entry<SearchCondition, List<SearchCondition>> entry : selectedCities.entrySet()) {
                for (SearchCondition cropCode : entry.getValue()) {
                    if (cropCode.selected && !stringBuilder.toString().contains(cropCode.name.get(getString(R.string.name_lang_dict_key)))) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(", ");
                        }
                        stringBuilder.append(cropCode.name.get(getString(R.string.name_lang_dict_key)));
                    }
                }
            }
            if (stringBuilder.length() > 0 && getContext() != null) {
                final SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.job_search_location));
                final int labelLength = builder.length();
                builder.append('\n').append(stringBuilder.toString());
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.dgy)), 0, labelLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(13, true), 0, labelLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                districtView.setText(builder);
            } else {
                districtView.setText(R.string.job_search_location);
            }
        }
    }

    /**
     * Same two-line label as the location row, built from the keys of the employment type map; for
     * example two selected types "Full time" and "Part time" give "Full time, Part time" under the
     * heading.
     */
    private void updateEmploymentTypeLabel() {
        if (employmentTypeView == null) {
            return;
        }
        final Map<SearchCondition, List<SearchCondition>> selectedEmployment = JobMetaDataRequester.getEmploymentTypeMap();
        if (null != selectedEmployment) {
            final StringBuilder stringBuilder = new StringBuilder();
            for (SearchCondition cropCode : selectedEmployment.keySet()) {
                if (cropCode != null && cropCode.selected && !stringBuilder.toString().contains(cropCode.name.get(getString(R.string.name_lang_dict_key)))) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(", ");
                    }
                    stringBuilder.append(cropCode.name.get(getString(R.string.name_lang_dict_key)));
                }
            }
            if (stringBuilder.length() > 0 && getContext() != null) {
                final SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.job_search_employment_type));
                final int labelLength = builder.length();
                builder.append('\n').append(stringBuilder.toString());
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.dgy)), 0, labelLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(13, true), 0, labelLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                employmentTypeView.setText(builder);
            } else {
                employmentTypeView.setText(R.string.job_search_employment_type);
            }
        }
    }

    /**
     * Shows either the plain salary label with an arrow and a hidden, unchecked box, or "type
     * name, min-max" with the box checked and visible. For example a type named "Monthly" with min
     * display "10K" and max display "20K" shows "Monthly, 10K-20K". A bad type position, empty min
     * or max lists, or an out-of-range min or max index all give the plain form.
     */
    private void updateSalaryLabel(int typePosition, int minPosition, int maxPosition) {
        final List<JobMetaDataModel> types = JobMetaDataRequester.getSalaryList();
        final JobMetaDataModel model = typePosition >= 0 && types != null && typePosition < types.size() ? types.get(typePosition) : null;
        if (model == null || model.metadata == null || model.metadata.min == null || model.metadata.min.isEmpty()
                ||  model.metadata.max == null || model.metadata.max.isEmpty()) {
            salaryView.setText(getString(R.string.job_search_salary));
            salaryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_right_arrow, 0);
            // Unchecking a checked box here runs the box's listener, which removes every salary
            // tag and param and starts a new count.
            salaryCheckBox.setVisibility(View.GONE);
            salaryCheckBox.setChecked(false);
        } else if (minPosition < 0 || minPosition >= model.metadata.min.size()
                || maxPosition < 0 || maxPosition >= model.metadata.max.size()) {
            salaryView.setText(R.string.job_search_salary);
            salaryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_right_arrow, 0);
            salaryCheckBox.setVisibility(View.GONE);
            salaryCheckBox.setChecked(false);
        } else {
            final StringBuilder builder = new StringBuilder(model.nameLangDict.get(getString(R.string.name_lang_dict_key)))
                    .append(", ").append(model.metadata.min.get(minPosition).display).append('-').append(model.metadata.max.get(maxPosition).display);
            salaryView.setText(builder);
            salaryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            salaryCheckBox.setVisibility(View.VISIBLE);
            // setChecked runs the box's listener, which calls salaryView.performClick; while
            // salaryView is not clickable that click returns early, so showing a stored salary
            // does not reopen the salary screen.
            salaryView.setClickable(false);
            salaryCheckBox.setChecked(true);
            salaryView.setClickable(true);
        }
    }

    /**
     * Rebuilds the category tag row: index 0 is an "all" tag bound to the group model, followed by
     * one tag per named function with jobCount above 0. Fewer than two functions leave the row
     * empty. Each tag's model is stored as its view tag, and the listener derives the query key
     * from it.
     */
    private void buildCategoryTags(@Nullable JobCategoryModel model) {
        tagContainer.removeAllViews();
        if (model == null || model.jobCategories == null || model.jobCategories.size() <= 1) {
            return;
        }

        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final JobCategoryModel model = (JobCategoryModel) view.getTag();
                // A function model with jobCategoryId above 0 maps to a function key and anything
                // else to the group key; for example id 17 gives "jobFunctionIds=17", while id 0
                // with group 4 gives "jobCategoryGroupIds=4".
                final String queryKey = model.jobCategoryId > 0 ? "jobFunctionIds=" + model.jobCategoryId : "jobCategoryGroupIds=" + model.jobCategoryGroupId;
                // Deselecting is refused while this is the only selected tag, so at least one tag
                // stays selected.
                if (view.isSelected()) {
                    int selectedCount = 0;
                    for (int i = 0; i < tagContainer.getChildCount(); i++) {
                        if (tagContainer.getChildAt(i).isSelected()) {
                            selectedCount++;
                        }
                    }
                    if (selectedCount <= 1) {
                        return;
                    }
                    SearchKeyUtil.removeSearchKey(getSearchParams(), queryKey);
                    for (SearchTag tag : getSelectedItems()) {
                        if (tag != null && TextUtils.equals(tag.searchKey, queryKey)) {
                            getSelectedItems().remove(tag);
                            break;
                        }
                    }
                    view.setSelected(false);
                } else if (model.jobCategoryId > 0) {
                    int selectedCount = 0;
                    for (int i = 0; i < tagContainer.getChildCount(); i++) {
                        if (tagContainer.getChildAt(i).isSelected()) {
                            selectedCount++;
                        }
                    }
                    // Selecting a function is refused with a toast once three tags are selected;
                    // the message is formatted with the same limit of 3.
                    if (selectedCount >= 3) {
                        Toast.makeText(getContext(), String.format(getString(R.string.maximun_selection), 3), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SearchKeyUtil.putSearchKey(getSearchParams(), queryKey);
                    final SearchTag tag = new SearchTag(queryKey, model.nameLangDict.get(getString(R.string.name_lang_dict_key)), null);
                    getSelectedItems().add(tag);
                    // Only the "all" view is deselected here; its group key and tag stay in the
                    // working params and list.
                    tagContainer.getChildAt(0).setSelected(false);
                    view.setSelected(true);
                } else {
                    // "all" tag: select only the group and clear the single functions
                    for (int i = 0; i < tagContainer.getChildCount(); i++) {
                        final View child = tagContainer.getChildAt(i);
                        child.setSelected(i == 0);

                        final JobCategoryModel categoryModel = (JobCategoryModel) child.getTag();
                        final String subQueryKey = i != 0 ? "jobFunctionIds=" + categoryModel.jobCategoryId : "jobCategoryGroupIds=" + categoryModel.jobCategoryGroupId;

                        if (i != 0) {
                            SearchKeyUtil.removeSearchKey(getSearchParams(), subQueryKey);
                            for (SearchTag tag : getSelectedItems()) {
                                if (tag != null && TextUtils.equals(tag.searchKey, subQueryKey)) {
                                    getSelectedItems().remove(tag);
                                    break;
                                }
                            }
                        } else {
                            SearchKeyUtil.putSearchKey(getSearchParams(), subQueryKey);
                            final SearchTag newTag = new SearchTag(subQueryKey, null, null);
                            // contains relies on SearchTag equality, so repeated clicks on "all"
                            // add no second group tag.
                            if (!getSelectedItems().contains(newTag)) {
                                getSelectedItems().add(newTag);
                            }
                        }
                    }
                }

                // Each accepted tag change recomputes the reset button and requests a new count.
                updateLoadingIndicator();
                refreshData();
            }
        };

        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final TextView allTag = (TextView) inflater.inflate(R.layout.layout_job_category_tag, tagContainer, false);
        allTag.setText(String.format(getString(R.string.filter_cuisine_all), model.nameLangDict.get(getString(R.string.name_lang_dict_key))));
        tagContainer.addView(allTag);
        allTag.setTag(model);
        allTag.setOnClickListener(listener);
        boolean selectedAll = true;
        for (JobCategoryModel categoryModel : model.jobCategories) {
            if (categoryModel != null && categoryModel.nameLangDict != null && categoryModel.jobCount > 0) {
                final TextView subTag = (TextView) inflater.inflate(R.layout.layout_job_category_tag, tagContainer, false);
                subTag.setText(categoryModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                tagContainer.addView(subTag);
                subTag.setTag(categoryModel);
                subTag.setOnClickListener(listener);
                // Marks a function tag selected when a working tag holds its key; any such match
                // keeps the "all" tag from being selected.
                for (SearchTag tag : getSelectedItems()) {
                    if (tag != null && TextUtils.equals(tag.searchKey, "jobFunctionIds=" + categoryModel.jobCategoryId)) {
                        subTag.setSelected(true);
                        selectedAll = false;
                        break;
                    }
                }
            }
        }

        // The "all" tag starts selected only when no function is selected and the group key is
        // among the working tags.
        if (selectedAll) {
            for (SearchTag tag : getSelectedItems()) {
                if (tag != null && TextUtils.equals(tag.searchKey, "jobCategoryGroupIds=" + model.jobCategoryGroupId)) {
                    allTag.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * Binds the salary row and its box to the same three indices, then derives those indices from
     * the working tags and params before drawing the label. The salary screen returns new
     * positions through onActivityResult.
     */
    private void bindSalaryViews(final ViewGroup container) {
        salaryView = container.findViewById(R.id.salary);
        salaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets updateSalaryLabel block the click while it checks the box.
                if (!view.isClickable()) {
                    return;
                }
                final Intent intent = new Intent(getActivity(), SalaryFilterActivity.class);
                intent.putExtra("min_pos", minSalaryIndex);
                intent.putExtra("max_pos", maxSalaryIndex);
                intent.putExtra("name_pos", salaryTypeIndex);
                intent.putExtra("count", getResultCount());
                intent.putExtra("searchKey", (Serializable) getSearchParams());
                startActivityForResult(intent, REQUEST_SALARY_TYPE);
            }
        });

        salaryCheckBox = container.findViewById(R.id.check_box);
        // Checking adds the selected type's key and, when the indices fit equal-length min and max
        // lists, single min and max values, then opens the salary screen. Unchecking removes every
        // salary type tag, the min and max tags and both params. Either way the count is
        // refreshed.
        salaryCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            final List<JobMetaDataModel> types = JobMetaDataRequester.getSalaryList();
            // With no loaded list or an index outside it, there is no selected type and the query
            // key stays null.
            final JobMetaDataModel selectedSalaryType = (types == null || salaryTypeIndex < 0 || salaryTypeIndex >= types.size()) ? null : types.get(salaryTypeIndex);
            final String queryKey = selectedSalaryType != null ? "jobSalaryTypeIds=" + selectedSalaryType.jobCategoryId : null;
            if (isChecked) {
                SearchKeyUtil.putSearchKey(getSearchParams(), queryKey);

                if (selectedSalaryType != null && selectedSalaryType.metadata != null && selectedSalaryType.metadata.min != null && !selectedSalaryType.metadata.min.isEmpty()
                        && selectedSalaryType.metadata.max != null && !selectedSalaryType.metadata.max.isEmpty()
                        && selectedSalaryType.metadata.min.size() == selectedSalaryType.metadata.max.size()) {
                    if (minSalaryIndex >= 0 && minSalaryIndex < selectedSalaryType.metadata.min.size()
                            && maxSalaryIndex >= 0 && maxSalaryIndex < selectedSalaryType.metadata.max.size()) {
                        SearchKeyUtil.putSingleSearchKey(getSearchParams(), "minSalary=" + selectedSalaryType.metadata.min.get(minSalaryIndex).value);
                        SearchKeyUtil.putSingleSearchKey(getSearchParams(), "maxSalary=" + selectedSalaryType.metadata.max.get(maxSalaryIndex).value);

                    }
                }
                salaryView.performClick();
            } else {
                final List<JobMetaDataModel> removeSalaryTypes = JobMetaDataRequester.getSalaryList();
                if (removeSalaryTypes != null) {
                    for (JobMetaDataModel model : removeSalaryTypes) {
                        if (model != null && model.nameLangDict != null) {
                            // Rebuilds each possible salary type tag and removes it from the list
                            // and params when the list contains an equal one, so a single check
                            // covers whichever type was chosen.
                            final SearchTag tag = new SearchTag("jobSalaryTypeIds=" + model.jobCategoryId,
                                    AdvancedSearchExpandableListModeEnum.NON,
                                    model.nameLangDict.get(getString(R.string.name_lang_dict_key)),
                                    null);
                            if (getSelectedItems().contains(tag)) {
                                getSelectedItems().remove(tag);
                                SearchTag.remove(getSearchParams(), tag, false);
                            }
                        }
                    }
                    // remove min/max salary tags
                    for (int i = getSelectedItems().size() - 1; i >= 0; i--) {
                        final SearchTag cachedTag = getSelectedItems().get(i);
                        if (cachedTag != null && cachedTag.searchKey != null && (cachedTag.searchKey.startsWith("minSalary") || cachedTag.searchKey.startsWith("maxSalary"))) {
                            getSelectedItems().remove(cachedTag);
                        }
                    }
                }
                // remove min/max salary params
                getSearchParams().remove("minSalary");
                getSearchParams().remove("maxSalary");
            }
            updateLoadingIndicator();
            refreshData();
        });

        final List<JobMetaDataModel> salaryTypes = JobMetaDataRequester.getSalaryList();
        if (salaryTypes != null) {
            // Derives the type position from the working tags; the inner break stops at the first
            // type that matches a tag, but the outer loop goes on, so the last matching tag sets
            // the position.
            for (SearchTag tag : getSelectedItems()) {
                if (tag == null) {
                    continue;
                }
                for (JobMetaDataModel type : salaryTypes) {
                    if (type != null && TextUtils.equals(tag.searchKey, "jobSalaryTypeIds=" + type.jobCategoryId)) {
                        salaryTypeIndex = salaryTypes.indexOf(type);
                        break;
                    }
                }
            }
        }
        // Get min/max salary if a salary type is selected
        if (salaryTypeIndex >= 0) {
            // get the min salary value
            final String min = SearchKeyUtil.findSearchKeyValue(getSearchParams(), "minSalary");
            // The stored value is parsed with BigDecimal and matched with compareTo, which ignores
            // scale; for example "5000.00" matches a list value of 5000. A non-numeric value
            // throws NumberFormatException. With no match the index keeps its earlier value.
            if (!TextUtils.isEmpty(min)) {
                final BigDecimal intMin = new BigDecimal(min);
                if (!TextUtils.isEmpty(min) && salaryTypes != null && salaryTypeIndex >= 0 && salaryTypeIndex < salaryTypes.size()) {
                    final JobMetaDataModel model = salaryTypes.get(salaryTypeIndex);
                    if (model != null && model.metadata != null && model.metadata.min != null && !model.metadata.min.isEmpty()) {
                        for (int i = 0; i < model.metadata.min.size(); i++) {
                            if (intMin.compareTo(BigDecimal.valueOf(model.metadata.min.get(i).value)) == 0) {
                                minSalaryIndex = i;
                                break;
                            }
                        }
                    }
                }
            }
            // get the max salary value
            final String max = SearchKeyUtil.findSearchKeyValue(getSearchParams(), "maxSalary");
            if (!TextUtils.isEmpty(max)) {
                final BigDecimal intMax = new BigDecimal(max);
                if (!TextUtils.isEmpty(max) && salaryTypes != null && salaryTypeIndex >= 0 && salaryTypeIndex < salaryTypes.size()) {
                    final JobMetaDataModel model = salaryTypes.get(salaryTypeIndex);
                    if (model != null && model.metadata != null && model.metadata.max != null && !model.metadata.max.isEmpty()) {
                        for (int i = 0; i < model.metadata.max.size(); i++) {
                            if (intMax.compareTo(BigDecimal.valueOf(model.metadata.max.get(i).value)) == 0) {
                                maxSalaryIndex = i;
                                break;
                            }
                        }
                    }
                }
            }
        }
        updateSalaryLabel(salaryTypeIndex, minSalaryIndex, maxSalaryIndex);
    }

    /**
     * Binds the location and employment rows; each opens the criterion screen in its own mode with
     * the working params, tags, region and current count, using the mode's ordinal as the request
     * code so onActivityResult can match it.
     */
    private void bindLocationViews(final ViewGroup container) {
        districtView = container.findViewById(R.id.district);
        districtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getActivity(), AdvancedSearchCriterionActivity.class);
                intent.putExtra("searchKey", (Serializable) getSearchParams());
                intent.putExtra("count", getResultCount());
                intent.putExtra("mode", AdvancedSearchExpandableListModeEnum.JobDistrict.ordinal());
                intent.putExtra("regionId", mRegionID);
                intent.putExtra("tag", (Serializable) getSelectedItems());
                startActivityForResult(intent, AdvancedSearchExpandableListModeEnum.JobDistrict.ordinal());
            }
        });
        // Draws the initial labels from the requester state that the meta data callback rebuilt.
        updateDistrictLabel();

        // job type selection
        employmentTypeView = container.findViewById(R.id.employment_type);
        employmentTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getActivity(), AdvancedSearchCriterionActivity.class);
                intent.putExtra("searchKey", (Serializable) getSearchParams());
                intent.putExtra("count", getResultCount());
                intent.putExtra("mode", AdvancedSearchExpandableListModeEnum.EmploymentType.ordinal());
                intent.putExtra("regionId", mRegionID);
                intent.putExtra("tag", (Serializable) getSelectedItems());
                startActivityForResult(intent, AdvancedSearchExpandableListModeEnum.EmploymentType.ordinal());
            }
        });

        updateEmploymentTypeLabel();
    }

    /**
     * Handles three kinds of results: the district and employment pickers (matched by mode
     * ordinal), the salary screen, and the category picker. The base handler runs last, after
     * which the expandable list is hidden again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AdvancedSearchExpandableListModeEnum.EmploymentType.ordinal() || requestCode == AdvancedSearchExpandableListModeEnum.JobDistrict.ordinal()) {
            // Handle multiselect location & job type when return
            switch (AdvancedSearchExpandableListModeEnum.values()[requestCode]) {
                case JobDistrict:
                    if (data != null) {
                        // The district picker's params and tags replace the working state; absent
                        // extras set both to null, and getSearchParams would then read the
                        // arguments again.
                        pendingParams = (Map<String, List<String>>) data.getSerializableExtra("searchKey");
                        selectedItems = (List<SearchTag>) data.getSerializableExtra("tag");
                    }
                    updateDistrictLabel();
                    JobMetaDataRequester.syncSearchTagWithDistrict(getActivity(), getSelectedItems(), getSearchParams());
                    break;
                // No data is read here; the label and the tag sync come from the state the picker
                // left in the requester.
                case EmploymentType:
                    updateEmploymentTypeLabel();
                    JobMetaDataRequester.syncSearchTagWithEmploymentType(getActivity(), getSelectedItems(), getSearchParams());
                    break;
                default:
                    break;
            }
        } else if (requestCode == REQUEST_SALARY_TYPE && (resultCode == Activity.RESULT_OK || resultCode == 2668) && data != null) {
            // Missing extras default to 0, so a result without "name_pos" selects the first salary
            // type.
            minSalaryIndex = data.getIntExtra("min_pos", 0);
            maxSalaryIndex = data.getIntExtra("max_pos", 0);
            salaryTypeIndex = data.getIntExtra("name_pos", 0);
            updateSalaryLabel(salaryTypeIndex, minSalaryIndex, maxSalaryIndex);

            Context context = this.getActivity();
            List<SearchTag> list = getSelectedItems();
            Map<String, List<String>> params = getSearchParams();
            int typePosition = salaryTypeIndex;
            int minPosition = minSalaryIndex;
            int maxPosition = maxSalaryIndex;
            // Replace all salary related tags
            if (context != null && params != null && list != null) {
                // Swaps the salary state in order: remove every salary type tag, then any min or
                // max tag and both params, then add the new type, min and max tags and params only
                // when the chosen type has equal-length min and max lists and both positions fit
                // them.
                if (JobMetaDataRequester.getSalaryList() != null) {
                    // First remove tags from selected list if exists local
                    for (JobMetaDataModel model : JobMetaDataRequester.getSalaryList()) {
                        if (model != null && model.nameLangDict != null) {
                            final SearchTag tag = new SearchTag("jobSalaryTypeIds=" + model.jobCategoryId,
                                    AdvancedSearchExpandableListModeEnum.NON,
                                    model.nameLangDict.get(context.getString(R.string.name_lang_dict_key)),
                                    null);
                            if (list.contains(tag)) {
                                list.remove(tag);
                                SearchTag.remove(params, tag, false);
                            }
                        }
                    }
                    // Remove min/max tag locally if exists
                    for (int i = list.size() - 1; i >= 0; i--) {
                        final SearchTag tag = list.get(i);
                        if (tag != null && tag.searchKey != null && (tag.searchKey.startsWith("minSalary") || tag.searchKey.startsWith("maxSalary"))) {
                            list.remove(tag);
                        }
                    }
                    // remove local cached params for min/max salary
                    params.remove("minSalary");
                    params.remove("maxSalary");
                    // Get selected salary type object only
                    final List<JobMetaDataModel> types = JobMetaDataRequester.getSalaryList();
                    final JobMetaDataModel selectedSalaryType = (typePosition >= 0 && typePosition < types.size()) ? types.get(typePosition) : null;
                    if (selectedSalaryType != null && selectedSalaryType.nameLangDict != null && selectedSalaryType.metadata != null
                            && selectedSalaryType.metadata.min != null && !selectedSalaryType.metadata.min.isEmpty()
                            && selectedSalaryType.metadata.max != null && !selectedSalaryType.metadata.max.isEmpty()
                            && selectedSalaryType.metadata.min.size() == selectedSalaryType.metadata.max.size()) {
                        // check min/max not out of bound
                        if (minPosition >= 0 && minPosition < selectedSalaryType.metadata.min.size()
                                && maxPosition >= 0 && maxPosition < selectedSalaryType.metadata.max.size()) {
                            // Add new salary type tag
                            final SearchTag salaryTypeTag = new SearchTag( "jobSalaryTypeIds=" + selectedSalaryType.jobCategoryId,
                                    AdvancedSearchExpandableListModeEnum.SALARY,
                                    selectedSalaryType.nameLangDict.get(context.getString(R.string.name_lang_dict_key)),
                                    null);
                            list.add(salaryTypeTag);
                            SearchTag.add(params, salaryTypeTag, false);
                            // Add new min salary tag
                            final SearchTag minSalaryTag = new SearchTag("minSalary=" + selectedSalaryType.metadata.min.get(minPosition).value,
                                    AdvancedSearchExpandableListModeEnum.SALARY,
                                    selectedSalaryType.metadata.min.get(minPosition).display,
                                    null);
                            list.add(minSalaryTag);
                            SearchTag.add(params, minSalaryTag, false);
                            // Add new max salary tag
                            final SearchTag maxSalaryTag = new SearchTag("maxSalary=" + selectedSalaryType.metadata.max.get(maxPosition).value,
                                    AdvancedSearchExpandableListModeEnum.SALARY,
                                    selectedSalaryType.metadata.max.get(maxPosition).display,
                                    null);
                            list.add(maxSalaryTag);
                            SearchTag.add(params, maxSalaryTag, false);
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_JOB_CATEGORY && resultCode == Activity.RESULT_OK && data != null) {
            // Remove tags of the previously selected category
            int index;
            // Removes the old category's group tag and every tag for its functions from the
            // working tags and params before the new one is added. The backward index keeps
            // removals from skipping tags.
            if (selectedCategory != null) {
                final String oldGroupQuery = "jobCategoryGroupIds=" + selectedCategory.jobCategoryGroupId;
                for (index = getSelectedItems().size() - 1; index >= 0; index--) {
                    final SearchTag item = getSelectedItems().get(index);
                    if (item != null) {
                        if (TextUtils.equals(item.searchKey, oldGroupQuery)) {
                            getSelectedItems().remove(item);
                            SearchKeyUtil.removeSearchKey(getSearchParams(), oldGroupQuery);
                        } else if (selectedCategory.jobCategories != null) {
                            for (JobCategoryModel category : selectedCategory.jobCategories) {
                                if (category != null) {
                                    final String oldFunctionQuery = "jobFunctionIds=" + category.jobCategoryId;
                                    if (TextUtils.equals(item.searchKey, oldFunctionQuery)) {
                                        getSelectedItems().remove(item);
                                        SearchKeyUtil.removeSearchKey(getSearchParams(), oldFunctionQuery);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Add the newly selected category
            selectedCategory = data.getParcelableExtra("category");
            if (selectedCategory != null) {
                final String groupQuery = "jobCategoryGroupIds=" + selectedCategory.jobCategoryGroupId;
                final SearchTag item = new SearchTag(groupQuery, null, null);
                getSelectedItems().add(item);
                SearchKeyUtil.putSearchKey(getSearchParams(), groupQuery);
            }

            buildCategoryTags(selectedCategory);
            // true skips the featured company criterion, since a picked category now defines the
            // title.
            updateTitle(true);

            // Remove all saved filter when user select job category in change job category screen
            {
                // Drops every filter key from the snapshot tags, then takes only the group and
                // function tags from the working list, so a later reset keeps the new category and
                // clears the other filters.
                for (index = selectedTags.size() -1; index >= 0; index--) {
                    final SearchTag filterTag = selectedTags.get(index);
                    if (filterTag == null || filterTag.searchKey == null) {
                        continue;
                    }
                    if (filterTag.searchKey.startsWith("jobCategoryGroupIds") || filterTag.searchKey.startsWith("jobFunctionIds")
                            || filterTag.searchKey.startsWith("maxSalary") || filterTag.searchKey.startsWith("minSalary")
                            || filterTag.searchKey.startsWith("orDistrictIds") || filterTag.searchKey.startsWith("jobSalaryTypeIds")
                            || filterTag.searchKey.startsWith("jobEmploymentTypeIds") || filterTag.searchKey.startsWith("withinDistance")
                            || filterTag.searchKey.startsWith("sortBy") || filterTag.searchKey.startsWith("lat")
                            || filterTag.searchKey.startsWith("long")) {
                        selectedTags.remove(filterTag);
                    }
                }
                // Only group and function tags are taken from selectedItems.
                for (SearchTag filterTag : selectedItems) {
                    if (filterTag == null || filterTag.searchKey == null) {
                        continue;
                    }
                    if (filterTag.searchKey.startsWith("jobCategoryGroupIds") || filterTag.searchKey.startsWith("jobFunctionIds")) {
                        selectedTags.add(filterTag);
                    }
                }
                // The snapshot params get the same clearing; the working group and function lists
                // are then put back into it.
                searchParams.remove("jobCategoryGroupIds");
                searchParams.remove("jobFunctionIds");

                searchParams.remove("maxSalary");
                searchParams.remove("minSalary");
                searchParams.remove("orDistrictIds");
                searchParams.remove("jobSalaryTypeIds");
                searchParams.remove("jobEmploymentTypeIds");
                searchParams.remove("withinDistance");
                searchParams.remove("sortBy");
                searchParams.remove("lat");
                searchParams.remove("long");

                if (getSearchParams().containsKey("jobCategoryGroupIds")) {
                    searchParams.put("jobCategoryGroupIds", getSearchParams().get("jobCategoryGroupIds"));
                }
                if (getSearchParams().containsKey("jobFunctionIds")) {
                    searchParams.put("jobFunctionIds", getSearchParams().get("jobFunctionIds"));
                }
            }

            updateLoadingIndicator();
        }

        super.onActivityResult(requestCode, resultCode, data);
        rootView.findViewById(R.id.expandable_list_view).setVisibility(View.GONE);
    }

    /**
     * Restores the working tags and params from the snapshot, rebuilds the requester selections
     * with the same replay rule as the meta data callback, and redraws the labels, category tags
     * and salary state before clearing the count. jobFilterState must already exist, so loadData
     * has to have run.
     */
    @Override
    public final void resetFilters() {
        getSelectedItems().clear();
        getSelectedItems().addAll(selectedTags);
        getSearchParams().clear();
        getSearchParams().putAll(searchParams);
        jobFilterState.reset();
        for (SearchTag tag : getSelectedItems()) {
            if (tag != null && !TextUtils.isEmpty(tag.displayName)) {
                JobMetaDataRequester.syncSearchConditionFromSearchTag(tag, true);
            }
            if (tag != null && TextUtils.isEmpty(tag.displayName) && !TextUtils.isEmpty(tag.searchKey)
                    && (tag.searchKey.contains("orDistrictIds") || tag.searchKey.contains("jobEmploymentTypeIds"))) {
                JobMetaDataRequester.syncSearchConditionFromSearchTag(tag, true);
            }
        }
        updateDistrictLabel();
        updateEmploymentTypeLabel();

        // Each tag is selected when the snapshot holds its key; if more than one ends up selected,
        // the "all" tag is cleared, since it is not selected together with function tags.
        if (tagContainer != null) {
            for (int i = 0; i < tagContainer.getChildCount(); i++) {
                final View child = tagContainer.getChildAt(i);
                final JobCategoryModel categoryModel = (JobCategoryModel) child.getTag();
                final String queryKey = i != 0 ? "jobFunctionIds=" + categoryModel.jobCategoryId : "jobCategoryGroupIds=" + categoryModel.jobCategoryGroupId;
                final SearchTag tag = new SearchTag(queryKey, null, null);
                child.setSelected(selectedTags.contains(tag));
            }
            int selectedCount = 0;
            for (int i = 0; i < tagContainer.getChildCount(); i++) {
                if (tagContainer.getChildAt(i).isSelected()) {
                    selectedCount++;
                }
            }
            if (selectedCount > 1) {
                tagContainer.getChildAt(0).setSelected(false);
            }
        }

        // Starts from no salary type and zero positions, then repeats the derivation used in
        // bindSalaryViews on the restored state.
        if (salaryCheckBox != null) {
            // Reset values
            salaryTypeIndex = -1;
            minSalaryIndex = 0;
            maxSalaryIndex = 0;
            // Get salary type index if exists
            final List<JobMetaDataModel> types = JobMetaDataRequester.getSalaryList();
            if (types != null) {
                for (SearchTag tag : getSelectedItems()) {
                    if (tag == null) {
                        continue;
                    }
                    for (JobMetaDataModel type : types) {
                        // As in bindSalaryViews, the last working tag that matches a type sets the
                        // position.
                        if (type != null && TextUtils.equals(tag.searchKey, "jobSalaryTypeIds=" + type.jobCategoryId)) {
                            salaryTypeIndex = types.indexOf(type);
                            break;
                        }
                    }
                }
            }
            // Get min/max salary if a salary type is selected
            if (salaryTypeIndex >= 0) {
                // get the min salary value
                final String min = SearchKeyUtil.findSearchKeyValue(getSearchParams(), "minSalary");
                if (!TextUtils.isEmpty(min)) {
                    // BigDecimal compareTo ignores scale, so "20000.0" matches a list value of
                    // 20000; without a match the position stays 0.
                    final BigDecimal intMin = new BigDecimal(min);
                    if (!TextUtils.isEmpty(min) && types != null && salaryTypeIndex >= 0 && salaryTypeIndex < types.size()) {
                        final JobMetaDataModel model = types.get(salaryTypeIndex);
                        if (model != null && model.metadata != null && model.metadata.min != null && !model.metadata.min.isEmpty()) {
                            for (int i = 0; i < model.metadata.min.size(); i++) {
                                if (intMin.compareTo(BigDecimal.valueOf(model.metadata.min.get(i).value)) == 0) {
                                    minSalaryIndex = i;
                                    break;
                                }
                            }
                        }
                    }
                }
                // get the max salary value
                final String max = SearchKeyUtil.findSearchKeyValue(getSearchParams(), "maxSalary");
                if (!TextUtils.isEmpty(max)) {
                    final BigDecimal intMax = new BigDecimal(max);
                    if (!TextUtils.isEmpty(max) && types != null && salaryTypeIndex >= 0 && salaryTypeIndex < types.size()) {
                        final JobMetaDataModel model = types.get(salaryTypeIndex);
                        if (model != null && model.metadata != null && model.metadata.max != null && !model.metadata.max.isEmpty()) {
                            for (int i = 0; i < model.metadata.max.size(); i++) {
                                if (intMax.compareTo(BigDecimal.valueOf(model.metadata.max.get(i).value)) == 0) {
                                    maxSalaryIndex = i;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // update salary label
            updateSalaryLabel(salaryTypeIndex, minSalaryIndex, maxSalaryIndex);
        }
        // The count is cleared after the redraw; updateLoadingIndicator then decides whether reset
        // stays visible.
        setLoading(false);
        updateResultCount(-1);
        updateLoadingIndicator();
    }

    /**
     * Compares the working tags with the snapshot: a size difference or any saved tag missing from
     * the working list counts as a change. For example saved [A, B] and working [A, C] have equal
     * sizes, but B is missing, so they differ. Reset stays visible while there is a change or a
     * non-empty snapshot; with neither, loading stops and the count is cleared to -1.
     */
    @Override
    protected final void updateLoadingIndicator() {
        boolean filtersChanges = selectedTags.size() != getSelectedItems().size();
        if (!filtersChanges) {
            for (SearchTag tag: selectedTags) {
                if (tag != null && !getSelectedItems().contains(tag)) {
                    filtersChanges = true;
                    break;
                }
            }
        }
        if (getActivity() instanceof FilterActivity) {
            final FilterActivity filterActivity = (FilterActivity) getActivity();
            filterActivity.setResetVisible(filtersChanges || hasSavedFilters());
        }
        if (!filtersChanges && !hasSavedFilters()) {
            setLoading(false);
            updateResultCount(-1);
        }
    }

    /**
     * Clears the apply button text, shows loading and asks for the number of matching jobs using
     * the working params, adding "regionId" first when it is missing. The fragment's toString is
     * passed as the request's last argument.
     */
    @Override
    protected final void refreshData() {
        applyButton.setText("");
        setLoading(true);
        if (!getSearchParams().containsKey("regionId")) {
            SearchKeyUtil.putSingleSearchKey(getSearchParams(), "regionId", mRegionID);
        }
        JobManager.getInstance().getSearchingJobCount(
                SearchKeyFilters.searchKeysFromMap(SearchKeyUtils.setCustomHttpHeaders(getSearchParams())), mRegionID, new IResponseHandler() {
            @Override
            public void onSuccess(int requestId, int status, byte[] rawData, Object parsedObject) {
                // Results that arrive after the fragment stops being active are ignored; a success
                // with a null parsed object leaves loading on.
                if (isActive() && parsedObject != null) {
                    updateResultCount((Integer) parsedObject);
                    setLoading(false);
                }
            }

            @Override
            public void onFailure(int status, int requestId, Exception e, Object parsedObject) {
                // On failure the count shows -1 and the activity shows a network alert for the
                // status code.
                if (isActive()) {
                    updateResultCount(-1);
                    setLoading(false);
                    getParentActivity(JobFilterFragment.this).showNetworkExpcetionAlert(status);
                }
            }
        }, JobFilterFragment.this.toString());
    }

    @Override
    protected final GAActionNameEnum getGaActionName() {
        return null;
    }

    @Override
    protected final String getFilterKey() {
        return null;
    }

    @Override
    protected final String getDefaultSortBy() {
        return "";
    }

    @Override
    protected final List<IFilterSortType> getSortGroups() {
        return null;
    }

}
