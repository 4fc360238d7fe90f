package com.norvitix.android.ui.activity.sr1.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.widget.VotingFloatingButton;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import unnamed.AppComponents;
import unnamed.BaseFragment;
import unnamed.DateHelper;
import unnamed.FragmentBinding;
import unnamed.LoadCallback;
import unnamed.LocationHelper;
import unnamed.OfferItem;
import unnamed.PoiDividerDecoration;
import unnamed.PoiListAdapter;
import unnamed.ReloadableScreen;
import unnamed.RequestBodyListener;
import unnamed.ScrollState;
import unnamed.SearchKeyUtils;
import unnamed.SearchStateHost;
import unnamed.Sr1Navigator;

/**
 * SR1 list screen fragment: shows the POI search result list.
 */
public class Sr1ListFragment extends BaseFragment implements
        ADManager.AdListener,
        SearchStateHost,
        ReloadableScreen {
    static int flipState = 1;
    static int resetState;
    private GAScreenNameEnum screenName;
    private boolean searchEmpty;
    private boolean isRefreshing;
    private int lastPosition;
    private LinearLayoutManager layoutManager;
    private Sr1ListPoiModel.ResultModel resultModel;
    private RequestBodyListener requestBody;
    private View headerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    protected boolean dataLoaded;
    private String withinDistance;
    protected RecyclerView.OnScrollListener scrollListener;
    protected VotingFloatingButton votingButton;
    private boolean createPeriodEnabled;
    protected Sr1ListPoiModel poiListModel;
    protected RecyclerView recyclerView;
    public PoiListAdapter poiAdapter;
    private GAActionNameEnum actionName;
    boolean isAnimating;
    protected FragmentBinding binding;
    private ScrollState scrollState;
    TextView hintView;
    private PoiDividerDecoration dividerDecoration;
    private GAActionGroupEnum actionGroup;
    private boolean fpDeliverable;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OfferItem> offerItems = new ArrayList<>();
    private boolean initialized = false;
    private Sr1ModeEnum mode = Sr1ModeEnum.Default;
    public boolean needsReload = false;
    private boolean isGuest = false;
    private final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    /**
     * Ready only when the base screen is ready, the filters are valid and the order button exists.
     */
    @Override
    public boolean isReadyToShow() {
        int i = 2 % 2;
        if (super.isReadyToShow()) {
            boolean filtersValid = hasValidFilters();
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
            List list = getSearchKeyInfos();
            if (list.isEmpty()) {
                list = arguments.getParcelableArrayList("searchKey");
                if (list == null) {
                    list = new ArrayList<>();
                }
            }
            if (TextUtils.isEmpty(SearchKeyUtils.getValue(list, "regionId"))) {
                int i3 = flipState + 87;
                resetState = i3 % 128;
                int i4 = i3 % 2;
                SearchKeyUtils.setValue(list, "regionId", String.valueOf(this.mRegionID), true, "");
            }
            boolean isTakeAway = SearchKeyUtils.hasValue(list, "takeAway", "true");
            boolean isDineIn = SearchKeyUtils.hasValue(list, "dineIn", "true");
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
                        && LocationHelper.getInstance(FacebookSdk.getApplicationContext()).isLocationEnabled()) {
                    SearchKeyUtils.setValue(list, "sortBy", SearchSortModeEnum.Distance.toString(), true, "");
                } else if (!SearchKeyUtils.containsKey(list, "sortBy")) {
                    SearchKeyUtils.setValue(list, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
                }
            }
            this.searchEmpty = TextUtils.isEmpty(SearchKeyUtils.getValue(list, ""));
            this.withinDistance = SearchKeyUtils.getValue(list, "withinDistance");
            if (SearchKeyUtils.hasValue(list, "tmReservation", "true")) {
                String bookingDate = SearchKeyUtils.getValue(list, "bookingDate");
                String seat = SearchKeyUtils.getValue(list, "seat");
                if (TextUtils.isEmpty(bookingDate)) {
                    char[] chars = {};
                    int length = Gravity.getAbsoluteGravity(0, 0) + 10;
                    byte key = (byte) (113 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    Object[] result = new Object[1];
                    decryptString(chars, length, key, result);
                    SearchKeyUtils.setValue(list, "bookingDate",
                            DateHelper.formatDate(((String) result[0]).intern()), true, "");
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
                        decryptString(chars, length, key, result);
                        SearchKeyUtils.setValue(list, "seat", ((String) result[0]).intern(), true, "");
                    } catch (Exception e) {
                        char[] chars = {'\u3611'};
                        int length = 1 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        byte key = (byte) (104 - TextUtils.indexOf("", '0'));
                        Object[] result = new Object[1];
                        decryptString(chars, length, key, result);
                        SearchKeyUtils.setValue(list, "seat", ((String) result[0]).intern(), true, "");
                        break seatCheck;
                    }
                    int i3 = resetState + 85;
                    flipState = i3 % 128;
                    int i4 = i3 % 2;
                }
                if (!arguments.getBoolean("is_show_time_picker", false)) {
                    setLoadingState(true);
                } else {
                    setLoadingState(false);
                    SearchKeyUtils.removeKey(list, "timeSlot");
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
                            refreshResults();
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
            applySearchKeys(list);
            Serializable serializable = arguments.getSerializable("gaTagScreenName");
            if (serializable instanceof GAScreenNameEnum) {
                this.screenName = (GAScreenNameEnum) serializable;
            }
            this.actionGroup = (GAActionGroupEnum) arguments.getSerializable("gaTagActionGroup");
            this.actionName = (GAActionNameEnum) arguments.getSerializable("gaTagActionName");
            this.fpDeliverable = arguments.getBoolean("fpDeliverable", false);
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
            VotingFloatingButton votingFloatingButton = this.votingButton;
            if (votingFloatingButton != null && this.screenName != null) {
                int i4 = flipState + 81;
                resetState = i4 % 128;
                int i5 = i4 % 2;
                votingFloatingButton.setupGASN(AppComponents.getGaManager()
                        .getGaTagId(this.screenName.getGaTagName()));
                int i6 = flipState + 41;
                resetState = i6 % 128;
                int i7 = i6 % 2;
            }
        }
    }

    private void setupRecyclerView() {
        int i = 2 % 2;
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.sr1_recycler_view);
        this.recyclerView.setRecycledViewPool(this.recycledViewPool);
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.swipeRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(this.swipeRefreshLayout, false, true);
        this.poiAdapter = new PoiListAdapter();
        // Loads the POI list once when the adapter asks for data.
        this.poiAdapter.setLoadCallback(new LoadCallback(() -> {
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
        this.dividerDecoration = new PoiDividerDecoration(0, 1, 0, 1, true, requireContext());
        this.scrollState = new ScrollState(requireContext());
        this.recyclerView.setAdapter(this.poiAdapter);
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!Sr1ListFragment.this.isActive()) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                Sr1ListFragment.updateResumeOrderBar(Sr1ListFragment.this);
                if (((ScrollState) Sr1ListFragment.invokeStatic(new Object[]{Sr1ListFragment.this}, -1422016857,
                        1422016860, (int) System.currentTimeMillis())).getOffset() >= 0
                        && Sr1ListFragment.getHintView(Sr1ListFragment.this) != null) {
                    if (dy < 0) {
                        Sr1ListFragment.showHeader(Sr1ListFragment.this);
                    } else if (dy > 0) {
                        int firstVisiblePosition = Sr1ListFragment.getLayoutManager(Sr1ListFragment.this)
                                .findFirstVisibleItemPosition();
                        if (firstVisiblePosition != -1 && firstVisiblePosition
                                >= ((ScrollState) Sr1ListFragment.invokeStatic(new Object[]{Sr1ListFragment.this},
                                -1422016857, 1422016860, (int) System.currentTimeMillis())).getOffset()) {
                            Sr1ListFragment.loadMoreIfNeeded(Sr1ListFragment.this);
                        }
                    }
                }
                if (Sr1ListFragment.this.hasLoadingView() && Sr1ListFragment.this.binding != null) {
                    if (dy < 0) {
                        Sr1ListFragment.this.binding.loadingView.show();
                    } else if (dy > 0) {
                        Sr1ListFragment.this.binding.loadingView.dismiss();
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

    private void setupOrderButton() {
        int i = 2 % 2;
        FragmentBinding binding = this.binding;
        if (binding == null) {
            int i1 = flipState + 87;
            resetState = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        this.orderButton = (BookingButton) binding.getRoot().findViewById(R.id.order_button);
        this.orderButton.getLayoutParams().height = -2;
        this.orderButton.requestLayout();
        this.orderButton.setBackgroundColor(-1);
        int i1 = resetState + 19;
        flipState = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void initView() {
        int i = 2 % 2;
        int i1 = flipState + 15;
        resetState = i1 % 128;
        int i2 = i1 % 2;
        if ((this.binding = bindViews()) == null) {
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
        this.binding.actionButton.setOnClickListener(view -> {
            int i5 = 2 % 2;
            int i6 = resetState + 23;
            flipState = i6 % 128;
            int i7 = i6 % 2;
            Sr1Navigator.openSr1(
                    view.getContext(),
                    mRegionID,
                    isBookmarkedOnly(),
                    poiAdapter.getItems().size() / getPageSize(),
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
            if (fragment.isAnimating || fragment.hintView.getVisibility() == 0) {
                return null;
            }
            fragment.isAnimating = true;
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ObjectAnimator.ofFloat(fragment.hintView, "translationY",
                    new float[]{TypedValue.applyDimension(1, -40.0F, fragment.getResources().getDisplayMetrics()), 0.0F}),
                    ObjectAnimator.ofFloat(fragment.hintView, "alpha", new float[]{0.0F, 1.0F}));
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    fragment.hintView.setVisibility(0);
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
            if (this.isAnimating || this.hintView.getVisibility() == 8) {
                return;
            }
            this.isAnimating = true;
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ObjectAnimator.ofFloat(this.hintView, "translationY",
                    new float[]{0.0F, TypedValue.applyDimension(1, -40.0F, getResources().getDisplayMetrics())}),
                    ObjectAnimator.ofFloat(this.hintView, "alpha", new float[]{1.0F, 0.0F}));
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    Sr1ListFragment.getHintView(Sr1ListFragment.this).setVisibility(8);
                    Sr1ListFragment.setAnimating(Sr1ListFragment.this, false);
                }
            });
            animatorSet.setDuration(500L).start();
        }
    }

    protected void loadData() {
        int i = 2 % 2;
        int i1 = flipState + 123;
        resetState = i1 % 128;
        if (i1 % 2 != 0) {
            requestPoiList(RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList);
            throw null;
        }
        requestPoiList(RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList);
        int i2 = flipState + 5;
        resetState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }
}
