package unnamed;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks the date strings the screens keep and compare, which lead with year, month and day (the
 * sortable form the Jobs table's date_time is ordered by): a date is valid when it reads as one and
 * is not before today. Written from its callers (the voucher date picker, the jobs list's clean-up).
 */
public final class DateValidator {
    private static final Pattern DATE = Pattern.compile("^(\\d{4})\\D?(\\d{1,2})\\D?(\\d{1,2})");

    private DateValidator() {
    }

    public static boolean isValid(String date) {
        if (date == null) {
            return false;
        }
        Matcher m = DATE.matcher(date.trim());
        if (!m.find()) {
            return false;
        }
        Calendar day = Calendar.getInstance();
        day.clear();
        day.setLenient(false);
        day.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)));
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        try {
            return day.getTimeInMillis() >= today.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            // a day that no calendar has, e.g. month 13
            return false;
        }
    }

    public static boolean isInvalid(String date) {
        return !isValid(date);
    }
}
