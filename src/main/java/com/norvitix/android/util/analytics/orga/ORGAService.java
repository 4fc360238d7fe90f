/*
 * Runs a background thread that, every 15 seconds, loads pending screen and event records from
 * ORGAHelper, serializes each non-empty list to JSON with Gson and submits it through HomeManager.
 * When a submission succeeds, the exact records it carried are marked as sent. The thread loops
 * until stopped becomes true, which onDestroy sets directly and either response handler sets while
 * enabled is true. Bound clients reach the instance through LocalBinder.getService and switch
 * modes with setEnabled.
 */
package com.norvitix.android.util.analytics.orga;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.google.gson.Gson;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.belritec.util.Log;

import java.util.List;

public class ORGAService extends Service {

    /**
     * Minimum list size worth submitting, so an empty list from ORGAHelper skips that submission
     * for the pass.
     */
    private static final int INITIAL_VALUE = 1;
    private static final int POLL_INTERVAL_MS = 15000;
    private IBinder binder = new LocalBinder();
    private PollThread pollThread = null;
    // When set, polling stops once the next submission gets a response.
    private boolean enabled = false;
    private boolean stopped = false;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (pollThread == null) {
            pollThread = new PollThread();
            pollThread.start();
        }
    }

    /**
     * Passing false clears stopped and starts a new poll thread. Passing true only interrupts the
     * current one, so the loop really ends when a later response handler sees enabled and sets
     * stopped.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            stopped = false;
            pollThread = new PollThread();
            pollThread.start();
        } else if (pollThread != null) {
            pollThread.interrupt();
        }
    }

    public class PollThread extends Thread {

        @Override
        public void run() {
            while (!stopped) {
                try {
                    sendLogs();
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (Exception e) {
                    Log.e("GA Error", e);
                }
            }
        }
    }

    private void sendLogs() {
        List scrLogs = ORGAHelper.getInstance().loadScreens(this);
        if (scrLogs.size() >= INITIAL_VALUE) {
            // Captured by the handler so that exactly the serialized list, not a later reload, is
            // marked sent.
            final List finalScrLogs = scrLogs;
            String payload = new Gson().toJson(scrLogs);

            HomeManager.getInstance().submitORGAScreen(this, payload, new IResponseHandler<String>() {
                @Override
                public void onFailure(int i, int i1, Exception e, String o) {
                    // Nothing is marked sent on failure; the stop request applies either way.
                    if (enabled) {
                        stopped = true;
                    }
                }

                @Override
                public void onSuccess(int i, int i1, byte[] bytes, String o) {
                    ORGAHelper.getInstance().markScreensSent(ORGAService.this, finalScrLogs);
                    if (enabled) {
                        stopped = true;
                    }
                }
            }, this.toString());
        }

        List evLogs = ORGAHelper.getInstance().loadEvents(this);
        if (evLogs.size() >= INITIAL_VALUE) {
            final List finalEvLogs = evLogs;
            String payload = new Gson().toJson(evLogs);
            HomeManager.getInstance().submitORGAEvent(this, payload, new IResponseHandler<String>() {
                @Override
                public void onFailure(int i, int i1, Exception e, String o) {
                    if (enabled) {
                        stopped = true;
                    }
                }

                @Override
                public void onSuccess(int i, int i1, byte[] bytes, String o) {
                    ORGAHelper.getInstance().markEventsSent(ORGAService.this, finalEvLogs);
                    if (enabled) {
                        stopped = true;
                    }
                }
            }, this.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopped is set before interrupting so that the woken thread's loop check sees it and
        // exits.
        if (pollThread != null) {
            stopped = true;
            pollThread.interrupt();
        }
        pollThread = null;
    }

    public class LocalBinder extends Binder {
        public ORGAService getService() {
            return ORGAService.this;
        }
    }
}
