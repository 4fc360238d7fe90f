/*
 * Holds, as one shared instance, the search-condition trees the advanced search works on. The
 * district, cuisine and dish maps and their simple variants each map a parent SearchCondition to
 * its child list, and the landmark tree adds a middle level of sub-district keys. Callers install
 * the maps through the setters and then change the selected and isClickable flags on the shared
 * SearchCondition objects. The count methods, getSelectedLandmarkMap and syncSearchTag read those
 * flags back, and the lookup methods search the same maps by key or by name. reset() clears only
 * flags, while clear() and the clearX methods empty and drop maps, and createMemento and
 * restoreMemento move the six condition map fields out to a SearchConditionMemento and back.
 */
package com.norvitix.android.ui.activity.search;

import android.content.Context;

import com.norvitix.android.R;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One object per process, reached through getInstance. The maps it holds are shared, so flag
 * changes made by one caller are seen by every other caller until reset or clear runs.
 */
public class AdvancedSearchManager {
    /**
     * Returns the flag set through setIsFromAdv; reset() and clear() both put it back to false,
     * and no other method in this class reads it.
     */
    public boolean isFromAdv() {
        return mIsFromAdv;
    }

    public void setIsFromAdv(boolean isFromAdv) {
        mIsFromAdv = isFromAdv;
    }

    /**
     * Created lazily by getInstance; volatile so that a thread which sees a non-null reference
     * outside the lock also sees the fully built object, which double-checked locking depends on.
     */
    private volatile static AdvancedSearchManager mInstance;

    /**
     * District models keyed by integer. Unlike the SearchCondition maps they take no part in
     * reset, the counts, the lookups or the memento, and only clear() drops them.
     */
    private Map<Integer, DistrictModel> mDistrictGroupMap;
    private Map<Integer, DistrictModel> mDistrictChildMap;

    /**
     * Parent district to its leaf districts. Only the leaves are reset, counted, turned into tags
     * and tested by getSearchKeyType, while getConditionName and the name lookup also look at the
     * parent keys.
     */
    private Map<SearchCondition, List<SearchCondition>> mDistrictMap;
    private Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> mLandmarkMap;// 第一个key是大类别，其中的一个map的key为商圈，其中的一个map的key为地标。
    /**
     * Stored and returned as given and emptied by clear(); no other method here reads or changes
     * it.
     */
    private Map<SearchCondition, List<SearchCondition>> mLandmarkSortedMap;
    private Map<SearchCondition, List<SearchCondition>> mCuisineMap;
    private Map<SearchCondition, List<SearchCondition>> mDishMap;

    /**
     * Reset and counted like the dish and cuisine maps and saved in the memento, but clear()
     * leaves both in place, and neither the lookups nor syncSearchTag read them.
     */
    private Map<SearchCondition, List<SearchCondition>> mSimpleDishMap;
    private Map<SearchCondition, List<SearchCondition>> mSimpleCuisineMap;

    private boolean mIsFromAdv;

    /**
     * Private, so getInstance is the only way to get an object. All maps start null, which the
     * readers treat as nothing loaded: the counts return 0, the sync passes do nothing and
     * getSelectedLandmarkMap returns null.
     */
    private AdvancedSearchManager() {
    }

    /**
     * The outer null test skips the lock once the instance exists; the second test inside the lock
     * stops two threads that both passed the first test from each creating an instance.
     */
    public static AdvancedSearchManager getInstance() {
        if (mInstance == null) {
            synchronized (AdvancedSearchManager.class) {
                if (mInstance == null) {
                    mInstance = new AdvancedSearchManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Empties the map object before dropping the field, so anyone still holding the reference from
     * getDistrictMap sees an empty map rather than the old conditions. Does nothing when no map is
     * set.
     */
    public void clearDistrict() {
        if (mDistrictMap != null) {
            mDistrictMap.clear();
            mDistrictMap = null;
        }
    }

    /**
     * Same pattern as clearDistrict: only the outer category map is emptied, and the inner
     * sub-district maps are left as they are.
     */
    public void clearLandmark() {
        if (mLandmarkMap != null) {
            mLandmarkMap.clear();
            mLandmarkMap = null;
        }
    }

    /**
     * Same pattern as clearDistrict for the cuisine map; the simple cuisine map is not touched.
     */
    public void clearCuisine() {
        if (mCuisineMap != null) {
            mCuisineMap.clear();
            mCuisineMap = null;
        }
    }

    /**
     * Same pattern as clearDistrict for the dish map; the simple dish map is not touched.
     */
    public void clearDish() {
        if (mDishMap != null) {
            mDishMap.clear();
            mDishMap = null;
        }
    }

    /**
     * Clears every selection and makes every condition clickable again, but keeps the loaded maps.
     * For district only the leaf lists are reset, and the key objects keep their flags. For
     * landmark the sub-district keys and their leaf lists are reset, and the top-level keys keep
     * their flags. For the cuisine, dish and both simple maps the keys are reset too. Also sets
     * mIsFromAdv to false.
     */
    public void reset() {
        if (mDistrictMap != null) {
            for (SearchCondition key : mDistrictMap.keySet()) {
                // A null leaf list or a null leaf is skipped, so partly filled maps are reset
                // without failing.
                List<SearchCondition> list = mDistrictMap.get(key);
                if (list != null) {
                    for (SearchCondition childSearchCondition : list) {
                        if (childSearchCondition != null) {
                            childSearchCondition.isClickable = true;
                            childSearchCondition.selected = false;
                        }
                    }
                }
            }
        }

        if (mLandmarkMap != null) {
            for (SearchCondition key : mLandmarkMap.keySet()) {
                // A null sub-district map, a null sub-district key or a null landmark list is
                // skipped.
                Map<SearchCondition, List<SearchCondition>> ctrlScLists = mLandmarkMap.get(key);
                if (ctrlScLists != null) {
                    for (SearchCondition ctrlKey : ctrlScLists.keySet()) {
                        if (ctrlKey != null) {
                            ctrlKey.isClickable = true;
                            ctrlKey.selected = false;
                        }
                        List<SearchCondition> list = ctrlScLists.get(ctrlKey);
                        if (list != null) {
                            for (SearchCondition childSc : list) {
                                if (childSc != null) {
                                    childSc.isClickable = true;
                                    childSc.selected = false;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (mCuisineMap != null) {
            for (SearchCondition key : mCuisineMap.keySet()) {
                if (key != null) {
                    key.isClickable = true;
                    key.selected = false;
                }
                List<SearchCondition> list = mCuisineMap.get(key);
                if (list != null) {
                    for (SearchCondition childSearchCondition : list) {
                        if (childSearchCondition != null) {
                            childSearchCondition.isClickable = true;
                            childSearchCondition.selected = false;
                        }
                    }
                }
            }
        }

        if (mDishMap != null) {
            for (SearchCondition key : mDishMap.keySet()) {
                if (key != null) {
                    key.isClickable = true;
                    key.selected = false;
                }
                List<SearchCondition> list = mDishMap.get(key);
                if (list != null) {
                    for (SearchCondition childSearchCondition : list) {
                        if (childSearchCondition != null) {
                            childSearchCondition.isClickable = true;
                            childSearchCondition.selected = false;
                        }
                    }
                }
            }
        }

        if (mSimpleCuisineMap != null) {
            for (SearchCondition key : mSimpleCuisineMap.keySet()) {
                if (key != null) {
                    key.isClickable = true;
                    key.selected = false;
                }
                List<SearchCondition> list = mSimpleCuisineMap.get(key);
                if (list != null) {
                    for (SearchCondition childSearchCondition : list) {
                        if (childSearchCondition != null) {
                            childSearchCondition.isClickable = true;
                            childSearchCondition.selected = false;
                        }
                    }
                }
            }
        }

        if (mSimpleDishMap != null) {
            for (SearchCondition key : mSimpleDishMap.keySet()) {
                if (key != null) {
                    key.isClickable = true;
                    key.selected = false;
                }
                List<SearchCondition> list = mSimpleDishMap.get(key);
                if (list != null) {
                    for (SearchCondition childSearchCondition : list) {
                        if (childSearchCondition != null) {
                            childSearchCondition.isClickable = true;
                            childSearchCondition.selected = false;
                        }
                    }
                }
            }
        }

        mIsFromAdv = false;
    }

    /**
     * Empties and then drops the district model maps and the district, landmark, cuisine, dish and
     * sorted landmark maps, so callers still holding those references see them empty. The simple
     * cuisine and dish maps stay, and flags on the conditions are left as they are. Ends with
     * isFromAdv false.
     */
    public void clear() {

        if (mDistrictGroupMap != null) {
            mDistrictGroupMap.clear();
            mDistrictGroupMap = null;
        }

        if (mDistrictChildMap != null) {
            mDistrictChildMap.clear();
            mDistrictChildMap = null;
        }

        if (mDistrictMap != null) {
            mDistrictMap.clear();
            mDistrictMap = null;

        }
        if (mLandmarkMap != null) {
            mLandmarkMap.clear();
            mLandmarkMap = null;
        }
        if (mCuisineMap != null) {
            mCuisineMap.clear();
            mCuisineMap = null;
        }
        if (mDishMap != null) {
            mDishMap.clear();
            mDishMap = null;
        }
        if (mLandmarkSortedMap != null) {
            mLandmarkSortedMap.clear();
            mLandmarkSortedMap = null;
        }
        mIsFromAdv = false;
    }

    public int getDistrictSelectedCount() {

        // Collecting into a set counts a leaf listed under two parents, or two leaves equal by
        // SearchCondition's equals, only once; parent keys are never counted. For example A -> [a1
        // selected, a2] and B -> [b1 selected] gives 2.
        Set<SearchCondition> selectedSet = new HashSet<>();
        if (mDistrictMap != null) {
            for (SearchCondition key : mDistrictMap.keySet()) {
                // Each key must map to a non-null list, since the list is iterated without a
                // check; null leaves are skipped.
                for (SearchCondition childSearchCondition : mDistrictMap.get(key)) {
                    if (childSearchCondition != null) {
                        if (childSearchCondition.selected) {
                            selectedSet.add(childSearchCondition);
                        }
                    }
                }
            }
        }

        return selectedSet.size();
    }

    public int getCuisineSelectedCount() {
        // Counts distinct selected children the same way as getDistrictSelectedCount; a selected
        // cuisine key is not counted by itself, even though reset clears key flags too.
        Set<SearchCondition> selectedSet = new HashSet<>();
        if (mCuisineMap != null) {
            for (SearchCondition key : mCuisineMap.keySet()) {
                for (SearchCondition childSearchCondition : mCuisineMap.get(key)) {
                    if (childSearchCondition != null) {
                        if (childSearchCondition.selected) {
                            selectedSet.add(childSearchCondition);
                        }
                    }
                }
            }
        }

        return selectedSet.size();
    }

    public int getDishSelectedCount() {
        // A key with an empty list counts as a leaf of its own, so its own flag is counted; a key
        // with children counts only its selected children. For example X -> [] with X selected
        // plus Y -> [y1 selected, y2 selected] gives 3, and Y's own flag is ignored.
        Set<SearchCondition> selectedSet = new HashSet<>();
        if (mDishMap != null) {
            for (SearchCondition key : mDishMap.keySet()) {
                // 支援第三層菜系 list size = 0
                if (key != null) {
                    if (mDishMap.get(key).isEmpty()) {
                        if (key.selected) {
                            selectedSet.add(key);
                        }
                    } else {
                        for (SearchCondition childSearchCondition : mDishMap.get(key)) {
                            if (childSearchCondition != null) {
                                if (childSearchCondition.selected) {
                                    selectedSet.add(childSearchCondition);
                                }
                            }
                        }
                    }
                }
            }
        }

        return selectedSet.size();
    }

    public int getSimpleCuisineSelectedCount() {
        // Same counting as getCuisineSelectedCount, over the simple cuisine map.
        Set<SearchCondition> selectedSet = new HashSet<>();
        if (mSimpleCuisineMap != null) {
            for (SearchCondition key : mSimpleCuisineMap.keySet()) {
                for (SearchCondition childSearchCondition : mSimpleCuisineMap.get(key)) {
                    if (childSearchCondition != null) {
                        if (childSearchCondition.selected) {
                            selectedSet.add(childSearchCondition);
                        }
                    }
                }
            }
        }

        return selectedSet.size();
    }

    public int getSimpleDishSelectedCount() {
        // Same counting as getDishSelectedCount over the simple dish map, with empty-list keys
        // counted as leaves.
        Set<SearchCondition> selectedSet = new HashSet<>();
        if (mSimpleDishMap != null) {
            for (SearchCondition key : mSimpleDishMap.keySet()) {
                // 支援第三層菜系 list size = 0
                if (key != null) {
                    if (mSimpleDishMap.get(key).isEmpty()) {
                        if (key.selected) {
                            selectedSet.add(key);
                        }
                    } else {
                        for (SearchCondition childSearchCondition : mSimpleDishMap.get(key)) {
                            if (childSearchCondition != null) {
                                if (childSearchCondition.selected) {
                                    selectedSet.add(childSearchCondition);
                                }
                            }
                        }
                    }
                }
            }
        }

        return selectedSet.size();
    }


    public int getLandmarkSelectedCount() {
        // Both selected sub-district keys and selected landmarks are counted, but category keys
        // are not. For example a selected sub-district S holding a selected landmark l1 gives 2,
        // while l1 alone gives 1.
        Set<SearchCondition> selectedSet = new HashSet<>();
        if (mLandmarkMap != null) {
            for (SearchCondition key : mLandmarkMap.keySet()) {
                Map<SearchCondition, List<SearchCondition>> ctrlScLists = mLandmarkMap.get(key);
                if (ctrlScLists != null) {
                    for (SearchCondition childSc : ctrlScLists.keySet()) {
                        if (childSc != null) {
                            if (childSc.selected) {
                                selectedSet.add(childSc);
                            }
                            // Each non-null sub-district key must map to a non-null list, since
                            // the list is iterated without a check.
                            List<SearchCondition> scList = ctrlScLists.get(childSc);
                            for (SearchCondition sc : scList) {
                                if (sc != null) {
                                    if (sc.selected) {
                                        selectedSet.add(sc);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return selectedSet.size();
    }

    public void setLandmarkSortedMap(Map<SearchCondition, List<SearchCondition>> landmarkSortedMap) {
        this.mLandmarkSortedMap = landmarkSortedMap;
    }

    public Map<SearchCondition, List<SearchCondition>> getLandmarkSortedMap() {
        return mLandmarkSortedMap;
    }

    /**
     * The landmark selection per category: for each category of the landmark map that holds a
     * selection, the category followed by copies of its sub-districts, each selected when it or
     * one of its landmarks is. Built from the landmark map on each call; null without that map.
     */
    public Map<SearchCondition, List<SearchCondition>> getSelectedLandmarkMap() {
        if (mLandmarkMap == null) {
            return null;
        }
        // LinkedHashMap keeps the categories in the landmark map's iteration order.
        Map<SearchCondition, List<SearchCondition>> selectedMap = new LinkedHashMap<>();
        for (SearchCondition key : mLandmarkMap.keySet()) {
            Map<SearchCondition, List<SearchCondition>> ctrlScLists = mLandmarkMap.get(key);
            if (key == null || ctrlScLists == null) {
                continue;
            }
            List<SearchCondition> list = new ArrayList<>();
            // The category goes first, so index 0 of each value list is the category and the
            // remaining entries are its sub-districts.
            list.add(key);
            boolean hasSelection = false;
            for (SearchCondition ctrlKey : ctrlScLists.keySet()) {
                if (ctrlKey == null) {
                    continue;
                }
                // A new object per sub-district, so setting selected on it below leaves the stored
                // key's flag alone.
                SearchCondition district = new SearchCondition(ctrlKey, ctrlKey.groupList);
                List<SearchCondition> scList = ctrlScLists.get(ctrlKey);
                if (scList != null) {
                    for (SearchCondition sc : scList) {
                        if (sc != null && sc.selected) {
                            district.selected = true;
                        }
                    }
                }
                // Every sub-district copy is added, selected or not, and only a category with at
                // least one selected copy is kept. For example category C with S1 holding a
                // selected landmark and S2 holding none yields C -> [C, S1 selected, S2].
                hasSelection |= district.selected;
                list.add(district);
            }
            if (hasSelection) {
                selectedMap.put(key, list);
            }
        }
        return selectedMap;
    }

    /**
     * Stores the reference itself; flag changes made through it or through getDishMap are what the
     * dish count and the dish sync pass read.
     */
    public void setDishMap(Map<SearchCondition, List<SearchCondition>> dishMap) {
        this.mDishMap = dishMap;
    }

    /**
     * Returns the live map, so edits through it change what every other reader here sees.
     */
    public Map<SearchCondition, List<SearchCondition>> getDishMap() {
        return mDishMap;
    }

    public void setCuisineMap(Map<SearchCondition, List<SearchCondition>> cuisineMap) {
        this.mCuisineMap = cuisineMap;
    }

    public Map<SearchCondition, List<SearchCondition>> getCuisineMap() {
        return mCuisineMap;
    }

    /**
     * The argument must follow the three-level shape described at the field; the reset, count and
     * lookup loops skip null inner maps, but syncSearchTagWithLandmark iterates them without a
     * check.
     */
    public void setLandmarkMap(Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkMap) {
        this.mLandmarkMap = landmarkMap;
    }

    public Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> getLandmarkMap() {
        return mLandmarkMap;
    }

    public void setDistrictMap(Map<SearchCondition, List<SearchCondition>> districtMap) {
        this.mDistrictMap = districtMap;
    }

    public Map<SearchCondition, List<SearchCondition>> getDistrictMap() {
        return mDistrictMap;
    }


    /**
     * Only stored, returned and dropped by clear(); nothing else here uses the district models.
     */
    public void setDistrictGroupMap(Map<Integer, DistrictModel> districtGroupMap) {
        this.mDistrictGroupMap = districtGroupMap;
    }

    public Map<Integer, DistrictModel> getDistrictGroupMap() {
        return mDistrictGroupMap;
    }


    public void setDistrictChildMap(Map<Integer, DistrictModel> districtChildMap) {
        this.mDistrictChildMap = districtChildMap;
    }

    public Map<Integer, DistrictModel> getDistrictChildMap() {
        return mDistrictChildMap;
    }


    /**
     * The simple maps change only through these setters or restoreMemento; clear() does not drop
     * them.
     */
    public void setSimpleDishMap(Map<SearchCondition, List<SearchCondition>> simpleDishMap) {
        this.mSimpleDishMap = simpleDishMap;
    }

    public Map<SearchCondition, List<SearchCondition>> getSimpleDishMap() {
        return mSimpleDishMap;
    }

    public void setSimpleCuisineMap(Map<SearchCondition, List<SearchCondition>> simpleCuisineMap) {
        this.mSimpleCuisineMap = simpleCuisineMap;
    }

    public Map<SearchCondition, List<SearchCondition>> getSimpleCuisineMap() {
        return mSimpleCuisineMap;
    }


    /**
     * Runs the four passes in turn: dish, cuisine, district, landmark. Each pass touches only tags
     * built from its own map, appends newly selected ones to the end of list and removes
     * deselected ones, mirroring each change into searchMap. Nothing changes when context, list or
     * searchMap is null, and a pass does nothing when its map is not loaded. Whether a tag is
     * already present is decided by list.contains, so SearchTag's equals defines a duplicate.
     */
    public void syncSearchTag(Context context, List<SearchTag> list, Map<String, List<String>> searchMap) {
        syncSearchTagWithDish(context, list, searchMap);
        syncSearchTagWithCuisine(context, list, searchMap);
        syncSearchTagWithDistrict(context, list, searchMap);
        syncSearchTagWithLandmark(context, list, searchMap);
    }

    /**
     * The name under langKey of the condition whose searchKey matches (ignoring case), looked up
     * in the district, landmark, cuisine and dish maps; null when none matches.
     */
    public String getConditionName(String langKey, String searchKey) {
        // Gathers parent keys and children from the district, cuisine and dish maps, then the
        // landmark sub-district keys and landmarks; landmark category keys and the simple maps are
        // not searched.
        List<SearchCondition> conditions = new ArrayList<>();
        for (Map<SearchCondition, List<SearchCondition>> map : Arrays.asList(mDistrictMap, mCuisineMap, mDishMap)) {
            if (map != null) {
                for (Map.Entry<SearchCondition, List<SearchCondition>> entry : map.entrySet()) {
                    conditions.add(entry.getKey());
                    if (entry.getValue() != null) {
                        conditions.addAll(entry.getValue());
                    }
                }
            }
        }
        if (mLandmarkMap != null) {
            for (Map<SearchCondition, List<SearchCondition>> subMap : mLandmarkMap.values()) {
                if (subMap != null) {
                    for (Map.Entry<SearchCondition, List<SearchCondition>> entry : subMap.entrySet()) {
                        conditions.add(entry.getKey());
                        if (entry.getValue() != null) {
                            conditions.addAll(entry.getValue());
                        }
                    }
                }
            }
        }
        // The first match in that gathering order wins, so a key shared by a district and a dish
        // returns the district's name. The result is whatever the name map holds for langKey,
        // which is null when that language is absent even though a condition matched.
        for (SearchCondition condition : conditions) {
            if (condition != null && condition.name != null && searchKey != null && searchKey.equalsIgnoreCase(condition.searchKey)) {
                return condition.name.get(langKey);
            }
        }
        return null;
    }

    /**
     * syncSearchTag for a search-key list: the tags it adds or removes have their keys added to or
     * removed from searchKeys.
     */
    public void updateSearchKeys(Context context, List<SearchTag> list, List<SearchKeyInfo> searchKeys) {
        // Copies the list before syncing, so the tags the sync removed or added can be found by
        // comparing the two lists.
        List<SearchTag> before = new ArrayList<>(list);
        // A throwaway non-null map is passed because every sync pass returns early on a null
        // searchMap; its updates are discarded, and only the changes to list matter here.
        syncSearchTag(context, list, new HashMap<>());
        for (SearchTag tag : before) {
            if (!list.contains(tag)) {
                // Drops every entry whose key equals the removed tag's key, ignoring case; each
                // SearchKeyInfo in searchKeys must have a non-null key.
                searchKeys.removeIf(key -> key.getSearchKey().equalsIgnoreCase(tag.searchKey));
            }
        }
        for (SearchTag tag : list) {
            // Adds an entry only for a tag the sync appended, and only when no entry with that
            // key, ignoring case, exists yet, so repeated calls do not add the same key twice.
            if (!before.contains(tag) && searchKeys.stream().noneMatch(key -> key.getSearchKey().equalsIgnoreCase(tag.searchKey))) {
                searchKeys.add(new SearchKeyInfo(tag.searchKey, true, false, false, false, "", "-1_-1"));
            }
        }
    }


    /**
     * Uses the singleton rather than this; because the constructor is private and only getInstance
     * calls it, both are the same object.
     */
    private void syncSearchTagWithDish(Context context, List<SearchTag> list, Map<String, List<String>> searchMap) {

        if (context == null) {
            return;
        }

        AdvancedSearchManager manager = AdvancedSearchManager.getInstance();
        Map<SearchCondition, List<SearchCondition>> dishMap = manager.getDishMap();
        if (searchMap != null) {
            if (list != null && dishMap != null) {
                for (SearchCondition key : dishMap.keySet()) {
                    if (dishMap.get(key).isEmpty()) {// 支援第三層菜系 list size = 0
                        if (key != null) {
                            // For an empty-list key the key itself becomes the tag, matching
                            // getDishSelectedCount; unlike the child branch below, its name map is
                            // read without a null check.
                            SearchTag tag = new SearchTag(key.searchKey,
                                    AdvancedSearchExpandableListModeEnum.Dish,
                                    key.name.get(context.getString(R.string.name_lang_dict_key)), key);

                            // Selected and missing means append and record in searchMap;
                            // unselected and present means remove from both; otherwise nothing
                            // changes, so running the sync twice gives the same result.
                            if (key.selected) {
                                if (!list.contains(tag)) {
                                    list.add(tag);
                                    SearchTag.add(searchMap, tag, false);
                                }
                            } else {
                                if (list.contains(tag)) {
                                    list.remove(tag);
                                    SearchTag.remove(searchMap, tag, false);
                                }
                            }
                        }
                    } else {
                        // A key with children yields only child tags and its own flag is ignored;
                        // a child without a name map gets an empty tag title.
                        for (SearchCondition statusKey : dishMap.get(key)) {
                            SearchTag tag = new SearchTag(statusKey.searchKey,
                                    AdvancedSearchExpandableListModeEnum.Dish,
                                    statusKey.name != null ? statusKey.name.get(context.getString(R.string.name_lang_dict_key)) : "", statusKey);

                            if (statusKey.selected) {
                                if (!list.contains(tag)) {
                                    list.add(tag);
                                    SearchTag.add(searchMap, tag, false);
                                }
                            } else {
                                if (list.contains(tag)) {
                                    list.remove(tag);
                                    SearchTag.remove(searchMap, tag, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void syncSearchTagWithCuisine(Context context, List<SearchTag> list, Map<String,
            List<String>> searchMap) {
        if (context == null) {
            return;
        }

        AdvancedSearchManager manager = AdvancedSearchManager.getInstance();
        Map<SearchCondition, List<SearchCondition>> cuisineMap = manager.getCuisineMap();
        if (searchMap != null) {
            if (list != null && cuisineMap != null) {
                // Every child under each cuisine key becomes a tag candidate, but the keys never
                // do, matching getCuisineSelectedCount. Each key must map to a non-null list.
                for (SearchCondition key : cuisineMap.keySet()) {
                    for (SearchCondition statusKey : cuisineMap.get(key)) {
                        SearchTag tag = new SearchTag(statusKey.searchKey,
                                AdvancedSearchExpandableListModeEnum.Cuisine,
                                statusKey.name != null ? statusKey.name.get(context.getString(R.string.name_lang_dict_key)) : "", statusKey);
                        // Same add-or-remove rule as the dish pass.
                        if (statusKey.selected) {
                            if (!list.contains(tag)) {
                                list.add(tag);
                                SearchTag.add(searchMap, tag, false);
                            }
                        } else {
                            if (list.contains(tag)) {
                                list.remove(tag);
                                SearchTag.remove(searchMap, tag, false);
                            }
                        }
                    }
                }
            }
        }
    }


    private void syncSearchTagWithDistrict(Context context, List<SearchTag> list, Map<String, List<String>> searchMap) {

        if (context == null) {
            return;
        }

        AdvancedSearchManager manager = AdvancedSearchManager.getInstance();
        Map<SearchCondition, List<SearchCondition>> districtMap = manager.getDistrictMap();
        if (searchMap != null) {
            if (list != null && districtMap != null) {
                // Only leaf districts become tags; their name maps are read without a null check,
                // unlike in the cuisine pass.
                for (SearchCondition key : districtMap.keySet()) {
                    for (SearchCondition statusKey : districtMap.get(key)) {
                        SearchTag tag = new SearchTag(statusKey.searchKey,
                                AdvancedSearchExpandableListModeEnum.District,
                                statusKey.name.get(context.getString(R.string.name_lang_dict_key)), statusKey);
                        if (statusKey.selected) {
                            if (!list.contains(tag)) {
                                list.add(tag);
                                SearchTag.add(searchMap, tag, false);
                            }
                        } else {
                            if (list.contains(tag)) {
                                list.remove(tag);
                                SearchTag.remove(searchMap, tag, false);
                            }
                        }
                    }
                }
            }
        }
    }

    private void syncSearchTagWithLandmark(Context context, List<SearchTag> list, Map<String, List<String>> searchMap) {

        if (context == null) {
            return;
        }

        AdvancedSearchManager manager = AdvancedSearchManager.getInstance();
        Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkMap = manager.getLandmarkMap();
        if (searchMap != null) {
            if (list != null && landmarkMap != null) {
                // Only landmarks become tags, each carrying its isMMS flag, so a selected
                // sub-district key adds no tag even though getLandmarkSelectedCount counts it.
                // Each category's sub-district map and each landmark list must be non-null here.
                for (SearchCondition key : landmarkMap.keySet()) {
                    Map<SearchCondition, List<SearchCondition>> controllerMap = landmarkMap.get(key);
                    for (SearchCondition controllerKey : controllerMap.keySet()) {
                        for (SearchCondition statusKey : controllerMap.get(controllerKey)) {
                            SearchTag tag = new SearchTag(statusKey.searchKey,
                                    AdvancedSearchExpandableListModeEnum.Landmark,
                                    statusKey.name.get(context.getString(R.string.name_lang_dict_key)), statusKey, statusKey.isMMS);
                            if (statusKey.selected) {
                                if (!list.contains(tag)) {
                                    list.add(tag);
                                    SearchTag.add(searchMap, tag, false);
                                }
                            } else {
                                if (list.contains(tag)) {
                                    list.remove(tag);
                                    SearchTag.remove(searchMap, tag, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tests whether the keyword contains a condition's search key anywhere, not whether it equals
     * it, and returns the category of the first hit. The order is district leaves, landmarks,
     * cuisine keys and children, then dish keys and children; district parent keys and landmark
     * sub-district keys are not tested. For example, with a district leaf key "b1" and a cuisine
     * key "ab12", the keyword "ab12" returns District. A null keyword or no hit gives NON.
     */
    public AdvancedSearchExpandableListModeEnum getSearchKeyType(String searchKeyword) {
        if (searchKeyword != null) {

            if (mDistrictMap != null) {
                for (SearchCondition key : mDistrictMap.keySet()) {
                    List<SearchCondition> list = mDistrictMap.get(key);
                    if (list != null) {
                        for (SearchCondition childSearchCondition : list) {
                            if (childSearchCondition != null) {
                                if (childSearchCondition.searchKey != null) {
                                    boolean isContain = searchKeyword.contains(childSearchCondition.searchKey);
                                    if (isContain) {
                                        return AdvancedSearchExpandableListModeEnum.District;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (mLandmarkMap != null) {
                for (SearchCondition key : mLandmarkMap.keySet()) {
                    Map<SearchCondition, List<SearchCondition>> ctrlScLists = mLandmarkMap.get(key);
                    if (ctrlScLists != null) {
                        for (SearchCondition ctrlKey : ctrlScLists.keySet()) {
                            List<SearchCondition> list = ctrlScLists.get(ctrlKey);
                            if (list != null) {
                                for (SearchCondition childSc : list) {
                                    if (childSc != null) {
                                        if (childSc.searchKey != null) {
                                            boolean isContain = searchKeyword.contains(childSc.searchKey);
                                            if (isContain) {
                                                return AdvancedSearchExpandableListModeEnum.Landmark;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (mCuisineMap != null) {
                for (SearchCondition key : mCuisineMap.keySet()) {
                    if (key != null && key.searchKey != null) {
                        boolean isContain = searchKeyword.contains(key.searchKey);
                        if (isContain) {
                            return AdvancedSearchExpandableListModeEnum.Cuisine;
                        }
                    }
                    List<SearchCondition> list = mCuisineMap.get(key);
                    if (list != null) {
                        for (SearchCondition childSearchCondition : list) {
                            if (childSearchCondition != null) {
                                if (childSearchCondition.searchKey != null) {
                                    boolean isContain = searchKeyword.contains(childSearchCondition.searchKey);
                                    if (isContain) {
                                        return AdvancedSearchExpandableListModeEnum.Cuisine;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (mDishMap != null) {
                for (SearchCondition key : mDishMap.keySet()) {
                    if (key != null) {
                        if (key.searchKey != null) {
                            boolean isContain = searchKeyword.contains(key.searchKey);
                            if (isContain) {
                                return AdvancedSearchExpandableListModeEnum.Dish;
                            }
                        }
                    }
                    List<SearchCondition> list = mDishMap.get(key);
                    if (list != null) {
                        for (SearchCondition childSearchCondition : list) {
                            if (childSearchCondition != null) {
                                if (childSearchCondition.searchKey != null) {
                                    boolean isContain = searchKeyword.contains(childSearchCondition.searchKey);
                                    if (isContain) {
                                        return AdvancedSearchExpandableListModeEnum.Dish;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return AdvancedSearchExpandableListModeEnum.NON;
    }

    /**
     * Hands the six condition map fields to the memento as they are now; the district model maps,
     * the sorted landmark map and isFromAdv are not included.
     */
    public SearchConditionMemento createMemento() {
        SearchConditionMemento memento = new SearchConditionMemento();
        memento.setDistrictMap(mDistrictMap);
        memento.setLandmarkMap(mLandmarkMap);
        memento.setCuisineMap(mCuisineMap);
        memento.setDishMap(mDishMap);
        memento.setSimpleDishMap(mSimpleDishMap);
        memento.setSimpleCuisineMap(mSimpleCuisineMap);

        return memento;
    }

    /**
     * Overwrites all six condition map fields from the memento, null ones included, so memento
     * must not be null; the other fields stay as they are.
     */
    public void restoreMemento(SearchConditionMemento memento) {
        mDistrictMap = memento.getDistrictMap();
        mLandmarkMap = memento.getLandmarkMap();
        mCuisineMap = memento.getCuisineMap();
        mDishMap = memento.getDishMap();
        mSimpleDishMap = memento.getSimpleDishMap();
        mSimpleCuisineMap = memento.getSimpleCuisineMap();
    }

    public String getSearchKeyFromDistrictAndLandmarkMetaData(String name) {
        // Looks for a condition whose name, in any language of its name map, equals name ignoring
        // case, and returns that condition's search key, or null if none matches. For each
        // district entry the key's names are tried before its children's; landmark category and
        // sub-district keys are never compared.
        String searchKey = null;
        if (mDistrictMap != null) {
            for (Map.Entry<SearchCondition, List<SearchCondition>> entry : mDistrictMap.entrySet()) {
                if (entry.getKey() != null && entry.getKey().name != null) {
                    for (Map.Entry<String, String> itemNameEntry : entry.getKey().name.entrySet()) {
                        if (itemNameEntry.getValue() != null && itemNameEntry.getValue().equalsIgnoreCase(name)) {
                            searchKey = entry.getKey().searchKey;
                            break;
                        }
                    }
                }
                // Children of this entry are searched only while no match has been found so far.
                if (searchKey == null) {
                    List<SearchCondition> list = entry.getValue();
                    if (list != null && !list.isEmpty()) {
                        for (SearchCondition condition : list) {
                            if (condition != null && condition.name != null) {
                                for (Map.Entry<String, String> itemNameEntry : condition.name.entrySet()) {
                                    if (itemNameEntry.getValue() != null && itemNameEntry.getValue().equalsIgnoreCase(name)) {
                                        searchKey = condition.searchKey;
                                        break;
                                    }
                                }
                                if (searchKey != null) {
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        }
        // Landmarks are the fallback, searched only when no district matched.
        if (searchKey == null) {
            if (mLandmarkMap != null) {
                for (Map.Entry<SearchCondition, Map<SearchCondition, List<SearchCondition>>> scListEntry : mLandmarkMap.entrySet()) {
                    Map<SearchCondition, List<SearchCondition>> subMap = scListEntry.getValue();
                    if (subMap != null) {
                        for (Map.Entry<SearchCondition, List<SearchCondition>> subEntry : subMap.entrySet()) {
                            List<SearchCondition> list = subEntry.getValue();
                            if (list != null) {
                                for (SearchCondition condition : list) {
                                    if (condition != null && condition.name != null) {
                                        for (Map.Entry<String, String> itemNameEntry : condition.name.entrySet()) {
                                            if (itemNameEntry.getValue() != null && itemNameEntry.getValue().equalsIgnoreCase(name)) {
                                                searchKey = condition.searchKey;
                                                break;
                                            }
                                        }
                                        if (searchKey != null) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return searchKey;
    }

    /**
     * 根据搜索关键字返回对应地标的 isMMS 标记
     */
    public boolean checkIsMMS(String searchKeyword) {
        // Compares search keys ignoring case. Returns false when the keyword is null, no landmark
        // map is set or no landmark matches; only landmark lists are searched, not sub-district or
        // category keys.
        boolean isMMS = false;
        if (searchKeyword != null && mLandmarkMap != null) {
            for (Map.Entry<SearchCondition, Map<SearchCondition, List<SearchCondition>>> scListEntry : mLandmarkMap.entrySet()) {
                Map<SearchCondition, List<SearchCondition>> subMap = scListEntry.getValue();
                if (subMap != null) {
                    for (Map.Entry<SearchCondition, List<SearchCondition>> subEntry : subMap.entrySet()) {
                        List<SearchCondition> list = subEntry.getValue();
                        if (list != null) {
                            for (SearchCondition condition : list) {
                                if (condition != null && condition.searchKey != null) {
                                    if (searchKeyword.equalsIgnoreCase(condition.searchKey)) {
                                        isMMS = condition.isMMS;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isMMS;
    }

    /**
     * 根据地标名返回对应地标的 isMMS 标记
     */
    public boolean checkIsMMSByName(String title) {
        // Matches title against every language value of each landmark's name map, ignoring case;
        // returns false when title is null, no landmark map is set or no landmark matches.
        boolean isMMS = false;
        if (title != null && mLandmarkMap != null) {
            for (Map.Entry<SearchCondition, Map<SearchCondition, List<SearchCondition>>> scListEntry : mLandmarkMap.entrySet()) {
                Map<SearchCondition, List<SearchCondition>> subMap = scListEntry.getValue();
                if (subMap != null) {
                    for (Map.Entry<SearchCondition, List<SearchCondition>> subEntry : subMap.entrySet()) {
                        List<SearchCondition> list = subEntry.getValue();
                        if (list != null) {
                            for (SearchCondition condition : list) {
                                if (condition != null && condition.name != null) {
                                    // Set inside the name loop so the landmark's flag can be read
                                    // after that loop ends.
                                    boolean isFound = false;
                                    for (Map.Entry<String, String> itemNameEntry : condition.name.entrySet()) {
                                        if (itemNameEntry.getValue() != null) {
                                            if (itemNameEntry.getValue().equalsIgnoreCase(title)) {
                                                isFound = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (isFound) {
                                        isMMS = condition.isMMS;
                                        break;
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
        return isMMS;
    }

    /**
     * 根据搜索内容匹配地标对应商圈ID
     */
    public int getDistrictIdFromLandmark(String searchKeyword) {
        // Stays -1 when the keyword or landmark map is null or no landmark's search key equals the
        // keyword, ignoring case.
        int districtId = -1;
        if (searchKeyword != null && mLandmarkMap != null) {
            for (Map.Entry<SearchCondition, Map<SearchCondition, List<SearchCondition>>> scListEntry : mLandmarkMap.entrySet()) {
                Map<SearchCondition, List<SearchCondition>> subMap = scListEntry.getValue();
                if (subMap != null) {
                    for (Map.Entry<SearchCondition, List<SearchCondition>> subEntry : subMap.entrySet()) {
                        List<SearchCondition> list = subEntry.getValue();
                        if (list != null) {
                            for (SearchCondition condition : list) {
                                if (condition != null && condition.searchKey != null) {
                                    boolean isContain = searchKeyword.equalsIgnoreCase(condition.searchKey);
                                    if (isContain) {
                                        // The id comes from the sub-district key holding the
                                        // matched landmark, not from the landmark itself, so that
                                        // key must be non-null. For example a landmark listed
                                        // under a sub-district with id 12 yields 12.
                                        districtId = subEntry.getKey().id;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return districtId;
    }
}
