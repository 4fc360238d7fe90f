/*
 * Maps membership point types and numeric point ids to cached icon bitmaps, reads the current
 * region and language from the application settings and RegionManager, and turns counts, byte
 * sizes and distances into short display strings. The region checks share one pattern: look up a
 * country code for a region id, lowercase it with Locale.ROOT and compare it with two-letter
 * codes. The loyalty lookups walk the current region's loyaltyPointRedeem list. One returns the
 * first entry for a type; the other collects icon URLs to splice into notice text as img tags.
 * getHardCodeIconType yields enum names that getPointIconBitmap accepts, so the two can be chained
 * to go from an id to a bitmap.
 */
package unnamed;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerDetailModelFactory;
import com.norvitix.android.ui.enums.MembershipPointTypeEnum;
import com.belritec.util.Log;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Helper methods for loyalty point icons, region and language checks and count formatting.
 */
public class PointUtils {

    private static int stateIndex;

    private static boolean lookAheadFlag;

    private static int recordState = 1;

    private static String[] stringTable;

    /**
     * These nine keys are what FormatUtils.getCachedBitmap is asked for. They are public and not
     * final, so a reassignment anywhere changes which cached bitmap later lookups return. Only six
     * of them are read in this class, all by getPointIconBitmap.
     */
    public static String defaultIconUrl;
    public static String asiaMilesIconUrl;
    public static String spareIconUrlOne;
    public static String hsbCashIconUrl;
    public static String riceDollarIconUrl;
    public static String leeGardenIconUrl;
    public static String lubudsIconUrl;
    public static String spareIconUrlTwo;
    public static String aiaIconUrl;

    // The nine icon keys are FormatUtils' placeholder tokens, in the same order (the icons are cached
    // under them).
    static {
        defaultIconUrl = FormatUtils.ASIA_MILES_PLACEHOLDER;
        asiaMilesIconUrl = FormatUtils.MILE_PLACEHOLDER;
        spareIconUrlOne = FormatUtils.POINT_PLACEHOLDER;
        hsbCashIconUrl = FormatUtils.CASH_DOLLAR_PLACEHOLDER;
        riceDollarIconUrl = FormatUtils.RICE_DOLLAR_PLACEHOLDER;
        leeGardenIconUrl = FormatUtils.LEE_GARDEN_PLACEHOLDER;
        lubudsIconUrl = FormatUtils.LUBUDS_PLACEHOLDER;
        spareIconUrlTwo = FormatUtils.AIA_PLACEHOLDER;
        aiaIconUrl = FormatUtils.AIA_VITALITY_PLACEHOLDER;
    }

    private static int spanState;

    /**
     * Matches str exactly and case-sensitively against six MembershipPointTypeEnum constant names.
     * The constant is the receiver of equals, so a null str is simply no match. Anything
     * unmatched, such as null, a lowercase name or an unknown type, gets the same bitmap as the
     * RICE_DOLLAR case, so callers cannot tell that the type was unknown.
     */
    public static Bitmap getPointIconBitmap(String str) {
        int i = 2 % 2;
        int i2 = spanState + 7;
        recordState = i2 % 128;
        int i3 = i2 % 2;
        if (MembershipPointTypeEnum.RICE_DOLLAR.name().equals(str)) {
            int i4 = recordState + 85;
            spanState = i4 % 128;
            int i5 = i4 % 2;
            return FormatUtils.getCachedBitmap(riceDollarIconUrl);
        } else if (MembershipPointTypeEnum.ASIA_MILES.name().equals(str)) {
            return FormatUtils.getCachedBitmap(asiaMilesIconUrl);
        } else if (MembershipPointTypeEnum.HSB_CASH_DOLLAR.name().equals(str)) {
            return FormatUtils.getCachedBitmap(hsbCashIconUrl);
        } else if (MembershipPointTypeEnum.LUBUDS.name().equals(str)) {
            return FormatUtils.getCachedBitmap(lubudsIconUrl);
        } else if (MembershipPointTypeEnum.LEE_GARDEN.name().equals(str)) {
            int i4 = recordState + 47;
            spanState = i4 % 128;
            int i5 = i4 % 2;
            return FormatUtils.getCachedBitmap(leeGardenIconUrl);
        } else if (MembershipPointTypeEnum.AIA.name().equals(str)) {
            int i4 = spanState + 97;
            recordState = i4 % 128;
            int i5 = i4 % 2;
            return FormatUtils.getCachedBitmap(aiaIconUrl);
        }
        return FormatUtils.getCachedBitmap(riceDollarIconUrl);
    }

    /**
     * Turns a numeric point id into the enum name that getPointIconBitmap expects. Branches are
     * tried in order and the first equal id wins, so if two PointType constants shared an id the
     * later branch would be unreachable. Any id that matches nothing, including zero and negative
     * values, keeps the RICE_DOLLAR name set up front, and the matching default icon follows from
     * it.
     */
    public static String getHardCodeIconType(int i) {
        int i2 = 2 % 2;
        String name = MembershipPointTypeEnum.RICE_DOLLAR.name();
        if (i == PartnerDetailModelFactory.PointType.AML.getId()) {
            name = MembershipPointTypeEnum.ASIA_MILES.name();
        } else if (i == PartnerDetailModelFactory.PointType.LG.getId()) {
            name = MembershipPointTypeEnum.LEE_GARDEN.name();
        } else if (i == PartnerDetailModelFactory.PointType.HANGSENG.getId()) {
            int i3 = spanState + 49;
            recordState = i3 % 128;
            if (i3 % 2 == 0) {
                MembershipPointTypeEnum.HSB_CASH_DOLLAR.name();
                throw null;
            }
            name = MembershipPointTypeEnum.HSB_CASH_DOLLAR.name();
            int i4 = recordState + 107;
            spanState = i4 % 128;
            int i5 = i4 % 2;
        } else if (i == PartnerDetailModelFactory.PointType.LUBUDS.getId()) {
            name = MembershipPointTypeEnum.LUBUDS.name();
        } else if (i == 8) {
            name = MembershipPointTypeEnum.AIA.name();
        }
        int i6 = recordState + 97;
        spanState = i6 % 128;
        int i7 = i6 % 2;
        return name;
    }

    // Unwraps the context chain until an AppCompatActivity is found.
    static Object getActivity(Object[] objArr) {
        // The cast throws ClassCastException if the first element is not a Context. An empty array
        // fails with an index error before the walk starts.
        Context context = (Context) objArr[0];
        int i = 2 % 2;
        // The walk goes through ContextWrapper base contexts until an AppCompatActivity is found.
        // The first context that is no ContextWrapper ends it with null. objArr[0] must be a
        // Context.
        for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            int i2 = spanState + 115;
            recordState = i2 % 128;
            if (i2 % 2 == 0) {
                boolean z = context instanceof AppCompatActivity;
                int i3 = 25 / 0;
                if (!z) {
                    continue;
                }
            } else if (!(context instanceof AppCompatActivity)) {
                continue;
            }
            return (AppCompatActivity) context;
        }
        int i2 = recordState + 9;
        spanState = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Returns counts of 1 to 999 as plain digits. Anything above 999 is shown in thousands with at
     * most one decimal place: 1500 gives "1.5K" and 2000 gives "2K", because the # pattern drops a
     * trailing zero. Zero and all negative counts come back as "0". The DecimalFormat uses the
     * default locale's symbols, so the decimal separator may be a comma on some devices.
     */
    public static String formatLikeCount(int i) {
        int i2 = 2 % 2;
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        if (i >= 1) {
            int i3 = spanState + 51;
            int i4 = i3 % 128;
            recordState = i4;
            int i5 = i3 % 2;
            if (i <= 999) {
                i4 += 121;
                spanState = i4 % 128;
                if (i4 % 2 != 0) {
                    String.valueOf(i);
                    throw null;
                }
                return String.valueOf(i);
            }
        }
        if (i > 999) {
            // The division is done in float before formatting, so 999999 becomes 999.999 and
            // rounds to "1000K" rather than moving to a larger unit.
            return decimalFormat.format(i / 1000.0f) + "K";
        }
        int i6 = spanState + 23;
        recordState = i6 % 128;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return "0";
    }

    /**
     * Prefers the model's own poiId when it is positive. Otherwise it falls back to the first
     * tag's poiId, which is returned as it is even if it is zero or negative. -1 means neither
     * source exists: the tags are null or empty, or the first element is null. A null poiModel
     * throws NullPointerException.
     */
    public static int getPoiId(PoiModel poiModel) {
        int i = 2 % 2;
        int i2 = spanState + 79;
        recordState = i2 % 128;
        if (i2 % 2 == 0) {
            int poiId = poiModel.poiId;
            throw null;
        }
        int i3 = poiModel.poiId > 0 ? poiModel.poiId
                : poiModel.tags != null && !poiModel.tags.isEmpty() && poiModel.tags.get(0) != null
                ? poiModel.tags.get(0).poiId : -1;
        int i4 = spanState + 7;
        recordState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 85 / 0;
        }
        return i3;
    }

    /**
     * Converts bytes to whole megabytes with two integer divisions, so the value is truncated. For
     * example, 3,000,000 bytes gives 2 and "2MB", and anything under 1,048,576 bytes gives "0MB".
     * The "2MB" preset is returned only if the conversion throws, and that exception is logged
     * rather than rethrown.
     */
    public static String getCVMaxSizeStringInMB(long j) {
        int i = 2 % 2;
        String str = "2MB";
        try {
            str = String.valueOf(j / 1024 / 1024) + "MB";
            int i2 = spanState + 83;
            recordState = i2 % 128;
            int i3 = i2 % 2;
        } catch (Exception e) {
            Log.e("getCVMaxSizeStringInMB", e.toString());
        }
        int i4 = recordState + 7;
        spanState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 71 / 0;
        }
        return str;
    }

    /**
     * Finds the current region from the settings' region id. It returns the first
     * loyaltyPointRedeem entry whose membershipPointType equals str ignoring case, so any later
     * duplicates are never reached. The result is null when the region is unknown, the list is
     * null, nothing matches or str is null, since equalsIgnoreCase(null) is false. An entry with a
     * null membershipPointType throws NullPointerException before the entries after it are
     * checked.
     */
    public static CountryModel.LoyaltyPointRedeem getLoyaltyPointRedeem(String str) {
        int i = 2 % 2;
        int i2 = spanState + 29;
        recordState = i2 % 128;
        CountryModel nowRegion;
        if (i2 % 2 == 0) {
            nowRegion = RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCountryModel(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId());
            int i3 = 7 / 0;
            if (nowRegion == null) {
                return null;
            }
        } else {
            nowRegion = RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCountryModel(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId());
            if (nowRegion == null) {
                return null;
            }
        }
        if (nowRegion.loyaltyPointRedeem != null) {
            Iterator<CountryModel.LoyaltyPointRedeem> it = nowRegion.loyaltyPointRedeem.iterator();
            int i5 = recordState + 73;
            spanState = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 5 / 5;
            }
            while (it.hasNext()) {
                CountryModel.LoyaltyPointRedeem next = it.next();
                if (next.membershipPointType.equalsIgnoreCase(str)) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * Replaces placeholder tokens in a notice with img tags pointing at the current region's point
     * icon URLs. A null notice returns null. When there is no region or no redeem list, the map
     * stays empty and the text comes back unchanged.
     */
    public static String injectPointIconUrlIntoPointNotice(String str) {
        int i = 2 % 2;
        if (str == null) {
            int i2 = recordState + 81;
            spanState = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return null;
        }
        CountryModel nowRegion = RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCountryModel(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId());
        HashMap hashMap = new HashMap();
        // Only two point types are collected into the map. If the list holds several entries of
        // one type, each put overwrites the one before, so the last entry's URL is used.
        if (!(nowRegion == null || nowRegion.loyaltyPointRedeem == null)) {
            Iterator<CountryModel.LoyaltyPointRedeem> it = nowRegion.loyaltyPointRedeem.iterator();
            while (it.hasNext()) {
                CountryModel.LoyaltyPointRedeem next = it.next();
                if (next.membershipPointType.equalsIgnoreCase("RICE_DOLLAR")) {
                    int i4 = recordState + 119;
                    spanState = i4 % 128;
                    int i5 = i4 % 2;
                    hashMap.put("{rice_dollar}", next.pointIconUrl);
                } else if (next.membershipPointType.equalsIgnoreCase("AIA_VITALITY")) {
                    hashMap.put("{aia_vitality}", next.pointIconUrl);
                    int i5 = spanState + 63;
                    recordState = i5 % 128;
                    if (i5 % 2 == 0) {
                        int i6 = 5 % 3;
                    }
                }
            }
        }
        Iterator it2 = hashMap.keySet().iterator();
        while (it2.hasNext()) {
            int i7 = recordState + 29;
            spanState = i7 % 128;
            int i8 = i7 % 2;
            String str2 = (String) it2.next();
            // replace swaps every occurrence of the token, not just the first, so a notice
            // containing a token twice gets two img tags. A null pointIconUrl is formatted as the
            // text null inside src.
            str = str.replace(str2, String.format("<img src='%s' />", hashMap.get(str2)));
        }
        return str;
    }

    /**
     * Returns a boxed Boolean that is true when the language stored in settings equals one of four
     * strings read from the given context's language_zh_tw, language_zh_cn, language_ja and
     * language_zh_hk resources. The comparison is exact and case-sensitive, so the stored value
     * must match the resource text character for character. objArr[0] must be a Context.
     */
    static Object isChineseOrJapaneseLanguage(Object[] objArr) {
        String[] strArr = new String[4];
        Context context = (Context) objArr[0];
        int i = 2 % 2;
        int i2 = recordState + 41;
        spanState = i2 % 128;
        int i3 = i2 % 2;
        strArr[0] = context.getString(com.norvitix.android.R.string.language_zh_tw);
        strArr[1] = context.getString(com.norvitix.android.R.string.language_zh_cn);
        strArr[2] = context.getString(com.norvitix.android.R.string.language_ja);
        strArr[3] = context.getString(com.norvitix.android.R.string.language_zh_hk);
        boolean contains = Arrays.asList(strArr).contains(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getLanguage());
        int i4 = recordState + 1;
        spanState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return contains;
    }

    /**
     * Does the same check as isChineseOrJapaneseLanguage without the language_ja entry, and
     * returns a primitive boolean instead of an Object.
     */
    public static boolean isChineseLanguage(Context context) {
        int i = 2 % 2;
        int i2 = spanState + 81;
        recordState = i2 % 128;
        int i3 = i2 % 2;
        boolean contains = Arrays.asList(new String[]{context.getString(com.norvitix.android.R.string.language_zh_tw), context.getString(com.norvitix.android.R.string.language_zh_cn), context.getString(com.norvitix.android.R.string.language_zh_hk)}).contains(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getLanguage());
        int i4 = spanState + 119;
        recordState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return contains;
    }

    /**
     * Reads an int from the Number in objArr[0], so a Long or Double is truncated by intValue.
     * Values below 10000, negatives included, come back as plain digits, and values above 99000
     * collapse to "99K+". Between those limits the thousands are truncated, with "K" only for
     * exact multiples: 20000 gives "20K", 12345 gives "12K+" and 99000 gives "99K".
     */
    static Object formatCountIntoK(Object[] objArr) {
        int i = ((Number) objArr[0]).intValue();
        int i2 = 2 % 2;
        if (i < 10000) {
            return String.valueOf(i);
        }
        if (i > 99000) {
            int i3 = recordState + 25;
            spanState = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return "99K+";
        }
        StringBuilder sb = new StringBuilder().append(i / 1000);
        String suffix;
        if (i % 1000 == 0) {
            int i4 = spanState + 111;
            recordState = i4 % 128;
            int i5 = i4 % 2;
            suffix = "K";
        } else {
            suffix = "K+";
        }
        String sb2 = sb.append(suffix).toString();
        int i6 = spanState + 109;
        recordState = i6 % 128;
        int i7 = i6 % 2;
        return sb2;
    }

    /**
     * Numbers whose absolute value is under 1000 are returned as digits, so -999 stays "-999".
     * Larger ones become whole thousands truncated toward zero, with "K" for exact multiples and
     * "K+" otherwise. For example, 3000 gives "3K", 3999 gives "3K+" and -1500 gives "-1K+".
     */
    public static String formatCompactCount(int i) {
        int i2 = 2 % 2;
        int i3 = recordState + 71;
        spanState = i3 % 128;
        int i4 = i3 % 2;
        if (Math.abs(i) / 1000 == 0) {
            int i5 = spanState + 97;
            recordState = i5 % 128;
            int i6 = i5 % 2;
            return String.valueOf(i);
        }
        if (i % 1000 == 0) {
            String str = i / 1000 + "K";
            int i5 = recordState + 83;
            spanState = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 75 / 0;
            }
            return str;
        }
        return i / 1000 + "K+";
    }

    /**
     * Numbers whose absolute value is under 1000 are returned as plain digits. Larger ones are
     * shown in thousands with at most one decimal place.
     */
    public static String formatCompactInt(int i) {
        int i2 = 2 % 2;
        int i3 = spanState + 41;
        recordState = i3 % 128;
        int i4 = i3 % 2;
        if (Math.abs(i) / 1000 == 0) {
            int i5 = recordState + 101;
            spanState = i5 % 128;
            if (i5 % 2 != 0) {
                String.valueOf(i);
                ((Object) null).hashCode();
                throw null;
            }
            return String.valueOf(i);
        }
        // Keeps one decimal by truncating rather than rounding: i / 100 drops the last two digits
        // before dividing by 10.0f. So 1250 becomes 12, then 1.2, giving "1.2K", and 1999 gives
        // "1.9K". The # pattern drops a trailing zero, so 10000 gives "10K".
        String str = new DecimalFormat("#.#").format(i / 100 / 10.0f) + "K";
        int i6 = recordState + 119;
        spanState = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Returns the full display height in pixels as reported by getRealSize. This includes areas
     * such as system bars that an app window may not cover. "window" is the value of
     * Context.WINDOW_SERVICE.
     */
    public static int getScreenHeight(Context context) {
        int i = 2 % 2;
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        int i2 = point.y;
        int i3 = spanState + 3;
        recordState = i3 % 128;
        int i4 = i3 % 2;
        return i2;
    }

    /**
     * Returns true only when the country code for the given region id is none of "hk", "mo", "tw"
     * and "cn". Codes are lowercased with Locale.ROOT, so a stored "HK" still matches and the
     * device locale cannot change the case mapping. A null code from RegionManager throws
     * NullPointerException.
     */
    public static boolean isOverseasRegionById(int i) {
        int i2 = 2 % 2;
        boolean z = false;
        String countryCode = RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCountryCode(i);
        if (!countryCode.toLowerCase(Locale.ROOT).equals("hk")) {
            int i3 = recordState + 73;
            spanState = i3 % 128;
            if (i3 % 2 != 0) {
                countryCode.toLowerCase(Locale.ROOT).equals("mo");
                ((Object) null).hashCode();
                throw null;
            }
            if (!countryCode.toLowerCase(Locale.ROOT).equals("mo") && !countryCode.toLowerCase(Locale.ROOT).equals("tw")
                    && !countryCode.toLowerCase(Locale.ROOT).equals("cn")) {
                int state = spanState;
                int i4 = state + 23;
                recordState = i4 % 128;
                int i5 = i4 % 2;
                int i6 = state + 71;
                recordState = i6 % 128;
                int i7 = i6 % 2;
                z = true;
            }
        }
        return z;
    }

    /**
     * Treats f as kilometres. Below 1 it is shown as rounded metres, so 0.4567 gives "457m". From
     * 1 upward the float's own text is used with no rounding, so 1.5 gives "1.5km" and 2 gives
     * "2.0km". Negative inputs fall into the metres branch.
     */
    public static String formatDistance(float f) {
        int i = 2 % 2;
        String str;
        if (f < 1.0f) {
            str = Math.round(f * 1000.0f) + "m";
            int i2 = recordState + 101;
            spanState = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 3 / 5;
            }
        } else {
            str = f + "km";
            int i2 = recordState + 93;
            spanState = i2 % 128;
            int i3 = i2 % 2;
        }
        return str;
    }

    /**
     * Reads the region id stored in the application's settings rather than taking one as a
     * parameter. It then compares that region's lowercased country code against "hk", "mo", "tw"
     * and "cn".
     */
    public static boolean isOverseasRegion() {
        int i = 2 % 2;
        int i2 = recordState + 115;
        spanState = i2 % 128;
        int i3 = i2 % 2;
        boolean z = false;
        if (i3 != 0) {
            int regionId = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId();
            RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCountryCode(regionId).toLowerCase(Locale.ROOT).equals("hk");
            ((Object) null).hashCode();
            throw null;
        }
        int regionId = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId();
        String regionName = RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCountryCode(regionId);
        if (!regionName.toLowerCase(Locale.ROOT).equals("hk") && !regionName.toLowerCase(Locale.ROOT).equals("mo")
                && !regionName.toLowerCase(Locale.ROOT).equals("tw")
                && !regionName.toLowerCase(Locale.ROOT).equals("cn")) {
            int i4 = spanState + 29;
            recordState = i4 % 128;
            if (i4 % 2 != 0) {
                z = true;
            }
        } else {
            int i4 = recordState + 77;
            spanState = i4 % 128;
            int i5 = i4 % 2;
        }
        return z;
    }

    /**
     * Returns true when the region id's country code is "hk" or "mo" after lowercasing with
     * Locale.ROOT; any other code gives false.
     */
    public static boolean isHongKongOrMacau(int i) {
        int i2 = 2 % 2;
        int i3 = recordState + 123;
        spanState = i3 % 128;
        int i4 = i3 % 2;
        boolean z = false;
        if (i4 != 0) {
            RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCountryCode(i).toLowerCase(Locale.ROOT).equals("hk");
            ((Object) null).hashCode();
            throw null;
        }
        String countryCode = RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCountryCode(i);
        if (countryCode.toLowerCase(Locale.ROOT).equals("hk") || countryCode.toLowerCase(Locale.ROOT).equals("mo")) {
            int i5 = spanState + 123;
            recordState = i5 % 128;
            int i6 = i5 % 2;
            z = true;
        }
        return z;
    }

    /**
     * Checks the settings' current region rather than a passed id. It returns true only when that
     * region's country code lowercases to "tw".
     */
    public static boolean isTaiwan() {
        int i = 2 % 2;
        int i2 = recordState + 19;
        spanState = i2 % 128;
        int i3 = i2 % 2;
        int regionId = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId();
        boolean equals = RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCountryCode(regionId).toLowerCase(Locale.ROOT).equals("tw");
        int i4 = spanState + 39;
        recordState = i4 % 128;
        int i5 = i4 % 2;
        return equals;
    }

}
