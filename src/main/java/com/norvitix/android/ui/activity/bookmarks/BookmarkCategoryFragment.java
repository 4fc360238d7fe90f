/*
 * Shows a paged list of one user's bookmark categories for a region, optionally topped by a row of
 * boosted places, and lets the owner add, rename, delete and reorder categories. Pages come from
 * BookmarkManager and are appended to CategoryAdapter; bookmarkCategories, loaded separately
 * through BookmarkWidgetHelper, is the list that the add, rename, delete and reorder steps keep in
 * step with the rows. Edit mode moves the special rows (All bookmarks, Uncategorized, boost) out
 * of the adapter and back again, and the drag handles reorder rows through ItemTouchCallback.
 * Results from the category list, edit and categorize screens come back through onActivityResult
 * and patch the row stored in selectedCategory.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.BoostManager;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.BoostPoiListModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.home.HomePagerFragment;
import com.norvitix.android.ui.activity.home.LazyLoadFragment;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkDialogFragment;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.BoostEntryPointEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.bookmarks.boost.BookmarkPoiBoostItem;
import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import unnamed.Executable;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.SearchKeyHelper;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import unnamed.SnackbarBuilder;
import unnamed.ToolbarContainerProvider;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

/**
 * Lazily loaded page fragment that acts as the drag-start listener for its own adapter; its
 * execute() scrolls the list back to the top.
 */
public class BookmarkCategoryFragment extends LazyLoadFragment implements OnStartDragListener, Executable {

    /**
     * Number of categories requested per page; a reply with at least this many entries keeps the
     * load-more footer visible.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Result code that the category edit screen returns for a deleted category, handled under
     * request code 2650 in onActivityResult.
     */
    static final int RESULT_DELETED = 99;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CategoryAdapter categoryAdapter;
    private String originalTitle;
    private ViewGroup toolbarContainer;
    /**
     * Holds the last flag passed to updateToolbar; the options menu is only built while it is
     * true.
     */
    private boolean isEditMode;
    /**
     * Set when a category page request starts and cleared in its success or failure callback, so
     * the load-more footer cannot start a second request at the same time.
     */
    private boolean isLoading = false;
    private Context context;
    private ItemTouchCallback touchCallback;
    private ItemTouchHelper itemTouchHelper;
    /**
     * True from ACTION_DOWN on a drag handle until ItemTouchCallback.clearView; while set, menu
     * actions are swallowed and exitEditMode refuses to run.
     */
    private boolean isDragging = false;
    /**
     * True when an explicit sso_user_id argument was given; hides the edit menus and blocks
     * enterEditMode and exitEditMode.
     */
    private boolean isViewingOthers = false;
    /**
     * Category-reordering mode; it decides row layout, which click action runs, which menu items
     * show and where special rows live.
     */
    private boolean isEditingCategories = false;
    private String ssoUserId;
    /**
     * Read from the "country_id" argument; isPrivateView compares it with "private" to pick the
     * analytics names.
     */
    private String bookmarkScope = "";
    private int regionId = -1;
    /**
     * Lets onResume skip screen tracking on the first resume, because the first successful page
     * load tracks the screen itself.
     */
    private boolean isFirstResume = true;

    /**
     * Category list loaded through BookmarkWidgetHelper; it stays null for guests or until that
     * load returns, and the add-category dialog and updateSpecialItems return early while it is
     * null.
     */
    private ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> bookmarkCategories;


    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_bookmark_category;
    }

    @Override
    public void initView() {

        // Arguments are read first so ssoUserId, regionId and the category load are set before the
        // list or the first page request uses them.
        readArguments();

        context = getContext();
        Bundle args = getArguments();

        if (args != null){
            bookmarkScope = args.getString("country_id", "");
        }

        // Only a HomePagerFragment parent supplies a toolbar container; in other hosts it stays
        // null and the visibility toggles in updateToolbar are skipped.
        if (getParentFragment() instanceof HomePagerFragment) {
            toolbarContainer = ((ToolbarContainerProvider) getParentFragment()).getToolbarContainer();
        }

        //Initialize swipeRefreshLayout
        swipeRefreshLayout =(SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);

        recyclerView = rootView.findViewById(R.id.recycler_view);

        // initialize category adapter
        categoryAdapter = new CategoryAdapter(this);

        categoryAdapter.setHeader(new NorviTixRecyclerViewEmptyItem(16, true));
        categoryAdapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                // The footer can fire again while a page is still loading; isLoading drops those
                // calls so the offset is not requested twice.
                if (!isLoading) {
                    onVisibilityChanged(false);
                }
            }
        }));

        // set up recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(categoryAdapter);


        // Long-press drag is off in ItemTouchCallback, so a drag only starts from the drag handle
        // touch listener through onStartDrag.
        touchCallback = new ItemTouchCallback(categoryAdapter);
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getActivity() instanceof BookmarksActivity) {

                // The page number sent to analytics is itemCount / PAGE_SIZE + 1; for 45 items
                // that is 45 / 20 = 2, so page 3 is tracked.
                if(!isFirstResume) {
                    boolean isPrivate = isPrivateView();

                    AnalyticsTracker.getInstance().trackScreen(getActivity(), (isPrivate? GAScreenNameEnum.MybookmarkedCat.getGaTagName():GAScreenNameEnum.BookmarkedCat.getGaTagName()) + "." + (categoryAdapter.getItemCount() / PAGE_SIZE + 1));

                } else {
                    isFirstResume = false;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sets the owner user, the region and isViewingOthers, then starts the background category
     * load that fills bookmarkCategories.
     */
    private void readArguments() {
        // Accepts ssoUserId as an arg, which overrides the logged-in user.
        ssoUserId = getArguments().getString("sso_user_id");
        if (ssoUserId == null) {
            // User ID is not provided; fall back to the logged-in user.
            ssoUserId = ProfileStore.getSsoUserId() != null ? ProfileStore.getSsoUserId() : AuthStore.getOAuthSSOUserID();
            isViewingOthers = false;
        } else {
            // User ID is provided, means the user is viewing someone else's data.
            isViewingOthers = true;
        }

        // getInt returns 0 when the key is missing, so the fragment's own mRegionID is used only
        // when a negative value was stored.
        regionId = getArguments().getInt("regionId");
        if (regionId < 0) {
            regionId = this.mRegionID;
        }

        // Guests never load categories, so bookmarkCategories stays null for them.
        if (AuthStore.getIsGuest()) {
            return;
        }

        // The result is kept only if the fragment is still active and the model has a category
        // list; otherwise bookmarkCategories keeps its old value.
        BookmarkWidgetHelper.loadPoiCategories(regionId, new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object result) {
                onCategoriesLoaded((PoiBookmarkCategoryRootModel) result);
            }

            public void onCategoriesLoaded(PoiBookmarkCategoryRootModel loadedModel) {
                if (isActive()&& loadedModel != null && loadedModel.getBookmarkCategories() != null) {
                    bookmarkCategories = loadedModel.getBookmarkCategories();
                }
            }

        });
    }

    /**
     * Starts a page load. When clearOldData is true, this method only sets isLoading and shows the
     * spinner; the boost and category requests run only for false.
     */
    @Override
    public void onVisibilityChanged(boolean clearOldData) {

        isLoading = true;
        removeConnectionError();
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        // The next page offset is the number of category rows already held, including those parked
        // in pendingItems and excluding the boost row.
        int offset = categoryAdapter.getCategoryCount();
        if (offset < 0) {
            offset = 0;
        }
        if (!clearOldData) {
            // The boost row is requested only while position 0 is not a boost item already, so
            // paging does not insert a second one.
            if (!(categoryAdapter.getItem(0) instanceof BookmarkPoiBoostItem)) {
                loadBoostPois();
            }

            // Requests PAGE_SIZE categories of ssoUserId in regionId starting at offset; every
            // argument is passed as a string.
            BookmarkManager.getInstance().getUserCategories(ssoUserId, String.valueOf(regionId), String.valueOf(offset), String.valueOf(PAGE_SIZE), new IResponseHandler() {
                @Override
                public void onSuccess(int requestID, int i, byte[] bytes, Object o) {
                    onCategoriesSuccess(requestID, i, bytes, (PoiBookmarkCategoryRootModel) o);
                }

                public void onCategoriesSuccess(int requestID, int i, byte[] bytes, PoiBookmarkCategoryRootModel o) {
                    if (isActive()) {
                        boolean isPrivate = isPrivateView();
                        // Screen and event tracking use the "my" names when isPrivateView is true
                        // and the other-user names otherwise; the event label holds the regionId
                        // argument or mRegionID.
                        AnalyticsTracker.getInstance().trackScreen(getActivity(), (isPrivate? GAScreenNameEnum.MybookmarkedCat.getGaTagName():GAScreenNameEnum.BookmarkedCat.getGaTagName()) + "." + (categoryAdapter.getItemCount() / PAGE_SIZE + 1));
                        AnalyticsTracker.getInstance().trackEvent(getActivity(), isPrivate? GAActionGroupEnum.MYORrelated.getGaTagName(): GAActionGroupEnum.UserRelated.getGaTagName(),
                                isPrivate? GAActionNameEnum.MYORBKMPOI.getGaTagName(): GAActionNameEnum.USERBKMPOI.getGaTagName(), "CityID:" + getArguments().getInt("regionId", mRegionID) + "; Sr:Others");
                        // Rows are appended before the spinner stops and the menu is rebuilt, so
                        // onPrepareOptionsMenu sees the new category count.
                        populateCategories(o);
                        isLoading = false;
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                        getActivity().invalidateOptionsMenu();
                    }
                }

                @Override
                public void onFailure(int requestID, int statusCode, Exception e, Object o) {
                    onCategoriesFailure(requestID, statusCode, e, (PoiBookmarkCategoryRootModel) o);
                }

                public void onCategoriesFailure(int requestID, int statusCode, Exception e, PoiBookmarkCategoryRootModel o) {
                    if (isActive()) {
                        // With no rows loaded the whole list is replaced by a connection error
                        // whose retry shows the spinner and loads the same offset again; with rows
                        // present only the footer is shown again.
                        if (categoryAdapter.getCategoryCount() == 0) {
                            showConnectionError(requestID, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    swipeRefreshLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            swipeRefreshLayout.setRefreshing(true);
                                        }
                                    });
                                    onVisibilityChanged(false);
                                }
                            });

                        } else {
                            categoryAdapter.setFooterVisible(true);
                        }

                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                        categoryAdapter.notifyDataSetChanged();
                        getActivity().invalidateOptionsMenu();
                        isLoading = false;
                    }
                }
            });
        }
    }

    /**
     * Loads boosted places for the region; a non-empty reply is inserted as row 0 and the list
     * scrolls up to show it, while a failure changes nothing.
     */
    private void loadBoostPois() {
        BoostManager.getInstance().getBoostPoiList(mRegionID, BoostEntryPointEnum.MyBookmark, new IResponseHandler() {
            @Override
            public void onSuccess(int requestID, int i, byte[] bytes, Object o) {
                onBoostPoisLoaded(requestID, i, bytes, (BoostPoiListModel) o);
            }

            public void onBoostPoisLoaded(int requestID, int i, byte[] bytes, BoostPoiListModel o) {
                if (!isActive()) return;
                if (o.results != null && o.results.size() > 0) {
                    // Adding through addItem(int, ...) also stores the row as boostItem, which
                    // findAllBookmarksItem, getCategoryCount and edit mode rely on.
                    categoryAdapter.addItem(0, new BookmarkPoiBoostItem(BookmarkCategoryFragment.this, o, poiClickListener, 10));
                    categoryAdapter.notifyItemInserted(0);
                    execute();
                }
            }

            @Override
            public void onFailure(int requestID, int statusCode, Exception e, Object o) {
                onBoostPoisFailed(requestID, statusCode, e, (BoostPoiListModel) o);
            }

            public void onBoostPoisFailed(int requestID, int statusCode, Exception e, BoostPoiListModel o) {
            }
        });
    }

    /**
     * Appends one page of categories and decides whether more pages may follow.
     */
    private void populateCategories(PoiBookmarkCategoryRootModel categoriesModel) {

        // A full page (20 or more entries) keeps the footer, so the next page is requested; a
        // shorter page or a null model hides it.
        if (categoriesModel != null && categoriesModel.getBookmarkCategories().size() >= PAGE_SIZE) {
            categoryAdapter.setShowFooter(true);
        } else {
            categoryAdapter.setShowFooter(false);
        }

        if (categoriesModel == null) {
            return;
        }
        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel item : categoriesModel.getBookmarkCategories()) {
            // Each row goes through CategoryAdapter.addItem, so during edit mode All bookmarks and
            // Uncategorized rows are parked in pendingItems instead of shown.
            categoryAdapter.addItem(new BookmarkCategoryItem(item));
        }

        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * The forceLogin argument is stored as isEditMode, which gates the options menu; with
     * isEditingCategories it picks between tab mode and category-editing mode.
     */
    @Override
    public void updateToolbar(Toolbar appBar, boolean forceLogin) {
        super.updateToolbar(appBar, forceLogin);
        this.isEditMode = forceLogin;

        if (forceLogin) {

            // In normal mode the parent's tabs and the toolbar container are shown and the parent
            // refreshes its current tab.
            if (!isEditingCategories) {

                setParentEditMode(true);

                if (toolbarContainer != null) {
                    toolbarContainer.setVisibility(View.VISIBLE);
                }

                if (getParentFragment() instanceof BookmarkFragment) {
                    ((BookmarkFragment) getParentFragment()).refreshCurrentTab();
                }

            } else {
                // In category-editing mode the tabs and the toolbar container are hidden and the
                // title is replaced; exitEditMode restores the title saved in originalTitle.
                setParentEditMode(false);
                getActivity().setTitle(getString(R.string.my_bookmark_edit_categories));
                if (toolbarContainer != null) {
                    toolbarContainer.setVisibility(View.GONE);
                }
            }

        } else {
            if (toolbarContainer != null) {
                toolbarContainer.setVisibility(View.VISIBLE);
            }
        }
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Create, edit and done items are inflated only for the user's own bookmarks in edit mode;
     * onPrepareOptionsMenu then hides some of them.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (!isViewingOthers && isEditMode) {
            inflater.inflate(R.menu.create, menu);
            inflater.inflate(R.menu.edit, menu);
            inflater.inflate(R.menu.menu_tick, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem createMenuItem = menu.findItem(R.id.menu_create);
        MenuItem editMenuItem = menu.findItem(R.id.menu_edit);
        MenuItem doneMenuItem = menu.findItem(R.id.menu_done);

        if (!isEditMode || isViewingOthers) {
            menu.removeItem(R.menu.edit);
            menu.removeItem(R.menu.menu_tick);
            menu.removeItem(R.menu.create);
            return;
        }

        // With no categories all three items are hidden.
        if (categoryAdapter.getCategoryCount() == 0) {
            if (createMenuItem != null) {
                createMenuItem.setVisible(false);
            }
            if (editMenuItem != null) {
                editMenuItem.setVisible(false);
            }
            if (doneMenuItem != null) {
                doneMenuItem.setVisible(false);
            }
        }

        // Edit and done swap with isEditingCategories, so with categories present the menu shows
        // create and done while editing, and create and edit otherwise.
        if (isEditingCategories) {
            if (editMenuItem != null) {
                editMenuItem.setVisible(false);
            }
        } else {
            if (doneMenuItem != null) {
                doneMenuItem.setVisible(false);
            }
        }
    }

    /**
     * Opens the new-category dialog unless the category list is still unloaded or already holds 50
     * entries, in which case an error snackbar is shown instead.
     */
    private void showAddCategoryDialog() {

        if (bookmarkCategories == null) {
            return;
        }

        if (bookmarkCategories.size() >= 50) {
            String message = String.format(getString(R.string.bookmark_error_maximum_categories), 50);
            new SnackbarBuilder(context, rootView).show(Snackbar.LENGTH_LONG, message, R.drawable.common_toast_error);
            return;
        }

        BookmarkDialogFragment dialog = BookmarkDialogFragment.newInstance();
        dialog.setOnCreateListener(new BookmarkDialogFragment.OnCreateListener() {
            @Override
            public void onCreate(final BookmarkDialogFragment dialog, final String name) {
                // The request body is a JSON object with a single NameLang1 field holding the
                // typed name.
                Map<String, String> data = new HashMap<String, String>();
                data.put("NameLang1", name);

                Gson gson = new Gson();
                String json = gson.toJson(data);

                BookmarkManager.getInstance().addBookmarkCategory(json, regionId, new IResponseHandler() {
                    @Override
                    public void onSuccess(int requestID, int i, byte[] bytes, Object o) {
                        onAddCategorySuccess(requestID, i, bytes, (PoiBookmarkCategoryRootModel) o);
                    }

                    public void onAddCategorySuccess(int requestID, int i, byte[] bytes, PoiBookmarkCategoryRootModel o) {
                        if (isActive()) {
                            dialog.setError(null);
                            dialog.dismiss();
                            // While editing, the special rows are out of the adapter, so the new
                            // row goes to the top; otherwise it goes just below the All bookmarks
                            // row.
                            categoryAdapter.addItem(isEditingCategories ? 0 : categoryAdapter.indexOfItem(categoryAdapter.findAllBookmarksItem()) + 1, new BookmarkCategoryItem(o.getNewBookmarkCategory()));
                            // The new category is also put first in bookmarkCategories and in the
                            // widget helper's cache, so the add-category limit and later reorders
                            // count it.
                            bookmarkCategories.add(0, o.getNewBookmarkCategory());
                            BookmarkWidgetHelper.addPoiCategory(0, o.getNewBookmarkCategory());
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int requestID, int statusCode, Exception e, Object o) {
                        onAddCategoryError(requestID, statusCode, e, (PoiBookmarkCategoryRootModel) o);

                    }

                    // requestID carries the error code here; the dialog stays open and shows the
                    // message so the user can change the name.
                    public void onAddCategoryError(int requestID, int statusCode, Exception e, PoiBookmarkCategoryRootModel o) {
                        if (isActive()) {
                            String errorMessage = null;
                            // 489: duplicate category name, 497: too many categories
                            if (requestID == 489) {
                                errorMessage = getString(R.string.bookmark_same_name_alert);
                            } else if (requestID == 497) {
                                errorMessage = String.format(getString(R.string.bookmark_error_maximum_categories), 50);
                            } else {
                                errorMessage = getString(R.string.general_api_error);
                            }

                            dialog.setError(errorMessage);
                        }
                    }
                }, null);
            }

            @Override
            public void onCancel() {

            }
        });
        // Passes the region and -1 to the dialog as its info.
        dialog.setInfo(regionId, -1);
        // commitAllowingStateLoss does not throw when the activity state has already been saved.
        getActivity().getSupportFragmentManager().beginTransaction().add(dialog, BookmarkDialogFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Returns true only when bookmarkScope is exactly "private"; a null scope or any other string
     * gives false.
     */
    public boolean isPrivateView() {
        try {
            if (bookmarkScope != null) {
                return bookmarkScope.equals("private");
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Opens a boosted place in Sr2Activity after sending an analytics event.
     */
    private void openPoiInSr2(PoiModel poiModel) {

        boolean isPrivate = isPrivateView();

        // For a boosted place the label gains a boost suffix, e.g. "CityID:3; POIID:42; Sr:mybmk;
        // Type:Boost; BoostID:7".
        String tracingStr = "";
        if (poiModel.isBoosted) {
            tracingStr = "; Type:Boost; BoostID:" + poiModel.boostId;
        }

        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(),
                (isPrivate? GAActionNameEnum.MYBKMGETPOI: GAActionNameEnum.HISBKMGETPOI).getGaTagName(),
                "CityID:" + mRegionID + "; POIID:" + poiModel.poiId + "; Sr:" + (isPrivate? "mybmk": "hisbmk") + tracingStr);

        // Launch POI directly
        Intent i = new Intent(getActivity(), Sr2Activity.class);
        i.putExtra("TEMP_REGION_ID_KEY", mRegionID);

        Bundle args = Sr2Activity.buildArguments(poiModel);
        // GASource tells the detail screen whether the place was opened from the user's own
        // bookmarks or from another user's.
        args.putSerializable("GASource", isPrivate? "mybmk": "hisbmk");

        i.putExtras(args);
        startActivity(i);
    }

    private View selectedPoiView;

    @Override
    public void gotoSr2Category(PoiBookmarkCategoryRootModel model, View v) {
        if (model == null || v == null) {
            return;
        }

        // The view is kept so the 2666 result can read its poi_model tag and pass the same view to
        // BookmarkWidgetHelper.bookmark.
        selectedPoiView = v;

        BookmarkableModel bookmarkableModel = (BookmarkableModel) v.getTag(R.id.poi_model);

        Intent intent = new Intent(getActivity(), Sr2CategoryActivity.class);
        Bundle bookmarkArgument = new Bundle();
        if (bookmarkableModel != null) {
            bookmarkArgument.putInt("poiId", bookmarkableModel.poiId);
        }
        bookmarkArgument.putString("title", getString(R.string.bookmark_button_categorize));
        bookmarkArgument.putParcelable("categories", model);
        intent.putExtras(bookmarkArgument);
        // The poiId is added only when the view carries a bookmarkable model; the result is
        // handled under request code 2666.
        startActivityForResult(intent, 2666);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled, so menu taps during a drag do nothing.
        if (isDragging) {
            return true;
        }

        int itemId = item.getItemId();
        if (itemId == R.id.menu_create) {
            showAddCategoryDialog();
        } else if (itemId == R.id.menu_edit) {
            enterEditMode();
        } else if (itemId == R.id.menu_done) {
            exitEditMode();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switches to category reordering; it is blocked when viewing another user.
     */
    private void enterEditMode() {
        if (isViewingOthers) {
            return;
        }
        // The title is saved only once, with null stored as an empty string, so repeated edit
        // sessions still restore the first title.
        if(originalTitle ==null&&getActivity().getTitle() != null) {
            originalTitle = getActivity().getTitle().toString();
        }else if(originalTitle ==null&&getActivity().getTitle() == null){
            originalTitle = "";
        }
        // The flag must be set before updateSpecialItems, which uses it to park the special rows,
        // and before updateToolbar, which uses it to pick the editing toolbar.
        isEditingCategories = true;
        touchCallback.setDragEnabled(true);
        categoryAdapter.updateSpecialItems();
        categoryAdapter.notifyDataSetChanged();
        updateToolbar(getNorviTixSuperActivity().getToolbar(), true);
    }

    /**
     * Leaves reordering, sends the new order, puts the special rows back and restores the title;
     * it is blocked while viewing others or during a drag.
     */
    private void exitEditMode() {
        if (isViewingOthers || isDragging) {
            return;
        }

        isEditingCategories = false;
        touchCallback.setDragEnabled(false);
        // The order is saved before updateSpecialItems brings back the rows parked in
        // pendingItems, so those rows are not part of the order that is sent.
        saveCategoryOrder();
        categoryAdapter.updateSpecialItems();
        categoryAdapter.notifyDataSetChanged();
        updateToolbar(getNorviTixSuperActivity().getToolbar(), true);
        getActivity().setTitle(originalTitle);
    }

    private void setParentEditMode(boolean isEditMode) {
        ((BookmarkFragment) getParentFragment()).setTabsVisible(isEditMode);
    }

    /**
     * Sends the category ids in their current row order as a JSON object with an "order" list;
     * only BookmarkCategoryItem rows count, so the boost row is skipped.
     */
    private void saveCategoryOrder() {
        Map<String, List<Integer>> data = new HashMap<String, List<Integer>>();

        List<Integer> bookmarkCategoryIds = new ArrayList<Integer>();
        List<NorviTixRecyclerViewItem> categoryItems = categoryAdapter.getAdapterItems();
        for (NorviTixRecyclerViewItem item : categoryItems) {
            if (item instanceof BookmarkCategoryItem) {
                bookmarkCategoryIds.add(((BookmarkCategoryItem) item).getBookmarkCategoryId());
            }
        }
        data.put("order", bookmarkCategoryIds);

        Gson gson = new Gson();
        String json = gson.toJson(data);

        UserPrefManager.getInstance().reorderCategory(json, regionId, new IResponseHandler() {
            @Override
            public void onSuccess(int requestID, int i, byte[] data, Object o) {
                onReorderSuccess(requestID, i, data, (Boolean) o);
            }

            public void onReorderSuccess(int requestID, int i, byte[] data, Boolean o) {
                // On success the widget helper gets bookmarkCategories, whose order moveItem
                // changed at each drag step.
                BookmarkWidgetHelper.reorderPoiCategory(bookmarkCategories);
            }

            @Override
            public void onFailure(int requestID, int statusCode, Exception e, Object o) {
                onReorderFailed(requestID, statusCode, e, (Boolean) o);
            }

            // Failures only show a snackbar while the fragment is active; the rows keep the order
            // the user set.
            public void onReorderFailed(int requestID, int statusCode, Exception e, Boolean o) {
                if (!isActive()) return;
                // -1 and 9999 mean the network is unavailable
                if (requestID == -1 || requestID == 9999) {
                    SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                } else {
                    SnackbarBuilder.showMessage(rootView, getString(R.string.general_api_error), R.drawable.common_toast_error);
                }
            }
        }, null);
    }

    /**
     * Called from a drag handle's ACTION_DOWN; this is the only way a drag starts, because
     * long-press drag is disabled.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Scrolls to the top so a boost row just inserted at position 0 is visible.
     */
    @Override
    public void execute() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Multi-type adapter for the category list that also tracks the boost row and holds the
     * special rows while categories are edited.
     */
    class CategoryAdapter extends MultiTypeAdapter {

        private final OnStartDragListener listener;
        /**
         * Holds the All bookmarks and Uncategorized rows while editing, in that order, so
         * updateSpecialItems can put them back at the top and bottom.
         */
        private ArrayList<BookmarkCategoryItem> pendingItems = new ArrayList<BookmarkCategoryItem>();
        /**
         * Row whose list or edit screen was last opened; onActivityResult updates or removes it
         * and then clears it.
         */
        private BookmarkCategoryItem selectedCategory;
        /**
         * Set whenever a boost row is added at a position and cleared by clearItems; the lookup
         * and count methods adjust by one when it is present.
         */
        private BookmarkPoiBoostItem boostItem = null;


        CategoryAdapter(OnStartDragListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((NorviTixRecyclerViewHolder) holder, position);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            recycleItem((NorviTixRecyclerViewHolder) holder);
        }

        /**
         * Binds category rows; the click action, edit button, drag handle and arrow all depend on
         * isEditingCategories and on the category's isVirtual and isDefaultCategory flags.
         */
        @Override
        public void bindItem(NorviTixRecyclerViewHolder holder, int position) {
            super.bindItem(holder, position);

            if (holder instanceof BookmarkCategoryItem.CategoryViewHolder) {
                final BookmarkCategoryItem.CategoryViewHolder viewHolder = (BookmarkCategoryItem.CategoryViewHolder) holder;
                final BookmarkCategoryItem item = (BookmarkCategoryItem) getAdapterItems().get(position);

                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Outside edit mode a tap opens the bookmarked-places list for this
                        // category, with sort, region, category and bookmarked-only search keys.
                        if (!isEditingCategories) {

                            selectedCategory = item;

                            Intent intent = new Intent(getActivity(), BookmarkSr1ListActivity.class);
                            Bundle args = new Bundle();
                            ArrayList<SearchKeyInfo> params = new ArrayList<SearchKeyInfo>();
                            SearchKeyHelper.putSearchKey(params, "sortBy", SearchSortModeEnum.BookmarkTimeDesc.toString(), true, "");
                            SearchKeyHelper.putSearchKey(params, "regionId", String.valueOf(regionId), true, "");
                            SearchKeyHelper.putSearchKey(params, "bookmarkedCategoryId", String.valueOf(item.getBookmarkCategoryId()), true, "");

                            String loginUserId = null;
                            if (ProfileStore.getSsoUserId() != null) {
                                loginUserId = ProfileStore.getSsoUserId();
                            } else {
                                loginUserId = AuthStore.getOAuthSSOUserID();
                            }
                            // The owner filter is sent only when the shown user differs from the
                            // logged-in user; TextUtils.equals treats two nulls as equal.
                            if (ssoUserId != null && !TextUtils.equals(loginUserId, ssoUserId)) {
                                SearchKeyHelper.putSearchKey(params, "ssoUserId", ssoUserId, true, "");
                            }
                            SearchKeyHelper.putSearchKey(params, "bookmarkedOnly", "true", true, getString(R.string.button_bookmarked));

                            args.putInt("TEMP_REGION_ID_KEY", regionId);
                            args.putString("BookmarkedCategoryTitle", item.getBookmarkCategoryName());
                            args.putParcelableArrayList("searchKey", params);
                            // The three analytics tags use the "my" values when the shown user is
                            // the logged-in user and the search values otherwise.
                            args.putSerializable("gaTagScreenName", TextUtils.equals(loginUserId, ssoUserId) ? GAScreenNameEnum.MybookmarkedPOI : GAScreenNameEnum.BookmarkedPOI);
                            args.putSerializable("gaTagActionGroup", TextUtils.equals(loginUserId, ssoUserId) ? GAActionGroupEnum.MYORrelated : GAActionGroupEnum.SearchRelated);
                            args.putSerializable("gaTagActionName", TextUtils.equals(loginUserId, ssoUserId) ? GAActionNameEnum.SEARCHMYORBKM : GAActionNameEnum.SEARCHORBKM);
                            args.putString("GASource", "biz");

                            intent.putExtras(args);
                            startActivityForResult(intent, 2669);
                        } else if(isEditingCategories && !item.poiBookmarkCategoryModel.isDefaultCategory
                                && !item.poiBookmarkCategoryModel.isVirtual) {
                            // In edit mode a tap on a category that is neither default nor virtual
                            // acts like a tap on its edit area; other categories ignore the tap.
                            viewHolder.editLayout.performClick();
                        }
                    }
                });

                viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        selectedCategory = item;

                        Intent intent = new Intent(getActivity(), BookmarkEditCategoryActivity.class);
                        Bundle bookmarkArgument = new Bundle();
                        bookmarkArgument.putString("BookmarkedCategoryTitle", item.getBookmarkCategoryName());
                        bookmarkArgument.putInt("regionId", regionId);
                        bookmarkArgument.putInt("bookmarkedCategoryId", item.getBookmarkCategoryId());
                        intent.putExtras(bookmarkArgument);
                        startActivityForResult(intent, 2650);
                    }
                });

                // Virtual categories get neither edit button nor drag handle, default categories
                // get only a drag handle, and all others get both.
                if (isEditingCategories) {
                    if (item.poiBookmarkCategoryModel.isVirtual) {
                        viewHolder.btnEdit.setVisibility(View.GONE);
                        viewHolder.dragHandle.setVisibility(View.GONE);

                    } else if (item.poiBookmarkCategoryModel.isDefaultCategory) {
                        viewHolder.btnEdit.setVisibility(View.GONE);
                        viewHolder.dragHandle.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.btnEdit.setVisibility(View.VISIBLE);
                        viewHolder.dragHandle.setVisibility(View.VISIBLE);
                    }
                    // The trailing arrow is removed while editing and set back in normal mode,
                    // because view holders are reused across both modes.
                    viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    viewHolder.btnEdit.setVisibility(View.GONE);
                    viewHolder.dragHandle.setVisibility(View.GONE);
                    viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_right_arrow, 0);
                }

                setupDragHandle(viewHolder);
            }
        }

        /**
         * The touch listener returns false so the handle does not consume the event;
         * ItemTouchHelper takes over once startDrag is called.
         */
        private void setupDragHandle(final BookmarkCategoryItem.CategoryViewHolder viewHolder) {
            viewHolder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        isDragging = true;
                        listener.onStartDrag(viewHolder);
                    }
                    return false;
                }
            });
        }

        // While editing, the "All bookmarks", "Uncategorized" and boost rows are taken out of the list
        private void updateSpecialItems() {

            // Runs on entering and leaving edit mode and locks on the adapter, the same lock
            // addItem(NorviTixRecyclerViewItem) takes.
            synchronized (this) {

                if (pendingItems == null || bookmarkCategories == null) {
                    return;
                }

                // Parking happens only once per edit session (pendingItems empty) and only after
                // categories have loaded.
                if (pendingItems.size() == 0 && isEditingCategories && bookmarkCategories.size() > 0) {
                    pendingItems.add(findAllBookmarksItem());
                    categoryAdapter.removeItem(findAllBookmarksItem());

                    // The last row is checked for Uncategorized only when no footer is shown; with
                    // a footer only All bookmarks is parked.
                    if (!isShowFooter()) {
                        pendingItems.add(findUncategorizedItem());
                        categoryAdapter.removeItem(findUncategorizedItem());
                    }

                    // The boost row is taken out while editing, so drag positions cover only
                    // category rows.
                    categoryAdapter.removeItem(boostItem);

                } else if (pendingItems.size() > 0 && !isEditingCategories) {
                    try {
                        // All bookmarks goes back to row 0 and Uncategorized to the end; any
                        // exception from the list access is caught and logged.
                        categoryAdapter.addItem(0, pendingItems.get(0));

                        if (!isShowFooter()) {
                            categoryAdapter.addItem(pendingItems.get(1));
                        }
                    } catch (Exception e) {
                        Log.e("Exception and don't know do what here", e);
                    }
                    pendingItems.clear();
                    // The boost row is put back last at row 0, so it sits above All bookmarks;
                    // this goes through the override, which stores it again as boostItem.
                    categoryAdapter.addItem(0, boostItem);
                }
            }
        }

        @Override
        public void recycleItem(NorviTixRecyclerViewHolder holder) {
            super.recycleItem(holder);
        }

        /**
         * Both positions must be inside the adapter rows and inside bookmarkCategories, otherwise
         * the move is ignored.
         */
        public void moveItem(int fromPosition, int toPosition) {
            if (toPosition >= 0 && toPosition < getAdapterItems().size() && toPosition < bookmarkCategories.size() && fromPosition >= 0 && fromPosition < getAdapterItems().size() && fromPosition < bookmarkCategories.size()) {
                swapItems(fromPosition, toPosition);
            }
        }

        /**
         * The same indices are swapped in bookmarkCategories and in the adapter rows; dragging row
         * 2 onto row 3 swaps entry 2 and entry 3 in both lists.
         */
        private void swapItems(int fromPosition, int toPosition) {
            Collections.swap(bookmarkCategories, fromPosition, toPosition);
            Collections.swap(getAdapterItems(), fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

        public void setSelectedIndex(int index) {
        }

        @Override
        public int addItem(NorviTixRecyclerViewItem rowItem) {

            synchronized (this) {
                // During edit mode All bookmarks and Uncategorized rows from a page load are
                // parked in pendingItems and -1 is returned instead of a row index.
                if (rowItem instanceof BookmarkCategoryItem &&
                        (((BookmarkCategoryItem) rowItem).getBookmarkCategoryId() == CategoryType.Allbookmarks.id() ||
                                ((BookmarkCategoryItem) rowItem).getBookmarkCategoryId() == CategoryType.Uncategorized.id()) && isEditingCategories) {

                    pendingItems.add((BookmarkCategoryItem) rowItem);
                    return -1;
                } else {
                    return super.addItem(rowItem);
                }
            }
        }

        @Override
        public void addItem(int position, NorviTixRecyclerViewItem rowItem) {
            // Every boost row added at a position is remembered, both when it first loads and when
            // updateSpecialItems restores it.
            if (rowItem instanceof BookmarkPoiBoostItem) {
                boostItem = (BookmarkPoiBoostItem) rowItem;
            }
            super.addItem(position, rowItem);
        }

        /**
         * All bookmarks is expected at row 0, or at row 1 once a boost row has been recorded;
         * otherwise null is returned.
         */
        public BookmarkCategoryItem findAllBookmarksItem() {
            int start = 0;
            if (boostItem != null) {
                start++;
            }

            if (getItem(start) instanceof BookmarkCategoryItem && ((BookmarkCategoryItem) getItem(start)).getBookmarkCategoryId() == CategoryType.Allbookmarks.id()) {
                return (BookmarkCategoryItem) getItem(start);
            } else {
                return null;
            }
        }

        /**
         * Uncategorized is expected as the last adapter row; otherwise null is returned.
         */
        public BookmarkCategoryItem findUncategorizedItem() {
            if (getItem(getAdapterItems().size() - 1) instanceof BookmarkCategoryItem && ((BookmarkCategoryItem) getItem(getAdapterItems().size() - 1)).getBookmarkCategoryId() == CategoryType.Uncategorized.id()) {
                return (BookmarkCategoryItem) getItem(getAdapterItems().size() - 1);
            } else {
                return null;
            }
        }

        /**
         * Shown rows plus parked rows, minus one when the boost row is in the adapter; for example
         * 12 rows, 2 parked and a boost row give 13.
         */
        public int getCategoryCount() {
            return getAdapterItems().size() + pendingItems.size() - (boostItem == null || !getAdapterItems().contains(boostItem) ? 0 : 1);
        }

        /**
         * Clearing rows also drops the stored boost row and selected category, so later lookups
         * and results cannot point at rows that are gone.
         */
        @Override
        public void clearItems() {
            super.clearItems();
            boostItem = null;
            selectedCategory = null;
        }
    }

    /**
     * Fixed category ids that addItem and the find methods compare with: -1 for All bookmarks and
     * -99 for Uncategorized.
     */
    enum CategoryType{
        Allbookmarks(-1), Uncategorized(-99);

        private int value;

        CategoryType(int val){
            value = val;
        }

        public int id(){
            return this.value;
        }
    }

    /**
     * Drag settings for the list: vertical drag only while enabled, no swipe, and no long-press
     * start.
     */
    class ItemTouchCallback extends ItemTouchHelper.Callback {

        boolean dragEnabled = true;
        final CategoryAdapter adapter;

        public ItemTouchCallback(CategoryAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * With drag disabled the movement flags are zero, so the handle cannot move rows outside
         * edit mode.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(dragEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Always returns true, even when moveItem ignores positions that are out of range.
            adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // The row background changes while a drag is active, and clearView sets it back.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.gy));
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.w));
            // Clearing isDragging here unblocks menu actions and exitEditMode once the dragged row
            // is released.
            isDragging = false;
        }

        public void setDragEnabled(boolean enabled) {
            dragEnabled = enabled;
        }

        /**
         * Long press is off, so only the handle's ACTION_DOWN in setupDragHandle can start a drag.
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }
    }

    /**
     * Click handler passed to the boost row; only views tagged with a PoiModel open the place.
     */
    private View.OnClickListener poiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof PoiModel) {
                openPoiInSr2((PoiModel) v.getTag());
            }
        }
    };

    /**
     * Routes results by request code: 2666 from the categorize screen, 2650 from the edit screen
     * and 2669 from the category's place list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // Result of Sr2CategoryActivity
            case 2666:
                // With data present, the categories to bookmark into are collected from the result
                // model; with no data, the place is bookmarked into the region's default category
                // as non-private.
                if (data != null) {
                    PoiBookmarkCategoryRootModel model = data.getExtras().getParcelable("categories");
                    if (model != null) {
                        // get bookmarked category
                        Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> categoryIds = new HashSet<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>();
                        // Bookmarked entries from both lists go into a HashSet, so duplicates
                        // collapse according to the model's equals.
                        if (model.getBookmarkCategories() != null) {
                            for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : model.getBookmarkCategories()) {
                                if (category != null && category.isBookmarked()) {
                                    categoryIds.add(category);
                                }
                            }
                        }
                        if (model.getLatestBookmarkCategories() != null) {
                            for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : model.getLatestBookmarkCategories()) {
                                if (category != null && category.isBookmarked()) {
                                    categoryIds.add(category);
                                }
                            }
                        }

                        BookmarkableModel bookmarkableModel = null;
                        if (selectedPoiView != null) {
                            bookmarkableModel = (BookmarkableModel) selectedPoiView.getTag(R.id.poi_model);
                        }

                        // If nothing was picked, the region's default category id is used; when
                        // the country for mRegionID is unknown, nothing is bookmarked.
                        if (categoryIds.isEmpty()) {
                            PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel newCategory = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                            CountryModel country = RegionManager.getInstance(getActivity().getApplicationContext()).getCountryByRegionId(mRegionID);
                            if (country != null) {
                                newCategory.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId);
                                categoryIds.add(newCategory);
                                BookmarkWidgetHelper.bookmark(bookmarkableModel, mRegionID, new ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>(categoryIds), model.isPrivate(), selectedPoiView, null);
                            }
                        } else {
                            BookmarkWidgetHelper.bookmark(bookmarkableModel, mRegionID, new ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>(categoryIds), model.isPrivate(), selectedPoiView, null);
                        }
                    }
                } else {
                    // Without result data a one-item list with the default category is built, and
                    // the private flag is passed as false.
                    List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> bookmarkCategories = new ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>(1);
                    PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel newCategory = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                    CountryModel country = RegionManager.getInstance(getActivity().getApplicationContext()).getCountryByRegionId(mRegionID);
                    if (country != null) {
                        newCategory.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId);
                        bookmarkCategories.add(newCategory);
                        BookmarkableModel bookmarkableModel = null;
                        if (selectedPoiView != null) {
                            bookmarkableModel = (BookmarkableModel) selectedPoiView.getTag(R.id.poi_model);
                        }
                        BookmarkWidgetHelper.bookmark(bookmarkableModel, mRegionID, bookmarkCategories, false, selectedPoiView, null);
                    }
                }
                break;

            // Result of BookmarkEditCategoryActivity
            case 2650:
                // RESULT_OK carries a new title, which is written to the selected row's model and
                // to the matching entry in bookmarkCategories.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String bookmarkCategoryIdTitle = data.getStringExtra("BookmarkedCategoryTitle");
                    BookmarkCategoryItem selectedCat = categoryAdapter == null ? null : categoryAdapter.selectedCategory;
                    if (bookmarkCategoryIdTitle != null && selectedCat != null) {
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel cat = selectedCat.poiBookmarkCategoryModel;
                        if (cat != null) {
                            cat.setName(bookmarkCategoryIdTitle);
                            try {
                                // If the model is not in bookmarkCategories, indexOf gives -1, get
                                // throws, and the exception is caught and logged while the row
                                // keeps its new title.
                                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel target = bookmarkCategories.get(bookmarkCategories.indexOf(cat));
                                target.setName(bookmarkCategoryIdTitle);
                            } catch (Exception e) {
                                Log.e("Error on set poiBookmarkCategoryModels edit title: " + bookmarkCategoryIdTitle, e);
                            }
                        }

                        if (categoryAdapter != null) {
                            categoryAdapter.selectedCategory = null;
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                }
                //Handle delete action.
                else if (resultCode == BookmarkCategoryFragment.RESULT_DELETED) {
                    // A deleted category is removed both from the adapter rows and from
                    // bookmarkCategories.
                    if (categoryAdapter.selectedCategory != null) {
                        categoryAdapter.removeItem(categoryAdapter.selectedCategory);
                        bookmarkCategories.remove(categoryAdapter.selectedCategory.poiBookmarkCategoryModel);
                        categoryAdapter.selectedCategory = null;
                    }

                    categoryAdapter.notifyDataSetChanged();
                }
                break;
            // Result of BookmarkSr1ListActivity
            case 2669:
                if (data != null) {
                    // The place list reports how many places remain; -1 means the extra is absent
                    // and nothing is changed.
                    int count = data.getIntExtra("count", -1);
                    if (count >= 0 && categoryAdapter.selectedCategory != null) {
                        categoryAdapter.selectedCategory.poiBookmarkCategoryModel.count = count;
                        // A count of zero also clears the row's poi field.
                        if (count == 0) {
                            categoryAdapter.selectedCategory.poiBookmarkCategoryModel.poi = null;
                        }
                        categoryAdapter.selectedCategory = null;
                        categoryAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
        // The superclass is called after the request codes handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
