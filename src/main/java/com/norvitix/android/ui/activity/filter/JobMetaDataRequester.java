/*
 * Fetches and caches job-search metadata (crop job list, district groups, employment types and
 * salary types) in static fields shared by every instance. It also keeps those cached conditions
 * in step with a SearchTag list and a query map. requestSearchConditionData either reports success
 * at once from the cache or starts the crop job, employment type and salary requests; the district
 * request starts only from a good crop job response. Each success handler sets its own flag and
 * calls onFinish, which sends one success Intent once all three flags are set, and any failure
 * sends a status false Intent.
 */
package com.norvitix.android.ui.activity.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.models.CropJobModel;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.JobMetaDataModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ImageLoadingTimeControllerListener;

public class JobMetaDataRequester {

    /**
     * These caches are shared by every requester and by the static helpers, and they outlive the
     * instance that filled them. A cache changes only through clear, restoreMemento or a later
     * response. District keys are group conditions, each mapped to that group's condition list.
     * Employment type keys carry the selection and map to empty lists.
     */
    private static Map<SearchCondition, List<SearchCondition>> mDistrictMap;
    private static Map<SearchCondition, List<SearchCondition>> mEmploymentTypeMap;
    private static List<JobMetaDataModel> mSalaryList;
    private static List<CropJobModel> mCropJobList;

    /**
     * Receives every result Intent: metadata success or failure from the fetches, the job metadata
     * list from getJobMetaData, or null when that request fails. Every use is null-checked, so
     * with a null callback the results are simply dropped.
     */
    private final ImageLoadingTimeControllerListener<Intent> mCallback;

    /**
     * These are cleared whenever requestSearchConditionData starts a new fetch, so success is
     * reported only after that fetch has completed.
     */
    private boolean mRequestDistrictsMetaDataSucceeded;
    private boolean mRequestEmploymentTypeMetaDataSucceeded;
    private boolean mRequestSalaryMetaDataSucceeded;

    public static final String SHARED_PREFERENCES_JOB_METADATA = ".shared_preferences_job_metadata";
    public static final String JOB_SALARY_LIST_SHARED_PREFERENCES_KEY = "job_salary_list_shared_preferences_key";
    public static final String JOB_EDUCATION_LIST_SHARED_PREFERENCES_KEY = "job_education_list_shared_preferences_key";

    /**
     * These are extra keys on the callback Intent. STATUS holds a boolean, and HTTP_STATUS holds
     * the status code, which is added only on failure.
     */
    public static final String HTTP_STATUS = "httpStatus";

    public static final String STATUS = "status";

    /**
     * Drops all four caches, so the next requestSearchConditionData call fetches everything again
     * instead of reporting cached success.
     */
    public static void clear() {
        mEmploymentTypeMap = null;
        mSalaryList = null;
        mDistrictMap = null;
        mCropJobList = null;
    }

    /**
     * Captures only the district and employment type maps; the salary and crop job caches are not
     * part of the memento.
     */
    public static JobSearchConditionMemento createMemento() {
        JobSearchConditionMemento jobSearchConditionMemento = new JobSearchConditionMemento();
        jobSearchConditionMemento.setDistrictMap(mDistrictMap);
        jobSearchConditionMemento.setEmploymentTypeMap(mEmploymentTypeMap);
        return jobSearchConditionMemento;
    }

    /**
     * Replaces both maps with the memento's values, null ones included. A null map fails the cache
     * check in requestSearchConditionData, so that call then refetches.
     */
    public static void restoreMemento(JobSearchConditionMemento jobSearchConditionMemento) {
        mDistrictMap = jobSearchConditionMemento.getDistrictMap();
        mEmploymentTypeMap = jobSearchConditionMemento.getEmploymentTypeMap();
    }

    public JobMetaDataRequester(ImageLoadingTimeControllerListener<Intent> pCallback) {
        mCallback = pCallback;
    }

    /**
     * Makes every district list entry clickable and unselected again, and unselects every
     * employment type key. Null lists and null entries are skipped.
     */
    public void reset() {
        if (mDistrictMap != null) {
            Set<Map.Entry<SearchCondition, List<SearchCondition>>> lMap = mDistrictMap.entrySet();
            for (Map.Entry<SearchCondition, List<SearchCondition>> cMap : lMap) {
                List<SearchCondition> cEntry = cMap.getValue();
                if (cEntry == null) continue;
                for (SearchCondition z : cEntry) {
                    if (z == null) continue;
                    z.isClickable = true;
                    z.selected = false;
                }
            }
        }
        if (mEmploymentTypeMap != null) {
            Set<Map.Entry<SearchCondition, List<SearchCondition>>> lMap = mEmploymentTypeMap.entrySet();
            for (Map.Entry<SearchCondition, List<SearchCondition>> cMap : lMap) {
                SearchCondition z = cMap.getKey();
                if (z == null) continue;
                z.selected = false;
            }
        }
    }

    /**
     * These getters return the cached objects themselves, which are null before the first fetch
     * and after clear. Changing them changes the state that every requester shares.
     */
    public static Map<SearchCondition, List<SearchCondition>> getDistrictMap() {
        return mDistrictMap;
    }

    public static Map<SearchCondition, List<SearchCondition>> getEmploymentTypeMap() {
        return mEmploymentTypeMap;
    }

    public static List<JobMetaDataModel> getSalaryList() {
        return mSalaryList;
    }

    /**
     * Adds selected district list entries to a set, so entries that are equal count once. The
     * group-level entry at the head of each list counts too when it is selected. A null district
     * map gives 0.
     */
    public static int getDistrictSelectedCount() {
        Set<SearchCondition> lNames = new HashSet<>();
        if (mDistrictMap != null) {
            Set<Map.Entry<SearchCondition, List<SearchCondition>>> lMap = mDistrictMap.entrySet();
            for (Map.Entry<SearchCondition, List<SearchCondition>> cMap : lMap) {
                List<SearchCondition> cEntry = cMap.getValue();
                for (SearchCondition z : cEntry) {
                    if (z == null) continue;
                    if (z.selected) {
                        lNames.add(z);
                    }
                }
            }
        }
        return lNames.size();
    }

    /**
     * Counts selected employment type keys only; the value lists built by
     * requestEmploymentTypeMetaData are empty.
     */
    public static int getEmploymentTypeSelectedCount() {
        int lCount = 0;
        if (mEmploymentTypeMap != null) {
            Set<Map.Entry<SearchCondition, List<SearchCondition>>> lMap = mEmploymentTypeMap.entrySet();
            for (Map.Entry<SearchCondition, List<SearchCondition>> cMap : lMap) {
                SearchCondition z = cMap.getKey();
                if (z != null) {
                    if (z.selected) {
                        lCount++;
                    }
                }
            }
        }
        return lCount;
    }

    /**
     * Makes the tag list and query map match the district selection. A selected entry without a
     * tag is added to both, and an unselected entry that has a tag is removed from both. A null
     * argument or an empty district cache makes the call do nothing.
     */
    public static void syncSearchTagWithDistrict(Context pContext, List<SearchTag> pSearchTagList, Map<String, List<String>> pJobMetaDataMap) {
        if (pContext == null) return;
        if (pJobMetaDataMap == null) return;
        if (pSearchTagList == null) return;
        if (mDistrictMap == null) return;
        Set<Map.Entry<SearchCondition, List<SearchCondition>>> lMap = mDistrictMap.entrySet();
        for (Map.Entry<SearchCondition, List<SearchCondition>> cMap : lMap) {
            List<SearchCondition> cEntry = cMap.getValue();
            for (SearchCondition z : cEntry) {
                // The tag takes the condition's searchKey, such as orDistrictIds=51, and the
                // display name found in nameLangDict under the localized name_lang_dict_key
                // string. contains and remove find existing tags through SearchTag equality.
                SearchTag searchTag = new SearchTag(
                        z.searchKey,
                        AdvancedSearchExpandableListModeEnum.District,
                        z.name.get(pContext.getString(R.string.name_lang_dict_key)),
                        z);
                if (z.selected) {
                    if (!pSearchTagList.contains(searchTag)) {
                        pSearchTagList.add(searchTag);
                        SearchTag.add(pJobMetaDataMap, searchTag, false);
                    }
                } else {
                    if (pSearchTagList.contains(searchTag)) {
                        pSearchTagList.remove(searchTag);
                        SearchTag.remove(pJobMetaDataMap, searchTag, false);
                    }
                }
            }
        }
    }

    /**
     * Works like the district version, but over employment type keys, whose selected flag holds
     * the state; null keys are skipped.
     */
    public static void syncSearchTagWithEmploymentType(Context pContext, List<SearchTag> pSearchTagList, Map<String, List<String>> pJobMetaDataMap) {
        if (pContext == null) return;
        if (pJobMetaDataMap == null) return;
        if (pSearchTagList == null) return;
        if (mEmploymentTypeMap == null) return;
        Set<SearchCondition> lSearchCriteriaSet = mEmploymentTypeMap.keySet();
        for (SearchCondition z : lSearchCriteriaSet) {
            if (z == null) continue;
            SearchTag searchTag = new SearchTag(
                    z.searchKey,
                    AdvancedSearchExpandableListModeEnum.EmploymentType,
                    z.name.get(pContext.getString(R.string.name_lang_dict_key)),
                    z);
            if (z.selected) {
                if (!pSearchTagList.contains(searchTag)) {
                    pSearchTagList.add(searchTag);
                    SearchTag.add(pJobMetaDataMap, searchTag, false);
                }
            } else {
                if (pSearchTagList.contains(searchTag)) {
                    pSearchTagList.remove(searchTag);
                    SearchTag.remove(pJobMetaDataMap, searchTag, false);
                }
            }
        }
    }

    /**
     * Applies a tag that was added or removed elsewhere back onto the cached conditions. Every
     * district or employment type condition with the tag's searchKey takes pIsAdded as its
     * selected value, and the tag's mMode is set to the category that matched. A key found in
     * neither cache leaves the mode unchanged.
     */
    public static void syncSearchConditionFromSearchTag(SearchTag pSearchTag, boolean pIsAdded) {
        if (pSearchTag == null) return;
        if (mDistrictMap != null) {
            Set<Map.Entry<SearchCondition, List<SearchCondition>>> lMap = mDistrictMap.entrySet();
            for (Map.Entry<SearchCondition, List<SearchCondition>> cMap : lMap) {
                List<SearchCondition> cEntry = cMap.getValue();
                if (cEntry == null) continue;
                // A match on a group key means the whole group was chosen. The key and the
                // group-level list entry share the key orDistrictIds=<groupId>, so both are set.
                if (cMap.getKey() != null && TextUtils.equals(cMap.getKey().searchKey, pSearchTag.searchKey)) {
                    cMap.getKey().selected = pIsAdded;
                    cMap.getKey().isClickable = true;

                    pSearchTag.mMode = AdvancedSearchExpandableListModeEnum.District;
                    // while the whole group is selected, the other districts of the group cannot be clicked
                    for (SearchCondition z : cEntry) {
                        if (z == null) continue;
                        if (TextUtils.equals(z.searchKey, pSearchTag.searchKey)) {
                            z.selected = pIsAdded;
                            z.isClickable = true;
                        } else {
                            z.isClickable = !pIsAdded;
                        }
                    }
                } else {
                    // Otherwise only the list entries with the same key change, which covers a
                    // single district inside this group.
                    for (SearchCondition z : cEntry) {
                        if (z == null) continue;
                        if (TextUtils.equals(z.searchKey, pSearchTag.searchKey)) {
                            z.selected = pIsAdded;
                            z.isClickable = true;
                            pSearchTag.mMode = AdvancedSearchExpandableListModeEnum.District;
                        }
                    }
                }
            }
        }
        // Employment type keys are checked after the districts, so a key found in both caches sets
        // both and leaves mMode as EmploymentType.
        if (mEmploymentTypeMap != null) {
            Set<SearchCondition> lSearchCriteriaSet = mEmploymentTypeMap.keySet();
            for (SearchCondition z : lSearchCriteriaSet) {
                if (z == null) continue;
                if (TextUtils.equals(z.searchKey, pSearchTag.searchKey)) {
                    z.selected = pIsAdded;
                    pSearchTag.mMode = AdvancedSearchExpandableListModeEnum.EmploymentType;
                }
            }
        }
    }

    /**
     * Success is reported only after all three requests have completed. A failed request reports
     * status false through reportFailure.
     */
    private void onFinish() {
        // All three flags must be set by successful handlers during this fetch. The crop job
        // request has no flag of its own and counts only through the district request it starts.
        // Handlers that finish early just set their flag, and whichever finishes last sends the
        // single success Intent.
        if (mRequestDistrictsMetaDataSucceeded && mRequestEmploymentTypeMetaDataSucceeded && mRequestSalaryMetaDataSucceeded && mCallback != null) {
            Intent lData = new Intent("callback_update_meta_data");
            lData.putExtra(STATUS, true);
            mCallback.onCallback(lData);
        }
    }

    /**
     * Sends a status false Intent that carries the HTTP status code. It does not clear any success
     * flag that is already set.
     */
    private void reportFailure(int pStatusCode) {
        if (mCallback != null) {
            Intent lData = new Intent("callback_update_meta_data");
            lData.putExtra(STATUS, false);
            lData.putExtra(HTTP_STATUS, pStatusCode);
            mCallback.onCallback(lData);
        }
    }

    /**
     * Uses the cache only when all four lists and maps are non-null and non-empty. Otherwise it
     * refetches everything, including the parts that are already cached.
     */
    public void requestSearchConditionData(int pRegionId, int pLanguageId) {
        if (mCropJobList == null || mCropJobList.isEmpty()
            || mDistrictMap == null || mDistrictMap.isEmpty()
            || mEmploymentTypeMap == null || mEmploymentTypeMap.isEmpty()
            || mSalaryList == null || mSalaryList.isEmpty()) {
            mRequestDistrictsMetaDataSucceeded = false;
            mRequestEmploymentTypeMetaDataSucceeded = false;
            mRequestSalaryMetaDataSucceeded = false;
            // The crop job request starts the district request from its response. The employment
            // type and salary requests run independently of it.
            this.requestCropJobList(pRegionId);
            this.requestEmploymentTypeMetaData(pLanguageId, pRegionId);
            this.requestSalaryMetaData(pLanguageId, pRegionId);
        } else {
            // On a cache hit, success is reported synchronously, before this method returns, and
            // the Intent has no HTTP_STATUS extra.
            if (mCallback != null) {
                Intent lData = new Intent("callback_update_meta_data");
                lData.putExtra(STATUS, true);
                mCallback.onCallback(lData);
            }
        }
    }

    /**
     * Builds the district map from the region's districts. It keeps only districts whose
     * districtId appears as an orDistrictId in the crop job list, or keeps all of them when that
     * list is null.
     */
    private void requestDistrictMetaData(int pRegionId) {
        IResponseHandler<List<DistrictModel>> lIResponseHandler = new IResponseHandler<List<DistrictModel>>() {
            @Override
            public void onSuccess(final int statusCode, final int flag, final byte[] responseBytes, final List<DistrictModel> response) {
                // A null or empty response leaves the previous district map in place but still
                // counts as success.
                if (response == null || response.size() <= 0) {

                } else {

                    // orDistrictGroup
                    Map<Integer, DistrictModel> lDistrictGroupIdMap = new LinkedHashMap<>();
                    // orDistrict
                    Map<Integer, DistrictModel> lDistrictIdMap = new LinkedHashMap<>();

                    // The first pass splits the response: districtGroupId 0 marks a group, and any
                    // other value names the group the district belongs to. LinkedHashMap keeps the
                    // response order. If a districtId repeats, the later model replaces the
                    // earlier one but keeps its position.
                    for (DistrictModel z : response) {

                        // 0 -> district group / otherwise -> district inside a group
                        if (z.districtGroupId == 0) {
                            if (mCropJobList != null) {
                                for (CropJobModel zz : mCropJobList) {
                                    if (zz != null && zz.orDistrictId == z.districtId) {
                                        lDistrictGroupIdMap.put(z.districtId, z);
                                        break;
                                    }
                                }
                            } else {
                                lDistrictGroupIdMap.put(z.districtId, z);
                            }
                        } else {
                            if (mCropJobList != null) {
                                for (CropJobModel zz : mCropJobList) {
                                    if (zz != null && zz.orDistrictId == z.districtId) {
                                        lDistrictIdMap.put(z.districtId, z);
                                        break;
                                    }
                                }
                            } else {
                                lDistrictIdMap.put(z.districtId, z);
                            }
                        }
                    }

                    // The second pass turns each kept group into a key condition with its own
                    // list. For example, take group 5, districts 51 and 52 in group 5, and a crop
                    // job list with orDistrictIds 5 and 51. The result maps key orDistrictIds=5 to
                    // [group entry orDistrictIds=5, district orDistrictIds=51]. District 52 is
                    // dropped by the first pass.
                    Map<SearchCondition, List<SearchCondition>> lMap = new LinkedHashMap<>();

                    Set<Map.Entry<Integer, DistrictModel>> lConditionGroupMap = lDistrictGroupIdMap.entrySet();
                    for (Map.Entry<Integer, DistrictModel> cMap : lConditionGroupMap) {

                        List<SearchCondition> cSearchConditionGroup = new ArrayList<>();

                        // build SearchConditionGroup
                        DistrictModel cConditionGroup = cMap.getValue();
                        if (cConditionGroup == null) continue;

                        boolean lExist = false;
                        if (mCropJobList != null) {
                            for (CropJobModel zz : mCropJobList) {
                                if (zz != null && zz.orDistrictId == cConditionGroup.districtId) {

                                    lExist = true;
                                    break;
                                }
                            }
                        } else {
                            lExist = true;
                        }
                        if (lExist) {
                            // Each list starts with an entry for the whole group, which shares the
                            // key's id and searchKey. syncSearchConditionFromSearchTag selects
                            // this entry when the group key is chosen.
                            cSearchConditionGroup.add(
                                    new SearchCondition(
                                            cMap.getKey(),
                                            cConditionGroup.nameLangDict,
                                            "orDistrictIds=" + cConditionGroup.districtId,
                                            "",
                                            cConditionGroup.sortOrder,
                                            cSearchConditionGroup,
                                            true,
                                            cConditionGroup.status));
                        }

                        lMap.put(
                                new SearchCondition(
                                        cMap.getKey(),
                                        cConditionGroup.nameLangDict,
                                        "orDistrictIds=" + cConditionGroup.districtId,
                                        "",
                                        cConditionGroup.sortOrder,
                                        cSearchConditionGroup,
                                        false,
                                        cConditionGroup.status), cSearchConditionGroup);
                    }

                    // The third pass appends each kept district to the list whose key id equals
                    // the district's districtGroupId. A district whose group was not kept finds no
                    // list and is dropped.
                    Set<Map.Entry<Integer, DistrictModel>> lConditionMap = lDistrictIdMap.entrySet();
                    for (Map.Entry<Integer, DistrictModel> cMap : lConditionMap) {

                        // build SearchCondition
                        DistrictModel cCondition = cMap.getValue();
                        if (cCondition == null) continue;

                        // add the district to the list of its group
                        Set<Map.Entry<SearchCondition, List<SearchCondition>>> lConditionContainerMap = lMap.entrySet();
                        List<SearchCondition> cSearchConditionGroup = null;
                        for (Map.Entry<SearchCondition, List<SearchCondition>> cConditionContainerMap : lConditionContainerMap) {
                            // The keys come from the districtId keys of lDistrictGroupIdMap, which
                            // are distinct, so at most one key matches and the scan stops there.
                            if (cConditionContainerMap.getKey().id == cCondition.districtGroupId) {
                                cSearchConditionGroup = cConditionContainerMap.getValue();
                                break;
                            }
                        }

                        if (cSearchConditionGroup != null) {
                            DistrictModel cDistrictModel = lDistrictGroupIdMap.get(cCondition.districtGroupId);
                            if (cDistrictModel != null) {
                                cSearchConditionGroup.add(
                                        new SearchCondition(
                                                cCondition.districtId,
                                                cCondition.nameLangDict,
                                                "orDistrictIds=" + cCondition.districtId,
                                                "",
                                                cCondition.sortOrder,
                                                cSearchConditionGroup,
                                                false,
                                                cCondition.status));
                            }
                        }
                    }

                    // The new map replaces the whole cache, so selections made on the previous
                    // condition objects are not carried over.
                    mDistrictMap = lMap;
                }

                // The flag is set whether the response was empty or filled, so an empty district
                // response still lets onFinish report success.
                mRequestDistrictsMetaDataSucceeded = true;
                onFinish();
            }

            @Override
            public void onFailure(final int statusCode, final int flag, final Exception exception, final List<DistrictModel> errorResponse) {
                reportFailure(statusCode);
            }
        };
        MetaDataManager.getInstance().districtsByRegion(pRegionId, lIResponseHandler);
    }

    private void requestEmploymentTypeMetaData(int pLanguageId, int pRegionId) {
        IResponseHandler<List<JobMetaDataModel>> lIResponseHandler = new IResponseHandler<List<JobMetaDataModel>>() {
            @Override
            public void onSuccess(final int statusCode, final int flag, final byte[] responseBytes, final List<JobMetaDataModel> response) {
                // A null or empty response keeps the previous employment type map and still sets
                // the flag.
                if (response == null || response.isEmpty()) {

                } else {
                    // Each category becomes a key with search key
                    // jobEmploymentTypeIds=<jobCategoryId> and an empty list. If a key equals an
                    // earlier one, put replaces that entry's value but keeps the first key object.
                    Map<SearchCondition, List<SearchCondition>> lMap = new LinkedHashMap<>();
                    for (JobMetaDataModel z : response) {
                        SearchCondition cSearchCondition = new SearchCondition(
                                z.jobCategoryId,
                                z.nameLangDict,
                                "jobEmploymentTypeIds=" + z.jobCategoryId,
                                "",
                                z.sortOrder,
                                null,
                                true,
                                z.status);

                        lMap.put(cSearchCondition, new ArrayList<SearchCondition>());
                    }
                    mEmploymentTypeMap = lMap;
                }
                mRequestEmploymentTypeMetaDataSucceeded = true;
                onFinish();
            }

            @Override
            public void onFailure(final int statusCode, final int flag, final Exception exception, final List<JobMetaDataModel> errorResponse) {
                reportFailure(statusCode);
            }
        };
        MetaDataManager.getInstance().requestJobMeta(pLanguageId, pRegionId, 3, lIResponseHandler);
    }

    /**
     * A one-off request for a caller-chosen category that uses neither the caches nor the flags.
     * On success, the raw response list goes to the callback in an Intent with no action, under
     * the key jobMetadataList. On failure, the callback receives null.
     */
    public void getJobMetaData(int pLanguageId, int pRegionId, int pJobCategoryId) {
        MetaDataManager.getInstance().requestJobMeta(
                pLanguageId,
                pRegionId,
                pJobCategoryId,
                new IResponseHandler<List<JobMetaDataModel>>() {
                    @Override
                    public void onSuccess(final int statusCode, final int flag, final byte[] responseBytes, final List<JobMetaDataModel> response) {
                        if (mCallback != null) {
                            Intent lIntent = new Intent();
                            Bundle lBundle = new Bundle();
                            lBundle.putParcelableArrayList("jobMetadataList", (ArrayList) response);
                            lIntent.putExtras(lBundle);
                            mCallback.onCallback(lIntent);
                        }
                    }

                    @Override
                    public void onFailure(final int statusCode, final int flag, final Exception exception, final List<JobMetaDataModel> errorResponse) {
                        if (mCallback != null) {
                            mCallback.onCallback(null);
                        }
                    }
                });
    }

    private void requestSalaryMetaData(int pLanguageId, int pRegionId) {
        IResponseHandler<List<JobMetaDataModel>> lIResponseHandler = new IResponseHandler<List<JobMetaDataModel>>() {
            @Override
            public void onSuccess(final int statusCode, final int flag, final byte[] responseBytes, final List<JobMetaDataModel> response) {
                // A null or empty salary response keeps the previous salary list and still counts
                // as success.
                if (response == null || response.isEmpty()) {

                } else {
                    mSalaryList = response;
                }
                mRequestSalaryMetaDataSucceeded = true;
                onFinish();
            }

            // A salary failure reports status false together with the HTTP status code.
            @Override
            public void onFailure(final int statusCode, final int flag, final Exception exception, final List<JobMetaDataModel> errorResponse) {
                if (mCallback != null) {
                    Intent lData = new Intent("callback_update_meta_data");
                    lData.putExtra(STATUS, false);
                    lData.putExtra(HTTP_STATUS, statusCode);
                    mCallback.onCallback(lData);
                }
            }
        };
        MetaDataManager.getInstance().requestJobMeta(pLanguageId, pRegionId, 4, lIResponseHandler);
    }

    /**
     * Rebuilds the salary filter from picker positions. It first removes every salary type tag and
     * every minSalary and maxSalary tag and map entry. If the positions are valid, it then adds
     * one salary type tag plus a min tag and a max tag. Invalid positions therefore clear the
     * salary filter instead of keeping the old one.
     */
    public void syncSearchTagWithSalary(Context pContext, List<SearchTag> pSearchTagList, Map<String, List<String>> pJobMetaDataMap, int pSalaryPosition, int pMinPosition, int pMaxPosition) {
        if (pContext == null) return;
        if (pJobMetaDataMap == null) return;
        if (pSearchTagList == null) return;
        if (mSalaryList == null) return;

        // The tag of every cached salary type is removed, not only the tag chosen before, so
        // switching salary type leaves no old tag behind.
        for (JobMetaDataModel jobMetaDataModel : mSalaryList) {
            if (jobMetaDataModel == null || jobMetaDataModel.nameLangDict == null) continue;
            SearchTag searchTag = new SearchTag(
                    "jobSalaryTypeIds=" + jobMetaDataModel.jobCategoryId,
                    AdvancedSearchExpandableListModeEnum.NON,
                    jobMetaDataModel.nameLangDict.get(pContext.getString(R.string.name_lang_dict_key)),
                    null
            );
            if (pSearchTagList.contains(searchTag)) {
                pSearchTagList.remove(searchTag);
                SearchTag.remove(pJobMetaDataMap, searchTag, false);
            }
        }

        // Walks backwards so that each removal shifts only entries already visited. Tags are
        // matched by the minSalary and maxSalary key prefixes because the values after the prefix
        // vary.
        for (int i = pSearchTagList.size() - 1; i >= 0; i--) {
            SearchTag searchTag = pSearchTagList.get(i);
            if (searchTag == null || searchTag.searchKey == null) continue;

            if (searchTag.searchKey.startsWith("minSalary")) {
                pSearchTagList.remove(searchTag);
            } else if (searchTag.searchKey.startsWith("maxSalary")) {
                pSearchTagList.remove(searchTag);
            }
        }
        // The query map entries are removed by key, so they are cleared even when the list held no
        // matching tag.
        pJobMetaDataMap.remove("minSalary");
        pJobMetaDataMap.remove("maxSalary");

        // Each guard returns after the old salary filter is already gone. The min and max lists
        // must be non-empty and of equal length, and both positions must fall inside them.
        if (pSalaryPosition < 0 || pSalaryPosition >= mSalaryList.size()) return;
        JobMetaDataModel jobMetaDataModel = mSalaryList.get(pSalaryPosition);
        if (jobMetaDataModel == null || jobMetaDataModel.nameLangDict == null) return;
        JobMetaDataModel.MetadataModel metadataModel = jobMetaDataModel.metadata;
        if (metadataModel == null) return;
        if (metadataModel.min == null || metadataModel.min.isEmpty()) return;
        if (metadataModel.max == null || metadataModel.max.isEmpty()) return;
        if (metadataModel.min.size() != metadataModel.max.size()) return;
        if (pMinPosition < 0 || pMinPosition >= metadataModel.min.size()) return;
        if (pMaxPosition < 0 || pMaxPosition >= metadataModel.max.size()) return;

        SearchTag searchTag = new SearchTag(
                "jobSalaryTypeIds=" + jobMetaDataModel.jobCategoryId,
                AdvancedSearchExpandableListModeEnum.SALARY,
                jobMetaDataModel.nameLangDict.get(pContext.getString(R.string.name_lang_dict_key)),
                null
        );
        pSearchTagList.add(searchTag);
        SearchTag.add(pJobMetaDataMap, searchTag, false);


        // For example, with pMinPosition 0 and pMaxPosition 2, the tags get the keys
        // minSalary=<min[0].value> and maxSalary=<max[2].value>, and show the matching display
        // strings.
        SearchTag minSearchTag = new SearchTag(
                "minSalary=" + metadataModel.min.get(pMinPosition).value,
                AdvancedSearchExpandableListModeEnum.SALARY,
                metadataModel.min.get(pMinPosition).display,
                null
        );
        pSearchTagList.add(minSearchTag);
        SearchTag.add(pJobMetaDataMap, minSearchTag, false);

        SearchTag maxSearchTag = new SearchTag(
                "maxSalary=" + metadataModel.max.get(pMaxPosition).value,
                AdvancedSearchExpandableListModeEnum.SALARY,
                metadataModel.max.get(pMaxPosition).display,
                null
        );
        pSearchTagList.add(maxSearchTag);
        SearchTag.add(pJobMetaDataMap, maxSearchTag, false);
    }

    /**
     * Districts are requested only after a non-empty crop job list arrives, because the district
     * filter needs it. An empty or failed response means districts are never requested, so
     * failure is reported instead.
     */
    private void requestCropJobList(int pRegionId) {
        IResponseHandler handler = new IResponseHandler<List<CropJobModel>>() {
            @Override
            public void onSuccess(final int statusCode, final int flag, final byte[] responseBytes, final List<CropJobModel> response) {
                // An empty list is reported with the status code of the response that carried it,
                // even though the request itself succeeded.
                if (response == null || response.isEmpty()) {
                    reportFailure(statusCode);
                } else {
                    // The list is cached before the district request starts, and that request's
                    // handler reads it from the static field when filtering.
                    mCropJobList = response;
                    requestDistrictMetaData(pRegionId);
                }
            }

            @Override
            public void onFailure(final int statusCode, final int flag, final Exception exception, final List<CropJobModel> errorResponse) {
                reportFailure(statusCode);
            }
        };
        MetaDataManager.getInstance().getCropJobList(pRegionId, handler);
    }
}
