/*
 * Answers connectivity questions: whether any network, a Wi-Fi network or mobile data is up, and
 * whether an outside host answers ping. Most checks read NetworkInfo from the ConnectivityManager.
 * getConnectivityManager caches that manager in a static field on first use, while isWifiEnabled,
 * isWifi and isMobileConnected fetch it from the Context on each call. isInternetConnected instead
 * runs the system ping command and judges the result by its exit status.
 */
package com.peltero.calvitec.Utils;

import timber.log.Timber;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NetworkUtils {
    /**
     * Shared by all calls; the Context passed on the first use decides which manager is stored,
     * and later Contexts are ignored.
     */
    private volatile static ConnectivityManager mConnectivityManager;

    private static ConnectivityManager getConnectivityManager(Context context) {
        if (mConnectivityManager == null) {
            mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return mConnectivityManager;
    }

    /**
     * Scans every network, not only the active one, and returns the first whose type matches, or
     * null when none does.
     */
    private static NetworkInfo getNetworkInfo(Context context, int type) {
        Network[] networks = getConnectivityManager(context).getAllNetworks();
        for (Network n : networks) {
            NetworkInfo ni = getConnectivityManager(context).getNetworkInfo(n);
            if (ni != null && ni.getType() == type)
                return ni;
        }
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo ni = getConnectivityManager(context).getActiveNetworkInfo();

        return ni != null && ni.isConnected();
    }

    /**
     * Because getNetworkInfo looks beyond the active network, this can be true while mobile data
     * is the default route.
     */
    public static boolean isWifiNetworkConnected(Context context) {
        NetworkInfo ni = getNetworkInfo(context,
                ConnectivityManager.TYPE_WIFI);
        return ni != null && ni.isConnected();
    }

    /**
     * Reports whether the active network, of whatever type, is in the CONNECTED state.
     */
    public static boolean isWifiEnabled(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * 检测当前网络是否为wifi
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断移动数据是否打开
     */
    public static boolean isMobileConnected(Context context) {
        // A null Context gives false; otherwise the result is true only when the active network is
        // mobile and available, so mobile data running behind an active Wi-Fi network still gives
        // false.
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return info.isAvailable();
                }
            }
        }
        return false;
    }

    public static boolean isInternetConnected(){
        int result;
        Process process = null;
        try {
            // Sends three pings with a 100-second deadline; ping exits with status 0 when a reply
            // arrives.
            process = Runtime.getRuntime().exec("ping -c 3 -w 100 www.baidu.com");
            // Output is drained before waitFor so the child cannot stall on a full pipe; the text
            // is only logged.
            InputStream errorStream = process.getInputStream();
            BufferedReader bufferedReader = new BufferedReader((new InputStreamReader(errorStream)));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while((line = bufferedReader.readLine()) != null){
                stringBuilder.append(line);
            }
            bufferedReader.close();
            Timber.d("------ping----- result content : %s", stringBuilder.toString());
            result = process.waitFor();
        } catch(IOException ignored){
            Timber.d("----result---","result = " + "IOException");
            return false;
        } catch(InterruptedException ignored){
            Timber.d("----result---","result = " + "InterruptedException");
            // Restores the interrupt flag so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
            return false;
        } catch(Throwable e){
            Timber.d("----result---","result = " + "null");
            // Other errors are rethrown after logging, and finally still destroys the process on
            // every path.
            throw e;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        if(result == 0){
            Timber.d("----result---","result = " + "success");
            return true;
        } else {
            Timber.d("----result---","result = " + "failed");
            return false;
        }
    }
}
