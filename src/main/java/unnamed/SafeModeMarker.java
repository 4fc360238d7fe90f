/*
 * Holds one shared string constant used as the safe-mode marker.
 */
package unnamed;

public class SafeModeMarker {

    public static final String SAFE_MODE_MARKER = "safemode_marker";

}
