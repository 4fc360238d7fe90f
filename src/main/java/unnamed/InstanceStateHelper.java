package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

/**
 * Static entry point that passes every call to one shared InstanceStateHelperImpl. Calling any
 * other method before the instance exists throws IllegalStateException.
 */
public class InstanceStateHelper {
    /**
     * volatile makes a replaced instance visible to threads that read it outside the lock.
     */
    private static volatile InstanceStateHelperImpl instance;

    private static void checkInitialized() {
        synchronized (InstanceStateHelper.class) {
            if (instance == null) {
                throw new IllegalStateException("You must first call initialize before calling any other methods");
            }
        }
    }

    public static void release(Object target) {
        checkInitialized();
        instance.release(target);
    }

    public static void initialize(Context context) {
        InstanceStateHelperImpl helper;
        if (instance == null) {
            helper = new InstanceStateHelperImpl(context, new DefaultStateStore(), null);
        } else {
            helper = instance;
        }
        helper.prepare();
    }

    /**
     * This overload and the three-argument one always replace any existing instance.
     */
    public static void initialize(Context context, StateStore store) {
        createInstance(context, store, null);
    }

    public static void initialize(Context context, StateStore store, StateCallback callback) {
        createInstance(context, store, callback);
    }

    private static void createInstance(Context context, StateStore store, StateCallback callback) {
        synchronized (InstanceStateHelper.class) {
            instance = new InstanceStateHelperImpl(context, store, callback);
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
