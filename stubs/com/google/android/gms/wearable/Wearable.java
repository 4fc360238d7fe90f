// Stand-in for the Wear OS data layer's entry points (play-services-wearable; its client binds to
// the Play services app, absent here). No watch is paired: a put item reaches no node, and the put
// reports success with the item's address.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class Wearable {
    public static final Api<Object> API = new Api<>("Wearable.API");

    public static final DataApi DataApi = (client, request) -> {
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
