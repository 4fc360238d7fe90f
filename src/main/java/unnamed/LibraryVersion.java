/*
 * Holds the library's version string as a constant and cannot be instantiated.
 */
package unnamed;

public final class LibraryVersion {

    private LibraryVersion() {
        // prevent instantiation
    }

    public static final String VERSION = "0.31.1";
}
