/*
 * Reports the screen's pixel size from the WindowManager and reads Android system properties by
 * reflection. Height and width follow the same two paths, chosen by API level.
 */
package com.peltero.calvitec.Utils;

import timber.log.Timber;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DeviceUtils {

    private static final String TAG = "DeviceUtils";
    private static String GETPROP_EXECUTABLE_PATH = "/system/bin/getprop";

    public static int getDeviceHeight(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height;
        // From API 30, the current window bounds are used. Older versions read the real metrics of
        // the default display, which include areas such as system bars that plain getMetrics would
        // leave out.
        if (Build.VERSION.SDK_INT >= 30) {
            height = wm.getCurrentWindowMetrics().getBounds().height();
            Timber.d("PinPadView getDeviceHeight SDK=30 %d", height);
            return height;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(outMetrics);
        height = outMetrics.heightPixels;
        Timber.d("PinPadView getDeviceHeight %d", height);
        return height;
    }

    public static int getDeviceWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width;
        // Uses the same API-level split as getDeviceHeight and returns the width instead.
        if (Build.VERSION.SDK_INT >= 30) {
            width = wm.getCurrentWindowMetrics().getBounds().width();
            Timber.d("PinPadView getDevicewidth SDK=30 %d", width);
            return width;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(outMetrics);
        width = outMetrics.widthPixels;
        Timber.d("PinPadView getDevicewidth %d", width);
        return width;
    }

    /**
     * Calls SystemProperties.get(String) by reflection and returns its value as given.
     * IllegalArgumentException is rethrown unchanged. Any other failure, including class or method
     * lookup, becomes a NullPointerException with no message.
     */
    public static String readProperty(Context ctx, String name)

    {

        String value = null;
        try {
            Class classSystemProperies = ctx.getClassLoader().loadClass("android.os.SystemProperties");

            Method methodGet = classSystemProperies.getMethod("get", new Class[]{String.class});

            // get is static, so invoke ignores the class object passed as the receiver.
            value = (String) methodGet.invoke(classSystemProperies, new Object[]{new String(name)});

            return value;

        } catch (final IllegalArgumentException ex) {

            throw ex;

        } catch (final Exception ex) {

            throw new NullPointerException();

        }

    }


}
