// Stand-in for Google Play services' GoogleApiClient (play-services-base, not in the build).
// Play services is absent here: connect() reports a failed connection (SERVICE_MISSING) to the
// registered listeners and the client never becomes connected.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Never connects: each connect attempt fails with SERVICE_MISSING, delivered synchronously to the
 * failure listeners, where Play services would connect asynchronously.
 */
public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final List<OnConnectionFailedListener> failedListeners;
    private final Context context;

    GoogleApiClient(Context context, List<OnConnectionFailedListener> failedListeners) {
        this.context = context;
        this.failedListeners = failedListeners;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
            listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
    }

    /** Blocking form of connect(): the result of the failed connection. */
    public ConnectionResult blockingConnect(long timeout, java.util.concurrent.TimeUnit unit) {
        // Ignores the timeout and returns at once.
        return new ConnectionResult(ConnectionResult.SERVICE_MISSING);
    }

    public void disconnect() {
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public void clearDefaultAccountAndReconnect() {
        connect();
    }

    public static final class Builder {
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        /**
         * Ignores the callbacks, which Play services would register.
         */
        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, failedListeners);
        }
    }
}
