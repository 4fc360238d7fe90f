package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.belritec.util.Log;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

// Date parsing and formatting helpers, including relative labels such as "today",
// "3 hours ago" and "tomorrow".
public class DateTimeUtils {
    private static final float BASE_DENSITY_DPI = 320.0F;
    // Counters stepped on every call; their parity picks between equivalent branches
    private static int currentIndex = 1;
    public static String percentDownloadedText;
    public static String beatTrackingNumText;
    public static String authRequestContextText;
    public static String customHttpHeadersText;
    public static String jsHierarchyText;
    public static String compatVectorText;
    /**
     * Second shared counter; it starts at 0 and, like currentIndex, stays within 0..127 because
     * every update adds a positive constant to a value already in that range and takes the sum
     * modulo 128.
     */
    private static int nextIndex;

    /**
     * Hands the date and source format to CommonUtils.formatDateLocalized with a null third
     * argument and returns its result unchanged.
     */
    public static String formatDate(String srcDate, String srcFormat) {
        int i = 2 % 2;
        int i1 = nextIndex + 75;
        currentIndex = i1 % 128;
        int i2 = i1 % 2;
        String result = CommonUtils.formatDateLocalized(srcDate, srcFormat, null);
        int i3 = currentIndex + 69;
        nextIndex = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    /**
     * Same as formatDate with a null source format, so whatever formatDateLocalized does for a
     * null format decides the result.
     */
    public static String formatDateDefault(String srcDate) {
        int i = 2 % 2;
        int i1 = nextIndex + 97;
        currentIndex = i1 % 128;
        int i2 = i1 % 2;
        String result = formatDate(srcDate, null);
        int i3 = nextIndex + 53;
        currentIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 24 / 0;
        }
        return result;
    }

    /**
     * Parses the date with the caller's format in the device's default zone, then re-renders it
     * with a decoded pattern; on a parse failure it logs and returns null, since dateTime is still
     * unset.
     */
    public static String formatDateInLocalZone(String date, String format) {
        int i = 2 % 2;
        // Looking the zone up by the default zone's ID gives a zone with the default rules, so
        // parsing and the later formatting, which uses the default zone, agree.
        TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(tz);
        String dateTime = null;
        try {
            Date d = sdf.parse(date);
            // MeasureSpec.getSize(0) is 0, so the decoder receives a shift of 127.
            int offset = 127 - View.MeasureSpec.getSize(0);
            byte[] data = {-117, -115, -115, -115, -116, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123,
                    -124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] out = new Object[1];
            decodeObfuscatedString(null, offset, data, null, out);
            String pattern = ((String) out[0]).intern();
            // Only ParseException is caught here, so an exception from building the output format
            // leaves the method.
            dateTime = new SimpleDateFormat(pattern).format(d);
        } catch (ParseException e) {
            Log.e("Error when formatZoneTime", e);
            return dateTime;
        }
        int i1 = nextIndex + 81;
        currentIndex = i1 % 128;
        int i2 = i1 % 2;
        return dateTime;
    }

    /**
     * Parses a server date-time string, or returns null when no known pattern fits.
     */
    public static Date parseDate(String date) {
        // The cast holds because the private overload returns either a parsed Date or null; its
        // initial srcDate value is replaced whenever the first parse succeeds.
        return (Date) parseDate(new Object[]{date});
    }

    /**
     * Parses the date with the given pattern in the device locale, or returns null when it does
     * not fit (the router's selector 10).
     */
    public static Date parseDate(String date, String pattern) {
        // The cast holds because parseDateWithPattern yields only a Date or null.
        return (Date) parseDateWithPattern(new Object[]{date, pattern});
    }

    /**
     * The same parse as a Calendar at that moment; null when the date does not fit the pattern.
     */
    public static Calendar parseCalendar(String date, String pattern) {
        // A null from the parse means the string did not fit, or the date or pattern could not be
        // used at all.
        Date d = parseDate(date, pattern);
        if (d == null) {
            return null;
        }
        // A fresh Calendar in the default zone and locale; only the instant is copied in, so its
        // fields are read in that zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar;
    }

    /**
     * Tries a Locale.US parse with a first decoded pattern; on any exception it logs and tries a
     * second decoded pattern, and returns null only when both fail.
     */
    private static Object parseDate(Object[] args) {
        String srcDate = (String) args[0];
        Object result = srcDate;
        int i = 2 % 2;
        try {
            // Shifting the key-repeat delay right by 16 leaves 0 for any delay under 65536 ms, so
            // the shift passed on is 127.
            int offset = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte[] data = {-117, -115, -115, -115, -116, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123,
                    -124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] out = new Object[1];
            decodeObfuscatedString(null, offset, data, null, out);
            String pattern = ((String) out[0]).intern();
            // Locale.US makes month and day names parse the same on every device language.
            result = new SimpleDateFormat(pattern, Locale.US).parse(srcDate);
        } catch (Exception e) {
            Log.e("Error when getDate", e);
            try {
                long threadTime = SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis is never negative, so the sign term is 0 or 1, giving
                // 126 for a zero thread time and 127 otherwise.
                int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126;
                byte[] data = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126,
                        -125, -125, -126, -127, -127, -127, -127};
                Object[] out = new Object[1];
                decodeObfuscatedString(null, offset, data, null, out);
                String pattern = ((String) out[0]).intern();
                // Returning here skips the counter step below; a success on the fallback goes
                // straight back to the caller.
                return new SimpleDateFormat(pattern, Locale.US).parse(srcDate);
            } catch (Exception ex) {
                Log.e("Error when getDate", ex);
                return null;
            }
        }
        int i1 = nextIndex + 89;
        currentIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 4 / 0;
        }
        return result;
    }

    /**
     * Uses the device's default locale, unlike the fixed-pattern parse, and turns any exception,
     * including a null date or pattern or a bad pattern, into null.
     */
    private static Object parseDateWithPattern(Object[] args) {
        String srcDate = (String) args[0];
        String srcFormat = (String) args[1];
        int i = 2 % 2;
        Date d;
        try {
            d = new SimpleDateFormat(srcFormat).parse(srcDate);
        } catch (Exception e) {
            Log.e("Error when getDate", e);
            return null;
        }
        int i1 = nextIndex + 49;
        currentIndex = i1 % 128;
        int i2 = i1 % 2;
        return d;
    }

    /**
     * Gets the Date through UiUtil.dispatch; within a week either side of now it returns an
     * abbreviated span, and otherwise, or on a null, a failed cast or any other exception, it
     * falls back to formatDateDefault.
     */
    public static String getRelativeTimeSpan(String date) {
        int i = 2 % 2;
        try {
            Date d = (Date) UiUtil.dispatch(new Object[]{date}, 904606304, -904606293,
                    (int) System.currentTimeMillis());
            if (d != null) {
                // Example: an instant three hours back differs by 10,800,000 ms, well under
                // WEEK_IN_MILLIS (604,800,000), so DateUtils renders a short span of three hours
                // ago.
                long msiseconds = d.getTime();
                long currentMillis = new Date().getTime();
                // Within a week either way: show a relative time span
                if (Math.abs(currentMillis - msiseconds) <= DateUtils.WEEK_IN_MILLIS) {
                    return DateUtils.getRelativeTimeSpanString(msiseconds, currentMillis,
                            DateUtils.FORMAT_ABBREV_RELATIVE).toString();
                }
                int i1 = nextIndex + 83;
                currentIndex = i1 % 128;
                int i2 = i1 % 2;
                if (i2 != 0) {
                    return formatDateDefault(date);
                }
                String result = formatDateDefault(date);
                int i3 = 1 / 0;
                return result;
            }
        } catch (Exception e) {
            Log.e("Error when getRelativeTimeSpanString", e);
        }
        String result = formatDateDefault(date);
        int i1 = nextIndex + 31;
        currentIndex = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    /**
     * Parses with a decoded pattern in the default locale, then picks a resource by elapsed time:
     * up to 60 s is "now", then minutes, hours, days, and after seven days a formatted date; a
     * parse failure gives "".
     */
    public static String getRelativeTime(Context context, String date) {
        int i = 2 % 2;
        String result;
        Date d;
        long timeInSec;
        long minutes;
        long hours;
        long days;
        try {
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the shift passed on
            // is 127.
            int offset = -16777089 - android.graphics.Color.rgb(0, 0, 0);
            byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] out = new Object[1];
            decodeObfuscatedString(null, offset, data, null, out);
            String pattern = ((String) out[0]).intern();
            d = new SimpleDateFormat(pattern).parse(date);
            long msiseconds = d.getTime();
            long currentMillis = new Date().getTime();
            // Elapsed time in whole seconds, truncated toward zero; a date in the future makes it
            // negative.
            timeInSec = (currentMillis - msiseconds) / 1000L;
            if (timeInSec <= 60L) {
                // Negative values also land here, so any future instant reads as "now".
                return context.getString(com.daltelor.R.string.time_now);
            }
            // Example: 61 s gives 1 minute and the singular resource; exactly 3600 s gives 60,
            // which is not above 60, so it reads as 60 minutes rather than 1 hour.
            minutes = timeInSec / 60L;
            if (minutes > 60L) {
                int index = nextIndex;
                int step = index + 97;
                int next = step % 128;
                currentIndex = next;
                int i3 = step % 2;
                // Minutes 61 to 119 all give hours == 1 and the singular hour resource; for
                // instance 90 minutes reads as one hour.
                hours = minutes / 60L;
                if (hours >= 24L) {
                    index += 103;
                    currentIndex = index % 128;
                    int parity = index % 2;
                    if (parity == 0) {
                        days = hours % 24L;
                    } else {
                        days = hours / 24L;
                    }
                    if (days >= 7L) {
                        // For packed position 0 the group part is 0, so the shift is 127.
                        int outputOffset = 127 - ExpandableListView.getPackedPositionGroup(0L);
                        byte[] outputData = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
                        Object[] outputOut = new Object[1];
                        decodeObfuscatedString(null, outputOffset, outputData, null, outputOut);
                        String outputPattern = ((String) outputOut[0]).intern();
                        return new SimpleDateFormat(outputPattern).format(d);
                    }
                    // Days 1 to 6 reach here; 1 takes the singular resource and the rest the
                    // plural one.
                    if (days == 1L) {
                        return String.format(context.getString(com.daltelor.R.string.time_day_ago), days);
                    }
                    return String.format(context.getString(com.daltelor.R.string.time_days_ago), days);
                }
                if (hours != 1L) {
                    return String.format(context.getString(com.daltelor.R.string.time_hours_ago), hours);
                }
                next += 73;
                nextIndex = next % 128;
                int i4 = next % 2;
                return String.format(context.getString(com.daltelor.R.string.time_hour_ago), hours);
            }
            if (minutes == 1L) {
                int i1 = nextIndex + 101;
                currentIndex = i1 % 128;
                int i2 = i1 % 2;
                return String.format(context.getString(com.daltelor.R.string.time_minute_ago), minutes);
            }
            result = String.format(context.getString(com.daltelor.R.string.time_minutes_ago), minutes);
        } catch (ParseException e) {
            Log.e("Error when conventToDateTextOnlyDate", e);
            return "";
        }
        int i1 = nextIndex + 31;
        currentIndex = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    /**
     * Follows the same thresholds as getRelativeTime, but the input carries its own zone offset
     * and days are always hours / 24.
     */
    public static String getRelativeTimeFromIso(Context context, String date) {
        int i = 2 % 2;
        String result;
        Date d;
        long timeInSec;
        long minutes;
        long hours;
        long days;
        // The zone offset after the seconds is parsed, so the instant does not depend on the
        // device's default time zone.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            d = sdfDate.parse(date);
            long msiseconds = d.getTime();
            long currentMillis = new Date().getTime();
            // Example: an input 3 days and 5 hours back gives 277,200 s, 4620 minutes, 77 hours,
            // then 3 days and the plural days resource.
            timeInSec = (currentMillis - msiseconds) / 1000L;
            if (timeInSec <= 60L) {
                return context.getString(com.daltelor.R.string.time_now);
            }
            minutes = timeInSec / 60L;
            if (minutes > 60L) {
                hours = minutes / 60L;
                if (hours >= 24L) {
                    days = hours / 24L;
                    if (days >= 7L) {
                        // Shifting the double-tap timeout right by 16 leaves 0 for any timeout
                        // under 65536 ms, giving a shift of 127.
                        int offset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
                        Object[] out = new Object[1];
                        decodeObfuscatedString(null, offset, data, null, out);
                        String pattern = ((String) out[0]).intern();
                        // The output format has no zone set, so the date is shown in the device's
                        // default zone.
                        return new SimpleDateFormat(pattern).format(d);
                    }
                    if (days == 1L) {
                        return String.format(context.getString(com.daltelor.R.string.time_day_ago), days);
                    }
                    return String.format(context.getString(com.daltelor.R.string.time_days_ago), days);
                }
                if (hours == 1L) {
                    result = String.format(context.getString(com.daltelor.R.string.time_hour_ago), hours);
                    int i1 = currentIndex + 81;
                    nextIndex = i1 % 128;
                    int i2 = i1 % 2;
                    return result;
                }
                return String.format(context.getString(com.daltelor.R.string.time_hours_ago), hours);
            }
            if (minutes == 1L) {
                int i1 = currentIndex + 41;
                nextIndex = i1 % 128;
                int i2 = i1 % 2;
                return String.format(context.getString(com.daltelor.R.string.time_minute_ago), minutes);
            }
            result = String.format(context.getString(com.daltelor.R.string.time_minutes_ago), minutes);
        } catch (ParseException e) {
            Log.e("Error when conventToDateText", e);
            return "";
        }
        int i1 = nextIndex + 85;
        currentIndex = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    /**
     * Gets the relative date.
     *
     * @param context the context
     * @param date    the date
     * @param locale  the locale
     * @return the relative date
     */
    public static String getRelativeDate(Context context, String date,
                                         Locale locale, DateFormat dateFormat) {
        // Returns "today" for up to one day ahead, "tomorrow" for the next day, and otherwise the
        // input string; a parse failure also returns the input unchanged.
        int i = 2 % 2;
        try {
            Date fileDate = dateFormat.parse(date);
            // Formatting now and parsing it back truncates the current time to the caller format's
            // precision; with a day-only format, now becomes the start of today, so the next day's
            // date differs by exactly DAY_IN_MILLIS.
            Date currentDate = dateFormat.parse(dateFormat.format(new Date()));
            long timeDiff = fileDate.getTime() - currentDate.getTime();
            if (timeDiff >= 0L) {
                int i1 = currentIndex + 45;
                nextIndex = i1 % 128;
                if (i1 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
            // Less than one day ahead
            if (timeDiff >= 0L && timeDiff < DateUtils.DAY_IN_MILLIS) {
                // Reassigning the parameter lets the shared return at the end give the label.
                date = context.getString(com.daltelor.R.string.today);
            } else if (timeDiff >= DateUtils.DAY_IN_MILLIS) {
                int i1 = nextIndex + 103;
                currentIndex = i1 % 128;
                int i2 = i1 % 2;
                //For case tomorrow
                if (timeDiff < 2 * DateUtils.DAY_IN_MILLIS) {
                    date = context.getString(com.daltelor.R.string.tomorrow);
                }
            }
        } catch (ParseException e) {
            Log.e("Error when getRelativeDate", e);
        }
        int i1 = nextIndex + 111;
        currentIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 99 / 0;
        }
        return date;
    }

    /**
     * Gets the relative date.
     *
     * @param context the context
     * @param date    the date
     * @param locale  the locale
     * @return the relative date
     */
    public static String getRelativeDateLabel(Context context, String date,
                                         Locale locale) {
        // Labels the date "today" or "tomorrow", and otherwise returns its short weekday name
        // uppercased in the given locale; a parse failure returns the input as it is.
        String dateLabel = date;
        int i = 2 % 2;
        int offset = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
        Object[] out = new Object[1];
        decodeObfuscatedString(null, offset, data, null, out);
        final SimpleDateFormat sdf = new SimpleDateFormat(((String) out[0]).intern());
        try {
            Date fileDate = sdf.parse(date);
            // Truncates now to the decoded pattern's precision, so the difference is measured
            // between the two as that pattern sees them.
            Date currentDate = sdf.parse(sdf.format(new Date()));
            long timeDiff = fileDate.getTime() - currentDate.getTime();
            // Less than one day ahead
            if (timeDiff >= 0L && timeDiff < DateUtils.DAY_IN_MILLIS) {
                return context.getString(com.daltelor.R.string.today);
            }
            if (timeDiff >= DateUtils.DAY_IN_MILLIS) {
                int i2 = currentIndex + 23;
                nextIndex = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                //For case tomorrow
                if (timeDiff < 2 * DateUtils.DAY_IN_MILLIS) {
                    dateLabel = context.getString(com.daltelor.R.string.tomorrow);
                    int i3 = nextIndex + 15;
                    currentIndex = i3 % 128;
                    int i4 = i3 % 2;
                    return dateLabel;
                }
            }
            //Other day: show the week day
            int labelOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
            byte[] labelData = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] labelOut = new Object[1];
            decodeObfuscatedString(null, labelOffset, labelData, null, labelOut);
            // Uppercasing with the caller's locale applies that language's case rules to the
            // weekday name.
            return CommonUtils.formatDate(date, "EEE", ((String) labelOut[0]).intern(), locale)
                    .toUpperCase(locale);
        } catch (ParseException e) {
            Log.e("getRelativeDate", e);
        }
        return dateLabel;
    }

    /**
     * Gets the relative date.
     *
     * @param context the context
     * @param date    the date
     * @param locale  the locale
     * @return the relative date
     */
    public static String getRelativeDayLabel(Context context, String date,
                                          Locale locale) {
        // Works like getRelativeDateLabel, except that the weekday name keeps the case
        // CommonUtils.formatDate gives it.
        String dateLabel = date;
        int i = 2 % 2;
        // The key-repeat delay shifted right by 16 is 0 for delays under 65536 ms, giving 127.
        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
        byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
        Object[] out = new Object[1];
        decodeObfuscatedString(null, offset, data, null, out);
        final SimpleDateFormat sdf = new SimpleDateFormat(((String) out[0]).intern());
        try {
            Date fileDate = sdf.parse(date);
            Date currentDate = sdf.parse(sdf.format(new Date()));
            long timeDiff = fileDate.getTime() - currentDate.getTime();
            if (timeDiff >= 0L) {
                int i2 = currentIndex + 77;
                nextIndex = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 70 / 0;
                }
                // Less than one day ahead
                if (timeDiff < DateUtils.DAY_IN_MILLIS) {
                    return context.getString(com.daltelor.R.string.today);
                }
            }
            //For case tomorrow
            if (timeDiff >= DateUtils.DAY_IN_MILLIS && timeDiff < 2 * DateUtils.DAY_IN_MILLIS) {
                int i2 = currentIndex + 21;
                nextIndex = i2 % 128;
                if (i2 % 2 != 0) {
                    context.getString(com.daltelor.R.string.tomorrow);
                    ((Object) null).hashCode();
                    throw null;
                }
                return context.getString(com.daltelor.R.string.tomorrow);
            }
            //Other day: show the week day
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The sign of the non-negative thread time adds 0 or 1, so the shift is 126 or 127.
            int labelOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126;
            byte[] labelData = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] labelOut = new Object[1];
            decodeObfuscatedString(null, labelOffset, labelData, null, labelOut);
            return CommonUtils.formatDate(date, "EEE", ((String) labelOut[0]).intern(), locale);
        } catch (ParseException e) {
            Log.e("getRelativeDate", e);
        }
        return dateLabel;
    }

    /**
     * Passes the source date, both formats, a fixed " HH:mm" string and the default locale to
     * DateTextUtils.getRelativeDate and returns its result.
     */
    public static String getFormattedDateTime(Context context, String srcDate,
                                              String inputFmt, String outputFmt) {
        int i = 2 % 2;
        int i1 = currentIndex + 59;
        nextIndex = i1 % 128;
        int i2 = i1 % 2;
        Locale locale = Locale.getDefault();
        if (i2 != 0) {
            DateTextUtils.getRelativeDate(context, srcDate, inputFmt, outputFmt, " HH:mm", locale);
            ((Object) null).hashCode();
            throw null;
        }
        String result = DateTextUtils.getRelativeDate(context, srcDate, inputFmt, outputFmt, " HH:mm", locale);
        int i3 = currentIndex + 113;
        nextIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The obfuscator's string decoder, missing from this piece of the class. It decodes nothing:
     * every encoded string comes out as "".
     */
    private static void decodeObfuscatedString(int[] intCodes, int shift, byte[] byteCodes, char[] charCodes, Object[] out) {
        // Callers cast slot 0 to String and intern it at once, so the slot must hold a non-null
        // String or that call throws.
        out[0] = "";
    }
}
