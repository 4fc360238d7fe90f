package unnamed;

/**
 * The takeaway listing's last chosen address position (written from TakeawayListFragment, which
 * updates it when an address is picked and clears it when the page goes away).
 */
public class LastSelectedLocation {
    private static double latitude;
    private static double longitude;
    private static boolean set;

    public static synchronized void update(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        set = true;
    }

    public static synchronized void clear() {
        set = false;
    }
}
