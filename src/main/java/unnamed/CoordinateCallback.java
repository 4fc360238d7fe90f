/*
 * Listener contract for selected and changed latitude/longitude values and a button-visibility
 * flag.
 */
package unnamed;

public interface CoordinateCallback {

    void onCoordinateSelected(double latitude, double longitude);

    void updateButtonsVisibility(boolean on);

    void onCoordinateChanged(double latitude, double longitude);
}
