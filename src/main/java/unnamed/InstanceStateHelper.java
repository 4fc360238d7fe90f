/*
 * Holds one static SavedStateDelegate and forwards save and restore calls for objects, bundles and
 * views to it. One of the initialize overloads must run first, because each public call begins
 * with checkInitialized. The two- and three-argument initialize overloads always build a new
 * delegate under the class lock. initialize(Context) builds a default delegate only when none
 * exists and then clears it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

/**
 * Static entry point that passes every call to one shared SavedStateDelegate. Calling any
 * other method before the instance exists throws IllegalStateException.
 */
public class InstanceStateHelper {
    /**
     * volatile, so a delegate assigned under the class lock is visible to threads that read it
     * without taking the lock.
     */
    private static volatile SavedStateDelegate instance;

    private static void checkInitialized() {
        synchronized (InstanceStateHelper.class) {
            if (instance == null) {
                throw new IllegalStateException("You must first call initialize before calling any other methods");
            }
        }
    }

    public static void release(Object target) {
        checkInitialized();
        instance.forgetObject(target);
    }

    public static void initialize(Context context) {
        SavedStateDelegate helper;
        // Reuses an existing delegate, whatever handlers it was built with; only when none exists
        // does it build one with a FunnelsUnencodedCharsFunnel store and no view callback.
        if (instance == null) {
            helper = instance = new SavedStateDelegate(context, new FunnelsUnencodedCharsFunnel(), null);
        } else {
            helper = instance;
        }
        // clearAll runs on both a new and a reused delegate, so repeating initialize(Context)
        // clears the shared delegate each time.
        helper.clearAll();
    }

    /**
     * Same as the three-argument form with a null view callback.
     */
    public static void initialize(Context context, SavedStateHandler store) {
        createInstance(context, store, null);
    }

    public static void initialize(Context context, SavedStateHandler store, ViewSavedStateHandler callback) {
        createInstance(context, store, callback);
    }

    /**
     * Replaces any existing delegate outright, discarding whatever the previous one held.
     */
    private static void createInstance(Context context, SavedStateHandler store, ViewSavedStateHandler callback) {
        synchronized (InstanceStateHelper.class) {
            instance = new SavedStateDelegate(context, store, callback);
        }
    }

    public static void saveInstanceState(Object target, Bundle bundle) {
        checkInitialized();
        instance.saveInstanceState(target, bundle);
    }

    public static <T extends View> Parcelable saveViewState(T view, Parcelable parcelable) {
        checkInitialized();
        return instance.saveViewState(view, parcelable);
    }

    public static void restoreInstanceState(Object target, Bundle bundle) {
        checkInitialized();
        instance.restoreInstanceState(target, bundle);
    }

    public static <T extends View> Parcelable restoreViewState(T view, Parcelable parcelable) {
        checkInitialized();
        return instance.restoreViewState(view, parcelable);
    }
}
