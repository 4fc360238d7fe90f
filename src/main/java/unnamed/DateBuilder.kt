/*
 * Collects date fields one at a time, then builds a CalendarDate from all six.
 */
package unnamed

import io.ktor.util.date.Month

class DateBuilder {
    var seconds: Int? = null
    var minutes: Int? = null
    var hours: Int? = null
    var dayOfMonth: Int? = null
    var month: Month? = null
    var year: Int? = null

    /**
     * Any field still null throws NullPointerException here.
     */
    fun build(): CalendarDate {
        return CalendarDates.create(seconds!!, minutes!!, hours!!, dayOfMonth!!, month!!, year!!)
    }
}
