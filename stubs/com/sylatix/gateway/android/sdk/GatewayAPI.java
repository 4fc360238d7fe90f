// Stand-in for the card gateway SDK's GatewayAPI (Mastercard Payment Gateway Services, a payment
// service; outside code, not served). No gateway is reachable here: every request answers with an
// error (nothing is paid or saved) unless a test installs a Host that answers for the gateway.
// Answers arrive on the main thread, as the SDK's do.
package com.sylatix.gateway.android.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public final class GatewayAPI {

    /** What answers a gateway request in place of the gateway's server. */
    public interface Host {
        GatewayMap updateSession(Session session, GatewayMap request) throws Exception;
    }

    /** Null: no gateway, every request fails. */
    public static volatile Host host;

    private GatewayAPI() {
    }

    public static void updateSession(Session session, GatewayMap request, GatewayCallback callback) {
        Host h = host;
        if (h == null) {
            post(() -> callback.onError(new IOException("card gateway not reachable")));
            return;
        }
        try {
            GatewayMap response = h.updateSession(session, request);
            post(() -> callback.onSuccess(response));
        } catch (Exception e) {
            post(() -> callback.onError(e));
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
