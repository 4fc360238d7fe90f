/*
 * Base for a date-time with an offset and a zone in some calendar system. Subclasses supply the
 * local date-time, offset, zone and field arithmetic, and this class derives the rest from them.
 * Field reads, ranges and queries treat instant and offset seconds separately: those come from the
 * epoch second or the offset, while other chrono fields go to the local date-time. Ordering and
 * equality build on toEpochSecond, which subtracts the offset from the local seconds. The generic
 * with, plus and minus operations are routed back through the calendar system's
 * ensureZonedDateTime, so callers get the typed result.
 */
package unnamed;

import java.util.Comparator;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public abstract class AbstractZonedDateTime<D extends AbstractLocalDate>
extends DefaultTemporal
implements Comparable<AbstractZonedDateTime<?>> {

    /**
     * Returns the shared comparator, which orders by instant only, unlike compareTo, which also
     * breaks ties by local date-time, zone id and calendar system.
     */
    public static Comparator<AbstractZonedDateTime<?>> comparator() {
        return chronoComparator;
    }

    private static Comparator<AbstractZonedDateTime<?>> chronoComparator =
            new Comparator<AbstractZonedDateTime<?>>() {

                // Epoch second decides first. Only on a tie does the nano-of-second decide.
                // Zone id and calendar system are never consulted.
                public int compare(AbstractZonedDateTime<?> datetime1, AbstractZonedDateTime<?> datetime2) {
                    int cmp = DateTimeUtils.compareLongs(datetime1.toEpochSecond(), datetime2.toEpochSecond());
                    if (cmp == 0) {
                        cmp = DateTimeUtils.compareLongs(datetime1.toLocalTime().getNano(),
                                datetime2.toLocalTime().getNano());
                    }
                    return cmp;
                }
            };

    /**
     * Returns the argument itself when it is already zoned. Otherwise the chronology found by
     * query builds the value, and a temporal with no chronology causes a DateTimeException.
     */
    public static AbstractZonedDateTime<?> from(ReadableTemporal temporal) {
        DateTimeUtils.requireNonNull(temporal, "temporal");
        if (temporal instanceof AbstractZonedDateTime) {
            return (AbstractZonedDateTime<?>) temporal;
        }
        CalendarSystem chrono = temporal.query(DateTimeQueries.chronology());
        if (chrono == null) {
            throw new DateTimeException("No Chronology found to create ChronoZonedDateTime: " + temporal.getClass());
        }
        return chrono.zonedDateTime(temporal);
    }

    public abstract AbstractLocalDateTime<D> toLocalDateTime();

    public D toLocalDate() {
        return toLocalDateTime().toLocalDate();
    }

    public TimeOfDay toLocalTime() {
        return toLocalDateTime().toLocalTime();
    }

    public CalendarSystem getChronology() {
        return toLocalDate().getCalendarSystem();
    }

    public abstract ZoneOffsetValue getOffset();

    public abstract ZoneRef getZone();

    public abstract AbstractZonedDateTime<D> withZone(ZoneRef zone);

    public abstract AbstractZonedDateTime<D> changeZone(ZoneRef zone);

    @Override
    public FieldRange range(DateTimeField field) {
        if (field instanceof ChronoField) {
            if (field == ChronoField.INSTANT_SECONDS || field == ChronoField.OFFSET_SECONDS) {
                return field.range();
            }
            return toLocalDateTime().range(field);
        }
        return field.rangeRefinedBy(this);
    }

    /**
     * Instant seconds is refused because an epoch second can exceed the int range, so it must be
     * read through getLong. Offset seconds comes from the offset, and other chrono fields come
     * from the local date-time.
     */
    public int get(DateTimeField field) {
        if (field instanceof ChronoField) {
            switch ((ChronoField)field) {
                case INSTANT_SECONDS: {
                    throw new UnsupportedTemporalTypeException("Field too large for an int: " + field);
                }
                case OFFSET_SECONDS: {
                    return getOffset().getTotalSeconds();
                }
            }
            return toLocalDateTime().get(field);
        }
        return super.get(field);
    }

    public long getLong(DateTimeField field) {
        if (field instanceof ChronoField) {
            switch ((ChronoField)field) {
                case INSTANT_SECONDS: {
                    return toEpochSecond();
                }
                case OFFSET_SECONDS: {
                    return getOffset().getTotalSeconds();
                }
            }
            return toLocalDateTime().getLong(field);
        }
        return field.getFrom(this);
    }


    @Override
    public <R> R query(DateTimeQuery<R> query) {
        if (query == DateTimeQueries.zoneId() || query == DateTimeQueries.zone()) {
            return (R) getZone();
        } else if (query == DateTimeQueries.chronology()) {
            return (R) toLocalDate().getCalendarSystem();
        } else if (query == DateTimeQueries.precision()) {
            return (R) ChronoUnit.NANOS;
        } else if (query == DateTimeQueries.offset()) {
            return (R) getOffset();
        } else if (query == DateTimeQueries.localDate()) {
            return (R) CalendarDate.ofEpochDay(toLocalDate().toEpochDay());
        } else if (query == DateTimeQueries.localTime()) {
            return (R) toLocalTime();
        }
        return super.query(query);
    }

    public abstract AbstractZonedDateTime<D> withField(DateTimeField field, long newValue);

    public abstract AbstractZonedDateTime<D> plusUnit(long amountToAdd, DateTimeUnit unit);

    public abstract AbstractZonedDateTime<D> normalized();

    // The inherited temporal operations delegate to their typed counterparts below.
    @Override
    public TemporalObject with(DateAdjuster adjuster) {
        return withAdjuster(adjuster);
    }

    @Override
    public TemporalObject minus(long amountToSubtract, DateTimeUnit unit) {
        return minusUnit(amountToSubtract, unit);
    }

    @Override
    public TemporalObject plus(long amountToAdd, DateTimeUnit unit) {
        return plusUnit(amountToAdd, unit);
    }

    @Override
    public TemporalObject plus(TimeAmount amount) {
        return plusAmount(amount);
    }

    @Override
    public TemporalObject with(DateTimeField field, long newValue) {
        return withField(field, newValue);
    }

    @Override
    public TemporalObject minus(TimeAmount amount) {
        return minusAmount(amount);
    }

    /**
     * Each typed operation runs the superclass operation and passes its result through
     * ensureZonedDateTime of this date's calendar system, which yields the typed zoned value the
     * signature promises.
     */
    @SuppressWarnings("unchecked")
    public AbstractZonedDateTime<D> withAdjuster(DateAdjuster adjuster) {
        return toLocalDate().getCalendarSystem().ensureZonedDateTime(super.with(adjuster));
    }

    @SuppressWarnings("unchecked")
    public AbstractZonedDateTime<D> plusAmount(TimeAmount amount) {
        return toLocalDate().getCalendarSystem().ensureZonedDateTime(super.plus(amount));
    }

    @SuppressWarnings("unchecked")
    public AbstractZonedDateTime<D> minusAmount(TimeAmount amount) {
        return toLocalDate().getCalendarSystem().ensureZonedDateTime(super.minus(amount));
    }

    @SuppressWarnings("unchecked")
    public AbstractZonedDateTime<D> minusUnit(long amountToSubtract, DateTimeUnit unit) {
        return toLocalDate().getCalendarSystem().ensureZonedDateTime(super.minus(amountToSubtract, unit));
    }

    public String format(DateFormatter formatter) {
        DateTimeUtils.requireNonNull(formatter, "formatter");
        return formatter.format(this);
    }

    public TimeInstant toInstant() {
        return TimeInstant.ofEpochSecond(toEpochSecond(), toLocalTime().getNano());
    }

    /**
     * Local seconds since the epoch minus the offset: epoch day 1 at 01:00 with offset +01:00
     * gives 86400 + 3600 - 3600 = 86400. Nanoseconds are left out and read separately by the
     * comparisons.
     */
    public long toEpochSecond() {
        long epochDay = toLocalDate().toEpochDay();
        long secs = epochDay * 86400 + toLocalTime().toSecondOfDay();
        secs -= getOffset().getTotalSeconds();
        return secs;
    }

    /**
     * Orders by instant first, then by local date-time, then zone id, then calendar system, so two
     * values at the same instant but in different zones or calendars are not equal here.
     */
    @Override
    public int compareTo(AbstractZonedDateTime<?> other) {
        int cmp = DateTimeUtils.compareLongs(toEpochSecond(), other.toEpochSecond());
        if (cmp == 0) {
            cmp = toLocalTime().getNano() - other.toLocalTime().getNano();
            if (cmp == 0) {
                cmp = toLocalDateTime().compareDateTime(other.toLocalDateTime());
                if (cmp == 0) {
                    cmp = getZone().getId().compareTo(other.getZone().getId());
                    if (cmp == 0) {
                        cmp = toLocalDate().getCalendarSystem().compareSystem(other.toLocalDate().getCalendarSystem());
                    }
                }
            }
        }
        return cmp;
    }

    /**
     * isAfter, isBefore and isEqual compare the instant only, epoch second then nano. They can
     * therefore disagree with equals for the same instant in different zones.
     */
    public boolean isAfter(AbstractZonedDateTime<?> other) {
        long thisEpochSec = toEpochSecond();
        long otherEpochSec = other.toEpochSecond();
        return thisEpochSec > otherEpochSec ||
                (thisEpochSec == otherEpochSec && toLocalTime().getNano() > other.toLocalTime().getNano());
    }

    public boolean isBefore(AbstractZonedDateTime<?> other) {
        long thisEpochSec = toEpochSecond();
        long otherEpochSec = other.toEpochSecond();
        return thisEpochSec < otherEpochSec ||
                (thisEpochSec == otherEpochSec && toLocalTime().getNano() < other.toLocalTime().getNano());
    }

    public boolean isEqual(AbstractZonedDateTime<?> other) {
        return toEpochSecond() == other.toEpochSecond() &&
                (toLocalTime().getNano() == other.toLocalTime().getNano());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AbstractZonedDateTime) {
            return compareTo((AbstractZonedDateTime<?>) obj) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal values share their local date-time and instant, and therefore their offset, so
        // those hash parts agree. The zone hash is rotated three bits before mixing.
        return toLocalDateTime().hashCode() ^ getOffset().hashCode() ^ Integer.rotateLeft(getZone().hashCode(), 3);
    }

    @Override
    public String toString() {
        // The bracketed zone is added only when the zone is not the same object as the offset, so
        // an offset used as its own zone prints once.
        String str = toLocalDateTime().toString() + getOffset().toString();
        if (getOffset() != getZone()) {
            str += '[' + getZone().toString() + ']';
        }
        return str;
    }

    public abstract AbstractZonedDateTime<D> copy();
}
