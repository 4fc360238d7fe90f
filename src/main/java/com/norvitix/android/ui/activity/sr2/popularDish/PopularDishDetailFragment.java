/*
 * Shows one popular dish of a restaurant as a list: a photo strip, then pages of reviews, then a
 * write-review button, with an upload-photo menu action. initView takes the dish id and POI from
 * the host activity and builds the adapter with a load-more footer. loadData fetches the dish and
 * adds the photo item, and the footer drives loadReviews, which appends pages of up to PAGE_SIZE
 * reviews. Reviews gather in the shared reviews list, which the detail screen also reads, and
 * isLoadingReviews keeps footer triggers from starting a second request. Guests are sent to login,
 * and signed-in users pass an email-verification check before uploading or writing a review.
 */
package com.norvitix.android.ui.activity.sr2.popularDish;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.sr2.reviews.Sr2FirstItem;
import unnamed.SpacingItemDecoration;
import unnamed.MultiTypeAdapter;
import unnamed.UploadPhotoManager;
import unnamed.ReviewDetailManager;
import com.norvitix.android.ui.activity.sr2.reviews.ReviewListItem;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.StringUtils;
import unnamed.FormatUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public class PopularDishDetailFragment extends NorviTixSuperFragment {

    /**
     * Page size sent with each review request; a reply shorter than this is taken as the last page
     * and hides the load-more footer.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Copied from the host activity in initView and sent as the dish id on both the detail and
     * review requests.
     */
    private int dishId;

    private PoiModel poi;

    /**
     * Every review received so far, in arrival order across pages; openReviewDetail hands this
     * list to the detail screen and uses positions in it as the current index.
     */
    private final ArrayList<ReviewModel> reviews = new ArrayList<>();

    private MultiTypeAdapter adapter;

    /**
     * Created on the first non-empty review reply and then reused, so later pages move the same
     * button to the end instead of adding another.
     */
    private PopularDishWriteReviewBtnItem writeReviewHandler;

    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefreshLayout;

    private ListItemClickListener<ReviewListItem> reviewClickListener;

    /**
     * Set at the start of loadReviews and cleared when a reply is handled, so a footer trigger
     * during a pending request is ignored.
     */
    private boolean isLoadingReviews = false;

    /**
     * Starts at the inherited mRegionID and is replaced in loadData by the "regionId" argument if
     * one is given; openUploadPhoto reads it for the video flag.
     */
    private int regionId = mRegionID;

    @Override
    public int getRootViewLayoutId() {
        // Opting in here, as the layout is requested, lets onCreateOptionsMenu be called to add
        // the upload-photo action.
        setHasOptionsMenu(true);
        return R.layout.fragment_popular_dish_detail;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_goto_upload_photo, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no host activity nothing can be launched, so the selection is passed to the
        // superclass.
        NorviTixSuperActivity activity = getNorviTixSuperActivity();
        if (activity == null) {
            return super.onOptionsItemSelected(item);
        }
        if (item.getItemId() == R.id.action_upload_photo) {
            // The POI id is logged as 0 when no POI is set yet, so tracking works before the dish
            // data arrives.
            AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.UPLOADPHOTO.getGaTagName(), "CityID:" + mRegionID + ";POIID:" + (this.poi == null ? 0 : this.poi.poiId) + ";Sr:popularDish");
            if (AuthStore.getIsGuest()) {
                Intent intent = new Intent(activity, ORLoginActivity.class);
                intent.putExtra("registerEmailOnly", true);
                startActivity(intent);
            } else {
                // A missing POI or an unknown region gives a null region, and the click then falls
                // through to the superclass without opening anything.
                CountryModel region = this.poi == null ? null : RegionManager.getInstance(activity).getRegion(this.poi.regionId);
                if (region == null) {
                    return super.onOptionsItemSelected(item);
                }
                // The upload screen opens only through this callback, after the delegate has
                // checked the user's email verification for the region's country.
                new CheckEmailVerificationStatusDelegate(region.countryId, ProfileStore.getSsoUserId(), activity, (msg, code) -> openUploadPhoto(msg, code));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hands the POI, converted to a restaurant model, to the upload manager singleton before
     * launching the upload list, which expects it to be set; requires poi to be non-null.
     */
    public void openUploadPhoto(String eventPlayer, int dishId) {
        final FragmentActivity activity = getActivity();
        RestaurantTipsWithKeywordModelRoot.RestaurantModel model = RestaurantTipsWithKeywordModelRoot.RestaurantModel.createModelFromPoiModel(poi);
        UploadPhotoManager.getInstance().setRestaurant(model);

        Intent i = new Intent(activity, UploadPhotoListActivity.class);

        i.putExtra("no_exit", true);
        i.putExtra("GASource", "sr2");
        i.putExtra("canSelectVideo", ((Boolean) FormatUtils.dispatch(new Object[]{Integer.valueOf(regionId)}, 1810852998, -1810852997, regionId)).booleanValue());
        i.putExtra("regionId", poi.regionId);
        activity.startActivity(i);
    }

    /**
     * Builds the POI's address text from the localized format. The format is used only when it
     * contains a comma and both the district name and the address are non-empty, with the address
     * as the first argument and the district second. Otherwise the district name and address are
     * joined with nothing between, skipping nulls, so a district "X" with a null address gives
     * "X". Requires poi to be set.
     */
    public String getAddress() {
        String address = "";
        String format = getString(R.string.sr2_address_format);
        if (!format.contains(",") || poi.district == null || (StringUtils.isEmpty(poi.district.getName())) || (StringUtils.isEmpty(poi.address))) {
            if (poi.district != null && poi.district.getName() != null) {
                address += poi.district.getName();
            }
            if (poi.address != null) {
                address += poi.address;
            }
        } else {
            address = String.format(format, poi.address, poi.district.getName());
        }
        return address;
    }

    @Override
    public void initView() {
        // The host must be a PopularDishDetailActivity; both values are read from its fields, not
        // from fragment arguments.
        this.dishId = ((PopularDishDetailActivity) getActivity()).popularDishId;
        this.poi = ((PopularDishDetailActivity) getActivity()).poiModel;

        recyclerView = rootView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);

        adapter = new MultiTypeAdapter();

        // The footer's callback is how later review pages are requested; the flag check drops a
        // trigger while a page is still loading.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(() -> {
            if (!isLoadingReviews) {
                loadReviews();
            }
        }));
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(0, 6, 0, 0, true, getActivity());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        itemDecoration.setItems(new ArrayList<Integer>(Arrays.asList(0, 1, 2, 3)));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Must run before any review arrives, because each ReviewListItem receives the listener
        // field's value when it is created.
        initReviewClickListener();
    }

    @Override
    public void loadData() {
        this.regionId = this.getArguments().getInt("regionId", mRegionID);
        // The dish reply only adds the photo item; reviews come separately through loadReviews.
        IResponseHandler handler = new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int messageCode, byte[] data, Object model) {
                onDishLoaded(statusCode, messageCode, data, (PoiModel.PopularDishModel) model);
            }

            @Override
            public void onFailure(int statusCode, int messageCode, Exception exception, Object model) {
                onDishLoadFailed(statusCode, messageCode, exception, (PoiModel.PopularDishModel) model);
            }

            public void onDishLoaded(int statusCode, int messageCode, byte[] data, PoiModel.PopularDishModel dish) {
                // A reply that arrives after the fragment is no longer active, or carries no dish,
                // changes nothing.
                if (!isActive() || dish == null) {
                    return;
                }
                if (!StringUtils.isEmpty(dish.name)) {
                    getActivity().setTitle(dish.name);
                }
                // Posted to the view's queue so the spinner stops on the UI thread after any
                // pending layout.
                swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
                adapter.addItem(new PopularDishPhotoItem(dish.photos, view -> {
                    // Each photo view carries its position in dish.photos as its tag, which picks
                    // the clicked photo.
                    PhotoModel photoModel = dish.photos.get((int) view.getTag());
                    AnalyticsTracker.getInstance().trackEvent(PopularDishDetailFragment.this.getActivity(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), (("POIID:" + photoModel.getPoiId()) + "; CityID:" + mRegionID) + "; PhotoID:" + photoModel.getRegionId() + "; Sr:sr2; Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
                    ImageScaleActivity.setGaInfo(GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), ((("POIID:" + photoModel.getPoiId()) + "; CityID:" + mRegionID) + "; Sr:sr2; Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION));
                    // The fragment's hashCode identifies this screen to the enlarge activity.
                    ImageScaleActivity.startFromActivity(PopularDishDetailFragment.this.hashCode(), getActivity(), view, dish.photos, true, true, 10, false, false, false);
                }));

                adapter.notifyDataSetChanged();
            }

            public void onDishLoadFailed(int statusCode, int messageCode, Exception exception, PoiModel.PopularDishModel dish) {
                if (!isActive()) {
                    return;
                }
                // With nothing shown yet, a full-screen connection error offers a retry that
                // restarts the spinner and calls loadData again. Otherwise the footer is shown so
                // the user can try loading again.
                if (adapter.getAdapterItems().size() == 0) {
                    showConnectionError(statusCode, view -> {
                        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
                        loadData();
                    });
                } else {
                    adapter.setFooterVisible(true);
                }
                swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
                // Cleared here as well, so a failed dish load does not keep the footer from
                // loading reviews.
                isLoadingReviews = false;
                adapter.notifyDataSetChanged();
            }
        };
        RestaurantManager.getInstance().getPopularDishDetail(getActivity(), "" + dishId, String.valueOf(mRegionID), handler, PopularDishDetailFragment.class);
    }

    public void loadReviews() {
        isLoadingReviews = true;
        IResponseHandler handler = new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int messageCode, byte[] data, Object model) {
                onReviewsLoaded(statusCode, messageCode, data, (List<ReviewModel>) model);
            }

            @Override
            public void onFailure(int statusCode, int messageCode, Exception exception, Object model) {
                onReviewsFailed(statusCode, messageCode, exception, (List<ReviewModel>) model);
            }

            // Appends one page of reviews. The title item goes in before the first non-empty page,
            // review items are added for this page, and the write-review button is removed and
            // added again so it stays last.
            public void onReviewsLoaded(int statusCode, int messageCode, byte[] data, List<ReviewModel> reviewList) {
                if (!isActive()) {
                    return;
                }

                // Both checks are read before addAll, so the title appears only when the list goes
                // from empty to non-empty.
                if (reviews.size() == 0 && reviewList.size() > 0) {
                    // only insert decorate item for the first time
                    adapter.addItem(new PopularDishTitleItem(R.layout.popular_dish_title_item));
                }
                reviews.addAll(reviewList);

                // Fewer than PAGE_SIZE results means no further page; for example 7 reviews hide
                // the footer, while 20 keep it.
                if (reviewList.size() < PAGE_SIZE) {
                    adapter.setShowFooter(false);
                }

                // An adapter that reports no items at all, with no photo item and no reviews, gets
                // an empty-state item with a write-first-review action in place of the list.
                if (adapter.getItemCount() == 0) {
                    adapter.setShowFooter(false);
                    adapter.addItem(new Sr2FirstItem(R.drawable.emptypage_comment, getString(R.string.restaurant_no_review), getString(R.string.write_first_review), v -> {
                        if (AuthStore.getIsGuest()) {
                            Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                            intent.putExtra("registerEmailOnly", true);
                            getActivity().startActivity(intent);
                        } else {
                            // An unknown region passes 1 as the country id, as the write-review
                            // button below does.
                            CountryModel region = RegionManager.getInstance(PopularDishDetailFragment.this.getActivity().getApplicationContext()).getRegion(poi.regionId);
                            new CheckEmailVerificationStatusDelegate(region == null ? 1 : region.countryId, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), (msg, code) -> startCreateReview(msg, code));
                        }
                    }));
                } else {
                    // After addAll this is false only when every page so far was empty; in that
                    // case just the write-review button is added.
                    if (reviews.size() > 0) {
                        for (int i = 0; i < reviewList.size(); i++) {
                            adapter.addItem(new ReviewListItem(reviewList.get(i), reviewClickListener));
                        }
                    }
                    if (writeReviewHandler == null) {
                        writeReviewHandler = new PopularDishWriteReviewBtnItem(v -> {
                            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.REVIEWWRITE.getGaTagName(), "CityID:" + mRegionID + ";POIID:" + poi.poiId + ";Sr:popularDish");
                            boolean isGuest = AuthStore.getIsGuest();
                            if (isGuest) {
                                Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                                intent.putExtra("registerEmailOnly", true);
                                getActivity().startActivity(intent);
                            } else {
                                // Stays 1 when the region lookup throws, for example when
                                // getRegion returns null and countryId is read from it.
                                int regionId = 1;
                                try {
                                    CountryModel region = RegionManager.getInstance(PopularDishDetailFragment.this.getActivity().getApplicationContext()).getRegion(poi.regionId);
                                    regionId = region.countryId;
                                } catch (Exception e) {
                                    Log.e("Error", e);
                                }
                                new CheckEmailVerificationStatusDelegate(regionId, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), (msg, code) -> startCreateReviewForResult(msg, code));
                            }
                        });
                    } else {
                        adapter.removeItem(writeReviewHandler);
                    }
                    adapter.addItem(writeReviewHandler);
                }
                adapter.notifyDataSetChanged();
                isLoadingReviews = false;
            }

            public void onReviewsFailed(int statusCode, int messageCode, Exception exception, List<ReviewModel> reviews) {
                if (!isActive()) {
                    return;
                }
                // On failure the footer is hidden, so paging stops until the screen is loaded
                // again.
                Toast.makeText(getActivity(), R.string.empty_network_unavailable_title, Toast.LENGTH_LONG).show();
                adapter.setShowFooter(false);
                adapter.notifyDataSetChanged();
                isLoadingReviews = false;
            }

            // Used by the empty-state action; the request goes through the fragment with request
            // code 1, so its result returns to this fragment. Does nothing until a POI is set.
            public void startCreateReview(String eventPlayer, int dishId) {
                if (poi == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CreateReviewActivity.class);
                RestaurantTipsWithKeywordModelRoot.RestaurantModel model = RestaurantTipsWithKeywordModelRoot.RestaurantModel.createModelFromPoiModel(poi);
                UploadPhotoManager.getInstance().setRestaurant(model);
                Bundle args = new Bundle();
                args.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, "sr2");
                args.putParcelable("PARAM_RESTAURANT_MODEL_KEY", model);
                args.putInt("regionId", poi.regionId);
                intent.putExtras(args);
                startActivityForResult(intent, 1);
            }

            // Used by the write-review button; unlike startCreateReview it starts through the host
            // activity with request code 123, so the result goes to the activity and not to this
            // fragment.
            public void startCreateReviewForResult(String eventPlayer, int dishId) {
                if (poi == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CreateReviewActivity.class);
                RestaurantTipsWithKeywordModelRoot.RestaurantModel model = RestaurantTipsWithKeywordModelRoot.RestaurantModel.createModelFromPoiModel(poi);
                UploadPhotoManager.getInstance().setRestaurant(model);
                Bundle args = new Bundle();
                args.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, "sr2");
                args.putParcelable("PARAM_RESTAURANT_MODEL_KEY", model);
                args.putInt("regionId", poi.regionId);
                intent.putExtras(args);
                getActivity().startActivityForResult(intent, 123);
            }
        };

        // Items that are not reviews are subtracted to get the number of reviews already shown.
        // With the photo item, the title item and the write-review button present, a first page of
        // 20 leaves 23 items and gives offset 20. Before any review arrives the value can be
        // negative and is clamped to 0.
        int offset = adapter.getAdapterItems().size() - 3;
        if (offset < 0) offset = 0;
        RestaurantManager.getInstance().getPopularDishReview(getActivity(), "" + offset, "" + PAGE_SIZE, "" + dishId, String.valueOf(mRegionID), handler, PopularDishDetailFragment.class);
    }

    private void initReviewClickListener() {
        this.reviewClickListener = new ListItemClickListener<ReviewListItem>() {
            @Override
            public void onItemClicked(ReviewListItem data) {
                openReviewDetail(data);
            }

            public void openReviewDetail(ReviewListItem reviewItem) {
                Intent intent = new Intent(getActivity(), Sr2ReviewDetailActivity.class);
                // The index points into the shared reviews list, which is the same list stored in
                // ReviewDetailManager below, so the detail screen opens on the clicked review.
                intent.putExtra("currentIndex", reviews.indexOf(reviewItem.reviewModel));
                // Inside this anonymous listener hashCode() is the listener's own, and the same
                // value is used both as the extra and as the key passed to ReviewDetailManager.
                intent.putExtra("hashcode", hashCode());
                ReviewDetailManager.getInstance().putReviews(hashCode(), reviews);
                // Falls back to an empty title when the review has no POI or the POI name is
                // empty.
                if (reviewItem.reviewModel.poi != null && !StringUtils.isEmpty(reviewItem.reviewModel.poi.name)) {
                    intent.putExtra("title", reviewItem.reviewModel.poi.name);
                } else {
                    intent.putExtra("title", "");
                }
                getActivity().startActivity(intent);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen name ends with the POI id (empty while no POI is set), a dot, and the dish id;
        // POI 42 and dish 7 give a suffix of "42.7".
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.SR2PopularDishDetailShopId.getGaTagName() + (poi == null ? "" : poi.poiId) + "." + dishId);
    }
}
