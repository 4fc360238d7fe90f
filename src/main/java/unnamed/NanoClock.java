/*
 * Gives static access to the JVM's monotonic nanosecond timer for elapsed-time measurement.
 */
package unnamed;

public final class NanoClock {

    /**
     * Returns {@link System#nanoTime()}.
     */
    public static long currentNanoTime() {
      return System.nanoTime();
    }
  }
