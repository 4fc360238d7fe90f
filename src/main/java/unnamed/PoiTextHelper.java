/*
 * Builds the short display strings for a point of interest: tag and location summaries, a subtitle
 * with distance, district, categories and price, and a relative post-time label. It also provides
 * a map from FormatUtils placeholder keys to drawable ids, a fragment visibility check and two
 * small date and number helpers. Every method is static; the public key fields are filled once by
 * the static initializer and read by createIconMap. The summaries nest: buildShortSummary hands
 * POIs with categories to buildLocationSummary, which embeds buildTagSummary. All three join their
 * parts with " / " and add a separator only once the builder already holds text.
 */
package unnamed;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.facebook.FacebookSdk;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Has no instance state; callers use the static methods directly.
 */
public class PoiTextHelper {
    private static char[] decodedChars;
    private static int stepCounter = 1;
    /**
     * These keys are public and non-final, so code that reassigns one changes which key the next
     * createIconMap call stores. The static initializer below is the only place in this class that
     * writes them.
     */
    public static String keyAml;
    public static String keyAmlAlt;
    public static String keyCurrency;
    public static String keyHscd;
    public static String keySpringLoading;
    public static String keyLgp;
    public static String keyLubuds;
    public static String keyMypoint;
    public static String keyMypointAlt;
    private static Map<String, Bitmap> bitmapCache;
    private static int stepMarker;

    // The icon keys are FormatUtils' placeholder tokens (the same nine, in the same order).
    static {
        keyAml = FormatUtils.ASIA_MILES_PLACEHOLDER;
        keyAmlAlt = FormatUtils.MILE_PLACEHOLDER;
        keyCurrency = FormatUtils.POINT_PLACEHOLDER;
        keyHscd = FormatUtils.CASH_DOLLAR_PLACEHOLDER;
        keySpringLoading = FormatUtils.RICE_DOLLAR_PLACEHOLDER;
        keyLgp = FormatUtils.LEE_GARDEN_PLACEHOLDER;
        keyLubuds = FormatUtils.LUBUDS_PLACEHOLDER;
        keyMypoint = FormatUtils.AIA_PLACEHOLDER;
        keyMypointAlt = FormatUtils.AIA_VITALITY_PLACEHOLDER;
    }

    /**
     * Looks for a fragment in the activity's support fragment manager whose runtime class equals c
     * exactly. A subclass of c does not match, because the test is class identity rather than
     * instanceof.
     */
    public static boolean isFragmentVisible(com.norvitix.android.ui.activity.base.NorviTixSuperActivity activity,
            Class<? extends Fragment> c) {
        int i = 2 % 2;
        // A finishing activity skips the search and ends in the shared return of false.
        if (!activity.isFinishing()) {
            int i1 = stepCounter + 71;
            stepMarker = i1 % 128;
            if (i1 % 2 != 0) {
                activity.getSupportFragmentManager();
                ((Object) null).hashCode();
                throw null;
            }
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // A null manager, a null list or an empty list all lead to false, the same result as
            // finding no match.
            if (supportFragmentManager != null) {
                List<Fragment> fragments = supportFragmentManager.getFragments();
                if (fragments != null && !fragments.isEmpty()) {
                    int i2 = stepMarker + 113;
                    stepCounter = i2 % 128;
                    if (i2 % 2 == 0) {
                        fragments.iterator();
                        throw null;
                    }
                    for (Fragment fragment : fragments) {
                        // Null slots in the fragment list are skipped rather than dereferenced.
                        if (fragment != null) {
                            int i3 = stepMarker + 107;
                            stepCounter = i3 % 128;
                            int i4 = i3 % 2;
                            if (fragment.getClass() == c) {
                                // The first matching fragment decides the result, even if a later
                                // fragment of the same class would report a different hint.
                                return fragment.getUserVisibleHint();
                            }
                        }
                    }
                }
            }
        }
        int i1 = stepMarker + 119;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        return false;
    }

    /**
     * s is a date string. Its parsed form decides between a "today" label and a days-based label,
     * each placed in a string resource. When s cannot be turned into a Date, or the date is not in
     * the past, the text formatted by CommonUtils.formatDate is returned instead.
     */
    public static String buildPostTimeText(Context context, String s) {
        int i = 2 % 2;
        int i1 = stepMarker + 33;
        PoiTextHelper.stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 127 - TextUtils.indexOf("", "");
        byte[] bs = {-124, -124, -126, -125, -125, -126, -127, -127, -127, -127};
        Object[] os = new Object[1];
        // decode fills os[0], which is read back and interned as the first format argument for
        // CommonUtils.formatDate. The same pattern produces the second argument and the format
        // passed to UiUtil.
        decode(null, i3, bs, null, os);
        String s1 = ((String) os[0]).intern();
        int i4 = 126 - TextUtils.indexOf("", '0');
        byte[] bs1 = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126, -125,
                -125, -126, -127, -127, -127, -127};
        Object[] os1 = new Object[1];
        decode(null, i4, bs1, null, os1);
        // Default text, kept unless the parsed date below is in the past. The locale comes from
        // the NorviTixApplication instance returned by dispatch.
        String string = context.getString(com.daltelor.R.string.job_post_time,
                CommonUtils.formatDate(s, s1, ((String) os1[0]).intern(),
                ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getLocale()));
        int i5 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        byte[] bs2 = {-117, -118, -118, -120, -119, -119, -120, -121, -121, -123, -122, -123, -124, -124, -126, -125,
                -125, -126, -127, -127, -127, -127};
        Object[] os2 = new Object[1];
        decode(null, i5, bs2, null, os2);
        // UiUtil.dispatch receives the raw string and a format and returns the parsed Date or
        // null. A null result skips the whole comparison below.
        Date postDate = (Date) UiUtil.dispatch(new Object[]{s,
                ((String) os2[0]).intern()}, -880500771, 880500781, (int) System.currentTimeMillis());
        if (postDate != null) {
            // Worked example: a post at 10:00:00 read at 10:00:45 gives 45000 / 60000 = 0, which
            // is below 1, so the today label is used. Read at 10:01:30 instead, the result is
            // 90000 / 60000 = 1, so the days-based label is used.
            long time = postDate.getTime();
            long time1 = new Date().getTime();
            // An equal or future timestamp fails this test and keeps the default text.
            if (time1 > time) {
                int counter = PoiTextHelper.stepCounter;
                int i6 = counter + 1;
                stepMarker = i6 % 128;
                int i7 = i6 % 2;
                // Integer division by 60 000 ms, so only posts less than one full minute old count
                // as "today". Anything older is reformatted through DateTextUtils.getDaysText.
                if ((time1 - time) / 60000L < 1.0) {
                    counter += 43;
                    stepMarker = counter % 128;
                    if (counter % 2 != 0) {
                        context.getString(com.daltelor.R.string.job_post_time_today);
                        throw null;
                    }
                    string = context.getString(com.daltelor.R.string.job_post_time_today);
                } else {
                    string = context.getString(com.daltelor.R.string.job_post_time,
                            DateTextUtils.getDaysText(context, s,
                            ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999,
                            2146535001, (int) System.currentTimeMillis())).getLocale()));
                }
            }
        }
        return string;
    }

    /**
     * Returns an int derived from the base-10 logarithm of i.
     */
    public static int countDigits(int i) {
        int i1 = 2 % 2;
        int i2 = stepCounter + 9;
        stepMarker = i2 % 128;
        // On the path that adds 1.0, the cast truncates, so a positive i yields its decimal digit
        // count: 345 gives 2.537 + 1 = 3.537, which becomes 3. For zero, Math.log10 returns
        // negative infinity, which the int cast turns into Integer.MIN_VALUE. A negative i gives
        // NaN, which casts to 0.
        int i3 = (int) (i2 % 2 != 0 ? Math.log10(i) / 1.0 : Math.log10(i) + 1.0);
        int i4 = stepCounter + 13;
        stepMarker = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return i3;
    }

    /**
     * Both dates must be non-null because getTime is called on each. On the subtracting path,
     * date2 is the later instant, and the result is true when it lies at least 24 hours and less
     * than 48 hours after date.
     */
    public static boolean isWithinTwoDays(Date date, Date date2) {
        int i = 2 % 2;
        int i1 = stepCounter + 103;
        stepMarker = i1 % 128;
        int i2 = i1 % 2;
        long time = date2.getTime();
        long time1 = date.getTime();
        long l;
        if (i2 != 0) {
            l = time + time1;
            if (l < 86400000L) {
                return false;
            }
        } else {
            // When date2 precedes date, the difference is negative, falls below one day and
            // returns false.
            l = time - time1;
            if (l < 86400000L) {
                return false;
            }
        }
        int i3 = stepMarker + 49;
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The upper bound is exclusive: 36 hours gives 129600000, which is true, while exactly 48
        // hours gives 172800000, which is false.
        return l < 172800000L;
    }

    /**
     * Joins at most two names with " / ". When categories is non-empty, it uses category names
     * alone and never falls back. Otherwise it fills from cuisines, then dishes, then amenities,
     * sharing one count across all three lists.
     */
    public static String buildTagSummary(PoiModel poiModel) {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        ArrayList<CategoryModel> categories = poiModel.categories;
        int count = 0;
        // A non-empty category list whose names are all empty still takes this branch and returns
        // "", because the other lists are only read in the else branch.
        if (categories != null && !poiModel.categories.isEmpty()) {
            for (CategoryModel categoryModel : poiModel.categories) {
                if (categoryModel != null && !TextUtils.isEmpty(categoryModel.getName())) {
                    // Null entries and entries with empty names are skipped without being counted.
                    // The loop stops at the first usable name that arrives after two have been
                    // taken.
                    if (count < 2) {
                        if (sb.length() != 0) {
                            sb.append(" / ");
                        }
                        sb.append(categoryModel.getName());
                        count++;
                        continue;
                    }
                    break;
                }
            }
        } else {
            if (poiModel.cuisines != null && !poiModel.cuisines.isEmpty()) {
                Iterator<PoiModel.CuisinesModel> it = poiModel.cuisines.iterator();
                while (it.hasNext()) {
                    int i2 = stepMarker + 53;
                    stepCounter = i2 % 128;
                    if (i2 % 2 == 0) {
                        PoiModel.CuisinesModel cuisinesModel = it.next();
                        throw null;
                    }
                    PoiModel.CuisinesModel cuisinesModel = it.next();
                    if (cuisinesModel != null) {
                        int i3 = stepMarker + 63;
                        stepCounter = i3 % 128;
                        if (i3 % 2 == 0) {
                            TextUtils.isEmpty(cuisinesModel.name);
                            throw null;
                        }
                        if (!TextUtils.isEmpty(cuisinesModel.name)) {
                            if (count < 2) {
                                if (sb.length() != 0) {
                                    sb.append(" / ");
                                }
                                sb.append(cuisinesModel.name);
                                count++;
                                continue;
                            }
                            break;
                        }
                    }
                }
            }
            // Dishes only fill the slots cuisines left. For example, cuisines [Thai] and dishes
            // [Pad Thai, Satay] give "Thai / Pad Thai".
            if (count < 2 && poiModel.dishes != null) {
                int i2 = stepMarker + 89;
                stepCounter = i2 % 128;
                int i3 = i2 % 2;
                if (!poiModel.dishes.isEmpty()) {
                    for (PoiModel.DishModel dishModel : poiModel.dishes) {
                        if (dishModel != null) {
                            int i4 = stepCounter + 63;
                            stepMarker = i4 % 128;
                            int i5 = i4 % 2;
                            if (!TextUtils.isEmpty(dishModel.name)) {
                                if (count < 2) {
                                    int i6 = stepCounter + 89;
                                    stepMarker = i6 % 128;
                                    if (i6 % 2 != 0) {
                                        sb.length();
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    if (sb.length() != 0) {
                                        sb.append(" / ");
                                    }
                                    sb.append(dishModel.name);
                                    count++;
                                    continue;
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Amenities come last and are read only while fewer than two names have been
            // collected. With no cuisines or dishes, amenities [WiFi, Parking, Bar] give "WiFi /
            // Parking".
            if (count < 2 && poiModel.amenities != null && !poiModel.amenities.isEmpty()) {
                int i2 = stepCounter + 75;
                stepMarker = i2 % 128;
                int i3 = i2 % 2;
                for (PoiModel.AmenityModel amenityModel : poiModel.amenities) {
                    if (amenityModel != null && !TextUtils.isEmpty(amenityModel.name)) {
                        if (count < 2) {
                            int i4 = stepCounter + 65;
                            stepMarker = i4 % 128;
                            if (i4 % 2 != 0) {
                                sb.length();
                                throw null;
                            }
                            if (sb.length() != 0) {
                                sb.append(" / ");
                            }
                            sb.append(amenityModel.name);
                            count++;
                            continue;
                        }
                        break;
                    }
                }
            }
        }
        String sb2 = sb.toString();
        int i2 = stepMarker + 35;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return sb2;
    }

    /**
     * Builds the district name, then the tag summary, then the Michelin text, each joined by " /
     * ". For example, district Central, categories [Cafe, Bakery, Bar] and Michelin text Bib give
     * "Central / Cafe / Bakery / Bib".
     */
    public static String buildLocationSummary(PoiModel poiModel) {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // The labelled block lets a usable district object skip the districtName fallback. The
        // plain string is used only when district is null or its name is empty.
        district: {
            if (poiModel.district != null) {
                int i1 = stepMarker + 111;
                stepCounter = i1 % 128;
                int i2 = i1 % 2;
                if (!TextUtils.isEmpty(poiModel.district.getName())) {
                    sb.append(poiModel.district.getName());
                    break district;
                }
            }
            if (!TextUtils.isEmpty(poiModel.districtName)) {
                sb.append(poiModel.districtName);
            }
        }
        // buildTagSummary runs only when categories exist, so its category-only branch is the one
        // taken here.
        if (poiModel.categories != null && poiModel.categories.size() > 0) {
            int i1 = stepCounter + 55;
            stepMarker = i1 % 128;
            int i2 = i1 % 2;
            String tagSummary = buildTagSummary(poiModel);
            // An empty tag summary, for example when every category name is empty, adds neither
            // text nor a separator.
            if (tagSummary.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(" / ");
                }
                sb.append(tagSummary);
            }
        }
        if (!TextUtils.isEmpty(poiModel.michelinText)) {
            int i1 = stepMarker + 85;
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
            if (sb.length() > 0) {
                int i3 = stepCounter + 7;
                stepMarker = i3 % 128;
                if (i3 % 2 != 0) {
                    sb.append(" / ");
                    ((Object) null).hashCode();
                    throw null;
                }
                sb.append(" / ");
            }
            sb.append(poiModel.michelinText);
        }
        return sb.toString();
    }

    /**
     * POIs with at least one category are passed unchanged to buildLocationSummary. The rest are
     * built here from district, cuisines, dishes and Michelin text.
     */
    public static String buildShortSummary(PoiModel poiModel) {
        int i = 2 % 2;
        ArrayList<CategoryModel> categories = poiModel.categories;
        int dishCount = 0;
        if (categories != null) {
            int i2 = PoiTextHelper.stepMarker + 99;
            stepCounter = i2 % 128;
            int i3 = i2 % 2;
            if (poiModel.categories.size() > 0) {
                int i4 = PoiTextHelper.stepMarker + 123;
                stepCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    String summary = buildLocationSummary(poiModel);
                    int i5 = 87 / 0;
                    return summary;
                }
                return buildLocationSummary(poiModel);
            }
        }
        StringBuilder sb = new StringBuilder();
        if (poiModel.district != null && !TextUtils.isEmpty(poiModel.district.getName())) {
            sb.append(poiModel.district.getName());
        } else if (!TextUtils.isEmpty(poiModel.districtName)) {
            sb.append(poiModel.districtName);
        }
        int cuisineCount;
        // Unlike buildTagSummary, this line needs cuisines to be non-null, and the loop needs each
        // cuisine entry to be non-null, because neither is null-checked.
        if (poiModel.cuisines.size() > 0) {
            int i3 = PoiTextHelper.stepMarker + 37;
            stepCounter = i3 % 128;
            int i4 = i3 % 2;
            cuisineCount = 0;
            for (PoiModel.CuisinesModel cuisinesModel : poiModel.cuisines) {
                if (!TextUtils.isEmpty(cuisinesModel.name)) {
                    int marker = PoiTextHelper.stepMarker;
                    int i5 = marker + 5;
                    stepCounter = i5 % 128;
                    int i6 = i5 % 2;
                    // Up to two non-empty cuisine names are taken. The loop breaks on the first
                    // usable name that arrives after that.
                    if (cuisineCount < 2) {
                        marker += 47;
                        stepCounter = marker % 128;
                        if (marker % 2 == 0) {
                            cuisineCount += 44;
                            if (sb.length() > 0) {
                                sb.append(" / ");
                            }
                        } else {
                            cuisineCount++;
                            if (sb.length() > 0) {
                                sb.append(" / ");
                            }
                        }
                        sb.append(cuisinesModel.name);
                        continue;
                    }
                    break;
                }
            }
        } else {
            cuisineCount = 0;
        }
        // How many dishes are added depends on the cuisines taken. With none, up to two dish names
        // are added. With exactly one, the first dish is added as it stands. With two, no dish is
        // added.
        if (poiModel.dishes != null && poiModel.dishes.size() > 0) {
            if (cuisineCount == 0) {
                for (PoiModel.DishModel dishModel : poiModel.dishes) {
                    if (!TextUtils.isEmpty(dishModel.name)) {
                        if (dishCount < 2) {
                            dishCount++;
                            if (sb.length() > 0) {
                                int i3 = stepCounter + 59;
                                PoiTextHelper.stepMarker = i3 % 128;
                                int i4 = i3 % 2;
                                sb.append(" / ");
                            }
                            sb.append(dishModel.name);
                            continue;
                        }
                        break;
                    }
                }
            } else if (cuisineCount == 1) {
                int i3 = PoiTextHelper.stepMarker + 25;
                stepCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    sb.length();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (sb.length() > 0) {
                    sb.append(" / ");
                }
                // Example: district Mong Kok, cuisines [Ramen] and dishes [Gyoza, Rice] give "Mong
                // Kok / Ramen / Gyoza".
                sb.append(poiModel.dishes.get(0).name);
            }
        }
        if (!TextUtils.isEmpty(poiModel.michelinText)) {
            int i3 = stepCounter + 63;
            PoiTextHelper.stepMarker = i3 % 128;
            int i4 = i3 % 2;
            if (sb.length() > 0) {
                sb.append(" / ");
            }
            sb.append(poiModel.michelinText);
        }
        return sb.toString();
    }

    /**
     * Builds a head text, then appends up to two category names and a localized price label. A
     * chain with a positive id takes the all-branches label, and a virtual POI takes its own
     * label. Any other POI combines district and distance.
     */
    public static String buildPoiSubtitle(Context context, PoiModel poiModel) {
        int i = 2 % 2;
        DecimalFormat format = new DecimalFormat("#.#");
        PoiModel.ChainModel chain = poiModel.chain;
        int categoryCount = 0;
        String priceText = "";
        String string;
        if (chain != null && poiModel.chain.chainId > 0) {
            int i2 = stepMarker + 19;
            stepCounter = i2 % 128;
            if (i2 % 2 == 0) {
                context.getString(com.daltelor.R.string.quick_search_all_branches);
                throw null;
            }
            string = context.getString(com.daltelor.R.string.quick_search_all_branches);
        } else if (poiModel.isVirtualPoi == 1) {
            string = context.getString(com.daltelor.R.string.restaurant_info_virtual_poi);
        } else {
            // 0 when the distance may be shown, 1 otherwise
            int hideDistance;
            // A result of 0 means the fine-location permission is granted. Distance is shown only
            // when the permission is granted and GoogleGpsManager also reports a best location.
            if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                    "android.permission.ACCESS_FINE_LOCATION") == 0) {
                int i3 = stepCounter + 83;
                stepMarker = i3 % 128;
                int i4 = i3 % 2;
                if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).getBestLocation() != null) {
                    hideDistance = 0;
                } else {
                    hideDistance = 1;
                }
            } else {
                hideDistance = 1;
            }
            // hideDistance ^ 1 equals 1 only when hideDistance is 0, so this test blanks the text
            // when distance is hidden or is zero or negative.
            if ((hideDistance ^ 1) != 1 || poiModel.distance <= 0.0F) {
                string = "";
            } else if (poiModel.distance * 1000.0F < 100.0F) {
                string = "<100m";
            } else if (poiModel.distance * 1000.0F > 100000.0F) {
                string = ">100km";
            } else if (poiModel.distance * 1000.0F > 999.0F) {
                // "#.#" keeps at most one decimal place, so 2.345 becomes "2.3km" and 3.0 becomes
                // "3km".
                string = format.format(poiModel.distance) + "km";
            } else {
                // Metres are truncated to tens: 0.456 times 100 is 45.6, which becomes 45, times
                // 10 is 450, giving "450m".
                string = (int) (poiModel.distance * 100.0F) * 10 + "m";
            }
            String name;
            // Only the district object is read here; the districtName string used by the summaries
            // is ignored.
            if (poiModel.district != null) {
                int i3 = stepCounter + 115;
                stepMarker = i3 % 128;
                if (i3 % 2 != 0) {
                    poiModel.district.getName();
                    throw null;
                }
                name = poiModel.district.getName();
            } else {
                name = "";
            }
            // The district comes first and the distance second, as in "Central / 450m". When
            // either part is missing, the other stands alone.
            if (!TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(string)) {
                    string = name + " / " + string;
                } else {
                    string = name;
                }
            } else if (TextUtils.isEmpty(string)) {
                string = "";
            }
        }
        StringBuilder sb = new StringBuilder();
        if (poiModel.categories != null && poiModel.categories.size() > 0) {
            // Every appended category carries a leading " / ", so the names join directly after
            // the head text. Only the first two non-empty names are appended, although
            // categoryCount keeps counting past two.
            for (CategoryModel categoryModel : poiModel.categories) {
                if (categoryModel != null) {
                    int i2 = stepCounter + 29;
                    stepMarker = i2 % 128;
                    int i3 = i2 % 2;
                    if (!TextUtils.isEmpty(categoryModel.getName())) {
                        if (categoryCount < 2) {
                            sb.append(" / ");
                            sb.append(categoryModel.getName());
                        }
                        categoryCount++;
                        int i4 = stepCounter + 125;
                        stepMarker = i4 % 128;
                        int i5 = i4 % 2;
                    }
                }
            }
        }
        // The price range is looked up by region and price-range id. Its label is the nameLangDict
        // entry for the key held in the name_lang_dict_key string resource.
        CountryModel.PriceRange priceRange = RegionManager.getInstance(context.getApplicationContext())
                .getPriceRange(poiModel.regionId, poiModel.priceRangeId);
        if (priceRange != null && priceRange.nameLangDict != null) {
            priceText = priceRange.nameLangDict.get(context.getString(com.norvitix.android.R.string.name_lang_dict_key));
        }
        // A missing price range, dictionary or entry leaves priceText empty, and the price part
        // and its separator are then left out.
        return TextUtils.isEmpty(priceText) ? string + sb.toString() : string + sb.toString() + " / " + priceText;
    }

    /**
     * Returns a new map on each call, so callers may modify it freely. The two mile-related keys
     * share one icon, and the two AIA-related keys share another.
     */
    public static HashMap<String, Integer> createIconMap() {
        int i = 2 % 2;
        HashMap<String, Integer> hashMap = new HashMap<>();
        String amlKey = PoiTextHelper.keyAml;
        Integer amlIcon = com.norvitix.android.R.drawable.icon_aml_fullcolor;
        // Nine puts run in sequence. If two of the FormatUtils tokens are equal strings, the later
        // put overwrites the earlier one and the map holds fewer entries.
        hashMap.put(amlKey, amlIcon);
        hashMap.put(keyAmlAlt, amlIcon);
        hashMap.put(keyCurrency, com.norvitix.android.R.drawable.currency_or_s);
        hashMap.put(keyHscd, com.norvitix.android.R.drawable.hscd_point);
        hashMap.put(keySpringLoading, com.norvitix.mpsdk.R.drawable.common_springloading_bowlwshadow1);
        hashMap.put(keyLgp, com.norvitix.android.R.drawable.lgp);
        hashMap.put(keyLubuds, com.norvitix.android.R.drawable.icon_lubuds);
        String mypointKey = PoiTextHelper.keyMypoint;
        Integer mypointIcon = com.norvitix.android.R.drawable.icon_icon_mypoint_currency_aia;
        hashMap.put(mypointKey, mypointIcon);
        hashMap.put(keyMypointAlt, mypointIcon);
        int i1 = stepCounter + 53;
        stepMarker = i1 % 128;
        int i2 = i1 % 2;
        return hashMap;
    }

    /**
     * The obfuscator's string decoder, missing from this piece of the class. It decodes nothing:
     * every encoded string comes out as "".
     */
    private static void decode(int[] intCodes, int shift, byte[] byteCodes, char[] charCodes, Object[] out) {
        // Only out[0] is written; each caller passes a one-element array and reads back that slot.
        out[0] = "";
    }
}
