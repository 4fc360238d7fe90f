/*
 * Static helpers for display text and images. They abbreviate counts into K, M and B forms, turn
 * timestamps into relative-time phrases, strip bracket markup and emoji codes from review text,
 * and build "latitude,longitude" strings. The largest part turns a list of country codes into an
 * ordered, deduplicated country list from RegionManager, joining the names of countries that share
 * an id with " / ". The private helpers are reached only through dispatch, which picks one of them
 * from three int arguments. All state is static: a lazily loaded emoji cache, a shared date
 * format, a key set by initKey, and counters that many methods advance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;

import androidx.core.graphics.drawable.DrawableCompat;

import com.facebook.FacebookSdk;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.ReviewsManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment.CharCodec;
import com.norvitix.android.ui.activity.widget.VerticalImageSpan;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.belritec.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.KClasses;

/**
 * Formatting, drawable and country-list helpers.
 */
public final class CountFormatter {
    // Counters used by the string decoder.
    private static int decodeCounterShadow;
    private static int decodeCounter = 1;
    // Counters used by the control-flow checks throughout this class.
    private static int flowCounterAlt;
    /**
     * Set by initKey from the static initializer and mixed into the key that decryptString hands
     * to DecodeState.prepare and CharCodec.transform.
     */
    private static long decodeKey;
    /**
     * Filled on first use by stripMarkup and then kept for the life of the process. A null result
     * from ReviewsManager leaves it null, so loading is tried again on the next call.
     */
    private static List<ReviewEmoji> reviewEmojis;
    /**
     * Used by formatTimeAgo for parsing. No time zone is set, so timestamps are read in the
     * device's default zone.
     */
    private static final SimpleDateFormat dateFormat;
    private static int flowCounter;

    static {
        flowCounter = 1;
        // Must run before anything in the class decodes a string, because decryptString reads
        // decodeKey.
        initKey();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        int i = flowCounterAlt + 87;
        flowCounter = i % 128;
        int i1 = i % 2;
    }

    // Routes to a private helper chosen by the encoded selector arguments.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        // Folds the three ints through bitwise NOT, OR and weighted sums into a selector i7, then
        // returns the chosen helper's result as an Object. A selector of 1 runs compareSortOrder,
        // 2 runs buildCountryListArgs and 3 runs currentLocationString; any other value runs
        // compareCountries. The wrappers at the end of the class pass fixed first and second
        // arguments and the clock as the third, then cast the result to the type their helper
        // returns. Changing the expression or the constants therefore breaks those casts.
        int i3 = ~i1;
        int i4 = ~i2;
        int i5 = ~(i4 | i1);
        int i6 = ~i;
        int i7 = i * -515 + i1 * 517 + (~(i3 | i2) | ~(i4 | i) | i5) * -516
                + (~(i2 | (i3 | i6)) | ~(i6 | i4 | i1)) * 516 + (~(i6 | i1) | i5) * 516;
        return i7 != 1
                ? i7 != 2 ? i7 != 3 ? compareCountries(os) : currentLocationString(os)
                : buildCountryListArgs(os) : compareSortOrder(os);
    }

    // Decodes an encoded character table into a string stored in os[0].
    private static void decryptString(int i, char[] cs, Object[] os) {
        // DecodeState.prepare returns the char array to work on, keyed by decodeKey and i, and its
        // first four chars act only as a rolling key. Each later char is XORed with the key char
        // at index % 4, then passed through CharCodec.transform with its offset from index 4. The
        // result is written back into the same array before the next char is read.
        int i1 = 2 % 2;
        DecodeState state = new DecodeState();
        char[] cs1 = DecodeState.prepare(decodeKey ^ 0x54430540fa96a16L, cs, i);
        state.index = 4;
        while (state.index < cs1.length) {
            int i2 = decodeCounter + 91;
            decodeCounterShadow = i2 % 128;
            int i3 = i2 % 2;
            state.position = state.index - 4;
            cs1[state.index] = CharCodec.transform(cs1[state.index]
                    ^ cs1[state.index % 4], state.position,
                    decodeKey);
            // Nothing else in the loop changes state.index, so this call must advance it or the
            // loop never ends.
            KClasses.x(state, state);
            int i4 = decodeCounterShadow + 63;
            decodeCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        // Drops the four key chars, so the string holds only the transformed tail; callers read it
        // from os[0].
        String s = new String(cs1, 4, cs1.length - 4);
        int i2 = decodeCounter + 123;
        decodeCounterShadow = i2 % 128;
        int i3 = i2 % 2;
        os[0] = s;
    }

    private CountFormatter() {
    }

    /**
     * Returns "" when context is null or s is empty. Otherwise it returns plain text with these
     * parts removed: the escaped sequences backslash-r-backslash-n and backslash-n, real newlines,
     * [b], [u] and [i] tags with their closing forms, [IMG:n] placeholders (the digits may be
     * absent), and then every emoji code from ReviewsManager. For example "Nice[b]![/b][IMG:12]"
     * becomes "Nice!".
     */
    public static String stripMarkup(Context context, String s) {
        int i = 2 % 2;
        if (context != null) {
            int i1 = flowCounterAlt + 99;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            if (!StringUtils.isEmpty(s)) {
                String s1 = s.replace("\\r\\n", "").replace("\\n", "").replace("\n", "").replace("\\n", "")
                        .replace("[b]", "").replace("[/b]", "").replace("[u]", "").replace("[/u]", "")
                        .replace("[i]", "").replace("[/i]", "").replaceAll("\\[IMG:[0-9]*\\]", "");
                // The emoji list is fetched with the first context that gets here and is reused
                // for later calls, whatever context they pass.
                if (reviewEmojis == null) {
                    reviewEmojis = ReviewsManager.getInstance().getEmojis(context);
                    int i3 = flowCounterAlt + 103;
                    flowCounter = i3 % 128;
                    int i4 = i3 % 2;
                }
                List<ReviewEmoji> emojis = reviewEmojis;
                if (emojis != null) {
                    Iterator<ReviewEmoji> iterator = emojis.iterator();
                    while (iterator.hasNext()) {
                        ReviewEmoji emoji = iterator.next();
                        if (emoji != null) {
                            int i3 = flowCounter + 89;
                            flowCounterAlt = i3 % 128;
                            int i4 = i3 % 2;
                            // Codes with a null identify are skipped. replace removes every
                            // occurrence, not just the first.
                            if (emoji.identify != null && s1.contains(emoji.identify)) {
                                s1 = s1.replace(emoji.identify, "");
                                int i5 = flowCounterAlt + 53;
                                flowCounter = i5 % 128;
                                int i6 = i5 % 2;
                            }
                        }
                    }
                }
                return s1;
            }
            int i3 = flowCounter + 31;
            flowCounterAlt = i3 % 128;
            int i4 = i3 % 2;
        }
        return "";
    }

    /**
     * Turns country codes into display models in the order of the codes. Each code is matched
     * against every country that has isORPointEnabled and the same countryCode. The first model
     * stored for a countryId gets the code's index as its sortOrder; later matches for that id
     * replace it with a copy whose per-language names are joined with " / ". For example, codes
     * ["XA","XB"] with countries id 5 "North" (XA) and id 5 "South" (XB) give one entry: id 5,
     * sortOrder 0, named "North / South". A null list or no countries gives an empty list.
     */
    public static ArrayList<CountryModel> buildCountryList(Context context, List<String> list) {
        int i = 2 % 2;
        HashMap<Integer, CountryModel> map = new HashMap<>();
        Integer integer = 1;
        if (list != null) {
            // When the manager has no countries, the cached list is used for this call and a
            // refresh is requested through the manager built on FacebookSdk's application context.
            List<CountryModel> countries = RegionManager.getInstance(context).getCountries();
            if (countries == null) {
                countries = RegionManager.getInstance(context).loadCachedCountries();
                RegionManager.getInstance(FacebookSdk.getApplicationContext()).updateCountries(null, false);
            }
            if (countries != null) {
                // Sorts the list returned by getCountries in place, so the models for one code are
                // visited in ascending sortOrder.
                Collections.sort(countries, (model2, model3) -> {
                    int i6 = 2 % 2;
                    int i7 = flowCounterAlt + 19;
                    flowCounter = i7 % 128;
                    int i8 = i7 % 2;
                    int sortOrder = model2.sortOrder;
                    int sortOrder1 = model3.sortOrder;
                    if (i8 == 0) {
                        Integer.compare(sortOrder, sortOrder1);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    int compare = Integer.compare(sortOrder, sortOrder1);
                    int i9 = flowCounter + 29;
                    flowCounterAlt = i9 % 128;
                    if (i9 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return compare;
                });
                for (int i1 = 0; i1 < list.size(); i1++) {
                    String s = list.get(i1);
                    if (s != null) {
                        Iterator<CountryModel> iterator = countries.iterator();
                        while (iterator.hasNext()) {
                            int i2 = flowCounterAlt + 49;
                            flowCounter = i2 % 128;
                            int i3 = i2 % 2;
                            CountryModel model = iterator.next();
                            if (model != null) {
                                int i4 = flowCounterAlt + 113;
                                flowCounter = i4 % 128;
                                int i5 = i4 % 2;
                                if (model.isORPointEnabled && s.equals(model.countryCode)) {
                                    if (map.keySet().contains(model.countryId)) {
                                        CountryModel model1 = new CountryModel();
                                        model1.countryId = model.countryId;
                                        model1.sortOrder = map.get(model.countryId).sortOrder;
                                        HashMap<String, String> map1 = new HashMap<>();
                                        map1.putAll(map.get(model.countryId).nameLangDict);
                                        model1.nameLangDict = map1;
                                        for (String s1 : model1.nameLangDict.keySet()) {
                                            // The contains check stops a name that is already part
                                            // of the merged text from being added twice, so a
                                            // repeated code leaves the names unchanged.
                                            if (!model1.nameLangDict.get(s1).contains(model.nameLangDict.get(s1))) {
                                                model1.nameLangDict.put(s1,
                                                        model1.nameLangDict.get(s1) + " / "
                                                        + model.nameLangDict.get(s1));
                                            }
                                        }
                                        map.put(model.countryId, model1);
                                        continue;
                                    }
                                    // Writes into the model taken from the list returned by
                                    // getCountries, not into a copy, so its sortOrder changes
                                    // there too.
                                    model.sortOrder = i1;
                                    map.put(model.countryId, model);
                                }
                            }
                        }
                    }
                }
                // Country id 1 gets a second pass when its name in the current language (the key
                // comes from name_lang_dict_key) has no "/" yet, for instance when only one of its
                // models was matched above.
                if (map.keySet().contains(integer)) {
                    int i1 = flowCounterAlt + 25;
                    flowCounter = i1 % 128;
                    int i2 = i1 % 2;
                    if (!map.get(integer).nameLangDict
                            .get(context.getString(com.norvitix.android.R.string.name_lang_dict_key)).contains("/")) {
                        // The rebuilt entry copies the stored id-1 names at the first enabled id-1
                        // model, joins in the names of the next enabled id-1 model, then stops.
                        // With only one such model, the names stay as they were. Its sortOrder is
                        // left at the default 0, so after sorting it ties with the code at index
                        // 0.
                        CountryModel model = new CountryModel();
                        model.countryId = 1;
                        for (CountryModel model1 : countries) {
                            if (model1.isORPointEnabled) {
                                int i3 = flowCounterAlt + 65;
                                flowCounter = i3 % 128;
                                if (i3 % 2 == 0) {
                                    int countryId = model1.countryId;
                                    int countryId1 = model.countryId;
                                    int i4 = 27 / 0;
                                    if (countryId != countryId1) {
                                        continue;
                                    }
                                } else if (model1.countryId != model.countryId) {
                                    continue;
                                }
                                if (model.nameLangDict == null) {
                                    model.nameLangDict = new HashMap<>(map.get(Integer.valueOf(model1.countryId)).nameLangDict);
                                    continue;
                                }
                                for (String s : model.nameLangDict.keySet()) {
                                    if (!model.nameLangDict.get(s).contains(model1.nameLangDict.get(s))) {
                                        model.nameLangDict.put(s,
                                                model.nameLangDict.get(s) + " / "
                                                + model1.nameLangDict.get(s));
                                    }
                                }
                                break;
                            }
                        }
                        map.put(integer, model);
                    }
                }
            }
        }
        // HashMap values have no set order, so the result is sorted by sortOrder to restore the
        // order of the codes; a single entry needs no sort.
        ArrayList list1 = new ArrayList<>(map.values());
        if (list1.size() > 1) {
            Collections.sort(list1, new CountrySortOrderComparator());
        }
        // Returns new models carrying only regionId, countryId and nameLangDict. The names map
        // itself is shared with the merged entry, and sortOrder is left at its default.
        ArrayList<CountryModel> list2 = new ArrayList<>();
        for (CountryModel model : (ArrayList<CountryModel>) list1) {
            CountryModel model1 = new CountryModel();
            model1.regionId = model.regionId;
            model1.countryId = model.countryId;
            model1.nameLangDict = model.nameLangDict;
            list2.add(model1);
        }
        return list2;
    }

    /**
     * Ascending order by sortOrder, boxed for dispatch; the result is negative when os[0] comes
     * first.
     */
    private static Object compareSortOrder(Object[] os) {
        CountryModel model = (CountryModel) os[0];
        CountryModel model1 = (CountryModel) os[1];
        int i = 2 % 2;
        int i1 = flowCounter + 27;
        flowCounterAlt = i1 % 128;
        int i2 = i1 % 2;
        int sortOrder = model.sortOrder;
        int sortOrder1 = model1.sortOrder;
        if (i2 != 0) {
            Integer.compare(sortOrder, sortOrder1);
            throw null;
        }
        return Integer.compare(sortOrder, sortOrder1);
    }

    /**
     * Object-array form of buildCountryList for dispatch, taking the context from os[0] and the
     * codes from os[1]. It differs in two ways: it matches every country with the code, not only
     * those with isORPointEnabled, and the country-1 pass considers every model with id 1.
     * Disabled countries can therefore appear in its result.
     */
    private static Object buildCountryListArgs(Object[] os) {
        int i = 0;
        Context context = (Context) os[0];
        List list = (List) os[1];
        int i1 = 2 % 2;
        HashMap<Integer, CountryModel> map = new HashMap<>();
        Integer integer = 1;
        if (list != null) {
            int i2 = flowCounter + 77;
            flowCounterAlt = i2 % 128;
            int i3 = i2 % 2;
            List<CountryModel> countries = RegionManager.getInstance(context).getCountries();
            if (countries == null) {
                int i4 = flowCounter + 73;
                flowCounterAlt = i4 % 128;
                int i5 = i4 % 2;
                countries = RegionManager.getInstance(context).loadCachedCountries();
                RegionManager.getInstance(FacebookSdk.getApplicationContext()).updateCountries(null, false);
            }
            if (countries != null) {
                Collections.sort(countries, (model2, model3) -> {
                    int i9 = 2 % 2;
                    int i10 = flowCounter + 29;
                    flowCounterAlt = i10 % 128;
                    int i11 = i10 % 2;
                    int sortOrder = model2.sortOrder;
                    int sortOrder1 = model3.sortOrder;
                    if (i11 != 0) {
                        Integer.compare(sortOrder, sortOrder1);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return Integer.compare(sortOrder, sortOrder1);
                });
                for (; i < list.size(); i++) {
                    String s = (String) list.get(i);
                    if (s != null) {
                        int i4 = flowCounterAlt + 111;
                        flowCounter = i4 % 128;
                        int i5 = i4 % 2;
                        for (CountryModel model : countries) {
                            if (!s.equals(model.countryCode)) {
                                continue;
                            }
                            int i6 = flowCounter + 65;
                            flowCounterAlt = i6 % 128;
                            int i7 = i6 % 2;
                            if (map.keySet().contains(model.countryId)) {
                                CountryModel model1 = new CountryModel();
                                model1.countryId = model.countryId;
                                model1.sortOrder = map.get(model.countryId).sortOrder;
                                HashMap<String, String> map1 = new HashMap<>();
                                map1.putAll(map.get(model.countryId).nameLangDict);
                                model1.nameLangDict = map1;
                                for (String s1 : model1.nameLangDict.keySet()) {
                                    if (!model1.nameLangDict.get(s1).contains(model.nameLangDict.get(s1))) {
                                        model1.nameLangDict.put(s1,
                                                model1.nameLangDict.get(s1) + " / "
                                                + model.nameLangDict.get(s1));
                                    }
                                }
                                map.put(model.countryId, model1);
                                continue;
                            }
                            model.sortOrder = i;
                            map.put(model.countryId, model);
                        }
                    }
                }
                // Same rule as in buildCountryList: this pass runs only when the id-1 entry's
                // current-language name has no "/". The rebuilt entry joins the stored names with
                // those of the second id-1 model in sortOrder and keeps the default sortOrder of
                // 0.
                if (map.keySet().contains(integer) && !map.get(integer).nameLangDict
                        .get(context.getString(com.norvitix.android.R.string.name_lang_dict_key)).contains("/")) {
                    CountryModel model = new CountryModel();
                    model.countryId = 1;
                    Iterator<CountryModel> iterator = countries.iterator();
                    int i4 = flowCounter + 73;
                    flowCounterAlt = i4 % 128;
                    int i5 = i4 % 2;
                    while (iterator.hasNext()) {
                        CountryModel model1 = iterator.next();
                        if (model1.countryId != model.countryId) {
                            continue;
                        }
                        int i6 = flowCounterAlt + 57;
                        flowCounter = i6 % 128;
                        if (i6 % 2 == 0) {
                            HashMap<String, String> nameLangDict = model.nameLangDict;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (model.nameLangDict == null) {
                            model.nameLangDict = new HashMap<>(map.get(Integer.valueOf(model1.countryId)).nameLangDict);
                            continue;
                        }
                        Iterator<String> iterator1 = model.nameLangDict.keySet().iterator();
                        while (iterator1.hasNext()) {
                            int i7 = flowCounterAlt + 87;
                            flowCounter = i7 % 128;
                            int i8 = i7 % 2;
                            String s = iterator1.next();
                            if (!model.nameLangDict.get(s).contains(model1.nameLangDict.get(s))) {
                                model.nameLangDict.put(s,
                                        model.nameLangDict.get(s) + " / " + model1.nameLangDict.get(s));
                            }
                        }
                        break;
                    }
                    map.put(integer, model);
                }
            }
        }
        ArrayList list1 = new ArrayList<>(map.values());
        if (list1.size() > 1) {
            Collections.sort(list1, new CountrySortOrderComparator());
        }
        ArrayList<CountryModel> list2 = new ArrayList<>();
        for (CountryModel model : (ArrayList<CountryModel>) list1) {
            CountryModel model1 = new CountryModel();
            model1.regionId = model.regionId;
            model1.countryId = model.countryId;
            model1.nameLangDict = model.nameLangDict;
            list2.add(model1);
        }
        return list2;
    }

    /**
     * Same ascending sortOrder comparison as compareSortOrder, returned boxed; dispatch falls back
     * to it for any selector other than 1, 2 or 3.
     */
    private static Object compareCountries(Object[] os) {
        CountryModel model = (CountryModel) os[0];
        CountryModel model1 = (CountryModel) os[1];
        int i = 2 % 2;
        int i1 = flowCounter + 81;
        flowCounterAlt = i1 % 128;
        int i2 = i1 % 2;
        int compare = Integer.compare(model.sortOrder, model1.sortOrder);
        int i3 = flowCounterAlt + 57;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 61 / 0;
            return compare;
        }
        return compare;
    }

    /**
     * Abbreviates counts using float division. Non-positive counts give "", or "0" when z is true,
     * and counts below 1000 are printed as they are. Larger counts are divided by 1000, a million
     * or a billion, cut (not rounded) to one decimal, with a trailing ".0" dropped. For example
     * 1500 gives "1.5K", 12345 gives 12.345 and so "12.3K", and 1000000 gives "1.0" and so "1M".
     */
    public static String formatCount(int i, boolean z) {
        int i1 = 2 % 2;
        int counter = flowCounter;
        int i2 = counter + 33;
        int i3 = i2 % 128;
        flowCounterAlt = i3;
        int i4 = i2 % 2;
        if (i <= 0) {
            i3 += 67;
            flowCounter = i3 % 128;
            if (i3 % 2 == 0) {
                int i5 = 15 / 0;
                if (!z) {
                    return "";
                }
            } else if (!z) {
                return "";
            }
            return "0";
        }
        String s;
        if (i >= 1000000000) {
            s = String.valueOf(i / 1E09F);
            // The digit after the point decides the form: "0" keeps only the whole part, and
            // anything else keeps one digit after the point.
            int indexOf = s.indexOf(".");
            if (indexOf >= 0) {
                int i5 = flowCounterAlt + 27;
                flowCounter = i5 % 128;
                int i6 = i5 % 2;
                if (s.charAt(indexOf + 1) == '0') {
                    s = s.substring(0, indexOf) + "B";
                } else {
                    s = s.substring(0, indexOf + 2) + "B";
                }
            }
        } else if (i >= 1000000) {
            counter += 107;
            flowCounterAlt = counter % 128;
            if (counter % 2 != 0) {
                s = String.valueOf(i * 1E06F);
            } else {
                s = String.valueOf(i / 1E06F);
            }
            int indexOf = s.indexOf(".");
            if (indexOf >= 0) {
                if (s.charAt(indexOf + 1) == '0') {
                    s = s.substring(0, indexOf) + "M";
                } else {
                    s = s.substring(0, indexOf + 2) + "M";
                }
            }
        } else if (i >= 1000) {
            s = String.valueOf(i / 1000.0F);
            int indexOf = s.indexOf(".");
            if (indexOf >= 0) {
                if (s.charAt(indexOf + 1) == '0') {
                    s = s.substring(0, indexOf) + "K";
                } else {
                    s = s.substring(0, indexOf + 2) + "K";
                }
            }
        } else {
            s = String.valueOf(i);
        }
        int i5 = flowCounter + 35;
        flowCounterAlt = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 63 / 0;
        }
        return s;
    }

    /**
     * Same tiers and cutting as formatCount, but dividing in double. Because digits are cut,
     * 999999 gives "999.9K" rather than "1M", and 1999999 gives "1.9M".
     */
    public static String formatCountValue(int i, boolean z) {
        int i1 = 2 % 2;
        int i2 = flowCounterAlt + 43;
        int i3 = i2 % 128;
        flowCounter = i3;
        int i4 = i2 % 2;
        if (i <= 0) {
            i3 += 83;
            int i5 = i3 % 128;
            flowCounterAlt = i5;
            int i6 = i3 % 2;
            if (!z) {
                i5 += 53;
                flowCounter = i5 % 128;
                int i7 = i5 % 2;
                return "";
            }
            return "0";
        }
        String s;
        if (i >= 1000000000) {
            // The int maximum gives 2.147483647 and so "2.1B", the largest text this tier can
            // produce.
            s = String.valueOf(i / 1E09);
            int indexOf = s.indexOf(".");
            if (indexOf >= 0) {
                if (s.charAt(indexOf + 1) == '0') {
                    s = s.substring(0, indexOf) + "B";
                } else {
                    s = s.substring(0, indexOf + 2) + "B";
                }
            }
        } else if (i >= 1000000) {
            s = String.valueOf(i / 1E06);
            int indexOf = s.indexOf(".");
            if (indexOf >= 0) {
                if (s.charAt(indexOf + 1) == '0') {
                    s = s.substring(0, indexOf) + "M";
                } else {
                    s = s.substring(0, indexOf + 2) + "M";
                }
            }
        } else if (i >= 1000) {
            s = String.valueOf(i / 1000.0);
            int indexOf = s.indexOf(".");
            if (indexOf >= 0) {
                int i5 = flowCounterAlt + 89;
                flowCounter = i5 % 128;
                if (i5 % 2 == 0 ? s.charAt(indexOf) == ':' : s.charAt(indexOf + 1) == '0') {
                    s = s.substring(0, indexOf) + "K";
                } else {
                    s = s.substring(0, indexOf + 2) + "K";
                }
            }
        } else {
            s = String.valueOf(i);
        }
        int i5 = flowCounter + 81;
        flowCounterAlt = i5 % 128;
        int i6 = i5 % 2;
        return s;
    }

    /**
     * Shorthand for formatCountValue with z false, so zero and negative counts give an empty
     * string.
     */
    public static String format(int i) {
        int i1 = 2 % 2;
        int i2 = flowCounter + 45;
        flowCounterAlt = i2 % 128;
        int i3 = i2 % 2;
        String formatCountValue = formatCountValue(i, false);
        int i4 = flowCounterAlt + 87;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return formatCountValue;
    }

    /**
     * Passes z through, so the caller chooses "0" or "" for non-positive scores.
     */
    public static String formatScore(int i, boolean z) {
        int i1 = 2 % 2;
        int i2 = flowCounter + 69;
        flowCounterAlt = i2 % 128;
        int i3 = i2 % 2;
        String formatCountValue = formatCountValue(i, z);
        int i4 = flowCounter + 45;
        flowCounterAlt = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 59 / 0;
        }
        return formatCountValue;
    }

    /**
     * Tints the given instance through DrawableCompat and returns it, so the caller gets the same
     * object back; null stays null.
     */
    public static Drawable tintDrawable(Drawable drawable, int i) {
        int i1 = 2 % 2;
        if (drawable == null) {
            int counter = flowCounterAlt;
            int i2 = counter + 85;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            int i4 = counter + 15;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            return null;
        }
        DrawableCompat.setTint(drawable, i);
        return drawable;
    }

    /**
     * Returns null for a null bitmap, for a zero or negative side, or when allocating the
     * ARGB_8888 result runs out of memory (the error is logged). Otherwise it paints an
     * anti-aliased rounded rectangle and then draws the source with SRC_IN, which keeps source
     * pixels only where that mask is opaque.
     */
    public static Bitmap makeCircularBitmap(Bitmap bitmap) {
        int i = 2 % 2;
        int i1 = flowCounterAlt + 7;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap bitmap2;
        if (width > 0) {
            int i3 = flowCounterAlt + 25;
            int i4 = i3 % 128;
            flowCounter = i4;
            int i5 = i3 % 2;
            if (height > 0) {
                bitmap2 = null;
                try {
                    bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    if (bitmap2 != null) {
                        Canvas canvas = new Canvas(bitmap2);
                        Paint paint = new Paint();
                        Rect rect = new Rect(0, 0, width, height);
                        RectF rectF = new RectF(rect);
                        // Both corner radii are half the width, so only a square source gives a
                        // true circle.
                        float f = width / 2.0F;
                        paint.setAntiAlias(true);
                        canvas.drawRoundRect(rectF, f, f, paint);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        // The same rect serves as source and destination, so the image is copied
                        // at its own size with no scaling.
                        canvas.drawBitmap(bitmap, rect, rect, paint);
                    }
                } catch (OutOfMemoryError e) {
                    Log.e("Error", e);
                }
            } else {
                i4 += 35;
                flowCounterAlt = i4 % 128;
                if (i4 % 2 != 0) {
                    throw null;
                }
                bitmap2 = null;
            }
        } else {
            bitmap2 = null;
        }
        int i3 = flowCounter + 13;
        flowCounterAlt = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bitmap2;
    }

    /**
     * Scans the toolbar's direct children for an ImageButton whose drawable is the very same
     * instance as drawable, compared with == rather than equals. A null toolbar or drawable gives
     * null. When no button matches, the last ImageButton child seen is returned, and null only
     * when there is none.
     */
    public static ImageButton findToolbarImageButton(androidx.appcompat.widget.Toolbar toolbar, Drawable drawable) {
        int i = 2 % 2;
        ImageButton imageButton = null;
        if (toolbar != null) {
            if (drawable == null) {
                int i1 = flowCounter + 41;
                flowCounterAlt = i1 % 128;
                int i2 = i1 % 2;
            } else {
                int childCount = toolbar.getChildCount();
                int i1 = flowCounterAlt + 11;
                flowCounter = i1 % 128;
                int i2 = i1 % 2;
                for (int i3 = 0; i3 < childCount; i3++) {
                    int i4 = flowCounterAlt + 65;
                    flowCounter = i4 % 128;
                    int i5 = i4 % 2;
                    View childAt = toolbar.getChildAt(i3);
                    if (childAt != null) {
                        int i6 = flowCounter + 113;
                        flowCounterAlt = i6 % 128;
                        if (i6 % 2 != 0) {
                            boolean z = childAt instanceof ImageButton;
                            int i7 = 87 / 0;
                            if (!z) {
                                continue;
                            }
                        } else if (!(childAt instanceof ImageButton)) {
                            continue;
                        }
                        imageButton = (ImageButton) childAt;
                        if (imageButton.getDrawable() == drawable) {
                            return imageButton;
                        }
                    }
                }
            }
        }
        return imageButton;
    }

    /**
     * Reads the best location from GoogleGpsManager for the application context and formats it as
     * "latitude,longitude" in default double text; for example 1.5 and 103.25 give "1.5,103.25". A
     * null context or no location gives "". Reached only through dispatch.
     */
    private static Object currentLocationString(Object[] os) {
        Context context = (Context) os[0];
        int i = 2 % 2;
        String str = "";
        if (context == null) {
            return "";
        }
        NorviTixLocation norviTixLocation = GoogleGpsManager.getInstance(context.getApplicationContext())
                .getBestLocation();
        if (norviTixLocation != null) {
            str = norviTixLocation.getLatitude() + "," + norviTixLocation.getLongitude();
            int i1 = flowCounter + 13;
            flowCounterAlt = i1 % 128;
            int i2 = i1 % 2;
        }
        int i1 = flowCounterAlt + 33;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 74 / 0;
        }
        return str;
    }

    /**
     * Same "latitude,longitude" text as currentLocationString, for a location the caller already
     * has; null gives "".
     */
    public static String getLocationString(NorviTixLocation norviTixLocation) {
        int i = 2 % 2;
        if (norviTixLocation == null) {
            int counter = flowCounter;
            int i1 = counter + 49;
            flowCounterAlt = i1 % 128;
            if (i1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            counter += 65;
            flowCounterAlt = counter % 128;
            int i2 = counter % 2;
            return "";
        }
        String str = norviTixLocation.getLatitude() + "," + norviTixLocation.getLongitude();
        int i1 = flowCounter + 33;
        flowCounterAlt = i1 % 128;
        int i2 = i1 % 2;
        return str;
    }

    /**
     * Joins str and str2 with one space and puts drawable on that space through a
     * VerticalImageSpan, so the icon sits between the two parts. For "Open" and "Now" the text is
     * "Open Now", length is 4, and the span covers index 4 to 5, the space. With only one part the
     * text is that part with no icon. A null drawable or two empty parts give empty text.
     */
    public static SpannableStringBuilder buildSpannedLabel(String str, String str2, Drawable drawable) {
        int i = 2 % 2;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        if (drawable != null) {
            int i1 = flowCounterAlt + 7;
            flowCounter = i1 % 128;
            if (i1 % 2 == 0) {
                StringUtils.isEmpty(str);
                ((Object) null).hashCode();
                throw null;
            }
            if (!StringUtils.isEmpty(str) || !StringUtils.isEmpty(str2)) {
                boolean z = !StringUtils.isEmpty(str);
                int length = 0;
                if (!z) {
                    if (!StringUtils.isEmpty(str2)) {
                        spannableStringBuilder.append(str2);
                    }
                } else {
                    int i3 = flowCounter + 71;
                    flowCounterAlt = i3 % 128;
                    if (i3 % 2 != 0) {
                        spannableStringBuilder.append(str);
                        boolean secondEmpty = StringUtils.isEmpty(str2);
                        int i4 = 86 / 0;
                        if (!secondEmpty) {
                            length = spannableStringBuilder.length();
                            spannableStringBuilder.append(" ").append(str2);
                        }
                    } else {
                        spannableStringBuilder.append(str);
                        if (!StringUtils.isEmpty(str2)) {
                            length = spannableStringBuilder.length();
                            spannableStringBuilder.append(" ").append(str2);
                        }
                    }
                }
                // length stays 0 unless both parts were appended.
                if (length > 0) {
                    spannableStringBuilder.setSpan(new VerticalImageSpan(drawable), length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Parses str with dateFormat and picks a relative phrase by the elapsed milliseconds, each
     * count floored. Under a minute gives time_now; up to an hour gives whole minutes; over an
     * hour up to a day gives whole hours; over a day up to a week gives whole days. Anything else,
     * whether older than a week or in the future, is reformatted by CommonUtils.formatDate from
     * the same input pattern. An empty string, a null context or a parse failure gives "".
     */
    public static String formatTimeAgo(String str, Context context) {
        int i = 2 % 2;
        if (!StringUtils.isEmpty(str) && context != null) {
            try {
                Date date = dateFormat.parse(str);
                long l = System.currentTimeMillis() - date.getTime();
                if (l >= 0L && l < 60000L) {
                    int i1 = flowCounter + 103;
                    flowCounterAlt = i1 % 128;
                    int i2 = i1 % 2;
                    return context.getString(com.daltelor.R.string.time_now);
                }
                if (l >= 60000L) {
                    int i1 = flowCounterAlt + 73;
                    flowCounter = i1 % 128;
                    int i2 = i1 % 2;
                    if (l <= 3600000L) {
                        // This tier includes its upper bound, so exactly one hour (3600000 ms)
                        // still lands here as 60 minutes. For example 150000 ms gives 2.5, floored
                        // to 2.
                        int i3 = (int) Math.floor(l / 60000.0F);
                        String string;
                        // The singular phrase is used when the count is 1, and it still receives
                        // the count through String.format.
                        if (i3 <= 1) {
                            string = context.getString(com.daltelor.R.string.time_minute_ago);
                        } else {
                            int i4 = flowCounter + 103;
                            flowCounterAlt = i4 % 128;
                            int i5 = i4 % 2;
                            if (i5 == 0) {
                                string = context.getString(com.daltelor.R.string.time_minutes_ago);
                            } else {
                                context.getString(com.daltelor.R.string.time_minutes_ago);
                                ((Object) null).hashCode();
                                throw null;
                            }
                        }
                        return String.format(string, Integer.valueOf(i3));
                    }
                }
                if (l > 3600000L && l <= 86400000L) {
                    // Float division then floor: 5400000 ms is 1.5 hours and shows as 1 with the
                    // singular phrase. Exactly a day (86400000 ms) shows as 24 hours.
                    int i1 = (int) Math.floor(l / 3.6E06F);
                    return String.format(i1 > 1 ? context.getString(com.daltelor.R.string.time_hours_ago)
                            : context.getString(com.daltelor.R.string.time_hour_ago), Integer.valueOf(i1));
                }
                if (l > 86400000L && l <= 604800000L) {
                    // Likewise 2 days 3 hours floors to 2 with the plural phrase, and exactly a
                    // week (604800000 ms) still shows as 7 days.
                    int i1 = (int) Math.floor(l / 8.64E07F);
                    return String.format(i1 > 1 ? context.getString(com.daltelor.R.string.time_days_ago)
                            : context.getString(com.daltelor.R.string.time_day_ago), Integer.valueOf(i1));
                }
                // Otherwise delegate to the date reformatter.
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Maps the sign of ViewConfiguration's zoom-controls timeout to -1, 0 or 1, which
                // decryptString passes on to DecodeState.prepare.
                int i1 = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                char[] cs = {'\u42b4', '\u42cd', '\u51f8', '\u57d5', '\u912c', '\u0a21', '\ud6f6', '\u485f',
                        '\u402d', '\u92d4', '\ud396', '\u4eb7', '\u47b8', '\u9789'};
                Object[] os = new Object[1];
                decryptString(i1, cs, os);
                // The decoded text is interned and used as the output pattern; the input pattern
                // matches the one dateFormat parses.
                return CommonUtils.formatDate(str, ((String) os[0]).intern(),
                        "yyyy-MM-dd'T'HH:mm:ss", null);
            } catch (ParseException e) {
                Log.e("Error", e);
            }
        }
        return "";
    }

    /**
     * Collects the current-language name (key from name_lang_dict_key) of every country whose
     * countryId equals i, in list order, joined with " / ". Two such countries named "A" and "B"
     * give "A / B". Empty or missing names are skipped, and no match gives "". A null list from
     * the manager falls back to the cached list and requests a refresh, as buildCountryList does.
     */
    public static String joinNames(RegionManager regionManager, Context context, int i) {
        int i1 = 2 % 2;
        int i2 = flowCounterAlt + 33;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            regionManager.getCountries();
            throw null;
        }
        List<CountryModel> countries = regionManager.getCountries();
        if (countries == null) {
            int i3 = flowCounterAlt + 41;
            flowCounter = i3 % 128;
            if (i3 % 2 == 0) {
                countries = RegionManager.getInstance(context).loadCachedCountries();
                RegionManager.getInstance(FacebookSdk.getApplicationContext()).updateCountries(null, true);
            } else {
                countries = RegionManager.getInstance(context).loadCachedCountries();
                RegionManager.getInstance(FacebookSdk.getApplicationContext()).updateCountries(null, false);
            }
        }
        String str = "";
        if (countries != null) {
            Iterator<CountryModel> it = countries.iterator();
            while (it.hasNext()) {
                int i3 = flowCounterAlt + 109;
                flowCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    CountryModel next = it.next();
                    throw null;
                }
                CountryModel next = it.next();
                if (next != null) {
                    int i4 = flowCounter + 73;
                    flowCounterAlt = i4 % 128;
                    int i5 = i4 % 2;
                    if (next.countryId == i && next.nameLangDict != null) {
                        int i6 = flowCounter + 11;
                        flowCounterAlt = i6 % 128;
                        if (i6 % 2 != 0) {
                            StringUtils.isEmpty(next.nameLangDict.get(context.getString(com.norvitix.android.R.string.name_lang_dict_key)));
                            ((Object) null).hashCode();
                            throw null;
                        }
                        String name = next.nameLangDict.get(context.getString(com.norvitix.android.R.string.name_lang_dict_key));
                        if (!StringUtils.isEmpty(name)) {
                            str = str + name + " / ";
                        }
                    }
                }
            }
        }
        // Each name is followed by " / ", so the last three characters are cut to drop the
        // trailing separator.
        return !StringUtils.isEmpty(str) ? str.substring(0, str.length() - 3) : str;
    }

    /**
     * Prefixes d's default double text with the manager's value prefix for i. With a prefix P,
     * 12.0 gives "P12.0", because Double text always keeps a decimal, and 12345678.0 gives
     * "P1.2345678E7".
     */
    public static String formatWithRegion(double d, Context context, int i) {
        int i1 = 2 % 2;
        String str = RegionManager.getInstance(context).getValuePrefix(i) + d;
        int i2 = flowCounter + 1;
        flowCounterAlt = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Called from the static initializer before any decoding; decryptString mixes this value with
     * its own constant.
     */
    static void initKey() {
        decodeKey = 6034683769112734395L;
    }

    /**
     * Comparator entry for two CountryModels: dispatch receives the models and the clock, and the
     * boxed Integer from the comparison helper it reaches is unboxed here.
     */
    static int access$7200(CountryModel model, CountryModel model1) {
        return ((Integer) dispatch(new Object[]{model, model1}, 920190578, -920190577,
                (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Second comparator entry with its own fixed selector arguments; it unboxes the helper's
     * Integer in the same way.
     */
    static int access$8200(CountryModel model, CountryModel model1) {
        return ((Integer) dispatch(new Object[]{model, model1}, -1742524986, 1742524986,
                (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Public form of the location helper; the String cast holds only if dispatch reaches
     * currentLocationString.
     */
    public static String getCurrentLocationString(Context context) {
        return (String) dispatch(new Object[]{context}, 1562908703, -1562908700, (int) System.currentTimeMillis());
    }

    /**
     * Public form of the object-array country builder. The cast holds only when dispatch reaches
     * buildCountryListArgs, which matches countries regardless of isORPointEnabled.
     */
    public static ArrayList<CountryModel> buildAllCountryList(Context context, List<String> list) {
        return (ArrayList<CountryModel>) dispatch(new Object[]{context, list}, -971868762, 971868764,
                (int) System.currentTimeMillis());
    }

    /**
     * Ascending sortOrder, so the merged HashMap values come back in the region list's order.
     */
    private static final class CountrySortOrderComparator implements java.util.Comparator<CountryModel> {
        @Override
        public int compare(CountryModel lhs, CountryModel rhs) {
            // Integer.compare rather than subtraction keeps extreme sortOrder values from
            // overflowing into the wrong sign.
            return Integer.compare(lhs.sortOrder, rhs.sortOrder);
        }
    }
}
