/*
 * Declares an int-returning read() beside two negative markers, -2 and -1.
 */
package unnamed;

public interface StateCodes {
    int NO_VALUE = -2;
    int UNKNOWN = -1;

    int read();
}
