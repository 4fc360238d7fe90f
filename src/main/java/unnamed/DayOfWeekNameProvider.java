package unnamed;

import org.threeten.bp.DayOfWeek;

/**
 * Provides names for a DayOfWeek
 */
public interface DayOfWeekNameProvider {
    /**
     * Get the name of the day of week.
     *
     * @param dow the day of week
     * @return the name of the DayOfWeek
     */
    CharSequence formatDayOfWeek( DayOfWeek dow);

    /**
     * A shared instance of the default implementation. As an interface field it is implicitly
     * public, static and final.
     */
    DayOfWeekNameProvider
    DEFAULT =
  new DefaultDayOfWeekNameProvider();
}
