/*
 * Fills a RecyclerView with one BookmarkRestaurantItem per non-null POI and handles the two item
 * actions. Opening a POI sets its region as the application's temporary region and starts
 * Sr2Activity for a result. Deleting asks for confirmation, calls BookmarkManager.unBookmark, and
 * on success rebuilds the whole list without that POI. Every item shares one ImpHelper that
 * collects the listed POI IDs and is replaced on each rebuild. loadData relies on poiList and
 * adapter from initView, and BookmarkPoiActivity calls updateBookmarkedCategories after a bookmark
 * succeeds.
 */
package com.norvitix.android.ui.activity.profile.bookmarkPoi;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.activity.bookmarks.BookmarkRestaurantItem;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import unnamed.ImpHelper;
import unnamed.MultiTypeAdapter;
import unnamed.SpacingItemDecoration;

/**
 * Lists the POIs from ActivityHelper.getPoiModel(), numbered from 1, each with an open action and a delete
 * action.
 */
public final class BookmarkPoiFragment extends NorviTixSuperFragment {
    /**
     * Null when ActivityHelper returns null, which loadData treats as empty; after a delete it
     * refers to a copy, not the list ActivityHelper returned.
     */
    private List<PoiModel> poiList;
    private MultiTypeAdapter adapter;

    /**
     * Shared by every item of the current list; its poiIds hold the ID of each listed POI in
     * order, duplicates included.
     */
    private ImpHelper requestState = new ImpHelper();

    /**
     * Request code for the Sr2Activity launch made by the open action.
     */
    public static final int REQUEST_CODE_SR2 = 9;

    @Override
    public void initView() {
        poiList = ActivityHelper.getPoiModel();
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // The decoration is added only here; the delete rebuild swaps only the adapter, so spacing
        // is not added twice.
        recyclerView.addItemDecoration(new SpacingItemDecoration(8, true, getActivity()));
        adapter = new MultiTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        ListItemClickListener openPoiDetailListener = new ListItemClickListener() {
            @Override
            public void onItemClicked(Object object) {
                openPoiDetail((PoiModel) object);
            }

            // The POI's region ID is written to the application's region settings and also sent as
            // the TEMP_REGION_ID_KEY extra, alongside Sr2Activity's own arguments.
            public void openPoiDetail(PoiModel poiModel) {
                if (poiModel == null) {
                    return;
                }

                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[]{}, -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionSettings().setTempRegionId(poiModel.regionId);
                Intent intent = new Intent(getActivity(), Sr2Activity.class);
                intent.putExtra("TEMP_REGION_ID_KEY", poiModel.regionId);
                intent.putExtras(Sr2Activity.buildArguments(poiModel));
                startActivityForResult(intent, REQUEST_CODE_SR2);
            }
        };
        ListItemClickListener deletePoiListener = new ListItemClickListener() {
            @Override
            public void onItemClicked(Object object) {
                onDelete((PoiModel) object);
            }

            public void onDelete(final PoiModel poiModel) {
                deleteBookmark(poiModel);
            }
        };


        // Item numbers follow positions in poiList, null entries included: for [A, null, B], A is
        // numbered 1 and B is numbered 3, and only two items are added.
        int poiSize = poiList == null ? 0 : poiList.size();
        for (int i = 0; i < poiSize; i++) {
            final PoiModel model = poiList.get(i);

            if (model != null) {
                requestState.poiIds.add(model.poiId);

                BookmarkRestaurantItem item = new BookmarkRestaurantItem(model, i + 1,
                        openPoiDetailListener, deletePoiListener);
                item.setIMPHelper(requestState);

                // loadData only appends, so a second call on the same adapter would list every POI
                // twice; the delete path gives it a fresh adapter first.
                adapter.addItem(item);
            }
        }
    }

    private void deleteBookmark(final PoiModel poiModel) {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null POI makes the confirm button do nothing beyond closing the dialog.
                if (poiModel == null) {
                    return;
                }

                showLoadingView(View.VISIBLE);
                BookmarkManager.getInstance().unBookmark(poiModel.regionId, poiModel.poiId, new IResponseHandler<Boolean>() {
                    @Override
                    public void onFailure(int i, int i1, Exception e, Boolean aBoolean) {
                        onUnBookmarkError(i, i1, e, aBoolean);
                    }

                    @Override
                    public void onSuccess(int i, int i1, byte[] bytes, Boolean aBoolean) {
                        onUnBookmarkSuccess(i, i1, bytes, aBoolean);
                    }
                    public void onUnBookmarkSuccess(int requestCode, int responseCode,
                                                     byte[] responseBody, Boolean responseModel) {
                        try {
                            // A response that arrives after the fragment stops being active
                            // changes nothing.
                            if (isActive()) {
                                showLoadingView(View.INVISIBLE);
                                // Copies before removing, so the list ActivityHelper returned is
                                // left unchanged; remove drops the first entry equal to poiModel.
                                poiList = new ArrayList<>(poiList);
                                poiList.remove(poiModel);
                                // A new ImpHelper and adapter are set before loadData, so the
                                // rebuilt list starts empty and poiIds no longer hold the deleted
                                // POI.
                                requestState = new ImpHelper();
                                adapter = new MultiTypeAdapter();
                                RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
                                recyclerView.setAdapter(adapter);
                                BookmarkPoiFragment.this.loadData();
                            }
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }

                    public void onUnBookmarkError(int requestCode, int responseCode,
                                                   Exception e, Boolean responseModel) {
                        try {
                            if (isActive()) {
                                showLoadingView(View.INVISIBLE);
                                Toast.makeText(getActivity(), getString(R.string.empty_network_unavailable_title),
                                        Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            Log.e("Error", ex);
                        }
                    }
                });
            }
        };
        showDeleteConfirmDialog(onClickListener, getString(R.string.bookmark_are_you_delete_your_bookmark));
    }

    private AlertDialog deleteDialog;

    private void showDeleteConfirmDialog(final DialogInterface.OnClickListener onConfirmListener, final String
            title) {
        if (title != null && onConfirmListener != null) {
            // Closes a dialog that is still on screen so confirmations do not stack.
            if (deleteDialog != null && deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(title).
                    setPositiveButton(R.string.alert_delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The confirm action runs before the dismiss; deleteDialog is read at
                            // click time, when it holds the dialog this builder created.
                            onConfirmListener.onClick(dialog, which);
                            deleteDialog.dismiss();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteDialog.dismiss();
                }
            });
            deleteDialog = builder.create();
            deleteDialog.show();
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_bookmark_poi;
    }

    /**
     * Called by BookmarkPoiActivity after a successful bookmark. A null POI or a null or empty
     * list leaves the POI's categories untouched. Otherwise they are replaced by the bookmarked
     * entries only, each as a CategoryModel with the category's ID and name. For example, [4
     * "Cafe" bookmarked, 7 not] leaves the POI with one category, ID 4. The adapter is then
     * refreshed.
     */
    void updateBookmarkedCategories(List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> bookmarkedCategories, PoiModel poi) {
        if (poi != null && bookmarkedCategories != null && !bookmarkedCategories.isEmpty()) {
            if (poi.bookmarkedCategories == null) {
                poi.bookmarkedCategories = new ArrayList<>();
            }
            poi.bookmarkedCategories.clear();
            for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : bookmarkedCategories) {
                if (category != null && category.isBookmarked()) {
                    CategoryModel model = new CategoryModel(category.getBookmarkCategoryId(), 0, 0, category.getName());
                    poi.bookmarkedCategories.add(model);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
