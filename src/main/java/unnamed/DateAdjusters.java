package unnamed;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;

/** Common implementations of {@code DateAdjuster}. */
public final class DateAdjusters {

  /**
   * This class only holds static factories and is never instantiated.
   */
  private DateAdjusters() {}

  // ---------- Static date-based finders ----------
  /**
   * Returns the "first day of month" adjuster, which returns a new date set to the first day of the
   * current month.
   * <p>The ISO calendar system behaves as follows:<br>
   * The input 2011-01-15 will return 2011-01-01.<br>
   * The input 2011-02-15 will return 2011-02-01.
   * <p>The behavior is suitable for use with most calendar systems.
   * It is equivalent to: {@code temporal.with(DAY_OF_MONTH, 1)}.
   * @return the first day-of-month adjuster, not null
   */
  public static DateAdjuster firstDayOfMonth() {
    return DateBoundaryAdjuster.FIRST_DAY_OF_MONTH;
  }

  /**
   * Returns the "last day of month" adjuster, which returns a new date set to the last day of the
   * current month.
   * <p>The ISO calendar system behaves as follows:<br>
   * The input 2011-01-15 will return 2011-01-31.<br>
   * The input 2011-02-15 will return 2011-02-28.<br>
   * The input 2012-02-15 will return 2012-02-29 (leap year).<br>
   * The input 2012-04-15 will return 2012-04-30.
   * <p>The behavior is suitable for use with most calendar systems.
   * It is equivalent to:
   * <pre>
   *  temporal.with(DAY_OF_MONTH, temporal.range(DAY_OF_MONTH).getMaximum())
   * </pre>
   * @return the last day-of-month adjuster, not null
   */
  public static DateAdjuster lastDayOfMonth() {
    return DateBoundaryAdjuster.LAST_DAY_OF_MONTH;
  }

  /**
   * Returns the "first day of next month" adjuster, which returns a new date set to the first day
   * of the next month.
   * <p>The ISO calendar system behaves as follows:<br>
   * The input 2011-01-15 will return 2011-02-01.<br>
   * The input 2011-02-15 will return 2011-03-01.
   * <p>The behavior is suitable for use with most calendar systems.
   * It is equivalent to:
   * <pre>
   *  temporal.with(DAY_OF_MONTH, 1).plus(1, MONTHS)
   * </pre>
   * @return the first day of next month adjuster, not null
   */
  public static DateAdjuster firstDayOfNextMonth() {
    return DateBoundaryAdjuster.FIRST_DAY_OF_NEXT_MONTH;
  }

  /**
   * Returns the "first day of year" adjuster, which returns a new date set to the first day of the
   * current year.
   * <p>The ISO calendar system behaves as follows:<br>
   * The input 2011-01-15 will return 2011-01-01.<br>
   * The input 2011-02-15 will return 2011-01-01.<br>
   * <p>The behavior is suitable for use with most calendar systems.
   * It is equivalent to: {@code temporal.with(DAY_OF_YEAR, 1)}.
   * @return the first day-of-year adjuster, not null
   */
  public static DateAdjuster firstDayOfYear() {
    return DateBoundaryAdjuster.FIRST_DAY_OF_YEAR;
  }

  /**
   * Returns the "last day of year" adjuster, which returns a new date set to the last day of the
   * current year.
   * <p>The ISO calendar system behaves as follows:<br>
   * The input 2011-01-15 will return 2011-12-31.<br>
   * The input 2011-02-15 will return 2011-12-31.
   * <p>The behavior is suitable for use with most calendar systems.
   * It is equivalent to:
   * <pre>
   *  temporal.with(DAY_OF_YEAR, temporal.range(DAY_OF_YEAR).getMaximum())
   * </pre>
   * @return the last day-of-year adjuster, not null
   */
  public static DateAdjuster lastDayOfYear() {
    return DateBoundaryAdjuster.LAST_DAY_OF_YEAR;
  }

  /**
   * Returns the "first day of next year" adjuster, which returns a new date set to the first day
   * of the next year.
   * <p>The ISO calendar system behaves as follows:<br>
   * The input 2011-12-15 will return 2012-01-01.
   * <p>The behavior is suitable for use with most calendar systems.
   * It is equivalent to:
   * <pre>
   *  temporal.with(DAY_OF_YEAR, 1).plus(1, YEARS)
   * </pre>
   * @return the first day of next year adjuster, not null
   */
  public static DateAdjuster firstDayOfNextYear() {
    return DateBoundaryAdjuster.FIRST_DAY_OF_NEXT_YEAR;
  }

  /**
   * Returns the first in month adjuster, which returns a new date in the same month with the first
   * matching day-of-week. This is used for expressions like 'first Tuesday in March'.
   * <p>The ISO calendar system behaves as follows:<br>
   * The input 2011-12-15 for (MONDAY) will return 2011-12-05.<br>
   * The input 2011-12-15 for (FRIDAY) will return 2011-12-02.
   * <p>The behavior is suitable for use with most calendar systems.
   * It uses the {@code DAY_OF_WEEK} and {@code DAY_OF_MONTH} fields
   * and the {@code DAYS} unit, and assumes a seven day week.
   * @param dayOfWeek the day-of-week, not null
   * @return the first in month adjuster, not null
   */
  public static DateAdjuster firstInMonth(DayOfWeek dayOfWeek) {
    Checks.requireNonNull(dayOfWeek, "dayOfWeek");
    return new OrdinalDayOfWeekAdjuster(1, dayOfWeek);
  }

  /**
   * Returns the last in month adjuster, which returns a new date in the same month with the last
   * matching day-of-week. This is used for expressions like 'last Tuesday in March'.
   * <p>The ISO calendar system behaves as follows:<br>
   * The input 2011-12-15 for (MONDAY) will return 2011-12-26.<br>
   * The input 2011-12-15 for (FRIDAY) will return 2011-12-30.
   * <p>The behavior is suitable for use with most calendar systems.
   * It uses the {@code DAY_OF_WEEK} and {@code DAY_OF_MONTH} fields
   * and the {@code DAYS} unit, and assumes a seven day week.
   * @param dayOfWeek the day-of-week, not null
   * @return the last in month adjuster, not null
   */
  public static DateAdjuster lastInMonth(DayOfWeek dayOfWeek) {
    Checks.requireNonNull(dayOfWeek, "dayOfWeek");
    return new OrdinalDayOfWeekAdjuster(-1, dayOfWeek);
  }

  /**
   * Returns the day-of-week in month adjuster, which returns a new date in the same month with the
   * ordinal day-of-week. This is used for expressions like the 'second Tuesday in March'.
   * <p>The ISO calendar system behaves as follows:<br>
   * The input 2011-12-15 for (1,TUESDAY) will return 2011-12-06.<br>
   * The input 2011-12-15 for (2,TUESDAY) will return 2011-12-13.<br>
   * The input 2011-12-15 for (3,TUESDAY) will return 2011-12-20.<br>
   * The input 2011-12-15 for (4,TUESDAY) will return 2011-12-27.<br>
   * The input 2011-12-15 for (5,TUESDAY) will return 2012-01-03.<br>
   * The input 2011-12-15 for (-1,TUESDAY) will return 2011-12-27 (last in month).<br>
   * The input 2011-12-15 for (-4,TUESDAY) will return 2011-12-06 (3 weeks before last in month).<br>
   * The input 2011-12-15 for (-5,TUESDAY) will return 2011-11-29 (4 weeks before last in month).<br>
   * The input 2011-12-15 for (0,TUESDAY) will return 2011-11-29 (last in previous month).
   * <p>For a positive or zero ordinal, the algorithm is equivalent to finding the first
   * day-of-week that matches within the month and then adding a number of weeks to it.
   * For a negative ordinal, the algorithm is equivalent to finding the last
   * day-of-week that matches within the month and then subtracting a number of weeks to it.
   * <p>The behavior is suitable for use with most calendar systems.
   * It uses the {@code DAY_OF_WEEK} and {@code DAY_OF_MONTH} fields
   * and the {@code DAYS} unit, and assumes a seven day week.
   * @param ordinal  the week within the month, unbounded but typically from -5 to 5
   * @param dayOfWeek  the day-of-week, not null
   * @return the day-of-week in month adjuster, not null
   */
  public static DateAdjuster dayOfWeekInMonth(int ordinal, DayOfWeek dayOfWeek) {
    Checks.requireNonNull(dayOfWeek, "dayOfWeek");
    return new OrdinalDayOfWeekAdjuster(ordinal, dayOfWeek);
  }

  /**
   * Returns the next day-of-week adjuster, which adjusts the date to the first occurrence of the
   * specified day-of-week after the date being adjusted.
   * <p>The ISO calendar system behaves as follows:<br>
   * The input 2011-01-15 (a Saturday) for parameter (MONDAY) will return 2011-01-17 (two days
   * later).<br>
   * The input 2011-01-15 (a Saturday) for parameter (WEDNESDAY) will return 2011-01-19 (four days
   * later).<br>
   * The input 2011-01-15 (a Saturday) for parameter (SATURDAY) will return 2011-01-22 (seven days
   * later).
   * <p>The behavior is suitable for use with most calendar systems.
   * It uses the {@code DAY_OF_WEEK} field and the {@code DAYS} unit,
   * and assumes a seven day week.
   * @param dayOfWeek the day-of-week to move the date to, not null
   * @return the next day-of-week adjuster, not null
   */
  public static DateAdjuster next(DayOfWeek dayOfWeek) {
    // Relative codes: 0 is next-or-same, 1 is previous-or-same, 2 is next, 3 is previous. A null
    // day is rejected in the constructor, since this factory does not check it.
    return new DayOfWeekRelativeAdjuster(2, dayOfWeek);
  }

  /**
   * Returns the previous day-of-week adjuster, which adjusts the date to the last occurrence of the
   * specified day-of-week before the date being adjusted, moving a full week back when the date is
   * already on that day.
   * <p>It uses the {@code DAY_OF_WEEK} field and the {@code DAYS} unit,
   * and assumes a seven day week.
   * @param dayOfWeek the day-of-week to move the date to, not null
   * @return the previous day-of-week adjuster, not null
   */
  public static DateAdjuster previous(DayOfWeek dayOfWeek) {
    // Code 3 moves backward and never keeps the input date, so it goes a full week back when
    // already on that day.
    return new DayOfWeekRelativeAdjuster(3, dayOfWeek);
  }

  /**
   * Returns the previous-or-same day-of-week adjuster, which adjusts the date to the first
   * occurrence of the specified day-of-week before the date being adjusted unless it is already on
   * that day in which case the same object is returned.
   * <p>The ISO calendar system behaves as follows:<br>
   * The input 2011-01-15 (a Saturday) for parameter (MONDAY) will return 2011-01-10 (five days
   * earlier).<br>
   * The input 2011-01-15 (a Saturday) for parameter (WEDNESDAY) will return 2011-01-12 (three days
   * earlier).<br>
   * The input 2011-01-15 (a Saturday) for parameter (SATURDAY) will return 2011-01-15 (same as
   * input).
   * <p>The behavior is suitable for use with most calendar systems.
   * It uses the {@code DAY_OF_WEEK} field and the {@code DAYS} unit,
   * and assumes a seven day week.
   * @param dayOfWeek the day-of-week to check for or move the date to, not null
   * @return the previous-or-same day-of-week adjuster, not null
   */
  public static DateAdjuster previousOrSame(DayOfWeek dayOfWeek) {
    // Code 1 moves backward but returns the input unchanged when it is already on that day.
    return new DayOfWeekRelativeAdjuster(1, dayOfWeek);
  }

  /**
   * Returns the next-or-same day-of-week adjuster, which adjusts the date to the first occurrence
   * of the specified day-of-week after the date being adjusted unless it is already on that day in
   * which case the same object is returned.
   * <p>The ISO calendar system behaves as follows:<br>
   * The input 2011-01-15 (a Saturday) for parameter (MONDAY) will return 2011-01-17 (two days
   * later).<br>
   * The input 2011-01-15 (a Saturday) for parameter (WEDNESDAY) will return 2011-01-19 (four days
   * later).<br>
   * The input 2011-01-15 (a Saturday) for parameter (SATURDAY) will return 2011-01-15 (same as
   * input).
   * <p>The behavior is suitable for use with most calendar systems.
   * It uses the {@code DAY_OF_WEEK} field and the {@code DAYS} unit,
   * and assumes a seven day week.
   * @param dayOfWeek the day-of-week to check for or move the date to, not null
   * @return the next-or-same day-of-week adjuster, not null
   */
  public static DateAdjuster nextOrSame(DayOfWeek dayOfWeek) {
    // Code 0 moves forward but returns the input unchanged when it is already on that day.
    return new DayOfWeekRelativeAdjuster(0, dayOfWeek);
  }

  // ---------- Implementation of fixed date-based finders ----------
  /** Implementation of simple fixed date adjusters. */
  static class DateBoundaryAdjuster implements DateAdjuster {
    /**
     * Codes 0 to 5 select a case in adjustInto. The instances hold no other state, so they are
     * shared.
     */
    private static final DateBoundaryAdjuster FIRST_DAY_OF_MONTH = new DateBoundaryAdjuster(0);
    private static final DateBoundaryAdjuster LAST_DAY_OF_MONTH = new DateBoundaryAdjuster(1);
    private static final DateBoundaryAdjuster FIRST_DAY_OF_NEXT_MONTH = new DateBoundaryAdjuster(2);
    private static final DateBoundaryAdjuster FIRST_DAY_OF_YEAR = new DateBoundaryAdjuster(3);
    private static final DateBoundaryAdjuster LAST_DAY_OF_YEAR = new DateBoundaryAdjuster(4);
    private static final DateBoundaryAdjuster FIRST_DAY_OF_NEXT_YEAR = new DateBoundaryAdjuster(5);

    private final int boundary;

    private DateBoundaryAdjuster(int boundary) {
      this.boundary = boundary;
    }

    @Override
    public AdjustableTemporal adjustInto(AdjustableTemporal input) {
      switch (boundary) {
        case 0:
          return input.with(ChronoField.DAY_OF_MONTH, 1);
        case 1:
          // The range maximum is the month length, for example 29 for February 2012.
          return input.with(ChronoField.DAY_OF_MONTH, input.range(ChronoField.DAY_OF_MONTH).getMaximum());
        case 2:
          // Example: 2011-01-15 becomes 2011-01-01, then 2011-02-01.
          return input.with(ChronoField.DAY_OF_MONTH, 1).plus(1, ChronoUnit.MONTHS);
        case 3:
          return input.with(ChronoField.DAY_OF_YEAR, 1);
        case 4:
          // The range maximum is 365 or 366 depending on the year.
          return input.with(ChronoField.DAY_OF_YEAR, input.range(ChronoField.DAY_OF_YEAR).getMaximum());
        case 5:
          return input.with(ChronoField.DAY_OF_YEAR, 1).plus(1, ChronoUnit.YEARS);
        default:
          // Only the six constants above are ever constructed, each with a code from 0 to 5.
          throw new IllegalStateException("Unreachable");
      }
    }
  }

  // ---------- Implementation of relative day-of-week finders ----------
  /** Implementation of day-of-week in month adjuster. */
  static final class OrdinalDayOfWeekAdjuster implements DateAdjuster {
    private final int ordinal;
    private final int dayOfWeekValue;

    private OrdinalDayOfWeekAdjuster(int ordinal, DayOfWeek dow) {
      this.ordinal = ordinal;
      // Stores the ISO day-of-week number, where Monday is 1 and Sunday is 7.
      this.dayOfWeekValue = dow.getValue();
    }

    @Override
    public AdjustableTemporal adjustInto(AdjustableTemporal input) {
      // An ordinal of 0 also takes this branch. It subtracts one week from the first match,
      // landing in the previous month.
      if (ordinal >= 0) {
        // past start of month
        AdjustableTemporal temp = input.with(ChronoField.DAY_OF_MONTH, 1);
        int curDow = temp.get(ChronoField.DAY_OF_WEEK);
        // Example: 2011-12-01 is a Thursday (4). For Tuesday (2) this gives (2 - 4 + 7) % 7 = 5,
        // which is 2011-12-06.
        int dowDiff = (dayOfWeekValue - curDow + 7) % 7;
        // Each ordinal above 1 adds a week. For example, ordinal 2 adds 7 days, giving 2011-12-13.
        dowDiff += (ordinal - 1L) * 7L; // safe from overflow
        return temp.plus((int) dowDiff, ChronoUnit.DAYS);
      } else {
        // before end of month
        AdjustableTemporal temp = input.with(ChronoField.DAY_OF_MONTH, input.range(ChronoField.DAY_OF_MONTH).getMaximum());
        // temp is the last day of the month, from which the search goes backward.
        int curDow = temp.get(ChronoField.DAY_OF_WEEK);
        int dowDiff = (dayOfWeekValue - curDow);
        // This maps the difference into -6..0, so the result is the last match on or before month
        // end. Example: 2011-12-31 is a Saturday (6), and Tuesday gives 2 - 6 = -4, which is
        // 2011-12-27.
        dowDiff = (dowDiff == 0 ? 0 : (dowDiff > 0 ? dowDiff - 7 : dowDiff));
        // Each ordinal below -1 subtracts a further week. For example, -2 gives 2011-12-20.
        dowDiff -= (-ordinal - 1L) * 7L; // safe from overflow
        return temp.plus((int) dowDiff, ChronoUnit.DAYS);
      }
    }
  }

  /**
   * Implementation of next, previous or current day-of-week adjuster.
   */
  static final class DayOfWeekRelativeAdjuster implements DateAdjuster {
    private final int relative;
    private final int dayOfWeekValue;

    private DayOfWeekRelativeAdjuster(int relative, DayOfWeek dayOfWeek) {
      Checks.requireNonNull(dayOfWeek, "dayOfWeek");
      this.relative = relative;
      this.dayOfWeekValue = dayOfWeek.getValue();
    }

    @Override
    public AdjustableTemporal adjustInto(AdjustableTemporal input) {
      int calDow = input.get(ChronoField.DAY_OF_WEEK);
      // Only codes 0 and 1 keep a date already on the target day. Codes 2 and 3 fall through and
      // move a whole week.
      if (relative < 2 && calDow == dayOfWeekValue) {
        return input;
      }
      if ((relative & 1) == 0) {
        int daysDiff = calDow - dayOfWeekValue;
        // Even codes move forward 1 to 7 days. Example: Saturday (6) to Monday (1) gives a
        // difference of 5, so 7 - 5 = 2 days later. The same day gives a difference of 0, so 7
        // days.
        return input.plus(daysDiff >= 0 ? 7 - daysDiff : -daysDiff, ChronoUnit.DAYS);

      } else {
        int daysDiff = dayOfWeekValue - calDow;
        // Odd codes move back 1 to 7 days. Example: Saturday (6) to Monday (1) gives 1 - 6 = -5,
        // so 5 days earlier, which is 2011-01-10.
        return input.minus(daysDiff >= 0 ? 7 - daysDiff : -daysDiff, ChronoUnit.DAYS);
      }
    }
  }
}
