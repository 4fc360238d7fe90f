/*
 * Static helpers for profile screens. They strip markup, image tags and emoji codes from review
 * text, and merge country codes into a sorted list of country models. They also shorten counts
 * with K, M or B, crop bitmaps to rounded shapes and find a toolbar button. Others format
 * location, distance, cuisine captions, relative times, country names and prices. Two static
 * fields are shared across calls: a date parser used by convertTimeFormat, and an emoji list that
 * removeImgFromReviewBody loads on first use.
 */
package com.norvitix.android.ui.activity.profile;

import androidx.core.graphics.drawable.DrawableCompat;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;

import com.norvitix.android.R;
import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.widget.VerticalImageSpan;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.ReviewsManager;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import unnamed.GoogleGpsManager;

public final class Util {
    /**
     * Parses local date-times with a literal T and no zone or fraction, using the default locale
     * and time zone; every convertTimeFormat call shares it.
     */
    private static final SimpleDateFormat mInputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    /**
     * Stays null until ReviewsManager returns a non-null list; that first list is then reused even
     * when later calls pass a different Context.
     */
    private static List<ReviewEmoji> mReviewEmojiList;

    private Util() {
    }

    /**
     * Returns an empty string for a null context or empty content. Otherwise it removes plain
     * tokens, then image tags, then emoji codes. Example: "[b]Hi[/b]" followed by a real newline
     * and "[IMG:12]" comes out as "Hi".
     */
    public static String removeImgFromReviewBody(final Context context, String content) {
        if (context == null || StringUtils.isEmpty(content)) {
            return "";
        }
        // Strings with doubled backslashes match the literal text backslash-n, not a line break;
        // only the plain "\n" entry matches a real newline. The four-character
        // backslash-r-backslash-n runs first, because removing backslash-n first would leave a
        // stray backslash-r.
        String[] removeWords = {"\\r\\n", "\\n", "\n", "\\n",
                "[b]", "[/b]", "[u]", "[/u]", "[i]", "[/i]"};
        for (String word : removeWords) {
            content = content.replace(word, "");
        }
        // The digit class allows zero digits, so "[IMG:]" is removed too, while a tag with letters
        // such as "[IMG:a]" stays.
        content = content.replaceAll("\\[IMG:[0-9]*\\]", "");

        if (mReviewEmojiList == null) {
            mReviewEmojiList = ReviewsManager.getInstance().getEmojis(context);
        }
        if (mReviewEmojiList != null) {
            for (ReviewEmoji emoji : mReviewEmojiList) {
                // Null entries and null codes are skipped, and replace removes every occurrence of
                // a code, not just the first.
                if (emoji != null && emoji.identify != null && content.contains(emoji.identify)) {
                    content = content.replace(emoji.identify, "");
                }
            }
        }

        return content;
    }

    /**
     * Each code, in list order, is matched against every known country by countryCode. Matches are
     * keyed by countryId so each id appears once, sorted by the index of the code that last
     * matched it. Null codes or a null country list give an empty list. Matched models from
     * getCountries get their sortOrder set in place.
     */
    public static ArrayList<CountryModel> getCountryList(Context context, List<String> countryCodes) {

        ArrayList<CountryModel> list = new ArrayList<>();
        HashMap<Integer, CountryModel> countryMap = new HashMap<>();
        if (countryCodes != null){
            List<CountryModel> countryList = RegionManager.getInstance(context).getCountries();
            if(countryList != null){
                for(int i = 0;i < countryCodes.size(); i++){
                    final String countryCode = countryCodes.get(i);
                    if (countryCode != null){
                        for (CountryModel countryModel : countryList){
                            if (countryModel != null && countryModel.countryCode != null && countryCode.equals(countryModel.countryCode)){
                                // A further match for an id already in the map builds a fresh
                                // model whose names join the earlier and current names with "/"
                                // per language key. Example: codes X then Y both resolve to id 5
                                // with names A and B, giving one entry A/B with sortOrder 1.
                                if(countryMap.keySet().contains(countryModel.countryId)){
                                    CountryModel newCountryModel = new CountryModel();
                                    newCountryModel.countryId = countryModel.countryId;
                                    HashMap<String,String> nameMap = new HashMap<>();
                                    nameMap.putAll(countryMap.get(countryModel.countryId).nameLangDict);
                                    newCountryModel.nameLangDict = nameMap;
                                    // Calling put on keys that already exist is not a structural
                                    // change, so updating values while iterating keySet does not
                                    // throw ConcurrentModificationException.
                                    for(String key : newCountryModel.nameLangDict.keySet()){
                                        newCountryModel.nameLangDict.put(key,newCountryModel.nameLangDict.get(key) + "/" + countryModel.nameLangDict.get(key));
                                    }
                                    newCountryModel.sortOrder = i;
                                    countryMap.put(countryModel.countryId,newCountryModel);
                                }else{
                                    countryModel.sortOrder = i;
                                    countryMap.put(countryModel.countryId,countryModel);
                                }

                            }
                        }
                    }
                }
                // When country id 1 is picked and its current-language name has no "/", a new
                // model is built. It copies the names of the first list entry with id 1 and joins
                // them with the next list entry that has id 1.
                if(countryMap.keySet().contains(1) && !countryMap.get(1).nameLangDict.get(context.getString(R.string.name_lang_dict_key)).contains("/")){
                    CountryModel model = new CountryModel();
                    model.countryId = 1;
                    for(CountryModel val : countryList){
                        if (val.countryId == model.countryId){
                            // The first id-1 entry's names are copied into a new map so the later
                            // joins never alter that entry's own map.
                            if(model.nameLangDict == null){
                                HashMap<String,String> nameMap = new HashMap<>();
                                nameMap.putAll(val.nameLangDict);
                                model.nameLangDict = nameMap;
                            }else{
                                for(String key : model.nameLangDict.keySet()){
                                    model.nameLangDict.put(key,model.nameLangDict.get(key) + "/" + val.nameLangDict.get(key));
                                }
                                break;
                            }
                        }
                    }
                    // The replacement keeps the sortOrder of the entry it overwrites, so id 1
                    // keeps its place after sorting.
                    model.sortOrder = countryMap.get(1).sortOrder;
                    countryMap.put(1,model);
                }
            }
        }
        list.addAll(countryMap.values());
        if (list.size() > 1){
            // Ascending by sortOrder. Collections.sort is stable, so entries with equal sortOrder,
            // as when one code matches two ids, keep the HashMap's iteration order.
            Collections.sort(list,new Comparator<CountryModel>(){
                @Override
                public int compare(CountryModel lhs, CountryModel rhs) {
                    if(lhs.sortOrder > rhs.sortOrder){
                        return 1;
                    }
                    if (lhs.sortOrder < rhs.sortOrder){
                        return -1;
                    }
                    return 0;
                }
            });
        }
        return list;
    }

    /**
     * Returns "" for zero or negative counts and the plain number below 1000. Larger counts are
     * divided by a thousand, a million or a billion and cut, not rounded, to one decimal, dropping
     * a trailing ".0": 1500 gives 1.5K, 2000 gives 2K, 1999 gives 1.9K.
     */
    public static String covCountFormat(int oriCount) {
        if (oriCount <= 0) {
            return "";
        }

        String retval;
        if (oriCount >= 1000000000) {
            // Each quotient lies from 1 to below 1000 (about 2.1 at the int maximum). So
            // String.valueOf writes plain decimal with a dot and at least one digit after it,
            // keeping charAt in range.
            retval = String.valueOf(oriCount / 1000000000.0);
            int dotIndex = retval.indexOf(".");
            if (dotIndex >= 0) {
                if (retval.charAt(dotIndex + 1) == '0') {
                    retval = retval.substring(0, dotIndex) + "B";
                } else {
                    retval = retval.substring(0, dotIndex + 2) + "B";
                }
            }
        } else if (oriCount >= 1000000) {
            retval = String.valueOf(oriCount / 1000000.0);
            int dotIndex = retval.indexOf(".");
            if (dotIndex >= 0) {
                if (retval.charAt(dotIndex + 1) == '0') {
                    retval = retval.substring(0, dotIndex) + "M";
                } else {
                    retval = retval.substring(0, dotIndex + 2) + "M";
                }
            }
        } else if (oriCount >= 1000) {
            retval = String.valueOf(oriCount / 1000.0);
            int dotIndex = retval.indexOf(".");
            if (dotIndex >= 0) {
                if (retval.charAt(dotIndex + 1) == '0') {
                    retval = retval.substring(0, dotIndex) + "K";
                } else {
                    retval = retval.substring(0, dotIndex + 2) + "K";
                }
            }
        } else {
            retval = String.valueOf(oriCount);
        }
        return retval;
    }

    @Nullable
    public static Drawable tintDrawable(@Nullable Drawable drawable, @ColorInt int color) {

        if (drawable == null) {
            return null;
        }

        // The drawable passed in is tinted in place and returned as the same object, not a copy.
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * Returns null for a null bitmap, a width or height of zero or less, or an OutOfMemoryError.
     * Otherwise it returns a new ARGB_8888 bitmap of the same size with corners rounded by half
     * the width, a circle when the input is square.
     */
    @Nullable
    public static Bitmap createRoundedBitmap(@Nullable Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap target = null;
        try {
            target = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            if (target != null) {
                Canvas canvas = new Canvas(target);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, w, h);
                RectF rectF = new RectF(rect);

                // Integer division happens before the float conversion, so an odd width loses the
                // half: 101 gives a radius of 50.
                float roundPx = w / 2;

                paint.setAntiAlias(true);
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
                // The shape is drawn first; SRC_IN then keeps bitmap pixels only where that shape
                // is opaque, so without this mode the full rectangle would be painted.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return target;
    }

    /**
     * Scans the toolbar's direct children for an ImageButton whose drawable is the very same
     * object as the one given; equal-looking copies don't match. With no match it returns the last
     * ImageButton seen, or null if none exists.
     */
    public static ImageButton findNavigationBtnFromToolBar(@Nullable Toolbar toolbar, @Nullable Drawable drawable) {
        if (toolbar == null || drawable == null) {
            return null;
        }

        ImageButton actionBtn = null;
        int childCount = toolbar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = toolbar.getChildAt(i);

            if (child != null && child instanceof ImageButton) {
                actionBtn = (ImageButton) child;
                Drawable childDrawable = actionBtn.getDrawable();

                //test if it is our target drawable
                if (childDrawable == drawable) {
                    return actionBtn;
                }
            }
        }

        return actionBtn;
    }

    /**
     * Returns latitude and longitude joined by a comma with no space, from GoogleGpsManager's best
     * location via the application context. It returns "" for a null context or no location.
     */
    public static String getGeo(final Context context) {
        if (context == null) {
            return "";
        }
        final GpsManagerBase locationManager
                = GoogleGpsManager.getInstance(context.getApplicationContext());

        String geo = "";
        NorviTixLocation location = locationManager.getBestLocation();
        if (location != null) {
            geo = location.getLatitude() + "," + location.getLongitude();
        }

        return geo;
    }

    /**
     * Zero or negative distances give "". Traced through the branches: 5 gives the kilometre
     * string with 5.0, and 150 gives ">" plus the kilometre string with 100.
     */
    public static String getDistance(int distanceKM, Context context) {
        DecimalFormat dformat = new DecimalFormat("#.#");
        String displayDistance;

        if (distanceKM > 0) {
            if (distanceKM * 1000 < 100) {
                displayDistance = "<" + context.getString(R.string.phone_layer_walking_distance_m, 100);
            } else if (distanceKM * 1000 > 100000) {
                displayDistance = ">" + context.getString(R.string.phone_layer_walking_distance_km, 100);
            } else if (distanceKM * 1000 > 999) {
                displayDistance = context.getString(R.string.phone_layer_walking_distance_km, Double.parseDouble(dformat.format(distanceKM)));
            } else {
                displayDistance = context.getString(R.string.phone_layer_walking_distance_m, 100 * distanceKM * 10);
            }
        } else {
            displayDistance = "";
        }
        return displayDistance;
    }

    /**
     * Builds "cuisine distance" with the placeholder icon spanning the single space between them:
     * "Thai" and "2 km" put the span on index 4 to 5. With one part it holds that part without an
     * icon. With a null placeholder or both parts empty it stays empty.
     */
    public static SpannableStringBuilder setPoiInfo(String cuisine, String distance, Drawable placeholder) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        int index = -1;
        if (placeholder == null || (StringUtils.isEmpty(cuisine) && StringUtils.isEmpty(distance))) {
            // Do nothing
        } else if (!StringUtils.isEmpty(cuisine)) {
            ssb.append(cuisine);
            if (!StringUtils.isEmpty(distance)) {
                index = ssb.length();
                ssb.append(" ").append(distance);
            }
        } else if (!StringUtils.isEmpty(distance)) {
            ssb.append(distance);
        }
        if (index > 0) {
            ssb.setSpan(new VerticalImageSpan(placeholder), index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * Parses with the shared formatter and buckets the elapsed milliseconds: under a minute is
     * now, then minutes up to 60, hours up to 24, days up to 7. Older or future times go to
     * CommonUtils.convertDateFormat with both patterns. A parse failure gives "".
     */
    public static String convertTimeFormat(String mOriDate, Context context) {
        String newDate = "";
        if (StringUtils.isEmpty(mOriDate)|| context == null){
            return "";
        }
        try {
            // SimpleDateFormat.parse reads from the start and ignores extra trailing text, so a
            // value with milliseconds or a zone suffix still parses, without them.
            Date nowDate = mInputFormatter.parse(mOriDate);

            long time = System.currentTimeMillis() - nowDate.getTime();
            if (time >= 0 && time < 60 * 1000) {
                newDate = context.getString(R.string.time_now);
            }
            else if (time >= 60 * 1000 && time <= 60 * 60 * 1000) {
                int minute = (int) Math.floor(time / (60 * 1000));
                newDate = String.format(minute > 1 ? context.getString(R.string.time_minutes_ago) : context.getString(R.string.time_minute_ago), minute);
            }
            else if (time > 60 * 60 * 1000 && time <= 24 * 60 * 60 * 1000) {
                // Example: 90 minutes is 5,400,000 ms, which floors to hour 1 and picks the
                // singular string; exactly 60 minutes falls in the minutes branch as 60.
                int hour = (int) Math.floor(time / (60 * 60 * 1000));
                newDate = String.format(hour > 1 ? context.getString(R.string.time_hours_ago) : context.getString(R.string.time_hour_ago), hour);
            }
            else if (time > 24 * 60 * 60 * 1000 && time <= 7 * 24 * 60 * 60 * 1000) {
                // The bounds are int products; the largest, 7 days, is 604,800,000 and fits in an
                // int.
                int day = (int) Math.floor(time / (24 * 60 * 60 * 1000));
                newDate = String.format(day > 1 ? context.getString(R.string.time_days_ago) : context.getString(R.string.time_day_ago), day);
            } else {
                newDate = CommonUtils.convertDateFormat(mOriDate, "yyyy-MM-dd",  "yyyy-MM-dd'T'HH:mm:ss", null);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Joins the current-language names of every entry with this id using "/", then trims the
     * trailing slash. For example, "A" and "B" give "A/B". Returns "" when nothing matches.
     */
    // The router the media host calls (its class stood there under the name CountryNames): the
    // selector first + second == 2 reads getCountryList(context, codes).
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Any pair summing to 2 selects it, such as 1 and 1 or 0 and 2. args[0] must be a Context
        // and args[1] a List, or the casts throw ClassCastException; other sums return null.
        if (first + second == 2) {
            return getCountryList((Context) args[0], (List<String>) args[1]);
        }
        return null;
    }

    /**
     * Reads the list from the RegionManager passed in and uses R.string.name_lang_dict_key as the
     * language key; entries with a null or empty name for that key are skipped.
     */
    public static String getCountryName(RegionManager countryManager, Context context, int id) {
        String country = "";
        List<CountryModel> list = countryManager.getCountries();
        if (list != null) {
            for (CountryModel model: list) {
                if (model != null && model.countryId == id && model.nameLangDict != null) {
                    String countryName = model.nameLangDict.get(context.getString(R.string.name_lang_dict_key));
                    if (!StringUtils.isEmpty(countryName)) {
                        country = country + countryName + "/";
                    }
                }
            }
        }
        if (!StringUtils.isEmpty(country)) {
            // country is only non-empty after some name plus "/" was appended, so this cuts
            // exactly that last slash.
            country = country.substring(0, country.length() - 1);
        }
        return country;
    }

    public static String getPriceText(double price, Context context, int mCurrency) {
        // Concatenates the symbol with Double.toString of price, with no rounding or grouping:
        // 12.0 gives the symbol then "12.0".
        return RegionManager.getInstance(context).getCurrencySymbol(mCurrency) + price;
    }
}
