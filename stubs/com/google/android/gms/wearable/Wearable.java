// Stand-in for the Wear OS data layer's entry points (play-services-wearable; its client binds to
// the Play services app, absent here). The data layer is this device's own: a put item is kept by
// its path until the next put replaces it; no watch reads it.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Wearable {
    public static final Api<Object> API = new Api<>("Wearable.API");

    /** The items put, by path. */
    public static final Map<String, PutDataRequest> ITEMS = new ConcurrentHashMap<>();

    public static final DataApi DataApi = (client, request) -> {
        ITEMS.put(request.getUri().getPath(), request);
        final Uri uri = request.getUri();
        return new PendingResult<>(new DataApi.DataItemResult() {
            @Override
            public DataItem getDataItem() {
                return () -> uri;
            }

            @Override
            public Status getStatus() {
                return new Status(0);
            }
        });
    };
}
