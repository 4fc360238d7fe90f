/*
 * Removes a locale-dependent shift from dates: it parses a fixed epoch string with the default
 * locale and subtracts the resulting time from the given date. The shift is worked out once per
 * default locale and kept in a shared map, so every lookup and insert happens while holding a lock
 * on that map.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Removes the offset that parsing the epoch yields under the default locale,
 * caching that offset per locale.
 */
public class DateLocaleAdjuster {
    static public Locale englishLocale;
    private static final Map cache = new HashMap();
    static {
        // Runs once at class load, so a later change of the default locale does not change this
        // field.
        englishLocale = findEnglishLocale();
    }

    private static Long parseOffset(long offset) {
        return LongValues.valueOf(offset);
    }
    private static Locale findEnglishLocale() {
        if ("en".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            return Locale.getDefault();
        }
        Locale[] langList = Locale.getAvailableLocales();
        for (int i = 0; i != langList.length; i++) {
            if ("en".equalsIgnoreCase(langList[i].getLanguage())) {
                return langList[i];
            }
        }
        return Locale.getDefault();
    }
    static Date stripOffset(Date originalDate) throws ParseException {
        Locale locale = Locale.getDefault();
        if (locale == null) {
            return originalDate;
        }
        synchronized (cache) {
            Long offset = (Long) cache.get(locale);

            if (offset == null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssz");

                offset = parseOffset(sdf.parse("19700101000000GMT+00:00").getTime());
                cache.put(locale, offset);
            }
            if (offset.longValue() == 0) {
                return originalDate;
            }
            // If the epoch string parsed to 3600000, a date at 7200000 comes back as 3600000.
            return new Date(originalDate.getTime() - offset.longValue());
        }
    }

}
