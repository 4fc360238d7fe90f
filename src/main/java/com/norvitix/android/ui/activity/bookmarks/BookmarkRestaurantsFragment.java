package com.norvitix.android.ui.activity.bookmarks;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import unnamed.MultiSelector;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.filter.FilterActivity;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.search.SearchConditionMemento;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import unnamed.GpsOpener;
import unnamed.GpsPermissionCallback;
import com.norvitix.android.ui.activity.sr1.list.SearchKeyUtil;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.view.ActionMode;
import unnamed.GoogleGpsManager;
import com.norvitix.android.manager.SettingManager;
import unnamed.SpacingItemDecoration;
import unnamed.ActionModeCallback;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

/**
 * pois is the one list of loaded restaurants; after a removal the adapter is cleared and rebuilt
 * from it, and clickedIndex links a category screen result back to one of its entries.
 */
public class BookmarkRestaurantsFragment extends NorviTixSuperFragment {
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout filterSortLayout;
    /**
     * Bundle key under which onSaveInstanceState stores the selector state and onActivityCreated
     * reads it back.
     */
    private static final String STATE_KEY = "BookmarkRestaurantsFragment";
    /**
     * Shared by the action mode callback, every row item and the save and restore steps; its
     * selected positions are indexes into pois, so pois must not be reordered while a selection is
     * active.
     */
    final MultiSelector selection = new MultiSelector();
    /**
     * Query sent for every page. buildRequestParams fills it, a filter result replaces the whole
     * map, and each fetch rewrites "startat" and "regionId" before sending it.
     */
    Map<String, List<String>> requestParams = new HashMap();
    private List<SearchTag> tags;
    /**
     * Response to the first page, kept so the filter screen can be given its filter options and
     * total count; later pages only update those two parts, and a new filter result sets it back
     * to null.
     */
    Sr1ListPoiModel searchResult;
    public RecyclerView recyclerView;
    public NorviTixRecyclerViewAdapter adapter;
    /**
     * Every loaded restaurant in display order; its size is the offset of the next page, and row
     * numbers come from it.
     */
    List<PoiModel> pois = new ArrayList();
    /**
     * Set while a page request is in flight so that the load-more item does not start a second
     * request; the response callbacks clear it.
     */
    boolean loading;
    /**
     * Non-null only while the contextual action mode is shown; row clicks use it to update the
     * title and menu, and onOptionsItemSelected starts a new mode only when it is null.
     */
    ActionMode actionMode = null;
    /**
     * The value "private" switches the analytics screen, group and action tags to the
     * MybookmarkedPOI, MYORrelated and MYORBKMPOI variants.
     */
    private String countryId = "";
    /**
     * Index in pois of the restaurant whose categories are being edited; openCategoryEditor sets
     * it from indexOf, so a restaurant that is not in the list gives -1.
     */
    int clickedIndex = 0;
    /**
     * Row view recorded by gotoSr2Category; in the sso_user_id branch of the category result, its
     * poi_model tag supplies the restaurant to bookmark.
     */
    private View lastClickedView;
    private MenuItem editMenuItem;
    /**
     * Drives the contextual action bar. Creating and destroying the mode turns selection mode on
     * and off, hides or shows the filter bar and tracks the mode in actionMode.
     */
    private final ActionModeCallback actionModeCallback = new ActionModeCallback(selection) {
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            BookmarkRestaurantsFragment fragment = BookmarkRestaurantsFragment.this;
            fragment.selection.setSelectionMode(true);
            fragment.selection.refreshSelections();
            fragment.filterSortLayout.setVisibility(View.GONE);
            fragment.actionMode = mode;
            fragment.selection.getSelectedPositions();
            // The title shows the number of selected rows, for example "3" in title_selected when
            // three rows are selected.
            mode.setTitle(fragment.getString(com.norvitix.android.R.string.title_selected, fragment.selection.getSelectedPositions().size()));
            fragment.selection.getSelectedPositions();
            // The menu follows the selection size: one row gives delete and edit, two or more give
            // delete only, and none inflates no items.
            if(fragment.selection.getSelectedPositions().size() > 0) {
                if(fragment.selection.getSelectedPositions().size() == 1) {
                    fragment.getActivity().getMenuInflater().inflate(com.norvitix.android.R.menu.delete_edit, mode.getMenu());
                }
                else {
                    fragment.getActivity().getMenuInflater().inflate(com.norvitix.android.R.menu.delete, mode.getMenu());
                }
            }

            super.onCreateActionMode(mode, menu);
            return true;
        }

        // Undoes the selection state in the same order as exitSelectionMode, so finishing the mode
        // by any path leaves no rows selected and shows the filter bar again.
        public final void onDestroyActionMode(ActionMode mode) {
            super.onDestroyActionMode(mode);
            BookmarkRestaurantsFragment fragment = BookmarkRestaurantsFragment.this;
            fragment.selection.clearSelection();
            fragment.selection.refreshSelections();
            fragment.selection.setSelectionMode(false);
            fragment.selection.refreshSelections();
            fragment.filterSortLayout.setVisibility(View.VISIBLE);
            fragment.actionMode = null;
        }

        public final boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            final BookmarkRestaurantsFragment fragment = BookmarkRestaurantsFragment.this;
            int itemId = item.getItemId();
            // Only the delete and edit items are handled; returning false for anything else leaves
            // the click unconsumed.
            if(itemId != com.norvitix.android.R.id.men_delete) {
                if(itemId != com.norvitix.android.R.id.menu_edit) {
                    return false;
                }

                fragment.selection.getSelectedPositions();
                // Editing needs exactly one selected row, and that row's restaurant is found by
                // using the selected position as an index into pois.
                if(fragment.selection.getSelectedPositions().size() == 1 && fragment.selection.getSelectedPositions().get(0) != null) {
                    PoiModel poiModel = fragment.pois.get(fragment.selection.getSelectedPositions().get(0).intValue());
                    BookmarkRestaurantsFragment.openCategoryEditor(fragment, poiModel, fragment.getString(com.norvitix.android.R.string.bookmark_change_category));
                }

                return true;
            }

            fragment.selection.getSelectedPositions();
            // With nothing selected, delete just closes the mode and sends no request; otherwise
            // the user must first confirm in a dialog.
            if(fragment.selection.getSelectedPositions().size() != 0) {
                if(fragment.isActive()) {
                    ConfirmDialogFragment.newInstance(fragment.getNorviTixSuperActivity(), new ConfirmDialogFragment.ConfirmDialogListener() {
                        public final void onPositive() {
                            // The removed restaurants are gathered before the request starts so
                            // that onSuccess removes the same objects, whatever happens to the
                            // selection meanwhile; their ids go into toRemove, which Gson
                            // serializes as the request body.
                            final List<PoiModel> removedPois = new ArrayList();
                            CouponModel.BookmarkOrUnBookmark unbookmark = new CouponModel.BookmarkOrUnBookmark();
                            for(Integer index : fragment.selection.getSelectedPositions()) {
                                int position = index.intValue();
                                // Null entries in pois are skipped, so they neither take part in
                                // the request nor get removed afterwards.
                                if(fragment.pois != null && fragment.pois.get(position) != null) {
                                    removedPois.add(fragment.pois.get(position));
                                    unbookmark.toRemove.add(fragment.pois.get(position).poiId);
                                }
                            }

                            fragment.showLoadingView(View.VISIBLE);
                            // The region comes from the "regionId" argument when present and
                            // otherwise falls back to mRegionID; the same rule is used by every
                            // request in this fragment.
                            BookmarkManager.getInstance().bookmarkOrUnbookmarkRestaurants(String.valueOf(fragment.getArguments().getInt("regionId", BookmarkRestaurantsFragment.getRegionIdValue(fragment))), new Gson().toJson(unbookmark), new IResponseHandler() {
                                public final void onFailure(int code, int subCode, Exception exception, Object result) {
                                    if(fragment.isActive()) {
                                        Toast.makeText(fragment.getActivity(), com.norvitix.android.R.string.empty_network_unavailable_title, Toast.LENGTH_SHORT).show();
                                        fragment.showLoadingView(View.INVISIBLE);
                                    }
                                }

                                public final void onSuccess(int code, int subCode, byte[] bytes, Object result) {
                                    if(fragment.isActive()) {
                                        // The mode is finished before the list is rebuilt.
                                        // clearAll, then removeAll, then showPois with pois itself
                                        // re-adds every remaining row numbered 1 to n; if nothing
                                        // remains, the empty page is shown.
                                        mode.finish();
                                        BookmarkRestaurantsFragment.exitSelectionMode(fragment);
                                        fragment.adapter.clearAll();
                                        fragment.pois.removeAll(removedPois);
                                        fragment.showPois(fragment.pois);
                                        fragment.adapter.notifyDataSetChanged();
                                        fragment.showLoadingView(View.INVISIBLE);
                                    }
                                }
                            });
                        }

                        public final void onNegative() {
                        }
                    });
                }
            }
            else {
                mode.finish();
                BookmarkRestaurantsFragment.exitSelectionMode(fragment);
            }

            return true;
        }
    };
    /**
     * Snapshot of the advanced search state, restored just before the filter screen opens and
     * taken again when a filter result comes back.
     */
    SearchConditionMemento trackingState = AdvancedSearchManager.getInstance().createMemento();
    /**
     * Read by onPrepareOptionsMenu to set whether the edit menu group is shown.
     */
    private boolean editMenuVisible = true;

    /**
     * Static accessors like this one let the anonymous listeners read the fragment's fields;
     * getRegionId and getRegionIdValue both return mRegionID.
     */
    static int getRegionId(BookmarkRestaurantsFragment fragment) {
        return fragment.mRegionID;
    }

    static String getCountryId(BookmarkRestaurantsFragment fragment) {
        return fragment.countryId;
    }

    static Sr1ListPoiModel getSearchResult(BookmarkRestaurantsFragment fragment) {
        return fragment.searchResult;
    }

    static List getTags(BookmarkRestaurantsFragment fragment) {
        return fragment.tags;
    }

    static int getRegionIdValue(BookmarkRestaurantsFragment fragment) {
        return fragment.mRegionID;
    }

    static List getPois(BookmarkRestaurantsFragment fragment) {
        return fragment.pois;
    }

    public int getRootViewLayoutId() {
        return com.norvitix.android.R.layout.fragment_restaurants;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onPrepareOptionsMenu runs and can add the edit item.
        this.setHasOptionsMenu(true);
    }

    public void onResume() {
        super.onResume();
        // Sets the temporary region back to -1 whenever the fragment resumes; a row click sets it
        // to the restaurant's region just before the detail screen opens, so the value only
        // applies while that screen is in front.
        SettingManager graphPath = NorviTixApplication.getInstance().settings();
        synchronized(graphPath) {
            graphPath.setTempRegionId(-1);
        }
    }

    public void initView() {
        // The "country_id" argument decides which analytics tag set is used; a missing argument
        // gives "", which counts as not private.
        this.countryId = this.getArguments().getString("country_id", "");
        this.getArguments().getString("GASource", "Others");
        this.swipeRefreshLayout = this.rootView.findViewById(com.norvitix.android.R.id.swipe_refresh_layout);
        this.setupSwipeRefreshLayout(this.swipeRefreshLayout, false, true);
        this.filterSortLayout = this.rootView.findViewById(com.norvitix.android.R.id.layout_filter_sort);
        this.recyclerView = this.rootView.findViewById(com.norvitix.android.R.id.recycler_view);
        // Adds 8 units of spacing between rows.
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(8, true, this.getActivity()));
        this.adapter = new NorviTixRecyclerViewAdapter();
        final BookmarkRestaurantsFragment fragment = this;
        // Loads the next page when the end of the list is reached.
        this.adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            public final void loadMore() {
                // Skips the request while one is already running, so repeated load-more triggers
                // during a single request fetch only one page.
                if(!fragment.loading) {
                    fragment.fetchBookmarkedRestaurants();
                    boolean isPrivate = BookmarkRestaurantsFragment.getCountryId(fragment).equals("private");
                    AnalyticsTracker.getInstance().trackScreen(fragment.getActivity(), (isPrivate ? GAScreenNameEnum.MybookmarkedPOI.getGaTagName() : GAScreenNameEnum.BookmarkedPOI.getGaTagName()));
                    // The event label carries the region, for example "CityID:12; Sr:Others" when
                    // the region id is 12.
                    AnalyticsTracker.getInstance().trackEvent(fragment.getActivity(), (isPrivate ? GAActionGroupEnum.MYORrelated.getGaTagName() : GAActionGroupEnum.UserRelated.getGaTagName()), (isPrivate ? GAActionNameEnum.MYORBKMPOI.getGaTagName() : GAActionNameEnum.USERBKMPOI.getGaTagName()), "CityID:" + fragment.getArguments().getInt("regionId", BookmarkRestaurantsFragment.getRegionId(fragment)) + "; Sr:Others");
                }
            }
        }));
        this.adapter.setEmptyViewItem(new NorviTixRecyclerViewEmptyItem(65, true));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // States 0, 1 and 2 are the RecyclerView idle, dragging and settling states: the
            // filter bar fades to 0.9 alpha while the list moves and goes back to fully opaque
            // when it stops.
            public final void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                if(newState != 0) {
                    if(newState == 1) {
                        fragment.filterSortLayout.setAlpha(0.9f);
                        return;
                    }

                    if(newState == 2) {
                        fragment.filterSortLayout.setAlpha(0.9f);
                    }
                }
                else {
                    fragment.filterSortLayout.setAlpha(1f);
                }
            }
        });
        this.filterSortLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Restores the snapshot taken at the last filter result, so the filter screen
                // opens with the conditions the list is currently showing.
                AdvancedSearchManager.getInstance().restoreMemento(fragment.trackingState);
                Bundle bundle = new Bundle();
                // Filter options and the total count are only passed after a first page has
                // arrived; before that, the filter screen gets only the tags and query.
                if(BookmarkRestaurantsFragment.getSearchResult(fragment) != null && (BookmarkRestaurantsFragment.getSearchResult(fragment).refineSearchFilter != null)) {
                    bundle.putParcelableArrayList("themeId", BookmarkRestaurantsFragment.getSearchResult(fragment).refineSearchFilter.bookmarkedCategories);
                    bundle.putParcelableArrayList("couponId", (ArrayList<Sr1ListPoiModel.FilterModel>) BookmarkRestaurantsFragment.getSearchResult(fragment).refineSearchFilter.offers);
                    bundle.putParcelableArrayList("condition", (ArrayList<Sr1ListPoiModel.FilterModel>) BookmarkRestaurantsFragment.getSearchResult(fragment).refineSearchFilter.features);
                    bundle.putParcelableArrayList("priceRangeId", (ArrayList<Sr1ListPoiModel.FilterModel>) BookmarkRestaurantsFragment.getSearchResult(fragment).refineSearchFilter.priceRanges);
                    bundle.putParcelableArrayList("districts", (ArrayList<SearchCouponModel.SearchFilterModel.Landmarks>) BookmarkRestaurantsFragment.getSearchResult(fragment).refineSearchFilter.districts);
                    bundle.putParcelableArrayList("landmarks", (ArrayList<SearchCouponModel.SearchFilterModel.Landmarks>) BookmarkRestaurantsFragment.getSearchResult(fragment).refineSearchFilter.landmarks);
                    bundle.putParcelableArrayList("cuisines", (ArrayList<SearchCouponModel.SearchFilterModel.Landmarks>) BookmarkRestaurantsFragment.getSearchResult(fragment).refineSearchFilter.cuisines);
                    bundle.putParcelableArrayList("dishes", (ArrayList<SearchCouponModel.SearchFilterModel.Landmarks>) BookmarkRestaurantsFragment.getSearchResult(fragment).refineSearchFilter.dishes);
                    bundle.putInt("count", BookmarkRestaurantsFragment.getSearchResult(fragment).paginationResult.count);
                }

                // The current tags and query map are passed so that the filter screen can change
                // them; "bookmarkedOnly" keeps any search it runs limited to bookmarks.
                bundle.putSerializable("tag", ((Serializable)BookmarkRestaurantsFragment.getTags(fragment)));
                bundle.putSerializable("searchKey", ((Serializable)fragment.requestParams));
                bundle.putString("bookmarkedOnly", "true");
                // Each of the three analytics tags is picked by the same "private" test used in
                // loadMore.
                bundle.putSerializable("gaTagScreenName", (BookmarkRestaurantsFragment.getCountryId(fragment).equals("private") ? GAScreenNameEnum.MybookmarkedPOI : GAScreenNameEnum.BookmarkedPOI));
                bundle.putSerializable("gaTagActionGroup", (BookmarkRestaurantsFragment.getCountryId(fragment).equals("private") ? GAActionGroupEnum.MYORrelated : GAActionGroupEnum.UserRelated));
                bundle.putSerializable("gaTagActionName", (BookmarkRestaurantsFragment.getCountryId(fragment).equals("private") ? GAActionNameEnum.MYORBKMPOI : GAActionNameEnum.USERBKMPOI));
                FilterActivity.start2(7, fragment, bundle);
            }
        });
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        // Restores the saved selection, and if it was in selection mode, starts the action mode
        // again so the bar reappears; this does not happen when an sso_user_id is given.
        if(this.selection != null) {
            if(savedInstanceState != null && (savedInstanceState.getBundle(BookmarkRestaurantsFragment.STATE_KEY) != null)) {
                this.selection.restoreInstanceState(savedInstanceState.getBundle(BookmarkRestaurantsFragment.STATE_KEY));
            }

            if((this.selection.isSelectionMode()) && this.getArguments().getString("sso_user_id") == null && (this.actionModeCallback != null)) {
                this.actionModeCallback.setEnabled(false);
                ((AppCompatActivity)this.getActivity()).startSupportActionMode(this.actionModeCallback);
            }
        }

        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Chooses between two paths. If rows are cached in pois but the adapter is empty, it shows
     * them again and stops the refresh spinner after 1000 ms without a request; otherwise it
     * builds the query and fetches the first page.
     */
    public void loadData() {
        final BookmarkRestaurantsFragment fragment = this;
        if(this.adapter.getFullList().size() == 0 && this.pois.size() > 0) {
            this.swipeRefreshLayout.postDelayed(new Runnable() {
                public final void run() {
                    fragment.swipeRefreshLayout.setRefreshing(false);
                }
            }, 1000L);
            this.showPois(this.pois);
            return;
        }

        // When GPS is available, GpsOpener is asked for a location; success adds a "geo"
        // parameter, and a refused permission or GPS still leads to a fetch, just without
        // location.
        if((GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable())) {
            GpsOpener locationLock = GpsOpener.INSTANCE;
            NorviTixSuperActivity activity = this.getNorviTixSuperActivity();
            GpsPermissionCallback locationListener = new GpsPermissionCallback() {
                public final void onGpsAndPermissionSuccess(NorviTixLocation location) {
                    fragment.buildRequestParams(true);
                    fragment.fetchBookmarkedRestaurants();
                }

                public final void onPermissionRequestFailed() {
                    fragment.buildRequestParams(false);
                    fragment.fetchBookmarkedRestaurants();
                }

                public final void onEnableGpsFailed() {
                    // Treats a failure to turn on GPS like a refused permission, so the list still
                    // loads.
                    this.onPermissionRequestFailed();
                }

                public final void onLoadingShowing() {
                }

                public final void onLoadingDissmiss() {
                }
            };
            // Holds the GpsOpener lock during the call; checkNotNullParameter throws if no
            // activity is attached.
            synchronized(locationLock) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                GpsOpener.INSTANCE.fetchGpsNoFragment(activity, locationListener);
            }
        }
        else {
            this.buildRequestParams(false);
            this.fetchBookmarkedRestaurants();
        }
    }

    /**
     * Records the row view for the result handler, then opens the category screen with request
     * code 5; "poiId" is only added when the view's poi_model tag holds a model, so without one
     * the result reads a poiId of 0.
     */
    public void gotoSr2Category(PoiBookmarkCategoryRootModel categories, View view) {
        if(categories != null && view != null) {
            this.lastClickedView = view;
            BookmarkableModel bookmarkable = ((BookmarkableModel)view.getTag(com.norvitix.android.R.id.poi_model));
            Intent intent = new Intent(this.getActivity(), Sr2CategoryActivity.class);
            Bundle bundle = new Bundle();
            if(bookmarkable != null) {
                bundle.putInt("poiId", bookmarkable.poiId);
            }

            bundle.putString("title", this.getString(com.norvitix.android.R.string.bookmark_button_categorize));
            bundle.putParcelable("categories", categories);
            intent.putExtras(bundle);
            this.startActivityForResult(intent, 5);
        }
    }

    /**
     * Handles the filter result, the category screen result (request 5) and the return from the
     * detail screen (request 9); any other request code only resets the advanced search manager.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final BookmarkRestaurantsFragment fragment = this;
        BookmarkableModel bookmarkable = null;
        // Handles the filter result: 2412 is the request code. The
        // tracking snapshot is recreated so the next filter-bar click records the new state. The
        // list is emptied so paging restarts at offset 0 under the new filters.
        if((requestCode == 2412) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            // A new snapshot is taken before the reset, so it records the state the filter screen
            // left behind.
            this.trackingState = AdvancedSearchManager.getInstance().createMemento();
            AdvancedSearchManager.getInstance().reset();
            this.searchResult = null;
            if(data.getExtras() != null) {
                this.tags = (List)data.getExtras().getSerializable("tag");
                this.requestParams = (Map)data.getExtras().getSerializable("searchKey");
            }

            this.adapter.clearAll();
            this.pois.clear();
            this.adapter.notifyDataSetChanged();
            // Posting the spinner change defers it until the layout is ready, so it still shows
            // when the result arrives as the view is being restored.
            this.swipeRefreshLayout.post(new Runnable() {
                public final void run() {
                    fragment.swipeRefreshLayout.setRefreshing(true);
                }
            });
            this.fetchBookmarkedRestaurants();
            return;
        }

        // Result of the category screen; the categories are read without checking that extras
        // exist, since this screen always returns them with the result.
        if(requestCode == 5 && (resultCode == Activity.RESULT_OK) && (data != null)) {
            PoiBookmarkCategoryRootModel categories = data.getExtras().getParcelable("categories");
            // Without an sso_user_id the change applies to the user's own list and updates rows
            // here; otherwise the else branch bookmarks through BookmarkWidgetHelper using the
            // recorded row view.
            if(this.getArguments() != null && this.getArguments().getString("sso_user_id") == null) {
                if(categories != null) {
                    StringBuilder categoryIds = new StringBuilder();
                    int poiId = data.getExtras().getInt("poiId");
                    List<CategoryModel> bookmarkedCategories = new ArrayList<>();
                    // Merging both category lists into a set means a category present in both
                    // counts once, by the category model's equals and hashCode.
                    Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> categorySet = new HashSet<>();
                    if(categories.getBookmarkCategories() != null) {
                        categorySet.addAll(categories.getBookmarkCategories());
                    }

                    if(categories.getLatestBookmarkCategories() != null) {
                        categorySet.addAll(categories.getLatestBookmarkCategories());
                    }

                    List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> allCategories = new ArrayList<>(categorySet);
                    if(!allCategories.isEmpty()) {
                        // Only categories marked bookmarked are kept; their ids are joined with a
                        // trailing comma, for example ids 3 and 8 give "3,8,", in the set's
                        // iteration order.
                        for(PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : allCategories) {
                            if(category.isBookmarked()) {
                                CategoryModel categoryModel = new CategoryModel(0, 0, category.getBookmarkCategoryId(), category.getName());
                                bookmarkedCategories.add(categoryModel);
                                categoryIds.append(category.getBookmarkCategoryId());
                                categoryIds.append(",");
                            }
                        }

                        if(!bookmarkedCategories.isEmpty()) {
                            // The row is updated before the request and the old list is kept, so
                            // onFailure can restore it; clickedIndex must point into pois, as set
                            // by openCategoryEditor.
                            final PoiModel clickedPoi = this.pois.get(this.clickedIndex);
                            final List<CategoryModel> previousCategories = clickedPoi.bookmarkedCategories;
                            this.pois.get(this.clickedIndex).bookmarkedCategories = bookmarkedCategories;
                            boolean isPrivate = categories.isPrivate();
                            BookmarkManager.getInstance().bookmark(this.getArguments().getInt("regionId", this.mRegionID), poiId, categoryIds.toString(), isPrivate, false, new IResponseHandler() {
                                public final void onSuccess(int code, int subCode, byte[] bytes, Object result) {
                                    PoiBookmarkCategoryRootModel model = (PoiBookmarkCategoryRootModel)result;
                                    if(fragment.isActive()) {
                                        if(model != null) {
                                            List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> toastCategories = new ArrayList<>();
                                            // The toast lists the categories now on the row,
                                            // rebuilt from its CategoryModel list; null entries
                                            // are skipped.
                                            if(fragment.pois != null && fragment.clickedIndex < fragment.pois.size() && fragment.pois.get(fragment.clickedIndex) != null && fragment.pois.get(fragment.clickedIndex).bookmarkedCategories != null) {
                                                for(CategoryModel categoryModel : fragment.pois.get(fragment.clickedIndex).bookmarkedCategories) {
                                                    if(categoryModel != null) {
                                                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel toastCategory = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                                                        toastCategory.setName(categoryModel.getName());
                                                        toastCategory.setBookmarkCategoryId(categoryModel.getBookmarkCategoryId());
                                                        toastCategories.add(toastCategory);
                                                    }
                                                }
                                            }

                                            BookmarkWidgetHelper.showToast(toastCategories, fragment.recyclerView);
                                        }

                                        // Finishes the action mode when the edit began from a
                                        // selection; exitSelectionMode then clears the selection
                                        // even if no mode was active.
                                        if(fragment.actionMode != null) {
                                            fragment.actionMode.finish();
                                        }

                                        fragment.adapter.notifyDataSetChanged();
                                        BookmarkRestaurantsFragment.exitSelectionMode(fragment);
                                    }
                                }

                                public final void onFailure(int code, int subCode, Exception exception, Object result) {
                                    // The old categories are restored even when the fragment is no
                                    // longer active, so the model stays correct for any later
                                    // display.
                                    clickedPoi.bookmarkedCategories = previousCategories;
                                    if(fragment.isActive()) {
                                        fragment.adapter.notifyDataSetChanged();
                                        Toast.makeText(fragment.getActivity(), fragment.getString(com.norvitix.android.R.string.empty_network_unavailable_title), Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                            // The analytics event is sent as soon as the request starts, whatever
                            // its outcome.
                            AnalyticsTracker.getInstance().trackEvent(this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKPOI.getGaTagName(), "POIID:" + poiId + "; CityID:" + this.getArguments().getInt("regionId", this.mRegionID) + ";Sr:Others");
                            return;
                        }

                        // No category is left bookmarked, so the selected restaurants are unbookmarked.
                        if(this.isActive()) {
                            final List<PoiModel> removedPois = new ArrayList();
                            CouponModel.BookmarkOrUnBookmark unbookmark = new CouponModel.BookmarkOrUnBookmark();
                            // Selected rows are unbookmarked first; when none are selected, as
                            // when the editor was opened from the bookmarked dialog, the row at
                            // clickedIndex is used if it is within range.
                            for(Integer index : this.selection.getSelectedPositions()) {
                                int position = index.intValue();
                                if(this.pois != null && (this.pois.get(position) != null)) {
                                    removedPois.add(this.pois.get(position));
                                    unbookmark.toRemove.add(this.pois.get(position).poiId);
                                }
                            }

                            if(removedPois.isEmpty() && this.clickedIndex >= 0 && this.clickedIndex < this.pois.size()) {
                                removedPois.add(this.pois.get(this.clickedIndex));
                                unbookmark.toRemove.add(this.pois.get(this.clickedIndex).poiId);
                            }

                            this.showLoadingView(View.VISIBLE);
                            // Uses the same bulk unbookmark request and success handling as the
                            // action mode's delete, but finishes the action mode only if one is
                            // open.
                            BookmarkManager.getInstance().bookmarkOrUnbookmarkRestaurants(String.valueOf(this.getArguments().getInt("regionId", this.mRegionID)), new Gson().toJson(unbookmark), new IResponseHandler() {
                                public final void onFailure(int code, int subCode, Exception exception, Object result) {
                                    if(fragment.isActive()) {
                                        Toast.makeText(fragment.getActivity(), com.norvitix.android.R.string.empty_network_unavailable_title, Toast.LENGTH_SHORT).show();
                                        fragment.showLoadingView(View.INVISIBLE);
                                    }
                                }

                                public final void onSuccess(int code, int subCode, byte[] bytes, Object result) {
                                    if(fragment.isActive()) {
                                        if(fragment.actionMode != null) {
                                            fragment.actionMode.finish();
                                        }
                                        BookmarkRestaurantsFragment.exitSelectionMode(fragment);
                                        fragment.adapter.clearAll();
                                        fragment.pois.removeAll(removedPois);
                                        fragment.showPois(fragment.pois);
                                        fragment.adapter.notifyDataSetChanged();
                                        fragment.showLoadingView(View.INVISIBLE);
                                    }
                                }
                            });
                        }
                    }
                }
            }
            else {
                // Collects the categories marked bookmarked from both lists, skipping null
                // entries, and bookmarks the restaurant tagged on the recorded row view with them
                // and with the returned privacy setting.
                if(categories != null) {
                    Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> selectedCategories = new HashSet<>();
                    if(categories.getBookmarkCategories() != null) {
                        for(PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : categories.getBookmarkCategories()) {
                            if(category != null && category.isBookmarked()) {
                                selectedCategories.add(category);
                            }
                        }
                    }

                    if(categories.getLatestBookmarkCategories() != null) {
                        for(PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : categories.getLatestBookmarkCategories()) {
                            if(category != null && category.isBookmarked()) {
                                selectedCategories.add(category);
                            }
                        }
                    }

                    View view = this.lastClickedView;
                    BookmarkWidgetHelper.bookmark(view != null ? (BookmarkableModel)view.getTag(com.norvitix.android.R.id.poi_model) : bookmarkable, this.mRegionID, new ArrayList<>(selectedCategories), categories.isPrivate(), this.lastClickedView, null);
                    return;
                }

                // With no categories returned, the restaurant is bookmarked publicly under the
                // default category of the region's country; if no country is found for mRegionID,
                // nothing is sent.
                List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> defaultCategories = new ArrayList<>(1);
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel defaultCategory = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                CountryModel country = RegionManager.AudioAttributesCompatParcelizer(this.getActivity().getApplicationContext()).RemoteActionCompatParcelizer(this.mRegionID);
                if(country != null) {
                    defaultCategory.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId);
                    defaultCategories.add(defaultCategory);
                    View view = this.lastClickedView;
                    BookmarkWidgetHelper.bookmark(view != null ? (BookmarkableModel)view.getTag(com.norvitix.android.R.id.poi_model) : bookmarkable, this.mRegionID, defaultCategories, false, this.lastClickedView, null);
                }
            }
        }
        else if(requestCode == 9) {
            // Coming back from the detail screen with any result other than RESULT_OK reloads the
            // list from offset 0; RESULT_OK leaves it as it is.
            if(resultCode != Activity.RESULT_OK) {
                this.adapter.clearAll();
                this.pois.clear();
                this.adapter.notifyDataSetChanged();
                this.swipeRefreshLayout.post(new Runnable() {
                    public final void run() {
                        fragment.swipeRefreshLayout.setRefreshing(true);
                    }
                });
                this.fetchBookmarkedRestaurants();
            }
        }
        else {
            AdvancedSearchManager.getInstance().reset();
        }
    }

    /**
     * Sends the request for the next page. The offset is the number of loaded rows, so with 40
     * rows in pois "startat" becomes "40", and the region is written again each time.
     */
    private void fetchBookmarkedRestaurants() {
        final BookmarkRestaurantsFragment fragment = this;
        this.loading = true;
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(this.pois.size()));
        this.requestParams.put("startat", list);
        list = new ArrayList<>();
        list.add(String.valueOf(this.getArguments().getInt("regionId", this.mRegionID)));
        this.requestParams.put("regionId", list);
        BookmarkManager.getInstance().getBookmarkedRestaurants(this.requestParams, new IResponseHandler() {
            public final void onSuccess(int code, int subCode, byte[] bytes, Object result) {
                Sr1ListPoiModel model = ((Sr1ListPoiModel)result);
                if(fragment.isActive()) {
                    // A response without results leaves the list unchanged, but the spinner and
                    // the loading flag are still reset below.
                    if(model.paginationResult != null && (model.paginationResult.results != null)) {
                        // The first response is kept whole; later pages only refresh the filter
                        // options and total count of the kept one, so its own results list stays
                        // as the first page.
                        if(BookmarkRestaurantsFragment.getSearchResult(fragment) == null) {
                            fragment.searchResult = model;
                        }
                        else {
                            BookmarkRestaurantsFragment.getSearchResult(fragment).refineSearchFilter = model.refineSearchFilter;
                            BookmarkRestaurantsFragment.getSearchResult(fragment).paginationResult.count = model.paginationResult.count;
                        }

                        // A page shorter than the 20 rows requested marks the last page and hides
                        // the load-more item; a page of exactly 20 keeps it, so a total of 40
                        // needs a third request that returns none.
                        if(model.paginationResult.results.size() < 20) {
                            fragment.adapter.setShowLoadMore(false);
                        }
                        else {
                            fragment.adapter.setShowLoadMore(true);
                        }

                        fragment.showPois(model.paginationResult.results);
                        fragment.adapter.notifyDataSetChanged();
                    }

                    fragment.swipeRefreshLayout.post(new Runnable() {
                        public final void run() {
                            fragment.swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                    fragment.loading = false;
                }
            }

            public final void onFailure(int code, int subCode, Exception exception, Object result) {
                if(fragment.isActive()) {
                    // With no rows yet, a full-screen connection error is shown whose retry calls
                    // loadData again; with rows already shown, the load-more item switches to its
                    // retry state instead.
                    if(BookmarkRestaurantsFragment.getPois(fragment).size() == 0) {
                        fragment.showConnectionError(code, new View.OnClickListener() {
                            public final void onClick(View view) {
                                fragment.swipeRefreshLayout.post(new Runnable() {
                                    public final void run() {
                                        fragment.swipeRefreshLayout.setRefreshing(true);
                                    }
                                });
                                fragment.loadData();
                            }
                        });
                    }
                    else {
                        NorviTixRecyclerViewLoadMoreItem loadMore = fragment.adapter.getLoadingViewItem();
                        if(loadMore != null) {
                            loadMore.setShowRetry(true);
                        }
                    }

                    fragment.adapter.notifyDataSetChanged();
                    fragment.swipeRefreshLayout.post(new Runnable() {
                        public final void run() {
                            fragment.swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                    fragment.loading = false;
                }
            }
        }, BookmarkRestaurantsFragment.class);
    }

    /**
     * Adds rows to the adapter in two modes. Given pois itself, it re-adds every row numbered i +
     * 1 after the caller has cleared the adapter; given a new page, it appends entries not yet in
     * pois and numbers each row by the size of pois.
     */
    final void showPois(List<PoiModel> list) {
        final BookmarkRestaurantsFragment fragment = this;
        // When nothing is loaded, a single empty-page item is shown with a message only for the
        // user's own bookmarks, and the edit item is disabled.
        if((list.size() == 0) && (this.pois.size() == 0)) {
            String title = this.getString(com.norvitix.android.R.string.empty_mybookmark_poi_title);
            String message;
            if(this.getArguments().getString("sso_user_id") == null) {
                message = this.getString(com.norvitix.android.R.string.empty_mybookmark_poi_message);
            }
            else {
                message = "";
            }

            this.adapter.add(new NoResultItem(com.norvitix.android.R.drawable.common_emptypage_restaurant, title, message));
            // The filter bar stays visible on an empty page only while filter tags are shown, so
            // filters that produce no rows can still be changed.
            if(SearchKeyUtil.getDisplayTagCount(this.tags) > 0) {
                this.filterSortLayout.setVisibility(View.VISIBLE);
            }
            else {
                this.filterSortLayout.setVisibility(View.GONE);
            }

            if(this.editMenuItem == null) {
                return;
            }

            this.editMenuItem.setEnabled(false);
            this.editMenuItem.setTitle("");
            return;
        }

        // Any rows at all make the edit item usable again.
        if(this.editMenuItem != null) {
            this.editMenuItem.setEnabled(true);
            this.editMenuItem.setTitle(com.norvitix.android.R.string.edit);
        }

        for(int i = 0; i < list.size(); ++i) {
            if((this.pois != list) && !(this.pois.contains(list.get(i)))) {
                this.pois.add(list.get(i));
            }

            // When appending, the size of pois after the add is the row's 1-based position, so the
            // first item of the second page is numbered 21.
            this.adapter.add(new BookmarkRestaurantItem(list.get(i), (list != this.pois ? this.pois.size() : i + 1), new ListItemClickListener() {
                public final void onItemClicked(Object item) {
                    PoiModel poiModel = ((PoiModel)item);
                    // Outside selection mode a click sets the temporary region, logs an event and
                    // opens the detail screen with request code 9; inside selection mode it only
                    // refreshes the action mode's title and menu.
                    if(!fragment.selection.isSelectionMode()) {
                        SettingManager graphPath = NorviTixApplication.getInstance().settings();
                        int regionId = poiModel.regionId;
                        synchronized(graphPath) {
                            graphPath.setTempRegionId(regionId);
                        }
                        AnalyticsTracker.getInstance().trackEvent(fragment.getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.BOOKMARKGETPOI.getGaTagName(), "POIID:" + poiModel.poiId + "; " + "CityID:" + poiModel.regionId);
                        Intent intent = new Intent(fragment.getActivity(), Sr2Activity.class);
                        intent.putExtra("TEMP_REGION_ID_KEY", poiModel.regionId);
                        intent.putExtras(Sr2Activity.buildArguments(poiModel));
                        fragment.startActivityForResult(intent, 9);
                    }
                    else if(fragment.actionMode != null) {
                        fragment.selection.getSelectedPositions();
                        String title = fragment.getString(com.norvitix.android.R.string.title_selected, fragment.selection.getSelectedPositions().size());
                        fragment.actionMode.setTitle(title);
                        // The menu is cleared and inflated again by the same rule as
                        // onCreateActionMode, so the edit item appears only while exactly one row
                        // is selected.
                        fragment.actionMode.getMenu().clear();
                        fragment.selection.getSelectedPositions();
                        if(fragment.selection.getSelectedPositions().size() > 0) {
                            if(fragment.selection.getSelectedPositions().size() == 1) {
                                fragment.getActivity().getMenuInflater().inflate(com.norvitix.android.R.menu.delete_edit, fragment.actionMode.getMenu());
                            }
                            else {
                                fragment.getActivity().getMenuInflater().inflate(com.norvitix.android.R.menu.delete, fragment.actionMode.getMenu());
                            }
                        }

                        fragment.getActivity().invalidateOptionsMenu();
                    }
                }
            }, new ListItemClickListener() {
                // Second listener: the row's own unbookmark control, which asks for confirmation
                // and then unbookmarks this single restaurant.
                public final void onItemClicked(Object item) {
                    final PoiModel poiModel = ((PoiModel)item);
                    if(fragment.isActive()) {
                        ConfirmDialogFragment.newInstance(fragment.getNorviTixSuperActivity(), new ConfirmDialogFragment.ConfirmDialogListener() {
                            public final void onPositive() {
                                fragment.showLoadingView(View.VISIBLE);
                                BookmarkManager.getInstance().unBookmark(poiModel.regionId, poiModel.poiId, new IResponseHandler() {
                                    public final void onFailure(int code, int subCode, Exception exception, Object result) {
                                        if(fragment.isActive()) {
                                            fragment.showLoadingView(View.INVISIBLE);
                                            Toast.makeText(fragment.getActivity(), fragment.getString(com.norvitix.android.R.string.empty_network_unavailable_title), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    public final void onSuccess(int code, int subCode, byte[] bytes, Object result) {
                                        if(fragment.isActive()) {
                                            // With an sso_user_id the row stays and only its
                                            // bookmark flag is cleared; otherwise the restaurant
                                            // is removed and the list rebuilt from pois.
                                            if(fragment.getArguments().getString("sso_user_id") != null) {
                                                fragment.pois.get(fragment.pois.indexOf(poiModel)).isBookmarked = false;
                                            }
                                            else {
                                                fragment.adapter.clearAll();
                                                fragment.pois.remove(poiModel);
                                                fragment.showPois(fragment.pois);
                                            }

                                            fragment.adapter.notifyDataSetChanged();
                                            fragment.showLoadingView(View.INVISIBLE);
                                        }
                                    }
                                });
                            }

                            public final void onNegative() {
                            }
                        });
                    }
                }
            }, new View.OnLongClickListener() {
                // A long press starts selection only for the user's own bookmarks, and always
                // returns true to consume the press.
                public final boolean onLongClick(View view) {
                    if(fragment.getArguments().getString("sso_user_id") == null) {
                        BookmarkRestaurantsFragment.enterActionMode(fragment);
                    }

                    return true;
                }
            }, this.selection, this));
        }

        // The filter bar is shown again after new rows unless selection mode has hidden it.
        if(!this.selection.isSelectionMode()) {
            this.filterSortLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // Stores the selector state so onActivityCreated can restore the selection and the action
        // mode.
        outState.putBundle(BookmarkRestaurantsFragment.STATE_KEY, this.selection.saveInstanceState());
        super.onSaveInstanceState(outState);
    }

    /**
     * Adds the edit item once, for the user's own bookmarks only, and enables it only when rows
     * are loaded; the item is also kept in editMenuItem so showPois can update it.
     */
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if(this.isActive() && (this.getArguments().getString("sso_user_id") == null)) {
            if(menu.findItem(com.norvitix.android.R.id.menu_edit) == null) {
                this.getActivity().getMenuInflater().inflate(com.norvitix.android.R.menu.edit, menu);
            }

            this.editMenuItem = menu.findItem(com.norvitix.android.R.id.menu_edit);
            if(this.editMenuItem != null) {
                this.editMenuItem.setEnabled(false);
                this.editMenuItem.setTitle("");
                if(this.pois.size() == 0) {
                    this.editMenuItem.setEnabled(false);
                    this.editMenuItem.setTitle("");
                }
                else {
                    this.editMenuItem.setEnabled(true);
                    this.editMenuItem.setTitle(com.norvitix.android.R.string.edit);
                }
            }

            menu.setGroupVisible(com.norvitix.android.R.id.edit_menu_group, this.editMenuVisible);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts the action mode only when none is active, rows exist, the parent BookmarkFragment
        // is not dragging between pages and no sso_user_id is set; the parent fragment must be a
        // BookmarkFragment for the cast to succeed.
        if((this.actionMode == null) && (item.getItemId() == com.norvitix.android.R.id.menu_edit) && (this.pois.size() > 0) && !((BookmarkFragment)this.getParentFragment()).isDraggingPage() && (this.getArguments().getString("sso_user_id") == null) && (this.actionModeCallback != null)) {
            this.actionModeCallback.setEnabled(false);
            ((AppCompatActivity)this.getActivity()).startSupportActionMode(this.actionModeCallback);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the fixed query into requestParams in place and returns the same map. "rows" is 20,
     * which matches the page-size test in fetchBookmarkedRestaurants, and results are sorted by
     * bookmark time, newest first.
     */
    private Map<String, List<String>> buildRequestParams(boolean withLocation) {
        List<String> list = new ArrayList<>();
        list.add("true");
        this.requestParams.put("bookmarkedOnly", list);
        list = new ArrayList<>();
        list.add(SearchSortModeEnum.BookmarkTimeDesc.toString());
        this.requestParams.put("sortBy", list);
        list = new ArrayList<>();
        list.add("20");
        this.requestParams.put("rows", list);
        list = new ArrayList<>();
        list.add(String.valueOf(this.getArguments().getInt("regionId", this.mRegionID)));
        this.requestParams.put("regionId", list);
        list = new ArrayList<>();
        // The user id comes from the "sso_user_id" argument, then ProfileStore, then AuthStore, in
        // that order.
        list.add((this.getArguments().getString("sso_user_id") != null ? this.getArguments().getString("sso_user_id") : (ProfileStore.getSsoUserId() != null ? ProfileStore.getSsoUserId() : AuthStore.getOAuthSSOUserID())));
        this.requestParams.put("ssoUserId", list);
        if(withLocation) {
            Location location = GoogleGpsManager.getInstance(this.getActivity().getApplicationContext()).getBestLocation();
            if(location != null) {
                list = new ArrayList<>();
                // The location is sent as "latitude,longitude", for example "22.3,114.1"; with no
                // best location known, no "geo" key is added.
                list.add(location.getLatitude() + "," + location.getLongitude());
                this.requestParams.put("geo", list);
            }
        }

        return this.requestParams;
    }

    /**
     * Shared entry point for the long press; it starts the action mode, whose onCreateActionMode
     * turns on selection mode.
     */
    static void enterActionMode(BookmarkRestaurantsFragment fragment) {
        if(fragment.actionModeCallback != null) {
            fragment.actionModeCallback.setEnabled(false);
            ((AppCompatActivity)fragment.getActivity()).startSupportActionMode(fragment.actionModeCallback);
        }
    }

    /**
     * Same steps as onDestroyActionMode, called after finishing the mode so the state is cleared
     * even when no mode was active.
     */
    static void exitSelectionMode(BookmarkRestaurantsFragment fragment) {
        fragment.selection.clearSelection();
        fragment.selection.refreshSelections();
        fragment.selection.setSelectionMode(false);
        fragment.selection.refreshSelections();
        fragment.filterSortLayout.setVisibility(View.VISIBLE);
        fragment.actionMode = null;
    }

    // Loads the restaurant's categories and opens the category editor with the current ones preselected.
    /**
     * After a restaurant is bookmarked again from its row: the "bookmarked" prompt (closes by
     * itself after 3000 ms), whose button opens the category editor for that poi, as the sr2 and
     * photo pages' showBookmarkedDialog do.
     */
    public void showChooseCategoriesDialog(final PoiModel poiModel) {
        // Does nothing once the fragment is inactive or detached, or for a null restaurant.
        if (!isActive() || getNorviTixSuperActivity() == null || poiModel == null) {
            return;
        }
        getNorviTixSuperActivity().showNorviTixDialog(com.norvitix.android.R.drawable.a_common_bookmarked,
                getString(com.norvitix.android.R.string.title_bookmarked),
                getString(com.norvitix.android.R.string.button_categorize_bookmarked), null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isActive()) {
                            openCategoryEditor(BookmarkRestaurantsFragment.this, poiModel,
                                    getString(com.norvitix.android.R.string.bookmark_button_categorize));
                        }
                    }
                }, null, null, true, 3000);
    }

    /**
     * Sets clickedIndex so the result can be applied to the right row, then loads the restaurant's
     * categories, marks those already on the row as bookmarked and selected, and opens the
     * category screen with request code 5.
     */
    static void openCategoryEditor(final BookmarkRestaurantsFragment fragment, final PoiModel poiModel, final String title) {
        fragment.clickedIndex = fragment.pois.indexOf(poiModel);
        fragment.showLoadingView(View.VISIBLE);
        RestaurantManager.getInstance().getRestaurantCategories(String.valueOf(poiModel.poiId), String.valueOf(fragment.getArguments().getInt("regionId", fragment.mRegionID)), new IResponseHandler() {
            public final void onSuccess(int code, int subCode, byte[] bytes, Object result) {
                PoiBookmarkCategoryRootModel categories = (PoiBookmarkCategoryRootModel)result;
                if(fragment.isActive()) {
                    // The editor only opens when the main category list is non-empty; the latest
                    // list is optional and is checked for null on each loop step.
                    if(categories != null && categories.getBookmarkCategories() != null && categories.getBookmarkCategories().size() > 0) {
                        for(int i = 0; categories.getLatestBookmarkCategories() != null && i < categories.getLatestBookmarkCategories().size(); ++i) {
                            for(int j = 0; poiModel.bookmarkedCategories != null && j < poiModel.bookmarkedCategories.size(); ++j) {
                                // A category matches when its id equals that of one of the row's
                                // current categories; each match is marked both bookmarked and
                                // selected, so the screen opens with them checked.
                                if(categories.getLatestBookmarkCategories().get(i).getBookmarkCategoryId() == poiModel.bookmarkedCategories.get(j).getBookmarkCategoryId()) {
                                    categories.getLatestBookmarkCategories().get(i).setIsBookmarked(true);
                                    categories.getLatestBookmarkCategories().get(i).setIsSelected(true);
                                }
                            }
                        }

                        for(int i = 0; i < categories.getBookmarkCategories().size(); ++i) {
                            for(int j = 0; poiModel.bookmarkedCategories != null && j < poiModel.bookmarkedCategories.size(); ++j) {
                                if(categories.getBookmarkCategories().get(i).getBookmarkCategoryId() == poiModel.bookmarkedCategories.get(j).getBookmarkCategoryId()) {
                                    categories.getBookmarkCategories().get(i).setIsBookmarked(true);
                                    categories.getBookmarkCategories().get(i).setIsSelected(true);
                                }
                            }
                        }

                        // The row's privacy setting goes with the categories, and the result
                        // handler reads it back through isPrivate.
                        categories.setIsPrivate(poiModel.isBookmarkPrivate);
                        Intent intent = new Intent(fragment.getActivity(), Sr2CategoryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("poiId", poiModel.poiId);
                        bundle.putString("title", title);
                        bundle.putParcelable("categories", categories);
                        intent.putExtras(bundle);
                        fragment.startActivityForResult(intent, 5);
                    }
                    else {
                        Toast.makeText(fragment.getActivity(), "This poi has no categories", Toast.LENGTH_SHORT).show();
                    }

                    // The loading view is hidden after either outcome, whether the editor opened
                    // or the no-categories toast was shown.
                    fragment.showLoadingView(View.INVISIBLE);
                }
            }

            public final void onFailure(int code, int subCode, Exception exception, Object result) {
                // A failed request shows the network error toast and hides the loading view;
                // nothing else changes, and clickedIndex keeps the value set above.
                if(fragment.isActive()) {
                    Toast.makeText(fragment.getActivity(), com.norvitix.android.R.string.empty_network_unavailable_title, Toast.LENGTH_SHORT).show();
                    fragment.showLoadingView(View.INVISIBLE);
                }
            }
        }, BookmarkRestaurantsFragment.class);
    }
}
