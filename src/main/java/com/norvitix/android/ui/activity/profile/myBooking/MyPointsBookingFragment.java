/*
 * Shows a user's points summary for one country as a vertical list. loadData reads the country id
 * from the fragment arguments and requests a PointsRoot through BookingManager. On success,
 * updateWithData appends up to three rows: a header with totals, a latest-rewards row when rewards
 * exist, and a terms row when tnc is present. Row clicks open points history, the rewards list,
 * settings or a web view, passing on the country id and the profile_country_list argument.
 * reloadData empties the adapter before fetching again, because updateWithData only appends. The
 * swipe spinner is turned off after each reply and turned on for a retry or a reload.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PointsRoot;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.ArrayList;

import com.norvitix.android.manager.RegionManager;

public class MyPointsBookingFragment extends NorviTixSuperFragment {
    protected RecyclerView mRecyclerView;
    protected NorviTixRecyclerViewAdapter mAdapter;

    protected SwipeRefreshLayout swipeRefreshLayout;

    // empty page
    protected Button noResultButton;
    protected View noResultLayout;
    protected ImageView noResultIcon;
    protected TextView noResultTitle;
    protected TextView noResultContent;

    /**
     * Holds the last non-null response; reloadData sets it back to null before fetching again.
     */
    private PointsRoot mRootData = null;
    /**
     * Read by the load-more callback, which only calls loadData while this is false.
     */
    private boolean mIsRunning = false;

    /**
     * Country whose points are shown. It is re-read from the "countryId" argument on every
     * loadData call and forwarded to the history and rewards screens.
     */
    private int mCountryId;

    /**
     * Supplies the context for the list's layout manager and item decoration in initView; nothing
     * in this class assigns it.
     */
    protected MyBookingActivity myBookingActivity;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.my_points_booking_layout_fragment;
    }

    @Override
    public void initView() {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(myBookingActivity));
        mRecyclerView.addItemDecoration(new CommonItemDecoration(0, 8, 0, 8, true, myBookingActivity));

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        mAdapter = new NorviTixRecyclerViewAdapter();
        // The load-more footer starts hidden, so a normal load is one request for the whole
        // summary.
        mAdapter.setShowLoadMore(false);
        // A load-more request re-runs loadData, which fetches the whole points summary again
        // rather than a next page.
        mAdapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!mIsRunning) {
                    loadData();
                }
            }
        }));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Looks up the country model for mRegionID and asks its offer config for the discount type
     * label with type id 3. Returns null when the model, its tmConfig or its offerConfig is
     * missing. The result is handed to PointRedeemsItem.
     */
    private String mDiscountType() {
        CountryModel mData = RegionManager.getInstance(getActivity()).getCountryModel(mRegionID);
        if (mData != null && mData.tmConfig != null && mData.tmConfig.offerConfig != null) {
            return mData.tmConfig.offerConfig
                    .getDiscountTypeStringByTypeId(getActivity(), 3);
        }
        return null;
    }

    @Override
    public void loadData() {
        // When there are no arguments, mCountryId keeps its previous value, which is 0 before any
        // assignment. Bundle.getInt also gives 0 when the key is missing.
        if (getArguments() != null) {
            mCountryId = getArguments().getInt("countryId");

        }
        BookingManager.getInstance().getMyPointsBooking(mCountryId, new IResponseHandler<PointsRoot>() {
            @Override
            public void onSuccess(int statusCode, int flag, byte[] responseBody, PointsRoot result) {
                // Replies are dropped unless isActive() is true, so a late response does not touch
                // this fragment's views.
                if (isActive()) {

                    // A null result leaves the list as it was but still stops the spinner below.
                    if (result != null) {
                        mRootData = result;
                        updateWithData(mRootData);
                    }
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }

            }

            @Override
            public void onFailure(int statusCode, int flag, Exception error, PointsRoot result) {
                if (isActive()) {
                    // The retry listener turns the spinner back on and calls loadData again, which
                    // re-reads the country id from the arguments.
                    showConnectionError(statusCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(true);
                                }
                            });
                            loadData();
                        }
                    });
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            }
        }, this.toString());
    }

    /**
     * Maps mCountryId to a region id through RegionManager, then reads isAmlEnabled from that
     * region's country model. Any exception during the lookup, or a missing model, gives false.
     */
    private boolean isAMLEnable() {
        CountryModel countryModel = null;
        try {
            RegionManager instance = RegionManager.getInstance(getContext());
            countryModel = instance.getCountryModel(RegionManager.getInstance(getActivity()).getRegionId(mCountryId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryModel != null ? countryModel.isAmlEnabled : false;
    }

    /**
     * Appends rows in a fixed order: header first, then rewards if latestReward is non-empty, then
     * terms if tnc is set. It never clears the adapter, so the caller must empty it first to avoid
     * duplicate rows, as reloadData does.
     */
    private void updateWithData(PointsRoot data) {
        if (data != null) {
            // The header uses the my_or_points string as a String.format pattern for point counts,
            // and isAMLEnable decides which AML panel it shows.
            mAdapter.add(new PointHeaderItem(data, getString(R.string.my_or_points), isAMLEnable(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens history with the same country id and the caller's profile_country_list
                    // argument; getArguments() must be non-null here or the click throws.
                    Intent intent = new Intent(getActivity(), PointsHistoryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("profile_country_list",
                            getArguments().getParcelableArrayList("profile_country_list"));
                    intent.putExtras(bundle);
                    intent.putExtra("countryId", mCountryId);
                    getActivity().startActivity(intent);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wired by the header to its AML login prompt; it opens settings with
                    // deeplinkAml set.
                    Intent intent = new Intent(getActivity(), SettingsActivity.class);
                    intent.putExtra("deeplinkAml", true);
                    startActivity(intent);
                }
            }));

            if (data.latestReward != null && data.latestReward.size() > 0) {
                // The cast requires latestReward to be an ArrayList at runtime; any other List
                // type throws ClassCastException.
                mAdapter.add(new PointRedeemsItem((ArrayList<PointsRoot.Reward>) data.latestReward,
                        mDiscountType(), new ListItemClickListener() {
                    @Override
                    public void onItemClicked(Object object) {
                        // Only Reward objects open the web view, which loads that reward's
                        // redeemUrl.
                        if (object != null && object instanceof PointsRoot.Reward) {
                            Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
                            mIntent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                            mIntent.putExtra("url", ((PointsRoot.Reward) object).redeemUrl);
                            getActivity().startActivity(mIntent);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), RewardsListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("profile_country_list",
                                getArguments().getParcelableArrayList("profile_country_list"));
                        intent.putExtras(bundle);
                        intent.putExtra("countryId", mCountryId);
                        getActivity().startActivity(intent);
                    }
                }));
            }

            if (data.tnc != null) {
                // PointDiningItem reports one of the tnc link strings through onItemClicked; a
                // null link opens nothing.
                mAdapter.add(new PointDiningItem(data.tnc, new ListItemClickListener() {
                    @Override
                    public void onItemClicked(Object object) {
                        Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
                        mIntent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                        if (object != null) {
                            mIntent.putExtra("url", (String) object);
                            getActivity().startActivity(mIntent);
                        }
                    }
                }));
            }
        }
    }

    /**
     * Resets the stored data and the list, shows the spinner, hides any connection error, then
     * fetches again. The clear must come before loadData because updateWithData only appends.
     */
    public void reloadData() {
        mRootData = null;
        mAdapter.clearAll();
        mAdapter.notifyDataSetChanged();
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        removeConnectionError();
        loadData();
    }

    /**
     * Looks up the empty-state views once, on the first call. It then shows the empty booking
     * title, message and icon with the action button hidden; the button's text is set even though
     * the button stays gone.
     */
    protected void onNoResultData() {
        if (noResultLayout == null) {
            noResultLayout = rootView.findViewById(R.id.my_booking_detail_no_result_layout);
            noResultTitle = (TextView) rootView.findViewById(R.id.my_booking_detail_no_result_title);
            noResultContent = (TextView) rootView.findViewById(R.id.my_booking_detail_no_result_content);
            noResultIcon = (ImageView) rootView.findViewById(R.id.my_booking_detail_no_result);
            noResultButton = (Button) rootView.findViewById(R.id.action_btn);
        }

        noResultButton.setVisibility(View.GONE);
        noResultLayout.setVisibility(View.VISIBLE);
        noResultTitle.setText(R.string.empty_booking_title);
        noResultContent.setText(R.string.empty_booking_message);
        noResultButton.setText(R.string.empty_booking_action);
        noResultIcon.setImageResource(R.drawable.profile_no_booking);
    }
}
