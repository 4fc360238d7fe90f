package unnamed;

import java.io.Serializable;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.temporal.ChronoUnit;

abstract class DateArithmeticBase<D extends ChronoDate> extends ChronoDate implements Serializable {

    private static final long serialVersionUID = 6282433883239719096L;

    /**
     * plusAsDate and plus both route through plusUnit, so unit handling changes in one place.
     */
    @Override
    public ChronoDate plusAsDate(long amountToAdd, TemporalUnitType unit) {
        return plusUnit(amountToAdd, unit);
    }

    @Override
    public TemporalValue plus(long amountToAdd, TemporalUnitType unit) {
        return plusUnit(amountToAdd, unit);
    }

    public DateArithmeticBase<D> plusUnit(long number, TemporalUnitType unit) {
        // Only date-scale ChronoUnits are mapped; time units, ERAS and FOREVER reach the default
        // and throw DateTimeException.
        if (unit instanceof ChronoUnit) {
            ChronoUnit f = (ChronoUnit) unit;
            switch (f) {
                case DAYS:
                    return plusDays(number);
                case WEEKS:
                    // Larger units are scaled to days or years first, so three decades become
                    // plusYears(30).
                    return plusDays(SafeMath.safeMultiply(number, 7));
                case MONTHS:
                    return plusMonths(number);
                case YEARS:
                    return plusYears(number);
                case DECADES:
                    return plusYears(SafeMath.safeMultiply(number, 10));
                case CENTURIES:
                    return plusYears(SafeMath.safeMultiply(number, 100));
                case MILLENNIA:
                    return plusYears(SafeMath.safeMultiply(number, 1000));
                default:
                    throw new DateTimeException(unit + " not valid for chronology " +
                                                getChronology().getId());
            }
        }
        // Other unit types do their own addition; the result goes through the chronology's
        // ensureDate before the unchecked cast.
        return (DateArithmeticBase<D>) getChronology().ensureDate(unit.addTo(this, number));
    }

    /**
     * Returns a copy of this date-based type with the specified period in weeks added.
     * <p>
     * The calculation converts the {@code weeks} to a number of
     * {@link #plusDays(long) days}.
     *
     * @param weeksToAdd  the weeks to add, may be negative
     * @return a date based object with the period added, not null
     */
    /* default */ DateArithmeticBase<D> plusWeeks(long weeksToAdd) {
        // Uses the same scaling as the WEEKS case in plusUnit, so keep the two in step.
        return plusDays(SafeMath.safeMultiply(weeksToAdd, 7));
    }

    /**
     * Returns a copy of this date-based type with the specified period in years subtracted.
     * <p>
     * {@code Long.MIN_VALUE} is handled by adding {@code Long.MAX_VALUE} and then one year.
     *
     * @param yearsToSubtract  the years to subtract, may be negative
     * @return a date based object with the period subtracted, not null
     */
    /* default */ DateArithmeticBase<D> minusYears(long yearsToSubtract) {
        // Negating Long.MIN_VALUE gives Long.MIN_VALUE again, hence the split. The minus methods
        // below do the same for the same reason.
        return (yearsToSubtract == Long.MIN_VALUE ? plusYears(Long.MAX_VALUE).plusYears(1) : plusYears(-yearsToSubtract));
    }

    /**
     * Returns a copy of this date-based type with the specified period in months subtracted.
     * <p>
     * {@code Long.MIN_VALUE} is handled by adding {@code Long.MAX_VALUE} and then one month.
     *
     * @param monthsToSubtract  the months to subtract, may be negative
     * @return a date based object with the period subtracted, not null
     */
    /* default */ DateArithmeticBase<D> minusMonths(long monthsToSubtract) {
        return (monthsToSubtract == Long.MIN_VALUE ? plusMonths(Long.MAX_VALUE).plusMonths(1) : plusMonths(-monthsToSubtract));
    }

    /**
     * Returns a copy of this date-based type with the specified period in weeks subtracted.
     * <p>
     * {@code Long.MIN_VALUE} is handled by adding {@code Long.MAX_VALUE} and then one week.
     *
     * @param weeksToSubtract  the weeks to subtract, may be negative
     * @return a date based object with the period subtracted, not null
     */
    /* default */ DateArithmeticBase<D> minusWeeks(long weeksToSubtract) {
        return (weeksToSubtract == Long.MIN_VALUE ? plusWeeks(Long.MAX_VALUE).plusWeeks(1) : plusWeeks(-weeksToSubtract));
    }

    /**
     * Returns a copy of this date-based type with the specified period in days subtracted.
     * <p>
     * {@code Long.MIN_VALUE} is handled by adding {@code Long.MAX_VALUE} and then one day.
     *
     * @param daysToSubtract  the days to subtract, may be negative
     * @return a date based object with the period subtracted, not null
     */
    /* default */ DateArithmeticBase<D> minusDays(long daysToSubtract) {
        return (daysToSubtract == Long.MIN_VALUE ? plusDays(Long.MAX_VALUE).plusDays(1) : plusDays(-daysToSubtract));
    }

    //-----------------------------------------------------------------------
    abstract DateArithmeticBase<D> plusYears(long years);

    /**
     * Subclasses implement these three, and every addition and subtraction above reduces to them.
     */
    abstract DateArithmeticBase<D> plusMonths(long months);

    abstract DateArithmeticBase<D> plusDays(long days);

    //-----------------------------------------------------------------------
    /**
     * Combines this date with a time to create a date-time.
     *
     * @param time  the time to combine with, not null
     * @return the date-time formed from this date and the specified time, not null
     */
    @Override
    public ChronoDateTime<?> atTime(TimeOfDay time) {
        return ChronoDateTimeImpl.of(this, time);
    }

    /**
     * Calculates the amount of time until another date in terms of the specified unit.
     * <p>
     * The end date is first converted to this date's chronology. A {@link ChronoUnit}
     * is measured via {@code IsoDate}; any other unit is asked via
     * {@link TemporalUnitType#between}.
     *
     * @param endExclusive  the end date, not null
     * @param unit  the unit to measure the amount in, not null
     * @return the amount of time between this date and the end date
     */
    @Override
    public long until(TemporalValue endExclusive, TemporalUnitType unit) {
        // The end date is converted first, so a date from another chronology is measured in this
        // one's terms.
        ChronoDate end = getChronology().dateFrom(endExclusive);
        if (unit instanceof ChronoUnit) {
            // ChronoUnit amounts are computed between the ISO equivalents of both dates.
            return IsoDate.from((TemporalAccess) this).until(end, unit);
        }
        return unit.between(this, end);
    }

    @Override
    public ChronoDatePeriod periodUntil(ChronoDate endExclusive) {
        // Always throws, whatever the end date.
        throw new UnsupportedOperationException("Not supported in ThreeTen backport");
    }
}
