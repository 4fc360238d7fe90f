/*
 * Lets the user choose which bookmark categories one place belongs to and whether its bookmarks
 * are public. It reads a parcelable category root and a poi id from its arguments and fills one
 * shared adapter with a "latest" section, an "all" section and a public switch. It records which
 * category ids were bookmarked at load time. Rows are built with a reference to this fragment, and
 * updateBookmark, setPublic and updateDoneVisibility compare the edited state with the loaded
 * state to show or hide the done item. The create item adds a category through a dialog and
 * RestaurantManager, and done writes the edits back into the root and returns it as the activity
 * result.
 */
package com.norvitix.android.ui.activity.sr2.bookmark;

import unnamed.SnackbarBuilder;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.Sr2VoteWidget;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkDialogFragment;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.VoteWidgetSourceEnum;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import unnamed.CategoryAdapter;
import unnamed.CommonUtils;

public class Sr2CategoryFragment extends NorviTixSuperFragment {

    private Sr2VoteWidget voteWidget;

    private RecyclerView recyclerView;

    private int poiId;

    private CategoryAdapter adapter;

    /**
     * Parcelable root from the "categories" argument; null means loadData built nothing and both
     * menu actions fall through to the superclass.
     */
    PoiBookmarkCategoryRootModel categoryRoot;

    private boolean isPublic = true;

    /**
     * True only while the public switch differs from its state at load time.
     */
    private boolean hasChanges;

    private MenuItem doneItem;

    /**
     * Starts as the inherited mRegionID; loadData replaces it with the "regionId" argument,
     * falling back to the same value.
     */
    private int regionId = mRegionID;
    /**
     * Taken from categoryRoot in loadData; done writes these references back into the root.
     */
    private ArrayList<PoiBookmarkCategoryModel> latestCategories;
    private ArrayList<PoiBookmarkCategoryModel> allCategories;
    /**
     * Public state at load time, which setPublic compares against.
     */
    private boolean wasPublic = true;
    /**
     * Ids bookmarked at load time, from both sections. Being a set, a category listed in both
     * sections counts once, and equals compares contents regardless of order.
     */
    private Set<Integer> originalBookmarkedIds = new TreeSet<>();
    /**
     * Rebuilt by each updateDoneVisibility call, so it reflects the lists only as of the last
     * call.
     */
    private Set<Integer> currentBookmarkedIds = new TreeSet<>();

    /**
     * Registered as a field initializer so registration happens before the fragment starts, as the
     * result API requires; the vote widget uses it to launch login.
     */
    private ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            activityResult -> onLoginResult(activityResult)
    );
    /**
     * Only a successful login reloads the vote widget; a cancelled login leaves the screen
     * unchanged.
     */
    void onLoginResult(ActivityResult activityResult){
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            showLoadingView(View.VISIBLE);
            refreshVoteWidget();
        }
    }



    @Override
    public void initView() {
        // Needed for onCreateOptionsMenu to add the create and done items.
        setHasOptionsMenu(true);
        // Arguments must be present here; without "poiId" the id is 0, which done treats as
        // absent.
        poiId = getArguments().getInt("poiId");
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        adapter = new CategoryAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        voteWidget = rootView.findViewById(R.id.vote_widget_layout);
        // Waits until the widget is actually visible, then removes itself so the bottom padding is
        // applied only once, 200 ms later.
        voteWidget.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (voteWidget.getVisibility() == View.VISIBLE) {
                    voteWidget.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Leave room below the list for the vote widget once it is shown
                    rootView.postDelayed(() -> recyclerView.setPadding(0, 0, 0, (int) CommonUtils.dispatch(new Object[]{getContext(), 66}, -1099337556, 1099337559, 66)), 200);
                }
            }
        });
        voteWidget.setGotoLoginLauncher(loginLauncher);
        // Loading changes from the widget are applied only while isActive() is true.
        voteWidget.setShowLoading(i -> {
            if (isActive()) {
                showLoadingView(i);
            }
        });
        voteWidget.setGAScreenName(GAScreenNameEnum.PoiBookmarkCategory.getGaTagName());
    }

    /**
     * Collects the bookmarked ids from both lists and compares them with the ids captured at load.
     * For example, with {3, 7} loaded, unticking 7 shows done, and ticking 7 again hides it unless
     * the privacy switch changed. doneItem must already exist, so this relies on the menu being
     * created first.
     */
    public void updateDoneVisibility() {
        currentBookmarkedIds.clear();
        if (allCategories != null) {
            for (PoiBookmarkCategoryModel model : allCategories) {
                if (model != null && model.isBookmarked()) {
                    currentBookmarkedIds.add(model.getBookmarkCategoryId());
                }
            }
        }
        if (latestCategories != null) {
            for (PoiBookmarkCategoryModel model : latestCategories) {
                if (model != null && model.isBookmarked()) {
                    currentBookmarkedIds.add(model.getBookmarkCategoryId());
                }
            }
        }


        boolean isDoneVisible = !originalBookmarkedIds.equals(currentBookmarkedIds) || hasChanges;
        doneItem.setVisible(isDoneVisible);
    }

    /**
     * Copies the model's bookmarked flag to every entry with the same category id in both lists,
     * so a category shown in both sections stays in step. A null model is ignored. It redraws the
     * whole adapter but does not re-evaluate the done item.
     */
    public void updateBookmark(PoiBookmarkCategoryModel model) {
        if (model == null) {
            return;
        }

        if (allCategories != null) {
            for (PoiBookmarkCategoryModel category : allCategories) {
                if (category != null && category.getBookmarkCategoryId() == model.getBookmarkCategoryId()) {
                    category.setIsBookmarked(model.isBookmarked());
                }
            }
        }

        if (latestCategories != null) {
            for (PoiBookmarkCategoryModel item : latestCategories) {
                if (item != null && item.getBookmarkCategoryId() == model.getBookmarkCategoryId()) {
                    item.setIsBookmarked(model.isBookmarked());
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        // Without a root nothing is listed and the vote widget is not loaded.
        categoryRoot = getArguments().getParcelable("categories");
        if (categoryRoot == null) {
            return;
        }

        // Both flags start as the inverse of the root's private flag, so hasChanges starts false.
        wasPublic = isPublic = !categoryRoot.isPrivate();

        allCategories = categoryRoot.getBookmarkCategories();
        latestCategories = categoryRoot.getLatestBookmarkCategories();

        // Adapter order is: latest header, latest rows, all header, all rows, public switch.
        // handleCreateSuccess depends on this layout when it computes positions.
        if (latestCategories != null && !latestCategories.isEmpty()) {
            adapter.addItem(new Sr2CategoryTitleItem(getString(R.string.bookmarked_categories_latest)));

            for (int i = 0; i < latestCategories.size(); i++) {
                PoiBookmarkCategoryModel model = latestCategories.get(i);
                adapter.addItem(new Sr2CategoryItem(model, this));


                if (model != null && model.isBookmarked()) {
                    originalBookmarkedIds.add(model.getBookmarkCategoryId());
                }
            }
        }
        if (allCategories != null && !allCategories.isEmpty()) {
            adapter.addItem(new Sr2CategoryTitleItem(getString(R.string.bookmarked_categories_all)));
            for (int i = 0; i < allCategories.size(); i++) {
                PoiBookmarkCategoryModel model = allCategories.get(i);
                adapter.addItem(new Sr2CategoryItem(model, this));


                if (model != null && model.isBookmarked()) {
                    originalBookmarkedIds.add(model.getBookmarkCategoryId());
                }
            }
            // The public switch is added only when the "all" section exists.
            adapter.addItem(new PublicSwitchItem(this, !categoryRoot.isPrivate()));
        }

        // Read before loadVoteWidget, which needs the region for the country lookup.
        regionId = getArguments().getInt("regionId", mRegionID);
        loadVoteWidget();
    }

    /**
     * Swaps only the list entry and does not notify the adapter; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void replaceCategory(int index, PoiBookmarkCategoryModel model) {
        allCategories.remove(index);
        allCategories.add(index, model);
    }

    /**
     * hasChanges is computed against the load-time state before the done check, so toggling the
     * switch back to its original value hides done again if the ids also match.
     */
    public void setPublic(boolean publicStatus) {
        this.hasChanges = wasPublic != publicStatus;
        updateDoneVisibility();
        isPublic = publicStatus;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Done starts hidden and appears only once updateDoneVisibility finds a change.
        inflater.inflate(R.menu.create, menu);
        inflater.inflate(R.menu.menu_tick, menu);
        doneItem = menu.findItem(R.id.menu_done);
        doneItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Creating is ignored until categories have loaded, and is refused with a snackbar at 50
        // or more categories.
        if (item.getItemId() == R.id.menu_create) {
            if (allCategories == null) {
                return super.onOptionsItemSelected(item);
            }

            // At most 50 categories may exist
            if (allCategories != null && allCategories.size() >= 50) {
                new SnackbarBuilder(getContext(), rootView).show(Snackbar.LENGTH_LONG, String.format(getString(R.string.bookmark_error_maximum_categories), 50), R.drawable.common_toast_error);

                return true;
            }

            BookmarkDialogFragment dialog = BookmarkDialogFragment.newInstance();
            dialog.setOnCreateListener(new BookmarkDialogFragment.OnCreateListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onCreate(BookmarkDialogFragment dialog, String categoryName) {
                    RestaurantManager.getInstance().createCategory(String.valueOf(poiId), String.valueOf(regionId), categoryName, new IResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, int errorCode, byte[] responseBody, Object object) {
                            handleCreateSuccess(statusCode, errorCode, responseBody, (PoiBookmarkCategoryRootModel) object);
                        }

                        @Override
                        public void onFailure(int statusCode, int errorCode, Exception error, Object object) {
                            handleCreateError(statusCode, errorCode, error, (PoiBookmarkCategoryRootModel) object);
                        }

                        void handleCreateSuccess(int statusCode, int errorCode, byte[] responseBody, PoiBookmarkCategoryRootModel object) {
                            if (isActive()) {
                                // Positions are derived from the adapter count. Example with 2
                                // latest rows and 3 "all" rows: count = 1 + 2 + 1 + 3 + 1 = 8, and
                                // 8 - 3 - 1 = 4, which is the slot right after the "all" header at
                                // position 3. The new row therefore lands at the top of that
                                // section, matching allCategories.add(0, …).
                                int index = adapter.getItemCount();
                                // Read before the insert below, so it counts only the rows that
                                // already exist.
                                int categorySize = categoryRoot.getBookmarkCategories().size();

                                PoiBookmarkCategoryModel category = object.getNewBookmarkCategory();
                                allCategories.add(0, category);

                                Sr2CategoryItem newCategory = new Sr2CategoryItem(category, Sr2CategoryFragment.this);
                                if (categorySize == 0) {
                                    // No "all" section yet: add its header, the row and the footer.
                                    adapter.addItem(new Sr2CategoryTitleItem(getString(R.string.bookmarked_categories_all)));
                                    adapter.addItem(newCategory);
                                    adapter.addItem(new PublicSwitchItem(Sr2CategoryFragment.this, isPublic));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // This path inserts one row and leaves the header and switch
                                    // in place.
                                    adapter.addItem(index - categorySize - 1, newCategory);
                                }
                                newCategory.refresh();

                                // Also registered with BookmarkWidgetHelper at position 0,
                                // matching the front insert.
                                BookmarkWidgetHelper.addPoiCategory(0, category);

                                dialog.dismissAllowingStateLoss();
                            }
                        }

                        void handleCreateError(int statusCode, int errorCode, Exception error, PoiBookmarkCategoryRootModel object) {
                            if (isActive()) {
                                String msg;
                                // 489: a category with this name already exists
                                if (statusCode == 489) {
                                    msg = getString(R.string.bookmark_same_name_alert);
                                    String categoryName = dialog.getCategoryInput();
                                    for (int i = 0; i < adapter.getAdapterItems().size(); i++) {
                                        if (adapter.getItem(i) instanceof Sr2CategoryItem) {
                                            Sr2CategoryItem category = (Sr2CategoryItem) adapter.getItem(i);

                                            // The comparison is exact and case-sensitive, and only
                                            // the first match is flagged.
                                            if (category.poiBookmarkCategoryModel.getName().equals(categoryName)) {
                                                category.setDuplicate(true);
                                                break;
                                            }
                                        }
                                    }
                                    dialog.dismissAllowingStateLoss();
                                } else if (statusCode == 497) {
                                    // 497: category limit reached
                                    msg = String.format(getString(R.string.bookmark_error_maximum_categories), 50);
                                } else {
                                    msg = getString(R.string.general_api_error);
                                }

                                // Each failure path passes its message to the dialog.
                                dialog.setError(msg);
                            }
                        }
                    }, null);


                }
            });
            dialog.setInfo(regionId, poiId);
            getActivity().getSupportFragmentManager().beginTransaction().add(dialog, BookmarkDialogFragment.class.getName()).commitAllowingStateLoss();
        } else if (item.getItemId() == R.id.menu_done) {
            // Done does nothing until a root has been loaded.
            if (categoryRoot == null) {
                return super.onOptionsItemSelected(item);
            }
            // Asks for confirmation when the place started with bookmarks and the last done check
            // found none; onNegative keeps the screen open unchanged.
            if (!originalBookmarkedIds.isEmpty() && currentBookmarkedIds.isEmpty()) {

                ConfirmDialogFragment.newInstance(getNorviTixSuperActivity(), new ConfirmDialogFragment.ConfirmDialogListener() {
                    @Override
                    public void onPositive() {
                        // Writes privacy and both edited lists into the root, then returns it and,
                        // when known, the poi id as RESULT_OK before going back.
                        categoryRoot.setIsPrivate(!isPublic);
                        categoryRoot.setLatestBookmarkCategories(latestCategories);
                        categoryRoot.setBookmarkCategories(allCategories);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("categories", categoryRoot);
                        // A poi id of 0 means the argument was absent, so it is left out of the
                        // result.
                        if (poiId != 0) {
                            bundle.putInt("poiId", poiId);
                        }
                        intent.putExtras(bundle);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().onBackPressed();
                    }

                    @Override
                    public void onNegative() {

                    }
                });
            } else {
                // Same write-back and close as the confirmed path, without asking.
                categoryRoot.setIsPrivate(!isPublic);
                categoryRoot.setLatestBookmarkCategories(latestCategories);
                categoryRoot.setBookmarkCategories(allCategories);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("categories", categoryRoot);
                if (poiId != 0) {
                    bundle.putInt("poiId", poiId);
                }
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().onBackPressed();
            }
            // Done is always consumed here, including when only the confirmation dialog was shown.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_sr2_category;
    }

    private void refreshVoteWidget() {
        voteWidget.refreshWidgetData();
    }

    private void loadVoteWidget() {
        // The country id is looked up from the region through RegionManager, so regionId must be
        // set first.
        voteWidget.getVoteWidgetData(VoteWidgetSourceEnum.BookmarkPoi.getValue(), poiId, RegionManager.getInstance(getContext().getApplicationContext()).getCountryId(regionId), regionId);
    }


}
