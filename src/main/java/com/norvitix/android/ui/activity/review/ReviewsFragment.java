/*
 * Shows one tab of a user's restaurant reviews (draft, pending or published, chosen by the
 * "reviewsType" argument) as a paged list, and lets the owner select drafts to delete or edit
 * them. Pages are fetched through ReviewManager, the load-more footer fetches the next page, and
 * LoadReviewsResponseHandler appends results to both the reviews list and the adapter. Long press
 * or the Edit menu starts a support action mode backed by MultiSelector, so positions in
 * selectionTracker index into reviews and the two must stay in step. Editing and opening details
 * start activities with request code 1, whose results trigger a reload or reopen a draft. A
 * non-null "sso_user_id" argument marks another user's list and turns off selection and the
 * options menu.
 */
package com.norvitix.android.ui.activity.review;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.ReviewManager;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.ReviewModelRoot;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DialogUtils;
import unnamed.AnalyticsTracker;
import unnamed.UploadPhotoManager;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.ReviewDetailManager;
import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import unnamed.ActionModeCallback;
import unnamed.MultiSelector;
import unnamed.SpacingItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public class ReviewsFragment extends NorviTixSuperFragment
{
    /**
     * Used as the key under which the selection state is saved and restored in the instance state
     * bundle.
     */
    private static final String     TAG             = "ReviewsFragment";
    /**
     * Rows asked for per request; a page holding at least this many results is taken to mean more
     * may follow.
     */
    private static final int        PAGE_SIZE       = 20;
    private int                     currentIndex;
    /**
     * Holds the region id that RegionManager maps from the "countryId" argument, not the raw
     * argument, which is still passed as-is to ReviewManager.
     */
    private int                     countryId;
    private SwipeRefreshLayout      swipeRefreshLayout;
    public RecyclerView             recyclerView;
    public MultiTypeAdapter        adapter;
    private int                     reviewsType;

    /**
     * Selected positions here are indices into reviews, which addReviews fills in the same order
     * the adapter gets its items.
     */
    private final MultiSelector  selectionTracker  = new MultiSelector();
    /**
     * Filled by deleteSelectedDrafts before the request, then removed from reviews once the server
     * confirms.
     */
    private List<ReviewModel>           deletedReviews = new ArrayList<>();
    private List<ReviewModel>           reviews        = new ArrayList<>();
    /**
     * Non-null only while a selection action mode is open; the click handler and
     * onOptionsItemSelected check it to tell whether selection is in progress.
     */
    private ActionMode              actionMode        = null;

    /**
     * Set when a page request starts and cleared by both response handlers, so the load-more
     * footer cannot start a second request while one is in flight.
     */
    private boolean                 isLoading;
    private boolean                 isSubmitDraftReview = false;
    private String                  gaSource = "";

    /**
     * Assigned in onAttach and cleared in onDetach; passed into each ReviewItem and used for
     * analytics and the pager scroll check.
     */
    private ReviewsActivity reviewsActivity;
    /**
     * Compared against "public" when tracking analytics for the published tab.
     */
    private String countryIdArg = "";

    private final ActionModeCallback actionModeCallback = new ActionModeCallback(selectionTracker)
    {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu)
        {
            // Selection mode is switched on before the menu is built so taps on items are treated
            // as selection toggles rather than opening the detail screen.
            selectionTracker.setSelectionMode(true);
            actionMode = mode;
            // The title shows how many rows are selected, with a null position list counted as
            // zero.
            mode.setTitle(getString(R.string.title_selected ,
                    (selectionTracker.getSelectedPositions() != null ? selectionTracker.getSelectedPositions().size() : 0)));
            inflateActionMenu(mode);
            super.onCreateActionMode(mode, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode)
        {
            super.onDestroyActionMode(mode);
            resetActionMode();
        }

        // Returns true when the click was handled; Delete and Edit are handled here and any other
        // item returns false.
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item)
        {
            switch (item.getItemId())
            {
                case R.id.men_delete:
                    // With nothing selected there is nothing to delete, so the mode is closed
                    // instead of asking for confirmation.
                    if (selectionTracker.getSelectedPositions() == null || selectionTracker.getSelectedPositions().size() == 0)
                    {
                        mode.finish();
                        resetActionMode();
                    }
                    else
                    {
                        // The drafts are only deleted after the user confirms in the dialog;
                        // cancelling leaves the selection and action mode as they were.
                        showConfirmDialog(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteSelectedDrafts();
                            }
                        }, getString(R.string.alert_delete_draft));
                    }
                    break;

                case R.id.menu_edit:
                    // Edit needs exactly one selected row; with a different count the click is
                    // consumed and nothing happens.
                    if (selectionTracker.getSelectedPositions() != null
                            && (selectionTracker.getSelectedPositions().size() != 1 || selectionTracker.getSelectedPositions().get(0) == null))
                    {
                        return true;
                    }
                    else
                    {
                        // The single selected position indexes reviews directly, then the mode is
                        // closed so the list is back in normal mode when the editor returns.
                        editReview(reviews.get(selectionTracker.getSelectedPositions().get(0)));
                        mode.finish();
                        resetActionMode();
                    }
                    break;

                default:
                    return false;
            }
            return true;
        }
    };

    /**
     * Clears the selected positions, leaves selection mode and forgets the mode, so the next item
     * tap opens a detail screen again.
     */
    private void resetActionMode()
    {
        selectionTracker.clearSelection();
        selectionTracker.setSelectionMode(false);
        actionMode = null;
    }

    @Override
    public int getRootViewLayoutId()
    {
        return R.layout.fragment_reviews;
    }

    @Override
    public void initView()
    {
        // Arguments must contain "countryId" and "reviewsType"; the other keys fall back to an
        // empty string or -1 when absent.
        this.countryId = RegionManager.getInstance(getActivity()).getRegionIdByCountryId(getArguments().getInt("countryId"));
        this.countryIdArg = getArguments().getString("country_id", "");
        this.gaSource = getArguments().getString("GASource", "");
        reviewsType = getArguments().getInt("reviewsType");
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        // The refresh layout's pull gesture and spinner are set up by the base fragment; the
        // spinner is stopped from the response handlers.
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        SpacingItemDecoration listSpacing = new SpacingItemDecoration(0, 6, 0, 0, true, getActivity());
        recyclerView.addItemDecoration(listSpacing);

        adapter = new MultiTypeAdapter();
        // The footer item calls loadMore when it comes into play, which fetches the next page and
        // records an analytics screen and event for the current tab.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener()
        {
            @Override
            public void loadMore()
            {
                // Skipping while a request is running keeps the same StartAt from being requested
                // twice.
                if (!isLoading)
                {
                    loadReviews(buildRequestParams());

                    // 1 = drafts, 2 = pending, 10 = published
                    switch (reviewsType)
                    {
                        case 10:
                            // A "public" country argument tracks the public published-reviews
                            // screen, anything else tracks the user's own published reviews.
                            if (countryIdArg.equals("public")) {
                                AnalyticsTracker.getInstance().trackScreen(reviewsActivity, GAScreenNameEnum.PublishedReview.getGaTagName());
                                AnalyticsTracker.getInstance().trackEvent(reviewsActivity, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.REVIEW.getGaTagName(), "CityID:" + countryId);
                            } else {
                                AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.MyPublishedReview.getGaTagName());
                                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORREVIEWPUBLISHED.getGaTagName(), "");
                            }
                            break;
                        case 2:
                            AnalyticsTracker.getInstance().trackEvent(reviewsActivity, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORREVIEWPENDING.getGaTagName(), "CityID:" + countryId);
                            AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.MyPendingReview.getGaTagName());
                            break;
                        case 1:
                            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORREVIEWDRAFTS.getGaTagName(), "CityID:" + countryId);
                            AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.MyDraftReview.getGaTagName());
                            break;
                    }
                }
            }
        }));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        currentIndex = getArguments().getInt("currentIndex", -1);
    }

    @Override
    public void loadData()
    {
        loadReviews(buildRequestParams());
    }

    /**
     * Builds the paging and filter query for the review list; StartAt is derived from how many
     * items the adapter already holds.
     */
    private Map<String, String> buildRequestParams()
    {
        reviewsType = getArguments().getInt("reviewsType");
        Map<String, String> paramKeyValues = new HashMap<String, String>();
        // For example, an adapter count of 21 gives StartAt 20, and a count of 0 gives -1, which
        // is sent as 0.
        int startAt = adapter.getItemCount() - 1;
        paramKeyValues.put("StartAt", startAt < 0 ? "0" : String.valueOf(startAt));
        paramKeyValues.put("Rows", String.valueOf(PAGE_SIZE));
        paramKeyValues.put("ReviewStatus", Integer.toString(reviewsType));
        // When another user's id is given, the request is for that user's reviews and
        // "usersubmittedonly" is false; otherwise it asks only for reviews the signed-in user
        // submitted.
        paramKeyValues.put("usersubmittedonly", getArguments().getString("sso_user_id") != null ? "false" : "true");
        if (getArguments().getString("sso_user_id") != null)
        {
            paramKeyValues.put("ssoUserId", getArguments().getString("sso_user_id"));
        }
        paramKeyValues.put("sortby", "PublishTimeDesc");
        return paramKeyValues;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        reviewsActivity = null;
    }

    private void loadReviews(Map<String, String> paramKeyValues)
    {
        // isLoading stays true until the response handler runs.
        isLoading = true;
        // The fragment's toString() is passed as the request tag.
        ReviewManager.getInstance().getReviewList(getArguments().getInt("countryId"), paramKeyValues,
                new ReviewsFragment.LoadReviewsResponseHandler(), toString());
    }

    /**
     * Appends a page to the adapter; when called with reviews itself, after a delete, nothing is
     * added to reviews and items are re-created from the remaining list.
     */
    private void addReviews(List<ReviewModel> reviewsTemp)
    {
        for (int i = 0; i < reviewsTemp.size(); i++)
        {
            // Reviews already in the list are not added again, so a repeated review in a later
            // page still gets an adapter item but does not shift the selection indices.
            if (reviewsTemp != reviews && !reviews.contains(reviewsTemp.get(i)))
            {
                reviews.add(reviewsTemp.get(i));
            }
            // The position argument is i + 1 when rebuilding from reviews, and otherwise the list
            // size after the add, so the first new review on a fresh load is passed 1.
            adapter.addItem(new ReviewItem(reviewsTemp.get(i), reviewsActivity, adapter.getItemCount(), reviewsType, (reviewsTemp == reviews ? i + 1 : reviews.size()), selectionTracker, new ListItemClickListener()
            {
                @Override
                public void onItemClicked(Object item)
                {
                    ReviewModel reviewModel = (ReviewModel) item;

                    // In selection mode a tap only changes the selection, so the title count and
                    // the action menu are rebuilt to match the new number of selected rows.
                    if (selectionTracker.isSelectionMode())
                    {
                        if (actionMode != null)
                        {
                            actionMode.setTitle(getString(R.string.title_selected , (selectionTracker.getSelectedPositions() != null ? selectionTracker.getSelectedPositions().size() : 0)));
                            // The menu is cleared before inflating so Delete and Edit are not
                            // added twice when the selection changes.
                            actionMode.getMenu().clear();
                            inflateActionMenu(actionMode);
                            getActivity().invalidateOptionsMenu();
                        }
                    }
                    else
                    {
                        openReviewDetail(reviewModel);
                    }
                }
            }, new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v) {
                    // Long press opens selection only on the user's own list; the press is
                    // consumed either way.
                    if (getArguments().getString("sso_user_id") == null) {
                        startActionMode();
                    }
                    return true;
                }
            }));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses the action menu: one selected review with status 1, 3, or 4 with
     * isAllowConfirmPublish gets Delete and Edit, any other single review or a multiple selection
     * gets Delete only, and an empty selection gets no items.
     */
    private void inflateActionMenu(ActionMode mode)
    {
        if (selectionTracker.getSelectedPositions() != null
                && selectionTracker.getSelectedPositions().size() > 0)
        {
            if (selectionTracker.getSelectedPositions().size() == 1)
            {
                if (reviews != null && (reviews.get(selectionTracker.getSelectedPositions().get(0)).status == 1
                            || reviews.get(selectionTracker.getSelectedPositions().get(0)).status == 3
                            || (reviews.get(selectionTracker.getSelectedPositions().get(0)).status == 4 && reviews.get(selectionTracker.getSelectedPositions().get(0)).isAllowConfirmPublish)))
                {
                    getActivity().getMenuInflater().inflate(R.menu.delete_edit, mode.getMenu());
                }
                else
                {
                    getActivity().getMenuInflater().inflate(R.menu.delete, mode.getMenu());
                }
            }
            else
            {
                getActivity().getMenuInflater().inflate(R.menu.delete, mode.getMenu());
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // Another user's list gets no options menu at all.
        if (getArguments().getString("sso_user_id") != null) {
            return;
        }
        getActivity().getMenuInflater().inflate(R.menu.edit, menu);
        MenuItem editMenu = menu.findItem(R.id.menu_edit);
        // The Edit item, which starts selection, is shown only on the drafts tab (type 1).
        if (reviewsType == 1)
        {
            editMenu.setVisible(true);
        }
        else
        {
            editMenu.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Selection starts only when it is not already active, the list has at least one review
        // and the host activity's pager is not mid-scroll.
        if (actionMode == null && item.getItemId() == R.id.menu_edit && reviews.size() > 0 && !reviewsActivity.isPageScrolling())
        {
            if (getArguments().getString("sso_user_id") == null) {
                startActionMode();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void editReview(ReviewModel review)
    {
        final ReviewModel reviewModel = review;
        // A review with more than 12 photos cannot be opened in the editor; the user is told the
        // limit and nothing else happens.
        if (reviewModel.photos != null && reviewModel.photos.size() > 12)
        {
            Toast.makeText(getActivity(), String.format(getString(R.string.alert_write_review_edit_draft_photo_over_limit), 12), Toast.LENGTH_SHORT).show();
            return;
        }

        // Guests are sent to login with email registration only, instead of to the editor.
        if (AuthStore.getIsGuest())
        {
            Intent intent = new Intent(getActivity(), ORLoginActivity.class);
            intent.putExtra("registerEmailOnly", true);
            getActivity().startActivity(intent);
        }
        else
        {
            // The email check is given the country id of this fragment's region. Once it passes, the
            // restaurant is built from the review's poi, cached, and also passed to the editor in
            // the bundle.
            new CheckEmailVerificationStatusDelegate(RegionManager.getInstance(getActivity().getApplicationContext()).getRegion(countryId).countryId, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback()
            {
                @Override
                public void callback(String msg, int statusCode) {
                    // Runs after the email check reports back; it opens the editor with the review
                    // and a restaurant model built from its poi.
                    Intent intent = new Intent(getActivity(), CreateReviewActivity.class);

                    RestaurantTipsWithKeywordModelRoot.RestaurantModel model = RestaurantTipsWithKeywordModelRoot.RestaurantModel.createModelFromPoiModel(reviewModel.poi);
                    // The same restaurant model is stored in UploadPhotoManager and sent in the
                    // bundle.
                    UploadPhotoManager.getInstance().setRestaurant(model);

                    Bundle bundle = new Bundle();
                    bundle.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, "MyOr");
                    bundle.putParcelable("PARAM_RESTAURANT_MODEL_KEY", model);
                    bundle.putParcelable("reviewModel", reviewModel);
                    intent.putExtras(bundle);
                    intent.putExtra("TEMP_REGION_ID_KEY", reviewModel.regionId);
                    intent.putExtra("regionId", reviewModel.regionId);
                    // Request code 1 is matched in onActivityResult, where a result code of 1
                    // reloads the list.
                    startActivityForResult(intent, 1);
                }

                @Override
                public void onCanceled() {
                    // Cancelling falls back to the callback interface's default behaviour.
                    CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback.super.onCanceled();
                }
            });

        }

    }

    /**
     * Receives the review list response; each callback forwards to a handler method that updates
     * the list, footer and tab count.
     */
    private class LoadReviewsResponseHandler implements IResponseHandler<ReviewModelRoot>
    {
        @Override
        public void onSuccess(int statusCode, int requestCode, byte[] rawData, ReviewModelRoot data)
        {
            handleLoadSuccess(statusCode, requestCode, rawData, data);
        }

        @Override
        public void onFailure(int statusCode, int requestCode, Exception exception, ReviewModelRoot data)
        {
            handleLoadFailure(statusCode, requestCode, exception, data);
        }

        public void handleLoadSuccess(int statusCode, int requestCode, byte[] rawData, ReviewModelRoot data)
        {
            // Views are only touched while the fragment is active, but the refresh spinner and
            // isLoading below are reset either way.
            if (isActive())
            {
                // The list stays visible when this page is empty but earlier pages were loaded;
                // only a first page with no results shows the empty view.
                if ((data != null && data.getResults() != null && data.getResults().size() != 0) || adapter.getItemCount() != 0)
                {
                    rootView.findViewById(R.id.recycler_view).setVisibility(View.VISIBLE);
                    // The options menu is enabled only once there is something to list.
                    setHasOptionsMenu(true);
                    rootView.findViewById(R.id.empyt_layout).setVisibility(View.GONE);
                    if (data != null)
                    {
                        addReviews(data.getResults());
                        if (data.getCount() > 0)
                        {
                            // Maps the review type to a tab in the host activity: drafts (1) to
                            // tab 2, pending (2) to tab 1, anything else to tab 0.
                            int tabPosition = 0;
                            switch (reviewsType)
                            {
                                case 1:
                                    tabPosition = 2;
                                    break;
                                case 2:
                                    tabPosition = 1;
                                    break;
                            }
                            ((ReviewsActivity) getActivity()).updateTabCount(tabPosition, data.getCount());
                        }
                    }
                }
                else
                {
                    rootView.findViewById(R.id.recycler_view).setVisibility(View.INVISIBLE);
                    rootView.findViewById(R.id.empyt_layout).setVisibility(View.VISIBLE);
                    TextView emptyMessage = (TextView) rootView.findViewById(R.id.empty_title);
                    emptyMessage.setText(getEmptyMessage(getActivity(), reviewsType));
                }

                // A full page keeps the load-more footer shown, for example 20 results with
                // PAGE_SIZE 20; a short page such as 7 results hides it, marking the end.
                if (data != null && data.getResults() != null && data.getResults().size() >= PAGE_SIZE)
                {
                    adapter.setShowFooter(true);
                }
                else
                {
                    adapter.setShowFooter(false);
                }
            }

            adapter.notifyDataSetChanged();
            // Posting to the layout stops the spinner on its next message-loop pass, after any
            // pending layout work.
            swipeRefreshLayout.post(new Runnable()
            {
                @Override
                public void run()
                {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            isLoading = false;
        }

        public void handleLoadFailure(int statusCode, int requestCode, Exception exception, ReviewModelRoot data)
        {
            // Returns before touching any view when the fragment is no longer active.
            if (!isActive())
            {
                return;
            }
            // With nothing loaded, a connection error view is shown whose retry button restarts
            // the spinner and loads the first page again.
            if (reviews.size() == 0)
            {
                showConnectionError(statusCode, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        swipeRefreshLayout.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                        });
                        loadData();
                    }
                });
            }
            else
            {
                // With reviews already shown, the footer is made visible again so another page can
                // be tried.
                adapter.setFooterVisible(true);
            }
            adapter.notifyDataSetChanged();
            swipeRefreshLayout.post(new Runnable()
            {
                @Override
                public void run()
                {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            isLoading = false;
        }

    }

    /**
     * Returns the empty-list text for review types 10, 2 and 1, and an empty string for any other
     * type.
     */
    public String getEmptyMessage(Context context, int reviewType)
    {
        if (reviewType == 10)
            return context.getString(R.string.empty_public_review_message);
        else if (reviewType == 2)
            return context.getString(R.string.empty_myreview_pending_message);
        else if (reviewType == 1)
            return context.getString(R.string.empty_myreview_draft_message);
        return "";
    }

    public AlertDialog confirmDialog;

    /**
     * Shows a delete/cancel dialog; the title is the question asked and onConfirm runs only on the
     * positive button.
     */
    public void showConfirmDialog(final DialogInterface.OnClickListener onConfirm, String title)
    {
        if (isActive())
        {
            // A dialog that is still showing is dismissed first, so at most one confirm dialog is
            // on screen.
            if (confirmDialog != null && confirmDialog.isShowing())
            {
                confirmDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(title)
                    .setPositiveButton(R.string.alert_delete, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int i)
                        {
                            if (onConfirm != null)
                            {
                                onConfirm.onClick(dialog, i);
                            }
                            // confirmDialog is read when the button is pressed, so it refers to
                            // the dialog created below.
                            confirmDialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int i)
                        {
                            confirmDialog.dismiss();
                        }
                    });
            confirmDialog = builder.create();

            confirmDialog.show();
        }
    }

    /**
     * Opens the detail screen for a single review, handing the review over through
     * ReviewDetailManager rather than the intent.
     */
    private void openReviewDetail(ReviewModel reviewModel)
    {
        ArrayList<ReviewModel> revList = new ArrayList<ReviewModel>();

        Intent intent = new Intent(getActivity(), Sr2ReviewDetailActivity.class);
        revList.add(reviewModel);

        // The fragment's hash code is the key for the stored list and is sent in the intent so the
        // detail screen can look it up.
        ReviewDetailManager.getInstance().putReviews(hashCode(), revList);
        intent.putExtra("reviewType", reviewsType);
        intent.putExtra("hashcode", hashCode());
        intent.putExtra("GASource", gaSource);
        intent.putExtra(Sr2ReviewDetailActivity.EXTRA_SHOW_POI_INFO, true);
        intent.putExtra("TEMP_REGION_ID_KEY", reviewModel.regionId);

        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.SR2ReviewShopId.getGaTagName() + "POIID:" + reviewModel.poiId + ";reviewId:" + reviewModel.reviewId + "; CityID:" + countryId);

        startActivityForResult(intent, 1);

        if (reviewModel != null){
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIREVIEWDETAILS.getGaTagName(), "POIID:" + reviewModel.poiId +  "; CityID:" + countryId + "; RvwID:" + reviewModel.reviewId + "; Sr:" + gaSource);
        }
    }

    /**
     * Sends a single delete request for all selected drafts, keyed by their reviewPendingId, and
     * removes them from the list only after success.
     */
    public void deleteSelectedDrafts()
    {
        // A loading view covers the list until either callback hides it.
        showLoadingView(View.VISIBLE);
        ReviewModel.ReviewDrafts drafts = new ReviewModel.ReviewDrafts();
        deletedReviews.clear();
        for (int p : selectionTracker.getSelectedPositions())
        {
            // Positions outside reviews or pointing at null entries are skipped rather than sent.
            if (reviews != null && p < reviews.size() && reviews.get(p) != null)
            {
                deletedReviews.add(reviews.get(p));
                drafts.reviewpendingids.add(reviews.get(p).reviewPendingId);
            }
        }
        Map<String, String> paramKeyValues = new HashMap<String, String>();
        // The ids are sent as one JSON string built by Gson from the ReviewDrafts object.
        paramKeyValues.put("reviewpendingids", new Gson().toJson(drafts));
        ReviewManager.getInstance().deleteDrafts(getArguments().getInt("countryId"), paramKeyValues, new IResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] rawData, Object data)
            {
                if (!isActive())
                {
                    return;
                }
                if (actionMode != null)
                {
                    // Finishing the mode also calls onDestroyActionMode, which resets the
                    // selection; resetActionMode is called directly too, for when no mode is open.
                    actionMode.finish();
                }
                resetActionMode();

                adapter.clearSelection();
                adapter.notifyDataSetChanged();

                // Uses deletedReviews collected before the request, so selection changes made
                // while it ran do not affect what is removed.
                reviews.removeAll(deletedReviews);
                addReviews(reviews);
                showLoadingView(View.GONE);
                ((ReviewsActivity) getActivity()).updateTabCount(2, reviews.size());
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception exception, Object data)
            {
                if (!isActive())
                {
                    return;
                }
                // On failure only the loading view is hidden; the selection, action mode and list
                // stay unchanged.
                showLoadingView(View.GONE);
            }
        }, toString());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (selectionTracker != null)
        {
            // The saved selection is restored before deciding whether to reopen the action mode,
            // so a selection survives recreation.
            if (savedInstanceState != null && savedInstanceState.getBundle(TAG) != null)
            {
                selectionTracker.restoreInstanceState(savedInstanceState.getBundle(TAG));
            }
            // If selection mode was restored for the user's own list, the action mode is started
            // again to show it.
            if (selectionTracker.isSelectionMode() && getArguments().getString("sso_user_id") == null)
            {
                startActionMode();
            }
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Saved under TAG so onActivityCreated can read it back.
        outState.putBundle(TAG, selectionTracker.saveInstanceState());
        super.onSaveInstanceState(outState);
    }

    /**
     * Starting the support action mode calls actionModeCallback.onCreateActionMode, which switches
     * on selection mode and builds the menu.
     */
    private void startActionMode()
    {
        if (actionModeCallback != null)
        {
            actionModeCallback.setEnabled(false);
            ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 1 (a custom value, not RESULT_OK) comes from the editor
        // or detail screen; it records whether a draft was submitted and reloads the list.
        if (requestCode == 1 && resultCode == 1)
        {
            if (data != null)
            {
                isSubmitDraftReview = data.getBooleanExtra("isSubmitDraftReview", false);
            }
            refreshReviews();
        }
        else if(resultCode == Activity.RESULT_OK) {
            // On the drafts tab, an OK result carrying a reviewPendingId reopens that draft by
            // clicking its row; -1 means no id was sent.
            if (reviewsType == 1 && data != null) {
                int reviewPendingId = data.getIntExtra("reviewPendingId", -1);
                if (reviewPendingId != -1) {
                    openPendingReview(reviewPendingId);
                }

            }
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The cast fails unless the fragment is hosted by ReviewsActivity, which the tab count
        // updates and pager checks depend on.
        this.reviewsActivity = (ReviewsActivity) activity;
    }

    /**
     * Reports whether the last editor result said a draft was submitted; the flag stays set until
     * setSubmitDraft changes it.
     */
    public boolean isSubmitDraft()
    {
        return isSubmitDraftReview;
    }

    public void setSubmitDraft(boolean submitDraft)
    {
        this.isSubmitDraftReview = submitDraft;
    }

    /**
     * Clears the loaded reviews and selection, shows the spinner, removes any connection error
     * view and requests the first page again.
     */
    public void refreshReviews()
    {
        reviews.clear();
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        removeConnectionError();
        loadData();
    }

    /**
     * Finds the first adapter row whose review has this reviewPendingId and clicks it, which runs
     * the same handler as a user tap.
     */
    private void openPendingReview(int reviewPendingId) {
        if (adapter != null) {
            List<NorviTixRecyclerViewItem> items = adapter.getAdapterItems();
            for (NorviTixRecyclerViewItem item: items
                 ) {
                if (item instanceof ReviewItem) {
                    ReviewItem reviewItem = (ReviewItem) item;
                    if (reviewItem.mReviewModel != null) {
                        if (reviewItem.mReviewModel.reviewPendingId == reviewPendingId) {
                            // The click happens only if the row is bound to a view holder; the
                            // search stops at the first match either way.
                            if (reviewItem.viewHolder != null) {
                                reviewItem.viewHolder.itemView.performClick();
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
}
