/*
 * Contract for applying per-day decoration to a calendar view.
 */
package unnamed;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public interface CalendarInitializer {
    void decorate(MaterialCalendarView view, CalendarDate day);
}
