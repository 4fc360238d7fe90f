/*
 * Holds one shared instance that keeps region and country metadata and answers lookups by region
 * id, country id, host, path code, device location and phone area. Country groups come first from
 * the application's stored metadata or a bundled JSON asset and are then replaced by a server
 * response. The flat country list comes from a separate server call or is rebuilt from stored
 * metadata, and each country's region id is set from its code or country id. Most lookups scan
 * countryGroups, countries, or both, so they return empty, null or default values until
 * updateAllCountries or updateCountries has filled those fields. Location lookups test a point
 * against city polygons parsed from a bundled XML asset into a static list.
 */
package com.norvitix.android.manager;

import unnamed.GoogleGpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.LocationManager;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.RegionModel;
import com.norvitix.android.network.store.MetaDataStore;
import com.norvitix.android.ui.enums.MembershipPointTypeEnum;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.RegionPlistParser;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;

/**
 * Built only through getInstance, which keeps the application context rather than the caller's.
 * Many public methods near the end forward to the core lookups under other names.
 */
public class RegionManager {
    /**
     * Bundled asset that loadCountryGroups opens only when stored metadata has no country groups;
     * its JSON must be a list of lists of CountryModel.
     */
    private static final String ALL_COUNTRIES_FILE = "allcountries.json";

    /**
     * Maps country code to display name. It is seeded from resource arrays and then overwritten by
     * the current-language names of stored countries. onLanguageChanged sets it to null so that it
     * is rebuilt.
     */
    private LinkedHashMap<String, String> countryNames;
    /**
     * Groups of region entries. After removeInactiveRegions, each group holds only entries with a
     * status of NORMAL or higher, and no group is empty. Null until loadCountryGroups or a server
     * response fills it.
     */
    private List<List<CountryModel>> countryGroups;
    /**
     * Set by the countries request. Lookups read it once through get() into a local, so one scan
     * sees one list. While it is null, they fall back to fetchCountries.
     */
    final AtomicReference<List<CountryModel>> countries = new AtomicReference<>();
    /**
     * Public and not final, so the asset that loadCities opens can be changed before the first
     * load.
     */
    public static String CITIES_FILE = "cities.xml";
    /**
     * Static, so the parsed polygons outlive any instance; loadCities refills it only while it is
     * null or empty.
     */
    protected static ArrayList<Province> provinces;
    /**
     * Both phone-area lists stay null until updatePhoneAreas gets a successful response. The
     * active list is then the subset with isORActive set.
     */
    private List<PhoneAreaModel> phoneAreas = null;
    private List<PhoneAreaModel> activePhoneAreas = null;
    /**
     * Application context from the constructor, used for resources, assets, permission checks,
     * location and broadcasts.
     */
    Context context;

    /**
     * Country names and city polygons are loaded on the thread that makes the first getInstance
     * call.
     */
    private RegionManager(Context context) {
        this.context = context.getApplicationContext();
        loadCountryNames();
        loadCities(this.context);
    }

    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile RegionManager instance = null;


    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static RegionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RegionManager.class) {
                if (instance == null) {
                    instance = new RegionManager(context);
                }
            }
        }
        return instance;
    }

    // Even-odd ray casting: each polygon edge crossed by the ray toggles the result
    private static boolean isPointInPolygon(Point tap, List<Point> vertices) {
        // j trails i by one vertex and starts at the last vertex, so the first edge tested is the
        // closing edge from the last vertex back to the first.
        int j = vertices.size() - 1;
        boolean inside = false;
        for (int i = 0; i < vertices.size(); i++) {
            // An edge counts when the tap longitude falls in its half-open longitude span, which
            // also rules out a zero divisor, and the tap latitude is below the edge's latitude at
            // that longitude. Example: take the square (0,0),(2,0),(2,2),(0,2) as (longitude,
            // latitude) and a tap at (1,1). The bottom edge interpolates to latitude 0 and is not
            // counted, the top edge interpolates to 2 and is counted, and both vertical edges fail
            // the span test. One crossing leaves inside true.
            if ((vertices.get(i).longitude >= tap.longitude && tap.longitude > vertices.get(j).longitude
                    || vertices.get(j).longitude >= tap.longitude && tap.longitude > vertices.get(i).longitude)
                    && tap.latitude < (vertices.get(j).latitude - vertices.get(i).latitude)
                    * (tap.longitude - vertices.get(i).longitude)
                    / (vertices.get(j).longitude - vertices.get(i).longitude)
                    + vertices.get(i).latitude) {
                inside = !inside;
            }
            j = i;
        }
        return inside;
    }

    /**
     * Status codes are spaced by five. removeInactiveRegions drops entries below NORMAL, so only
     * INACTIVE and BACKOFFICEONLY are filtered out.
     */
    public enum RegionStatus {
        INACTIVE(0),
        BACKOFFICEONLY(5),
        NORMAL(10),
        SHOWONINDEX(15),
        HIGHLIGHTED(20);

        private int value;

        RegionStatus(int value) {
            this.value = value;
        }

        /**
         * Maps a raw status back to its constant; any other value, for example 12, becomes NORMAL
         * rather than causing an error.
         */
        public static RegionStatus valueOf(int status) {
            switch (status) {
                case 0:
                    return INACTIVE;
                case 5:
                    return BACKOFFICEONLY;
                case 10:
                    return NORMAL;
                case 15:
                    return SHOWONINDEX;
                case 20:
                    return HIGHLIGHTED;
                default:
                    return NORMAL;
            }
        }

        public int value() {
            return value;
        }
    }

    /**
     * Uses the cached countries list when it is set; otherwise it rebuilds the list from stored
     * metadata through fetchCountries. A linear scan returns the first entry with the matching
     * country id, or null.
     */
    public CountryModel findCountryById(int countryId) {
        List<CountryModel> countryModelList;
        final List<CountryModel> capturedRef = countries.get();
        if (capturedRef != null) {
            countryModelList = capturedRef;
        } else {
            countryModelList = fetchCountries();
        }
        if (countryModelList == null) {
            return null;
        }
        for (int i = 0; i < countryModelList.size(); i++) {
            if (countryModelList.get(i).countryId == countryId) {
                return countryModelList.get(i);
            }
        }
        return null;
    }

    /**
     * First turns the region into a country code through getCountryCode, then returns the first
     * country whose code is exactly equal, with case counted. An unknown region gives an empty
     * code and so usually no match.
     */
    public CountryModel findCountryByRegion(int regionId) {
        String countryCode = getCountryCode(regionId);
        List<CountryModel> countryModelList;
        final List<CountryModel> capturedRef = countries.get();
        if (capturedRef != null) {
            countryModelList = capturedRef;
        } else {
            countryModelList = fetchCountries();
        }
        if (countryModelList == null) {
            return null;
        }
        for (int i = 0; i < countryModelList.size(); i++) {
            if (countryModelList.get(i).countryCode.equals(countryCode)) {
                return countryModelList.get(i);
            }
        }
        return null;
    }

    /**
     * Searches only countryGroups, not the flat list. It returns null before the groups are
     * loaded, and also for a region that removeInactiveRegions has dropped.
     */
    public CountryModel findRegionModel(int regionId) {
        if (countryGroups != null) {
            for (List<CountryModel> countryList : countryGroups) {
                for (CountryModel country : countryList) {
                    if (country.regionId == regionId) {
                        return country;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Returns the field itself, so a caller that changes the list changes what every other lookup
     * sees.
     */
    public List<List<CountryModel>> getCountryGroups() {
        return countryGroups;
    }

    private void removeInactiveRegions() {
        if (countryGroups != null) {
            for (int i = 0; i < countryGroups.size(); i++) {
                List<CountryModel> subregions = countryGroups.get(i);
                // Filters each group in place, by index, so the same list objects that other code
                // holds are shortened.
                for (int j = 0; j < subregions.size(); j++) {
                    if (subregions.get(j).status < RegionStatus.NORMAL.value()) {
                        // Removing at j shifts the later entries down by one, so j is stepped back
                        // to check the entry that moved into this slot.
                        subregions.remove(j);
                        j--;
                    }
                }
                // A group left with no entries is dropped, and i is stepped back for the same
                // index-shift reason.
                if (subregions.size() < 1) {
                    countryGroups.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * When groups are already in memory, the listener is told at once with status true and code
     * 200, and no request is made. Otherwise the full load in updateAllCountries runs and reports
     * when it ends.
     */
    private void notifyCountryState(final ImageLoadingTimeControllerListener<Intent> listener) {
        if (countryGroups != null) {
            sendCallback(listener, true, 200, "callback_update_all_countries");
        } else {
            updateAllCountries(listener);
        }
    }

    /**
     * Fills countryGroups from stored metadata or the asset before the network call, so lookups
     * have data while the request is pending. Inactive entries are filtered only when that local
     * load returned true.
     */
    public void updateAllCountries(final ImageLoadingTimeControllerListener<Intent> listener) {
        if (countryGroups == null) {
            boolean loadstatus = loadCountryGroups();
            if (loadstatus) {
                removeInactiveRegions();
            }
        }

        IResponseHandler handler = new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int languageId, byte[] responseBody, Object objData) {
                handleAllCountries(statusCode, languageId, responseBody, (List<List<CountryModel>>) objData);
            }

            public void handleAllCountries(int statusCode, int languageId, byte[] responseBody, List<List<CountryModel>> countryList) {
                // A response with no list leads to another request with false as the first
                // argument, reusing this same handler, so its result comes back through this
                // method again.
                if (countryList == null) {
                    MetaDataManager.getInstance().getAllCountries(false, this);
                } else {
                    // The server's groups replace the in-memory ones and are handed to the
                    // application's metadata before they are filtered and the listener is told.
                    RegionManager.this.countryGroups = countryList;
                    ((NorviTixApplication) NorviTixApplication.lookupInstance(new Object[0], -2146534999, 2146535001,
                            (int) System.currentTimeMillis())).getMetaData().setCountryGroups(countryList);
                    removeInactiveRegions();
                    RegionManager.this.sendCallback(listener, true, statusCode, "callback_update_all_countries");
                }

            }

            @Override
            public void onFailure(int statusCode, int languageId, Exception e, Object objData) {
                handleAllCountriesFailure(statusCode, languageId, e, (List<List<CountryModel>>) objData);
            }

            public void handleAllCountriesFailure(int statusCode, int languageId, Exception error, List<List<CountryModel>> countryList) {
                // Failure still reports status true, with the failing code, so a listener must
                // look at statuscode to tell the cases apart. Groups loaded before the request
                // stay in place.
                RegionManager.this.sendCallback(listener, true, statusCode, "callback_update_all_countries");
            }
        };

        // The first request passes true; the false variant is sent only from the handler when a
        // response carries no list.
        MetaDataManager.getInstance().getAllCountries(true, handler);
    }

    /**
     * Packs the outcome into an Intent whose action is the given name, with the extras status and
     * statuscode. The result is always logged, but the listener is not called when it is null or
     * the action is empty.
     */
    final void sendCallback(ImageLoadingTimeControllerListener<Intent> listener, boolean status, int statusCode, String action) {
        Log.d("RegionManager onResult: " + statusCode + ", action: " + action);
        if (listener != null && !StringUtils.isEmpty(action)) {
            Intent intent = new Intent(action);
            intent.putExtra("status", status);
            intent.putExtra("statuscode", statusCode);
            listener.onCallback(intent);
        }
    }


    /**
     * Nothing is returned or signalled, so getPhoneAreas and getActivePhoneAreas change only after
     * the response arrives. A failure is logged and leaves earlier lists untouched.
     */
    public void updatePhoneAreas() {

        IResponseHandler handler = new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int languageId, byte[] responseBody, Object objData) {
                handlePhoneAreas(statusCode, languageId, responseBody, (List<PhoneAreaModel>) objData);
            }

            public void handlePhoneAreas(int statusCode, int languageId, byte[] responseBody, List<PhoneAreaModel> data) {

                phoneAreas = data;
                // The active list is rebuilt on each success, so it holds entries from the latest
                // response only.
                activePhoneAreas = new ArrayList<PhoneAreaModel>();
                for (int i = 0; i < phoneAreas.size(); i++) {
                    if (phoneAreas.get(i).isORActive == true) {
                        activePhoneAreas.add(phoneAreas.get(i));
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, int languageId, Exception e, Object objData) {
                handlePhoneAreasFailure(statusCode, languageId, e, (List<PhoneAreaModel>) objData);
            }

            public void handlePhoneAreasFailure(int statusCode, int languageId, Exception error, List<PhoneAreaModel> data) {
                Log.v("RegionManger", "updatePhoneCountry API Fail");
            }
        };

        MetaDataManager.getInstance().getPhoneAreaCode(handler);
    }

    /**
     * Reads the name under the language key from the app's string resources. A match with an empty
     * name ends only the inner loop, so later groups are still searched. The result is an empty
     * string when the groups are not loaded or no region matches.
     */
    public String getRegionName(int regionId) {
        String name = "";
        String currentLang = context.getResources().getString(R.string.name_lang_dict_key);
        if (countryGroups != null) {
            for (List<CountryModel> countryList : countryGroups) {
                for (CountryModel country : countryList) {
                    if (country.regionId == regionId) {
                        name = country.nameLangDict.get(currentLang);
                        break;
                    }
                }
                if (!StringUtils.isEmpty(name)) {
                    break;
                }
            }
        }
        return name;
    }

    /**
     * Substring tests run in a fixed order and the first hit wins; for example, a host containing
     * both ".id" and ".sg" gets 100. A host matching none gives 0, which is also the value of the
     * ".in" branch.
     */
    public int getRegionIdFromDomain(String domain) {
        if (domain.contains(".id") || domain.contains("id.")) {
            return 100;
        }
        if (domain.contains(".mo") || domain.contains("mo.")) {
            return 1;
        }
        if (domain.contains(".ph") || domain.contains("ph.")) {
            return 200;
        }
        if (domain.contains(".sg") || domain.contains("sg.")) {
            return 300;
        }
        if (domain.contains(".th") || domain.contains("th.")) {
            return 400;
        }
        if (domain.contains(".my") || domain.contains("my.")) {
            return 500;
        }
        if (domain.contains(".in") || domain.contains("in.")) {
            return 0;
        }
        if (domain.contains(".tw") || domain.contains("tw.")) {
            return 704;
        }
        if (domain.contains(".jp") || domain.contains("jp.")) {
            return 812;
        }
        if (domain.contains(".cn") || domain.contains("cn.")) {
            return 2;
        }
        return 0;
    }

    public int getRegionIdFromCode(String domainCode) {
        // Inputs longer than two characters are URL-decoded and cut to their second and third
        // characters; for example, "xABcd" becomes "AB". If decoding or cutting throws, the value
        // from the last step that completed is kept.
        if (!StringUtils.isEmpty(domainCode) && domainCode.length() > 2) {
            try {
                domainCode = URLDecoder.decode(domainCode, "UTF-8");
                domainCode = domainCode.substring(1, 3);
            } catch (Exception e) {
                Log.e("Error", e);
            }
        }

        // The two-letter tests run in this order and the first one contained decides the result. A
        // code matching none gives 0.
        if (domainCode.contains("rP")) {
            return 100;
        }
        if (domainCode.contains("xh")) {
            return 200;
        }
        if (domainCode.contains("eK")) {
            return 300;
        }
        if (domainCode.contains("Lc")) {
            return 400;
        }
        if (domainCode.contains("Dn")) {
            return 500;
        }
        if (domainCode.contains("jV")) {
            return 0;
        }
        if (domainCode.contains("cH")) {
            return 704;
        }
        if (domainCode.contains("Kt")) {
            return 2;
        }
        if (domainCode.contains("Ub")) {
            return 812;
        }
        return 0;
    }

    /**
     * Searches the groups first, then the flat countries list, cached or rebuilt by
     * fetchCountries. The result is empty when neither has the region. A match with an empty code
     * does not stop the group search, so later groups are still tried.
     */
    public String getCountryCode(int regionId) {
        String cc = "";
        if (countryGroups != null) {
            for (List<CountryModel> countryList : countryGroups) {
                for (CountryModel country : countryList) {
                    if (country.regionId == regionId) {
                        cc = country.countryCode;
                        break;
                    }
                }
                if (!StringUtils.isEmpty(cc)) {
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(cc)) {
            List<CountryModel> countryModelList;
            final List<CountryModel> capturedRef = countries.get();
            if (capturedRef != null) {
                countryModelList = capturedRef;
            } else {
                countryModelList = fetchCountries();
            }
            if (countryModelList != null) {
                for (int i = 0; i < countryModelList.size(); i++) {
                    if (countryModelList.get(i).regionId == regionId) {
                        return countryModelList.get(i).countryCode;
                    }
                }
            }
        }
        return cc;
    }


    /**
     * Only the inner loop breaks, so when a region id appears in more than one group the last
     * group's flag is returned. The result is false when the region is not found or the groups are
     * not loaded.
     */
    public boolean isOfferEnabled(int regionId) {
        boolean isOfferEnabled = false;
        if (countryGroups != null) {
            for (List<CountryModel> countryList : countryGroups) {
                for (CountryModel country : countryList) {
                    if (country.regionId == regionId) {
                        isOfferEnabled = country.isOfferEnabled;
                        break;
                    }
                }

            }
        }
        return isOfferEnabled;
    }

    /**
     * Compares codes without regard to case. When no country matches, it returns 1, so an unknown
     * region cannot be told apart from country id 1.
     */
    public int getCountryIdByRegion(int regionId) {
        String countryCode = getCountryCode(regionId);

        List<CountryModel> countryModelList;
        final List<CountryModel> capturedRef = countries.get();
        if (capturedRef != null) {
            countryModelList = capturedRef;
        } else {
            countryModelList = fetchCountries();
        }
        if (countryModelList != null) {
            for (CountryModel countryModel : countryModelList) {
                if (countryModel.countryCode.equalsIgnoreCase(countryCode)) {
                    return countryModel.countryId;
                }
            }
        }
        return 1;
    }

    /**
     * Returns the matched region's own list and null when nothing matches. A match with a null
     * list lets the scan continue into later groups.
     */
    public List<CountryModel.PriceRange> getPriceRanges(int regionId) {
        List<CountryModel.PriceRange> priceRanges = null;
        if (countryGroups != null) {
            for (List<CountryModel> countryList : countryGroups) {
                for (CountryModel country : countryList) {
                    if (country.regionId == regionId) {
                        priceRanges = country.priceRanges;
                        break;
                    }
                }
                if (priceRanges != null) {
                    break;
                }
            }
        }
        return priceRanges;
    }

    /**
     * Finds the region in the groups, then its price range with the given id. If a matching region
     * lacks that id, the scan goes on to other entries with the same region id. The result is null
     * when nothing matches.
     */
    public CountryModel.PriceRange getPriceRange(int regionId, int priceRangeId) {
        CountryModel.PriceRange priceRange = null;
        if (countryGroups != null) {
            for (List<CountryModel> countryList : countryGroups) {
                for (CountryModel country : countryList) {
                    if (country.regionId == regionId) {
                        for (CountryModel.PriceRange pr : country.priceRanges) {
                            if (pr.priceRangeId == priceRangeId) {
                                priceRange = pr;
                                break;
                            }
                        }
                        if (priceRange != null) {
                            break;
                        }
                    }
                }
                if (priceRange != null) {
                    break;
                }
            }
        }
        return priceRange;
    }

    /**
     * Takes the sign from the first price range of the first matching region that has any ranges.
     * A match with no ranges is skipped, and an empty string comes back when nothing is found.
     */
    public String getCurrencySign(int regionId) {
        String currencySign = "";
        if (countryGroups != null) {
            for (List<CountryModel> countryList : countryGroups) {
                for (CountryModel country : countryList) {
                    if (country.regionId != regionId) {
                        continue;
                    }

                    List<CountryModel.PriceRange> priceRanges = country.priceRanges;
                    if (priceRanges != null && priceRanges.size() > 0) {
                        CountryModel.PriceRange priceRange = priceRanges.get(0);
                        currencySign = priceRange.sign;
                        break;
                    }
                }
                if (!StringUtils.isEmpty(currencySign)) {
                    break;
                }
            }
        }
        return currencySign;
    }

    /**
     * An empty name, or a code missing from the map, comes back as an empty string.
     */
    public String getCountryName(String countryCode) {
        return !StringUtils.isEmpty(countryNames.get(countryCode)) ? countryNames.get(countryCode) : "";
    }

    /**
     * The two resource arrays are paired by index, so code i maps to name i. Because the map is a
     * LinkedHashMap, codes already present keep their resource order when the stored names later
     * overwrite them.
     */
    public void loadCountryNames() {
        if (countryNames == null) {
            countryNames = new LinkedHashMap<>();
            String[] countryCodes = context.getResources().getStringArray(R.array.country_codes);
            String[] countryNamesArray = context.getResources().getStringArray(R.array.country_names);
            for (int i = 0; i < countryCodes.length; i++) {
                countryNames.put(countryCodes[i], countryNamesArray[i]);
            }
        }
        // Runs even when the map already exists, so each call refreshes names from stored
        // countries in the current language.
        List<CountryModel> allCountries = fetchCountries();
        if (allCountries != null && !allCountries.isEmpty()) {
            putCountryNames(allCountries);
        }
    }

    /**
     * Builds the new names in a separate map and merges them, so codes absent from the list keep
     * their resource names.
     */
    public void putCountryNames(List<CountryModel> allCountries) {
        if (allCountries != null) {
            String currentLang = context.getResources().getString(R.string.name_lang_dict_key);
            LinkedHashMap<String, String> countriesMap = new LinkedHashMap<>();
            for (CountryModel country : allCountries) {
                countriesMap.put(country.countryCode, country.nameLangDict.get(currentLang));
            }
            countryNames.putAll(countriesMap);
        }
    }


    /**
     * Returns true when the groups come from stored metadata or the asset is read and parsed. It
     * returns false when reading or parsing throws, and countryGroups then stays null.
     */
    private boolean loadCountryGroups() {

        countryGroups = ((NorviTixApplication) NorviTixApplication.lookupInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getMetaData().getCountryGroups();
        if (countryGroups != null) {
            return true;
        }

        BufferedReader reader = null;

        try {

            StringBuilder countryString = new StringBuilder();

            Type countryType = new TypeToken<List<List<CountryModel>>>() {
            }.getType();

            // Lines are joined without separators; JSON allows a line break only as whitespace
            // between tokens, so dropping them keeps the same data.
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ALL_COUNTRIES_FILE), StandardCharsets.UTF_8));

            String line;
            while ((line = reader.readLine()) != null) {
                countryString.append(line);
            }

            Gson gson = new Gson();
            countryGroups = gson.fromJson(countryString.toString(), countryType);

            return true;

        } catch (Exception e) {
            Log.e("Error", e);
        } finally {
            // Closing in finally covers both the success path and the error path; a failed close
            // is only logged.
            if (reader != null) {
                try {
                    reader.close();

                } catch (IOException e) {
                    Log.e("Error", e);
                }
            }
        }
        return false;
    }


    protected void loadCities(Context context) {

        // Parses only while the static list is null or empty. The empty ArrayList set first stays
        // in place if parsing throws, so the next call tries again.
        if (provinces == null || provinces.size() == 0) {
            provinces = new ArrayList<RegionManager.Province>();
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = null;
            try {
                inputStream = assetManager.open(CITIES_FILE);
                // Any exception here, including a failed cast of the parser's result, is logged
                // and leaves the empty list in place.
                provinces = (ArrayList<Province>) (new RegionPlistParser()).parse(inputStream);

            } catch (Exception e) {
                Log.d("XML Parsing Exception = " + e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Log.d("XML Parsing Exception = " + e);
                    }
                }
            }
        }
    }

    /**
     * Uses the last best location only and does not request a new one. -1 means no permission, no
     * location, or a point that lies inside no city.
     */
    public int getCurrentRegionId() {
        if (DeviceUtil.hasLocationPermission(context)) {
            final NorviTixLocation location = GoogleGpsManager.getInstance(this.context).getBestLocation();
            if (location != null) {
                return resolveRegionId(location.getLongitude(), location.getLatitude());
            }
        }
        return -1;
    }

    /**
     * With no location the id stays -1, and getRegionName(-1) then usually gives an empty string.
     */
    public String getCurrentRegionName() {
        int regionId = -1;
        if (DeviceUtil.hasLocationPermission(context)) {
            final NorviTixLocation location = GoogleGpsManager.getInstance(this.context).getBestLocation();
            if (location != null) {
                regionId = resolveRegionId(location.getLongitude(), location.getLatitude());
            }
        }
        return getRegionName(regionId);
    }


    /**
     * The region of the country a region belongs to, so a city region resolves to its country's.
     */
    public int resolveRegionId(int regionId) {
        // Goes from region to country id and back: an id known in the groups maps to its country
        // and then to that country's region. An unknown region gets country id 1 from
        // getCountryIdByRegion, so the result is the region of country 1.
        return getRegionIdByCountryId(getCountryIdByRegion(regionId));
    }

    /**
     * Arguments come longitude first, matching Point's constructor and the order used by the
     * callers here.
     */
    public int resolveRegionId(double longitude, double latitude) {

        // Holds the instance lock across loading and scanning, so two threads going through this
        // method cannot parse the cities asset at the same time.
        synchronized (this) {
            loadCities(context);

            final Point curPoint = new Point(longitude, latitude);
            if (provinces != null) {
                for (Province province : provinces) {
                    for (City city : province.cities) {
                        if (isPointInPolygon(curPoint, city.points)) {
                            // The first city whose polygon holds the point wins. Its name is
                            // parsed as the region id, with -1 passed as the fallback for a name
                            // that is not a number.
                            return StringUtils.parseInt(city.name, -1);
                        }
                    }
                }
            }
        }
        return -1;
    }

    public interface RegionCallback {
        public void onRegion(final String regionName, int regionId);
    }

    /**
     * Without GPS, the server's estimate is used. With GPS, a recent fix is used directly, while a
     * stale or missing fix starts one location request that falls back to the server if it fails.
     * So the callback may run before this method returns or later.
     */
    public void getRegion(final RegionCallback callback) {
        if (!GoogleGpsManager.getInstance(context).isGpsAvailable()) {
            getRegionFromServer(callback);
        } else {
            getRegionFromGps(callback);
        }
    }

    private void getRegionFromGps(final RegionCallback callback) {
        NorviTixLocation location = GoogleGpsManager.getInstance(context).getBestLocation();
        GpsManagerBase.LocationCallback locCallback = new GpsManagerBase.LocationCallback() {

            @Override
            public void onLocationFailed(GpsManagerBase gpsManager) {
                getRegionFromServer(callback);
            }

            @Override
            public void onLocationReceived(GpsManagerBase gpsManager, NorviTixLocation location) {
                notifyLocationRegion(location, callback);
            }
        };
        if (location != null) {
            // Three minutes in milliseconds. Example: a fix taken 200 seconds ago gives 200000 >
            // 180000, so a new location is requested.
            long offset = 3 * 60 * 1000;
            boolean expired = System.currentTimeMillis() - location.getTime() > offset;
            if (expired) {
                GoogleGpsManager.getInstance(context).requestLocationOnce(locCallback, true);
            } else {
                notifyLocationRegion(location, callback);
            }
        } else {
            GoogleGpsManager.getInstance(context).requestLocationOnce(locCallback, true);
        }
    }

    /**
     * A null location produces no callback at all, so a caller waiting on onRegion hears nothing
     * in that case.
     */
    private void notifyLocationRegion(NorviTixLocation location, final RegionCallback callback) {
        if (location != null) {
            int regionId = resolveRegionId(location.getLongitude(), location.getLatitude());
            String regionName = getRegionName(regionId);
            callback.onRegion(regionName, regionId);
        }
    }


    /**
     * Failure reports a null name and region -1. Success reports the server's region id, with its
     * name from the loaded groups, which is empty if the groups are not loaded.
     */
    private void getRegionFromServer(final RegionCallback callback) {
        LocationManager locationManager = LocationManager.getInstance();
        locationManager.getLocation(new IResponseHandler() {

            @Override
            public void onSuccess(int statusCode, int languageId, byte[] responseBody, Object objData) {
                handleRegion(statusCode, languageId, responseBody, (RegionModel) objData);
            }

            public void handleRegion(int statusCode, int languageId, byte[] responseBody, RegionModel userLocation) {

                int regionId = userLocation.regionId;

                callback.onRegion(getRegionName(regionId), regionId);
            }

            @Override
            public void onFailure(int statusCode, int languageId, Exception e, Object objData) {
                handleRegionFailure(statusCode, languageId, e, (RegionModel) objData);
            }

            public void handleRegionFailure(int statusCode, int languageId, Exception error, RegionModel objData) {
                callback.onRegion(null, -1);
            }
        });
    }

    /**
     * Order of steps: stored API hosts are restored first, then country groups are made available
     * (at once if loaded, otherwise through updateAllCountries). The countries request is sent
     * only inside that listener, and the outer listener is called with callback_update_countries
     * when the request ends.
     */
    public void updateCountries(final ImageLoadingTimeControllerListener<Intent> listener, final boolean showBroadcast) {

        restoreDomains();

        // The lambda ignores the intent it receives, so the countries request goes out whether the
        // group load succeeded or failed.
        notifyCountryState(intent -> {

            IResponseHandler handler = new IResponseHandler() {
                @Override
                public void onSuccess(int statusCode, int languageId, byte[] responseBody, Object objData) {
                    handleCountries(statusCode, languageId, responseBody, (List<CountryModel>) objData);
                }

                public void handleCountries(int statusCode, int languageId, byte[] responseBody, List<CountryModel> data) {
                    Log.v("performUpdateDomainProcess API success: " + statusCode);
                    List<CountryModel> countryModels = data;
                    // Region ids from the server are replaced: codes hk and mo, in any case, get 0
                    // and 1, and every other country gets toRegionId of its country id.
                    // fetchCountries applies the same rule.
                    if (data != null) {
                        for (CountryModel country : data) {
                            if (country.countryCode != null && country.countryCode.toLowerCase(Locale.ROOT).equals("hk")) {
                                country.regionId = 0;
                            } else if (country.countryCode != null && country.countryCode.toLowerCase(Locale.ROOT).equals("mo")) {
                                country.regionId = 1;
                            } else {
                                country.regionId = toRegionId(country.countryId);
                            }
                        }
                        // Stored before assignCountryIds, which reads this list to copy country
                        // ids onto group entries with the same code.
                        countries.set(countryModels);
                        RegionManager.this.assignCountryIds();
                        ((NorviTixApplication) NorviTixApplication.lookupInstance(new Object[0], -2146534999, 2146535001,
                                (int) System.currentTimeMillis())).getMetaData().setCountries(data);
                    }

                    if (showBroadcast) {
                        // Sent through LocalBroadcastManager, so only receivers registered in this
                        // process get it. The extra tells them whether the update succeeded.
                        LocalBroadcastManager.getInstance(context)
                                .sendBroadcast(new Intent("com.norvitix.android.ui.activity.home.UPDATE_COUNTRIES_ACTION")
                                        .putExtra("UpdateContriesSuccessful", true));
                    }
                    RegionManager.this.sendCallback(listener, true, statusCode, "callback_update_countries");
                }

                @Override
                public void onFailure(int statusCode, int languageId, Exception e, Object objData) {
                    handleCountriesFailure(statusCode, languageId, e, (List<CountryModel>) objData);
                }

                // On failure the cached countries are left as they were; the broadcast and the
                // listener both carry the failed outcome.
                public void handleCountriesFailure(int statusCode, int languageId, Exception error, List<CountryModel> data) {
                    Log.e("performUpdateDomainProcess API Fail", error);
                    if (showBroadcast) {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.norvitix.android.ui.activity.home.UPDATE_COUNTRIES_ACTION")
                                .putExtra("UpdateContriesSuccessful", false));
                    }
                    RegionManager.this.sendCallback(listener, false, statusCode, "callback_update_countries");
                }
            };

            MetaDataManager.getInstance().getCountries(handler);

        });
    }

    /**
     * Reloads the saved hosts and copies each non-empty one into the matching ApiConstants field,
     * so a saved host replaces the built-in one and an empty one leaves it. The instance lock
     * keeps concurrent calls from interleaving their restore and copy.
     */
    private void restoreDomains() {
        synchronized (this) {
            MetaDataStore.restore(context);
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_HK)) {
                ApiConstants.OPEN_RICE_HK_DOMAIN = MetaDataStore.DOMAIN_HK;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_MO)) {
                ApiConstants.OPEN_RICE_MO_DOMAIN = MetaDataStore.DOMAIN_MO;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_ID)) {
                ApiConstants.OPEN_RICE_ID_DOMAIN = MetaDataStore.DOMAIN_ID;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_PH)) {
                ApiConstants.OPEN_RICE_PH_DOMAIN = MetaDataStore.DOMAIN_PH;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_SG)) {
                ApiConstants.OPEN_RICE_SG_DOMAIN = MetaDataStore.DOMAIN_SG;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_TH)) {
                ApiConstants.OPEN_RICE_TH_DOMAIN = MetaDataStore.DOMAIN_TH;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_MY)) {
                ApiConstants.OPEN_RICE_MY_DOMAIN = MetaDataStore.DOMAIN_MY;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_IN)) {
                ApiConstants.OPEN_RICE_IN_DOMAIN = MetaDataStore.DOMAIN_IN;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_TW)) {
                ApiConstants.OPEN_RICE_TW_DOMAIN = MetaDataStore.DOMAIN_TW;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_CN)) {
                ApiConstants.OPEN_RICE_CN_DOMAIN = MetaDataStore.DOMAIN_CN;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_JP)) {
                ApiConstants.OPEN_RICE_JP_DOMAIN = MetaDataStore.DOMAIN_JP;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_HTTPS_HK)) {
                ApiConstants.OPEN_RICE_HK_HTTPS_DOMAIN = MetaDataStore.DOMAIN_HTTPS_HK;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_HTTPS_MO)) {
                ApiConstants.OPEN_RICE_MO_HTTPS_DOMAIN = MetaDataStore.DOMAIN_HTTPS_MO;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_HTTPS_ID)) {
                ApiConstants.OPEN_RICE_ID_HTTPS_DOMAIN = MetaDataStore.DOMAIN_HTTPS_ID;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_HTTPS_PH)) {
                ApiConstants.OPEN_RICE_PH_HTTPS_DOMAIN = MetaDataStore.DOMAIN_HTTPS_PH;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_HTTPS_SG)) {
                ApiConstants.OPEN_RICE_SG_HTTPS_DOMAIN = MetaDataStore.DOMAIN_HTTPS_SG;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_HTTPS_TH)) {
                ApiConstants.OPEN_RICE_TH_HTTPS_DOMAIN = MetaDataStore.DOMAIN_HTTPS_TH;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_HTTPS_MY)) {
                ApiConstants.OPEN_RICE_MY_HTTPS_DOMAIN = MetaDataStore.DOMAIN_HTTPS_MY;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_HTTPS_IN)) {
                ApiConstants.OPEN_RICE_IN_HTTPS_DOMAIN = MetaDataStore.DOMAIN_HTTPS_IN;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_HTTPS_TW)) {
                ApiConstants.OPEN_RICE_TW_HTTPS_DOMAIN = MetaDataStore.DOMAIN_HTTPS_TW;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_HTTPS_CN)) {
                ApiConstants.OPEN_RICE_CN_HTTPS_DOMAIN = MetaDataStore.DOMAIN_HTTPS_CN;
            }
            if (!StringUtils.isEmpty(MetaDataStore.DOMAIN_HTTPS_JP)) {
                ApiConstants.OPEN_RICE_JP_HTTPS_DOMAIN = MetaDataStore.DOMAIN_HTTPS_JP;
            }
        }
    }

    public void openReportPoiUrl(Context context, int regionId) {
        // -1 means no restaurant, so no id is appended to the URL.
        openReportPoiUrl(context, regionId, -1);
    }

    /**
     * The URL template comes from the region's country, found by code, and its {regionCallName}
     * placeholder is filled from the region's own group entry. Example: the template
     * "a/{regionCallName}/b" with callName "x" and restaurant 42 gives "a/x/b/42". Nothing opens
     * when any of these pieces is missing.
     */
    public void openReportPoiUrl(Context context, int regionId, int restaurantId) {
        CountryModel centralRegion = findCountryByRegion(regionId);
        if (centralRegion != null && centralRegion.reportPoiUrl != null) {
            String reportPoiUrl = centralRegion.reportPoiUrl
                    .get(context.getString(R.string.name_lang_dict_key));

            CountryModel currentRegion = findRegionModel(regionId);
            if (currentRegion != null && currentRegion.callName != null) {
                if (reportPoiUrl != null) {
                    reportPoiUrl = reportPoiUrl.replace("{regionCallName}", currentRegion.callName);
                    if (!StringUtils.isEmpty(reportPoiUrl)) {
                        if (restaurantId != -1) {
                            reportPoiUrl = reportPoiUrl + "/" + restaurantId;
                        }
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(reportPoiUrl));
                        context.startActivity(i);
                    }
                }
            }
        }
    }

    /**
     * Takes the same steps as openReportPoiUrl, using the country's update template in place of
     * the report template.
     */
    public void openUpdatePoiUrl(Context context, int regionId, int restaurantId) {
        CountryModel centralRegion = findCountryByRegion(regionId);
        if (centralRegion != null && centralRegion.updatePoiUrl != null) {
            String updatePoiUrl = centralRegion.updatePoiUrl.get(context.getString(R.string.name_lang_dict_key));

            CountryModel currentRegion = findRegionModel(regionId);
            if (currentRegion != null && currentRegion.callName != null) {
                if (updatePoiUrl != null) {
                    updatePoiUrl = updatePoiUrl.replace("{regionCallName}", currentRegion.callName);
                    if (!StringUtils.isEmpty(updatePoiUrl)) {
                        if (restaurantId != -1) {
                            updatePoiUrl = updatePoiUrl + "/" + restaurantId;
                        }
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(updatePoiUrl));
                        context.startActivity(i);
                    }
                }
            }
        }
    }

    /**
     * Finds the area by the region's country code, comparing with case counted. The result is null
     * before updatePhoneAreas has succeeded, or when no area has that code.
     */
    public PhoneAreaModel getPhoneArea(int regionId) {
        if (getPhoneAreas() != null) {
            String countryCode = getCountryCode(regionId);
            for (int i = 0; i < getPhoneAreas().size(); i++) {
                if (getPhoneAreas().get(i).countryCode.equals(countryCode)) {
                    return getPhoneAreas().get(i);
                }
            }
        }
        return null;
    }

    /**
     * Unlike the lookups that call fetchCountries, this getter has no fallback and returns null
     * until updateCountries succeeds.
     */
    public List<CountryModel> getCountries() {
        return countries.get();
    }

    /**
     * Reads the list from the application's stored metadata on every call and sets regionId on
     * each model with the same hk, mo and toRegionId rule as updateCountries. The result is not
     * saved into countries.
     */
    public List<CountryModel> fetchCountries() {
        List<CountryModel> allCountrys;
        allCountrys = ((NorviTixApplication) NorviTixApplication.lookupInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getMetaData().getCountries();
        for (CountryModel countryModel : allCountrys) {
            if (countryModel.countryCode != null && countryModel.countryCode.toLowerCase(Locale.ROOT).equals("hk")) {
                countryModel.regionId = 0;
            } else if (countryModel.countryCode != null && countryModel.countryCode.toLowerCase(Locale.ROOT).equals("mo")) {
                countryModel.regionId = 1;
            } else {
                countryModel.regionId = toRegionId(countryModel.countryId);
            }
        }

        return allCountrys;
    }

    public List<PhoneAreaModel> getPhoneAreas() {
        return phoneAreas;
    }

    public List<PhoneAreaModel> getActivePhoneAreas() {
        return activePhoneAreas;
    }

    /**
     * Reads the bundled phone-code asset on the calling thread and returns it without touching
     * phoneAreas. An I/O error returns the empty list created at the start.
     */
    public List<PhoneAreaModel> loadPhoneAreas() {
        List<PhoneAreaModel> countryNames = new ArrayList<>();
        BufferedReader reader = null;
        try {
            StringBuilder countryString = new StringBuilder();
            Type countryType = new TypeToken<List<PhoneAreaModel>>() {
            }.getType();
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("allphonecode.json"), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                countryString.append(line);
            }
            Gson gson = new Gson();
            countryNames = gson.fromJson(countryString.toString(), countryType);
        } catch (IOException e) {
            Log.e("Error", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("Error", e);
                }
            }
        }

        return countryNames;
    }


    /**
     * Uses the first loyalty redeem entry whose point type equals the string of RICE_DOLLAR and
     * whose symbol is not empty. Otherwise it returns "$", including when the country or its
     * redeem list is missing.
     */
    public String getRedeemDollarSymbol(int regionId) {
        CountryModel centralRegion = findCountryByRegion(regionId);
        if (centralRegion != null && centralRegion.loyaltyPointRedeem != null) {
            for (CountryModel.LoyaltyPointRedeem redeemInfo : centralRegion.loyaltyPointRedeem) {
                if (MembershipPointTypeEnum.RICE_DOLLAR.toString().equals(redeemInfo.membershipPointType)) {
                    if (!TextUtils.isEmpty(redeemInfo.dollarSymbol)) {
                        return redeemInfo.dollarSymbol;
                    }
                }
            }
        }
        return "$";
    }

    public boolean isPrepaidMenuFirstOptionEnabled(int regionId) {
        boolean isPrepaidMenuFirstOptionEnabled = false;
        if (countryGroups != null && !countryGroups.isEmpty()) {
            for (List<CountryModel> countryList : countryGroups) {
                for (CountryModel country : countryList) {
                    // Once a match has set true, this check stops the inner loops of later groups,
                    // so true cannot be overwritten. A false match lets the scan continue.
                    if (isPrepaidMenuFirstOptionEnabled) {
                        break;
                    }
                    if (country.regionId == regionId) {
                        isPrepaidMenuFirstOptionEnabled = country.isBookWithPrepaidMenuFirstOptionEnabled;
                        break;
                    }
                }
            }
        }
        return isPrepaidMenuFirstOptionEnabled;
    }

    public void assignCountryIds() {
        // Runs only when both collections are loaded and non-empty. Every group entry whose code
        // matches a country, ignoring case, gets that country's id. The inner loop variable hides
        // the countries field inside the loop.
        if (countryGroups != null && countryGroups.size() > 0 && countries.get() != null && countries.get().size() > 0) {
            for (CountryModel model : countries.get()) {
                for (List<CountryModel> countries : countryGroups) {
                    for (CountryModel shortModel : countries) {
                        if (model.countryCode != null && model.countryCode.equalsIgnoreCase(shortModel.countryCode)) {
                            shortModel.countryId = model.countryId;
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixed map from country id to region id. Example: 7 gives 300, while any id not listed, such
     * as 3, gives 0.
     */
    public int toRegionId(int countryId) {
        int regionId = 0;
        switch (countryId) {
            case 2:
                regionId = 2;
                break;
            case 4:
                regionId = 100;
                break;
            case 5:
                regionId = 500;
                break;
            case 6:
                regionId = 200;
                break;
            case 7:
                regionId = 300;
                break;
            case 8:
                regionId = 400;
                break;
            case 10:
                regionId = 704;
                break;
            case 12:
                regionId = 812;
                break;
        }
        return regionId;
    }

    /**
     * A polygon that resolveRegionId tests; its name is read as the region id, and the last point
     * joins back to the first.
     */
    public static class City {
        public String name;
        public List<Point> points;

        public City() {
            points = new ArrayList<RegionManager.Point>();
        }

        public City(String name, List<Point> points) {
            this.name = name;
            this.points = points;
        }
    }

    /**
     * Groups cities; resolveRegionId uses only the cities list and never the name.
     */
    public static class Province {
        public String name;
        public List<City> cities;

        public Province(String name, List<City> cities) {
            this.name = name;
            this.cities = cities;
        }

        public Province() {

        }
    }

    public static class Point {
        public double longitude;
        public double latitude;

        /**
         * Longitude is the first argument; swapping the pair tests a different point.
         */
        public Point(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }

    // ---- the names callers use for the lookups above

    /**
     * The instance, under the other static names callers use for getInstance.
     */
    public static RegionManager setCustomHttpHeaders(Context context) {
        return getInstance(context);
    }

    public static RegionManager AudioAttributesCompatParcelizer(Context context) {
        // Returns the same shared instance as getInstance.
        return getInstance(context);
    }

    /**
     * The full country model of a region (null until the countries are loaded).
     */
    public CountryModel getCountryModel(int regionId) {
        return findCountryByRegion(regionId);
    }

    public CountryModel getCountry(int regionId) {
        // Forwards to findCountryByRegion, as do the other country-by-region aliases next to it.
        return findCountryByRegion(regionId);
    }

    /**
     * The country model of a region: callers ask for it under this name too.
     */
    public CountryModel getRegion(int regionId) {
        return findCountryByRegion(regionId);
    }

    public CountryModel getCountryByRegionId(int regionId) {
        return findCountryByRegion(regionId);
    }

    public CountryModel getRegionModel(int regionId) {
        return findCountryByRegion(regionId);
    }

    public CountryModel getRegionById(int regionId) {
        return findCountryByRegion(regionId);
    }

    public CountryModel RemoteActionCompatParcelizer(int regionId) {
        return findCountryByRegion(regionId);
    }

    /**
     * The country of the region the user has chosen.
     */
    public CountryModel getCurrentCountryModel() {
        // Looks up the country of the region id held by the application's setting manager.
        return findCountryByRegion(((NorviTixApplication) NorviTixApplication.lookupInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSettingManager().getRegionId());
    }

    public CountryModel getCurrentCountry() {
        return getCurrentCountryModel();
    }

    public CountryModel getCountryById(int countryId) {
        return findCountryById(countryId);
    }

    public int getCountryId(int regionId) {
        return getCountryIdByRegion(regionId);
    }

    public int getCountryIdByRegionId(int regionId) {
        return getCountryIdByRegion(regionId);
    }

    /**
     * The region of a country: the loaded country's own region (hk and mo included), otherwise
     * the fixed mapping of toRegionId.
     */
    public int getRegionIdByCountryId(int countryId) {
        CountryModel country = findCountryById(countryId);
        // findCountryById may rebuild the list through fetchCountries before toRegionId is used as
        // the fallback.
        return country != null ? country.regionId : toRegionId(countryId);
    }

    public int getRegionIdForCountry(int countryId) {
        return getRegionIdByCountryId(countryId);
    }

    public int getRegionIdByCountry(int countryId) {
        return getRegionIdByCountryId(countryId);
    }

    public int getCityIdByCountryId(int countryId) {
        return getRegionIdByCountryId(countryId);
    }

    public int getCityId(int countryId) {
        return getRegionIdByCountryId(countryId);
    }

    public int getRegionId(int countryId) {
        return getRegionIdByCountryId(countryId);
    }

    public String getCurrencySymbol(int regionId) {
        return getCurrencySign(regionId);
    }

    public String currencySymbol(int regionId) {
        return getCurrencySign(regionId);
    }

    public String getCurrencyUnit(int regionId) {
        return getCurrencySign(regionId);
    }

    public String getValuePrefix(int regionId) {
        return getCurrencySign(regionId);
    }

    /**
     * The region's country code ("hk"), also the prefix of its analytics screen names.
     */
    public String getRegionCode(int regionId) {
        return getCountryCode(regionId);
    }

    public String getRegionPrefix(int regionId) {
        return getCountryCode(regionId);
    }

    public String getGaRegionPrefix(int regionId) {
        return getCountryCode(regionId);
    }

    public String getRegionValue(int regionId) {
        return getRegionName(regionId);
    }

    public String getRegionString(int regionId) {
        return getRegionName(regionId);
    }

    public List<PhoneAreaModel> getPhoneAreaList() {
        return getPhoneAreas();
    }

    public PhoneAreaModel getPhoneAreaByRegion(int regionId) {
        return getPhoneArea(regionId);
    }

    public PhoneAreaModel getPhoneAreaByRegionId(int regionId) {
        return getPhoneArea(regionId);
    }

    public PhoneAreaModel getRegionPhoneArea(int regionId) {
        return getPhoneArea(regionId);
    }

    public PhoneAreaModel getPhoneAreaModel(int regionId) {
        return getPhoneArea(regionId);
    }

    public List<List<CountryModel>> getRegionGroups() {
        return getCountryGroups();
    }

    public List<List<CountryModel>> getAllRegion() {
        return getCountryGroups();
    }

    public List<CountryModel> getCountryList() {
        return getCountries();
    }

    public List<CountryModel> loadCachedCountries() {
        return fetchCountries();
    }

    public int getDetectedRegionId() {
        return getCurrentRegionId();
    }

    public int getCurrentCityId() {
        return getCurrentRegionId();
    }

    public String getDetectedRegionName() {
        return getCurrentRegionName();
    }

    public String getCurrentCityName() {
        return getCurrentRegionName();
    }

    /**
     * Names follow the app language, so they are read again after it changes.
     */
    public void onLanguageChanged() {
        // Clearing the map first makes loadCountryNames rebuild it from resources in the new
        // language before it merges the stored names.
        countryNames = null;
        loadCountryNames();
    }

    // ---- start-up loading (AppAssetsUpdateService) and the deep-link domain check

    /**
     * Region groups: the stored or bundled ones at once, then the server's.
     */
    public void update(ImageLoadingTimeControllerListener<Intent> listener) {
        updateAllCountries(listener);
    }

    /**
     * The countries with their API hosts; null until loaded.
     */
    public List<CountryModel> getRegion() {
        return countries.get();
    }

    public List<CountryModel> currentDomain() {
        return countries.get();
    }

    public void load(ImageLoadingTimeControllerListener<Intent> listener, boolean showBroadcast) {
        updateCountries(listener, showBroadcast);
    }

    public void load() {
        // With no listener and no broadcast, results show only in the cached fields and the
        // application's metadata.
        load(null, false);
    }

    public void updateDomain(ImageLoadingTimeControllerListener<Intent> listener, boolean showBroadcast) {
        updateCountries(listener, showBroadcast);
    }

    public void init() {
        // Loads phone areas only; nothing is returned or signalled.
        updatePhoneAreas();
    }

    public int regionIdByPath(String path) {
        return getRegionIdFromCode(path);
    }

    public int getRegionIdByPath(String path) {
        return getRegionIdFromCode(path);
    }

    public int regionIdByHost(String host) {
        return getRegionIdFromDomain(host);
    }

    public String getDomain(int regionId) {
        return getCountryCode(regionId);
    }

    /**
     * The symbol of the region's loyalty dollar.
     */
    public String getCurrencyPrefix(int regionId) {
        return getRedeemDollarSymbol(regionId);
    }

    public String getJSCurrencyString(int regionId) {
        return getRedeemDollarSymbol(regionId);
    }

    public boolean isTmEnabled(int regionId) {
        CountryModel country = findCountryByRegion(regionId);
        // False when the country or its config is missing.
        return country != null && country.tmConfig != null && country.tmConfig.isEnabled;
    }

    public String getMappedCountryNameByCountryId(Context context, int countryId) {
        CountryModel country = findCountryById(countryId);
        // Takes the name from the country-name map under the country's code, and returns an empty
        // string when the id is unknown.
        return country != null ? getCountryName(country.countryCode) : "";
    }

    /**
     * The region the device is in, or -1.
     */
    public int getRegionId() {
        return getCurrentRegionId();
    }
}
