package unnamed;

/**
 * Subclasses supply createValue; instances are meant to be shared across threads, so the instance
 * itself serves as the lock.
 */
public abstract class LazyInitializer<T> {

    /**
     * Volatile so threads that skip the lock see a fully built value.
     */
    public volatile T value;

    // Creates the value on first use with double-checked locking; later calls return the cached value.
    public final T getOrCreate(Object... args) {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    this.value = createValue(args);
                }
            }
        }
        return this.value;
    }

    public abstract T createValue(Object... args);
}
