/*
 * Converts between Dates and whole Unix seconds, and compares a Date shifted by a number of
 * seconds against another Date.
 */
package unnamed;

import java.util.Date;

public class UnixTimeUtils {
    private UnixTimeUtils(){}
    public static long toUnixSeconds(Date date){
        // Integer division truncates toward zero: 1999 ms gives 1, and -1500 ms gives -1.
        return date.getTime() / 1000;
    }
    public static Date fromUnixSeconds(long seconds){
        return new Date(seconds * 1000);
    }
    public static boolean isAfterWithSeconds(Date time, Date when, long seconds){
        return new Date(time.getTime() + seconds * 1000).after(when);
    }
    public static boolean isBeforeWithSeconds(Date time, Date when, long seconds){
        return new Date(time.getTime() - seconds * 1000).before(when);
    }
}
