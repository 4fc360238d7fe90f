/*
 * Base for AsyncTask jobs that carry a JsonProvider and, when the background work finishes, notify
 * an optional listener on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class JsonTask extends AsyncTask {
    public ResultListener listener;
    public final JsonProvider provider;

    public interface JsonProvider {
        void fill(JSONObject jsonObject);

        JSONObject create();
    }

    public interface ResultListener {
        void onResult(JsonTask jsonTask);
    }

    @Override
    public void onPostExecute(Object result) {
        // The cast requires the background work to return a String or null; anything else throws
        // ClassCastException. deliverResult ignores the string, and the listener gets the task
        // itself.
        deliverResult((String) result);
    }

    public void executeOn(ThreadPoolExecutor threadPoolExecutor) {
        executeOnExecutor(threadPoolExecutor);
    }

    public void deliverResult(String str) {
        ResultListener resultListener = this.listener;
        // With no listener set, the result is dropped silently.
        if (resultListener != null) {
            resultListener.onResult(this);
        }
    }

    public void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    public JsonTask(JsonProvider jsonProvider) {
        this.provider = jsonProvider;
    }
}
