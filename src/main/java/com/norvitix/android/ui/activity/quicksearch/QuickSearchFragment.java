package com.norvitix.android.ui.activity.quicksearch;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BoostManager;
import com.norvitix.android.network.manager.QuickSearchManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.BoostPoiListModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.QuickSearchPoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.BoostEntryPointEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnalyticsTracker;
import unnamed.MediaSessionCompat$Token;
import unnamed.MetadataIndexer$1;
import unnamed.MetadataMatcher;
import unnamed.TimeoutError;
import unnamed.UserDataStore$3;
import unnamed.addReference;
import unnamed.badPositionIndexes;
import unnamed.GpsOpener;
import unnamed.GpsPermissionCallback;
import unnamed.getUriForResourceId;
import unnamed.isCanceled;
import unnamed.onViewCaptured;
import unnamed.parseNetworkError;
import unnamed.setRequestQueue;
import unnamed.setSupportBackgroundTintMode;
import unnamed.updateHashUserData;
import unnamed.updateRules;
import unnamed.writeDataIntoCache;
import unnamed.StringUtils;
import unnamed.GoogleGpsManager;

/**
 * Quick search screen with a "what" field and a "where" field. Typing is debounced through
 * SearchHandler, and each request is stamped with lastSearchTime so that only the newest response
 * changes the list.
 */
public class QuickSearchFragment extends NorviTixSuperFragment implements TextView.OnEditorActionListener, QuickSearchTextChangedListener {
    static final String TAG = QuickSearchFragment.class.getName();

    private ImageView backButton;
    private TextView searchButton;
    QuickSearchEditText whatEditText;
    QuickSearchEditText whereEditText;

    InputMethodManager inputMethodManager;

    GpsManagerBase gpsManager;
    RegionManager regionManager;

    /**
     * selectedItem is set by where-side rows and cleared whenever the where text changes. lastItem
     * is set by other rows and cleared when the what field is emptied or after a search starts.
     */
    QuickSearchItemData selectedItem, lastItem;
    QuickSearchRecent searchHistory;

    public NorviTixRecyclerViewAdapter adapter;
    public RecyclerView recyclerView;

    BoostPoiListModel boostPoiList;

    private View bookmarkAnchor;

    /**
     * Time of the newest request. handleSearchResponse and loadBoostPois drop any response stamped
     * with a different time.
     */
    long lastSearchTime;
    private SearchHandler searchHandler;

    MediaSessionCompat$Token gpsDialog;

    private NorviTixRecyclerViewItem recentSection;

    public isCanceled resultLoader;
    public boolean resultsShown;

    private View.OnClickListener itemClickListener;
    private View.OnClickListener poiClickListener;

    /**
     * True once the where suggestions have been shown, false once the what suggestions have been
     * shown. It decides which history the clear-recent button deletes.
     */
    boolean isWhereMode;

    /**
     * Static accessors for the listener classes in this package.
     */
    static QuickSearchRecent getSearchHistory(QuickSearchFragment fragment) {
        return fragment.searchHistory;
    }

    static NorviTixRecyclerViewItem getRecentSection(QuickSearchFragment fragment) {
        return fragment.recentSection;
    }

    /**
     * All of the getRegionIdFor* accessors return the same mRegionID.
     */
    static int getRegionIdForWhere(QuickSearchFragment fragment) {
        return fragment.mRegionID;
    }

    static int getRegionIdForLocation(QuickSearchFragment fragment) {
        return fragment.mRegionID;
    }

    static int getRegionIdForGps(QuickSearchFragment fragment) {
        return fragment.mRegionID;
    }

    static int getRegionIdForSr2(QuickSearchFragment fragment) {
        return fragment.mRegionID;
    }

    static int getRegionIdForSearch(QuickSearchFragment fragment) {
        return fragment.mRegionID;
    }

    static NorviTixRecyclerViewAdapter getAdapter(QuickSearchFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_quick_search;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.QckSearch.getGaTagName());
        dismissLoadingDialog();
    }

    /**
     * Swaps the loading view and the list. Exceptions are caught, so a call made after the views
     * are gone does nothing.
     */
    final void setLoading(boolean visible) {
        try {
            if (!visible) {
                showLoadingView(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                showLoadingView(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    // Called when the text of either search field changes; the search runs after a short delay.
    @Override
    public final void onChanged(View editText, CharSequence s) {
        // Any search still waiting is dropped, so only the text present 400 ms after the last
        // change is searched. For example, typing "abc" quickly sends a single request for "abc".
        setLoading(true);
        cancelPendingSearches();
        Message message = searchHandler.obtainMessage();
        String keyword = s != null ? s.toString() : null;
        switch (editText.getId()) {
            case R.id.search_where:
                if (!StringUtils.isEmpty(keyword)) {
                    message.what = SearchHandler.WHERE_WITH_KEYWORD;
                } else {
                    message.what = SearchHandler.WHERE_WITHOUT_KEYWORD;
                }
                // Changing the where text drops the earlier where selection, because it may no
                // longer match the text.
                selectedItem = null;
                break;
            case R.id.search_what:
                if (!StringUtils.isEmpty(keyword)) {
                    message.what = SearchHandler.WHAT_WITH_KEYWORD;
                } else {
                    message.what = SearchHandler.WHAT_WITHOUT_KEYWORD;
                    // Emptying the what field also forgets the last what pick.
                    lastItem = null;
                }
                break;
            default:
                break;
        }
        // The keyword can be null when the text is null. SearchHandler checks for null before
        // searching with a keyword.
        message.obj = keyword;
        searchHandler.sendMessageDelayed(message, SearchHandler.DELAY_MILLISECONDS);
    }

    @Override
    public void onDestroy() {
        // Removes the delayed messages so that no search starts after the fragment is destroyed.
        cancelPendingSearches();
        super.onDestroy();
    }

    @Override
    public void initView() {
        gpsManager = GoogleGpsManager.getInstance(getActivity());
        regionManager = RegionManager.AudioAttributesCompatParcelizer(getActivity());

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        searchHistory = new QuickSearchRecent();

        // SearchHandler is created before the text listeners are attached, because
        // onChanged posts to it on the first change.
        searchHandler = new SearchHandler(this);

        backButton = rootView.findViewById(R.id.back);
        searchButton = rootView.findViewById(R.id.search_btn);

        whatEditText = rootView.findViewById(R.id.search_what);
        whereEditText = rootView.findViewById(R.id.search_where);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NorviTixRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);

        // A single listener serves both buttons and tells them apart by view id.
        View.OnClickListener clickListener = new QuickSearchFragment$4(this);

        backButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);

        whatEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        whereEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        whatEditText.setOnEditorActionListener(this);
        whereEditText.setOnEditorActionListener(this);

        whatEditText.addTextQuickSearchChangedListener(this);
        whereEditText.addTextQuickSearchChangedListener(this);

        recyclerView.addOnScrollListener(new QuickSearchFragment$7(this));

        // itemClickListener handles suggestion rows and the clear-recent button. poiClickListener
        // handles the boosted POI rows inserted by loadBoostPois.
        itemClickListener = new QuickSearchFragment$13(this);
        poiClickListener = new QuickSearchFragment$11(this);
    }

    /**
     * Removes all four message kinds. A new kind added to SearchHandler must also be removed here.
     */
    private void cancelPendingSearches() {
        searchHandler.removeMessages(SearchHandler.WHERE_WITHOUT_KEYWORD);
        searchHandler.removeMessages(SearchHandler.WHERE_WITH_KEYWORD);
        searchHandler.removeMessages(SearchHandler.WHAT_WITHOUT_KEYWORD);
        searchHandler.removeMessages(SearchHandler.WHAT_WITH_KEYWORD);
    }

    @Override
    public void loadData() {
        setLoading(true);
        // When the region task finishes, the first where search starts. lastSearchTime is stamped
        // first so that the response is accepted. isInitialLoad=true maps to mode 0, which only
        // focuses the what field.
        MetadataIndexer$1 task = new MetadataIndexer$1(new onViewCaptured() {
            @Override
            public final void onCallback(Object result) {
                try {
                    if (isActive()) {
                        searchWhere(lastSearchTime = System.currentTimeMillis(), true);
                    }
                } catch (Exception e) {

                }
            }
        });
        task.read(mRegionID);
    }

    /**
     * Builds the list for an empty what field: recent entries, then popular entries. Signed-in
     * users get their recent entries from the server response. Guests get them from the local
     * history's read list.
     */
    final void showWhatSuggestions(QuickSearchPoiModel body) {
        isWhereMode = false;
        if (body != null) {
            if (!AuthStore.getIsGuest()) {
                if (body.recent != null && body.recent.size() > 0) {
                    List<QuickSearchItemData> list = toSearchItems(body.recent, false);
                    BubbleRecentItem section = new BubbleRecentItem(list, itemClickListener,
                                                                   getString(R.string.quick_search_where_tips_recent));
                    // Kept so that clear-recent can remove this exact section from the adapter.
                    recentSection = section;
                    adapter.add(section);
                }
            } else {
                searchHistory = QuickSearchRecent.getRecent(getActivity(), mRegionID);
                if (searchHistory != null) {
                    List<QuickSearchItemData> list = searchHistory.getWhat();
                    if (list != null && list.size() > 0) {
                        List<QuickSearchPoiModel.ItemModel> itemModelList = new ArrayList<>();
                        for (QuickSearchItemData item : list) {
                            // Null history entries are skipped.
                            if (item != null) {
                                itemModelList.add(item.mItem);
                            }
                        }
                        List<QuickSearchItemData> list1 = toSearchItems(itemModelList, false);
                        BubbleRecentItem section = new BubbleRecentItem(list1, itemClickListener, getString(R.string.quick_search_where_tips_recent));
                        recentSection = section;
                        adapter.add(section);
                    }
                }
            }
            List<QuickSearchItemData> list3 = new ArrayList<>();
            if (body.popular != null && !body.popular.isEmpty()) {
                for (QuickSearchPoiModel.ItemModel model : body.popular) {
                    QuickSearchItemData item = new QuickSearchItemData();
                    item.mItem = model;
                    item.mCatalogueName = getString(R.string.quick_search_where_tips_popular);
                    list3.add(item);
                }
            }
            adapter.add(new updateRules(list3, itemClickListener));
        }
    }

    /**
     * Builds the list for an empty where field in this order: the whole-city entry (first element
     * only), Nearby (always added), recent entries, nearby landmarks, and popular entries. Guests'
     * recent where entries come from the history's where list.
     */
    final void showWhereSuggestions(QuickSearchPoiModel body) {
        isWhereMode = true;
        if (body != null) {
            List<QuickSearchItemData> list1 = new ArrayList<>();
            if (body.allOfCurrentCity != null && !body.allOfCurrentCity.isEmpty()) {
                QuickSearchItemData cityItem = new QuickSearchItemData();
                // mIsWhere=true makes a row act as a where selection when tapped.
                cityItem.mIsWhere = true;
                // mIsCity marks the whole-city entry. Mode 4 treats a selection with mIsCity set the
                // same as having no selection when deciding about landmark tips.
                cityItem.mIsCity = true;
                cityItem.mItem = body.allOfCurrentCity.get(0);
                list1.add(cityItem);
            }
            String name = getString(R.string.nearby);
            // The Nearby row's first value is the query "sortBy=" followed by the Distance sort
            // mode.
            QuickSearchPoiModel.ItemModel nearbyModel = new QuickSearchPoiModel.ItemModel("sortBy=" + SearchSortModeEnum.Distance.toString(), name);

            QuickSearchItemData nearbyItem = new QuickSearchItemData();
            nearbyItem.mIsWhere = true;
            nearbyItem.mItem = nearbyModel;

            list1.add(nearbyItem);
            if (!list1.isEmpty()) {
                adapter.add(new BubbleRecentItem(list1, itemClickListener, null));
            }

            if (!AuthStore.getIsGuest()) {
                if (body.recent != null && body.recent.size() > 0) {
                    List<QuickSearchItemData> list = toSearchItems(body.recent, true);
                    BubbleRecentItem section = new BubbleRecentItem(list, itemClickListener, getString(R.string.quick_search_where_tips_recent));
                    recentSection = section;
                    adapter.add(section);
                }
            } else {
                searchHistory = QuickSearchRecent.getRecent(getActivity(), mRegionID);
                if (searchHistory != null) {
                    List<QuickSearchItemData> list = searchHistory.getWhere();
                    if (list != null && list.size() > 0) {
                        List<QuickSearchPoiModel.ItemModel> itemModelList = new ArrayList<>();
                        for (QuickSearchItemData item1 : list) {
                            if (item1 != null) {
                                itemModelList.add(item1.mItem);
                            }
                        }
                        List<QuickSearchItemData> list2 = toSearchItems(itemModelList, true);
                        BubbleRecentItem section = new BubbleRecentItem(list2, itemClickListener, getString(R.string.quick_search_where_tips_recent));
                        recentSection = section;
                        adapter.add(section);
                    }
                }
            }
            List<QuickSearchItemData> list3 = new ArrayList<>();
            // Nearby landmarks are added only when regionManager.getDetectedRegionId()
            // equals the region being searched.
            if (regionManager.getDetectedRegionId() == mRegionID && body.nearbyLandmarks != null && !body.nearbyLandmarks.isEmpty()) {
                for (QuickSearchPoiModel.ItemModel model : body.nearbyLandmarks) {
                    QuickSearchItemData item = new QuickSearchItemData();
                    item.mItem = model;
                    item.mIsWhere = true;
                    item.mCatalogueName = getString(R.string.quick_search_where_tips_landmarks);
                    list3.add(item);
                }
            }

            if (body.popular != null && !body.popular.isEmpty()) {
                for (QuickSearchPoiModel.ItemModel model : body.popular) {
                    QuickSearchItemData item = new QuickSearchItemData();
                    item.mItem = model;
                    item.mIsWhere = true;
                    item.mCatalogueName = getString(R.string.quick_search_where_tips_popular);
                    list3.add(item);
                }
            }

            adapter.add(new updateRules(list3, itemClickListener));
        }
    }

    /**
     * The first call fetches and caches the list; QuickSearchFragment$3 then calls back with the
     * same time. If a newer search has started since, nothing is inserted.
     */
    final void loadBoostPois(long time) {
        BoostPoiListModel body = boostPoiList;
        if (body == null) {
            BoostManager.getInstance().getBoostPoiList(mRegionID, BoostEntryPointEnum.PoiQuickSearch, new QuickSearchFragment$3(this, time));
            return;
        }
        if (time != lastSearchTime) {
            return;
        }
        // The boosted rows go to position 0, and the list scrolls there so they are visible.
        adapter.add(0, new parseNetworkError(QuickSearchFragment.this, body, poiClickListener, 0));
        adapter.notifyItemInserted(0);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Like addSection, but every row is where-side and also flagged
     * mIsMatch. QuickSearchFragment$13 treats such rows as a search or open
     * action rather than a where selection.
     */
    final void addWhereSection(List<QuickSearchPoiModel.ItemModel> items, int headerStringId, String keyWord) {
        if (items != null && items.size() > 0) {
            adapter.add(new MetadataMatcher(new QuickSearchItemData(getActivity().getResources().getString(headerStringId))));
            String where = whereEditText.getText().toString().trim();
            String what = whatEditText.getText().toString().trim();
            QuickSearchPoiModel.ItemModel currentRegion = selectedItem == null ? null : selectedItem.mItem;
            // If the current selection's localized names already equal the where text, that
            // selection is kept and no row added here replaces it.
            boolean isGotoSpecificRegion = false;
            if (currentRegion != null && currentRegion.isMMSByKeyword && currentRegion.nameLangDict != null) {
                for (Map.Entry<String, String> entry : currentRegion.nameLangDict.entrySet()) {
                    if (where.equalsIgnoreCase(entry.getValue().trim())) {
                        isGotoSpecificRegion = true;
                        break;
                    }
                }
            }
            for (QuickSearchPoiModel.ItemModel model : items) {
                QuickSearchItemData item = new QuickSearchItemData();
                item.mIsWhere = true;
                item.mIsMatch = true;
                item.mItem = model;
                if (model.isMMSByKeyword && model.nameLangDict != null) {
                    for (Map.Entry<String, String> entry : model.nameLangDict.entrySet()) {
                        // A row whose localized name equals the where text becomes selectedItem.
                        // When the where field is empty, the what text is compared instead. Both
                        // sides are trimmed and case is ignored, so where "  abc " matches the
                        // name "ABC". Only the first match per row counts, and a later matching
                        // row overwrites an earlier one.
                        if (entry.getValue() != null && !isGotoSpecificRegion && (where.equalsIgnoreCase(entry.getValue().trim()) || (where.isEmpty() && what.equalsIgnoreCase(entry.getValue().trim())))) {
                            selectedItem = item;
                            break;
                        }
                    }
                }
                adapter.add(new ChildItem(item, itemClickListener, keyWord));
            }
        }
    }

    /**
     * Adds a header row, then one row per item. Null or empty lists add nothing, not even the
     * header. isSecondary decides whether a tapped row becomes the where selection.
     */
    final void addSection(List<QuickSearchPoiModel.ItemModel> items, int headerStringId, boolean isSecondary, String keyWord) {
        if (items != null && items.size() > 0) {
            adapter.add(new MetadataMatcher(new QuickSearchItemData(getActivity().getResources().getString(headerStringId))));
            String where = whereEditText.getText().toString().trim();
            String what = whatEditText.getText().toString().trim();
            QuickSearchPoiModel.ItemModel currentRegion = selectedItem == null ? null : selectedItem.mItem;
            boolean isGotoSpecificRegion = false;
            if (currentRegion != null && currentRegion.isMMSByKeyword && currentRegion.nameLangDict != null) {
                for (Map.Entry<String, String> entry : currentRegion.nameLangDict.entrySet()) {
                    if (where.equalsIgnoreCase(entry.getValue().trim())) {
                        isGotoSpecificRegion = true;
                        break;
                    }
                }
            }
            for (QuickSearchPoiModel.ItemModel model : items) {
                QuickSearchItemData item = new QuickSearchItemData();
                item.mIsWhere = isSecondary;
                item.mItem = model;
                if (model.isMMSByKeyword && model.nameLangDict != null) {
                    for (Map.Entry<String, String> entry : model.nameLangDict.entrySet()) {
                        if (!isGotoSpecificRegion && (where.equalsIgnoreCase(entry.getValue().trim()) || (where.isEmpty() && what.equalsIgnoreCase(entry.getValue().trim())))) {
                            selectedItem = item;
                            break;
                        }
                    }
                }
                adapter.add(new ChildItem(item, itemClickListener, keyWord));
            }
        }
    }

    /**
     * Wraps models as rows. A null list gives an empty list.
     */
    private static List<QuickSearchItemData> toSearchItems(List<QuickSearchPoiModel.ItemModel> items, boolean isSecondary) {
        List<QuickSearchItemData> result = new ArrayList<>();
        if (items != null) {
            for (QuickSearchPoiModel.ItemModel model : items) {
                QuickSearchItemData item = new QuickSearchItemData();
                item.mIsWhere = isSecondary;
                item.mItem = model;
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            if (searchHistory == null) {
                searchHistory = new QuickSearchRecent();
            }
            searchHistory.addRecent(getActivity(), selectedItem, lastItem, whereEditText.getText().toString(), whatEditText.getText().toString(), mRegionID);

            // When location is available, the current location is requested first. The search then
            // runs with it, or without it if the request fails.
            if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                // Location is available: search once the current location has been requested
                GpsOpener lock = GpsOpener.INSTANCE;
                NorviTixSuperActivity activity = getNorviTixSuperActivity();
                GpsPermissionCallback callback = new GpsPermissionCallback() {
                    @Override
                    public final void onGpsAndPermissionSuccess(NorviTixLocation location) {
                        UserDataStore$3.IconCompatParcelizer(QuickSearchFragment.this, gpsManager.getBestLocation(), selectedItem, lastItem, whereEditText.getText().toString(), whatEditText.getText().toString(), getRegionIdForLocation(QuickSearchFragment.this));
                    }

                    @Override
                    public final void onPermissionRequestFailed() {
                        UserDataStore$3.IconCompatParcelizer(QuickSearchFragment.this, null, selectedItem, lastItem, whereEditText.getText().toString(), whatEditText.getText().toString(), mRegionID);
                    }

                    @Override
                    public final void onEnableGpsFailed() {
                        onPermissionRequestFailed();
                    }

                    @Override
                    public final void onLoadingShowing() {
                    }

                    @Override
                    public final void onLoadingDissmiss() {
                    }
                };
                // Every caller in these files calls GpsOpener while holding its lock.
                synchronized (lock) {
                    GpsOpener.INSTANCE.fetchGpsNoFragment(activity, callback);
                }
            } else {
                UserDataStore$3.IconCompatParcelizer(QuickSearchFragment.this, null, selectedItem, lastItem, whereEditText.getText().toString(), whatEditText.getText().toString(), getRegionIdForWhere(QuickSearchFragment.this));
            }
            return true;
        }
        return false;
    }

    /**
     * time must be the lastSearchTime just stamped, or the response is dropped. isInitialLoad
     * selects mode 0; otherwise mode 1.
     */
    private void searchWhere(final long time, final boolean isInitialLoad) {
        IResponseHandler responseHandler = new IResponseHandler() {
            @Override
            public final void onSuccess(int statusCode, int errorCode, byte[] rawResponse, Object body) {
                QuickSearchPoiModel model = (QuickSearchPoiModel) body;
                handleSearchResponse(QuickSearchFragment.this, model, null, time, !isInitialLoad ? 1 : 0);
            }

            @Override
            public final void onFailure(int statusCode, int errorCode, Exception exception, Object rawResponse) {
                handleSearchFailure(QuickSearchFragment.this);
            }
        };

        if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
            GpsOpener lock = GpsOpener.INSTANCE;
            NorviTixSuperActivity activity = getNorviTixSuperActivity();
            GpsPermissionCallback callback = new GpsPermissionCallback() {
                @Override
                public final void onGpsAndPermissionSuccess(NorviTixLocation location) {
                    // Coordinates are sent as strings, or as null when no location was delivered.
                    QuickSearchManager.getInstance().
                            searchWhereWithoutKeyword(
                                    String.valueOf(mRegionID),
                                    location != null ? String.valueOf(location.getLatitude()) : null,
                                    location != null ? String.valueOf(location.getLongitude()) : null,
                                    responseHandler,
                                    TAG);
                }

                @Override
                public final void onPermissionRequestFailed() {
                    QuickSearchManager.getInstance().searchWhereWithoutKeyword(String.valueOf(mRegionID), null, null, responseHandler, TAG);
                }

                @Override
                public final void onEnableGpsFailed() {
                    onPermissionRequestFailed();
                }

                @Override
                public final void onLoadingShowing() {
                }

                @Override
                public final void onLoadingDissmiss() {
                }
            };
            synchronized (lock) {
                GpsOpener.INSTANCE.fetchGpsNoFragment(activity, callback);
            }
        } else {
            QuickSearchManager.getInstance().searchWhereWithoutKeyword(String.valueOf(mRegionID), null, null, responseHandler, TAG);
        }
    }

    /**
     * Keyword where search. Its response is shown as mode 2 (regions and landmarks).
     */
    private void searchWhereWithKeyword(final String keyword, final long time) {
        IResponseHandler responseHandler = new IResponseHandler() {
            @Override
            public final void onSuccess(int statusCode, int errorCode, byte[] rawResponse, Object body) {
                QuickSearchPoiModel model = (QuickSearchPoiModel) body;
                handleSearchResponse(QuickSearchFragment.this, model, keyword, time, 2);
            }

            @Override
            public final void onFailure(int statusCode, int errorCode, Exception exception, Object rawResponse) {
                handleSearchFailure(QuickSearchFragment.this);
            }
        };
        if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
            GpsOpener lock = GpsOpener.INSTANCE;
            NorviTixSuperActivity activity = getNorviTixSuperActivity();
            GpsPermissionCallback callback = new GpsPermissionCallback() {
                @Override
                public final void onGpsAndPermissionSuccess(NorviTixLocation location) {
                    QuickSearchManager.getInstance().
                            searchWhereWithKeyword(
                                    keyword,
                                    location != null ? String.valueOf(location.getLatitude()) : null,
                                    location != null ? String.valueOf(location.getLongitude()) : null,
                                    String.valueOf(mRegionID),
                                    responseHandler,
                                    TAG);
                }

                @Override
                public final void onPermissionRequestFailed() {
                    QuickSearchManager.getInstance().searchWhereWithKeyword(keyword, null, null, String.valueOf(mRegionID), responseHandler, TAG);
                }

                @Override
                public final void onEnableGpsFailed() {
                    onPermissionRequestFailed();
                }

                @Override
                public final void onLoadingShowing() {
                }

                @Override
                public final void onLoadingDissmiss() {
                }
            };
            synchronized (lock) {
                GpsOpener.INSTANCE.fetchGpsNoFragment(activity, callback);
            }
        } else {
            QuickSearchManager.getInstance().searchWhereWithKeyword(keyword, null, null, String.valueOf(mRegionID), responseHandler, TAG);
        }
    }

    /**
     * Shows a quick search response. Mode 0 focuses the "what" field, modes 1 and 2 show "where"
     * results without and with a keyword, modes 3 and 4 show "what" results without and with a keyword.
     */
    static void handleSearchResponse(QuickSearchFragment fragment, QuickSearchPoiModel model, String keyword, long time, int mode) {
        try {
            // Responses for any request other than the latest are ignored. A failure here is
            // caught, so a response arriving after teardown changes nothing.
            if (fragment.isActive() && time == fragment.lastSearchTime) {
                // The list is cleared before rebuilding, even when the model is null, which leaves
                // an empty list.
                fragment.adapter.clearAll();
                if (model != null) {
                    switch (mode) {
                        case 0:
                            fragment.whatEditText.requestFocus();
                            break;
                        case 1: {
                            List<QuickSearchPoiModel.ItemModel> itemModelList = model.allOfCurrentCity;
                            if (itemModelList != null && itemModelList.size() > 0) {
                                QuickSearchPoiModel.ItemModel itemModel = itemModelList.get(0);
                                if (itemModel != null) {
                                    String name = itemModel.name;
                                    if (!StringUtils.isEmpty(name)) {
                                        // Rewrites the name in the model, so the whole-city row
                                        // shows the filter_location_all text built around the city
                                        // name.
                                        itemModel.name = String.format(fragment.getResources().getString(R.string.filter_location_all), name);
                                    }
                                }
                            }
                            fragment.showWhereSuggestions(model);
                            isCanceled loader = fragment.resultLoader;
                            // resultLoader is created once, on the first where-without-keyword
                            // response. Later responses re-insert it at the top only after
                            // resultsShown is set.
                            if (loader == null) {
                                TimeoutError viewModel = new setSupportBackgroundTintMode(fragment).IconCompatParcelizer(TimeoutError.class);
                                if (fragment.searchHistory == null) {
                                    fragment.searchHistory = new QuickSearchRecent();
                                }
                                viewModel.AudioAttributesCompatParcelizer = fragment.searchHistory;
                                fragment.resultLoader = new isCanceled(viewModel, fragment.mRegionID, new writeDataIntoCache(fragment), new updateHashUserData(fragment));
                            } else if (fragment.resultsShown) {
                                fragment.adapter.add(0, loader);
                                fragment.adapter.notifyItemInserted(0);
                                fragment.recyclerView.scrollToPosition(0);
                            }
                            break;
                        }
                        case 2:
                            fragment.addSection(model.districts, R.string.quick_search_where_regions, true, keyword);
                            fragment.addSection(model.landmarks, R.string.quick_search_where_landmarks, true, keyword);
                            break;
                        case 3:
                            fragment.showWhatSuggestions(model);
                            fragment.loadBoostPois(time);
                            break;
                        case 4: {
                            if (TextUtils.isEmpty(fragment.whereEditText.getText().toString().trim())) {
                                fragment.selectedItem = null;
                            }
                            fragment.addSection(model.cuisinesAndDishes, R.string.quick_search_what_cuisines, false, keyword);
                            List<QuickSearchPoiModel.ItemModel> restaurants = model.restaurants;
                            if (restaurants != null) {
                                for (QuickSearchPoiModel.ItemModel restaurant : restaurants) {
                                    if (restaurant != null) {
                                        // Restaurant addresses are blanked before these rows are
                                        // built.
                                        restaurant.address = "";
                                    }
                                }
                            }
                            fragment.addSection(restaurants, R.string.quick_search_what_restaurants, false, keyword);
                            // Landmark tips are shown when a specific location is selected or typed without a selection
                            boolean showLandmarkTips = true;
                            // Tips are turned off when the selection is the whole-city entry, or
                            // when nothing is selected and this check on the where text passes.
                            if (fragment.selectedItem != null || StringUtils.isEmpty(fragment.whereEditText.getText().toString())) {
                                QuickSearchItemData selected = fragment.selectedItem;
                                if (selected == null || selected.mIsCity) {
                                    showLandmarkTips = false;
                                }
                            }
                            if (showLandmarkTips) {
                                fragment.addSection(model.landmarks, R.string.quick_search_where_tips_landmarks, false, keyword);
                            } else if (model.districts != null && !model.districts.isEmpty()) {
                                fragment.addWhereSection(model.districts, R.string.quick_search_where_regions, keyword);
                            } else if (model.landmarks != null && !model.landmarks.isEmpty()) {
                                fragment.addWhereSection(model.landmarks, R.string.quick_search_where_landmarks, keyword);
                            } else {
                                String resolvedId = AdvancedSearchManager.getInstance().getSearchKeyFromDistrictAndLandmarkMetaData(keyword);
                                if (resolvedId != null) {
                                    // The resolved id's prefix decides which section gets the
                                    // single entry. Any other prefix adds nothing.
                                    if (resolvedId.startsWith("districtId")) {
                                        model.districts = new ArrayList<>();
                                        model.districts.add(new QuickSearchPoiModel.ItemModel(resolvedId, keyword));
                                        fragment.addWhereSection(model.districts, R.string.quick_search_where_regions, keyword);
                                    } else if (resolvedId.startsWith("landmarkId")) {
                                        model.landmarks = new ArrayList<>();
                                        model.landmarks.add(new QuickSearchPoiModel.ItemModel(resolvedId, keyword));
                                        fragment.addWhereSection(model.landmarks, R.string.quick_search_where_landmarks, keyword);
                                    }
                                }
                            }
                            fragment.addSection(model.offers, R.string.quick_search_what_offers, false, keyword);
                            fragment.addSection(model.articlesTopicals, R.string.quick_search_what_articles, false, keyword);
                            break;
                        }
                        default:
                            break;
                    }
                }
                // The list is always refreshed and loading always ends, even when model is null.
                fragment.adapter.notifyDataSetChanged();
                fragment.setLoading(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * On failure only the loading view is hidden; the rows already shown stay.
     */
    static void handleSearchFailure(QuickSearchFragment fragment) {
        try {
            if (fragment.isActive()) {
                fragment.setLoading(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows at most one dialog at a time. It needs a non-empty region name and a regionManager
     * value of 0 or more.
     */
    static void showGpsDialog(QuickSearchFragment fragment, String gpsRegionName) {
        if (fragment.isActive() && !StringUtils.isEmpty(gpsRegionName)) {
            Dialog dialog = fragment.gpsDialog;
            if ((dialog == null || !dialog.isShowing()) && fragment.regionManager.getDetectedRegionId() >= 0) {
                MediaSessionCompat$Token.AudioAttributesCompatParcelizer builder = new MediaSessionCompat$Token.AudioAttributesCompatParcelizer(fragment.getActivity());
                builder.setMessage(fragment.getString(R.string.alert_gps_location_detect, gpsRegionName));
                builder.setPositiveButton(R.string.ok, new QuickSearchFragment$8(fragment));
                builder.setNegativeButton(R.string.cancel, new QuickSearchFragment$9());
                fragment.gpsDialog = builder.create();
                fragment.gpsDialog.show();
            }
        }
    }

    @Override
    public void gotoSr2Category(PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel, View anchor) {
        if (poiBookmarkCategoryRootModel != null && anchor != null) {
            bookmarkAnchor = anchor;
            BookmarkableModel model = (BookmarkableModel) anchor.getTag(R.id.poi_model);
            int poiId = 0;
            Intent intent = new Intent(getActivity(), Sr2CategoryActivity.class);
            Bundle bundle = new Bundle();
            if (model != null) {
                poiId = model.poiId;
                bundle.putInt("poiId", poiId);
            }
            bundle.putString("title", getString(R.string.bookmark_button_categorize));
            bundle.putParcelable("categories", poiBookmarkCategoryRootModel);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2666);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BookmarkableModel bookmarkableModel = null;
        // The checked categories from both lists are merged into one set before bookmarking.
        if (requestCode == 2666) {
            if (data != null) {
                PoiBookmarkCategoryRootModel model = data.getExtras().getParcelable("categories");
                if (model != null) {
                    Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> set = new HashSet<>();
                    if (model.getBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel : model.getBookmarkCategories()) {
                            if (categoryModel != null) {
                                if (categoryModel.isBookmarked()) {
                                    set.add(categoryModel);
                                }
                            }
                        }
                    }
                    if (model.getLatestBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel : model.getLatestBookmarkCategories()) {
                            if (categoryModel != null) {
                                if (categoryModel.isBookmarked()) {
                                    set.add(categoryModel);
                                }
                            }
                        }
                    }
                    if (bookmarkAnchor != null) {
                        bookmarkableModel = (BookmarkableModel) bookmarkAnchor.getTag(R.id.poi_model);
                    }
                    // If nothing is checked, the region's default category is used. If the region
                    // is unknown, nothing is bookmarked.
                    if (set.isEmpty()) {
                        // No category chosen: use the region's default bookmark category
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                        RegionManager mRegionManager = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext());
                        CountryModel region = mRegionManager.RemoteActionCompatParcelizer(mRegionID);

                        if (region != null) {
                            categoryModel.setBookmarkCategoryId(region.defaultBookmarkPoiCategoryId);
                            set.add(categoryModel);
                            BookmarkWidgetHelper.bookmark(bookmarkableModel, mRegionID, new ArrayList<>(set), model.isPrivate(), bookmarkAnchor, null);
                        }
                    } else {
                        BookmarkWidgetHelper.bookmark(bookmarkableModel, mRegionID, new ArrayList<>(set), model.isPrivate(), bookmarkAnchor, null);
                    }
                }
            } else {
                // When the category screen returns no data, the POI is bookmarked in the region's
                // default category as not private.
                List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> categories = new ArrayList<>(1);
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                RegionManager mRegionManager = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext());
                CountryModel region = mRegionManager.RemoteActionCompatParcelizer(mRegionID);
                if (region != null) {
                    categoryModel.setBookmarkCategoryId(region.defaultBookmarkPoiCategoryId);
                    categories.add(categoryModel);
                    if (bookmarkAnchor != null) {
                        bookmarkableModel = (BookmarkableModel) bookmarkAnchor.getTag(R.id.poi_model);
                    }
                    BookmarkWidgetHelper.bookmark(bookmarkableModel, mRegionID, categories, false, bookmarkAnchor, null);
                }
            }
        } else if (requestCode == 197) {
            isCanceled loader = resultLoader;
            if (loader != null) {
                TimeoutError viewModel = loader.IconCompatParcelizer_3;
                if (resultCode == Activity.RESULT_OK) {
                    Object pending = viewModel.read.RemoteActionCompatParcelizer;
                    setRequestQueue action = (setRequestQueue) (pending != LiveData.write ? pending : null);
                    if (action != null) {
                        getUriForResourceId<addReference> callback = action.read;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the fragment weakly so that queued messages do not keep it alive. Message codes 1-4
     * match the mode numbers that handleSearchResponse receives.
     */
    static final class SearchHandler extends Handler {
        static final int WHERE_WITHOUT_KEYWORD = 1;
        static final int WHERE_WITH_KEYWORD = 2;
        static final int WHAT_WITHOUT_KEYWORD = 3;
        static final int WHAT_WITH_KEYWORD = 4;
        static final int DELAY_MILLISECONDS = 400;

        private WeakReference<QuickSearchFragment> fragmentRef;

        SearchHandler(QuickSearchFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            final QuickSearchFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            String keyword = (String) msg.obj;
            // Each dispatch stamps a new time, so responses to earlier requests are ignored from
            // then on.
            fragment.lastSearchTime = System.currentTimeMillis();
            switch (msg.what) {
                case WHERE_WITHOUT_KEYWORD:
                    fragment.searchWhere(fragment.lastSearchTime, false);
                    return;
                case WHERE_WITH_KEYWORD:
                    // Some keywords are searched from the first character, others need at least two
                    if (keyword != null) {
                        // The length checks apply only to a non-null keyword. A null keyword
                        // starts no search.
                        if (badPositionIndexes.read(keyword)) {
                            if (keyword.length() > 0) {
                                fragment.searchWhereWithKeyword(keyword, fragment.lastSearchTime);
                            }
                        } else if (keyword.length() >= 2) {
                            fragment.searchWhereWithKeyword(keyword, fragment.lastSearchTime);
                        }
                    }
                    return;
                case WHAT_WITHOUT_KEYWORD:
                    long time = fragment.lastSearchTime;
                    // This handler reports as mode 3, which shows the what suggestions and then
                    // the boosted POIs.
                    QuickSearchFragment$1 responseHandler = new QuickSearchFragment$1(fragment, time);
                    QuickSearchManager.getInstance().searchWhatWithoutKeyword(String.valueOf(fragment.mRegionID), responseHandler, QuickSearchFragment.TAG);
                    return;
                case WHAT_WITH_KEYWORD:
                    if (keyword != null) {
                        if (badPositionIndexes.read(keyword)) {
                            if (keyword.length() > 0) {
                                long time1 = fragment.lastSearchTime;
                                QuickSearchFragment$2 response = new QuickSearchFragment$2(fragment, keyword, time1);
                                QuickSearchManager.getInstance().searchWhatWithKeyword(keyword, String.valueOf(fragment.mRegionID), response, QuickSearchFragment.TAG);
                            }
                        } else if (keyword.length() >= 2) {
                            long time1 = fragment.lastSearchTime;
                            QuickSearchFragment$2 response = new QuickSearchFragment$2(fragment, keyword, time1);
                            QuickSearchManager.getInstance().searchWhatWithKeyword(keyword, String.valueOf(fragment.mRegionID), response, QuickSearchFragment.TAG);
                        }
                    }
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Signed-in users' where history is deleted on the server. QuickSearchFragment$6 removes the
     * recent section when the call succeeds.
     */
    static void deleteWhereHistory(QuickSearchFragment fragment) {
        QuickSearchFragment$6 responseHandler = new QuickSearchFragment$6(fragment);
        QuickSearchManager.getInstance().deleteSearchWhereHistory(String.valueOf(fragment.mRegionID), responseHandler, TAG);
    }

    /**
     * Signed-in users' what history is deleted on the server. QuickSearchFragment$10 removes the
     * recent section when the call succeeds.
     */
    static void deleteSearchHistory(QuickSearchFragment fragment) {
        QuickSearchFragment$10 responseHandler = new QuickSearchFragment$10(fragment);
        QuickSearchManager.getInstance().deleteSearchHistory(String.valueOf(fragment.mRegionID), responseHandler, TAG);
    }
}
