/*
 * Throttles clicks by comparing the current time with one shared static timestamp; both overloads
 * read and write that same timestamp, so they affect each other.
 */
package unnamed;

public class DoubleClickChecker {
    private static long lastClickTime;

    private static final long DEFAULT_INTERVAL = 300;

    /**
     * 设置防双击
     *
     * @return true 不允许点击  false 允许点击
     */
    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        // A rejected click also restarts the 300 ms window, so clicks arriving every 200 ms keep
        // being rejected.
        if (time - lastClickTime < DEFAULT_INTERVAL) {
            lastClickTime = System.currentTimeMillis();
            return true;
        } else {
            lastClickTime = System.currentTimeMillis();
        }
        return false;
    }

    /**
     *  设置防双击
     *
     * @param intervalTime 时间间隔
     * @return true 不允许点击  false 允许点击
     */
    public static boolean isDoubleClick(int intervalTime) {
        long time = System.currentTimeMillis();
        // Unlike the no-argument form, a rejected click leaves the timestamp unchanged.
        if (time - lastClickTime < intervalTime) {
            return true;
        } else {
            lastClickTime = System.currentTimeMillis();
        }
        return false;
    }
}
