/*
 * Lets the user pick district, landmark, cuisine or dish search conditions from a list screen
 * whose data lives in the shared AdvancedSearchManager singleton. On start the mode comes from the
 * intent. If the manager's cached map for that mode is empty, a MetaDataManager request is sent,
 * and its success handler turns the models into SearchCondition maps, stores them in the manager
 * and then shows the fragment. Landmark data needs the district tables first, so that request is
 * chained after the district load through the topDistricts and subDistricts fields. Each fragment
 * switch snapshots the manager's state, and a back press outside the search box puts that snapshot
 * back unless Continue or the advanced-search button came first.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.models.CuisineDishModel;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListFragment;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.AdvancedSearchViewPagerFragment;
import com.norvitix.android.ui.activity.search.LandmarkTypeEnum;
import com.norvitix.android.ui.activity.widget.EditTextWithDel;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import com.norvitix.android.ui.activity.search.SearchConditionStorage;

/**
 * The content area holds one fragment at a time under FRAGMENT_TAG. The options menu, the search
 * box and the landmark mode spinner swap visibility together as the search box opens and closes.
 */
public class SimpleSelectsSearchCriterionActivity extends NorviTixSuperActivity {
    /**
     * Result code set when the advanced-search button closes this screen; Continue and plain back
     * set no result here.
     */
    public static final int CHECKOUT_REQUEST_CODE = 34124;
    /**
     * Tag of the single content fragment. showFragmentForMode replaces under it, and the spinner
     * listener and back handling find the current fragment by it.
     */
    private static final String FRAGMENT_TAG = "advanced_search_expandable_list_fragment_tag";
    protected RelativeLayout advancedSearchBtn;
    /**
     * Taken from the ordinal in the "mode" extra. It stays null when the intent has no extras, and
     * then nothing is loaded or shown and the title stays empty. The spinner rewrites the extra,
     * not this field, so the field remains Landmark while the A-Z list is shown.
     */
    protected AdvancedSearchExpandableListModeEnum searchMode;
    private Spinner modeSpinner;
    private EditTextWithDel searchEditText;
    private Menu optionsMenu;
    /**
     * Filled by the district load: entries with districtGroupId 0 go to topDistricts and the rest
     * to subDistricts, both keyed by districtId. The landmark load reads both and ignores its
     * response while they are null.
     */
    private Map<Integer, DistrictModel> topDistricts, subDistricts;
    /**
     * Read from the "fromadv" extra, false when absent.
     */
    public boolean fromAdvanced = false;
    /**
     * While true, a back press outside the search box restores the snapshot in searchTracker.
     * Continue and the advanced-search button clear it so the current selections are kept.
     */
    private boolean reportOnBack = true;
    /**
     * Holds a snapshot of the manager's selections. It is first taken when the activity object is
     * built and is replaced each time a fragment is shown.
     */
    private SearchConditionStorage searchTracker = new SearchConditionStorage(AdvancedSearchManager.getInstance().createMemento());

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.simple_search_fragment_page);
        getWindow().setBackgroundDrawable(null);
        advancedSearchBtn = (RelativeLayout) findViewById(R.id.advanced_search_btn);
        advancedSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open search box is closed first, so the back press below leaves the screen.
                if (searchEditText.getVisibility() == View.VISIBLE) {
                    onBackPressed();
                }
                // Cleared before the back press so onBackPressed keeps the current selections
                // instead of restoring the snapshot; the result code is set before that back press
                // runs.
                reportOnBack = false;
                setResult(CHECKOUT_REQUEST_CODE);
                onBackPressed();
            }
        });

        searchEditText = (EditTextWithDel) findViewById(R.id.edittext);
        modeSpinner = (Spinner) findViewById(R.id.spinner);

        // A missing "mode" extra reads as 0, the first enum constant. An ordinal beyond the enum's
        // size throws ArrayIndexOutOfBoundsException.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromAdvanced = bundle.getBoolean("fromadv", false);
            searchMode = AdvancedSearchExpandableListModeEnum.values()[bundle.getInt("mode")];
        }
        if (searchMode != null) {

            // Each mode uses the manager's cached map when it has entries. Otherwise a request is
            // sent and its success handler shows the fragment, so nothing appears until the data
            // arrives. Modes without a case here, such as Default, show nothing.
            switch (searchMode) {
                case District: {
                    if (AdvancedSearchManager.getInstance().getDistrictMap() == null
                            || AdvancedSearchManager.getInstance().getDistrictMap().size() == 0) {
                        loadDistricts();
                    } else
                        showFragmentForMode(searchMode);
                    break;
                }
                case Landmark: {
                    if (AdvancedSearchManager.getInstance().getLandmarkMap() == null
                            || AdvancedSearchManager.getInstance().getLandmarkMap().size() == 0) {
                        // Landmark mode starts with the district request too. The landmark builder
                        // needs topDistricts and subDistricts, and the district handler calls
                        // loadLandmarks for any mode other than District.
                        loadDistricts();
                    } else
                        showFragmentForMode(searchMode);
                    break;
                }
                case Cuisine: {
                    if (AdvancedSearchManager.getInstance().getSimpleCuisineMap() == null
                            || AdvancedSearchManager.getInstance().getSimpleCuisineMap().size() == 0) {
                        loadCuisines();
                    } else
                        showFragmentForMode(searchMode);
                    break;
                }
                case Dish: {
                    if (AdvancedSearchManager.getInstance().getSimpleDishMap() == null
                            || AdvancedSearchManager.getInstance().getSimpleDishMap().size() == 0) {
                        loadDishes();
                    } else
                        showFragmentForMode(searchMode);
                    break;
                }
            }
        }
    }

    /**
     * Builds the two-entry landmark spinner: position 0 shows the landmarks grouped by district in
     * a pager, and position 1 shows the A-Z list. Each call makes a new listener with its own
     * firstSelection flag, and the listener is attached before the adapter.
     */
    public void setupSpinner(String[] data) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.or_spinner_item,
                data);
        adapter.setDropDownViewResource(R.layout.or_spinner_dropdown_item);
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // the first callback comes from setting the adapter, not from the user
            boolean firstSelection = true;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (firstSelection) {
                    firstSelection = false;
                } else {
                    // Only switches when the shown fragment is of the other kind, so picking the
                    // entry already in use does nothing. The new mode is written into the intent
                    // extras because showFragmentForMode hands those extras to the fragment as its
                    // arguments.
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                    if (fragment != null) {
                        switch (position) {
                            case 0: {
                                if (fragment instanceof AdvancedSearchExpandableListFragment) {
                                    AdvancedSearchExpandableListModeEnum mode = AdvancedSearchExpandableListModeEnum.Landmark;
                                    getIntent().putExtra("mode", mode.ordinal());
                                    showFragmentForMode(mode);
                                }
                                break;
                            }
                            case 1: {
                                if (fragment instanceof AdvancedSearchViewPagerFragment) {
                                    // Builds the letter groups in the manager before the
                                    // Default-mode list is shown.
                                    groupLandmarksByInitial();
                                    AdvancedSearchExpandableListModeEnum mode = AdvancedSearchExpandableListModeEnum.Default;
                                    getIntent().putExtra("mode", mode.ordinal());
                                    showFragmentForMode(mode);
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        modeSpinner.setAdapter(adapter);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle("");
        if (searchMode != null) {
            switch (searchMode) {
                case District: {
                    setTitle(getString(R.string.filter_district));
                    break;
                }
                case Landmark: {
                    setupSpinner(new String[]{getString(R.string.filter_landmark), "A-Z"});
                    break;
                }
                case Cuisine: {
                    setTitle(getString(R.string.filter_cuisine));
                    break;
                }
                case Dish: {
                    setTitle(getString(R.string.advanced_dish_and_restaurant));
                    break;
                }
            }
        }
    }

    /**
     * Builds, once, the A-Z view of the landmarks: a map from a synthetic group per uppercase
     * initial to the landmarks whose localized name starts with it, stored as the manager's sorted
     * landmark map. It is skipped while that map exists. It is left null when no landmark map is
     * loaded yet, so a later call tries again.
     */
    private void groupLandmarksByInitial() {
        if (AdvancedSearchManager.getInstance().getLandmarkSortedMap() == null) {
            Map<SearchCondition, List<SearchCondition>> results = new LinkedHashMap<>();
            Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> data = AdvancedSearchManager.getInstance().getLandmarkMap();
            if (data != null) {
                // Walks the three levels of the landmark map: top district, then sub district,
                // then that sub district's list of landmarks.
                for (SearchCondition key : data.keySet()) {
                    Map<SearchCondition, List<SearchCondition>> levelData = data.get(key);
                    if (levelData != null) {
                        for (SearchCondition levelKey : levelData.keySet()) {
                            List<SearchCondition> levelItems = levelData.get(levelKey);
                            for (SearchCondition condition : levelItems) {
                                if (condition != null) {
                                    // The name is looked up in the condition's language dictionary
                                    // under the key held in the name_lang_dict_key string
                                    // resource. Landmarks with no name or an empty name there are
                                    // left out.
                                    String name = condition.name.get(getString(R.string.name_lang_dict_key));
                                    if (name != null && name.length() != 0) {
                                        // For example, "Tower Park" and "tram stop" both give "T"
                                        // and land in one group. A landmark listed under two
                                        // districts is added to its group twice.
                                        String initial = name.substring(0, 1).toUpperCase();
                                        boolean isNew = true;
                                        // Linear search over the groups made so far, matching each
                                        // group's own name entry against the initial.
                                        for (SearchCondition initialKey : results.keySet()) {
                                            if (initialKey.name != null && initialKey.name.get(getString(R.string.name_lang_dict_key)) != null
                                                    && initialKey.name.get(getString(R.string.name_lang_dict_key)).equals(initial)
                                                    && results.get(initialKey) != null) {
                                                isNew = false;
                                                results.get(initialKey).add(condition);
                                                break;
                                            }
                                        }
                                        if (isNew) {
                                            List<SearchCondition> item = new ArrayList<>();
                                            item.add(condition);
                                            Map<String, String> nameLangDict = new HashMap<>();
                                            nameLangDict.put(getString(R.string.name_lang_dict_key), initial);

                                            // The group key has id 0, the initial as its name and
                                            // search key, and the same list object that is stored
                                            // as the map value. Later additions through
                                            // results.get therefore show up in both.
                                            results.put(new SearchCondition(0, nameLangDict, initial, "", 0, item, false, 0), item);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                List<Map.Entry<SearchCondition, List<SearchCondition>>> list = new ArrayList<Map.Entry<SearchCondition, List<SearchCondition>>>(results.entrySet());
                // Orders groups by String.compareTo on the initial, which compares UTF-16 code
                // units: "1" sorts before "A", and "A" before "Z". The keys are unique initials,
                // so two equal names are not compared here; 0 comes back only when a key has no
                // name dictionary.
                Collections.sort(list, new Comparator<Map.Entry<SearchCondition, List<SearchCondition>>>() {
                    @Override
                    public int compare(Map.Entry<SearchCondition, List<SearchCondition>> m,
                                       Map.Entry<SearchCondition, List<SearchCondition>> n) {
                        if (m.getKey().name != null && n.getKey().name != null) {
                            return (m.getKey().name.get(getString(R.string.name_lang_dict_key))).compareTo(n.getKey().name.get(getString(R.string.name_lang_dict_key))) > 0 ?
                                    1 : -1;
                        } else
                            return 0;
                    }
                });

                // A LinkedHashMap keeps the sorted order for whoever iterates the stored map.
                Map<SearchCondition, List<SearchCondition>> sortedMap = new LinkedHashMap<>();
                for (Map.Entry<SearchCondition, List<SearchCondition>> map : list) {
                    sortedMap.put(map.getKey(), map.getValue());
                }

                AdvancedSearchManager.getInstance().setLandmarkSortedMap(sortedMap);
            }
        }
    }

    /**
     * A back press first closes an open search box and goes no further. Otherwise the fragment
     * gets to handle it, and the activity's own back handling runs only when no fragment of either
     * known kind is present.
     */
    @Override
    public void onBackPressed() {
        if (searchEditText.getVisibility() == View.VISIBLE) {
            // Closing the box puts back the menu items and the title or spinner that opening it
            // removed, matching what initTitleBar set for the mode.
            searchEditText.setVisibility(View.GONE);
            showMenuItems();
            if (searchMode != null) {
                switch (searchMode) {
                    case District: {
                        setTitle(getString(R.string.filter_district));
                        break;
                    }
                    case Landmark: {
                        modeSpinner.setVisibility(View.VISIBLE);
                        // A new adapter starts at position 0, and the new listener ignores its
                        // first callback.
                        setupSpinner(new String[]{getString(R.string.filter_landmark), "A-Z"});
                        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) instanceof AdvancedSearchExpandableListFragment) {
                            // the A-Z list is shown, so the spinner keeps showing "A-Z"
                            modeSpinner.setSelection(1);
                        }
                        break;
                    }
                    case Cuisine: {
                        setTitle(getString(R.string.filter_cuisine));
                        break;
                    }
                    case Dish: {
                        setTitle(getString(R.string.advanced_dish_and_restaurant));
                        break;
                    }
                }
            }
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                // Both fragment kinds are told of the back press with false here and with true on
                // the path below, where the box was already closed.
                if (fragment instanceof AdvancedSearchExpandableListFragment) {
                    ((AdvancedSearchExpandableListFragment) fragment).handleBack(false);
                } else if (fragment instanceof AdvancedSearchViewPagerFragment) {
                    ((AdvancedSearchViewPagerFragment) fragment).handleBackOrClear(false);
                }
            }
            // Returning here skips the snapshot restore, so closing the search box keeps any
            // selections.
            return;
        } else {
            // The fragment's handler is called instead of super.onBackPressed, so whether the
            // screen closes is left to the fragment.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                if (fragment instanceof AdvancedSearchExpandableListFragment) {
                    ((AdvancedSearchExpandableListFragment) fragment).handleBack(true);
                } else if (fragment instanceof AdvancedSearchViewPagerFragment) {
                    ((AdvancedSearchViewPagerFragment) fragment).handleBackOrClear(true);
                } else
                    super.onBackPressed();
            } else
                super.onBackPressed();
        }
        // This runs after every back press outside the search box, whether or not the fragment
        // closed the screen.
        if (reportOnBack) {
            // leaving without continuing: put back the selections saved when the list was shown
            AdvancedSearchManager.getInstance().restoreMemento(searchTracker.getSearchConditionMemento());
        }

    }

    /**
     * Gives access to the search box found in initView; it is null before initView runs.
     */
    public EditTextWithDel getSearchEditText() {
        return searchEditText;
    }

    /**
     * Hides and disables every action item while the search box is open. Before the menu is
     * created, optionsMenu is null and nothing happens.
     */
    private void hideMenuItems() {
        if (optionsMenu != null) {
            for (int i = 0; i < optionsMenu.size(); i++) {
                optionsMenu.getItem(i).setVisible(false);
                optionsMenu.getItem(i).setEnabled(false);
            }
        }
    }

    /**
     * Counterpart of hideMenuItems, used when the search box closes.
     */
    private void showMenuItems() {
        if (optionsMenu != null) {
            for (int i = 0; i < optionsMenu.size(); i++) {
                optionsMenu.getItem(i).setVisible(true);
                optionsMenu.getItem(i).setEnabled(true);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so the items can be hidden and shown later as the search box opens and closes.
        optionsMenu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_continue_and_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no item reaches the superclass handler.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_continue: {
                // Continue keeps the selections: with reportOnBack cleared, the back press below
                // hands control to the fragment and skips the restore. reportOnBack stays false
                // afterwards. The search box cannot be open here, because opening it hides this
                // item.
                reportOnBack = false;
                onBackPressed();
                break;
            }
            case R.id.action_search: {
                if (searchMode != null) {
                    switch (searchMode) {
                        case District:
                        case Cuisine:
                        case Dish: {
                            // Opening the search box hides the whole menu, Continue and search
                            // included, and clears the title; onBackPressed undoes this.
                            setTitle("");
                            hideMenuItems();
                            searchEditText.setVisibility(View.VISIBLE);
                            break;
                        }
                        case Landmark: {
                            // Landmark mode has no title text, so the spinner is hidden in its
                            // place.
                            hideMenuItems();
                            modeSpinner.setVisibility(View.GONE);
                            searchEditText.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * Replaces the content fragment for the given mode, then refreshes the snapshot that back
     * restores. Landmark gets the district pager and makes the spinner visible. District, Cuisine,
     * Dish and Default share the expandable list fragment.
     */
    private void showFragmentForMode(AdvancedSearchExpandableListModeEnum mode) {
        if (mode != null) {
            try {
                switch (mode) {
                    case Landmark: {
                        AdvancedSearchViewPagerFragment fragment = new AdvancedSearchViewPagerFragment();
                        // The fragment gets the intent extras as its arguments, so "mode", "tag"
                        // and "regionId" reach it when present.
                        fragment.setArguments(getIntent().getExtras());
                        // commitAllowingStateLoss lets the replace go through even after the
                        // activity state has been saved, which the network callbacks that call
                        // this method can reach.
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                        modeSpinner.setVisibility(View.VISIBLE);
                        break;
                    }
                    case District:
                    case Cuisine:
                    case Dish:
                    case Default: {
                        SimpleExpandableListFragment fragment = new SimpleExpandableListFragment();
                        fragment.setArguments(getIntent().getExtras());
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                        break;
                    }
                }
                // The snapshot is taken once the replace is queued, so it records the manager's
                // data as it stands when this list is shown, including any map just stored by a
                // load.
                searchTracker.setSearchConditionMemento(AdvancedSearchManager.getInstance().createMemento());
            } catch (Exception e) {
                // Any exception is logged and dropped, and the snapshot is then not refreshed.
                Log.e("Error", e);
            }
        }
    }

    /**
     * Requests the cuisine groups for the region and turns them into a map from group condition to
     * its category conditions. It then marks the categories selected by the caller's tags, stores
     * the map in the manager and shows the list.
     */
    private void loadCuisines() {
        showLoadingView(View.VISIBLE);
        IResponseHandler responseHandler = new IResponseHandler() {
            @Override
            public void onFailure(int id, int errorCode, Exception ex, Object extra) {
                // extra carries the parsed model list; it is cast here without a check.
                onCuisinesFailed(id, errorCode, ex, (List<CuisineDishModel>) extra);
            }

            @Override
            public void onSuccess(int id, int statusCode, byte[] body, Object extra) {
                onCuisinesLoaded(id, statusCode, body, (List<CuisineDishModel>) extra);
            }

            public void onCuisinesLoaded(int id, int statusCode, byte[] body, List<CuisineDishModel> extra) {
                if (!isFinishing()) {
                    // Only a non-empty list is converted, and a response that arrives after the
                    // activity began finishing is ignored.
                    if (extra != null && extra.size() > 0) {
                        Map<SearchCondition, List<SearchCondition>> map = new LinkedHashMap<>();
                        for (CuisineDishModel cd : extra) {
                            // Groups with no category list are left out, and null entries inside a
                            // list are skipped.
                            if (cd.categories != null) {
                                List<SearchCondition> cds = new ArrayList<>();
                                for (CuisineDishModel.CategoriesModel c : cd.categories) {
                                    if (c != null) {
                                        // Each category gets its sibling list cds as the list
                                        // argument, the same object later stored as the group's
                                        // value.
                                        cds.add(new SearchCondition(c.categoryId, c.nameLangDict, c.searchKey,
                                                c.categoryTypeId, c.sortOrder, cds, false, c.status));
                                    }
                                }
                                map.put(new SearchCondition(cd.categoryGroupId, cd.nameLangDict, cd.searchKey,
                                        cd.type, cd.sortOrder, cds, false, cd.status), cds);
                            }
                        }

                        // The "tag" extra holds the caller's current tags. Each selected Cuisine
                        // tag carries an id after "=" in its searchKey; for example, a key ending
                        // in "=12" selects every category with id 12 in any group. A key with no
                        // "=" or with a non-numeric part after it throws.
                        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("tag") != null) {
                            ArrayList<SearchTag> cuisines =
                                    (ArrayList<SearchTag>) getIntent().getExtras().getSerializable("tag");
                            for (SearchTag cuisine : cuisines) {
                                if (cuisine.isSelect && cuisine.mMode == AdvancedSearchExpandableListModeEnum.Cuisine) {
                                    for (SearchCondition temp : map.keySet()) {
                                        List<SearchCondition> sConditionList = map.get(temp);
                                        if (sConditionList != null) {
                                            for (int i = 0; i < sConditionList.size(); i++) {
                                                SearchCondition searchCondition = sConditionList.get(i);
                                                if (Integer.parseInt(cuisine.searchKey.split("=")[1]) == searchCondition.id) {
                                                    sConditionList.get(i).selected = true;
                                                }
                                            }
                                        }
                                        // The list was changed in place, and putting it back under
                                        // the same key leaves the LinkedHashMap order as it was.
                                        map.put(temp, sConditionList);
                                    }
                                }
                            }
                        }
                        AdvancedSearchManager.getInstance().setSimpleCuisineMap(map);
                        showLoadingView(View.GONE);
                        showFragmentForMode(searchMode);
                    }
                }
            }

            // On failure only the loading view is hidden. No fragment is shown and the cache stays
            // empty, so the next start requests again.
            public void onCuisinesFailed(int id, int errorCode, Exception ex, List<CuisineDishModel> extra) {
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                }
            }
        };
        // The "regionId" extra overrides the activity's mRegionID when present; every loader here
        // uses the same rule.
        int regionId = (getIntent().getExtras() != null && getIntent().getExtras().containsKey("regionId")) ? getIntent().getExtras().getInt("regionId") : mRegionID;
        MetaDataManager.getInstance().updateCuisines(regionId, responseHandler);
    }

    /**
     * Same flow as loadCuisines but for dishes, and it does not mark selections from the tags.
     */
    private void loadDishes() {
        showLoadingView(View.VISIBLE);
        IResponseHandler responseHandler = new IResponseHandler() {
            @Override
            public void onFailure(int id, int errorCode, Exception ex, Object extra) {
                onDishesFailed(id, errorCode, ex, (List<CuisineDishModel>) extra);
            }

            @Override
            public void onSuccess(int id, int statusCode, byte[] body, Object extra) {
                onDishesLoaded(id, statusCode, body, (List<CuisineDishModel>) extra);
            }

            public void onDishesLoaded(int id, int statusCode, byte[] body, List<CuisineDishModel> extra) {
                if (!isFinishing()) {
                    if (extra != null && extra.size() > 0) {
                        Map<SearchCondition, List<SearchCondition>> map = new LinkedHashMap<>();
                        for (CuisineDishModel cd : extra) {
                            if (cd.categories != null) {
                                List<SearchCondition> cds = new ArrayList<>();
                                for (CuisineDishModel.CategoriesModel c : cd.categories) {
                                    cds.add(new SearchCondition(c.categoryId, c.nameLangDict, c.searchKey, c.categoryTypeId, c.sortOrder, cds, false, c.status));
                                }
                                map.put(new SearchCondition(cd.categoryGroupId, cd.nameLangDict,
                                        cd.searchKey, cd.type, cd.sortOrder, cds, false, cd.status), cds);
                            }
                        }
                        // Stored as the simple dish map that initView checks before loading.
                        AdvancedSearchManager.getInstance().setSimpleDishMap(map);
                        showLoadingView(View.GONE);
                        showFragmentForMode(searchMode);
                    }
                }
            }

            // As in the other loaders, a failure only hides the loading view.
            public void onDishesFailed(int id, int errorCode, Exception ex, List<CuisineDishModel> extra) {
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                }
            }
        };
        int regionId = (getIntent().getExtras() != null && getIntent().getExtras().containsKey("regionId")) ? getIntent().getExtras().getInt("regionId") : mRegionID;
        MetaDataManager.getInstance().updateDishesInPoiForm(regionId, responseHandler);

    }


    /**
     * Requests the region's districts and splits them into top and sub districts. In District mode
     * it builds the district list map itself; in any other mode it goes on to loadLandmarks, which
     * needs both tables.
     */
    private void loadDistricts() {
        showLoadingView(View.VISIBLE);
        IResponseHandler responseHandler = new IResponseHandler() {
            @Override
            public void onFailure(int id, int errorCode, Exception ex, Object extra) {
                onDistrictsFailed(id, errorCode, ex, (List<DistrictModel>) extra);
            }

            @Override
            public void onSuccess(int id, int statusCode, byte[] body, Object extra) {
                onDistrictsLoaded(id, statusCode, body, (List<DistrictModel>) extra);
            }

            public void onDistrictsLoaded(int id, int statusCode, byte[] body, List<DistrictModel> extra) {
                if (!isFinishing()) {
                    if (extra != null && extra.size() > 0) {
                        topDistricts = new LinkedHashMap<>();
                        subDistricts = new LinkedHashMap<>();
                        for (DistrictModel districtModel : extra) {
                            // A districtGroupId of 0 marks a top district. A later entry with a
                            // repeated districtId replaces the earlier one in its table.
                            if (districtModel.getDistrictGroupId() == 0) {
                                topDistricts.put(districtModel.getDistrictId(), districtModel);
                            } else {
                                subDistricts.put(districtModel.getDistrictId(), districtModel);
                            }
                        }
                        // Both tables are stored in the manager in every mode, before the mode
                        // branch.
                        AdvancedSearchManager.getInstance().setDistrictChildMap(subDistricts);
                        AdvancedSearchManager.getInstance().setDistrictGroupMap(topDistricts);

                        if (searchMode != null && searchMode == AdvancedSearchExpandableListModeEnum.District) {
                            Map<SearchCondition, List<SearchCondition>> map = new LinkedHashMap<>();
                            List<SearchCondition> cds;
                            // Each top district becomes a group whose first child is the district
                            // itself, built with the seventh constructor argument true while the
                            // group key gets false.
                            for (int id1 : topDistricts.keySet()) {
                                cds = new ArrayList<>();
                                DistrictModel districtModel = topDistricts.get(id1);
                                if (districtModel != null) {
                                    cds.add(new SearchCondition(id1, districtModel.getNameLangDict(), districtModel.getSearchKey(), "", districtModel.getSortOrder(), cds, true, districtModel.getStatus()));
                                    map.put(new SearchCondition(id1, districtModel.getNameLangDict(), districtModel.getSearchKey(), "", districtModel.getSortOrder(), cds, false, districtModel.getStatus()), cds);
                                }
                            }

                            List<SearchCondition> items;
                            // Each sub district is appended to the list of the group whose id
                            // equals its districtGroupId, and one whose group is not a top
                            // district is left out. Example: top district 5 with subs 11 and 12 in
                            // group 5 gives group 5 the children 5, 11, 12.
                            for (int id1 : subDistricts.keySet()) {
                                items = null;
                                DistrictModel districtModel = subDistricts.get(id1);
                                if (districtModel != null) {
                                    for (SearchCondition condition : map.keySet()) {
                                        if (condition.id == districtModel.getDistrictGroupId()) {
                                            items = map.get(condition);
                                            break;
                                        }
                                    }
                                    if (items != null && topDistricts.get(districtModel.getDistrictGroupId()) != null) {
                                        items.add(new SearchCondition(districtModel.getDistrictId(), districtModel.getNameLangDict(),
                                                districtModel.getSearchKey(), "", districtModel.getSortOrder(), items, false, districtModel.getStatus()));
                                    }
                                }
                            }
                            // Tags in District mode mark children selected as in the cuisine load,
                            // so a tag for a top district marks that district's own first child
                            // entry.
                            if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("tag") != null) {
                                ArrayList<SearchTag> districts =
                                        (ArrayList<SearchTag>) getIntent().getExtras().getSerializable("tag");
                                for (SearchTag district : districts) {
                                    if (district.isSelect && district.mMode == AdvancedSearchExpandableListModeEnum.District) {
                                        for (SearchCondition temp : map.keySet()) {
                                            List<SearchCondition> sConditionList = map.get(temp);
                                            if (sConditionList != null) {
                                                for (int i = 0; i < sConditionList.size(); i++) {
                                                    SearchCondition searchCondition = sConditionList.get(i);
                                                    if (Integer.parseInt(district.searchKey.split("=")[1]) == searchCondition.id) {
                                                        sConditionList.get(i).selected = true;
                                                    }
                                                }
                                            }
                                            map.put(temp, sConditionList);
                                        }
                                    }
                                }
                            }

                            AdvancedSearchManager.getInstance().setDistrictMap(map);
                            showLoadingView(View.GONE);
                            showFragmentForMode(searchMode);
                        } else {
                            // The loading view stays up while the landmark request runs.
                            loadLandmarks();
                        }
                    }
                }
            }

            public void onDistrictsFailed(int id, int errorCode, Exception ex, List<DistrictModel> extra) {
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                }
            }
        };
        int regionId = (getIntent().getExtras() != null && getIntent().getExtras().containsKey("regionId")) ? getIntent().getExtras().getInt("regionId") : mRegionID;
        MetaDataManager.getInstance().districtsByRegion(regionId, responseHandler);
    }

    /**
     * Requests the region's landmarks and nests them as top district, then sub district, then
     * landmark list ordered by landmark type. The result is stored as the manager's landmark map
     * and shown.
     */
    private void loadLandmarks() {
        showLoadingView(View.VISIBLE);
        IResponseHandler responseHandler = new IResponseHandler() {
            @Override
            public void onFailure(int id, int errorCode, Exception ex, Object extra) {
                onLandmarksFailed(id, errorCode, ex, (List<LandmarkModel>) extra);
            }

            @Override
            public void onSuccess(int id, int statusCode, byte[] body, Object extra) {
                onLandmarksLoaded(id, statusCode, body, (List<LandmarkModel>) extra);
            }

            public void onLandmarksLoaded(int id, int statusCode, byte[] body, List<LandmarkModel> extra) {
                // The response is also ignored when the district tables are not yet filled.
                if (!isFinishing() && subDistricts != null && topDistricts != null) {
                    if (extra != null && extra.size() > 0) {
                        Map<SearchCondition, List<SearchCondition>> map = new LinkedHashMap<>();
                        Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> districtMap = new LinkedHashMap<>();
                        List<SearchCondition> cds;
                        // Every sub district starts with an empty landmark list, keyed by its own
                        // condition.
                        for (int id1 : subDistricts.keySet()) {
                            cds = new ArrayList<>();
                            DistrictModel districtModel = subDistricts.get(id1);
                            if (districtModel != null) {
                                map.put(new SearchCondition(districtModel.getDistrictId(), districtModel.getNameLangDict(),
                                        districtModel.getSearchKey(), "", districtModel.getSortOrder(), cds, false, districtModel.getStatus()), cds);
                            }
                        }

                        // Each landmark goes to the list of the sub district whose id equals its
                        // districtId, found by a linear scan. Landmarks for unknown districts are
                        // dropped.
                        for (LandmarkModel landmarkModel : extra) {
                            List<SearchCondition> items = null;
                            for (SearchCondition condition : map.keySet()) {
                                if (condition.id == landmarkModel.districtId) {
                                    items = map.get(condition);
                                    break;
                                }
                            }
                            if (items != null) {
                                items.add(new SearchCondition(landmarkModel.landmarkId, landmarkModel.nameLangDict, landmarkModel.searchKey, "",
                                        landmarkModel.sortOrder, items, false, landmarkModel.status, landmarkModel.type));
                            }
                        }

                        // Sub districts that got no landmarks are removed; the iterator's remove
                        // keeps this legal during the walk.
                        Iterator<SearchCondition> iterator = map.keySet().iterator();
                        while (iterator.hasNext()) {
                            SearchCondition condition = iterator.next();
                            if (map.get(condition) != null && map.get(condition).size() == 0) {
                                iterator.remove();
                            }
                        }

                        // Top district keys are built with a null child list, and each maps to an
                        // empty LinkedHashMap for its sub districts.
                        for (int id1 : topDistricts.keySet()) {
                            DistrictModel districtModel = topDistricts.get(id1);
                            if (districtModel != null) {
                                districtMap.put(new SearchCondition(districtModel.getDistrictId(), districtModel.getNameLangDict(),
                                        districtModel.getSearchKey(), "", districtModel.getSortOrder(), null, false, districtModel.getStatus()), new LinkedHashMap<SearchCondition, List<SearchCondition>>());
                            }
                        }
                        // Each remaining sub district is attached under the top district matching
                        // its districtGroupId. Top districts that end up with none stay in the map
                        // with an empty inner map.
                        for (SearchCondition condition1 : map.keySet()) {
                            Map<SearchCondition, List<SearchCondition>> items = null;
                            for (SearchCondition condition : districtMap.keySet()) {
                                if (subDistricts.get(condition1.id) != null && condition.id == subDistricts.get(condition1.id).getDistrictGroupId()) {
                                    items = districtMap.get(condition);
                                    break;
                                }
                            }
                            if (items != null) {
                                items.put(condition1, map.get(condition1));
                            }
                        }

                        for (SearchCondition condition : districtMap.keySet()) {
                            if (condition != null) {
                                Map<SearchCondition, List<SearchCondition>> item = districtMap.get(condition);
                                if (item != null) {
                                    for (SearchCondition condition1 : item.keySet()) {
                                        if (condition1 != null) {
                                            List<SearchCondition> sConditionList = item.get(condition1);
                                            if (sConditionList != null) {
                                                List<SearchCondition> list1 = new ArrayList<>();
                                                List<SearchCondition> list2 = new ArrayList<>();
                                                List<SearchCondition> list3 = new ArrayList<>();
                                                List<SearchCondition> list4 = new ArrayList<>();

                                                // Landmarks and malls share the first bucket,
                                                // followed by stations, hotels and everything else.
                                                // valueOf throws for a type name the enum lacks and
                                                // for a null type.
                                                for (SearchCondition searchCondition : sConditionList) {
                                                    if (searchCondition != null) {
                                                        switch (LandmarkTypeEnum.valueOf(searchCondition.landmarkType)) {
                                                            case LandmarkTypeLandmark:
                                                            case LandmarkTypeMall: {
                                                                list1.add(searchCondition);
                                                                break;
                                                            }
                                                            case LandmarkTypeStation: {
                                                                list2.add(searchCondition);
                                                                break;
                                                            }
                                                            case LandmarkTypeHotel: {
                                                                list3.add(searchCondition);
                                                                break;
                                                            }
                                                            default: {
                                                                list4.add(searchCondition);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }

                                                // within each type group, entries with sortOrder -1 come first
                                                List<SearchCondition> templist1 = new ArrayList<>();
                                                // Two passes keep the arrival order within both
                                                // halves of the bucket.
                                                for (SearchCondition temp : list1) {
                                                    if (temp.sortOrder == -1) {
                                                        templist1.add(temp);
                                                    }
                                                }
                                                for (SearchCondition temp : list1) {
                                                    if (temp.sortOrder != -1) {
                                                        templist1.add(temp);
                                                    }
                                                }

                                                List<SearchCondition> templist2 = new ArrayList<>();
                                                for (SearchCondition temp : list2) {
                                                    if (temp.sortOrder == -1) {
                                                        templist2.add(temp);
                                                    }
                                                }
                                                for (SearchCondition temp : list2) {
                                                    if (temp.sortOrder != -1) {
                                                        templist2.add(temp);
                                                    }
                                                }

                                                List<SearchCondition> templist3 = new ArrayList<>();
                                                for (SearchCondition temp : list3) {
                                                    if (temp.sortOrder == -1) {
                                                        templist3.add(temp);
                                                    }
                                                }
                                                for (SearchCondition temp : list3) {
                                                    if (temp.sortOrder != -1) {
                                                        templist3.add(temp);
                                                    }
                                                }

                                                List<SearchCondition> templist4 = new ArrayList<>();
                                                for (SearchCondition temp : list4) {
                                                    if (temp.sortOrder == -1) {
                                                        templist4.add(temp);
                                                    }
                                                }
                                                for (SearchCondition temp : list4) {
                                                    if (temp.sortOrder != -1) {
                                                        templist4.add(temp);
                                                    }
                                                }

                                                // The first entry of each non-empty bucket gets
                                                // isLevel2Group and the last gets isLongDivider, so
                                                // a single-entry bucket gets both. Example: hotel A,
                                                // station B with sortOrder -1, mall C and station D
                                                // become C, B, D, A. C and A carry both flags, B the
                                                // group flag and D the divider.
                                                if (templist1.size() > 0) {
                                                    templist1.get(0).isLevel2Group = true;
                                                    templist1.get(templist1.size() - 1).isLongDivider = true;
                                                }
                                                if (templist2.size() > 0) {
                                                    templist2.get(0).isLevel2Group = true;
                                                    templist2.get(templist2.size() - 1).isLongDivider = true;
                                                }
                                                if (templist3.size() > 0) {
                                                    templist3.get(0).isLevel2Group = true;
                                                    templist3.get(templist3.size() - 1).isLongDivider = true;
                                                }
                                                if (templist4.size() > 0) {
                                                    templist4.get(0).isLevel2Group = true;
                                                    templist4.get(templist4.size() - 1).isLongDivider = true;
                                                }
                                                // The list is refilled in place, so the sub
                                                // district's key, built with this same list object,
                                                // sees the new order.
                                                sConditionList.clear();
                                                sConditionList.addAll(templist1);
                                                sConditionList.addAll(templist2);
                                                sConditionList.addAll(templist3);
                                                sConditionList.addAll(templist4);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // groupLandmarksByInitial later reads this map to build the A-Z list.
                        AdvancedSearchManager.getInstance().setLandmarkMap(districtMap);
                        showLoadingView(View.GONE);
                        showFragmentForMode(searchMode);
                    }
                }
            }

            // As with the other loaders, a failure only hides the loading view and leaves the
            // cache empty.
            public void onLandmarksFailed(int id, int errorCode, Exception ex, List<LandmarkModel> extra) {
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                }
            }
        };
        int regionId = (getIntent().getExtras() != null && getIntent().getExtras().containsKey("regionId")) ? getIntent().getExtras().getInt("regionId") : mRegionID;
        MetaDataManager.getInstance().landmarksByRegion(regionId, responseHandler);
    }
}
