/*
 * Declares an empty interface and an empty nested sub-interface that add no members.
 */
package unnamed;

public interface PackageManagerNameNotFoundException extends accessgetSnackbarMinHeightTwoLinesp {

    interface setCustomHttpHeaders extends accessgetSnackbarMinHeightTwoLinesp.getPercentDownloaded {

    }
}
