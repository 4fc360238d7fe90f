/*
 * Shows the user's bookmarked landmarks as a vertically paged list under a horizontal strip of
 * suggested landmarks, and keeps both lists in step with bookmark changes made on detail screens.
 * When the fragment becomes visible, it asks for up to 20 suggestions. Only after that request
 * succeeds does it fetch the first page of bookmarks. Later pages of 10 are requested from the
 * scroll listener, using the number of bookmarks already loaded as the offset. Both requests share
 * the location string and region id resolved in initView. Tapping a card records pendingModel and
 * opens an MMS or list screen for a result; the returned bookmark state either removes that
 * landmark from the lists or clears and reloads both lists.
 */
package com.norvitix.android.ui.activity.bookmarks;

import unnamed.GpsOpener;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.BookmarkLandmarkRootModel;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.ui.activity.home.LazyLoadFragment;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.Executable;
import com.norvitix.android.ui.activity.bookmarks.boost.LandmarkBoostItem;
import unnamed.GpsCallbackDefaults;
import unnamed.MultiTypeAdapter;
import unnamed.LoadingCallbackDefaults;
import unnamed.CountFormatter;
import unnamed.GoogleGpsManager;
import unnamed.GpsPermissionCallback;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.SearchKeyHelper;
import unnamed.SpacingItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public class BookmarkLandmarkFragment extends LazyLoadFragment implements ImageLoadingTimeControllerListener, Executable {
    /**
     * Page size for bookmark requests. A reply with fewer items than this is treated as the last
     * page: for example, 7 results sets hasMore to false.
     */
    private static final int PAGE_SIZE = 10;

    public static String mustReloadApiKey = "is_must_reload_api";
    public static final String landmarkIdKey = "landmarkId";
    /**
     * Extra key under which handleBookmarkResult expects the changed LandmarkModel parcelable.
     */
    public static String landmarkModelKey = "landmark_model";

    /**
     * True while a bookmark page request is in flight. The scroll listener checks it so that a
     * fast scroll does not start a second request for the same offset.
     */
    private boolean isLoading;
    private List<LandmarkModel> suggestedLandmarks;
    /**
     * Bookmarks loaded so far, in adapter order. Its size is the offset for the next page, and its
     * indexes are used as adapter positions when a bookmark is removed.
     */
    private List<LandmarkModel> bookmarkedLandmarks = new ArrayList<>();

    private RecyclerView suggestedRecyclerView;
    private RecyclerView recyclerView;
    private TextView headerTextView;

    private NestedScrollView nestedScrollView;
    private MultiTypeAdapter suggestedAdapter;
    private MultiTypeAdapter adapter;
    private String currentLocation;
    /**
     * Set from each page's size. It stays false until a full page arrives, so scrolling requests
     * nothing more before that.
     */
    private boolean hasMore;

    private int regionId;
    /**
     * Landmark whose detail screen was opened last. onActivityResult compares its bookmark flag
     * from before the screen opened with the state the screen returns.
     */
    private LandmarkModel pendingModel;

    /**
     * Handles taps on both suggested and bookmarked cards. The view tag must be a LandmarkModel,
     * and the R.id.tag tag carries the position string that is logged as Sr.
     */
    private View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null && view.getTag() instanceof LandmarkModel) {
                LandmarkModel selectLandmarkModel = (LandmarkModel) view.getTag();
                boolean isMMS = selectLandmarkModel.isMMS;
                String pagePosition = (String) view.getTag(R.id.tag);
                if (isMMS) {
                    // MMS landmarks log an MMS detail event and all others log a quick search
                    // event; both events record the city, the landmark id and the position.
                    AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Mms.getGaTagName(),
                            GAActionNameEnum.MMSGETDETAIL.getGaTagName(), "CityID:" + mRegionID + "; " + "LndID:" + selectLandmarkModel.landmarkId + "; " + "Sr:" +
                                    pagePosition);
                } else {
                    AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.SearchRelated.getGaTagName(),
                            GAActionNameEnum.SEARCHQUICK.getGaTagName(), "CityID:" + mRegionID + "; " + "LndID:" + selectLandmarkModel.landmarkId
                                    + "; " + "Sr:" + pagePosition);
                }
                // Stored before the screen opens so that onActivityResult can tell whether the
                // bookmark state changed there.
                pendingModel = selectLandmarkModel;
                openLandmarkDetail(isMMS, selectLandmarkModel.landmarkId, false);
            }
        }
    };

    /**
     * Works like detailClickListener but for a bookmark card's offer action. It logs
     * offerFilter:true and opens the detail screen with the offer filter search key set.
     */
    private View.OnClickListener advancedSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null && view.getTag() instanceof LandmarkModel) {
                LandmarkModel bookmarkedLandmarkModel = (LandmarkModel) view.getTag();

                boolean isMMS = bookmarkedLandmarkModel.isMMS;
                if (isMMS) {
                    AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Mms.getGaTagName(),
                            GAActionNameEnum.MMSGETDETAIL.getGaTagName(), "CityID:" + mRegionID + "; " + "LndID:" + bookmarkedLandmarkModel.landmarkId +
                                    "; " + "Sr:bookmark ; offerFilter:true");
                } else {
                    AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.SearchRelated.getGaTagName(),
                            GAActionNameEnum.SEARCHADV.getGaTagName(), "CityID:" + mRegionID + "; " + "LndID:"
                                    + bookmarkedLandmarkModel.landmarkId + "; " + "Sr:bookmark ; offerFilter:true");
                }
                pendingModel = bookmarkedLandmarkModel;
                openLandmarkDetail(isMMS, bookmarkedLandmarkModel.landmarkId, true);

            }
        }
    };

    @Override
    public void onCallback(Object object) {
        Intent intent = (Intent) object;
        handleBookmarkResult(intent);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_bookmark_landmark;
    }

    @Override
    public void initView() {
        headerTextView = (TextView) rootView.findViewById(R.id.header);
        nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.nested_scroll_view);
        //初始化推荐地标的RecyclerView
        suggestedRecyclerView = (RecyclerView) rootView.findViewById(R.id.suggested_recycler_view);
        suggestedAdapter = new MultiTypeAdapter();
        suggestedRecyclerView.setAdapter(suggestedAdapter);
        suggestedRecyclerView.setHasFixedSize(false);
        // Suggestions scroll sideways in their own strip, with 16 of spacing passed to the
        // decoration.
        LinearLayoutManager suggestedLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        suggestedRecyclerView.setLayoutManager(suggestedLinearLayoutManager);
        suggestedRecyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 16, 0, true, getContext()));

        //初始化主体RecyclerView
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Nested scrolling is off so that the outer NestedScrollView does the vertical scrolling.
        // Paging is therefore driven by that view's scroll listener rather than by this
        // RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.getLayoutManager().setAutoMeasureEnabled(false);
        adapter = new MultiTypeAdapter();
        // The footer's loadMore callback is empty; further pages are requested only from the
        // scroll listener below.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {

            }
        }));
        //收藏地标页面：滚动到底部时加载更多收藏地标
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom check: the last child's height minus the viewport height is the largest
                // possible scrollY. For example, 2000 px of content in an 800 px viewport counts
                // as the bottom once scrollY reaches 1200 while scrolling down.
                View view = v.getChildAt(v.getChildCount() - 1);
                if (view != null) {
                    if ((scrollY >= (view.getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                        // Also requires the last adapter item to be laid out, meaning the first
                        // visible position plus the visible count reaches the item count.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // to load up more
                            if (hasMore && !isLoading) {
                                loadBookmarkedLandmarks();
                                AnalyticsTracker.getInstance().trackScreen(getActivity(),
                                        GAScreenNameEnum.MyBookmarkLandmark.getGaTagName() + getCurrentPage());
                            }
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // With GPS available, the location string is fetched first and regionId is loaded
        // afterwards in the callback. If the permission request fails, currentLocation stays null
        // and later requests are sent without a location.
        if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
            GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
                    currentLocation = CountFormatter.getLocationString(norviTixLocation);
                    loadRegionId();
                }

                @Override
                public void onPermissionRequestFailed() {
                    loadRegionId();
                }

                @Override
                public void onLoadingShowing() {
                    LoadingCallbackDefaults.onLoadingShowing(this);
                }

                @Override
                public void onLoadingDissmiss() {
                    LoadingCallbackDefaults.onLoadingDismiss(this);
                }

                @Override
                public void onEnableGpsFailed() {
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }
            });
        } else {
            loadRegionId();
        }
    }


    /**
     * The region comes from the fragment argument regionId, where Bundle.getInt gives 0 if the key
     * is absent. Without any arguments, the inherited mRegionID is used.
     */
    private void loadRegionId() {
        if (getArguments() != null) {
            regionId = getArguments().getInt("regionId");
        } else {
            regionId = mRegionID;
        }
    }

    @Override
    public void execute() {
        // Scrolls the bookmark list back to its first item.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onVisibilityChanged(boolean isSuccess) {
        // Each visibility change starts a suggestion load, and that load then requests the next
        // bookmark page.
        loadSuggestedLandmarks();
    }

    private void loadSuggestedLandmarks() {
        // The loading view stays up until the bookmark request that follows finishes, because this
        // method's success path does not hide it.
        showLoadingView(View.VISIBLE);
        BookmarkManager.getInstance().getSuggestLandmarkList(
                currentLocation,
                regionId,
                20,
                new IResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, int errorCode, Exception exception, Object result) {
                        // On failure the bookmark request is never made, so the retry button
                        // restarts from the suggestions.
                        if (isActive()) {
                            showLoadingView(View.GONE);
                            showConnectionError(statusCode, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadSuggestedLandmarks();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, int errorCode, byte[] responseData, Object result) {
                        BookmarkLandmarkRootModel model = (BookmarkLandmarkRootModel) result;
                        if (isActive()) {
                            // An empty or missing result hides the strip, but bookmarks are still
                            // loaded in both cases.
                            if (model != null && model.results != null && model.results.size() > 0) {
                                suggestedLandmarks = model.results;
                                bindSuggestedLandmarks();
                            } else {
                                suggestedRecyclerView.setVisibility(View.GONE);
                            }
                            loadBookmarkedLandmarks();
                        }
                    }
                },
                this);
    }

    /**
     * Shows the suggestions section and appends one LandmarkBoostItem per landmark in list order.
     * Adapter positions therefore match the suggestedLandmarks indexes that
     * removeBookmarkedLandmark uses. resetLists clears the adapter before a reload so that rows
     * are not appended twice.
     */
    private void bindSuggestedLandmarks() {
        rootView.findViewById(R.id.suggested_landmark).setVisibility(View.VISIBLE);

        for (LandmarkModel landmarkModel : suggestedLandmarks) {
            suggestedAdapter.addItem(new LandmarkBoostItem(
                    landmarkModel, this, detailClickListener));
        }
        suggestedAdapter.notifyDataSetChanged();
    }

    private void loadBookmarkedLandmarks() {
        // Set before the request so that the scroll listener cannot queue another page until a
        // reply clears it.
        isLoading = true;
        BookmarkManager.getInstance().getBookmarkLandmarkList(
                regionId,
                currentLocation,
                bookmarkedLandmarks.size(),
                PAGE_SIZE,
                new IResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, int errorCode, Exception exception, Object result) {
                        if (isActive()) {
                            showLoadingView(View.GONE);
                            isLoading = false;
                            // Only a failure with nothing listed replaces the screen with a retry
                            // error. When items are already shown, the footer is made visible
                            // instead.
                            if (adapter.getAdapterItems() == null || adapter.getAdapterItems().isEmpty()) {
                                showConnectionError(statusCode, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadBookmarkedLandmarks();
                                    }
                                });
                            } else {
                                adapter.setFooterVisible(true);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, int errorCode, byte[] responseData, Object result) {
                        BookmarkLandmarkRootModel model = (BookmarkLandmarkRootModel) result;
                        if (isActive()) {
                            showLoadingView(View.GONE);
                            isLoading = false;
                            // An empty page ends paging. When nothing is listed at all, the screen
                            // shows the no-result page if there are no suggestions, or otherwise a
                            // header saying there are no bookmarks and offering suggestions.
                            if (model == null || model.results == null || model.results.isEmpty()) {
                                adapter.setShowFooter(false);
                                adapter.notifyDataSetChanged();
                                if (adapter.getAdapterItems().size() == 0) {
                                    if (suggestedLandmarks == null || suggestedLandmarks.size() == 0) {
                                        showErrorPage(R.id.container, NoResultType.BOOKMARK_NO_LANDMARK_TYPE, null);
                                    } else {
                                        headerTextView.setText(getString(R.string.bookmark_category_empty_landmark) + ", "
                                                + getString(R.string.bookmark_category_suggested_bookmark));
                                    }
                                }
                                return;
                            }
                            // With suggestions present, the header switches to the boost title
                            // once real bookmarks arrive.
                            if (suggestedLandmarks != null && suggestedLandmarks.size() > 0) {
                                headerTextView.setText(getString(R.string.quick_search_boost_title));
                            }

                            // A short page is the last one: 10 results keep the footer and
                            // hasMore, while 7 results hide the footer. A final page of exactly 10
                            // leads to one more request; that request returns empty and hides the
                            // footer then.
                            if (model.results.size() < PAGE_SIZE) {
                                adapter.setShowFooter(false);
                                hasMore = false;
                            } else {
                                hasMore = true;
                                adapter.setShowFooter(true);
                            }
                            appendBookmarkedLandmarks(model.results);
                        }
                    }
                },
                this);
    }

    private void appendBookmarkedLandmarks(List<LandmarkModel> landmarkModels) {
        bookmarkedLandmarks.addAll(landmarkModels);
        // Start index of the newly added models. For example, 20 loaded plus 10 new gives 30 - 10
        // = 20, so only the new models get adapter rows.
        int startPosition = bookmarkedLandmarks.size() - landmarkModels.size();
        for (int i = startPosition; i < bookmarkedLandmarks.size(); i++) {
            adapter.addItem(new BookmarkLandmarkItem(bookmarkedLandmarks.get(i),
                    detailClickListener, advancedSearchClickListener, this));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Matches the landmark by landmarkId. A match in the bookmark list is removed from both the
     * list and the adapter. A match in the suggestions strip keeps its card, but its bookmark flag
     * is cleared and its bookmarked user count is lowered by one.
     */
    public void removeBookmarkedLandmark(LandmarkModel landmarkModel) {
        LandmarkModel b = null;
        if (bookmarkedLandmarks != null && bookmarkedLandmarks.size() > 0) {
            for (LandmarkModel l : bookmarkedLandmarks) {
                if (l.landmarkId == landmarkModel.landmarkId) {
                    b = l;
                    break;
                }
            }

            if (b != null) {
                // The index is read while the model is still in the list, relying on adapter
                // positions following bookmarkedLandmarks order as appendBookmarkedLandmarks
                // builds them. Removing from the list first would make indexOf return -1.
                adapter.removeItem(bookmarkedLandmarks.indexOf(b));
                adapter.notifyItemRemoved(bookmarkedLandmarks.indexOf(b));
                bookmarkedLandmarks.remove(b);
            }
        }

        LandmarkModel s = null;
        if (suggestedLandmarks != null && suggestedLandmarks.size() > 0) {
            for (LandmarkModel l : suggestedLandmarks) {
                if (l.landmarkId == landmarkModel.landmarkId) {
                    s = l;
                    break;
                }
            }

            if (s != null) {
                // The suggestion stays in the strip; only its card is refreshed to show it is no
                // longer bookmarked.
                s.isBookmarked = false;
                s.setBookmarkedUserCount(s.getBookmarkedUserCount() - 1);
                suggestedAdapter.notifyItemChanged(suggestedLandmarks.indexOf(s));
            }
        }
    }

    /**
     * Opens MmsActivity for MMS landmarks, which also receive landmarkId as a separate extra, and
     * Sr1ListActivity otherwise. Both get a searchKey list holding landmarkId and regionId,
     * preceded by offerFilter=true when filteringOn5Filter is set.
     */
    private void openLandmarkDetail(boolean isMMS, int landmarkId, boolean filteringOn5Filter) {
        Intent intent = new Intent(getActivity(), isMMS ? MmsActivity.class : Sr1ListActivity.class);
        if (isMMS) {
            intent.putExtra("landmarkId", landmarkId);
        }
        ArrayList<SearchKeyInfo> searchKeyList = new ArrayList<>();
        if (filteringOn5Filter) {
            SearchKeyHelper.putSearchKey(searchKeyList, "offerFilter",
                    "true", true, "");
        }
        SearchKeyHelper.putSearchKey(searchKeyList, "landmarkId",
                String.valueOf(landmarkId), true, "");
        SearchKeyHelper.putSearchKey(searchKeyList, "regionId",
                String.valueOf(regionId), true, "");
        intent.putExtra("searchKey",
                searchKeyList);
        intent.putExtra("regionId", regionId);
        intent.putExtra("TEMP_REGION_ID_KEY", regionId);
        intent.putExtras(intent.getExtras());
        // Request code 2312 is the one that onActivityResult handles.
        startActivityForResult(intent, 2312);
    }

    public void handleBookmarkResult(Intent intent) {
        if (isActive()) {
            // The intent must carry a LandmarkModel under landmarkModelKey, or reading
            // isBookmarked fails.
            LandmarkModel landmarkModel = intent.getParcelableExtra(BookmarkLandmarkFragment.landmarkModelKey);
            // an unbookmarked landmark is only removed from the lists; otherwise both lists are reloaded
            if (!landmarkModel.isBookmarked) {
                removeBookmarkedLandmark(landmarkModel);
            } else {
                resetLists();
            }
        }
    }

    private void resetLists() {
        // Clearing the list resets the paging offset to 0, and clearing both adapters keeps the
        // reload from appending to old rows. The reload starts with suggestions, which then chain
        // the first bookmark page.
        bookmarkedLandmarks.clear();
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        showLoadingView(View.VISIBLE);
        if (suggestedLandmarks != null) {
            suggestedLandmarks.clear();
        }
        suggestedAdapter.clearItems();
        suggestedAdapter.notifyDataSetChanged();
        loadSuggestedLandmarks();
    }

    public String getCurrentPage() {
        if (adapter != null) {
            // Page number for analytics, taken from the adapter item count: 0 items gives 1, 15
            // gives 2 and 20 gives 3.
            return String.valueOf((adapter.getItemCount() / PAGE_SIZE) + 1);
        }
        return "1";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen only when this fragment is the one the user currently sees.
        if (getUserVisibleHint()) {
            AnalyticsTracker.getInstance().trackScreen(getActivity(),
                    GAScreenNameEnum.MyBookmarkLandmark.getGaTagName() + getCurrentPage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2312:
                // The detail screen reports its final bookmark state as isBookmarked; a missing
                // extra is read as false.
                if (data != null) {
                    //如果在打开的页面touch了bookmark 按鈕
                    if (data.getBooleanExtra("isBookmarked", false)) {
                        // Acts only on a change of state. A landmark that was unbookmarked before
                        // and is bookmarked now causes both lists to be reloaded and pendingModel
                        // to be cleared.
                        if (pendingModel != null && !pendingModel.isBookmarked) {
                            pendingModel = null;
                            resetLists();
                        }
                    }
                    //如果在打开的页面touch了unbookmark 按鈕
                    else {
                        // A landmark that was bookmarked before and is unbookmarked now is removed
                        // locally without a reload. All other combinations change nothing.
                        if (pendingModel != null && pendingModel.isBookmarked) {
                            removeBookmarkedLandmark(pendingModel);
                        }
                    }
                }
                break;
            default:
                // Other request codes go to the default handling.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
