package com.norvitix.android.ui.activity.sr1.list;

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
import unnamed.BaseFragment;
import unnamed.FetchRelatedOfferUseCase;
import unnamed.Injected;
import unnamed.ListFilterCallback;
import unnamed.ListItem;
import unnamed.ListPageCallback;
import unnamed.NewsItem;
import unnamed.NewsListLoader;
import unnamed.OfferItem;
import unnamed.PoiImpressionSet;
import unnamed.PoiListItem;
import unnamed.PoiPhotoModel;
import unnamed.ReceiverHolder;
import unnamed.ReportPoiLauncher;
import unnamed.SearchRequestBody;
import unnamed.SnackbarHelper;
import unnamed.Sr1InfoListener;
import unnamed.Sr1ListAdapter;
import unnamed.Sr1PageState;

public class Sr1ListFragment extends BaseFragment implements ADManager.AdListener, ListPageCallback, ListFilterCallback {

    public class SnackBarReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast can arrive after the fragment is detached, so the snackbar and the
            // callback are skipped unless it is still active.
            if (Sr1ListFragment.this.isActive()) {
                // The thank-you snackbar stays up for 3000 ms and has no action.
                new SnackbarHelper(Sr1ListFragment.this.getActivity(), Sr1ListFragment.this.rootView).show(
                        3000,
                        Sr1ListFragment.this.getString(com.norvitix.android.R.string.reportpoi_common_thankyoumessage),
                        null);
                Sr1ListFragment.receiverCallbackOf(Sr1ListFragment.this).onReceived(Sr1ListFragment.this.getActivity());
            }

        }
    }
    /**
     * Runnables posted here run on the UI thread, where view access is allowed.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SearchRequestBody requestBody;
    private PoiPhotoModel photoModel;

    // Counters and tables used by the class's encoded strings and branch counters.
    private static int stringDecodeIndex;
    private static int stringDecodeStep = 1;
    static int oddBranchCounter = 1;
    static int evenBranchCounter;
    private static char[] encodedChars = {'\u18d0', '\u188e', '\u1886', '\u18f9', '\u18d9', '\u18d1', '\u1899', '\u18cd', '\u18fc'};
    private static char decodeKey = '\u2d2d';

    private static final int PAGE_LIMIT = 8;
    public static final String BOOKING_SOURCE = "bookingSr1";
    private static final int LOAD_THRESHOLD = 14;

    @Injected
    public NewsListLoader fetchRelatedNewsUseCase;
    @Injected
    public FetchRelatedOfferUseCase fetchRelatedOfferUseCase;
    @Injected
    public CountryModel.TMOfferConfig tmOfferConfig;
    private final List<PoiModel> poiList = new ArrayList<>();
    private final List<OfferItem> offerProxies = new ArrayList<>();
    private final List<NewsItem> newsItems = new ArrayList<>();

    protected int scrollIndex = 0;
    protected VotingFloatingButton votingFloatingButton;
    protected RecyclerView.OnScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    protected Sr1InfoListener infoListener;
    protected RecyclerView recyclerView;
    protected Sr1ListPoiModel listModel;
    private Sr1ListPoiModel pendingPoiModel;
    private boolean isAvailable;
    private boolean isRefreshing;
    private boolean isLoadingMore;
    boolean initialized;
    private boolean hasLoadedOnce;
    private boolean isScrolling;
    private boolean pendingRefresh;
    public Sr1ListAdapter listAdapter;
    private Sr1ListPoiModel.ResultModel resultModel;
    private View emptyView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AddressModel deliveryAddress;
    private String queryString;
    private PoiModel selectedPoi;
    private Sr1PageState pageState;
    TextView headerTextView;

    protected final Runnable reattachScrollListener = () -> {
        // The runnable may run after the view is torn down, so it does nothing unless the fragment
        // is still active.
        if (!isActive()) {
            return;
        }
        // Removing before adding keeps the listener registered exactly once, because RecyclerView
        // would otherwise call a twice-added listener twice per scroll.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    };

    private final SearchConditionObject searchCondition = new SearchConditionObject();

    private Sr1ModeEnum mode = Sr1ModeEnum.Default;
    private GAScreenNameEnum screenName;
    private GAActionGroupEnum actionGroup;
    private GAActionNameEnum actionName;
    private long dy;
    private int dp;
    private int dupCount;
    private int pp;
    private int totalCount;
    private boolean hasPendingLoad = false;
    private boolean isFirstPage = true;
    private String keywordText = "";
    public boolean needsReload = false;
    private final ListItemClickListener<PoiModel> poiClickListener = new ListItemClickListener() {
        @Override
        public void onItemClicked(Object o) {
            // The raw listener casts its argument, so passing anything other than a PoiModel
            // throws ClassCastException.
            onPoiClicked((PoiModel) o);
        }

        public void onPoiClicked(PoiModel poi) {
            Sr1ListFragment.selectPoi(Sr1ListFragment.this, poi);
            // A plain POI click always opens the detail with 0 as the second argument.
            Sr1ListFragment.this.openPoiDetail(poi, 0);
        }
    };

    private final ListItemClickListener<Pair<PoiModel, Integer>> poiDetailClickListener = new ListItemClickListener() {
        @Override
        public void onItemClicked(Object o) {
            onPoiPairClicked((Pair<PoiModel, Integer>) o);
        }

        public void onPoiPairClicked(Pair<PoiModel, Integer> poiModel) {
            Sr1ListFragment.selectPoi(Sr1ListFragment.this, poiModel.first);
            Sr1ListFragment fragment = Sr1ListFragment.this;
            // The detail opens with the selection just stored, and the pair's integer is passed
            // where a plain click passes 0.
            fragment.openPoiDetail(Sr1ListFragment.selectedPoiOf(fragment), poiModel.second);
        }
    };

    protected boolean scrollEnabled;
    private final PoiImpressionSet impressionPoiIds = new PoiImpressionSet();
    private boolean hasScrolled = false;
    private int refreshDelayMs = 500;
    /**
     * One receiver instance is wrapped once and shared by every report click.
     */
    private final ReceiverHolder snackBarReceiverHolder = new ReceiverHolder(new SnackBarReceiver());
    private final View.OnClickListener reportClickListener = view ->
            ReportPoiLauncher.launch(view.getContext(), snackBarReceiverHolder, mRegionID);
    private boolean isTracked = false;
    private final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    /**
     * Activity result launchers must be registered before the fragment is started, so this one is
     * created as a field initializer.
     */
    private final ActivityResultLauncher<Intent> poiDetailLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Only a RESULT_OK reply that carries data is handled. A cancelled or
                        // empty reply leaves the list untouched.
                        if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                            PoiModel model = result.getData().getParcelableExtra("poiModel");
                            if (model != null) {
                                // This lookup relies on PoiModel equality, because the returned
                                // model is a new parcelled copy rather than the listed instance.
                                int pos = getPoiList().indexOf(model);

                                // Only PoiListItem entries are collected, in adapter order, so the
                                // n-th collected item is taken to match the n-th entry of
                                // getPoiList.
                                List<PoiListItem> fs = new ArrayList<>();
                                if (pos != -1) {
                                    for (ListItem item : listAdapter.getItems()) {
                                        if (item instanceof PoiListItem) {
                                            fs.add((PoiListItem) item);
                                        }
                                    }
                                }

                                // The range check skips the refresh when the adapter holds fewer
                                // POI rows than the index. For example, pos 5 with only 3 POI rows
                                // refreshes nothing.
                                if (pos != -1 && fs.size() > pos) {
                                    fs.get(pos).refresh();
                                }
                            }
                        }
                    });

    // Routes an outlined call to its target; the selector is computed from the key arguments.
    public static Object dispatch(Object[] os, int key, int keyOffset, int noise) {
        int invertedKey = ~key;
        Object result;
        // The selector mixes all three arguments through bitwise terms, so changing any one of
        // them can route to a different case. Any result outside 1 to 12 falls to
        // fetchBridgeValue.
        switch (key * -432 + keyOffset * 434 + ~(~noise | invertedKey | keyOffset) * 433
                + (~(~keyOffset | noise) | invertedKey) * -433
                + (~(key | keyOffset) | ~(noise | invertedKey)) * 433) {
            case 1:
                result = readBridgeValue(os);
                break;
            case 2:
                result = writeBridgeValue(os);
                break;
            case 3:
                result = applyBridgeValue(os);
                break;
            case 4:
                result = setScreenName(os);
                break;
            case 5:
                result = setPendingLoad(os);
                break;
            case 6:
                result = runBridgeCall(os);
                break;
            case 7:
                result = updateRequestBody(os);
                break;
            case 8:
                result = relayBridgeCall(os);
                break;
            case 9:
                result = forwardBridgeCall(os);
                break;
            case 10:
                result = getRegionId(os);
                break;
            case 11:
                result = getRootView(os);
                break;
            case 12:
                result = resolveBridgeValue(os);
                break;
            default:
                result = fetchBridgeValue(os);
                break;
        }
        return result;
    }

    private static Object updateRequestBody(Object[] os) {
        // Every bridge helper expects os[0] to be this fragment and fails with ClassCastException
        // otherwise.
        Sr1ListFragment sr1ListFragment = (Sr1ListFragment) os[0];
        sr1ListFragment.updateRequestBody();
        return null;
    }

    private static Object setPendingLoad(Object[] os) {
        Sr1ListFragment sr1ListFragment = (Sr1ListFragment) os[0];
        // Unboxing throws NullPointerException if os[1] is null or not a Boolean.
        boolean z = (Boolean) os[1];
        sr1ListFragment.hasPendingLoad = z;
        // The stored flag is returned so the dispatcher yields the new value.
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

    private static Object setScreenName(Object[] os) {
        Sr1ListFragment sr1ListFragment = (Sr1ListFragment) os[0];
        GAScreenNameEnum screenName = (GAScreenNameEnum) os[1];
        sr1ListFragment.screenName = screenName;
        // The assigned screen name is returned as the dispatch result.
        return screenName;
    }

}
