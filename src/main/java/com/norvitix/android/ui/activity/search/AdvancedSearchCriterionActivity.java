/*
 * Lets the user pick advanced search criteria for one category, chosen by the "mode" extra:
 * districts, landmarks, cuisines, dishes, employment types or job districts. initView reads the
 * keys, tags and starting count from the launching intent. For the two job modes, or when
 * AdvancedSearchManager already holds data for the mode, it shows a fragment directly. Otherwise
 * it loads the data through MetaDataManager, turns it into SearchCondition trees, caches them in
 * the manager and then shows the fragment. Criteria changes are debounced through SearchHandler
 * into a job or restaurant count request, and the result is written on the apply button. Apply and
 * continue return the keys and tags, while a plain back rolls the manager back to its last
 * snapshot.
 */
package com.norvitix.android.ui.activity.search;

import unnamed.GpsOpener;
import unnamed.GoogleGpsManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CuisineDishModel;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.network.models.PoiSearchCountModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.widget.EditTextWithDel;
import com.belritec.util.Log;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.GpsCallbackDefaults;
import unnamed.GpsPermissionCallback;
import unnamed.SearchKeyHelper;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;

/**
 * Relies on mRegionID and showLoadingView, which are not declared here, and overrides initView and
 * initTitleBar. All network callbacks below do their UI work only while the activity is not
 * finishing.
 */
public class AdvancedSearchCriterionActivity extends NorviTixSuperActivity {
    /**
     * Read from the boolean "fromadv" extra in initView; stays false when the extra is absent or
     * the intent carries no extras at all.
     */
    public boolean fromAdvanced = false;
    /**
     * Category being edited, taken in initView from the ordinal in the "mode" extra. It selects
     * the title, whether the search action exists, which fragment is installed, which data is
     * loaded, and whether counts come from the job or the restaurant API. Spinner switches in
     * Landmark mode change only the intent extra, not this field.
     */
    protected AdvancedSearchExpandableListModeEnum mode;
    /**
     * Every fragment is installed under this one tag with replace on the same container, so
     * findFragmentByTag returns whichever fragment is showing now, list or pager.
     */
    private static final String FRAGMENT_TAG = "advanced_search_expandable_list_fragment_tag";
    public static final String DISABLED_SHORT_LIST = "DisabledShortList";
    public static final String EXTRA_MAX_SELECTION_COUNT = "EXTRA_MAX_SELECTION_COUNT";
    /**
     * Boolean intent extra; when true, onCreateOptionsMenu hides and disables every menu item
     * after inflating.
     */
    public static final String EXTRA_HIDE_MENU = "EXTRA_HIDE_MENU";
    /**
     * Shows either the plain search label or the formatted result count; its enabled and selected
     * states encode whether the count is zero (see showResultCount).
     */
    private TextView mApplyButton;
    private ImageView mLoadingIcon;
    /**
     * Created in initView; onCriteriaChanged posts to it, so criteria changes must not be reported
     * before initView has run.
     */
    private SearchHandler mHandler;
    /**
     * Captured in onCreateOptionsMenu; while it is still null, hideMenuItems and showMenuItems do
     * nothing.
     */
    private Menu mOptionsMenu;
    /**
     * When true, leaving through onBackPressed restores the manager's snapshot and so discards
     * changes made here. The apply button and the continue item clear it before leaving so that
     * their selections survive.
     */
    private boolean mSaveOnBack = true;
    private EditTextWithDel mSearchEditText;
    private Spinner mModeSpinner;
    /**
     * Search keys sent to the count APIs and returned to the caller. initView replaces the
     * constructor's empty list with the intent's "searchKey" list, or with a fresh empty list if
     * that extra is missing.
     */
    private ArrayList<SearchKeyInfo> mSearchKeys;
    /**
     * Tags the user has chosen. onCriteriaChanged hands them to AdvancedSearchManager to rebuild
     * mSearchKeys, and both exits return them under "tag".
     */
    private List<SearchTag> mSelectedCriteria;
    /**
     * Sub-districts keyed by district id, filled by loadDistricts. loadLandmarks ignores its
     * response while this map or mTopDistrictMap is still null.
     */
    private Map<Integer, DistrictModel> mSubDistrictMap;
    /**
     * Top-level districts, those whose district group id is 0, keyed by district id.
     */
    private Map<Integer, DistrictModel> mTopDistrictMap;
    /**
     * Snapshot of AdvancedSearchManager state taken when the activity is created and taken again
     * after each fragment installation in showModeFragment. onBackPressed restores it when
     * mSaveOnBack is still true.
     */
    private SearchConditionStorage mSearchSync = new SearchConditionStorage(AdvancedSearchManager.getInstance().createMemento());

    public AdvancedSearchCriterionActivity() {
        this.mSearchKeys = new ArrayList<>();
        this.mSelectedCriteria = new ArrayList<>();
    }

    public List<SearchTag> getSelectedCriteria() {
        return mSelectedCriteria;
    }

    /**
     * Counts tags that are non-null and have a non-empty searchKey; a null or empty list gives 0.
     * For example, a tag with searchKey "a=1", a null entry and a tag with an empty key give 1.
     */
    private int countValidCriteria(List<SearchTag> criteria) {
        int count = 0;
        if (criteria != null && !criteria.isEmpty()) {
            for (SearchTag criterion : criteria) {
                if (criterion != null) {
                    if (!TextUtils.isEmpty(criterion.searchKey)) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    public void onCriteriaChanged() {
        // The manager first rebuilds mSearchKeys from the current tags, so the count request below
        // sees keys that match the selection.
        AdvancedSearchManager.getInstance().updateSearchKeys(this, mSelectedCriteria, mSearchKeys);
        if (countValidCriteria(mSelectedCriteria) > 0) {
            // Removing any pending message before posting a new one debounces the request. Changes
            // 100 ms apart reset the 400 ms timer each time, so three quick taps produce a single
            // count fetch 400 ms after the last one.
            mHandler.removeMessages(0);
            Message msg = mHandler.obtainMessage();
            msg.what = 0;
            mHandler.sendMessageDelayed(msg, 400);
        } else {
            // With no usable tag there is nothing to count, so the button drops straight back to
            // the plain search label without a request.
            showResultCount(-1);
        }
    }

    private void setLoadingVisible(boolean visible) {
        // The loading icon's drawable must be an AnimationDrawable or this cast throws. The
        // animation is started or stopped together with the visibility change so it does not run
        // while hidden.
        final AnimationDrawable anim = (AnimationDrawable) mLoadingIcon.getDrawable();
        if (visible) {
            anim.start();
            mLoadingIcon.setVisibility(View.VISIBLE);
        } else {
            anim.stop();
            mLoadingIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Fills in the region key, then asks either the job API or the restaurant API for a result
     * count. While waiting, the button text is cleared and the loading animation is shown. Each
     * response handler below that runs while the activity is not finishing calls showResultCount
     * and hides the animation again.
     */
    private void fetchResultCount() {
        mApplyButton.setText("");
        setLoadingVisible(true);

        // SearchKeyHelper.dispatch is called only when the list has no "regionId" key yet. It
        // receives the list, the key name and the current region ID as a string; for example,
        // region 2 gives "2".
        if (!SearchKeyHelper.containsKey(mSearchKeys, "regionId")) {
            SearchKeyHelper.dispatch(new Object[]{mSearchKeys, "regionId", String.valueOf(mRegionID), ""},
                    566731622, -566731609, (int) System.currentTimeMillis());
        }

        // JOB
        if (mode == AdvancedSearchExpandableListModeEnum.EmploymentType || mode == AdvancedSearchExpandableListModeEnum.JobDistrict) {
            // The two job modes query job counts and skip the location step entirely; their result
            // is a plain Integer rather than a paginated model.
            JobManager.getInstance().getSearchingJobCount(mSearchKeys, mRegionID, new IResponseHandler<Integer>() {
                @Override
                public void onSuccess(int requestCode, int responseCode, byte[] headers, Integer searchingJobsModel) {
                    handleJobCount(requestCode, responseCode, headers, searchingJobsModel);
                }

                @Override
                public void onFailure(int requestCode, int responseCode, Exception e, Integer searchingJobsModel) {
                    handleJobCountFailure(requestCode, responseCode, e, searchingJobsModel);
                }

                public void handleJobCount(int requestCode, int responseCode, byte[] headers, Integer searchingJobCount) {
                    // A response can arrive after the activity has started finishing; this check
                    // skips touching its views then.
                    if (!isFinishing()) {
                        // A null count is turned into -1, which showResultCount shows as the plain
                        // search label rather than a number.
                        showResultCount(searchingJobCount != null ? searchingJobCount.intValue() : -1);
                        setLoadingVisible(false);
                    }
                }

                public void handleJobCountFailure(int requestCode, int responseCode, Exception e, Integer searchingJobCount) {
                    if (!isFinishing()) {
                        showResultCount(-1);
                        setLoadingVisible(false);
                    }
                }
            }, this.toString());

        } else {
            // Restaurant counts may use the device location. It is looked up only when the keys
            // carry no "geo" entry and the GPS manager reports GPS as available; otherwise the
            // count request goes out at once with the keys as they are.
            if (!SearchKeyHelper.containsKey(mSearchKeys, "geo")) {
                // Add current location
                if (GoogleGpsManager.getInstance(getApplicationContext()).isGpsAvailable()) {
                    GpsOpener.INSTANCE.fetchGps(this, new GpsPermissionCallback() {
                        @Override
                        public void onPermissionRequestFailed() {
                            // Without location permission the count is still fetched, just without
                            // a "geo" key.
                            fetchSearchCounts();
                        }

                        @Override
                        public void onEnableGpsFailed() {
                            GpsCallbackDefaults.onEnableGpsFailed(this);
                        }

                        @Override
                        public void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
                            if (norviTixLocation != null) {
                                // The location is written as latitude and longitude joined by a
                                // comma, so 22.3 and 114.2 give "22.3,114.2". A null location
                                // skips this step and the request goes out without it.
                                String currentLocation = norviTixLocation.getLatitude() + "," + norviTixLocation.getLongitude();
                                SearchKeyHelper.dispatch(new Object[]{mSearchKeys, "geo", currentLocation, ""},
                                        566731622, -566731609, (int) System.currentTimeMillis());
                            }
                            fetchSearchCounts();
                        }

                        @Override
                        public void onLoadingShowing() {
                            // These two overrides only forward to the interface's default
                            // implementations.
                            GpsPermissionCallback.super.onLoadingShowing();
                        }

                        @Override
                        public void onLoadingDissmiss() {
                            GpsPermissionCallback.super.onLoadingDissmiss();
                        }
                    });
                } else {
                    fetchSearchCounts();
                }
            } else {
                fetchSearchCounts();
            }
        }
    }

    private void fetchSearchCounts() {
        // The request uses this copy, taken before "status" is removed from mSearchKeys, so a
        // "status" key present now is still sent while the field itself loses it. A null
        // mSearchKeys sends an empty list.
        ArrayList<SearchKeyInfo> searchKeys = new ArrayList<>();
        if (mSearchKeys != null) {
            searchKeys.addAll(mSearchKeys);
            SearchKeyHelper.removeSearchKey(mSearchKeys, "status");
        }

        // Call API
        RestaurantManager.getInstance().getSearchCounts(searchKeys, new IResponseHandler<PoiSearchCountModel>() {
            @Override
            public void onSuccess(int requestCode, int responseCode, byte[] headers, PoiSearchCountModel poiSearchCountModel) {
                handleCountSuccess(requestCode, responseCode, headers, poiSearchCountModel);
            }

            @Override
            public void onFailure(int requestCode, int responseCode, Exception e, PoiSearchCountModel poiSearchCountModel) {
                handleCountFailure(requestCode, responseCode, e, poiSearchCountModel);
            }

            public void handleCountSuccess(int requestCode, int responseCode, byte[] headers, PoiSearchCountModel poiSearchCountModel) {
                if (!isFinishing()) {
                    // The number shown is the total from the response's pagination result.
                    showResultCount(poiSearchCountModel.paginationResult.getCount());
                    setLoadingVisible(false);
                }
            }

            public void handleCountFailure(int requestCode, int responseCode, Exception e, PoiSearchCountModel poiSearchCountModel) {
                if (!isFinishing()) {
                    showResultCount(-1);
                    setLoadingVisible(false);
                }
            }
        }, this.toString(), String.valueOf(mRegionID));
    }

    /**
     * Returns fullText with every case-insensitive occurrence of textToHighlight in bold;
     * positions are found in lower-cased copies and applied to the original text. The "+ 1 > 0"
     * test means indexOf returned 0 or more. Stepping startIndex by one rather than by the match
     * length also catches overlapping matches: "aaa" with "aa" bolds 0 to 2 and 1 to 3. For "Show
     * 1,234 results" and "1,234", one span covers 5 to 10.
     */
    private SpannableString boldMatchingText (String fullText, String textToHighlight) {
        String lowerFullText = fullText.toLowerCase();
        String lowerTextToHighlight = textToHighlight.toLowerCase();

        SpannableString str = new SpannableString(fullText);
        int startIndex = 0;
        while ((startIndex = lowerFullText.indexOf(lowerTextToHighlight, startIndex)) + 1 > 0) {
            str.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + lowerTextToHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ++startIndex;
        }
        return str;
    }

    private void showResultCount(int resultCount) {
        // A negative count and an empty key list both mean there is no count to show, so the
        // button reads the search label and stays usable.
        if (resultCount < 0 || mSearchKeys == null || mSearchKeys.isEmpty()) {
            mApplyButton.setText(getString(R.string.button_search));
            mApplyButton.setSelected(false);
            mApplyButton.setEnabled(true);
        }else {
            // %,d groups digits with the default locale's separator; for example, 1234567 becomes
            // "1,234,567" in an English locale. The same string is then found in the full sentence
            // and made bold.
            String count = String.format("%,d", resultCount);
            String resultCountText = String.format(
                    getString(R.string.filter_show_number_results), count);
            mApplyButton.setText(boldMatchingText(resultCountText, count));
            // A positive count leaves the button enabled. Zero marks it selected and disabled, so
            // a search with no results cannot be applied.
            if (resultCount > 0) {
                mApplyButton.setSelected(false);
                mApplyButton.setEnabled(true);
            } else {
                mApplyButton.setSelected(true);
                mApplyButton.setEnabled(false);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are looked up before the extras are read because showResultCount, called below,
        // writes to mApplyButton.
        setContentView(R.layout.advanced_search_fragment_page);
        // Clears the window background drawable, leaving only the layout to draw behind the
        // content.
        getWindow().setBackgroundDrawable(null);

        mLoadingIcon = findViewById(R.id.loading_icon);
        // The handler is built here and binds to the Looper of the thread running initView, which
        // then also runs the delayed count fetch.
        mHandler = new SearchHandler(this);

        mApplyButton = findViewById(R.id.filter_apply_btn);
        mApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the base class's onBackPressed directly and skips this class's override.
                // The fragment never sees this back, and the manager snapshot is not restored, so
                // the current selection stands.
                mSaveOnBack = false;
                Intent i = new Intent();
                i.putExtra("searchKey", mSearchKeys);
                i.putExtra("tag", (Serializable)mSelectedCriteria);
                // This exit returns result code 2668, while the continue menu item returns
                // RESULT_OK; both carry the same "searchKey" and "tag" extras.
                setResult(2668, i);
                AdvancedSearchCriterionActivity.super.onBackPressed();
            }
        });

        mSearchEditText = findViewById(R.id.edittext);

        mModeSpinner = findViewById(R.id.spinner);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Both lists fall back to empty ones when their extras are missing, so later code can
            // iterate them without null checks.
            mSearchKeys = bundle.getParcelableArrayList("searchKey");
            if (mSearchKeys == null) {
                mSearchKeys = new ArrayList<>();
            }

            mSelectedCriteria = (ArrayList<SearchTag>)bundle.getSerializable("tag");
            if (mSelectedCriteria == null) {
                mSelectedCriteria = new ArrayList<>();
            }

            // A missing "count" extra reads as 0. With no search keys that still shows the plain
            // label; with keys present it shows a zero-result message and disables the button
            // until a new count arrives.
            showResultCount(bundle.getInt("count"));
            fromAdvanced = bundle.getBoolean("fromadv", false);

            // A missing "mode" extra reads as 0 and selects the first enum constant; an ordinal
            // outside the enum throws.
            mode = AdvancedSearchExpandableListModeEnum.values()[bundle.getInt("mode")];

            if (mode != null) {
                // Job modes show their list at once. Other modes reuse data cached in
                // AdvancedSearchManager when it is non-empty and load it otherwise; the loaders
                // call showModeFragment themselves when they finish. Landmark goes through
                // loadDistricts because the landmark tree is built from the district maps, and
                // handleDistricts continues into loadLandmarks for any mode other than District.
                // Default has no case, so nothing is shown for it here.
                switch (mode) {
                    case EmploymentType:
                        showModeFragment(mode);
                        break;
                    case JobDistrict:
                        showModeFragment(mode);
                        break;
                    case District:
                        if (AdvancedSearchManager.getInstance().getDistrictMap() != null && AdvancedSearchManager.getInstance().getDistrictMap().size() != 0) {
                            showModeFragment(mode);
                        } else {
                            loadDistricts();
                        }
                        break;
                    case Landmark:
                        if (AdvancedSearchManager.getInstance().getLandmarkMap() != null && AdvancedSearchManager.getInstance().getLandmarkMap().size() != 0) {
                            showModeFragment(mode);
                        } else {
                            loadDistricts();
                        }
                        break;
                    case Cuisine:
                        if (AdvancedSearchManager.getInstance().getCuisineMap() != null && AdvancedSearchManager.getInstance().getCuisineMap().size() != 0) {
                            showModeFragment(mode);
                        } else {
                            loadCuisines();
                        }
                        break;
                    case Dish:
                        if (AdvancedSearchManager.getInstance().getDishMap() != null && AdvancedSearchManager.getInstance().getDishMap().size() != 0) {
                            showModeFragment(mode);
                        } else {
                            loadDishes();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Builds the Landmark mode switch: option 0 shows the district pager, and option 1 shows the
     * A-Z list. Each call installs a new listener, so its firstSelection flag starts out true
     * again.
     */
    public void setupModeSpinner(String[] options) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.or_spinner_item, options);
        dataAdapter.setDropDownViewResource(R.layout.or_spinner_dropdown_item);
        mModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // A Spinner reports its initial selection through onItemSelected once the adapter is
            // set; this flag lets that first callback pass without replacing the fragment.
            boolean firstSelection = true;
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!firstSelection) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                    if (fragment != null) {
                        // Each option swaps fragments only when the other kind is showing, so
                        // picking the option already in view does nothing. The new mode is written
                        // into the intent extras because showModeFragment hands those extras to
                        // the new fragment as its arguments.
                        if (i == 0) {
                            if (fragment instanceof AdvancedSearchExpandableListFragment) {
                                // This local mode shadows the field, which stays Landmark, so the
                                // title, the search action and back handling still treat the
                                // screen as Landmark mode.
                                AdvancedSearchExpandableListModeEnum mode = AdvancedSearchExpandableListModeEnum.Landmark;
                                getIntent().putExtra("mode", mode.ordinal());
                                showModeFragment(mode);
                            }
                        } else {
                            if (i == 1) {
                                if (fragment instanceof AdvancedSearchViewPagerFragment) {
                                    // groupLandmarks runs first so the letter-grouped map is
                                    // cached in the manager before the Default mode list is
                                    // installed.
                                    groupLandmarks();
                                    AdvancedSearchExpandableListModeEnum mode = AdvancedSearchExpandableListModeEnum.Default;
                                    getIntent().putExtra("mode", mode.ordinal());
                                    showModeFragment(mode);
                                }
                            }
                        }
                    }
                } else {
                    firstSelection = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mModeSpinner.setAdapter(dataAdapter);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The title is blanked first, so Landmark mode, which has no case that sets a title, shows
        // the spinner instead of leftover text; a null mode also ends with an empty title.
        setTitle("");
        if (mode != null) {
            switch (mode) {
                case EmploymentType:
                    setTitle(R.string.job_search_employment_type);
                    break;
                case JobDistrict:
                    setTitle(R.string.job_search_location);
                    break;
                case District:
                    setTitle(getString(R.string.filter_district));
                    break;
                case Landmark:
                    // Landmark mode puts the two-option spinner in the title bar instead of a
                    // title.
                    setupModeSpinner(new String[]{getString(R.string.filter_landmark), "A-Z"});
                    break;
                case Cuisine:
                    setTitle(getString(R.string.filter_cuisine));
                    break;
                case Dish:
                    setTitle(getString(R.string.advanced_dish_and_restaurant));
                    break;
            }
        }
    }

    /**
     * Builds the A-Z landmark index once and caches it as the manager's landmark sorted map; later
     * calls return at once. The three-level map of district, sub-district and landmarks is
     * flattened, and each named landmark joins a group keyed by the upper-cased first letter of
     * its name under the name_lang_dict_key language key. "Harbour City", "hotel One" and
     * "Admiralty" give H with two entries and A with one, reordered to A then H. A null landmark
     * map caches nothing, so a later call tries again.
     */
    private void groupLandmarks() {
        if (AdvancedSearchManager.getInstance().getLandmarkSortedMap() == null) {
            Map<SearchCondition, List<SearchCondition>> groupLandMarksMap = new LinkedHashMap<>();
            Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landMarksMap = AdvancedSearchManager.getInstance().getLandmarkMap();
            if (landMarksMap != null) {
                Set<SearchCondition> districtKeys = landMarksMap.keySet();
                for (SearchCondition districtKey : districtKeys) {
                    Map<SearchCondition, List<SearchCondition>> map = landMarksMap.get(districtKey);
                    if (map != null) {
                        Set<SearchCondition> subDistrictKeys = map.keySet();
                        for (SearchCondition subDistrictKey : subDistrictKeys) {
                            List<SearchCondition> landmarks = map.get(subDistrictKey);
                            for (SearchCondition landmark : landmarks) {
                                if (landmark != null) {
                                    // Landmarks with a null or empty name are left out of every
                                    // group.
                                    String name = landmark.name.get(getString(R.string.name_lang_dict_key));
                                    if (name != null && name.length() != 0) {
                                        String a2zIndex = name.substring(0, 1).toUpperCase();
                                        boolean found = false;
                                        // Groups are found by scanning the existing header keys
                                        // and comparing each key's name in the same language key
                                        // to the letter, so each lookup walks every group built so
                                        // far.
                                        Set<SearchCondition> groupKeys = groupLandMarksMap.keySet();
                                        for (SearchCondition groupKey : groupKeys) {
                                            if (groupKey.name != null && groupKey.name.get(getString(R.string.name_lang_dict_key)) != null && groupKey.name.get(getString(R.string.name_lang_dict_key)).equals(a2zIndex)) {
                                                found = true;
                                                List<SearchCondition> filteredLandmarks = groupLandMarksMap.get(groupKey);
                                                if (filteredLandmarks != null) {
                                                    filteredLandmarks.add(landmark);
                                                }
                                                break;
                                            }
                                        }
                                        if (!found) {
                                            // A new header condition holds the letter both in its
                                            // name map and as its search key. The same list object
                                            // is passed to it and stored as the map value, so
                                            // landmarks added later through the map also appear
                                            // under the header.
                                            List<SearchCondition> filteredLandmarks = new ArrayList<>();
                                            filteredLandmarks.add(landmark);
                                            Map<String, String> nameMap = new HashMap<>();
                                            nameMap.put(getString(R.string.name_lang_dict_key), a2zIndex);
                                            groupLandMarksMap.put(new SearchCondition(0, nameMap, a2zIndex, "", 0, filteredLandmarks, false, 0), filteredLandmarks);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                List<Map.Entry<SearchCondition, List<SearchCondition>>> landmarksEntries = new ArrayList<>(groupLandMarksMap.entrySet());
                // Orders groups by their letter; if either header has a null name map, the pair
                // compares as equal.
                Collections.sort(landmarksEntries, new Comparator<Map.Entry<SearchCondition, List<SearchCondition>>>() {
                    @Override
                    public int compare(Map.Entry<SearchCondition, List<SearchCondition>> o1, Map.Entry<SearchCondition, List<SearchCondition>> o2) {
                        if (o1.getKey().name == null || o2.getKey().name == null) {
                            return 0;
                        }
                        return o1.getKey().name.get(getString(R.string.name_lang_dict_key)).compareTo(o2.getKey().name.get(getString(R.string.name_lang_dict_key))) > 0 ? 1 : -1;
                    }
                });

                // Copying the sorted entries into a LinkedHashMap keeps that alphabetical order
                // when the map is iterated.
                Map<SearchCondition, List<SearchCondition>> result = new LinkedHashMap<>();
                for (Map.Entry<SearchCondition, List<SearchCondition>> entry : landmarksEntries) {
                    result.put(entry.getKey(), entry.getValue());
                }
                AdvancedSearchManager.getInstance().setLandmarkSortedMap(result);
            }
        }
    }

    /**
     * Back has two layers. With the search box open, it only closes the box, restores the menu and
     * the mode's title or spinner, and calls the fragment's back handler with false; the activity
     * stays. Otherwise the fragment gets the same call with true, and the base class handles back
     * only when no known fragment is present.
     */
    @Override
    public void onBackPressed() {
        if (mSearchEditText.getVisibility() == View.VISIBLE) {
            mSearchEditText.setVisibility(View.GONE);
            // The menu was hidden when the search action opened the box, so it is shown again
            // here.
            showMenuItems();
            if (mode != null) {
                switch (mode) {
                    case EmploymentType:
                        setTitle(" job_search_employment_type");
                        break;
                    case JobDistrict:
                        setTitle("job_search_location");
                        break;
                    case District:
                        setTitle(getString(R.string.filter_district));
                        break;
                    case Landmark:
                        mModeSpinner.setVisibility(View.VISIBLE);
                        setupModeSpinner(new String[]{getString(R.string.filter_landmark), "A-Z"});
                        // When the A-Z list is the fragment on screen, the rebuilt spinner is set
                        // to option 1 so that it matches what is shown.
                        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) instanceof AdvancedSearchExpandableListFragment) {
                            mModeSpinner.setSelection(1);
                        }
                        break;
                    case Cuisine:
                        setTitle(getString(R.string.filter_cuisine));
                        break;
                    case Dish:
                        setTitle(getString(R.string.advanced_dish_and_restaurant));
                        break;
                }
            }
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                if (fragment instanceof AdvancedSearchExpandableListFragment) {
                    ((AdvancedSearchExpandableListFragment) fragment).handleBack(false);
                } else if (fragment instanceof AdvancedSearchViewPagerFragment) {
                    ((AdvancedSearchViewPagerFragment) fragment).handleBackOrClear(false);
                }
            }
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                if (fragment instanceof AdvancedSearchExpandableListFragment) {
                    ((AdvancedSearchExpandableListFragment) fragment).handleBack(true);
                } else if (fragment instanceof AdvancedSearchViewPagerFragment) {
                    ((AdvancedSearchViewPagerFragment) fragment).handleBackOrClear(true);
                } else {
                    // The base class's back handling runs only for an unknown fragment type or an
                    // empty container.
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
            // This runs after back is handed to the fragment, whether or not the activity actually
            // closes. It rolls AdvancedSearchManager back to the snapshot taken by the last
            // showModeFragment() call.
            if (mSaveOnBack) {
                AdvancedSearchManager.getInstance().restoreMemento(mSearchSync.getSearchConditionMemento());
            }
        }
    }

    public EditTextWithDel getSearchEditText() {
        return this.mSearchEditText;
    }

    /**
     * Hides and disables every item, so none can be invoked while hidden.
     */
    private void hideMenuItems(){
        if (mOptionsMenu != null) {
            for (int i=0;i<mOptionsMenu.size();i++){
                mOptionsMenu.getItem(i).setVisible(false);
                mOptionsMenu.getItem(i).setEnabled(false);
            }
        }
    }

    private void showMenuItems(){
        if (mOptionsMenu != null) {
            for (int i=0;i<mOptionsMenu.size();i++){
                mOptionsMenu.getItem(i).setVisible(true);
                mOptionsMenu.getItem(i).setEnabled(true);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept so the search box logic can hide and show its items later.
        mOptionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_continue_and_search, mOptionsMenu);
        // The job modes drop the search action, so only continue remains for them.
        if (mode != null && (mode == AdvancedSearchExpandableListModeEnum.JobDistrict || mode == AdvancedSearchExpandableListModeEnum.EmploymentType)) {
            mOptionsMenu.removeItem(R.id.action_search);
        }

        // Hiding runs after the job-mode removal and applies to whatever items are left.
        if(getIntent().getBooleanExtra(EXTRA_HIDE_MENU, false)){
            hideMenuItems();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Continue returns RESULT_OK with the current keys and tags, then goes through this
        // class's onBackPressed. mSaveOnBack is cleared first so that path does not roll the
        // manager back, though the fragment still receives its back call unless the search box is
        // open.
        if (id == R.id.action_continue) {
            mSaveOnBack = false;
            Intent i = new Intent();
            i.putExtra("searchKey", mSearchKeys);
            i.putExtra("tag", (Serializable)mSelectedCriteria);
            setResult(RESULT_OK, i);
            onBackPressed();
        } else if (id == R.id.action_search) {
            if (mode != null) {
                switch (mode) {
                    case District:
                    case Cuisine:
                    case Dish:
                        setTitle("");
                        hideMenuItems();
                        mSearchEditText.setVisibility(View.VISIBLE);
                        break;
                    case Landmark:
                        hideMenuItems();
                        mModeSpinner.setVisibility(View.GONE);
                        mSearchEditText.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        return true;
    }

    /**
     * Installs the fragment for a mode into the container, replacing whatever was there, then
     * snapshots AdvancedSearchManager so a later back restores this point. Landmark gets the
     * district pager and shows the mode spinner; every other listed mode, Default included, gets
     * the expandable list. The fragment's arguments are the current intent extras, so it sees the
     * mode written there along with the original keys and tags.
     */
    private void showModeFragment(AdvancedSearchExpandableListModeEnum mode) {
        if (mode != null) {
            try {
                switch (mode) {
                    case EmploymentType:
                    case JobDistrict:
                    case District:
                    case Cuisine:
                    case Dish:
                    case Default: {
                        AdvancedSearchExpandableListFragment fragment = new AdvancedSearchExpandableListFragment();
                        fragment.setArguments(getIntent().getExtras());
                        // commitAllowingStateLoss lets this run from network callbacks that arrive
                        // after the activity's state has been saved, where a plain commit would
                        // throw.
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                        break;
                    }
                    case Landmark: {
                        AdvancedSearchViewPagerFragment fragment = new AdvancedSearchViewPagerFragment();
                        fragment.setArguments(getIntent().getExtras());
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                        mModeSpinner.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                // Reached only when the calls above did not throw; an exception is logged and the
                // previous snapshot is kept.
                mSearchSync.setSearchConditionMemento(AdvancedSearchManager.getInstance().createMemento());
            } catch (Exception e) {
                Log.e("Error", e);
            }
        }

    }

    /**
     * Fetches cuisine groups for the region and turns them into a map from a group condition to
     * its list of cuisine conditions. The map is cached in the manager before the list is shown.
     */
    private void loadCuisines() {
        showLoadingView(View.VISIBLE);
        IResponseHandler<List<CuisineDishModel>> responseHandler = new IResponseHandler<List<CuisineDishModel>>() {
            @Override
            public void onSuccess(int requestCode, int responseCode, byte[] headers, List<CuisineDishModel> cuisineModels) {
                handleCuisines(requestCode, responseCode, headers, cuisineModels);
            }

            @Override
            public void onFailure(int requestCode, int responseCode, Exception e, List<CuisineDishModel> cuisineModels) {
                handleCuisinesFailure(requestCode, responseCode, e, cuisineModels);
            }

            public void handleCuisines(int requestCode, int responseCode, byte[] headers, List<CuisineDishModel> cuisines) {
                if (!isFinishing() && cuisines != null && cuisines.size() > 0) {
                    Map<SearchCondition, List<SearchCondition>> cuisineMap = new LinkedHashMap<>();
                    for (CuisineDishModel cuisine : cuisines) {
                        if (cuisine.categories != null) {
                            List<SearchCondition> subCuisines = new ArrayList<>();
                            // A group with more than one category gets an extra first entry built
                            // from the group itself, with the boolean argument true. A group with
                            // a single category lists just that category. For example, a group
                            // with categories 11 and 12 yields three entries: the group, then 11,
                            // then 12.
                            if (cuisine.categories.size() > 1) {
                                subCuisines.add(new SearchCondition(cuisine.categoryGroupId, cuisine.nameLangDict, cuisine.searchKey, cuisine.type, cuisine.sortOrder, subCuisines, true, cuisine.status));
                            }
                            for (CuisineDishModel.CategoriesModel subCuisine : cuisine.categories) {
                                if (subCuisine != null) {
                                    // Each entry, including the group's own, receives the same
                                    // list object it is being added to.
                                    subCuisines.add(new SearchCondition(subCuisine.categoryId, subCuisine.nameLangDict, subCuisine.searchKey, subCuisine.categoryTypeId, subCuisine.sortOrder, subCuisines, false, subCuisine.status));
                                }
                            }
                            cuisineMap.put(new SearchCondition(cuisine.categoryGroupId, cuisine.nameLangDict, cuisine.searchKey, cuisine.type, cuisine.sortOrder, subCuisines, false, cuisine.status), subCuisines);
                        }
                    }
                    // Tags passed in the launching intent preselect cuisines. For each selected
                    // Cuisine tag, the number after "=" in its search key is compared with each
                    // entry's id. A key "x=12" marks the entry with id 12 as selected, including a
                    // group's own entry when the ids match.
                    if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("tag") != null) {
                        List<SearchTag> selectedCriteria = (ArrayList<SearchTag>)getIntent().getExtras().getSerializable("tag");
                        for (SearchTag selectedCriterion : selectedCriteria) {
                            if (selectedCriterion.isSelect && selectedCriterion.mMode != null && selectedCriterion.mMode == AdvancedSearchExpandableListModeEnum.Cuisine) {
                                Set<SearchCondition> keys = cuisineMap.keySet();
                                for (SearchCondition key : keys) {
                                    List<SearchCondition> searchConditions = cuisineMap.get(key);
                                    if (searchConditions != null) {
                                        for (int i = 0; i < searchConditions.size(); i++) {
                                            SearchCondition searchCondition = searchConditions.get(i);
                                            if (Integer.parseInt(selectedCriterion.searchKey.split("=")[1]) == searchCondition.id) {
                                                searchConditions.get(i).selected = true;
                                            }
                                        }
                                    }
                                    cuisineMap.put(key, searchConditions);
                                }
                            }
                        }
                    }
                    AdvancedSearchManager.getInstance().setCuisineMap(cuisineMap);
                    showLoadingView(View.GONE);
                    showModeFragment(mode);
                }
            }

            public void handleCuisinesFailure(int requestCode, int responseCode, Exception e, List<CuisineDishModel> cuisines) {
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                }
            }
        };
        // A "regionId" extra in the intent takes precedence over mRegionID; the district and
        // landmark loaders use the same rule.
        MetaDataManager.getInstance().updateCuisines((getIntent().getExtras() != null && getIntent().getExtras().containsKey("regionId")) ? getIntent().getExtras().getInt("regionId") : mRegionID, responseHandler);
    }

    /**
     * Same shape as loadCuisines, but for dishes; no tags from the intent are preselected here.
     */
    private void loadDishes() {
        showLoadingView(View.VISIBLE);
        IResponseHandler<List<CuisineDishModel>> responseHandler = new IResponseHandler<List<CuisineDishModel>>() {
            @Override
            public void onSuccess(int requestCode, int responseCode, byte[] headers, List<CuisineDishModel> cuisineDishModels) {
                handleDishes(requestCode, responseCode, headers, cuisineDishModels);
            }

            @Override
            public void onFailure(int requestCode, int responseCode, Exception e, List<CuisineDishModel> cuisineDishModels) {
                handleDishesFailure(requestCode, responseCode, e, cuisineDishModels);
            }

            public void handleDishes(int requestCode, int responseCode, byte[] headers, List<CuisineDishModel> dishes) {
                if (!isFinishing() && dishes != null && dishes.size() > 0) {
                    Map<SearchCondition, List<SearchCondition>> dishMap = new LinkedHashMap<>();
                    for (CuisineDishModel dish : dishes) {
                        if (dish.categories != null) {
                            List<SearchCondition> subDishes = new ArrayList<>();
                            if (dish.categories.size() > 1) {
                                subDishes.add(new SearchCondition(dish.categoryGroupId, dish.nameLangDict, dish.searchKey, dish.type, dish.sortOrder, subDishes, true, dish.status));
                            }
                            for (CuisineDishModel.CategoriesModel dishCategory : dish.categories) {
                                subDishes.add(new SearchCondition(dishCategory.categoryId, dishCategory.nameLangDict, dishCategory.searchKey, dishCategory.categoryTypeId, dishCategory.sortOrder, subDishes, false, dishCategory.status));
                            }
                            dishMap.put(new SearchCondition(dish.categoryGroupId, dish.nameLangDict, dish.searchKey, dish.type, dish.sortOrder, subDishes, false, dish.status), subDishes);
                        }
                    }
                    AdvancedSearchManager.getInstance().setDishMap(dishMap);
                    showLoadingView(View.GONE);
                    showModeFragment(mode);
                }
            }

            public void handleDishesFailure(int requestCode, int responseCode, Exception e, List<CuisineDishModel> cuisineDishModels) {
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                }
            }
        };
        MetaDataManager.getInstance().updateDishes((getIntent().getExtras() != null && getIntent().getExtras().containsKey("regionId")) ? getIntent().getExtras().getInt("regionId") : mRegionID, responseHandler);
    }

    /**
     * Loads every district of the region, splits them into top-level and sub-district maps and
     * stores both in the manager. District mode then builds its own list map; any other mode
     * continues into loadLandmarks, which needs these two maps to be set first.
     */
    private void loadDistricts() {
        showLoadingView(View.VISIBLE);
        IResponseHandler<List<DistrictModel>> responseHandler = new IResponseHandler<List<DistrictModel>>() {
            @Override
            public void onSuccess(int requestCode, int responseCode, byte[] headers, List<DistrictModel> districtModels) {
                handleDistricts(requestCode, responseCode, headers, districtModels);
            }

            @Override
            public void onFailure(int requestCode, int responseCode, Exception e, List<DistrictModel> districtModels) {
                handleDistrictsFailure(requestCode, responseCode, e, districtModels);
            }

            public void handleDistricts(int requestCode, int responseCode, byte[] headers, List<DistrictModel> districts) {
                if (!isFinishing() && districts != null && districts.size() > 0) {
                    mTopDistrictMap = new LinkedHashMap<>();
                    mSubDistrictMap = new LinkedHashMap<>();
                    for (DistrictModel district : districts) {
                        // A district group id of 0 marks a top-level district; any other value is
                        // the id of its parent.
                        if (district.getDistrictGroupId() == 0) {
                            mTopDistrictMap.put(district.getDistrictId(), district);
                        } else {
                            mSubDistrictMap.put(district.getDistrictId(), district);
                        }
                    }

                    AdvancedSearchManager.getInstance().setDistrictChildMap(mSubDistrictMap);
                    AdvancedSearchManager.getInstance().setDistrictGroupMap(mTopDistrictMap);
                    if (mode != null && mode == AdvancedSearchExpandableListModeEnum.District) {
                        Map<SearchCondition, List<SearchCondition>> districtMap = new LinkedHashMap<>();
                        Iterator iter = mTopDistrictMap.keySet().iterator();
                        while (iter.hasNext()) {
                            int key = (Integer)iter.next();
                            // Each top district's list starts with an entry for the district
                            // itself, with the boolean argument true, and its sub-districts are
                            // appended below.
                            List<SearchCondition> subDistrict = new ArrayList<>();
                            DistrictModel dModel = mTopDistrictMap.get(key);
                            if (dModel != null) {
                                subDistrict.add(new SearchCondition(key, dModel.getNameLangDict(), dModel.getSearchKey(), "", dModel.getSortOrder(), subDistrict, true, dModel.getStatus()));
                                districtMap.put(new SearchCondition(key, dModel.getNameLangDict(), dModel.getSearchKey(), "", dModel.getSortOrder(), subDistrict, false, dModel.getStatus()), subDistrict);
                            }
                        }

                        iter = mSubDistrictMap.keySet().iterator();
                        while (iter.hasNext()) {
                            int key = (Integer)iter.next();
                            DistrictModel dModel = mSubDistrictMap.get(key);
                            if (dModel != null) {
                                List<SearchCondition> subDistrict = null;
                                Set<SearchCondition> districts1 = districtMap.keySet();
                                // Parents are found by scanning the keys for a matching id, and a
                                // sub-district whose parent is not a top district is left out. For
                                // example, top A (id 1), sub B (group 1) and sub C (group 4) give
                                // A with the entries A and B, and C is dropped.
                                for (SearchCondition district1 : districts1) {
                                    if (district1.id == dModel.getDistrictGroupId()) {
                                        subDistrict = districtMap.get(district1);
                                        break;
                                    }
                                }
                                if (subDistrict != null && mTopDistrictMap.get(dModel.getDistrictGroupId()) != null) {
                                    subDistrict.add(new SearchCondition(dModel.getDistrictId(), dModel.getNameLangDict(), dModel.getSearchKey(), "", dModel.getSortOrder(), subDistrict, false, dModel.getStatus()));
                                }
                            }
                        }
                        // Selected District tags from the intent mark the entries whose id equals
                        // the number after "=" in the tag's search key, as in loadCuisines.
                        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("tag") != null) {
                            List<SearchTag> selectedCriteria = (ArrayList<SearchTag>)getIntent().getExtras().getSerializable("tag");
                            for (SearchTag selectedCriterion : selectedCriteria) {
                                if (selectedCriterion.isSelect && selectedCriterion.mMode != null && selectedCriterion.mMode == AdvancedSearchExpandableListModeEnum.District) {
                                    Set<SearchCondition> keys = districtMap.keySet();
                                    for (SearchCondition key : keys) {
                                        List<SearchCondition> searchConditions = districtMap.get(key);
                                        if (searchConditions != null) {
                                            for (int i = 0; i < searchConditions.size(); i++) {
                                                SearchCondition searchCondition = searchConditions.get(i);
                                                if (Integer.parseInt(selectedCriterion.searchKey.split("=")[1]) == searchCondition.id) {
                                                    searchConditions.get(i).selected = true;
                                                }
                                            }
                                        }
                                        districtMap.put(key, searchConditions);
                                    }
                                }
                            }
                        }
                        AdvancedSearchManager.getInstance().setDistrictMap(districtMap);
                        showLoadingView(View.GONE);
                        showModeFragment(mode);
                    } else {
                        loadLandmarks();
                    }
                }
            }

            public void handleDistrictsFailure(int requestCode, int responseCode, Exception e, List<DistrictModel> districtModels) {
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                }
            }
        };

        MetaDataManager.getInstance().districtsByRegion((getIntent().getExtras() != null && getIntent().getExtras().containsKey("regionId")) ? getIntent().getExtras().getInt("regionId") : mRegionID, responseHandler);
    }

    /**
     * Builds the landmark tree of district, sub-district and landmarks from the two district maps
     * set by loadDistricts, which must have run first. It orders the landmarks of each
     * sub-district by type, caches the tree and shows the pager.
     */
    private void loadLandmarks() {
        showLoadingView(View.VISIBLE);
        IResponseHandler<List<LandmarkModel>> responseHandler = new IResponseHandler<List<LandmarkModel>>() {
            @Override
            public void onSuccess(int requestCode, int responseCode, byte[] headers, List<LandmarkModel> landmarkModels) {
                handleLandmarks(requestCode, responseCode, headers, landmarkModels);
            }

            @Override
            public void onFailure(int requestCode, int responseCode, Exception e, List<LandmarkModel> landmarkModels) {
                handleLandmarksFailure(requestCode, responseCode, e, landmarkModels);
            }

            public void handleLandmarks(int requestCode, int responseCode, byte[] headers, List<LandmarkModel> landmarks) {
                // Needs both district maps and a non-empty landmark list; otherwise the response
                // is ignored and nothing is cached or shown.
                if (!isFinishing() && mSubDistrictMap != null && mTopDistrictMap != null && landmarks != null && landmarks.size() > 0) {
                    Map<SearchCondition, List<SearchCondition>> subDistrictMap = new LinkedHashMap<>();
                    Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> districtMap = new LinkedHashMap<>();
                    Iterator iter = mSubDistrictMap.keySet().iterator();
                    while (iter.hasNext()) {
                        int key = (Integer)iter.next();
                        List<SearchCondition> landmarkList = new ArrayList<>();
                        DistrictModel district = mSubDistrictMap.get(key);
                        if (district != null) {
                            // Each sub-district starts with an empty landmark list. The same list
                            // is its condition's child list and the map value, so adding landmarks
                            // to one fills both.
                            subDistrictMap.put(new SearchCondition(district.getDistrictId(), district.getNameLangDict(), district.getSearchKey(), "", district.getSortOrder(), landmarkList, false, district.getStatus()), landmarkList);
                        }
                    }

                    iter = landmarks.iterator();
                    while (iter.hasNext()) {
                        LandmarkModel landmark = (LandmarkModel)iter.next();
                        List<SearchCondition> landmarkList = null;
                        Set<SearchCondition> districts = subDistrictMap.keySet();
                        for (SearchCondition district : districts) {
                            // A landmark goes to the sub-district whose id equals its districtId;
                            // one with no such sub-district is dropped. Its type is passed as an
                            // extra constructor argument for the grouping below.
                            if (district.id == landmark.districtId) {
                                landmarkList = subDistrictMap.get(district);
                                break;
                            }
                        }
                        if (landmarkList != null) {
                            landmarkList.add(new SearchCondition(landmark.landmarkId, landmark.nameLangDict, landmark.searchKey, "", landmark.sortOrder, landmarkList, false, landmark.status, landmark.type));
                        }
                    }

                    Iterator subDistricts = subDistrictMap.keySet().iterator();
                    while (subDistricts.hasNext()) {
                        SearchCondition key = (SearchCondition) subDistricts.next();
                        List<SearchCondition> values = subDistrictMap.get(key);
                        if (values != null && values.size() == 0) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException; sub-districts left without
                            // landmarks are dropped so they never show.
                            subDistricts.remove();
                        }
                    }

                    // District Group
                    iter = mTopDistrictMap.keySet().iterator();
                    while (iter.hasNext()) {
                        int key = (Integer)iter.next();
                        DistrictModel district = mTopDistrictMap.get(key);
                        if (district != null) {
                            // Each top district becomes a key with an empty map for its
                            // sub-districts; its own child list argument is null here.
                            districtMap.put(new SearchCondition(district.getDistrictId(), district.getNameLangDict(), district.getSearchKey(), "", district.getSortOrder(), null, false, district.getStatus()), new LinkedHashMap<>());
                        }
                    }

                    // Sub District under District under Group
                    Set<SearchCondition> subDistricts1 = subDistrictMap.keySet();
                    for (SearchCondition subDistrict1 : subDistricts1) {
                        Map<SearchCondition, List<SearchCondition>> subDistricts2 = null;
                        Set<SearchCondition> districts2 = districtMap.keySet();
                        for (SearchCondition district2 : districts2) {
                            // A sub-district is attached to the top district whose id equals its
                            // district group id, looked up again in mSubDistrictMap by the
                            // condition's id. One with no matching top district stays out of the
                            // tree.
                            if (mSubDistrictMap.get(subDistrict1.id) != null && district2.id == mSubDistrictMap.get(subDistrict1.id).getDistrictGroupId()) {
                                subDistricts2 = districtMap.get(district2);
                                break;
                            }
                        }
                        if (subDistricts2 != null) {
                            subDistricts2.put(subDistrict1, subDistrictMap.get(subDistrict1));
                        }
                    }

                    // Sorting and Grouping Landmarks
                    Set<SearchCondition> districts3 = districtMap.keySet();
                    for (SearchCondition district3 : districts3) {
                        if (district3 != null) {
                            Map<SearchCondition, List<SearchCondition>> subDistricts3 = districtMap.get(district3);
                            if (subDistricts3 != null) {
                                Set<SearchCondition> subDistricts4 = subDistricts3.keySet();
                                for (SearchCondition subDistrict4 : subDistricts4) {
                                    if (subDistrict4 != null) {
                                        List<SearchCondition> unSortedLandmarks = subDistricts3.get(subDistrict4);
                                        if (unSortedLandmarks != null) {
                                            List<SearchCondition> sortedLandmarks = new ArrayList<>();
                                            List<SearchCondition> groupedLandmarks = new ArrayList<>();
                                            List<SearchCondition> sortedStations = new ArrayList<>();
                                            List<SearchCondition> groupedStations = new ArrayList<>();
                                            List<SearchCondition> sortedHotels = new ArrayList<>();
                                            List<SearchCondition> groupedHotels = new ArrayList<>();
                                            List<SearchCondition> sortedOthers = new ArrayList<>();
                                            List<SearchCondition> groupedOthers = new ArrayList<>();
                                            for (SearchCondition unSortedLandmark : unSortedLandmarks) {
                                                if (unSortedLandmark != null) {
                                                    // Each landmark's type string must name a
                                                    // LandmarkTypeEnum constant exactly, or valueOf
                                                    // throws. Landmarks and malls share one bucket,
                                                    // while stations, hotels and all remaining types
                                                    // each get their own.
                                                    switch (LandmarkTypeEnum.valueOf(unSortedLandmark.landmarkType)) {
                                                        case LandmarkTypeLandmark:
                                                        case LandmarkTypeMall: {
                                                            groupedLandmarks.add(unSortedLandmark);
                                                            break;
                                                        }
                                                        case LandmarkTypeStation: {
                                                            groupedStations.add(unSortedLandmark);
                                                            break;
                                                        }
                                                        case LandmarkTypeHotel: {
                                                            groupedHotels.add(unSortedLandmark);
                                                            break;
                                                        }
                                                        default: {
                                                            groupedOthers.add(unSortedLandmark);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            // Within each bucket, entries with sortOrder -1 come
                                            // first and the rest follow, each part in arrival
                                            // order. This is a partition, not a sort: sortOrders
                                            // 3, -1, 2, -1 become -1, -1, 3, 2.
                                            for (SearchCondition groupedLandmark : groupedLandmarks) {
                                                if (groupedLandmark.sortOrder == -1) {
                                                    sortedLandmarks.add(groupedLandmark);
                                                }
                                            }
                                            for (SearchCondition groupedLandmark : groupedLandmarks) {
                                                if (groupedLandmark.sortOrder != -1) {
                                                    sortedLandmarks.add(groupedLandmark);
                                                }
                                            }

                                            for (SearchCondition groupedStation : groupedStations) {
                                                if (groupedStation.sortOrder == -1) {
                                                    sortedStations.add(groupedStation);
                                                }
                                            }
                                            for (SearchCondition groupedStation : groupedStations) {
                                                if (groupedStation.sortOrder != -1) {
                                                    sortedStations.add(groupedStation);
                                                }
                                            }

                                            for (SearchCondition groupedHotel : groupedHotels) {
                                                if (groupedHotel.sortOrder == -1) {
                                                    sortedHotels.add(groupedHotel);
                                                }
                                            }
                                            for (SearchCondition groupedHotel : groupedHotels) {
                                                if (groupedHotel.sortOrder != -1) {
                                                    sortedHotels.add(groupedHotel);
                                                }
                                            }

                                            for (SearchCondition groupedOther : groupedOthers) {
                                                if (groupedOther.sortOrder == -1) {
                                                    sortedOthers.add(groupedOther);
                                                }
                                            }
                                            for (SearchCondition groupedOther : groupedOthers) {
                                                if (groupedOther.sortOrder != -1) {
                                                    sortedOthers.add(groupedOther);
                                                }
                                            }

                                            // The first entry of each non-empty bucket is flagged
                                            // isLevel2Group and the last isLongDivider; a bucket
                                            // with one entry gets both flags on the same item.
                                            if (sortedLandmarks.size() > 0) {
                                                sortedLandmarks.get(0).isLevel2Group = true;
                                                sortedLandmarks.get(sortedLandmarks.size() - 1).isLongDivider = true;
                                            }

                                            if (sortedStations.size() > 0) {
                                                sortedStations.get(0).isLevel2Group = true;
                                                sortedStations.get(sortedStations.size() - 1).isLongDivider = true;
                                            }

                                            if (sortedHotels.size() > 0) {
                                                sortedHotels.get(0).isLevel2Group = true;
                                                sortedHotels.get(sortedHotels.size() - 1).isLongDivider = true;
                                            }

                                            if (sortedOthers.size() > 0) {
                                                sortedOthers.get(0).isLevel2Group = true;
                                                sortedOthers.get(sortedOthers.size() - 1).isLongDivider = true;
                                            }

                                            // The list is rewritten in place because this same
                                            // object is both the map value and the child list
                                            // referenced by the sub-district condition. The final
                                            // order is landmarks and malls, then stations, then
                                            // hotels, then others.
                                            unSortedLandmarks.clear();
                                            unSortedLandmarks.addAll(sortedLandmarks);
                                            unSortedLandmarks.addAll(sortedStations);
                                            unSortedLandmarks.addAll(sortedHotels);
                                            unSortedLandmarks.addAll(sortedOthers);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    AdvancedSearchManager.getInstance().setLandmarkMap(districtMap);
                    showLoadingView(View.GONE);
                    showModeFragment(mode);
                }
            }

            public void handleLandmarksFailure(int requestCode, int responseCode, Exception e, List<LandmarkModel> landmarkModels) {
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                }
            }
        };
        MetaDataManager.getInstance().landmarksByRegion((getIntent().getExtras() != null && getIntent().getExtras().containsKey("regionId")) ? getIntent().getExtras().getInt("regionId") : mRegionID, responseHandler);
    }

    /**
     * Runs the delayed count fetch posted by onCriteriaChanged. It is static and holds the
     * activity only through a WeakReference, so a message waiting in the queue does not keep a
     * finished activity in memory. Any message triggers the fetch, since the what field is not
     * checked.
     */
    static class SearchHandler extends Handler {
        WeakReference<AdvancedSearchCriterionActivity> activityRef;

        SearchHandler(AdvancedSearchCriterionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AdvancedSearchCriterionActivity activity = activityRef.get();
            try {
                // Any exception from the fetch is logged here instead of escaping into the message
                // loop.
                activity.fetchResultCount();
            } catch (Exception e) {
                Log.e("Error", e);
            }
        }
    }
}
