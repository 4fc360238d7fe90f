package unnamed;

import android.os.Handler;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request dispatch queue with a thread pool of dispatchers.
 *
 * Calling {@link #add(Request)} will enqueue the given Request for dispatch,
 * resolving from either cache or network on a worker thread, and then delivering
 * a parsed response on the main thread.
 */
public class RequestQueue {

    /**
     * A simple predicate or filter interface for Requests, for use by
     * {@link RequestQueue#cancelAll(RequestFilter)}.
     */
    public static interface RequestFilter {
        public boolean apply(Request<?> request);
    }

    /** The set of all requests currently being processed by this RequestQueue. A Request
     * will be in this set if it is waiting in any queue or currently being processed by
     * any dispatcher. */
    private final Set<Request<?>> currentRequests = new HashSet<Request<?>>();

    /** The cache triage queue. */
    private final PriorityBlockingQueue<Request<?>> cacheQueue =
        new PriorityBlockingQueue<Request<?>>();

    /** The queue of requests that are actually going out to the network. */
    private final PriorityBlockingQueue<Request<?>> networkQueue =
        new PriorityBlockingQueue<Request<?>>();

    /** Number of network request dispatcher threads to start. */
    private static final int DEFAULT_THREAD_POOL_SIZE = 4;

    /** Cache for retrieving and storing responses. */
    private final RequestCache cache;

    /** Network for performing requests. */
    private final RequestNetwork network;

    /** Response delivery mechanism. */
    private final ResultDelivery delivery;

    /** The network dispatchers. */
    private NetworkDispatchThread[] networkDispatchers;

    /** The cache dispatcher. */
    private CacheDispatchThread cacheDispatcher;

    /**
     * Used for generating monotonically-increasing sequence numbers for requests.
     */
    private AtomicInteger sequenceGenerator = new AtomicInteger();

    /**
     * Staging area for requests that already have a duplicate request in flight.
     *
     * <ul>
     *     <li>containsKey(cacheKey) indicates that there is a request in flight for the given cache
     *          key.</li>
     *     <li>get(cacheKey) returns waiting requests for the given cache key. The in flight request
     *          is <em>not</em> contained in that list. Is null if no requests are staged.</li>
     * </ul>
     */
    private final Map<String, Queue<Request<?>>> waitingRequests =
        new HashMap<String, Queue<Request<?>>>();

    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     * 
     * @param cache The cache for responses
     * @param network The network for performing requests
     * @param threadPoolSize Number of network dispatcher threads to create
     * @param delivery The delivery for posting responses
     */
    public RequestQueue(RequestCache cache, RequestNetwork network, int threadPoolSize,
            ResultDelivery delivery) {
        this.cache = cache;
        this.network = network;
        // The array length fixes how many network threads start() creates. A size of 0 starts
        // none, so network requests are never dispatched. A negative size throws
        // NegativeArraySizeException.
        this.networkDispatchers = new NetworkDispatchThread[threadPoolSize];
        this.delivery = delivery;
    }

    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     * 
     * @param cache The cache for responses
     * @param network The network for performing requests
     * @param threadPoolSize Number of network dispatcher threads to create
     */
    public RequestQueue(RequestCache cache, RequestNetwork network, int threadPoolSize) {
        // By default, responses are posted to the main looper through a Handler created here.
        this(cache, network, threadPoolSize,
            new MainThreadDelivery(new Handler(android.os.Looper.getMainLooper())));
    }

    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     * 
     * @param cache The cache for responses
     * @param network The network for performing requests
     */
    public RequestQueue(RequestCache cache, RequestNetwork network) {
        this(cache, network, DEFAULT_THREAD_POOL_SIZE);
    }

    /**
     * Starts the dispatchers in this queue.
     */
    public void start() {
        // Without this, calling start() twice would leave the old threads running against the same
        // queues alongside the new ones.
        stop();  // Make sure any currently running dispatchers are stopped.
        // Create the cache dispatcher and start it.
        cacheDispatcher = new CacheDispatchThread(cacheQueue, networkQueue, cache, delivery);
        cacheDispatcher.start();

        // Create network dispatchers (and corresponding threads) up to the pool size.
        for (int i = 0; i < networkDispatchers.length; i++) {
            NetworkDispatchThread networkDispatcher = new NetworkDispatchThread(networkQueue, network,
                cache, delivery);
            networkDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    /**
     * Stops the cache and network dispatchers.
     */
    public void stop() {
        // Null checks allow stop() before any start().
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        for (int i = 0; i < networkDispatchers.length; i++) {
            if (networkDispatchers[i] != null) {
                networkDispatchers[i].quit();
            }
        }
    }

    /**
     * Gets a sequence number.
     */
    public int getSequenceNumber() {
        // The first number is 1; after Integer.MAX_VALUE the counter wraps to negative values.
        return sequenceGenerator.incrementAndGet();
    }

    /**
     * Gets the {@link RequestCache} for this RequestQueue.
     */
    public RequestCache getCache() {
        return cache;
    }

    /**
     * Cancels all requests in this queue for which the given filter applies.
     * @param filter The filtering function to use
     */
    public void cancelAll(RequestFilter filter) {
        // The filter and cancel() run while holding this lock. Calling finish() from inside them
        // would change the set mid-iteration and throw ConcurrentModificationException.
        synchronized (currentRequests) {
            for (Request<?> request : currentRequests) {
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }

    /**
     * Cancels all requests in this queue with the given tag. Tag must be non-null
     * and equality is by identity.
     */
    public void cancelAll(final Object tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        cancelAll(new RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // Identity check: an equal but distinct tag object does not match.
                return request.getTag() == tag;
            }
        });
    }

    /**
     * Adds a Request to the dispatch queue.
     * @param request The request to service
     * @return The passed-in request
     */
    public <T> Request<T> add(Request<T> request) {
        // Tag the request as belonging to this queue and add it to the set of current requests.
        request.setRequestQueue(this);
        // The request is registered before it is queued, so cancelAll can reach it even before any
        // dispatcher takes it.
        synchronized (currentRequests) {
            currentRequests.add(request);
        }

        // Process requests in the order they are added.
        request.setSequence(getSequenceNumber());
        request.addMarker("add-to-queue");

        // If the request is uncacheable, skip the cache queue and go straight to the network.
        if (!request.shouldCache()) {
            // Uncacheable requests skip duplicate staging, so identical ones all reach the
            // network.
            networkQueue.add(request);
            return request;
        }

        // Insert request into stage if there's already a request with the same cache key in flight.
        synchronized (waitingRequests) {
            String cacheKey = request.getCacheKey();
            // A present key means a request for it is in flight, even when the mapped value is
            // null.
            if (waitingRequests.containsKey(cacheKey)) {
                // There is already a request in flight. Queue up.
                Queue<Request<?>> stagedRequests = waitingRequests.get(cacheKey);
                // A null value marks the first duplicate for this key; it creates the staging
                // list.
                if (stagedRequests == null) {
                    stagedRequests = new LinkedList<Request<?>>();
                }
                stagedRequests.add(request);
                // The put is needed because the list may be new.
                waitingRequests.put(cacheKey, stagedRequests);
                if (RequestLog.DEBUG) {
                    RequestLog.debug("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
                }
            } else {
                // Insert 'null' queue for this cacheKey, indicating there is now a request in
                // flight.
                waitingRequests.put(cacheKey, null);
                // Only the first request per key enters the cache queue; later ones wait until
                // finish().
                cacheQueue.add(request);
            }
            return request;
        }
    }

    /**
     * Indicates that processing of the given request has finished.
     *
     * <p>Releases waiting requests for <code>request.getCacheKey()</code> if
     *      <code>request.shouldCache()</code>.</p>
     */
    public void finish(Request<?> request) {
        // Remove from the set of requests currently being processed.
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }

        // shouldCache() must return the same value here as it did in add(). Otherwise the key is
        // never removed, and later requests for it are staged and never released.
        if (request.shouldCache()) {
            synchronized (waitingRequests) {
                String cacheKey = request.getCacheKey();
                // Removing the key ends the in-flight marker, so the next add() for this key
                // starts a new one.
                Queue<Request<?>> waitingRequests = this.waitingRequests.remove(cacheKey);
                // A null value means no duplicates were staged.
                if (waitingRequests != null) {
                    if (RequestLog.DEBUG) {
                        RequestLog.debug("Releasing %d waiting requests for cacheKey=%s.",
                                waitingRequests.size(), cacheKey);
                    }
                    // Process all queued up requests.
                    cacheQueue.addAll(waitingRequests);
                }
            }
        }
    }
}
