/*
 * Tag value of at most 255 characters, created only through getJSHierarchy(String) after
 * validation.
 */
package unnamed;

public abstract class NebulaAuthDialogProxy4 {
    public static final int getJSHierarchy = 255;

    NebulaAuthDialogProxy4() {}

    public abstract String getPercentDownloaded();

    public static NebulaAuthDialogProxy4 getJSHierarchy(String value) {
        startRenderAsync.getAuthRequestContext(isValidTag(value), "Invalid TagValue: %s", value);
        return new getEndValue(value);
    }

    private static boolean isValidTag(String value) {
        // Because && short-circuits, getTriggeringGeofences only sees strings of 255 characters or
        // fewer, and a null value throws NullPointerException at length().
        return value.length() <= 255 && getTriggeringGeofences.getPercentDownloaded(value);
    }

}
