package unnamed;

import com.microsoft.appcenter.crashes.Crashes;

/**
 * Default uncaught exception handler that saves the crash through {@link Crashes} and then hands
 * the exception to the previously installed handler, if there is one.
 */
public class SafeUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean disabled = false;

    void setDisabled(boolean disabled) {
        this.disabled = disabled;
        if (disabled) {
            previousHandler = null;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The crash is saved before delegating, so it is recorded even if the previous handler
        // ends the process.
        Crashes.getInstance().saveUncaughtException(thread, throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        } else {
            // With no handler to pass to, this handler requests shutdown itself.
            ShutdownHelper.shutdown(10);
        }
    }

    Thread.UncaughtExceptionHandler getPreviousHandler() {
        return previousHandler;
    }

    public void register() {
        if (!disabled) {
            // When disabled, nothing is captured, so crashes are not passed on.
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        } else {
            previousHandler = null;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void unregister() {
        // Restores whatever register captured, which is null when disabled.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }
}
