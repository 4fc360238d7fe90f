package com.norvitix.android.ui.activity.sr1.list;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.FacebookSdk;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.DoorPhoto;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel;
import com.norvitix.android.ui.activity.widget.VotingFloatingButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import com.norvitix.android.ui.enums.PoiStatusEnum;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import unnamed.AdLoader;
import unnamed.BaseListFragment;
import unnamed.InjectField;
import unnamed.LinkHandler;
import unnamed.NewsItem;
import unnamed.NewsListLoader;
import unnamed.OfferItem;
import unnamed.OfferListLoader;
import unnamed.OfferNavigator;
import unnamed.OfferSr1UiState;
import unnamed.PoiInfoListener;
import unnamed.PoiListAdapter;
import unnamed.PoiListListener;
import unnamed.SearchFilterListener;
import unnamed.SearchKeyUtils;

/**
 * List screen that merges sponsored POI results with up to five related news and offer items. It
 * serves as the ad callback, the POI list listener and the search filter listener.
 */
public class Sr1ListFragment extends BaseListFragment implements ADManager.AdCallback, PoiListListener,
        SearchFilterListener {
    static int branchSeed = 1;
    static int branchState;
    private static char decodeKey = '\u2d2d';
    private GAScreenNameEnum screenName;
    private boolean hasPendingLoad;
    private boolean isRefreshing;
    private int pageNumber;
    private boolean emptyListShown;
    private int lastPosition;
    private int pageIndex;
    private AdLoader adLoader;
    private SwipeRefreshLayout swipeRefreshLayout;
    protected boolean isEmptyList;
    protected VotingFloatingButton votingButton;
    private boolean endReached;
    protected RecyclerView recyclerView;
    @InjectField
    public NewsListLoader fetchRelatedNewsUseCase;
    @InjectField
    public OfferListLoader fetchRelatedOfferUseCase;
    public PoiListAdapter poiAdapter;
    protected PoiInfoListener infoListener;
    private int resultCount;
    /**
     * Start time of the latest POI request. A response is applied only if it was sent at this
     * exact time. clearResults sets it to 0, so every response still in flight is dropped.
     */
    private long lastRequestTime;
    private GAActionGroupEnum actionGroup;
    private final List<PoiModel> poiList = new ArrayList<>();
    private final List<OfferItem> offerItems = new ArrayList<>();
    private final List<NewsItem> newsItems = new ArrayList<>();
    protected int currentIndex = 0;
    private boolean firstLoad = true;
    public boolean useCustomHeaders = false;

    /**
     * A null value yields false. A parse failure is logged and also yields false, so a missing or
     * bad search key reads as an unset filter.
     */
    private boolean parseBooleanSafe(String value) {
        int i = 2 % 2;
        int state = Sr1ListFragment.branchState;
        int i1 = state + 67;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        l1: {
            if (value != null) {
                state += 15;
                branchSeed = state % 128;
                int i3 = state % 2;
                try {
                    if (i3 != 0) {
                        return Boolean.parseBoolean(value);
                    }
                    Boolean.parseBoolean(value);
                } catch (Exception e) {
                    Log.e("error parse boolean value");
                    break l1;
                }
                ((Object) null).hashCode();
                throw null;
            }
        }
        int i3 = branchSeed + 85;
        Sr1ListFragment.branchState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 42 / 0;
        }
        return false;
    }

    // The last matching filter wins; a booking date overrides all others.
    private String getOrderType() {
        int i = 2 % 2;
        int i1 = branchState + 27;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        String delivery;
        // Example: with both dineIn and takeAway set the result is "takeaway". If a non-empty
        // bookingDate is added the result is "booking". With no filter set the result is the empty
        // string.
        if (parseBooleanSafe(SearchKeyUtils.getValue(getSearchKeyInfos(), "fpDeliverable"))) {
            int i3 = branchState + 77;
            branchSeed = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            delivery = "delivery";
        } else {
            delivery = "";
        }
        String pay = parseBooleanSafe(SearchKeyUtils.getValue(getSearchKeyInfos(), "norviTixPay")) ? "openricepay"
                : delivery;
        String queuing = parseBooleanSafe(SearchKeyUtils.getValue(getSearchKeyInfos(), "queuingEnabled")) ? "queuing"
                : pay;
        String dineIn = parseBooleanSafe(SearchKeyUtils.getValue(getSearchKeyInfos(), "dineIn")) ? "dinein" : queuing;
        String takeAway = parseBooleanSafe(SearchKeyUtils.getValue(getSearchKeyInfos(), "takeAway")) ? "takeaway"
                : dineIn;
        return !TextUtils.isEmpty(SearchKeyUtils.getValue(getSearchKeyInfos(), "bookingDate")) ? "booking" : takeAway;
    }

    /**
     * The spinner is shown at once, not posted, so it is visible before the request starts.
     */
    public void refresh() {
        int i = 2 % 2;
        int i1 = branchSeed + 121;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
        requestPoiList(RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList);
    }

    private void fetchPoiList() {
        int i = 2 % 2;
        int size = poiAdapter.getItems().size();
        boolean bookingSr1 = false;
        // An empty adapter means a new search, so the index and the voting button's page go back
        // to the first page.
        if (size == 0) {
            currentIndex = 0;
            VotingFloatingButton votingButton = this.votingButton;
            if (votingButton != null) {
                votingButton.setSr1PageNumber(1);
            }
        }
        resetPaging();
        // Only the response to the latest request is applied.
        long requestTime = lastRequestTime = System.currentTimeMillis();
        if (!canLoadPois()) {
            return;
        }
        showRefresh(true);
        IResponseHandler handler = new IResponseHandler() {
            @Override
            public void onFailure(int i, int i1, Exception e, Object o) {
                handleFailure(i, i1, e, (Sr1ListPoiModel.ResultModel) o);
            }

            @Override
            public void onSuccess(int i, int i1, byte[] bs, Object o) {
                handleSuccess(i, i1, bs, (Sr1ListPoiModel.ResultModel) o);
            }

            public void handleSuccess(int i3, int i4, byte[] bs, Sr1ListPoiModel.ResultModel model) {
                // Results are dropped if the fragment is inactive or a newer request has started
                // since this one.
                if (Sr1ListFragment.this.isActive()
                        && Sr1ListFragment.getLastRequestTime(Sr1ListFragment.this) == requestTime) {
                    Sr1ListFragment.processResult(Sr1ListFragment.this, model);
                    // When the dispatched check returns true, the status filter is the
                    // comma-joined Closed, ChangedHands and Rename values. Otherwise it is null.
                    Sr1ListFragment.updateStatus(Sr1ListFragment.this,
                            RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList,
                            ((Boolean) Sr1ListFragment.dispatchCall(new Object[]{Sr1ListFragment.this}, 1449381715,
                            -1449381714, (int) System.currentTimeMillis())).booleanValue()
                            ? PoiStatusEnum.Closed + "," + PoiStatusEnum.ChangedHands + "," + PoiStatusEnum.Rename
                            : null);
                }
            }

            public void handleFailure(int i3, int i4, Exception e, Sr1ListPoiModel.ResultModel model) {
                if (Sr1ListFragment.this.isActive()) {
                    // The spinner stops on any failure. A 504 clears the content and shows the
                    // timeout view. Other codes show the connection error. Both views retry the
                    // request.
                    Sr1ListFragment.this.showRefresh(false);
                    if (i3 == 504) {
                        Sr1ListFragment.this.clearContentView();
                        Sr1ListFragment.this.showNoResultView(NoResultType.TIMEOUT_TYPE,
                                view -> Sr1ListFragment.retryRequest(Sr1ListFragment.this));
                    } else {
                        Sr1ListFragment.this.showConnectionError(i3,
                                view -> Sr1ListFragment.retryRequest(Sr1ListFragment.this));
                    }
                }
            }
        };
        if (getContext() != null) {
            List<SearchKeyInfo> selected = new ArrayList<>();
            Iterator<SearchKeyInfo> iterator = getSearchKeyInfos().iterator();
            while (iterator.hasNext()) {
                SearchKeyInfo info = iterator.next();
                // Only selected search keys are sent with the request.
                if (info.isSelect()) {
                    int i1 = branchSeed + 101;
                    branchState = i1 % 128;
                    int i2 = i1 % 2;
                    selected.add(info);
                }
            }
            if (getArguments() != null) {
                int i1 = branchSeed + 109;
                branchState = i1 % 128;
                bookingSr1 = i1 % 2 != 0 ? getArguments().getBoolean("bookingSr1", true)
                        : getArguments().getBoolean("bookingSr1", false);
            }
            // Outside MmsActivity, and when bookingSr1 is not set, the related news and offers
            // load first. The POI list request starts only after both have answered. In the other
            // case the POI list is requested directly and the news and offer lists keep their
            // previous contents.
            if (!(getActivity() instanceof MmsActivity) && !bookingSr1) {
                loadRelatedNews(selected, handler);
            } else {
                RestaurantManager.getInstance()
                        .getSR1SponsorPoiList(getContext(), String.valueOf(mRegionID), selected, handler, toString());
            }
        }
    }

    private void loadRelatedNews(List<SearchKeyInfo> list,
            IResponseHandler<Sr1ListPoiModel.ResultModel> handler) {
        int i = 2 % 2;
        fetchRelatedNewsUseCase.fetch(SearchKeyUtils.toQuery(SearchKeyUtils.toParams(list,
                true)), mRegionID, newsList -> {
            int i2 = 2 % 2;
            int i3 = branchSeed + 109;
            branchState = i3 % 128;
            if (i3 % 2 != 0) {
                // News items are replaced, not appended, so each load shows only the latest
                // results.
                newsItems.clear();
                newsItems.addAll(toNewsItems(newsList));
                loadRelatedOffers(list, handler);
                int i4 = 48 / 0;
            } else {
                newsItems.clear();
                newsItems.addAll(toNewsItems(newsList));
                loadRelatedOffers(list, handler);
            }
            int i4 = branchSeed + 25;
            branchState = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        int i1 = branchSeed + 65;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    private void loadRelatedOffers(List<SearchKeyInfo> list, IResponseHandler<Sr1ListPoiModel.ResultModel> handler) {
        int i = 2 % 2;
        fetchRelatedOfferUseCase.fetch(SearchKeyUtils.toQuery(SearchKeyUtils.toParams(list,
                true)), mRegionID, offerList -> {
            int i2 = 2 % 2;
            int i3 = branchSeed + 9;
            branchState = i3 % 128;
            if (i3 % 2 != 0) {
                // Offer items are replaced on each load. The sponsored POI request is chained
                // here, after the offers arrive.
                offerItems.clear();
                offerItems.addAll((List) dispatchCall(new Object[]{this, offerList}, -620432430, 620432430,
                        System.identityHashCode(this)));
                RestaurantManager.getInstance()
                        .getSR1SponsorPoiList(getContext(), String.valueOf(mRegionID), list, handler, toString());
                int i4 = 95 / 0;
            } else {
                offerItems.clear();
                offerItems.addAll((List) dispatchCall(new Object[]{this, offerList}, -620432430, 620432430,
                        System.identityHashCode(this)));
                RestaurantManager.getInstance()
                        .getSR1SponsorPoiList(getContext(), String.valueOf(mRegionID), list, handler, toString());
            }
            int i4 = branchState + 17;
            branchSeed = i4 % 128;
            int i5 = i4 % 2;
        });
        int i1 = branchState + 115;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    // At most five news items are shown.
    private List<NewsItem> toNewsItems(List<NewsSr1NewsModel> list) {
        int i = 2 % 2;
        ArrayList items = new ArrayList<>();
        int min = Math.min(list.size(), 5);
        // Null entries are skipped, so fewer than five items can result even when the list has
        // five or more.
        for (int i1 = 0; i1 < min; i1++) {
            NewsSr1NewsModel news = list.get(i1);
            if (news != null) {
                String photoUrl;
                l1: {
                    if (news.getCoverPhoto() != null) {
                        int i2 = branchState + 73;
                        branchSeed = i2 % 128;
                        if (i2 % 2 == 0) {
                            Urls urls = news.getCoverPhoto().getUrls();
                            int i3 = 74 / 0;
                            if (urls != null) {
                                photoUrl = news.getCoverPhoto().getUrls().getFull();
                                break l1;
                            }
                        } else if (news.getCoverPhoto().getUrls() != null) {
                            photoUrl = news.getCoverPhoto().getUrls().getFull();
                            break l1;
                        }
                    }
                    int i2 = branchState + 15;
                    branchSeed = i2 % 128;
                    int i3 = i2 % 2;
                    // No photo URL is used when the cover photo or its URLs are missing.
                    photoUrl = null;
                }
                items.add(new NewsItem(news.getTitle(), photoUrl, () -> {
                    int i4 = 2 % 2;
                    int i5 = branchSeed + 113;
                    branchState = i5 % 128;
                    if (i5 % 2 != 0) {
                        news.getUrl();
                        throw null;
                    }
                    // A tap does nothing when the news item has no URL.
                    if (news.getUrl() != null) {
                        LinkHandler.openUrl(this, news.getUrl());
                        int i6 = branchSeed + 79;
                        branchState = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    return null;
                }));
            }
        }
        return items;
    }

    // Expects the fragment and the offer list; at most five offer items are built.
    private static Object buildOfferItems(Object[] os) {
        Sr1ListFragment fragment = (Sr1ListFragment) os[0];
        List list = (List) os[1];
        int i = 2 % 2;
        ArrayList items = new ArrayList<>();
        int min = Math.min(list.size(), 5);
        for (int i1 = 0; i1 < min; i1++) {
            OfferModel model = (OfferModel) list.get(i1);
            if (model != null) {
                // The title falls back to the booking menu title. If both are empty the title is
                // null.
                String title = !TextUtils.isEmpty(model.getTitle()) ? model.getTitle()
                        : model.getBookingMenuDetail() != null
                        && !TextUtils.isEmpty(model.getBookingMenuDetail().getTitle())
                        ? model.getBookingMenuDetail().getTitle() : null;
                SpannableStringBuilder builder;
                l1: {
                    // Vouchers show the discount price tag. Restaurant offers with a booking menu
                    // show its price tag. All other cases get no price text.
                    if (model.getCouponType() == OfferTypeEnum.Vouchers.value()) {
                        int i2 = branchSeed + 23;
                        branchState = i2 % 128;
                        if (i2 % 2 != 0) {
                            TMOfferModel tmOfferDetail = model.getTmOfferDetail();
                            int i3 = 25 / 0;
                            if (tmOfferDetail == null) {
                                builder = null;
                                break l1;
                            }
                        } else if (model.getTmOfferDetail() == null) {
                            builder = null;
                            break l1;
                        }
                        String discountPriceTag = model.getTmOfferDetail().getDiscountPriceTag();
                        builder = new SpannableStringBuilder(discountPriceTag);
                    } else {
                        BookingMenuModel bookingMenuDetail;
                        if (model.getCouponType() == OfferTypeEnum.Restaurant.value()
                                && (bookingMenuDetail = model.getBookingMenuDetail()) != null) {
                            String priceTag = bookingMenuDetail.getPriceTag();
                            builder = new SpannableStringBuilder(priceTag);
                            if (bookingMenuDetail.isShowUp()) {
                                // The price is drawn at 22dip and the appended suffix at 10dip.
                                // The suffix span is set after the append, so it covers only the
                                // added text.
                                builder.setSpan(new AbsoluteSizeSpan(22, true), 0, builder.length(), 18);
                                String string = fragment.getString(com.norvitix.android.R.string.booking_menu_price_up);
                                builder.append(string);
                                builder.setSpan(new AbsoluteSizeSpan(10, true), builder.toString().indexOf(string),
                                        builder.length(), 18);
                            }
                            int i2 = branchState + 9;
                            branchSeed = i2 % 128;
                            if (i2 % 2 == 0) {
                                int i3 = 2 / 4;
                            }
                        } else {
                            builder = null;
                        }
                    }
                }
                String regionText = OfferSr1UiState.Companion.getRegionText(FacebookSdk.getApplicationContext(),
                        model.getRegionId(), model);
                String description = OfferSr1UiState.Companion.getOfferDescription(FacebookSdk.getApplicationContext(),
                        model).toString();
                List<PhotoModel> doorPhotos = model.getDoorPhotos();
                String photoUrl;
                l2: {
                    // Prefers the standard-size URL of the offer's door photo. The result is null
                    // if the photo or its URLs are missing.
                    if (doorPhotos != null && !doorPhotos.isEmpty()) {
                        int i2 = branchSeed + 65;
                        branchState = i2 % 128;
                        PhotoModel photoModel;
                        if (i2 % 2 != 0) {
                            photoModel = doorPhotos.get(1);
                            if (photoModel == null) {
                                photoUrl = null;
                                break l2;
                            }
                        } else {
                            photoModel = doorPhotos.get(0);
                            if (photoModel == null) {
                                photoUrl = null;
                                break l2;
                            }
                        }
                        if (photoModel.getUrls() != null) {
                            photoUrl = photoModel.getUrls().getStandard();
                        } else {
                            photoUrl = null;
                        }
                    } else {
                        photoUrl = null;
                    }
                }
                // Falls back to the booking menu's door photo.
                if (photoUrl == null) {
                    BookingMenuModel bookingMenuDetail = model.getBookingMenuDetail();
                    if (bookingMenuDetail != null) {
                        int i2 = branchSeed + 19;
                        branchState = i2 % 128;
                        int i3 = i2 % 2;
                        // This list is not null-checked, so the booking menu must supply a
                        // non-null door photo list.
                        List<DoorPhoto> menuDoorPhotos = bookingMenuDetail.getDoorPhotos();
                        if (!menuDoorPhotos.isEmpty()) {
                            DoorPhoto photo = menuDoorPhotos.get(0);
                            if (photo != null && photo.urls != null) {
                                int i4 = branchState + 99;
                                branchSeed = i4 % 128;
                                int i5 = i4 % 2;
                                photoUrl = photo.urls.getStandard();
                            }
                        }
                    }
                }
                // Last-minute offers get the timer icon. 0 means no icon.
                int iconRes = model.getRedeemMethodId() == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value()
                        ? com.norvitix.android.R.drawable.icon_timer : 0;
                items.add(new OfferItem(title, description, builder, regionText, photoUrl, iconRes,
                        () -> fragment.onOfferClicked(model)));
            }
        }
        return items;
    }

    public Unit onOfferClicked(OfferModel model) {
        int i = 2 % 2;
        int i1 = branchSeed + 113;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            model.getCouponId();
            throw null;
        }
        // A positive coupon id opens either the coupon (type 3) or the offer detail with source
        // "sr1". Without a coupon id the booking menu is opened, if there is one. If there is
        // neither, a tap does nothing.
        if (model.getCouponId() > 0) {
            int i2 = branchState + 117;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            if (model.getCouponType() == 3) {
                OfferNavigator.Companion.openCoupon(this, null, model);
            } else {
                OfferNavigator.Companion.openOfferDetail(this, model, "sr1");
            }
        } else if (model.getBookingMenuDetail() != null) {
            // A selected period above 0 wins. Otherwise the booking menu's own period is used.
            int period = getSelectedPeriod() > 0 ? getSelectedPeriod() : model.getBookingMenuDetail().getPeriod();
            OfferNavigator.Companion.openBookingMenu(this, model.getBookingMenuDetail(), getBookingDate(),
                    getBookingTime(), getSeatCount(), period);
            int i3 = branchState + 93;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
        }
        // Returns null as the Unit result that the click callback expects.
        return null;
    }

    public void notifyAdapterChanged() {
        int i = 2 % 2;
        int i1 = branchSeed + 49;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            poiAdapter.notifyDataSetChanged();
            int i2 = 81 / 0;
        } else {
            poiAdapter.notifyDataSetChanged();
        }
        int i2 = branchSeed + 97;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }

    protected void showRefresh(boolean z) {
        int i = 2 % 2;
        // The flag changes at once, but the spinner changes only when the posted task runs. Until
        // then the two can differ.
        isRefreshing = z;
        swipeRefreshLayout.post(() -> {
            int i3 = 2 % 2;
            int i4 = branchState + 29;
            branchSeed = i4 % 128;
            int i5 = i4 % 2;
            swipeRefreshLayout.setRefreshing(z);
            int i6 = branchSeed + 99;
            branchState = i6 % 128;
            int i7 = i6 % 2;
        });
        int i1 = branchSeed + 3;
        branchState = i1 % 128;
        int i2 = i1 % 2;
    }

    protected void clearResults() {
        int i = 2 % 2;
        int i1 = branchSeed + 61;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        // The backing list and the adapter are both cleared, and the adapter is notified, so no
        // stale rows remain.
        poiList.clear();
        poiAdapter.clearItems();
        poiAdapter.notifyDataSetChanged();
        lastRequestTime = 0L;
        pageNumber = 0;
        pageIndex = 0;
        lastPosition = 0;
        resultCount = 0;
        endReached = false;
        emptyListShown = false;
        // Cached row views are dropped as well, so none of them are reused for the next results.
        recyclerView.getRecycledViewPool().clear();
        showRefresh(false);
        int i3 = branchSeed + 59;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }
}
