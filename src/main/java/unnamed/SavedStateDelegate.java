package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Keeps state out of the system Bundle. Only a UUID key goes into the outgoing Bundle. The state
 * itself stays in bundlesByKey and is persisted to storage on a background executor. Saved state
 * can be read at most once and is then discarded.
 */
class SavedStateDelegate {
    private static final long TIMEOUT_MS = 5000;
    private static final String SHARED_PREFS_NAME = "com.livefront.bridge.BridgeDelegate";
    private static final String WRAPPED_VIEW_RESULT_KEY = "wrapped-view-result";

    // Format of the key under which an instance's UUID is stored in the outgoing `Bundle`.
    private static final String UUID_KEY_FORMAT = "uuid_%s";

    private SavedStateHandler instanceStateHandler;
    private ViewSavedStateHandler viewStateHandler;
    private SharedPreferences prefs;
    private StateStorage storage;

    /**
     * Goes up on start and down on stop. Together with changingConfigurations it decides whether a
     * save blocks.
     */
    private int startedActivityCount = 0;
    /**
     * forgetObject does nothing while this is false.
     */
    private boolean canKeepState = false;
    private boolean changingConfigurations = false;
    private boolean isFirstCreate = true;

    /**
     * Volatile because it is replaced on the caller's thread and counted down on executor threads.
     */
    private volatile CountDownLatch saveLatch = null;

    private ExecutorService executor = Executors.newCachedThreadPool();
    private List<Runnable> pendingSaves = new CopyOnWriteArrayList<>();

    // Maps keys to the `Bundles` in which instance data is stored.
    private Map<String, Bundle> bundlesByKey = new ConcurrentHashMap<>();
    /**
     * Weak keys let an instance be collected without forgetObject; its entry then drops out of
     * this map.
     */
    private Map<Object, String> keysByObject = new WeakHashMap<>();

    SavedStateDelegate(Context context,
                       SavedStateHandler instanceStateHandler,
                       ViewSavedStateHandler viewStateHandler) {
        this.prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        this.instanceStateHandler = instanceStateHandler;
        this.viewStateHandler = viewStateHandler;

        registerLifecycleCallbacks(context);
        // Storage shares the executor that runs saves, removals and clears.
        storage = new DefaultStateStorage(context, executor);

        // Clear anything left in the preferences.
        prefs.edit().clear().apply();
    }

    /**
     * Check the view state handler has been set.
     */
    private void requireViewStateHandler() {
        if (viewStateHandler == null) {
            throw new IllegalStateException("To save and restore the state of Views, "
                    + "a ViewSavedStateHandler must be specified when calling initialize.");
        }
    }

    /**
     * Forget the instance of the object.
     * @param object the instance to forget
     */
    void forgetObject(Object object) {
        if (!canKeepState) {
            return;
        }

        // Removing rather than reading makes a second call for the same object a no-op.
        String key = keysByObject.remove(object);
        if (key == null) {
            // Don't do anything if this is not a known key.
            return;
        }

        discardKey(key);
    }

    /**
     * Remove saved state from memory and storage.
     */
    void clearAll() {
        // Memory is cleared at once; storage is cleared later on the executor.
        bundlesByKey.clear();
        keysByObject.clear();

        execute(new Runnable() {
            @Override
            public void run() {
                storage.clear();
            }
        });
    }

    /**
     * Remove the persisted and in-memory state associated with {@code key}.
     *
     * @param key the key stored with the associated instance
     */
    private void discardKey(String key) {
        bundlesByKey.remove(key);
        deleteFromStorage(key);
    }

    /**
     * Remove the serialized state associated with {@code key}.
     *
     * @param key the key stored with the associated instance
     */
    private void deleteFromStorage(final String key) {
        execute(new Runnable() {
            @Override
            public void run() {
                storage.remove(key);
            }
        });
    }

    /**
     * Queue a read or write operation for execution on the executor.
     *
     * @param runnable the operation to run
     */
    private void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Get the key stored in the bundle for the instance.
     *
     * @param instance the instance to store the state for
     * @return the associated key
     */
    private String keyFor(Object instance) {
        // One entry per class name within a Bundle. For example, a com.example.Foo stores its UUID
        // under uuid_com.example.Foo.
        return String.format(UUID_KEY_FORMAT, instance.getClass().getName());
    }

    /**
     * Retrieve a valid key for the instance or create a new one if it doesn't already exist.
     */
    private String getOrCreateKey(Object instance) {
        String key = keysByObject.get(instance);

        if (key == null) {
            // A random UUID keeps keys distinct across instances and across process restarts.
            key = UUID.randomUUID().toString();
            keysByObject.put(instance, key);
        }

        return key;
    }

    /**
     * Retrieve saved state for a key, either from memory or from storage.
     * Note that data can only be loaded once.
     *
     * @param key the key to load state for
     * @return the saved {@link Bundle}, or {@code null} if none could be found
     */
    private Bundle loadBundle(String key) {
        Bundle savedBundle;

        // Memory is tried first; storage is only read when the bundle is no longer held, for
        // example after process death.
        if (bundlesByKey.containsKey(key)) {
            savedBundle = bundlesByKey.get(key);
        } else {
            // If we have a key but don't have the contents, try to load the data from storage.
            savedBundle = loadFromStorage(key);
        }

        if (savedBundle != null) {
            // Reverses the wrapping that putBundle applied before the bundle reaches handlers.
            BundleWrapping.unwrapCustomBundle(savedBundle);
        }

        // We no longer need to hold onto the data, so remove it from memory and remove it from
        // storage.
        discardKey(key);

        return savedBundle;
    }

    /**
     * Retrieve a previously assigned key or one stored in the bundle.
     *
     * @param instance the instance to retrieve saved state for
     * @return the previously associated key, or {@code null} if one was not found
     */
    private String restoreKey(Object instance, Bundle bundle) {
        String key;
        // A key already known for this instance takes precedence over the Bundle. A key read from
        // the Bundle is remembered so a later save reuses it.
        if (keysByObject.containsKey(instance)) {
            key = keysByObject.get(instance);
        } else {
            key = bundle.getString(keyFor(instance), null);
        }

        if (key != null) {
            keysByObject.put(instance, key);
        }

        return key;
    }

    /**
     * @return {@code true} if there is at least one Activity started or if an Activity
     * is changing configurations
     */
    private boolean isAnyActivityActive() {
        // A configuration change counts as active even though every Activity stops during it.
        return startedActivityCount > 0 || changingConfigurations;
    }

    /**
     * Determines, on the first create only, whether the provided {@link Activity} is in a task
     * with only one Activity.
     *
     * @param activity the {@link Activity} to check for presence in a task by itself.
     * @return {@code true} if {@code activity} is the only one running in its task, otherwise
     * {@code false}
     */
    private boolean isSingleActivityTask(Activity activity, Bundle savedInstanceState) {
        // Only the first create checks at all, so clearAll can run from here at most once per
        // delegate.
        if (!isFirstCreate) {
            return false;
        }
        isFirstCreate = false;

        // A recreated Activity may still need its earlier state, so nothing is cleared.
        if (savedInstanceState != null) {
            // Activity was recreated.
            return false;
        }

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // getAppTasks is used from M on. Older versions read only the top task via
        // getRunningTasks(1).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            return tasks.size() == 1
                    && tasks.get(0).getTaskInfo().numActivities == 1;
        } else {
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            return tasks.size() == 1
                    && tasks.get(0).numActivities == 1;
        }
    }

    /**
     * Run the serialize and save operations on the executor.
     *
     * @param key key to save the data with
     * @param bundle the wrapped {@link Bundle} containing instance or view state
     */
    private void scheduleSave(final String key, final Bundle bundle) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                writeToStorage(key, bundle);

                // If the data is no longer held in memory, it has been loaded already, so delete it
                // from storage.
                if (!bundlesByKey.containsKey(key)) {
                    deleteFromStorage(key);
                }

                // The latch is released only when the last pending save finishes, so one latch
                // covers every save queued meanwhile.
                pendingSaves.remove(this);
                if (pendingSaves.isEmpty() && saveLatch != null) {
                    saveLatch.countDown();
                }
            }
        };

        // A new latch is made only if none exists or the last one was already released; otherwise
        // this save joins the current wait.
        if (saveLatch == null || saveLatch.getCount() == 0) {
            saveLatch = new CountDownLatch(1);
        }
        pendingSaves.add(runnable);
        execute(runnable);

        // Only wait for pending saves when no Activity is active.
        if (isAnyActivityActive()) {
            return;
        }

        try {
            // Waits at most TIMEOUT_MS (5000 ms). On timeout the caller proceeds anyway, even with
            // writes still pending.
            saveLatch.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException exception) {
            // Interruption is ignored.
        }

        saveLatch = null;
    }

    /**
     * Load the {@link Bundle} from storage.
     *
     * @param key the key for which to load saved state
     * @return the {@link Bundle} (or null if not found)
     */
    private Bundle loadFromStorage(String key) {
        byte[] data = storage.read(key);
        if (data == null) {
            return null;
        }

        return BundleBytes.toBundle(data);
    }

    private void registerLifecycleCallbacks(final Context context) {
        Application application = (Application) context.getApplicationContext();

        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Any create re-enables forgetObject and ends a configuration change.
                canKeepState = true;
                changingConfigurations = false;
                if (!isSingleActivityTask(activity, savedInstanceState)) {
                    return;
                }
                // The only Activity in a fresh task: clear any saved state.
                clearAll();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // forgetObject only discards state after a finishing Activity. After a
                // non-finishing destroy the state must survive so the recreated Activity can read
                // it.
                canKeepState = activity.isFinishing();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Recorded at pause, before the stop that lowers startedActivityCount, so a
                // rotation still counts as active.
                changingConfigurations = activity.isChangingConfigurations();
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }
        });
    }

    /**
     * Restore an instance's saved state from the provided {@link Bundle}.
     *
     * @param instance the instance to restore state to
     * @param savedInstanceState the {@link Bundle} to retrieve saved state from
     */
    void restoreInstanceState(Object instance, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // We couldn't possibly have saved state for this instance if there was no saved state.
            return;
        }

        // Returns null when neither memory nor the Bundle holds a key for this instance.
        String key = restoreKey(instance, savedInstanceState);
        if (key == null) {
            // If the instance doesn't have a key associated, there is no saved state for it.
            return;
        }

        // Consumes the state: a second restore with the same key finds nothing.
        Bundle inState = loadBundle(key);
        if (inState == null) {
            // Nothing was found to restore
            return;
        }

        instanceStateHandler.deliverResult(instance, inState);
    }

    /**
     * Restore a {@link View's} saved state from the provided {@link Parcelable}.
     *
     * @param view the {@link View} to restore state to
     * @param savedViewState the {@link Parcelable} to retrieve saved state from
     */
    <T extends View> Parcelable restoreViewState(T view, Parcelable savedViewState) {
        requireViewStateHandler();

        if (savedViewState == null) {
            // Don't bother restoring state if no bundle was saved.
            return null;
        }

        // Assumes savedViewState is the Bundle returned by saveViewState; any other type throws
        // ClassCastException.
        String key = restoreKey(view, (Bundle) savedViewState);

        if (key == null) {
            // If the view doesn't have a key associated, there is no saved state for it.
            return null;
        }

        Bundle inState = loadBundle(key);
        if (inState == null) {
            // Nothing was found to restore
            return null;
        }

        // A view state that was not a Bundle is wrapped under WRAPPED_VIEW_RESULT_KEY.
        Parcelable viewResult = null;
        // Unwraps a non-Bundle state stored under WRAPPED_VIEW_RESULT_KEY; otherwise the bundle
        // itself is the state.
        if (inState.containsKey(WRAPPED_VIEW_RESULT_KEY)) {
            viewResult = inState.getParcelable(WRAPPED_VIEW_RESULT_KEY);
        } else {
            viewResult = inState;
        }

        return viewStateHandler.restoreState(view, viewResult);
    }

    /**
     * Save an instance's saved state into the provided {@link Bundle}.
     *
     * @param instance the instance to save state for
     * @param outState the {@link Bundle} to save instance state into
     */
    void saveInstanceState(Object instance, Bundle outState) {
        // Reuses an existing key, so repeated saves of one instance overwrite the same stored
        // entry.
        String key = getOrCreateKey(instance);
        // Only the key goes into the outgoing `Bundle`; the state itself is kept separately.
        outState.putString(keyFor(instance), key);

        Bundle instanceStateBundle = new Bundle();
        // The handler receives an empty Bundle, and whatever it leaves there is stored.
        instanceStateHandler.deliverError(instance, instanceStateBundle);

        // The key is already in outState even when nothing is stored.
        if (instanceStateBundle.isEmpty()) {
            // Don't bother putting in stuff that was empty
            return;
        }
        putBundle(key, instanceStateBundle);
    }

    /**
     * Save a {@link View's} saved state.
     *
     * @param view the {@link View} to save instance state for
     * @param parcelable the view's own saved state
     * @return a Bundle holding the key under which the state was stored
     */
    <T extends View> Parcelable saveViewState(T view, Parcelable parcelable) {
        requireViewStateHandler();

        String key = getOrCreateKey(view);
        Bundle viewBundle = new Bundle();
        // The returned Bundle carries only the key; the view state is stored separately.
        viewBundle.putString(keyFor(view), key);

        // A `Parcelable` is not always a `Bundle`, so it may need to be wrapped in one first.
        Parcelable viewResult = viewStateHandler.saveState(view, parcelable);
        Bundle viewStateBundle;
        if (viewResult instanceof Bundle) {
            // If the view state `Parcelable` was a `Bundle`, use that `Bundle`.
            viewStateBundle = (Bundle) viewResult;
        } else {
            // If the view state `Parcelable` was not a `Bundle`, create a `Bundle` with the `Parcelable`
            // with a specific key.
            viewStateBundle = new Bundle();
            viewStateBundle.putParcelable(WRAPPED_VIEW_RESULT_KEY, viewResult);
        }

        // Even with nothing to store, viewBundle is returned so the key still reaches the view.
        if (viewStateBundle.isEmpty()) {
            // Don't bother putting in stuff that was empty
            return viewBundle;
        }

        putBundle(key, viewStateBundle);
        return viewBundle;
    }

    /**
     * Store the saved state of an instance in memory and schedule it to be persisted.
     *
     * @param key the key to store saved state for
     * @param outState the {@link Bundle} with saved state
     */
    private void putBundle(String key, Bundle outState) {
        // Bitmaps are wrapped before storing; loadBundle unwraps them with unwrapCustomBundle.
        BundleWrapping.wrapBitmapsInBundle(outState);
        // Stored in memory before the save is scheduled, so the save's containsKey check sees the
        // key until it is loaded.
        bundlesByKey.put(key, outState);

        scheduleSave(key, outState);
    }

    /**
     * Serialize a {@link Bundle} and write it to storage. Runs on {@link #executor}.
     *
     * @param key to save to
     * @param bundle to write
     */
    private void writeToStorage(String key, Bundle bundle) {
        // Runs on an executor thread, not the caller's.
        byte[] data = BundleBytes.toBytes(bundle);
        storage.write(key, data);
    }
}
