/*
 * Wraps a primitive double in a Double through Java autoboxing.
 */
package unnamed;

public class DoubleBoxer {
    public static Double boxDouble(double d) {
        return d;
    }
}
