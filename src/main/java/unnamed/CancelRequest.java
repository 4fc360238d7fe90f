/*
 * A Volley request that carries no data and acts only as a cancel signal. Whenever the queue asks
 * whether it is cancelled, it cancels its owner, posts the optional callback to the front of the
 * main thread's queue, and answers yes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

public class CancelRequest extends Request<Object> {
    private final Runnable onCancel;
    private final RequestOwner owner;

    public CancelRequest(RequestOwner owner, Runnable onCancel) {
        // Method 0 with no URL and no error listener, as this request is only ever checked for
        // cancellation.
        super(0, null, null);
        this.owner = owner;
        this.onCancel = onCancel;
    }

    // Always reports itself as cancelled, notifying the owner and posting the callback first
    @Override
    public boolean isCanceled() {
        // These effects happen on each call, so every query notifies the owner and posts the
        // callback again.
        this.owner.cancel();
        if (this.onCancel != null) {
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(this.onCancel);
        }
        return true;
    }

    @Override
    public Request.Priority getPriority() {
        // The highest priority lets the queue take this request ahead of others.
        return Request.Priority.IMMEDIATE;
    }

    @Override
    public Response<Object> parseNetworkResponse(NetworkResponse response) {
        return null;
    }

    @Override
    public void deliverResponse(Object obj) {
    }
}
