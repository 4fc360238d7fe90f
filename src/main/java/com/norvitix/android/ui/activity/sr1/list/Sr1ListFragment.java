package com.norvitix.android.ui.activity.sr1.list;

import unnamed.SearchKeyInfoUtils;
import unnamed.GoogleGpsManager;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.VotingFloatingButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import unnamed.SearchKeyHelperKt;
import unnamed.NewsSr1RelatedNewsItemUiState;
import unnamed.NewsListLoader;
import unnamed.OfferSr1RelatedOfferItemUiState;
import unnamed.ImpHelper;
import unnamed.PoiListItem;
import unnamed.PoiPhotoModel;
import unnamed.SnackbarBuilder;
import unnamed.Sr1InfoListener;
import unnamed.Sr1ListAdapter;
import unnamed.Position;
import unnamed.AuxEffectInfo;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;
import unnamed.YieldKt;
import unnamed.CBufferFlags;
import unnamed.DecodeState;
import unnamed.ReceiverRegistration;
import unnamed.RuntimeExecutionException;
import com.norvitix.android.ui.activity.sr1.list.SearchKeyUtil;
import unnamed.VerticalAnchorableDefaultImpls;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import androidx.core.app.ActivityCompat;
import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.store.AuthStore;
import java.io.Serializable;
import unnamed.FragmentSr1FilterBarBinding;
import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import unnamed.SpacingItemDecoration;
import unnamed.RequestBodyListener;
import unnamed.SearchKeyUtils;
import androidx.fragment.app.FragmentActivity;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.models.FilterBarOptionModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookmarks.BookmarkSr1ListActivity;
import com.norvitix.android.ui.enums.FilterBarType;
import java.util.Iterator;
import unnamed.SearchKeyHelper;
import unnamed.Sr1PageHelper;
import unnamed.Sr1NoResultItem;
import unnamed.TagsHeaderHelper;
import unnamed.StringUtils;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2;
import kotlin.Triple;
import unnamed.HeaderBannerItem;
import com.norvitix.android.ui.activity.sr1.list.items.ReportResItem;
import unnamed.Sr1ListHeaderViews;
import unnamed.CoachMarkPoster;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.DoorPhoto;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel;
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import com.norvitix.android.ui.enums.PoiStatusEnum;
import com.belritec.util.Log;
import kotlin.Unit;
import unnamed.AdsManager;
import unnamed.Navigator;
import unnamed.OfferListLoader;
import unnamed.OfferNavigator;
import unnamed.OfferSr1UiState;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.util.DeviceUtil;
import java.util.Collections;
import java.util.Random;
import unnamed.AdBannerItem;
import com.norvitix.android.ad.GaAppLifecycleObserver;
import com.norvitix.android.ui.activity.sr1.list.items.RmsHeaderItem;
import unnamed.ImpHelper;
import unnamed.ListHeaderHolder;
import unnamed.NewsSr1RelatedNewsListItemUiState;
import unnamed.NewsCarouselEntry;
import unnamed.NewsListDelegate;
import unnamed.HeaderItem;
import unnamed.SponsorHeaderItem;
import unnamed.OfferSr1RelatedOffersItemUiState;
import unnamed.VideoCarouselEntry;
import unnamed.RelatedOfferAdapter;
import unnamed.AnalyticsTracker;
import unnamed.GpsPermissionCallback;
import unnamed.GpsCallbackDefaults;
import unnamed.GpsOpener;
import unnamed.LocationPreference;
import unnamed.PoiRowItem;
import unnamed.Sr1ListViewHolder;
import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import unnamed.DateTextUtils;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import com.norvitix.android.network.ApiManager;
import java.util.Collection;
import unnamed.OrderManager;
import unnamed.Sr1PageTracker;
import unnamed.ClassResolver;
import unnamed.ActivityRegistry;
import android.Manifest;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.ui.enums.DeliveryLocationChangedMode;
import java.text.DecimalFormat;
import unnamed.GaTagUtils;
import unnamed.ResumeOrderBarBinding;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import unnamed.TakeAwayBasketManager;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.TextViewCompat;
import com.norvitix.android.network.VoteWidgetApiRequest;
import com.norvitix.android.network.models.CampaignEventModel;
import com.norvitix.android.network.models.VoteWidgetApiRequestModel;
import com.norvitix.android.network.models.VoteWidgetRequestModel;
import com.norvitix.android.ui.enums.CampaignEventTypeEnum;
import com.norvitix.android.ui.enums.VoteWidgetSourceEnum;
import unnamed.OfferItemType;
import unnamed.PoiSr1ItemType;
import unnamed.TopBannerModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * SR1 list screen fragment: shows the POI search result list.
 */
/**
 * List screen fragment that also reacts to ad events, list actions and delivery-address changes;
 * the search keys it edits come from getSearchKeys and are written back with
 * setSearchKeys.
 */
public class Sr1ListFragment extends Sr1FilterBarBaseFragment {


    /**
     * Confirms a new-POI report. reportClickListener and the no-result view pass a
     * ReceiverRegistration wrapping one of these to reportNewPoi. When the broadcast arrives the
     * receiver shows the thank-you snackbar for 3000 ms and then unregisters itself, so one
     * registration gives at most one message.
     */
    public class SnackBarReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // While the fragment is not active nothing is shown and the receiver stays registered,
            // so a later broadcast can still show the message once the fragment is active again.
            if (Sr1ListFragment.this.isActive()) {
                new SnackbarBuilder(Sr1ListFragment.this.getActivity(), Sr1ListFragment.this.rootView).show(
                        3000,
                        Sr1ListFragment.this.getString(com.norvitix.android.R.string.reportpoi_common_thankyoumessage),
                        null);
                // Unregistering after the first message keeps a repeated broadcast from stacking a
                // second snackbar on the same screen.
                LocalBroadcastManager.getInstance(Sr1ListFragment.this.getActivity()).unregisterReceiver(this);
            }

        }
    }

    /**
     * Main-thread handler for the delayed work posted after each page is applied: the scroll
     * listener is reattached after 1000 ms and the refresh spinner is stopped after 500 ms.
     * onPause clears only the separate handler field, so runnables posted here still run after a
     * pause; reattachScrollListener returns early when the fragment is inactive, while the spinner
     * runnable has no such check.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Host that shows the list's map toggle, bookmark menu, country title and screen title.
     * onAttach takes the activity when it implements RequestBodyListener and otherwise the parent
     * fragment; the field stays null when neither does, and each use below checks for null first.
     */
    private RequestBodyListener requestBody;

    private PoiPhotoModel photoModel;


    // Counters and tables used by the class's encoded strings and branch counters.
    private static int stringDecodeIndex;

    private static int stringDecodeStep = 1;

    static int oddBranchCounter = 1;

    static int evenBranchCounter;

    private static char[] encodedChars = {'\u18d0', '\u188e', '\u1886', '\u18f9', '\u18d9', '\u18d1', '\u1899', '\u18cd', '\u18fc'};

    private static char decodeKey = '\u2d2d';


    /**
     * Number of rows the first-page scroll in buildListItems stops short of the end: with 20
     * adapter items it smooth-scrolls to position 12, and with fewer than 8 items it scrolls to
     * the item count itself.
     */
    private static final int PAGE_LIMIT = 8;

    public static final String BOOKING_SOURCE = "bookingSr1";

    private static final int LOAD_THRESHOLD = 14;


    /**
     * Loads the related news shown as a carousel. loadRelatedNews calls it with the selected
     * search keys turned into query parameters and the region id, and its callback chains on to
     * the offers request.
     */
    @Inject
    public NewsListLoader fetchRelatedNewsUseCase;

    /**
     * Loads the related offers. loadRelatedOffers converts at most five of them into carousel
     * items and only then sends the sponsored-POI request.
     */
    @Inject
    public OfferListLoader fetchRelatedOfferUseCase;

    @Inject
    public CountryModel.TMOfferConfig tmOfferConfig;

    /**
     * Every POI loaded so far, in server order, across all pages. The success handler appends each
     * page before buildListItems runs, and buildListItems finds the new page's start as this size
     * minus the page's size. getPoiList hands out this same list. Its emptiness is how the handler
     * tells a first page from a later one; clearList and clearResults empty it.
     */
    private final List<PoiModel> poiList = new ArrayList<>();

    private final List<OfferSr1RelatedOfferItemUiState> offerProxies = new ArrayList<>();

    /**
     * Up to five related news items from the last loadRelatedNews. When it is non-empty,
     * buildListItems inserts the news carousel row in front of the 15th POI.
     */
    private final List<NewsSr1RelatedNewsItemUiState> newsItems = new ArrayList<>();


    protected int scrollIndex = 0;

    /**
     * When set, buildListItems passes it the running SR1 page number and loadPage puts it back to
     * page 1 when the adapter holds no POI rows.
     */
    protected VotingFloatingButton votingFloatingButton;

    /**
     * Created in setupRecyclerView but registered only by reattachScrollListener, one second after
     * a page has been applied. onListRefresh removes it, so scrolls during a reload do not move
     * the hint view or the partner button.
     */
    protected RecyclerView.OnScrollListener scrollListener;

    /**
     * Vertical layout manager of the list. The scroll listener, the impression tracking and the
     * coach marks read first and last visible positions from it.
     */
    private LinearLayoutManager layoutManager;

    protected Sr1InfoListener infoListener;

    protected RecyclerView recyclerView;

    private Sr1ListPoiModel pendingPoiModel;

    private boolean isAvailable;

    /**
     * True while a request runs with the refresh spinner (set through showRefresh) or after the
     * load-more footer has started one. The footer callback ignores further load requests while it
     * is set, and applyResultModel reads it when deciding the filter bar's first-load flag.
     */
    private boolean isRefreshing;

    private boolean isLoadingMore;

    private boolean initialized = false;

    private boolean hasLoadedOnce;

    private boolean isScrolling;

    private boolean pendingRefresh;

    /**
     * The same Sr1ListAdapter instance as poiAdapter, adapter and recyclerAdapter;
     * setupRecyclerView assigns all four at once, so a change made through any of these names
     * shows in the others.
     */
    public Sr1ListAdapter listAdapter;

    /**
     * Sponsored-POI result of the last fetchPoiList. buildListItems takes sponsored rows from its
     * results in order through pageIndex, and puts an empty result here when it is null.
     */
    private Sr1ListPoiModel.ResultModel resultModel;

    /**
     * Empty-state view. It is hidden when a first page arrives, when the list is refreshed and
     * before a distance re-sort after location settings.
     */
    protected View emptyView;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Address whose coordinates were last written to the "geo" key by an AddressDeliverable
     * change. onResume compares it with OrderManager's current address to notice a change made on
     * another screen.
     */
    private AddressModel deliveryAddress;

    private String queryString;

    /**
     * POI last opened from a row. onActivityResult applies bookmark results (request 2312) to it
     * and opens the time picker and then the booking flow for it (request 1001); request 1001 does
     * nothing while it is null.
     */
    private PoiModel selectedPoi;

    protected int pageState = 0;

    TextView headerTextView;


    /**
     * Removing before adding keeps exactly one registration of scrollListener however many pages
     * have posted this runnable. RecyclerView keeps added listeners in a list, so without the
     * removal each page would add another copy and every scroll callback would run several times.
     */
    protected final Runnable reattachScrollListener = () -> {
        if (!isActive()) {
            return;
        }
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    };


    /**
     * Search condition built from the keys in requestPoiList and handed to ad banner rows through
     * getSearchCondition. Its fields are only overwritten, never cleared, so a value from an
     * earlier request stays until a key with the same name replaces it.
     */
    private final SearchConditionObject searchCondition = new SearchConditionObject();


    /**
     * Mode the list was opened in, taken from the "sr1Mode" argument. It is separate from sr1Mode,
     * which the server's selected filter options decide; getRequestSource sends this one's ordinal
     * to the booking list.
     */
    private Sr1ModeEnum mode = Sr1ModeEnum.Default;

    /**
     * GA screen name. It is set from the "gaTagScreenName" argument and can be replaced by
     * updateGaTags and by the tracking result; it picks the page source "nearby" and the tags sent
     * on bookmark toggles and booking changes.
     */
    private GAScreenNameEnum screenName;

    private GAActionGroupEnum actionGroup;

    private GAActionNameEnum actionName;

    private long dy;

    private int dp;

    private int dupCount;

    private int pp;

    private int totalCount;

    /**
     * Flag passed to GaTagUtils.trackListing with each plain page response. setNoResultGaTag sets
     * it to false before a delivery-location change is handled.
     */
    private boolean hasPendingLoad = false;

    private boolean isFirstPage = true;

    private String keywordText = "";

    /**
     * Read by onResume when the host is a Sr1PagerActivity: if the data was already loaded and
     * this is true, the list is reloaded.
     */
    public boolean needsReload = false;

    /**
     * Listener of the simple rows built on the appending path of buildListItems. It records the
     * tapped POI and opens its detail with position 0.
     */
    private final ListItemClickListener<PoiModel> poiClickListener = new ListItemClickListener() {
        @Override
        public void onItemClicked(Object o) {
            onPoiClicked((PoiModel) o);
        }

        // selectedPoi is recorded before the screen opens so onActivityResult can apply the result
        // to the same POI.
        public void onPoiClicked(PoiModel poi) {
            Sr1ListFragment.this.selectedPoi = poi;
            Sr1ListFragment.this.openPoiDetail(poi, 0);
        }
    };


    /**
     * Listener of the rows built on the main path of buildListItems. Those rows pass the POI
     * together with its list position, and the position goes on to the detail screen.
     */
    private final ListItemClickListener<Pair<PoiModel, Integer>> poiDetailClickListener = new ListItemClickListener() {
        @Override
        public void onItemClicked(Object o) {
            onPoiPairClicked((Pair<PoiModel, Integer>) o);
        }

        public void onPoiPairClicked(Pair<PoiModel, Integer> poiModel) {
            Sr1ListFragment.this.selectedPoi = poiModel.first;
            Sr1ListFragment fragment = Sr1ListFragment.this;
            fragment.openPoiDetail(fragment.selectedPoi, poiModel.second);
        }
    };


    protected boolean scrollEnabled;

    /**
     * POI ids added to the list but not yet reported as impressions. buildListItems adds the id of
     * each row it creates, and trackPoiImpressions removes an id once its event is sent, so each
     * addition is reported at most once.
     */
    private final ImpHelper impressionPoiIds = new ImpHelper();

    private boolean hasScrolled = false;

    private int refreshDelayMs = 500;

    /**
     * Registration handed to reportNewPoi when the report row is tapped, so the confirmation
     * broadcast reaches a SnackBarReceiver.
     */
    private final ReceiverRegistration snackBarReceiverHolder = new ReceiverRegistration(new SnackBarReceiver());

    private final View.OnClickListener reportClickListener = view ->
            VerticalAnchorableDefaultImpls.reportNewPoi(view.getContext(), snackBarReceiverHolder, mRegionID);

    private boolean isTracked = false;

    /**
     * One pool given to the RecyclerView in setupRecyclerView and returned by getRecycledViewPool.
     * clearResults clears the RecyclerView's pool, which is this one, so no view bound for old
     * results is reused after a full reset.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    /**
     * Launcher of the POI detail screen. When that screen finishes with RESULT_OK and returns a
     * "poiModel" extra, the rows showing that POI are refreshed in place instead of the whole list
     * being rebuilt.
     */
    private final ActivityResultLauncher<Intent> poiDetailLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Cancelled results, and results without data, change nothing.
                        if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                            PoiModel model = result.getData().getParcelableExtra("poiModel");
                            if (model != null) {
                                // indexOf relies on PoiModel.equals. When the returned POI is not
                                // in poiList, pos is -1, no row is searched and nothing is
                                // refreshed.
                                int pos = getPoiList().indexOf(model);

                                // Only PoiListItem entries showing the returned POI are collected,
                                // so sponsored rows of other POIs do not shift the match.
                                List<PoiListItem> fs = new ArrayList<>();
                                if (pos != -1) {
                                    for (NorviTixRecyclerViewItem item : listAdapter.getAllItems()) {
                                        if (item instanceof PoiListItem && model.equals(((PoiListItem) item).poi)) {
                                            fs.add((PoiListItem) item);
                                        }
                                    }
                                }

                                // Every collected row is refreshed; nothing is refreshed when no
                                // row shows the POI.
                                for (PoiListItem f : fs) {
                                    f.refresh();
                                }
                            }
                        }
                    });


    // Routes an outlined call to its target; the selector is computed from the key arguments.
    public static Object dispatch(Object[] os, int key, int keyOffset, int noise) {
        int invertedKey = ~key;
        Object result;
        switch (key * -432 + keyOffset * 434 + ~(~noise | invertedKey | keyOffset) * 433
                + (~(~keyOffset | noise) | invertedKey) * -433
                + (~(key | keyOffset) | ~(noise | invertedKey)) * 433) {
            case 1:
                result = readLoadedOnce(os);
                break;
            case 2:
                result = readRegionId(os);
                break;
            case 3:
                result = readToStepIndex(os);
                break;
            case 4:
                result = setScreenName(os);
                break;
            case 5:
                result = setPendingLoad(os);
                break;
            case 6:
                result = showHintAnimated(os);
                break;
            case 7:
                result = updateRequestBody(os);
                break;
            case 8:
                result = fetchAppIndexVoteWidget(os);
                break;
            case 9:
                result = notifyVideoCarouselMoreClick(os);
                break;
            case 10:
                result = getRegionId(os);
                break;
            case 11:
                result = getRootView(os);
                break;
            case 12:
                result = readSearchCondition(os);
                break;
            default:
                result = buildOfferItems(os);
                break;
        }
        return result;
    }


    /**
     * Pushes the list's state to the host through updateRequestBody and returns null.
     */
    private static Object updateRequestBody(Object[] os) {
        Sr1ListFragment sr1ListFragment = (Sr1ListFragment) os[0];
        sr1ListFragment.updateRequestBody();
        return null;
    }


    /**
     * Stores the boolean in os[1] as hasPendingLoad and returns it boxed, so a caller can set and
     * read the flag in one call.
     */
    private static Object setPendingLoad(Object[] os) {
        Sr1ListFragment sr1ListFragment = (Sr1ListFragment) os[0];
        boolean z = (Boolean) os[1];
        sr1ListFragment.hasPendingLoad = z;
        return z;
    }


    private static Object getRootView(Object[] os) {
        Sr1ListFragment sr1ListFragment = (Sr1ListFragment) os[0];
        return sr1ListFragment.rootView;
    }


    private static Object getRegionId(Object[] os) {
        Sr1ListFragment sr1ListFragment = (Sr1ListFragment) os[0];
        return sr1ListFragment.mRegionID;
    }


    /**
     * Stores os[1] as the fragment's GA screen name and returns the same value.
     */
    private static Object setScreenName(Object[] os) {
        Sr1ListFragment sr1ListFragment = (Sr1ListFragment) os[0];
        GAScreenNameEnum screenName = (GAScreenNameEnum) os[1];
        sr1ListFragment.screenName = screenName;
        return screenName;
    }

    private static int decodeStep;

    private static int decodeNextStep = 1;

    static int stepCounter = 1;

    private static final int DECODE_SEED = 14;

    static int stepIndex;

    private static char[] encodedTable = {'\u18d0', '\u188e', '\u1886', '\u18f9', '\u18d9', '\u18d1', '\u1899', '\u18cd', '\u18fc'};

    /**
     * True on take-away or dine-in lists sorted by distance while fine-location permission and GPS
     * are available. It is decided each time a first page arrives and turns on the
     * distance-boundary check in buildListItems.
     */
    private boolean distanceFilterEnabled;

    /**
     * Row offset of the next request, sent as "startat". buildListItems advances it by each page's
     * POI count unless skipPaging is set, so with 15-row pages it goes 0, 15, 30; resetPaging and
     * clearResults put it back to 0.
     */
    private int pageNumber;

    private boolean pendingReload;

    protected boolean isListInitialized;

    public RuntimeExecutionException executionException;

    boolean forInit;

    private PoiModel poiModel;

    private Sr1ListPoiModel sr1PoiModel;

    private int tintMode;

    /**
     * Created in setupRecyclerView. It holds the adapter position of the first row beyond the
     * nearby distance and the message for it. The scroll listener compares the first visible
     * position against that position, and the first-page handler clears the selection.
     */
    private CBufferFlags toStepIndex;

    private GAActionGroupEnum groupEnum;

    private boolean dataAvailable;

    public boolean refreshRequested = false;

    private int callingPid = 500;

    private final ReceiverRegistration snackBarRegistration = new ReceiverRegistration(new SnackBarReceiver());


    /**
     * Returns the fragment's hasLoadedOnce flag, boxed.
     */
    private static Object readLoadedOnce(Object[] args) {
        Sr1ListFragment fragment = (Sr1ListFragment) args[0];
        int i = 2 % 2;
        int next = stepCounter + 89;
        stepIndex = next % 128;
        int parity = next % 2;
        boolean loadedOnce = fragment.hasLoadedOnce;
        if (parity != 0) {
            throw null;
        }
        return loadedOnce;
    }


    /**
     * Returns the fragment's region id, boxed.
     */
    private static Object readRegionId(Object[] args) {
        Sr1ListFragment fragment = (Sr1ListFragment) args[0];
        int i = 2 % 2;
        int next = stepCounter + 75;
        stepIndex = next % 128;
        int parity = next % 2;
        int regionId = fragment.mRegionID;
        if (parity != 0) {
            throw null;
        }
        int next2 = stepCounter + 123;
        stepIndex = next2 % 128;
        int parity2 = next2 % 2;
        return regionId;
    }


    /**
     * Returns the fragment's own searchCondition object, the one requestPoiList fills.
     */
    private static Object readSearchCondition(Object[] args) {
        Sr1ListFragment fragment = (Sr1ListFragment) args[0];
        int i = 2 % 2;
        int counter = Sr1ListFragment.stepIndex;
        int next = counter + 59;
        stepCounter = next % 128;
        int parity = next % 2;
        SearchConditionObject condition = fragment.searchCondition;
        if (parity == 0) {
            throw null;
        }
        counter += 111;
        stepCounter = counter % 128;
        int parity2 = counter % 2;
        return condition;
    }


    /**
     * Returns the distance-boundary state object created in setupRecyclerView.
     */
    private static Object readToStepIndex(Object[] args) {
        Sr1ListFragment fragment = (Sr1ListFragment) args[0];
        int i = 2 % 2;
        int next = stepIndex + 17;
        stepCounter = next % 128;
        int parity = next % 2;
        CBufferFlags flags = fragment.toStepIndex;
        if (parity == 0) {
            int trap = 95 / 0;
        }
        return flags;
    }


    /**
     * Writes a String of length characters into result[0]. An odd length first converts the last
     * character by subtracting keyByte alone. The rest is taken two characters at a time: an equal
     * pair is shifted by keyByte, any other pair is replaced by two entries of a converted copy of
     * encodedTable, picked from row and column values the helpers leave in state. Every character
     * is then XORed with one fixed mask.
     */
    private static void decryptChars(char[] chars, int length, byte keyByte, Object[] result) {
        int i = 2 % 2;
        DecodeState state = new DecodeState();
        char[] table = Sr1ListFragment.encodedTable;
        char[] decodedTable;
        if (table != null) {
            int tableLength = table.length;
            decodedTable = new char[tableLength];
            int next = decodeStep + 77;
            decodeNextStep = next % 128;
            if (next % 2 == 0) {
                int trap = 3 / 2;
            }
            for (int j = 0; j < tableLength; j++) {
                decodedTable[j] = YieldKt.s(table[j]);
            }
        } else {
            decodedTable = table;
        }
        char key = YieldKt.s(decodeKey);
        char[] decoded = new char[length];
        int pairLength;
        if (length % 2 != 0) {
            int next = decodeNextStep + 11;
            int counter = decodeStep = next % 128;
            int parity = next % 2;
            pairLength = length - 1;
            decoded[pairLength] = (char) (chars[pairLength] - keyByte);
            int next2 = counter + 85;
            decodeNextStep = next2 % 128;
            int parity2 = next2 % 2;
        } else {
            pairLength = length;
        }
        // Characters are decoded in pairs through the lookup table
        if (pairLength > 1) {
            state.index = 0;
            while (state.index < pairLength) {
                state.firstChar = chars[state.index];
                state.secondChar = chars[state.index + 1];
                if (state.firstChar == state.secondChar) {
                    decoded[state.index] = (char) (state.firstChar - keyByte);
                    decoded[state.index + 1] = (char) (state.secondChar - keyByte);
                } else if (Position.r(state, state, key, state, state, key, state, state, key,
                        state, state, key, state)
                        == state.secondColumn) {
                    int next = decodeStep + 5;
                    decodeNextStep = next % 128;
                    int parity = next % 2;
                    int firstIndex = AuxEffectInfo.v(state, state, key, key, state, state, key, key, state, key,
                            state);
                    int secondIndex = state.secondRow * key + state.secondColumn;
                    decoded[state.index] = decodedTable[firstIndex];
                    decoded[state.index + 1] = decodedTable[secondIndex];
                } else if (state.firstRow == state.secondRow) {
                    int next = decodeStep + 97;
                    decodeNextStep = next % 128;
                    int parity = next % 2;
                    state.firstColumn = (state.firstColumn + key - 1) % key;
                    state.secondColumn = (state.secondColumn + key - 1) % key;
                    int firstIndex = state.firstRow * key + state.firstColumn;
                    int secondIndex = state.secondRow * key + state.secondColumn;
                    decoded[state.index] = decodedTable[firstIndex];
                    decoded[state.index + 1] = decodedTable[secondIndex];
                } else {
                    int firstIndex = state.firstRow * key + state.secondColumn;
                    int secondIndex = state.secondRow * key + state.firstColumn;
                    decoded[state.index] = decodedTable[firstIndex];
                    decoded[state.index + 1] = decodedTable[secondIndex];
                }
                state.index += 2;
            }
        }
        for (int j = 0; j < length; j++) {
            int next = decodeNextStep + 25;
            decodeStep = next % 128;
            int parity = next % 2;
            decoded[j] ^= 0x359a;
        }
        result[0] = new String(decoded);
    }


    /**
     * True when the "bookmarkedOnly" search key holds "true". buildSearchParams writes that key on
     * every request and setBookmarkedOnly changes it.
     */
    public boolean isBookmarkedOnly() {
        int i = 2 % 2;
        int next = stepCounter + 7;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            SearchKeyUtils.hasSearchKeyValue(getSearchKeys(), "bookmarkedOnly", "true");
            ((Object) null).hashCode();
            throw null;
        }
        return SearchKeyUtils.hasSearchKeyValue(getSearchKeys(), "bookmarkedOnly", "true");
    }


    /** True when the keys name no other user (no "ssoUserId"): the user's own list, as SimpleSr1ListFragment reads it. */
    public boolean hasNoSsoUserId() {
        return !SearchKeyUtils.containsSearchKey(getSearchKeys(), "ssoUserId");
    }


    /**
     * Source label passed to the detail and order screens: "nearby" for the nearby screen name,
     * checked first, then "mmsSr1" inside MmsActivity, and "sr1" for any other host.
     */
    protected String getPageSource() {
        int i = 2 % 2;
        int next = stepIndex + 63;
        stepCounter = next % 128;
        int parity = next % 2;
        if (screenName == GAScreenNameEnum.NearbySR1Page) {
            int next2 = stepCounter + 21;
            stepIndex = next2 % 128;
            int parity2 = next2 % 2;
            return "nearby";
        }
        if (!(getActivity() instanceof MmsActivity)) {
            int next2 = stepCounter + 45;
            stepIndex = next2 % 128;
            if (next2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return "sr1";
        }
        int next2 = stepCounter + 47;
        stepIndex = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return "mmsSr1";
    }


    /**
     * Rows per request, sent as "rows": 10 for table-map reservation lists, 15 otherwise. A
     * response with fewer results than this is taken as the last page; for example 12 results on a
     * normal list end the paging and add the report row.
     */
    protected int getPageSize() {
        int i = 2 % 2;
        int next = stepIndex + 111;
        stepCounter = next % 128;
        int parity = next % 2;
        if (SearchKeyUtils.hasSearchKeyValue(getSearchKeys(), "tmReservation", "true")) {
            return 10;
        }
        int next2 = stepCounter + 125;
        stepIndex = next2 % 128;
        int parity2 = next2 % 2;
        return 15;
    }


    /**
     * Opens the result screen for a POI with its position, the dedicated promotion id found in the
     * last response, and the booking date, time, seats and period of the filter bar. Nothing
     * happens without an attached activity or with a null model.
     */
    protected void openPoiDetail(PoiModel model, int position) {
        int i = 2 % 2;
        if (getActivity() != null) {
            int next = stepIndex + 107;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            if (model != null) {
                VerticalAnchorableDefaultImpls.openPoiSearchResult(requireActivity(), model, position, dedicatedPromotionId, mRegionID,
                        getDateText(), getBookingTime(), getSeatsNumber(), getPeriod(), screenName, getPageSource());
                int next2 = stepIndex + 37;
                stepCounter = next2 % 128;
                int parity = next2 % 2;
            }
        }
    }


    /**
     * The booking button's status is not read; any press while an activity is attached opens
     * scan-to-order.
     */
    public void onBook(BookingButton.Status status) {
        int i = 2 % 2;
        if (getActivity() != null) {
            int next = stepCounter + 21;
            stepIndex = next % 128;
            if (next % 2 != 0) {
                VerticalAnchorableDefaultImpls.openScan2Order(requireContext());
                throw null;
            }
            VerticalAnchorableDefaultImpls.openScan2Order(requireContext());
            int next2 = stepIndex + 15;
            stepCounter = next2 % 128;
            int parity = next2 % 2;
        }
    }


    /**
     * Shows or hides the loading view and keeps pull-to-refresh usable. The loading view is not
     * shown while the pull-to-refresh spinner runs (canShowLoading), and the swipe layout is
     * enabled again on every call, whether showing or hiding.
     */
    public void setLoading(boolean show, boolean animate) {
        int i = 2 % 2;
        boolean enabled = false;
        if (show && canShowLoading()) {
            int next = stepIndex + 29;
            stepCounter = next % 128;
            if (next % 2 != 0) {
                enabled = true;
            }
        } else {
            int next = stepCounter + 39;
            stepIndex = next % 128;
            int parity = next % 2;
        }
        showLoadingView(enabled ? View.VISIBLE : View.GONE);
        if (swipeRefreshLayout != null) {
            int next = stepCounter + 45;
            stepIndex = next % 128;
            int parity = next % 2;
            swipeRefreshLayout.setEnabled(true);
            int next2 = stepCounter + 11;
            stepIndex = next2 % 128;
            int parity2 = next2 % 2;
        }
    }

    /**
     * The loading view is not put over the pull-to-refresh spinner while that one runs.
     */
    private boolean canShowLoading() {
        return swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing();
    }

    static int flipState = 1;

    static int resetState;

    private boolean searchEmpty;

    private int lastPosition;

    private View headerView;

    protected boolean dataLoaded;

    protected BookingButton orderButton;

    private String withinDistance;

    protected VotingFloatingButton votingButton;

    private boolean createPeriodEnabled;

    public MultiTypeAdapter poiAdapter;

    boolean isAnimating;

    protected FragmentSr1FilterBarBinding binding;

    private CBufferFlags scrollState;

    TextView hintView;

    private SpacingItemDecoration dividerDecoration;

    private boolean fpDeliverable;

    protected final Handler handler = new Handler(Looper.getMainLooper());

    private final List<OfferSr1RelatedOfferItemUiState> offerItems = new ArrayList<>();

    private boolean isGuest = false;


    /**
     * Ready only when the base screen is ready, the filters are valid and the order button exists.
     */
    public boolean isReadyToShow() {
        int i = 2 % 2;
        if (isActive()) {
            boolean filtersValid = isFilterReady();
            boolean ready = true;
            if (filtersValid) {
                int i1 = flipState + 31;
                resetState = i1 % 128;
                if (i1 % 2 != 0) {
                    BookingButton button = orderButton;
                    ((Object) null).hashCode();
                    throw null;
                }
                if (orderButton != null) {
                    int i2 = resetState + 35;
                    flipState = i2 % 128;
                    if (i2 % 2 == 0) {
                        int i3 = 4 / 2;
                    }
                    return ready;
                }
            }
        }
        return false;
    }


    /** The picked booking time (the "timeSlot" key), beside the bar's getDateText/getSeatsNumber/getPeriod. */
    public String getBookingTime() {
        return SearchKeyInfoUtils.getTimeSlot(getSearchKeys());
    }


    /** The mode the last response's selected filter bar options set (see the scan after onFilterBarDataLoaded). */
    public Sr1ModeEnum getSr1ModeEnum() {
        return sr1Mode;
    }

    public boolean isDineInSelected() {
        return sr1Mode == Sr1ModeEnum.DineIn;
    }

    public boolean isTakeAwaySelected() {
        return sr1Mode == Sr1ModeEnum.TakeWay;
    }


    public Sr1ModeEnum getMode() {
        int i = 2 % 2;
        int flipState = Sr1ListFragment.flipState;
        int i1 = flipState + 35;
        resetState = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Sr1ModeEnum mode = this.mode;
        flipState += 119;
        resetState = flipState % 128;
        if (flipState % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mode;
    }


    @Override
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        int i1 = flipState + 9;
        resetState = i1 % 128;
        int i2 = i1 % 2;
        super.onAttach(activity);
        if (activity instanceof RequestBodyListener) {
            this.requestBody = (RequestBodyListener) activity;
        }
        if (this.requestBody == null && getParentFragment() instanceof RequestBodyListener) {
            int i3 = flipState + 69;
            resetState = i3 % 128;
            if (i3 % 2 != 0) {
                this.requestBody = (RequestBodyListener) getParentFragment();
                int i4 = 76 / 0;
            } else {
                this.requestBody = (RequestBodyListener) getParentFragment();
            }
        }
    }


    @Override
    public void onPause() {
        int i = 2 % 2;
        int i1 = resetState + 107;
        flipState = i1 % 128;
        if (i1 % 2 == 0) {
            super.onPause();
            this.handler.removeCallbacksAndMessages(null);
            this.isGuest = AuthStore.getIsGuest();
            throw null;
        }
        super.onPause();
        this.handler.removeCallbacksAndMessages(null);
        this.isGuest = AuthStore.getIsGuest();
        int i2 = flipState + 9;
        resetState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }


    /**
     * Set by applyArguments from the search keys; applyResultModel gives the filter bar a
     * first-load flag only for such searches.
     */
    public boolean isSearchEmpty() {
        int i = 2 % 2;
        int resetState = Sr1ListFragment.resetState;
        int i1 = resetState + 53;
        flipState = i1 % 128;
        int i2 = i1 % 2;
        boolean z = searchEmpty;
        int i3 = resetState + 17;
        flipState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return z;
    }


    /**
     * Reads the search keys, GA tags and SR1 mode from the fragment arguments.
     */
    private void applyArguments() {
        int i = 2 % 2;
        Bundle arguments = getArguments();
        if (arguments != null) {
            int i1 = resetState + 65;
            flipState = i1 % 128;
            int i2 = i1 % 2;
            List list = getSearchKeys();
            // Keys the base class already holds win over the "searchKey" argument. Only an empty
            // list is replaced, and when the argument is missing the list starts empty.
            if (list.isEmpty()) {
                list = arguments.getParcelableArrayList("searchKey");
                if (list == null) {
                    list = new ArrayList<>();
                }
            }
            // A key list without a region is pinned to the fragment's region id, so every request
            // names a region.
            if (TextUtils.isEmpty(SearchKeyUtils.getSearchKeyValue(list, "regionId"))) {
                int i3 = flipState + 87;
                resetState = i3 % 128;
                int i4 = i3 % 2;
                SearchKeyUtils.putSearchKey(list, "regionId", String.valueOf(this.mRegionID), true, "");
            }
            boolean isTakeAway = SearchKeyUtils.hasSearchKeyValue(list, "takeAway", "true");
            boolean isDineIn = SearchKeyUtils.hasSearchKeyValue(list, "dineIn", "true");
            // Applies to take-away or dine-in searches only. With fine-location permission and GPS
            // available the sort becomes Distance, replacing any sort already set; otherwise
            // ORScoreDesc is added only when no sortBy key exists, so a sort chosen earlier
            // survives.
            sortCheck: {
                if (!isTakeAway) {
                    int i3 = flipState + 89;
                    resetState = i3 % 128;
                    int i4 = i3 % 2;
                    if (!isDineIn) {
                        break sortCheck;
                    }
                }
                // Take-away / dine-in searches sort by distance when location is available.
                if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                        "android.permission.ACCESS_FINE_LOCATION") == 0
                        && GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                    SearchKeyUtils.putSearchKey(list, "sortBy", SearchSortModeEnum.Distance.toString(), true, "");
                } else if (!SearchKeyUtils.containsSearchKey(list, "sortBy")) {
                    SearchKeyUtils.putSearchKey(list, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
                }
            }
            this.searchEmpty = TextUtils.isEmpty(SearchKeyUtils.getSearchKeyValue(list, ""));
            // A non-empty withinDistance makes buildSearchParams refuse to send a request while no
            // location is known.
            this.withinDistance = SearchKeyUtils.getSearchKeyValue(list, "withinDistance");
            // Table-map reservation lists need a booking date and a seat count. A missing date is
            // filled from DateTextUtils.getCurrentDate. A seat value that parses to zero or less,
            // or does not parse at all, is replaced with a default; a missing seat value is left
            // alone. For example "0" and "x" are replaced while "2" is kept.
            if (SearchKeyUtils.hasSearchKeyValue(list, "tmReservation", "true")) {
                String bookingDate = SearchKeyUtils.getSearchKeyValue(list, "bookingDate");
                String seat = SearchKeyUtils.getSearchKeyValue(list, "seat");
                if (TextUtils.isEmpty(bookingDate)) {
                    char[] chars = {};
                    int length = Gravity.getAbsoluteGravity(0, 0) + 10;
                    byte key = (byte) (113 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    Object[] result = new Object[1];
                    decryptChars(chars, length, key, result);
                    SearchKeyUtils.putSearchKey(list, "bookingDate",
                            DateTextUtils.getCurrentDate(((String) result[0]).intern()), true, "");
                }
                seatCheck: {
                    try {
                        if (seat == null || Integer.parseInt(seat) > 0) {
                            break seatCheck;
                        }
                        char[] chars = {'\u3611'};
                        int length = 1 - TextUtils.getOffsetAfter("", 0);
                        byte key = (byte) (TextUtils.indexOf("", '0') + 106);
                        Object[] result = new Object[1];
                        decryptChars(chars, length, key, result);
                        SearchKeyUtils.putSearchKey(list, "seat", ((String) result[0]).intern(), true, "");
                    } catch (Exception e) {
                        char[] chars = {'\u3611'};
                        int length = 1 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        byte key = (byte) (104 - TextUtils.indexOf("", '0'));
                        Object[] result = new Object[1];
                        decryptChars(chars, length, key, result);
                        SearchKeyUtils.putSearchKey(list, "seat", ((String) result[0]).intern(), true, "");
                        break seatCheck;
                    }
                    int i3 = resetState + 85;
                    flipState = i3 % 128;
                    int i4 = i3 % 2;
                }
                // Without a time picker, dataLoaded becomes false so onResume loads the list. With
                // the picker, dataLoaded becomes true so onResume does not load; the time slot is
                // dropped and the picker opens one second later if the fragment is still active,
                // and its choice drives the load.
                if (!arguments.getBoolean("is_show_time_picker", false)) {
                    setLoadingState(true);
                } else {
                    setLoadingState(false);
                    SearchKeyUtils.removeSearchKey(list, "timeSlot");
                    this.rootView.postDelayed(() -> {
                        int i8 = 2 % 2;
                        int i9 = resetState + 99;
                        flipState = i9 % 128;
                        if (i9 % 2 == 0) {
                            isActive();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (isActive()) {
                            int i10 = flipState + 111;
                            resetState = i10 % 128;
                            int i11 = i10 % 2;
                            openBookingPicker();
                            if (i11 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            int i12 = flipState + 53;
                            resetState = i12 % 128;
                            int i13 = i12 % 2;
                        }
                    }, 1000L);
                }
            }
            // Writes the adjusted keys back; the defaults filled above only take effect once this
            // runs.
            setSearchKeys(list);
            Serializable serializable = arguments.getSerializable("gaTagScreenName");
            if (serializable instanceof GAScreenNameEnum) {
                this.screenName = (GAScreenNameEnum) serializable;
            }
            this.actionGroup = (GAActionGroupEnum) arguments.getSerializable("gaTagActionGroup");
            this.actionName = (GAActionNameEnum) arguments.getSerializable("gaTagActionName");
            this.fpDeliverable = arguments.getBoolean("fpDeliverable", false);
            // Out-of-range or missing indexes keep the current mode; -1, the value when the
            // argument is absent, leaves it at Default.
            int modeIndex = arguments.getInt("sr1Mode", -1);
            if (modeIndex >= 0 && modeIndex < Sr1ModeEnum.values().length) {
                int i4 = flipState + 107;
                resetState = i4 % 128;
                if (i4 % 2 != 0) {
                    this.mode = Sr1ModeEnum.values()[modeIndex];
                    int i5 = 31 / 0;
                } else {
                    this.mode = Sr1ModeEnum.values()[modeIndex];
                }
            }
            // The voting button gets a GA tracker prefixed with the screen name, only when both
            // the button and the screen name exist.
            VotingFloatingButton votingFloatingButton = this.votingButton;
            if (votingFloatingButton != null && this.screenName != null) {
                int i4 = flipState + 81;
                resetState = i4 % 128;
                int i5 = i4 % 2;
                votingFloatingButton.setupGASN(AnalyticsTracker.getInstance()
                        .withPrefix(this.screenName.getGaTagName()));
                int i6 = flipState + 41;
                resetState = i6 % 128;
                int i7 = i6 % 2;
            }
        }
    }


    /**
     * Builds the list: a shared view pool, a fixed-size vertical layout, pull-to-refresh, one
     * adapter stored under four names with a load-more footer, the distance-boundary state and the
     * scroll listener. The listener is only created here; reattachScrollListener registers it
     * after a page has been applied.
     */
    private void setupRecyclerView() {
        int i = 2 % 2;
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.sr1_recycler_view);
        this.recyclerView.setRecycledViewPool(this.recycledViewPool);
        // setHasFixedSize tells RecyclerView that changes to the items do not change its own size,
        // so item updates do not make it measure itself again.
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.swipeRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(this.swipeRefreshLayout, false, true);
        this.poiAdapter = this.adapter = this.listAdapter = this.recyclerAdapter = new Sr1ListAdapter();
        // Loads the POI list once when the adapter asks for data (its load-more footer is shown).
        this.poiAdapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(() -> {
            int i2 = 2 % 2;
            if (!isRefreshing) {
                int i3 = flipState + 25;
                resetState = i3 % 128;
                int i4 = i3 % 2;
                isRefreshing = true;
                loadData();
            }
            int i3 = resetState + 35;
            flipState = i3 % 128;
            int i4 = i3 % 2;
        }));
        this.dividerDecoration = new SpacingItemDecoration(0, 1, 0, 1, true, requireContext());
        // Must exist before any page is turned into rows, because buildListItems and the
        // first-page handler read and reset it.
        this.toStepIndex = new CBufferFlags(requireContext());
        this.recyclerView.setAdapter(this.poiAdapter);
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!Sr1ListFragment.this.isActive()) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll re-checks the resume-order bar.
                Sr1ListFragment.this.updateResumeOrderBar();
                // The hint logic runs only when a row has been marked as the distance boundary
                // (selected position 0 or more) and a hint view exists.
                if (((CBufferFlags) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, -1422016857,
                        1422016860, (int) System.currentTimeMillis())).getSelectedPosition() >= 0
                        && Sr1ListFragment.this.hintView != null) {
                    // Scrolling up hides the hint. Scrolling down shows it once the first visible
                    // row has reached the marked row; for example with row 12 marked, the hint
                    // appears when row 12 or a later one is at the top.
                    if (dy < 0) {
                        Sr1ListFragment.this.hideHintView();
                    } else if (dy > 0) {
                        int firstVisiblePosition = Sr1ListFragment.this.layoutManager
                                .findFirstVisibleItemPosition();
                        if (firstVisiblePosition != -1 && firstVisiblePosition
                                >= ((CBufferFlags) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                -1422016857, 1422016860, (int) System.currentTimeMillis())).getSelectedPosition()) {
                            Sr1ListFragment.showHintAnimated(new Object[]{Sr1ListFragment.this});
                        }
                    }
                }
                // The partner button follows the scroll direction: shown when scrolling up,
                // dismissed when scrolling down; a dy of 0 leaves it as it is.
                if (Sr1ListFragment.this.binding != null && Sr1ListFragment.this.binding.partnerBtn != null) {
                    if (dy < 0) {
                        Sr1ListFragment.this.binding.partnerBtn.show();
                    } else if (dy > 0) {
                        Sr1ListFragment.this.binding.partnerBtn.dismiss();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!Sr1ListFragment.this.isActive()) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        int i1 = flipState + 67;
        resetState = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    /**
     * Looks up the order button, lets it wrap its content and gives it a white background (-1 as
     * an ARGB int is opaque white). Without a binding nothing happens and orderButton stays null,
     * which makes isReadyToShow false.
     */
    private void setupOrderButton() {
        int i = 2 % 2;
        FragmentSr1FilterBarBinding binding = this.binding;
        if (binding == null) {
            int i1 = flipState + 87;
            resetState = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        this.orderButton = (BookingButton) binding.getRoot().findViewById(R.id.order_button);
        this.orderButton.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.orderButton.requestLayout();
        this.orderButton.setBackgroundColor(-1);
        int i1 = resetState + 19;
        flipState = i1 % 128;
        int i2 = i1 % 2;
    }


    /**
     * Builds the screen once the binding exists; without a binding nothing below runs. The
     * arguments are read into the keys first, then the list is built, then the order button is
     * looked up.
     */
    @Override
    public void initView() {
        int i = 2 % 2;
        int i1 = flipState + 15;
        resetState = i1 % 128;
        int i2 = i1 % 2;
        if ((this.binding = getBindingValue()) == null) {
            return;
        }
        if (getActivity().findViewById(R.id.voting_floating_button) instanceof VotingFloatingButton) {
            int i3 = flipState + 111;
            resetState = i3 % 128;
            if (i3 % 2 != 0) {
                this.votingButton = (VotingFloatingButton) getActivity().findViewById(R.id.voting_floating_button);
                int i4 = 10 / 0;
            } else {
                this.votingButton = (VotingFloatingButton) getActivity().findViewById(R.id.voting_floating_button);
            }
        }
        applyArguments();
        setupRecyclerView();
        setupOrderButton();
        // Opens the booking list with the list's current state. The page argument is the adapter's
        // item count divided by the page size, so 30 items on 15-row pages give 2; that count
        // includes header, ad and carousel rows, not only POIs.
        this.binding.orderButton.setOnClickListener(view -> {
            int i5 = 2 % 2;
            int i6 = resetState + 23;
            flipState = i6 % 128;
            int i7 = i6 % 2;
            VerticalAnchorableDefaultImpls.openBookingList(
                    view.getContext(),
                    mRegionID,
                    isBookmarkedOnly(),
                    poiAdapter.getAllItems().size() / getPageSize(),
                    getTotalCount(),
                    getSortMode(),
                    getCreatePeriod(),
                    getSearchFilter(),
                    getRequestSource());
            int i8 = flipState + 97;
            resetState = i8 % 128;
            int i9 = i8 % 2;
        });
    }


    /**
     * Slides the hint view in from above while fading it in.
     */
    private static Object showHintAnimated(Object[] objArr) {
        Sr1ListFragment fragment = (Sr1ListFragment) objArr[0];
        synchronized (fragment) {
            // isAnimating blocks overlapping animations, and a hint that is already visible is
            // left alone.
            if (fragment.isAnimating || fragment.hintView.getVisibility() == View.VISIBLE) {
                return null;
            }
            fragment.isAnimating = true;
            AnimatorSet animatorSet = new AnimatorSet();
            // Moves the hint from 40 dp above its place down to its place while fading from 0 to 1
            // over 500 ms; the view becomes visible when the animation starts, so it is not seen
            // before it moves.
            animatorSet.playTogether(ObjectAnimator.ofFloat(fragment.hintView, "translationY",
                    new float[]{TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -40.0F, fragment.getResources().getDisplayMetrics()), 0.0F}),
                    ObjectAnimator.ofFloat(fragment.hintView, "alpha", new float[]{0.0F, 1.0F}));
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    fragment.hintView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    fragment.isAnimating = false;
                }
            });
            animatorSet.setDuration(500L).start();
        }
        return null;
    }


    /**
     * Slides the hint view up while fading it out, then hides it.
     */
    private void hideHintView() {
        synchronized (this) {
            // An animation in progress, or a hint that is already hidden, ends the call.
            if (this.isAnimating || this.hintView.getVisibility() == View.GONE) {
                return;
            }
            this.isAnimating = true;
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ObjectAnimator.ofFloat(this.hintView, "translationY",
                    new float[]{0.0F, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -40.0F, getResources().getDisplayMetrics())}),
                    ObjectAnimator.ofFloat(this.hintView, "alpha", new float[]{1.0F, 0.0F}));
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The view is hidden only when the slide and fade have finished, so the
                    // fade-out can be seen.
                    Sr1ListFragment.this.hintView.setVisibility(View.GONE);
                    Sr1ListFragment.this.isAnimating = false;
                }
            });
            animatorSet.setDuration(500L).start();
        }
    }


    // The list request of loadData and refresh; SpListFragment sets the hotpot, buffet or
    // night-market one.
    private ApiConstants.ApiMethod apiMethod = RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList;

    protected void setApiMethod(ApiConstants.ApiMethod apiMethod) {
        this.apiMethod = apiMethod;
    }


    /**
     * Requests the next page with the current apiMethod and no status filter. Paging is not reset
     * here; reload and the other callers that start over clear the rows and reset paging first.
     */
    public void loadData() {
        int i = 2 % 2;
        int i1 = flipState + 123;
        resetState = i1 % 128;
        if (i1 % 2 != 0) {
            requestPoiList(apiMethod, null);
            throw null;
        }
        requestPoiList(apiMethod, null);
        int i2 = flipState + 5;
        resetState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    static int flipCounter = 1;

    static int resetCounter;

    private boolean emptyListShown;

    private boolean listInitialized;

    private boolean firstPageRequest;

    public Sr1ListAdapter recyclerAdapter;

    /**
     * Bookkeeping of the rows that are not POIs (sponsor and RMS headers, ad banners) and of the
     * header offset. The first-page handler resets and clears it before new banners go in.
     */
    protected Sr1PageHelper pageHelper = new Sr1PageHelper();

    private long requestTimestamp;

    /**
     * Remembers where the tag header goes; applyResultModel sets it to the adapter's item count at
     * the time the tags arrive.
     */
    private TagsHeaderHelper tagsHeaderHelper = new TagsHeaderHelper();

    /**
     * Mode the server chose through the selected filter options, worked out in applyResultModel.
     * It decides delivery handling, the no-result view type and the coach marks.
     */
    private Sr1ModeEnum sr1Mode = Sr1ModeEnum.Default;

    public boolean goTriggered = false;

    private final ReceiverRegistration srlController = new ReceiverRegistration(new SnackBarReceiver());


    // Retries the request when the list still holds a status item.
    private void handleLoggingExtras() {
        int i = 2 % 2;
        int i1 = resetCounter + 61;
        flipCounter = i1 % 128;
        if (i1 % 2 == 0) {
            isActive();
            throw null;
        }
        // A connection-error view is removed first. Then, if the list still holds a no-result row,
        // the whole fetch starts again, once per call.
        if (isActive()) {
            removeConnectionError();
            Iterator<NorviTixRecyclerViewItem> iter = this.recyclerAdapter.getAllItems().iterator();
            int i2 = flipCounter + 29;
            resetCounter = i2 % 128;
            int i3 = i2 % 2;
            while (iter.hasNext()) {
                if (iter.next() instanceof Sr1NoResultItem) {
                    fetchPoiList();
                    break;
                }
            }
        }
        int i2 = flipCounter + 123;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
    }


    /**
     * Clears any error state (refetching when a no-result row remains), then requests a page.
     */
    protected void resetState() {
        int i = 2 % 2;
        int i1 = resetCounter + 103;
        flipCounter = i1 % 128;
        int i2 = i1 % 2;
        handleLoggingExtras();
        loadData();
        int i3 = flipCounter + 13;
        resetCounter = i3 % 128;
        int i4 = i3 % 2;
    }


    // Fills the search keys used by the list request.
    private boolean buildSearchParams() {
        int i = 2 % 2;
        List keyInfos = getSearchKeys();
        boolean empty = TextUtils.isEmpty(SearchKeyHelper.getValue(keyInfos, "regionId"));
        // Returns false only when no location can be used and withinDistance is set; the keys are
        // written back in either case.
        boolean canRequest = true;
        if (empty) {
            SearchKeyHelper.putSearchKey(keyInfos, "regionId", String.valueOf(mRegionID), true, "");
        }
        // The bookmarked flag is written on every request together with its button label, so the
        // key always matches isBookmarkedOnly.
        SearchKeyHelper.putSearchKey(keyInfos, "bookmarkedOnly", String.valueOf(isBookmarkedOnly()), true,
                getString(com.norvitix.android.R.string.button_bookmarked));
        if (getActivity() instanceof BookmarkSr1ListActivity) {
            int i1 = flipCounter + 73;
            resetCounter = i1 % 128;
            int i2 = i1 % 2;
            // Requests from the bookmark list activity carry entry point 19.
            SearchKeyHelper.putSearchKey(keyInfos, "apiEntryPoint", String.valueOf(19), true, "");
        }
        // Paging keys: start offset and page size. For example the third 15-row page sends startat
        // 30 and rows 15.
        SearchKeyHelper.putSearchKey(keyInfos, "startat", String.valueOf(pageNumber), true, "");
        SearchKeyHelper.putSearchKey(keyInfos, "rows", String.valueOf(getPageSize()), true, "");
        // A location is added only when the keys have none, so a "geo" value set from a delivery
        // address is kept.
        if (TextUtils.isEmpty(SearchKeyHelper.getValue(keyInfos, "geo")) && getActivity() != null) {
            int i1 = resetCounter + 51;
            flipCounter = i1 % 128;
            if (i1 % 2 == 0) {
                ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                        "android.permission.ACCESS_FINE_LOCATION");
                throw null;
            }
            int noLocation;
            l1: {
                if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                        "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                        noLocation = 0;
                        break l1;
                    }
                    int i3 = resetCounter + 95;
                    flipCounter = i3 % 128;
                    int i4 = i3 % 2;
                }
                int i3 = flipCounter + 57;
                resetCounter = i3 % 128;
                int i4 = i3 % 2;
                noLocation = 1;
            }
            NorviTixLocation lastLocation = GoogleGpsManager.getInstance(getActivity().getApplicationContext())
                    .getBestLocation();
            // With permission, GPS and a last location, "geo" becomes "latitude,longitude", for
            // example "22.28,114.16". Without a usable location, a distance-limited search cannot
            // run and the request is blocked; other searches go ahead without geo.
            if (noLocation == 0 && lastLocation != null) {
                SearchKeyHelper.putSearchKey(keyInfos, "geo", String.valueOf(lastLocation.getLatitude() + "," + lastLocation.getLongitude()), true, "");
            } else if (!TextUtils.isEmpty(this.withinDistance)) {
                canRequest = false;
            }
        }
        setSearchKeys(keyInfos);
        int i1 = resetCounter + 99;
        flipCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return canRequest;
    }


    /**
     * Chooses the no-result view from the mode and keys, after hiding the footer. Delivery lists
     * show NO_GPS without a "geo" key and DELIVERY_NO_RESULT otherwise; other bookmarked lists
     * show BOOKMARK_NO_RESULT; a distance search with a positive distance shows NEARBY with that
     * distance; anything else shows DEFAULT. Bookmarked lists also refresh the options menu.
     */
    public void showNoResult() {
        int i = 2 % 2;
        this.recyclerAdapter.setShowFooter(false);
        NoResultType type;
        l1: {
            if (isBookmarkedOnly()) {
                if (this.sr1Mode == Sr1ModeEnum.Delivery) {
                    int i1 = flipCounter + 5;
                    resetCounter = i1 % 128;
                    if (i1 % 2 != 0) {
                        boolean empty = TextUtils.isEmpty(SearchKeyHelper.getValue(getSearchKeys(), "geo"));
                        int i2 = 27 / 0;
                        if (empty) {
                            type = NoResultType.NO_GPS_TYPE;
                        } else {
                            type = NoResultType.DELIVERY_NO_RESULT_TYPE;
                        }
                    } else if (TextUtils.isEmpty(SearchKeyHelper.getValue(getSearchKeys(), "geo"))) {
                        type = NoResultType.NO_GPS_TYPE;
                    } else {
                        type = NoResultType.DELIVERY_NO_RESULT_TYPE;
                    }
                } else {
                    type = NoResultType.BOOKMARK_NO_RESULT_TYPE;
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    int i1 = flipCounter + 93;
                    resetCounter = i1 % 128;
                    if (i1 % 2 != 0) {
                        activity.invalidateOptionsMenu();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    activity.invalidateOptionsMenu();
                }
            } else if (this.sr1Mode == Sr1ModeEnum.Delivery) {
                if (!TextUtils.isEmpty(SearchKeyHelper.getValue(getSearchKeys(), "geo"))) {
                    int i1 = resetCounter + 125;
                    flipCounter = i1 % 128;
                    if (i1 % 2 == 0) {
                        NoResultType deliveryType = NoResultType.DELIVERY_NO_RESULT_TYPE;
                        throw null;
                    }
                    type = NoResultType.DELIVERY_NO_RESULT_TYPE;
                } else {
                    type = NoResultType.NO_GPS_TYPE;
                    int i1 = resetCounter + 87;
                    flipCounter = i1 % 128;
                    int i2 = i1 % 2;
                }
            } else if (!TextUtils.isEmpty(this.withinDistance)) {
                int i1 = flipCounter + 77;
                resetCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    int distance = SearchKeyHelper.getDistance(getSearchKeys());
                    int i2 = 18 / 0;
                    if (distance <= 0) {
                        type = NoResultType.DEFAULT_NO_RESULT_TYPE;
                        break l1;
                    }
                } else if (SearchKeyHelper.getDistance(getSearchKeys()) <= 0) {
                    type = NoResultType.DEFAULT_NO_RESULT_TYPE;
                    break l1;
                }
                int i2 = resetCounter + 41;
                flipCounter = i2 % 128;
                int i3 = i2 % 2;
                type = NoResultType.NEARBY_NO_RESULT_TYPE;
                type.setDistance(SearchKeyHelper.getDistance(getSearchKeys()));
            } else {
                type = NoResultType.DEFAULT_NO_RESULT_TYPE;
            }
        }
        NoResultType finalType = type;
        // The view's button asks for location permission on NO_GPS and otherwise opens the
        // report-new-POI flow; without a host activity it does nothing.
        showNoResult(type, view -> {
            int i4 = 2 % 2;
            int i5 = resetCounter + 71;
            flipCounter = i5 % 128;
            if (i5 % 2 == 0) {
                getNorviTixSuperActivity();
                throw null;
            }
            NorviTixSuperActivity activity = getNorviTixSuperActivity();
            if (activity == null) {
                return;
            }
            int i6;
            if (finalType == NoResultType.NO_GPS_TYPE) {
                int i7 = flipCounter + 27;
                resetCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    requestLocationPermission(activity);
                    ((Object) null).hashCode();
                    throw null;
                }
                requestLocationPermission(activity);
                i6 = resetCounter + 113;
                flipCounter = i6 % 128;
            } else {
                VerticalAnchorableDefaultImpls.reportNewPoi(activity, srlController, mRegionID);
                i6 = flipCounter + 1;
                resetCounter = i6 % 128;
            }
            int i7 = i6 % 2;
        });
    }


    /**
     * With no time picker to wait for, the list loads on resume; while the picker opens first,
     * its choice loads the list instead.
     */
    private void setLoadingState(boolean load) {
        dataLoaded = !load;
    }

    /** The "sortBy" search key of the list. */
    private String getSortMode() {
        return SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "sortBy");
    }

    /** The picked booking date of the list's search keys. */
    private String getCreatePeriod() {
        return SearchKeyUtils.getBookingDate(getSearchKeys());
    }

    private int getSearchFilter() {
        return getFilterBarType();
    }

    /** The mode the list was opened in (the "sr1Mode" argument). */
    private int getRequestSource() {
        return mode.ordinal();
    }

    /** The header bookkeeping of the list: the positions of non-POI rows and the rows' offset. */
    static Sr1PageHelper getHeaderController(Sr1ListFragment fragment) {
        return fragment.pageHelper;
    }

    /** The "partner with us" entry is not offered on the user's own bookmarked list. */
    private boolean isPartnerEntryEnabled() {
        return !isBookmarkedOnly();
    }

    /** A filter chosen by the user on the filter bar. */
    private boolean hasActiveFilter() {
        return isFilterUpdated();
    }

    /**
     * Shows the footer again and requests the first page with the plain SR1 method, whatever
     * apiMethod holds. It is the retry action after a network error on a delivery-address change.
     */
    protected void reloadList() {
        int i = 2 % 2;
        int i1 = resetCounter + 31;
        flipCounter = i1 % 128;
        if (i1 % 2 == 0) {
            this.recyclerAdapter.setShowFooter(true);
            this.firstPageRequest = false;
            this.pageNumber = 1;
        } else {
            this.recyclerAdapter.setShowFooter(true);
            this.firstPageRequest = true;
            this.pageNumber = 0;
        }
        loadPage(RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList);
    }


    /**
     * Applies a first-page response to the filter bar and works out sr1Mode from it; a null
     * response changes nothing.
     */
    public void applyResultModel(Sr1ListPoiModel sr1ListPoiModel) {
        int i = 2 % 2;
        int i1 = resetCounter + 59;
        flipCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 4 / 0;
            if (sr1ListPoiModel == null) {
                return;
            }
        } else if (sr1ListPoiModel == null) {
            return;
        }
        List<Sr1ListPoiModel.TagModel> tags;
        // Header chips come from the search header's tags when it has any (their row goes at the
        // current end of the adapter), else from its popular dishes, else there are none.
        l1: {
            if (sr1ListPoiModel.searchHeader != null) {
                int i2 = resetCounter + 35;
                flipCounter = i2 % 128;
                int i3 = i2 % 2;
                if (sr1ListPoiModel.searchHeader.tags != null && !sr1ListPoiModel.searchHeader.tags.isEmpty()) {
                    this.tagsHeaderHelper.setInsertPosition(this.recyclerAdapter.getItemCount());
                    tags = sr1ListPoiModel.searchHeader.tags;
                    break l1;
                }
            }
            if (sr1ListPoiModel.searchHeader != null) {
                int i2 = resetCounter + 81;
                flipCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    List<Sr1ListPoiModel.TagModel> popularDishs = sr1ListPoiModel.searchHeader.popularDishs;
                    ((Object) null).hashCode();
                    throw null;
                }
                if (sr1ListPoiModel.searchHeader.popularDishs != null && !sr1ListPoiModel.searchHeader.popularDishs.isEmpty()) {
                    tags = sr1ListPoiModel.searchHeader.popularDishs;
                } else {
                    tags = null;
                }
            } else {
                tags = null;
            }
        }
        boolean z;
        // The filter bar is told this is a first load only for an empty search, while not
        // refreshing, with no POI loaded yet.
        if (!isRefreshing && isSearchEmpty()) {
            int i2 = resetCounter + 107;
            flipCounter = i2 % 128;
            if (i2 % 2 == 0) {
                this.poiList.isEmpty();
                ((Object) null).hashCode();
                throw null;
            }
            if (this.poiList.isEmpty()) {
                int i3 = resetCounter + 87;
                flipCounter = i3 % 128;
                int i4 = i3 % 2;
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        onFilterBarDataLoaded(z, sr1ListPoiModel.filterBarOptions, sr1ListPoiModel.hideAndSelectedSearchOptions, tags);
        // Selected options are scanned in order and a later one overrides an earlier one, except
        // that Offer applies only while the mode is still Default. Types 43 and the prepaid-menu
        // booking type give Booking, 57 Queuing, 64 take-away, 65 dine-in, and any other selected
        // type resets to Default. For example [Delivery, Offer] stays Delivery, [Offer, Delivery]
        // ends as Delivery, and [Delivery, another type] ends as Default.
        this.sr1Mode = Sr1ModeEnum.Default;
        if (sr1ListPoiModel.filterBarOptions != null) {
            for (FilterBarOptionModel filterBarOptionModel : sr1ListPoiModel.filterBarOptions) {
                if (filterBarOptionModel != null && filterBarOptionModel.getSelected()) {
                    if (filterBarOptionModel.getType() == FilterBarType.Delivery.getType()) {
                        this.sr1Mode = Sr1ModeEnum.Delivery;
                        continue;
                    }
                    if (filterBarOptionModel.getType() == 57) {
                        this.sr1Mode = Sr1ModeEnum.Queuing;
                        continue;
                    }
                    if (filterBarOptionModel.getType() != 43 && filterBarOptionModel.getType() != FilterBarType.BOOKWITHPREPAIDMENU.getType()) {
                        if (filterBarOptionModel.getType() == 64) {
                            this.sr1Mode = Sr1ModeEnum.TakeWay;
                            continue;
                        }
                        if (filterBarOptionModel.getType() == 65) {
                            int i2 = resetCounter + 63;
                            flipCounter = i2 % 128;
                            if (i2 % 2 == 0) {
                                this.sr1Mode = Sr1ModeEnum.DineIn;
                                int i3 = 94 / 0;
                                continue;
                            }
                            this.sr1Mode = Sr1ModeEnum.DineIn;
                            continue;
                        }
                        if (filterBarOptionModel.getType() == FilterBarType.Offer.getType()) {
                            int i2 = flipCounter + 67;
                            resetCounter = i2 % 128;
                            int i3 = i2 % 2;
                            if (this.sr1Mode == Sr1ModeEnum.Default) {
                                this.sr1Mode = Sr1ModeEnum.Offer;
                            }
                            continue;
                        }
                        this.sr1Mode = Sr1ModeEnum.Default;
                        continue;
                    }
                    this.sr1Mode = Sr1ModeEnum.Booking;
                }
            }
        } else if (isDeliveryMode()) {
            int i2 = flipCounter + 89;
            resetCounter = i2 % 128;
            if (i2 % 2 != 0) {
                this.sr1Mode = Sr1ModeEnum.Delivery;
                ((Object) null).hashCode();
                throw null;
            }
            this.sr1Mode = Sr1ModeEnum.Delivery;
        } else if (isQueuingMode()) {
            int i2 = flipCounter + 49;
            resetCounter = i2 % 128;
            if (i2 % 2 != 0) {
                this.sr1Mode = Sr1ModeEnum.Queuing;
                int i3 = 95 / 0;
            } else {
                this.sr1Mode = Sr1ModeEnum.Queuing;
            }
        } else if (isBookingMode()) {
            this.sr1Mode = Sr1ModeEnum.Booking;
        } else if (isTakeawayMode()) {
            this.sr1Mode = Sr1ModeEnum.TakeWay;
        } else if (isDineInMode()) {
            this.sr1Mode = Sr1ModeEnum.DineIn;
        } else {
            this.sr1Mode = Sr1ModeEnum.Default;
        }
    }


    // Compares two non-empty strings ignoring case.
    private boolean isSameNonEmpty(String str, String str2) {
        int i = 2 % 2;
        if (!StringUtils.isBlank(str)) {
            int i1 = resetCounter + 115;
            flipCounter = i1 % 128;
            if (i1 % 2 == 0) {
                StringUtils.isBlank(str2);
                ((Object) null).hashCode();
                throw null;
            }
            if (!StringUtils.isBlank(str2)) {
                boolean equalsIgnoreCase = str.equalsIgnoreCase(str2);
                int i2 = resetCounter + 31;
                flipCounter = i2 % 128;
                int i3 = i2 % 2;
                return equalsIgnoreCase;
            }
        }
        return false;
    }

    // Paired counters that steer the branch checks below
    static int flip = 1;

    private static final int RESERVED_VALUE = 14;

    static int flop;

    protected boolean resultInOtherRegions;

    protected Sr1ListPoiModel poiListResult;

    // The last page response (banners and their format are read from it), the promotion id taken
    // from its search criteria, and the country's default nearby distance.
    private Sr1ListPoiModel latestResult;
    private String dedicatedPromotionId;
    private int nearbyDistance;

    static Sr1ListPoiModel getLatestResult(Sr1ListFragment fragment) {
        return fragment.latestResult;
    }

    static void setLatestResult(Sr1ListFragment fragment, Sr1ListPoiModel result) {
        fragment.latestResult = result;
    }

    static String getDedicatedPromotionId(Sr1ListFragment fragment) {
        return fragment.dedicatedPromotionId;
    }

    static void setDedicatedPromotionId(Sr1ListFragment fragment, String id) {
        fragment.dedicatedPromotionId = id;
    }

    /**
     * Stores into distanceLimit, the threshold in meters that buildListItems compares POI
     * distances against.
     */
    static void setNearbyDistance(Sr1ListFragment fragment, int distance) {
        fragment.distanceLimit = distance;
    }

    public Sr1ListAdapter adapter;

    protected Sr1ListHeaderViews headerViews;

    private CBufferFlags listStateController;

    private long lastRequestTime;

    protected int pageIndex = 0;

    public boolean pendingUpdate = false;


    /**
     * Exact, case-sensitive match of a search key's name, as the other search-condition builders
     * switch on it.
     */
    private static boolean matchesKey(String key, String name) {
        return name.equals(key);
    }

    /**
     * Sends one list request and applies its response. The handler acts only when the fragment is
     * active, the response is non-null and lastRequestTime still equals this request's stamp.
     */
    private void requestPoiList(ApiConstants.ApiMethod method, String status) {
        int i = 2 % 2;
        // Clears an error view first, and restarts the full fetch while a no-result row is
        // present.
        handleLoggingExtras();
        // The stamp is captured by the handler below; any later request, or resetPaging, changes
        // lastRequestTime and makes this response be ignored.
        long requestTime = lastRequestTime = System.currentTimeMillis();
        // A blocked request stops the spinner and sends nothing.
        if (!buildSearchParams()) {
            showRefresh(false);
            return;
        }
        List<SearchKeyInfo> list = getSearchKeys();
        // A status filter is set for this request only; without one any earlier "status" key is
        // removed so it does not carry over to the next page.
        if (status != null) {
            SearchKeyUtils.putSearchKey(list, "status", status, true, "");
        } else {
            SearchKeyUtils.removeSearchKey(list, "status");
        }
        // Known key names are copied into searchCondition; other keys, and keys or values that are
        // null, are skipped.
        for (SearchKeyInfo info : list) {
            String key = SearchKeyUtils.isCompatVectorFromResourcesEnabled(info);
            String value = SearchKeyUtils.getPercentDownloaded(info);
            if (key != null && value != null) {
                int step = flip + 71;
                flop = step % 128;
                int parity = step % 2;
                if (matchesKey(key, "amenityId")) {
                    searchCondition.AmtID = value;
                    int next = flop + 47;
                    flip = next % 128;
                    int nextParity = next % 2;
                }
                if (matchesKey(key, "dishId")) {
                    searchCondition.DishID = value;
                }
                if (matchesKey(key, "districtId")) {
                    searchCondition.DistID = value;
                }
                if (matchesKey(key, "landmarkId")) {
                    searchCondition.LndID = value;
                }
                if (matchesKey(key, "cuisineId")) {
                    int next = flip + 115;
                    flop = next % 128;
                    if (next % 2 != 0) {
                        searchCondition.CsnID = value;
                        throw null;
                    }
                    searchCondition.CsnID = value;
                }
                if (matchesKey(key, "categoryGroupId")) {
                    int next = flop + 59;
                    flip = next % 128;
                    if (next % 2 == 0) {
                        searchCondition.CategoryGroupID = value;
                        int quotient = 51 / 0;
                    } else {
                        searchCondition.CategoryGroupID = value;
                    }
                }
                if (matchesKey(key, "promotionId")) {
                    searchCondition.PromotionId = value;
                }
                if (matchesKey(key, "conditionId")) {
                    searchCondition.ConditionId = value;
                }
                if (matchesKey(key, "priceRangeId")) {
                    searchCondition.PriceRangeID = value;
                    int next = flip + 65;
                    flop = next % 128;
                    int nextParity = next % 2;
                }
                if (matchesKey(key, "chainId")) {
                    searchCondition.chainID = value;
                }
            }
        }
        // BizService carries the order type from getOrderType, such as "delivery" or "booking".
        searchCondition.BizService = getOrderType();
        // Page information is read from the keys before sending, so the tracking below describes
        // this request.
        boolean isPage1 = GAScreenNameEnum.isPage1(list);
        String pageNum = GAScreenNameEnum.getPageNum(list);
        IResponseHandler responseHandler = new IResponseHandler() {
            @Override
            public void onFailure(int i, int i1, Exception e, Object o) {
                handleFailure(i, i1, e, (Sr1ListPoiModel) o);
            }

            @Override
            public void onSuccess(int i, int i1, byte[] bs, Object o) {
                handleSuccess(i, i1, bs, (Sr1ListPoiModel) o);
            }

            public void handleSuccess(int statusCode, int requestCode, byte[] bs, Sr1ListPoiModel result) {
                // Ignore responses to requests that have since been replaced
                if (Sr1ListFragment.this.isActive() && result != null
                        && Sr1ListFragment.this.lastRequestTime == requestTime) {
                    List<SearchKeyInfo> list2 = Sr1ListFragment.this.getSearchKeys();
                    // Kept for the banner code below and for getLatestResult.
                    Sr1ListFragment.setLatestResult(Sr1ListFragment.this, result);
                    if (!(Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, 1449381715,
                            -1449381714, (int) System.currentTimeMillis())) {
                        Sr1ListFragment.this.resultInOtherRegions = result.resultInOtherRegions;
                    }
                    // The all-region flag stays in the keys for later pages; "savehistory" is
                    // removed after a response, so it goes out with one request only.
                    if (Sr1ListFragment.this.resultInOtherRegions) {
                        SearchKeyUtils.putSearchKey(list2, "allregionsearch", "true", false, "");
                    } else {
                        SearchKeyUtils.removeSearchKey(list2, "allregionsearch");
                    }
                    SearchKeyUtils.removeSearchKey(list2, "savehistory");
                    Sr1ListFragment.this.setSearchKeys(list2);
                    if (!(Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, 1449381715,
                            -1449381714, (int) System.currentTimeMillis())
                            && Sr1ListFragment.this.getPoiList().isEmpty()) {
                        // The filter bar and mode are updated only from a first page, that is
                        // while no POI has been loaded yet.
                        Sr1ListFragment.this.applyResultModel(result);
                        Sr1ListFragment.this.updateResumeOrderBar();
                    }
                    // The first response becomes the stored result. Later plain pages only refresh
                    // its total and count (a stored total of 120 is replaced by the newer figure),
                    // while responses to status-filtered requests leave both alone.
                    if (Sr1ListFragment.this.poiListResult == null) {
                        Sr1ListFragment.this.poiListResult = result;
                    } else if (status == null) {
                        Sr1ListFragment.this.poiListResult.paginationResult.totalReturnCount = result.paginationResult.totalReturnCount;
                        Sr1ListFragment.this.poiListResult.paginationResult.count = result.paginationResult.count;
                    }
                    // First-page setup: the distance-boundary switch, the nearby distance, the
                    // header fields copied from this response, a reset of the header bookkeeping
                    // and boundary selection, the empty view hidden and any banners added.
                    if (Sr1ListFragment.this.getPoiList().isEmpty()) {
                        boolean takeAway = SearchKeyUtils.hasSearchKeyValue(list2, "takeAway", "true");
                        boolean dineIn = SearchKeyUtils.hasSearchKeyValue(list2, "dineIn", "true");
                        boolean sortByDistance = SearchKeyUtils.hasSearchKeyValue(list2, "sortBy",
                                SearchSortModeEnum.Distance.toString());
                        Sr1ListFragment.this.distanceFilterEnabled = (
                                ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                                "android.permission.ACCESS_FINE_LOCATION") == 0
                                && GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext())
                                .isGpsAvailable() && (takeAway || dineIn) && sortByDistance);
                        CountryModel country = RegionManager.getInstance(FacebookSdk.getApplicationContext())
                                .getCountry(Sr1ListFragment.this.mRegionID);
                        // The nearby distance is the country's default when it is positive,
                        // otherwise 500 m.
                        if (country != null && country.defaultNearbyDistance > 0) {
                            Sr1ListFragment.setNearbyDistance(Sr1ListFragment.this, country.defaultNearbyDistance);
                        } else {
                            Sr1ListFragment.setNearbyDistance(Sr1ListFragment.this, 500);
                        }
                        Sr1ListFragment.this.poiListResult.searchTitle = result.searchTitle;
                        Sr1ListFragment.this.poiListResult.searchHeader = result.searchHeader;
                        Sr1ListFragment.this.poiListResult.filterBarOptions = result.filterBarOptions;
                        Sr1ListFragment.getHeaderController(Sr1ListFragment.this).reset();
                        Sr1ListFragment.getHeaderController(Sr1ListFragment.this).clear();
                        ((CBufferFlags) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, -1422016857,
                                1422016860, (int) System.currentTimeMillis())).clearSelection();
                        if (Sr1ListFragment.this.emptyView != null) {
                            Sr1ListFragment.this.emptyView.setVisibility(View.GONE);
                        }
                        // Banners go in only when the response has some and the adapter has no
                        // header item yet. Display format 1 gives a rotating header; any other
                        // format gives a banner row with 8 dp spacing. The rotation time arrives
                        // in seconds, so 5 becomes 5000 ms.
                        if (Sr1ListFragment.getLatestResult(Sr1ListFragment.this).banners != null
                                && !Sr1ListFragment.getLatestResult(Sr1ListFragment.this).banners.isEmpty()
                                && Sr1ListFragment.this.adapter.getHeaderItems().size() == 0) {
                            int bannerPosition;
                            if (Sr1ListFragment.getLatestResult(Sr1ListFragment.this).bannerDisplayFormat == 1) {
                                HeaderBannerItem carouselItem = new HeaderBannerItem(Sr1ListFragment.getLatestResult(Sr1ListFragment.this).banners,
                                        Sr1ListFragment.getLatestResult(Sr1ListFragment.this).bannerRotationTime * 1000L);
                                bannerPosition = Sr1ListFragment.this.adapter.addHeaderItem(carouselItem);
                            } else {
                                List<PhotoModel> banners = Sr1ListFragment.getLatestResult(Sr1ListFragment.this).banners;
                                int horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F,
                                        Sr1ListFragment.this.getResources().getDisplayMetrics());
                                int verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F,
                                        Sr1ListFragment.this.getResources().getDisplayMetrics());
                                Sr1ListFragment fragment = Sr1ListFragment.this;
                                BannerHeaderItemV2 bannerItem = new BannerHeaderItemV2(banners, null, horizontalSpacing, verticalSpacing,
                                        Sr1ListFragment.getLatestResult(fragment).bannerRotationTime * 1000L);
                                bannerPosition = Sr1ListFragment.this.adapter.addHeaderItem(bannerItem);
                            }
                            // POI rows start after the banner: a banner at position 0 gives a
                            // header offset of 1.
                            Sr1ListFragment.getHeaderController(Sr1ListFragment.this)
                                    .setHeaderOffset(bannerPosition + 1);
                            if (Sr1ListFragment.this.binding != null) {
                                Sr1ListFragment.this.binding.bannerDivider.setVisibility(View.GONE);
                            }
                        }
                    }
                    List poiItems = new ArrayList<>();
                    if (result.paginationResult != null
                            && result.paginationResult.results != null) {
                        // A page with results. On the first page the coach marks are scheduled;
                        // then the dedicated promotion id is read again from the stored header's
                        // criteria, and the page is appended to poiList before buildListItems,
                        // which expects it there.
                        if (!result.paginationResult.results.isEmpty()) {
                            if (!(Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                    1449381715, -1449381714, (int) System.currentTimeMillis())
                                    && Sr1ListFragment.this.getPoiList().isEmpty()) {
                                Sr1ListFragment fragment = Sr1ListFragment.this;
                                // The first rows are coming: the list page's coach marks (delivery
                                // price bar, bookmark count) are laid over them once laid out.
                                CoachMarkPoster.scheduleCoachMarks(fragment, fragment.layoutManager,
                                        Sr1ListFragment.this.getCoachMarkHelper(),
                                        Sr1ListFragment.this.sr1Mode,
                                        Sr1ListFragment.this.getPoiList()::isEmpty,
                                        () -> Sr1ListFragment.this.isTakeawayMode());
                            }
                            // The promotion id is reset before the criteria are scanned, so a list
                            // without the criterion ends with an empty id; when several criteria
                            // match, the last one wins.
                            Sr1ListFragment.setDedicatedPromotionId(Sr1ListFragment.this, "");
                            if (Sr1ListFragment.this.poiListResult.searchHeader != null
                                    && Sr1ListFragment.this.poiListResult.searchHeader.criteria != null) {
                                for (int index = 0; index
                                        < Sr1ListFragment.this.poiListResult.searchHeader.criteria.size(); index++) {
                                    Sr1ListPoiModel.CriterionModel criterion = Sr1ListFragment.this.poiListResult.searchHeader.criteria.get(index);
                                    if (criterion != null && criterion.name != null
                                            && criterion.name.equals("dedicatedPromotionId")) {
                                        Sr1ListFragment.setDedicatedPromotionId(Sr1ListFragment.this, criterion.value);
                                    }
                                }
                            }
                            // A non-empty promotion id is copied into the search condition as
                            // well.
                            if (!StringUtils.isEmpty(Sr1ListFragment.getDedicatedPromotionId(Sr1ListFragment.this))) {
                                ((SearchConditionObject) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                        1140536, -1140524, (int) System.currentTimeMillis())).DedicatedPromotionId = Sr1ListFragment.getDedicatedPromotionId(Sr1ListFragment.this);
                            }
                            Sr1ListFragment.this.getPoiList()
                                    .addAll(result.paginationResult.results);
                            poiItems.addAll(Sr1ListFragment.this.buildListItems(result.paginationResult.results));
                            if (Sr1ListFragment.this.binding != null) {
                                // The partner entry shows when the server offers it and the list
                                // is not bookmarked-only.
                                Sr1ListFragment.this.binding.partnerBtn.setVisibility(result.showPartnerWithUs
                                        && Sr1ListFragment.this.isPartnerEntryEnabled() ? View.VISIBLE : View.GONE);
                            }
                            // A page shorter than getPageSize ends the list. Outside delivery a
                            // report row is added when the flag returned through dispatch is
                            // false; in delivery, or when that flag is true, the footer is hidden.
                            // A full page keeps the footer so the next page loads when it comes
                            // into view.
                            if (result.paginationResult.results.size()
                                    < Sr1ListFragment.this.getPageSize()) {
                                if (!(Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                        1449381715, -1449381714, (int) System.currentTimeMillis())) {
                                    if (Sr1ListFragment.this.sr1Mode != Sr1ModeEnum.Delivery) {
                                        // The report row uses the focused POI's region when
                                        // results come from other regions, otherwise the list's
                                        // region.
                                        int regionId = Sr1ListFragment.this.focusedPoi != null
                                                && Sr1ListFragment.this.resultInOtherRegions
                                                ? Sr1ListFragment.this.focusedPoi.regionId
                                                : ((Integer) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                                1755194993, -1755194983, (int) System.currentTimeMillis())).intValue();
                                        ReportResItem reportItem = new ReportResItem("ReportResItem",
                                                regionId, Sr1ListFragment.this.reportClickListener);
                                        Sr1ListFragment.this.adapter.addHeaderItem(reportItem);
                                        Sr1ListFragment.this.notifyAdapterChanged();
                                    } else {
                                        Sr1ListFragment.this.adapter.setShowFooter(false);
                                    }
                                } else {
                                    Sr1ListFragment.this.adapter.setShowFooter(false);
                                }
                            } else {
                                Sr1ListFragment.this.adapter.setShowFooter(true);
                            }
                        } else if (!(Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                1449381715, -1449381714, (int) System.currentTimeMillis())) {
                            if (Sr1ListFragment.this.getPoiList().isEmpty()) {
                                if (Sr1ListFragment.this.sr1Mode != Sr1ModeEnum.Delivery) {
                                    Sr1ListFragment.this.notifyAdapterChanged();
                                } else {
                                    Sr1ListFragment.this.showNoResult();
                                }
                            } else if (Sr1ListFragment.this.sr1Mode != Sr1ModeEnum.Delivery) {
                                int regionId = Sr1ListFragment.this.focusedPoi != null
                                        && Sr1ListFragment.this.resultInOtherRegions
                                        ? Sr1ListFragment.this.focusedPoi.regionId
                                        : Sr1ListFragment.this.mRegionID;
                                ReportResItem reportItem = new ReportResItem("ReportResItem",
                                        regionId, Sr1ListFragment.this.reportClickListener);
                                Sr1ListFragment.this.adapter.addHeaderItem(reportItem);
                                Sr1ListFragment.this.notifyAdapterChanged();
                            } else {
                                Sr1ListFragment.this.adapter.setShowFooter(false);
                            }
                        } else if (!Sr1ListFragment.this.getPoiList().isEmpty()) {
                            Sr1ListFragment.this.adapter.setShowFooter(false);
                        } else {
                            Sr1ListFragment.this.showNoResult();
                        }
                    } else if (!(Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, 1449381715,
                            -1449381714, (int) System.currentTimeMillis())) {
                        if (Sr1ListFragment.this.getPoiList().isEmpty()) {
                            if (Sr1ListFragment.this.sr1Mode != Sr1ModeEnum.Delivery) {
                                Sr1ListFragment.this.notifyAdapterChanged();
                            } else {
                                Sr1ListFragment.this.showNoResult();
                            }
                        } else if (Sr1ListFragment.this.sr1Mode != Sr1ModeEnum.Delivery) {
                            int regionId = Sr1ListFragment.this.focusedPoi != null
                                    && Sr1ListFragment.this.resultInOtherRegions
                                    ? Sr1ListFragment.this.focusedPoi.regionId
                                    : ((Integer) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                    2031722036, -2031722034, (int) System.currentTimeMillis())).intValue();
                            ReportResItem reportItem = new ReportResItem("ReportResItem",
                                    regionId, Sr1ListFragment.this.reportClickListener);
                            Sr1ListFragment.this.adapter.addHeaderItem(reportItem);
                            Sr1ListFragment.this.notifyAdapterChanged();
                        } else {
                            Sr1ListFragment.this.adapter.setShowFooter(false);
                        }
                    } else if (!Sr1ListFragment.this.getPoiList().isEmpty()) {
                        Sr1ListFragment.this.adapter.setShowFooter(false);
                    } else {
                        Sr1ListFragment.this.showNoResult();
                    }
                    Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, 4334828, -4334821,
                            (int) System.currentTimeMillis());
                    // Tracking is only done for the plain search request
                    if (status == null) {
                        // Tracking runs only for plain requests, and an exception thrown while
                        // tracking is swallowed, so it cannot stop the page from being shown.
                        try {
                            Triple<Boolean, GAScreenNameEnum, GAActionNameEnum> tracking = GaTagUtils.trackListing(
                                    Sr1ListFragment.this, result, list2,
                                    Sr1ListFragment.this.screenName,
                                    Sr1ListFragment.this.actionGroup,
                                    Sr1ListFragment.this.actionName,
                                    Sr1ListFragment.getDedicatedPromotionId(Sr1ListFragment.this),
                                    Sr1ListFragment.this.hasPendingLoad,
                                    Sr1ListFragment.this.getOrderType().equals("openricepay"),
                                    Sr1ListFragment.this.isDeliveryMode(),
                                    Sr1ListFragment.this.mRegionID,
                                    Sr1ListFragment.this.isBookmarkedOnly(), isPage1, pageNum);
                            ((Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this,
                                    tracking.getFirst()}, -2076504768, 2076504773,
                                    (int) System.currentTimeMillis())).booleanValue();
                            GAScreenNameEnum screenName = (GAScreenNameEnum) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this,
                                    tracking.getSecond()}, 2061571326, -2061571322,
                                    (int) System.currentTimeMillis());
                            Sr1ListFragment.this.setActionName(tracking.getThird());
                        } catch (Exception e) {}
                    }
                    // After any handled response: the list redraws, the scroll listener is
                    // reattached after 1000 ms, the spinner stops after 500 ms and impressions are
                    // reported after 500 ms.
                    Sr1ListFragment.this.updateResumeOrderBar();
                    Sr1ListFragment.this.adapter.notifyDataSetChanged();
                    Sr1ListFragment.this.mainHandler.postDelayed(Sr1ListFragment.this.reattachScrollListener,
                            1000L);
                    Sr1ListFragment.this.mainHandler.postDelayed(() -> Sr1ListFragment.this.showRefresh(false),
                            500L);
                    ((View) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, 1654137982, -1654137971,
                            (int) System.currentTimeMillis()))
                            .postDelayed(() -> Sr1ListFragment.this.trackPoiImpressions(), 500L);
                }
            }

            // On failure while active the spinner stops. A 504 clears everything and shows the
            // timeout view with reload as retry; with no POI loaded a connection error offers
            // fetchPoiList; with rows shown the footer comes back, so scrolling to it retries. The
            // options menu is refreshed in every case.
            public void handleFailure(int statusCode, int requestCode, Exception e, Sr1ListPoiModel result) {
                if (Sr1ListFragment.this.isActive()) {
                    Sr1ListFragment.this.showRefresh(false);
                    Sr1ListFragment.this.updateResumeOrderBar();
                    if (statusCode == 504) {
                        Sr1ListFragment.this.clearResults();
                        Sr1ListFragment.this.showNoResult(NoResultType.TIMEOUT_TYPE,
                                view -> Sr1ListFragment.this.reload());
                    } else if (Sr1ListFragment.this.getPoiList().isEmpty()) {
                        Sr1ListFragment.this.showConnectionError(statusCode, view -> Sr1ListFragment.this.fetchPoiList());
                    } else {
                        Sr1ListFragment.this.adapter.setFooterVisible(true);
                        Sr1ListFragment.this.adapter.notifyDataSetChanged();
                    }
                    FragmentActivity activity = Sr1ListFragment.this.getActivity();
                    if (activity != null) {
                        activity.invalidateOptionsMenu();
                    }
                }
            }
        };
        // Only selected keys are sent, tagged with this fragment's string form; without a context
        // no request is made.
        if (getContext() != null) {
            // Only the selected search keys are sent
            List<SearchKeyInfo> selectedKeys = new ArrayList<>();
            for (SearchKeyInfo info : list) {
                if (info.isSelect()) {
                    selectedKeys.add(info);
                }
            }
            RestaurantManager instance = RestaurantManager.getInstance();
            Context context = getContext();
            int mRegionID = this.mRegionID;
            String tag = toString();
            instance.getSR1PoiList(context, method, String.valueOf(mRegionID), selectedKeys, responseHandler, tag);
        }
        int step = flop + 79;
        flip = step % 128;
        int parity = step % 2;
    }

    static int branchSeed = 1;

    static int branchState;

    private AdsManager adLoader;

    protected boolean isEmptyList;

    private boolean endReached;

    private int resultCount;

    protected int currentIndex = 0;

    private boolean firstLoad = true;

    public boolean useCustomHeaders = false;


    /**
     * A null value gives false.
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
        if (parseBooleanSafe(SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "fpDeliverable"))) {
            int i3 = branchState + 77;
            branchSeed = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            delivery = "delivery";
        } else {
            delivery = "";
        }
        String pay = parseBooleanSafe(SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "norviTixPay")) ? "openricepay"
                : delivery;
        String queuing = parseBooleanSafe(SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "queuingEnabled")) ? "queuing"
                : pay;
        String dineIn = parseBooleanSafe(SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "dineIn")) ? "dinein" : queuing;
        String takeAway = parseBooleanSafe(SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "takeAway")) ? "takeaway"
                : dineIn;
        // For example fpDeliverable and dineIn both "true" give "dinein"; any non-empty
        // bookingDate turns any result into "booking"; with none of the flags the type is the
        // empty string.
        return !TextUtils.isEmpty(SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "bookingDate")) ? "booking" : takeAway;
    }


    /**
     * Shows the spinner and requests a page with the current keys and paging. It does not reset
     * paging, so the caller decides where the request starts.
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
        requestPoiList(apiMethod, null);
    }


    /**
     * Starts a full load: paging is reset, the sponsored-POI request is sent (preceded by the
     * related news and offers on a normal SR1 host), and its success requests the main list. The
     * spinner comes on only after the keys were built, so blocked keys return without it.
     */
    private void fetchPoiList() {
        int i = 2 % 2;
        int size = poiAdapter.getAllItems().size();
        boolean bookingSr1 = false;
        // An empty adapter restarts the running index and the voting button's page count at 1.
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
        if (!buildSearchParams()) {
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
                if (Sr1ListFragment.this.isActive()
                        && Sr1ListFragment.this.lastRequestTime == requestTime) {
                    // The sponsored result is kept for buildListItems; the main list request then
                    // carries the closed, changed-hands and renamed statuses when the flag
                    // returned through dispatch is true.
                    Sr1ListFragment.this.resultModel = model;
                    Sr1ListFragment.this.requestPoiList(
                            RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList,
                            ((Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, 1449381715,
                            -1449381714, (int) System.currentTimeMillis())).booleanValue()
                            ? PoiStatusEnum.Closed + "," + PoiStatusEnum.ChangedHands + "," + PoiStatusEnum.Rename
                            : null);
                }
            }

            // A 504 clears all results and shows the timeout view; any other failure shows a
            // connection error. Both retry with fetchPoiList.
            public void handleFailure(int i3, int i4, Exception e, Sr1ListPoiModel.ResultModel model) {
                if (Sr1ListFragment.this.isActive()) {
                    Sr1ListFragment.this.showRefresh(false);
                    if (i3 == 504) {
                        Sr1ListFragment.this.clearResults();
                        Sr1ListFragment.this.showNoResult(NoResultType.TIMEOUT_TYPE,
                                view -> Sr1ListFragment.this.fetchPoiList());
                    } else {
                        Sr1ListFragment.this.showConnectionError(i3,
                                view -> Sr1ListFragment.this.fetchPoiList());
                    }
                }
            }
        };
        if (getContext() != null) {
            List<SearchKeyInfo> selected = new ArrayList<>();
            Iterator<SearchKeyInfo> iterator = getSearchKeys().iterator();
            while (iterator.hasNext()) {
                SearchKeyInfo info = iterator.next();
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
            // Inside MmsActivity or on a booking list the news and offer requests are skipped and
            // the sponsored request goes out at once.
            if (!(getActivity() instanceof MmsActivity) && !bookingSr1) {
                loadRelatedNews(selected, handler);
            } else {
                RestaurantManager.getInstance()
                        .getSR1SponsorPoiList(getContext(), String.valueOf(mRegionID), selected, handler, toString());
            }
        }
    }


    /**
     * Replaces newsItems with the converted news and then sends the offer request, so the
     * sponsored and main list requests wait for both the news and the offers.
     */
    private void loadRelatedNews(List<SearchKeyInfo> list,
            IResponseHandler<Sr1ListPoiModel.ResultModel> handler) {
        int i = 2 % 2;
        fetchRelatedNewsUseCase.fetch(SearchKeyHelperKt.toQueryParams(SearchKeyHelperKt.toSearchKeyMap(list)), mRegionID, newsList -> {
            int i2 = 2 % 2;
            int i3 = branchSeed + 109;
            branchState = i3 % 128;
            if (i3 % 2 != 0) {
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


    /**
     * Replaces offerItems with at most five converted offers, then sends the sponsored-POI request
     * with the same selected keys and handler.
     */
    private void loadRelatedOffers(List<SearchKeyInfo> list, IResponseHandler<Sr1ListPoiModel.ResultModel> handler) {
        int i = 2 % 2;
        fetchRelatedOfferUseCase.loadOffers(SearchKeyHelperKt.toQueryParams(SearchKeyHelperKt.toSearchKeyMap(list)), mRegionID, offerList -> {
            int i2 = 2 % 2;
            int i3 = branchSeed + 9;
            branchState = i3 % 128;
            if (i3 % 2 != 0) {
                offerItems.clear();
                offerItems.addAll((List) dispatch(new Object[]{this, offerList}, -620432430, 620432430,
                        System.identityHashCode(this)));
                RestaurantManager.getInstance()
                        .getSR1SponsorPoiList(getContext(), String.valueOf(mRegionID), list, handler, toString());
                int i4 = 95 / 0;
            } else {
                offerItems.clear();
                offerItems.addAll((List) dispatch(new Object[]{this, offerList}, -620432430, 620432430,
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
    private List<NewsSr1RelatedNewsItemUiState> toNewsItems(List<NewsSr1NewsModel> list) {
        int i = 2 % 2;
        ArrayList items = new ArrayList<>();
        int min = Math.min(list.size(), 5);
        for (int i1 = 0; i1 < min; i1++) {
            NewsSr1NewsModel news = list.get(i1);
            if (news != null) {
                String photoUrl;
                // The cover photo's full-size URL, or null when the photo or its URLs are missing.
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
                    photoUrl = null;
                }
                // Tapping opens the news URL in a web view; a null URL does nothing.
                items.add(new NewsSr1RelatedNewsItemUiState(news.getTitle(), photoUrl, () -> {
                    int i4 = 2 % 2;
                    int i5 = branchSeed + 113;
                    branchState = i5 % 128;
                    if (i5 % 2 != 0) {
                        news.getUrl();
                        throw null;
                    }
                    if (news.getUrl() != null) {
                        Navigator.openWebView(this, news.getUrl());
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
                // Title: the offer's own title, else the booking menu's title, else null.
                String title = !TextUtils.isEmpty(model.getTitle()) ? model.getTitle()
                        : model.getBookingMenuDetail() != null
                        && !TextUtils.isEmpty(model.getBookingMenuDetail().getTitle())
                        ? model.getBookingMenuDetail().getTitle() : null;
                SpannableStringBuilder builder;
                l1: {
                    // Price: vouchers show the discount price tag when they have a TM offer
                    // detail; restaurant offers with a booking menu show its price tag; all others
                    // have no price.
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
                                // For a price marked "up", the price is drawn at 22 dp and the
                                // appended suffix at 10 dp; the second span starts at the suffix's
                                // first occurrence in the text.
                                builder.setSpan(new AbsoluteSizeSpan(22, true), 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                String string = fragment.getString(com.norvitix.android.R.string.booking_menu_price_up);
                                builder.append(string);
                                builder.setSpan(new AbsoluteSizeSpan(10, true), builder.toString().indexOf(string),
                                        builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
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
                // The region tag and subtitle are built with the application context, so they do
                // not depend on the fragment being attached.
                String regionText = OfferSr1UiState.OfferSr1OfferItemUiState.buildDiscountTag(FacebookSdk.getApplicationContext(),
                        model.getRegionId(), model);
                String description = OfferSr1UiState.OfferSr1OfferItemUiState.buildSubTitle(FacebookSdk.getApplicationContext(),
                        model).toString();
                List<PhotoModel> doorPhotos = model.getDoorPhotos();
                String photoUrl;
                l2: {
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
                // Last-minute offers get the timer icon; 0 means no icon.
                int iconRes = model.getRedeemMethodId() == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value()
                        ? com.norvitix.android.R.drawable.icon_timer : 0;
                // A tap on the item calls onOfferClicked with this offer.
                items.add(new OfferSr1RelatedOfferItemUiState(title, description, builder, regionText, photoUrl, iconRes,
                        () -> fragment.onOfferClicked(model)));
            }
        }
        return items;
    }


    /**
     * Opens what an offer row points to. With a coupon id, type 3 opens the coupon and other types
     * the offer detail with source "sr1". Without one, an offer with a booking menu opens that
     * menu, using the list's period when positive and the menu's otherwise: list period 0 with a
     * menu period of 90 gives 90. Returns null for the callback.
     */
    public Unit onOfferClicked(OfferModel model) {
        int i = 2 % 2;
        int i1 = branchSeed + 113;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            model.getCouponId();
            throw null;
        }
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
            int period = getPeriod() > 0 ? getPeriod() : model.getBookingMenuDetail().getPeriod();
            OfferNavigator.Companion.openBookingMenu(this, model.getBookingMenuDetail(), getDateText(),
                    getBookingTime(), getSeatsNumber(), period);
            int i3 = branchState + 93;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
        }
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


    /**
     * isRefreshing changes at once; the spinner itself changes through post, on the swipe layout's
     * message queue.
     */
    protected void showRefresh(boolean z) {
        int i = 2 % 2;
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


    // Load more is the list's footer item (it loads the next page when shown): the distance
    // re-sort hides it while the list is cleared and refetched.
    private void setLoadMoreEnabled(boolean enabled) {
        poiAdapter.setShowFooter(enabled);
    }


    // The two halves of clearResults, for callers that clear the rows and restart paging apart.
    protected void clearList() {
        poiList.clear();
        poiAdapter.clearItems();
        poiAdapter.notifyDataSetChanged();
    }

    /**
     * Zeroing lastRequestTime makes any response still in flight fail its stamp check, so an old
     * reply cannot refill a cleared list. Rows are left as they are.
     */
    protected void resetPaging() {
        lastRequestTime = 0L;
        pageNumber = 0;
        pageIndex = 0;
        lastPosition = 0;
        resultCount = 0;
        endReached = false;
        emptyListShown = false;
    }


    @Override
    public void clearResults() {
        int i = 2 % 2;
        int i1 = branchSeed + 61;
        branchState = i1 % 128;
        int i2 = i1 % 2;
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
        recyclerView.getRecycledViewPool().clear();
        showRefresh(false);
        int i3 = branchSeed + 59;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    static int stateFlip = 1;

    private static final int LIMIT = 8;

    static int stateBlock;

    /**
     * When set, the first page starts with a sponsor header, and rows use the focused POI's region
     * when one exists.
     */
    protected boolean sponsorFlag;

    protected RecyclerView.OnScrollListener onScrollListener;

    private boolean isAppending;

    /**
     * POI whose region replaces the list's region for report rows when results come from other
     * regions, and for rows when sponsorFlag is set.
     */
    private PoiModel focusedPoi;

    protected ListHeaderHolder headerHolder;

    /**
     * Ad banners added so far, capped at ADManager.MAX_BANNER_COUNT; reset when a first page is
     * built.
     */
    private int adBannerCount;

    private CBufferFlags distanceHelper;

    private final List<VideoCarouselEntry> videoItems = new ArrayList<>();

    private final List<NewsCarouselEntry> nativeAdItems = new ArrayList<>();

    protected int sr1PageNumber = 0;

    public boolean skipPaging = false;

    private boolean isSnackShown = false;

    /**
     * Threshold in meters: the first POI farther away marks the distance-boundary row. Defaults to
     * 500 and is replaced from the country on each first page.
     */
    private int distanceLimit = 500;

    private final ReceiverRegistration snackBarHolder = new ReceiverRegistration(new SnackBarReceiver());


    /**
     * The sponsor header goes in as the next row: its position is marked as a non-POI row, as the
     * RMS header's is.
     */
    private void prepareSponsorHeader() {
        pageHelper.markPosition(adapter.getAdapterItemsSize());
    }


    /**
     * Turns the POIs just appended to poiList into adapter rows, mixing in sponsored rows, ad
     * banners, the RMS and sponsor headers and the news and offer carousels, and returns the POI
     * rows it created. The argument is used for its size: rows read from this.poiList, starting
     * where the previous pages ended.
     */
    public List<PoiListItem> buildListItems(final List<PoiModel> poiList) {
        if (adapter.getAllItems().size() == 0) {
            int counter = stateBlock + 77;
            stateFlip = counter % 128;
            if (counter % 2 == 0) {
                sr1PageNumber = 1;
            } else {
                sr1PageNumber = 0;
            }
        }
        // The SR1 page count grows by one per call and is passed on to the voting button.
        sr1PageNumber = Integer.sum(sr1PageNumber, 1);
        if (votingFloatingButton != null) {
            votingFloatingButton.setSr1PageNumber(sr1PageNumber);
        }
        List<PoiListItem> listItems = new ArrayList<>();

        final FragmentActivity activity = getActivity();
        // Without an activity no row is added and pageNumber does not advance.
        if (activity == null) return new ArrayList<>();

        if (!isAppending) {
            if (resultModel == null) {
                resultModel = new Sr1ListPoiModel.ResultModel();
                resultModel.results = Collections.emptyList();
            }
            // One sponsored slot per sponsored result; bookmarked lists get none.
            int maxAdCount = resultModel.results.size();
            if (isBookmarkedOnly()) {
                maxAdCount = 0;
            }
            // Headers go in only when pageNumber is 0: the sponsor header when sponsorFlag is set,
            // and the RMS header when the response names a corporate account, with position 0
            // marked as a non-POI row.
            if (pageNumber == 0) {
                if (sponsorFlag) {
                    prepareSponsorHeader();
                    adapter.addItem(new SponsorHeaderItem());
                }
                if (poiListResult.searchHeader != null && poiListResult.searchHeader.corpAccountInfo != null) {
                    adapter.addItem(new RmsHeaderItem(activity, poiListResult.searchHeader.chainInfo, poiListResult.searchHeader.landmarkInfo, poiListResult.searchHeader.corpAccountInfo));
                    pageHelper.markPosition(0);
                }
            }
            // ADManager, sized by the sponsored count, decides for each position whether it holds
            // a sponsored row or an ad banner.
            final ADManager adManager = new ADManager(maxAdCount);
            final ArrayList<String> adUnitIds = getAdUnitIds();
            boolean isEmpty;

            // A page that makes up all of poiList is the first: the header is hidden, the list
            // stays invisible until the scroll below ends, and the row and banner counters
            // restart. For example 15 POIs in poiList and a 15-POI page give 0.
            if (this.poiList.size() - poiList.size() == 0) {
                if (headerHolder != null) headerHolder.container
                    .setVisibility(View.GONE);
                recyclerView.setVisibility(View.INVISIBLE);
                lastPosition = 0;

                adBannerCount = 0;
                isEmpty = true;
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                isEmpty = false;
            }

            // Interleave sponsored results, ad banners and regular results until none fits the next position.
            for (int position = this.poiList.size() - poiList.size() + pageIndex; position < this.poiList.size() + adManager.getItemCount() + maxAdCount; position++) {
                int block = stateBlock;
                int counter = block + 43;
                stateFlip = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                // Sponsored rows come first while any remain. On later pages the position is
                // shifted by ADManager's item count before the row type is asked for; on the first
                // page it is used as is.
                if (pageIndex < maxAdCount) {
                    int sponsorPosition;
                    if (!isEmpty) {
                        sponsorPosition = adManager.getItemCount() + position;
                    } else {
                        block += 27;
                        stateFlip = block % 128;
                        if (block % 2 == 0) {
                            int crash = 27 / 0;
                        }
                        sponsorPosition = position;
                    }
                    // A sponsored row takes the next sponsored result and is counted for
                    // impressions like any POI.
                    if (adManager.getItemType(sponsorPosition) == ADManager.ADITEMTYPE.SPONSOR) {
                        int regionId;
                        if (focusedPoi != null) {
                            stateFlip = (stateBlock + 19) % 128;
                            regionId = sponsorFlag ? focusedPoi.regionId : mRegionID;
                        } else {
                            regionId = mRegionID;
                        }
                        final PoiListItem poiListItem =
                            new PoiListItem(screenName,
                                regionId,
                                sponsorFlag, (poiListResult != null && poiListResult.searchTitle != null && poiListResult.searchTitle.length() > 0),
                                resultModel.results.get(pageIndex), 0,
                                poiDetailClickListener,
                                this, getSearchKeys(), 0,
                                hashCode()
                            );

                        adapter.addItem(poiListItem);
                        listItems.add(poiListItem);
                        impressionPoiIds.poiIds.add(resultModel.results.get(pageIndex).poiId);
                        pageIndex++;
                        continue;
                    }
                }
                // An ad-banner position uses up the first remaining ad unit id and is marked as a
                // non-POI row; with no ids left the position is skipped without a row.
                if ((adManager.getItemType(position) == ADManager.ADITEMTYPE.ADBANNER) && (adBannerCount < ADManager.MAX_BANNER_COUNT)) {
                    if (adUnitIds.size() > 0) {
                        adBannerCount++;
                        adapter.addItem(
                            new AdBannerItem(adUnitIds.get(0), new Random().nextInt(100), getSearchCondition(), mRegionID, ProfileStore.isEnableNonPersonalAds(), GaAppLifecycleObserver.getInstance()));
                        adUnitIds.remove(0);
                        pageHelper.markPosition(position);
                    }
                    continue;
                }
                // Stops once every POI in poiList has a row.
                if (lastPosition >= this.poiList.size()) {
                    break;
                }
                // The news carousel goes in front of the 15th POI (after 14 have been added) and
                // the offer carousel in front of the 9th; a page that starts past those counts
                // never adds them.
                if (!newsItems.isEmpty()) {
                    stateBlock = (stateFlip + 53) % 128;
                    if (lastPosition == 14) {
                        adapter.addItem(new NewsListDelegate(new NewsSr1RelatedNewsListItemUiState(newsItems, () -> {
                            int step = stateBlock + 9;
                            stateFlip = step % 128;
                            if (step % 2 == 0) {
                                throw null;
                            }
                            if (activity instanceof Sr1PagerActivity) {
                                ((Sr1PagerActivity) activity).selectNewsTab();
                            }
                            step = stateFlip + 111;
                            stateBlock = step % 128;
                            if (step % 2 != 0) {
                                int crash = 42 / 0;
                            }
                            return null;
                        })));
                    }
                }
                if (!offerItems.isEmpty()) {
                    stateFlip = (stateBlock + 115) % 128;
                    if (lastPosition == 8) {
                        adapter.addItem(new RelatedOfferAdapter(new OfferSr1RelatedOffersItemUiState(offerItems, () -> {
                            notifyVideoCarouselMoreClick(new Object[]{activity});
                            return Unit.INSTANCE;
                        })));
                    }
                }
                // Regular rows carry a 1-based rank: lastPosition 0 is shown as 1.
                final PoiModel poiModel = this.poiList.get(lastPosition);
                int regionId;
                if (focusedPoi != null && sponsorFlag) {
                    stateBlock = (stateFlip + 101) % 128;
                    regionId = focusedPoi.regionId;
                } else {
                    regionId = mRegionID;
                }
                boolean hasSearchTitle;
                if (poiListResult != null && poiListResult.searchTitle != null && poiListResult.searchTitle.length() > 0) {
                    stateBlock = (stateFlip + 111) % 128;
                    hasSearchTitle = true;
                } else {
                    hasSearchTitle = false;
                }
                final PoiListItem poiListItem = new PoiListItem(
                        screenName,
                        regionId,
                        hasSearchTitle, sponsorFlag,
                        poiModel, lastPosition + 1, poiDetailClickListener, this,
                        getSearchKeys(), 0, hashCode());

                adapter.addItem(poiListItem);
                listItems.add(poiListItem);
                impressionPoiIds.poiIds.add(poiModel.poiId);
                lastPosition++;
                // On distance-sorted lists the first POI farther than distanceLimit marks its row.
                // Distance is in km, so 0.7 becomes 700 m, which exceeds 500 m; later POIs do not
                // move the mark.
                if (distanceFilterEnabled) {
                    stateFlip = (stateBlock + 67) % 128;
                    if (!toStepIndex.hasSelection() && poiModel.distance * 1000.0F > distanceLimit) {
                        toStepIndex.setSelectedPosition(adapter.getAdapterItemsSize() - 1);
                        final String msg = toStepIndex.context.getString(R.string.takeaway_special_listing_m, String.valueOf(distanceLimit));
                        toStepIndex.setText(msg);
                        showTopBanner();
                    }
                }
            }
            // On a first page outside 2G the list scrolls toward its end (8 items short, e.g.
            // position 12 of 20), then after 600 ms jumps back to the top, shows the list and
            // reports impressions 400 ms later. On 2G the list is only made visible.
            if (DeviceUtil.getNetworkType(activity) != DeviceUtil.NetworkType.NetworkType2G) {
                if (!isEmpty) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    int counter = stateFlip + 87;
                    stateBlock = counter % 128;
                    if (counter % 2 != 0) {
                        adapter.getItemCount();
                        int prefetch = PAGE_LIMIT;
                        int crash = 15 / 0;
                    }
                    int scrollPosition = adapter.getItemCount() >= PAGE_LIMIT ? adapter.getItemCount() - PAGE_LIMIT : adapter.getItemCount();
                    recyclerView.smoothScrollToPosition(scrollPosition);

                    handler.postDelayed(() -> {
                        int step = stateBlock + 7;
                        stateFlip = step % 128;
                        if (step % 2 == 0) {
                            isActive();
                            int crash = 72 / 0;
                        }
                        if (isActive()) {
                            recyclerView.scrollToPosition(0);
                            recyclerView.setVisibility(View.VISIBLE);
                            handler.postDelayed(() -> {
                                if (isActive()) {
                                    stateBlock = (stateFlip + 101) % 128;
                                    trackPoiImpressions();
                                }
                                int innerStep = stateFlip + 17;
                                stateBlock = innerStep % 128;
                                if (innerStep % 2 != 0) {
                                    throw null;
                                }
                            }, 400L);
                        }
                        step = stateFlip + 43;
                        stateBlock = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                    }, 600L);
                }
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.poiList.isEmpty()) {
                emptyListShown = true;
            }
            if (pageNumber == 0 && !poiList.isEmpty()) {
                adapter.addItem(new HeaderItem());
            }
            for (int i = this.poiList.size() - poiList.size(); i < this.poiList.size(); i++) {
                adapter.addItem(new PoiListItem(this.poiList.get(i), i + 1, poiClickListener, null));
                impressionPoiIds.poiIds.add(this.poiList.get(i).poiId);
            }
        }

        // pageNumber is a row offset: 0, then 15, then 30 with 15-POI pages.
        if (!skipPaging) pageNumber += poiList.size();
        return listItems;
    }


    /**
     * Switches a Sr1PagerActivity host to its offers tab; other hosts are ignored. The
     * related-offers carousel's "more" action calls it with the activity.
     */
    private static Object notifyVideoCarouselMoreClick(Object[] args) {
        FragmentActivity activity = (FragmentActivity) args[0];
        int flip = stateFlip;
        int counter = flip + 97;
        stateBlock = counter % 128;
        if (activity instanceof Sr1PagerActivity) {
            flip += 69;
            stateBlock = flip % 128;
            int parity = flip % 2;
            ((Sr1PagerActivity) activity).selectOffersTab();
            if (parity != 0) {
                int crash = 26 / 0;
            }
        }
        int step = stateBlock + 115;
        stateFlip = step % 128;
        if (step % 2 == 0) {
            int crash = 9 / 0;
        }
        return null;
    }

    static int counterFlip = 1;

    static int counterReset;

    protected Sr1ListViewHolder emptyStateHolder;

    private boolean isFirstLoad = true;

    public boolean isLoaded = false;

    private boolean showClosedStatuses;


    // Sends one impression event for each visible POI whose id is still pending; repeated calls
    // are ignored until the posted runnable runs.
    private void trackPoiImpressions() {
        int i = 2 % 2;
        int i1 = counterReset + 125;
        int i2 = i1 % 128;
        counterFlip = i2;
        int i3 = i1 % 2;
        if (isSnackShown) {
            i2 += 31;
            counterReset = i2 % 128;
            int i4 = i2 % 2;
            return;
        }
        isSnackShown = true;
        // While the list is hidden nothing is sent and pending ids
        // are kept for a later call.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            int i4 = counterFlip + 9;
            counterReset = i4 % 128;
            boolean hasPending;
            if (i4 % 2 != 0) {
                int size = impressionPoiIds.poiIds.size();
                int i5 = 96 / 0;
                hasPending = size > 0;
            } else {
                hasPending = impressionPoiIds.poiIds.size() > 0;
            }
            if (hasPending) {
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                // The range runs one row past the last visible one; a position the adapter cannot
                // give throws, and the catch skips it.
                int lastVisible = layoutManager.findLastVisibleItemPosition() + 1;
                if (firstVisible >= 0 && lastVisible >= 0) {
                    for (; firstVisible <= lastVisible; firstVisible++) {
                        String type;
                        PoiModel poi;
                        int poiId;
                        boolean pending;
                        try {
                            boolean isPoiItem = adapter.getItem(firstVisible) instanceof PoiListItem;
                            type = "General";
                            // Wrapped POI rows report with Sr 7; other rows that are not POI rows
                            // are skipped.
                            if (!isPoiItem) {
                                if (adapter.getItem(firstVisible) instanceof PoiRowItem) {
                                    PoiModel wrappedPoi = ((PoiRowItem) adapter.getItem(firstVisible)).item.poi;
                                    int wrappedPoiId = wrappedPoi.poiId;
                                    if (impressionPoiIds.poiIds.contains(wrappedPoiId)) {
                                        if (wrappedPoi.isBoosted) {
                                            // Boosted POIs report their boost id in place of
                                            // "General".
                                            type = "Boost; BoostID:" + wrappedPoi.boostId;
                                        }
                                        AnalyticsTracker.getInstance()
                                                .trackEvent(getActivity(),
                                                GAActionGroupEnum.PromotionRelated.getGaTagName(),
                                                GAActionNameEnum.IMPPOI.getGaTagName(),
                                                "CityID:" + mRegionID + "; POIID:" + wrappedPoiId + "; Type:" + type + "; Sr:7");
                                        impressionPoiIds.poiIds.remove(wrappedPoiId);
                                    }
                                }
                                continue;
                            }
                            poi = ((PoiListItem) adapter.getItem(firstVisible)).poi;
                            poiId = poi.poiId;
                            pending = impressionPoiIds.poiIds.contains(poiId);
                        } catch (Exception e) {
                            continue;
                        }
                        // The Sr code starts from a default and is replaced by 4, 3 or 5 for
                        // hotpot, buffet and night-market listings.
                        if (pending) {
                            char[] cs = {'\u3611'};
                            int i6 = (ViewConfiguration.getTouchSlop() >> 8) + 1;
                            byte b = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 105);
                            Object[] os = new Object[1];
                            decryptChars(cs, i6, b, os);
                            String sr = ((String) os[0]).intern();
                            try {
                                Bundle arguments = getArguments();
                                if (arguments != null) {
                                    int i7 = counterFlip + 95;
                                    counterReset = i7 % 128;
                                    if (i7 % 2 != 0) {
                                        arguments.getString("listingType");
                                        throw null;
                                    }
                                    // The Sr code depends on the listing type
                                    if (arguments.getString("listingType") != null) {
                                        int i8 = counterFlip + 81;
                                        counterReset = i8 % 128;
                                        int i9 = i8 % 2;
                                        if (arguments.getString("listingType").equals("hotpot")) {
                                            sr = "4";
                                        } else if (arguments.getString("listingType").equals("buffet")) {
                                            int i10 = counterFlip + 19;
                                            counterReset = i10 % 128;
                                            int i11 = i10 % 2;
                                            sr = "3";
                                        } else if (arguments.getString("listingType").equals("nightmarket")) {
                                            sr = "5";
                                        }
                                    }
                                }
                                if (poi.isBoosted) {
                                    type = "Boost; BoostID:" + poi.boostId;
                                }
                                AnalyticsTracker.getInstance()
                                        .trackEvent(getActivity(),
                                        GAActionGroupEnum.PromotionRelated.getGaTagName(),
                                        GAActionNameEnum.IMPPOI.getGaTagName(),
                                        "CityID:" + mRegionID + "; POIID:" + poiId + "; Type:" + type + "; Sr:" + sr);
                                // Removing the id keeps the same POI from being reported again
                                // while it stays on screen.
                                impressionPoiIds.poiIds.remove(poiId);
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }
                }
            }
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int i12 = 2 % 2;
                int reset = Sr1ListFragment.counterReset;
                int i13 = reset + 117;
                counterFlip = i13 % 128;
                isSnackShown = i13 % 2 == 0;
                reset += 79;
                counterFlip = reset % 128;
                int i14 = reset % 2;
            }
        }, 100L);
    }


    /**
     * Starts the list over: a pending listener reattach is cancelled, the scroll listener
     * detached, the empty view hidden, the resume-order bar updated, all results cleared, and the
     * next load started through hideLoadingViews.
     */
    public void onListRefresh() {
        int i = 2 % 2;
        int i1 = counterFlip + 107;
        counterReset = i1 % 128;
        View viewHolder;
        if (i1 % 2 != 0) {
            pageState = 1;
            handler.removeCallbacks(reattachScrollListener);
            recyclerView.removeOnScrollListener(scrollListener);
            viewHolder = emptyView;
            if (viewHolder == null) {
                updateResumeOrderBar();
                clearResults();
                hideLoadingViews();
                return;
            }
        } else {
            pageState = 0;
            handler.removeCallbacks(reattachScrollListener);
            recyclerView.removeOnScrollListener(scrollListener);
            viewHolder = emptyView;
            if (viewHolder == null) {
                updateResumeOrderBar();
                clearResults();
                hideLoadingViews();
                return;
            }
        }
        int i2 = counterFlip + 31;
        counterReset = i2 % 128;
        int i3 = i2 % 2;
        // The empty view is hidden only when the holder exists, but the
        // reset steps below run in both cases.
        viewHolder.setVisibility(View.GONE);
        updateResumeOrderBar();
        clearResults();
        hideLoadingViews();
    }


    /**
     * Removes error views and starts the next load. When the location preference requires it, GPS
     * is fetched first and the list loads once permission and GPS succeed or the permission
     * request fails; a failure to enable GPS does not load here. Otherwise it loads at once.
     * Without a host activity nothing loads.
     */
    protected void hideLoadingViews() {
        int i = 2 % 2;
        int i1 = counterReset + 1;
        counterFlip = i1 % 128;
        if (i1 % 2 == 0) {
            removeConnectionError();
            int i2 = 74 / 0;
        } else {
            removeConnectionError();
        }
        NorviTixSuperActivity activity = getNorviTixSuperActivity();
        if (activity == null) {
            int i2 = counterFlip + 97;
            counterReset = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        if (LocationPreference.from(activity).isLocationRequired()) {
            GpsOpener.INSTANCE.fetchGps(activity,
                    new GpsPermissionCallback() {
                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
                    Sr1ListFragment.this.loadData();
                }

                @Override
                public void onPermissionRequestFailed() {
                    Sr1ListFragment.this.loadData();
                }

                @Override
                public void onLoadingShowing() {
                    GpsPermissionCallback.super.onLoadingShowing();
                }

                @Override
                public void onLoadingDissmiss() {
                    GpsPermissionCallback.super.onLoadingDissmiss();
                }

                @Override
                public void onEnableGpsFailed() {
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }
            });
        } else {
            loadData();
            int i2 = counterReset + 5;
            counterFlip = i2 % 128;
            int i3 = i2 % 2;
        }
    }


    /**
     * Requests a page with the given method. An adapter without POI rows sets pageState to 0 and
     * the voting button back to page 1; showClosedStatuses adds a filter for closed and
     * changed-hands POIs.
     */
    protected void loadPage(ApiConstants.ApiMethod apiMethod) {
        int i = 2 % 2;
        int i1 = counterReset + 51;
        counterFlip = i1 % 128;
        boolean noItems;
        if (i1 % 2 == 0) {
            int size = adapter.getPoiItems().size();
            int i2 = 78 / 0;
            noItems = size == 0;
        } else {
            noItems = adapter.getPoiItems().size() == 0;
        }
        if (noItems) {
            pageState = 0;
            VotingFloatingButton votingFloatingButton2 = votingFloatingButton;
            if (votingFloatingButton2 != null) {
                votingFloatingButton2.setSr1PageNumber(1);
            }
        }
        swipeRefreshLayout.setRefreshing(true);
        String statusFilter;
        if (showClosedStatuses) {
            statusFilter = PoiStatusEnum.Closed + "," + PoiStatusEnum.ChangedHands;
        } else {
            int i2 = counterReset + 123;
            counterFlip = i2 % 128;
            int i3 = i2 % 2;
            statusFilter = null;
        }
        requestPoiList(apiMethod, statusFilter);
        int i4 = counterFlip + 31;
        counterReset = i4 % 128;
        int i5 = i4 % 2;
    }


    private void updateRequestBody() {
        int i = 2 % 2;
        // Nothing is pushed without a host or while the fragment is not active.
        if (requestBody != null) {
            int i1 = counterFlip + 95;
            counterReset = i1 % 128;
            int i2 = i1 % 2;
            if (isActive()) {
                RequestBodyListener requestBody2 = requestBody;
                boolean z = false;
                if (!resultInOtherRegions) {
                    int i3 = counterFlip + 87;
                    counterReset = i3 % 128;
                    int i4 = i3 % 2;
                    // The map is enabled only for results in this region, with no filter active,
                    // the empty list not shown and at least one POI in poiList. If any of these
                    // fails it stays false.
                    if (!hasActiveFilter() && !emptyListShown) {
                        int i5 = counterFlip + 17;
                        counterReset = i5 % 128;
                        int i6 = i5 % 2;
                        z = !poiList.isEmpty();
                    }
                }
                requestBody2.setMapEnabled(z);
                // The bookmark menu shows whenever POIs are loaded, and the country title when
                // results come from other regions.
                requestBody.setBookmarkMenuVisible(!poiList.isEmpty());
                requestBody.showCountryTitle(resultInOtherRegions);
                RequestBodyListener requestBody3 = requestBody;
                Sr1ListPoiModel sr1ListPoiModel = poiListResult;
                // The search title is null until the first page has loaded.
                requestBody3.setScreenTitle(sr1ListPoiModel != null ? sr1ListPoiModel.searchTitle : null);
            }
        }
        int i1 = counterReset + 21;
        counterFlip = i1 % 128;
        int i2 = i1 % 2;
    }


    /**
     * Switches the list between all POIs and bookmarked ones. An unchanged value returns at once;
     * otherwise the screen is tracked, the flag is stored in the keys and the list starts over.
     */
    public void setBookmarkedOnly(boolean z) {
        int i = 2 % 2;
        int i1 = counterReset + 93;
        counterFlip = i1 % 128;
        if (i1 % 2 == 0) {
            boolean current = isBookmarkedOnly();
            int i2 = 16 / 0;
            if (current == z) {
                return;
            }
        } else if (isBookmarkedOnly() == z) {
            return;
        }
        int i2 = counterFlip + 21;
        counterReset = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Turning it on tracks the root tag, then the bookmark page tag (or "." on the two
        // bookmarked screens), then "1"; turning it off tracks the screen tag plus "1".
        if (screenName != null) {
            if (z) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                FragmentActivity activity = getActivity();
                StringBuilder builder = new StringBuilder().append(screenName.getRootGaTagName());
                String gaTagName;
                if (screenName != GAScreenNameEnum.MybookmarkedPOI) {
                    int i3 = counterFlip + 33;
                    counterReset = i3 % 128;
                    if (i3 % 2 != 0) {
                        GAScreenNameEnum bookmarkedScreen = GAScreenNameEnum.BookmarkedPOI;
                        throw null;
                    }
                    if (screenName != GAScreenNameEnum.BookmarkedPOI) {
                        gaTagName = GAScreenNameEnum.BookmarkPage.getGaTagName();
                    } else {
                        gaTagName = ".";
                    }
                } else {
                    gaTagName = ".";
                }
                tracker.trackScreen(activity, builder.append(gaTagName).append("1").toString());
            } else {
                AnalyticsTracker.getInstance().trackScreen(getActivity(), screenName.getGaTagName() + "1");
            }
        }
        List<SearchKeyInfo> keys = getSearchKeys();
        SearchKeyUtils.putSearchKey(keys, "bookmarkedOnly", String.valueOf(z), false,
                getString(com.norvitix.android.R.string.button_bookmarked));
        setSearchKeys(keys);
        onListRefresh();
        int i4 = counterReset + 125;
        counterFlip = i4 % 128;
        int i5 = i4 % 2;
    }

    static int stateCounter = 1;

    static int stateBackup;

    private GAScreenNameEnum gaScreenName;

    private boolean hasPendingLoad2;

    private View bookmarkAnchorView;

    private GAActionGroupEnum gaActionGroup;

    public boolean needRefresh = false;


    /**
     * Handles the results of the bookmark, bookmark-category, time-picker and location-settings
     * requests; any other request code goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i = 2 % 2;
        int noBoostId = -1;
        BookmarkableModel bookmarkableModel = null;
        if (requestCode == 2312) {
            int state = stateBackup + 9;
            stateCounter = state % 128;
            if (state % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            PoiModel poiModel = this.selectedPoi;
            // Result 1 marks the selected POI bookmarked, RESULT_CANCELED unmarks it, and
            // RESULT_OK changes nothing; the host then refreshes its bookmarks.
            if (poiModel != null && resultCode != Activity.RESULT_OK) {
                if (resultCode == 1) {
                    poiModel.isBookmarked = true;
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    poiModel.isBookmarked = false;
                }
                this.adapter.notifyDataSetChanged();
            }
            if (getActivity() instanceof Sr1ListActivity) {
                ((Sr1ListActivity) getActivity()).refreshBookmarks();
            } else if (getActivity() instanceof MmsActivity) {
                ((MmsActivity) getActivity()).refreshMmsBookmarks();
            }
        } else if (requestCode == 2666) {
            // Category picks: bookmarked categories from both lists are merged into a set, so a
            // category in both is sent once. An empty pick falls back to the country's default
            // category, and nothing is sent when the country is unknown.
            if (data != null) {
                PoiBookmarkCategoryRootModel parcelable = (PoiBookmarkCategoryRootModel) data.getExtras().getParcelable("categories");
                if (parcelable != null) {
                    Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> hashSet = new HashSet<>();
                    if (parcelable.getBookmarkCategories() != null) {
                        int state = stateCounter + 1;
                        stateBackup = state % 128;
                        if (state % 2 != 0) {
                            parcelable.getBookmarkCategories().iterator();
                            throw null;
                        }
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel model : parcelable.getBookmarkCategories()) {
                            if (model != null) {
                                int state2 = stateCounter + 43;
                                stateBackup = state2 % 128;
                                int parity2 = state2 % 2;
                                if (model.isBookmarked()) {
                                    hashSet.add(model);
                                }
                            }
                        }
                    }
                    if (parcelable.getLatestBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel model2 : parcelable.getLatestBookmarkCategories()) {
                            if (model2 != null && model2.isBookmarked()) {
                                hashSet.add(model2);
                            }
                        }
                    }
                    View view = this.bookmarkAnchorView;
                    // The POI being bookmarked is the tag stored on the anchor view that
                    // gotoSr2Category remembered.
                    BookmarkableModel model1 = view != null ? (BookmarkableModel) view.getTag(com.norvitix.android.R.id.poi_model) : bookmarkableModel;
                    if (hashSet.isEmpty()) {
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                        CountryModel country = RegionManager.getInstance(requireContext()).getCountry(mRegionID);
                        if (country != null) {
                            categoryModel.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId);
                            hashSet.add(categoryModel);
                            BookmarkWidgetHelper.bookmark(model1, mRegionID, new ArrayList(hashSet), parcelable.isPrivate(), this.bookmarkAnchorView, new BookmarkWidgetHelper.BookmarkListener() {
                                @Override
                                public void bookmark(boolean z) {
                                    // A failed bookmark clears the flag on the anchor's POI and
                                    // redraws the list.
                                    if (!z && Sr1ListFragment.this.bookmarkAnchorView != null && Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model) != null && (Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model) instanceof PoiModel)) {
                                        ((PoiModel) Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model)).isBookmarked = false;
                                        Sr1ListFragment.this.adapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void gotoSr2Category(PoiBookmarkCategoryRootModel categoryRootModel, View view) {
                                }
                            });
                        }
                    } else {
                        BookmarkWidgetHelper.bookmark(model1, mRegionID, new ArrayList(hashSet), parcelable.isPrivate(), this.bookmarkAnchorView, new BookmarkWidgetHelper.BookmarkListener() {
                            @Override
                            public void bookmark(boolean z) {
                                if (!z && Sr1ListFragment.this.bookmarkAnchorView != null && Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model) != null && (Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model) instanceof PoiModel)) {
                                    ((PoiModel) Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model)).isBookmarked = false;
                                    Sr1ListFragment.this.adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void gotoSr2Category(PoiBookmarkCategoryRootModel categoryRootModel, View view) {
                            }
                        });
                    }
                }
            } else {
                // Without data the POI is bookmarked in the country's default category as a
                // non-private bookmark.
                List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> arrayList = new ArrayList<>(1);
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel2 = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                CountryModel country2 = RegionManager.getInstance(requireContext()).getCountry(mRegionID);
                if (country2 != null) {
                    categoryModel2.setBookmarkCategoryId(country2.defaultBookmarkPoiCategoryId);
                    arrayList.add(categoryModel2);
                    View view2 = this.bookmarkAnchorView;
                    if (view2 != null) {
                        int state = stateBackup + 19;
                        stateCounter = state % 128;
                        int parity = state % 2;
                        bookmarkableModel = (BookmarkableModel) view2.getTag(com.norvitix.android.R.id.poi_model);
                    }
                    BookmarkWidgetHelper.bookmark(bookmarkableModel, mRegionID, arrayList, false, this.bookmarkAnchorView, new BookmarkWidgetHelper.BookmarkListener() {
                        @Override
                        public void bookmark(boolean z) {
                            if (!z && Sr1ListFragment.this.bookmarkAnchorView != null && Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model) != null && (Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model) instanceof PoiModel)) {
                                ((PoiModel) Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model)).isBookmarked = false;
                                Sr1ListFragment.this.adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void gotoSr2Category(PoiBookmarkCategoryRootModel categoryRootModel, View view) {
                        }
                    });
                    int state2 = stateCounter + 89;
                    stateBackup = state2 % 128;
                    int parity2 = state2 % 2;
                }
            }
        } else if (requestCode == 1001) {
            int state = stateCounter + 21;
            stateBackup = state % 128;
            int parity = state % 2;
            if (this.selectedPoi != null) {
                // The picker's choice opens the booking flow: seats default to 2, the date is
                // formatted, and a time is formatted only when an hour was chosen; hour -1 means
                // none and gives a null time.
                TimePicker.TimePickerCallback callback = (TimePicker.TimePickerCallback<Intent>) intent -> {
                    int mod = 2 % 2;
                    int counter = stateBackup + 69;
                    stateCounter = counter % 128;
                    int counterParity = counter % 2;
                    int seats = intent.getIntExtra("seat", 2);
                    int year = intent.getIntExtra("year", 2016);
                    int month = intent.getIntExtra("month", 8);
                    int day = intent.getIntExtra("day", 1);
                    int hour = intent.getIntExtra("hour", -1);
                    int minute = intent.getIntExtra("minute", 0);
                    Calendar instance = Calendar.getInstance();
                    int hourOfDay;
                    if (hour == -1) {
                        int counter2 = stateBackup + 45;
                        stateCounter = counter2 % 128;
                        hourOfDay = counter2 % 2 == 0 ? 0 : 1;
                    } else {
                        int counter2 = stateBackup + 55;
                        stateCounter = counter2 % 128;
                        int counterParity2 = counter2 % 2;
                        hourOfDay = hour;
                    }
                    instance.set(year, month, day, hourOfDay, minute);
                    Date time = instance.getTime();
                    char[] encoded = {};
                    int length = TextUtils.indexOf("", "", 0, 0) + 10;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    byte key = (byte) (113 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    Object[] decoded = new Object[1];
                    decryptChars(encoded, length, key, decoded);
                    String dateText = DateTextUtils.formatDate(time, ((String) decoded[0]).intern());
                    String timeText;
                    if (hour != -1) {
                        int counter3 = stateCounter + 75;
                        stateBackup = counter3 % 128;
                        int counterParity3 = counter3 % 2;
                        Date time2 = instance.getTime();
                        char[] encoded2 = {};
                        int length2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5;
                        byte key2 = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 106);
                        Object[] decoded2 = new Object[1];
                        decryptChars(encoded2, length2, key2, decoded2);
                        timeText = DateTextUtils.formatDate(time2, ((String) decoded2[0]).intern());
                    } else {
                        timeText = null;
                    }
                    String seatZoneId = intent.getStringExtra("seatZoneId");
                    ArrayList<Integer> specialOccasionIds = intent.getIntegerArrayListExtra("specialOccasionIds");
                    String remark = intent.getStringExtra("remark");
                    VerticalAnchorableDefaultImpls.openBookingFlow(requireActivity(), this.selectedPoi, dateText, timeText, seats, seatZoneId, specialOccasionIds, remark);
                };
                PoiModel poiModel = this.selectedPoi;
                // -1 stands for no boost.
                int boostId = poiModel != null && poiModel.isBoosted ? this.selectedPoi.boostId : noBoostId;
                ApiTimePickerStrategy.Builder builder = new ApiTimePickerStrategy.Builder();
                builder.setDate(getDateText()).setTime(getBookingTime()).setSeats(getSeatsNumber()).setPeriod(getPeriod())
                        .setRegionId(this.selectedPoi.regionId).setPoiId(this.selectedPoi.poiId)
                        .setBoostId(boostId).setGASn("").setCallback(callback);
                // Any premium menu on the POI switches the picker to premium mode; the scan stops
                // at the first one.
                if (this.selectedPoi.bookingMenu != null && this.selectedPoi.bookingMenu.size() > 0) {
                    Iterator<BookingMenuModel> it = this.selectedPoi.bookingMenu.iterator();
                    while (it.hasNext()) {
                        if (it.next().isPremiumMenu()) {
                            builder.setPremiumMenu(true);
                            break;
                        }
                    }
                }
                ApiTimePickerStrategy strategy = builder.build();
                TimePicker.newInstance((NorviTixSuperActivity) getActivity(), strategy);
            }
        } else if (requestCode == 32534) {
            // After location settings, take-away and dine-in lists are re-sorted by distance:
            // load-more is paused, the list emptied and, once a location arrives, refreshed; a
            // failed lookup shows the no-GPS view. Other lists, or a missing permission or GPS,
            // change nothing.
            if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0 && GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                int state = stateBackup + 27;
                stateCounter = state % 128;
                if (state % 2 == 0) {
                    List<SearchKeyInfo> searchKeyInfos = getSearchKeys();
                    SearchKeyUtils.hasSearchKeyValue(searchKeyInfos, "takeAway", "true");
                    SearchKeyUtils.hasSearchKeyValue(searchKeyInfos, "dineIn", "true");
                    throw null;
                }
                List<SearchKeyInfo> searchKeyInfos2 = getSearchKeys();
                boolean takeAway = SearchKeyUtils.hasSearchKeyValue(searchKeyInfos2, "takeAway", "true");
                boolean dineIn = SearchKeyUtils.hasSearchKeyValue(searchKeyInfos2, "dineIn", "true");
                if (!takeAway) {
                    int state2 = stateBackup + 51;
                    stateCounter = state2 % 128;
                    int parity2 = state2 % 2;
                    if (!dineIn) {
                        return;
                    }
                }
                setLoadMoreEnabled(false);
                SearchKeyUtils.putSearchKey(searchKeyInfos2, "sortBy", SearchSortModeEnum.Distance.toString(), false, "");
                setSearchKeys(searchKeyInfos2);
                View viewBinding = this.emptyView;
                if (viewBinding != null) {
                    viewBinding.setVisibility(View.GONE);
                }
                updateResumeOrderBar();
                clearList();
                showRefresh(true);
                GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).requestLocationWithCode(new GpsManagerBase.LocationCallback() {
                    @Override
                    public void onLocationReceived(GpsManagerBase gpsManagerBase, NorviTixLocation norviTixLocation) {
                        if (Sr1ListFragment.this.isActive()) {
                            Sr1ListFragment.this.refresh();
                        }
                    }

                    @Override
                    public void onLocationFailed(GpsManagerBase gpsManagerBase) {
                        Sr1ListFragment.this.showNoResult(NoResultType.NO_GPS_TYPE);
                    }
                }, 1000, true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Remembers the view that opened the category picker, so the 2666 result can read the POI from
     * its tag.
     */
    @Override
    public void gotoSr2Category(PoiBookmarkCategoryRootModel categoryRootModel, View view) {
        int i = 2 % 2;
        int state = stateCounter + 47;
        stateBackup = state % 128;
        if (state % 2 != 0) {
            this.bookmarkAnchorView = view;
            VerticalAnchorableDefaultImpls.onBookmarkClick(this, categoryRootModel, mRegionID, view);
            ((Object) null).hashCode();
            throw null;
        }
        this.bookmarkAnchorView = view;
        VerticalAnchorableDefaultImpls.onBookmarkClick(this, categoryRootModel, mRegionID, view);
        int state2 = stateCounter + 55;
        stateBackup = state2 % 128;
        if (state2 % 2 != 0) {
            throw null;
        }
    }


    protected boolean separatorState;

    protected VotingFloatingButton floatingButton;

    private static final int scheduleDelay = 14;

    private boolean trackOnResume = true;

    private AddressModel lastAddress;

    public boolean customHeadersEnabled = false;

    private boolean pendingGuestRefresh = false;


    public ArrayList<String> getAdUnitIds() {
        try {
            ArrayList arrayList = new ArrayList<>();
            // Ad units are collected only when the header has no corporate account, separatorState
            // is false and the list is no dedicated promotion. Otherwise the empty list is returned.
            // poiListResult must be non-null, or the failure surfaces through the catch below. A
            // missing searchHeader counts as no corporate account.
            if ((poiListResult.searchHeader == null || poiListResult.searchHeader.corpAccountInfo == null) && !separatorState && StringUtils.isEmpty(dedicatedPromotionId)) {
                // each value is read reflectively from a static field of a resolved class
                if (getResources().getBoolean(com.norvitix.android.R.bool.is_hms)) {
                    // HMS builds pick the ids by region 0 or 1, or country 2, and by production or
                    // test build; any other region gets none.
                    if (mRegionID == 0) {
                        if (!getResources().getBoolean(com.norvitix.android.R.bool.is_production)) {
                            arrayList.addAll((Collection) ((Class) ClassResolver.resolve((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12, -1 - TextUtils.indexOf("", '0', 0, 0), (char) (13489 - TextUtils.indexOf("", "", 0, 0))))
                                    .getField("accessgetDropdownMenuItemHorizontalPaddingp").get(null));
                        } else {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            arrayList.addAll((Collection) ((Class) ClassResolver.resolve(12 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), -1 - TextUtils.indexOf("", '0', 0), (char) (13489 - TextUtils.indexOf("", "", 0, 0))))
                                    .getField("forEach").get(null));
                        }
                    } else if (mRegionID == 1) {
                        int i = flipCounter + 47;
                        resetCounter = i % 128;
                        int i2 = i % 2;
                        if (!getResources().getBoolean(com.norvitix.android.R.bool.is_production)) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            arrayList.addAll((Collection) ((Class) ClassResolver.resolve((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 12, ViewConfiguration.getTouchSlop() >> 8, (char) (13489 - View.getDefaultSize(0, 0))))
                                    .getField("TECameraSettingsOperation").get(null));
                        } else {
                            arrayList.addAll((Collection) ((Class) ClassResolver.resolve(12 - (KeyEvent.getMaxKeyCode() >> 16), KeyEvent.keyCodeFromString(""), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 13490)))
                                    .getField("findNamedViews").get(null));
                        }
                    } else if (mCountryId == 2) {
                        int i = resetCounter + 121;
                        flipCounter = i % 128;
                        if (i % 2 == 0) {
                            getResources().getBoolean(com.norvitix.android.R.bool.is_production);
                            throw null;
                        }
                        if (getResources().getBoolean(com.norvitix.android.R.bool.is_production)) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            arrayList.addAll((Collection) ((Class) ClassResolver.resolve((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13, ViewConfiguration.getKeyRepeatDelay() >> 16, (char) (13489 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                                    .getField("setValue").get(null));
                        } else {
                            int i2 = View.resolveSizeAndState(0, 0, 0) + 12;
                            int indexOf = TextUtils.indexOf("", "", 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            arrayList.addAll((Collection) ((Class) ClassResolver.resolve(i2, indexOf, (char) (13488 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                    .getField("accesssetTrackedInstancesp").get(null));
                        }
                    }
                } else if (getActivity() instanceof MmsActivity) {
                    // Outside HMS, MMS hosts and other hosts each add four ids, read one by one.
                    arrayList.add(((Class) ClassResolver.resolve(12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), -1 - ExpandableListView.getPackedPositionChild(0L), (char) (13489 - (ViewConfiguration.getEdgeSlop() >> 16)))).getField("MyRewardListFragment").get(null));
                    arrayList.add(((Class) ClassResolver.resolve(12 - Color.blue(0), android.os.Process.myPid() >> 22, (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 13489))).getField("nativeCheckComposerNodeExclusion").get(null));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    arrayList.add(((Class) ClassResolver.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11, 48 - AndroidCharacter.getMirror('0'), (char) (13489 - Color.argb(0, 0, 0, 0)))).getField("PoolStats").get(null));
                    arrayList.add(((Class) ClassResolver.resolve(12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.getCapsMode("", 0, 0), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13489))).getField("ISO8601Utils").get(null));
                } else {
                    arrayList.add(((Class) ClassResolver.resolve((ViewConfiguration.getFadingEdgeLength() >> 16) + 12, ViewConfiguration.getWindowTouchSlop() >> 8, (char) (13489 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))).getField("isAuthoritative").get(null));
                    int i1 = 12 - TextUtils.getCapsMode("", 0, 0);
                    int i2 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    arrayList.add(((Class) ClassResolver.resolve(i1, i2, (char) (13489 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))).getField("getOpPackageName").get(null));
                    int i3 = 12 - View.resolveSizeAndState(0, 0, 0);
                    int i4 = android.os.Process.getGidForName("") + 1;
                    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    arrayList.add(((Class) ClassResolver.resolve(i3, i4, (char) ((complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 13489))).getField("onTooManyRedirects").get(null));
                    float minVolume = AudioTrack.getMinVolume();
                    arrayList.add(((Class) ClassResolver.resolve(12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), View.MeasureSpec.makeMeasureSpec(0, 0), (char) (13489 - KeyEvent.normalizeMetaState(0)))).getField("checkParameterIsNotNull").get(null));
                }
            }
            return arrayList;
        } catch (Throwable thrown) {
            // Checked reflection exceptions leave unchanged through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }


    /**
     * Returns the fragment's own condition object, the one requestPoiList fills, so later changes
     * show through it.
     */
    public SearchConditionObject getSearchCondition() {
        int i = resetCounter + 115;
        int i2 = i % 128;
        flipCounter = i2;
        SearchConditionObject object;
        if (i % 2 == 0) {
            object = this.searchCondition;
            int i3 = 11 / 0;
        } else {
            object = this.searchCondition;
        }
        i2 += 35;
        resetCounter = i2 % 128;
        int i4 = i2 % 2;
        return object;
    }


    /**
     * Returns the live list, not a copy; the success handler appends pages to it through this
     * call.
     */
    public List<PoiModel> getPoiList() {
        int i = resetCounter + 55;
        flipCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.poiList;
    }


    /**
     * Returns the options of the filter bar entry with id "87_87". The result is null when
     * poiListResult or its option list is null, or when no entry matches.
     */
    public List<FilterBarOptionModel> getFilterBarOptions() {
        List<FilterBarOptionModel> list = null;
        if (this.poiListResult != null && this.poiListResult.filterBarOptions != null) {
            int i = resetCounter + 21;
            flipCounter = i % 128;
            Iterator<FilterBarOptionModel> iterator;
            if (i % 2 == 0) {
                iterator = this.poiListResult.filterBarOptions.iterator();
                int i3 = 44 / 0;
            } else {
                iterator = this.poiListResult.filterBarOptions.iterator();
            }
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                FilterBarOptionModel next = iterator.next();
                if (next.getFilterId().equals("87_87")) {
                    int i2 = flipCounter + 111;
                    resetCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        next.getOptions();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    list = next.getOptions();
                }
            }
        }
        return list;
    }


    /**
     * Cancels this fragment's queued requests and, in delivery mode, clears the shared selected
     * address.
     */
    @Override
    public void onDestroy() {
        int i = flipCounter + 43;
        resetCounter = i % 128;
        if (i % 2 == 0) {
            ApiManager.getRequestQueue().cancelAll(this);
            super.onDestroy();
            if (isDeliveryMode()) {
                int i2 = resetCounter + 113;
                flipCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    Log.d("Clear selected location in delivery location bar");
                    OrderManager.getInstance().setAddress(null);
                    ((Object) null).hashCode();
                    throw null;
                }
                Log.d("Clear selected location in delivery location bar");
                // OrderManager is reached through getInstance, so clearing the address
                // here affects every other reader of the selected address.
                OrderManager.getInstance().setAddress(null);
            }
            return;
        }
        ApiManager.getRequestQueue().cancelAll(this);
        super.onDestroy();
        isDeliveryMode();
        ((Object) null).hashCode();
        throw null;
    }


    /**
     * On every resume: voting screens are cleared from the registry, the resume-order bar
     * refreshed, a delivery address changed elsewhere applied, the screen view tracked while
     * trackOnResume is set, a resume event tracked for ordinary lists, and the list loaded or
     * reloaded as needed.
     */
    @Override
    public void onResume() {
        int i;
        super.onResume();
        ActivityRegistry.clear("VotingCategoryTopActivity");
        ActivityRegistry.clear("VotingSr1ListingActivity");
        updateResumeOrderBar();
        // An address is applied only when both addresses are known and they differ.
        if (isDeliveryMode() && this.deliveryAddress != null) {
            int i2 = resetCounter + 97;
            flipCounter = i2 % 128;
            int i3 = i2 % 2;
            if (OrderManager.getInstance().getAddress() != null
                    && !this.deliveryAddress.equals(OrderManager.getInstance().getAddress())) {
                int i4 = flipCounter + 27;
                resetCounter = i4 % 128;
                int i5 = i4 % 2;
                onDeliveryAddressChanged();
            }
        }
        if (this.trackOnResume) {
            int i4 = resetCounter + 3;
            flipCounter = i4 % 128;
            if (i4 % 2 == 0) {
                trackScreenView();
                this.trackOnResume = true;
            } else {
                trackScreenView();
                this.trackOnResume = false;
            }
        }
        // Table-map reservation lists, lists from the "mmsSr1" source and MMS hosts skip the
        // resume tracking.
        boolean isTmReservation = SearchKeyHelper.hasValue(getSearchKeys(), "tmReservation", "true");
        if (getArguments() != null) {
            int i5 = flipCounter + 79;
            resetCounter = i5 % 128;
            int i6 = i5 % 2;
            if ("mmsSr1".equals(getArguments().getString("GASource"))) {
                int i7 = flipCounter + 5;
                resetCounter = i7 % 128;
                int i8 = i7 % 2;
                i = 1;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        if (!isTmReservation && i != 1) {
            int i9 = flipCounter + 19;
            resetCounter = i9 % 128;
            if (i9 % 2 != 0) {
                boolean isMms = getActivity() instanceof MmsActivity;
                int zero = 14 / 0;
                if (!isMms) {
                    Sr1PageTracker.trackResume(mRegionID, this);
                }
            } else if (!(getActivity() instanceof MmsActivity)) {
                Sr1PageTracker.trackResume(mRegionID, this);
            }
        }
        // A list not marked as loaded is requested now; a loaded one in a pager host reloads only
        // when needsReload is set.
        if (!dataLoaded) {
            showRefresh(true);
            loadData();
        } else if (getActivity() instanceof Sr1PagerActivity) {
            int i10 = flipCounter + 45;
            resetCounter = i10 % 128;
            int i11 = i10 % 2;
            if (needsReload) {
                reload();
            }
        }
        // A deferred guest refresh runs once the user is no longer a guest, and the flag is
        // cleared so it runs once.
        if (this.pendingGuestRefresh && !AuthStore.getIsGuest()) {
            int i12 = resetCounter + 57;
            flipCounter = i12 % 128;
            int i13 = i12 % 2;
            this.pendingGuestRefresh = false;
            refresh();
        }
        // The floating button reshows its event, or when it has none the vote-widget call through
        // dispatch runs.
        VotingFloatingButton votingFloatingButton = this.floatingButton;
        if (votingFloatingButton != null) {
            if (votingFloatingButton.getFloatingButtonEvent() != null) {
                this.floatingButton.reShowLayout();
            } else {
                dispatch(new Object[]{this}, 600255536, -600255528, System.identityHashCode(this));
            }
        }
    }


    /**
     * Reshows the voting floating button only when it exists and already holds an event.
     */
    public void reshowFloatingButton() {
        // counter snapshot taken before the first update
        int counter = resetCounter;
        int i = counter + 91;
        flipCounter = i % 128;
        VotingFloatingButton votingFloatingButton;
        if (i % 2 == 0) {
            votingFloatingButton = this.floatingButton;
            int zero = 62 / 0;
            if (votingFloatingButton == null) {
                return;
            }
        } else {
            votingFloatingButton = this.floatingButton;
            if (votingFloatingButton == null) {
                return;
            }
        }
        counter += 41;
        flipCounter = counter % 128;
        int i2 = counter % 2;
        if (votingFloatingButton.getFloatingButtonEvent() != null) {
            int i3 = flipCounter + 67;
            resetCounter = i3 % 128;
            int i4 = i3 % 2;
            this.floatingButton.reShowLayout();
            int i5 = resetCounter + 39;
            flipCounter = i5 % 128;
            int i6 = i5 % 2;
        }
    }


    /**
     * Tracks the page view with the keys, the landmark id (-1 when absent), the bookmark state,
     * the home block id and the screen name; it needs arguments and a context.
     */
    protected void trackScreenView() {
        int i = resetCounter + 79;
        flipCounter = i % 128;
        int i2 = i % 2;
        if (getArguments() != null) {
            int i3 = flipCounter + 27;
            resetCounter = i3 % 128;
            if (i3 % 2 != 0) {
                getContext();
                ((Object) null).hashCode();
                throw null;
            } else if (getContext() == null) {
                int i4 = flipCounter + 99;
                resetCounter = i4 % 128;
                int i5 = i4 % 2;
            } else {
                GaTagUtils.trackPageView(requireContext(), getSearchKeys(), getArguments().getInt("landmarkId", -1), isBookmarkedOnly(), getArguments().getString("HomeBlockId"), getArguments().getBoolean("OtherGATag"), this.screenName);
            }
        }
    }


    public RecyclerView getRecyclerView() {
        int i = flipCounter;
        int i2 = i + 39;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
        RecyclerView recycler = recyclerView;
        int i4 = i + 125;
        resetCounter = i4 % 128;
        int i5 = i4 % 2;
        return recycler;
    }


    /**
     * The filter bar's layer closed with new keys. As in the other filter-bar lists (NewsSr1Fragment,
     * OfferSr1Fragment): the next onResume reports the source as "biz", the bar summary is redrawn and
     * the list is loaded again for the new keys.
     */
    @Override
    public void onDismiss() {
        if (getArguments() != null) {
            getArguments().putString("GASource", "biz");
        }
        refreshFilterSummary();
        reload();
    }


    /**
     * Starts over with the same keys: rows cleared, paging reset, a page requested and the page
     * view tracked.
     */
    public void reload() {
        int i = resetCounter + 5;
        flipCounter = i % 128;
        if (i % 2 != 0) {
            clearList();
            resetPaging();
            loadData();
            trackScreenView();
            int i2 = flipCounter + 93;
            resetCounter = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        clearList();
        resetPaging();
        loadData();
        trackScreenView();
        throw null;
    }


    /**
     * Reacts to a new booking date, seat count, time slot or period: the change is tracked, paging
     * reset and the GA source set to "sr1Picker"; beyond the first page the screen is tracked
     * again. The list itself is not loaded here.
     */
    public void onBookingConditionChanged() {
        try {
            String str;
            // The label ends with the time slot when one is set, otherwise with the period, e.g.
            // "bookingDate:<date>; seat:2; period:90".
            if (SearchKeyInfoUtils.getTimeSlot(getSearchKeys()) != null) {
                str = "; timeSlot:" + SearchKeyInfoUtils.getTimeSlot(getSearchKeys());
            } else {
                str = "; period:" + getPeriod();
            }
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.TableMapRelated.getGaTagName(), GAActionNameEnum.DTSCHANGE.getGaTagName(), "bookingDate:" + getDateText() + "; seat:" + getSeatsNumber() + str);
        } catch (Exception unused) {
            // tracking failures are ignored
        }
        resetPaging();
        if (getArguments() != null) {
            getArguments().putString("GASource", "sr1Picker");
        }
        boolean page1 = GAScreenNameEnum.isPage1(getSearchKeys());
        if (!page1) {
            int i = flipCounter + 109;
            resetCounter = i % 128;
            if (i % 2 != 0) {
                isBookmarkedOnly();
                ((Object) null).hashCode();
                throw null;
            } else if (isBookmarkedOnly()) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                FragmentActivity activity = getActivity();
                StringBuilder sb = new StringBuilder();
                sb.append(this.screenName.getRootGaTagName());
                String gaTagName;
                if (this.screenName != GAScreenNameEnum.MybookmarkedPOI) {
                    int i2 = resetCounter + 83;
                    flipCounter = i2 % 128;
                    int i3 = i2 % 2;
                    gaTagName = this.screenName != GAScreenNameEnum.BookmarkedPOI ? GAScreenNameEnum.BookmarkPage.getGaTagName() : ".";
                } else {
                    gaTagName = ".";
                }
                sb.append(gaTagName);
                sb.append("1");
                tracker.trackScreen(activity, sb.toString());
            } else if (this.screenName != null) {
                AnalyticsTracker.getInstance().trackScreen(getActivity(), this.screenName.getGaTagName() + "1");
            }
        }
        if (!page1) {
            trackScreenView();
        }
    }

    // shared state for the guarded branches below
    static int flowCounter = 1;

    private static final int FIXED_VALUE = 14;

    static int flowIndex;

    private boolean stateFlag;

    private int stateValue;

    private boolean modeFlag;

    private boolean optionFlag;

    protected ResumeOrderBarBinding resumeOrderBinding;

    private int modeIndex;

    private boolean enabledFlag = true;

    public boolean requestFlag = false;


    /**
     * The saved delivery address changed while the list was away: reported as the filter bar
     * reports a saved address (deliverable, code 200: no error view).
     */
    private void onDeliveryAddressChanged() {
        onDeliveryLocationChanged(OrderManager.getInstance().getAddress(),
                DeliveryLocationChangedMode.AddressDeliverable, 200);
    }


    /**
     * Applies a delivery-location change reported by the filter bar; ignored while the fragment is
     * not active.
     */
    public void onDeliveryLocationChanged(AddressModel addressModel, DeliveryLocationChangedMode addressChangedMode, int code) {
        int step = flowIndex + 79;
        flowCounter = step % 128;
        if (isActive()) {
            int guard = flowCounter + 123;
            flowIndex = guard % 128;
            if (guard % 2 != 0) {
                SearchKeyUtils.hasSearchKeyValue(getSearchKeys(), "fpDeliverable", "true");
                ((Object) null).hashCode();
                throw null;
            }
            // delivery related
            List<SearchKeyInfo> searchKeyInfos = getSearchKeys();

            // With the deliverable filter on, the no-result GA tag is cleared and the host's map is
            // disabled before the mode is handled, for every mode, including null.
            if (SearchKeyUtils.hasSearchKeyValue(searchKeyInfos, "fpDeliverable", "true")) {
                setNoResultGaTag(false);
                RequestBodyListener body = requestBody;
                if (body != null) {
                    body.setMapEnabled(false);
                }
            }
            // A null mode returns before the keys are saved.
            if (addressChangedMode == null) {
                return;
            }
            switch (addressChangedMode) {
                case AddressDeliverable:
                    // delivery location changed
                    if (addressModel != null) {
                        // A deliverable address becomes the "geo" key as "latitude,longitude" and
                        // the list refreshes; a null address changes nothing.
                        deliveryAddress = addressModel;
                        SearchKeyUtils.putSearchKey(searchKeyInfos, "geo", deliveryAddress.latitude + "," + deliveryAddress.longitude, false, "");
                        refresh();
                    }
                    break;
                case NormalSr1:
                case NoGPS:
                    // normal sr1 api call, after location changed
                    refresh();
                    break;
                // An undeliverable address empties the list and shows the delivery no-result view
                // with no button action.
                case AddressUndeliverable:
                    //if delivery is selected, and delivery address is undeliverable
                    clearResults();
                    handleLoggingExtras();
                    showNoResult(NoResultType.DELIVERY_NO_RESULT_TYPE, null);
                    break;
                // Network failures empty the list; any code other than 200 shows a connection
                // error whose retry restarts from the first page.
                case NetWorkError:
                case NoNetwork:
                    // if call api fail as no network
                    clearResults();
                    handleLoggingExtras();
                    if (code != 200) {
                        showConnectionError(code, v -> {
                            int retryStep = flowIndex + 113;
                            flowCounter = retryStep % 128;
                            reloadList();
                            int retryGuard = flowIndex + 121;
                            flowCounter = retryGuard % 128;
                            if (retryGuard % 2 == 0) {
                                int failure = 1 / 0;
                            }
                        });
                    }
                    break;
                // An out-of-range city empties the list and shows the no-result view only for code
                // 400.
                case CityOutOfRange:
                    clearResults();
                    handleLoggingExtras();
                    if (code == 400) {
                        int outOfRangeStep = flowCounter + 77;
                        flowIndex = outOfRangeStep % 128;
                        if (outOfRangeStep % 2 != 0) {
                            showNoResult();
                            throw null;
                        }
                        showNoResult();
                        int outOfRangeDone = flowIndex + 91;
                        flowCounter = outOfRangeDone % 128;
                    }
                    break;
            }
            // After any handled mode the keys are saved, GA tags resolved again and the page view
            // tracked.
            setSearchKeys(searchKeyInfos);
            updateGaTags();
            trackScreenView();
        }
    }


    /**
     * The flag the list's GA tagging reads (GaTagUtils.trackListing's triggerGetListEvent, stored
     * back from its result through dispatch case 5): false lets the next page send its list event.
     */
    private void setNoResultGaTag(boolean tag) {
        hasPendingLoad = tag;
    }


    /**
     * Resolves screen name, action group and action name again from the arguments; a null part
     * keeps its old value, and without arguments nothing changes.
     */
    private void updateGaTags() {
        int step = flowCounter + 103;
        flowIndex = step % 128;
        if (getArguments() == null) {
            int exitStep = flowIndex + 33;
            flowCounter = exitStep % 128;
            return;
        }
        // GA tags
        Triple<GAScreenNameEnum, GAActionGroupEnum, GAActionNameEnum> gaTriple =
                GaTagUtils.resolveListingGaTags(getArguments(), screenName, getActivity() instanceof MmsActivity);
        if (gaTriple.getFirst() != null) {
            int firstStep = flowIndex + 27;
            flowCounter = firstStep % 128;
            if (firstStep % 2 == 0) {
                screenName = gaTriple.getFirst();
                int failure = 5 / 0;
            } else {
                screenName = gaTriple.getFirst();
            }
        }
        if (gaTriple.getSecond() != null) {
            int secondStep = flowCounter + 77;
            flowIndex = secondStep % 128;
            actionGroup = gaTriple.getSecond();
            if (secondStep % 2 != 0) {
                throw null;
            }
        }
        if (gaTriple.getThird() != null) {
            actionName = gaTriple.getThird();
        }
    }


    public void setActionName(GAActionNameEnum actionName) {
        int step = flowCounter + 53;
        int index = step % 128;
        flowIndex = index;
        this.actionName = actionName;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        index += 99;
        flowCounter = index % 128;
    }


    /**
     * Fills a row's info line: branch chains and virtual POIs get a fixed text, other POIs their
     * district and distance; categories and the price range follow, each after " / ".
     */
    public void bindPoiInfo(TextView labelTextView, PoiModel poi) {
        DecimalFormat df = new DecimalFormat("#.#");
        int categoryCount = 0;
        String priceRange = "";
        String poiInfo;
        if (poi.chain != null && poi.chain.chainId > 0) {
            poiInfo = getString(R.string.quick_search_all_branches);
        } else if (poi.isVirtualPoi == 1) {
            poiInfo = getString(R.string.restaurant_info_virtual_poi);
        } else {
            // Distance is shown only with location permission and a known location.
            boolean showDistance;
            if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).getBestLocation() != null) {
                    showDistance = true;
                } else {
                    int locationStep = flowIndex + 21;
                    flowCounter = locationStep % 128;
                    showDistance = false;
                }
            } else {
                showDistance = false;
            }
            if (showDistance) {
                // Distance is in km: 0.05 gives "<100m", 150 gives ">100km", 1.23 gives "1.2km",
                // and 0.456 gives 450 m, cut down to whole tens. Zero or less leaves it blank.
                if (!(poi.distance <= 0.0F)) {
                    if (poi.distance * 1000.0F < 100.0F) {
                        int nearStep = flowIndex + 49;
                        flowCounter = nearStep % 128;
                        poiInfo = "<100m";
                    } else if (poi.distance * 1000.0F > 100000.0F) {
                        // 100km or more
                        int farStep = flowCounter + 1;
                        flowIndex = farStep % 128;
                        poiInfo = ">100km";
                    } else if (poi.distance * 1000.0F > 999.0F) {
                        poiInfo = df.format(poi.distance) + "km";
                    } else {
                        poiInfo = (int) (poi.distance * 100.0F) * 10 + "m";
                    }
                } else {
                    // distance is nil --> leave blank
                    int blankStep = flowIndex + 109;
                    flowCounter = blankStep % 128;
                    poiInfo = "";
                }
            } else {
                // no permission / no location --> leave blank
                poiInfo = "";
            }

            String districtInfo;
            if (poi.district != null) {
                int districtStep = flowCounter + 17;
                flowIndex = districtStep % 128;
                if (districtStep % 2 != 0) {
                    poi.district.getName();
                    ((Object) null).hashCode();
                    throw null;
                }
                districtInfo = poi.district.getName();
            } else {
                districtInfo = "";
            }

            // District and distance are joined with " / ", and either one alone stands by itself,
            // e.g. "District / 450m" or just "450m".
            poiInfo = TextUtils.isEmpty(districtInfo) ?
                    (TextUtils.isEmpty(poiInfo) ? "" : poiInfo) :
                    (TextUtils.isEmpty(poiInfo) ? districtInfo : districtInfo + " / " + poiInfo);
        }


        StringBuilder poiCats = new StringBuilder();
        if (poi.categories != null) {
            int categoriesStep = flowCounter + 57;
            flowIndex = categoriesStep % 128;
            if (categoriesStep % 2 != 0) {
                poi.categories.size();
                ((Object) null).hashCode();
                throw null;
            }
            // Each non-empty category name is appended after " / " while under a small count;
            // every named category counts, shown or not.
            if (poi.categories.size() > 0) {
                for (CategoryModel cat : poi.categories) {
                    if (cat != null) {
                        int catStep = flowCounter + 7;
                        flowIndex = catStep % 128;
                        if (!TextUtils.isEmpty(cat.getName())) {
                            int limitStep = flowCounter + 13;
                            flowIndex = limitStep % 128;
                            if (limitStep % 2 != 0 ? categoryCount < 5 : categoryCount < 2) {
                                poiCats.append(" / ").append(cat.getName());
                                int appendStep = flowIndex + 33;
                                flowCounter = appendStep % 128;
                                if (appendStep % 2 == 0) {
                                    int ratio = 2 / 5;
                                }
                            }
                            categoryCount++;
                        }
                    }
                }
            }
        }

        // The price range name comes from the region's table under the app's language key; without
        // one the line ends after the categories.
        final CountryModel.PriceRange priceRangePoi = RegionManager.getInstance(requireContext()).getPriceRange(poi.regionId,
                poi.priceRangeId);
        if (priceRangePoi != null && priceRangePoi.nameLangDict != null) {
            priceRange = priceRangePoi.nameLangDict.get(getString(R.string.name_lang_dict_key));
        }

        if (TextUtils.isEmpty(priceRange)) {
            labelTextView.setText(poiInfo + poiCats);
        } else {
            labelTextView.setText(poiInfo + poiCats + " / " + priceRange);
        }
    }


    /**
     * Shows the resume-order bar for an unfinished basket in take-away, pickup or delivery mode
     * and hides it in any other case; it needs the bar's binding and an active fragment.
     */
    public void updateResumeOrderBar() {
        int step = flowIndex + 67;
        int index = step % 128;
        flowCounter = index;
        if (resumeOrderBinding != null) {
            index += 25;
            flowIndex = index % 128;
            if (index % 2 != 0) {
                boolean active = isActive();
                int failure = 66 / 0;
                if (!active) {
                    int exitStep = flowCounter + 39;
                    flowIndex = exitStep % 128;
                    return;
                }
            } else if (!isActive()) {
                int exitStep = flowCounter + 39;
                flowIndex = exitStep % 128;
                return;
            }
            // show resume order bar

            String poiInfo = "";
            // Take-away uses the take-away basket's POI: the bar names it with its district in
            // brackets in the bold style, and a tap fetches the POI again and opens its order with
            // type 1.
            if (isTakeawayMode()) {
                int takeawayStep = flowIndex + 5;
                flowCounter = takeawayStep % 128;
                PoiModel poi = TakeAwayBasketManager.getInstance().getPoi();
                if (poi != null) {
                    if (!TextUtils.isEmpty(poi.name)) {
                        poiInfo += poi.name;
                    }
                    if (poi.district != null && !TextUtils.isEmpty(poi.district.getName())) {
                        poiInfo += " (" + poi.district.getName() + ")";
                        int districtStep = flowIndex + 53;
                        flowCounter = districtStep % 128;
                    }
                    String resumeOrderText = getString(R.string.takeaway_listing_resume_order_bar, poiInfo);
                    SpannableString spannableString = new SpannableString(resumeOrderText);
                    // The span covers the first occurrence of the name in the formatted text; an
                    // empty name gives an empty span at 0.
                    int start = resumeOrderText.indexOf(poiInfo);
                    spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.BGY15B), start, start + poiInfo.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                    resumeOrderBinding.resumeLabel.setTextColor(getResources().getColor(R.color.or));
                    resumeOrderBinding.messageText.setText(spannableString);
                    resumeOrderBinding.container.setVisibility(View.VISIBLE);
                    resumeOrderBinding.container.setOnClickListener(v -> {
                        TakeAwayBasketManager.getInstance().refreshPoi(resumePoi -> {
                            int callbackStep = flowIndex + 57;
                            flowCounter = callbackStep % 128;
                            if (callbackStep % 2 == 0) {
                                isActive();
                                throw null;
                            }
                            if (isActive() && resumePoi != null) {
                                VerticalAnchorableDefaultImpls.openOrder(requireContext(), resumePoi, mRegionID, 1, getPageSource());
                                int openedStep = flowCounter + 71;
                                flowIndex = openedStep % 128;
                            }
                        });
                        int clickStep = flowIndex + 7;
                        flowCounter = clickStep % 128;
                    });
                } else {
                    // nothing to resume, hide resume order bar
                    resumeOrderBinding.container.setVisibility(View.GONE);
                }
            } else if (isPickupMode()) {
                // Pickup uses the dine-in basket's POI and opens the order with type 3.
                int pickupStep = flowIndex + 101;
                flowCounter = pickupStep % 128;
                PoiModel poi = DineInBasketManager.getInstance().getPoi();
                if (poi != null) {
                    if (!TextUtils.isEmpty(poi.name)) {
                        poiInfo += poi.name;
                    }
                    if (poi.district != null) {
                        int districtStep = flowCounter + 103;
                        flowIndex = districtStep % 128;
                        if (districtStep % 2 != 0) {
                            TextUtils.isEmpty(poi.district.getName());
                            throw null;
                        }
                        if (!TextUtils.isEmpty(poi.district.getName())) {
                            poiInfo += " (" + poi.district.getName() + ")";
                        }
                    }
                    String resumeOrderText = getString(R.string.takeaway_listing_resume_order_bar, poiInfo);
                    SpannableString spannableString = new SpannableString(resumeOrderText);
                    int start = resumeOrderText.indexOf(poiInfo);
                    spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.BGY15B), start, start + poiInfo.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    resumeOrderBinding.resumeLabel.setTextColor(getResources().getColor(R.color.o));
                    resumeOrderBinding.messageText.setText(spannableString);
                    resumeOrderBinding.container.setVisibility(View.VISIBLE);
                    resumeOrderBinding.container.setOnClickListener(v -> {
                        DineInBasketManager.getInstance().refreshPoi(resumePoi -> {
                            if (isActive()) {
                                int activeStep = flowCounter + 3;
                                flowIndex = activeStep % 128;
                                if (resumePoi != null) {
                                    VerticalAnchorableDefaultImpls.openOrder(requireContext(), resumePoi, mRegionID, 3, getPageSource());
                                }
                            }
                            int callbackStep = flowCounter + 71;
                            flowIndex = callbackStep % 128;
                        });
                        int clickStep = flowCounter + 105;
                        flowIndex = clickStep % 128;
                    });
                } else {
                    // nothing to resume, hide resume order bar
                    resumeOrderBinding.container.setVisibility(View.GONE);
                }
            } else if (isDeliveryMode()) {
                // Delivery needs a pending order request with products whose quantities add up to
                // more than 0, e.g. 2 and 1 give 3; the order opens with type 2.
                PlaceOrderRequestModel orderRequestModel = OrderManager.getInstance().getPlaceOrderRequest();
                ArrayList<PlaceOrderRequestModel.Product> orderItems = OrderManager.getInstance().getProducts();
                if (orderRequestModel != null) {
                    int deliveryStep = flowCounter + 101;
                    flowIndex = deliveryStep % 128;
                    if (deliveryStep % 2 != 0) {
                        int failure = 42 / 0;
                        if (orderItems == null) {
                            resumeOrderBinding.container.setVisibility(View.GONE);
                            int exitStep = flowCounter + 39;
                            flowIndex = exitStep % 128;
                            return;
                        }
                    } else if (orderItems == null) {
                        resumeOrderBinding.container.setVisibility(View.GONE);
                        int exitStep = flowCounter + 39;
                        flowIndex = exitStep % 128;
                        return;
                    }
                    int totalQuantity = 0;
                    for (PlaceOrderRequestModel.Product item : orderItems) {
                        if (item != null) {
                            totalQuantity += item.quantity;
                        }
                    }
                    if (totalQuantity > 0) {
                        PoiModel poi = OrderManager.getInstance().getPoi();
                        if (poi != null) {
                            if (!TextUtils.isEmpty(poi.name)) {
                                poiInfo += poi.name;
                            }
                            if (poi.district != null && !TextUtils.isEmpty(poi.district.getName())) {
                                poiInfo += " (" + poi.district.getName() + ")";
                            }
                        }
                        String resumeOrderText = getString(R.string.takeaway_listing_resume_order_bar, poiInfo);
                        SpannableString spannableString = new SpannableString(resumeOrderText);
                        int start = resumeOrderText.indexOf(poiInfo);
                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.BGY15B), start, start + poiInfo.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        resumeOrderBinding.resumeLabel.setTextColor(getResources().getColor(R.color.delivery_theme));
                        resumeOrderBinding.messageText.setText(spannableString);
                        resumeOrderBinding.container.setVisibility(View.VISIBLE);
                        resumeOrderBinding.container.setOnClickListener(v -> {
                            int clickStep = flowCounter + 37;
                            flowIndex = clickStep % 128;
                            VerticalAnchorableDefaultImpls.openOrder(requireContext(), OrderManager.getInstance().getPoi(), mRegionID, 2, getPageSource());
                            int openedStep = flowIndex + 67;
                            flowCounter = openedStep % 128;
                            if (openedStep % 2 == 0) {
                                throw null;
                            }
                        });
                    } else {
                        // nothing to resume, hide resume order bar
                        resumeOrderBinding.container.setVisibility(View.GONE);
                    }
                } else {
                    // nothing to resume, hide resume order bar
                    resumeOrderBinding.container.setVisibility(View.GONE);
                }
            } else {
                // hide resume order bar
                resumeOrderBinding.container.setVisibility(View.GONE);
            }
        }
        int exitStep = flowCounter + 39;
        flowIndex = exitStep % 128;
    }


    /**
     * Re-sorts take-away and dine-in lists by distance when a location is known: load-more is
     * paused, the sort key set, the bar hidden, all results cleared and, once a location arrives,
     * the list refreshed. A failed location lookup does nothing, and other lists are untouched.
     */
    public void updateFilterSuggestion() {
        if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).getBestLocation() != null) {
            int step = flowIndex + 33;
            flowCounter = step % 128;
            currentIndex = 0;
            List<SearchKeyInfo> keyList = getSearchKeys();
            boolean isTakeAwayOn = SearchKeyUtils.hasSearchKeyValue(keyList, "takeAway", "true");
            boolean isDineInOn = SearchKeyUtils.hasSearchKeyValue(keyList, "dineIn", "true");
            if (!isTakeAwayOn) {
                int filterStep = flowCounter + 101;
                flowIndex = filterStep % 128;
                if (filterStep % 2 != 0) {
                    int failure = 76 / 0;
                    if (!isDineInOn) {
                        return;
                    }
                } else if (!isDineInOn) {
                    return;
                }
            }
            // Load more is disabled and the sort key is overwritten with distance before the keys
            // are saved, so the reload uses distance order.
            setLoadMoreEnabled(false);
            SearchKeyUtils.putSearchKey(keyList, "sortBy", SearchSortModeEnum.Distance.toString(), false, "");
            setSearchKeys(keyList);

            ResumeOrderBarBinding binding = resumeOrderBinding;
            if (binding != null) {
                int bindingStep = flowIndex + 3;
                flowCounter = bindingStep % 128;
                if (bindingStep % 2 == 0) {
                    binding.container.setVisibility(35);
                } else {
                    binding.container.setVisibility(View.GONE);
                }
            }
            updateResumeOrderBar();

            clearResults();
            showRefresh(true);

            GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).requestLocationWithCode(new GpsManagerBase.LocationCallback() {
                @Override
                public void onLocationReceived(GpsManagerBase locationManager, NorviTixLocation location) {
                    if (isActive()) {
                        refresh();
                    }
                }

                @Override
                public void onLocationFailed(GpsManagerBase locationManager) {
                }
            }, 1000, true);
        }
    }

    protected VotingFloatingButton voteFloatingButton;


    protected Sr1ListCallback onInfoListener;


    public boolean isLoading = false;

    TextView topBanner;

    private TopBannerModel bannerModel;

    /**
     * Creates the banner view on first use and reuses it afterwards. The text is the distance
     * message just set on toStepIndex.
     */
    private void showTopBanner() {
        int i = 2 % 2;
        int i2 = resetCounter + 107;
        flipCounter = i2 % 128;
        int i3 = i2 % 2;
        if (topBanner == null) {
            topBanner = new TextView(getContext());
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Unit 1 is dp, so the height is 40 dp converted to pixels
            // for this screen's density.
            CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, displayMetrics));
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

            // Alpha e6 is 230 of 255, so the background is about 90% opaque.
            topBanner.setBackgroundColor(Color.parseColor("#e6ff8200"));
            topBanner.setGravity(Gravity.CENTER);
            TextViewCompat.setTextAppearance(topBanner, R.style.W16N);
            ((RelativeLayout)rootView).addView(topBanner, layoutParams);
        }
        topBanner.setText(toStepIndex.getText());
        // The text is set and the banner is left hidden.
        topBanner.setVisibility(View.GONE);
        int i4 = flipCounter + 69;
        resetCounter = i4 % 128;
        int i5 = i4 % 2;

    }


    @Override
    protected RecyclerView getListView() {
        return recyclerView;
    }

    /**
     * Sr1ListActivity writes the new queue numbers into the shared queuing POI in place; the shown
     * list is redrawn so its rows pick them up.
     */
    public void notifyQueuingUpdated() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    /**
     * The queue bubble came up for the POI last queued from this list (Sr1ListActivity's queuing
     * POI): the rows of that POI are bound again, so they show its ticket.
     */
    public void updateLastPosition() {
        PoiModel queuingPoi = Sr1ListActivity.getQueuingPoi();
        if (queuingPoi == null) {
            return;
        }
        List<NorviTixRecyclerViewItem> items = adapter.getAdapterItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof PoiListItem && ((PoiListItem) items.get(i)).poi != null
                    && ((PoiListItem) items.get(i)).poi.poiId == queuingPoi.poiId) {
                adapter.notifyItemChanged(i);
            }
        }
    }


    /**
     * Total result count of the stored first response, or -1 before one has arrived.
     */
    @Override
    public int getTotalCount() {
        int i = 2 % 2;
        int i2 = flipCounter + 47;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
        int totalCount = -1;
        if (i3 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        } else if (poiListResult != null && poiListResult.paginationResult != null) {
            int i5 = flipCounter + 53;
            resetCounter = i5 % 128;
            int i6 = i5 % 2;
            int returnCount = poiListResult.paginationResult.totalReturnCount;
            if (i6 != 0) {
                Object obj2 = null;
                obj2.hashCode();
            }
            totalCount = returnCount;
        }
        return totalCount;
    }


    /**
     * Jumps the list to the top without animation.
     */
    public void execute() {
        int i = 2 % 2;
        int i2 = flipCounter + 119;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
        getRecyclerView().scrollToPosition(0);
        int i4 = flipCounter + 91;
        resetCounter = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }

    }




    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        int i = 2 % 2;
        int i2 = flipCounter + 75;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
        RecyclerView.RecycledViewPool recycledViewPool2 = recycledViewPool;
        int i4 = resetCounter + 15;
        flipCounter = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return recycledViewPool2;
    }


    public ActivityResultLauncher<Intent> getPoiDetailLauncher() {
        int i = 2 % 2;
        int i2 = flipCounter + 31;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
        ActivityResultLauncher<Intent> activityResultLauncher = poiDetailLauncher;
        if (i3 != 0) {
            int i4 = 74 / 0;
        }
        return activityResultLauncher;
    }


    /**
     * Collects the POI rows whose view holder is a PoiSr1ItemType holder, that is rows already
     * bound, and requests vote widgets for them without forcing a full redraw.
     */
    private void collectSr1Items() {
        int i = 2 % 2;
        List<PoiSr1ItemType> arrayList = new ArrayList<>();
        Sr1ListAdapter sr1ListAdapter = adapter;
        if (sr1ListAdapter != null) {
            Iterator<NorviTixRecyclerViewItem> it;
            int i2 = flipCounter + 9;
            resetCounter = i2 % 128;
            if (i2 % 2 != 0) {
                it = sr1ListAdapter.getAllItems().iterator();
                int i3 = 30 / 0;
            } else {
                it = sr1ListAdapter.getAllItems().iterator();
            }
            while (it.hasNext()) {
                NorviTixRecyclerViewItem next = it.next();
                if (next instanceof PoiSr1ItemType) {
                    int i4 = resetCounter + 13;
                    flipCounter = i4 % 128;
                    if (i4 % 2 == 0) {
                        PoiSr1ItemType poiItem = (PoiSr1ItemType) next;
                        boolean isInstance = next.getViewHolder() instanceof PoiSr1ItemType.ViewHolder;
                        throw null;
                    }
                    PoiSr1ItemType poiItem = (PoiSr1ItemType) next;
                    boolean isInstance2 = next.getViewHolder() instanceof PoiSr1ItemType.ViewHolder;
                    if (isInstance2) {
                        PoiSr1ItemType.ViewHolder viewHolder = (PoiSr1ItemType.ViewHolder) next.getViewHolder();
                        arrayList.add(poiItem);
                    }
                }
            }
        }
        if (arrayList.size() > 0) {
            updateVoteWidgets(arrayList, false);
        }
    }


    /**
     * Requests vote-widget data for the POIs of the given rows and binds each returned event to
     * its row; only a 200 response with results, while active, is applied.
     */
    public void updateVoteWidgets(List<PoiSr1ItemType> list, boolean refreshAll) {
        int i = 2 % 2;
        List<Integer> arrayList = new ArrayList<>();
        Iterator<PoiSr1ItemType> it = list.iterator();
        int i2 = resetCounter + 39;
        flipCounter = i2 % 128;
        int i3 = i2 % 2;
        while (it.hasNext()) {
            int i4 = flipCounter + 19;
            resetCounter = i4 % 128;
            int i5 = i4 % 2;
            arrayList.add(Integer.valueOf(it.next().getPoiId()));
        }
        VoteWidgetApiRequestModel voteWidgetApiRequestModel = new VoteWidgetApiRequestModel(mRegionID, VoteWidgetSourceEnum.PoiSr1.getValue(), new VoteWidgetRequestModel(arrayList));
        VoteWidgetApiRequest.getVoteWidgetData(getContext(), mCountryId, voteWidgetApiRequestModel, (statusCode, voteWidgetResponse) -> {
            int i8 = 2 % 2;
            if (isActive() && statusCode == 200) {
                int i9 = flipCounter + 65;
                resetCounter = i9 % 128;
                if (i9 % 2 != 0) {
                    int i10 = 84 / 0;
                    if (voteWidgetResponse == null) {
                        return;
                    }
                } else if (voteWidgetResponse == null) {
                    return;
                }
                int i11 = resetCounter + 25;
                flipCounter = i11 % 128;
                int i12 = i11 % 2;
                if (voteWidgetResponse.getResults() != null && voteWidgetResponse.getResults().size() > 0) {
                    int i13 = resetCounter + 59;
                    flipCounter = i13 % 128;
                    int i14 = i13 % 2;
                    CampaignEventModel campaignEventModel = null;
                    for (CampaignEventModel campaignEventModel2 : voteWidgetResponse.getResults()) {
                        if (campaignEventModel2 != null) {
                            int i15 = resetCounter + 93;
                            flipCounter = i15 % 128;
                            int i16 = i15 % 2;
                            // A floating-button event is kept for the voting button (the last one
                            // wins); other events go to the row of their POI.
                            if (campaignEventModel2.getEventType() == CampaignEventTypeEnum.FloatingBtn.getValue()) {
                                campaignEventModel = campaignEventModel2;
                            } else {
                                PoiSr1ItemType targetSr1ViewItem = VoteWidgetApiRequest.getTargetSr1ViewItem(list, campaignEventModel2.getPoiId());
                                if (targetSr1ViewItem != null) {
                                    targetSr1ViewItem.bindVoteWidget(campaignEventModel2, mCountryId, voteWidgetResponse.getTags());
                                }
                            }
                        }
                    }
                    if (list != null && list.size() > 0) {
                        // A partial refresh redraws list.size() rows starting at the row of the
                        // list's first POI, found as a POI row or an offer row holding it; the
                        // last match wins, and with no match everything redraws. For example a
                        // first POI at position 5 with 5 rows redraws positions 5 to 9.
                        if (!refreshAll) {
                            int startIndex = -1;
                            for (NorviTixRecyclerViewItem next : this.adapter.getAdapterItems()) {
                                int i18 = flipCounter + 33;
                                resetCounter = i18 % 128;
                                int i19 = i18 % 2;
                                if (next instanceof PoiSr1ItemType) {
                                    int i20 = resetCounter + 43;
                                    flipCounter = i20 % 128;
                                    if (i20 % 2 == 0
                                            ? ((PoiSr1ItemType) next).getPoiId() == list.get(1).getPoiId()
                                            : ((PoiSr1ItemType) next).getPoiId() == list.get(0).getPoiId()) {
                                        int i21 = flipCounter + 45;
                                        resetCounter = i21 % 128;
                                        if (i21 % 2 != 0) {
                                            adapter.getAdapterItems().indexOf(next);
                                            throw null;
                                        }
                                        startIndex = adapter.getAdapterItems().indexOf(next);
                                    }
                                }
                                if (next instanceof OfferItemType) {
                                    OfferItemType offerItemType = (OfferItemType) next;
                                    if (offerItemType.poiItem != null) {
                                        int i22 = resetCounter + 63;
                                        flipCounter = i22 % 128;
                                        int i23 = i22 % 2;
                                        if (offerItemType.poiItem.getPoiId() == list.get(0).getPoiId()) {
                                            startIndex = adapter.getAdapterItems().indexOf(next);
                                        }
                                    }
                                }
                            }
                            if (startIndex >= 0) {
                                adapter.notifyItemRangeChanged(startIndex, list.size());
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            adapter.notifyDataSetChanged();
                            int i24 = resetCounter + 35;
                            flipCounter = i24 % 128;
                            int i25 = i24 % 2;
                        }
                    }
                    // The voting button is set up only once: after the first setup its tag holds
                    // the event.
                    if (campaignEventModel != null) {
                        int i26 = resetCounter + 25;
                        flipCounter = i26 % 128;
                        if (i26 % 2 == 0) {
                            throw null;
                        } else if (voteFloatingButton != null && this.voteFloatingButton.getTag() == null) {
                            this.voteFloatingButton.setTag(campaignEventModel);
                            this.voteFloatingButton.setupVotingFloatingButton(campaignEventModel, mRegionID, getNorviTixSuperActivity());
                        }
                    }
                }
            }
        });
    }


    /**
     * Finds the rows of the given POI ids, skipping rows without a POI, and refreshes their vote
     * widgets with a full redraw.
     */
    public void onPoiIdsChanged(Set<Integer> set) {
        int i = 2 % 2;
        List<PoiSr1ItemType> arrayList = new ArrayList<>();
        for (Integer num : set) {
            int intValue = num;
            for (NorviTixRecyclerViewItem item : adapter.getAllItems()) {
                if (item instanceof PoiSr1ItemType) {
                    int i3 = resetCounter + 103;
                    flipCounter = i3 % 128;
                    PoiSr1ItemType poiItem;
                    if (i3 % 2 == 0) {
                        poiItem = (PoiSr1ItemType) item;
                        PoiModel poiModel = poiItem.poiModel;
                        int i4 = 73 / 0;
                        if (poiModel == null) {
                            continue;
                        }
                    } else {
                        poiItem = (PoiSr1ItemType) item;
                        if (poiItem.poiModel == null) {
                            continue;
                        }
                    }
                    if (poiItem.poiModel.poiId == intValue) {
                        arrayList.add(poiItem);
                    }
                }
            }
        }
        if (arrayList.size() > 0) {
            updateVoteWidgets(arrayList, true);
        }
        int i5 = flipCounter + 11;
        resetCounter = i5 % 128;
        int i6 = i5 % 2;
    }


    /**
     * Requests the app-index vote-widget data for the region and sets up the voting button with
     * the first floating-button event; a failed request, an empty result or an inactive fragment
     * changes nothing.
     */
    private static Object fetchAppIndexVoteWidget(Object[] args) {
        Sr1ListFragment sr1FragmentRef = (Sr1ListFragment) args[0];
        int i = 2 % 2;
        VoteWidgetApiRequest.getVoteWidgetData(FacebookSdk.getApplicationContext(), sr1FragmentRef.mCountryId, new VoteWidgetApiRequestModel(sr1FragmentRef.mRegionID, VoteWidgetSourceEnum.AppIndex.getValue(), null), (statusCode, voteWidgetResponse) -> {
            int i3 = 2 % 2;
            if (statusCode != 200 || voteWidgetResponse == null || voteWidgetResponse.getResults() == null) {
                return;
            }
            int i4 = flipCounter + 115;
            resetCounter = i4 % 128;
            int i5 = i4 % 2;
            if (voteWidgetResponse.getResults().size() > 0 && sr1FragmentRef.isActive()) {
                int i6 = resetCounter + 43;
                flipCounter = i6 % 128;
                int i7 = i6 % 2;
                CampaignEventModel campaignEventModel;
                Iterator<CampaignEventModel> it = voteWidgetResponse.getResults().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        campaignEventModel = null;
                        break;
                    }
                    campaignEventModel = it.next();
                    if (campaignEventModel.getEventType() == CampaignEventTypeEnum.FloatingBtn.getValue()) {
                        break;
                    }
                }
                if (campaignEventModel != null && sr1FragmentRef.voteFloatingButton != null) {
                    VotingFloatingButton view = sr1FragmentRef.voteFloatingButton;
                    view.setTag(campaignEventModel);
                    view.setupVotingFloatingButton(campaignEventModel, sr1FragmentRef.mRegionID, sr1FragmentRef.getNorviTixSuperActivity());
                }
            }
        });
        int i7 = resetCounter + 45;
        flipCounter = i7 % 128;
        if (i7 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return null;
    }


    protected int getLayoutFlag() {
        int i = 2 % 2;
        int i2 = flipCounter + 81;
        resetCounter = i2 % 128;
        int i4 = i2 % 2 != 0 ? 1 : 0;
        int i5 = resetCounter + 111;
        flipCounter = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return i4;
    }


    @Override
    public int getRootViewLayoutId() {
        int i = 2 % 2;
        int i2 = flipCounter + 69;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = resetCounter + 91;
        flipCounter = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return R.layout.sr1_list_result_fragment;
    }


    private void refreshVoteWidgetState() {
        dispatch(new Object[]{this}, -1020861385, 1020861391, System.identityHashCode(this));
    }


    private void onCreateErrorView() {
        dispatch(new Object[]{this}, 600255536, -600255528, System.identityHashCode(this));
    }


    /**
     * Uses the same dispatch arguments as loadRelatedOffers' conversion of offers into carousel
     * items.
     */
    private List<OfferSr1RelatedOfferItemUiState> getOfferItems(List<OfferModel> list) {
        return (List) dispatch(new Object[]{this, list}, -620432430, 620432430, System.identityHashCode(this));
    }


    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
