/*
 * Gathers attributes on a new background thread and reports the result on the main thread. The
 * constructor stores a context and keys. load builds an AttributeManager from them on the worker
 * thread and gathers the attributes. It then wraps either the list or the thrown exception in a
 * runnable and posts it to a Handler bound to the main looper, so the Callback methods run there.
 * Subclasses can override createHandler to change which Handler receives the post.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brirara.android.Attribute;

import java.util.List;

public class AttributeLoader {
    private Context context;
    private List<String> keys;

    public interface Callback {
        public void onSuccess(List<Attribute> attributes);
        public void onError(Exception exception);
    }

    /**
     * Each call starts its own unmanaged thread and returns at once. The callback is invoked
     * exactly once, with either onSuccess or onError, unless the thread dies from a non-Exception
     * Throwable.
     */
    public void load(final Callback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Runnable runnable;

                try {
                    AttributeManager appContext = new AttributeManager(context, keys);
                    List<Attribute> attributes = appContext.gatherAttributes(context);
                    runnable = new SuccessRunnable(attributes, callback);
                } catch(Exception exception) {
                    runnable = new ErrorRunnable(exception, callback);
                }

                // The handler is built from the main looper rather than the current thread's
                // looper, so delivery lands on the main thread even though this code runs on the
                // worker.
                Handler handler = createHandler(Looper.getMainLooper());
                handler.post(runnable);
            }
        });
        thread.start();
    }

    protected Handler createHandler(Looper looper) {
        return new Handler(looper);
    }

    public AttributeLoader(Context context, List<String> keys) {
        this.context = context;
        this.keys = keys;
    }
    
    /**
     * These runnables are static, so they carry only the result and callback, not the loader.
     */
    static class SuccessRunnable implements Runnable {
        private final List<Attribute> attributes;
        private final Callback callback;

        SuccessRunnable(List<Attribute> attributes, Callback callback) {
            this.attributes = attributes;
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onSuccess(attributes);
        }
    }

    static class ErrorRunnable implements Runnable {
        private final Exception exception;
        private final Callback callback;

        ErrorRunnable(Exception exception, Callback callback) {
            this.exception = exception;
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onError(exception);
        }
    }
}
