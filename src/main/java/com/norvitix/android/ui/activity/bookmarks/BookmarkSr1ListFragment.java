/*
 * Shows bookmarked POIs on top of the SR1 list screen. The user can open a POI, unbookmark one
 * after a confirmation dialog, or enter a multi-select action mode to delete several at once or
 * re-categorize exactly one. With an empty search, buildListItems swaps each plain adapter row for
 * a PoiRowItem bound to this class's listeners and the shared selectionTracker. Delete and
 * categorize resolve the selected positions to POIs through findPoi. Each successful removal
 * lowers bookmarkCount, rebuilds or updates the rows and sends a local broadcast, and
 * onBackPressed returns the count to the caller.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import unnamed.PoiListItem;
import unnamed.Sr1ListAdapter;
import unnamed.EditModeHost;
import unnamed.PoiRowItem;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import unnamed.ActionModeCallback;
import unnamed.MultiSelector;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment;

public class BookmarkSr1ListFragment extends Sr1ListFragment {


    /**
     * Selection state shared by every PoiRowItem built in buildListItems, by the action mode
     * callback and by the delete and categorize paths. Its positions are adapter positions, not
     * POI list indices, so they are resolved through findPoi.
     */
    private final MultiSelector selectionTracker = new MultiSelector();
    /**
     * Non-null only between onCreateActionMode and clearSelectionState. onOptionsItemSelected uses
     * null to avoid starting a second action mode, and the click listener uses it to decide
     * whether there is a title and menu to refresh.
     */
    private ActionMode actionMode;
    /**
     * Set once in initView. When false, applyResultModel strips the bookmark-category criteria
     * from each result before the base class applies it.
     */
    private boolean isAllCategory;
    /**
     * -1 means not yet known: the first buildListItems call fills it from getTotalCount, and each
     * successful removal subtracts from it. For example, a total of 10 followed by one single
     * unbookmark and a two-POI delete leaves 7, which onBackPressed returns.
     */
    private int bookmarkCount = -1;
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // A long press enters selection mode through applyArguments only when no search is
            // active. Returning true in every case consumes the press, so no click follows it.
            if (isSearchEmpty()) {
                BookmarkSr1ListFragment.this.applyArguments();
            }
            return true;
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // In selection mode a tap never opens the POI. It only re-derives the action mode's
            // title and menu from the tracker's current positions and invalidates the options
            // menu; for example, going from one to two selected swaps the delete-and-edit menu for
            // delete only.
            if (BookmarkSr1ListFragment.this.selectionTracker.isSelectionMode()) {
                if (BookmarkSr1ListFragment.this.actionMode != null) {
                    BookmarkSr1ListFragment.this.updateTitle(BookmarkSr1ListFragment.this.actionMode);
                    BookmarkSr1ListFragment.this.setupActionMenu(BookmarkSr1ListFragment.this.actionMode);
                    BookmarkSr1ListFragment.this.getActivity().invalidateOptionsMenu();
                }
                return;
            }
            // The row view carries its POI under the poi_model tag; a view without one is ignored
            // rather than cast.
            if (!(v.getTag(R.id.poi_model) instanceof PoiModel)) {
                return;
            }
            PoiModel poiModel = (PoiModel) v.getTag(R.id.poi_model);
            BookmarkSr1ListFragment.this.openPoi(poiModel);
        }
    };

    private View.OnClickListener unbookmarkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a POI tag the tap does nothing; otherwise removal goes through a
            // confirmation dialog first.
            if (!(v.getTag(R.id.poi_model) instanceof PoiModel)) {
                return;
            }
            PoiModel poiModel = (PoiModel) v.getTag(R.id.poi_model);
            BookmarkSr1ListFragment.this.confirmUnbookmark(poiModel);
        }
    };

    /**
     * Callback for the support action mode started in applyArguments; it receives the same tracker
     * instance that the rows use.
     */
    private final ActionModeCallback actionModeCallback = new ActionModeCallback(this.selectionTracker) {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Selection mode and the stored mode are set before the title and menu are built,
            // because both helpers and the click listener read them. Returning true lets the mode
            // actually be shown.
            BookmarkSr1ListFragment.this.selectionTracker.setSelectionMode(true);
            BookmarkSr1ListFragment.this.actionMode = mode;
            BookmarkSr1ListFragment.this.updateTitle(mode);
            BookmarkSr1ListFragment.this.setupActionMenu(mode);
            super.onCreateActionMode(mode, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Closing the mode by any route, including finish after a delete or categorize, ends
            // in clearSelectionState.
            super.onDestroyActionMode(mode);
            BookmarkSr1ListFragment.this.clearSelectionState();
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Delete acts on the whole selection. Edit is only inflated by setupActionMenu when
            // exactly one row is selected, and it leads to the category picker. Every item click
            // is reported as handled.
            int itemId = item.getItemId();
            if (itemId == R.id.men_delete) {
                BookmarkSr1ListFragment.this.deleteSelected(mode);
            } else if (itemId == R.id.menu_edit) {
                BookmarkSr1ListFragment.this.loadSelectedCategories();
            }
            return true;
        }
    };

    @Override
    public void initView() {
        super.initView();
        // The all-category flag is computed once, after the base view setup, and kept for every
        // later result model.
        this.isAllCategory = hideHintView();
    }

    @Override
    public void loadData() {
        // A full reload: show the refresh indicator, reset paging to the first page and request
        // the SR1 POI list again.
        this.showRefresh(true);
        resetPaging();
        this.loadPage(RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList);
    }

    public void refreshHeader() {
        // Only the first empty item found in the adapter becomes the header.
        for (NorviTixRecyclerViewItem e : adapter.getAllItems()) {
            if (e != null && e instanceof NorviTixRecyclerViewEmptyItem) {
                adapter.setHeader((NorviTixRecyclerViewEmptyItem) e);
                break;
            }
        }

        // A null list is treated like a non-empty one: the header is hidden rather than the
        // no-result view being shown.
        if (getPoiList() != null && getPoiList().isEmpty()) {
            showNoResult();
        } else {
            adapter.setHeaderVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are never
        // called.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The edit item is inflated hidden, and only when no search is active;
        // onPrepareOptionsMenu reveals it once there are results.
        if (isSearchEmpty()) {
            inflater.inflate(R.menu.edit, menu);
            menu.findItem(R.id.menu_edit).setVisible(false);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The same isSearchEmpty guard as in onCreateOptionsMenu means findItem is only called
        // when the item was inflated. For example, a total count of 0 keeps edit hidden and 3
        // shows it.
        if (isSearchEmpty()) {
            menu.findItem(R.id.menu_edit).setVisible(getTotalCount() > 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selection starts only if no action mode is running, the item is edit, the list has
        // entries and no search is active. The item is passed on to the base class in every case.
        if (actionMode == null && item.getItemId() == R.id.menu_edit && !getPoiList().isEmpty()) {
            if (isSearchEmpty()) {
                applyArguments();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns null for a null list or adapter, a position outside the adapter, an entry that isn't
     * a PoiRowItem such as a header, or an index past the list end. For example, adapter position
     * 2 holding a row whose count is 3 yields poiList.get(2).
     */
    private PoiModel findPoi(Sr1ListAdapter adapter, List<PoiModel> poiList, int position) {
        if (poiList != null
                && adapter != null
                && position >= 0
                && position < adapter.getItemCount()) {
            NorviTixRecyclerViewItem entry = adapter.getItem(position);
            if (entry instanceof PoiRowItem) {
                PoiRowItem rowItem = (PoiRowItem) entry;
                // row items hold a 1-based index into the POI list
                int poiIndex = rowItem.getCount() - 1;
                if (poiIndex >= 0 & poiIndex < poiList.size()) {
                    return poiList.get(poiIndex);
                }
            }
        }

        return null;
    }

    private void loadSelectedCategories() {
        // Only a single selection can be categorized; with zero or several selected, or a null
        // boxed position, nothing happens.
        if (selectionTracker.getSelectedPositions() != null
                && selectionTracker.getSelectedPositions().size() == 1) {
            Integer position = selectionTracker.getSelectedPositions().get(0);
            if (position == null) {
                return;
            }
            // Categories are fetched asynchronously for the current region, so the callback
            // re-reads the selection rather than reusing the earlier position. If the selection
            // was cleared meanwhile, the picker is not opened.
            BookmarkWidgetHelper.loadPoiCategories(mRegionID, new ImageLoadingTimeControllerListener() {
                @Override
                public void onCallback(Object result) {
                    PoiBookmarkCategoryRootModel model = (PoiBookmarkCategoryRootModel) result;
                    if (model == null) {
                        return;
                    }
                    if (BookmarkSr1ListFragment.this.selectionTracker.getSelectedPositions() == null
                            || BookmarkSr1ListFragment.this.selectionTracker.getSelectedPositions().isEmpty()) {
                        return;
                    }

                    PoiModel poi = findPoi(adapter,
                            getPoiList(),
                            BookmarkSr1ListFragment
                                    .this.selectionTracker
                                    .getSelectedPositions()
                                    .get(0));
                    if (poi != null) {
                        // Each category the POI is already in is flagged bookmarked in both the
                        // latest list and the full list, stopping at the first id match per list.
                        // For example, a POI in categories 3 and 7 with a full list of 3, 5, 7
                        // flags 3 and 7 and leaves 5 unflagged.
                        if (poi.bookmarkedCategories != null) {
                            for (CategoryModel categoryModel : poi
                                    .bookmarkedCategories) {
                                if (categoryModel == null) {
                                    continue;
                                }

                                if (model.getLatestBookmarkCategories() != null) {
                                    for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel bookmarkCategory : model
                                            .getLatestBookmarkCategories()) {
                                        if (bookmarkCategory != null
                                                && bookmarkCategory.getBookmarkCategoryId() == categoryModel.getBookmarkCategoryId()) {
                                            bookmarkCategory.setIsBookmarked(true);
                                            break;
                                        }
                                    }
                                }

                                if (model.getBookmarkCategories() != null) {
                                    for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel bookmarkCategory : model
                                            .getBookmarkCategories()) {
                                        if (bookmarkCategory != null
                                                && bookmarkCategory.getBookmarkCategoryId() == categoryModel.getBookmarkCategoryId()) {
                                            bookmarkCategory.setIsBookmarked(true);
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // The picker also receives the POI's current private flag; the POI id
                        // travels separately in the intent.
                        model.setIsPrivate(poi.isBookmarkPrivate);
                        openCategoryPicker(model, poi.poiId);
                    }
                }
            });
        }
    }


    private void deleteSelected(final ActionMode mode) {
        // An empty selection just ends the action mode and clears state without asking.
        if (selectionTracker.getSelectedPositions() == null
                || selectionTracker.getSelectedPositions().isEmpty()) {
            mode.finish();
            clearSelectionState();
            return;
        }

        // No dialog is shown when the fragment isn't active, and the action mode stays open in
        // that case.
        if (!isActive()) {
            return;
        }

        ConfirmDialogFragment.newInstance(getNorviTixSuperActivity(), new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onPositive() {
                showLoadingView(View.VISIBLE);
                // Positions that don't resolve to a POI are skipped, so the request and the local
                // removal cover only resolved POIs. With three selected and one resolving to null,
                // two ids are sent.
                final List<PoiModel> selectedPois = new ArrayList<>();
                final CouponModel.BookmarkOrUnBookmark request = new CouponModel.BookmarkOrUnBookmark();
                for (int position : selectionTracker.getSelectedPositions()) {
                    PoiModel poi = findPoi(adapter, getPoiList(), position);
                    if (poi != null) {
                        selectedPois.add(poi);
                        request.toRemove.add(poi.poiId);
                    }
                }

                // A "regionId" argument overrides the fragment's region when present; otherwise
                // mRegionID is used.
                int regionId = mRegionID;
                if (getArguments() != null) {
                    regionId = getArguments().getInt("regionId", mRegionID);
                }

                // The removal request is serialized to JSON with Gson and sent with the region as
                // a string.
                BookmarkManager.getInstance()
                        .bookmarkOrUnbookmarkRestaurants(
                                String.valueOf(regionId),
                                new Gson().toJson(request),
                                new IResponseHandler() {
                                    @Override
                                    public void onFailure(int apiMethod, int statusCode, Exception exception, Object obj) {
                                        showError(apiMethod, statusCode, exception, (Boolean) obj);
                                    }

                                    @Override
                                    public void onSuccess(int apiMethod, int statusCode, byte[] response, Object obj) {
                                        handleSuccess(apiMethod, statusCode, response, (Boolean) obj);
                                    }

                                    public void handleSuccess(int operationID, int statusCode, byte[] response, Boolean isSuccess) {
                                        // Results arriving after the fragment is no longer active
                                        // are dropped, including the count change and the
                                        // broadcast.
                                        if (BookmarkSr1ListFragment.this.isActive()) {
                                            // Subtracts the number of ids actually sent, not the
                                            // number of selected positions.
                                            bookmarkCount -= request.toRemove.size();
                                            mode.finish();
                                            clearSelectionState();

                                            // The adapter is emptied and the rows rebuilt from the
                                            // shortened list. buildListItems re-wraps them as
                                            // PoiRowItems because the action mode is only started
                                            // with an empty search.
                                            adapter.clearItems();
                                            getPoiList().removeAll(selectedPois);
                                            // skipPaging is true only while the rows are rebuilt
                                            // and set.
                                            skipPaging = true;
                                            List<PoiListItem> rows = buildListItems(getPoiList());
                                            adapter.notifyDataSetChanged();
                                            notifyAdapterChanged();
                                            skipPaging = false;
                                            if (getPoiList().isEmpty()) {
                                                showNoResult();
                                            }
                                            showLoadingView(View.INVISIBLE);

                                            // Local receivers of "UPDATE_POI_BOOKMARK_STATUS" get
                                            // a map from each removed POI id to false.
                                            Map<Integer, Boolean> broadcastMap = new HashMap<>();
                                            for (PoiModel poiModel : selectedPois) {
                                                broadcastMap.put(poiModel.poiId, false);
                                            }

                                            Intent updateBookmarkIntent = new Intent("UPDATE_POI_BOOKMARK_STATUS");
                                            updateBookmarkIntent.putExtra("POI_BOOKMARK_STATUS", (Serializable) broadcastMap);
                                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(updateBookmarkIntent);
                                        }
                                    }

                                    public void showError(int apiMethod, int statusCode, Exception exception, Boolean obj) {
                                        // On failure the selection and action mode are kept; only
                                        // a toast is shown and the loading view hidden.
                                        if (BookmarkSr1ListFragment.this.isActive()) {
                                            Toast.makeText(getActivity(), R.string.empty_network_unavailable_title, Toast.LENGTH_SHORT).show();
                                            showLoadingView(View.INVISIBLE);
                                        }
                                    }
                                });
            }

            @Override
            public void onNegative() {
            }

        });
    }

    private void applyArguments() {
        // The host's tabs are disabled before the action mode starts; onCreateActionMode then
        // switches the tracker into selection mode.
        setEditMode(false);
        actionModeCallback.setEnabled(false);
        getNorviTixSuperActivity().startSupportActionMode(actionModeCallback);
    }

    /** As the other bookmark lists: the host's tabs are off while rows are being selected. */
    private void setEditMode(boolean enabled) {
        // Only hosts implementing EditModeHost are affected; any other activity is left as is.
        if (getActivity() instanceof EditModeHost) {
            ((EditModeHost) getActivity()).setTabsEnabled(enabled);
        }
    }

    private void clearSelectionState() {
        // Undoes what the action mode set up: empties the selection, leaves selection mode,
        // forgets the mode so a new one can start, and re-enables the tabs.
        selectionTracker.clearSelection();
        selectionTracker.setSelectionMode(false);
        actionMode = null;
        setEditMode(true);
    }

    private void updateTitle(ActionMode mode) {
        int size = 0;
        if (selectionTracker.getSelectedPositions() != null) {
            size = selectionTracker.getSelectedPositions().size();
        }
        // For example, three selected positions format title_selected with 3; a null position list
        // counts as zero.
        mode.setTitle(getString(R.string.title_selected, size));
    }

    private void setupActionMenu(ActionMode mode) {
        int size = 0;
        // The menu is cleared on every call, so switching between one and several selections never
        // leaves both menus inflated. With no selection it stays empty.
        mode.getMenu().clear();
        if (selectionTracker.getSelectedPositions() != null) {
            size = selectionTracker
                    .getSelectedPositions()
                    .size();
        }

        if (selectionTracker.getSelectedPositions() == null || selectionTracker.getSelectedPositions().isEmpty()) {
            return;
        }

        // One selection gets delete plus edit, because categorizing works on a single POI; two or
        // more get delete only.
        if (size == 1) {
            getActivity().getMenuInflater().inflate(R.menu.delete_edit, mode.getMenu());
        } else {
            getActivity().getMenuInflater().inflate(R.menu.delete, mode.getMenu());
        }
    }

    private boolean hideHintView() {
        // True when the search keys hold "bookmarkedCategoryId" with the value "-1"; the result is
        // stored as isAllCategory.
        return SearchKeyUtils.hasSearchKeyValue(getSearchKeys(), "bookmarkedCategoryId", "-1");
    }

    private void hideBookmarkCriteria(List<Sr1ListPoiModel.CriterionModel> criterionModels) {
        // Null criteria are skipped. A criterion with both a display name and a search key
        // starting with "bookmarkedCategoryId" loses its display name; all others are left
        // untouched.
        for (Sr1ListPoiModel.CriterionModel criterionModel : criterionModels) {
            if (criterionModel != null && !TextUtils.isEmpty(criterionModel.displayName) && !TextUtils.isEmpty(criterionModel.searchKey)) {
                if (criterionModel.searchKey.startsWith("bookmarkedCategoryId")) {
                    criterionModel.displayName = null;
                }
            }
        }
    }

    private void clearBookmarkFilter(Sr1ListPoiModel model) {
        // A null model, header or criteria list is tolerated. The pagination count is set to 0
        // whenever a pagination result exists.
        if (model != null) {
            if (model.searchHeader != null && model.searchHeader.criteria != null) {
                hideBookmarkCriteria(model.searchHeader.criteria);
            }

            if (model.paginationResult != null) {
                model.paginationResult.count = 0;
            }
        }
    }

    @Override
    public void applyResultModel(Sr1ListPoiModel model) {

        // When isAllCategory is false, the bookmark criteria and the pagination count are altered
        // before the base class applies the model.
        if (!isAllCategory) {
            clearBookmarkFilter(model);
        }

        super.applyResultModel(model);
    }

    @Override
    public List<PoiListItem> buildListItems(List<PoiModel> poiList) {
        // The base class builds the rows first; only afterwards are the adapter's entries
        // inspected.
        List<PoiListItem> ret = super.buildListItems(poiList);
        // The first call fixes the running count from the server total; later rebuilds after
        // removals keep the decremented value.
        if (bookmarkCount == -1) {
            bookmarkCount = getTotalCount();
        }

        List<NorviTixRecyclerViewItem> updateEntries = new ArrayList<>();
        // With an empty search, each PoiListItem in the adapter is replaced at the same index by a
        // PoiRowItem bound to the three listeners and the tracker. That routes taps, long presses
        // and unbookmark taps to this class, while other entries stay as they are.
        if (isSearchEmpty() && adapter != null) {
            List<NorviTixRecyclerViewItem> entries = adapter.getAllItems();
            int entryCount = entries.size();
            for (int i = 0; i < entryCount; i++) {
                NorviTixRecyclerViewItem entry = entries.get(i);
                if (entry instanceof PoiListItem) {
                    adapter.removeItem(i);
                    PoiRowItem rowItem = new PoiRowItem((PoiListItem) entry,
                            longClickListener,
                            clickListener,
                            unbookmarkListener,
                            selectionTracker);
                    adapter.setItem(i, rowItem);
                }
            }
            // Re-runs onPrepareOptionsMenu so the edit item's visibility follows the new total.
            getActivity().invalidateOptionsMenu();
        }

        // The list returned is the base class's; the wrapping only changes the adapter.
        return ret;
    }

    private void confirmUnbookmark(final PoiModel poi) {
        // Nothing happens when the fragment isn't active or the POI is null.
        if (!this.isActive() || poi == null) {
            return;
        }
        final ConfirmDialogFragment.ConfirmDialogListener listener = new ConfirmDialogFragment.ConfirmDialogListener() {

            @Override
            public void onPositive() {
                BookmarkSr1ListFragment.this.showLoadingView(View.VISIBLE);
                // Only this POI is removed, using its own region rather than the fragment's.
                BookmarkManager.getInstance().unBookmark(poi.regionId, poi.poiId, new IResponseHandler() {

                    @Override
                    public void onFailure(int requestCode, int statusCode, Exception exception, Object obj) {
                        showError(requestCode, statusCode, exception, (Boolean) obj);
                    }

                    @Override
                    public void onSuccess(int requestCode, int statusCode, byte[] response, Object obj) {
                        handleSuccess(requestCode, statusCode, response, (Boolean) obj);
                    }

                    public void handleSuccess(int requestCode, int statusCode, byte[] response, Boolean isSuccess) {
                        if (BookmarkSr1ListFragment.this.isActive()) {
                            if (adapter == null) {
                                return;
                            }
                            // One unbookmark lowers the count by exactly one.
                            bookmarkCount -- ;
                            // During a search the row stays and only its bookmarked flag is
                            // cleared. With an empty search the POI is removed and the rows
                            // rebuilt, with skipPaging set around the rebuild as in
                            // deleteSelected.
                            if (!isSearchEmpty()) {
                                // indexOf finds the entry through equals against the POI captured
                                // when the dialog was shown.
                                int pos = getPoiList().indexOf(poi);
                                if (pos >= 0 && getPoiList().get(pos) != null) {
                                    getPoiList().get(pos).isBookmarked = false;
                                }
                            } else {
                                adapter.clearItems();
                                getPoiList().remove(poi);

                                skipPaging = true;
                                List<PoiListItem> rows = buildListItems(getPoiList());
                                notifyAdapterChanged();
                                skipPaging = false;
                            }

                            adapter.notifyDataSetChanged();
                            if (getPoiList().isEmpty()) {
                                showNoResult();
                            }
                            showLoadingView(View.INVISIBLE);
                            // Same broadcast as the bulk delete, with a single entry.
                            Map<Integer, Boolean> broadcastMap = new HashMap<>();
                            broadcastMap.put(poi.poiId, false);
                            Intent updateBookmarkIntent = new Intent("UPDATE_POI_BOOKMARK_STATUS");
                            updateBookmarkIntent.putExtra("POI_BOOKMARK_STATUS", (Serializable) broadcastMap);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(updateBookmarkIntent);
                        }
                    }

                    public void showError(int requestCode, int statusCode, Exception exception, Boolean obj) {
                        // Failure leaves the list and count unchanged; only the loading view is
                        // hidden and a toast shown.
                        if (BookmarkSr1ListFragment.this.isActive()) {
                            showLoadingView(View.INVISIBLE);
                            Toast.makeText(getActivity(), getString(R.string.empty_network_unavailable_title), Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }

            @Override
            public void onNegative() {
            }

        };
        ConfirmDialogFragment.newInstance(getNorviTixSuperActivity(), listener);
    }

    @Override
    public boolean onBackPressed() {
        // With an empty search, the remaining bookmark count goes back to the caller under result
        // code 2669 and the activity finishes; during a search nothing happens. Back is consumed
        // in both cases. If no rows were ever built, the count returned is still -1.
        if (isSearchEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("count", bookmarkCount);
            getActivity().setResult(2669, intent);
            getActivity().finish();
        }
        return true;
    }

    /**
     * Switches the application's region to the POI's region, logs an analytics event and opens the
     * POI's SR2 screen. For POI 42 in region 5 with an empty search the label reads "POIID:42;
     * CityID:5; Sr:mybmk"; during a search "hisbmk" replaces "mybmk".
     */
    protected void openPoi(PoiModel poi) {
        ((NorviTixApplication)NorviTixApplication.obtainInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionManager().switchRegion(poi.regionId);
        AnalyticsTracker.getInstance().trackEvent(
                getActivity(),
                GAActionGroupEnum.SR2source.getGaTagName(),
                GAActionNameEnum.BOOKMARKGETPOI.getGaTagName(),
                new StringBuilder("POIID:")
                        .append(poi.poiId)
                        .append("; CityID:")
                        .append(poi.regionId)
                        .append("; Sr:")
                        .append(isSearchEmpty() ? "mybmk" : "hisbmk")
                        .toString());

        Intent intent = new Intent(getActivity(), Sr2Activity.class);
        // The POI's region travels in the intent alongside the arguments built from the POI.
        intent.putExtra("TEMP_REGION_ID_KEY", poi.regionId);
        intent.putExtras(Sr2Activity.buildArguments(poi));
        startActivityForResult(intent, 2312);
    }

    private void openCategoryPicker(PoiBookmarkCategoryRootModel entity, int poiId) {
        // A null model opens nothing. Otherwise the picker gets the POI id, the categorize title
        // and the prepared categories, and its result comes back in onActivityResult under request
        // code 2666.
        if (entity == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), Sr2CategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("poiId", poiId);
        bundle.putString("title", getString(R.string.bookmark_button_categorize));
        bundle.putParcelable("categories", entity);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2666);
    }

    private void saveBookmarkCategories(PoiBookmarkCategoryRootModel model) {
        // Turns the picker's result into the new category set and hands it to
        // BookmarkWidgetHelper.bookmark; a null model does nothing.
        if (model == null) {
            return;
        }

        // Every category flagged bookmarked in either list is gathered into one set.
        HashSet<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> selectedCategories = new HashSet<>();
        if (model.getBookmarkCategories() != null) {
            for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel : model
                    .getBookmarkCategories()) {
                if (categoryModel != null && categoryModel.isBookmarked()) {
                    selectedCategories.add(categoryModel);
                }
            }
        }

        if (model.getLatestBookmarkCategories() != null) {
            for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel : model
                    .getLatestBookmarkCategories()) {
                if (categoryModel != null && categoryModel.isBookmarked()) {
                    selectedCategories.add(categoryModel);
                }
            }
        }

        PoiModel poi = null;
        // The local POI is updated only for a single resolvable selection with a non-null category
        // list. That list is replaced by models holding 0, the chosen category's id twice and its
        // name, then the adapter is notified. If the selection is gone, poi stays null and is
        // still passed on.
        if (selectionTracker.getSelectedPositions() != null
                && selectionTracker.getSelectedPositions().size() == 1) {
            poi = findPoi(adapter,
                    getPoiList(),
                    BookmarkSr1ListFragment
                            .this.selectionTracker
                            .getSelectedPositions()
                            .get(0));
            if (poi != null) {
                if (poi.bookmarkedCategories != null) {
                    poi.bookmarkedCategories.clear();
                    for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel : selectedCategories) {
                        if (categoryModel == null) {
                            continue;
                        }

                        int id = categoryModel.getBookmarkCategoryId();
                        poi.bookmarkedCategories.add(
                                new CategoryModel(0,
                                        id,
                                        id,
                                        categoryModel.getName()));
                    }
                    notifyAdapterChanged();
                }
            }
        }

        // The save uses the fragment's region, the chosen categories, the privacy flag from the
        // picker and the root view.
        BookmarkWidgetHelper.bookmark(poi,
                mRegionID,
                new ArrayList<>(selectedCategories),
                model.isPrivate(),
                rootView,
                new BookmarkWidgetHelper.BookmarkListener() {

                    @Override
                    public void bookmark(boolean status) {
                        // Whatever the status, an active fragment closes the action mode, which
                        // clears the selection through onDestroyActionMode.
                        if (BookmarkSr1ListFragment.this.isActive()) {
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                        }
                    }


                    @Override
                    public void gotoSr2Category(
                            PoiBookmarkCategoryRootModel categoryRootModel,
                            View v) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the category picker's result is handled here. It needs RESULT_OK and extras; a
        // missing "categories" parcelable yields null, which saveBookmarkCategories ignores.
        if (requestCode == 2666) {
            if (resultCode == Activity.RESULT_OK
                    && data != null
                    && data.getExtras() != null) {
                PoiBookmarkCategoryRootModel model = data.getExtras().getParcelable("categories");
                saveBookmarkCategories(model);
            }
        }
    }

    @Override
    public int getFilterBarType() {
        return 7;
    }
}
