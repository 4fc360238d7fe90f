/*
 * Turns a DayOfWeek into a caller-supplied name by looking it up in a seven-entry array that
 * starts at Monday.
 */
package unnamed;

import org.threeten.bp.DayOfWeek;

public class VerticalCenterAbsoluteSizeSpan implements WeekDayFormatter {
    private final CharSequence[] dayNames;

    public VerticalCenterAbsoluteSizeSpan(CharSequence[] dayNames) {
        if (dayNames == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        if (dayNames.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        // Keeps the caller's array itself, so later edits to it change the names returned.
        this.dayNames = dayNames;
    }

    @Override
    public CharSequence format(DayOfWeek dayOfWeek) {
        // getValue runs from 1 for MONDAY to 7 for SUNDAY, so SUNDAY reads index 6.
        return dayNames[dayOfWeek.getValue() - 1];
    }
}
