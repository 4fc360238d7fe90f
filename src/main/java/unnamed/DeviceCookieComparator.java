/*
 * Orders CookieRecord objects in ascending order by the deviceCookie of their details, by
 * subtracting one value from the other.
 */
package unnamed;

import java.util.Comparator;

final class DeviceCookieComparator implements Comparator {
    DeviceCookieComparator() {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return ((CookieRecord) obj).details.deviceCookie - ((CookieRecord) obj2).details.deviceCookie;
    }
}
