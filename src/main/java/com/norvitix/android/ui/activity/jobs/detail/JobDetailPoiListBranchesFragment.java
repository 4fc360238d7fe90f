/*
 * Loads the branch list for a job detail screen, limited to the point-of-interest IDs and count
 * passed as arguments. fetchPois fills the shared searchKeyInfos list with paging, ID, region and
 * all-region keys. When GPS is available it waits for a location and adds a geo key before calling
 * loadPoiList; otherwise it calls loadPoiList at once. loadPoiList sends those keys through
 * JobManager and hands the result to the inherited onPoisLoaded or onLoadError, so the keys must
 * be in place before it runs.
 */
package com.norvitix.android.ui.activity.jobs.detail;

import unnamed.GpsOpener;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.offers.voucher.ApplicablePoiBranchesFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountFormatter;
import unnamed.GpsCallbackDefaults;
import unnamed.GpsPermissionCallback;
import unnamed.LoadingCallbackDefaults;
import unnamed.GoogleGpsManager;
import unnamed.SearchKeyHelper;
import unnamed.StringUtils;

public class JobDetailPoiListBranchesFragment extends ApplicablePoiBranchesFragment {

    /**
     * The bundle is expected to hold an int poiSize and a string pois, both read back in
     * fetchPois.
     */
    public static JobDetailPoiListBranchesFragment newInstance(Bundle arguments) {
        JobDetailPoiListBranchesFragment fragment = new JobDetailPoiListBranchesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        this.setupSwipeRefreshLayout(this.swipeRefreshLayout, false, true);
    }

    @Override
    protected void fetchPois() {
        this.isLoading = true;
        // The list lives on the fragment and is reused by later fetches rather than rebuilt.
        if (this.searchKeyInfos == null) {
            this.searchKeyInfos = new ArrayList<>();
        }
        // The offset is the number of POIs already held, e.g. 0 on the first fetch and 20 once 20
        // are loaded, so each request continues where the last page ended.
        SearchKeyHelper.putSearchKey(this.searchKeyInfos, "startat", String.valueOf(this.pois.size()), true, "");
        if (this.getArguments() != null) {
            // Bundle.getInt yields 0 when poiSize is absent; the same count that sets the page
            // size also appears in the activity's title.
            SearchKeyHelper.putSearchKey(this.searchKeyInfos, "rows", String.valueOf(this.getArguments().getInt("poiSize")), true, "");
            SearchKeyHelper.putSearchKey(this.searchKeyInfos, "withinPoiIds", this.getArguments().getString("pois"), true, "");
        }
        SearchKeyHelper.putSearchKey(this.searchKeyInfos, "regionId", String.valueOf(this.mRegionID), true, "");
        SearchKeyHelper.putSearchKey(this.searchKeyInfos, "allregionsearch", "true", true, "");
        // Without GPS, the request goes out at once with no geo key.
        if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
            GpsOpener.INSTANCE.fetchGps(this.getNorviTixSuperActivity(), new GpsPermissionCallback() {
                @Override
                public void onGpsAndPermissionSuccess(final NorviTixLocation norviTixLocation) {
                    final String geo = CountFormatter.getLocationString(norviTixLocation);
                    // An empty location string leaves out the geo key, but the list still loads.
                    if (!StringUtils.isNullOrEmpty(geo)) {
                        SearchKeyHelper.putSearchKey(JobDetailPoiListBranchesFragment.this.searchKeyInfos, "geo", geo, true, "");
                    }
                    JobDetailPoiListBranchesFragment.this.loadPoiList();
                }
                
                @Override
                public void onPermissionRequestFailed() {
                    // A refused permission still loads the list, only without location.
                    JobDetailPoiListBranchesFragment.this.loadPoiList();
                }
                
                @Override
                public void onLoadingShowing() {
                    LoadingCallbackDefaults.onLoadingShowing(this);
                }
                
                @Override
                public void onLoadingDissmiss() {
                    LoadingCallbackDefaults.onLoadingDismiss(this);
                }
                
                @Override
                public void onEnableGpsFailed() {
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }
            });
        } else {
            this.loadPoiList();
        }
    }

    private void loadPoiList() {
        JobManager.getInstance().getJobDetailPoiList(this.searchKeyInfos, this.mRegionID, new IResponseHandler<Sr1ListPoiModel>() {
            @Override
            public void onFailure(int requestId, int statusCode, Exception error, Sr1ListPoiModel model) {
                // Only the request ID reaches onLoadError; status code, exception and model are
                // not passed on.
                this.handleFailure(requestId, statusCode, error, model);
            }

            @Override
            public void onSuccess(int requestId, int statusCode, byte[] data, Sr1ListPoiModel model) {
                this.handleSuccess(requestId, statusCode, data, model);
            }

            public void handleSuccess(final int requestId, final int statusCode, final byte[] data, final Sr1ListPoiModel model) {
                // The parsed model goes to the inherited onPoisLoaded, which receives neither
                // status nor raw bytes.
                JobDetailPoiListBranchesFragment.this.onPoisLoaded(model);
            }

            public void handleFailure(final int requestId, final int statusCode, final Exception error, final Sr1ListPoiModel model) {
                JobDetailPoiListBranchesFragment.this.onLoadError(requestId);
            }
        }, this);
    }

    @Override
    public void addPois(final List<PoiModel> list) {
        super.addPois(list);
    }
}
