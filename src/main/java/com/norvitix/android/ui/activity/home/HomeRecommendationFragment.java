/*
 * Shows a recommendation list with two tabs, points of interest (mode 1) and offers (mode 2), each
 * filled page by page from HomeManager in pages of 20, with the device location attached when GPS
 * can be used. The view model comes from the activity in onCreate and is bound in onCreateView.
 * initView then wires up the views and adapter, and setData supplies the home data that loadData
 * needs before it will request anything. Each tab keeps its own cached item list. The network
 * callbacks check mode and isLoading, so a response for a tab that is no longer shown is dropped.
 * Two local broadcast receivers, registered in onViewCreated and unregistered in onDestroy, react
 * to login and bookmark changes and to tab-switch requests. Analytics events and impressions are
 * sent after each page arrives.
 */
package com.norvitix.android.ui.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Pools;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.HandshakeImpl1Client;
import com.facebook.FacebookSdk;
import unnamed.YogaMeasureOutput;
import unnamed.AclConstants;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.network.models.ShareSettingListModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.UserPrefRequest;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.home.viewmodel.HomeRecommendViewModel;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import com.belritec.util.Log;
import unnamed.TERecorder$$ExternalSyntheticLambda27;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.GoogleGpsManager;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils;
import unnamed.GpsOpener;
import unnamed.MotionInterpolator;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import unnamed.DateTextUtils;
import unnamed.HomeRecommendationItemBinding;
import unnamed.LoadingItem;
import unnamed.DateTextFormatter;
import unnamed.CommonUtils;
import unnamed.GpsPermissionCallback;
import unnamed.BlockCipherState;
import unnamed.ImpHelper;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLargeLoadMoreItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import unnamed.LoopState;
import unnamed.ToastBridgeExtension;
import com.norvitix.android.ui.activity.offers.OfferRecItem;
import unnamed.AnalyticsTracker;
import unnamed.ImpressionTracker;

public class HomeRecommendationFragment extends NorviTixSuperFragment {

    /**
     * Action that HomeRecommendationBroadcastSolidReceiver accepts. The tab click handlers send a
     * different action, the "Shadow" tag, so they do not reach this receiver.
     */
    static final String broadcastSolidTag = "com.norvitix.android.HomeRecommendationBroadcastSolidTag";
    /**
     * Capacity of viewPool. The same pool is handed to every POI item created in onPoiLoaded.
     */
    private static final int POOL_SIZE = 20;

    /**
     * Set to an empty array by initLookupTable in the static initializer. decodeText reads it both
     * as the key source and as the schedule source.
     */
    private static int[] lookupTable;

    private RecyclerView recyclerView;
    private HomeRecommendationItemBinding binding;
    private View headerLayout;

    private LinearLayoutManager layoutManager;
    private NorviTixRecyclerViewAdapter adapter;
    private View placeholderView;

    /**
     * One pool for the whole fragment, passed into each HomeRecommendaionPoiItem constructor, so
     * POI rows can share pooled child views.
     */
    private final Pools.SimplePool<View> viewPool = new Pools.SimplePool<>(POOL_SIZE);

    private HomeRecommendViewModel viewModel;

    /**
     * Stays null until setData is called, and loadData does nothing while it is null.
     */
    private HomePagePoiModelRoot.HomePagePoiModel homeData;

    /**
     * Replaced by the aiModel of each non-empty POI page. It is used in analytics labels and
     * passed to each new POI item.
     */
    private String recSource = "";
    private final ListItemClickListener poiClickListener = new ListItemClickListener() {
        @Override
        public void onItemClicked(final Object p0) {
            bPd_((Pair<PoiModel, Integer>) p0);
        }

        // The Pair carries the clicked PoiModel and an Integer, which openPoiDetail stores as
        // REDIRECT_TYPE_KEY.
        public void bPd_(final Pair<PoiModel, Integer> poiModelIntegerPair) {
            openPoiDetail(poiModelIntegerPair.first, poiModelIntegerPair.second.intValue());
        }
    };
    /**
     * aiModel of the latest non-empty offer page. openCouponDetail sends it in the GASource extra,
     * and trackRecommendationList only logs offers once it is non-empty.
     */
    private String offerSource = "";
    private final ItemClickListener couponClickListener = new ItemClickListener() {
        @Override
        public void onItemClicked(final Object p0, final View p1) {
            bPe_((CouponModel) p0, p1);
        }

        // The clicked view is ignored; only the coupon decides which detail screen opens.
        public void bPe_(final CouponModel couponModel, final View view) {
            openCouponDetail(couponModel);
        }
    };
    /**
     * POI items kept across tab switches, so returning to the POI tab shows them at once and the
     * next request continues after them. It is cleared only by reloadPoiList and by UpdateReceiver
     * on a login change.
     */
    private ArrayList<HomeRecommendaionPoiItem> poiList;
    /**
     * Offer items kept across tab switches in the same way. It is cleared only by UpdateReceiver
     * on a login change.
     */
    private ArrayList<OfferRecItem> offerList;
    /**
     * Progress row that stands in for an empty list. The tab handlers re-add it when their cache
     * is empty, and each response removes it before adding items.
     */
    private LoadingItem footerView;

    private LinearLayout poiBtnLayout;
    private LinearLayout offerBtnLayout;
    private TextView poiBtnText;
    private TextView offerBtnText;
    private View poiBtnHighlight;
    private View offerBtnHighlight;
    /**
     * Both receivers are built once in the constructor, so registration and unregistration always
     * work on the same instances.
     */
    private HomeRecommendationBroadcastSolidReceiver broadcastReceiver;
    private HomeRecommendationFragment.UpdateReceiver updateReceiver;

    /**
     * 1 selects the POI tab and 2 the offer tab. Setting it before a request lets the callbacks
     * tell whether their tab is still the one on screen.
     */
    private int mode = 1;
    private TextView titleView;

    /**
     * Snapshot of the non-guest state taken in initView. UpdateReceiver compares the current state
     * against it to detect a login or logout.
     */
    private boolean isLoggedIn = false;

    /**
     * Collects the poiId of every loaded POI. setLoadingFinished fires onIMP on each list item
     * whose id is in it, and each item receives the same holder through setIMPHelper.
     */
    private ImpHelper selectedPoiHolder = new ImpHelper();
    /**
     * Debounce flag for setLoadingFinished. It is set on entry and cleared by a Handler 200 ms
     * later, so bursts of calls run the impression pass once.
     */
    private boolean isLayoutRequested = false;

    // number of boosted POIs loaded, excluded from the page count
    private int pageOffset = 0;
    /**
     * Set when loadData starts a request and cleared only when the active tab's callback handles
     * the response. setCustomHttpHeaders will not start another page while it is true.
     */
    private boolean isLoading = false;
    /**
     * Tall load-more row sized to the visible area in initView. Its loadMore listener is empty, so
     * further pages are requested through setCustomHttpHeaders instead.
     */
    private NorviTixRecyclerViewLargeLoadMoreItem menuHandler;

    /**
     * One-shot flag. The next trackRecommendationList labels its source "reminder" instead of
     * "recsys" and resets it to false.
     */
    static boolean sendPoiReminder;
    /**
     * Key of the boolean extra that openPoiDetail puts on the Sr2Activity intent; openPoiDetail
     * uses the same text as a literal.
     */
    public static final String setCustomHttpHeaders = "IS_FROM_RECOMMENDATION";
    /**
     * Action that UpdateReceiver treats as a bookmark-status update; registerReceiversImpl adds
     * the same text as a literal.
     */
    public static final String getPercentDownloaded = "UPDATE_POI_BOOKMARK_STATUS";
    /**
     * Name of the serializable extra holding the poiId-to-Boolean map read by UpdateReceiver.
     */
    public static final String isCompatVectorFromResourcesEnabled = "POI_BOOKMARK_STATUS";

    static {
        // Runs once at class load, before any call can reach decodeText.
        initLookupTable();
    }

    /**
     * Lists and receivers are created once per fragment instance, so they outlive a recreated
     * view; only the binding is reset here.
     */
    public HomeRecommendationFragment() {
        this.poiList = new ArrayList<>();
        this.offerList = new ArrayList<>();
        // The loading footer: a progress row while a tab's first page loads (no retry listener).
        this.footerView = new LoadingItem(null);
        this.broadcastReceiver = new HomeRecommendationBroadcastSolidReceiver();
        this.updateReceiver = new UpdateReceiver();
        this.binding = null;
    }

    // Dispatches to a field getter or helper selected by the mixed selector values
    public static Object getPercentDownloaded(final Object[] args, final int selectorA, final int selectorB, final int salt) {
        final int notSalt = ~salt;
        final Object result;
        // Whatever the salt, this expression reduces to selectorA + selectorB. Per bit, (~a|b)
        // minus (~a & (salt|~b)) plus (a | (b & salt)) gives a + b, so the whole sum is -159(a+b)
        // + 160(a+b) = a+b. For example, registerReceivers passes 744530207 and -744530201, whose
        // sum 6 selects registerReceiversImpl. Any sum outside 1 to 7 falls to isLoggedInImpl.
        switch (selectorA * -159 + selectorB * -159 + (~selectorA | selectorB) * 160
                + (~(notSalt | selectorA) | ~(selectorA | selectorB)) * -160
                + (selectorA | ~(~selectorB | notSalt)) * 160) {
            case 1:
                result = ((HomeRecommendationFragment) args[0]).selectedPoiHolder;
                break;
            case 2:
                result = ((HomeRecommendationFragment) args[0]).footerView;
                break;
            case 3:
                result = getOfferListHolder(args);
                break;
            case 4:
                result = getViewPoolImpl(args);
                break;
            case 5:
                result = ((HomeRecommendationFragment) args[0]).offerBtnLayout;
                break;
            case 6:
                result = registerReceiversImpl(args);
                break;
            case 7:
                result = openCouponDetailImpl(args);
                break;
            default:
                result = isLoggedInImpl(args);
                break;
        }
        return result;
    }

    /**
     * Default branch of the dispatcher; the boolean is boxed because every branch must return an
     * Object.
     */
    private static Object isLoggedInImpl(final Object[] array) {
        final HomeRecommendationFragment homeRecommendationFragment = (HomeRecommendationFragment) array[0];
        return homeRecommendationFragment.isLoggedIn;
    }

    /**
     * Case 4 of the dispatcher, returning the fragment's shared view pool.
     */
    private static Object getViewPoolImpl(final Object[] array) {
        final HomeRecommendationFragment homeRecommendationFragment = (HomeRecommendationFragment) array[0];
        return homeRecommendationFragment.viewPool;
    }

    /**
     * Case 3 of the dispatcher, returning the live offer list rather than a copy.
     */
    private static Object getOfferListHolder(final Object[] array) {
        final HomeRecommendationFragment homeRecommendationFragment = (HomeRecommendationFragment) array[0];
        return homeRecommendationFragment.offerList;
    }

    /**
     * Case 6 of the dispatcher. args[0] is the fragment and args[1] the context. It registers
     * updateReceiver for the decoded action plus the bookmark-status action, and broadcastReceiver
     * for the solid tag. Both registrations go through LocalBroadcastManager, so only in-process
     * local broadcasts reach them.
     */
    private static Object registerReceiversImpl(final Object[] array) {
        final HomeRecommendationFragment homeRecommendationFragment = (HomeRecommendationFragment) array[0];
        final Context context = (Context) array[1];
        final Object[] decoded = new Object[1];
        decodeText(new int[]{}, 67 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), decoded);
        // The decoded string becomes the first action of the UpdateReceiver filter.
        final IntentFilter intentFilter = new IntentFilter(((String) decoded[0]).intern());
        intentFilter.addAction("UPDATE_POI_BOOKMARK_STATUS");
        LocalBroadcastManager.getInstance(context).registerReceiver(homeRecommendationFragment.updateReceiver, intentFilter);
        final IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("com.norvitix.android.HomeRecommendationBroadcastSolidTag");
        LocalBroadcastManager.getInstance(context).registerReceiver(homeRecommendationFragment.broadcastReceiver, intentFilter2);
        // Returns null only because the dispatcher's result is an Object.
        return null;
    }

    /**
     * Case 7 of the dispatcher. args[1] must be a CouponModel.
     */
    private static Object openCouponDetailImpl(final Object[] array) {
        final HomeRecommendationFragment homeRecommendationFragment = (HomeRecommendationFragment) array[0];
        final CouponModel couponModel = (CouponModel) array[1];
        homeRecommendationFragment.openCouponDetail(couponModel);
        return null;
    }

    // Block cipher over pairs of ints, keyed by the lookup table
    private static void decodeText(final int[] data, final int length, final Object[] out) {
        // The output buffer holds two chars per input int, and each int pair is written as four
        // chars.
        final BlockCipherState state = new BlockCipherState();
        final char[] block = new char[4];
        final char[] result = new char[data.length * 2];
        // keys and source are both element-wise copies of lookupTable passed through
        // YogaMeasureOutput.g, so the original table is never changed.
        int[] keys = lookupTable;
        if (keys != null) {
            final int count = keys.length;
            final int[] decodedKeys = new int[count];
            for (int k = 0; k < count; k++) {
                decodedKeys[k] = YogaMeasureOutput.g(keys[k]);
            }
            keys = decodedKeys;
        }
        // The schedule has one slot per key and is filled from the transformed source table. The
        // rounds below read slots 0 to 17, so a usable table needs at least 18 entries.
        final int keyCount = keys.length;
        final int[] schedule = new int[keyCount];
        int[] source = lookupTable;
        if (source != null) {
            final int count = source.length;
            final int[] decodedSource = new int[count];
            for (int k = 0; k < count; k++) {
                decodedSource[k] = YogaMeasureOutput.g(source[k]);
            }
            source = decodedSource;
        }
        System.arraycopy(source, 0, schedule, 0, keyCount);
        state.index = 0;
        // Each pass reads data[index] and data[index + 1], so data is processed as int pairs. The
        // index is advanced by HandshakeImpl1Client.n at the end of the pass.
        while (state.index < data.length) {
            // Each int is split into its high and low 16 bits, giving four chars per pair.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // transformKeys runs on the schedule before and after every block, so the schedule
            // changes from block to block and the blocks must be processed in order.
            BlockCipherState.transformKeys(schedule);
            // Sixteen rounds: left is XORed with schedule[round], the round function's output is
            // combined through MotionInterpolator.k into mixed, and the halves are swapped.
            for (int round = 0; round < 16; round++) {
                state.left ^= schedule[round];
                final int mixed = MotionInterpolator.k(state,
                        BlockCipherState.roundFunction(state.left), state,
                        state);
                state.left = state.right;
                state.right = mixed;
            }
            // This swap cancels the swap from the last round before schedule entries 16 and 17 are
            // XORed into the halves.
            final int left = state.left;
            state.left = state.right;
            state.right = left;
            state.right ^= schedule[16];
            state.left ^= schedule[17];
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            BlockCipherState.transformKeys(schedule);
            result[state.index * 2] = block[0];
            result[state.index * 2 + 1] = block[1];
            result[state.index * 2 + 2] = block[2];
            result[state.index * 2 + 3] = block[3];
            HandshakeImpl1Client.n(state, state);
        }
        // Only the first length chars are kept, so length may not exceed twice data.length.
        out[0] = new String(result, 0, length);
    }

    /**
     * Each receiver is unregistered in its own try block, so an exception for the first does not
     * skip the second; failures are only logged.
     */
    private void unregisterReceivers(final Context context) {
        try {
            if (this.updateReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this.updateReceiver);
            }
        }
        catch (Exception ex) {
            Log.e("Error on unregister UpdateReceiver", ex);
        }
        // Null checks guard receivers that were never created; both are normally built in the
        // constructor.
        try {
            if (this.broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this.broadcastReceiver);
            }
        }
        catch (Exception ex2) {
            Log.e("Error on unregister HomeRecommendationBroadcastSolidReceiver", ex2);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (this.getActivity() != null) {
            this.viewModel = new ViewModelProvider(this.getActivity()).get(HomeRecommendViewModel.class);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.binding = (HomeRecommendationItemBinding) DataBindingUtil.inflate(layoutInflater, this.getRootViewLayoutId(), viewGroup, false);
        this.binding.setViewModel(this.viewModel);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.rootView = this.binding.getRoot();
        this.initView();
        final View root = this.binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.registerReceivers(this.getActivity());
    }

    /**
     * The int parameter is unused. Each call stores the data and immediately loads a page for the
     * current tab.
     */
    public void setData(final HomePagePoiModelRoot.HomePagePoiModel homeData, final int n) {
        this.homeData = homeData;
        this.loadData();
    }

    @Override
    public void initView() {
        final FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        this.isLoggedIn = !AuthStore.getIsGuest();
        this.headerLayout = this.rootView.findViewById(R.id.header_layout);
        (this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerview)).setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(activity);
        final SpacingItemDecoration deviceInfo = new SpacingItemDecoration(0, 6, 0, 6, true, activity);
        deviceInfo.addItem(0);
        this.recyclerView.addItemDecoration(deviceInfo);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new NorviTixRecyclerViewAdapter();
        // The load-more row's height is the screen height minus the status bar, the navigation bar
        // and dpToPx(150). For example, 2000 px minus 80, 120 and 450 gives 1350 px.
        final int reservedTop = DateTextUtils.getStatusBarHeight(activity);
        final int reservedBottom = DateTextFormatter.getNavigationBarHeight(activity);
        final int reservedHeader = CommonUtils.dpToPx(activity, 150);
        final Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        this.menuHandler = new NorviTixRecyclerViewLargeLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
            }
        }, point.y - (reservedTop + reservedBottom + reservedHeader), this);
        this.adapter.setLoadingViewItem(this.menuHandler);
        // The footer goes in first, so the list shows progress before the first page arrives.
        this.adapter.add(this.footerView);
        this.adapter.setShowLoadMore(true);
        this.recyclerView.setAdapter(this.adapter);
        final ImageView imageView = (ImageView) this.rootView.findViewById(R.id.emoji_heart);
        final ImageView imageView2 = (ImageView) this.rootView.findViewById(R.id.emoji_think);
        if (this.getString(R.string.name_lang_dict_key).equals("")) {
            imageView.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
        }
        this.titleView = (TextView) this.rootView.findViewById(R.id.title);
        this.poiBtnLayout = (LinearLayout) this.rootView.findViewById(R.id.poiBtn);
        this.offerBtnLayout = (LinearLayout) this.rootView.findViewById(R.id.offerBtn);
        this.poiBtnText = (TextView) this.rootView.findViewById(R.id.poiBtnText);
        this.offerBtnText = (TextView) this.rootView.findViewById(R.id.offerBtnText);
        this.poiBtnHighlight = this.rootView.findViewById(R.id.poiBtnHighlight);
        this.offerBtnHighlight = this.rootView.findViewById(R.id.offerBtnHighlight);
        // POI tab click. It does nothing when already on mode 1; otherwise it moves the highlight,
        // broadcasts Action 1 with the Shadow tag, and rebuilds the adapter from the cached
        // poiList, or the footer when the cache is empty. loadData then fetches the page that
        // follows the cached items.
        this.poiBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (HomeRecommendationFragment.this.mode == 1) {
                    return;
                }
                // mode changes before the reload, so an offer response still in flight fails its
                // mode check and is dropped.
                HomeRecommendationFragment.this.mode = 1;
                HomeRecommendationFragment.this.poiBtnHighlight.setVisibility(View.VISIBLE);
                HomeRecommendationFragment.this.offerBtnHighlight.setVisibility(View.INVISIBLE);
                final Intent intent = new Intent();
                intent.setAction("com.norvitix.android.HomeRecommendationBroadcastShadowTag");
                intent.putExtra("Action", 1);
                final FragmentActivity currentActivity = HomeRecommendationFragment.this.getActivity();
                if (currentActivity == null) {
                    return;
                }
                currentActivity.sendBroadcast(intent);
                // clearAll also removes the footer, which is why it is re-added below when the
                // cache is empty.
                HomeRecommendationFragment.this.adapter.clearAll();
                if (HomeRecommendationFragment.this.poiList.size() == 0) {
                    HomeRecommendationFragment.this.adapter.add(HomeRecommendationFragment.this.footerView);
                }
                else {
                    HomeRecommendationFragment.this.adapter.addAll(HomeRecommendationFragment.this.poiList);
                }
                HomeRecommendationFragment.this.adapter.setShowLoadMore(true);
                HomeRecommendationFragment.this.adapter.notifyDataSetChanged();
                // With cached items the computed offset is non-zero, so this appends the next page
                // rather than reloading the first.
                HomeRecommendationFragment.this.loadData();
            }
        });
        // Offer tab click, the mirror of the POI handler with Action 2 and offerList.
        this.offerBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (HomeRecommendationFragment.this.mode == 2) {
                    return;
                }
                HomeRecommendationFragment.this.mode = 2;
                HomeRecommendationFragment.this.poiBtnHighlight.setVisibility(View.INVISIBLE);
                HomeRecommendationFragment.this.offerBtnHighlight.setVisibility(View.VISIBLE);
                final Intent intent = new Intent();
                intent.setAction("com.norvitix.android.HomeRecommendationBroadcastShadowTag");
                intent.putExtra("Action", 2);
                final FragmentActivity currentActivity = HomeRecommendationFragment.this.getActivity();
                if (currentActivity == null) {
                    return;
                }
                currentActivity.sendBroadcast(intent);
                HomeRecommendationFragment.this.adapter.clearAll();
                if (HomeRecommendationFragment.this.offerList.size() == 0) {
                    HomeRecommendationFragment.this.adapter.add(HomeRecommendationFragment.this.footerView);
                }
                else {
                    HomeRecommendationFragment.this.adapter.addAll(HomeRecommendationFragment.this.offerList);
                }
                HomeRecommendationFragment.this.adapter.setShowLoadMore(true);
                HomeRecommendationFragment.this.adapter.notifyDataSetChanged();
                HomeRecommendationFragment.this.loadData();
            }
        });
        // A refresh event from the shared view model clears the POI cache and reloads from the
        // start.
        this.viewModel.getRefreshEvent().observe(this.getViewLifecycleOwner(), b -> reloadPoiList());
        this.syncUserInfoSetting();
    }

    /**
     * Copies the isEnabled flag of each CollectUserInfo setting into the view model's lastResult.
     * It only writes when lastResult is unset or differs, so observers see no repeated values. A
     * null settings list does nothing, and if several entries match, the last one wins.
     */
    private void syncUserInfoSetting() {
        final List<ShareSettingListModel> personalSettings = ProfileStore.getPersonalSettings();
        if (personalSettings != null) {
            final Iterator<ShareSettingListModel> iterator = personalSettings.iterator();
            while (iterator.hasNext()) {
                final ShareSettingListModel shareSettingListModel = iterator.next();
                if (shareSettingListModel.typeId == UserPrefRequest.Type.CollectUserInfo.getId()) {
                    if (this.viewModel.getLastResult().getValue() != null
                            && shareSettingListModel.isEnabled == this.viewModel.getLastResult().getValue().booleanValue()) {
                        continue;
                    }
                    this.viewModel.getLastResult().setValue(shareSettingListModel.isEnabled);
                }
            }
        }
    }

    /**
     * Entry point for loading the next page. It loads only when the adapter exists, no request is
     * pending and load-more is still enabled.
     */
    public void setCustomHttpHeaders() {
        if (this.adapter != null && this.adapter.getItemCount() >= 0 && !this.isLoading) {
            if (this.adapter.isShowLoadMore()) {
                this.loadData();
            }
        }
    }

    /**
     * Requests the next page for the current tab. On the first POI load it also sets the title and
     * shows the tab buttons only if some home item has type "134"; with none, both buttons are
     * hidden. isLoading is set before the location lookup, so a second trigger during the GPS
     * fetch is blocked.
     */
    @Override
    public void loadData() {
        if (this.homeData != null) {
            if (this.poiList.size() == 0) {
                this.titleView.setText(this.getString(R.string.explore_title));
                boolean b = true;
                for (int i = 0; i < this.homeData.items.size(); ++i) {
                    // The loop checks every item, not just the first match.
                    if (this.homeData.items.get(i).type.equals("134")) {
                        b = false;
                    }
                }
                if (b) {
                    this.poiBtnLayout.setVisibility(View.GONE);
                    this.offerBtnLayout.setVisibility(View.GONE);
                }
                else {
                    this.poiBtnLayout.setVisibility(View.VISIBLE);
                    this.offerBtnLayout.setVisibility(View.VISIBLE);
                }
            }
            this.isLoading = true;
            // With GPS available, the request waits for the location callback; otherwise it is
            // sent at once without coordinates.
            if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                GpsOpener.INSTANCE.fetchGps(this.getNorviTixSuperActivity(), new GpsPermissionCallback() {
                    @Override
                    public void onGpsAndPermissionSuccess(final NorviTixLocation norviTixLocation) {
                        // Formats the coordinates as "latitude,longitude"; a null location sends
                        // null.
                        final String string = norviTixLocation != null
                                ? norviTixLocation.getLatitude() + "," + norviTixLocation.getLongitude() : null;
                        HomeRecommendationFragment.this.requestRecommendations(string, norviTixLocation);
                    }

                    @Override
                    public void onPermissionRequestFailed() {
                        // A refused permission still loads recommendations, just without a
                        // location.
                        HomeRecommendationFragment.this.requestRecommendations(null, null);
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
                        GpsPermissionCallback.super.onEnableGpsFailed();
                    }
                });
            }
            else {
                this.requestRecommendations(null, null);
            }
        }
    }

    /**
     * Sends the page request for the active tab. It uses the offset computed below, a page size of
     * 20, and the optional "lat,lng" string. Each tab's callbacks append items, update paging and
     * clear isLoading.
     */
    private void requestRecommendations(final String s, final NorviTixLocation norviTixLocation) {
        // offset of the next page: items without the header and the loading footer
        int n3 = this.adapter.getItemCount() - 1;
        if (this.adapter.contains(this.footerView)) {
            --n3;
        }
        // Example: an adapter holding only the footer has count 1, which gives 0 and then -1 after
        // the footer check, clamped here to 0.
        if (n3 < 0) {
            n3 = 0;
        }
        // Offset 0 means the list starts over, so the boosted-item count is reset with it.
        if (n3 == 0) {
            this.pageOffset = 0;
        }
        if (this.mode == 1) {
            HomeManager.getInstance().getHomeRecommendPoi(this.getContext(), this.mRegionID, n3, 20, s, new IResponseHandler() {
                @Override
                public void onFailure(final int n, final int n2, final Exception ex, final Object o) {
                    this.onPoiFailed(n, n2, ex, (Sr1ListPoiModel) o);
                }

                @Override
                public void onSuccess(final int n, final int n2, final byte[] array, final Object o) {
                    this.onPoiLoaded(n, n2, array, (Sr1ListPoiModel) o);
                }

                public void onPoiLoaded(final int n, final int n2, final byte[] array, final Sr1ListPoiModel sr1ListPoiModel) {
                    // Drops the response when the fragment is no longer active or the user has
                    // switched to the offer tab. isLoading then stays set until a later response
                    // for the active tab clears it.
                    if (HomeRecommendationFragment.this.isActive() && HomeRecommendationFragment.this.mode == 1) {
                        HomeRecommendationFragment.this.showLoadingView(View.GONE);
                        // The footer is removed before items are appended, so it never sits
                        // between pages.
                        if (HomeRecommendationFragment.this.adapter.contains(HomeRecommendationFragment.this.footerView)) {
                            HomeRecommendationFragment.this.adapter.remove(HomeRecommendationFragment.this.footerView);
                        }
                        if (sr1ListPoiModel != null && sr1ListPoiModel.paginationResult != null && sr1ListPoiModel.paginationResult.results != null && !sr1ListPoiModel.paginationResult.results.isEmpty()) {
                            HomeRecommendationFragment.this.recSource = sr1ListPoiModel.aiModel;
                            for (int i = 0; i < sr1ListPoiModel.paginationResult.results.size(); ++i) {
                                // Every loaded id is recorded, so each item from this page later
                                // qualifies for an impression in setLoadingFinished.
                                HomeRecommendationFragment.this.selectedPoiHolder.poiIds.add(sr1ListPoiModel.paginationResult.results.get(i).poiId);
                                // The item's one constructor has no place for the screen enum, the position or the hash:
                                // aiModel is the list's model (recSource, its "Sr:recsys; model:" label); isGpsClosed when
                                // GPS is unavailable (no distance, as this fragment's own summary and loadData check); no BEA.
                                final HomeRecommendaionPoiItem e = new HomeRecommendaionPoiItem(HomeRecommendationFragment.this.recSource, HomeRecommendationFragment.this.viewPool, HomeRecommendationFragment.this.mRegionID, !GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable(), false, sr1ListPoiModel.paginationResult.results.get(i), HomeRecommendationFragment.this.poiClickListener, HomeRecommendationFragment.this);
                                e.setIMPHelper(HomeRecommendationFragment.this.selectedPoiHolder);
                                HomeRecommendationFragment.this.poiList.add(e);
                                HomeRecommendationFragment.this.adapter.add(e);
                                // Boosted POIs are counted so that the page number in
                                // getAuthRequestContext leaves them out.
                                if (sr1ListPoiModel.paginationResult.results.get(i).isBoosted) {
                                    ++HomeRecommendationFragment.this.pageOffset;
                                }
                            }
                            HomeRecommendationFragment.this.headerLayout.setVisibility(View.VISIBLE);
                        }
                        else {
                            // An empty page hides the header even if earlier pages had results.
                            HomeRecommendationFragment.this.headerLayout.setVisibility(View.GONE);
                        }
                        HomeRecommendationFragment.this.trackRecommendationList();
                        HomeRecommendationFragment.this.setLoadingFinished();
                        // A full page of 20 keeps load-more enabled. A shorter, empty or null page
                        // turns it off, which ends paging for this tab.
                        if (sr1ListPoiModel != null && sr1ListPoiModel.paginationResult != null && sr1ListPoiModel.paginationResult.results != null && sr1ListPoiModel.paginationResult.results.size() >= 20) {
                            HomeRecommendationFragment.this.adapter.setShowLoadMore(true);
                        }
                        else {
                            HomeRecommendationFragment.this.adapter.setShowLoadMore(false);
                        }
                        HomeRecommendationFragment.this.adapter.notifyDataSetChanged();
                        // isLoading is cleared last, after the adapter has been refreshed.
                        HomeRecommendationFragment.this.isLoading = false;
                    }
                }

                // On failure, load-more is turned off, so this tab requests nothing more until a
                // tab switch re-enables it.
                public void onPoiFailed(final int n, final int n2, final Exception ex, final Sr1ListPoiModel sr1ListPoiModel) {
                    if (HomeRecommendationFragment.this.isActive() && HomeRecommendationFragment.this.mode == 1) {
                        HomeRecommendationFragment.this.showLoadingView(View.GONE);
                        if (HomeRecommendationFragment.this.adapter.contains(HomeRecommendationFragment.this.footerView)) {
                            HomeRecommendationFragment.this.adapter.remove(HomeRecommendationFragment.this.footerView);
                        }
                        HomeRecommendationFragment.this.adapter.setShowLoadMore(false);
                        HomeRecommendationFragment.this.isLoading = false;
                        HomeRecommendationFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            }, this);
        }
        else if (this.mode == 2) {
            // The offer request follows the same flow as the POI one, but it leaves headerLayout,
            // pageOffset and selectedPoiHolder unchanged and does not call setLoadingFinished.
            HomeManager.getInstance().getHomeRecommendOffer(this.getContext(), this.mRegionID, n3, 20, s, new IResponseHandler() {
                public void onOffersLoaded(final int n, final int n2, final byte[] array, final SearchCouponModel searchCouponModel) {
                    if (HomeRecommendationFragment.this.isActive() && HomeRecommendationFragment.this.mode == 2) {
                        HomeRecommendationFragment.this.showLoadingView(View.GONE);
                        if (HomeRecommendationFragment.this.adapter.contains(HomeRecommendationFragment.this.footerView)) {
                            HomeRecommendationFragment.this.adapter.remove(HomeRecommendationFragment.this.footerView);
                        }
                        // Each offer item gets the page's aiModel, the region, the coupon click
                        // listener and this fragment.
                        if (searchCouponModel != null && searchCouponModel.paginationResult != null && searchCouponModel.paginationResult.results != null && !searchCouponModel.paginationResult.results.isEmpty()) {
                            HomeRecommendationFragment.this.offerSource = searchCouponModel.aiModel;
                            for (int i = 0; i < searchCouponModel.paginationResult.results.size(); ++i) {
                                final OfferRecItem e = new OfferRecItem(HomeRecommendationFragment.this.offerSource, searchCouponModel.paginationResult.results.get(i), HomeRecommendationFragment.this.mRegionID, HomeRecommendationFragment.this.couponClickListener, HomeRecommendationFragment.this);
                                HomeRecommendationFragment.this.offerList.add(e);
                                HomeRecommendationFragment.this.adapter.add(e);
                            }
                        }
                        HomeRecommendationFragment.this.trackRecommendationList();
                        // Same paging rule as the POI tab: a page of at least 20 offers keeps
                        // load-more enabled.
                        if (searchCouponModel != null && searchCouponModel.paginationResult != null && searchCouponModel.paginationResult.results != null && searchCouponModel.paginationResult.results.size() >= 20) {
                            HomeRecommendationFragment.this.adapter.setShowLoadMore(true);
                        }
                        else {
                            HomeRecommendationFragment.this.adapter.setShowLoadMore(false);
                        }
                        HomeRecommendationFragment.this.adapter.notifyDataSetChanged();
                        HomeRecommendationFragment.this.isLoading = false;
                    }
                }

                public void onOffersFailed(final int n, final int n2, final Exception ex, final SearchCouponModel searchCouponModel) {
                    if (HomeRecommendationFragment.this.isActive() && HomeRecommendationFragment.this.mode == 2) {
                        HomeRecommendationFragment.this.showLoadingView(View.GONE);
                        if (HomeRecommendationFragment.this.adapter.contains(HomeRecommendationFragment.this.footerView)) {
                            HomeRecommendationFragment.this.adapter.remove(HomeRecommendationFragment.this.footerView);
                        }
                        HomeRecommendationFragment.this.adapter.setShowLoadMore(false);
                        HomeRecommendationFragment.this.isLoading = false;
                        HomeRecommendationFragment.this.adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(final int n, final int n2, final Exception ex, final Object o) {
                    this.onOffersFailed(n, n2, ex, (SearchCouponModel) o);
                }

                @Override
                public void onSuccess(final int n, final int n2, final byte[] array, final Object o) {
                    this.onOffersLoaded(n, n2, array, (SearchCouponModel) o);
                }
            }, this);
        }
    }

    /**
     * Opens VoucherDetailActivity for voucher coupons and OfferDetailActivity for all others. It
     * passes the coupon, its id and type, the region, recommend=true and a GASource built from
     * offerSource.
     */
    private void openCouponDetail(final CouponModel couponModel) {
        final Intent intent;
        if (couponModel.couponType == OfferTypeEnum.Vouchers.value()) {
            intent = new Intent(this.getActivity(), VoucherDetailActivity.class);
        }
        else {
            intent = new Intent(this.getActivity(), OfferDetailActivity.class);
        }
        final Bundle bundle = new Bundle();
        bundle.putParcelable("offer", couponModel);
        bundle.putInt("couponId", couponModel.couponId);
        bundle.putString("offerType", String.valueOf(couponModel.couponType));
        bundle.putBoolean("recommend", true);
        bundle.putInt("regionId", this.mRegionID);
        intent.putExtra("GASource", "recsys; model:" + this.offerSource);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * Forwards to the view model's notifyIfChanged.
     */
    void isCompatVectorFromResourcesEnabled() {
        this.viewModel.notifyIfChanged();
    }

    /**
     * Clears the POI cache and the whole adapter, then shows the loading view and reloads. The
     * empty adapter gives offset 0, so pageOffset resets. offerList is not cleared here.
     */
    private void reloadPoiList() {
        this.poiList.clear();
        this.adapter.clearAll();
        this.adapter.notifyDataSetChanged();
        this.showLoadingView(View.VISIBLE);
        this.loadData();
    }

    /**
     * Goes through the dispatcher with selectors summing to 6, which reaches registerReceiversImpl
     * with this fragment and the context.
     */
    private void registerReceivers(final Context context) {
        getPercentDownloaded(new Object[]{this, context}, 744530207, -744530201, System.identityHashCode(this));
    }

    /**
     * Flips the model's bookmark flag first and logs an analytics event only when it becomes
     * bookmarked. It then bookmarks the POI into the region country's default category. With no
     * country model for mRegionID, no request is sent.
     */
    public void getAuthRequestContext(final PoiModel poiModel) {
        try {
            // Boosted POIs add their boost id to the analytics label.
            final String string = poiModel.isBoosted ? "; Type:Boost; BoostID:" + poiModel.boostId : "";
            poiModel.isBookmarked = !poiModel.isBookmarked;
            if (poiModel.isBookmarked) {
                AnalyticsTracker.getInstance().trackEvent(this.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKPOI.getGaTagName(), "CityID:" + this.mRegionID + "; Sr:recsys; model:" + this.recSource + "; POIID:" + poiModel.poiId + string);
            }
        }
        catch (Exception ex) {
            // tracking failures do not stop the bookmark request
        }
        final List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> list = new ArrayList<>(1);
        final PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
        final CountryModel country = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getCountryModel(this.mRegionID);
        if (country != null) {
            category.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId);
            list.add(category);
            this.bookmarkPoi(poiModel, this.mRegionID, list, false);
        }
    }

    /**
     * Joins the non-null category ids with commas, so ids 5 and 9 become "5,9", and sends one
     * bookmark request. Both callbacks are empty, so the outcome is not reported back here. A null
     * list or model sends nothing.
     */
    private void bookmarkPoi(final BookmarkableModel bookmarkableModel, final int n, final List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> list, final boolean b) {
        if (list != null && bookmarkableModel != null) {
            final StringBuilder sb = new StringBuilder();
            for (final PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel : list) {
                if (poiBookmarkCategoryModel != null) {
                    // The comma goes before every id except the first, so there is no leading or
                    // trailing separator.
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(poiBookmarkCategoryModel.getBookmarkCategoryId());
                }
            }
            final IResponseHandler o = new IResponseHandler() {
                public void onBookmarkSuccess(final int n, final int n2, final byte[] array, final PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel) {
                }

                public void onBookmarkFailure(final int n, final int n2, final Exception ex, final PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel) {
                }

                @Override
                public void onFailure(final int n, final int n2, final Exception ex, final Object o) {
                    this.onBookmarkFailure(n, n2, ex, (PoiBookmarkCategoryRootModel) o);
                }

                @Override
                public void onSuccess(final int n, final int n2, final byte[] array, final Object o) {
                    this.onBookmarkSuccess(n, n2, array, (PoiBookmarkCategoryRootModel) o);
                }
            };
            BookmarkManager.getInstance().bookmark(n, bookmarkableModel.poiId, sb.toString(), b, false, o);
        }
    }

    /**
     * Opens the POI detail screen after logging a click event. It does nothing when the fragment
     * is detached or the model is null.
     */
    private void openPoiDetail(final PoiModel poiModel, final int n) {
        final FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Log.i("Fragment detached.");
            return;
        }
        if (poiModel == null) {
            return;
        }
        String string = "";
        if (poiModel.isBoosted) {
            string = "; Type:Boost; BoostID:" + poiModel.boostId;
        }
        AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.RECSYSPOI.getGaTagName(), "CityID:" + this.mRegionID + "; Sr:recsys; model:" + this.recSource + "; POIID:" + poiModel.poiId + string);
        final Intent intent = new Intent(activity, Sr2Activity.class);
        final Bundle cst_ = Sr2Activity.buildArguments(poiModel);
        // The redirect type is the Integer half of the Pair from the click listener.
        cst_.putInt("REDIRECT_TYPE_KEY", n);
        intent.putExtras(cst_);
        intent.putExtra("IS_FROM_RECOMMENDATION", true);
        intent.putExtra("GASource", "recsys");
        this.startActivity(intent);
    }

    /**
     * Unregisters both receivers when an activity is still attached; without one they stay
     * registered.
     */
    @Override
    public void onDestroy() {
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            this.unregisterReceivers(activity);
        }
        super.onDestroy();
    }

    /**
     * Logs a list event and a screen view for the active tab, but only once that tab has an
     * aiModel label. Note that s2 is appended straight after the city id, so the label reads like
     * "CityID:12recsys; model:X; Page:2".
     */
    private void trackRecommendationList() {
        String s2;
        // Consumes the reminder flag, so only the first list after it is set is labelled
        // "reminder".
        if (HomeRecommendationFragment.sendPoiReminder) {
            HomeRecommendationFragment.sendPoiReminder = false;
            s2 = "reminder";
        }
        else {
            s2 = "recsys";
        }
        if (this.mode == 1) {
            if (!StringUtils.isEmpty(this.recSource)) {
                AnalyticsTracker.getInstance().trackEvent(this.getActivity(), GAActionGroupEnum.SpecialListingRelated.getGaTagName(), GAActionNameEnum.RECSYSPOIGETLIST.getGaTagName(), "CityID:" + this.mRegionID + "" + s2 + "; model:" + this.recSource + "; Page:" + this.getAuthRequestContext());
                AnalyticsTracker.getInstance().trackScreen(this.getActivity(), GAScreenNameEnum.RECSYSSR1Poi.getGaTagName() + this.getAuthRequestContext());
            }
        }
        else if (!StringUtils.isEmpty(this.offerSource)) {
            AnalyticsTracker.getInstance().trackEvent(this.getActivity(), GAActionGroupEnum.SpecialListingRelated.getGaTagName(), GAActionNameEnum.RECSYSOFFERGETLIST.getGaTagName(), "CityID:" + this.mRegionID + "" + s2 + "; model:" + this.offerSource + "; Page:" + this.getAuthRequestContext());
            AnalyticsTracker.getInstance().trackScreen(this.getActivity(), GAScreenNameEnum.RECSYSSR1Offer.getGaTagName() + this.getAuthRequestContext());
        }
    }

    /**
     * Page number is ceil(count / 20) with a minimum of 1, where boosted POIs are left out of the
     * POI count. For example, 45 POIs with 5 boosted gives 40, which is page 2; 41 gives page 3; 0
     * gives page 1.
     */
    public int getAuthRequestContext() {
        int n4 = 1;
        final int n3;
        try {
            if (this.mode == 1) {
                n3 = this.poiList.size() - this.pageOffset;
            }
            else {
                n3 = this.offerList.size();
            }
            n4 = n3 / 20;
        }
        catch (Exception ex) {
            return n4;
        }
        // A partial page counts as a page of its own.
        if (n3 % 20 > 0) {
            ++n4;
        }
        if (n4 == 0) {
            ++n4;
        }
        return n4;
    }

    /**
     * Reports impressions for the loaded POIs and, while more pages can load, for the load-more
     * row, then records the items visible in the list. A call within 200 ms of the last run is
     * ignored.
     */
    private void setLoadingFinished() {
        if (this.isLayoutRequested) {
            return;
        }
        this.isLayoutRequested = true;
        if (this.mode == 1) {
            // Only the POI tab marks item impressions here; offer impressions come only from
            // trackVisibleItems.
            if (this.poiList != null && this.selectedPoiHolder.poiIds.size() > 0) {
                for (int i = 0; i < this.poiList.size(); ++i) {
                    if (this.selectedPoiHolder.poiIds.contains(this.poiList.get(i).getPoiModel().poiId)) {
                        this.poiList.get(i).onIMP();
                    }
                }
            }
        }
        if (this.adapter != null) {
            // The load-more impression fires only when no request is pending and paging is still
            // enabled.
            if (this.adapter.getItemCount() >= 0 && !this.isLoading && this.adapter.isShowLoadMore()) {
                if (this.menuHandler != null) {
                    this.menuHandler.onIMP();
                }
            }
        }
        // new Handler() binds to the calling thread's looper, so the flag reset runs on that
        // thread 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeRecommendationFragment.this.isLayoutRequested = false;
            }
        }, 200L);
        ImpressionTracker.trackVisibleItems(this.recyclerView, this.adapter, this.getContext());
    }

    /**
     * Builds a POI's summary line. Chain POIs show the all-branches text and virtual POIs the
     * virtual-POI text. Other POIs show the district and, when fine location is granted and GPS is
     * available, the distance. Up to two category names and the localized price range are appended
     * after it.
     */
    public void bPc_(final TextView view, final PoiModel model) {
        final DecimalFormat format = new DecimalFormat("#.#");
        int categoryCount = 0;
        String priceRange = "";
        String summary;
        if (model.chain != null && model.chain.chainId > 0) {
            summary = this.getString(R.string.quick_search_all_branches);
        }
        else if (model.isVirtualPoi == 1) {
            summary = this.getString(R.string.restaurant_info_virtual_poi);
        }
        else {
            // A result of 0 is PackageManager.PERMISSION_GRANTED.
            if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                    "android.permission.ACCESS_FINE_LOCATION") == 0) {
                if (!GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                    summary = "";
                }
                else if (!(model.distance <= 0.0F)) {
                    // distances under 100 m or over 100 km are not shown
                    if (model.distance * 1000.0F < 100.0F) {
                        // The distance is multiplied by 1000 for these checks. For example, 0.05
                        // becomes 50, which is under 100 and shown as nothing.
                        summary = "";
                    }
                    else if (model.distance * 1000.0F > 100000.0F) {
                        summary = "";
                    }
                    else if (model.distance * 1000.0F > 999.0F) {
                        // Above 999 the raw value is printed with "#.#". For example, 2.345 prints
                        // as "2.3".
                        summary = format.format(model.distance) + "";
                    }
                    else {
                        // Otherwise the value is rounded down to tens. For example, 0.456 gives
                        // (int)45.6 = 45, times 10 = "450".
                        summary = (int) (model.distance * 100.0F) * 10 + "";
                    }
                }
                else {
                    summary = "";
                }
            }
            else {
                summary = "";
            }
            final String district;
            if (model.district != null) {
                district = model.district.getName();
            }
            else {
                district = "";
            }
            // Combines the two parts: "District / 2.3" when both exist, the district alone when
            // there is no distance, and the distance alone when the district is empty.
            if (TextUtils.isEmpty(district)) {
                if (TextUtils.isEmpty(summary)) {
                    summary = "";
                }
            }
            else if (!TextUtils.isEmpty(summary)) {
                summary = district + " / " + summary;
            }
            else {
                summary = district;
            }
        }
        final StringBuilder builder = new StringBuilder();
        if (model.categories != null && model.categories.size() > 0) {
            for (final CategoryModel category : model.categories) {
                if (category != null && !TextUtils.isEmpty(category.getName())) {
                    // Only the first two named categories are appended, each prefixed with " / ".
                    // With an empty summary the text therefore starts with " / ".
                    if (categoryCount < 2) {
                        builder.append(" / ");
                        builder.append(category.getName());
                    }
                    categoryCount++;
                }
            }
        }
        // The price range is looked up by the POI's own region, not mRegionID, and its name is
        // chosen using the name_lang_dict_key string.
        final CountryModel.PriceRange priceRangeModel = RegionManager.getInstance(this.getContext()
                .getApplicationContext()).getPriceRange(model.regionId, model.priceRangeId);
        if (priceRangeModel != null && priceRangeModel.nameLangDict != null) {
            priceRange = priceRangeModel.nameLangDict.get(this.getString(R.string.name_lang_dict_key));
        }
        if (TextUtils.isEmpty(priceRange)) {
            view.setText(summary + builder.toString());
        }
        else {
            view.setText(summary + builder.toString() + " / " + priceRange);
        }
    }

    /**
     * Leaves the table empty; decodeText reads whatever array is stored here.
     */
    static void initLookupTable() {
        HomeRecommendationFragment.lookupTable = new int[]{};
    }

    /**
     * Layout inflated through data binding in onCreateView.
     */
    @Override
    public int getRootViewLayoutId() {
        return R.layout.home_recommendation_item;
    }

    /**
     * Handles two local broadcasts. For the decoded action, it reloads both tabs when the login
     * state has changed and then re-syncs the user-info setting. For the bookmark-status action,
     * it updates the bookmark flag and count of each cached POI.
     */
    class UpdateReceiver extends BroadcastReceiver
    {
        private static char[] scrambledChars = {};
        private static long scrambledSeed = 2774462671469233153L;

        /**
         * Builds length chars, each derived from scrambledChars[offset + i] with its index,
         * scrambledSeed and key. The index is advanced by ToastBridgeExtension.H.
         */
        private static void decodeAction(final int offset, final int length, final char key, final Object[] out) {
            final LoopState index = new LoopState();
            final long[] values = new long[length];
            index.index = 0;
            while (index.index < length) {
                values[index.index] = TERecorder$$ExternalSyntheticLambda27.l(AclConstants.o(scrambledChars[index.index
                        + offset]), index.index, scrambledSeed, key);
                ToastBridgeExtension.H(index, index);
            }
            // A second pass narrows each long value to a char.
            final char[] chars = new char[length];
            index.index = 0;
            while (index.index < length) {
                chars[index.index] = (char) (int) values[index.index];
                ToastBridgeExtension.H(index, index);
            }
            out[0] = new String(chars);
        }

        private UpdateReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            final int offset = -1 - MotionEvent.axisFromString("");
            final int length = 66 - TextUtils.indexOf("", '0', 0, 0);
            final char key = (char) (KeyEvent.keyCodeFromString("") + 53871);
            final Object[] decoded = new Object[1];
            decodeAction(offset, length, key, decoded);
            // The decoded string is compared with the incoming action on every receive, before the
            // bookmark-status check.
            if (TextUtils.equals(action, ((String) decoded[0]).intern())) {
                final boolean b = !AuthStore.getIsGuest();
                // Reacts only when the non-guest state differs from the snapshot, so repeats of
                // the same state do nothing.
                if (HomeRecommendationFragment.this.isLoggedIn != b) {
                    HomeRecommendationFragment.this.isLoggedIn = b;
                    if (HomeRecommendationFragment.this.poiList != null && HomeRecommendationFragment.this.offerList != null) {
                        HomeRecommendationFragment.this.poiList.clear();
                        HomeRecommendationFragment.this.offerList.clear();
                        // mode is forced to 2 so the POI button's click handler does not return
                        // early. The click then clears the adapter and loads the POI tab from
                        // offset 0.
                        HomeRecommendationFragment.this.mode = 2;
                        if (HomeRecommendationFragment.this.poiBtnLayout != null) {
                            HomeRecommendationFragment.this.poiBtnLayout.performClick();
                        }
                    }
                }
                // Runs on every matching action, even when the login state is unchanged.
                HomeRecommendationFragment.this.syncUserInfoSetting();
            }
            else if (TextUtils.equals(intent.getAction(), "UPDATE_POI_BOOKMARK_STATUS")) {
                // The map is keyed by poiId with Boolean values; each value is unboxed, so a null
                // entry would throw.
                final Map map = (Map) intent.getSerializableExtra("POI_BOOKMARK_STATUS");
                final Iterator iterator = HomeRecommendationFragment.this.poiList.iterator();
                while (iterator.hasNext()) {
                    final HomeRecommendaionPoiItem item = (HomeRecommendaionPoiItem) iterator.next();
                    if (item != null) {
                        if (item.getPoiModel() == null || !map.containsKey(item.getPoiModel().poiId)) {
                            continue;
                        }
                        // Only POIs whose state actually changes are updated, so repeated
                        // broadcasts do not change the count twice.
                        final boolean booleanValue = (Boolean) map.get(item.getPoiModel().poiId);
                        if (item.getPoiModel().isBookmarked == booleanValue) {
                            continue;
                        }
                        item.getPoiModel().isBookmarked = booleanValue;
                        final PoiModel e = item.getPoiModel();
                        // The bookmark count moves by one in the direction of the new state.
                        e.bookmarkedUserCount += (booleanValue ? 1 : -1);
                    }
                }
                // One full refresh covers all changed rows.
                HomeRecommendationFragment.this.adapter.notifyDataSetChanged();
            }
        }
    }

    public class HomeRecommendationBroadcastSolidReceiver extends BroadcastReceiver
    {
        /**
         * Action -1, also the default when the extra is missing, runs the impression pass. Actions
         * 1 and 2 click the matching tab button, reusing its handler. Other values are ignored.
         */
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent.getAction().equals(broadcastSolidTag)) {
                final int action = intent.getIntExtra("Action", -1);
                if (action == -1) {
                    HomeRecommendationFragment.this.setLoadingFinished();
                }
                else if (action == 1) {
                    if (HomeRecommendationFragment.this.poiBtnLayout != null) {
                        HomeRecommendationFragment.this.poiBtnLayout.performClick();
                    }
                }
                else if (action == 2) {
                    if (HomeRecommendationFragment.this.offerBtnLayout != null) {
                        HomeRecommendationFragment.this.offerBtnLayout.performClick();
                    }
                }
            }
        }
    }
}
