/*
 * Starts an AsyncTask on the shared thread pool and retries on the serial executor if the pool
 * rejects it.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.RejectedExecutionException;

public class OnPoiSelectedListener {
    OnPoiSelectedListener() {
    }

    @SafeVarargs
    public static <Params, Type extends AsyncTask<Params, ?, ?>> Type executeWithFallback(String str, Type type, Params... paramsArr) {
        try {
            return (Type) type.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paramsArr);
        } catch (RejectedExecutionException e) {
            EditableJSONLayoutinitializationcallback1.canKeepMediaPeriodHolder(str, "THREAD_POOL_EXECUTOR saturated, fall back on SERIAL_EXECUTOR which has an unbounded queue", e);
            // The serial executor queues work rather than rejecting it, so the task still runs
            // after earlier serial tasks.
            return (Type) type.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, paramsArr);
        }
    }
}
