/*
 * Shows a paged list of reviews in a RecyclerView with ad banners placed between them. initView
 * builds the adapter, and its load-more item calls loadData whenever no request is in flight.
 * loadData asks RestaurantManager for up to PAGE_SIZE reviews from an offset based on the
 * adapter's size, and buildQueryParams adds the review-type filter and sends analytics. The
 * response handler appends the reviews to the shared reviews list and fills adapter slots, using
 * ADManager to decide which slots hold banners and adItemCount to carry the slot number across
 * pages. A click hands the accumulated list to ReviewDetailManager and opens the detail screen at
 * the clicked review.
 */
package com.norvitix.android.ui.activity.review.latestreview;

import android.content.Intent;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.AclConstants;
import com.norvitix.android.R;
import com.norvitix.android.ad.GaAppLifecycleObserver;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;
import unnamed.TERecorder$$ExternalSyntheticLambda27;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import com.norvitix.android.ui.activity.sr2.reviews.ReviewListItem;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import unnamed.ReviewDetailManager;
import unnamed.AdBannerItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import unnamed.IndexHolder;
import unnamed.IndexStepper;
import unnamed.AnalyticsTracker;

/**
 * Also acts as the ADManager.SearchConditionProvider, so each banner it creates is given this
 * fragment's search condition and ad unit list.
 */
public class LatestReviewFragment extends NorviTixSuperFragment implements ADManager.SearchConditionProvider {
    /**
     * Reviews requested per call, and also the divisor in getCurrentPage. A response shorter than
     * this is treated as the last page.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Input data for decodeString, which reads it with decodeKey.
     */
    private static char[] encodedChars = {'\uad9a'};
    private static long decodeKey = 2008071513565285595L;
    /**
     * Every review model received so far, across all pages and in arrival order. It is passed by
     * reference to ReviewDetailManager, and indexOf on it gives the detail screen's starting
     * index.
     */
    final ArrayList<ReviewModel> reviews = new ArrayList<>();
    private ListItemClickListener<ReviewListItem> itemClickListener;
    private RecyclerView recyclerView;
    private NorviTixRecyclerViewAdapter adapter;
    /**
     * True from the moment a request is sent until its callback runs in the active state. The
     * load-more listener checks it so that two page requests never overlap.
     */
    private boolean isLoading = false;
    private SpacingItemDecoration itemDecoration;
    private SwipeRefreshLayout swipeRefreshLayout;

    private LatestReviewEnum reviewType = LatestReviewEnum.LATEST;

    /**
     * Only the EDITOR, SMILE and CRY branches of buildQueryParams read or clear this flag. On
     * their first call they skip analytics and set it to false. The LATEST branch never touches
     * it.
     */
    private Boolean isFirstPage = true;

    /**
     * Running slot number for the combined list of reviews and banners. It goes up once for each
     * slot the fill loop passes, banner or review, and it persists between pages so that
     * ADManager.getItemType sees continuous positions.
     */
    private int adItemCount = 0;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_sr2_listing;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.sr2_recycler_view);
        adapter = new NorviTixRecyclerViewAdapter();
        // The load-more item is the adapter's trigger for fetching the next page. Because of the
        // isLoading check, repeated triggers during a request are ignored.
        adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!isLoading) {
                    loadData();
                }
            }
        }));
        // The same decoration instance later receives each banner's slot number through addItem,
        // so it is kept in a field.
        itemDecoration = new SpacingItemDecoration(6, true, getActivity().getApplicationContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);

        // add SwipeRefresh Layout
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initItemClickListener();
    }

    private String extraParam = "";
    public void setExtraParam(String param) {
        this.extraParam = param;
    }
    /**
     * Returns a new, empty SearchConditionObject on each call. Every banner added by loadData gets
     * its own empty instance.
     */
    @Override
    public SearchConditionObject getSearchCondition() {
        final SearchConditionObject obj = new SearchConditionObject();
        return obj;
    }

    // Ad URLs are read by reflection and only provided on non-HMS builds
    @Override
    public ArrayList<String> getAdUnitIds() {
        // When is_hms is true the list stays empty. No banners are then inserted, and the offset
        // in loadData equals the adapter size.
        ArrayList<String> adUrls = new ArrayList<>();
        if (!getResources().getBoolean(R.bool.is_hms)) {
            try {
                // Each URL is a public static String field read from the class returned by
                // BaseActivity.getAuthRequestContext. Passing null to get is valid because the
                // fields are static.
                adUrls.add((String) ((Class<?>) BaseActivity.getAuthRequestContext(36, (char) 0, 0))
                        .getField("removeFloat").get(null));
                adUrls.add((String) ((Class<?>) BaseActivity.getAuthRequestContext(36, (char) 0, 0))
                        .getField("outputSample").get(null));
                adUrls.add((String) ((Class<?>) BaseActivity.getAuthRequestContext(36, (char) 0, 0))
                        .getField("getTypeMappings").get(null));
            } catch (ReflectiveOperationException e) {
                // The checked ReflectiveOperationException is rethrown unchecked through
                // sneakyThrow, so this method needs no throws clause.
                throw sneakyThrow(e);
            }
        }
        return adUrls;
    }

    @Override
    public void loadData() {
        isLoading = true;
        IResponseHandler o = new IResponseHandler<List<ReviewModel>>() {
            @Override
            public void onSuccess(final int callback, int resultCode, byte[] responseString, final List<ReviewModel> parsedObject) {
                // When isActive() is false the response is ignored. isLoading is reset only inside
                // this branch and the matching one in onFailure.
                if (isActive()) {
                    reviews.addAll(parsedObject);
                    // A page shorter than PAGE_SIZE, including an empty one, hides the load-more
                    // item, so no further pages are requested.
                    if (parsedObject.size() < PAGE_SIZE) {
                        adapter.setShowLoadMore(false);
                    }
                    // View.post queues the spinner stop on the view's message queue, so it runs on
                    // the UI thread whichever thread delivers the response.
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });

                    //init ad insert position
                    ADManager adManager = new ADManager(ADManager.ADTYPE.LATESTREVIEW);
                    // The URL list is fetched again for each page, so every page can place up to
                    // the full set of banners. The list is consumed from the front as banners are
                    // added.
                    ArrayList<String> adURLAllList = LatestReviewFragment.this.getAdUnitIds();

                    int resultCounter = 0;
                    // i and adItemCount both advance once per pass, so the bound stays above i
                    // whenever reviews or URLs remain. The loop mostly ends at the break below.
                    // For example, with 20 reviews, 3 URLs and banner slots at 5 and 12, slots 0–4
                    // get reviews 0–4, slot 5 gets URL 0, and slot 12 gets URL 1. The slot after
                    // review 19 is placed then breaks.
                    for (int i = adItemCount; i < parsedObject.size() + adURLAllList.size()+adItemCount; i++) {
                        final ADManager.ADITEMTYPE adTypeInPosition = adManager.getItemType(i);
                        if (adTypeInPosition == ADManager.ADITEMTYPE.ADBANNER) {
                            // A banner slot with no URL left adds nothing to the adapter, but it
                            // still uses up a slot number, because adItemCount is incremented
                            // below.
                            if(adURLAllList.size()>0){
                                adapter.add(new AdBannerItem(adURLAllList.get(0),
                                        i, LatestReviewFragment.this.getSearchCondition(),
                                        mRegionID, ProfileStore.isEnableNonPersonalAds(),
                                        GaAppLifecycleObserver.getInstance()));
                                adURLAllList.remove(0);
                                itemDecoration.addItem(i);
                            }
                        } else {
                            // Leaving through this break skips adItemCount++, so the next page
                            // starts again at this same review slot.
                            if (resultCounter >= parsedObject.size()) {
                                break;
                            }
                            // The ReviewListItem takes the fragment's shared click listener, which
                            // is set in initView before any load can run.
                            adapter.add(new ReviewListItem(parsedObject.get(resultCounter), itemClickListener, true));
                            resultCounter++;
                        }
                        adItemCount++;
                    }
                    isLoading = false;
                    // The adapter receives a full notifyDataSetChanged after batch adds, not
                    // per-item change notifications.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int callback, int resultCode, Exception error, List<ReviewModel> parsedObject) {
                if (isActive()) {
                    // Sets the adapter's retry flag. isLoading is cleared below, so the load-more
                    // trigger can send the request again.
                    adapter.setShowRetry(true);
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                    isLoading = false;
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // The offset is the size of adapter.getDisplayList() minus the number of ad URLs,
        // clamped at zero. With 23 entries and 3 URLs it requests from 20. It is computed when the
        // request is sent, before this page's items are added.
        int offset = adapter.getDisplayList().size()-getAdUnitIds().size();;
        if (offset < 0)
            offset = 0;
        // The offset, page size and region ID are sent as strings. buildQueryParams runs while the
        // arguments are evaluated, so its analytics fire once for each request sent.
        RestaurantManager.getInstance().getLatestReviewList(getActivity(), "" + (offset), PAGE_SIZE + "", "" + mRegionID, buildQueryParams(), o, this.toString());
    }

    /**
     * Builds the query pairs for the request. The only pair is latestReviewType, chosen by
     * reviewType. Each branch also records a screen view and event, and any exception from that is
     * logged and swallowed so the request still goes out.
     */
    private ArrayList<Pair<String, String>> buildQueryParams() {
        ArrayList<Pair<String, String>> queryParams = new ArrayList<>();
        // This is one-based and counts whole pages already shown. For example, 43 adapter entries
        // give 43 / 20 = 2, so the value is 3.
        int currentPage = getCurrentPage() + 1;
        switch (reviewType) {
            case EDITOR:
                // EDITOR sends "3", SMILE sends "1" and LATEST sends "4". CRY's value comes from
                // decodeString.
                queryParams.add(new Pair<>("latestReviewType", "3"));
                // With !isFirstPage, each filtered type skips analytics on the first request it
                // builds and tracks every later page.
                if (!isFirstPage) {
                    try {
                        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.LastestReviewEditOrChoice.getGaTagName() + currentPage);
                        String ga_message = "";
                        ga_message += "CityID:" + mRegionID;
                        ga_message += "; Page:" + currentPage;
                        ga_message += "; Echoice:true ";
                        ga_message += "; Lang:" + getActivity().getString(R.string.accept_language);
                        ga_message += "; Ver:" + ApiConstants.APP_VERSION;
                        ga_message += "; Sr:Index";
                        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SpecialListingRelated.getGaTagName(),
                                GAActionNameEnum.LATESTFILTERLIST.getGaTagName(),
                                ga_message);
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                } else {
                    isFirstPage = false;
                }
                break;
            case SMILE:
                queryParams.add(new Pair<>("latestReviewType", "1"));
                if (!isFirstPage) {
                    try {
                        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.LastestReviewSmile.getGaTagName() + currentPage);
                        String ga_message = "";
                        ga_message += "CityID:" + mRegionID;
                        ga_message += "; Page:" + currentPage;
                        ga_message += "; SmileRvw:true ";
                        ga_message += "; Lang:" + getActivity().getString(R.string.accept_language);
                        ga_message += "; Ver:" + ApiConstants.APP_VERSION;
                        ga_message += "; Sr:Index";
                        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SpecialListingRelated.getGaTagName(),
                                GAActionNameEnum.LATESTFILTERLIST.getGaTagName(),
                                ga_message);
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                } else {
                    isFirstPage = false;
                }
                break;
            case CRY:
                queryParams.add(new Pair<>("latestReviewType", decodeString(0, 1, (char) 0).intern()));
                if (!isFirstPage) {
                    try {
                        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.LastestReviewCry.getGaTagName() + currentPage);
                        String ga_message = "";
                        ga_message += "CityID:" + mRegionID;
                        ga_message += "; Page:" + currentPage;
                        ga_message += "; CryRvw:true ";
                        ga_message += "; Lang:" + getActivity().getString(R.string.accept_language);
                        ga_message += "; Ver:" + ApiConstants.APP_VERSION;
                        ga_message += "; Sr:Index";
                        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SpecialListingRelated.getGaTagName(),
                                GAActionNameEnum.LATESTFILTERLIST.getGaTagName(),
                                ga_message);
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                } else {
                    isFirstPage = false;
                }
                break;
            default:
                // LATEST
                queryParams.add(new Pair<>("latestReviewType", "4"));
                // LATEST tracks every page, including the first, and appends extraParam unchanged
                // to the end of its event message.
                try {
                    AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.LastestReviewId.getGaTagName() + currentPage);

                    String ga_message = "";
                    ga_message += "CityID:" + mRegionID;
                    ga_message += "; Page:" + currentPage;
                    ga_message += "; Lang:" + getActivity().getString(R.string.accept_language);
                    ga_message += "; Ver:" + ApiConstants.APP_VERSION;
                    ga_message += extraParam;
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SpecialListingRelated.getGaTagName(),
                            GAActionNameEnum.LATESTGETLIST.getGaTagName(),
                            ga_message);
                } catch (Exception e) {
                    Log.e("Error", e);
                }
                break;
        }
        return queryParams;
    }

    // Decodes length characters of encodedChars starting at offset
    private static String decodeString(int offset, int length, char key) {
        // IndexHolder is a mutable holder, so IndexStepper.advance can update the loop position
        // through the reference passed in.
        IndexHolder index = new IndexHolder();
        long[] decoded = new long[length];
        index.index = 0;
        // The index object serves as the loop counter, and IndexStepper.advance moves it on. The first
        // pass fills decoded and the second narrows each value to a char.
        while (index.index < length) {
            // Each value is computed from the encoded char at index + offset, the current index,
            // decodeKey and the key argument.
            decoded[index.index] = TERecorder$$ExternalSyntheticLambda27.l(
                    AclConstants.o(encodedChars[index.index + offset]),
                    index.index, decodeKey, key);
            IndexStepper.advance(index, index);
        }
        char[] chars = new char[length];
        index.index = 0;
        while (index.index < length) {
            // Each long is cast first to int and then to char, which keeps only its low 16 bits.
            chars[index.index] = (char) (int) decoded[index.index];
            IndexStepper.advance(index, index);
        }
        return new String(chars);
    }

    /**
     * An unchecked cast to a generic type parameter is erased at runtime, so the original checked
     * exception propagates unchanged. Declaring a RuntimeException return type lets callers write
     * throw sneakyThrow(e), so the compiler treats that line as ending the method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Selects the latestReviewType sent and the analytics branch used in buildQueryParams. The
     * default is LATEST.
     */
    public enum LatestReviewEnum {
        LATEST, EDITOR, SMILE, CRY
    }

    /**
     * Must run before the first loadData, because the fill loop passes itemClickListener into each
     * ReviewListItem it creates.
     */
    private void initItemClickListener() {
        itemClickListener = new ListItemClickListener<ReviewListItem>() {
            @Override
            public void onItemClicked(ReviewListItem itemPair) {
                openReviewDetail(itemPair);
            }

            // Sends two analytics events, each within one try block, so a failure there is only
            // logged and the detail screen still opens.
            private void openReviewDetail(ReviewListItem itemPair) {
                try {
                    AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.LastestReviewDetail.getGaTagName() + itemPair.reviewModel.reviewId);
                    String ga_message = "";
                    ga_message += "CityID:" + mRegionID;
                    ga_message += "; POIID:" + itemPair.reviewModel.poiId;
                    ga_message += "; RvwID:" + itemPair.reviewModel.reviewId;
                    ga_message += "; Lang:" + getActivity().getString(R.string.accept_language);
                    ga_message += "; Ver:" + ApiConstants.APP_VERSION;
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SpecialListingRelated.getGaTagName(),
                            GAActionNameEnum.LATESTGETREVIEWS.getGaTagName(),
                            ga_message);

                    ga_message = "";
                    ga_message += "POIID:" + itemPair.reviewModel.poiId;
                    ga_message += "; CityID:" + mRegionID;
                    ga_message += "; RvwID:" + itemPair.reviewModel.reviewId;
                    ga_message += "; Sr:LatestRvw";
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2related.getGaTagName(),
                            GAActionNameEnum.POIREVIEWDETAILS.getGaTagName(),
                            ga_message);
                } catch (Exception e) {
                    Log.e("Error", e);
                }
                Intent intent = new Intent(getActivity(), Sr2ReviewDetailActivity.class);
                // indexOf relies on ReviewModel equality and returns -1 if the model is not in
                // reviews.
                intent.putExtra("currentIndex", reviews.indexOf(itemPair.reviewModel));
                intent.putExtra("hashcode", LatestReviewFragment.this.hashCode());
                // The detail screen gets the fragment's hashCode both as an extra and as the
                // ReviewDetailManager key, so it can look up the same list.
                ReviewDetailManager.getInstance().putReviews(LatestReviewFragment.this.hashCode(), reviews);
                // If the review has no POI or the POI name is empty, a generic review-section
                // string is used as the title.
                if (itemPair.reviewModel.poi == null || StringUtils.isEmpty(itemPair.reviewModel.poi.name)) {
                    intent.putExtra("title", getString(R.string.restaurant_info_review_section));
                } else {
                    intent.putExtra("title", itemPair.reviewModel.poi.name);
                }
                intent.putExtra("GASource", "latest_review");
                intent.putExtra(Sr2ReviewDetailActivity.EXTRA_SHOW_POI_INFO, true);
                getActivity().startActivity(intent);
            }
        };
    }

    /**
     * Changing the type affects only requests built afterwards. Items already in the adapter and
     * the reviews list are kept.
     */
    public void setReviewType(LatestReviewEnum reviewType) {
        this.reviewType = reviewType;
    }

    /**
     * Integer division of the adapter's display count, banners included, by PAGE_SIZE. For
     * example, 23 entries give page 1.
     */
    public int getCurrentPage() {
        return adapter.getDisplayList().size() / PAGE_SIZE;
    }

}
