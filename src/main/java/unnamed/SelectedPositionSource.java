/*
 * Extends the interpolation helper contract with a position getter and a helper accessor.
 */
package unnamed;

public interface SelectedPositionSource extends InterpolateOnScrollPositionChangeHelper {

    int getPosition();

    InterpolateOnScrollPositionChangeHelper getHelper();
}
