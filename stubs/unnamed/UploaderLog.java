// Stand-in for the video uploader SDK's logger (not served by any registry).
package unnamed;

/** Plain stand-in: the uploader's warnings go to the Android log. */
public final class UploaderLog {
    private UploaderLog() {}

    public static void warn(String message) {
        android.util.Log.w("BDUploader", message);
    }
}
