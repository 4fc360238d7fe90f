package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Matches the device's language preferences against the locales the app supports.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /**
     * Whether the device's first language is the language of the given locale.
     */
    public static boolean isCurrentLanguage(Locale locale) {
        return locale != null && locale.getLanguage().equals(deviceLocaleList().get(0).getLanguage());
    }

    /**
     * The first supported locale that the device prefers: a supported locale with the same
     * language and country as a device locale wins, then one with the same language. Null when
     * no device language is supported.
     */
    public static Locale findPreferredLocale(List<Locale> supported) {
        List<Locale> preferred = deviceLocaleList();
        for (int i = 0; i < preferred.size(); i++) {
            Locale wanted = preferred.get(i);
            for (Locale locale : supported) {
                if (locale.getLanguage().equals(wanted.getLanguage())
                        && locale.getCountry().equalsIgnoreCase(wanted.getCountry())) {
                    return locale;
                }
            }
            for (Locale locale : supported) {
                if (locale.getLanguage().equals(wanted.getLanguage())) {
                    return locale;
                }
            }
        }
        return null;
    }

    /**
     * The preferred supported locale, or the first supported one (English when none is listed).
     */
    public static Locale selectLocale(List<Locale> supported) {
        Locale locale = findPreferredLocale(supported);
        if (locale != null) {
            return locale;
        }
        return supported.isEmpty() ? Locale.ENGLISH : supported.get(0);
    }

    private static List<Locale> deviceLocaleList() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Collections.singletonList(Resources.getSystem().getConfiguration().locale);
        }
        LocaleList locales = deviceLocales();
        List<Locale> result = new ArrayList<>(locales.size());
        for (int i = 0; i < locales.size(); i++) {
            result.add(locales.get(i));
        }
        return result;
    }

    private static LocaleList deviceLocales() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().getConfiguration().getLocales();
        }
        return new LocaleList(Resources.getSystem().getConfiguration().locale);
    }
}
