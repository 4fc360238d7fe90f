/*
 * Delivers messages on a looper to a listener held only weakly, so the handler does not keep it
 * alive. Once the listener is collected, or when a message is null, messages are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakReferenceHandler extends Handler {
    WeakReference<MessageListener> headersRef;

    public WeakReferenceHandler(MessageListener headers) {
        // Uses the calling thread's looper if it has one, otherwise the main looper.
        this(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), headers);
    }

    public WeakReferenceHandler(Looper looper, MessageListener headers) {
        super(looper);
        this.headersRef = new WeakReference<>(headers);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener headers = this.headersRef.get();
        if (headers != null && msg != null) {
            headers.onMessage(msg);
        }

    }

    public interface MessageListener {
        void onMessage(Message message);
    }
}
