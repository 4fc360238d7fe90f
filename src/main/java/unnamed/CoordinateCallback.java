package unnamed;

/**
 * Callbacks for the first coordinate, on/off toggling, and later coordinate updates.
 */
public interface CoordinateCallback {

    void onCoordinate(double latitude, double longitude);

    void onToggled(boolean on);

    void onCoordinateUpdate(double latitude, double longitude);
}
