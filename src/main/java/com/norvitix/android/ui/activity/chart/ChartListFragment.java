/*
 * Shows one chart of places as a list inside a parent fragment with a translating header. It
 * fetches the chart through RestaurantManager and fills a RecyclerView adapter with three kinds of
 * row: a dated title row, one row per chart entry, and a closing message row. The chart type is
 * set before the view is built. It chooses the title and message strings, and it is also the
 * request code when an entry opens Sr2Activity, so onActivityResult can match the return and log
 * the matching screen. initView, onChildSelected and the load-more callback all share mIsLoading,
 * so only one fetch runs at a time.
 */
package com.norvitix.android.ui.activity.chart;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.ChartSR1Model;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.translationheader.RecyclerViewHeader;
import com.norvitix.android.ui.activity.widget.translationheader.TranslationHeaderChildFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import unnamed.AnalyticsTracker;
import unnamed.ImpHelper;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import unnamed.DateTimeUtils;

public class ChartListFragment extends TranslationHeaderChildFragment {

    /**
     * Chart type values. One of them is stored in mChartType and also serves as the activity
     * request code in openPoiDetail.
     */
    public final static int TYPE_RATING = 0;
    public final static int TYPE_POPULAR = 1;
    public final static int TYPE_BOOKMARK = 2;
    public final static int TYPE_DESSERT = 3;

    private String mCategoryId = "";
    private int mChartType;
    /**
     * -1 means no initial type was given, and initView then treats TYPE_RATING as the tab to load
     * first.
     */
    private int mInitialChartType = -1;
    private String mChartTitle;

    private RecyclerViewHeader mHeaderView;
    private RecyclerView mRecyclerView;
    private NorviTixRecyclerViewAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True from the start of loadChart until either callback finishes. Every path that starts a
     * fetch checks it first.
     */
    private boolean mIsLoading = false;
    private ChartSR1Model mChartModel;
    /**
     * Shared with every ChartCommonItem, and each loaded entry's poiId is appended to its poiIds
     * list.
     */
    private ImpHelper mSelectedPoiIds = new ImpHelper();

    private ListItemClickListener<ChartCommonItem> mItemClickListener;

    public ChartSR1Model getChartModel() {
        return mChartModel;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public void setChartType(int type) {
        mChartType = type;
    }

    public void setInitialChartType(int type) {
        mInitialChartType = type;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_chart_listing;
    }

    @Override
    public void initView() {
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(mSwipeRefreshLayout, false, true);

        mAdapter = new NorviTixRecyclerViewAdapter();
        // The load-more row calls back here, and the mIsLoading check stops a second request while
        // one is still in flight.
        mAdapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!mIsLoading) {
                    loadChart();
                }
            }
        }));
        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addOnScrollListener(new OnChildScrollListener());

        // recycler view header
        mHeaderView = RecyclerViewHeader.fromXml(getActivity(), R.layout.view_chart_header);
        // Links the header to the parent fragment and this list, and getRecyclerHeader hands the
        // same instance back later.
        mHeaderView.attachTo(getTranslationHeaderParentFragment(), mRecyclerView);

        // recycler view item click listener (to poi details page)
        initItemClickListener();

        // Only the tab meant to show first loads at once: TYPE_RATING when no initial type is set
        // (-1), otherwise the type equal to mInitialChartType. For example, with an initial type
        // of 2 only the TYPE_BOOKMARK fragment loads here, and the others wait for
        // onChildSelected.
        if ((mChartType == TYPE_RATING && mInitialChartType == -1)
                || mChartType == mInitialChartType) {
            // load chart when the fragment is viewing first time
            loadChart();
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onChildSelected() {
        super.onChildSelected();

        // Loads lazily when this tab is selected, but only while the adapter is empty and no fetch
        // is running, so selecting a filled tab again fetches nothing. The null check covers
        // selection before initView has built the adapter.
        if (mAdapter != null && mAdapter.getItemCount() == 0 && !mIsLoading) {
            loadChart();
        }
    }

    private void loadChart() {
        // Set before the request goes out, so load-more and tab selection cannot start a second
        // fetch meanwhile.
        mIsLoading = true;

        IResponseHandler<ChartSR1Model> handler = new IResponseHandler<ChartSR1Model>() {
            @Override
            public void onSuccess(int method, int statusCode, byte[] array, ChartSR1Model data) {
                // Once the fragment is no longer active, the callback leaves the model and the
                // views untouched.
                if (!isActive()) return;

                mChartModel = data;
                mSwipeRefreshLayout.setRefreshing(false);

                // build title
                switch (mChartType) {
                    // Rating and bookmark charts use chart_issue_date2 when mRegionID is 0 and
                    // chart_issue_date1 otherwise. Popular always uses chart_issue_date2 and
                    // dessert always chart_issue_date1. For example, a bookmark chart with
                    // mRegionID 5 gets chart_issue_date1 filled with the formatted chart date.
                    case TYPE_RATING:
                        if (mRegionID == 0) {
                            mChartTitle = getString(R.string.chart_issue_date2, DateTimeUtils.formatDateDefault(data.getDate()));
                        } else {
                            mChartTitle = getString(R.string.chart_issue_date1, DateTimeUtils.formatDateDefault(data.getDate()));
                        }
                        break;
                    case TYPE_POPULAR:
                        mChartTitle = getString(R.string.chart_issue_date2, DateTimeUtils.formatDateDefault(data.getDate()));
                        break;
                    case TYPE_BOOKMARK:
                        if (mRegionID == 0) {
                            mChartTitle = getString(R.string.chart_issue_date2, DateTimeUtils.formatDateDefault(data.getDate()));
                        } else {
                            mChartTitle = getString(R.string.chart_issue_date1, DateTimeUtils.formatDateDefault(data.getDate()));
                        }
                        break;
                    case TYPE_DESSERT:
                        mChartTitle = getString(R.string.chart_issue_date1, DateTimeUtils.formatDateDefault(data.getDate()));
                        break;
                }

                // header
                mAdapter.add(new ChartDateItem(mChartTitle));

                // content
                for (int i = 0; i < data.getItems().size(); i++) {
                    // initItemClickListener has already run in initView, so each entry row
                    // receives a non-null click listener along with the region and the entry.
                    ChartCommonItem item = new ChartCommonItem(mRegionID, data.getItems().get(i), mItemClickListener);
                    item.setIMPHelper(mSelectedPoiIds);
                    mSelectedPoiIds.poiIds.add(data.getItems().get(i).getItem().poiId);
                    mAdapter.add(item);
                }

                // footer
                mAdapter.add(new ChartDescItem(buildChartTitle()));

                // Hides the load-more row after a successful load, so the chart arrives as a
                // single page and rows are appended only once.
                mAdapter.setShowLoadMore(false);
                mAdapter.notifyDataSetChanged();

                mIsLoading = false;
            }

            @Override
            public void onFailure(int method, int statusCode, Exception e, ChartSR1Model failureInstance) {
                if (!isActive()) return;

                // Switches the adapter to its retry row. Clearing mIsLoading below lets loadMore
                // start a new fetch.
                mAdapter.setShowRetry(true);
                // Stops the refresh spinner through a posted Runnable, so it runs later on the
                // view's queue. The success path stops it inline instead.
                mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
                mAdapter.notifyDataSetChanged();

                mIsLoading = false;
            }
        };

        // mRegionID goes out as a string, and ChartListFragment.class is passed along with the
        // handler.
        RestaurantManager.getInstance().getPoiChart(mCategoryId, String.valueOf(mRegionID), "30", handler, ChartListFragment.class);
    }

    /**
     * Builds the footer message rather than the title. Rating and bookmark charts pick a separate
     * string when mRegionID is not 0, and any type outside the four constants yields an empty
     * string.
     */
    private String buildChartTitle() {
        String result = "";

        switch (mChartType) {
            case TYPE_RATING:
                if (mRegionID == 0) {
                    result = getString(R.string.chart_message_best_rating);
                } else {
                    result = getString(R.string.chart_message_best_rating_other_region);
                }
                break;
            case TYPE_POPULAR:
                result = getString(R.string.chart_message_most_popular);
                break;
            case TYPE_BOOKMARK:
                if (mRegionID == 0) {
                    result = getString(R.string.chart_message_most_bookmarked);
                } else {
                    result = getString(R.string.chart_message_most_bookmarked_other_region);
                }
                break;
            case TYPE_DESSERT:
                result = getString(R.string.chart_message_best_dessert);
                break;
        }

        return result;
    }

    /*
     *** recycler view header ***
     */
    @Override
    public RecyclerViewHeader getRecyclerHeader() {
        return mHeaderView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /*
     *** recycler view item click ***
     */

    private void initItemClickListener() {
        mItemClickListener = new ListItemClickListener<ChartCommonItem>() {
            @Override
            public void onItemClicked(ChartCommonItem model) {
                openPoiDetail(model);
            }

            private void openPoiDetail(ChartCommonItem model) {
                // GA
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.CHARTGETPOI.getGaTagName(),
                        "POIID:" + model.data.getItem().poiId + "; CityID:" + model.data.getItem().regionId);

                Intent intent = new Intent(getActivity(), Sr2Activity.class);
                intent.putExtras(Sr2Activity.buildArguments(model.data.getItem()));
                // Using mChartType as the request code lets onActivityResult recognise the return
                // from this detail page.
                startActivityForResult(intent, mChartType);
            }
        };
    }

    /*
     *** activity result ***
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code are ignored. On a match, the screen view for this
        // chart type is logged again after returning from the detail page.
        if (requestCode == mChartType) {
            switch (mChartType) {
                case TYPE_RATING:
                    AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.ChartSR1Rating.getGaTagName());
                    break;
                case TYPE_POPULAR:
                    AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.ChartSR1Popular.getGaTagName());
                    break;
                case TYPE_BOOKMARK:
                    AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.ChartSR1Bookmark.getGaTagName());
                    break;
                case TYPE_DESSERT:
                    AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.ChartSR1Dessert.getGaTagName());
                    break;
            }
        }
    }
}
