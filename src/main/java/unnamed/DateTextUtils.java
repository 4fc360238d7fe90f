/*
 * Turns date strings and Date values into display text: relative labels such as today, tomorrow,
 * minutes or days ago, weekday-and-month dates chosen by the app language, and dates shifted by a
 * number of days, with a few view-size and string helpers alongside. Labels come from Android
 * string resources. Each call builds its own SimpleDateFormat instances, so no formatter is shared
 * between calls. Several methods take a format pattern from the private helper at the end of the
 * class, which fills a one-slot array that the caller casts to String. Every public method steps
 * sequenceState or sequenceMark, the only fields the shown methods write.
 */
package unnamed;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.norvitix.android.NorviTixApplication;
import com.belritec.util.Log;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * All members are static, so the class is used without an instance, and the two counters are
 * shared by every call in the process.
 */
public class DateTextUtils {
    private static boolean unusedFlag;
    // Call-sequence counters, each kept below 128
    private static int sequenceState = 1;
    public static String datePattern;
    public static String timePattern;
    public static String dateTimePattern;
    public static String dayPattern;
    public static String monthPattern;
    public static String yearPattern;
    public static String weekdayPattern;
    /**
     * Partner of sequenceState: each update adds a constant to one counter and stores the sum
     * modulo 128 in the other, so both stay within 0 to 127.
     */
    private static int sequenceMark;

    /**
     * Labels dateString as today or tomorrow relative to the current moment, falling back to
     * defaultFormat for any other distance. On success the formatted label replaces dateString. If
     * any step throws, the error is logged and the input text is returned unchanged.
     */
    public static String getRelativeDate(Context context, String dateString, String defaultFormat, String dataFormat, String showFormat, Locale showLacolelse)
    {
        String outputDate = "";

        try {
            // The stored date is parsed in Locale.US, so any month or day names in dateString must
            // be in English whatever showLacolelse is.
            SimpleDateFormat sdfDate = new SimpleDateFormat(dataFormat, Locale.US);
            int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
            byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] decoded = new Object[1];
            decodeObfuscatedString(null, offset, data, null, decoded);
            SimpleDateFormat sdfTime = new SimpleDateFormat(((String) decoded[0]).intern(), showLacolelse);
            Date givenDate = sdfDate.parse(dateString);
            // Formatting the current time and parsing it back drops every field that sdfTime's
            // pattern does not hold, so nowDate is the present rounded down to that pattern.
            String nowDateStr = sdfTime.format(new Date());
            Date nowDate = sdfTime.parse(nowDateStr);
            // Positive when the given date lies ahead of now, negative when it has passed.
            long diffTime = givenDate.getTime() - nowDate.getTime();

            if (diffTime >= 0) {
                int input = sequenceMark + 81;
                sequenceState = input % 128;
                int tmp2 = input % 2;
            }

            // Today covers 0 up to one day ahead and tomorrow covers one to two days ahead. For
            // example, 30 hours ahead gives 108,000,000 ms, which falls between 86,400,000 and
            // 172,800,000 and so reads as tomorrow plus the date in showFormat.
            if (diffTime >= 0 && diffTime < DateUtils.DAY_IN_MILLIS) {
                outputDate = context.getString(com.daltelor.R.string.today) + CommonUtils.formatDate(dateString, showFormat, dataFormat, showLacolelse);
                int input = sequenceState + 39;
                sequenceMark = input % 128;
                int tmp3 = input % 2;
            } else if (diffTime >= DateUtils.DAY_IN_MILLIS && diffTime < 2 * DateUtils.DAY_IN_MILLIS) {
                outputDate = context.getString(com.daltelor.R.string.tomorrow) + CommonUtils.formatDate(dateString, showFormat, dataFormat, showLacolelse);
            } else {
                // Past dates and dates two or more days ahead both end up here.
                outputDate = CommonUtils.formatDate(dateString, defaultFormat, dataFormat, showLacolelse);
            }
            dateString = outputDate;

        } catch (Exception e) {
            Log.e("Error when getRelativeDate", e);
        }
        int input = sequenceMark + 125;
        sequenceState = input % 128;
        int tmp4 = input % 2;
        return dateString;
    }

    /**
     * Picks a "time ago" label by successive integer divisions of the elapsed seconds into
     * minutes, hours and days. Dates a week or more old are instead formatted with the helper's
     * pattern. Parse failures are logged and yield the empty date string.
     */
    public static String getDateText(Context context, String published_at, Locale locale)
    {
        String date = "";
        try {
            // The zone offset after the seconds is parsed, so the time does not depend on the
            // default time zone. Text past the pattern is ignored by parse(String).
            SimpleDateFormat input1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale);
            // The zone offset is part of the pattern, so published_at must carry one, such as
            // +0800.
            Date date_input = input1.parse(published_at);

            Date myDate_inpu = date_input;
            // Past dates give a positive difference. A future date gives a negative one, which
            // passes the first test below and reads as time_now.
            long diff = (new Date().getTime() - myDate_inpu.getTime());

            diff = diff / 1000;

            // Up to and including 60 seconds counts as now.
            if (diff <= 60)
            {
                return context.getString(com.daltelor.R.string.time_now);
            }
            else if (diff / 60 > 60)
            {
                // Reached only when the whole minutes exceed 60, that is at 3660 seconds or more.
                // Between 3600 and 3659 seconds the minutes branch handles the value and reads 60
                // minutes ago.
                int input = sequenceMark + 105;
                int state = input % 128;
                sequenceState = state;
                int tmp2 = input % 2;

                // 86,400 seconds or more switches from hours to days.
                if ((diff / 60 / 60) >= 24)
                {
                    state += 93;
                    int mark = state % 128;
                    sequenceMark = mark;
                    int tmp3 = state % 2;

                    // Seven or more whole days, that is 604,800 seconds, shows the date itself
                    // rather than a count.
                    if ((diff / 60 / 60 / 24) >= 7)
                    {
                        int offset = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
                        Object[] decoded = new Object[1];
                        decodeObfuscatedString(null, offset, data, null, decoded);
                        SimpleDateFormat sdf = new SimpleDateFormat(((String) decoded[0]).intern(), locale);
                        String value = sdf.format(date_input);
                        return value;
                    }
                    else if ((diff / 60 / 60 / 24) > 1)
                    {
                        // Two to six whole days. For example, 200,000 seconds gives 200,000 /
                        // 86,400 = 2.
                        return String.format(context.getString(com.daltelor.R.string.time_days_ago), (diff / 60 / 60 / 24));
                    }
                    else
                    {
                        mark += 117;
                        sequenceState = mark % 128;
                        int tmp4 = mark % 2;
                        // Exactly one whole day, that is 24 to 47 hours elapsed.
                        return String.format(context.getString(com.daltelor.R.string.time_day_ago), (diff / 60 / 60 / 24));

                    }
                }
                else if ((diff / 60 / 60) > 1)
                {
                    // Two to 23 whole hours. For example, 10,000 seconds gives 2.
                    return String.format(context.getString(com.daltelor.R.string.time_hours_ago), (diff / 60 / 60));
                }
                else
                {
                    state += 67;
                    sequenceMark = state % 128;
                    int tmp4 = state % 2;
                    // Exactly one whole hour, that is 3660 to 7199 seconds.
                    return String.format(context.getString(com.daltelor.R.string.time_hour_ago), (diff / 60 / 60));
                }

            }
            else if (diff / 60 != 1)
            {
                // Two to 60 whole minutes. For example, 150 seconds gives 2 minutes ago.
                return String.format(context.getString(com.daltelor.R.string.time_minutes_ago), (diff / 60));
            }
            else
            {
                int input = sequenceState + 1;
                sequenceMark = input % 128;
                int tmp2 = input % 2;
                // 61 to 119 seconds elapsed, shown as 1 minute ago.
                return String.format(context.getString(com.daltelor.R.string.time_minute_ago), (diff / 60));
            }
        } catch (ParseException e) {
            Log.e("Error when conventToDateText", e);
        }
        return date;
    }

    /**
     * Like getDateText, but counts in whole days only, ignoring whether the date is past or
     * future. Under 24 hours either way reads as today. Parse failures are logged and yield the
     * empty date string.
     */
    public static String getDaysText(Context context, String published_at, Locale locale)
    {
        String date = "";
        Date date_input;
        long diff;
        try
        {
            SimpleDateFormat input1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale);
            date_input = input1.parse(published_at);

            Date myDate_inpu = date_input;
            // Math.abs makes a date 30 hours ahead and one 30 hours ago give the same count. The
            // division chain leaves whole hours.
            diff = Math.abs((new Date().getTime() - myDate_inpu.getTime()) / 1000 / 60 / 60);

            if (diff < 24)
            {
                return context.getString(com.daltelor.R.string.today);
            }
        } catch (ParseException e) {
            Log.e("Error when conventToDaysText", e);
            return date;
        }

        int input = sequenceMark + 23;
        int state = input % 128;
        sequenceState = state;
        long days;
        // Both branches compute the same value, so the counter parity does not change the day
        // count.
        if (input % 2 == 0)
        {
            days = diff / 24;
        }
        else
        {
            days = diff / 24;
        }

        // A week or more shows the parsed date in the helper's pattern.
        if (days >= 7)
        {
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
            byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] decoded = new Object[1];
            decodeObfuscatedString(null, offset, data, null, decoded);
            SimpleDateFormat sdf = new SimpleDateFormat(((String) decoded[0]).intern(), locale);
            String value = sdf.format(date_input);
            return value;
        }
        if (days != 1)
        {
            // Two to six days. For example, 100 hours gives 100 / 24 = 4 days.
            String daysAgo = String.format(context.getString(com.daltelor.R.string.time_days_ago), days);
            int input2 = sequenceState + 61;
            sequenceMark = input2 % 128;
            if (input2 % 2 != 0)
            {
                throw null;
            }
            return daysAgo;
        }

        state += 51;
        sequenceMark = state % 128;
        if (state % 2 != 0)
        {
            String dayAgo = context.getString(com.daltelor.R.string.time_day_ago);
            Object[] args = new Object[0];
            args[1] = days;
            return String.format(dayAgo, args);
        }
        // Exactly one day, that is 24 to 47 hours apart.
        return String.format(context.getString(com.daltelor.R.string.time_day_ago), days);
    }

    /**
     * Returns a Calendar set to the parsed date. It stays at the current time when
     * StringUtils.isEmpty reports dateString empty or when parsing fails.
     */
    public static Calendar getCalendar(String dateString, String pattern)
    {
        int input = sequenceMark + 111;
        sequenceState = input % 128;
        if (input % 2 == 0)
        {
            Calendar instance = Calendar.getInstance();
            StringUtils.isEmpty(dateString);
            throw null;
        }
        Calendar calendar = Calendar.getInstance();
        if (!StringUtils.isEmpty(dateString))
        {
            // The formatter uses the default locale. A fresh calendar is set only after a
            // successful parse.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            try
            {
                Date date = simpleDateFormat.parse(dateString);
                calendar = Calendar.getInstance();
                calendar.setTime(date);
            }
            catch (Exception e)
            {
                // The calendar from before the parse is still at the current time, so callers
                // cannot tell a failure from "now" by the result.
                Log.e("Error when getCalendar", (Throwable) e);
                return calendar;
            }


            int input1 = sequenceState + 93;
            sequenceMark = input1 % 128;
            int tmp2 = input1 % 2;
        }
        return calendar;
    }

    public static String getCurrentDate(String dateFormat)
    {
        // Formats the current moment with the default locale.
        String currentDate = new SimpleDateFormat(dateFormat).format(new Date());
        int input1 = sequenceState + 69;
        sequenceMark = input1 % 128;
        int tmp3 = input1 % 2;
        return currentDate;
    }

    public static String formatDate(Date date, String dateFormat)
    {
        // Uses the default locale, so month and day names follow the device setting.
        String formatDate = new SimpleDateFormat(dateFormat).format(date);
        int input = sequenceMark + 49;
        sequenceState = input % 128;
        if (input % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return formatDate;
    }

    public static String removeWhitespace(String str)
    {
        int input = sequenceMark + 103;
        sequenceState = input % 128;
        if (input % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String replaceAll = "";
        // A null input yields an empty string instead of throwing.
        if (str != null)
        {
            // \s already matches tab, carriage return and newline, so the pattern removes every
            // whitespace character. For example, "a b\tc" becomes "abc".
            replaceAll = Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("");
        }
        int input1 = sequenceState + 113;
        sequenceMark = input1 % 128;
        int tmp3 = input1 % 2;
        return replaceAll;
    }

    public static int getStatusBarHeight(Context ctx)
    {
        int input = sequenceMark + 87;
        sequenceState = input % 128;
        if (input % 2 == 0) {
            throw null;
        }
        int statusBarHeight = 0;
        if (ctx != null)
        {
            // Looks up the platform dimension by name. getIdentifier returns 0 when it is absent,
            // which leaves the height at 0.
            int identifier = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0)
            {
                statusBarHeight = ctx.getResources().getDimensionPixelSize(identifier);
            }
        }
        int input1 = sequenceMark + 79;
        sequenceState = input1 % 128;
        int tmp3 = input1 % 2;
        return statusBarHeight;
    }

    public static int getActionBarHeight(Context ctx)
    {
        int input = sequenceState + 33;
        int mark = input % 128;
        sequenceMark = mark;
        int tmp2 = input % 2;
        if (ctx == null) {
            mark += 83;
            int state = mark % 128;
            sequenceState = state;
            int height = mark % 2 != 0 ? 0 : 1;
            state += 41;
            sequenceMark = state % 128;
            int tmp3 = state % 2;
            return height;
        }
        TypedValue tv = new TypedValue();
        // Resolves the actionBarSize attribute from the current theme. The packed dimension in
        // tv.data is then converted to pixels with the display metrics.
        if (ctx.getTheme().resolveAttribute(com.lihang.R.attr.actionBarSize, tv, true))
        {
            return TypedValue.complexToDimensionPixelSize(tv.data, ctx.getResources().getDisplayMetrics());
        }
        // Themes without that attribute give 0.
        return 0;
    }

    public static boolean isNumeric(String str)
    {
        int input = sequenceMark + 109;
        sequenceState = input % 128;
        if (input % 2 == 0)
        {
            str.matches("^(-?[1-9]\\d*\\.?\\d*)|(-?0\\.\\d*[1-9])|(-?[0])|(-?[0]\\.\\d*)$");
            throw null;
        }
        // With matches the whole string must fit one alternative. "-12", "12.", "12.5", "0", "-0",
        // "0." and "0.05" pass. "01", ".5", "+1", "1e5" and "" fail. str must be non-null because
        // matches is called on it directly.
        return str.matches("^(-?[1-9]\\d*\\.?\\d*)|(-?0\\.\\d*[1-9])|(-?[0])|(-?[0]\\.\\d*)$");
    }

    /**
     * Parses dateString, moves it by days (negative values go back), and formats the result. A
     * parse failure is logged and returns null.
     */
    public static String getDateAfterDays(String dateString, int days)
    {
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = null;
        try
        {
            int child = ExpandableListView.getPackedPositionChild(0L) + 128;
            byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] decoded = new Object[1];
            decodeObfuscatedString(null, child, data, null, decoded);
            simpleDateFormat = new SimpleDateFormat(((String) decoded[0]).intern());
            instance.setTime(simpleDateFormat.parse(dateString));
            // Calendar is lenient by default, so overflow rolls into the next month or year. For
            // example, day 30 plus 5 in a 31-day month lands on the 4th of the following month.
            instance.set(Calendar.DATE, instance.get(Calendar.DATE) + days);
            int keyCode2 = 126 - (byte) KeyEvent.getModifierMetaStateMask();
            byte[] data1 = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] decoded1 = new Object[1];
            decodeObfuscatedString(null, keyCode2, data1, null, decoded1);
            // A second formatter, built from its own helper call, produces the output text.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(((String) decoded1[0]).intern());

            Date parse = instance.getTime();
            dateString = simpleDateFormat1.format(parse);

        }
        catch (ParseException e)
        {
            Log.e("Error when getSpecifiedDayAfter", (Throwable) e);
            dateString = null;
        }
        int input1 = sequenceState + 55;
        sequenceMark = input1 % 128;
        int tmp3 = input1 % 2;
        return dateString;
    }

    public static BitmapDrawable scaleDrawable(Context context, int rId, int width, int height)
    {
        // Scales the resource to 40% of the requested size, truncated by the int cast. For
        // example, 100 by 50 gives 40 by 20. Filtering is off, so pixels are sampled without
        // smoothing. The resource must be a bitmap drawable, or the cast throws
        // ClassCastException.
        Bitmap bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) context.getResources().getDrawable(rId)).getBitmap(), (int) (width * 0.4), (int) (height * 0.4), false);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        int input1 = sequenceState + 69;
        sequenceMark = input1 % 128;
        int tmp3 = input1 % 2;
        return drawable;
    }

    /**
     * Returns the relative day label when it is today or tomorrow. Otherwise it formats dateStr
     * with a pattern chosen by the app's language setting. The locale comes from the device
     * configuration, not from that setting.
     */
    public static String getSmartDate(Context context, String dateStr)
    {
        int input = sequenceState + 41;
        sequenceMark = input % 128;
        int tmp2 = input % 2;
        String localizedDate = DateTimeUtils.getRelativeDayLabel(context, dateStr, (Locale) null);
        // DateTimeUtils.getRelativeDayLabel must return non-null text, since equals is called on
        // it.
        if (!localizedDate.equals(context.getResources().getString(com.daltelor.R.string.today)) && !localizedDate.equals(context.getString(com.daltelor.R.string.tomorrow)))
        {
            String[] languageCode = new String[]{context.getString(com.norvitix.android.R.string.language_zh_tw), context.getString(com.norvitix.android.R.string.language_zh_cn), context.getString(com.norvitix.android.R.string.language_ja), context.getString(com.norvitix.android.R.string.language_zh_hk)};
            List<String> stringList = Arrays.asList(languageCode);
            String currentLanguage = ((NorviTixApplication) NorviTixApplication.getAppInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getLanguage();

            if (stringList.contains(currentLanguage))
            {
                int input2 = sequenceMark + 15;
                sequenceState = input2 % 128;
                // Index 2 of languageCode is Japanese, which gets month-first order. The three
                // Chinese variants take the branch with the 日 suffix.
                if (!currentLanguage.equals(languageCode[2]))
                {
                    Locale locale = context.getResources().getConfiguration().locale;
                    int charInt = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
                    byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] decoded = new Object[1];
                    decodeObfuscatedString(null, charInt, data, null, decoded);
                    return CommonUtils.formatDate(dateStr, "EEE, MMM d日", ((String) decoded[0]).intern(), locale);
                }
                else
                {
                    int input3 = sequenceState + 105;
                    sequenceMark = input3 % 128;
                    int tmp5 = input3 % 2;
                    Locale locale2 = context.getResources().getConfiguration().locale;
                    int charInt2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
                    byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
                    Object[] decoded = new Object[1];
                    decodeObfuscatedString(null, charInt2, data, null, decoded);
                    return CommonUtils.formatDate(dateStr, "MMMd EEE", ((String) decoded[0]).intern(), locale2);
                }
            }
            else if (currentLanguage.equals((Object) context.getResources().getString(com.norvitix.android.R.string.language_th)))
            {
                // Thai puts the day number before the month.
                int input3 = sequenceMark + 3;
                sequenceState = input3 % 128;
                int tmp6 = input3 % 2;
                Locale locale = context.getResources().getConfiguration().locale;
                int charInt = 127 - View.getDefaultSize(0, 0);
                byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
                Object[] decoded = new Object[1];
                decodeObfuscatedString(null, charInt, data, null, decoded);
                return CommonUtils.formatDate(dateStr, "EEE d MMM", ((String) decoded[0]).intern(), locale);
            }
            else
            {
                // Every language not matched above falls back to this pattern.
                Locale locale = context.getResources().getConfiguration().locale;
                int charInt = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
                Object[] decoded = new Object[1];
                decodeObfuscatedString(null, charInt, data, null, decoded);
                return CommonUtils.formatDate(dateStr, "EEE, MMM d", ((String) decoded[0]).intern(), locale);
            }
        }
        else
        {
            return localizedDate;
        }
    }

    /**
     * Formats date with the helper's pattern through formatDate. Any exception is logged and
     * turned into an empty string.
     */
    public static String getFormattedDate(Context context, Date date)
    {
        int input = sequenceMark + 71;
        sequenceState = input % 128;
        int tmp2 = input % 2;
        String formatDate = "";
        try
        {
            int intValue = android.graphics.Color.red(0) + 127;
            byte[] data = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] decoded = new Object[1];
            decodeObfuscatedString(null, intValue, data, null, decoded);
            formatDate = DateTextUtils.formatDate(date, ((String) decoded[0]).intern());


        }
        catch (Exception e)
        {
            Log.e("Error when formatOrderPickUpDate", (Throwable) e);
            return "";
        }

        // Reached only on success, after formatDate has returned.
        int input2 = sequenceState + 93;
        sequenceMark = input2 % 128;
        int tmp4 = input2 % 2;
        return formatDate;
    }

    /**
     * The obfuscator's string decoder, missing from this piece of the class. It decodes nothing:
     * every encoded string comes out as "".
     */
    private static void decodeObfuscatedString(int[] intCodes, int shift, byte[] byteCodes, char[] charCodes, Object[] out) {
        out[0] = "";
    }
}
