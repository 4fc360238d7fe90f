/*
 * Base for resources that must be released on the Android main thread, plus a helper that throws
 * when called from any other thread. dispose flips an atomic flag so that onDispose runs at most
 * once. It runs directly when already on the main looper and is otherwise posted through
 * MainSchedulers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DisposableOnMain implements DisposableResource {

    private final AtomicBoolean disposed = new AtomicBoolean();

    public static void assertMainThread() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName());
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public final void dispose() {
         // Only the first caller wins the flag; later or concurrent calls return at once.
         if(disposed.compareAndSet(false, true)) {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                onDispose();
            } else {
                MainSchedulers.mainThread().schedule(new Runnable() {
                    @Override
                    public void run() {
                        onDispose();
                    }
                });
            }
         }
    }

    protected abstract void onDispose();
}
