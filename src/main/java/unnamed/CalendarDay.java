/*
 * Wraps a LocalDate as an immutable day value that Android can pass through a Parcel. Instances
 * come from the static factories, or from the public Parcel constructor that CREATOR calls. The
 * parcel holds year, month and day as three ints, which writeToParcel writes and the Parcel
 * constructor reads back in the same order. Comparisons, range checks and equality all go through
 * the wrapped LocalDate.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.LocalDate;

public final class CalendarDay implements Parcelable {
  public static final Parcelable.Creator<CalendarDay> CREATOR;
  private final LocalDate date;

  static {
    // The raw Creator overrides return Object and hand off to the typed helpers below, so
    // unparcelling always builds a CalendarDay through the Parcel constructor.
    CREATOR = new Parcelable.Creator() {
      @Override
      public Object createFromParcel(Parcel parcel) {
        return this.fromParcel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
        return this.newCalendarDayArray(size);
      }

      public CalendarDay fromParcel(Parcel parcel) {
        return new CalendarDay(parcel);
      }

      public CalendarDay[] newCalendarDayArray(int size) {
        return new CalendarDay[size];
      }
    };
  }

  private CalendarDay(int year, int month, int day) {
    // LocalDate.of throws DateTimeException for values outside the calendar, such as month 13 or
    // day 31 in a 30-day month.
    this.date = LocalDate.of(year, month, day);
  }

  private CalendarDay(LocalDate date) {
    this.date = date;
  }

  public static CalendarDay today() {
    return CalendarDay.from(LocalDate.now());
  }

  public static CalendarDay from(int year, int month, int day) {
    return new CalendarDay(year, month, day);
  }

  public static CalendarDay from(LocalDate date) {
    // A null date gives a null CalendarDay instead of an exception.
    return date == null ? null : new CalendarDay(date);
  }

  public int getYear() {
    return this.date.getYear();
  }

  public int getMonth() {
    return this.date.getMonthValue();
  }

  public int getDay() {
    return this.date.getDayOfMonth();
  }

  public LocalDate getDate() {
    return this.date;
  }

  // Either bound may be null, meaning that side is open.
  public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
    // Both bounds are inclusive: a day equal to minDate or maxDate is in range, because the test
    // is "not after" and "not before" rather than strict.
    return (minDate == null || !minDate.isAfter(this)) && (maxDate == null || !maxDate.isBefore(this));
  }

  public boolean isBefore(CalendarDay other) {
    return this.date.isBefore(other.getDate());
  }

  public boolean isAfter(CalendarDay other) {
    return this.date.isAfter(other.getDate());
  }

  @Override
  public boolean equals(Object o) {
    // Null and other types fail the instanceof test and give false; otherwise two days are equal
    // when their LocalDates are equal.
    return !(o instanceof CalendarDay) ? false : this.date.equals(((CalendarDay)o).getDate());
  }

  @Override
  public int hashCode() {
    return CalendarDay.hashOf(this.date.getYear(), this.date.getMonthValue(), this.date.getDayOfMonth());
  }

  @Override
  public String toString() {
    return "CalendarDay{" + this.date.getYear() + "-" + this.date.getMonthValue() + "-" + this.date.getDayOfMonth() + "}";
  }

  public CalendarDay(Parcel parcel) {
    // Java evaluates arguments left to right, so the three reads come out as year, month, day,
    // matching the order in writeToParcel.
    this(parcel.readInt(), parcel.readInt(), parcel.readInt());
  }

  private static int hashOf(int year, int month, int day) {
    // Month is at most 12 and day at most 31, so each takes its own two decimal digits: year 1,
    // month 2, day 3 gives 10203.
    return year * 10000 + month * 100 + day;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.date.getYear());
    parcel.writeInt(this.date.getMonthValue());
    parcel.writeInt(this.date.getDayOfMonth());
  }
}
