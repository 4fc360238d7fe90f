/*
 * Static helpers that read device state through the platform's system services. They cover screen
 * size from display metrics, connectivity and its kind from the active NetworkInfo, whether a
 * package is installed, and whether location providers and permissions are on. Both network checks
 * go through activeNetwork, so a missing ConnectivityManager reads as offline. No state is kept
 * between calls.
 */
package com.norvitix.android.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

/**
 * Device state the screens check: screen size, connectivity and its type, installed apps, and
 * location availability.
 */
public final class DeviceUtil {

    /**
     * The Wi-Fi and mobile kinds are returned only for a connected active network. NetworkTypeNone
     * covers both no network and one that is not connected.
     */
    public enum NetworkType {
        NetworkTypeNone,
        NetworkTypeWifi,
        NetworkTypeMobile,
        NetworkType2G,
        NetworkTypeOther
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private DeviceUtil() {
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Measured in pixels, not dp.
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not yet connected counts as none, matching
        // isNetworkAvailable.
        if (info == null || !info.isConnected()) {
            return NetworkType.NetworkTypeNone;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NetworkTypeWifi;
            case ConnectivityManager.TYPE_MOBILE:
                // GPRS, EDGE, CDMA, 1xRTT and iDEN subtypes are grouped as 2G. Any other mobile
                // subtype, such as LTE, falls through to NetworkTypeMobile.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NetworkType.NetworkType2G;
                    default:
                        return NetworkType.NetworkTypeMobile;
                }
            // Any transport other than Wi-Fi or mobile, such as Ethernet, ends up here.
            default:
                return NetworkType.NetworkTypeOther;
        }
    }

    /** A list may refresh itself on opening only when the device is online. */
    public static boolean canAutoRefresh(Context context) {
        // A null context yields false rather than an exception.
        return context != null && isNetworkAvailable(context);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 requests no extra data; only whether the lookup throws NameNotFoundException
            // decides the result.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as enabled. This says nothing
        // about permission, which hasLocationPermission checks separately.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean hasLocationPermission(Context context) {
        // Coarse permission alone is enough to return true.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which both callers treat as offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
