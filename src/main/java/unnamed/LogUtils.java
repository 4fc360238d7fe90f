/*
 * Wraps android.util.Log with a shared minimum level and an optional listener. Each two-argument
 * v, d, i, w or e call drops a null message, and each three-argument call drops input only when
 * both message and throwable are null. The remaining calls write to Log when their level is at or
 * above logLevel. Then i, w and e, and no other level, forward to the LogHandler if one is set,
 * whatever the level. logException and throwIfDebug throw while the level is DEBUG or lower.
 */
package unnamed;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "Logger";

    /**
     * Static and shared by every caller; compared against Log's constants, where VERBOSE < DEBUG <
     * INFO < WARN < ERROR, so the INFO default hides v and d output.
     */
    static int logLevel = Log.INFO;
    /**
     * Null means no listener; set through setLogHandler.
     */
    static LogHandler handler;

    /**
     * 设置日志级别<br/>
     * Settings log level
     * @param level @see {@link android.util.Log#INFO}
     */
    public static void setLogLevel(int level){
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    /**
     * True only for VERBOSE or DEBUG; logException and throwIfDebug depend on it.
     */
    public static boolean isDebugEnabled() {
        return logLevel <= Log.DEBUG;
    }

    /**
     * Abstract but with no abstract methods, so a subclass overrides only the callbacks it needs;
     * the rest do nothing.
     */
    abstract public static class LogHandler{

        /**
         * Called only from debugReport.
         */
        public void onDebug(String tag, String msg) {

        }


        public void onError(String tag, String msg) {

        }

        public void onError(String tag, String msg, Throwable throwable) {

        }

        /**
         * the level is info
         * */
        public void onInfo(String tag, String msg) {

        }

        public void onWarn(String tag, String msg) {

        }

        public void onWarn(String tag, String msg ,Throwable throwable) {

        }

        public void onInfo(String tag, String msg, Throwable throwable) {

        }
    }


    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (null == msg) return;
        // Example: with logLevel INFO (4), VERBOSE (2) >= 4 is false, so nothing is written.
        if (Log.VERBOSE >= logLevel) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        // The message may be null here when a throwable is supplied.
        if (null == msg && null == tr) return;
        if (Log.VERBOSE >= logLevel) {
            Log.v(tag, msg, tr);
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (null == msg) return;
        if (Log.DEBUG >= logLevel) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (null == msg && null == tr) return;
        if (Log.DEBUG >= logLevel) {
            Log.d(tag, msg, tr);
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (null == msg) return;
        if (Log.INFO >= logLevel) {
            Log.i(tag, msg);
        }

        // The handler is notified even when the level check above suppressed the Log output.
        if (null != LogUtils.handler) {
            LogUtils.handler.onInfo(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (null == msg && null == tr) return;
        if (Log.INFO >= logLevel) {
            Log.i(tag, msg, tr);
        }

        if (null != LogUtils.handler) {
            LogUtils.handler.onInfo(tag, msg, tr);
        }
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (null == msg) return;
        if (Log.WARN >= logLevel) {
            Log.w(tag, msg);
        }

        if (null != LogUtils.handler) {
            LogUtils.handler.onWarn(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (null == msg && null == tr) return;
        if (Log.WARN >= logLevel) {
            Log.w(tag, msg, tr);
        }

        if (null != LogUtils.handler) {
            LogUtils.handler.onWarn(tag, msg, tr);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (null == msg) return;
        if (Log.ERROR >= logLevel) {
            Log.e(tag, msg);
        }

        if (null != LogUtils.handler) {
            LogUtils.handler.onError(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (null == msg && null == tr) return;
        if (Log.ERROR >= logLevel) {
            Log.e(tag, msg, tr);
        }

        if (null != LogUtils.handler) {
            LogUtils.handler.onError(tag, msg, tr);
        }
    }

    /**
     * Unlike the other methods, debugReport does not skip a null message.
     */
    public static void debugReport(String msg) {
        debugReport(TAG, msg);
    }

    public static void debugReport(String tag, String msg) {
        if (Log.DEBUG >= logLevel) {
            Log.d(tag, msg);
        }

        // Forwarded to onDebug regardless of logLevel.
        if (null != LogUtils.handler) {
            LogUtils.handler.onDebug(tag, msg);
        }
    }

    /**
     * Only frames 1 to limit-1 are logged, so limit 3 prints at most two frames.
     */
    public static void printCallStack(String tag, int limit) {
        try{
            // Throwing and catching captures the current stack without touching the thread.
            throw new Exception();
        }catch (Exception e) {
            StackTraceElement[] elements = e.getStackTrace();
            StringBuilder builder = new StringBuilder();
            // ignored index 0 for myself
            for (int i = 1 ;i < Math.min(limit, elements.length);i++) {
                // A newline separates frames after the first one printed.
                if(i > 1) {
                    builder.append("\n");
                }
                builder.append(getSimpleClassName(elements[i].getClassName()))
                        .append(".")
                        .append(elements[i].getMethodName());
            }

            // Sent at verbose level, so it appears only when logLevel is VERBOSE.
            v(tag, builder.toString());
        }
    }

    /**
     * Example: "a.b.Outer$Inner" becomes "Outer$Inner"; a name with no dot is returned unchanged.
     */
    private static String getSimpleClassName(String className) {
        final int lastDotPos = className.lastIndexOf('.');
        if (lastDotPos < 0)
            return className;
        return className.substring(lastDotPos + 1);
    }

    /**
     * A null throwable is ignored; otherwise the stack trace is printed, and in debug levels the
     * throwable is rethrown wrapped in a RuntimeException.
     */
    public static void logException(Throwable e) {
        if(null == e){
            return;
        }

        e.printStackTrace();

        if(isDebugEnabled()) {
            // only in debug, to alert the developer to fix it
            throw new RuntimeException("Error! Now in debug, we alert to you to correct it !", e);
        }
    }

    public static void throwIfDebug(String msg) {
        if(isDebugEnabled()) {
            throw new IllegalStateException(msg);
        }
    }

    /**
     * Passing null removes the listener.
     */
    public static void setLogHandler(LogHandler handler) {
        LogUtils.handler = handler;
    }
}
