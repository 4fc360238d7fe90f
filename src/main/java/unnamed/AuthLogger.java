/*
 * Routes the library's log calls through one shared logger whose level check runs once, when the
 * logger is built. The static v, d, i, w and e helpers fetch the shared instance lazily and pass
 * it the matching android.util.Log priority, 2 through 6. log then drops anything under the
 * threshold, formats the message and appends any stack trace. It hands the text to a LogDelegate,
 * by default one that forwards to android.util.Log under the tag AppAuth.
 */
package unnamed;

import android.util.Log;

public final class AuthLogger
{
    static final String TAG = "AppAuth";
    /**
     * Guarded by the class lock in getInstance and setInstance; setting it to null makes the next
     * getInstance build a fresh default logger.
     */
    private static AuthLogger instance;
    private final LogDelegate delegate;
    /**
     * Lowest priority that gets printed; it is fixed at construction, so a later change to the
     * tag's loggable setting is seen only by a new instance.
     */
    private final int minLevel;
    
    public static AuthLogger getInstance() {
        synchronized (AuthLogger.class) {
            if (AuthLogger.instance == null) {
                AuthLogger.instance = new AuthLogger(DefaultLogDelegate.INSTANCE);
            }
            return AuthLogger.instance;
        }
    }
    
    public static void setInstance(final AuthLogger instance) {
        synchronized (AuthLogger.class) {
            AuthLogger.instance = instance;
        }
    }
    
    AuthLogger(final LogDelegate logDelegate) {
        this.delegate = Preconditions.checkNotNull(logDelegate);
        // Walk down from ASSERT to VERBOSE to find the lowest level that is loggable.
        int n = 7;
        while (n >= 2 && this.delegate.isLoggable("AppAuth", n)) {
            --n;
        }
        // If the delegate says yes for 7 down to 4 but no for 3, the loop stops at n = 3 and
        // minLevel is 4. If it says yes for every level, n ends at 1 and minLevel is 2. If even 7
        // is refused, minLevel is 8 and log prints nothing.
        this.minLevel = n + 1;
    }
    
    public static void v(final String s, final Object... array) {
        getInstance().log(2, null, s, array);
    }
    
    public static void v(final Throwable t, final String s, final Object... array) {
        getInstance().log(2, t, s, array);
    }
    
    public static void d(final String s, final Object... array) {
        getInstance().log(3, null, s, array);
    }
    
    public static void d(final Throwable t, final String s, final Object... array) {
        getInstance().log(3, t, s, array);
    }
    
    public static void i(final String s, final Object... array) {
        getInstance().log(4, null, s, array);
    }
    
    public static void i(final Throwable t, final String s, final Object... array) {
        getInstance().log(4, t, s, array);
    }
    
    public static void w(final String s, final Object... array) {
        getInstance().log(5, null, s, array);
    }
    
    public static void w(final Throwable t, final String s, final Object... array) {
        getInstance().log(5, t, s, array);
    }
    
    public static void e(final String s, final Object... array) {
        getInstance().log(6, null, s, array);
    }
    
    public static void e(final Throwable t, final String s, final Object... array) {
        getInstance().log(6, t, s, array);
    }
    
    public void log(final int n, final Throwable t, String s, final Object... args) {
        if (this.minLevel > n) {
            return;
        }
        // Formatting happens only when arguments are given, so a message with a bare % and no
        // arguments is printed as is rather than passed to String.format.
        if (args != null && args.length >= 1) {
            s = String.format(s, args);
        }
        if (t != null) {
            s = s + "\n" + this.delegate.getStackTraceString(t);
        }
        this.delegate.println(n, "AppAuth", s);
    }
    
    public interface LogDelegate
    {
        boolean isLoggable(final String p0, final int p1);
        
        void println(final int p0, final String p1, final String p2);
        
        String getStackTraceString(final Throwable p0);
    }
    
    static final class DefaultLogDelegate implements LogDelegate
    {
        private static final DefaultLogDelegate INSTANCE;
        
        private DefaultLogDelegate() {
        }
        
        @Override
        public void println(final int n, final String s, final String s2) {
            Log.println(n, s, s2);
        }
        
        @Override
        public boolean isLoggable(final String s, final int n) {
            return Log.isLoggable(s, n);
        }
        
        @Override
        public String getStackTraceString(final Throwable t) {
            return Log.getStackTraceString(t);
        }
        
        static {
            INSTANCE = new DefaultLogDelegate();
        }
    }
}
