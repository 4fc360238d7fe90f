/*
 * Compile-time constants naming the application id and a release build with debugging off.
 */
package unnamed;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.ss.ugc.android.editor.bottom";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
