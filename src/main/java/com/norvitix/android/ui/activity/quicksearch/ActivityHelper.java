/*
 * Turns a quick-search selection into navigation. goSr1 collects query parameters into a
 * name-to-values map and a list of SearchTag chips, taken from the tapped item, an optional
 * landmark and the typed keyword. It puts them in a Bundle with analytics markers and starts
 * either the MMS screen or the result list. When a landmark id is known, it first asks MMSManager
 * which screen to open, behind a loading dialog. The other methods open the detail, offer, web and
 * filter screens. Every launch goes through the fragment with REQUEST_ID.
 */
package com.norvitix.android.ui.activity.quicksearch;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MMSManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.QuickSearchPoiModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.filter.FilterActivity;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.StringUtils;

public class ActivityHelper {
    /**
     * Request code shared by all launches here, so the code alone cannot tell the caller which
     * screen returned.
     */
    public static final int REQUEST_ID = 123;

    public static void goSr1(final NorviTixSuperFragment fragment, final NorviTixLocation location, final QuickSearchItemData uiData,
                             final QuickSearchItemData landmark, final String orgiKeyword, final String keyword, int countryId) {
        // A detached or departing fragment can't resolve strings or start activities, so nothing
        // is built.
        if (fragment.isRemoving() || !fragment.isAdded()) {
            return;
        }
        final Bundle bundle = new Bundle();
        // Maps a query parameter name to its values, for example "geo" to ["22.3,114.1"]. It is
        // sent as the "searchKey" extra.
        final Map<String, List<String>> arrayMap = new HashMap<>();
        final List<SearchTag> tags = new ArrayList<SearchTag>();
        boolean isMms = false;
        Integer landmarkId = null;
        // Only signed-in users ask for the search to be saved in history.
        if (!AuthStore.getIsGuest()) {
            List<String> list = new ArrayList<String>();
            list.add("true");
            arrayMap.put("savehistory", list);
        }
        if (location != null) {
            List<String> list = new ArrayList<>();
            list.add((location.getLatitude() + "," + location.getLongitude()));
            arrayMap.put("geo", list);
        }
        if (uiData != null) {
            final QuickSearchPoiModel.ItemModel item = uiData.mItem;
            if (item != null) {
                // May be replaced below by the landmark item's flag, which wins when both are
                // given.
                isMms = item.isMMS;
                // Reads landmarkId from a key such as "cuisineId=3&landmarkId=42", giving 42. The
                // first match stops the scan, and a non-numeric value is printed and leaves
                // landmarkId null.
                try {
                    if (item.searchKey != null) {
                        final String key = item.searchKey;
                        final String[] array = key.split("&");
                        if (array.length > 0) {
                            for (String str : array) {
                                final String[] values = str.split("=");
                                if (values.length == 2) {
                                    if (values[0].equalsIgnoreCase("landmarkId")) {
                                        landmarkId = Integer.parseInt(values[1]);
                                        break;
                                    }
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // the tag keeps the full search key, item.searchKey is stripped of regionId below
                final String searchKey = item.searchKey;
                // Items without a key or a name add no tag and no nearby parameters.
                if (StringUtils.isEmpty(searchKey) || StringUtils.isEmpty(item.name)) {
                } else {
                    // City rows and the nearby entry produce no tag; nearby is handled after this
                    // block.
                    if (uiData.mIsCity || item.name.equals(fragment.getString(R.string.nearby))) {
                    } else {
                        // Mutates the shared item. "cuisineId=3&regionId=7" keeps savedSearchKey
                        // as given, adds regionId ["7"] to the map and sets searchKey to
                        // "cuisineId=3". Pairs without exactly one '=' are dropped from the
                        // rebuilt key.
                        if (searchKey.contains("&")) {
                            item.savedSearchKey = searchKey;
                            item.searchKey = "";
                            final String[] array = item.savedSearchKey.split("&");
                            for (final String str : array) {
                                final String[] values = str.split("=");
                                if (values.length == 2) {
                                    if (values[0].equalsIgnoreCase("regionId")) {
                                        final List<String> list = new ArrayList<String>();
                                        list.add(values[1]);
                                        arrayMap.put("regionId", list);
                                    } else {
                                        item.searchKey += str + "&";
                                    }
                                }
                            }
                            // Each kept pair was followed by '&', so the last one is removed.
                            if (item.searchKey.endsWith("&")) {
                                item.searchKey = item.searchKey.substring(0, item.searchKey.length() - 1);
                            }
                        } else {
                            // A single-pair key stays as it is, and any earlier saved key is
                            // cleared.
                            item.savedSearchKey = null;
                        }
                        final SearchTag searchTag = new SearchTag(searchKey, AdvancedSearchManager.getInstance().getSearchKeyType(searchKey), item.name, new SearchCondition(searchKey));
                        tags.add(searchTag);
                        SearchTag.addSearchCondition(searchTag);
                    }
                    // Nearby sorts by distance. When the country is known, it also limits by that
                    // country's default nearby distance divided by 1000, so 1500 is sent as "1.5".
                    if (item.name.equals(fragment.getString(R.string.nearby))) {
                        final List<String> list = new ArrayList<String>();
                        list.add(String.valueOf(SearchSortModeEnum.Distance.toString()));
                        arrayMap.put("sortBy", list);
                        RegionManager countryManager = RegionManager.getInstance(fragment.getActivity());
                        CountryModel model = countryManager.getCountryModel(countryId);
                        if (model != null) {
                            final List<String> distanceList = new ArrayList<String>();
                            distanceList.add(String.valueOf((model.defaultNearbyDistance / 1000.0)));
                            arrayMap.put("withinDistance", distanceList);
                        }
                    }

                }
            }
        }
        if (landmark != null) {
            final QuickSearchPoiModel.ItemModel item = landmark.mItem;
            if (item != null) {
                // The landmark overrides both the MMS flag and any landmarkId parsed from the
                // tapped item.
                isMms = item.isMMS;
                landmarkId = item.id;
                final String key = item.searchKey;
                final String name = item.name;
                // Keys naming fpDeliverable go straight into the map as parameters and make no
                // tag; "fpDeliverable=true&x=1" gives two entries. A pair without '=' throws
                // inside the loop, which ends the copying, but pairs already added stay and the
                // bundle flag is still set.
                if (key != null && key.contains("fpDeliverable")) {
                    try {
                        final String[] array = key.split("&");
                        for (String str : array) {
                            String[] values = str.split("=");
                            final List<String> list = new ArrayList<String>();
                            list.add(values[1]);
                            arrayMap.put(values[0], list);

                        }
                    } catch (Exception e) {
                    }
                    bundle.putBoolean("fpDeliverable", true);
                } else {
                    if (StringUtils.isEmpty(name) || StringUtils.isEmpty(key)) {

                    } else {
                        SearchTag searchTag = new SearchTag(key, AdvancedSearchManager.getInstance().getSearchKeyType(key), name, new SearchCondition(key));
                        tags.add(searchTag);
                        SearchTag.addSearchCondition(searchTag);
                    }
                }
            }
        } else {
            // Without a landmark, the typed keyword drives the search, and an empty keyword adds
            // no parameter.
            if (StringUtils.isEmpty(keyword)) {

            } else {
                // && binds before ||, so this branch runs for a city row, or when nothing was
                // tapped and there is no original keyword. It first tries to resolve the keyword
                // to a district or landmark key.
                if (uiData != null && uiData.mIsCity || uiData == null && StringUtils.isEmpty(orgiKeyword)) {
                    final String searchKey = AdvancedSearchManager.getInstance().getSearchKeyFromDistrictAndLandmarkMetaData(keyword);
                    if (searchKey != null) {
                        final String[] values = searchKey.split("=");
                        if (values.length == 2) {
                            // A "districtId=5" result becomes a District tag, and any other
                            // two-part result becomes a Landmark tag. Either way the pair also
                            // becomes a map parameter.
                            if (TextUtils.equals(values[0], "districtId")) {
                                final SearchTag searchTag = new SearchTag(searchKey, AdvancedSearchExpandableListModeEnum.District, keyword, null);
                                tags.add(searchTag);
                            } else {
                                final SearchTag searchTag = new SearchTag(searchKey, AdvancedSearchExpandableListModeEnum.Landmark, keyword, null);
                                tags.add(searchTag);
                            }
                            final List<String> list = new ArrayList<String>();
                            list.add(values[1]);
                            arrayMap.put(values[0], list);
                        }
                    } else {
                        // When no district or landmark is found, the search is free text under
                        // "what", URL-encoded as UTF-8. So "dim sum" becomes "dim+sum" in both the
                        // tag key and the map.
                        String encodeString = "";
                        try {
                            encodeString = URLEncoder.encode(keyword, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        final SearchTag searchTag = new SearchTag("what" + "=" + encodeString, AdvancedSearchExpandableListModeEnum.NON, keyword, null);
                        tags.add(searchTag);
                        final List<String> list = new ArrayList<String>();
                        list.add(encodeString);
                        arrayMap.put("what", list);
                    }
                } else {
                    // Every other case, including a tapped non-city item or a non-empty original
                    // keyword, falls back to the free-text "what" search.
                    String encodeString = "";
                    try {
                        encodeString = URLEncoder.encode(keyword, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    final SearchTag searchTag = new SearchTag("what" + "=" + encodeString, AdvancedSearchExpandableListModeEnum.NON, keyword, null);
                    tags.add(searchTag);
                    final List<String> list = new ArrayList<String>();
                    list.add(encodeString);
                    arrayMap.put("what", list);
                }

            }
        }

        SearchTag.add(arrayMap, tags, false);
        // HashMap and ArrayList implement Serializable, so the casts hold for the containers
        // themselves.
        bundle.putSerializable("searchKey", (Serializable) arrayMap);
        bundle.putSerializable("tag", (Serializable) tags);
        bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.QckSearchSR1Page);
        bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
        bundle.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHQUICK);
        // A landmark id makes the choice of screen depend on the server, so the loading dialog
        // covers the call and each callback dismisses it.
        if (landmarkId != null) {
            bundle.putInt("landmarkId", landmarkId);
            // Copied into a final local because the anonymous handler can only capture effectively
            // final variables.
            final boolean finalIsMms = isMms;
            fragment.showLoadingDialog(false);
            MMSManager.getInstance().isMms(countryId, landmarkId, new IResponseHandler<Void>() {
                // On success the MMS screen always opens, whatever the local flag says.
                @Override
                public void onSuccess(int statusCode, int callBackId, byte[] responseBody, Void model) {
                    fragment.dismissLoadingDialog();
                    final FragmentActivity activity = fragment.getActivity();
                    // The fragment may have been detached while the request ran; if so, nothing is
                    // started.
                    if (activity == null) {
                        return;
                    }
                    Intent intent = new Intent(activity, MmsActivity.class);
                    intent.putExtras(bundle);
                    fragment.startActivityForResult(intent, REQUEST_ID);
                }

                @Override
                public void onFailure(int statusCode, int callBackId, Exception e, Void model) {
                    fragment.dismissLoadingDialog();
                    final FragmentActivity activity = fragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                    Intent intent;
                    // On failure the item's own MMS flag picks the screen.
                    if (finalIsMms) {
                        intent = new Intent(fragment.getActivity(), MmsActivity.class);
                        intent.putExtras(bundle);
                        fragment.startActivityForResult(intent, REQUEST_ID);
                    } else {
                        intent = new Intent(activity, Sr1ListActivity.class);
                        intent.putExtras(bundle);
                        fragment.startActivityForResult(intent, REQUEST_ID);
                    }
                }
            }, fragment);
        } else {
            // Without a landmark id no request is made, and the item flag alone chooses the
            // screen.
            Intent intent = new Intent(fragment.getActivity(), (isMms ? MmsActivity.class : Sr1ListActivity.class));
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, REQUEST_ID);
        }
    }


    public static void goSr2(Fragment fragment, int poiId, boolean isRMS, int couponId) {
        if (fragment == null)
            return;
        Intent intent = new Intent(fragment.getActivity(), Sr2Activity.class);
        Bundle bundle = new Bundle();
        // The POI id travels twice: inside a PoiModel with an empty name, and as plain PoiID and
        // isRMS extras.
        bundle.putParcelable("PARAM_POI_MODEL_KEY", new PoiModel(poiId, "", isRMS));
        bundle.putInt("PoiID", poiId);
        bundle.putBoolean("isRMS", isRMS);
        if (!AuthStore.getIsGuest()) {
            bundle.putBoolean("savehistory", true);
        }
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, REQUEST_ID);
    }

    public static void goOfferSr2(Fragment fragment, int couponId, boolean isRMS) {
        if (fragment == null)
            return;
        Intent intent = new Intent(fragment.getActivity(), OfferDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("couponId", couponId);
        // Put on the intent directly. putExtras then merges in the bundle, so GASource arrives
        // alongside the bundle's entries.
        intent.putExtra("GASource", "Others");
        bundle.putBoolean("isRMS", isRMS);
        if (!AuthStore.getIsGuest()) {
            bundle.putBoolean("savehistory", true);
        }
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, REQUEST_ID);
    }

    public static void goWeb(Fragment fragment, String url) {
        if (fragment == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
        intent.putExtra("url", url);
        fragment.startActivityForResult(intent, REQUEST_ID);
    }

    public static void goAdvSearch(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("GASource", "Advance");
        FilterActivity.start2(8, fragment, bundle);
    }

}
