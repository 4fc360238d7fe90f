/*
 * Converts between dp, sp and pixels, scales sizes against a 320-unit reference width, sizes
 * views, shortens counts, reformats date strings and reads locale and region settings. Several
 * private helpers take their arguments boxed in an Object[] and are reached through dispatch,
 * which chooses one by the sum of two ints; public wrappers such as dpToPx(Context, int) and
 * getVideoThumbnail box their own arguments into such arrays. Most methods update the shared
 * static ints flowCounter and flowState, each stored modulo 128, and some branch on their parity,
 * so the branch taken can depend on calls made earlier in the process. Date methods draw fallback
 * input patterns from dateFormats, filled once in the static initializer, and set the
 * application's time zone on every parser and formatter they build.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import android.util.TypedValue;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.text.DateFormat;
import java.util.Calendar;

public class CommonUtils {
    private static char[] decoderChars;
    private static boolean decoderFlag;
    /**
     * Starts at 1; this field and flowState are rewritten by most methods as (other value +
     * constant) % 128, so both stay in 0..127.
     */
    private static int flowCounter = 1;
    // Input patterns tried in order when a date cannot be parsed.
    private static final String[] dateFormats;
    public static String dateTimeFormat;
    public static String longDatePattern;
    public static String shortDatePattern;
    public static String timeFormatPattern;
    public static String isoDatePattern;
    public static String defaultDatePattern;
    private static Map<String, Bitmap> bitmapCache;
    private static int flowState;

    static {
        // The same input patterns as FormatUtils (this class's other piece), decoded the same way.
        String[] formats = new String[5];
        Object[] on = new Object[1];
        decodeObfuscatedString(null, 126 - android.graphics.ImageFormat.getBitsPerPixel(0), new byte[]{-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126, -125,
                -125, -126, -127, -127, -127, -127}, null, on);
        formats[0] = ((String) on[0]).intern();
        decodeObfuscatedString(null, 127, new byte[]{-117, -115, -115, -115, -116, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123,
                -124, -124, -126, -125, -125, -126, -127, -127, -127, -127}, null, on);
        formats[1] = ((String) on[0]).intern();
        // ISO-8601 local date-times, the second with milliseconds. Both take the date in the
        // application's time zone because no zone field is parsed.
        formats[2] = "yyyy-MM-dd'T'HH:mm:ss";
        formats[3] = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        decodeObfuscatedString(null, 127 - (android.view.ViewConfiguration.getMaximumFlingVelocity() >> 16), new byte[]{-124, -124, -126, -125, -125, -126, -127, -127, -127, -127}, null, on);
        formats[4] = ((String) on[0]).intern();
        dateFormats = formats;
    }

    /**
     * The router callers reach these helpers through (under many class names). The selector
     * reduces to first + second; the third argument has no effect: 3 picks dpToPx (Context, dp),
     * 8 getScaledWidth (Context, width), 13 extractYoutubePreviewUrl (url) and 17 pxToDpFloat
     * (Context, px). Any other selector falls through to dpToPx.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Only the sum matters, so (10, 3) and (6, 7) both reach extractYoutubePreviewUrl.
        int selector = first + second;
        return selector != 13 ? selector != 17 ? selector != 8 ? dpToPx(args) : getScaledWidth(args)
                : pxToDpFloat(args) : extractYoutubePreviewUrl(args);
    }

    /**
     * Parses the URL's query, splits it on "&" and then "=", keeps the pair whose key is "v" and
     * builds the preview image address from it. Every exception is logged and turns into "".
     */
    private static Object extractYoutubePreviewUrl(Object[] args) {
        String url = (String) args[0];
        int unused = 2 % 2;
        String[] params;
        int count;
        String videoId;
        int index;
        Exception error;
        try {
            // URL.getQuery() returns null when the URL has no query, so split throws here and the
            // catch returns "". A malformed URL ends the same way.
            params = new URL(url).getQuery().split("&");
            count = params.length;
            videoId = null;
            index = 0;
        } catch (Exception e) {
            error = e;
            Log.e("Error when extractYoutubePreviewUrl", error);
            return "";
        }
        while (true) {
            next: {
                String[] pair;
                try {
                    if (index >= count) {
                        if (videoId != null) {
                            return "http://img.youtube.com/vi/" + videoId + "/0.jpg";
                        }
                        return "";
                    }
                    // A bare "v" with no "=" splits into one element, so reading pair[1] throws
                    // and the method logs and returns "".
                    pair = params[index].split("=");
                    if (!pair[0].equals("v")) {
                        break next;
                    }
                } catch (Exception e) {
                    error = e;
                    break;
                }
                int step = flowState + 75;
                flowCounter = step % 128;
                int parity = step % 2;
                try {
                    if (parity == 0) {
                        videoId = pair[0];
                    } else {
                        videoId = pair[1];
                    }
                } catch (Exception e) {
                    error = e;
                    break;
                }
            }
            index++;
            int step = flowState + 21;
            flowCounter = step % 128;
            int parity = step % 2;
        }
        Log.e("Error when extractYoutubePreviewUrl", error);
        return "";
    }

    /**
     * Shortens a count to hundreds or thousands and prefixes "+" when isPoi is set. On the
     * division branch, 1234 gives hundreds 12 and "1.2K", 2000 gives "2K", 345 gives "300" and 99
     * gives "99".
     */
    public static String formatCount(int count, boolean isPoi) {
        int unused = 2 % 2;
        int counter = CommonUtils.flowCounter;
        int step = counter + 45;
        flowState = step % 128;
        String formatted;
        done: {
            small: {
                int hundreds;
                if (step % 2 != 0) {
                    hundreds = count << 75;
                    if (hundreds <= 0) {
                        break small;
                    }
                } else {
                    // Integer division truncates, so 1999 gives 19 and then "1.9K". The count is
                    // not rounded up.
                    hundreds = count / 100;
                    if (hundreds <= 0) {
                        break small;
                    }
                }
                if (hundreds >= 10) {
                    counter += 15;
                    flowState = counter % 128;
                    int parity = counter % 2;
                    float thousands = hundreds / 10.0F;
                    // Whole thousands drop the fraction: 20 hundreds is 2.0F, and the cast writes
                    // "2K" rather than "2.0K".
                    if (hundreds % 10 == 0) {
                        formatted = (int) thousands + "K";
                        int next = CommonUtils.flowCounter + 87;
                        flowState = next % 128;
                        int nextParity = next % 2;
                        break done;
                    }
                    formatted = thousands + "K";
                    break done;
                }
                // Counts from 100 to 999 fall to their hundred: 345 becomes "3" + "00".
                formatted = hundreds + "00";
                break done;
            }
            // Zero, negative counts and counts under 100 are written as they are.
            formatted = "" + count;
        }
        return isPoi ? "+" + formatted : formatted;
    }

    private static Object pxToDpFloat(Object[] args) {
        Context context = (Context) args[0];
        int px = ((Number) args[1]).intValue();
        int unused = 2 % 2;
        int counter = CommonUtils.flowCounter;
        int step = counter + 101;
        flowState = step % 128;
        int parity = step % 2;
        if (context != null) {
            counter += 111;
            flowState = counter % 128;
            int nextParity = counter % 2;
            // Takes half a pixel off before dividing by density: 100 px at density 2 gives 49.75.
            float dp = (px - 0.5F) / context.getResources().getDisplayMetrics().density;
            int next = flowState + 99;
            CommonUtils.flowCounter = next % 128;
            if (next % 2 == 0) {
                int trap = 22 / 0;
                return dp;
            }
            return dp;
        }
        counter += 125;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return 1.0F;
    }

    public static int pxToDp(Context context, int px) {
        int unused = 2 % 2;
        if (context != null) {
            int step = flowCounter + 3;
            flowState = step % 128;
            int parity = step % 2;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // On the division branch the int cast truncates: (100 - 0.5) / 2 = 49.75 becomes 49.
            int dp = (int) (parity != 0 ? (px + 0.5F) % displayMetrics.density : (px - 0.5F) / displayMetrics.density);
            int next = flowCounter + 85;
            flowState = next % 128;
            if (next % 2 != 0) {
                int trap = 32 / 0;
            }
            return dp;
        }
        // A null context gives 1, not 0, the same fallback the other conversions use.
        return 1;
    }

    public static float dpToPxFloat(Context context, int dp) {
        int unused = 2 % 2;
        int counter = CommonUtils.flowCounter;
        int step = counter + 67;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (context != null) {
            counter += 115;
            flowState = counter % 128;
            int parity = counter % 2;
            float density = context.getResources().getDisplayMetrics().density;
            float value = dp;
            // The added 0.5 feeds the rounding in dpToPx: 16 dp at density 2.75 is 44 + 0.5 =
            // 44.5.
            float px = (parity != 0 ? value + density : value * density) + 0.5F;
            int next = flowState + 87;
            CommonUtils.flowCounter = next % 128;
            int nextParity = next % 2;
            return px;
        }
        return 1.0F;
    }

    private static Object dpToPx(Object[] args) {
        Context context = (Context) args[0];
        int dp = ((Number) args[1]).intValue();
        int unused = 2 % 2;
        int step = flowCounter + 95;
        flowState = step % 128;
        int parity = step % 2;
        if (context != null) {
            // Math.round(44.5) is 45. A null context skips the conversion and gives 1.
            int px = Math.round(dpToPxFloat(context, dp));
            int next = flowState + 119;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                int trap = 65 / 0;
                return px;
            }
            return px;
        }
        return 1;
    }

    private static Object scaleByRatio(Object[] args) {
        int value = ((Number) args[0]).intValue();
        int numerator = ((Number) args[1]).intValue();
        int denominator = ((Number) args[2]).intValue();
        int unused = 2 % 2;
        int step = flowCounter + 43;
        flowState = step % 128;
        int parity = step % 2;
        // The division is done in float, so integer ratios don't truncate: value 300, numerator 4,
        // denominator 3 gives 300 / 1.333 = 225. A zero numerator gives Infinity, which Math.round
        // turns into Integer.MAX_VALUE.
        int result = Math.round(value / ((float) numerator / denominator));
        int next = flowCounter + 71;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public static int scaleByInverseRatio(int base, int value, int target) {
        int unused = 2 % 2;
        int step = flowCounter + 1;
        flowState = step % 128;
        // On the division branch this is value * target / base: base 320, value 100, target 640
        // gives 200.
        return Math.round(step % 2 != 0 ? value + ((float) base - target) : value / ((float) base / target));
    }

    private static Object getDimensionPx(Object[] args) {
        Context context = (Context) args[0];
        int resId = ((Number) args[1]).intValue();
        int unused = 2 % 2;
        int step = flowCounter + 113;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        if (context != null) {
            state += 61;
            flowCounter = state % 128;
            int nextParity = state % 2;
            // getDimension returns the resource's size in pixels, already scaled by the display
            // metrics. It is rounded to the nearest whole pixel.
            float dimension = context.getResources().getDimension(resId);
            if (nextParity == 0) {
                Math.round(dimension);
                ((Object) null).hashCode();
                throw null;
            }
            return Math.round(dimension);
        }
        return 1;
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale: 45 px at scaled density 3
     * gives 15 sp. With a non-null context, a null px throws NullPointerException when it is
     * unboxed.
     */
    public static float pxToSp(Context context, Float px) {
        int unused = 2 % 2;
        int counter = CommonUtils.flowCounter;
        int step = counter + 31;
        flowState = step % 128;
        float scaledDensity;
        if (step % 2 != 0) {
            int trap = 25 / 0;
            if (context != null) {
                scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
                return px / scaledDensity;
            }
        } else if (context != null) {
            scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
            return px / scaledDensity;
        }
        counter += 51;
        flowState = counter % 128;
        int parity = counter % 2;
        return 1.0F;
    }

    public static int getStatusBarHeight(Activity activity) {
        int unused = 2 % 2;
        int step = flowCounter + 83;
        int state = step % 128;
        flowState = state;
        noActivity: {
            if (step % 2 != 0) {
                int trap = 72 / 0;
                if (activity == null) {
                    break noActivity;
                }
            } else if (activity == null) {
                break noActivity;
            }
            // Uses the top of the window's visible display frame, the first row not covered by
            // system bars, as the status bar height.
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int top = rect.top;
            int next = flowState + 31;
            flowCounter = next % 128;
            int parity = next % 2;
            return top;
        }
        state += 45;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 1;
    }

    /**
     * When view is non-null it must already have LayoutParams, or the write throws. A null view
     * only updates the counters.
     */
    public static void setViewSize(View view, int width, int height) {
        int unused = 2 % 2;
        int step = flowState + 101;
        flowCounter = step % 128;
        int parity = step % 2;
        if (view != null) {
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = height;
        }
        int next = flowCounter + 95;
        flowState = next % 128;
        int nextParity = next % 2;
    }

    public static void setViewSizeFromPoint(View view, Point point) {
        int unused = 2 % 2;
        int step = flowCounter + 73;
        flowState = step % 128;
        int parity = step % 2;
        if (view != null) {
            // When view is non-null, point must be non-null too.
            view.getLayoutParams().width = point.x;
            view.getLayoutParams().height = point.y;
            int next = flowState + 87;
            flowCounter = next % 128;
            int nextParity = next % 2;
        }
    }

    /**
     * Scales a size given in 320-unit reference width to the screen and keeps its aspect ratio.
     * Width 160, height 90 on a 1080-pixel screen gives x = round(0.5 * 1080) = 540 and y =
     * round(540 / 160 * 90) = 304.
     */
    public static Point getScaledPoint(Context context, int width, int height) {
        int unused = 2 % 2;
        int step = flowCounter + 47;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (context != null) {
            Point point = new Point();
            float widthF = width;
            point.x = Math.round(widthF / 320.0F * DeviceUtil.getScreenWidth(context));
            // Height is derived from the already rounded x. Width 0 gives x = 0 and 0 / 0.0 = NaN,
            // which Math.round turns into 0.
            point.y = Math.round(point.x / widthF * height);
            return point;
        }
        Point point = new Point(1, 1);
        int next = flowState + 21;
        flowCounter = next % 128;
        int parity = next % 2;
        return point;
    }

    public static Point getScaledPointFromPoint(Context context, Point point) {
        int unused = 2 % 2;
        int step = flowCounter + 53;
        flowState = step % 128;
        int parity = step % 2;
        // point must be non-null; its x and y are read as the width and height.
        Point scaled = getScaledPoint(context, point.x, point.y);
        int next = flowState + 101;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return scaled;
    }

    private static Object getScaledPointCustom(Object[] args) {
        Context context = (Context) args[0];
        float width = ((Number) args[1]).floatValue();
        float height = ((Number) args[2]).floatValue();
        float marginStart = ((Number) args[3]).floatValue();
        float marginEnd = ((Number) args[4]).floatValue();
        int unused = 2 % 2;
        int step = flowCounter + 3;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (context != null) {
            Point point = new Point();
            // Full screen width minus both margins, which are scaled from reference units. On a
            // 1080-pixel screen, margins of 16 + 16 take round(32 / 320 * 1080) = 108, leaving
            // 972.
            point.x = DeviceUtil.getScreenWidth(context)
                    - Math.round((marginStart + marginEnd) / 320.0F * DeviceUtil.getScreenWidth(context));
            // Height follows the width/height ratio: 972 / 320 * 180 = 546.75 rounds to 547.
            point.y = Math.round(point.x / width * height);
            return point;
        }
        Point point = new Point(1, 1);
        int next = flowState + 23;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return point;
    }

    private static Object getScaledWidth(Object[] args) {
        Context context = (Context) args[0];
        float width = ((Number) args[1]).floatValue();
        int unused = 2 % 2;
        int step = flowState + 69;
        flowCounter = step % 128;
        int parity = step % 2;
        // Rounds the float scale to whole pixels: 160 on a 1080-pixel screen gives 540.
        int scaled = Math.round(scaleToScreenWidth(context, width));
        int next = flowCounter + 75;
        flowState = next % 128;
        int nextParity = next % 2;
        return scaled;
    }

    public static float scaleToScreenWidth(Context context, float value) {
        int unused = 2 % 2;
        int step = flowState + 3;
        flowCounter = step % 128;
        // On the division branch this is value / 320 times DeviceUtil's screen width, so 320
        // reference units span the full screen.
        float scaled = (step % 2 == 0 ? value + 320.0F : value / 320.0F) * DeviceUtil.getScreenWidth(context);
        int next = flowState + 55;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return scaled;
    }

    public static boolean isListEmpty(List<?> list) {
        int unused = 2 % 2;
        int state = CommonUtils.flowState;
        int step = state + 61;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null list counts as empty.
        if (list != null) {
            return list.isEmpty();
        }
        state += 111;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            int trap = 77 / 0;
        }
        return true;
    }

    public static int getScreenWidth(Context context) {
        int unused = 2 % 2;
        // A null context gives 0 here, unlike the conversion helpers, which fall back to 1.
        if (context == null) {
            int state = CommonUtils.flowState;
            int step = state + 29;
            flowCounter = step % 128;
            int parity = step % 2;
            int next = state + 125;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                int trap = 28 / 0;
            }
            return 0;
        }
        // "window" is the Context.WINDOW_SERVICE name. The width is that of the default display in
        // its current orientation.
        return ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Context context) {
        int unused = 2 % 2;
        int step = flowCounter + 7;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        if (context == null) {
            state += 61;
            flowCounter = state % 128;
            if (state % 2 == 0) {
                int trap = 91 / 0;
            }
            return 0;
        }
        int height = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getHeight();
        int next = flowCounter + 13;
        flowState = next % 128;
        int nextParity = next % 2;
        return height;
    }

    public static String formatDate(String date, String pattern, String originalFormat) {
        int unused = 2 % 2;
        int step = flowCounter + 51;
        flowState = step % 128;
        int parity = step % 2;
        // Passes a null locale, so the output is written in the device's default locale (see the
        // four-argument formatDate).
        String formatted = formatDate(date, pattern, originalFormat, null);
        int next = flowState + 117;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 5 / 0;
        }
        return formatted;
    }

    /**
     * Parses date with originalFormat and writes it with pattern, in the application's time zone.
     * An empty pattern or a null originalFormat is replaced with a decoded default first.
     */
    public static String convertDateFormat(String date, String pattern, String originalFormat, Locale locale) {
        int unused = 2 % 2;
        int step = flowState + 121;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            StringUtils.isEmpty(pattern);
            ((Object) null).hashCode();
            throw null;
        }
        if (StringUtils.isEmpty(pattern)) {
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
            byte[] bytes = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] result = new Object[1];
            decodeObfuscatedString(null, offset, bytes, null, result);
            pattern = ((String) result[0]).intern();
        }
        if (originalFormat == null) {
            int next = flowState + 71;
            flowCounter = next % 128;
            int parity = next % 2;
            int offset = 126 - ExpandableListView.getPackedPositionChild(0L);
            byte[] bytes = {-117, -115, -115, -115, -116, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123,
                    -124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] result = new Object[1];
            decodeObfuscatedString(null, offset, bytes, null, result);
            originalFormat = ((String) result[0]).intern();
        }
        String formatted;
        try {
            // Without a locale argument, SimpleDateFormat uses the device's default locale for
            // both parsing and writing.
            SimpleDateFormat input = new SimpleDateFormat(originalFormat);
            input.setTimeZone(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999,
                    2146535001, (int) System.currentTimeMillis())).getAppTimeZone());
            SimpleDateFormat output;
            if (locale == null) {
                output = new SimpleDateFormat(pattern);
            } else {
                output = new SimpleDateFormat(pattern, locale);
            }
            Date parsed = input.parse(date);
            output.setTimeZone(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999,
                    2146535001, (int) System.currentTimeMillis())).getAppTimeZone());
            formatted = output.format(parsed);
        } catch (Exception e) {
            Log.e("Error when formatDate", e);
            formatted = date;
        }
        try {
            SimpleDateFormat originalDateTimeFormat = new SimpleDateFormat(originalFormat);
            originalDateTimeFormat.setTimeZone(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                    -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppTimeZone());
            SimpleDateFormat newDateTimeFormat;
            if (locale == null) {
                newDateTimeFormat = new SimpleDateFormat(pattern);
            } else {
                newDateTimeFormat = new SimpleDateFormat(pattern, locale);
            }
            newDateTimeFormat.setTimeZone(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                    -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppTimeZone());
            formatted = newDateTimeFormat.format(originalDateTimeFormat.parse(date));
        } catch (Exception e) {
            // If this attempt fails, formatted keeps the result of the first attempt.
            Log.e("Error Format date", e);
        }
        return formatted;
    }

    /**
     * Tries originalFormat first and then the dateFormats patterns in order; the first parse that
     * succeeds decides the output. If no pattern fits, the input is logged and returned unchanged.
     */
    public static String formatDate(String date, String pattern, String originalFormat, Locale locale) {
        int unused = 2 % 2;
        int step = flowState + 107;
        int counter = step % 128;
        flowCounter = counter;
        int parity = step % 2;
        int nextFormat = 1;
        if (pattern == null) {
            counter += 65;
            flowState = counter % 128;
            int nextParity = counter % 2;
            int offset = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
            byte[] bytes = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
            Object[] result = new Object[1];
            decodeObfuscatedString(null, offset, bytes, null, result);
            pattern = ((String) result[0]).intern();
        }
        // With a caller's format, all five fallbacks stay available from index 0. Without one,
        // dateFormats[0] is used first and the fallbacks resume at index 1, so no pattern is tried
        // twice.
        if (originalFormat != null) {
            nextFormat = 0;
        } else {
            originalFormat = CommonUtils.dateFormats[0];
        }
        while (true) {
            try {
                // Parsing in Locale.US reads month names and digits the same way whatever the
                // device locale.
                SimpleDateFormat input = new SimpleDateFormat(originalFormat, Locale.US);
                input.setTimeZone(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999,
                        2146535001, (int) System.currentTimeMillis())).getAppTimeZone());
                SimpleDateFormat output;
                if (locale == null) {
                    output = new SimpleDateFormat(pattern, Locale.getDefault());
                } else {
                    output = new SimpleDateFormat(pattern, locale);
                }
                output.setTimeZone(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                        -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppTimeZone());
                // DateFormat.parse(String) needs only a prefix to match.
                // "2024-03-05T18:30:00.000+0800" therefore parses under "yyyy-MM-dd'T'HH:mm:ss"
                // and ignores the rest. date is replaced only when both parse and format succeed.
                date = output.format(input.parse(date));
            } catch (Exception e) {
                Log.e("Error! Format date [" + date + "] with format: " + originalFormat);
                String[] formats = CommonUtils.dateFormats;
                // Each failure moves to the next pattern, so the loop ends after at most one try
                // per fallback.
                if (nextFormat < formats.length) {
                    originalFormat = formats[nextFormat];
                    nextFormat++;
                    continue;
                }
                Log.e("Failed to parse date [" + date + "]");
            }
            return date;
        }
    }

    public static String formatDateLocalized(String date, String pattern, Locale locale) {
        int unused = 2 % 2;
        int step = flowCounter + 21;
        flowState = step % 128;
        int parity = step % 2;
        // Passes a null originalFormat, so the input is matched only against dateFormats.
        String formatted = formatDate(date, pattern, null, locale);
        int next = flowCounter + 53;
        flowState = next % 128;
        int nextParity = next % 2;
        return formatted;
    }

    /**
     * dp to pixels, rounded: 16dp at density 2.75 gives 45. A null context returns 1.
     */
    public static int dpToPx(Context context, int dp) {
        // Boxing the arguments into an Object[] selects the private overload, whose result is
        // unboxed here.
        return (Integer) dpToPx(new Object[]{context, dp});
    }

    /**
     * sp to pixels, rounded, following the user's font scale: 15sp at scaled density 3 gives 45.
     * A null context returns 1.
     */
    public static int spToPx(Context context, float sp) {
        if (context == null) {
            return 1;
        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * The horizontal margins of a full-width list item: 16dp on each side.
     */
    public static int getMargin(Context context) {
        // 16 dp at density 2.75 rounds to 45, so this gives 90.
        return dpToPx(context, 16) * 2;
    }

    /**
     * True when the activity is in front and its current fragment is of the given class.
     */
    public static boolean isActivityOnTop(FragmentActivity activity, Class<?> fragmentClass) {
        // A finishing activity counts as not on top, and so does any window that takes focus from
        // it, such as a dialog.
        if (activity.isFinishing() || !activity.hasWindowFocus()) {
            return false;
        }
        // Searches only fragments added directly to this manager, not child fragments. Any visible
        // instance of the class is enough.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment) && fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The YouTube preview image for a video URL, or "" when the URL has no video id.
     */
    public static String getVideoThumbnail(String url) {
        return (String) extractYoutubePreviewUrl(new Object[]{url});
    }

    /**
     * True when day falls on the calendar day after now.
     */
    public static boolean isTomorrow(Date now, Date day) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTime(now);
        // Calendar.add carries into the year, so 31 December plus one becomes 1 January of the
        // next year. Comparing both YEAR and DAY_OF_YEAR therefore works across the year end, and
        // the time of day is ignored.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        Calendar other = Calendar.getInstance();
        other.setTime(day);
        return tomorrow.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && tomorrow.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The "yyyy-MM-dd" day of a date-time string, e.g. "2024-03-05T18:30:00.000+0800" gives
     * "2024-03-05".
     */
    public static String normalizeDate(String dateTime) {
        // The Locale.US output keeps ASCII digits whatever the device locale.
        return formatDate(dateTime, "yyyy-MM-dd", null, Locale.US);
    }

    /**
     * True when the device locale writes the day before the month (e.g. "05/03/2024").
     */
    public static boolean usesDayFirst() {
        String pattern = ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()))
                .toPattern();
        // Compares where the first 'd' and the first 'M' appear in the short date pattern:
        // "M/d/yy" gives 2 < 0, false, and "dd/MM/y" gives 0 < 3, true.
        return pattern.indexOf('d') < pattern.indexOf('M');
    }

    /**
     * True for Chinese written in traditional characters: zh-Hant, or zh in Taiwan, Hong Kong or
     * Macau.
     */
    public static boolean isTraditionalChineseLocale() {
        Locale locale = Locale.getDefault();
        if (!"zh".equals(locale.getLanguage())) {
            return false;
        }
        String country = locale.getCountry();
        // getScript() is empty for a locale with no script, so zh_CN gives false, while zh_HK and
        // zh-Hant-CN give true.
        return "Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
    }

    /**
     * True when the region's country config turns explore on, read as HomeActivity reads it.
     */
    public static boolean isExploreRegion(int regionId) {
        com.norvitix.android.network.models.CountryModel country = com.norvitix.android.manager.RegionManager
                .getInstance(NorviTixApplication.getInstance()).getCountry(regionId);
        // Each step of the chain is checked for null, and a missing country, config or flag gives
        // false.
        return country != null && country.featureConfigs != null && country.featureConfigs.isExploreEnabled() != null
                && country.featureConfigs.isExploreEnabled().getEnable();
    }

    /**
     * Explore's setting when no config states it: the explore model's own default.
     */
    public static boolean isExploreDefaultEnabled() {
        // Builds a fresh model on each call and reports the enable value it starts with.
        return new com.norvitix.android.network.models.ExploreEnabledModel().getEnable();
    }

    /**
     * The obfuscator's string decoder, missing from this piece of the class. It decodes nothing:
     * every encoded string comes out as "".
     */
    private static void decodeObfuscatedString(int[] intCodes, int shift, byte[] byteCodes, char[] charCodes, Object[] out) {
        out[0] = "";
    }
}
