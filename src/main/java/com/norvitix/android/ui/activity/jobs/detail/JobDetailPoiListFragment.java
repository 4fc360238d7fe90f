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

import unnamed.CacheEventListener$EvictionReason;
import unnamed.CacheKeyUtil;
import unnamed.GraphRequestAsyncTask;
import unnamed.from;
import unnamed.startLoading;

public class JobDetailPoiListFragment extends VoucherDetailPoiFragment {

    /**
     * The bundle becomes the fragment's arguments. It must hold "poiSize" (int) and "pois"
     * (String) for read().
     */
    public static JobDetailPoiListFragment AudioAttributesCompatParcelizer(Bundle bundle) {
        JobDetailPoiListFragment fragment = new JobDetailPoiListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        setupSwipeRefreshLayout(RemoteActionCompatParcelizer, false, true);
    }

    /**
     * Builds the query in the shared IconCompatParcelizer map, then sends it. Each key holds a
     * one-element list. The map is reused, so each call overwrites earlier values, and nothing
     * here removes a "geo" entry once added.
     */
    @Override
    public final void read() {
        write = true;

        if (IconCompatParcelizer == null) {
            IconCompatParcelizer = new HashMap<>();
        }

        List<String> startat = new ArrayList<>();
        // The paging offset is the number of rows already in read. For example, 20 loaded gives
        // startat=20, so new results follow on.
        startat.add(String.valueOf(read.size()));
        IconCompatParcelizer.put("startat", startat);

        List<String> rows = new ArrayList<>();
        rows.add(String.valueOf(getArguments().getInt("poiSize")));
        IconCompatParcelizer.put("rows", rows);

        List<String> regionId = new ArrayList<>();
        regionId.add(String.valueOf(mRegionID));
        IconCompatParcelizer.put("regionId", regionId);

        List<String> withinPoiIds = new ArrayList<>();
        withinPoiIds.add(getArguments().getString("pois"));
        IconCompatParcelizer.put("withinPoiIds", withinPoiIds);

        // When this check passes, the request waits for the location listener. Otherwise it is
        // sent at once without a new "geo" entry.
        if (startLoading.write(FacebookSdk.getApplicationContext()).IconCompatParcelizer()) {
            // Needed because inside the listener "this" is the listener. The bare read() calls
            // there reach the listener's own read(), which sends the request, not this method.
            final JobDetailPoiListFragment fragment = this;
            NorviTixSuperActivity activity = getNorviTixSuperActivity();
            CacheKeyUtil locationListener = new CacheKeyUtil() {
                @Override
                public void write() {
                }

                @Override
                public void RemoteActionCompatParcelizer() {
                }

                @Override
                public void IconCompatParcelizer() {
                    // This callback also sends the request, adding no "geo".
                    read();
                }

                @Override
                public void AudioAttributesCompatParcelizer(final NorviTixLocation norviTixLocation) {
                    final String str = GraphRequestAsyncTask.AudioAttributesCompatParcelizer(norviTixLocation);
                    // "geo" is set only when from.RemoteActionCompatParcelizer(str) returns false.
                    // The request is sent either way.
                    if (!from.RemoteActionCompatParcelizer(str)) {
                        List<String> geo = new ArrayList<>();
                        geo.add(str);
                        fragment.IconCompatParcelizer.put("geo", geo);
                    }
                    read();
                }

                @Override
                public void read() {
                    JobManager.getInstance().getJobDetailPoiList(fragment.IconCompatParcelizer, new IResponseHandler() {
                        @Override
                        public void onSuccess(int taskId, int commandId, byte[] responseBody, Object responseObject) {
                            fragment.AudioAttributesCompatParcelizer((Sr1ListPoiModel) responseObject);
                        }

                        @Override
                        public void onFailure(int taskId, int commandId, Exception exception, Object responseObject) {
                            fragment.RemoteActionCompatParcelizer(taskId);
                        }
                    }, fragment);
                }
            };
            // Serialises this call with any other code that locks the same
            // CacheEventListener$EvictionReason.read object.
            synchronized (CacheEventListener$EvictionReason.read) {
                CacheEventListener$EvictionReason.AudioAttributesCompatParcelizer(activity, false, false, locationListener);
            }
        } else {
            JobManager.getInstance().getJobDetailPoiList(IconCompatParcelizer, new IResponseHandler() {
                @Override
                public void onSuccess(int taskId, int commandId, byte[] responseBody, Object responseObject) {
                    AudioAttributesCompatParcelizer((Sr1ListPoiModel) responseObject);
                }

                @Override
                public void onFailure(int taskId, int commandId, Exception exception, Object responseObject) {
                    RemoteActionCompatParcelizer(taskId);
                }
            }, this);
        }
    }

    @Override
    public final void IconCompatParcelizer(List<PoiModel> poiModels) {
        super.IconCompatParcelizer(poiModels);
    }
}
