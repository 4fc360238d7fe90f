/*
 * Shows a list of POIs taken from the PoiFilterCache singleton and turns a tap on a row into one
 * of three screens: a sponsor web page, a chain-filtered search list, or the POI detail screen,
 * with analytics events logged along the way. initView reads the search keys from the arguments,
 * builds the RecyclerView and fills the adapter once. loadData does nothing. The tapped POI is
 * kept in selectedModel so the detail screen's result code can change its bookmark flag.
 * gotoSr2Category starts the category picker and keeps the anchor view; its result becomes a
 * category list, or the region's default category, for BookmarkWidgetHelper.bookmark.
 */
package com.norvitix.android.ui.activity.map;

import android.util.Pair;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SpModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AnalyticsTracker;
import unnamed.MultiTypeAdapter;
import unnamed.PoiFilterCache;
import unnamed.PoiListItem;
import unnamed.PoiViewHelper;
import unnamed.SearchKeyHelper;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils;

public class SimpleSr1ListFragment extends NorviTixSuperFragment {
    /**
     * Holds one PoiListItem per non-null cached POI, all added in initView; notifyDataSetChanged
     * on it redraws the rows after a bookmark change.
     */
    protected MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;

    private final Pools.SimplePool<View> viewPool = new Pools.SimplePool<View>(20);
    /**
     * Last POI opened by a row tap; request 2312 in onActivityResult updates this object's
     * isBookmarked flag, so it must be set before the detail screen starts.
     */
    private PoiModel selectedModel;
    private SpacingItemDecoration itemDecoration;
    private RecyclerView recyclerView;
    /**
     * True when the "searchKey" argument list has no "ssoUserId" key; stays false when the
     * fragment has no arguments at all.
     */
    private boolean noSsoUserId;
    /**
     * View given to gotoSr2Category; its R.id.poi_model tag supplies the POI to bookmark when
     * request 2666 returns, and it is passed on to the bookmark call.
     */
    private View anchorView;
    private boolean bookmarkedOnly;
    private boolean showEmptyState;


    /**
     * Passed to every row; the cast assumes the clicked object is a Pair with a PoiModel first,
     * and anything else throws ClassCastException.
     */
    private final ListItemClickListener itemClickListener = new ListItemClickListener() {
        @Override
        public void onItemClicked(Object o) {
            // The result row (PoiListItem) hands over the POI with its redirect type.
            selectPoi(((Pair<PoiModel, Integer>) o).first);
        }

        /**
         * Remembers the clicked POI and opens it.
         *
         * @param model PoiModel
         */
        public void selectPoi(PoiModel model) {
            // Stored before opening so a later result from request 2312 applies to this POI.
            selectedModel = model;
            onPoiClicked(model);
        }
    };


    @Override
    public int getRootViewLayoutId() {
        return R.layout.layout_simple_sr1_fragment;
    }

    @Override
    public void initView() {
        // Without arguments both flags keep their default false.
        if (getArguments() != null) {
            ArrayList<SearchKeyInfo> searchKeys = getArguments().getParcelableArrayList("searchKey");
            // A missing list is swapped for an empty one so both key checks below run on a real
            // list.
            if (searchKeys == null) {
                searchKeys = new ArrayList<SearchKeyInfo>();
            }
            noSsoUserId = !SearchKeyHelper.containsKey(searchKeys, "ssoUserId");
            bookmarkedOnly = SearchKeyHelper.hasValue(searchKeys, "bookmarkedOnly", "true");
        }

        showEmptyState = AuthStore.getIsGuest();

        recyclerView = rootView.findViewById(R.id.sr1_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        itemDecoration = new SpacingItemDecoration(0, 6, 0, 6, true, getActivity().getApplicationContext());
        recyclerView.addItemDecoration(itemDecoration);
        // The cache is read only here; a null or empty list leaves the adapter empty but still
        // attached.
        List<PoiModel> list = PoiFilterCache.getInstance().getPois();
        int index = 0;
        if (list != null && !list.isEmpty()) {
            for (PoiModel poiModel : list) {
                if (poiModel != null) {
                    // The index counts only non-null POIs and starts at 1 through the
                    // pre-increment: for [A, null, B], A gets 1 and B gets 2.
                    adapter.addItem(new PoiListItem(null, mRegionID, false, false, poiModel, ++index, itemClickListener, this, null, 0, hashCode()));
                }
            }
        }
        // The adapter is attached only after all rows are added.
        recyclerView.setAdapter(adapter);
    }

    public void bindPoiView(TextView poiTitle, TextView poiSubTitle, boolean isSponsored, PoiModel data, boolean isBookmarked, boolean isDisabled) {
        // The row drawing logic lives in the PoiViewHelper singleton; this method only forwards
        // the arguments to it.
        PoiViewHelper.INSTANCE.bindPoiView(poiTitle, poiSubTitle, isSponsored, data, isBookmarked, isDisabled);
    }

    /**
     * The row's info line, as the SR1 list and the voucher POI rows write it: district and
     * distance (or the chain / virtual POI label), at most two categories, then the price range,
     * e.g. "Central / 450m / Cafe / Western / \n$51-100".
     */
    public void setupPoiInfo(TextView tv, PoiModel poiModel) {
        DecimalFormat df = new DecimalFormat("#.#");
        String district = "";
        // A chain id above zero wins over the virtual flag, and both cases drop the district and
        // distance.
        if (poiModel.chain != null && poiModel.chain.chainId > 0) {
            district = getString(R.string.quick_search_all_branches);
        } else if (poiModel.isVirtualPoi == 1) {
            district = getString(R.string.restaurant_info_virtual_poi);
        } else {
            if (poiModel.district != null) {
                district = poiModel.district.getName();
            }
            // Distance is held in km and compared in metres. Examples: 0.05 gives "<100m", 0.456
            // gives (int)45.6 = 45, times 10 = "450m" (cut to whole tens), 2.34 gives "2.3km", and
            // 150 gives ">100km". A distance of zero or less adds nothing.
            if (poiModel.distance > 0) {
                String distance;
                if (poiModel.distance * 1000 < 100) {
                    distance = "<100m";
                } else if (poiModel.distance * 1000 > 100000) {
                    distance = ">100km";
                } else if (poiModel.distance * 1000 > 999) {
                    distance = df.format(poiModel.distance) + "km";
                } else {
                    distance = ((int) (poiModel.distance * 100)) * 10 + "m";
                }
                district += " / " + distance;
            }
        }
        StringBuilder categories = new StringBuilder();
        // Only the first two non-blank names are written. Null or blank categories are skipped and
        // don't use up one of the two slots.
        int count = 0;
        if (poiModel.categories != null) {
            for (CategoryModel category : poiModel.categories) {
                if (category != null && !TextUtils.isEmpty(category.name)) {
                    if (count < 2) {
                        categories.append(" / ").append(category.name);
                    }
                    count++;
                }
            }
        }
        String priceName = "";
        // The price range is looked up by region and price range id, and its name is picked with
        // the language key from resources; a missing range or dictionary leaves the price empty.
        CountryModel.PriceRange priceRange = RegionManager.getInstance(requireContext()).getPriceRange(poiModel.regionId, poiModel.priceRangeId);
        if (priceRange != null && priceRange.nameLangDict != null) {
            priceName = priceRange.nameLangDict.get(getString(R.string.name_lang_dict_key));
        }
        // The " / " and the line break are always written, even when the price name is empty.
        tv.setText(district + categories + " / \n" + priceName);
    }

    @Override
    public void loadData() {
    }

    /**
     * Handles a click on a POI.
     */
    private void onPoiClicked(PoiModel model) {
        // A null POI is ignored, so no event is logged and no screen is opened.
        if (model == null) {
            return;
        }
        Intent intent;
        String from = "";
        // A sponsored POI with a URL opens the web view. A sponsored POI with a chain opens a
        // chain search list. Every other POI opens the detail screen.
        if (model.isSponsored && !StringUtils.isEmpty(model.sponsorUrl)) {
            // Boosted POIs add a suffix such as "; Type:Boost; BoostID:7" to the event label.
            from += model.isBoosted ? "; Type:Boost; BoostID:" + model.boostId  : "";
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(),
                    GAActionNameEnum.SPONSORGETPOI.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + model.poiId + "; landing:webview" + from);
            intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
            intent.putExtra("url", model.sponsorUrl);
            // Started without a request code, so onActivityResult never sees this screen.
            startActivity(intent);
        } else if (model.isSponsored && model.chain != null && model.chain.chainId > 0) {
            // A new search list is built with a single chainId key, and the region is passed under
            // two extra names.
            ArrayList<SearchKeyInfo> startKeywords = new ArrayList<>();
            intent = new Intent(getActivity(), Sr1ListActivity.class);
            Bundle valueBundler = new Bundle();
            SearchKeyHelper.putSearchKey(startKeywords, "chainId", String.valueOf(model.chain.chainId), true,
                    "");
            valueBundler.putParcelableArrayList("searchKey", startKeywords);
            valueBundler.putInt("regionId", mRegionID);
            valueBundler.putInt("TEMP_REGION_ID_KEY", mRegionID);
            intent.putExtras(valueBundler);
            startActivity(intent);
        } else {
            // A sponsored POI without a URL or chain is logged as a sponsor click from sr1; the
            // boost suffix is used here, and the next line then resets the source.
            if (model.isSponsored) {
                from += model.isBoosted ? "; Type:Boost; BoostID:" + model.boostId  : "";
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(),
                        GAActionNameEnum.SPONSORGETPOI.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + model.poiId + "; Sr:sr1" + from);
            }
            from = "sr1";
            // Any exception, such as a null country model or null listingChannelIds, is logged and
            // leaves the source as "sr1".
            try {
                CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountryModel(model.regionId);
                int hotpot = countryModel.listingChannelIds.hotpot;
                int buffet = countryModel.listingChannelIds.buffet;
                int nightMarket = countryModel.listingChannelIds.nightmarket;

                // The first listing that matches any of the three channels decides the source.
                // Within a listing, hotpot is checked first, then buffet, then night market.
                if (model.listings != null && model.listings.size() > 0) {
                    for (SpModel spModel : model.listings) {
                        if (spModel.channelId == hotpot) {
                            from = "hotpot";
                            break;
                        } else if (spModel.channelId == buffet) {
                            from = "buffet";
                            break;
                        } else if (spModel.channelId == nightMarket) {
                            from = "nightmarket";
                            break;
                        }
                    }
                }

            } catch (Exception e) {
                Log.e("Error", e);
            }

            String customVariables = "";
            // Only non-sponsored POIs log the search click here, because sponsored ones were
            // already logged above with their own label.
            if (!model.isSponsored) {
                customVariables += model.isBoosted ? "; Type:Boost; BoostID:" + model.boostId  : "";
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(),
                        GAActionNameEnum.SEARCHGETPOI.getGaTagName(), "POIID:" + model.poiId + "; CityID:" + mRegionID + "; Sr:" + from + customVariables);
            }
            intent = new Intent(getActivity(), Sr2Activity.class);
            intent.putExtras(Sr2Activity.buildArguments(model));

            if (model.isQueuingEnabled) {
                // A POI with queuing enabled is handed to Sr1ListActivity through a static setter
                // before the detail screen starts.
                Sr1ListActivity.setQueuingPoi(model);
            }
            // Request code 2312 links this screen to the bookmark-flag handling in
            // onActivityResult.
            startActivityForResult(intent, 2312);
        }
    }

    @Override
    public void gotoSr2Category(PoiBookmarkCategoryRootModel bookmarkCategories, View anchorView) {
        // Both arguments are required; if either is null, no picker opens and the stored anchor
        // view stays unchanged.
        if (bookmarkCategories == null || anchorView == null) {
            return;
        }
        this.anchorView = anchorView;
        // The POI comes from the anchor's R.id.poi_model tag; without one, the picker starts with
        // no poiId extra.
        BookmarkableModel model = (BookmarkableModel) anchorView.getTag(R.id.poi_model);
        Intent intent = new Intent(getActivity(), Sr2CategoryActivity.class);
        Bundle valueBundler = new Bundle();
        if (model != null) {
            valueBundler.putInt("poiId", model.poiId);
        }
        valueBundler.putString("title", getString(R.string.bookmark_button_categorize));
        valueBundler.putParcelable("categories", bookmarkCategories);
        intent.putExtras(valueBundler);
        // Request code 2666 sends the chosen categories back to onActivityResult.
        startActivityForResult(intent, 2666);
    }

    public boolean isBookmarkedOnly() {
        return bookmarkedOnly;
    }

    public boolean hasNoSsoUserId() {
        return noSsoUserId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2312) {
            // Without a stored POI, a result from the detail screen changes nothing and doesn't
            // refresh the list.
            if (selectedModel != null) {
                // RESULT_OK leaves the flag untouched. 1 marks the POI bookmarked and
                // RESULT_CANCELED unmarks it. Any other code only refreshes the list.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == 1) {
                        selectedModel.isBookmarked = true;
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        selectedModel.isBookmarked = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 2666) {
            // A null result intent means the picker returned nothing, so the POI is bookmarked
            // into the region's default category; if the country model is null, nothing is
            // bookmarked.
            if (data == null) {
                // no result: bookmark into the region's default category
                List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> selectedCategories = new ArrayList<>(1);
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                CountryModel countryModel = RegionManager.getInstance(getActivity().getApplicationContext()).getCountryModel(mRegionID);
                if (countryModel != null) {
                    categoryModel.setBookmarkCategoryId(countryModel.defaultBookmarkPoiCategoryId);
                    selectedCategories.add(categoryModel);
                    BookmarkableModel model = null;
                    if (anchorView != null) {
                        model = (BookmarkableModel) anchorView.getTag(R.id.poi_model);
                    }
                    BookmarkWidgetHelper.bookmark(model, mRegionID, selectedCategories, false, anchorView, null);
                }
            } else {
                PoiBookmarkCategoryRootModel ciid = data.getExtras().getParcelable("categories");
                if (ciid != null) {
                    // Bookmarked entries from both the full and the latest category lists are
                    // gathered into one set; null entries and unbookmarked entries are skipped.
                    Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> selectedCategories = new HashSet<>();
                    if (ciid.getBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel model : ciid.getBookmarkCategories()) {
                            if (model != null && model.isBookmarked()) {
                                selectedCategories.add(model);
                            }
                        }

                    }
                    if (ciid.getLatestBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel model : ciid.getLatestBookmarkCategories()) {
                            if (model != null && model.isBookmarked()) {
                                selectedCategories.add(model);
                            }
                        }
                    }
                    BookmarkableModel model = null;
                    if (anchorView != null) {
                        model = (BookmarkableModel) anchorView.getTag(R.id.poi_model);
                    }
                    // If no category was ticked, the region's default category is used, still with
                    // the privacy flag from the result.
                    if (selectedCategories.isEmpty()) {
                        // default category
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                        CountryModel countryModel = RegionManager.getInstance(getActivity().getApplicationContext()).getCountryModel(mRegionID);
                        if (countryModel != null) {
                            categoryModel.setBookmarkCategoryId(countryModel.defaultBookmarkPoiCategoryId);
                            selectedCategories.add(categoryModel);
                            // The set is copied into a list for the bookmark call, and the call
                            // also gets the result's privacy flag and the anchor view.
                            BookmarkWidgetHelper.bookmark(model, mRegionID, new ArrayList<>(selectedCategories), ciid.isPrivate(), anchorView, null);
                        }
                    } else {
                        BookmarkWidgetHelper.bookmark(model, mRegionID, new ArrayList<>(selectedCategories), ciid.isPrivate(), anchorView, null);
                    }
                }
            }
        }
    }
}
