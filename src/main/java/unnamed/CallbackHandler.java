/*
 * Delivers messages on the main thread to a weakly held drawable: the invalidate code redraws it,
 * and any other code goes to its listeners.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class CallbackHandler extends Handler {
    static final int MSG_INVALIDATE = -1;
    private final WeakReference<NotifyingDrawable> target;

    CallbackHandler(NotifyingDrawable drawable) {
        super(Looper.getMainLooper());
        target = new WeakReference<>(drawable);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the drawable has been garbage-collected the reference is cleared and the message is
        // dropped.
        NotifyingDrawable callback = target.get();
        if (callback == null) {
            return;
        }
        if (MSG_INVALIDATE == msg.what) {
            callback.invalidateSelf();
        } else {
            // Any other message code is handed on to every listener of the drawable.
            for (DrawableListener runner : callback.listeners) {
                runner.onMessage(msg.what);
            }
        }
    }
}
