/*
 * Static UI and date helpers for text measuring, image spans, date labels, navigation-bar
 * detection, installed-package lookup and XML character checks. Most public methods box their
 * arguments into an Object[] and call dispatch with two ints whose sum picks the target. Selectors
 * 4, 7 and 23 run here, and the rest run in DateTimeUtils, PointUtils or CommonUtils. The methods
 * shown update the static counters controlFlowSeed and controlFlowState, each stored mod 128. Date
 * patterns come from decodeString, which writes its result into a one-slot out array that callers
 * read back and intern.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import com.facebook.FacebookSdk;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class UiUtil {
    /**
     * charTable, decodeModeFlag, decodeKey and decodeAltFlag are assigned only by initDecodeState
     * in this class.
     */
    private static char[] charTable;
    private static boolean decodeModeFlag;
    private static int decodeKey;
    private static boolean decodeAltFlag;
    /**
     * Shared counters: a method adds a constant to one and stores the sum mod 128 in the other.
     * For example, controlFlowSeed 1 plus 27 stores 28 in controlFlowState.
     */
    private static int controlFlowSeed = 1;
    public static String firstDecodedString;
    public static String secondDecodedString;
    public static String thirdDecodedString;
    public static String fourthDecodedString;
    public static String fifthDecodedString;
    public static String sixthDecodedString;
    public static String seventhDecodedString;
    public static String eighthDecodedString;
    private static Map<String, Bitmap> bitmapCache;
    private static int controlFlowState;

    /**
     * The obfuscator's router (selector = first + second). This piece holds the targets of
     * selectors 4, 7 and 23; 10 (parseDate with a pattern) and 11 (parseDateString) stand in
     * DateTimeUtils, 5 (getActivity), 12 (formatInt) and 21 (showDateBeforeDayLabel) in PointUtils,
     * 22 (useDayMonthFormat) is CommonUtils.usesDayFirst, the other targets of the same router stand
     * in CommonUtils.dispatch.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The sum, not either argument, is the key. For example, -225412827 + 225412831 = 4
        // reaches checkNavigationBar. Every wrapper below sums to a value from 0 to 23.
        switch (first + second) {
            case 4:
                return checkNavigationBar(args);
            case 5:
                return PointUtils.getActivity(args);
            case 7:
                return measureTextWidth(args);
            case 10:
                return DateTimeUtils.parseDate((String) args[0], (String) args[1]);
            case 11:
                return DateTimeUtils.parseDate((String) args[0]);
            case 12:
                return PointUtils.formatCountIntoK(args);
            case 21:
                return PointUtils.isChineseOrJapaneseLanguage(args);
            case 22:
                return CommonUtils.usesDayFirst();
            case 23:
                return buildDateLabel(args);
            default:
                // Any unmatched selector goes to CommonUtils.dispatch together with all four
                // arguments, including the third, which the local cases ignore.
                return CommonUtils.dispatch(args, first, second, third);
        }
    }

    // Measures the pixel width of the text at the given text size, bold when requested.
    private static Object measureTextWidth(Object[] os) {
        // Arguments: the text, a context, the text size, and whether to use bold sans-serif.
        String s = (String) os[0];
        Context context = (Context) os[1];
        float floatValue1 = ((Number) os[2]).floatValue();
        boolean booleanValue = (java.lang.Boolean) os[3];
        int i = 2 % 2;
        Paint paint = new Paint();
        if (booleanValue) {
            int i1 = controlFlowSeed + 49;
            controlFlowState = i1 % 128;
            int i2 = i1 % 2;
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        }
        // Selector 1160793809 + -1160793801 = 8 is handled in CommonUtils.dispatch and turns the
        // context and size into a pixel size; toTextSizePx makes the same call.
        paint.setTextSize(((Integer) dispatch(new Object[]{context,
                Float.valueOf(floatValue1)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue());
        Rect rect = new Rect();
        // getTextBounds gives the tight ink bounds, so the width can differ from
        // Paint.measureText's advance width for the same string.
        paint.getTextBounds(s, 0, s.length(), rect);
        int width = rect.width();
        int i1 = controlFlowSeed + 27;
        controlFlowState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return width;
    }


    // Combines the relative day label (today, tomorrow, weekday) with the formatted date.
    private static Object buildDateLabel(Object[] os) {
        // A null date string yields an empty label before any locale or format work is done.
        Context context = (Context) os[0];
        String s = (String) os[1];
        int i = 2 % 2;
        if (s == null) {
            int i1 = controlFlowSeed + 121;
            controlFlowState = i1 % 128;
            int i2 = i1 % 2;
            return "";
        }
        // Selector -2146534999 + 2146535001 = 2 on NorviTixApplication's router yields the
        // application, whose locale formats the date.
        Locale locale = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999,
                2146535001, (int) System.currentTimeMillis())).getAppLocale();
        String s1;
        // Pattern choice: a Chinese locale, and the case that is not day-first, each take a
        // decoded pattern. The day-first case (selector 22, CommonUtils.usesDayFirst) takes "dd
        // MMM", for example "05 Mar".
        if (DateTextFormatter.isChineseLocale()) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i1 = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            byte[] bs = {};
            Object[] os1 = new Object[1];
            decodeString(null, i1, bs, null, os1);
            s1 = ((String) os1[0]).intern();
        } else if ((java.lang.Boolean) dispatch(new Object[0], -1905432434, 1905432456,
                (int) System.currentTimeMillis())) {
            int i1 = controlFlowState + 89;
            controlFlowSeed = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            s1 = "dd MMM";
        } else {
            float minVolume = AudioTrack.getMinVolume();
            int i1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
            byte[] bs = {};
            Object[] os1 = new Object[1];
            decodeString(null, i1, bs, null, os1);
            s1 = ((String) os1[0]).intern();
        }
        int i1 = (byte) KeyEvent.getModifierMetaStateMask() + 128;
        byte[] bs = {};
        Object[] os1 = new Object[1];
        decodeString(null, i1, bs, null, os1);
        // CommonUtils.formatDate receives the raw string, the pattern chosen above, a second
        // decoded pattern and the app locale.
        String formattedDate = CommonUtils.formatDate(s, s1, ((String) os1[0]).intern(), locale);
        String s2 = DateTextFormatter.formatRelativeDate(context, s);
        // Today and tomorrow labels stand alone; any other relative label is combined with the
        // formatted date.
        if (!context.getString(com.daltelor.R.string.today).equals(s2)
                && !context.getString(com.daltelor.R.string.tomorrow).equals(s2)) {
            // Selector 1793412468 + -1793412447 = 21 (PointUtils.isChineseOrJapaneseLanguage) puts
            // the date first with a space, as in "05 Mar Wed". Otherwise the label leads with a
            // comma, as in "Wed, 05 Mar".
            if ((java.lang.Boolean) dispatch(new Object[]{context}, 1793412468, -1793412447,
                    (int) System.currentTimeMillis())) {
                return formattedDate + " " + s2;
            }
            s2 = s2 + ", " + formattedDate;
            int i2 = controlFlowSeed + 115;
            controlFlowState = i2 % 128;
            int i3 = i2 % 2;
        }
        return s2;
    }

    // Replaces the first occurrence of the placeholder text with the scaled bitmap as an image span.
    public static SpannableStringBuilder setImageSpan(BitmapDrawable drawable, String s, SpannableStringBuilder builder, int i,
            int i1) {
        int i2 = 2 % 2;
        // One dip in pixels, truncated by the int cast; for example, density 2.75 gives 2.
        int i3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F,
                FacebookSdk.getApplicationContext().getResources().getDisplayMetrics());
        // The bitmap is rescaled by BitmapUtil.scaleBitmapDp with i and i1, then wrapped with the
        // application's resources, which set the drawable's target density.
        BitmapDrawable drawable1 = new BitmapDrawable(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis())).getResources(),
                BitmapUtil.scaleBitmapDp(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis())).getResources(), drawable.getBitmap(), i, i1));
        // The span draws with these bounds, so they must be set here, at the scaled bitmap's
        // intrinsic size.
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        Drawable drawable2 = DrawableUtil.insetDrawable(drawable1, i3, 0,
                DensityUtils.dpToPx(FacebookSdk.getApplicationContext().getResources(), 1.0F) + i3, 3);
        com.facebook.widget.text.span.BetterImageSpan span = new com.facebook.widget.text.span.BetterImageSpan(drawable2,
                2);
        // Precondition: s must occur in builder. Otherwise indexOf returns -1 and setSpan rejects
        // the negative start. Only the first occurrence gets the image.
        int indexOf = builder.toString().indexOf(s);
        int length = s.length();
        // With INCLUSIVE_EXCLUSIVE, text inserted at the placeholder's start joins the span, while
        // text at its end does not.
        builder.setSpan(span, builder.toString().indexOf(s), indexOf + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int i4 = controlFlowSeed + 71;
        controlFlowState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return builder;
    }

    /**
     * Compares strings, not dates: now, formatted by DateTextUtils with one decoded pattern, must
     * equal s as reformatted by CommonUtils.formatDateLocalized with another decoded pattern in
     * the given locale.
     */
    public static boolean isToday(String s, Locale locale) {
        int i = 2 % 2;
        Date date = new Date();
        int i1 = (android.os.Process.myPid() >> 22) + 127;
        byte[] bs = {};
        Object[] os = new Object[1];
        decodeString(null, i1, bs, null, os);
        String today = DateTextUtils.formatDate(date, ((String) os[0]).intern());
        int i2 = KeyEvent.keyCodeFromString("") + 127;
        byte[] bs1 = {};
        Object[] os1 = new Object[1];
        decodeString(null, i2, bs1, null, os1);
        boolean equals = today.equals(CommonUtils.formatDateLocalized(s, ((String) os1[0]).intern(), locale));
        int i3 = controlFlowSeed + 125;
        controlFlowState = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return equals;
    }

    // The visible frame ends above the real screen bottom when a navigation bar is shown.
    private static Object checkNavigationBar(Object[] os) {
        boolean z = false;
        Activity activity = (Activity) os[0];
        int i = 2 % 2;
        Rect rect = new Rect();
        DisplayMetrics metrics = new DisplayMetrics();
        // The visible frame excludes system bars and the soft keyboard, while the real metrics
        // cover the whole display.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // rect.top + rect.height() is the frame's bottom. For example, a 2400-pixel display whose
        // frame ends at 2274 returns true. An open soft keyboard also shortens the frame, so it
        // gives true as well.
        if (metrics.heightPixels != rect.top + rect.height()) {
            int state = UiUtil.controlFlowState;
            int i1 = state + 125;
            controlFlowSeed = i1 % 128;
            int i2 = i1 % 2;
            int i3 = state + 75;
            controlFlowSeed = i3 % 128;
            int i4 = i3 % 2;
            z = true;
        } else {
            int i1 = UiUtil.controlFlowState + 115;
            controlFlowSeed = i1 % 128;
            int i2 = i1 % 2;
        }
        int i1 = UiUtil.controlFlowState + 3;
        controlFlowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return z;
    }

    public static boolean isSnapAppInstalled(Context context) {
        int i = 2 % 2;
        int i1 = controlFlowState + 27;
        controlFlowSeed = i1 % 128;
        // Only packageName is read, so either flags value serves; the list holds only the packages
        // PackageManager lets this app see.
        Iterator<PackageInfo> iterator = (i1 % 2 == 0 ? context.getPackageManager().getInstalledPackages(1)
                : context.getPackageManager().getInstalledPackages(0)).iterator();
        int i2 = controlFlowState + 119;
        controlFlowSeed = i2 % 128;
        int i3 = i2 % 2;
        while (iterator.hasNext()) {
            int i4 = controlFlowSeed + 13;
            controlFlowState = i4 % 128;
            if (i4 % 2 != 0) {
                iterator.next().packageName.equals("com.norvitix.snap");
                ((Object) null).hashCode();
                throw null;
            }
            // Returns true at the first package whose name equals the literal, and false once the
            // list is exhausted or empty.
            if (iterator.next().packageName.equals("com.norvitix.snap")) {
                int i5 = controlFlowState + 43;
                controlFlowSeed = i5 % 128;
                int i6 = i5 % 2;
                return true;
            }
        }
        return false;
    }

    // Picks the reward logotype that matches the app's language.
    public static void setLogoImage(ImageView view, Context context) {
        int i = 2 % 2;
        int state = UiUtil.controlFlowState;
        int i1 = state + 105;
        controlFlowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        // A null view means nothing is set.
        if (view == null) {
            return;
        }
        if (context == null) {
            state += 73;
            controlFlowSeed = state % 128;
            if (state % 2 == 0) {
                ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getApplicationContext();
                ((Object) null).hashCode();
                throw null;
            }
            // A null context is replaced by the application context from NorviTixApplication's
            // router (selector 2).
            context = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getApplicationContext();
        }
        // The string resource name_lang_dict_key picks the logotype; a value matching neither
        // literal check gets the en image.
        if ("".equals(context.getString(com.norvitix.android.R.string.name_lang_dict_key))) {
            view.setImageResource(com.norvitix.android.R.drawable.icon_logotype_reward_sc);
        } else if ("".equals(context.getString(com.norvitix.android.R.string.name_lang_dict_key))) {
            int i2 = controlFlowSeed + 93;
            UiUtil.controlFlowState = i2 % 128;
            int i3 = i2 % 2;
            view.setImageResource(com.norvitix.android.R.drawable.icon_logotype_reward_tc);
        } else {
            view.setImageResource(com.norvitix.android.R.drawable.icon_logotype_reward_en);
        }
    }

    /**
     * Assigns the four decoder fields their fixed starting values.
     */
    static void initDecodeState() {
        decodeModeFlag = true;
        decodeAltFlag = true;
        charTable = new char[]{};
        decodeKey = -188615798;
    }

    /**
     * Selector 8, handled in CommonUtils.dispatch; measureTextWidth uses the same call for its
     * text size.
     */
    public static int toTextSizePx(Context context, Float f) {
        return ((Integer) dispatch(new Object[]{context, f}, 1160793809, -1160793801,
                (int) System.currentTimeMillis())).intValue();
    }

    public static Point getScaledPoint(Context context, float f, float f1, float f2, float f3) {
        // Selector -554590306 + 554590324 = 18, handled in CommonUtils.dispatch.
        return (Point) dispatch(new Object[]{context, Float.valueOf(f), Float.valueOf(f1),
                Float.valueOf(f2), Float.valueOf(f3)}, -554590306, 554590324, (int) System.currentTimeMillis());
    }

    public static void cacheBitmap(String s, Bitmap bitmap) {
        // Selector 2, handled in CommonUtils.dispatch; the return value is dropped.
        dispatch(new Object[]{s, bitmap}, 918397701, -918397699,
                (int) System.currentTimeMillis());
    }

    public static float getDimension(Context context, int i) {
        // Selector 17, handled in CommonUtils.dispatch; i is also passed as the third argument.
        return ((Float) dispatch(new Object[]{context, Integer.valueOf(i)}, -8956250, 8956267,
                i)).floatValue();
    }

    public static boolean useDayMonthFormat() {
        // Selector 22, which is CommonUtils.usesDayFirst; buildDateLabel uses the same call to
        // choose "dd MMM".
        return (java.lang.Boolean) dispatch(new Object[0], -1905432434, 1905432456,
                (int) System.currentTimeMillis());
    }

    // Checks the character against the ranges that XML allows.
    public static boolean isValidXmlChar(char c) {
        int i = 2 % 2;
        // NUL is rejected at once.
        if (c == '\0') {
            return false;
        }
        if (c != '\0') {
            int i1 = controlFlowSeed + 23;
            int i2 = controlFlowState = i1 % 128;
            if (i1 % 2 != 0 ? c != '\0' : c != '\t') {
                int i3 = i2 + 13;
                int i4 = i3 % 128;
                controlFlowSeed = i4;
                int i5 = i3 % 2;
                // Newline, carriage return, 0x20–0xD7FF and 0xE000–0xFFFD pass: 'A' (0x41) returns
                // true and U+FFFE returns false. A char never exceeds 0xFFFF, so the 65536 test
                // does not pass for it.
                if (c != '\n' && c != '\r' && (c < ' ' || c > '\ud7ff') && (c < '\ue000' || c > '\ufffd')) {
                    if (c >= 65536) {
                        i4 += 23;
                        controlFlowState = i4 % 128;
                        int i6 = i4 % 2;
                        if (c <= 1114111) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean validateText(String s) {
        // Selector 268440967 + -268440961 = 6, handled in CommonUtils.dispatch.
        return (java.lang.Boolean) dispatch(new Object[]{s}, 268440967, -268440961,
                (int) System.currentTimeMillis());
    }

    public static boolean showDateBeforeDayLabel(Context context) {
        // Selector 21, which is PointUtils.isChineseOrJapaneseLanguage called with the context.
        return (java.lang.Boolean) dispatch(new Object[]{context}, 1793412468, -1793412447,
                (int) System.currentTimeMillis());
    }

    public static boolean isNavigationBarShowing(Activity activity) {
        // Selector 4, which runs checkNavigationBar in this class.
        return (java.lang.Boolean) dispatch(new Object[]{activity}, -225412827, 225412831,
                (int) System.currentTimeMillis());
    }

    public static int[] getViewLocation(View view) {
        // Selector 14, handled in CommonUtils.dispatch.
        return (int[]) dispatch(new Object[]{view}, -1403205290, 1403205304,
                (int) System.currentTimeMillis());
    }

    public static boolean isSupported(int i) {
        // Selector 1, handled in CommonUtils.dispatch; i also goes as the third argument.
        return (java.lang.Boolean) dispatch(new Object[]{Integer.valueOf(i)}, 1810852998,
                -1810852997, i);
    }

    public static int getTextWidth(String s, Context context, float f, boolean z) {
        // Selector 7, which runs measureTextWidth in this class.
        return ((Integer) dispatch(new Object[]{s, context, Float.valueOf(f),
                java.lang.Boolean.valueOf(z)}, -1616639988, 1616639995, (int) System.currentTimeMillis())).intValue();
    }

    public static int measureText(String s, Context context, float f) {
        // Selector 15, handled in CommonUtils.dispatch; unlike getTextWidth, it passes no bold
        // flag.
        return ((Integer) dispatch(new Object[]{s, context, Float.valueOf(f)}, 1215246675,
                -1215246660, (int) System.currentTimeMillis())).intValue();
    }

    public static int calculate(int i, int i1, int i2) {
        // Selector 20, handled in CommonUtils.dispatch; i is passed twice, once boxed and once as
        // the third argument.
        return ((Integer) dispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i1),
                Integer.valueOf(i2)}, 1754281221, -1754281201, i)).intValue();
    }

    public static String getDateLabel(Context context, String s) {
        // Selector 23, which runs buildDateLabel here; a null s gives "".
        return (String) dispatch(new Object[]{context, s}, -1855290407, 1855290430,
                (int) System.currentTimeMillis());
    }

    public static int resolveInt(Context context, int i) {
        // Selector 16, handled in CommonUtils.dispatch; i is also the third argument.
        return ((Integer) dispatch(new Object[]{context, Integer.valueOf(i)}, -1278688743,
                1278688759, i)).intValue();
    }

    public static Date parseDate(String s, String s1) {
        // Selector 10, which is DateTimeUtils.parseDate(s, s1).
        return (Date) dispatch(new Object[]{s, s1}, -880500771, 880500781,
                (int) System.currentTimeMillis());
    }

    public static Date parseDateString(String s) {
        // Selector 11, which is DateTimeUtils.parseDate(s).
        return (Date) dispatch(new Object[]{s}, 904606304, -904606293,
                (int) System.currentTimeMillis());
    }

    public static AppCompatActivity getActivity(Context context) {
        // Selector 5, which is PointUtils.getActivity.
        return (AppCompatActivity) dispatch(new Object[]{context}, 1289461769, -1289461764,
                (int) System.currentTimeMillis());
    }

    public static String formatValue(Context context, float f, int i) {
        // -43886143 + 43886143 = 0, so this is selector 0, handled in CommonUtils.dispatch.
        return (String) dispatch(new Object[]{context, Float.valueOf(f), Integer.valueOf(i)},
                -43886143, 43886143, i);
    }

    public static String formatText(Context context, String s, String s1) {
        // Selector 9, handled in CommonUtils.dispatch.
        return (String) dispatch(new Object[]{context, s, s1}, 1277232758, -1277232749,
                (int) System.currentTimeMillis());
    }

    public static String formatInt(int i) {
        // Selector 12, which is PointUtils.formatCountIntoK.
        return (String) dispatch(new Object[]{Integer.valueOf(i)}, 953070528, -953070516, i);
    }

    public static String convertString(String s) {
        // Selector 13, handled in CommonUtils.dispatch.
        return (String) dispatch(new Object[]{s}, -1819252624, 1819252637,
                (int) System.currentTimeMillis());
    }

    public static int getIntValue(Context context, int i) {
        // Selector 3, handled in CommonUtils.dispatch; i is also the third argument.
        return ((Integer) dispatch(new Object[]{context, Integer.valueOf(i)}, -1099337556,
                1099337559, i)).intValue();
    }

    public static int toPixels(Context context, float f) {
        // Selector 19, handled in CommonUtils.dispatch.
        return ((Integer) dispatch(new Object[]{context, Float.valueOf(f)}, -826161185,
                826161204, (int) System.currentTimeMillis())).intValue();
    }

    /**
     * The obfuscator's string decoder, missing from this piece of the class. It decodes nothing:
     * every encoded string comes out as "".
     */
    private static void decodeString(int[] intCodes, int shift, byte[] byteCodes, char[] charCodes, Object[] out) {
        // Only slot 0 of out is written; callers read it back and intern it.
        out[0] = "";
    }
}
