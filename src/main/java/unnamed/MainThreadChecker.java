/*
 * Tells whether the current thread is Android's main thread; checkMainThread throws
 * IllegalStateException when it is not.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadChecker {
  /**
   * Filled lazily on first use without locking; any thread racing here stores the same main-looper
   * thread.
   */
  private static Thread mainThread;

  private MainThreadChecker() {
  }

  public static boolean isMainThread() {
    if (null == mainThread) {
      mainThread = Looper.getMainLooper().getThread();
    }
    return Thread.currentThread() == mainThread;
  }

  public static void checkMainThread() {
    if (!isMainThread()) {
      throw new IllegalStateException("Must be called on the Main thread.");
    }
  }
}
