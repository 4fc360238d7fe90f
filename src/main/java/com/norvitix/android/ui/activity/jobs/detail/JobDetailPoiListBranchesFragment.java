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

import unnamed.GeoUtil;
import unnamed.GpsCallbackDefaults;
import unnamed.GpsPermissionCallback;
import unnamed.LoadingCallbackDefaults;
import unnamed.GoogleGpsManager;
import unnamed.SearchParamHelper;
import unnamed.StringUtils;

/**
 * Lists a fixed set of POIs, picked by the "pois" id string. Device location is added to the
 * request when it can be obtained.
 */
public class JobDetailPoiListBranchesFragment extends ApplicablePoiBranchesFragment {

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
    public void requestData() {
        // Set before any async location or network work starts, so the list already counts as
        // loading while the request is pending.
        this.isLoading = true;
        if (this.searchParams == null) {
            this.searchParams = new ArrayList<>();
        }
        // Paging starts after the rows already shown. For example, with 20 POIs loaded, startat is
        // "20".
        SearchParamHelper.addParam(this.searchParams, "startat", String.valueOf(this.poiList.size()), true, "");
        if (this.getArguments() != null) {
            // Bundle.getInt returns 0 when "poiSize" is absent, so rows would be "0".
            SearchParamHelper.addParam(this.searchParams, "rows", String.valueOf(this.getArguments().getInt("poiSize")), true, "");
            SearchParamHelper.addParam(this.searchParams, "withinPoiIds", this.getArguments().getString("pois"), true, "");
        }
        SearchParamHelper.addParam(this.searchParams, "regionId", String.valueOf(this.mRegionID), true, "");
        SearchParamHelper.addParam(this.searchParams, "allregionsearch", "true", true, "");
        // Without location services, the list loads at once and no geo parameter is sent.
        if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
            GpsOpener.INSTANCE.fetchGps(this.getNorviTixSuperActivity(), new GpsPermissionCallback() {
                @Override
                public void onGpsAndPermissionSuccess(final NorviTixLocation norviTixLocation) {
                    final String geo = GeoUtil.toGeoString(norviTixLocation);
                    // A null or empty geo string is left out rather than sent blank.
                    if (!StringUtils.isNullOrEmpty(geo)) {
                        SearchParamHelper.addParam(JobDetailPoiListBranchesFragment.this.searchParams, "geo", geo, true, "");
                    }
                    JobDetailPoiListBranchesFragment.this.loadPoiList();
                }
                
                // A denied permission still loads the list, just without geo.
                @Override
                public void onPermissionRequestFailed() {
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
                    // Only the default handling runs on this path. loadPoiList is not called from
                    // here.
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }
            });
        } else {
            this.loadPoiList();
        }
    }

    private void loadPoiList() {
        JobManager.getInstance().getJobDetailPoiList(this.searchParams, this.mRegionID, new IResponseHandler<Sr1ListPoiModel>() {
            @Override
            public void onFailure(int requestId, int statusCode, Exception error, Sr1ListPoiModel model) {
                this.handleFailure(requestId, statusCode, error, model);
            }

            @Override
            public void onSuccess(int requestId, int statusCode, byte[] data, Sr1ListPoiModel model) {
                this.handleSuccess(requestId, statusCode, data, model);
            }

            public void handleSuccess(final int requestId, final int statusCode, final byte[] data, final Sr1ListPoiModel model) {
                JobDetailPoiListBranchesFragment.this.onPoiListLoaded(model);
            }

            // Only the request id is passed on. The status, error and model are not forwarded.
            public void handleFailure(final int requestId, final int statusCode, final Exception error, final Sr1ListPoiModel model) {
                JobDetailPoiListBranchesFragment.this.onPoiListFailed(requestId);
            }
        }, this);
    }

    @Override
    public void bindPois(final List<PoiModel> list) {
        super.bindPois(list);
    }
}
