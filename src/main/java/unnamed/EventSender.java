/*
 * Declares a contract for turning a View into a JSON payload and sending an event for a View, with
 * the outcome passed back through the nested Callback along with the sender and track data.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public interface EventSender {

    public interface Callback {
        void onEventResult(View v,
                           EventSender sender,
                           JSONObject trackData);
    }

    JSONObject buildJson(View modelJS);

    void sendEvent(View modelJS,
                   JSONObject surfaceId,
                   Callback callback,
                   boolean runOnMainThread);
}
