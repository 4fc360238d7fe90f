/*
 * Holds a fixed set of shared, stateless date-time queries, each exposed through a static getter.
 * Three of them pass themselves back to the accessor, so the accessor supplies the answer. Three
 * others read a ChronoField value (offset seconds, epoch day or nano of day) when the accessor
 * supports it and return null otherwise. The fallback query chains the primary zone query with the
 * offset query.
 */
package unnamed;

import org.threeten.bp.temporal.ChronoField;

public final class RecyclerViewRecyclerListener {
    /**
     * Passes itself to accessor.query, so the answer comes from the accessor's handling of this
     * instance rather than from any field read here.
     */
    static final DateTimeQuery<TimeZoneId> primaryQuery = new DateTimeQuery<TimeZoneId>() {
        @Override
        public final TimeZoneId queryFrom(DateTimeAccessor accessor) {
            return accessor.query(this);
        }
    };
    /**
     * Uses the same self-delegating pattern as the zone query, here for the calendar system.
     */
    static final DateTimeQuery<CalendarSystem> calendarSystemQuery = new DateTimeQuery<CalendarSystem>() {
        @Override
        public final CalendarSystem queryFrom(DateTimeAccessor accessor) {
            return accessor.query(this);
        }
    };
    /**
     * Uses the same self-delegating pattern, here for the precision.
     */
    static final DateTimeQuery<TimePrecision> precisionQuery = new DateTimeQuery<TimePrecision>() {
        @Override
        public final TimePrecision queryFrom(DateTimeAccessor accessor) {
            return accessor.query(this);
        }
    };
    // Asks for the zone id first and falls back to the offset.
    static final DateTimeQuery<TimeZoneId> fallbackQuery = new DateTimeQuery<TimeZoneId>() {
        @Override
        public final TimeZoneId queryFrom(DateTimeAccessor accessor) {
            TimeZoneId zone = accessor.query(RecyclerViewRecyclerListener.getPrimaryQuery());
            // The offset lookup runs only when the primary query returned null. It can itself
            // return null when OFFSET_SECONDS is unsupported.
            return zone != null ? zone : accessor.query(RecyclerViewRecyclerListener.getOffsetSecondsQuery());
        }
    };
    static final DateTimeQuery<ViewDataBindingOnStartListener> offsetSecondsQuery = new DateTimeQuery<ViewDataBindingOnStartListener>() {
        @Override
        public final ViewDataBindingOnStartListener queryFrom(DateTimeAccessor accessor) {
            // Returns null rather than reading an unsupported field. An offset of 3600 seconds
            // becomes ofSeconds(3600).
            if (accessor.isSupported(ChronoField.OFFSET_SECONDS)) {
                return ViewDataBindingOnStartListener.ofSeconds(accessor.get(ChronoField.OFFSET_SECONDS));
            }
            return null;
        }
    };
    static final DateTimeQuery<CalendarDate> epochDayQuery = new DateTimeQuery<CalendarDate>() {
        @Override
        public final CalendarDate queryFrom(DateTimeAccessor accessor) {
            // The epoch day is read as a long and converted through ofEpochDay. An accessor
            // without this field yields null.
            if (accessor.isSupported(ChronoField.EPOCH_DAY)) {
                return CalendarDate.ofEpochDay(accessor.getLong(ChronoField.EPOCH_DAY));
            }
            return null;
        }
    };
    static final DateTimeQuery<TimeOfDay> nanoOfDayQuery = new DateTimeQuery<TimeOfDay>() {
        @Override
        public final TimeOfDay queryFrom(DateTimeAccessor accessor) {
            // Nano of day counts nanoseconds since midnight, so one hour past midnight is
            // 3,600,000,000,000.
            if (accessor.isSupported(ChronoField.NANO_OF_DAY)) {
                return TimeOfDay.ofNanoOfDay(accessor.getLong(ChronoField.NANO_OF_DAY));
            }
            return null;
        }
    };

    /**
     * Private so the class is never instantiated; only its static members are used.
     */
    private RecyclerViewRecyclerListener() {
    }

    /**
     * Each getter returns the same static instance on every call.
     */
    public static final DateTimeQuery<TimeZoneId> getPrimaryQuery() {
        return primaryQuery;
    }

    public static final DateTimeQuery<CalendarSystem> getCalendarSystemQuery() {
        return calendarSystemQuery;
    }

    public static final DateTimeQuery<TimePrecision> getPrecisionQuery() {
        return precisionQuery;
    }

    public static final DateTimeQuery<TimeZoneId> getFallbackQuery() {
        return fallbackQuery;
    }

    public static final DateTimeQuery<ViewDataBindingOnStartListener> getOffsetSecondsQuery() {
        return offsetSecondsQuery;
    }

    public static final DateTimeQuery<CalendarDate> getEpochDayQuery() {
        return epochDayQuery;
    }

    public static final DateTimeQuery<TimeOfDay> getNanoOfDayQuery() {
        return nanoOfDayQuery;
    }
}
