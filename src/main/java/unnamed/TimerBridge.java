/*
 * Holds a single instance created reflectively at class load. getInstance returns null when
 * creating it fails. Subclasses supply start, stop and isAvailable.
 */
package unnamed;

public abstract class TimerBridge {

    public static TimerBridge getInstance() {
        return instance;
    }

    // The implementation is loaded reflectively; stays null when it is not available.
    private static final TimerBridge instance;
    static {
        TimerBridge c;
        try {
            // Any Throwable, including a missing class or a failing constructor, leaves instance
            // null.
            c = (TimerBridge)ClassInstantiator.newInstance(Class.forName("JavaTimerManagerIdleCallbackRunnable"), false);
        } catch (Throwable ignore) {
            c = null;
        }
        instance = c;
    }

    public abstract TimerSession start(TimerOptions options);

    public abstract java.lang.Boolean stop(TimerTarget target);

    public abstract java.lang.Boolean isAvailable(TimerTarget target);
}
