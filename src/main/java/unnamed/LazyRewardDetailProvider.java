/*
 * Supplies one object built lazily by the wrapped fragment: the first getInstance call creates it
 * under a private lock, and later calls return the cached reference without locking.
 */
package unnamed;

public final class LazyRewardDetailProvider implements InstanceProvider<Object> {
    private final Object fragmentLock = new Object();
    private final RewardDetailFragment fragment;
    /**
     * Volatile so that a thread reading outside the lock sees the fully published reference
     * another thread assigned.
     */
    private volatile Object providerInstance;
    
    public LazyRewardDetailProvider(RewardDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    // Created once on first access, double-checked under the lock
    @Override
    public Object getInstance() {
        Object result = providerInstance;
        if (result == null) {
            synchronized (fragmentLock) {
                result = providerInstance;
                if (result == null) {
                    providerInstance = result = fragment.createInstance();
                }
            }
        }
        return result;
    }
}
