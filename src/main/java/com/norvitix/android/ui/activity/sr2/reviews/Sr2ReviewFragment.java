/*
 * Shows a paged list of reviews for one point of interest, mixing in ad banners and showing an
 * empty-state prompt that leads to writing a review. initView builds the recycler view, the
 * load-more footer and the click listener. performLoadData then requests the next page, using the
 * current review count as the offset, appends the results to the reviews list and places review
 * and ad items at positions chosen by ADManager. After each load the list is published to
 * ReviewDetailManager under this fragment's hash code and broadcast. A matching update broadcast,
 * the footer or a newly created review starts the next load, and the isLoading flag keeps loads
 * from overlapping.
 */
package com.norvitix.android.ui.activity.sr2.reviews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.ReviewModels;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr2.NotLoadingUntilAllowedFragment;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.SpacingItemDecoration;
import unnamed.AdBannerItem;
import com.norvitix.android.ad.GaAppLifecycleObserver;
import unnamed.StringUtils;
import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.ClassResolver;
import unnamed.AnalyticsTracker;
import unnamed.UploadPhotoManager;
import unnamed.ReviewDetailManager;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

@SuppressWarnings("TypeMayBeWeakened")
public class Sr2ReviewFragment extends NotLoadingUntilAllowedFragment implements ImageLoadingTimeControllerListener, ADManager.SearchConditionProvider {
    /**
     * Request code for CreateReviewActivity; onActivityResult also compares the result code
     * against this same value.
     */
    public static final int REQUEST_CREATE_REVIEW = 1;
    /**
     * Expected page size. A response shorter than this is taken as the last page, and getPageCount
     * rounds with it.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * All reviews loaded so far, in arrival order. Its size is the offset for the next request,
     * and it is the list shared with the detail screen.
     */
    private final ArrayList<ReviewModel> reviews = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    private SpacingItemDecoration adDecoration;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set just before a request and cleared when it ends, so the footer and the broadcast receiver
     * start no second load while one is running.
     */
    private boolean isLoading = false;
    private PoiModel poiModel = null;
    /**
     * Counts list positions used so far, ad slots included, so ADManager's slot check continues
     * across pages instead of restarting at zero.
     */
    private int displayedCount = 0;
    private int tabIndex = -1;
    /**
     * Starts from the inherited mRegionID and is replaced by the poi's region on every load;
     * getAdUnitIds and the ad items read it.
     */
    private int regionId = mRegionID;
    private RestaurantManager.Sr2ReviewEnum reviewFilter = RestaurantManager.Sr2ReviewEnum.ALL;
    /**
     * Total review count reported by the server, not the number loaded; it is passed to the detail
     * screen as reviewSize.
     */
    private int reviewCount;
    /**
     * Created in initView before any load can finish, so every ReviewListItem built in
     * handleSuccess gets a non-null listener.
     */
    private ListItemClickListener<ReviewListItem> itemClickListener;
    private BroadcastReceiver reviewDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts carrying this fragment's own hash code count; a missing extra reads
            // as 0. Broadcasts that arrive during a load are dropped rather than queued.
            if ((Sr2ReviewFragment.this.hashCode() == intent.getIntExtra("hashcode", 0)) && !isLoading) {
                if (getActivity() instanceof Sr2ReviewActivity) {
                    ((Sr2ReviewActivity) getActivity()).trackPage(tabIndex, true);
                }
                loadData();
            }
        }
    };

    @Override
    public void onCallback(final Object object) {
        // The callback object must be a PoiModel, or the cast throws ClassCastException. The new
        // model is stored but no load is started here.
        setPoiModel((PoiModel) object);
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewFilter(final RestaurantManager.Sr2ReviewEnum reviewFilter) {
        this.reviewFilter = reviewFilter;
    }

    public void setTabIndex(final int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Estimates the number of loaded pages from the adapter's item count. Examples: 45 items gives
     * 45/20 = 2, remainder 5 > 4, so 3 pages; 44 items gives 2; 3 items gives 0 and is raised to
     * 1. If reading the adapter throws, for example before initView created it, the result is 1.
     */
    public int getPageCount() {
        int pageCount;
        int itemCount;
        try {
            pageCount = adapter.getItemCount() / PAGE_SIZE;
            itemCount = adapter.getItemCount();
        } catch (Exception e) {
            return 1;
        }
        // A partial page counts only when more than 4 items are left over.
        if (itemCount % PAGE_SIZE > 4) {
            ++pageCount;
        }
        // Callers never get 0; an empty or nearly empty list reports one page.
        if (pageCount == 0) {
            return 1 + pageCount;
        }
        return pageCount;
    }

    @Override
    public void initView() {
        // Registration comes before the early return, so onDestroyView's unregister has a matching
        // registration even when no poi model is available.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(reviewDataReceiver,
                                                                          new IntentFilter(
                                                                                  "BROADCAST_UPDATE_REVIEW_DATA")
        );
        // Without a poi model nothing is built, and performLoadData will also refuse to run, so
        // the screen stays empty.
        poiModel = getNorviTixSuperActivity().getPoiModel();
        if (poiModel == null) {
            return;
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.sr2_recycler_view);
        adapter = new MultiTypeAdapter();
        // The footer's loadMore callback reuses the receiver's logic: skip if a load is running,
        // otherwise track the page view and load.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!isLoading) {
                    if (getActivity() instanceof Sr2ReviewActivity) {
                        ((Sr2ReviewActivity) getActivity()).trackPage(tabIndex, true);
                    }
                    loadData();
                }
            }
        }));
        // Kept in a field so each ad banner can register its own spacing entry, and so it can be
        // removed when the empty-state item replaces the list.
        adDecoration = new SpacingItemDecoration(0, 6, 0, 0, true,
                                            getActivity().getApplicationContext());
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(adDecoration);
        // Must run before the first load completes, because items created in handleSuccess capture
        // itemClickListener at that moment.
        initItemClickListener();
    }

    /**
     * Stores the current list in ReviewDetailManager under this fragment's hash code, then
     * announces it with the same code. Listeners can match that code against the one sent in
     * openReviewDetail.
     */
    private void publishReviewData() {
        ReviewDetailManager.getInstance().putReviews(hashCode(), reviews);
        Intent intent = new Intent("BROADCAST_REVIEW_DATA_UPDATED");
        intent.putExtra("hashcode", hashCode());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so no update broadcast can start a load on a
        // destroyed view.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(reviewDataReceiver);
        super.onDestroyView();
    }

    @Override
    public void performLoadData() {
        // Loading needs the poi's id and region, so the call is skipped (with a log line) until
        // setPoiModel or initView has supplied one.
        if (poiModel == null) {
            Log.d("poiModel not init yet");
            return;
        }
        // The region is refreshed from the poi on every load, so ads and analytics use the poi's
        // region rather than the inherited default.
        regionId = poiModel.regionId;
        isLoading = true;
        final IResponseHandler handler = new IResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final int errorCode,
                                  final Exception exception, final Object responseData) {
                // Both callbacks cast the response object to ReviewModels and forward it to the
                // typed handlers below.
                handleFailure(statusCode, errorCode, exception, (ReviewModels) responseData);
            }

            @Override
            public void onSuccess(final int statusCode, final int statusCode1,
                                  final byte[] errorCode, final Object errorCode1) {
                handleSuccess(statusCode, statusCode1, errorCode, (ReviewModels) errorCode1);
            }

            @SuppressWarnings("TypeMayBeWeakened")
            public void handleSuccess(final int statusCode, final int statusCode1,
                                      final byte[] errorCode, final ReviewModels responseData) {
                // If the fragment is no longer active, its views may be gone, so the response is
                // dropped.
                if (!isActive()) {
                    return;
                }
                // A response with no result list ends the load and the refresh spinner without
                // changing the list or the footer.
                if ((responseData == null) || (responseData.results == null)) {
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // A count of 0 or less keeps the earlier total. For example, 57 stays 57 when a
                // later page reports 0.
                reviewCount = responseData.count <= 0 ? reviewCount : responseData.count;
                if (getNorviTixSuperActivity() instanceof Sr2ReviewActivity) {
                    ((Sr2ReviewActivity) getNorviTixSuperActivity()).updateTitle(reviewFilter);
                }
                // Results are appended, never replaced, so the next request's offset
                // (reviews.size()) moves forward by this page's length.
                reviews.addAll(responseData.results);
                // A short page, for example 13 results, is treated as the end, and the footer is
                // hidden so no more loads are triggered.
                if (responseData.results.size() < PAGE_SIZE) {
                    adapter.setShowFooter(false);
                }

                // Posted to the view's message queue so the spinner stops after the current layout
                // pass rather than in the middle of it.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

                // A new ADManager is made for each response; only its slot rule (getItemType by
                // position) is used here.
                ADManager adManager = new ADManager(ADManager.ADTYPE.REVIEW);

                ArrayList<String> adIds = getAdUnitIds();
                // An empty review list gets no ads, so the adapter stays empty and the empty-state
                // item is shown below.
                if (reviews.size() == 0) {
                    adIds.clear();
                }
                if (adIds.size() > 0) {
                    // Walks positions from displayedCount on; each ad slot uses up a position
                    // without using up a review. Example: displayedCount 0, 20 results and 2 ids
                    // gives i from 0 while i < 22 and dataIdx < 20, so the loop stops once all 20
                    // reviews are placed.
                    for (int dataIdx = 0, i = displayedCount; i < (responseData.results.size() + adIds.size() + displayedCount) && dataIdx < responseData.results.size(); i++) {
                        if (adManager.getItemType(i) == ADManager.ADITEMTYPE.ADBANNER) {
                            // For paid accounts an ad slot still uses up its position and adds
                            // nothing, so the next review falls on the following index.
                            if (!poiModel.isPaidAccount) {
                                // The value returned by adapter.addItem is used as the spacing key
                                // for this banner, giving the ad zero extra spacing in the shared
                                // decoration.
                                adDecoration.setSpacing(Integer.valueOf(adapter
                                                                           .addItem(new AdBannerItem(adIds.get(0),
                                                                                                i,
                                                                                                getSearchCondition(),
                                                                                                regionId,
                                                                                                0,
                                                                                                6,
                                                                                                0,
                                                                                                0,
                                                                                                true,
                                                                                                ProfileStore
                                                                                                        .isEnableNonPersonalAds(),
                                                                                                GaAppLifecycleObserver.getInstance()))),
                                                    new SpacingItemDecoration.Spacing(0));
                                // Each banner uses the first remaining id and removes it, so ids
                                // are handed out in list order.
                                adIds.remove(0);
                            }
                        } else {
                            // dataIdx only advances when a review is placed, which keeps review
                            // order matching the response order.
                            adapter.addItem(new ReviewListItem(responseData.results.get(dataIdx),
                                                           itemClickListener));
                            dataIdx++;
                        }
                        // Incremented for both kinds of position, so the next page continues the
                        // ad pattern where this one stopped.
                        ++displayedCount;
                    }
                }
                // Published after the items are added, so the detail screen sees the full appended
                // list, including when it is empty.
                publishReviewData();
                // No items at all means the empty state: the spacing decoration and footer are
                // removed, and a single prompt item invites the user to write the first review.
                if (adapter.getAdapterItems().size() == 0) {
                    recyclerView.removeItemDecoration(adDecoration);
                    adapter.setShowFooter(false);
                    adapter.addItem(new Sr2FirstItem(R.drawable.emptypage_comment,
                                                       getString(R.string.empty_review_message),
                                                       getString(R.string.empty_review_action),
                                                       new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(final View v) {
                                                               // Guests are sent to login in email-only
                                                               // registration mode instead of to the editor.
                                                               if (AuthStore.getIsGuest()) {
                                                                   final Intent intent = new Intent(
                                                                           getActivity(),
                                                                           ORLoginActivity.class);
                                                                   intent.putExtra(
                                                                           "registerEmailOnly",
                                                                           true);
                                                                   getActivity().startActivity(
                                                                           intent);
                                                               } else {
                                                                   // Signed-in users must pass the email verification
                                                                   // check, made for the country of the poi's region
                                                                   // and the current SSO user, before the editor opens.
                                                                   new CheckEmailVerificationStatusDelegate(
                                                                           RegionManager
                                                                                   .getInstance(
                                                                                           getActivity()
                                                                                                   .getApplicationContext())
                                                                                   .getRegion(
                                                                                           poiModel.regionId).countryId,
                                                                           ProfileStore
                                                                                   .getSsoUserId(),
                                                                           getNorviTixSuperActivity(),
                                                                           new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback() {
                                                                               @Override
                                                                               public void callback(
                                                                                       final String model,
                                                                                       final int poi) {
                                                                                   // The same restaurant model is given to
                                                                                   // UploadPhotoManager and passed in the intent
                                                                                   // bundle, so the editor can read it either way.
                                                                                   final RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel = RestaurantTipsWithKeywordModelRoot.RestaurantModel
                                                                                           .createModelFromPoiModel(
                                                                                                   poiModel);
                                                                                   UploadPhotoManager
                                                                                           .getInstance()
                                                                                           .setRestaurant(
                                                                                                   restaurantModel);
                                                                                   final Intent createReviewIntent = new Intent(
                                                                                           getActivity(),
                                                                                           CreateReviewActivity.class);
                                                                                   final Bundle extraBundle = new Bundle();
                                                                                   extraBundle.putString(
                                                                                           CreateReviewActivity.EXTRA_ENTRANCE_TYPE,
                                                                                           "review");
                                                                                   extraBundle.putParcelable(
                                                                                           "PARAM_RESTAURANT_MODEL_KEY",
                                                                                           restaurantModel);
                                                                                   extraBundle.putInt(
                                                                                           "regionId",
                                                                                           poiModel.regionId);
                                                                                   createReviewIntent
                                                                                           .putExtras(
                                                                                                   extraBundle);
                                                                                   // Started from the fragment, so the result comes
                                                                                   // back to this fragment's onActivityResult, which
                                                                                   // reloads the list.
                                                                                   startActivityForResult(
                                                                                           createReviewIntent,
                                                                                           REQUEST_CREATE_REVIEW);
                                                                               }

                                                                               @Override
                                                                               public void onCanceled() {
                                                                                   // Cancelling the verification just runs the
                                                                                   // interface's default behavior, and nothing is
                                                                                   // opened.
                                                                                   CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback.super.onCanceled();
                                                                               }
                                                                           });
                               }
                           }
                                                       })
                           );

                }
                // The flag is cleared only after all items are placed, so a load triggered by
                // notifyDataSetChanged cannot interleave with this one.
                isLoading = false;
                adapter.notifyDataSetChanged();
            }

            @SuppressWarnings("TypeMayBeWeakened")
            public void handleFailure(final int statusCode, final int errorCode,
                                      final Exception exception, final ReviewModels responseData) {
                if (!isActive()) {
                    return;
                }
                // Cleared first, so the retry paths below can start a new load.
                isLoading = false;
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
                // With nothing shown, a full-screen connection error replaces the list, and its
                // retry calls performLoadData directly.
                if (adapter.getItemCount() == 0) {
                    showConnectionError(statusCode, new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            performLoadData();
                        }
                    });
                } else {
                    // With reviews already shown, they stay, and the footer is shown again so the
                    // user can retry the next page from it.
                    adapter.notifyDataSetChanged();
                    adapter.setFooterVisible(true);
                }
            }
        };
        // Offset is the number of reviews held as text and the page size is "20", the same as
        // PAGE_SIZE. Region, poi id and filter select the list, and toString() is passed as the
        // last argument.
        RestaurantManager.getInstance().getSR2ReviewList(getActivity(),
                                                         reviews.size() < 0 ? 0 + "" : reviews
                                                                 .size() + "",
                                                         "20",
                                                         regionId + "",
                                                         poiModel.poiId + "",
                                                         reviewFilter,
                                                         handler,
                                                         toString()
        );
    }

    private void initItemClickListener() {
        // Each tap opens the detail screen at the tapped review's index within the shared list.
        itemClickListener = new ListItemClickListener<ReviewListItem>() {
            @Override
            public void onItemClicked(final ReviewListItem object) {
                openReviewDetail(object);
            }

            private void openReviewDetail(final ReviewListItem object) {
                final Intent intent = new Intent(getActivity(), Sr2ReviewDetailActivity.class);
                intent.putExtra("regionId", poiModel.regionId);
                intent.putExtra("GASource", "sr2Tab");
                // The index is the model's position in reviews, or -1 if it is not found there.
                intent.putExtra("currentIndex", reviews.indexOf(object.reviewModel));
                // The hash code links the detail screen to this fragment's ReviewDetailManager
                // entry and to the update broadcasts it answers.
                intent.putExtra("hashcode", Sr2ReviewFragment.this.hashCode());
                intent.putExtra("reviewSize", reviewCount);
                // Refreshes the shared entry just before opening, so the detail screen starts from
                // the current list.
                ReviewDetailManager.getInstance().putReviews(Sr2ReviewFragment.this.hashCode(), reviews);

                // The review's own poi name wins when present and non-empty; otherwise the
                // fragment's poi name is used.
                if (object.reviewModel.poi != null && !StringUtils.isEmpty(object.reviewModel.poi.name)) {
                    intent.putExtra("title", object.reviewModel.poi.name);
                } else {
                    intent.putExtra("title", poiModel.name);
                }

                getActivity().startActivity(intent);
                // Event label example: poi 12, region 3, review 99 gives "POIID:12; CityID:3;
                // RvwID:99; Sr:sr2Tab".
                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                                                   GAActionGroupEnum.SR2related.getGaTagName(),
                                                   GAActionNameEnum.POIREVIEWDETAILS.getGaTagName(),
                                                   "POIID:" + object.reviewModel.poiId + "; CityID:" + regionId + "; RvwID:" + object.reviewModel.reviewId + "; Sr:sr2Tab");
            }
        };
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished create-review flow reloads. The result code must equal 1, which is the
        // value of Activity.RESULT_FIRST_USER, and RESULT_OK (-1) does not match.
        if (requestCode == REQUEST_CREATE_REVIEW && resultCode == REQUEST_CREATE_REVIEW) {
            loadData();
        }
    }

    /**
     * Only stores the model; callers need to trigger a load themselves for it to take effect.
     */
    public void setPoiModel(final PoiModel poiModel) {
        this.poiModel = poiModel;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_sr2_listing;
    }

    @Override
    public SearchConditionObject getSearchCondition() {
        // Builds ad targeting data from the current poi. Each id list is joined with commas, for
        // example cuisines with category ids 3 and 7 give CsnID "3,7". A null list leaves its
        // field unset. A null poiModel throws here.
        SearchConditionObject conditionObject = new SearchConditionObject();
        conditionObject.PoiID = poiModel.poiId + "";
        // Reads the promotion id from the fragment arguments; a missing key gives null.
        conditionObject.DedicatedPromotionId = getArguments()
                .getString("dedicatedPromotionId");
        conditionObject.PriceRangeID = poiModel.priceRangeId + "";
        if (poiModel.amenities != null) {
            final ArrayList<String> idArray = new ArrayList<>();
            for (final PoiModel.AmenityModel item : poiModel.amenities) {
                idArray.add(item.categoryId + "");
            }
            conditionObject.AmtID = StringUtils.join(idArray, ',');
        }

        if (poiModel.dishes != null) {
            final ArrayList<String> idArray = new ArrayList<>();
            for (final PoiModel.DishModel item : poiModel.dishes) {
                idArray.add(item.categoryId + "");
            }
            conditionObject.DishID = StringUtils.join(idArray, ',');
        }

        // District is a single id, not a list, and is set only when the poi has a district.
        if (poiModel.district != null) {
            conditionObject.DistID = poiModel.district.getDistrictId() + "";
        }

        if (poiModel.cuisines != null) {
            final ArrayList<String> idArray = new ArrayList<>();
            for (final PoiModel.CuisinesModel item : poiModel.cuisines) {
                idArray.add(item.categoryId + "");
            }
            conditionObject.CsnID = StringUtils.join(idArray, ',');
        }

        if (poiModel.promotions != null) {
            final ArrayList<String> idArray = new ArrayList<>();
            for (final PoiModel.PromotionModel item : poiModel.promotions) {
                idArray.add(item.promotionId + "");
            }
            conditionObject.PromotionId = StringUtils.join(idArray, ',');
        }

        if (poiModel.conditions != null) {
            final ArrayList<String> idArray = new ArrayList<>();
            for (final PoiModel.ConditionModel item : poiModel.conditions) {
                idArray.add(item.conditionId + "");
            }
            conditionObject.ConditionId = StringUtils.join(idArray, ',');
        }

        return conditionObject;
    }

    // Ad unit ids are read reflectively, chosen by store flavour, region and build type.
    @Override
    public ArrayList<String> getAdUnitIds() {
        // Every reflective lookup sits inside this try, so a missing class or field reaches the
        // caller through sneakyThrow instead of being swallowed.
        try {
            ArrayList array = new ArrayList<>();
            // The is_hms resource flag picks the branch; only that branch looks at region and
            // build type.
            if (getResources().getBoolean(R.bool.is_hms)) {
                // regionId here is the value taken from the poi by the last load, or the inherited
                // default before any load.
                if (regionId == 0) {
                    if (!getResources().getBoolean(R.bool.is_production)) {
                        // In this branch each selected field holds a collection, and all of its
                        // elements are added. The caller uses them front to back.
                        array.addAll((Collection) ((Class) ClassResolver.resolve(TextUtils.indexOf("",
                                "") + 12, ViewConfiguration.getEdgeSlop() >> 16,
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13489)))
                                .getField("accessinvokelambda2").get(null));
                    } else {
                        int firstArg = Color.argb(0, 0, 0, 0) + 12;
                        int secondArg = View.resolveSize(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        array.addAll((Collection) ((Class) ClassResolver.resolve(firstArg, secondArg,
                                (char) (13489 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
                                .getField("accessinvokelambda0").get(null));
                    }
                } else if (regionId == 1) {
                    if (!getResources().getBoolean(R.bool.is_production)) {
                        int firstArg = 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        array.addAll((Collection) ((Class) ClassResolver.resolve(firstArg,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                (char) (13488 - TextUtils.indexOf("", '0', 0)))).getField("hideWorkerProperty")
                                .get(null));
                    } else {
                        array.addAll((Collection) ((Class) ClassResolver.resolve(12
                                - (ViewConfiguration.getEdgeSlop() >> 16), ExpandableListView.getPackedPositionType(0L),
                                (char) (13489 - (android.os.Process.myPid() >> 22))))
                                .getField("setMediaPlaybackRequiresUserAction").get(null));
                    }
                } else if (mCountryId == 2) {
                    // This case tests mCountryId, not regionId. If none of the three cases match,
                    // the list stays empty and no banners are added.
                    if (!getResources().getBoolean(R.bool.is_production)) {
                        array.addAll((Collection) ((Class) ClassResolver.resolve(12
                                - (ViewConfiguration.getTapTimeout() >> 16), Color.green(0),
                                (char) (13489 - View.combineMeasuredStates(0, 0))))
                                .getField("VecNLETextTemplateClipSPtrConst").get(null));
                    } else {
                        array.addAll((Collection) ((Class) ClassResolver.resolve(12
                                - TextUtils.getCapsMode("", 0, 0), ViewConfiguration.getWindowTouchSlop() >> 8,
                                (char) (13488 - TextUtils.lastIndexOf("", '0')))).getField("maxHeightui_release")
                                .get(null));
                    }
                }
            } else {
                // Outside the is_hms branch exactly three single values are added, in a fixed
                // order; the first ad slot gets the first one.
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                array.add(((Class) ClassResolver.resolve((elapsedCpuTime < 0L ? -1
                        : elapsedCpuTime == 0L ? 0 : 1) + 11, KeyEvent.normalizeMetaState(0),
                        (char) (View.MeasureSpec.getSize(0) + 13489))).getField("EditProfileEmailActivity").get(null));
                float length = PointF.length(0.0F, 0.0F);
                int firstArg = 12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                int secondArg = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                long secondElapsedCpuTime = android.os.Process.getElapsedCpuTime();
                array.add(((Class) ClassResolver.resolve(firstArg, secondArg,
                        (char) ((secondElapsedCpuTime < 0L ? -1 : secondElapsedCpuTime == 0L ? 0 : 1) + 13488)))
                        .getField("doCommonLog").get(null));
                array.add(((Class) ClassResolver.resolve(12
                        - (ViewConfiguration.getJumpTapTimeout() >> 16), Color.red(0),
                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 13489))).getField("flow").get(null));
            }
            return array;
        } catch (Throwable thrown) {
            // Rethrows the reflection failure unchanged. The throw keyword only satisfies the
            // compiler, since sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at runtime. Checked exceptions such
        // as NoSuchFieldException pass through without a throws clause.
        throw (T) thrown;
    }

}
