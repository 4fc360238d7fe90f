/*
 * Small time and keystore helpers: current epoch milliseconds, formatting a timestamp as text, and
 * describing the gap between two timestamps.
 */
package com.peltero.calvitec.Utils;

import android.security.keystore.KeyInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PlatformUtils {
    private static final String TAG = "PlatformUtils";

    /**
     * A null KeyInfo counts as not inside secure hardware.
     */
    public static boolean isKeyInsideSecureHardware(KeyInfo keyInfo) {
        if (keyInfo == null) {
            return false;
        }
        return keyInfo.isInsideSecureHardware();
    }

    public static long getCurrentTimeStamp(){
        return new Date().getTime();
    }

    public static String dateOfTimeStamp(long timestamp){
        Date date = new Date(timestamp);
        // Formats in the device's default time zone, so timestamp 0 gives "1970-01-01 08:00:00" on
        // a device set to UTC+8.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(date);
    }

    public static String timeDiff(long timestamp1,long timestamp2){
        // The absolute difference makes the order of the two arguments irrelevant.
        long different = Math.abs(timestamp1 - timestamp2);

        long differentDays = TimeUnit.MILLISECONDS.toDays(different);
        long differentHours = TimeUnit.MILLISECONDS.toHours(different);
        long differentHours_2 = TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(different));
        long differentMinutes = TimeUnit.MILLISECONDS.toMinutes(different);
        long differentMinutes_2 = TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(different));
        long differentSeconds = TimeUnit.MILLISECONDS.toSeconds(different);
        long differentSeconds_2 = TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(different));
        long differentMilliSeconds = TimeUnit.MILLISECONDS.toMillis(different);
        long differentMilliSeconds_2 = TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(different));

        // Hours are the full total and are not wrapped at 24, while minutes and seconds are
        // remainders; 90061000 ms (one day, one hour, one minute, one second) gives "25 Hours 1
        // Minutes 1 Seconds".
        String output = String.format(Locale.US, "%d Hours %d Minutes %d Seconds", differentHours, differentMinutes - differentMinutes_2, differentSeconds - differentSeconds_2);

        return output;
    }

}
