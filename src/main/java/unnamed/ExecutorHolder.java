/*
 * Holds one shared executor, created on first request with double-checked locking. Its thread pool
 * is built only when the first task arrives. Tasks run on a pool of ten core and ten maximum
 * threads with an unbounded queue, and queued tasks can be withdrawn before they start.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Lazy executor holder.
 */
public class ExecutorHolder {

    /**
     * volatile makes the unlocked null check see either null or a fully constructed instance,
     * never a partly built one.
     */
    private volatile static LazyExecutor instance;

    public static LazyExecutor getInstance() {
        if (instance == null) {
            synchronized (ExecutorHolder.class) {
                if (instance == null) {
                    instance = new LazyExecutor(10, 10, 0);
                }
            }
        }
        return instance;
    }

    public static class LazyExecutor {

        private ThreadPoolExecutor executor;

        private final int corePoolSize;
        private final int maxPoolSize;
        private final long keepAliveTime;

        private LazyExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * synchronized, so concurrent first calls create a single pool and do not each build their
         * own.
         */
        public synchronized void execute(Runnable runnable) {
            if (executor == null) {
                executor = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
            }
            executor.execute(runnable);
        }

        /**
         * Only removes a task still waiting in the queue; a task already running keeps running.
         * Before the first execute there is no pool, so nothing happens.
         */
        public void cancel(Runnable runnable) {
            if (executor != null) {
                executor.getQueue().remove(runnable);
            }
        }
    }
}
