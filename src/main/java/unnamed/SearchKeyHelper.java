package unnamed;

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Search conditions kept as SearchKeyInfo entries whose searchKey reads "key=value" (for example
 * "regionId=0" or "geo=22.3,114.2"). A key is set by replacing its entries; lookups use the first
 * entry of a key.
 */
public final class SearchKeyHelper {

    private SearchKeyHelper() {
    }

    /** The key of "key=value" ("key" alone when there is no '='). */
    public static String getKey(SearchKeyInfo info) {
        return keyOf(info.getSearchKey());
    }

    private static String keyOf(String searchKey) {
        int index = searchKey.indexOf('=');
        return index < 0 ? searchKey : searchKey.substring(0, index);
    }

    /** The value of "key=value" ("" when there is no '='). */
    public static String getValue(SearchKeyInfo info) {
        String searchKey = info.getSearchKey();
        int index = searchKey.indexOf('=');
        return index < 0 ? "" : searchKey.substring(index + 1);
    }

    private static List<SearchKeyInfo> entries(List<?> list) {
        List<SearchKeyInfo> entries = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof SearchKeyInfo) {
                entries.add((SearchKeyInfo) item);
            }
        }
        return entries;
    }

    /** Sets key to value: earlier entries of the key are removed, then one entry is added. */
    public static void putSearchKey(List<? super SearchKeyInfo> list, String key, String value, boolean select, String name) {
        putSearchKey(list, key + "=" + value, select, name);
    }

    /** Sets the condition "key=value" given whole. */
    public static void putSearchKey(List<? super SearchKeyInfo> list, String searchKey, boolean select, String name) {
        removeSearchKey(list, keyOf(searchKey));
        list.add(new SearchKeyInfo(searchKey, select, false, false, false, name == null ? "" : name, "-1_-1"));
    }

    public static void putSearchKey(List<? super SearchKeyInfo> list, String searchKey, String name) {
        putSearchKey(list, searchKey, true, name);
    }

    public static void removeSearchKey(List<?> list, String key) {
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof SearchKeyInfo && getKey((SearchKeyInfo) item).equals(key)) {
                iterator.remove();
            }
        }
    }

    /** The value of the key's first entry, or null when the key is absent. */
    public static String getValue(List<?> list, String key) {
        if (list != null) {
            for (SearchKeyInfo info : entries(list)) {
                if (getKey(info).equals(key)) {
                    return getValue(info);
                }
            }
        }
        return null;
    }

    public static boolean containsKey(List<?> list, String key) {
        return getValue(list, key) != null;
    }

    public static boolean hasValue(List<?> list, String key, String value) {
        if (list != null) {
            for (SearchKeyInfo info : entries(list)) {
                if (getKey(info).equals(key) && getValue(info).equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The search radius in metres: "withinDistance" is in kilometres; a name search has no radius
     * and gives 0, as does a missing or empty distance.
     */
    public static int getDistance(List<?> list) {
        if (list == null || containsKey(list, "poiName")) {
            return 0;
        }
        String distance = getValue(list, "withinDistance");
        if (StringUtils.isNullOrEmpty(distance)) {
            return 0;
        }
        return (int) (Float.parseFloat(distance) * 1000);
    }

    /**
     * The values of each key, in first-seen order; a value "1,2" counts as two values. With
     * keepEmpty false, empty values are left out (a key with none is left out too).
     */
    public static Map<String, List<String>> toValueMap(List<?> list, boolean keepEmpty) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        for (SearchKeyInfo info : entries(list)) {
            for (String value : getValue(info).split(",", -1)) {
                if (keepEmpty || !value.isEmpty()) {
                    List<String> values = map.get(getKey(info));
                    if (values == null) {
                        values = new ArrayList<>();
                        map.put(getKey(info), values);
                    }
                    values.add(value);
                }
            }
        }
        return map;
    }

    /** The conditions as request parameters: key to value, the first entry of each key. */
    public static Map<String, String> toParamMap(List<?> list) {
        Map<String, String> map = new LinkedHashMap<>();
        for (SearchKeyInfo info : entries(list)) {
            if (!map.containsKey(getKey(info))) {
                map.put(getKey(info), getValue(info));
            }
        }
        return map;
    }

    /**
     * The obfuscator's router: the selector is first + second. 6 looks up {list, key}, 7 gives the
     * parameter map of {list}, 10 sets {list, key, value, select, name},
     * 13 sets {list, key, value, name}.
     */
    @SuppressWarnings("unchecked")
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        switch (first + second) {
            case 6:
                return getValue((List<?>) args[0], (String) args[1]);
            case 7:
                return toParamMap((List<?>) args[0]);
            case 10:
                putSearchKey((List<SearchKeyInfo>) args[0], (String) args[1], (String) args[2], (Boolean) args[3], (String) args[4]);
                return null;
            case 13:
                putSearchKey((List<SearchKeyInfo>) args[0], (String) args[1], (String) args[2], true, (String) args[3]);
                return null;
            default:
                throw new IllegalArgumentException("selector " + (first + second));
        }
    }
}
