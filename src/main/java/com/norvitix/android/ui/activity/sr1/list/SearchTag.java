/*
 * Represents one search filter chip whose searchKey holds one or more name=value pairs joined by
 * '&'. It keeps two things in step with that chip: a request parameter map from name to value
 * list, and the shared advanced-search condition models. The static add and remove methods split
 * the key into pairs and add or drop each value in the map. When asked, they call
 * addSearchCondition or removeSearchCondition for each value they actually change. Those two
 * methods look up the tag's SearchCondition in the district, landmark, cuisine or dish maps held
 * by AdvancedSearchManager.getInstance(), chosen by mMode, and set selected and isClickable on
 * what they find; mode NON runs all four in turn.
 */
package com.norvitix.android.ui.activity.sr1.list;

import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.SelectableModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements Comparable through compareTo below, so sorting a list of tags puts shorter display
 * names first.
 */
public class SearchTag implements Serializable, Comparable<SearchTag> {
    /**
     * One or more name=value pairs joined by '&', for example "district=12&cuisine=3". The add and
     * remove methods split it on '&' and then '=', and skip any piece that does not give exactly
     * two parts. equals compares tags by this string alone.
     */
    public String searchKey;
    public String displayName;
    public int id;
    public String type;
    /**
     * Starts true, so a new tag counts as chosen. The list form of add only applies tags with this
     * set, the single-tag add sets it true and remove sets it false. The adapter shows it as the
     * checked state and checkbox icon.
     */
    public boolean isSelect = true;
    /**
     * The model the tag came from. The condition updaters act on it only when it is a
     * SearchCondition, and its isLevel1Group flag decides whether its child list in the mode's map
     * is changed too.
     */
    public SelectableModel selectableModel;
    public Sr1ListPoiModel.CriterionModel criterionModel;
    /**
     * Picks which AdvancedSearchManager map the condition updaters change. Null is replaced by NON
     * on the tag itself the first time either updater runs, and NON means all four maps.
     */
    public AdvancedSearchExpandableListModeEnum mMode;
    /**
     * Set only by the constructor that takes it; false for tags built any other way.
     */
    public boolean isMMS;
    /**
     * Made from an option of the filter screen's feature or offer list: FilterFragment.loadFilters
     * selects that option again and takes its name for the tag.
     */
    public boolean filterOption;

    /**
     * Leaves mMode and selectableModel null, so the condition updaters treat the tag as NON. The
     * District, Cuisine and Dish branches then return at once for lack of a SearchCondition, so
     * only matching nested landmark entries can be changed.
     */
    public SearchTag(String searchKey, String displayName, Sr1ListPoiModel.CriterionModel criterionModel) {
        this.searchKey = searchKey;
        this.displayName = displayName;
        this.criterionModel = criterionModel;
    }

    public SearchTag(String searchKey, AdvancedSearchExpandableListModeEnum mode, String displayName, SelectableModel selectableModel) {
        this.searchKey = searchKey;
        this.displayName = displayName;
        this.selectableModel = selectableModel;
        this.mMode = mode;
    }

    public SearchTag(String searchKey, AdvancedSearchExpandableListModeEnum mode, String displayName, SelectableModel selectableModel, boolean isMMS) {
        this(searchKey, mode, displayName, selectableModel);

        this.isMMS = isMMS;
    }

    /**
     * Has no searchKey, so add and remove leave the map untouched for this tag, though the
     * single-tag forms still set isSelect. equals matches such a tag only to itself.
     */
    public SearchTag(String displayName, String type, int id, SelectableModel selectableModel) {
        this.displayName = displayName;
        this.type = type;
        this.id = id;
        this.selectableModel = selectableModel;
    }

    public SearchTag(String searchKey, String displayName, String type, int id, SelectableModel selectableModel) {
        this.searchKey = searchKey;
        this.displayName = displayName;
        this.id = id;
        this.type = type;
        this.selectableModel = selectableModel;
    }

    /**
     * Merges the pairs of every selected tag into search and returns that same map object. A value
     * already in its list is not added twice, and a key mapped to a null list is left alone. When
     * isUpdateModelSelect is true, addSearchCondition runs once per pair actually added, so a tag
     * with two new pairs updates the models twice. Null or empty input returns search unchanged,
     * and isSelect is read here but never changed.
     */
    public static Map<String, List<String>> add(Map<String, List<String>> search, List<SearchTag> searchTags, boolean isUpdateModelSelect) {
        if (search != null && searchTags != null && searchTags.size() != 0) {
            for (SearchTag tag : searchTags) {
                if (tag != null && tag.isSelect && tag.searchKey != null && tag.searchKey.length() > 0) {
                    // Example: "district=12&cuisine=3" gives "district=12" and "cuisine=3", each
                    // then split on '='. "a=b=c" gives three parts and "a=" gives one, because
                    // split drops trailing empty strings, so both are skipped.
                    String[] searchs = tag.searchKey.split("&");
                    for (String s : searchs) {
                        String[] keyValue = s.split("=");
                        if (keyValue.length == 2) {
                            if (search.containsKey(keyValue[0])) {
                                List<String> list = search.get(keyValue[0]);
                                if (list != null && !list.contains(keyValue[1])) {
                                    list.add(keyValue[1]);
                                    if (isUpdateModelSelect) {
                                        addSearchCondition(tag);
                                    }
                                }
                            } else {
                                // A new key gets a fresh one-element list. Calling the model
                                // update before put is harmless, since addSearchCondition never
                                // reads search.
                                List<String> list = new ArrayList<>();
                                list.add(keyValue[1]);
                                if (isUpdateModelSelect) {
                                    addSearchCondition(tag);
                                }
                                search.put(keyValue[0], list);
                            }
                        }
                    }
                }
            }
            return search;
        } else {
            return search;
        }
    }

    /**
     * Single-tag form of the merge above. It does not check isSelect, and it marks the tag
     * selected afterwards even when its searchKey is empty or every value was already present.
     */
    public static Map<String, List<String>> add(Map<String, List<String>> search, SearchTag searchTag, boolean isUpdateModelSelect) {
        if (search != null && searchTag != null) {
            if (searchTag.searchKey != null && searchTag.searchKey.length() > 0) {
                String[] searchs = searchTag.searchKey.split("&");
                for (String s : searchs) {
                    String[] keyValue = s.split("=");
                    if (keyValue.length == 2) {
                        if (search.containsKey(keyValue[0])) {
                            List<String> list = search.get(keyValue[0]);
                            if (list != null && !list.contains(keyValue[1])) {
                                list.add(keyValue[1]);
                                if (isUpdateModelSelect) {
                                    addSearchCondition(searchTag);
                                }
                            }
                        } else {
                            List<String> list = new ArrayList<>();
                            list.add(keyValue[1]);
                            if (isUpdateModelSelect) {
                                addSearchCondition(searchTag);
                            }
                            search.put(keyValue[0], list);
                        }
                    }
                }
            }
            searchTag.isSelect = true;
            return search;
        } else {
            return search;
        }
    }

    /**
     * Reverse of add: drops each of the tag's values from its list. When isUpdateModelSelect is
     * true, it calls removeSearchCondition once per value actually removed. Names missing from
     * search are skipped, and the tag is marked unselected whenever both arguments are non-null.
     */
    public static Map<String, List<String>> remove(Map<String, List<String>> search, SearchTag searchTag, boolean isUpdateModelSelect) {
        if (search != null && searchTag != null) {
            if (searchTag.searchKey != null && searchTag.searchKey.length() > 0) {
                String[] searchs = searchTag.searchKey.split("&");
                for (String s : searchs) {
                    String[] keyValue = s.split("=");
                    if (keyValue.length == 2) {
                        if (search.containsKey(keyValue[0])) {
                            List<String> list = search.get(keyValue[0]);
                            if (list != null) {
                                if (list.contains(keyValue[1])) {
                                    list.remove(keyValue[1]);
                                    if (isUpdateModelSelect) {
                                        removeSearchCondition(searchTag);
                                    }
                                }
                                // Runs even when the value was absent, so a name left holding an
                                // empty list is removed as well and no empty lists stay in the
                                // map.
                                if (list.size() == 0) {
                                    search.remove(keyValue[0]);
                                }
                            }
                        }
                    }
                }
            }

            searchTag.isSelect = false;
            return search;
        } else {
            return search;
        }
    }

    /**
     * Clears this tag's condition in the shared AdvancedSearchManager maps and makes it clickable
     * again, with the map picked by mMode. A null tag returns at once. A missing map, or a
     * selectableModel that is not a SearchCondition, ends only the current mode's branch.
     */
    public static void removeSearchCondition(SearchTag searchTag) {

        if(searchTag == null)
            return;

        // Writes NON into the tag itself, so a null mode stays NON after this call.
        if(searchTag.mMode == null)
            searchTag.mMode = AdvancedSearchExpandableListModeEnum.NON;

        switch (searchTag.mMode){
            case District: {
                Map<SearchCondition, List<SearchCondition>> districtMap = AdvancedSearchManager.getInstance().getDistrictMap();

                if(districtMap == null)
                    return;
                if(searchTag.selectableModel == null)
                    return;
                if(!(searchTag.selectableModel instanceof SearchCondition))
                    return;

                // A probe carrying only searchKey. indexOf finds the entry that
                // SearchCondition.equals accepts for it, so matching depends on that equals
                // method, and only the first match in each list is changed.
                SearchCondition sc = new SearchCondition(0,null,searchTag.searchKey,null, 0, null,false,0);

                SearchCondition mSelectedSearchCondition = (SearchCondition)searchTag.selectableModel;

                // Every value list in the map is searched, so a condition listed under several
                // groups is cleared in each of them.
                Iterator<SearchCondition> iDistrict = districtMap.keySet().iterator();

                while (iDistrict.hasNext()){

                    List<SearchCondition> mDistrictSearchConditions = districtMap.get(iDistrict.next());

                    if(mDistrictSearchConditions == null)
                        continue;

                    int index = mDistrictSearchConditions.indexOf(sc);

                    if(index < 0)
                        continue;

                    SearchCondition condition = mDistrictSearchConditions.get(index);

                    if(condition != null){
                        condition.selected = false;
                        condition.isClickable = true;
                    }
                }

                // A level-1 group is itself a key of the map. Its whole child list is deselected
                // and re-enabled, which undoes the disabling that addSearchCondition applies to
                // the children after the first.
                if(mSelectedSearchCondition.isLevel1Group){
                    List<SearchCondition> mSearchConditions = districtMap.get(mSelectedSearchCondition);

                    if(mSearchConditions != null){
                        for(SearchCondition condition : mSearchConditions){
                            condition.selected = false;
                            condition.isClickable = true;
                        }
                    }
                }

                // The tag's own model is cleared after the list entries, so it ends unselected and
                // clickable even when the probe matched nothing.
                mSelectedSearchCondition.selected = false;
                mSelectedSearchCondition.isClickable = true;
            }
            break;
            // Same steps as the District branch, run over the cuisine map.
            case Cuisine: {
                Map<SearchCondition, List<SearchCondition>> cuisineMap = AdvancedSearchManager.getInstance().getCuisineMap();

                if(cuisineMap == null)
                    return;

                if(searchTag.selectableModel == null)
                    return;

                if(!(searchTag.selectableModel instanceof SearchCondition))
                    return;

                SearchCondition sc = new SearchCondition(0,null,searchTag.searchKey,null, 0, null,false,0);
                SearchCondition mSelectedSearchCondition = (SearchCondition)searchTag.selectableModel;

                Iterator<SearchCondition> iCuisine = cuisineMap.keySet().iterator();

                while (iCuisine.hasNext()){
                    SearchCondition mCuisineCondition = iCuisine.next();

                    List<SearchCondition> mCuisineSearchConditions = cuisineMap.get(mCuisineCondition);

                    if(mCuisineSearchConditions == null)
                        continue;

                    int index = mCuisineSearchConditions.indexOf(sc);

                    if(index < 0)
                        continue;

                    SearchCondition condition = mCuisineSearchConditions.get(index);

                    if(condition != null){
                        condition.selected = false;
                        condition.isClickable = true;
                    }
                }

                if(mSelectedSearchCondition.isLevel1Group){
                    List<SearchCondition> mSearchConditions = cuisineMap.get(mSelectedSearchCondition);

                    if(mSearchConditions != null){
                        for(SearchCondition condition : mSearchConditions){
                            condition.selected = false;
                            condition.isClickable = true;
                        }
                    }
                }

                mSelectedSearchCondition.selected = false;
                mSelectedSearchCondition.isClickable = true;
            }
            break;
            // Differs from the other branches. The tag's own model is cleared first, and a missing
            // map causes no early return. The probe is then sought in every nested list of
            // landmarkMap, from outer key to district key to list. Nested matches only have
            // selected reset; their isClickable is left as it was.
            case Landmark: {
                SearchCondition sc = new SearchCondition(0,null,searchTag.searchKey,null, 0, null,false,0);

                if(searchTag.selectableModel != null){
                    if(searchTag.selectableModel instanceof SearchCondition){
                        SearchCondition mSelectedSearchCondition = (SearchCondition)searchTag.selectableModel;
                        mSelectedSearchCondition.selected = false;
                        mSelectedSearchCondition.isClickable = true;
                    }
                }

                Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkMap = AdvancedSearchManager.getInstance().getLandmarkMap();

                if(landmarkMap != null){
                    Iterator<SearchCondition> iLandmark = landmarkMap.keySet().iterator();

                    while (iLandmark.hasNext()){
                        SearchCondition mSearchCondition = iLandmark.next();
                        Map<SearchCondition, List<SearchCondition>> mDistrictMap = landmarkMap.get(mSearchCondition);

                        if(mDistrictMap == null)
                            continue;

                        Iterator<SearchCondition> iDistrict = mDistrictMap.keySet().iterator();

                        while (iDistrict.hasNext()){
                            SearchCondition mDistrictCondition = iDistrict.next();
                            List<SearchCondition> mNearByList = mDistrictMap.get(mDistrictCondition);

                            if(mNearByList == null)
                                continue;

                            int index = mNearByList.indexOf(sc);

                            if(index < 0)
                                continue;

                            SearchCondition condition = mNearByList.get(index);

                            if(condition == null)
                                continue;

                            condition.selected = false;

                        }
                    }
                }
            }
            break;
            // Same steps as the District and Cuisine branches, run over the dish map.
            case Dish: {
                Map<SearchCondition, List<SearchCondition>> dishMap = AdvancedSearchManager.getInstance().getDishMap();

                if(dishMap == null)
                    return;

                if(searchTag.selectableModel == null)
                    return;

                if(!(searchTag.selectableModel instanceof SearchCondition))
                    return;

                SearchCondition sc = new SearchCondition(0,null,searchTag.searchKey,null, 0, null,false,0);
                SearchCondition mSelectedSearchCondition = (SearchCondition)searchTag.selectableModel;

                Iterator<SearchCondition> iDishCategory = dishMap.keySet().iterator();

                while (iDishCategory.hasNext()){
                    List<SearchCondition> mDishConditions = dishMap.get(iDishCategory.next());

                    if(mDishConditions == null)
                        continue;

                    int index = mDishConditions.indexOf(sc);

                    if(index < 0)
                        continue;

                    SearchCondition condition = mDishConditions.get(index);

                    if(condition != null){
                        condition.selected = false;
                        condition.isClickable = true;
                    }
                }

                // this condition is dish group, enable as selectable
                if(mSelectedSearchCondition.isLevel1Group){
                    List<SearchCondition> mSearchConditions = dishMap.get(mSelectedSearchCondition);

                    if(mSearchConditions != null){
                        for(SearchCondition condition : mSearchConditions){
                            condition.selected = false;
                            condition.isClickable = true;
                        }
                    }
                }

                mSelectedSearchCondition.selected = false;
                mSelectedSearchCondition.isClickable = true;
            }
            break;
            // Runs District, Landmark, Cuisine and Dish in that order by setting mMode and
            // recursing, then restores NON. A branch that returns early ends only its own
            // recursive call, so the remaining modes still run.
            case NON:

                searchTag.mMode = AdvancedSearchExpandableListModeEnum.District;
                removeSearchCondition(searchTag);

                searchTag.mMode = AdvancedSearchExpandableListModeEnum.Landmark;
                removeSearchCondition(searchTag);

                searchTag.mMode = AdvancedSearchExpandableListModeEnum.Cuisine;
                removeSearchCondition(searchTag);

                searchTag.mMode = AdvancedSearchExpandableListModeEnum.Dish;
                removeSearchCondition(searchTag);

                searchTag.mMode = AdvancedSearchExpandableListModeEnum.NON;

                break;
        }
    }

    /**
     * Mirror of removeSearchCondition that marks the tag's condition selected in the chosen map or
     * maps. For a level-1 group it also deselects and disables every child after the first, so the
     * group's other members cannot be picked while it is chosen.
     */
    public static void addSearchCondition(SearchTag searchTag) {

        if(searchTag == null)
            return;

        if(searchTag.mMode == null)
            searchTag.mMode = AdvancedSearchExpandableListModeEnum.NON;

        switch (searchTag.mMode){
            case District: {
                Map<SearchCondition, List<SearchCondition>> districtMap = AdvancedSearchManager.getInstance().getDistrictMap();

                if(districtMap == null)
                    return;

                if(searchTag.selectableModel == null)
                    return;

                if(!(searchTag.selectableModel instanceof SearchCondition))
                    return;

                SearchCondition sc = new SearchCondition(0,null,searchTag.searchKey,null, 0, null,false,0);
                SearchCondition mSelectedSearchCondition = (SearchCondition)searchTag.selectableModel;

                Iterator<SearchCondition> iDistrict = districtMap.keySet().iterator();

                while (iDistrict.hasNext()){
                    List<SearchCondition> mDistrictSearchConditions = districtMap.get(iDistrict.next());

                    if(mDistrictSearchConditions == null)
                        continue;

                    int index = mDistrictSearchConditions.indexOf(sc);

                    if(index < 0)
                        continue;

                    SearchCondition condition = mDistrictSearchConditions.get(index);

                    if(condition != null){
                        condition.selected = true;
                        condition.isClickable = true;
                    }
                }

                // this condition is district group, disable conditions expect the first one
                if(mSelectedSearchCondition.isLevel1Group){
                    List<SearchCondition> mSearchConditions = districtMap.get(mSelectedSearchCondition);

                    if(mSearchConditions != null){
                        // Starts at 1, so the first child is left as it was. Example: for a child
                        // list [x, a, b], x is untouched while a and b become unselected and not
                        // clickable.
                        for(int i = 1; i < mSearchConditions.size(); i++){
                            SearchCondition condition = mSearchConditions.get(i);

                            if(condition != null){
                                condition.selected = false;
                                condition.isClickable = false;
                            }
                        }
                    }
                }

                // Set after the child loop, so that if the tag's own model sits in that child list
                // at index 1 or later it still ends selected and clickable.
                mSelectedSearchCondition.selected = true;
                mSelectedSearchCondition.isClickable = true;
            }

            break;
            case Cuisine: {
                Map<SearchCondition, List<SearchCondition>> cuisineMap = AdvancedSearchManager.getInstance().getCuisineMap();

                if(cuisineMap == null)
                    return;

                if(searchTag.selectableModel == null)
                    return;

                if(!(searchTag.selectableModel instanceof SearchCondition))
                    return;

                SearchCondition sc = new SearchCondition(0,null,searchTag.searchKey,null, 0, null,false,0);
                SearchCondition mSelectedSearchCondition = (SearchCondition)searchTag.selectableModel;

                Iterator<SearchCondition> iCuisine = cuisineMap.keySet().iterator();

                while (iCuisine.hasNext()){
                    SearchCondition cuisineCondition = iCuisine.next();

                    List<SearchCondition> mCuisineSearchConditions = cuisineMap.get(cuisineCondition);

                    if(mCuisineSearchConditions == null)
                        continue;

                    int index = mCuisineSearchConditions.indexOf(sc);

                    if(index < 0)
                        continue;

                    SearchCondition condition = mCuisineSearchConditions.get(index);

                    if(condition != null){
                        condition.selected = true;
                        condition.isClickable = true;
                    }
                }

                // this condition is cuisine group, disable conditions expect the first one
                if(mSelectedSearchCondition.isLevel1Group){
                    List<SearchCondition> mSearchConditions = cuisineMap.get(mSelectedSearchCondition);

                    if(mSearchConditions != null){
                        for(int i = 1; i < mSearchConditions.size(); i++){
                            SearchCondition condition = mSearchConditions.get(i);

                            if(condition != null){
                                condition.selected = false;
                                condition.isClickable = false;
                            }
                        }
                    }
                }

                mSelectedSearchCondition.selected = true;
                mSelectedSearchCondition.isClickable = true;
            }

            break;
            // Landmark mirrors the removal branch. The tag's own model is selected first, and
            // nested matches only get selected set to true.
            case Landmark: {
                SearchCondition sc = new SearchCondition(0,null,searchTag.searchKey,null, 0, null,false,0);

                if(searchTag.selectableModel != null){
                    if(searchTag.selectableModel instanceof SearchCondition){
                        SearchCondition mSelectedSearchCondition = (SearchCondition)searchTag.selectableModel;
                        mSelectedSearchCondition.selected = true;
                        mSelectedSearchCondition.isClickable = true;
                    }
                }

                Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkMap = AdvancedSearchManager.getInstance().getLandmarkMap();

                if(landmarkMap != null){
                    Iterator<SearchCondition> iLandmark = landmarkMap.keySet().iterator();

                    while (iLandmark.hasNext()){
                        SearchCondition mSearchCondition = iLandmark.next();
                        Map<SearchCondition, List<SearchCondition>> mDistrictMap = landmarkMap.get(mSearchCondition);

                        if(mDistrictMap == null)
                            continue;

                        Iterator<SearchCondition> iDistrict = mDistrictMap.keySet().iterator();

                        while (iDistrict.hasNext()){
                            SearchCondition mDistrictCondition = iDistrict.next();
                            List<SearchCondition> mNearByList = mDistrictMap.get(mDistrictCondition);

                            if(mNearByList == null)
                                continue;

                            int index = mNearByList.indexOf(sc);

                            if(index < 0)
                                continue;

                            SearchCondition condition = mNearByList.get(index);

                            if(condition == null)
                                continue;

                            condition.selected = true;

                        }
                    }
                }
            }
            break;
            case Dish: {
                Map<SearchCondition, List<SearchCondition>> dishMap = AdvancedSearchManager.getInstance().getDishMap();

                if(dishMap == null)
                    return;

                if(searchTag.selectableModel == null)
                    return;

                if(!(searchTag.selectableModel instanceof SearchCondition))
                    return;

                SearchCondition sc = new SearchCondition(0,null,searchTag.searchKey,null, 0, null,false,0);
                SearchCondition mSelectedSearchCondition = (SearchCondition)searchTag.selectableModel;

                Iterator<SearchCondition> iDishCategory = dishMap.keySet().iterator();

                while (iDishCategory.hasNext()){
                    List<SearchCondition> mDishConditions = dishMap.get(iDishCategory.next());

                    if(mDishConditions == null)
                        continue;

                    int index = mDishConditions.indexOf(sc);

                    if(index < 0)
                        continue;

                    SearchCondition condition = mDishConditions.get(index);

                    if(condition != null){
                        condition.selected = true;
                        condition.isClickable = true;
                    }
                }

                // this condition is dish group, disable conditions expect the first one
                if(mSelectedSearchCondition.isLevel1Group){
                    List<SearchCondition> mSearchConditions = dishMap.get(mSelectedSearchCondition);

                    if(mSearchConditions != null){
                        for(int i = 1; i < mSearchConditions.size(); i++){
                            SearchCondition condition = mSearchConditions.get(i);

                            if(condition != null){
                                condition.selected = false;
                                condition.isClickable = false;
                            }
                        }
                    }
                }

                mSelectedSearchCondition.selected = true;
                mSelectedSearchCondition.isClickable = true;
            }


            break;
            // Same fixed order as in removeSearchCondition; each recursive call may return early
            // without stopping the others, and mMode is put back to NON at the end.
            case NON:

                searchTag.mMode = AdvancedSearchExpandableListModeEnum.District;
                addSearchCondition(searchTag);

                searchTag.mMode = AdvancedSearchExpandableListModeEnum.Landmark;
                addSearchCondition(searchTag);

                searchTag.mMode = AdvancedSearchExpandableListModeEnum.Cuisine;
                addSearchCondition(searchTag);

                searchTag.mMode = AdvancedSearchExpandableListModeEnum.Dish;
                addSearchCondition(searchTag);

                searchTag.mMode = AdvancedSearchExpandableListModeEnum.NON;

                break;
        }

    }

    /**
     * Orders by displayName length first, then alphabetically for equal lengths. For example,
     * "Bar" comes before "Cafe" because 3 < 4, and "Ban" comes before "Bar" by String.compareTo.
     * Returns -1 whenever d or either name is null, whichever side that is.
     */
    @Override
    public int compareTo(SearchTag d) {
        if (d != null && this.displayName != null && d.displayName != null) {
            int k1 = this.displayName.length();
            int k2 = d.displayName.length();
            return (k1 > k2) ? 1 : ((k1 == k2) ? this.displayName.compareTo(d.displayName) : -1);
        } else {
            return -1;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses searchKey only, so tags with different display names but the same key are
        // equal, and List.contains and indexOf treat them as the same. A tag with a null key
        // equals nothing but itself.
        if (this == obj) return true;
        if (!(obj instanceof SearchTag)) return false;
        SearchTag item = (SearchTag) obj;
        return searchKey != null && searchKey.equals(item.searchKey);
    }
}
