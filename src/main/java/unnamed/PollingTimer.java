package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task over and over on a looper: start(interval) runs it every interval ms (first run one
 * interval after the call), stop() cancels the pending run (VoucherPaymentResultFragment's payment
 * status polling).
 */
public class PollingTimer {
    private final Handler handler;
    private final Runnable task;
    private long intervalMs;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
            handler.postDelayed(this, intervalMs);
        }
    };

    public PollingTimer(Looper looper, Runnable task) {
        this.handler = new Handler(looper);
        this.task = task;
    }

    public void start(long intervalMs) {
        this.intervalMs = intervalMs;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, intervalMs);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
