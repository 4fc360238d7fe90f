/*
 * Abstract base for a date-time that pairs a calendar-specific date with a LocalTime. Subclasses
 * supply date(), time(), plusImpl, withFieldImpl and atZone, and the rest derives from them:
 * timeline comparisons reduce both values to epoch day and then nano-of-day. Arithmetic and
 * adjustment go through TemporalBase and are re-wrapped by the date's chronology, while the
 * Temporal interface methods forward to these typed versions. compareTo also breaks ties by
 * chronology while isAfter, isBefore, isEqual and the static comparator do not, so two values can
 * be isEqual yet not equals.
 */
package unnamed;

import java.util.Comparator;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;

public abstract class ChronoDateTime<D extends ChronoLocalDate> extends TemporalBase implements TemporalAdjuster, Comparable {
   /**
    * Orders on the timeline only, epoch day first and then nano-of-day, and ignores the
    * chronology, unlike compareTo.
    */
   private static final Comparator<ChronoDateTime<?>> DATE_TIME_COMPARATOR = new Comparator<ChronoDateTime<?>>() {
      @Override
      public int compare(ChronoDateTime<?> first, ChronoDateTime<?> second) {
         int result = TemporalHelper.compareLongs(first.date().toEpochDay(), second.date().toEpochDay());
         if(result == 0) {
            result = TemporalHelper.compareLongs(first.time().toNanoOfDay(), second.time().toNanoOfDay());
         }

         return result;
      }
   };

   public static Comparator<ChronoDateTime<?>> dateTimeComparator() {
      return DATE_TIME_COMPARATOR;
   }

   /**
    * Returns the argument itself when it already is a ChronoDateTime; otherwise the temporal's own
    * chronology builds one, and a temporal reporting no chronology raises DateTimeException.
    */
   public static ChronoDateTime<?> from(TemporalAccessor temporal) {
      TemporalHelper.requireNonNull(temporal, "temporal");
      if(temporal instanceof ChronoDateTime) {
         return (ChronoDateTime)temporal;
      } else {
         Chronology chronology = temporal.query(TemporalQueries.chronology());
         if(chronology == null) {
            String type = String.valueOf(temporal.getClass());
            // The capacity is only an initial size; StringBuilder grows as needed, so the message
            // is never cut.
            throw new DateTimeException((new StringBuilder(21 + type.length())).append("No Chronology found to create ChronoLocalDateTime: ").append(type).toString());
         } else {
            return chronology.ensureChronoLocalDateTime(temporal);
         }
      }
   }

   public abstract LocalTime time();

   public Chronology chronology() {
      return this.date().getChronology();
   }

   public abstract D date();

   /**
    * The TemporalBase result is passed through the date's chronology so the caller gets a
    * ChronoDateTime of the same calendar system back; plusAmount, minusAmount and minusInternal
    * follow the same pattern.
    */
   public ChronoDateTime<D> withAdjuster(TemporalAdjuster adjuster) {
      return this.date().getChronology().ensureChronoLocalDateTime(super.with(adjuster));
   }

   public ChronoDateTime<D> plusAmount(TemporalAmount amount) {
      return this.date().getChronology().ensureChronoLocalDateTime(super.plus(amount));
   }

   public ChronoDateTime<D> minusAmount(TemporalAmount amount) {
      return this.date().getChronology().ensureChronoLocalDateTime(super.minus(amount));
   }

   public abstract ChronoDateTime<D> plusImpl(long amount, TemporalUnit unit);

   public ChronoDateTime<D> minusInternal(long amount, TemporalUnit unit) {
      return this.date().getChronology().ensureChronoLocalDateTime(super.minus(amount, unit));
   }

   public abstract ChronoDateTime<D> withFieldImpl(TemporalField field, long newValue);

   @Override
   public <R> R query(TemporalQuery<R> query) {
      if(query == TemporalQueries.chronology()) {
         return (R) this.chronology();
      }
      if(query == TemporalQueries.precision()) {
         return (R) ChronoUnit.NANOS;
      }
      if(query == TemporalQueries.localDate()) {
         return (R) LocalDate.ofEpochDay(this.date().toEpochDay());
      }
      if(query == TemporalQueries.localTime()) {
         return (R) this.time();
      }
      if(query != TemporalQueries.zoneId() && query != TemporalQueries.offset() && query != TemporalQueries.zone()) {
         return super.query(query);
      }
      return null;
   }

   @Override
   public Temporal adjustInto(Temporal temporal) {
      // Epoch day is set first and nano-of-day second, copying this date and then this time onto
      // the target.
      return temporal.with(ChronoField.EPOCH_DAY, this.date().toEpochDay()).with(ChronoField.NANO_OF_DAY, this.time().toNanoOfDay());
   }

   public String format(DateTimeFormatter formatter) {
      TemporalHelper.requireNonNull(formatter, "formatter");
      return formatter.format(this);
   }

   public abstract ChronoZonedDateTime<D> atZone(ZoneId zone);

   public Instant toInstant(ZoneOffset offset) {
      // The nanosecond fraction comes from time().getNano(), because toEpochSecond keeps whole
      // seconds only.
      return Instant.ofEpochSecond(this.toEpochSecond(offset), this.time().getNano());
   }

   public long toEpochSecond(ZoneOffset offset) {
      TemporalHelper.requireNonNull(offset, "offset");
      // Worked case: epoch day 1, time 01:00:00 and offset +01:00 give 86400 + 3600 - 3600 =
      // 86400.
      return this.date().toEpochDay() * 86400L + this.time().toSecondOfDay() - offset.getTotalSeconds();
   }

   /**
    * Ties on date and time fall back to the chronology, so values at the same instant in different
    * calendars still compare unequal, which keeps equals consistent with this method.
    */
   public int compareTo(ChronoDateTime<?> other) {
      int result = this.date().compareTo(other.date());
      if(result == 0) {
         result = this.time().compareTo(other.time());
         if(result == 0) {
            result = this.chronology().compareTo(other.chronology());
         }
      }

      return result;
   }

   /**
    * isAfter, isBefore and isEqual compare only epoch day and nano-of-day and ignore the
    * chronology.
    */
   public boolean isAfter(ChronoDateTime<?> other) {
      long epochDay = this.date().toEpochDay();
      long otherEpochDay = other.date().toEpochDay();
      return epochDay > otherEpochDay || epochDay == otherEpochDay && this.time().toNanoOfDay() > other.time().toNanoOfDay();
   }

   public boolean isBefore(ChronoDateTime<?> other) {
      long epochDay = this.date().toEpochDay();
      long otherEpochDay = other.date().toEpochDay();
      return epochDay < otherEpochDay || epochDay == otherEpochDay && this.time().toNanoOfDay() < other.time().toNanoOfDay();
   }

   public boolean isEqual(ChronoDateTime<?> other) {
      return this.time().toNanoOfDay() == other.time().toNanoOfDay() && this.date().toEpochDay() == other.date().toEpochDay();
   }

   @Override
   public boolean equals(Object other) {
      return this == other?true:(other instanceof ChronoDateTime?this.compareTo((ChronoDateTime)other) == 0:false);
   }

   @Override
   public int hashCode() {
      return this.date().hashCode() ^ this.time().hashCode();
   }

   @Override
   public String toString() {
      String dateText = String.valueOf(this.date().toString());
      String timeText = String.valueOf(this.time().toString());
      return (new StringBuilder(1 + dateText.length() + timeText.length())).append(dateText).append("T").append(timeText).toString();
   }

   /**
    * These Temporal overrides forward to the typed methods above, so calls made through the
    * interface take the same paths.
    */
   @Override
   public Temporal plus(TemporalAmount amount) {
      return this.plusAmount(amount);
   }

   @Override
   public Temporal with(TemporalAdjuster adjuster) {
      return this.withAdjuster(adjuster);
   }

   @Override
   public int compareTo(Object other) {
      // The cast throws ClassCastException when the argument is not a ChronoDateTime.
      return this.compareTo((ChronoDateTime)other);
   }

   @Override
   public Temporal with(TemporalField field, long newValue) {
      return this.withFieldImpl(field, newValue);
   }

   @Override
   public Temporal minus(long amount, TemporalUnit unit) {
      return this.minusInternal(amount, unit);
   }

   @Override
   public Temporal plus(long amount, TemporalUnit unit) {
      return this.plusImpl(amount, unit);
   }

   @Override
   public Temporal minus(TemporalAmount amount) {
      return this.minusAmount(amount);
   }
}
