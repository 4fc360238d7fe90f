/*
 * Runs a two-field quick search, one field for what to find and one for where, and turns each
 * server reply into suggestion sections in a RecyclerView. Each edit reaches onChanged, which
 * cancels queued work and posts a delayed message to SearchHandler. The handler stamps
 * lastSearchTime and starts a QuickSearchManager request. Its response handlers call
 * handleSearchResponse with a mode number, and a reply whose stamp is no longer the latest is
 * ignored. Row taps go through QuickSearchFragment$13, which either stores the where selection in
 * selectedItem or records history and opens a detail screen, a web page or search results.
 * initView must run before any edit or loadData, because it creates the handler, adapter and
 * listeners they use.
 */
package com.norvitix.android.ui.activity.quicksearch;

import com.norvitix.android.ui.activity.member.RegisterFragment;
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
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel;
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
import androidx.appcompat.app.AlertDialog;
import unnamed.TimeoutError;
import kotlin.Unit;
import unnamed.GpsOpener;
import unnamed.GpsPermissionCallback;
import kotlin.jvm.functions.Function0;
import unnamed.QuickSearchRecentWhereItem;
import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.activity.bookmarks.boost.BookmarkPoiBoostItem;
import unnamed.PendingResultAction;
import androidx.lifecycle.ViewModelProvider;
import unnamed.RemoveRecentClickListener;
import unnamed.OpenRecentClickListener;
import unnamed.StringUtils;
import unnamed.GoogleGpsManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.filter.FilterActivity;
import android.content.DialogInterface;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.SettingManager;

public class QuickSearchFragment extends NorviTixSuperFragment implements TextView.OnEditorActionListener, QuickSearchTextChangedListener {
    /**
     * Every QuickSearchManager request in this class passes TAG as its last argument, so all of
     * them carry the same tag.
     */
    static final String TAG = QuickSearchFragment.class.getName();

    private ImageView backButton;
    private TextView searchButton;
    /**
     * Both fields share this fragment as their editor-action and text-change listener. onChanged
     * tells them apart only by view id, so the ids search_what and search_where decide which
     * search kind is queued.
     */
    QuickSearchEditText whatEditText;
    QuickSearchEditText whereEditText;

    /**
     * Read by the scroll listener QuickSearchFragment$7 to hide the keyboard. It stays null until
     * initView runs, and that listener checks for null first.
     */
    InputMethodManager inputMethodManager;

    /**
     * On a successful GPS fetch the search-results navigations read getBestLocation() from this
     * manager instead of the location handed to the callback. searchWhere and
     * searchWhereWithKeyword use the callback's location instead.
     */
    GpsManagerBase gpsManager;
    /**
     * Its getDetectedRegionId() is compared with mRegionID to decide whether nearby landmarks are
     * listed and whether the region-change dialog may appear. A negative id counts as no detected
     * region in showGpsDialog and in the Nearby tap check.
     */
    RegionManager regionManager;

    /**
     * selectedItem is the current where choice: a tapped where row, or a keyword-region row picked
     * automatically by addSection or addWhereSection. Any where edit clears it, and so does a mode
     * 4 reply when the where field is blank. lastItem is the last what-side row tapped. It is
     * cleared after navigation and when the what field is emptied.
     */
    QuickSearchItemData selectedItem, lastItem;
    /**
     * Locally stored recent history. For guests the suggestion builders replace it with the stored
     * copy for mRegionID, and the recent-where card's view model holds this same object.
     */
    QuickSearchRecent searchHistory;

    public NorviTixRecyclerViewAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Boost list cached from the first non-empty reply. Later calls to loadBoostPois reuse it and
     * make no network call.
     */
    BoostPoiListModel boostPoiList;

    /**
     * View that opened the category picker. When the picker returns, its R.id.poi_model tag
     * supplies the item to bookmark, so it must stay set until onActivityResult runs.
     */
    private View bookmarkAnchor;

    /**
     * Time stamp of the newest request. Example: a message handled at 1400 ms stamps 1400, and a
     * later keystroke handled at 1800 ms stamps 1800. If the reply stamped 1400 arrives after
     * that, handleSearchResponse drops it because 1400 != 1800.
     */
    long lastSearchTime;
    private SearchHandler searchHandler;

    /**
     * Kept so that showGpsDialog opens no second dialog while this one is still showing.
     */
    AlertDialog gpsDialog;

    /**
     * The last recent-history bubble section added. Clearing history removes this exact object
     * from both of the adapter's lists, so a section added later replaces the reference.
     */
    private NorviTixRecyclerViewItem recentSection;

    /**
     * The recent-where card. It is built on the first mode 1 reply, and later mode 1 replies
     * insert it at the top only while resultsShown is true.
     */
    public QuickSearchRecentWhereItem resultLoader;
    public boolean resultsShown;

    /**
     * Shared by every suggestion row and by the clear-recent control. It is created at the end of
     * initView, and rows are built only in later response handling, so it is set by then.
     */
    private View.OnClickListener itemClickListener;
    private View.OnClickListener poiClickListener;

    /**
     * Set true by showWhereSuggestions and false by showWhatSuggestions. It decides whether
     * clear-recent deletes the where history or the what history.
     */
    boolean isWhereMode;

    static QuickSearchRecent getSearchHistory(QuickSearchFragment fragment) {
        return fragment.searchHistory;
    }

    static NorviTixRecyclerViewItem getRecentSection(QuickSearchFragment fragment) {
        return fragment.recentSection;
    }

    /**
     * This accessor and the next four all return mRegionID unchanged. Callers pick one by context,
     * but each yields the same id.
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
        // Reports the screen to analytics on every resume and closes any loading dialog still open
        // from an earlier screen.
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.QckSearch.getGaTagName());
        dismissLoadingDialog();
    }

    /**
     * Swaps the loading view and the list: true shows loading and hides the list, false does the
     * reverse. Any exception thrown by these view calls is caught and dropped.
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
        // Loading shows at once, even though the request itself waits for the handler's delay.
        setLoading(true);
        // Only the latest edit's search runs. Typing three characters within 400 ms cancels the
        // first two queued messages and leaves one request.
        cancelPendingSearches();
        Message message = searchHandler.obtainMessage();
        // A null text stays null and goes into message.obj; the handler checks it before any
        // keyword search.
        String keyword = s != null ? s.toString() : null;
        switch (editText.getId()) {
            case R.id.search_where:
                if (!StringUtils.isEmpty(keyword)) {
                    message.what = SearchHandler.WHERE_WITH_KEYWORD;
                } else {
                    message.what = SearchHandler.WHERE_WITHOUT_KEYWORD;
                }
                // Any edit of the where text drops the earlier where selection, so a stale tapped
                // row cannot travel with new text to the results screen.
                selectedItem = null;
                break;
            case R.id.search_what:
                if (!StringUtils.isEmpty(keyword)) {
                    message.what = SearchHandler.WHAT_WITH_KEYWORD;
                } else {
                    message.what = SearchHandler.WHAT_WITHOUT_KEYWORD;
                    // Emptying the what field forgets the last what row, so a later search from
                    // the keyboard does not send it.
                    lastItem = null;
                }
                break;
            // For any other view id, message.what stays 0. The handler then only restamps
            // lastSearchTime and starts no request.
            default:
                break;
        }
        message.obj = keyword;
        // DELAY_MILLISECONDS is 400, so a search starts 400 ms after the last edit.
        searchHandler.sendMessageDelayed(message, SearchHandler.DELAY_MILLISECONDS);
    }

    @Override
    public void onDestroy() {
        // Queued searches are removed before teardown, so no delayed message starts a request for
        // a fragment that is going away.
        cancelPendingSearches();
        super.onDestroy();
    }

    @Override
    public void initView() {
        gpsManager = GoogleGpsManager.getInstance(getActivity());
        // The detected region id from this manager gates the landmarks list, the Nearby dialog and
        // the region setting written by QuickSearchFragment$8.
        regionManager = RegionManager.AudioAttributesCompatParcelizer(getActivity());

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Starts empty. Guests get the stored history when the first suggestion list is built.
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

        // One listener serves the back and search buttons; QuickSearchFragment$4 dispatches on the
        // view id.
        View.OnClickListener clickListener = new QuickSearchFragment$4(this);

        backButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);

        // The keyboard shows a search action. onEditorAction accepts it, and also IME_NULL, which
        // an Enter key sends.
        whatEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        whereEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        whatEditText.setOnEditorActionListener(this);
        whereEditText.setOnEditorActionListener(this);

        // These listeners are what route every text change into onChanged.
        whatEditText.addTextQuickSearchChangedListener(this);
        whereEditText.addTextQuickSearchChangedListener(this);

        // A change in scroll state hides the keyboard, so suggestions can be browsed without it.
        recyclerView.addOnScrollListener(new QuickSearchFragment$7(this));

        itemClickListener = new QuickSearchFragment$13(this);
        poiClickListener = new QuickSearchFragment$11(this);
    }

    private void cancelPendingSearches() {
        // Removes the four search kinds by message code, so any of them still waiting is dropped.
        searchHandler.removeMessages(SearchHandler.WHERE_WITHOUT_KEYWORD);
        searchHandler.removeMessages(SearchHandler.WHERE_WITH_KEYWORD);
        searchHandler.removeMessages(SearchHandler.WHAT_WITHOUT_KEYWORD);
        searchHandler.removeMessages(SearchHandler.WHAT_WITH_KEYWORD);
    }

    @Override
    public void loadData() {
        // Shows loading, then asks MetaDataRequester for the region's search-condition data. The
        // where search starts only after that callback, and only if the fragment is still active.
        setLoading(true);
        MetaDataRequester task = new MetaDataRequester(new ImageLoadingTimeControllerListener<Intent>() {
            @Override
            public final void onCallback(Intent result) {
                try {
                    if (isActive()) {
                        // The assignment stamps lastSearchTime and passes the same value, so this
                        // reply passes the staleness check unless an edit is handled first.
                        // isInitialLoad true makes the reply mode 0, which only focuses the what
                        // field.
                        searchWhere(lastSearchTime = System.currentTimeMillis(), true);
                    }
                } catch (Exception e) {

                }
            }
        });
        task.requestSearchConditionData(mRegionID);
    }

    /**
     * Appends, and does not clear; handleSearchResponse clears the adapter first. Signed-in users
     * get recent rows from the reply, guests from local history. A popular guide section follows
     * in both cases.
     */
    final void showWhatSuggestions(QuickSearchPoiModel body) {
        isWhereMode = false;
        if (body != null) {
            if (!AuthStore.getIsGuest()) {
                if (body.recent != null && body.recent.size() > 0) {
                    // The rows are made with isSecondary false, so they are what-side rows and a
                    // tap searches or opens them rather than setting a where choice.
                    List<QuickSearchItemData> list = toSearchItems(toItemModels(body.recent), false);
                    BubbleRecentItem section = new BubbleRecentItem(list, itemClickListener,
                                                                   getString(R.string.quick_search_where_tips_recent));
                    recentSection = section;
                    adapter.add(section);
                }
            } else {
                // Reloads the stored history for the current region on each build, replacing the
                // in-memory object. When nothing is returned, no recent section is added.
                searchHistory = QuickSearchRecent.getRecent(getActivity(), mRegionID);
                if (searchHistory != null) {
                    List<QuickSearchItemData> list = searchHistory.getWhat();
                    if (list != null && list.size() > 0) {
                        List<QuickSearchPoiModel.ItemModel> itemModelList = new ArrayList<>();
                        for (QuickSearchItemData item : list) {
                            if (item != null) {
                                // Null history entries are skipped; the stored item models
                                // themselves become the new rows' models.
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
                for (QuickSearchPoiModel.ItemModel model : toItemModels(body.popular)) {
                    // Popular rows carry the popular catalogue name and are not flagged as where
                    // rows.
                    QuickSearchItemData item = new QuickSearchItemData();
                    item.mItem = model;
                    item.mCatalogueName = getString(R.string.quick_search_where_tips_popular);
                    list3.add(item);
                }
            }
            // The guide section is added even when list3 is empty, so its header row always
            // appears.
            adapter.add(new GuideSearchItem(list3, itemClickListener, getString(R.string.quick_search_where_tips_popular)));
        }
    }

    /**
     * Builds the list for an empty where field in this order: the whole-city entry (first element
     * only), Nearby (always added), recent entries, nearby landmarks, and popular entries. Guests'
     * recent where entries come from the history's where list.
     */
    final void showWhereSuggestions(QuickSearchPoiModel body, QuickSearchPoiModel.ItemModel cityModel) {
        isWhereMode = true;
        if (body != null) {
            List<QuickSearchItemData> list1 = new ArrayList<>();
            // cityModel comes from handleSearchResponse: the first element of allOfCurrentCity,
            // already renamed with filter_location_all. The row is added whenever that list is
            // non-empty.
            if (body.allOfCurrentCity != null && !body.allOfCurrentCity.isEmpty()) {
                QuickSearchItemData cityItem = new QuickSearchItemData();
                // mIsWhere=true makes a row act as a where selection when tapped.
                cityItem.mIsWhere = true;
                // mIsCity marks the whole-city entry. Mode 4 treats a selection with mIsCity set the
                // same as having no selection when deciding about landmark tips.
                cityItem.mIsCity = true;
                cityItem.mItem = cityModel;
                list1.add(cityItem);
            }
            String name = getString(R.string.nearby);
            // The Nearby label comes from R.string.nearby. After a tap, QuickSearchFragment$13
            // compares the first line of this label with the same string to decide on the
            // region-change dialog.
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
                    // The rows are made with isSecondary true, so tapping a recent where entry
                    // makes it the where selection.
                    List<QuickSearchItemData> list = toSearchItems(toItemModels(body.recent), true);
                    BubbleRecentItem section = new BubbleRecentItem(list, itemClickListener, getString(R.string.quick_search_where_tips_recent));
                    recentSection = section;
                    adapter.add(section);
                }
            } else {
                searchHistory = QuickSearchRecent.getRecent(getActivity(), mRegionID);
                if (searchHistory != null) {
                    // Guests' recent where rows come from the stored where list and are flagged as
                    // where rows, like the signed-in ones.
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
                for (QuickSearchPoiModel.ItemModel model : toItemModels(body.nearbyLandmarks)) {
                    QuickSearchItemData item = new QuickSearchItemData();
                    item.mItem = model;
                    item.mIsWhere = true;
                    // Landmark rows come first in the shared list and carry their own catalogue
                    // name, so the rows can say where they came from under one header.
                    item.mCatalogueName = getString(R.string.quick_search_where_tips_landmarks);
                    list3.add(item);
                }
            }

            if (body.popular != null && !body.popular.isEmpty()) {
                for (QuickSearchPoiModel.ItemModel model : toItemModels(body.popular)) {
                    QuickSearchItemData item = new QuickSearchItemData();
                    item.mItem = model;
                    item.mIsWhere = true;
                    item.mCatalogueName = getString(R.string.quick_search_where_tips_popular);
                    list3.add(item);
                }
            }

            // One guide section holds both landmarks and popular rows under the popular header. It
            // is added even if both lists were empty.
            adapter.add(new GuideSearchItem(list3, itemClickListener, getString(R.string.quick_search_where_tips_popular)));
        }
    }

    /**
     * The first call fetches the boost list and returns. QuickSearchFragment$3 caches a non-empty
     * reply and calls back with the same time. On that second pass the staleness check runs, so a
     * boost reply that lands after further typing adds nothing.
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
        // Inserted at position 0, above the recent and guide sections built just before.
        adapter.add(0, new BookmarkPoiBoostItem(QuickSearchFragment.this, body, poiClickListener, 0));
        adapter.notifyItemInserted(0);
        // Scrolls so the inserted boost card is visible at the top.
        recyclerView.scrollToPosition(0);
    }

    /**
     * Like addSection, but every row is where-side and also flagged
     * mIsMatch. QuickSearchFragment$13 treats such rows as a search or open
     * action rather than a where selection.
     */
    final void addWhereSection(List<QuickSearchPoiModel.ItemModel> items, int headerStringId, String keyWord) {
        if (items != null && items.size() > 0) {
            adapter.add(new GroupItem(new QuickSearchItemData(getActivity().getResources().getString(headerStringId)), true));
            String where = whereEditText.getText().toString().trim();
            String what = whatEditText.getText().toString().trim();
            QuickSearchPoiModel.ItemModel currentRegion = selectedItem == null ? null : selectedItem.mItem;
            // True when the current selection is a keyword region and one of its localized names
            // equals the typed where text, ignoring case. For example, a selection named "Central"
            // with where text "central" gives true, and then no new row can take over the
            // selection.
            boolean isGotoSpecificRegion = false;
            if (currentRegion != null && currentRegion.isMMSByKeyword && currentRegion.nameLangDict != null) {
                for (Map.Entry<String, String> entry : currentRegion.nameLangDict.entrySet()) {
                    if (entry.getValue() != null && where.equalsIgnoreCase(entry.getValue().trim())) {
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
                // Auto-select: a keyword-region row becomes selectedItem when one of its names
                // equals the where text, or when the where field is blank and the name equals the
                // what text. Later matches overwrite earlier ones, so the last matching row in the
                // batch wins.
                if (model.isMMSByKeyword && model.nameLangDict != null) {
                    for (Map.Entry<String, String> entry : model.nameLangDict.entrySet()) {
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
     * A null or empty list adds nothing, not even the header. isSecondary sets mIsWhere on every
     * row, which decides whether a tap selects a location or runs a search.
     */
    final void addSection(List<QuickSearchPoiModel.ItemModel> items, int headerStringId, boolean isSecondary, String keyWord) {
        if (items != null && items.size() > 0) {
            adapter.add(new GroupItem(new QuickSearchItemData(getActivity().getResources().getString(headerStringId)), true));
            String where = whereEditText.getText().toString().trim();
            String what = whatEditText.getText().toString().trim();
            // Same rule as in addWhereSection: when the current selection already names the typed
            // where text, rows in this batch never replace it.
            QuickSearchPoiModel.ItemModel currentRegion = selectedItem == null ? null : selectedItem.mItem;
            boolean isGotoSpecificRegion = false;
            if (currentRegion != null && currentRegion.isMMSByKeyword && currentRegion.nameLangDict != null) {
                for (Map.Entry<String, String> entry : currentRegion.nameLangDict.entrySet()) {
                    if (entry.getValue() != null && where.equalsIgnoreCase(entry.getValue().trim())) {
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
                        // Example: where text blank, what text "soho", and a keyword-region row
                        // with a name "Soho" becomes selectedItem. The search results then carry
                        // that region as the where choice.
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

    /** The response's tips as the mutable rows' models; null stays null. */
    private static List<QuickSearchPoiModel.ItemModel> toItemModels(List<QuickSearchTipModel> tips) {
        if (tips == null) {
            return null;
        }
        List<QuickSearchPoiModel.ItemModel> result = new ArrayList<>();
        for (QuickSearchTipModel tip : tips) {
            // Order and size are kept; a null tip stays a null entry in the result.
            result.add(tip == null ? null : new QuickSearchPoiModel.ItemModel(tip));
        }
        return result;
    }

    /**
     * A null input gives an empty list. Rows keep the input order and have only mIsWhere and mItem
     * set.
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
        // Both the search action and Enter (IME_NULL) run the search, and the method returns true
        // to consume them. Any other action returns false so the system handles it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            if (searchHistory == null) {
                searchHistory = new QuickSearchRecent();
            }
            // History is written from the current selection, the last row and both raw texts
            // before any navigation, whatever the account type.
            searchHistory.addRecent(getActivity(), selectedItem, lastItem, whereEditText.getText().toString(), whatEditText.getText().toString(), mRegionID);

            if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                // Location is available: search once the current location has been requested
                GpsOpener lock = GpsOpener.INSTANCE;
                NorviTixSuperActivity activity = getNorviTixSuperActivity();
                GpsPermissionCallback callback = new GpsPermissionCallback() {
                    @Override
                    public final void onGpsAndPermissionSuccess(NorviTixLocation location) {
                        // The results screen gets gpsManager.getBestLocation(), not the location
                        // passed to this callback.
                        ActivityHelper.goSr1(QuickSearchFragment.this, gpsManager.getBestLocation(), selectedItem, lastItem, whereEditText.getText().toString(), whatEditText.getText().toString(), getRegionIdForLocation(QuickSearchFragment.this));
                    }

                    @Override
                    public final void onPermissionRequestFailed() {
                        // A denied permission, or GPS that could not be turned on, still opens
                        // results, only without a location.
                        ActivityHelper.goSr1(QuickSearchFragment.this, null, selectedItem, lastItem, whereEditText.getText().toString(), whatEditText.getText().toString(), mRegionID);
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
                // Without GPS the results open at once with no location and no permission prompt.
                ActivityHelper.goSr1(QuickSearchFragment.this, null, selectedItem, lastItem, whereEditText.getText().toString(), whatEditText.getText().toString(), getRegionIdForWhere(QuickSearchFragment.this));
            }
            return true;
        }
        return false;
    }

    /**
     * isInitialLoad selects reply mode 0, which only focuses the what field; otherwise mode 1
     * builds the where suggestions. The time argument is carried into the reply so that stale
     * replies can be told apart.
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
                    // Coordinates are sent as decimal strings; a null location sends null for
                    // both.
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
                    // Same request without coordinates, which keeps where suggestions working when
                    // location cannot be had.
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
     * Replies go to mode 2. Note that this request takes the keyword first and the region id after
     * the coordinates, an order unlike searchWhereWithoutKeyword.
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
            // A reply is used only if the fragment is active and its time is the newest stamp.
            // Otherwise it is ignored entirely, and the loading view is left as it is.
            if (fragment.isActive() && time == fragment.lastSearchTime) {
                // Each accepted reply replaces the whole list. A null model still clears the list
                // and hides loading, which leaves an empty list.
                fragment.adapter.clearAll();
                if (model != null) {
                    switch (mode) {
                        case 0:
                            fragment.whatEditText.requestFocus();
                            break;
                        case 1: {
                            // The first whole-city element is renamed in place. Its name is
                            // formatted into the filter_location_all string, and a null or empty
                            // name is left unchanged.
                            List<QuickSearchPoiModel.ItemModel> itemModelList = toItemModels(model.allOfCurrentCity);
                            QuickSearchPoiModel.ItemModel cityModel = null;
                            if (itemModelList != null && itemModelList.size() > 0) {
                                QuickSearchPoiModel.ItemModel itemModel = itemModelList.get(0);
                                cityModel = itemModel;
                                if (itemModel != null) {
                                    String name = itemModel.name;
                                    if (!StringUtils.isEmpty(name)) {
                                        itemModel.name = String.format(fragment.getResources().getString(R.string.filter_location_all), name);
                                    }
                                }
                            }
                            fragment.showWhereSuggestions(model, cityModel);
                            // The first mode 1 reply only builds the card and does not show it.
                            // ViewModelProvider returns the same view model for this fragment on
                            // every call, and the card holds that model.
                            QuickSearchRecentWhereItem loader = fragment.resultLoader;
                            if (loader == null) {
                                TimeoutError viewModel = new ViewModelProvider(fragment).get(TimeoutError.class);
                                if (fragment.searchHistory == null) {
                                    fragment.searchHistory = new QuickSearchRecent();
                                }
                                // The view model gets the same history object the fragment edits,
                                // so removals made through removeRecent affect what the card
                                // reads.
                                viewModel.AudioAttributesCompatParcelizer = fragment.searchHistory;
                                fragment.resultLoader = new QuickSearchRecentWhereItem(viewModel, fragment.mRegionID, new OpenRecentClickListener(fragment), new RemoveRecentClickListener(fragment));
                            } else if (fragment.resultsShown) {
                                fragment.adapter.add(0, loader);
                                fragment.adapter.notifyItemInserted(0);
                                fragment.recyclerView.scrollToPosition(0);
                            }
                            break;
                        }
                        case 2:
                            // Districts and then landmarks, each with its own header. Both are
                            // where rows (isSecondary true), so a tap selects a location.
                            fragment.addSection(toItemModels(model.districts), R.string.quick_search_where_regions, true, keyword);
                            fragment.addSection(toItemModels(model.landmarks), R.string.quick_search_where_landmarks, true, keyword);
                            break;
                        case 3:
                            fragment.showWhatSuggestions(model);
                            // The boost card is requested after the what suggestions are built,
                            // using the same time stamp, so it is dropped if another edit is
                            // handled meanwhile.
                            fragment.loadBoostPois(time);
                            break;
                        case 4: {
                            // A blank where field drops the selection first, so the auto-select in
                            // addSection can choose a region that matches the what text.
                            if (TextUtils.isEmpty(fragment.whereEditText.getText().toString().trim())) {
                                fragment.selectedItem = null;
                            }
                            fragment.addSection(toItemModels(model.cuisinesAndDishes), R.string.quick_search_what_cuisines, false, keyword);
                            List<QuickSearchPoiModel.ItemModel> restaurants = toItemModels(model.restaurants);
                            if (restaurants != null) {
                                for (QuickSearchPoiModel.ItemModel restaurant : restaurants) {
                                    if (restaurant != null) {
                                        // Restaurant rows have their address blanked before they
                                        // are shown.
                                        restaurant.address = "";
                                    }
                                }
                            }
                            fragment.addSection(restaurants, R.string.quick_search_what_restaurants, false, keyword);
                            // Landmark tips are shown when a specific location is selected or typed without a selection
                            boolean showLandmarkTips = true;
                            // Worked cases: blank where and no selection gives false; a whole-city
                            // selection gives false; a specific selection gives true; typed where
                            // text with no selection skips this block and stays true.
                            if (fragment.selectedItem != null || StringUtils.isEmpty(fragment.whereEditText.getText().toString())) {
                                QuickSearchItemData selected = fragment.selectedItem;
                                if (selected == null || selected.mIsCity) {
                                    showLandmarkTips = false;
                                }
                            }
                            if (showLandmarkTips) {
                                // Landmark tips are what-side rows (isSecondary false), so tapping
                                // one runs a search.
                                fragment.addSection(toItemModels(model.landmarks), R.string.quick_search_where_tips_landmarks, false, keyword);
                            } else if (model.districts != null && !model.districts.isEmpty()) {
                                fragment.addWhereSection(toItemModels(model.districts), R.string.quick_search_where_regions, keyword);
                            } else if (model.landmarks != null && !model.landmarks.isEmpty()) {
                                fragment.addWhereSection(toItemModels(model.landmarks), R.string.quick_search_where_landmarks, keyword);
                            } else {
                                // The keyword is looked up in the stored district and landmark
                                // metadata. The prefix of the returned key chooses the list to
                                // build. A null key, or a key with another prefix, adds nothing.
                                String resolvedId = AdvancedSearchManager.getInstance().getSearchKeyFromDistrictAndLandmarkMetaData(keyword);
                                if (resolvedId != null) {
                                    if (resolvedId.startsWith("districtId")) {
                                        // The reply's list is replaced by one tip named after the
                                        // keyword, so it goes through the same conversion and row
                                        // path as server tips.
                                        model.districts = new ArrayList<>();
                                        model.districts.add(new QuickSearchTipModel(keyword, resolvedId));
                                        fragment.addWhereSection(toItemModels(model.districts), R.string.quick_search_where_regions, keyword);
                                    } else if (resolvedId.startsWith("landmarkId")) {
                                        model.landmarks = new ArrayList<>();
                                        model.landmarks.add(new QuickSearchTipModel(keyword, resolvedId));
                                        fragment.addWhereSection(toItemModels(model.landmarks), R.string.quick_search_where_landmarks, keyword);
                                    }
                                }
                            }
                            // Offers and articles always come last in mode 4, after any where
                            // section.
                            fragment.addSection(toItemModels(model.offers), R.string.quick_search_what_offers, false, keyword);
                            fragment.addSection(toItemModels(model.articlesTopicals), R.string.quick_search_what_articles, false, keyword);
                            break;
                        }
                        default:
                            break;
                    }
                }
                // One full refresh after all additions, then the list replaces the loading view.
                fragment.adapter.notifyDataSetChanged();
                fragment.setLoading(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Failure only hides loading. The list keeps whatever the last accepted reply built.
     */
    static void handleSearchFailure(QuickSearchFragment fragment) {
        try {
            if (fragment.isActive()) {
                fragment.setLoading(false);
            }
        } catch (Exception e) {

        }
    }

    static void showGpsDialog(QuickSearchFragment fragment, String gpsRegionName) {
        if (fragment.isActive() && !StringUtils.isEmpty(gpsRegionName)) {
            Dialog dialog = fragment.gpsDialog;
            // A dialog appears only when none is showing and a region was detected (id >= 0).
            // Together with the checks above, a blank region name or an inactive fragment shows
            // nothing.
            if ((dialog == null || !dialog.isShowing()) && fragment.regionManager.getDetectedRegionId() >= 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setMessage(fragment.getString(R.string.alert_gps_location_detect, gpsRegionName));
                // Confirming with the positive button saves the detected region as the region
                // setting through QuickSearchFragment$8.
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
            // The anchor is stored before the picker opens, because the picker's result returns
            // later in onActivityResult and needs it.
            bookmarkAnchor = anchor;
            BookmarkableModel model = (BookmarkableModel) anchor.getTag(R.id.poi_model);
            int poiId = 0;
            Intent intent = new Intent(getActivity(), Sr2CategoryActivity.class);
            Bundle bundle = new Bundle();
            if (model != null) {
                // Without a model on the anchor, no poiId extra is sent.
                poiId = model.poiId;
                bundle.putInt("poiId", poiId);
            }
            bundle.putString("title", getString(R.string.bookmark_button_categorize));
            bundle.putParcelable("categories", poiBookmarkCategoryRootModel);
            intent.putExtras(bundle);
            // Request code 2666 routes the picker's result to the bookmark branch of
            // onActivityResult.
            startActivityForResult(intent, 2666);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BookmarkableModel bookmarkableModel = null;
        if (requestCode == 2666) {
            if (data != null) {
                // The categories come back in the result's extras under "categories".
                PoiBookmarkCategoryRootModel model = data.getExtras().getParcelable("categories");
                if (model != null) {
                    // Only categories marked bookmarked are kept, taken from both the full list
                    // and the latest list and merged into one set.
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
                    // When no category is bookmarked, the region's default category is used. If
                    // the region cannot be found, nothing is bookmarked.
                    if (set.isEmpty()) {
                        // No category chosen: use the region's default bookmark category
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                        RegionManager mRegionManager = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext());
                        CountryModel region = mRegionManager.RemoteActionCompatParcelizer(mRegionID);

                        if (region != null) {
                            categoryModel.setBookmarkCategoryId(region.defaultBookmarkPoiCategoryId);
                            set.add(categoryModel);
                            // The privacy flag comes from the returned categories model.
                            BookmarkWidgetHelper.bookmark(bookmarkableModel, mRegionID, new ArrayList<>(set), model.isPrivate(), bookmarkAnchor, null);
                        }
                    } else {
                        BookmarkWidgetHelper.bookmark(bookmarkableModel, mRegionID, new ArrayList<>(set), model.isPrivate(), bookmarkAnchor, null);
                    }
                }
            } else {
                // With no result data, the item is still bookmarked in the region's default
                // category, with privacy false.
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
            // Request code 197 belongs to the recent-where card. On RESULT_OK the pending action
            // held in its view model is run; with any other result code nothing runs.
            QuickSearchRecentWhereItem loader = resultLoader;
            if (loader != null) {
                TimeoutError viewModel = loader.IconCompatParcelizer_3;
                if (resultCode == Activity.RESULT_OK) {
                    PendingResultAction action = viewModel.read.getValue();
                    if (action != null) {
                        Function0<Unit> callback = action.read;
                        if (callback != null) {
                            // The action's callback runs only when both the action and its
                            // callback are non-null.
                            callback.invoke();
                        }
                    }
                }
            }
        }
        // The superclass runs last, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Built with no Looper argument, so the handler binds to the looper of the thread that calls
     * initView. It holds the fragment only weakly, so queued messages do not keep a destroyed
     * fragment alive.
     */
    static final class SearchHandler extends Handler {
        static final int WHERE_WITHOUT_KEYWORD = 1;
        static final int WHERE_WITH_KEYWORD = 2;
        static final int WHAT_WITHOUT_KEYWORD = 3;
        static final int WHAT_WITH_KEYWORD = 4;
        /**
         * A search starts 400 ms after the most recent edit.
         */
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
            // The stamp is taken at dispatch, before any request, so every earlier reply becomes
            // stale. This happens even when the keyword is too short to search.
            fragment.lastSearchTime = System.currentTimeMillis();
            switch (msg.what) {
                case WHERE_WITHOUT_KEYWORD:
                    fragment.searchWhere(fragment.lastSearchTime, false);
                    return;
                case WHERE_WITH_KEYWORD:
                    // Some keywords are searched from the first character, others need at least two
                    if (keyword != null) {
                        // Text that passes containsChinese searches from one character; other text
                        // needs at least two. Example: "a" starts no request, "ab" does, and a
                        // single CJK character does.
                        if (RegisterFragment.containsChinese(keyword)) {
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
                    // QuickSearchFragment$1 carries this stamp and reports its reply as mode 3.
                    QuickSearchFragment$1 responseHandler = new QuickSearchFragment$1(fragment, time);
                    QuickSearchManager.getInstance().searchWhatWithoutKeyword(String.valueOf(fragment.mRegionID), responseHandler, QuickSearchFragment.TAG);
                    return;
                case WHAT_WITH_KEYWORD:
                    if (keyword != null) {
                        if (RegisterFragment.containsChinese(keyword)) {
                            if (keyword.length() > 0) {
                                long time1 = fragment.lastSearchTime;
                                // QuickSearchFragment$2 carries the keyword and the stamp and
                                // reports its reply as mode 4.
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
     * A row of the recent-where card (resultLoader) was tapped: handled as any suggestion row.
     */
    public void openRecent(View row) {
        // The row goes to the same click listener as every other row, so it must have a
        // QuickSearchItemData tag or the clear_recent id.
        itemClickListener.onClick(row);
    }

    /**
     * A row's remove icon in the recent-where card: the entry leaves the history, which is saved
     * for the region, and the card is redrawn.
     */
    public void removeRecent(QuickSearchItemData item) {
        // The entry is removed from the local where list and the history is saved as Gson JSON for
        // the region. A JsonIOException skips the save, but the list is still redrawn.
        searchHistory.getWhere().remove(item);
        try {
            QuickSearchRecent.setRecent(getActivity(), new Gson().toJson(searchHistory), mRegionID);
        } catch (JsonIOException e) {
        }
        adapter.notifyDataSetChanged();
    }

    static void deleteWhereHistory(QuickSearchFragment fragment) {
        // Signed-in deletion of where history on the server. On success QuickSearchFragment$6
        // removes the recent section, and on failure it only hides loading.
        QuickSearchFragment$6 responseHandler = new QuickSearchFragment$6(fragment);
        QuickSearchManager.getInstance().deleteSearchWhereHistory(String.valueOf(fragment.mRegionID), responseHandler, TAG);
    }

    static void deleteSearchHistory(QuickSearchFragment fragment) {
        // Signed-in deletion of the search history, by the same pattern but through
        // QuickSearchFragment$10.
        QuickSearchFragment$10 responseHandler = new QuickSearchFragment$10(fragment);
        QuickSearchManager.getInstance().deleteSearchHistory(String.valueOf(fragment.mRegionID), responseHandler, TAG);
    }

    /**
     * Replies to the empty-what request. It holds the fragment strongly until the reply, and
     * passes mode 3 with its stamp so stale replies are dropped.
     */
    static final class QuickSearchFragment$1 implements IResponseHandler {
       private QuickSearchFragment fragment;
       private long time;

       QuickSearchFragment$1(QuickSearchFragment fragment, long time) {
          this.fragment = fragment;
          this.time = time;
       }

       public final void onSuccess(int statusCode, int errorCode, byte[] rawResponse, Object body) {
          QuickSearchPoiModel model = (QuickSearchPoiModel)body;
          QuickSearchFragment.handleSearchResponse(this.fragment, model, null, this.time, 3);
       }

       public final void onFailure(int statusCode, int errorCode, Exception exception, Object rawResponse) {
          QuickSearchFragment.handleSearchFailure(this.fragment);
       }
    }

    static final class QuickSearchFragment$10 implements IResponseHandler {
       private QuickSearchFragment fragment;

       QuickSearchFragment$10(QuickSearchFragment fragment) {
          this.fragment = fragment;
       }

       public final void onFailure(int statusCode, int errorCode, Exception exception, Object rawResponse) {
          try {
             if(this.fragment.isActive()) {
                // Failure only hides the loading view; the recent section stays.
                this.fragment.showLoadingView(View.GONE);
             }
          } catch (Exception e) {
             ;
          }

       }

       public final void onSuccess(int statusCode, int errorCode, byte[] rawResponse, Object body) {
          try {
             if(this.fragment.isActive()) {
                NorviTixRecyclerViewAdapter adapter = QuickSearchFragment.getAdapter(this.fragment);
                NorviTixRecyclerViewItem recentSection = QuickSearchFragment.getRecentSection(this.fragment);
                // The section is removed from both the full and the display lists, so filtering
                // cannot bring it back.
                adapter.getFullList().remove(recentSection);
                adapter.getDisplayList().remove(recentSection);
                QuickSearchFragment.getAdapter(this.fragment).notifyDataSetChanged();
                this.fragment.showLoadingView(View.GONE);
             }
          } catch (Exception e) {
             ;
          }

       }
    }

    static final class QuickSearchFragment$11 implements View.OnClickListener {
       private QuickSearchFragment fragment;

       QuickSearchFragment$11(QuickSearchFragment fragment) {
          this.fragment = fragment;
       }

       public final void onClick(View view) {
          // The view's tag must be a PoiModel.
          PoiModel poi = (PoiModel)view.getTag();
          String sroucetag = "";
          if(poi.isBoosted) {
             // Boosted items add boost fields to the analytics label. Example: region 5, item 42,
             // boost 7 gives "CityID:5; POIID:42; Sr:qcksearch; Type:Boost; BoostID:7".
             sroucetag = "; Type:Boost; BoostID:" + poi.boostId;
          }

          AnalyticsTracker.getInstance().trackEvent(this.fragment.getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.SEARCHQUICKPOI.getGaTagName(), "CityID:" + this.fragment.mRegionID + "; POIID:" + poi.poiId + "; Sr:qcksearch" + sroucetag);
          Intent intent = new Intent(this.fragment.getActivity(), Sr2Activity.class);
          // The detail screen gets the region id as an extra and the built arguments with the
          // "qcksearch" source.
          intent.putExtra("TEMP_REGION_ID_KEY", QuickSearchFragment.getRegionIdForSr2(this.fragment));
          Bundle bundle = Sr2Activity.buildArguments(poi);
          bundle.putSerializable("GASource", "qcksearch");
          intent.putExtras(bundle);
          this.fragment.startActivity(intent);
       }
    }


    /**
     * The same object is both the row click listener and the GPS callback for a search started by
     * a tap. The GPS callbacks read the fragment state again when they fire.
     */
    static final class QuickSearchFragment$13 implements View.OnClickListener, GpsPermissionCallback {
       private QuickSearchFragment fragment;

       QuickSearchFragment$13(QuickSearchFragment fragment) {
          this.fragment = fragment;
       }

       public final void onClick(View v) {
          // The clear_recent control takes the history-clearing branch below; every other view is
          // handled as a suggestion row.
          if(v.getId() != R.id.clear_recent) {
             QuickSearchItemData item = (QuickSearchItemData)v.getTag();
             if(item != null) {
                // A where-side row that is not flagged mIsMatch becomes the
                // where selection and moves focus to the what field. Every other row is searched or
                // opened.
                if(item.mIsWhere && !item.mIsMatch) {
                   this.fragment.selectedItem = item;
                   QuickSearchPoiModel.ItemModel model = item.mItem;
                   // A type 2 where row opens results right away with only the where selection: no
                   // what row, no texts and no location.
                   if(model != null && model.type == 2) {
                      ActivityHelper.goSr1(this.fragment, null, this.fragment.selectedItem, null, null, null, this.fragment.mRegionID);
                      return;
                   }

                   if(model != null) {
                      String name = model.name;
                      if(!StringUtils.isEmpty(name)) {
                         // Only the first line of the name goes into the where field. Example:
                         // "Central\nDistrict" sets "Central".
                         String[] names = name.split("\n");
                         int regionId = this.fragment.regionManager.getDetectedRegionId();
                         // The region-change dialog appears only for the Nearby row, when the
                         // detected region is valid, differs from the current region and has a
                         // name.
                         if(regionId >= 0 && regionId != this.fragment.mRegionID && !StringUtils.isEmpty(this.fragment.regionManager.getRegionName(regionId)) && this.fragment.getString(R.string.nearby).equals(names[0])) {
                            QuickSearchFragment.showGpsDialog(this.fragment, this.fragment.regionManager.getDetectedRegionName());
                         }

                         this.fragment.whereEditText.setText(names[0], true);
                      }
                   }

                   // Focus moves to the what field so the user can type what to find next.
                   this.fragment.whatEditText.requestFocus();
                   if(this.fragment.getActivity() != null) {
                      InputMethodManager imm = (InputMethodManager)this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                      if(imm != null) {
                         imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                      }
                   }

                   return;
                }

                // Rows that are not plain where rows become the last what item and are written to
                // history with a null what text.
                this.fragment.lastItem = item;
                QuickSearchPoiModel.ItemModel model = item.mItem;
                if(model != null) {
                   if(QuickSearchFragment.getSearchHistory(this.fragment) == null) {
                      this.fragment.searchHistory = new QuickSearchRecent();
                   }

                   QuickSearchFragment.getSearchHistory(this.fragment).addRecent(this.fragment.getActivity(), this.fragment.selectedItem, this.fragment.lastItem, this.fragment.whereEditText.getText().toString(), null, this.fragment.mRegionID);
                   // The type decides the target: 9 opens a detail screen for the id, 10 an offer
                   // screen, 11 and 12 the row's web link, and any other type the results.
                   switch(model.type) {
                   case 9: {
                      Fragment host = this.fragment;
                      int id = model.id;
                      boolean isPaidAccount = model.isPaidAccount;
                      if(host != null) {
                         Intent intent = new Intent(host.getActivity(), Sr2Activity.class);
                         Bundle bundle = new Bundle();
                         bundle.putParcelable("PARAM_POI_MODEL_KEY", new PoiModel(id, "", isPaidAccount));
                         bundle.putInt("PoiID", id);
                         bundle.putBoolean("isRMS", isPaidAccount);
                         // savehistory is set only for signed-in users.
                         if(!AuthStore.getIsGuest()) {
                            bundle.putBoolean("savehistory", true);
                         }

                         intent.putExtras(bundle);
                         // Request code 123 is used for both detail screens.
                         host.startActivityForResult(intent, 123);
                      }

                      // Cleared after opening, so a later search from the keyboard does not send
                      // this row.
                      this.fragment.lastItem = null;
                      break;
                   }
                   case 10: {
                      Fragment host = this.fragment;
                      int id = model.id;
                      boolean isPaidAccount = model.isPaidAccount;
                      if(host != null) {
                         Intent intent = new Intent(host.getActivity(), OfferDetailActivity.class);
                         Bundle bundle = new Bundle();
                         bundle.putInt("couponId", id);
                         intent.putExtra("GASource", "Others");
                         bundle.putBoolean("isRMS", isPaidAccount);
                         if(!AuthStore.getIsGuest()) {
                            bundle.putBoolean("savehistory", true);
                         }

                         intent.putExtras(bundle);
                         host.startActivityForResult(intent, 123);
                      }

                      this.fragment.lastItem = null;
                      break;
                   }
                   case 11:
                   case 12:
                      ActivityHelper.goWeb(this.fragment, model.shortenUrl);
                      this.fragment.lastItem = null;
                      break;
                   default:
                      // With GPS this object is the callback, and lastItem is cleared inside it.
                      // Without GPS the results open now and lastItem is cleared here.
                      if(GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                         // Location is available: search once the current location has been requested
                         GpsOpener lock = GpsOpener.INSTANCE;
                         NorviTixSuperActivity activity = this.fragment.getNorviTixSuperActivity();
                         synchronized (lock) {
                            // Passes itself as the callback. onGpsAndPermissionSuccess searches with the
                            // location, and the two failure callbacks search without one.
                            GpsOpener.INSTANCE.fetchGpsNoFragment(activity, this);
                         }
                      } else {
                         ActivityHelper.goSr1(this.fragment, null, this.fragment.selectedItem, this.fragment.lastItem, this.fragment.whereEditText.getText().toString(), null, QuickSearchFragment.getRegionIdForWhere(this.fragment));
                         this.fragment.lastItem = null;
                      }
                   }
                }
             }
          } else {
             if(!AuthStore.getIsGuest()) {
                // Loading shows until QuickSearchFragment$6 or $10 hides it when the server
                // replies.
                this.fragment.showLoadingView(View.VISIBLE);
                if(this.fragment.isWhereMode) {
                   QuickSearchFragment.deleteWhereHistory(this.fragment);
                } else {
                   QuickSearchFragment.deleteSearchHistory(this.fragment);
                }

                return;
             }

             // Guests keep their recent searches in a local file
             if(this.fragment.isWhereMode) {
                QuickSearchRecent history = QuickSearchFragment.getSearchHistory(this.fragment);
                Context context = this.fragment.getActivity();
                int regionId = QuickSearchFragment.getRegionIdForGps(this.fragment);
                if(context != null) {
                   // The region's history file is deleted first. It is rewritten through setRecent
                   // only when the other list still has entries, so clearing the last list leaves
                   // no file.
                   context.deleteFile("quick_search_recent_" + regionId);
                   // Only the where list is emptied; what entries survive in the rewritten
                   // history.
                   history.getWhere().clear();
                   if(!history.getWhat().isEmpty()) {
                      Gson gson = new Gson();
                      try {
                         QuickSearchRecent.setRecent(context, gson.toJson(history), regionId);
                      } catch (JsonIOException e) {
                         ;
                      }
                   }
                }
             } else {
                QuickSearchRecent history = QuickSearchFragment.getSearchHistory(this.fragment);
                Context context = this.fragment.getActivity();
                int regionId = this.fragment.mRegionID;
                if(context != null) {
                   context.deleteFile("quick_search_recent_" + regionId);
                   // The mirror case: the what list is emptied and where entries are kept.
                   history.getWhat().clear();
                   if(!history.getWhere().isEmpty()) {
                      Gson gson = new Gson();
                      try {
                         QuickSearchRecent.setRecent(context, gson.toJson(history), regionId);
                      } catch (JsonIOException e) {
                         ;
                      }
                   }
                }
             }

             // Guests lose the recent section at once, with no server call.
             NorviTixRecyclerViewAdapter adapter = QuickSearchFragment.getAdapter(this.fragment);
             NorviTixRecyclerViewItem recentSection = QuickSearchFragment.getRecentSection(this.fragment);
             adapter.getFullList().remove(recentSection);
             adapter.getDisplayList().remove(recentSection);
             QuickSearchFragment.getAdapter(this.fragment).notifyDataSetChanged();
          }
       }

       public final void onEnableGpsFailed() {
          onPermissionRequestFailed();
       }

       public final void onLoadingShowing() {
       }

       public final void onGpsAndPermissionSuccess(NorviTixLocation location) {
          QuickSearchFragment fragment = this.fragment;
          // Uses getBestLocation() rather than the callback's location, and the what text is null
          // as for any row tap.
          ActivityHelper.goSr1(fragment, fragment.gpsManager.getBestLocation(), this.fragment.selectedItem, this.fragment.lastItem, this.fragment.whereEditText.getText().toString(), null, QuickSearchFragment.getRegionIdForLocation(this.fragment));
          this.fragment.lastItem = null;
       }

       public final void onPermissionRequestFailed() {
          QuickSearchFragment fragment = this.fragment;
          // Without a location the results still open with the same selection and last row.
          ActivityHelper.goSr1(fragment, null, fragment.selectedItem, this.fragment.lastItem, this.fragment.whereEditText.getText().toString(), null, QuickSearchFragment.getRegionIdForSearch(this.fragment));
          this.fragment.lastItem = null;
       }

       public final void onLoadingDissmiss() {
       }
    }

    /**
     * Replies to a what search with a keyword. The keyword passes through to the section rows, and
     * mode 4 is used with the request's stamp.
     */
    static final class QuickSearchFragment$2 implements IResponseHandler {
       private QuickSearchFragment fragment;
       private String keyword;
       private long time;

       QuickSearchFragment$2(QuickSearchFragment fragment, String keyword, long time) {
          this.fragment = fragment;
          this.keyword = keyword;
          this.time = time;
       }

       public final void onSuccess(int statusCode, int errorCode, byte[] rawResponse, Object body) {
          QuickSearchPoiModel model = (QuickSearchPoiModel)body;
          QuickSearchFragment.handleSearchResponse(this.fragment, model, this.keyword, this.time, 4);
       }

       public final void onFailure(int statusCode, int errorCode, Exception exception, Object rawResponse) {
          QuickSearchFragment.handleSearchFailure(this.fragment);
       }
    }

    static final class QuickSearchFragment$3 implements IResponseHandler {
       private QuickSearchFragment fragment;
       private long time;

       QuickSearchFragment$3(QuickSearchFragment fragment, long time) {
          this.fragment = fragment;
          this.time = time;
       }

       /**
        * A failure is ignored: no boost card, no loading change and no retry.
        */
       public final void onFailure(int statusCode, int errorCode, Exception exception, Object rawResponse) {
       }

       public final void onSuccess(int statusCode, int errorCode, byte[] rawResponse, Object body) {
          BoostPoiListModel model = (BoostPoiListModel)body;
          // Only a non-empty list is cached, so an empty reply brings a new fetch on the next
          // empty-what load.
          if(this.fragment.isActive() && model.results != null && model.results.size() > 0) {
             this.fragment.boostPoiList = model;
             this.fragment.loadBoostPois(this.time);
          }

       }
    }

    static final class QuickSearchFragment$4 implements View.OnClickListener {
       private QuickSearchFragment fragment;

       QuickSearchFragment$4(QuickSearchFragment fragment) {
          this.fragment = fragment;
       }

       public final void onClick(View v) {
          switch(v.getId()) {
          case R.id.back:
             // Back closes the host activity.
             this.fragment.getActivity().finish();
             return;
          case R.id.search_btn:
             QuickSearchFragment fragment = this.fragment;
             if(fragment != null) {
                Bundle bundle = new Bundle();
                bundle.putString("GASource", "Advance");
                // The search button opens the filter screen through start2 with 8 and the source
                // "Advance".
                FilterActivity.start2(8, fragment, bundle);
             }
             return;
          }

       }
    }

    /**
     * Reply to the where-history deletion; it mirrors QuickSearchFragment$10.
     */
    static final class QuickSearchFragment$6 implements IResponseHandler {
       private QuickSearchFragment fragment;

       QuickSearchFragment$6(QuickSearchFragment fragment) {
          this.fragment = fragment;
       }

       public final void onFailure(int statusCode, int errorCode, Exception exception, Object rawResponse) {
          try {
             if(this.fragment.isActive()) {
                this.fragment.showLoadingView(View.GONE);
             }
          } catch (Exception e) {
             ;
          }

       }

       public final void onSuccess(int statusCode, int errorCode, byte[] rawResponse, Object body) {
          try {
             if(this.fragment.isActive()) {
                NorviTixRecyclerViewAdapter adapter = QuickSearchFragment.getAdapter(this.fragment);
                NorviTixRecyclerViewItem recentSection = QuickSearchFragment.getRecentSection(this.fragment);
                adapter.getFullList().remove(recentSection);
                adapter.getDisplayList().remove(recentSection);
                QuickSearchFragment.getAdapter(this.fragment).notifyDataSetChanged();
                this.fragment.showLoadingView(View.GONE);
             }
          } catch (Exception e) {
             ;
          }

       }
    }

    static final class QuickSearchFragment$7 extends RecyclerView.OnScrollListener {
       private QuickSearchFragment fragment;

       QuickSearchFragment$7(QuickSearchFragment fragment) {
          this.fragment = fragment;
       }

       /**
        * Any change of scroll state, idle included, hides the keyboard from the focused view's
        * window when an input method is active.
        */
       public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          InputMethodManager imm = this.fragment.inputMethodManager;
          if(imm != null && this.fragment.inputMethodManager.isActive()) {
             View focusedView = this.fragment.getActivity().getCurrentFocus();
             if(focusedView != null) {
                this.fragment.inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return;
             }
          }

       }

       public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
       }
    }

    static final class QuickSearchFragment$8 implements DialogInterface.OnClickListener {
       private QuickSearchFragment fragment;

       QuickSearchFragment$8(QuickSearchFragment fragment) {
          this.fragment = fragment;
       }

       /**
        * Confirming stores the detected region id as the region setting.
        */
       public final void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          SettingManager settings = NorviTixApplication.getInstance().settings();
          int regionId = this.fragment.regionManager.getDetectedRegionId();
          settings.setRegionId(regionId);
          NorviTixApplication.getInstance().settings();
          int countryId = this.fragment.mCountryId;
       }
    }

    static final class QuickSearchFragment$9 implements DialogInterface.OnClickListener {
       /**
        * Cancel only closes the dialog; no setting changes.
        */
       public final void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
       }
    }
}
