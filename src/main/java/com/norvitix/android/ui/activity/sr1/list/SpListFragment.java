/*
 * Configures a restaurant list screen for one of three listing types and routes list events
 * through that choice. The type is read from the fragment arguments into listingType, at view
 * setup and on each refresh. That value then chooses the search key and API method, the filter
 * bar, the detail screen, the info text under each item and the extra list values. Type checks use
 * TextUtils.equals, so a null type matches nothing, falls into the default branches and leaves the
 * search request as the base class set it.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SpModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.buffet.Sr2BuffetActivity;
import com.norvitix.android.ui.activity.sr2.hotpot.SR2HotpotActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.BaseSr1Fragment;
import unnamed.ClassResolver;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import unnamed.SearchKeyHelper;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class SpListFragment extends BaseSr1Fragment {
    /**
     * Read from the "listingType" argument; the code acts on "hotpot", "buffet" and "nightmarket",
     * and any other value, null included, gets the default behaviour of each method.
     */
    private String listingType;

    /**
     * Click type 1 goes to the base class unchanged. Any other click builds an analytics label and
     * opens the detail screen for the current type, with request code 2312 in all three cases. For
     * an unknown or null type the label is built but no screen is opened.
     */
    @Override
    protected void openPoiDetail(PoiModel poiModel, int clickType) {
        String source;
        if (clickType == 1) {
            super.openPoiDetail(poiModel, clickType);
            return;
        }
        // The label has the form "POIID:<poiId>; CityID:<mRegionID>; Sr:<source>", where source is
        // picked from listingType just below and is "sr1" for an unknown type.
        StringBuilder sb = new StringBuilder();
        sb.append("POIID:");
        sb.append(poiModel.poiId);
        sb.append("; CityID:");
        sb.append(mRegionID);
        sb.append("; Sr:");
        if (TextUtils.equals(listingType, "buffet")) {
            source = "hotpot";
        } else {
            source = TextUtils.equals(listingType, "hotpot") ? "buffet" : TextUtils.equals(listingType, "nightmarket") ? "nightmarket" : "sr1";
        }
        sb.append(source);
        String label = sb.toString();
        // Only the night market type sends the event, and a tracking failure is swallowed so the
        // detail screen still opens.
        if (TextUtils.equals(listingType, "nightmarket")) {
            try {
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.SPECIALGETPOI.getGaTagName(), label);
            } catch (Exception ignored) {
            }
            Intent intent = new Intent(getActivity(), Sr2Activity.class);
            Bundle bundle = new Bundle();
            // The night market screen gets only the POI, while the hotpot and buffet screens below
            // also get the region id and the special_Listing_sr1 flag set to true.
            bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2312);
        } else if (TextUtils.equals(listingType, "hotpot")) {
            Intent intent = new Intent(getActivity(), SR2HotpotActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
            bundle.putInt("TEMP_REGION_ID_KEY", mRegionID);
            bundle.putBoolean("special_Listing_sr1", true);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2312);
        } else if (TextUtils.equals(listingType, "buffet")) {
            Intent intent = new Intent(getActivity(), Sr2BuffetActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
            bundle.putInt("TEMP_REGION_ID_KEY", mRegionID);
            bundle.putBoolean("special_Listing_sr1", true);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2312);
        }
    }

    /**
     * Maps the type to a filter bar code: hotpot gives 6, nightmarket gives 8, and anything else,
     * buffet and null included, gives 5.
     */
    @Override
    protected int getFilterBarType() {
        if (TextUtils.equals(listingType, "hotpot")) {
            return 6;
        }
        return TextUtils.equals(listingType, "nightmarket") ? 8 : 5;
    }

    // Reads the listing type from the arguments and sets up the matching search request.
    private void hideHintView() {
        // Without arguments nothing changes: listingType keeps its last value and the search keys
        // stay as they are.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Paging restarts only while the list is empty, so re-reading the arguments over a
            // filled list keeps the current page; pageIndex 0 gives sr1PageNumber 1.
            if (adapter.getAllItems().isEmpty()) {
                pageIndex = 0;
                sr1PageNumber = pageIndex + 1;
            }
            listingType = arguments.getString("listingType");
            // An empty or unknown type leaves the search keys and API method as they were; each
            // known type writes its own "listingType" key, stores the list back and selects its
            // API method.
            if (!TextUtils.isEmpty(listingType)) {
                List<SearchKeyInfo> searchKeyInfos = getSearchKeys();
                if (TextUtils.equals(listingType, "hotpot")) {
                    SearchKeyHelper.putSearchKey(searchKeyInfos, "listingType", "hotpot", true, "");
                    setSearchKeys(searchKeyInfos);
                    setApiMethod(RestaurantManager.RestaurantApiMethod.RetrieveHotpotSR1PoiList);
                } else if (TextUtils.equals(listingType, "buffet")) {
                    SearchKeyHelper.putSearchKey(searchKeyInfos, "listingType", "buffet", true, "");
                    setSearchKeys(searchKeyInfos);
                    setApiMethod(RestaurantManager.RestaurantApiMethod.RetrieveBuffetSR1PoiList);
                } else if (TextUtils.equals(listingType, "nightmarket")) {
                    SearchKeyHelper.putSearchKey(searchKeyInfos, "listingType", "nightmarket", true, "");
                    setSearchKeys(searchKeyInfos);
                    setApiMethod(RestaurantManager.RestaurantApiMethod.RetrieveNightMarketSR1PoiList);
                }
            }
        }
    }

    /**
     * hideHintView reads the adapter, so it runs after the base view setup.
     */
    @Override
    public void initView() {
        super.initView();
        hideHintView();
    }

    /**
     * Full reset: pending scroll reattachment and the scroll listener are removed before the list
     * is cleared, so no scroll callback runs against the list while it is emptied and paging is
     * reset.
     */
    @Override
    public void onListRefresh() {
        handler.removeCallbacks(reattachScrollListener);
        recyclerView.removeOnScrollListener(scrollListener);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        updateResumeOrderBar();
        clearList();
        showRefresh(true);
        resetPaging();
        // Runs after clearList and resetPaging, so the arguments are re-read and the search keys
        // and API method are set again for the next request.
        hideHintView();
    }

    /**
     * A reload is handled as a full refresh, with the list cleared and the paging reset.
     */
    @Override
    protected void reloadList() {
        onListRefresh();
    }

    /**
     * Unlike reloadList, this only re-reads the arguments; the list and paging are left as they
     * are.
     */
    protected void reloadData() {
        hideHintView();
    }

    /**
     * Drops the load-more placeholder once a page has arrived, then either hides the footer or
     * shows the no-result view.
     */
    protected void onLoadFinished() {
        Iterator<NorviTixRecyclerViewItem> it = adapter.getAllItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            NorviTixRecyclerViewItem next = it.next();
            // Only the first placeholder found is removed; the break also stops the loop before
            // the list is modified further.
            if (next instanceof NorviTixRecyclerViewLoadMoreItem) {
                adapter.removeItem(next);
                break;
            }
        }
        // A null POI list counts as having results and only hides the footer; only a non-null
        // empty list shows the no-result view.
        if (getPoiList() == null || !getPoiList().isEmpty()) {
            adapter.setShowFooter(false);
        } else {
            showNoResult();
        }
    }

    /**
     * Builds the info line under an item, joining parts with " / ". The base text is the virtual
     * POI label, or else the district name, or else an empty string. Only the first listing of the
     * POI adds type-specific parts, and without one the base text is shown alone.
     */
    @Override
    public void bindPoiInfo(TextView textView, PoiModel poiModel) {
        if (textView != null && poiModel != null) {
            String name = poiModel.isVirtualPoi == 1 ? getString(R.string.restaurant_info_virtual_poi) : poiModel.district != null && poiModel.district.getName() != null ? poiModel.district.getName() : "";
            // Both scores are zeroed on the model object itself on every bind, not only for this
            // text.
            poiModel.scoreSmile = 0;
            poiModel.scoreCry = 0;
            if (poiModel.listings != null && !poiModel.listings.isEmpty() && poiModel.listings.get(0) != null) {
                SpModel spModel = poiModel.listings.get(0);
                int i = 0;
                // Buffet: the listing's conditions are cleared on the model. Listing categories
                // are used if there are any, else the POI categories, and at most the first two
                // named entries are added. For example, district "Central" with categories A, B
                // and C gives "Central / A / B".
                if (TextUtils.equals(listingType, "buffet")) {
                    spModel.conditions = null;
                    if (spModel.listingCategories == null || spModel.listingCategories.isEmpty()) {
                        if (poiModel.categories != null && !poiModel.categories.isEmpty()) {
                            StringBuilder sb = new StringBuilder();
                            for (CategoryModel categoryModel : poiModel.categories) {
                                if (categoryModel != null && !TextUtils.isEmpty(categoryModel.getName())) {
                                    if (i < 2) {
                                        sb.append(" / ");
                                        sb.append(categoryModel.getName());
                                    }
                                    i++;
                                }
                            }
                            if (sb.length() > 0) {
                                name = name + sb;
                            }
                        }
                    } else {
                        StringBuilder sb = new StringBuilder();
                        for (SpModel.SPCategoryModel spCategory : spModel.listingCategories) {
                            if (spCategory != null && !TextUtils.isEmpty(spCategory.name)) {
                                if (i < 2) {
                                    sb.append(" / ");
                                    sb.append(spCategory.name);
                                }
                                i++;
                            }
                        }
                        if (sb.length() > 0) {
                            name = name + sb;
                        }
                    }
                } else if (TextUtils.equals(listingType, "hotpot")) {
                    // Hotpot: the POI categories are preferred over the listing categories, each
                    // capped at two through categoryCount, then the price range, then up to two
                    // tags. The tags are capped through i, which is still 0 here, so they get
                    // their own limit of two. Example: "Central / A / B / P / T1 / T2", where P is
                    // the price range name.
                    spModel.conditions = null;
                    if (poiModel.categories == null || poiModel.categories.isEmpty()) {
                        if (spModel.listingCategories != null && !spModel.listingCategories.isEmpty()) {
                            StringBuilder sb = new StringBuilder();
                            int categoryCount = 0;
                            for (SpModel.SPCategoryModel spCategory : spModel.listingCategories) {
                                if (spCategory != null && !TextUtils.isEmpty(spCategory.name)) {
                                    if (categoryCount < 2) {
                                        sb.append(" / ");
                                        sb.append(spCategory.name);
                                    }
                                    categoryCount++;
                                }
                            }
                            if (sb.length() > 0) {
                                name = name + sb;
                            }
                        }
                    } else {
                        StringBuilder sb = new StringBuilder();
                        int categoryCount = 0;
                        for (CategoryModel categoryModel : poiModel.categories) {
                            if (categoryModel != null && !TextUtils.isEmpty(categoryModel.getName())) {
                                if (categoryCount < 2) {
                                    sb.append(" / ");
                                    sb.append(categoryModel.getName());
                                }
                                categoryCount++;
                            }
                        }
                        if (sb.length() > 0) {
                            name = name + sb;
                        }
                    }
                    String priceRangeName = null;
                    // The price range is looked up by region and price range id, and its display
                    // name is taken from nameLangDict under the key held in the name_lang_dict_key
                    // string; a missing range or name adds nothing.
                    CountryModel.PriceRange priceRange = RegionManager.getInstance(requireContext()).getPriceRange(poiModel.regionId, poiModel.priceRangeId);
                    if (!(priceRange == null || priceRange.nameLangDict == null)) {
                        priceRangeName = priceRange.nameLangDict.get(getString(R.string.name_lang_dict_key));
                    }
                    if (!TextUtils.isEmpty(priceRangeName)) {
                        name = name + " / " + priceRangeName;
                    }
                    if (spModel.tags != null && !spModel.tags.isEmpty()) {
                        StringBuilder sb = new StringBuilder();
                        for (PoiModel.MainFoodModel mainFoodModel : spModel.tags) {
                            if (mainFoodModel != null && !TextUtils.isEmpty(mainFoodModel.name)) {
                                if (i < 2) {
                                    sb.append(" / ");
                                    sb.append(mainFoodModel.name);
                                }
                                i++;
                            }
                        }
                        if (sb.length() > 0) {
                            name = name + sb;
                        }
                    }
                } else if (TextUtils.equals(listingType, "nightmarket")) {
                    // Night market: the first landmark with a name is put in front, the price
                    // range follows, then the categories, so "Central" with landmark L becomes "L
                    // / Central / ...".
                    String landmarkName = null;
                    if (spModel.landmarks != null && !spModel.landmarks.isEmpty()) {
                        Iterator<LandmarkModel> it = spModel.landmarks.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            LandmarkModel landmarkModel = it.next();
                            if (landmarkModel != null && !TextUtils.isEmpty(landmarkModel.name)) {
                                landmarkName = landmarkModel.name;
                                break;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(landmarkName)) {
                        name = landmarkName + " / " + name;
                    }
                    String priceRangeName = null;
                    CountryModel.PriceRange priceRange = RegionManager.getInstance(requireContext()).getPriceRange(poiModel.regionId, poiModel.priceRangeId);
                    if (!(priceRange == null || priceRange.nameLangDict == null)) {
                        priceRangeName = priceRange.nameLangDict.get(getString(R.string.name_lang_dict_key));
                    }
                    if (!TextUtils.isEmpty(priceRangeName)) {
                        name = name + " / " + priceRangeName;
                    }
                    // POI categories used here are capped at two by i, while the listing-category
                    // branch below appends every named entry.
                    if (spModel.listingCategories == null || spModel.listingCategories.isEmpty()) {
                        if (poiModel.categories != null && !poiModel.categories.isEmpty()) {
                            StringBuilder sb = new StringBuilder();
                            for (CategoryModel categoryModel : poiModel.categories) {
                                if (categoryModel != null && !TextUtils.isEmpty(categoryModel.getName())) {
                                    if (i < 2) {
                                        sb.append(" / ");
                                        sb.append(categoryModel.getName());
                                    }
                                    i++;
                                }
                            }
                            if (sb.length() > 0) {
                                name = name + sb;
                            }
                        }
                    } else {
                        StringBuilder sb = new StringBuilder();
                        for (SpModel.SPCategoryModel spCategory : spModel.listingCategories) {
                            if (spCategory != null && !TextUtils.isEmpty(spCategory.name)) {
                                sb.append(" / ");
                                sb.append(spCategory.name);
                            }
                        }
                        if (sb.length() > 0) {
                            name = name + sb;
                        }
                    }
                }
            }
            // An empty string is set when neither the district nor any part is present.
            textView.setText(name);
        }
    }

    // Collects values of static fields read by reflection from classes resolved at runtime.
    @Override
    public ArrayList<String> getAdUnitIds() {
        // The list is empty when the is_hms resource flag is true, when the search header carries
        // corporate account info, or when separatorState is set.
        try {
            ArrayList list = new ArrayList<>();
            if (!getResources().getBoolean(R.bool.is_hms)) {
                if (poiListResult != null && poiListResult.searchHeader != null
                        && poiListResult.searchHeader.corpAccountInfo != null
                        || separatorState) {
                    return list;
                }
                // Each entry is the value of a named public static field, read with get(null) from
                // the class ClassResolver.resolve returns for three arguments computed from
                // platform calls. The buffet type reads four fields and every other type reads a
                // different four.
                if (TextUtils.equals(listingType, "buffet")) {
                    int classId = 12 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    list.add(((Class) ClassResolver.resolve(classId,
                            1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            (char) (ImageFormat.getBitsPerPixel(0) + 13490))).getField("isRegionMiniProgram").get(null));
                    list.add(((Class) ClassResolver.resolve(View.combineMeasuredStates(0, 0) + 12,
                            TextUtils.getOffsetBefore("", 0), (char) ((android.os.Process.myPid() >> 22) + 13489)))
                            .getField("getOpPackageName").get(null));
                    int classId2 = 12 - (ViewConfiguration.getTouchSlop() >> 8);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    list.add(((Class) ClassResolver.resolve(classId2,
                            1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 13489)))
                            .getField("disableAutomaticRetries").get(null));
                    list.add(((Class) ClassResolver.resolve(12 - View.MeasureSpec.getMode(0),
                            ViewConfiguration.getEdgeSlop() >> 16, (char) (View.MeasureSpec.getSize(0) + 13489)))
                            .getField("PlaylistLoaderOnMasterPlaylistListener").get(null));
                } else {
                    int classId = 12 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    float length = PointF.length(0.0F, 0.0F);
                    list.add(((Class) ClassResolver.resolve(classId,
                            length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                            (char) (13489 - (ViewConfiguration.getDoubleTapTimeout() >> 16))))
                            .getField("isInfoWindowShown").get(null));
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    list.add(((Class) ClassResolver.resolve(11
                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), Color.alpha(0),
                            (char) (13489 - (android.os.Process.myTid() >> 22)))).getField("getOpPackageName").get(null));
                    int classId2 = 11 - MotionEvent.axisFromString("");
                    int argb = Color.argb(0, 0, 0, 0);
                    float length2 = PointF.length(0.0F, 0.0F);
                    list.add(((Class) ClassResolver.resolve(classId2, argb,
                            (char) (13489 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1))))
                            .getField("rememberDatePickerState-EU0dCGE").get(null));
                    int classId3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12;
                    long uptime = SystemClock.uptimeMillis();
                    list.add(((Class) ClassResolver.resolve(classId3,
                            (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1,
                            (char) (TextUtils.getOffsetAfter("", 0) + 13489))).getField("LruBitmapPoolBitmapTracker")
                            .get(null));
                }
            }
            return list;
        } catch (Throwable thrown) {
            // Any failure, whether a failed lookup, a missing field or a cast, reaches the caller
            // as the original throwable.
            throw rethrow(thrown);
        }
    }

    /**
     * True only for the exact string "buffet"; null or another type gives false.
     */
    public boolean isBuffet() {
        return TextUtils.equals(listingType, "buffet");
    }

    /**
     * Each page request asks for 30 items.
     */
    @Override
    protected int getPageSize() {
        return 30;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original throwable is thrown unchanged, checked or not. The RuntimeException return type
        // only lets callers write "throw rethrow(...)" so the compiler sees the method end there.
        throw (T) thrown;
    }
}
