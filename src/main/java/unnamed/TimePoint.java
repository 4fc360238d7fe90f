/*
 * Declares a point in time that yields new points by field adjustment or added and subtracted
 * amounts, and measures spans in steps.
 */
package unnamed;

public interface TimePoint extends TimeAccessor {
    TimePoint with(TimeAdjuster adjuster);

    TimePoint minus(long amount, TimeStep step);

    TimePoint plus(long amount, TimeStep step);

    TimePoint plus(TimeAmount amount);

    TimePoint with(TimeField field, long value);

    long until(TimePoint end, TimeStep step);

    TimePoint minus(TimeAmount amount);

    boolean isSupported(TimeStep step);
}
