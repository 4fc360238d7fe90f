/*
 * Holds one process-wide application Context in a static field. The field is either set explicitly
 * or, on the first get, recovered by reflection from the framework's current ActivityThread.
 * Without either source, getApplicationContext throws NullPointerException.
 */
package com.peltero.calvitec.Utils;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;

public class ContextUtils {
    private static Context sApplicationContext;

    public static void setApplicationContext(Context ctx) {
        sApplicationContext = ctx;
    }

    public static Context getApplicationContext() {
        if (sApplicationContext == null) {
            sApplicationContext = getApplicationByReflect();
        }

        return sApplicationContext;
    }

    public static String getAndroidID() {
        String retVal = "";

        // Reads the field directly rather than through getApplicationContext. Before any set or
        // get call, this returns the empty string instead of triggering the reflective lookup.
        if (sApplicationContext != null) {
            retVal = Settings.Secure.getString(sApplicationContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return retVal;
    }

    private static Application getApplicationByReflect() {
        try {
            Class<?> activityThreadClazz = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClazz.getMethod("currentActivityThread").invoke(null);
            Object appObj = activityThreadClazz.getMethod("getApplication").invoke(activityThread);
            if (appObj == null) {
                throw new NullPointerException("you should init first");
            }
            return (Application) appObj;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        throw new NullPointerException("you should init first");
    }
}
