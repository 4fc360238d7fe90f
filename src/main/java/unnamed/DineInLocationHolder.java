package unnamed;

/**
 * The dine-in listing's last chosen address position (written from SelfOrderListFragment, which
 * sets it when an address with coordinates is picked; it is kept until the next one).
 */
public class DineInLocationHolder {
    private static double[] location;

    public static synchronized void setLocation(double lat, double lng) {
        location = new double[]{lat, lng};
    }
}
