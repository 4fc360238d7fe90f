/*
 * Holds the Duration of an interval trigger as an immutable value; the constructor rejects null,
 * and equals accepts any Schedule.Trigger.Interval with an equal duration, not only this class.
 */
package unnamed;

@Deprecated
final class IntervalValue extends Schedule.Trigger.Interval {

    private final Duration duration;

    IntervalValue(Duration duration) {
        if (duration == null) {
            throw new NullPointerException("Null duration");
        }
        this.duration = duration;
    }

    @Override
    public Duration duration() {
        return duration;
    }

    @Override
    public String toString() {
        return "Interval{"
                + "duration=" + duration
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Schedule.Trigger.Interval) {
            Schedule.Trigger.Interval that = (Schedule.Trigger.Interval) o;
            return this.duration.equals(that.duration());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // The seed is 1 times 1000003, and the duration's hash is xored into it, so equal
        // durations always give equal hashes.
        h *= 1000003;
        h ^= duration.hashCode();
        return h;
    }

}
