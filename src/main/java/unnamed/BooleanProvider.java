/*
 * Supplies a single shared Boolean, read from
 * VideoCaptureViewModel_HiltModules.KeyModule.getAuthRequestContext() on every request rather than
 * cached. The one BooleanProvider instance is created lazily, the first time getInstance() is
 * called.
 */
package unnamed;

import com.norvitix.android.ui.activity.video.capture.viewmodel.VideoCaptureViewModel_HiltModules;

public final class BooleanProvider implements _setContext {
    /**
     * Boxes the result of getValue() so callers that expect an Object get it.
     */
    @Override
    public Object get() {
        return getValue();
    }

    public Boolean getValue() {
        return provideValue();
    }

    public static BooleanProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Does not cache the value: every call to get() or getValue() reaches this call again.
     */
    public static boolean provideValue() {
        return VideoCaptureViewModel_HiltModules.KeyModule.getAuthRequestContext();
    }

    /**
     * The JVM initializes this class, and so builds INSTANCE, only on first use and only once, so
     * getInstance() needs no locking.
     */
    static final class InstanceHolder {
        private static final BooleanProvider INSTANCE = new BooleanProvider();

        private InstanceHolder() {
        }
    }
}
