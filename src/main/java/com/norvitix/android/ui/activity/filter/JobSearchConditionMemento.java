/*
 * Holds two condition maps, one for districts and one for employment types, each keyed by a parent
 * SearchCondition and valued by its list of child conditions. Every getter builds a new
 * LinkedHashMap with new lists. Every setter rebuilds the incoming entries before storing them. As
 * a result, the maps held here and the maps callers work on never share a map or list object. The
 * district and employment-type methods follow the same steps and differ only in which field they
 * touch.
 */
package com.norvitix.android.ui.activity.filter;

import com.norvitix.android.network.models.SearchCondition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JobSearchConditionMemento {
    /**
     * Keyed by parent condition and valued by its children; LinkedHashMap keeps the order in which
     * keys were first put, and the getter returns entries in that order.
     */
    private Map<SearchCondition, List<SearchCondition>> mDistrictMap;
    private Map<SearchCondition, List<SearchCondition>> mEmploymentTypeMap;

    public JobSearchConditionMemento() {
        mDistrictMap = new LinkedHashMap<>();
        mEmploymentTypeMap = new LinkedHashMap<>();
    }

    /**
     * Returns a fresh map in stored order; entries whose list is null are left out, and an empty
     * stored map gives an empty result, never null.
     */
    public Map<SearchCondition, List<SearchCondition>> getDistrictMap() {
        Map<SearchCondition, List<SearchCondition>> districtMap = new LinkedHashMap<>();
        if (mDistrictMap != null) {
            for (Map.Entry<SearchCondition, List<SearchCondition>> conditionListEntry : mDistrictMap.entrySet()) {
                List<SearchCondition> conditionList = conditionListEntry.getValue();
                if (conditionList != null) {
                    List<SearchCondition> cloneConditionList = new ArrayList<>();
                    for (SearchCondition searchCondition : conditionList) {
                        // Each child is rebuilt through the SearchCondition constructor that also
                        // takes the new list it is being added to, and the parent key below gets
                        // that same list, so both point at the new list rather than the stored
                        // one.
                        SearchCondition cloneSearchCondition = new SearchCondition(searchCondition, cloneConditionList);
                        cloneConditionList.add(cloneSearchCondition);
                    }
                    SearchCondition cloneKeySearchCondition = new SearchCondition(conditionListEntry.getKey(), cloneConditionList);
                    districtMap.put(cloneKeySearchCondition, cloneConditionList);
                }
            }
        }
        return districtMap;
    }

    /**
     * Merges rather than replaces: stored entries stay unless put finds an equal key, so two calls
     * with different keys keep both; a null argument or a null value list is ignored.
     */
    public void setDistrictMap(Map<SearchCondition, List<SearchCondition>> districtMap) {
        if (mDistrictMap != null && districtMap != null) {
            for (Map.Entry<SearchCondition, List<SearchCondition>> conditionListEntry : districtMap.entrySet()) {
                List<SearchCondition> conditionList = conditionListEntry.getValue();
                if (conditionList != null) {
                    List<SearchCondition> cloneConditionList = new ArrayList<>();
                    for (SearchCondition searchCondition : conditionList) {
                        SearchCondition cloneSearchCondition = new SearchCondition(searchCondition, cloneConditionList);
                        cloneConditionList.add(cloneSearchCondition);
                    }
                    SearchCondition cloneKeySearchCondition = new SearchCondition(conditionListEntry.getKey(), cloneConditionList);
                    mDistrictMap.put(cloneKeySearchCondition, cloneConditionList);
                }
            }
        }
    }


    /**
     * Same rebuild as getDistrictMap, applied to the employment-type map.
     */
    public Map<SearchCondition, List<SearchCondition>> getEmploymentTypeMap() {
        Map<SearchCondition, List<SearchCondition>> employmentTypeMap = new LinkedHashMap<>();
        if (mEmploymentTypeMap != null) {
            for (Map.Entry<SearchCondition, List<SearchCondition>> conditionListEntry : mEmploymentTypeMap.entrySet()) {
                List<SearchCondition> conditionList = conditionListEntry.getValue();
                if (conditionList != null) {
                    List<SearchCondition> cloneConditionList = new ArrayList<>();
                    for (SearchCondition searchCondition : conditionList) {
                        SearchCondition cloneSearchCondition = new SearchCondition(searchCondition, cloneConditionList);
                        cloneConditionList.add(cloneSearchCondition);
                    }
                    SearchCondition cloneKeySearchCondition = new SearchCondition(conditionListEntry.getKey(), cloneConditionList);
                    employmentTypeMap.put(cloneKeySearchCondition, cloneConditionList);
                }
            }
        }
        return employmentTypeMap;
    }

    /**
     * Same merge as setDistrictMap; a null or empty argument leaves the stored map as it was.
     */
    public void setEmploymentTypeMap(Map<SearchCondition, List<SearchCondition>> employmentTypeMap) {
        if (mEmploymentTypeMap != null && employmentTypeMap != null) {
            for (Map.Entry<SearchCondition, List<SearchCondition>> conditionListEntry : employmentTypeMap.entrySet()) {
                List<SearchCondition> conditionList = conditionListEntry.getValue();
                if (conditionList != null) {
                    List<SearchCondition> cloneConditionList = new ArrayList<>();
                    for (SearchCondition searchCondition : conditionList) {
                        SearchCondition cloneSearchCondition = new SearchCondition(searchCondition, cloneConditionList);
                        cloneConditionList.add(cloneSearchCondition);
                    }
                    SearchCondition cloneKeySearchCondition = new SearchCondition(conditionListEntry.getKey(), cloneConditionList);
                    mEmploymentTypeMap.put(cloneKeySearchCondition, cloneConditionList);
                }
            }
        }
    }
}
