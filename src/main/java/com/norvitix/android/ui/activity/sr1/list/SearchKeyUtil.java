/*
 * Static helpers that keep a search-key map in step with search tags and filter models. In the
 * map, each key name holds a list of string values parsed from "key=value" text. Parsing splits on
 * '&' and '='. The put methods append a value unless an equal one, ignoring case, is already
 * there, while the putSingle forms replace the key's whole list. Removal drops one value, then
 * drops the key once its list is empty, and findSearchKey turns an entry back into "key=v1,v2".
 * Other methods turn server models (conditions, criteria, offer filters, time-picker criteria)
 * into FilterModel lists, SearchTag lists, FilterBarData fields and map entries.
 * syncSearchConditionFromSearchTag writes a tag's selection into the condition trees held by
 * AdvancedSearchManager. The put, remove, copy and sync methods change the maps, lists and objects
 * passed to them in place, so callers own that state.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.content.Context;
import android.text.TextUtils;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.StringUtils;

/**
 * Holds only static members and keeps no state of its own, so every call works only on the
 * arguments and on AdvancedSearchManager's maps.
 */
public final class SearchKeyUtil {

    /**
     * Private so the class is never instantiated.
     */
    private SearchKeyUtil() {

    }

    /**
     * Convert BuffetFilterMetaData.SpecialistingFilterFeature.Condition into Sr1ListPoiModel.FilterModel
     */
    public static List<Sr1ListPoiModel.FilterModel> conditionModelListToFilterModelList(final Context context, final List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> list) {
        // The returned list is never null; it is empty when either argument is null.
        List<Sr1ListPoiModel.FilterModel> returnList = new ArrayList();
        if (null != list && null != context) {
            for (BuffetFilterMetaData.SpecialistingFilterFeature.Condition item : list) {
                // Items with no name dictionary are skipped, so the result can be shorter than the
                // input.
                if (null != item && null != item.nameLangDict) {
                    Sr1ListPoiModel.FilterModel newItem = new Sr1ListPoiModel.FilterModel();
                    newItem.searchKey = item.searchKey;
                    newItem.id = item.conditionId;
                    // The name is picked from nameLangDict with a key read from string resources,
                    // so the entry chosen follows the active resources; if the dictionary has no
                    // such key the name is null.
                    newItem.name = item.nameLangDict.get(context.getString(R.string.name_lang_dict_key));
                    newItem.selected = item.selected;
                    newItem.icon = item.icon;
                    returnList.add(newItem);
                }
            }
        }
        return returnList;
    }

    /**
     * Append a search key string ("key=value" or "key=value&key=value...") into the map
     */
    public static void appendSearchKeyString(final Map<String, List<String>> searchKeyMap,
                                             final String s) {
        // A null map or empty string leaves the map untouched.
        if (null != searchKeyMap && !StringUtils.isEmpty(s)) {
            if (s.contains("&")) {
                // String.split drops trailing empty parts, so "cuisine=3&" splits into one part,
                // fails the length check below, and stores nothing at all.
                String[] subStrings = s.split("&");
                if (subStrings.length >= 2) {
                    for (int i = 0; i < subStrings.length; i++) {
                        // Each part is appended through putSearchKey, so "c=1&c=2" yields c -> [1,
                        // 2]; a part without a value after '=' is dropped there.
                        putSearchKey(searchKeyMap, subStrings[i]);
                    }
                }
            } else if (s.contains("=")) {
                // A lone pair replaces the key's whole list instead of appending. For example,
                // with c -> [1], "c=2" gives [2], while "c=2&d=5" gives c -> [1, 2].
                putSingleSearchKey(searchKeyMap, s);
            }
        }
    }

    /**
     * Clone the entire source data into the target map, it will clear the target map first
     *
     * @param source the source map to clone
     * @param target the target map to receive the data
     */
    public static void copySearchKey(final Map<String, List<String>> source, Map<String, List<String>> target) {
        // With a null source nothing happens, and target keeps its old contents.
        if (null != source) {
            if (null == target) {
                target = new HashMap<>();
            }
            // Clearing first means target ends up holding only source's entries, with no leftovers
            // from earlier calls.
            target.clear();
            for (String key : source.keySet()) {
                if (null != key) {
                    List<String> list = source.get(key);
                    // Null keys and null or empty value lists are not copied, so target can have
                    // fewer keys than source.
                    if (null != list && !list.isEmpty()) {
                        // Each value list is rebuilt as a new ArrayList, so later adds or removes
                        // on target's lists do not change source's lists; the strings themselves
                        // are shared.
                        List<String> clone = new ArrayList<>();
                        for (String s : list) {
                            clone.add(s);
                        }
                        target.put(key, clone);
                    }
                }
            }
        }
    }

    /**
     * Builds the label for a price tag that spans price ranges startIndex..endIndex, both
     * inclusive, of priceRangeList. It writes the label into searchTag.displayName and returns the
     * same tag object.
     */
    public static SearchTag setPriceTagDisplayName(final Context context,
                                                   final SearchTag searchTag,
                                                   final List<CountryModel.PriceRange> priceRangeList,
                                                   final int startIndex,
                                                   final int endIndex) {
        // In this early case displayName is not touched at all.
        if (null == searchTag || null == priceRangeList || priceRangeList.isEmpty()) {
            return searchTag;
        }
        // The label is reset before the index checks, so an invalid range leaves "-" rather than
        // an older label.
        searchTag.displayName = "-";
        int priceRangeSize = priceRangeList.size();
        // The indices must satisfy 0 <= startIndex <= endIndex < size.
        if (startIndex < 0 || startIndex > endIndex || endIndex >= priceRangeSize) {
            return searchTag;
        }
        String sign = "";

        // The currency sign comes from the first range only and is empty when that range or its
        // sign is missing.
        if (null != priceRangeList.get(0) && null != priceRangeList.get(0).sign) {
            sign = priceRangeList.get(0).sign;
        }
        if (startIndex == endIndex) {
            // A single range shows its own localised name, looked up with the same resource key as
            // the filter names.
            searchTag.displayName = priceRangeList.get(startIndex).nameLangDict.get(context.getString(R.string.name_lang_dict_key));
        } else if (startIndex == 0 && (endIndex != priceRangeSize - 1)) {
            // Here the span starts at the first range but stops before the last. With 5 ranges,
            // start 0 and end 2 give the "below" format filled with the sign and range 2's
            // rangeEnd.
            searchTag.displayName = String.format(context.getString(R.string.filter_price_below),
                    sign,
                    priceRangeList.get(endIndex).rangeEnd);
        } else if (startIndex != 0 && endIndex == (priceRangeSize - 1)) {
            // Here the span stops at the last range but starts later. With 5 ranges, start 3 and
            // end 4 give the "above" format filled with the sign and range 3's rangeStart.
            searchTag.displayName = String.format(context.getString(R.string.filter_price_above),
                    sign,
                    priceRangeList.get(startIndex).rangeStart);
        } else {
            // This covers inner spans and the full span. With 5 ranges, start 1 and end 3 give
            // sign+rangeStart(1)+"-"+sign+rangeEnd(3), and start 0 with end 4 also lands here.
            searchTag.displayName = sign + priceRangeList.get(startIndex).rangeStart + "-" + sign + priceRangeList.get(endIndex).rangeEnd;
        }
        return searchTag;
    }

    /**
     * Returns the comma-separated values after '=' in the tag's key: "priceRangeId=2,3" gives
     * ["2", "3"]. It returns null for a null tag, an empty key or a key with no value.
     */
    public static String[] getPriceIds(final SearchTag searchTag) {
        if (null != searchTag && !TextUtils.isEmpty(searchTag.searchKey)) {
            String[] subStrings = searchTag.searchKey.split("=");
            if (subStrings.length >= 2) {
                return subStrings[1].split(",");
            }
        }
        return null;
    }

    /**
     * Find the price range tag in the search tag list
     */
    public static SearchTag findPriceTag(final List<SearchTag> searchTagList) {
        // Returns the first tag whose key name is exactly "priceRangeId" (case-sensitive) and that
        // has a value after '='. "priceRangeId=" splits into one part and is skipped; null when
        // none match.
        if (null != searchTagList) {
            for (SearchTag item : searchTagList) {
                if (null != item && !TextUtils.isEmpty(item.searchKey)) {
                    String[] subStrings = item.searchKey.split("=");
                    if (subStrings.length >= 2) {
                        if (TextUtils.equals(subStrings[0], "priceRangeId")) {
                            return item;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Scan the search tag list to get how many items contain a display name
     */
    public static int getDisplayTagCount(final List<SearchTag> searchTagList) {
        int returnInteger = 0;
        if (null != searchTagList && !searchTagList.isEmpty()) {
            for (SearchTag item : searchTagList) {
                // Null tags and tags whose displayName is null or empty are not counted, so a null
                // or empty list gives 0.
                if (null != item && !TextUtils.isEmpty(item.displayName)) {
                    returnInteger++;
                }
            }
        }
        return returnInteger;
    }

    /**
     * Synchronize the SearchCondition from the SearchTag
     */
    public static void syncSearchConditionFromSearchTag(final SearchTag searchTag,
                                                        final boolean isSelected) {
        // Matching is exact equality of searchKey. The four trees are walked in a fixed order
        // (district, cuisine, dish, landmark), so if the key occurs in several trees, mMode ends
        // with the last tree matched. Every match is updated, not just the first, and the
        // SearchCondition objects are changed in place inside the manager's maps.
        if (null != searchTag) {
            // Each entry maps a parent condition to its list of child conditions.
            Map<SearchCondition, List<SearchCondition>> districtMap = AdvancedSearchManager.getInstance().getDistrictMap();
            if (null != districtMap) {
                for (SearchCondition key : districtMap.keySet()) {
                    List<SearchCondition> valueList = districtMap.get(key);
                    // A parent whose child list is null is skipped, even if the parent's own key
                    // matches.
                    if (null != valueList) {
                        // When the parent matches, the matching child is selected and the others are locked
                        if (null != key && TextUtils.equals(key.searchKey, searchTag.searchKey)) {
                            key.selected = isSelected;
                            key.isClickable = true;
                            searchTag.mMode = AdvancedSearchExpandableListModeEnum.District;
                            for (SearchCondition element : valueList) {
                                if (null != element) {
                                    if (TextUtils.equals(element.searchKey, searchTag.searchKey)) {
                                        element.selected = isSelected;
                                        element.isClickable = true;
                                    } else {
                                        // Siblings of the matching child keep their selected flag.
                                        // Only their clickability changes: off while the tag is
                                        // being selected, back on when it is deselected.
                                        element.isClickable = !isSelected;
                                    }
                                }
                            }
                        } else {
                            // When the parent does not match, only children with an equal key
                            // change, and their siblings' clickability is left as it was.
                            for (SearchCondition item : valueList) {
                                if (null != item && TextUtils.equals(item.searchKey, searchTag.searchKey)) {
                                    item.selected = isSelected;
                                    item.isClickable = true;
                                    searchTag.mMode = AdvancedSearchExpandableListModeEnum.District;
                                }
                            }
                        }
                    }
                }
            }

            // The cuisine tree follows the same parent/child rules as the district tree, with
            // mMode set to Cuisine on a match.
            Map<SearchCondition, List<SearchCondition>> cuisineMap = AdvancedSearchManager.getInstance().getCuisineMap();
            if (null != cuisineMap) {
                for (SearchCondition key : cuisineMap.keySet()) {
                    List<SearchCondition> valueList = cuisineMap.get(key);
                    if (null != valueList) {
                        if (null != key && TextUtils.equals(key.searchKey, searchTag.searchKey)) {
                            key.selected = isSelected;
                            key.isClickable = true;
                            searchTag.mMode = AdvancedSearchExpandableListModeEnum.Cuisine;
                            for (SearchCondition element : valueList) {
                                if (null != element) {
                                    if (TextUtils.equals(element.searchKey, searchTag.searchKey)) {
                                        element.selected = isSelected;
                                        element.isClickable = true;
                                    } else {
                                        element.isClickable = !isSelected;
                                    }
                                }
                            }
                        } else {

                            for (SearchCondition item : valueList) {
                                if (null != item && (TextUtils.equals(item.searchKey, searchTag.searchKey))) {
                                    item.selected = isSelected;
                                    item.isClickable = true;
                                    searchTag.mMode = AdvancedSearchExpandableListModeEnum.Cuisine;
                                }
                            }
                        }
                    }
                }
            }

            // The dish tree follows the same parent/child rules again, with mMode set to Dish on a
            // match.
            Map<SearchCondition, List<SearchCondition>> dishMap = AdvancedSearchManager.getInstance().getDishMap();
            if (null != dishMap) {
                for (SearchCondition key : dishMap.keySet()) {
                    List<SearchCondition> valueList = dishMap.get(key);
                    if (null != valueList) {
                        if (null != key && TextUtils.equals(key.searchKey, searchTag.searchKey)) {
                            key.selected = isSelected;
                            key.isClickable = true;
                            searchTag.mMode = AdvancedSearchExpandableListModeEnum.Dish;
                            for (SearchCondition element : valueList) {
                                if (null != element) {
                                    if (TextUtils.equals(element.searchKey, searchTag.searchKey)) {
                                        element.selected = isSelected;
                                        element.isClickable = true;
                                    } else {
                                        element.isClickable = !isSelected;
                                    }
                                }
                            }
                        } else {
                            for (SearchCondition item : valueList) {
                                if (null != item && TextUtils.equals(item.searchKey, searchTag.searchKey)) {
                                    item.selected = isSelected;
                                    item.isClickable = true;
                                    searchTag.mMode = AdvancedSearchExpandableListModeEnum.Dish;
                                }
                            }
                        }
                    }

                }
            }

            // Landmarks are nested three levels deep: outer key, then inner key, then leaf list.
            // Only leaf conditions are compared and changed, the outer and inner keys are never
            // matched, and leaf siblings' clickability is not touched.
            Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkMap = AdvancedSearchManager.getInstance().getLandmarkMap();
            if (null != landmarkMap) {
                for (SearchCondition key : landmarkMap.keySet()) {
                    Map<SearchCondition, List<SearchCondition>> superMap = landmarkMap.get(key);
                    if (null != superMap) {
                        for (SearchCondition superKey : superMap.keySet()) {
                            List<SearchCondition> valueList = superMap.get(superKey);
                            if (null != valueList) {
                                for (SearchCondition item : valueList) {
                                    if (null != item && TextUtils.equals(item.searchKey, searchTag.searchKey)) {
                                        item.selected = isSelected;
                                        item.isClickable = true;
                                        searchTag.mMode = AdvancedSearchExpandableListModeEnum.Landmark;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Synchronize the filter model from the search tag
     */
    public static boolean syncFilterListFromSearchTag(final List<Sr1ListPoiModel.FilterModel> filterList,
                                                      final SearchTag searchTag,
                                                      final boolean isSelected) {
        // Only the first model with an equal searchKey is updated, and the loop returns at once,
        // so later duplicates keep their old state. The result is true only when a model was
        // changed.
        if (null != filterList && !filterList.isEmpty() && null != searchTag && !TextUtils.isEmpty(searchTag.searchKey)) {
            for (Sr1ListPoiModel.FilterModel item : filterList) {
                if (null != item && TextUtils.equals(item.searchKey, searchTag.searchKey)) {
                    item.selected = isSelected;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Picks the tag kind from the criterion key's prefix. When isNeedEmptyDisplayName is true,
     * district and landmark tags get a null displayName, while every other criterion always keeps
     * its own displayName.
     */
    public static List<SearchTag> getSearchTagFromCriteria(final List<Sr1ListPoiModel.CriterionModel> criterions,
                                                           boolean isNeedEmptyDisplayName) {
        List<SearchTag> returnList = new ArrayList<>();
        if (null != criterions && !criterions.isEmpty()) {
            for (Sr1ListPoiModel.CriterionModel item : criterions) {
                if (null != item) {
                    // The prefix test is case-sensitive and dereferences searchKey, so each
                    // non-null criterion must have a non-null key. "districtId=12" gives a
                    // District tag.
                    if (item.searchKey.startsWith("districtId")) {
                        if (isNeedEmptyDisplayName) {
                            returnList.add(new SearchTag(item.searchKey, AdvancedSearchExpandableListModeEnum.District, null, null));
                        } else {
                            returnList.add(new SearchTag(item.searchKey, AdvancedSearchExpandableListModeEnum.District, item.displayName, null));
                        }
                    } else if (item.searchKey.startsWith("landmarkId")) {
                        if (isNeedEmptyDisplayName) {
                            // Landmark tags also carry the result of AdvancedSearchManager's
                            // checkIsMMS for the same key.
                            returnList.add(new SearchTag(item.searchKey, AdvancedSearchExpandableListModeEnum.Landmark, null, null, AdvancedSearchManager.getInstance().checkIsMMS(item.searchKey)));
                        } else {
                            returnList.add(new SearchTag(item.searchKey, AdvancedSearchExpandableListModeEnum.Landmark, item.displayName, null, AdvancedSearchManager.getInstance().checkIsMMS(item.searchKey)));
                        }
                    } else {
                        // Other criteria use the constructor that also receives the criterion
                        // model itself.
                        returnList.add(new SearchTag(item.searchKey, item.displayName, item));
                    }
                }
            }
        }
        return returnList;
    }

    /**
     * Get all the searchKey from the Criteria
     */
    public static Map<String, List<String>> getSearchKeyFromCriteria(final List<Sr1ListPoiModel.CriterionModel> criterionModelList) {
        // Always returns a new map, empty when there are no usable criteria. Key names are
        // compared exactly, but values are deduplicated ignoring case. For example, "cuisine=A",
        // "cuisine=a" and "cuisine=B" give cuisine -> [A, B]. Criteria without a value after '='
        // are skipped.
        Map<String, List<String>> searchKeyMap = new HashMap<>();
        if (null != criterionModelList && !criterionModelList.isEmpty()) {
            for (Sr1ListPoiModel.CriterionModel item : criterionModelList) {
                if (null != item && !TextUtils.isEmpty(item.searchKey)) {
                    String[] subStrings = item.searchKey.split("=");
                    if (subStrings.length >= 2) {
                        List<String> oldList = searchKeyMap.get(subStrings[0]);
                        if (null != oldList) {
                            boolean hasItem = false;
                            for (String element : oldList) {
                                if (null != element && element.equalsIgnoreCase(subStrings[1])) {
                                    hasItem = true;
                                    break;
                                }
                            }
                            if (!hasItem) {
                                oldList.add(subStrings[1]);
                            }
                        } else {
                            List<String> newList = new ArrayList<>();
                            newList.add(String.valueOf(subStrings[1]));
                            searchKeyMap.put(subStrings[0], newList);
                        }
                    }
                }
            }
        }

        return searchKeyMap;
    }

    /**
     * Returns the text between the first and second '='. "seat=2" gives "2", while "seat" or
     * "seat=" gives "", as does null or empty input.
     */
    public static String getSearchKeyValue(final String searchKey) {
        String returnResult = "";
        if (!TextUtils.isEmpty(searchKey)) {
            String[] subStrings = searchKey.split("=");
            if (subStrings.length >= 2) {
                returnResult = subStrings[1];
            }
        }
        return returnResult;
    }

    /**
     * Rebuilds "key=v1,v2" from the key's list, with the key looked up exactly rather than
     * ignoring case. With cuisine -> [1, "", 3] the result is "cuisine=1,3". The result is "" when
     * the key is absent or its list is empty.
     */
    public static String findSearchKey(final Map<String, List<String>> searchKeyMap,
                                       final String key) {
        String returnString = "";
        if (!TextUtils.isEmpty(key) && null != searchKeyMap && !searchKeyMap.isEmpty()) {
            if (searchKeyMap.containsKey(key)) {
                List<String> list = searchKeyMap.get(key);
                if (null != list && !list.isEmpty()) {
                    returnString = key + "=";
                    for (String item : list) {
                        if (!TextUtils.isEmpty(item)) {
                            returnString += item + ",";
                        }
                    }
                    // Each kept item adds a trailing comma, so when any comma exists the last
                    // character is one and is cut off. If every item was empty, no comma exists
                    // and the result stays "key=".
                    if (returnString.lastIndexOf(',') >= 0) {
                        returnString = returnString.substring(0, returnString.length() - 1);
                    }
                }
            }
        }
        return returnString;
    }

    public static String findSearchKeyValue(final Map<String, List<String>> searchKeyMap,
                                            final String key) {
        String returnString = "";
        // Goes through findSearchKey and then takes the part after '='. cuisine -> [1, 3] gives
        // "1,3", and a list of only empty items gives "", because "cuisine=" has no value part.
        String searchKey = findSearchKey(searchKeyMap, key);
        if (!TextUtils.isEmpty(searchKey)) {
            returnString = getSearchKeyValue(searchKey);
        }
        return returnString;
    }

    /**
     * When get the searchKey, the function will force the value with a single item
     */
    public static Map<String, List<String>> putSingleSearchKey(final Map<String, List<String>> searchKeyMap,
                                                               final String searchKey) {
        // Parses "key=value", removes any key equal to the parsed name ignoring case, then stores
        // a one-item list under the name as written in the string. For example, {"Seat": [2, 4]}
        // with "seat=3" becomes {"seat": [3]}. Input without a value is ignored.
        if (null != searchKeyMap && !TextUtils.isEmpty(searchKey)) {
            String[] subStrings = searchKey.split("=");
            if (subStrings.length >= 2) {
                // Only the first case-insensitive match is removed. The loop stops right after the
                // removal, because iterating a HashMap after a structural change throws
                // ConcurrentModificationException.
                for (Map.Entry<String, List<String>> entry : searchKeyMap.entrySet()) {
                    if (null != entry.getKey() && entry.getKey().equalsIgnoreCase(subStrings[0])) {
                        searchKeyMap.remove(entry.getKey());
                        break;
                    }
                }
                List<String> newList = new ArrayList<>();
                newList.add(String.valueOf(subStrings[1]));
                searchKeyMap.put(subStrings[0], newList);
            }
        }
        return searchKeyMap;
    }

    /**
     * Special usage to force the primitive type set a single value;
     */
    public static Map<String, List<String>> putSingleSearchKey(final Map<String, List<String>> searchKeyMap,
                                                               final String key,
                                                               final int value) {
        // Same replace rule as the string form; the int is stored as its decimal text, so 4
        // becomes ["4"].
        if (null != searchKeyMap && !TextUtils.isEmpty(key)) {
            for (Map.Entry<String, List<String>> entry : searchKeyMap.entrySet()) {
                if (null != entry.getKey() && entry.getKey().equalsIgnoreCase(key)) {
                    searchKeyMap.remove(entry.getKey());
                    break;
                }
            }
            List<String> newList = new ArrayList<>();
            newList.add(String.valueOf(value));
            searchKeyMap.put(key, newList);

        }
        return searchKeyMap;
    }

    /**
     * Special usage to force the primitive type set a single value;
     */
    public static Map<String, List<String>> putSingleSearchKey(final Map<String, List<String>> searchKeyMap,
                                                               final String key,
                                                               final boolean value) {
        // Same replace rule; the value is stored as "true" or "false", the placeholder that
        // syncSearchKeyAndSearchTag strips from the head of a list before adding an offer value.
        if (null != searchKeyMap && !TextUtils.isEmpty(key)) {
            for (Map.Entry<String, List<String>> entry : searchKeyMap.entrySet()) {
                if (null != entry.getKey() && entry.getKey().equalsIgnoreCase(key)) {
                    searchKeyMap.remove(entry.getKey());
                    break;
                }
            }
            List<String> newList = new ArrayList<>();
            newList.add(String.valueOf(value));
            searchKeyMap.put(key, newList);

        }
        return searchKeyMap;
    }

    /**
     * Force the key to hold a single string value
     */
    public static Map<String, List<String>> putSingleSearchKey(final Map<String, List<String>> searchKeyMap,
                                                               final String key,
                                                               final String value) {
        // An empty value is ignored, so the map keeps the key's existing values instead of
        // clearing them.
        if (null != searchKeyMap && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            for (Map.Entry<String, List<String>> entry : searchKeyMap.entrySet()) {
                if (null != entry.getKey() && entry.getKey().equalsIgnoreCase(key)) {
                    searchKeyMap.remove(entry.getKey());
                    break;
                }
            }
            List<String> newList = new ArrayList<>();
            newList.add(String.valueOf(value));
            searchKeyMap.put(key, newList);
        }
        return searchKeyMap;
    }

    /**
     * Appends the parsed value unless an equal one, ignoring case, is already listed. The key is
     * looked up exactly, unlike the putSingle forms. For example, with {cuisine: [A]}, "cuisine=a"
     * changes nothing and "cuisine=B" gives [A, B]. Input without a value is ignored.
     */
    public static Map<String, List<String>> putSearchKey(final Map<String, List<String>> searchKeyMap, final String searchKey) {
        if (null != searchKeyMap && !TextUtils.isEmpty(searchKey)) {
            String[] subStrings = searchKey.split("=");
            if (subStrings.length >= 2) {
                List<String> oldList = searchKeyMap.get(subStrings[0]);
                if (null != oldList) {
                    boolean hasItem = false;
                    for (String item : oldList) {
                        if (null != item && item.equalsIgnoreCase(subStrings[1])) {
                            hasItem = true;
                            break;
                        }
                    }
                    if (!hasItem) {
                        oldList.add(subStrings[1]);
                    }
                } else {
                    List<String> newList = new ArrayList<>();
                    newList.add(String.valueOf(subStrings[1]));
                    searchKeyMap.put(subStrings[0], newList);
                }
            }
        }
        return searchKeyMap;
    }

    /**
     * Special usage to put a primitive type value;
     */
    public static Map<String, List<String>> putSearchKey(final Map<String, List<String>> searchKeyMap,
                                                         final String key,
                                                         final int value) {
        // The int is compared and stored as decimal text, so putting 3 into [1] gives [1, 3], and
        // putting 3 again changes nothing.
        if (null != searchKeyMap && !TextUtils.isEmpty(key)) {
            List<String> oldList = searchKeyMap.get(key);
            if (null != oldList) {
                boolean hasItem = false;
                for (String item : oldList) {
                    if (null != item && item.equalsIgnoreCase(String.valueOf(value))) {
                        hasItem = true;
                        break;
                    }
                }
                if (!hasItem) {
                    oldList.add(String.valueOf(value));
                }
            } else {
                List<String> newList = new ArrayList<>();
                newList.add(String.valueOf(value));
                searchKeyMap.put(key, newList);
            }
        }
        return searchKeyMap;
    }

    /**
     * Special usage to put a primitive type value;
     */
    public static Map<String, List<String>> putSearchKey(final Map<String, List<String>> searchKeyMap,
                                                         final String key,
                                                         final boolean value) {
        // The boolean is compared and stored as "true" or "false", with the same append-if-absent
        // rule.
        if (null != searchKeyMap && !TextUtils.isEmpty(key)) {
            List<String> oldList = searchKeyMap.get(key);
            if (null != oldList) {
                boolean hasItem = false;
                for (String item : oldList) {
                    if (null != item && item.equalsIgnoreCase(String.valueOf(value))) {
                        hasItem = true;
                        break;
                    }
                }
                if (!hasItem) {
                    oldList.add(String.valueOf(value));
                }
            } else {
                List<String> newList = new ArrayList<>();
                newList.add(String.valueOf(value));
                searchKeyMap.put(key, newList);
            }
        }
        return searchKeyMap;
    }

    public static Map<String, List<String>> putSearchKey(final Map<String, List<String>> searchKeyMap,
                                                         final String key,
                                                         final String value) {
        // An empty value is ignored; otherwise the value is appended unless an equal one, ignoring
        // case, exists.
        if (null != searchKeyMap && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            List<String> oldList = searchKeyMap.get(key);
            if (null != oldList) {
                boolean hasItem = false;
                for (String item : oldList) {
                    if (null != item && item.equalsIgnoreCase(value)) {
                        hasItem = true;
                        break;
                    }
                }
                if (!hasItem) {
                    oldList.add(value);
                }
            } else {
                List<String> newList = new ArrayList<>();
                newList.add(value);
                searchKeyMap.put(key, newList);
            }
        }
        return searchKeyMap;
    }

    /**
     * Removes one value of a "key=value" pair, with the key looked up exactly. Once its list is
     * empty, the key itself is removed, so no empty list is left behind.
     */
    public static void removeSearchKey(final Map<String, List<String>> searchKeyMap,
                                       final String searchKeyOfCondition) {
        if (null != searchKeyMap && !searchKeyMap.isEmpty() && !TextUtils.isEmpty(searchKeyOfCondition)) {
            String[] subString = searchKeyOfCondition.split("=");
            if (subString.length >= 2) {
                List<String> list = searchKeyMap.get(subString[0]);
                if (null != list && !list.isEmpty()) {
                    try {
                        // The stored value may be either the raw value or its UTF-8 URL encoded form
                        for (String item : list) {
                            // URLEncoder.encode turns a space into '+', so "poiName=a b" removes a
                            // stored "a+b" as well as a stored "a b"; both comparisons ignore
                            // case.
                            if (null != item && (item.equalsIgnoreCase(URLEncoder.encode(subString[1], "utf-8")) || item.equalsIgnoreCase(subString[1]))) {
                                // Only the first matching value is removed, and the loop ends at
                                // once, since continuing a for-each over an ArrayList after
                                // removal throws ConcurrentModificationException.
                                list.remove(item);
                                break;
                            }
                        }
                        if (list.isEmpty()) {
                            searchKeyMap.remove(subString[0]);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Scans every key, comparing ignoring case, which an exact HashMap lookup would not do. The
     * result is false for a null or empty map or an empty key.
     */
    public static boolean containKeyIgnoreCase(final Map<String, List<String>> searchKeyMap,
                                               final String key) {
        boolean ret = false;
        if (null != searchKeyMap && !searchKeyMap.isEmpty() && !TextUtils.isEmpty(key)) {
            Iterator<String> iterator = searchKeyMap.keySet().iterator();
            while (iterator.hasNext()) {
                String str = iterator.next();
                if (null != str && str.equalsIgnoreCase(key)) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    static void removeOfferSearchKey(final Sr1ListPoiModel model,
                                     final Map<String, List<String>> searchKeyMap,
                                     final List<SearchTag> searchTagList) {
        // For each offer filter, removes the whole key from the map, with every value and not just
        // the offer's, and removes the first tag whose searchKey exactly equals the offer's.
        // Several offers sharing one key name clear it once, but each tag is removed on its own.
        // searchTagList must be non-null whenever offers exist.
        if (null != model && null != model.refineSearchFilter
                && null != model.refineSearchFilter.offers && !model.refineSearchFilter.offers.isEmpty()) {
            for (Sr1ListPoiModel.FilterModel item : model.refineSearchFilter.offers) {
                if (null != item && !TextUtils.isEmpty(item.searchKey)) {
                    String[] subStrings = item.searchKey.split("=");
                    if (subStrings.length >= 2) {
                        searchKeyMap.remove(subStrings[0]);
                        for (SearchTag element : searchTagList) {
                            if (null != element && (TextUtils.equals(element.searchKey, item.searchKey))) {
                                searchTagList.remove(element);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    static void syncSearchKeyAndSearchTag(final Sr1ListPoiModel model, final Map<String, List<String>> searchKeyMap, final List<SearchTag> searchTagList, final boolean isFilterMenu) {
        // Reconciles offer filters with the map and the tags. A selected offer ends with its value
        // stored once under its key and a tag marked isSelect; an unselected offer only loses its
        // tags, and only when isFilterMenu is true. Each offer's searchKey is indexed at [1]
        // directly, so it must have a value after '='.
        if (null != model && null != model.refineSearchFilter && null != model.refineSearchFilter.offers) {


            for (int i = 0; i < model.refineSearchFilter.offers.size(); i++) {
                List<String> tmp = new ArrayList<>();
                String key = model.refineSearchFilter.offers.get(i).searchKey.split("=")[0];
                String value = model.refineSearchFilter.offers.get(i).searchKey.split("=")[1];
                String name = model.refineSearchFilter.offers.get(i).name;
                if (model.refineSearchFilter.offers.get(i).selected) {
                    tmp.add(value);
                    // Every existing copy of the value (exact equals) is stripped first, and the
                    // key is dropped if that empties its list, so the value is re-added exactly
                    // once below.
                    if (searchKeyMap.containsKey(key)) {
                        for (int k = 0; k < searchKeyMap.get(key).size(); k++) {
                            if (searchKeyMap.get(key).get(k).equals(value)) {
                                searchKeyMap.get(key).remove(k);
                                // Stepping k back after a removal revisits the element that
                                // shifted into slot k. In [x, v, v], removing v at index 1 leaves
                                // [x, v], and the next pass checks index 1 again and removes the
                                // second v.
                                k--;
                            }
                        }
                        if (searchKeyMap.get(key).size() < 1) {
                            searchKeyMap.remove(key);
                        }
                    }
                    if (!searchKeyMap.containsKey(key)) {
                        searchKeyMap.put(key, tmp);
                    } else {
                        // drop a leading boolean value (true or false) before adding the offer value
                        if (searchKeyMap.get(key).get(0).equals("true") || searchKeyMap.get(key).get(0).equals("false")) {
                            searchKeyMap.get(key).remove(0);
                        }
                        searchKeyMap.get(key).add(value);
                    }
                    boolean isContain = false;
                    // A tag matches by key and value when its searchKey has a value, and otherwise
                    // by key plus a displayName equal to the offer's name. Every match is marked
                    // isSelect, not just the first.
                    for (int k = 0; k < searchTagList.size(); k++) {
                        String key2 = searchTagList.get(k).searchKey.split("=")[0];
                        String value2 = null;
                        String name2 = searchTagList.get(k).displayName;
                        try {
                            // A tag key with no '=' value makes [1] throw
                            // ArrayIndexOutOfBoundsException. That is caught here, and value2
                            // stays null, which selects the name-based match.
                            value2 = searchTagList.get(k).searchKey.split("=")[1];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (null != value2) {
                            if (key2.equals(key) && value2.equals(value)) {
                                isContain = true;
                                searchTagList.get(k).isSelect = true;
                            }
                        } else {
                            if (key2.equals(key) && TextUtils.equals(name2, name)) {
                                isContain = true;
                                searchTagList.get(k).isSelect = true;
                            }
                        }

                    }
                    if (!isContain) {
                        // A selected offer with no matching tag gets a new NON-mode tag labelled
                        // with the offer's name.
                        searchTagList.add(new SearchTag(model.refineSearchFilter.offers.get(i).searchKey, AdvancedSearchExpandableListModeEnum.NON, model.refineSearchFilter.offers.get(i).name, null));
                    }
                } else {

                    // An unselected offer leaves the map alone in both cases; its tags are removed
                    // only for the filter menu.
                    if (isFilterMenu) {

                        for (int k = 0; k < searchTagList.size(); k++) {
                            String key2 = searchTagList.get(k).searchKey.split("=")[0];
                            String value2 = null;
                            String name2 = searchTagList.get(k).displayName;
                            try {
                                value2 = searchTagList.get(k).searchKey.split("=")[1];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (null != value2) {
                                if (key2.equals(key) && value2.equals(value)) {
                                    searchTagList.remove(k);
                                    // Stepping k back keeps the element that shifted into slot k
                                    // from being skipped.
                                    k--;
                                }
                            } else {
                                if (key2.equals(key) && TextUtils.equals(name2, name)) {
                                    searchTagList.remove(k);
                                    k--;
                                }
                            }

                        }
                    }

                }

            }

        }
    }

    static void syncTimePickerData(final Sr1ListPoiModel model, final FilterBarData filterBarData, final Map<String, List<String>> searchKeyMap) {
        // The four fields are reset before the scan, so a criterion missing from this model clears
        // an older pick. Each field takes the first criterion with that exact name. filterBarData
        // must be non-null whenever criteria exist, and nothing happens at all when there are no
        // criteria.
        if (null != model && null != model.searchHeader && null != model.searchHeader.criteria && !model.searchHeader.criteria.isEmpty()) {

            filterBarData.mDate = null;
            filterBarData.mTime = null;
            filterBarData.mSeat = -1;
            filterBarData.mTmPeriod = 0;
            for (Sr1ListPoiModel.CriterionModel item : model.searchHeader.criteria) {
                if (null != item && null != item.name && item.name.equals("bookingDate")) {
                    filterBarData.mDate = item.value;
                    break;
                }
            }
            for (Sr1ListPoiModel.CriterionModel item : model.searchHeader.criteria) {
                if (null != item && null != item.name && item.name.equals("timeSlot")) {
                    filterBarData.mTime = item.value;
                    break;
                }
            }
            for (Sr1ListPoiModel.CriterionModel item : model.searchHeader.criteria) {
                if (null != item && null != item.name && item.name.equals("seat")) {
                    // A seat criterion with a null value gives 2, while no seat criterion leaves
                    // -1. A non-numeric value makes Integer.valueOf throw NumberFormatException.
                    filterBarData.mSeat = (item.value != null ? Integer.valueOf(item.value) : 2);
                    break;
                }
            }
            for (Sr1ListPoiModel.CriterionModel item : model.searchHeader.criteria) {
                if (null != item && null != item.name && item.name.equals("period")) {
                    // A period criterion with a null value gives 0, the same as no period
                    // criterion; non-numeric text throws NumberFormatException.
                    filterBarData.mTmPeriod = (item.value != null ? Integer.valueOf(item.value) : 0);
                    break;
                }
            }
            // The map is written only when a booking date was found and the map is non-null;
            // otherwise its old time entries stay even though filterBarData was reset. With a
            // date, bookingDate, seat and period are overwritten with one value each, and timeSlot
            // is set or removed. For example, a date plus a seat with a null value gives seat
            // ["2"] and period ["0"].
            if (!StringUtils.isNullOrEmpty(filterBarData.mDate)) {
                if (searchKeyMap != null) {
                    List<String> tmp = new ArrayList<>();
                    tmp.add(filterBarData.mDate);
                    searchKeyMap.put("bookingDate", tmp);
                    if (filterBarData.mTime != null) {
                        List<String> tmp1 = new ArrayList<>();
                        tmp1.add(filterBarData.mTime);
                        searchKeyMap.put("timeSlot", tmp1);
                    } else {
                        searchKeyMap.remove("timeSlot");
                    }

                    List<String> tmp2 = new ArrayList<>();
                    tmp2.add(String.valueOf(filterBarData.mSeat));
                    searchKeyMap.put("seat", tmp2);


                    List<String> tmp3 = new ArrayList<>();
                    tmp3.add(String.valueOf(filterBarData.mTmPeriod));
                    searchKeyMap.put("period", tmp3);
                }
            }
        }
    }

    static void removeFilterBarSearchKey(final FilterBarData filterBarData, final Map<String, List<String>> mSearchKey) {
        // For each filter bar option, removes the map key whose name equals the option's key
        // ignoring case, except options keyed exactly "offerFilter", whose key is kept.
        // filterBarData and mSearchKey must be non-null.
        if (null != filterBarData.filterBarOptions && !filterBarData.filterBarOptions.isEmpty()) {
            for (Sr1ListPoiModel.FilterBarModel item : filterBarData.filterBarOptions) {
                if (null != item && item.searchKey != null) {
                    String[] subStrings = item.searchKey.split("=");
                    if (subStrings.length >= 2) {
                        if (!TextUtils.equals("offerFilter", subStrings[0])) {

                            for (String key : mSearchKey.keySet()) {
                                if (!TextUtils.isEmpty(key) && key.equalsIgnoreCase(subStrings[0])) {
                                    mSearchKey.remove(key);
                                    // Only one key is removed per option, and the loop stops right
                                    // after removal, because continuing over a HashMap's keySet
                                    // would throw ConcurrentModificationException.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts the first withinDistance value to an int by multiplying by 1000 and truncating:
     * "1.5" gives 1500 and "0.25" gives 250. It returns 0 when the map is null, when any poiName
     * key is present, when withinDistance is absent, or when its first value is empty. The
     * withinDistance list must not be empty, and non-numeric text throws NumberFormatException.
     */
    static int getDistance(final Map<String, List<String>> mSearchKey) {

        if (mSearchKey != null) {

            if (!mSearchKey.containsKey("poiName")) {
                if (mSearchKey.containsKey("withinDistance")) {
                    String fieldVale = mSearchKey.get("withinDistance").get(0);
                    if (!StringUtils.isNullOrEmpty(fieldVale)) {
                        return (int) (Float.parseFloat(fieldVale) * 1000);
                    }
                }
            }

        }
        return 0;
    }


    /**
     * Sort the search tag list
     */
    static void sortTag(final List<SearchTag> searchTagList) {
        if (null != searchTagList && !searchTagList.isEmpty()) {
            // Sorts in place by SearchTag.compareTo. Collections.sort is stable, so tags that
            // compare equal keep their current relative order.
            Collections.sort(searchTagList, new Comparator<SearchTag>() {
                @Override
                public int compare(SearchTag searchTag, SearchTag searchTag2) {
                    return searchTag.compareTo(searchTag2);
                }
            });
        }
    }

}
