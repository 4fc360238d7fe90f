/*
 * Computes a value on the first get and caches it for later calls across threads.
 */
package unnamed;

/** 延迟计算值 */
public abstract class LazyValue<T> {

    /**
     * 获取值
     */
    public final T get(Object... initArgs) {
        // Double-checked locking on the volatile field means only the first successful call's
        // arguments are used, and a null result is computed again on the next call.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = compute(initArgs);
                }
            }
        }
        return value;
    }

    /** 重载以计算值 */
    protected abstract T compute(Object... initArgs);

    private volatile T value;
}
