package com.norvitix.android.ui.activity.jobs.detail;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherDetailPoiFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.GpsOpener;
import unnamed.GpsPermissionCallback;
import unnamed.CountFormatter;
import unnamed.StringUtils;
import unnamed.GoogleGpsManager;

public class JobDetailPoiListFragment extends VoucherDetailPoiFragment {

    /**
     * The bundle becomes the fragment's arguments. It must hold "poiSize" (int) and "pois"
     * (String) for loadPois().
     */
    public static JobDetailPoiListFragment AudioAttributesCompatParcelizer(Bundle bundle) {
        JobDetailPoiListFragment fragment = new JobDetailPoiListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
    }

    /**
     * Builds the query in the shared requestParams map, then sends it. Each key holds a
     * one-element list. The map is reused, so each call overwrites earlier values, and nothing
     * here removes a "geo" entry once added.
     */
    @Override
    protected final void loadPois() {
        loading = true;

        if (requestParams == null) {
            requestParams = new HashMap<>();
        }

        List<String> startat = new ArrayList<>();
        // The paging offset is the number of rows already in pois. For example, 20 loaded gives
        // startat=20, so new results follow on.
        startat.add(String.valueOf(pois.size()));
        requestParams.put("startat", startat);

        List<String> rows = new ArrayList<>();
        rows.add(String.valueOf(getArguments().getInt("poiSize")));
        requestParams.put("rows", rows);

        List<String> regionId = new ArrayList<>();
        regionId.add(String.valueOf(mRegionID));
        requestParams.put("regionId", regionId);

        List<String> withinPoiIds = new ArrayList<>();
        withinPoiIds.add(getArguments().getString("pois"));
        requestParams.put("withinPoiIds", withinPoiIds);

        // When this check passes, the request waits for the location listener. Otherwise it is
        // sent at once without a new "geo" entry.
        if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
            // Needed because inside the listener "this" is the listener. The bare onEnableGpsFailed() calls
            // there reach the listener's own onEnableGpsFailed(), which sends the request, not this method.
            final JobDetailPoiListFragment fragment = this;
            NorviTixSuperActivity activity = getNorviTixSuperActivity();
            GpsPermissionCallback locationListener = new GpsPermissionCallback() {
                @Override
                public void onLoadingShowing() {
                }

                @Override
                public void onLoadingDissmiss() {
                }

                @Override
                public void onPermissionRequestFailed() {
                    // This callback also sends the request, adding no "geo".
                    onEnableGpsFailed();
                }

                @Override
                public void onGpsAndPermissionSuccess(final NorviTixLocation norviTixLocation) {
                    final String str = CountFormatter.getLocationString(norviTixLocation);
                    // "geo" is set only when str is not empty.
                    // The request is sent either way.
                    if (!StringUtils.isNullOrEmpty(str)) {
                        List<String> geo = new ArrayList<>();
                        geo.add(str);
                        fragment.requestParams.put("geo", geo);
                    }
                    onEnableGpsFailed();
                }

                @Override
                public void onEnableGpsFailed() {
                    JobManager.getInstance().getJobDetailPoiList(fragment.requestParams, new IResponseHandler() {
                        @Override
                        public void onSuccess(int taskId, int commandId, byte[] responseBody, Object responseObject) {
                            fragment.onPoisLoaded((Sr1ListPoiModel) responseObject);
                        }

                        @Override
                        public void onFailure(int taskId, int commandId, Exception exception, Object responseObject) {
                            fragment.onPoisLoadFailed(taskId);
                        }
                    }, fragment);
                }
            };
            // Serialises this call with any other code that locks the same
            // GpsOpener.INSTANCE object.
            synchronized (GpsOpener.INSTANCE) {
                GpsOpener.INSTANCE.fetchGpsNoFragment(activity, locationListener);
            }
        } else {
            JobManager.getInstance().getJobDetailPoiList(requestParams, new IResponseHandler() {
                @Override
                public void onSuccess(int taskId, int commandId, byte[] responseBody, Object responseObject) {
                    onPoisLoaded((Sr1ListPoiModel) responseObject);
                }

                @Override
                public void onFailure(int taskId, int commandId, Exception exception, Object responseObject) {
                    onPoisLoadFailed(taskId);
                }
            }, this);
        }
    }

    @Override
    public final void appendPois(List<PoiModel> poiModels) {
        super.appendPois(poiModels);
    }
}
