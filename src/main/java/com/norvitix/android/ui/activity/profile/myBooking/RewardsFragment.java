/*
 * Shows a paged list of redeemable rewards for one country, fetched through BookingManager, with
 * one RedeemItem appended per reward. initView has to run before loadData or reloadData, because
 * it creates the adapter, the swipe layout and the reward list that they use. Each request asks
 * for the page that starts at the number of rewards already held, and mIsRunning stops the
 * load-more trigger from starting a second request while one is pending. A tap on a reward's
 * redeem button opens its redeemUrl in WebViewActivity when that URL is not empty. reloadData
 * switches to another country, clears all state and starts again from offset zero.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PointsRoot;
import com.norvitix.android.network.models.RewardsRoot;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.ArrayList;

import com.norvitix.android.manager.RegionManager;
import unnamed.StringUtils;

public class RewardsFragment extends NorviTixSuperFragment {
    private NorviTixRecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    /**
     * Holds every reward appended so far; its size is the offset sent with the next page request.
     */
    private ArrayList<PointsRoot.Reward> dataList;
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Values below zero make mDiscountType fall back to mRegionID instead of mapping a country to
     * a region.
     */
    private int mCountryId;
    /**
     * Set when a request starts and cleared when its response is handled; the load-more listener
     * reads it.
     */
    private boolean mIsRunning;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_revard_list;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, so an argument bundle without
            // "countryId" selects country 0.
            mCountryId = getArguments().getInt("countryId");
        }

        dataList = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.fragment_reward_rv);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mAdapter = new NorviTixRecyclerViewAdapter();

        mSwipeLayout = rootView.findViewById(R.id.fragment_reward_srl);
        setupSwipeRefreshLayout(mSwipeLayout, false, true);

        mAdapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                // Guests never trigger further pages, and a pending request blocks another one
                // from starting.
                if (!AuthStore.getIsGuest() && !mIsRunning) {
                    loadData();
                }
            }
        }));

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadData() {
        mIsRunning = true;
        // The offset is the count already loaded: after two full pages of 20 it is 40.
        BookingManager.getInstance().getPointsRewardList(mCountryId, dataList.size(), new IResponseHandler<RewardsRoot>() {

            @Override
            public void onSuccess(int i, int i1, byte[] bytes, RewardsRoot redeemRewards) {
                // The response can arrive after the fragment is gone, so views and the adapter are
                // touched only while it is active.
                if (isActive()) {
                    if (redeemRewards.data.size() > 0) {
                        dataList.addAll(redeemRewards.data);

                        for (PointsRoot.Reward reward : redeemRewards.data) {
                            // mDiscountType is looked up again for every reward, and all rewards
                            // on a page get the same template.
                            mAdapter.add(new RedeemItem(reward, mDiscountType(), new ListItemClickListener() {
                                @Override
                                public void onItemClicked(Object data) {
                                    if (data != null && data instanceof PointsRoot.Reward) {
                                        // Rewards without a redeemUrl do nothing when tapped.
                                        if (!StringUtils.isEmpty((((PointsRoot.Reward) data).redeemUrl))) {
                                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                            intent.putExtra("url", ((PointsRoot.Reward) data).redeemUrl);
                                            getActivity().startActivity(intent);
                                        }
                                    }

                                }
                            }));
                        }
                    }

                    // A page shorter than 20 items means there is nothing more to load
                    if (redeemRewards.data.size() < 20) {
                        mAdapter.setShowLoadMore(false);
                    } else {
                        // A page of exactly 20 keeps the loader showing, so 40 rewards in total
                        // take a third request, which returns nothing and then hides the loader.
                        mAdapter.setShowLoadMore(true);
                    }
                    mAdapter.notifyDataSetChanged();

                    // The refresh spinner is cleared 300 ms later, with isActive checked again
                    // because the fragment may be gone by then.
                    mSwipeLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActive()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }
                    }, 300);
                }
                // Cleared whether or not the fragment is still active, so a later load-more is not
                // blocked.
                mIsRunning = false;
            }

            @Override
            public void onFailure(int i, int i1, Exception e, RewardsRoot redeemRewards) {
                if (isActive()) {
                    // When nothing is on display yet, a full-screen connection error with its own
                    // retry is shown; otherwise the adapter shows an inline retry row below the
                    // existing rewards.
                    if (mAdapter.getDisplayList().size() == 0) {
                        showConnectionError(i, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The spinner is posted to run after this click is handled, and
                                // the reload starts right away.
                                mSwipeLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSwipeLayout.setRefreshing(true);
                                    }
                                });
                                loadData();
                            }
                        });
                    } else {
                        mAdapter.setShowRetry(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    mSwipeLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mSwipeLayout.setRefreshing(false);
                        }
                    });
                    // Unlike onSuccess, this path clears the flag only while the fragment is
                    // active.
                    mIsRunning = false;
                }
            }
        }, this);
    }

    /**
     * Builds the points-label template by resolving a region id, then that region's CountryModel,
     * then its offer config's string for offer type 3. Returns null when the model or its tmConfig
     * or offerConfig is missing, and RedeemItem then leaves the points label unset.
     */
    private String mDiscountType() {
        int regionId;
        if (mCountryId > -1) {
            regionId = RegionManager.getInstance(getActivity()).getRegionId(mCountryId);
        } else {
            regionId = mRegionID;
        }
        CountryModel model = RegionManager.getInstance(getActivity()).getCountryModel(regionId);
        String strRes = null;
        if (model != null) {
            if (model.tmConfig != null && model.tmConfig.offerConfig != null) {
                int offerType = 3;
                strRes = model.tmConfig.offerConfig.getDiscountTypeStringByTypeId(getActivity(), offerType);
            }
        }

        return strRes;
    }

    /**
     * Switches to another country: clearing dataList resets the next request's offset to zero, and
     * clearing the adapter empties the screen before the first page of the new country arrives.
     */
    public void reloadData(int countryId) {
        mCountryId = countryId;

        dataList.clear();
        mAdapter.clearAll();
        mAdapter.notifyDataSetChanged();

        // Posting defers the spinner to the swipe layout's message queue instead of setting it
        // from the current call.
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(true);
            }
        });
        // Hides any earlier full-screen error so that the fresh load starts from an empty list.
        removeConnectionError();
        loadData();
    }
}
