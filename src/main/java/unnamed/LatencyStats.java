/*
 * Holds a load-balancer latency and a service latency in nanoseconds plus an options byte; create
 * rejects either latency below zero and builds a DefaultLatencyStats.
 */
package unnamed;

public abstract class LatencyStats {

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    LatencyStats() {
    }

    public static LatencyStats create(long lbLatencyNs, long serviceLatencyNs, byte options) {
        if (lbLatencyNs < 0) {
            throw new IllegalArgumentException(
                    "'getLbLatencyNs' is less than zero: " + lbLatencyNs);
        }
        if (serviceLatencyNs < 0) {
            throw new IllegalArgumentException(
                    "'getServiceLatencyNs' is less than zero: " + serviceLatencyNs);
        }
        return new DefaultLatencyStats(lbLatencyNs, serviceLatencyNs, options);
    }

    public abstract byte getOptions();

    public abstract long getLbLatencyNs();

    public abstract long getServiceLatencyNs();
}
