package unnamed;
import android.content.Context;
import com.norvitix.android.network.models.CountryModel;
import com.facebook.FacebookSdk;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;

import unnamed.ToastBridgeExtension;
import unnamed.DecoderCharMap;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

// Number formatting, e-mail validation and string decoding helpers.
public class FormatUtils {
    /**
     * Five date patterns built in the static initializer: indices 0, 1 and 4 come from the decoder
     * and 2 and 3 are literal; getDateFormat indexes this array directly, so only 0 to 4 are
     * valid.
     */
    private static final String[] dateFormats;
    private static final float DEFAULT_WIDTH = 320.0f;
    // Counters steering the branches of the string decoder.
    private static int decodeCounter;
    private static int decodeSeed = 1;

    /**
     * These public placeholders are assigned in the static initializer and are not final, so code
     * elsewhere can replace them; the placeholder getters below return whatever value the field
     * holds at the time of the call.
     */
    public static String ASIA_MILES_PLACEHOLDER;
    public static String MILE_PLACEHOLDER;
    public static String POINT_PLACEHOLDER;
    public static String CASH_DOLLAR_PLACEHOLDER;
    public static String RICE_DOLLAR_PLACEHOLDER;
    public static String LEE_GARDEN_PLACEHOLDER;
    public static String LUBUDS_PLACEHOLDER;
    public static String AIA_PLACEHOLDER;
    public static String AIA_VITALITY_PLACEHOLDER;
    /**
     * Lookup table for the decoder, indexed by a code plus the shift; loadDecodeTables allocates
     * it with 256 entries.
     */
    private static char[] charTable;
    /**
     * Passed to CharShift.Keys.offsetFor to get the value subtracted from each decoded entry; no
     * code here assigns it, so it keeps its default of 0.
     */
    private static int keyOffset;
    /**
     * Shared by putCachedBitmap and getCachedBitmap; it is created at the end of the static
     * initializer, after the decode calls.
     */
    private static Map<String, Bitmap> bitmapCache;
    /**
     * loadDecodeTables sets this to true, and the decoder checks it before reverseDecode, so the
     * byte-code path is the one taken.
     */
    private static boolean useOffsetDecode;
    /**
     * No code here sets this flag, so it stays false; isReverseDecodeEnabled reports it.
     */
    private static boolean reverseDecode;
    // Counters steering the branches of the other helpers.
    private static int opaqueMirror;
    /**
     * Both counters start from these field initializers, which run before the static block because
     * they come earlier in the text.
     */
    private static int opaqueCounter = 1;

    // Routes a call to the helper selected by the three keys.
    public static Object dispatch(Object[] on, int selector, int mask, int salt) {
        // By De Morgan, ~(~selector | mask) equals selector & ~mask.
        int masked = ~(~selector | mask);
        // Checking each of the eight bit combinations shows the expression reduces to selector +
        // mask (wrapping like int addition) and salt has no effect; for example -1616639988 +
        // 1616639995 gives slot 7, which is why callers can pass the current time as salt.
        int slot = selector * 71 + mask * -69 + (~(mask | salt) | masked) * -140 + ~(selector | mask | salt) * 70
                + (~(selector | salt) | (~(~mask | selector) | masked)) * 70;
        switch (slot) {
            // Any slot outside 1 to 23, including 0 and negative sums, falls through to
            // formatContextNumber.
            case 1:
                return isVideoEnabled(on);
            case 2:
                return putCachedBitmap(on);
            case 3:
                return getCompactDecimalLabel(on);
            case 4:
                return getLeeGardenLabel(on);
            case 5:
                return getPointLabel(on);
            case 6:
                return matchEmail(on);
            case 7:
                return getLubudsLabel(on);
            case 8: {
                // Takes (Context, Float) and converts the value to pixels with the context's
                // scaledDensity.
                Context context = (Context) on[0];
                Float scale = (Float) on[1];
                int zero = 2 % 2;
                int counter = opaqueCounter;
                int step = counter + 89;
                opaqueMirror = step % 128;
                int parity = step % 2;
                // With a context, and when opaqueCounter + 79 is even, the value is multiplied by
                // scaledDensity and 0.5 is added before truncation; for example 10 with
                // scaledDensity 2.0 gives 20.5, returned as 20. Without a context the result is 1.
                if (context != null) {
                    // This adjusted counter is stored only in opaqueMirror; opaqueCounter is left
                    // unchanged.
                    counter += 79;
                    opaqueMirror = counter % 128;
                    float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
                    return (int) (counter % 2 != 0 ? scale % scaledDensity - 0.5F : scale * scaledDensity + 0.5F);
                }
                return 1;
            }
            case 9:
                return getRiceDollarLabel(on);
            case 10:
                return getMileLabel(on);
            case 11:
                return checkStrictEmail(on);
            case 12:
                return getAiaLabel(on);
            case 13:
                return getAiaVitalityLabel(on);
            case 14: {
                View view = (View) on[0];
                int zero = 2 % 2;
                int step = opaqueCounter + 47;
                opaqueMirror = step % 128;
                int parity = step % 2;
                // A new two-element array each call, filled by getLocationOnScreen with the view's
                // x and y on screen.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int next = opaqueMirror + 9;
                opaqueCounter = next % 128;
                int nextParity = next % 2;
                return location;
            }
            case 15: {
                String str = (String) on[0];
                Context context = (Context) on[1];
                float size = ((Number) on[2]).floatValue();
                int zero = 2 % 2;
                int step = opaqueCounter + 69;
                opaqueMirror = step % 128;
                int parity = step % 2;
                Float f = size;
                // Forwards to slot 7 (the text-width handler) with the same text, context and
                // size; only the trailing boolean differs between the two branches, and the
                // Integer width is unboxed.
                int strWidth = ((Integer) (parity != 0 ? dispatch(new Object[]{str, context, f, true}, -1616639988, 1616639995, (int) System.currentTimeMillis()) : dispatch(new Object[]{str, context, f, false}, -1616639988, 1616639995, (int) System.currentTimeMillis()))).intValue();
                int next = opaqueCounter + 47;
                opaqueMirror = next % 128;
                int nextParity = next % 2;
                return strWidth;
            }
            case 16:
                return loadBitmap(on);
            case 17:
                return isReverseDecodeEnabled(on);
            case 18:
                return nextActivityState(on);
            case 19:
                return getDateFormat(on);
            case 20:
                return getDecimalLabel(on);
            case 21:
                return getSeparatorLabel(on);
            case 22: {
                int zero = 2 % 2;
                int step = opaqueMirror + 77;
                opaqueCounter = step % 128;
                int parity = step % 2;
                // Gets the application object through NorviTixApplication.dispatch and reports
                // whether its current locale's language code ends with "th", for example true for
                // Thai ("th").
                boolean endsWith = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrentLocale().getLanguage().endsWith("th");
                int next = opaqueCounter + 39;
                opaqueMirror = next % 128;
                int nextParity = next % 2;
                return endsWith;
            }
            case 23:
                return getPlaceholderValue(on);
            default:
                return formatContextNumber(on);
        }
    }

    public static String formatGroupedInt(int i) {
        int zero = 2 % 2;
        // Groups digits by thousands and drops any fraction, using the default locale's grouping
        // symbol; for example 1234567 becomes "1,234,567" in a locale that groups with commas.
        String formatted = new DecimalFormat("#,###").format(i);
        int step = opaqueMirror + 71;
        opaqueCounter = step % 128;
        int parity = step % 2;
        return formatted;
    }

    public static String formatFloatWithSuffix(Context context, float f, String str) {
        int zero = 2 % 2;
        int step = opaqueCounter + 125;
        opaqueMirror = step % 128;
        int parity = step % 2;
        // Formats with 0 to 2 fraction digits, using NumberFormat's default half-even rounding;
        // the prefix str comes before the number, so "$" and 3.456f give "$3.46".
        NumberFormat instance = NumberFormat.getNumberInstance(Locale.getDefault());
        instance.setMinimumFractionDigits(0);
        instance.setMaximumFractionDigits(2);
        String formatted = String.format("%s%s%s", "", str, instance.format(f));
        int next = opaqueCounter + 107;
        opaqueMirror = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return formatted;
    }

    public static String formatDecimalWithPlaces(Context context, BigDecimal bigDecimal, int i) {
        int zero = 2 % 2;
        int step = opaqueMirror + 71;
        opaqueCounter = step % 128;
        int parity = step % 2;
        // The int goes on to formatDecimalLabel as the currency key for
        // RegionManager.getCurrencySymbol, not as a digit count, and the label is never negative.
        return formatDecimalLabel(context, bigDecimal, i, false);
    }

    /**
     * Default slot: expects (Context, amount, currency key) and returns the label from
     * formatSignedLabel without a minus sign.
     */
    private static Object formatContextNumber(Object[] on) {
        Context context = (Context) on[0];
        float amount = ((Number) on[1]).floatValue();
        int symbolId = ((Number) on[2]).intValue();
        int zero = 2 % 2;
        int step = opaqueMirror + 51;
        opaqueCounter = step % 128;
        int parity = step % 2;
        String formatted = formatSignedLabel(context, amount, symbolId, false);
        int next = opaqueCounter + 83;
        opaqueMirror = next % 128;
        int nextParity = next % 2;
        return formatted;
    }

    /**
     * Builds sign + currency symbol + amount, with the symbol taken from RegionManager for key i
     * and the amount formatted in the default locale; the step's parity decides whether up to 4 or
     * up to 2 fraction digits are kept.
     */
    public static String formatDecimalLabel(Context context, BigDecimal bigDecimal, int i, boolean z) {
        int zero = 2 % 2;
        int step = opaqueCounter + 1;
        opaqueMirror = step % 128;
        String symbol;
        String amount;
        Object[] parts;
        if (step % 2 != 0) {
            symbol = RegionManager.getInstance(context.getApplicationContext()).getCurrencySymbol(i);
            NumberFormat instance = NumberFormat.getNumberInstance(Locale.getDefault());
            instance.setMinimumFractionDigits(0);
            instance.setMaximumFractionDigits(4);
            amount = instance.format(bigDecimal);
            parts = new Object[2];
        } else {
            symbol = RegionManager.getInstance(context.getApplicationContext()).getCurrencySymbol(i);
            NumberFormat instance2 = NumberFormat.getNumberInstance(Locale.getDefault());
            instance2.setMinimumFractionDigits(0);
            instance2.setMaximumFractionDigits(2);
            amount = instance2.format(bigDecimal);
            parts = new Object[3];
        }
        String sign = "";
        // The minus sign goes before the symbol, so a negative label for 1234.5 with symbol "$"
        // reads "-$1,234.5" in a comma-grouping locale.
        if (z) {
            int signStep = opaqueMirror + 41;
            opaqueCounter = signStep % 128;
            int signParity = signStep % 2;
            sign = "-";
        }
        parts[0] = sign;
        parts[1] = symbol;
        parts[2] = amount;
        String formatted = String.format("%s%s%s", parts);
        int next = opaqueMirror + 21;
        opaqueCounter = next % 128;
        int nextParity = next % 2;
        return formatted;
    }

    /**
     * Same layout as formatDecimalLabel, but for a float and always with at most 2 fraction
     * digits; z only adds a leading "-" and does not look at the sign of f.
     */
    public static String formatSignedLabel(Context context, float f, int i, boolean z) {
        int zero = 2 % 2;
        int step = opaqueCounter + 63;
        opaqueMirror = step % 128;
        int parity = step % 2;
        String symbol = RegionManager.getInstance(context.getApplicationContext()).getCurrencySymbol(i);
        NumberFormat instance = NumberFormat.getNumberInstance(Locale.getDefault());
        instance.setMinimumFractionDigits(0);
        instance.setMaximumFractionDigits(2);
        String formatted = String.format("%s%s%s", z ? "-" : "", symbol, instance.format(f));
        int next = opaqueCounter + 91;
        opaqueMirror = next % 128;
        if (next % 2 != 0) {
            int i2 = 36 / 0;
        }
        return formatted;
    }

    public static String formatDecimalAuto(double d) {
        String str;
        int zero = 2 % 2;
        int step = opaqueCounter + 91;
        opaqueMirror = step % 128;
        if (step % 2 != 0) {
            NumberFormat instance = NumberFormat.getNumberInstance(Locale.getDefault());
            instance.setMinimumFractionDigits(1);
            instance.setMaximumFractionDigits(5);
            String value = instance.format(d);
            Object[] args = new Object[0];
            args[1] = value;
            str = String.format("%s", args);
        } else {
            // This branch keeps 0 to 2 fraction digits, so 2.0 becomes "2" and 2.345 becomes
            // "2.34" under half-even rounding.
            NumberFormat instance2 = NumberFormat.getNumberInstance(Locale.getDefault());
            instance2.setMinimumFractionDigits(0);
            instance2.setMaximumFractionDigits(2);
            str = String.format("%s", instance2.format(d));
        }
        int next = opaqueCounter + 41;
        opaqueMirror = next % 128;
        int nextParity = next % 2;
        return str;
    }

    public static String formatDecimalRange(double d, int i, int i2) {
        String str;
        int zero = 2 % 2;
        int step = opaqueCounter + 77;
        opaqueMirror = step % 128;
        if (step % 2 != 0) {
            NumberFormat instance = NumberFormat.getNumberInstance(Locale.getDefault());
            // i sets the minimum and i2 the maximum number of fraction digits; NumberFormat treats
            // negative values as 0, and because the maximum is set last, an i2 below i also lowers
            // the minimum. For example 3.14159 with 1 and 3 gives "3.142".
            instance.setMinimumFractionDigits(i);
            instance.setMaximumFractionDigits(i2);
            String value = instance.format(d);
            Object[] args = new Object[0];
            args[0] = value;
            str = String.format("%s", args);
        } else {
            NumberFormat instance2 = NumberFormat.getNumberInstance(Locale.getDefault());
            instance2.setMinimumFractionDigits(i);
            instance2.setMaximumFractionDigits(i2);
            str = String.format("%s", instance2.format(d));
        }
        return str;
    }

    public static String parseGroupedFloat(String str) {
        int zero = 2 % 2;
        // Float.parseFloat throws NumberFormatException on text that is not a number; the result
        // keeps at most one fraction digit, so "1234.56" becomes "1,234.6".
        String formatted = new DecimalFormat("#,###.#").format(Float.parseFloat(str));
        int step = opaqueMirror + 9;
        opaqueCounter = step % 128;
        int parity = step % 2;
        return formatted;
    }

    public static boolean isEmailAddress(String str) {
        int zero = 2 % 2;
        int step = opaqueCounter + 43;
        opaqueMirror = step % 128;
        // Both flag values include CASE_INSENSITIVE (2, and 3 = UNIX_LINES | CASE_INSENSITIVE), so
        // [A-Z] also accepts lower-case top-level labels of 2 to 20 letters. The local part allows
        // word characters, dots and hyphens, but not '+'.
        Pattern compile = step % 2 != 0 ? Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,20}$", 3) : Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,20}$", 2);
        boolean matches = compile.matcher(str).matches();
        int next = opaqueMirror + 63;
        opaqueCounter = next % 128;
        int nextParity = next % 2;
        return matches;
    }

    /**
     * Slot 6: like isEmailAddress, but the local part may also contain '+'.
     */
    private static Object matchEmail(Object[] on) {
        String arg = (String) on[0];
        int zero = 2 % 2;
        int step = opaqueMirror + 19;
        opaqueCounter = step % 128;
        // When the step is even only flag 4 (COMMENTS) is given, without CASE_INSENSITIVE, so the
        // top-level label must be upper-case letters; when it is odd, flag 2 makes the match
        // ignore case.
        return (step % 2 == 0 ? Pattern.compile("^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,20}$", 4) : Pattern.compile("^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,20}$", 2)).matcher(arg).matches();
    }

    public static boolean isStrictEmailAddress(String str) {
        int zero = 2 % 2;
        int step = opaqueCounter + 101;
        opaqueMirror = step % 128;
        Pattern compile = Pattern.compile("\\b[_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.((aero|coop|info|museum|name)|([0-9]{1,3})|([a-zA-Z]{2,20}))\\b", step % 2 != 0 ? 3 : 2);
        boolean matches = compile.matcher(str).matches();
        return matches;
    }

    // Decodes a string from one of the three code arrays through the shared character table.
    private static void decodeObfuscatedString(int[] intCodes, int shift, byte[] byteCodes, char[] charCodes, Object[] on) {
        int zero = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        char[] table = charTable;
        if (table != null) {
            // The copy has the same length as the table, so each index that was valid for the
            // source table is valid for the copy too.
            int length = table.length;
            char[] mapped = new char[length];
            int step = decodeSeed + 85;
            decodeCounter = step % 128;
            int parity = step % 2;
            mapLoop:
            while (true) {
                for (int index = 0; index < length; index++) {
                    int innerStep = decodeSeed + 17;
                    decodeCounter = innerStep % 128;
                    if (innerStep % 2 != 0) {
                        // Each table entry is mapped through DecoderCharMap.z into a copy, and only the copy
                        // is used for lookups.
                        mapped[index] = DecoderCharMap.z(table[index]);
                        continue mapLoop;
                    }
                    mapped[index] = DecoderCharMap.z(table[index]);
                }
                table = mapped;
                break;
            }
        }
        int offset = CharShift.Keys.offsetFor(keyOffset);
        if (useOffsetDecode) {
            // Byte-code path: output position i reads byteCodes from the back (index length - 1 -
            // i), adds the shift, looks that up in the table and subtracts the offset, so the
            // codes are stored in reverse. Code plus shift must fall inside the table, or the
            // lookup throws ArrayIndexOutOfBoundsException.
            cursor.length = byteCodes.length;
            char[] decoded = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int step = decodeCounter + 89;
                decodeSeed = step % 128;
                if (step % 2 == 0) {
                    decoded[cursor.index] = (char) (table[byteCodes[cursor.length / 0 >> cursor.index] >> shift] + offset);
                } else {
                    decoded[cursor.index] = (char) (table[byteCodes[cursor.length - 1 - cursor.index] + shift] - offset);
                }
                ToastBridgeExtension.H(cursor, cursor);
            }
            String str = new String(decoded);
            int step = decodeCounter + 99;
            decodeSeed = step % 128;
            if (step % 2 == 0) {
                int i = 63 / 0;
                on[0] = str;
                return;
            }
            on[0] = str;
            return;
        }
        if (reverseDecode) {
            int step = decodeCounter + 43;
            decodeSeed = step % 128;
            int parity = step % 2;
            // Char-code path, taken only when useOffsetDecode is false and reverseDecode is true;
            // it also reads its codes from the back.
            cursor.length = charCodes.length;
            char[] decoded = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int innerStep = decodeSeed + 93;
                decodeCounter = innerStep % 128;
                if (innerStep % 2 != 0) {
                    decoded[cursor.index] = (char) (table[charCodes[cursor.length - 1 >>> cursor.index] * shift] - offset);
                } else {
                    decoded[cursor.index] = (char) (table[charCodes[cursor.length - 1 - cursor.index] - shift] - offset);
                }
                ToastBridgeExtension.H(cursor, cursor);
            }
            String str2 = new String(decoded);
            int next = decodeCounter + 57;
            decodeSeed = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            on[0] = str2;
            return;
        }
        // Fallback int-code path: code minus shift indexes the table, again reading from the last
        // code to the first.
        cursor.length = intCodes.length;
        char[] decoded = new char[cursor.length];
        cursor.index = 0;
        int step = decodeSeed + 89;
        decodeCounter = step % 128;
        int parity = step % 2;
        while (cursor.index < cursor.length) {
            decoded[cursor.index] = (char) (table[intCodes[cursor.length - 1 - cursor.index] - shift] - offset);
            cursor.index++;
        }
        on[0] = new String(decoded);
    }

    static {
        // Must run first, because it allocates charTable and selects the byte-code decode path
        // used by the three calls below.
        loadDecodeTables();
        int firstShift = 126 - ImageFormat.getBitsPerPixel(0);
        byte[] firstCodes = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126, -125,
                -125, -126, -127, -127, -127, -127};
        String[] formats = new String[5];
        Object[] on = new Object[1];
        decodeObfuscatedString(null, firstShift, firstCodes, null, on);
        // Interning makes each decoded pattern the canonical String instance for its text.
        formats[0] = ((String) on[0]).intern();
        // The length of the vector (0, 0) is 0, so the signum expression gives 0 and secondShift
        // is 127.
        float length = PointF.length(0.0F, 0.0F);
        int secondShift = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        byte[] secondCodes = {-117, -115, -115, -115, -116, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123,
                -124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
        Object[] on2 = new Object[1];
        decodeObfuscatedString(null, secondShift, secondCodes, null, on2);
        formats[1] = ((String) on2[0]).intern();
        formats[2] = "yyyy-MM-dd'T'HH:mm:ss";
        formats[3] = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        int thirdShift = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        byte[] thirdCodes = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
        Object[] on3 = new Object[1];
        decodeObfuscatedString(null, thirdShift, thirdCodes, null, on3);
        formats[4] = ((String) on3[0]).intern();
        dateFormats = formats;
        ASIA_MILES_PLACEHOLDER = "{asia_miles}";
        MILE_PLACEHOLDER = "{mile}";
        POINT_PLACEHOLDER = "{point}";
        CASH_DOLLAR_PLACEHOLDER = "{cash_dollar}";
        RICE_DOLLAR_PLACEHOLDER = "{rice_dollar}";
        LEE_GARDEN_PLACEHOLDER = "{lee_garden}";
        LUBUDS_PLACEHOLDER = "{lubuds}";
        AIA_PLACEHOLDER = "{aia}";
        AIA_VITALITY_PLACEHOLDER = "{aia_vitality}";
        // Created after all decoding, so the decode path must not touch the cache.
        bitmapCache = new HashMap<>();
        int frames = opaqueCounter + 71;
        opaqueMirror = frames % 128;
        int i2 = frames % 2;
    }

    // The region's config decides, falling back to the default for the region.
    private static Object isVideoEnabled(Object[] os) {
        // os[0] is the region id; the country model is looked up through the application context
        // that FacebookSdk holds.
        int intValue = ((Number) os[0]).intValue();
        int i = 2 % 2;
        int i1 = opaqueCounter + 1;
        opaqueMirror = i1 % 128;
        int i2 = i1 % 2;
        boolean videoEnabled = isDefaultVideoEnabled(intValue);
        CountryModel countryModel = RegionManager.getInstance(FacebookSdk.getApplicationContext())
                .getCountryModel(intValue);
        // Both the model and its myORConfig may be null, and in either case the default from
        // isDefaultVideoEnabled is kept.
        if (countryModel != null && countryModel.myORConfig != null) {
            int i3 = opaqueCounter + 95;
            opaqueMirror = i3 % 128;
            int i4 = i3 % 2;
            videoEnabled = countryModel.myORConfig.videoEnabled;
            if (i4 != 0) {
                int i5 = 81 / 0;
            }
        }
        int i3 = opaqueMirror + 49;
        opaqueCounter = i3 % 128;
        int i4 = i3 % 2;
        return videoEnabled;
    }

    // A region without a country config (none loaded yet, or an unknown id) has no video.
    private static boolean isDefaultVideoEnabled(int regionId) {
        return false;
    }

    /**
     * Slot 2: expects (key, bitmap) and stores the bitmap, replacing any earlier one under the
     * same key; HashMap also accepts a null key.
     */
    private static Object putCachedBitmap(Object[] objArr) {
        String str = (String) objArr[0];
        Bitmap bitmap = (Bitmap) objArr[1];
        int i = 2 % 2;
        int i2 = opaqueMirror + 63;
        opaqueCounter = i2 % 128;
        if (i2 % 2 == 0) {
            bitmapCache.put(str, bitmap);
            throw null;
        }
        bitmapCache.put(str, bitmap);
        return null;
    }

    /**
     * Returns null for a key that was never stored.
     */
    public static Bitmap getCachedBitmap(String str) {
        int i = 2 % 2;
        int i2 = opaqueCounter + 53;
        opaqueMirror = i2 % 128;
        int i3 = i2 % 2;
        Object obj = bitmapCache.get(str);
        if (i3 != 0) {
            Bitmap bitmap = (Bitmap) obj;
            throw null;
        }
        return (Bitmap) obj;
    }

    // The router's slot bodies below were missing. Those whose use shows in this class are written
    // from it; the others are called from nowhere and their bodies are not in the source.

    // The decoder's tables are not in the source: the char table stays zero, so nothing is decoded.
    // The callers pass byte codes only, which the offset mode reads.
    private static void loadDecodeTables() {
        // 256 entries means any code plus shift from 0 to 255 is a valid index.
        charTable = new char[256];
        useOffsetDecode = true;
    }

    // Slot 7, reached from slot 15 with (text, context, size in sp, flag): the text's width in
    // pixels. The flag only follows the caller's branch parity.
    private static Object getLubudsLabel(Object[] on) {
        android.graphics.Paint paint = new android.graphics.Paint();
        // The size is treated as sp and scaled to pixels first; for example 14 with scaledDensity
        // 2.0 sets a 28-pixel text size, and the measured float width is truncated to an int.
        paint.setTextSize(((Number) on[2]).floatValue() * ((Context) on[1]).getResources().getDisplayMetrics().scaledDensity);
        return (int) paint.measureText((String) on[0]);
    }

    private static Object getPointLabel(Object[] on) {
        // Slot 5; slots 4, 9, 10, 12 and 13 below work the same way, each returning the current
        // value of one placeholder field.
        return POINT_PLACEHOLDER;
    }

    private static Object getLeeGardenLabel(Object[] on) {
        return LEE_GARDEN_PLACEHOLDER;
    }

    private static Object getRiceDollarLabel(Object[] on) {
        return RICE_DOLLAR_PLACEHOLDER;
    }

    private static Object getMileLabel(Object[] on) {
        return MILE_PLACEHOLDER;
    }

    private static Object getAiaLabel(Object[] on) {
        return AIA_PLACEHOLDER;
    }

    private static Object getAiaVitalityLabel(Object[] on) {
        return AIA_VITALITY_PLACEHOLDER;
    }

    private static Object checkStrictEmail(Object[] on) {
        // Slot 11: unwraps the string and returns the Boolean from isStrictEmailAddress.
        return isStrictEmailAddress((String) on[0]);
    }

    private static Object loadBitmap(Object[] on) {
        // Slot 16: a lookup in the bitmap cache by key, returning null when the key is absent.
        return getCachedBitmap((String) on[0]);
    }

    private static Object isReverseDecodeEnabled(Object[] on) {
        // Slot 17: reports the reverseDecode flag, which is false unless something sets it.
        return reverseDecode;
    }

    private static Object getDateFormat(Object[] on) {
        // Slot 19: on[0] indexes dateFormats, and any value outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return dateFormats[((Number) on[0]).intValue()];
    }

    private static Object getCompactDecimalLabel(Object[] on) {
        // Slots 3, 18, 20, 21 and 23 each throw UnsupportedOperationException naming their slot,
        // so any dispatch that lands on one of them fails.
        throw new UnsupportedOperationException("FormatUtils slot 3");
    }

    private static Object nextActivityState(Object[] on) {
        throw new UnsupportedOperationException("FormatUtils slot 18");
    }

    private static Object getDecimalLabel(Object[] on) {
        throw new UnsupportedOperationException("FormatUtils slot 20");
    }

    private static Object getSeparatorLabel(Object[] on) {
        throw new UnsupportedOperationException("FormatUtils slot 21");
    }

    private static Object getPlaceholderValue(Object[] on) {
        throw new UnsupportedOperationException("FormatUtils slot 23");
    }
}
