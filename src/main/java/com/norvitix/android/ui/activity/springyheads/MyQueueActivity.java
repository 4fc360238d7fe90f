/*
 * Shows the user's queue tickets for the current region, fetched from the restaurant service with
 * the myQueue flag. Data is loaded on every resume and, when the region config gives a nonzero
 * polling interval, repeatedly by a background thread that sleeps that interval between loads.
 * Each successful response replaces the adapter contents. Zero results show an empty-page item and
 * hide the header. Exactly one result opens that ticket's queuing web page and finishes this
 * activity. More results show one row per ticketed POI plus a footer. The thread field doubles as
 * a stop flag: every stop path interrupts the thread and sets the field to null, which ends its
 * loop.
 */
package com.norvitix.android.ui.activity.springyheads;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.base.ORRecyclerViewEmptyPageItem;
import unnamed.SearchKeyHelper;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

public class MyQueueActivity extends NorviTixSuperActivity {
    private LinearLayoutManager mLayoutManager;
    private NorviTixRecyclerViewAdapter mAdapter;

    private RelativeLayout navView;


    /**
     * Polling period in milliseconds. It stays 0 when the region has no config, and then no
     * background thread is started.
     */
    private int UPDATE_QUEUE_LIST_PER_TIME = 0; //in millisecond
    /**
     * Non-null only while polling runs; the run loop checks it on each pass, so setting it to null
     * ends polling.
     */
    private BGUpdateQueueListThread mBGUpdateQueueListThread = null;

    public class BGUpdateQueueListThread extends Thread {
        @Override
        public void run() {
            // Interrupting the thread during sleep throws InterruptedException, which clears the
            // interrupt flag and is caught below, so stopping also relies on the field having been
            // set to null.
            while (!Thread.currentThread().isInterrupted()
                    && mBGUpdateQueueListThread != null) {
                try {
                    // Sleeps before loading, so the first background load comes one interval after
                    // start; onResume supplies the immediate load.
                    sleep(UPDATE_QUEUE_LIST_PER_TIME);
                    loadData();
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }
        }
    }

    private RecyclerView mRecyclerView;

    @Override
    public void initView(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_queue);
        navView = (RelativeLayout) findViewById(R.id.header);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new NorviTixRecyclerViewAdapter();
        mRecyclerView.setAdapter(mAdapter);

        if (RegionManager.getInstance(this).getCountryModel(0) != null && RegionManager.getInstance(this).getCountryModel(0).eats365Config != null) {
            // The config gives seconds, which are converted to milliseconds, e.g. 15 becomes
            // 15000.
            UPDATE_QUEUE_LIST_PER_TIME = RegionManager.getInstance(this).getCountryModel(0).eats365Config.queuingStatusPollingIntervalInSecond * 1000;
        }

        // One thread is started per initView call, and only when an interval was configured.
        if (UPDATE_QUEUE_LIST_PER_TIME != 0)
        {
            mBGUpdateQueueListThread = new BGUpdateQueueListThread();
            mBGUpdateQueueListThread.start();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.my_queue_header));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the queuing page refreshes the list.
        loadData();
        // Passes false here, while onBackPressed passes true before leaving this screen.
        showQueuingFloating(false);
        logGAScreenName();
    }

    private void logGAScreenName() {
        try {
            // Analytics failures are swallowed so screen tracking cannot break onResume.
            AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.MyQueue.getGaTagName());
        } catch (Exception ignore){}
    }

    @Override
    public void onDestroy() {

        // Stops polling so no loads are started after the activity is destroyed.
        if (mBGUpdateQueueListThread != null)
        {
            mBGUpdateQueueListThread.interrupt();
            mBGUpdateQueueListThread = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        showQueuingFloating(true);
        if (mBGUpdateQueueListThread != null)
        {
            mBGUpdateQueueListThread.interrupt();
            mBGUpdateQueueListThread = null;
        }
        super.onBackPressed();
    }

    private void loadData() {

        showLoadingView(View.VISIBLE);
        // Requests the first page (startat 0, 30 rows) of the current region's POIs, filtered to
        // the user's own queue.
        ArrayList params = new ArrayList<>();
        SearchKeyHelper.putSearchKey(params, "startat", "0", true, "");
        SearchKeyHelper.putSearchKey(params, "rows", "30", true, "");
        SearchKeyHelper.putSearchKey(params, "regionId", "" + mRegionID, true, "");
        SearchKeyHelper.putSearchKey(params, "myQueue", "true", true, "");

        IResponseHandler<Sr1ListPoiModel> responseHandler = new IResponseHandler<Sr1ListPoiModel>() {

            @Override
            public void onSuccess(final int statusCode, final int requestId, final byte[] response, final Sr1ListPoiModel model) {
                // Responses that arrive after the activity has begun finishing are ignored.
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                    if (model != null) {

                        // Clearing on each success means the list shows only the latest response,
                        // never rows merged from earlier polls.
                        mAdapter.clearAll();

                        if (model.paginationResult.results.size() == 0)
                        {
                            if (mAdapter.getFullList().size() <= 0) {
                                navView.setVisibility(View.GONE);
                                mAdapter.add(new ORRecyclerViewEmptyPageItem(R.drawable.emptypage_ticket, getResources().getString(R.string.my_queue_empty_page), ""));
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        else if (model.paginationResult.results.size() == 1) {
                            // A single queue ticket opens its queuing page directly
                            if (navView.getVisibility() == View.GONE || navView.getVisibility() == View.INVISIBLE) {
                                navView.setVisibility(View.VISIBLE);
                            }
                            // The vendor POI id comes from the ticket when it has a non-empty one;
                            // otherwise the numeric poiId is used as a string.
                            PoiModel poiModel = model.paginationResult.results.get(0);
                            Intent intent = new Intent(MyQueueActivity.this, WebViewActivity.class);
                            intent.putExtra("type", WebViewActivity.WebViewType.QUEUING);
                            intent.putExtra("url", "");
                            intent.putExtra("title", poiModel.name);
                            if(poiModel.ticket != null && !TextUtils.isEmpty(poiModel.ticket.vendorPoiId)){
                                intent.putExtra("PARAM_VENDOR_POI_ID_KEY", poiModel.ticket.vendorPoiId);
                            }else{
                                intent.putExtra("PARAM_VENDOR_POI_ID_KEY", String.valueOf(poiModel.poiId));
                            }

                            startActivity(intent);
                            // Polling is stopped before finish so that no more loads start from
                            // this activity.
                            if (mBGUpdateQueueListThread != null) {
                                mBGUpdateQueueListThread.interrupt();
                                mBGUpdateQueueListThread = null;
                            }
                            finish();
                        } else {
                            if (navView.getVisibility() == View.GONE || navView.getVisibility() == View.INVISIBLE) {
                                navView.setVisibility(View.VISIBLE);
                            }
                            // POIs with no ticket are skipped; the footer is still added even if
                            // every POI was skipped.
                            for (int i = 0; i < model.paginationResult.results.size(); i++) {
                                PoiModel poiModel = model.paginationResult.results.get(i);
                                if(poiModel.ticket != null)
                                {
                                    mAdapter.add(new MyQueueItem(poiModel));
                                }
                            }
                            mAdapter.add(new MyQueueFooterItem());
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                }
            }

            @Override
            public void onFailure(final int statusCode, final int requestId, final Exception error, final Sr1ListPoiModel model) {
                if (!isFinishing()) {
                    // With nothing on screen a full connection-error view is shown, whose retry
                    // calls loadData again; with rows already shown they stay, and the adapter is
                    // only told to show a retry.
                    if (mAdapter.getFullList().size() == 0) {
                        showConnectionError(statusCode, new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                loadData();
                            }
                        });
                    }else {
                        mAdapter.setShowRetry(true);
                    }

                    showLoadingView(View.GONE);
                }

            }
        };

        RestaurantManager.getInstance().getSR1PoiList(this, RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList, String.valueOf(mRegionID), params, responseHandler, toString());
    }

}
