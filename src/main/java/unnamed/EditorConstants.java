/*
 * Compile-time constants; javac inlines them, so code reading them must be recompiled after
 * changes.
 */
package unnamed;

public final class EditorConstants {
    public final static String TRACK_PACKAGE = "com.ss.ugc.android.editor.track";
    public final static boolean IS_ENABLED = false;
    public final static String BUILD_TYPE = "release";
}
