/*
 * Chooses date and time patterns from the app's current language, formats dates with them, and
 * turns date strings into relative labels such as today or tomorrow; it also provides small
 * screen-geometry and offer-text helpers. Most date methods build the same four-entry list of
 * language resource strings and compare it with the language manager's value. Index 2, the
 * Japanese resource, gets its own pattern, and the other three entries share the year-first
 * Chinese pattern. Outside the list, the Thai resource gets day-first order and any other language
 * gets month-first order. Relative labels come from comparing a parsed time with a reference made
 * by formatting the current time and parsing it back with the same pattern. Most methods also
 * rewrite the two static counters, keeping them within 0..127.
 */
package unnamed;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.belritec.util.Log;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateTextFormatter {
    /**
     * Language codes matched as suffixes of the application locale's language by the two locale
     * checks below.
     */
    private static final String LANG_CODE_ZH = "zh";
    private static final String LANG_CODE_JP = "ja";
    public static String todayText;
    public static String tomorrowText;
    public static String weekdayText;
    public static String dateTimeText;
    public static String monthDayText;
    public static String yearText;
    public static String dayMonthText;
    // Counters driving the obfuscated control-flow checks
    private static int offerItemNumber = 1;
    /**
     * Both counters are only ever reassigned as a sum modulo 128, so they stay within 0..127.
     * Several methods branch on the parity of such a sum, so the path taken depends on how many
     * calls came before.
     */
    private static int handSelNum;
    /**
     * Hour-first, month-before-day pattern, used for any language that is neither in the
     * four-entry list nor the Thai resource.
     */
    private static final String HOUR_MIN_MONTH_DAY_YEAR_FORMAT_ENG_AND_JP = "HH:mm, MMM d, yyyy";
    /**
     * Used when the language equals the Japanese resource; the month and day have no space between
     * them.
     */
    private static final String HOUR_MIN_MONTH_DAY_YEAR_FORMAT_JP_SPECIAL = "HH:mm, MMMd, yyyy";
    /**
     * Thai order: the day comes before the month.
     */
    private static final String HOUR_MIN_DAY_MONTH_YEAR_FORMAT_TH = "HH:mm, d MMM, yyyy";

    /**
     * Used for the entries of the four-entry list other than the Japanese one.
     */
    private static final String HOUR_MIN_MONTH_DAY_YEAR_FORMAT_CHINESE = "HH:mm, yyyy年MM月dd日";

    /**
     * Tests the application locale's language with a suffix match against the Japanese code, not
     * the language manager's setting that the formatting methods below use.
     */
    public static boolean isJapaneseLocale() {
        int i = 2 % 2;
        int i2 = handSelNum + 33;
        offerItemNumber = i2 % 128;
        int i3 = i2 % 2;
        boolean endsWith = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLocale().getLanguage().endsWith(LANG_CODE_JP);
        int i4 = offerItemNumber + 17;
        handSelNum = i4 % 128;
        int i5 = i4 % 2;
        return endsWith;
    }

    /**
     * Same suffix test as isJapaneseLocale, against the Chinese code; it does not consult the
     * four-entry language list.
     */
    public static boolean isChineseLocale() {
        int i = 2 % 2;
        int i2 = offerItemNumber + 103;
        handSelNum = i2 % 128;
        int i3 = i2 % 2;
        boolean endsWith = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLocale().getLanguage().endsWith(LANG_CODE_ZH);
        int i4 = offerItemNumber + 117;
        handSelNum = i4 % 128;
        int i5 = i4 % 2;
        return endsWith;
    }

    /**
     * Formats a pickup time. A date from the reference up to, but not including, 24 hours later
     * gets a separately decoded short pattern; any other date, past ones included, gets a full
     * pattern picked by app language. Returns an empty string if parsing the reference fails.
     */
    public static String formatPickUpDate(Context context, Date date) {
        int i = 2 % 2;
        // Decodes the obfuscated string into result[0]
        Object[] result = new Object[1];
        // The pattern comes back in result[0] and is interned before the formatter is built; the
        // same formatter both formats and parses the reference, so the two steps agree.
        decodeString(null, (KeyEvent.getMaxKeyCode() >> 16) + 127, new byte[]{-124, -124, -126, -125, -125, -126, -127, -127, -127, -127}, null, result);
        String str = ((String) result[0]).intern();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str);
        String formatted;
        try {
            // The reference keeps only the fields that the pattern carries, and the difference is
            // in milliseconds. For example, a date 30 hours after the reference gives 108,000,000,
            // which is at least 86,400,000, so the language branch is taken.
            long time = date.getTime() - simpleDateFormat.parse(simpleDateFormat.format(new Date())).getTime();
            if (time < 0 || time >= 86400000) {
                // Position matters: the check below reads index 2 as the Japanese resource.
                List asList = Arrays.asList(new String[]{context.getString(com.norvitix.android.R.string.language_zh_tw), context.getString(com.norvitix.android.R.string.language_zh_cn), context.getString(com.norvitix.android.R.string.language_ja), context.getString(com.norvitix.android.R.string.language_zh_hk)});
                String language = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLanguageManager().getLanguage();
                if (asList.contains(language)) {
                    if (language.equals(asList.get(2))) {
                        return DateTextUtils.formatDate(date, HOUR_MIN_MONTH_DAY_YEAR_FORMAT_JP_SPECIAL);
                    }
                    return DateTextUtils.formatDate(date, HOUR_MIN_MONTH_DAY_YEAR_FORMAT_CHINESE);
                } else if (!language.equals(context.getResources().getString(com.norvitix.android.R.string.language_th))) {
                    return DateTextUtils.formatDate(date, HOUR_MIN_MONTH_DAY_YEAR_FORMAT_ENG_AND_JP);
                }
                int i2 = offerItemNumber + 41;
                handSelNum = i2 % 128;
                int i3 = i2 % 2;
                return DateTextUtils.formatDate(date, HOUR_MIN_DAY_MONTH_YEAR_FORMAT_TH);
            }
            int i2 = offerItemNumber + 17;
            handSelNum = i2 % 128;
            int i3 = i2 % 2;
            Object[] timeResult = new Object[1];
            // Within the first day, the date is formatted with this decoded pattern rather than a
            // language-specific one.
            decodeString(null, 127 - (ViewConfiguration.getScrollBarSize() >> 8), new byte[]{-119, -119, -120, -121, -121}, null, timeResult);
            formatted = DateTextUtils.formatDate(date, ((String) timeResult[0]).intern());
        } catch (ParseException e) {
            Log.e("Error when formatOrderPickUpDate", e);
            return "";
        }
        int i4 = offerItemNumber + 87;
        handSelNum = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 66 / 0;
        }
        return formatted;
    }

    /**
     * Takes its inputs packed in an array: element 0 is the Context, element 1 the date string,
     * and element 2 a string passed as the third argument of every CommonUtils.formatDate call.
     * When the relative-day label equals the today resource, it formats with a decoded pattern;
     * otherwise it applies the same language selection as formatPickUpDate, using the resource
     * configuration locale.
     */
    private static Object formatDateTimeText(Object[] args) {
        Context context = (Context) args[0];
        String dateTimeString = (String) args[1];
        String timestamp = (String) args[2];
        int i = 2 % 2;
        int i2 = offerItemNumber + 55;
        handSelNum = i2 % 128;
        if (i2 % 2 != 0) {
            String resolveDateText = DateTimeUtils.getRelativeDayLabel(context, dateTimeString, null);
            context.getResources().getString(com.daltelor.R.string.today).equals(resolveDateText);
            throw null;
        }
        String resolveDateText = DateTimeUtils.getRelativeDayLabel(context, dateTimeString, null);
        // The comparison is against the localized today string, so it depends on
        // getRelativeDayLabel returning exactly that resource text for the current day.
        if (context.getResources().getString(com.daltelor.R.string.today).equals(resolveDateText)) {
            // Decodes the obfuscated string into result[0]
            Object[] result = new Object[1];
            decodeString(null, (android.os.Process.myTid() >> 22) + 127, new byte[]{-119, -119, -120, -121, -121}, null, result);
            return CommonUtils.formatDate(dateTimeString, ((String) result[0]).intern(), timestamp, context.getResources().getConfiguration().locale);
        }
        List asList = Arrays.asList(new String[]{context.getString(com.norvitix.android.R.string.language_zh_tw), context.getString(com.norvitix.android.R.string.language_zh_cn), context.getString(com.norvitix.android.R.string.language_ja), context.getString(com.norvitix.android.R.string.language_zh_hk)});
        String language = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLanguageManager().getLanguage();
        if (!asList.contains(language)) {
            if (language.equals(context.getResources().getString(com.norvitix.android.R.string.language_th))) {
                int i5 = offerItemNumber + 97;
                handSelNum = i5 % 128;
                int i6 = i5 % 2;
                return CommonUtils.formatDate(dateTimeString, HOUR_MIN_DAY_MONTH_YEAR_FORMAT_TH, timestamp, context.getResources().getConfiguration().locale);
            }
            return CommonUtils.formatDate(dateTimeString, HOUR_MIN_MONTH_DAY_YEAR_FORMAT_ENG_AND_JP, timestamp, context.getResources().getConfiguration().locale);
        }
        // Inside the list, the Japanese resource is again matched by position 2; the three
        // remaining entries fall through to the year-first pattern.
        if (language.equals(asList.get(2))) {
            int i4 = handSelNum + 15;
            offerItemNumber = i4 % 128;
            if (i4 % 2 == 0) {
                String formatPatternDate = CommonUtils.formatDate(dateTimeString, HOUR_MIN_MONTH_DAY_YEAR_FORMAT_JP_SPECIAL, timestamp, context.getResources().getConfiguration().locale);
                int i5 = 33 / 0;
                return formatPatternDate;
            }
            return CommonUtils.formatDate(dateTimeString, HOUR_MIN_MONTH_DAY_YEAR_FORMAT_JP_SPECIAL, timestamp, context.getResources().getConfiguration().locale);
        }
        return CommonUtils.formatDate(dateTimeString, HOUR_MIN_MONTH_DAY_YEAR_FORMAT_CHINESE, timestamp, context.getResources().getConfiguration().locale);
    }

    /**
     * Formats a date-only string by language. The Japanese resource gives MMMdd, yyyy; the other
     * three list entries give year, month and day with Chinese markers; Thai gives day first; all
     * others give a month abbreviation, a two-digit day and the year. datePattern and the
     * configuration locale are passed on to CommonUtils.formatDate.
     */
    public static String formatDateText(Context context, String dateString, String datePattern) {
        int i = 2 % 2;
        List asList = Arrays.asList(new String[]{context.getString(com.norvitix.android.R.string.language_zh_tw), context.getString(com.norvitix.android.R.string.language_zh_cn), context.getString(com.norvitix.android.R.string.language_ja), context.getString(com.norvitix.android.R.string.language_zh_hk)});
        String language = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLanguageManager().getLanguage();
        if (asList.contains(language)) {
            if (language.equals(asList.get(2))) {
                return CommonUtils.formatDate(dateString, "MMMdd, yyyy", datePattern, context.getResources().getConfiguration().locale);
            }
            return CommonUtils.formatDate(dateString, "yyyy年MM月dd日", datePattern, context.getResources().getConfiguration().locale);
        } else if (language.equals(context.getResources().getString(com.norvitix.android.R.string.language_th))) {
            int i2 = handSelNum + 111;
            offerItemNumber = i2 % 128;
            if (i2 % 2 == 0) {
                CommonUtils.formatDate(dateString, "dd MMM, yyyy", datePattern, context.getResources().getConfiguration().locale);
                throw null;
            }
            String formatPatternDate = CommonUtils.formatDate(dateString, "dd MMM, yyyy", datePattern, context.getResources().getConfiguration().locale);
            int i3 = offerItemNumber + 109;
            handSelNum = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return formatPatternDate;
        } else {
            String formatPatternDate2 = CommonUtils.formatDate(dateString, "MMM dd, yyyy", datePattern, context.getResources().getConfiguration().locale);
            int i5 = handSelNum + 45;
            offerItemNumber = i5 % 128;
            int i6 = i5 % 2;
            return formatPatternDate2;
        }
    }

    /**
     * Selects the same four patterns as formatDateText in the same order. The counter parity in
     * the Japanese check does not change the comparison, because both arms test languages[2].
     */
    public static String formatDateByLocale(Context context, String dateString, String datePattern) {
        int i = 2 % 2;
        String[] languages = {context.getString(com.norvitix.android.R.string.language_zh_tw), context.getString(com.norvitix.android.R.string.language_zh_cn), context.getString(com.norvitix.android.R.string.language_ja), context.getString(com.norvitix.android.R.string.language_zh_hk)};
        List asList = Arrays.asList(languages);
        String language = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLanguageManager().getLanguage();
        if (asList.contains(language)) {
            int i2 = handSelNum + 117;
            offerItemNumber = i2 % 128;
            if (i2 % 2 == 0 ? language.equals(languages[2]) : language.equals(languages[2])) {
                int i3 = offerItemNumber + 23;
                handSelNum = i3 % 128;
                int i4 = i3 % 2;
                String formatPatternDate = CommonUtils.formatDate(dateString, "MMMdd, yyyy", datePattern, context.getResources().getConfiguration().locale);
                int i5 = offerItemNumber + 9;
                handSelNum = i5 % 128;
                int i6 = i5 % 2;
                return formatPatternDate;
            }
            return CommonUtils.formatDate(dateString, "yyyy年MM月dd日", datePattern, context.getResources().getConfiguration().locale);
        } else if (language.equals(context.getResources().getString(com.norvitix.android.R.string.language_th))) {
            return CommonUtils.formatDate(dateString, "dd MMM, yyyy", datePattern, context.getResources().getConfiguration().locale);
        } else {
            return CommonUtils.formatDate(dateString, "MMM dd, yyyy", datePattern, context.getResources().getConfiguration().locale);
        }
    }

    /**
     * Formats the current moment with its time. Every entry of the four-entry list, Japanese
     * included, gets the year-first Chinese pattern with the time last, because only list
     * membership is tested. All other languages get month first, with the time after the year.
     */
    public static String formatCurrentDateTime(Context context) {
        int i = 2 % 2;
        Date date = new Date();
        List asList = Arrays.asList(new String[]{context.getString(com.norvitix.android.R.string.language_zh_tw), context.getString(com.norvitix.android.R.string.language_zh_cn), context.getString(com.norvitix.android.R.string.language_ja), context.getString(com.norvitix.android.R.string.language_zh_hk)});
        if (asList.contains(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLanguageManager().getLanguage())) {
            int i2 = handSelNum + 125;
            offerItemNumber = i2 % 128;
            String formatDate;
            if (i2 % 2 == 0) {
                formatDate = DateTextUtils.formatDate(date, "yyyy年MM月dd日 HH:mm");
                int i3 = 82 / 0;
            } else {
                formatDate = DateTextUtils.formatDate(date, "yyyy年MM月dd日 HH:mm");
            }
            return formatDate;
        }
        String formatDate = DateTextUtils.formatDate(date, "MMM dd, yyyy, HH:mm");
        int i2 = handSelNum + 53;
        offerItemNumber = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return formatDate;
    }

    /**
     * Formats only the four-digit year of the current date through DateTextUtils.
     */
    public static String formatCurrentYear() {
        int i = 2 % 2;
        String formatDate = DateTextUtils.formatDate(new Date(), "yyyy");
        int i2 = offerItemNumber + 125;
        handSelNum = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return formatDate;
    }

    /**
     * Returns the relative-day label itself when it is the today string; otherwise it formats the
     * date with its time. Japanese is not split out here and Thai is not special-cased: the four
     * list entries get the year-first pattern with the time, and everything else gets the
     * hour-first, month-first pattern.
     */
    public static String formatDateOrToday(Context context, String dateString) {
        int i = 2 % 2;
        int i2 = handSelNum + 43;
        offerItemNumber = i2 % 128;
        if (i2 % 2 == 0) {
            DateTimeUtils.getRelativeDayLabel(context, dateString, null).equals(context.getResources().getString(com.daltelor.R.string.today));
            throw null;
        }
        String resolveDateText = DateTimeUtils.getRelativeDayLabel(context, dateString, null);
        if (resolveDateText.equals(context.getResources().getString(com.daltelor.R.string.today))) {
            return resolveDateText;
        }
        // The list and the language are read fresh on each call, so a change of app language takes
        // effect on the next call.
        if (!Arrays.asList(new String[]{context.getString(com.norvitix.android.R.string.language_zh_tw), context.getString(com.norvitix.android.R.string.language_zh_cn), context.getString(com.norvitix.android.R.string.language_ja), context.getString(com.norvitix.android.R.string.language_zh_hk)}).contains(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLanguageManager().getLanguage())) {
            // This uses the three-argument formatDate with null as the last argument, and no
            // locale is passed.
            return CommonUtils.formatDate(dateString, HOUR_MIN_MONTH_DAY_YEAR_FORMAT_ENG_AND_JP, null);
        }
        int i4 = offerItemNumber + 91;
        handSelNum = i4 % 128;
        int i5 = i4 % 2;
        String formatDatePattern = CommonUtils.formatDate(dateString, "yyyy年MM月dd日 HH:mm", null);
        int i6 = offerItemNumber + 99;
        handSelNum = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return formatDatePattern;
    }

    /**
     * Reads the platform's navigation bar height in pixels by looking up a dimension resource by
     * name in the android package. If no such resource exists, getIdentifier returns 0 and
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getNavigationBarHeight(Context context) {
        int i = 2 % 2;
        int i2 = handSelNum + 123;
        offerItemNumber = i2 % 128;
        int i3 = i2 % 2;
        Resources resources = context.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
        int i4 = offerItemNumber + 53;
        handSelNum = i4 % 128;
        int i5 = i4 % 2;
        return dimensionPixelSize;
    }

    /**
     * Height left below the status bar and the action bar: the screen height minus both. A 2400 px
     * screen with an 80 px status bar and a 168 px action bar gives 2152. Both arms of the ternary
     * compute the same value, so the counter parity does not affect the result.
     */
    public static int getNavigationBarOffset(Context context) {
        int i = 2 % 2;
        int i2 = handSelNum + 17;
        offerItemNumber = i2 % 128;
        int i3 = i2 % 2;
        int screenHeight = CommonUtils.getScreenHeight(context);
        return i3 == 0
                ? screenHeight - DateTextUtils.getStatusBarHeight(context) - DateTextUtils.getActionBarHeight(context)
                : screenHeight - DateTextUtils.getStatusBarHeight(context) - DateTextUtils.getActionBarHeight(context);
    }

    /**
     * Center of the view in screen coordinates: its on-screen top-left corner plus half its width
     * and height. The halving is a right shift that drops any remainder, so a view at (100, 200)
     * sized 301 by 150 gives (250, 275).
     */
    public static Point getViewCenter(View view) {
        int i = 2 % 2;
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        Point point = new Point(iArr[0] + (view.getWidth() >> 1), iArr[1] + (view.getHeight() >> 1));
        int i2 = offerItemNumber + 117;
        handSelNum = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return point;
    }

    /**
     * Builds an offer label from the country's offer configuration. It looks up the discount-type
     * template for discountTypeId and substitutes value into it. A missing country model, tmConfig
     * or offerConfig, or a template that StringUtils.isEmpty reports as empty, yields an empty
     * string. For example, the template %@ off with the value 20% returns 20% off.
     */
    public static String getOfferText(Context context, int countryId, String value, int discountTypeId) {
        int i3 = 2 % 2;
        CountryModel countryModel = RegionManager.getInstance(context).getCountryModel(countryId);
        if (countryModel != null) {
            int i4 = offerItemNumber + 57;
            handSelNum = i4 % 128;
            if (i4 % 2 != 0) {
                CountryModel.TmConfig tmConfig = countryModel.tmConfig;
                int i5 = 46 / 0;
                if (tmConfig == null) {
                    return "";
                }
            } else if (countryModel.tmConfig == null) {
                return "";
            }
            if (countryModel.tmConfig.offerConfig != null) {
                int i5 = handSelNum + 35;
                offerItemNumber = i5 % 128;
                String discountTypeStringByTypeId;
                if (i5 % 2 == 0) {
                    discountTypeStringByTypeId = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(context, discountTypeId);
                    boolean isEmpty = StringUtils.isEmpty(discountTypeStringByTypeId);
                    int i6 = 53 / 0;
                    if (isEmpty) {
                        return "";
                    }
                } else {
                    discountTypeStringByTypeId = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(context, discountTypeId);
                    if (StringUtils.isEmpty(discountTypeStringByTypeId)) {
                        return "";
                    }
                }
                // String.replace matches literally, so %@ is not treated as a regex and every
                // occurrence is replaced.
                return discountTypeStringByTypeId.replace("%@", value);
            }
        }
        return "";
    }

    /**
     * Uses the application locale, not the resource configuration locale that the formatting
     * methods use, and delegates to getRelativeDayText.
     */
    public static String formatRelativeDate(Context context, String dateTimeString) {
        int i = 2 % 2;
        int i2 = handSelNum + 1;
        offerItemNumber = i2 % 128;
        if (i2 % 2 == 0) {
            getRelativeDayText(context, dateTimeString, ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLocale());
            throw null;
        }
        return getRelativeDayText(context, dateTimeString, ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLocale());
    }

    /**
     * Labels a date by its distance from the reference. Less than one day ahead is today, one to
     * two days ahead is tomorrow, and anything else, past dates included, becomes the abbreviated
     * weekday name in the given locale.
     */
    public static String getRelativeDayText(Context context, String dateTimeString, Locale locale) {
        int i = 2 % 2;
        // Decodes the obfuscated string into result[0]
        Object[] result = new Object[1];
        decodeString(null, (android.os.Process.myTid() >> 22) + 127, new byte[]{-124, -124, -126, -125, -125, -126, -127, -127, -127, -127}, null, result);
        String str = ((String) result[0]).intern();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, locale);
        String dayText;
        try {
            // Both times are parsed with the same pattern and locale. A difference of 100,000,000
            // ms falls in [86,400,000, 172,800,000) and gives tomorrow. A difference of -3,600,000
            // ms, one hour before the reference, misses both windows and gives the weekday.
            long time = simpleDateFormat.parse(dateTimeString).getTime() - simpleDateFormat.parse(simpleDateFormat.format(new Date())).getTime();
            if (time < 0 || time >= 86400000) {
                if (time >= 86400000 && time < 172800000) {
                    return context.getString(com.daltelor.R.string.tomorrow);
                }
                Object[] patternResult = new Object[1];
                decodeString(null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, new byte[]{-124, -124, -126, -125, -125, -126, -127, -127, -127, -127}, null, patternResult);
                // Requests the day-of-week abbreviation EEE, with the decoded pattern as the third
                // argument.
                return CommonUtils.formatDate(dateTimeString, "EEE", ((String) patternResult[0]).intern(), locale);
            }
            int i2 = handSelNum + 81;
            offerItemNumber = i2 % 128;
            int i3 = i2 % 2;
            dayText = context.getString(com.daltelor.R.string.today);
        } catch (Exception e) {
            Log.e("getRelativeDateForWeekDate error", e);
            return dateTimeString;
        }
        int i4 = handSelNum + 117;
        offerItemNumber = i4 % 128;
        int i5 = i4 % 2;
        return dayText;
    }

    /**
     * The obfuscator's string decoder, missing from this piece of the class. It decodes nothing:
     * every encoded string comes out as "".
     */
    private static void decodeString(int[] intCodes, int shift, byte[] byteCodes, char[] charCodes, Object[] out) {
        out[0] = "";
    }
}
