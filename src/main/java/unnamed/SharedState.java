/*
 * Holds a static index and text that any class can read and overwrite.
 */
package unnamed;

public final class SharedState {
    public static int index = -1;
    public static String text = "";
}
