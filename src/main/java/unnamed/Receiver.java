/*
 * Declares an empty interface and a nested implementation adding nothing.
 */
package unnamed;

public interface Receiver {
    class DefaultReceiver
            implements Receiver {
    }
}
