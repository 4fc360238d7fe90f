package com.norvitix.android.ui.activity.sr1.list;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewConfiguration;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.VotingFloatingButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.PoiStatusEnum;
import java.util.ArrayList;
import java.util.List;
import unnamed.AnalyticsTracker;
import unnamed.BaseListFragment;
import unnamed.GpsAndPermissionCallback;
import unnamed.GpsAndPermissionCallbackDefaults;
import unnamed.GpsCallbackDefaults;
import unnamed.GpsPermissionHelper;
import unnamed.LocationPreference;
import unnamed.PendingImpressions;
import unnamed.PoiListItem;
import unnamed.PoiListItemWrapper;
import unnamed.SearchConditionHelper;
import unnamed.Sr1ListAdapter;
import unnamed.Sr1ListCallback;
import unnamed.Sr1ListContract;
import unnamed.Sr1ListViewHolder;
import unnamed.Sr1RequestBody;

/**
 * This fragment shows the SR1 POI list. It handles paging and refresh, bookmarked-only filtering
 * and POI impression tracking, and it also acts as an ad listener.
 */
public class Sr1ListFragment extends BaseListFragment implements ADManager.AdListener, Sr1ListContract, Sr1ListCallback {
    static int counterFlip = 1;
    static int counterReset;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PoiModel> poiList = new ArrayList<>();
    public Sr1ListAdapter adapter;
    private int pageNumber;
    private LinearLayoutManager layoutManager;
    protected Sr1ListViewHolder emptyStateHolder;
    private boolean isRefreshing;
    private SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected int pageState = 0;
    private boolean isFirstLoad = true;
    public boolean isLoaded = false;
    private boolean emptyListShown;
    private boolean showClosedStatuses;
    private Sr1RequestBody requestBody;
    private GAScreenNameEnum screenName;
    protected boolean hasNoMorePages;
    protected RecyclerView.OnScrollListener scrollListener;
    private boolean isSnackShown = false;
    protected VotingFloatingButton votingFloatingButton;
    protected Sr1ListPoiModel sr1Model;
    /**
     * These are the POI ids whose impression has not been sent yet. trackPoiImpressions removes
     * each id once its event goes out.
     */
    private final PendingImpressions impressionPoiIds = new PendingImpressions();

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
        // The value 0 is View.VISIBLE. While the list is hidden nothing is sent and pending ids
        // are kept for a later call.
        if (recyclerView.getVisibility() == 0) {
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
                // The end bound is one past the last visible position and the loop below uses <=,
                // so one row beyond the visible range is also checked. For example, with rows 3 to
                // 7 visible, positions 3 to 8 are checked. A position past the end of the adapter
                // ends up in the catch and is skipped.
                int lastVisible = layoutManager.findLastVisibleItemPosition() + 1;
                // findFirstVisibleItemPosition returns -1 when no row is laid out, and then no row
                // is scanned.
                if (firstVisible >= 0 && lastVisible >= 0) {
                    for (; firstVisible <= lastVisible; firstVisible++) {
                        String type;
                        PoiModel poi;
                        int poiId;
                        boolean pending;
                        try {
                            // The type is "General" unless the POI is boosted. Wrapped items
                            // always report Sr:7, while plain POI items use the Sr value worked
                            // out below.
                            boolean isPoiItem = adapter.getItem(firstVisible) instanceof PoiListItem;
                            type = "General";
                            if (!isPoiItem) {
                                if (adapter.getItem(firstVisible) instanceof PoiListItemWrapper) {
                                    PoiModel wrappedPoi = ((PoiListItemWrapper) adapter.getItem(firstVisible)).item.poi;
                                    int wrappedPoiId = wrappedPoi.poiId;
                                    if (impressionPoiIds.poiIds.contains(wrappedPoiId)) {
                                        if (wrappedPoi.isBoosted) {
                                            type = "Boost; BoostID:" + wrappedPoi.boostId;
                                        }
                                        AnalyticsTracker.getInstance()
                                                .trackEvent(getActivity(),
                                                GAActionGroupEnum.PromotionRelated.getGaTagName(),
                                                GAActionNameEnum.IMPPOI.getGaTagName(),
                                                "CityID:" + mRegionID + "; POIID:" + wrappedPoiId + "; Type:" + type + "; Sr:7");
                                        // The id is dropped only after its event is sent, so each
                                        // pending POI is reported once. Ids that are never
                                        // scrolled into view stay pending.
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
                        if (pending) {
                            // This is the default Sr value for plain POI items. The listing types
                            // below replace it, and any other listing type keeps it.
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
                                // A failure before this line leaves the id pending, so that POI
                                // can be reported on a later scan.
                                impressionPoiIds.poiIds.remove(poiId);
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }
                }
            }
        }
        // The throttle flag is set again from this runnable 100 ms later. A call that returns
        // early at the flag check posts nothing.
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
     * Pending callbacks and the scroll listener are removed before the list is reset, so neither
     * can act on the old list while it reloads.
     */
    @Override
    public void onListRefresh() {
        int i = 2 % 2;
        int i1 = counterFlip + 107;
        counterReset = i1 % 128;
        Sr1ListViewHolder viewHolder;
        if (i1 % 2 != 0) {
            pageState = 1;
            handler.removeCallbacks(pendingRunnable);
            recyclerView.removeOnScrollListener(scrollListener);
            viewHolder = emptyStateHolder;
            if (viewHolder == null) {
                updateResumeOrderBar();
                resetList();
                hideLoadingViews();
                return;
            }
        } else {
            pageState = 0;
            handler.removeCallbacks(pendingRunnable);
            recyclerView.removeOnScrollListener(scrollListener);
            viewHolder = emptyStateHolder;
            if (viewHolder == null) {
                updateResumeOrderBar();
                resetList();
                hideLoadingViews();
                return;
            }
        }
        int i2 = counterFlip + 31;
        counterReset = i2 % 128;
        int i3 = i2 % 2;
        // The value 8 is View.GONE. The empty view is hidden only when the holder exists, but the
        // reset steps below run in both cases.
        viewHolder.emptyView.setVisibility(8);
        updateResumeOrderBar();
        resetList();
        hideLoadingViews();
    }

    /**
     * This hides the error view and then starts loading. With no attached activity it returns
     * without loading. When location is required, the load waits for the GPS and permission check.
     */
    protected void hideLoadingViews() {
        int i = 2 % 2;
        int i1 = counterReset + 1;
        counterFlip = i1 % 128;
        Sr1ListViewHolder viewHolder;
        if (i1 % 2 == 0) {
            viewHolder = emptyStateHolder;
            int i2 = 74 / 0;
            if (viewHolder != null) {
                viewHolder.errorView.setVisibility(8);
            }
        } else {
            viewHolder = emptyStateHolder;
            if (viewHolder != null) {
                viewHolder.errorView.setVisibility(8);
            }
        }
        NorviTixSuperActivity activity = getNorviTixSuperActivity();
        if (activity == null) {
            int i2 = counterFlip + 97;
            counterReset = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        if (LocationPreference.from(activity).isLocationRequired()) {
            GpsPermissionHelper.INSTANCE.checkGpsAndPermission(activity,
                    new GpsAndPermissionCallback() {
                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
                    // Success and a refused permission both go to onLocationChecked, so a refusal
                    // takes the same path as a granted location.
                    Sr1ListFragment.onLocationChecked(Sr1ListFragment.this);
                }

                @Override
                public void onPermissionRequestFailed() {
                    Sr1ListFragment.onLocationChecked(Sr1ListFragment.this);
                }

                @Override
                public void onLoadingShowing() {
                    GpsAndPermissionCallbackDefaults.onLoadingShowing(this);
                }

                @Override
                public void onLoadingDissmiss() {
                    GpsAndPermissionCallbackDefaults.onLoadingDissmiss(this);
                }

                @Override
                public void onEnableGpsFailed() {
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }
            });
        } else {
            // When location is not required, the list loads right away without a GPS check.
            loadList();
            int i2 = counterReset + 5;
            counterFlip = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * An adapter with no POI items is treated as a first load. In that case the page state is
     * reset and the voting button is told it is on page 1.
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
        // The refresh spinner is shown before the request is sent.
        swipeRefreshLayout.setRefreshing(true);
        String statusFilter;
        // Closed and changed-hands POIs are requested, joined by a comma, only when
        // showClosedStatuses is set. Otherwise the filter is null.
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

    /**
     * This does nothing when there is no request body or the fragment is not active.
     */
    private void updateRequestBody() {
        int i = 2 % 2;
        if (requestBody != null) {
            int i1 = counterFlip + 95;
            counterReset = i1 % 128;
            int i2 = i1 % 2;
            if (isActive()) {
                Sr1RequestBody requestBody2 = requestBody;
                boolean z = false;
                if (!hasNoMorePages) {
                    int i3 = counterFlip + 87;
                    counterReset = i3 % 128;
                    int i4 = i3 % 2;
                    // Extra content is enabled only when more pages remain, no filter is active,
                    // the empty list is not shown and poiList holds at least one POI. If any of
                    // these fails it stays false.
                    if (!hasActiveFilter() && !emptyListShown) {
                        int i5 = counterFlip + 17;
                        counterReset = i5 % 128;
                        int i6 = i5 % 2;
                        z = !poiList.isEmpty();
                    }
                }
                requestBody2.setExtraEnabled(z);
                requestBody.setHasPoiList(!poiList.isEmpty());
                requestBody.setNoMorePages(hasNoMorePages);
                Sr1RequestBody requestBody3 = requestBody;
                Sr1ListPoiModel sr1ListPoiModel = sr1Model;
                // The search title is null when no sr1Model has been set.
                requestBody3.setSearchTitle(sr1ListPoiModel != null ? sr1ListPoiModel.searchTitle : null);
            }
        }
        int i1 = counterReset + 21;
        counterFlip = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Setting the value it already has returns early, so no screen is tracked and the list is not
     * reloaded.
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
        if (screenName != null) {
            // Turning the filter on tracks the root tag followed by the bookmark page tag, or "."
            // on a bookmarked screen. Turning it off tracks the screen's own tag. Both cases end
            // with "1".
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
        // The condition is stored as the string "true" or "false" and labelled with the bookmarked
        // button text.
        SearchConditionHelper.putCondition(getSearchCondition(), "bookmarkedOnly", String.valueOf(z), false,
                getString(com.norvitix.android.R.string.button_bookmarked));
        // The condition must be applied before onListRefresh so that the reload uses it.
        applySearchCondition(getSearchCondition());
        onListRefresh();
        int i4 = counterReset + 125;
        counterFlip = i4 % 128;
        int i5 = i4 % 2;
    }
}
