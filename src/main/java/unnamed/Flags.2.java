/*
 * Holds a shared Boolean constant whose value is false.
 */
package unnamed;

public final class Flags {
    public static final Boolean DISABLED = Boolean.FALSE;
}
