/*
 * Represents a date whose year count is 1911 below the year of a wrapped isoDate, with the era
 * split at year 1. Each change goes through isoDate and is rewrapped by a private helper that
 * returns this when the wrapped date is unchanged; isoDate itself is never reassigned. Queries and
 * updates for year, year-of-era, era and proleptic month are computed here from the offset. Other
 * fields and ranges go to isoDate or to the chronology singleton
 * ConvertedResult.isCompatVectorFromResourcesEnabled. Most overrides only narrow their return type
 * by delegating to a MinguoDate-typed sibling. Serialization writes year, month and day, which the
 * reader passes back to the chronology.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

import org.threeten.bp.chrono.MinguoEra;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public final class MinguoDate
        extends accessgetDelaycp<MinguoDate>
        implements Serializable {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 1300372329181994526L;
    /**
     * Offset between ISO years and Minguo years.
     */
    private static final int YEARS_DIFFERENCE = 1911;
    /**
     * The underlying ISO local date.
     */
    private final ComposableSingletonsBackdropScaffoldKt isoDate;

    /**
     * Obtains a startAnimation value from clock and converts it as
     * getAuthRequestContext(startAnimation) does.
     */
    public static MinguoDate setCustomHttpHeaders(setContextForConverters clock) {
        return getAuthRequestContext(startAnimation.getAuthRequestContext(clock));
    }

    /**
     * The stored date keeps its own year; the 1911 offset is applied only when fields are read or
     * set.
     */
    public static MinguoDate getAuthRequestContext(startAnimation date){
        return new MinguoDate(ComposableSingletonsBackdropScaffoldKt.setCustomHttpHeaders(date));
    }

    public static MinguoDate getJSHierarchy() {
        return getAuthRequestContext(startAnimation.getPercentDownloaded());
    }

    /**
     * The year is given in this calendar's numbering, the same numbering
     * setCustomHttpHeaders(DataOutput) writes and the reader passes back.
     */
    public static MinguoDate isCompatVectorFromResourcesEnabled(
            int prolepticYear, int month, int dayOfMonth) {
        return ConvertedResult.isCompatVectorFromResourcesEnabled.getJSHierarchy(prolepticYear, month, dayOfMonth);
    }

    public static MinguoDate isCompatVectorFromResourcesEnabled(hasCarrierSpecific temporal) {
        return ConvertedResult.isCompatVectorFromResourcesEnabled.isCompatVectorFromResourcesEnabled(temporal);
    }

    /**
     * Package-private, so code outside the package creates instances through the static factories
     * or the chronology.
     */
    MinguoDate(ComposableSingletonsBackdropScaffoldKt isoDate) {
        TextFieldMagnifierNodeImpl28magnifierNode2.getPercentDownloaded(isoDate, "date");
        this.isoDate = isoDate;
    }

    /**
     * Gets the chronology of this date.
     * @return the Minguo chronology, not null
     */
    public ConvertedResult getAuthRequestContext() {
        return ConvertedResult.isCompatVectorFromResourcesEnabled;
    }

    @Override
    public getAddDuration isCompatVectorFromResourcesEnabled() {
        return getAuthRequestContext();
    }

    /**
     * Gets the era applicable at this date.
     * @return the {@link MinguoEra} for this date, not null
     */
    public MinguoEra getPercentDownloaded() {
        // The superclass supplies the era, which is cast to MinguoEra.
        return (MinguoEra) super.SeparatorsKtinsertEventSeparatorsseparatorState1();
    }

    @Override
    public blockingSubscribeToTopic SeparatorsKtinsertEventSeparatorsseparatorState1() {
        return getPercentDownloaded();
    }

    @Override
    public int delete_NLEAIMatting() {
        return isoDate.delete_NLEAIMatting();
    }

    @Override
    public setButtonStyle range(getTaskConfig field) {
        if (field instanceof ChronoField) {
            if (isSupported(field)) {
                ChronoField f = (ChronoField) field;
                switch (f) {
                    // These fields share the wrapped date's ranges, so isoDate answers directly.
                    case DAY_OF_MONTH:
                    case DAY_OF_YEAR:
                    case ALIGNED_WEEK_OF_MONTH:
                        return isoDate.range(field);
                    case YEAR_OF_ERA: {
                        setButtonStyle range = ChronoField.YEAR.range();
                        // The lower bound is 1; the upper bound comes from one end of
                        // ChronoField.YEAR's range, negated and shifted by 1912 before year 1 or
                        // reduced by 1911 from year 1 on, matching the year-of-era mapping in
                        // getLong.
                        return setButtonStyle.getJSHierarchy(1, (getProlepticYear() <= 0 ? -range.getJSHierarchy() + 1 + YEARS_DIFFERENCE : range.isCompatVectorFromResourcesEnabled() - YEARS_DIFFERENCE));
                    }
                }
                // Any other supported field takes its range from the chronology.
                return getAuthRequestContext().getJSHierarchy(f);
            }
            throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public long getLong(getTaskConfig field) {
        if (field instanceof ChronoField) {
            switch ((ChronoField) field) {
                case YEAR_OF_ERA: {
                    int y = getProlepticYear();
                    // Counts back from year 1: proleptic 0 gives year-of-era 1, and proleptic -11
                    // gives 12.
                    return (y < 1 ? 1 - y : y);
                }
                case PROLEPTIC_MONTH:
                    return getProlepticMonth();
                case YEAR:
                    return getProlepticYear();
                case ERA:
                    // Era 0 covers proleptic years below 1, era 1 the rest.
                    return (getProlepticYear() < 1 ? 0 : 1);
            }
            return isoDate.getLong(field);
        }
        return field.getFrom(this);
    }

    private long getProlepticMonth() {
        // Example: proleptic year 113 with month value 3 gives 113 * 12 + 2 = 1358; month values
        // start at 1, hence the -1.
        return getProlepticYear() * 12L + isoDate.accessgetDefaultAlphaAndScaleSpringp() - 1;
    }

    private int getProlepticYear() {
        // Example: if isoDate's indexOfKeyframe() returns 2024, the result is 113, and 1911 gives
        // 0.
        return isoDate.indexOfKeyframe() - YEARS_DIFFERENCE;
    }

    /**
     * The superclass applies the adjuster; the cast narrows the result.
     */
    public MinguoDate getPercentDownloaded(TextFieldMagnifierNodeImpl28magnifierNode1 adjuster) {
        return (MinguoDate) super.isCompatVectorFromResourcesEnabled(adjuster);
    }

    @Override
    public parseLog getAuthRequestContext(TextFieldMagnifierNodeImpl28magnifierNode1 adjuster) {
        return getPercentDownloaded(adjuster);
    }

    @Override
    public getBitmapByteSize isCompatVectorFromResourcesEnabled(TextFieldMagnifierNodeImpl28magnifierNode1 adjuster) {
        return getPercentDownloaded(adjuster);
    }

    /**
     * Returns a copy of this date with the specified field set to a new value.
     *
     * @param field  the field to set in the result, not null
     * @param newValue  the new value of the field in the result
     * @return a {@code MinguoDate} based on {@code this} with the specified field set, not null
     */
    public MinguoDate setCustomHttpHeaders(getTaskConfig field, long newValue) {
        if (field instanceof ChronoField) {
            ChronoField f = (ChronoField) field;
            // An unchanged value returns this without validation, since the current value is
            // already valid.
            if (getLong(f) == newValue) {
                return this;
            }
            switch (f) {
                case YEAR_OF_ERA:
                case YEAR:
                case ERA: {
                    // The chronology's range for the field checks newValue and narrows it to an
                    // int before use.
                    int nvalue = getAuthRequestContext().getJSHierarchy(f).isCompatVectorFromResourcesEnabled(newValue, f);
                    switch (f) {
                        case YEAR_OF_ERA:
                            // Keeps the current era. Example: nvalue 5 before year 1 maps to 1912
                            // - 5 = 1907, which is proleptic -4, year-of-era 5 again.
                            return getAuthRequestContext(isoDate.getJSHierarchy((getProlepticYear() >= 1 ? nvalue + YEARS_DIFFERENCE : 1 + YEARS_DIFFERENCE - nvalue)));
                        case YEAR:
                            return getAuthRequestContext(isoDate.getJSHierarchy(nvalue + YEARS_DIFFERENCE));
                        case ERA:
                            // Mirrors the year across the era boundary and keeps year-of-era.
                            // Example: proleptic 113 maps to 1912 - 113 = 1799, proleptic -112,
                            // year-of-era 113 in the other era.
                            return getAuthRequestContext(isoDate.getJSHierarchy(1 + YEARS_DIFFERENCE - getProlepticYear()));
                    }
                    break;
                }
                case PROLEPTIC_MONTH: {
                    // Validates newValue first, then moves by the month difference so the day
                    // comes from dstDuration.
                    getAuthRequestContext().getJSHierarchy(f).getJSHierarchy(newValue, f);
                    return dstDuration(newValue - getProlepticMonth());
                }
            }
            // Fields not computed here are set on isoDate and rewrapped.
            return getAuthRequestContext(isoDate.getJSHierarchy(field, newValue));
        }
        return field.adjustInto(this, newValue);
    }

    @Override
    public getBitmapByteSize getAuthRequestContext(getTaskConfig field, long newValue) {
        return setCustomHttpHeaders(field, newValue);
    }

    @Override
    public parseLog isCompatVectorFromResourcesEnabled(getTaskConfig field, long newValue) {
        return setCustomHttpHeaders(field, newValue);
    }

    /**
     * These overloads apply an amount or unit-based change through the superclass and cast the
     * result to MinguoDate; the overrides below only route to them.
     */
    public MinguoDate getAuthRequestContext(copyRecursivelydefault amount) {
        return (MinguoDate) super.SeparatorsKtinsertEventSeparatorsseparatorState1(amount);
    }

    @Override
    public getBitmapByteSize SeparatorsKtinsertEventSeparatorsseparatorState1(copyRecursivelydefault amount) {
        return getAuthRequestContext(amount);
    }

    @Override
    public parseLog getPercentDownloaded(copyRecursivelydefault amount) {
        return getAuthRequestContext(amount);
    }

    public MinguoDate accessgetDefaultAlphaAndScaleSpringp(long amount, getUseFlowerDefaultColor unit) {
        return (MinguoDate) super.getAuthRequestContext(amount, unit);
    }

    @Override
    public getBitmapByteSize canKeepMediaPeriodHolder(long amount, getUseFlowerDefaultColor unit) {
        return accessgetDefaultAlphaAndScaleSpringp(amount, unit);
    }

    @Override
    public accessgetDelaycp getAuthRequestContext(long amount, getUseFlowerDefaultColor unit) {
        return accessgetDefaultAlphaAndScaleSpringp(amount, unit);
    }

    @Override
    public parseLog getPercentDownloaded(long amount, getUseFlowerDefaultColor unit) {
        return accessgetDefaultAlphaAndScaleSpringp(amount, unit);
    }

    public MinguoDate isCompatVectorFromResourcesEnabled(copyRecursivelydefault amount) {
        return (MinguoDate) super.getJSHierarchy(amount);
    }

    @Override
    public getBitmapByteSize getJSHierarchy(copyRecursivelydefault amount) {
        return isCompatVectorFromResourcesEnabled(amount);
    }

    @Override
    public parseLog setCustomHttpHeaders(copyRecursivelydefault amount) {
        return isCompatVectorFromResourcesEnabled(amount);
    }

    public MinguoDate setCustomHttpHeaders(long amount, getUseFlowerDefaultColor unit) {
        return (MinguoDate) super.isCompatVectorFromResourcesEnabled(amount, unit);
    }

    @Override
    public parseLog getJSHierarchy(long amount, getUseFlowerDefaultColor unit) {
        return setCustomHttpHeaders(amount, unit);
    }

    @Override
    public getBitmapByteSize isCompatVectorFromResourcesEnabled(long amount, getUseFlowerDefaultColor unit) {
        return setCustomHttpHeaders(amount, unit);
    }

    /**
     * Shifts isoDate by amountToAdd and rewraps it; the 1911 offset is untouched.
     */
    MinguoDate containerColor_0d7_KjUmaterial3_release_3(long amountToAdd) {
        return getAuthRequestContext(isoDate.accessgetDefaultAlphaAndScaleSpringp(amountToAdd));
    }

    @Override
    accessgetDelaycp accessgetDefaultAlphaAndScaleSpringp(long amountToAdd) {
        return containerColor_0d7_KjUmaterial3_release_3(amountToAdd);
    }

    /**
     * Also used by the PROLEPTIC_MONTH branch of setCustomHttpHeaders to move by a month
     * difference.
     */
    MinguoDate dstDuration(long monthsToAdd) {
        return getAuthRequestContext(isoDate.dstDuration(monthsToAdd));
    }

    @Override
    accessgetDelaycp canKeepMediaPeriodHolder(long monthsToAdd) {
        return dstDuration(monthsToAdd);
    }

    /**
     * A year shift on isoDate moves this calendar's year by the same count, because the offset is
     * constant.
     */
    MinguoDate SeparatorsKtinsertEventSeparatorsseparatorState1(long yearsToAdd) {
        return getAuthRequestContext(isoDate.resizeBeatTrackingNum(yearsToAdd));
    }

    @Override
    accessgetDelaycp isCompatVectorFromResourcesEnabled(long yearsToAdd) {
        return SeparatorsKtinsertEventSeparatorsseparatorState1(yearsToAdd);
    }

    private MinguoDate getAuthRequestContext(ComposableSingletonsBackdropScaffoldKt newDate) {
        // Returning this for an equal date keeps identity and avoids allocating a wrapper.
        return (newDate.equals(isoDate) ? this : new MinguoDate(newDate));
    }

    @Override
    public final BaseImmutableMultimap<MinguoDate> setCustomHttpHeaders(asTimeZone adjuster) {
        return (BaseImmutableMultimap<MinguoDate>) super.setCustomHttpHeaders(adjuster);
    }

    @Override
    public ChronoPeriod resizeBeatTrackingNum(getBitmapByteSize endExclusive) {
        // Takes the three period components computed by isoDate and rebuilds them as a period of
        // this chronology.
        getServiceTypes period = isoDate.setCustomHttpHeaders(endExclusive);
        return getAuthRequestContext().getPercentDownloaded(
                period.getPercentDownloaded(),
                period.getAuthRequestContext(),
                period.getJSHierarchy());
    }

    @Override
    public long scheduleImpl() {
        // The value depends only on isoDate, so two dates wrapping equal isoDates agree.
        return isoDate.scheduleImpl();
    }

    /**
     * Compares this date to another date.
     *
     * @param obj  the object to check, null returns false
     * @return true if this is equal to the other date
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MinguoDate) {
            MinguoDate otherDate = (MinguoDate) obj;
            // Equality depends only on isoDate, since every instance uses the same chronology.
            return this.isoDate.equals(otherDate.isoDate);
        }
        return false;
    }

    /**
     * A hash code for this date.
     * @return a suitable hash code
     */
    @Override
    public int hashCode() {
        // XORs the chronology's isCompatVectorFromResourcesEnabled() hash into isoDate's hash,
        // keeping hashCode consistent with equals.
        return getAuthRequestContext().isCompatVectorFromResourcesEnabled().hashCode() ^ isoDate.hashCode();
    }

    private Object writeReplace() {
        // Serialization writes an isHasDesc built from tag byte 5 and this date instead of this
        // object.
        return new isHasDesc((byte) 5, this);
    }

    /**
     * Outputs this date to the specified output.
     * @param out  the output stream, not null
     * @throws IOException if the date cannot be written
     */
    void setCustomHttpHeaders(DataOutput out) throws IOException {
        // Writes six bytes: the proleptic year as an int, then month and day as single bytes.
        out.writeInt(this.get(ChronoField.YEAR));
        out.writeByte(this.get(ChronoField.MONTH_OF_YEAR));
        out.writeByte(this.get(ChronoField.DAY_OF_MONTH));
    }

    static getBitmapByteSize isCompatVectorFromResourcesEnabled(DataInput in) throws IOException {
        // Reads in the same order as setCustomHttpHeaders(DataOutput) and rebuilds the date
        // through the chronology.
        int year = in.readInt();
        int month = in.readByte();
        int dayOfMonth = in.readByte();
        return ConvertedResult.isCompatVectorFromResourcesEnabled.getJSHierarchy(year, month, dayOfMonth);
    }

}
