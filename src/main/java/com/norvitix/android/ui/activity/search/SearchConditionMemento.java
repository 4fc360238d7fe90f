/*
 * Keeps snapshots of the district, landmark, cuisine and dish condition trees, plus separate
 * simple dish and simple cuisine trees. Each setter rebuilds the given tree out of newly
 * constructed SearchCondition objects and new lists and adds them to its stored map. Each getter
 * rebuilds the stored tree again into a fresh map, so callers never receive the memento's own
 * maps, lists or SearchCondition objects. In every rebuilt two-level group, the same new child
 * list is passed to the constructor of each child and of the parent key.
 */
package com.norvitix.android.ui.activity.search;

import com.norvitix.android.network.models.SearchCondition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchConditionMemento {

    /**
     * All six maps are LinkedHashMaps created in the constructor and never reassigned, so
     * insertion order is kept and the null checks on them below always pass.
     */
    private Map<SearchCondition, List<SearchCondition>> mDistrictMap;
    private Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> mLandmarkMap;
    private Map<SearchCondition, List<SearchCondition>> mCuisineMap;
    private Map<SearchCondition, List<SearchCondition>> mDishMap;
    private Map<SearchCondition, List<SearchCondition>> mSimpleDishMap;
    private Map<SearchCondition, List<SearchCondition>> mSimpleCuisineMap;

    public SearchConditionMemento() {

        mDistrictMap = new LinkedHashMap<>();
        mLandmarkMap = new LinkedHashMap<>();
        mCuisineMap = new LinkedHashMap<>();
        mDishMap = new LinkedHashMap<>();
        mSimpleDishMap = new LinkedHashMap<>();
        mSimpleCuisineMap = new LinkedHashMap<>();
    }

    /**
     * Returns a new map on every call, so changes to it do not reach the stored map. Null parent
     * keys and parents whose child list is null are left out. A parent with an empty child list is
     * kept with an empty list.
     */
    public Map<SearchCondition, List<SearchCondition>> getDistrictMap() {

        Map<SearchCondition, List<SearchCondition>> districtObserverMap = new LinkedHashMap<>();

        if (mDistrictMap != null) {

            for (SearchCondition searchConditionParent : mDistrictMap.keySet()) {

                if (searchConditionParent != null) {

                    List<SearchCondition> searchConditionChildrenList = mDistrictMap.get(searchConditionParent);

                    if (searchConditionChildrenList != null) {

                        List<SearchCondition> searchConditionChildrenListObserver = new ArrayList<>();

                        for (SearchCondition searchConditionChild : searchConditionChildrenList) {

                            // The list being filled is passed to each child's constructor, and the
                            // parent below gets the same list, so a whole group is built around
                            // one new list.
                            searchConditionChildrenListObserver.add(new SearchCondition(searchConditionChild, searchConditionChildrenListObserver));
                        }

                        districtObserverMap.put(new SearchCondition(searchConditionParent, searchConditionChildrenListObserver),
                                searchConditionChildrenListObserver);
                    }
                }

            }
        }

        return districtObserverMap;

    }

    /**
     * Adds rebuilt entries to the stored map without clearing it first, so two calls keep the
     * entries of both unless their keys compare equal, in which case the later value replaces the
     * earlier. A null argument does nothing.
     */
    public void setDistrictMap(Map<SearchCondition, List<SearchCondition>> districtMap) {

        if (mDistrictMap != null && districtMap != null) {

            for (SearchCondition searchConditionParent : districtMap.keySet()) {

                if (searchConditionParent != null) {

                    List<SearchCondition> searchConditionChildrenList = districtMap.get(searchConditionParent);

                    if (searchConditionChildrenList != null) {

                        List<SearchCondition> searchConditionChildrenListObserver = new ArrayList<>();

                        for (SearchCondition searchConditionChild : searchConditionChildrenList) {

                            searchConditionChildrenListObserver.add(new SearchCondition(searchConditionChild, searchConditionChildrenListObserver));
                        }

                        mDistrictMap.put(new SearchCondition(searchConditionParent, searchConditionChildrenListObserver),
                                searchConditionChildrenListObserver);
                    }
                }

            }
        }
    }

    /**
     * Rebuilds three levels. Each top-level key is constructed with a null list, and the
     * second-level keys and leaves are built as in the two-level maps. A top-level entry whose
     * inner map is null is dropped. One whose second-level entries are all skipped for null keys
     * or lists is still returned with an empty inner map.
     */
    public Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> getLandmarkMap() {

        Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkObserverMap = new LinkedHashMap<>();

        if (mLandmarkMap != null) {

            for (SearchCondition searchConditionGrandParent : mLandmarkMap.keySet()) {

                Map<SearchCondition, List<SearchCondition>> searchConditionParentMap = mLandmarkMap.get(searchConditionGrandParent);

                if (searchConditionParentMap != null) {

                    Map<SearchCondition, List<SearchCondition>> searchConditionParentMapObserver = new LinkedHashMap<>();

                    for (SearchCondition searchConditionParent : searchConditionParentMap.keySet()) {

                        if (searchConditionParent != null) {

                            List<SearchCondition> searchConditionChildrenList = searchConditionParentMap.get(searchConditionParent);

                            if (searchConditionChildrenList != null) {

                                List<SearchCondition> searchConditionChildrenListObserver = new ArrayList<>();

                                for (SearchCondition searchConditionChild : searchConditionChildrenList) {

                                    searchConditionChildrenListObserver.add(new SearchCondition(searchConditionChild, searchConditionChildrenListObserver));
                                }

                                searchConditionParentMapObserver.put(new SearchCondition(searchConditionParent, searchConditionChildrenListObserver),
                                        searchConditionChildrenListObserver);
                            }
                        }
                    }

                    // The top-level key gets no list, unlike the second-level keys, which get
                    // their children's list.
                    landmarkObserverMap.put(new SearchCondition(searchConditionGrandParent, null), searchConditionParentMapObserver);
                }

            }
        }

        return landmarkObserverMap;
    }

    /**
     * Adds to the stored landmark map without clearing it, skipping null inner maps, null
     * second-level keys and null child lists in the same way as getLandmarkMap. A null argument
     * does nothing.
     */
    public void setLandmarkMap(Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkMap) {

        if (mLandmarkMap != null && landmarkMap != null) {

            for (SearchCondition searchConditionGrandParent : landmarkMap.keySet()) {

                Map<SearchCondition, List<SearchCondition>> searchConditionParentMap = landmarkMap.get(searchConditionGrandParent);

                if (searchConditionParentMap != null) {

                    Map<SearchCondition, List<SearchCondition>> searchConditionParentMapObserver = new LinkedHashMap<>();

                    for (SearchCondition searchConditionParent : searchConditionParentMap.keySet()) {

                        if (searchConditionParent != null) {

                            List<SearchCondition> searchConditionChildrenList = searchConditionParentMap.get(searchConditionParent);

                            if (searchConditionChildrenList != null) {

                                List<SearchCondition> searchConditionChildrenListObserver = new ArrayList<>();

                                for (SearchCondition searchConditionChild : searchConditionChildrenList) {

                                    searchConditionChildrenListObserver.add(new SearchCondition(searchConditionChild, searchConditionChildrenListObserver));
                                }

                                searchConditionParentMapObserver.put(new SearchCondition(searchConditionParent, searchConditionChildrenListObserver),
                                        searchConditionChildrenListObserver);
                            }
                        }
                    }

                    mLandmarkMap.put(new SearchCondition(searchConditionGrandParent, null), searchConditionParentMapObserver);
                }

            }
        }
    }

    /**
     * Builds a fresh copy-shaped map of the stored cuisine tree on each call. Null parent keys and
     * null child lists are skipped, and the stored map is left untouched.
     */
    public Map<SearchCondition, List<SearchCondition>> getCuisineMap() {

        Map<SearchCondition, List<SearchCondition>> cuisineObserverMap = new LinkedHashMap<>();

        if (mCuisineMap != null) {

            for (SearchCondition searchConditionParent : mCuisineMap.keySet()) {

                if (searchConditionParent != null) {

                    List<SearchCondition> searchConditionChildrenList = mCuisineMap.get(searchConditionParent);

                    if (searchConditionChildrenList != null) {

                        List<SearchCondition> searchConditionChildrenListObserver = new ArrayList<>();

                        for (SearchCondition searchConditionChild : searchConditionChildrenList) {

                            searchConditionChildrenListObserver.add(new SearchCondition(searchConditionChild, searchConditionChildrenListObserver));
                        }

                        cuisineObserverMap.put(new SearchCondition(searchConditionParent, searchConditionChildrenListObserver),
                                searchConditionChildrenListObserver);
                    }
                }
            }
        }

        return cuisineObserverMap;
    }

    /**
     * Adds rebuilt cuisine groups to the stored map without clearing it first. Groups with a null
     * key or a null child list are skipped, and a null argument does nothing.
     */
    public void setCuisineMap(Map<SearchCondition, List<SearchCondition>> cuisineMap) {

        if (mCuisineMap != null && cuisineMap != null) {

            for (SearchCondition searchConditionParent : cuisineMap.keySet()) {

                if (searchConditionParent != null) {

                    List<SearchCondition> searchConditionChildrenList = cuisineMap.get(searchConditionParent);

                    if (searchConditionChildrenList != null) {

                        List<SearchCondition> searchConditionChildrenListObserver = new ArrayList<>();

                        for (SearchCondition searchConditionChild : searchConditionChildrenList) {

                            searchConditionChildrenListObserver.add(new SearchCondition(searchConditionChild, searchConditionChildrenListObserver));
                        }

                        mCuisineMap.put(new SearchCondition(searchConditionParent, searchConditionChildrenListObserver),
                                searchConditionChildrenListObserver);
                    }
                }
            }
        }
    }

    /**
     * Same rebuild as getCuisineMap, but over the separate simple cuisine snapshot; the two
     * cuisine snapshots are stored and returned independently.
     */
    public Map<SearchCondition, List<SearchCondition>> getSimpleCuisineMap() {

        Map<SearchCondition, List<SearchCondition>> cuisineObserverMap = new LinkedHashMap<>();

        if (mSimpleCuisineMap != null) {

            for (SearchCondition searchConditionParent : mSimpleCuisineMap.keySet()) {

                if (searchConditionParent != null) {

                    List<SearchCondition> searchConditionChildrenList = mSimpleCuisineMap.get(searchConditionParent);

                    if (searchConditionChildrenList != null) {

                        List<SearchCondition> searchConditionChildrenListObserver = new ArrayList<>();

                        for (SearchCondition searchConditionChild : searchConditionChildrenList) {

                            searchConditionChildrenListObserver.add(new SearchCondition(searchConditionChild, searchConditionChildrenListObserver));
                        }

                        cuisineObserverMap.put(new SearchCondition(searchConditionParent, searchConditionChildrenListObserver),
                                searchConditionChildrenListObserver);
                    }
                }
            }
        }

        return cuisineObserverMap;
    }

    /**
     * Fills only the simple cuisine snapshot; mCuisineMap is not touched. Entries are added
     * without clearing, and null keys, null lists and a null argument are skipped.
     */
    public void setSimpleCuisineMap(Map<SearchCondition, List<SearchCondition>> cuisineMap) {

        if (mSimpleCuisineMap != null && cuisineMap != null) {

            for (SearchCondition searchConditionParent : cuisineMap.keySet()) {

                if (searchConditionParent != null) {

                    List<SearchCondition> searchConditionChildrenList = cuisineMap.get(searchConditionParent);

                    if (searchConditionChildrenList != null) {

                        List<SearchCondition> searchConditionChildrenListObserver = new ArrayList<>();

                        for (SearchCondition searchConditionChild : searchConditionChildrenList) {

                            searchConditionChildrenListObserver.add(new SearchCondition(searchConditionChild, searchConditionChildrenListObserver));
                        }

                        mSimpleCuisineMap.put(new SearchCondition(searchConditionParent, searchConditionChildrenListObserver),
                                searchConditionChildrenListObserver);
                    }
                }
            }
        }
    }

    /**
     * Returns a new map of the stored dish tree on each call, with new objects throughout. Null
     * parent keys and parents whose child list is null are left out.
     */
    public Map<SearchCondition, List<SearchCondition>> getDishMap() {

        Map<SearchCondition, List<SearchCondition>> dishObserverMap = new LinkedHashMap<>();

        if (mDishMap != null) {

            for (SearchCondition searchConditionParent : mDishMap.keySet()) {

                if (searchConditionParent != null) {

                    List<SearchCondition> searchConditionChildrenList = mDishMap.get(searchConditionParent);

                    if (searchConditionChildrenList != null) {

                        List<SearchCondition> searchConditionChildrenListObserver = new ArrayList<>();

                        for (SearchCondition searchConditionChild : searchConditionChildrenList) {

                            searchConditionChildrenListObserver.add(new SearchCondition(searchConditionChild, searchConditionChildrenListObserver));
                        }

                        dishObserverMap.put(new SearchCondition(searchConditionParent, searchConditionChildrenListObserver),
                                searchConditionChildrenListObserver);
                    }
                }

            }
        }

        return dishObserverMap;
    }

    /**
     * Adds rebuilt dish groups to the stored map without clearing it, so groups from earlier calls
     * remain. Null keys, null child lists and a null argument are skipped.
     */
    public void setDishMap(Map<SearchCondition, List<SearchCondition>> dishMap) {

        if (mDishMap != null && dishMap != null) {

            for (SearchCondition searchConditionParent : dishMap.keySet()) {

                if (searchConditionParent != null) {

                    List<SearchCondition> searchConditionChildrenList = dishMap.get(searchConditionParent);

                    if (searchConditionChildrenList != null) {

                        List<SearchCondition> searchConditionChildrenListObserver = new ArrayList<>();

                        for (SearchCondition searchConditionChild : searchConditionChildrenList) {

                            searchConditionChildrenListObserver.add(new SearchCondition(searchConditionChild, searchConditionChildrenListObserver));
                        }

                        mDishMap.put(new SearchCondition(searchConditionParent, searchConditionChildrenListObserver),
                                searchConditionChildrenListObserver);
                    }
                }

            }
        }
    }

    /**
     * Same rebuild as getDishMap, but over the separate simple dish snapshot, which setDishMap
     * never fills.
     */
    public Map<SearchCondition, List<SearchCondition>> getSimpleDishMap() {

        Map<SearchCondition, List<SearchCondition>> dishObserverMap = new LinkedHashMap<>();

        if (mSimpleDishMap != null) {

            for (SearchCondition searchConditionParent : mSimpleDishMap.keySet()) {

                if (searchConditionParent != null) {

                    List<SearchCondition> searchConditionChildrenList = mSimpleDishMap.get(searchConditionParent);

                    if (searchConditionChildrenList != null) {

                        List<SearchCondition> searchConditionChildrenListObserver = new ArrayList<>();

                        for (SearchCondition searchConditionChild : searchConditionChildrenList) {

                            searchConditionChildrenListObserver.add(new SearchCondition(searchConditionChild, searchConditionChildrenListObserver));
                        }

                        dishObserverMap.put(new SearchCondition(searchConditionParent, searchConditionChildrenListObserver),
                                searchConditionChildrenListObserver);
                    }
                }

            }
        }

        return dishObserverMap;
    }

    /**
     * Fills only the simple dish snapshot, adding to what is already there. Null parent keys, null
     * child lists and a null argument are skipped, as in the other setters.
     */
    public void setSimpleDishMap(Map<SearchCondition, List<SearchCondition>> dishMap) {

        if (mSimpleDishMap != null && dishMap != null) {

            for (SearchCondition searchConditionParent : dishMap.keySet()) {

                if (searchConditionParent != null) {

                    List<SearchCondition> searchConditionChildrenList = dishMap.get(searchConditionParent);

                    if (searchConditionChildrenList != null) {

                        List<SearchCondition> searchConditionChildrenListObserver = new ArrayList<>();

                        for (SearchCondition searchConditionChild : searchConditionChildrenList) {

                            searchConditionChildrenListObserver.add(new SearchCondition(searchConditionChild, searchConditionChildrenListObserver));
                        }

                        mSimpleDishMap.put(new SearchCondition(searchConditionParent, searchConditionChildrenListObserver),
                                searchConditionChildrenListObserver);
                    }
                }

            }
        }
    }
}
