/*
 * Loads the search meta-data for a region (districts, landmarks, cuisines and dishes), turns each
 * server list into maps of SearchCondition groups, and stores them in the AdvancedSearchManager
 * singleton. requestSearchConditionData is the entry point. If the district, landmark, cuisine and
 * dish maps are all non-empty, it calls back at once; otherwise it starts requests only for the
 * missing parts. Districts and landmarks run as a chain, because landmark grouping needs the two
 * district maps that the district handler fills. Cuisines and dishes run independently. The
 * landmark, cuisine and dish success handlers each call onFinish, which sends the callback only
 * once all four maps are non-empty, so whichever of them completes the set triggers it.
 */
package com.norvitix.android.ui.activity.quicksearch;

import android.content.Intent;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.models.CuisineDishModel;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import com.norvitix.android.ui.activity.search.LandmarkTypeEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ImageLoadingTimeControllerListener;

public class MetaDataRequester {
    /**
     * Districts whose districtGroupId is non-zero, keyed by districtId. Written by the district
     * handler and read by the landmark handler, so it stays null until a district response with
     * entries arrives.
     */
    private Map<Integer, DistrictModel> mDistrictChildMap;
    /**
     * Districts whose districtGroupId is 0, the top-level groups, keyed by districtId. Shared with
     * the landmark handler in the same way.
     */
    private Map<Integer, DistrictModel> mDistrictGroupMap;
    /**
     * Receives an Intent with the action callback_update_meta_data once all four maps are present.
     * If it is null, nothing is notified.
     */
    private final ImageLoadingTimeControllerListener<Intent> mCallback;

    /**
     * Repeats the completeness test of requestSearchConditionData. The failure handlers are empty
     * and never reach here, so a failed request leaves the callback unsent.
     */
    private void onFinish() {
        if (AdvancedSearchManager.getInstance().getDistrictMap() != null && AdvancedSearchManager.getInstance().getDistrictMap().size() != 0
                && AdvancedSearchManager.getInstance().getLandmarkMap() != null && AdvancedSearchManager.getInstance().getLandmarkMap().size() != 0
                && AdvancedSearchManager.getInstance().getCuisineMap() != null && AdvancedSearchManager.getInstance().getCuisineMap().size() != 0
                && AdvancedSearchManager.getInstance().getDishMap() != null && AdvancedSearchManager.getInstance().getDishMap().size() != 0) {
            if (mCallback != null) {
                final Intent anIntent = new Intent("callback_update_meta_data");
                mCallback.onCallback(anIntent);
            }
        }
    }

    public MetaDataRequester(final ImageLoadingTimeControllerListener<Intent> callback) {
        mCallback = callback;
    }

    /**
     * When all four maps are already filled, no request is made and the callback fires
     * synchronously inside this call.
     */
    public void requestSearchConditionData(final int aRegionId) {
        if (AdvancedSearchManager.getInstance().getDistrictMap() != null && AdvancedSearchManager.getInstance().getDistrictMap().size() != 0
                && AdvancedSearchManager.getInstance().getLandmarkMap() != null && AdvancedSearchManager.getInstance().getLandmarkMap().size() != 0
                && AdvancedSearchManager.getInstance().getCuisineMap() != null && AdvancedSearchManager.getInstance().getCuisineMap().size() != 0
                && AdvancedSearchManager.getInstance().getDishMap() != null && AdvancedSearchManager.getInstance().getDishMap().size() != 0) {
            if (mCallback != null) {
                final Intent anIntent = new Intent("callback_update_meta_data");
                mCallback.onCallback(anIntent);
            }
        } else {
            // An empty landmark map also refetches districts, because landmarks are only requested
            // from the district handler.
            if (AdvancedSearchManager.getInstance().getDistrictMap() == null
                    || AdvancedSearchManager.getInstance().getDistrictMap().size() == 0
                    || AdvancedSearchManager.getInstance().getLandmarkMap() == null
                    || AdvancedSearchManager.getInstance().getLandmarkMap().size() == 0) {
                requestDistrictsByRegionAPI(aRegionId);
            }
            if (AdvancedSearchManager.getInstance().getCuisineMap() == null
                    || AdvancedSearchManager.getInstance().getCuisineMap().size() == 0) {
                requestCuisinesAPI(aRegionId);
            }
            if (AdvancedSearchManager.getInstance().getDishMap() == null
                    || AdvancedSearchManager.getInstance().getDishMap().size() == 0) {
                requestDishesAPI(aRegionId);
            }
        }
    }

    /**
     * Fetches districts for the region and rebuilds both district maps and the manager's district
     * map. It then requests landmarks, even when the response is empty.
     */
    private void requestDistrictsByRegionAPI(final int aRegionId) {
        final IResponseHandler<List<DistrictModel>> aHandler = new IResponseHandler<List<DistrictModel>>() {
            @Override
            public void onSuccess(final int requestId, final int statusCode, final byte[] rawData, final List<DistrictModel> response) {
                if (response != null && response.size() > 0) {
                    // Fresh maps replace any earlier ones, so the landmark handler sees only the
                    // latest response. LinkedHashMap keeps the server order.
                    mDistrictGroupMap = new LinkedHashMap<>();
                    mDistrictChildMap = new LinkedHashMap<>();
                    for (final DistrictModel groupModel : response) {
                        if (groupModel.districtGroupId == 0) {
                            mDistrictGroupMap.put(groupModel.districtId, groupModel);
                        } else {
                            mDistrictChildMap.put(groupModel.districtId, groupModel);
                        }
                    }

                    AdvancedSearchManager.getInstance().setDistrictChildMap(mDistrictChildMap);
                    AdvancedSearchManager.getInstance().setDistrictGroupMap(mDistrictGroupMap);

                    // Each group key maps to a list that starts with an entry for the group
                    // itself, built with the flag true, followed by its child districts. The key
                    // is a second condition for the same group, built with the flag false. Every
                    // condition is built with a reference to the list it sits in.
                    final Map<SearchCondition, List<SearchCondition>> groupMap = new LinkedHashMap<>();

                    for (final Integer districtGroupId : mDistrictGroupMap.keySet()) {
                        final List<SearchCondition> mSearchConditionList = new ArrayList<>();
                        final DistrictModel districtModel = mDistrictGroupMap.get(districtGroupId);
                        if (districtModel != null) {
                            mSearchConditionList.add(new SearchCondition(districtGroupId, districtModel.nameLangDict, districtModel.searchKey, "", districtModel.sortOrder, mSearchConditionList, true, districtModel.status));
                            groupMap.put(new SearchCondition(districtGroupId, districtModel.nameLangDict, districtModel.searchKey, "", districtModel.sortOrder, mSearchConditionList, false, districtModel.status), mSearchConditionList);
                        }
                    }

                    // Example: groups {1: A} and children {5: B in group 1, 7: C in group 9} give
                    // {A: [A, B]}. C is dropped because no group has id 9.
                    for (final Integer districtId : mDistrictChildMap.keySet()) {
                        final DistrictModel subDistrictModel = mDistrictChildMap.get(districtId);
                        List<SearchCondition> sList = null;
                        if (subDistrictModel != null) {
                            // The group's list is found by scanning the keys for a matching id,
                            // not by a map lookup on a SearchCondition.
                            for (final SearchCondition condition : groupMap.keySet()) {
                                if (condition.id == subDistrictModel.districtGroupId) {
                                    sList = groupMap.get(condition);
                                    break;
                                }
                            }
                            if (sList != null) {
                                final DistrictModel districtModel = mDistrictGroupMap.get(subDistrictModel.districtGroupId);

                                if (districtModel != null) {
                                    sList.add(new SearchCondition(districtId, subDistrictModel.nameLangDict, subDistrictModel.searchKey, "", subDistrictModel.sortOrder, sList, false, subDistrictModel.status));
                                }
                            }
                        }
                    }

                    AdvancedSearchManager.getInstance().setDistrictMap(groupMap);
                }
                // Sits outside the success check, so landmarks are requested after every district
                // success. The landmark handler returns early if the district maps are still null.
                requestLandmarksByRegionAPI(aRegionId);
            }

            // Empty, so a failed district request starts no landmark request, and this chain never
            // reaches onFinish.
            @Override
            public void onFailure(final int requestId, final int statusCode, final Exception error, final List<DistrictModel> model) {

            }
        };
        MetaDataManager.getInstance().districtsByRegion(aRegionId, aHandler);
    }

    /**
     * Fetches landmarks and builds a three-level map: district group, then child district, then
     * that district's landmarks, ordered into district-type, station and hotel sections. It needs
     * both district maps, so it returns without storing anything or calling onFinish when they are
     * null or the response is empty.
     */
    private void requestLandmarksByRegionAPI(final int aRegionId) {

        final IResponseHandler<List<LandmarkModel>> aHandler = new IResponseHandler<List<LandmarkModel>>() {
            @Override
            public void onSuccess(final int requestId, final int statusCode, final byte[] rawData, final List<LandmarkModel> response) {
                if (mDistrictChildMap == null || mDistrictGroupMap == null || response == null || response.size() <= 0) {
                    return;
                }

                // First level: one empty landmark list per child district, keyed by a condition
                // that is built with that same list.
                final Map<SearchCondition, List<SearchCondition>> aCcMap = new LinkedHashMap<>();

                for (final Integer districtId : mDistrictChildMap.keySet()) {
                    final List<SearchCondition> mSearchConditionList = new ArrayList<>();

                    final DistrictModel districtModel = mDistrictChildMap.get(districtId);

                    if (districtModel != null) {
                        aCcMap.put(new SearchCondition(districtId, districtModel.nameLangDict, districtModel.searchKey, "", districtModel.sortOrder, mSearchConditionList, false, districtModel.status), mSearchConditionList);
                    }
                }

                // Each landmark joins the list of the child district whose id equals its
                // districtId. Landmarks with no matching district are dropped.
                for (final LandmarkModel aModel : response) {
                    List<SearchCondition> subList = null;
                    for (final SearchCondition searchCondition : aCcMap.keySet()) {
                        if (searchCondition.id == aModel.districtId) {
                            subList = aCcMap.get(searchCondition);
                            break;
                        }
                    }

                    if (subList != null) {
                        subList.add(new SearchCondition(aModel.landmarkId, aModel.nameLangDict, aModel.searchKey, "", aModel.sortOrder,subList, false, aModel.status,aModel.type,aModel.isMMS));
                    }
                }

                // Iterator.remove lets entries be deleted while walking the key set without a
                // ConcurrentModificationException.
                for (final Iterator<SearchCondition> iterator = aCcMap.keySet().iterator(); iterator.hasNext(); ) { //remove district that has no landmark
                    final SearchCondition searchCondition = iterator.next();
                    if (aCcMap.get(searchCondition) != null && aCcMap.get(searchCondition).size() == 0) {
                        iterator.remove();
                    }
                }

                // Group keys here are built with a null list, unlike the keys of the district map.
                final Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> aGroupMap = new LinkedHashMap<>();

                for (final Integer districtGroupId : mDistrictGroupMap.keySet()) {
                    final DistrictModel districtModel = mDistrictGroupMap.get(districtGroupId);

                    if (districtModel != null) {
                        aGroupMap.put(new SearchCondition(districtModel.districtId, districtModel.nameLangDict, districtModel.searchKey, "", districtModel.sortOrder, null, false, districtModel.status),
                                new LinkedHashMap<SearchCondition, List<SearchCondition>>());
                    }
                }

                // A child district goes under the group whose id equals its districtGroupId in
                // mDistrictChildMap. Children without such a group are left out of the final map.
                for (final SearchCondition searchCondition : aCcMap.keySet()) {
                    Map<SearchCondition, List<SearchCondition>> subMap = null;
                    for (final SearchCondition groupCondition : aGroupMap.keySet()) {
                        if (mDistrictChildMap.get(searchCondition.id) != null && groupCondition.id == mDistrictChildMap.get(searchCondition.id).districtGroupId) {
                            subMap = aGroupMap.get(groupCondition);
                            break;
                        }
                    }
                    if (subMap != null) {
                        subMap.put(searchCondition, aCcMap.get(searchCondition));
                    }
                }

                // Each landmark list is reordered in place, so the conditions that hold a
                // reference to that list see the new order.
                for (final SearchCondition groupCondition : aGroupMap.keySet()) {
                    if (groupCondition == null) {
                        continue;
                    }

                    final Map<SearchCondition, List<SearchCondition>> subMap = aGroupMap.get(groupCondition);

                    if (subMap ==null) {
                        continue;
                    }

                    for (final SearchCondition searchCondition: subMap.keySet()) {
                        if (searchCondition == null) {
                            continue;
                        }

                        final List<SearchCondition> searchConditionList = subMap.get(searchCondition);

                        if (searchConditionList == null) {
                            continue;
                        }

                        final List<SearchCondition> districtList = new ArrayList<>();
                        final List<SearchCondition> stationList = new ArrayList<>();
                        final List<SearchCondition> hotelList = new ArrayList<>();

                        for (final SearchCondition aCondition: searchConditionList) {
                            if (aCondition == null) {
                                continue;
                            }

                            // Landmark, mall and district types share the first section, and
                            // stations and hotels each get their own. Any other type falls to
                            // default and is dropped when the list is rebuilt below.
                            switch (LandmarkTypeEnum.valueOf(aCondition.landmarkType)) {
                                case LandmarkTypeLandmark:
                                case LandmarkTypeMall:
                                case LandmarkTypeDistrict:
                                    districtList.add(aCondition);
                                    break;
                                case LandmarkTypeStation:
                                    stationList.add(aCondition);
                                    break;
                                case LandmarkTypeHotel:
                                    hotelList.add(aCondition);
                                    break;
                                default:
                                    break;
                            }
                        }

                        // District-type entries come first, then the other entries with sortOrder
                        // -1, then the rest. Each pass keeps the input order. Example: [mall m
                        // sortOrder 3, district d sortOrder 2, landmark l sortOrder -1] becomes
                        // [d, l, m].
                        final List<SearchCondition> sortedDistrictList = new ArrayList<>();

                        for (final SearchCondition districtCondition : districtList) {
                            if (districtCondition.landmarkType == LandmarkTypeEnum.LandmarkTypeDistrict.value()) {
                                sortedDistrictList.add(districtCondition);
                            }
                        }

                        for (final SearchCondition districtCondition : districtList) {
                            if (districtCondition.sortOrder == -1 && districtCondition.landmarkType != LandmarkTypeEnum.LandmarkTypeDistrict.value()) {
                                sortedDistrictList.add(districtCondition);
                            }
                        }

                        for (final SearchCondition districtCondition : districtList) {
                            if (districtCondition.sortOrder != -1 && districtCondition.landmarkType != LandmarkTypeEnum.LandmarkTypeDistrict.value()) {
                                sortedDistrictList.add(districtCondition);
                            }
                        }

                        // Stations use the same two passes as hotels below: sortOrder -1 first,
                        // then the rest, each in input order.
                        final List<SearchCondition> sortedStationlList = new ArrayList<>();

                        for (final SearchCondition stationCondition : stationList) {
                            if (stationCondition.sortOrder == -1) {
                                sortedStationlList.add(stationCondition);
                            }
                        }

                        for (final SearchCondition stationCondition : stationList) {
                            if (stationCondition.sortOrder != -1) {
                                sortedStationlList.add(stationCondition);
                            }
                        }

                        final List<SearchCondition> sortedHotelList = new ArrayList<>();

                        for (final SearchCondition hotelCondition : hotelList) {
                            if (hotelCondition.sortOrder == -1) {
                                sortedHotelList.add(hotelCondition);
                            }
                        }

                        for (final SearchCondition hotelCondition : hotelList) {
                            if (hotelCondition.sortOrder != -1) {
                                sortedHotelList.add(hotelCondition);
                            }
                        }

                        // The first entry of each non-empty section gets isLevel2Group and the
                        // last gets isLongDivider, so a one-entry section gets both. In the
                        // example above, d is marked isLevel2Group and m isLongDivider.
                        if (sortedDistrictList.size() > 0) {
                            sortedDistrictList.get(0).isLevel2Group = true;
                            sortedDistrictList.get(sortedDistrictList.size() - 1).isLongDivider = true;
                        }

                        if (sortedStationlList.size() > 0) {
                            sortedStationlList.get(0).isLevel2Group = true;
                            sortedStationlList.get(sortedStationlList.size() - 1).isLongDivider = true;
                        }

                        if (sortedHotelList.size() > 0) {
                            sortedHotelList.get(0).isLevel2Group = true;
                            sortedHotelList.get(sortedHotelList.size() - 1).isLongDivider = true;
                        }

                        // The list is cleared and refilled rather than replaced, so aGroupMap and
                        // every condition keep pointing at the same list object.
                        searchConditionList.clear();
                        searchConditionList.addAll(sortedDistrictList);
                        searchConditionList.addAll(sortedStationlList);
                        searchConditionList.addAll(sortedHotelList);
                    }
                }
                // Stored before onFinish so the completeness check can see the landmark map.
                AdvancedSearchManager.getInstance().setLandmarkMap(aGroupMap);
                onFinish();
            }

            // Empty, so a failed landmark request leaves the landmark map as it was and does not
            // call onFinish.
            @Override
            public void onFailure(final int requestId, final int statusCode, final Exception error,
                                  final List<LandmarkModel> e) {

            }
        };
        MetaDataManager.getInstance().landmarksByRegion(aRegionId, aHandler);
    }

    /**
     * Fetches cuisines and stores two maps: a full one with a group entry in front of the
     * categories, and a simple one with categories only. onFinish runs after any success, even an
     * empty one, but it sends the callback only when all four maps are filled.
     */
    private void requestCuisinesAPI(final int aRegionId) {
        final IResponseHandler<List<CuisineDishModel>> aHandler = new IResponseHandler<List<CuisineDishModel>>() {
            @Override
            public void onSuccess(final int requestId, final int statusCode, final byte[] rawData, final List<CuisineDishModel> response) {
                if (response != null && response.size() > 0) {
                    final Map<SearchCondition, List<SearchCondition>> aGroupMap = new LinkedHashMap<>();
                    final Map<SearchCondition, List<SearchCondition>> aSimpleGroupMap = new LinkedHashMap<>();
                    for (final CuisineDishModel categoryGroup : response) {
                        // Groups with a null category list are skipped, and so are null categories
                        // inside a group.
                        if (categoryGroup.categories != null) {
                            List<SearchCondition> searchConditionList = new ArrayList<>();
                            List<SearchCondition> simpleList = new ArrayList<>();
                            if (categoryGroup.categories.size() > 1) { // parent entry only for groups with several categories
                                SearchCondition parentSc = new SearchCondition(categoryGroup.categoryGroupId, categoryGroup.nameLangDict, categoryGroup.searchKey, categoryGroup.type, categoryGroup.sortOrder, searchConditionList, true, categoryGroup.status);
                                searchConditionList.add(parentSc);
                            }
                            // Example: a group G with one category c gives full [c] and simple
                            // [c]. With c1 and c2 it gives full [G, c1, c2], where G is flagged
                            // true, and simple [c1, c2].
                            for (final CuisineDishModel.CategoriesModel category : categoryGroup.categories) {
                                if (category != null) {
                                    // Each list gets its own instance, because every condition is
                                    // built with the list it belongs to.
                                    searchConditionList.add(new SearchCondition(category.categoryId, category.nameLangDict, category.searchKey, category.categoryTypeId, category.sortOrder, searchConditionList, false, category.status));
                                    simpleList.add(new SearchCondition(category.categoryId, category.nameLangDict, category.searchKey, category.categoryTypeId, category.sortOrder, simpleList, false, category.status));
                                }
                            }

                            // Both keys describe the same group, but each points at its own list.
                            aGroupMap.put(new SearchCondition(categoryGroup.categoryGroupId, categoryGroup.nameLangDict, categoryGroup.searchKey, categoryGroup.type, categoryGroup.sortOrder, searchConditionList, false, categoryGroup.status), searchConditionList);
                            aSimpleGroupMap.put(new SearchCondition(categoryGroup.categoryGroupId, categoryGroup.nameLangDict, categoryGroup.searchKey, categoryGroup.type, categoryGroup.sortOrder, simpleList, false, categoryGroup.status), simpleList);
                        }
                    }
                    AdvancedSearchManager.getInstance().setCuisineMap(aGroupMap);
                    AdvancedSearchManager.getInstance().setSimpleCuisineMap(aSimpleGroupMap);
                }
                onFinish();
            }


            @Override
            public void onFailure(final int requestId, final int statusCode, final Exception error,
                                  final List<CuisineDishModel> e) {

            }
        };
        MetaDataManager.getInstance().updateCuisines(aRegionId, aHandler);
    }

    /**
     * Builds the same full and simple maps as the cuisine request, from the dish response, and
     * stores them in the dish maps.
     */
    private void requestDishesAPI(final int aRegionId) {
        final IResponseHandler<List<CuisineDishModel>> aHandler = new IResponseHandler<List<CuisineDishModel>>() {
            @Override
            public void onSuccess(final int requestId, final int statusCode, final byte[] rawData, final List<CuisineDishModel> response) {
                if (response != null && response.size() > 0) {
                    final Map<SearchCondition, List<SearchCondition>> aGroupMap = new LinkedHashMap<>();
                    final Map<SearchCondition, List<SearchCondition>> aSimpleGroupMap = new LinkedHashMap<>();
                    for (final CuisineDishModel categoryGroup : response) {
                        if (categoryGroup.categories != null) {
                            List<SearchCondition> searchConditionList = new ArrayList<>();
                            List<SearchCondition> simpleList = new ArrayList<>();
                            if (categoryGroup.categories.size() > 1) { // parent entry only for groups with several categories
                                SearchCondition parentSc = new SearchCondition(categoryGroup.categoryGroupId, categoryGroup.nameLangDict, categoryGroup.searchKey, categoryGroup.type, categoryGroup.sortOrder, searchConditionList, true, categoryGroup.status);
                                searchConditionList.add(parentSc);
                            }
                            for (final CuisineDishModel.CategoriesModel category : categoryGroup.categories) {
                                if (category != null) {
                                    searchConditionList.add(new SearchCondition(category.categoryId, category.nameLangDict, category.searchKey, category.categoryTypeId, category.sortOrder, searchConditionList, false, category.status));
                                    simpleList.add(new SearchCondition(category.categoryId, category.nameLangDict, category.searchKey, category.categoryTypeId, category.sortOrder, simpleList, false, category.status));
                                }
                            }

                            aGroupMap.put(new SearchCondition(categoryGroup.categoryGroupId, categoryGroup.nameLangDict, categoryGroup.searchKey, categoryGroup.type, categoryGroup.sortOrder, searchConditionList, false, categoryGroup.status), searchConditionList);
                            aSimpleGroupMap.put(new SearchCondition(categoryGroup.categoryGroupId, categoryGroup.nameLangDict, categoryGroup.searchKey, categoryGroup.type, categoryGroup.sortOrder, simpleList, false, categoryGroup.status), simpleList);
                        }
                    }
                    // Both maps are stored before onFinish so the completeness check can see the
                    // dish map.
                    AdvancedSearchManager.getInstance().setDishMap(aGroupMap);
                    AdvancedSearchManager.getInstance().setSimpleDishMap(aSimpleGroupMap);
                }
                onFinish();
            }


            @Override
            public void onFailure(final int requestId, final int statusCode, final Exception error,
                                  final List<CuisineDishModel> e) {

            }
        };
        MetaDataManager.getInstance().updateDishes(aRegionId, aHandler);
    }
}
