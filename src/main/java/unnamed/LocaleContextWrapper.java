/*
 * Applies a locale to both the given context's configuration and the application's resources, and
 * returns a new context built from the edited configuration. The wrapper class itself only
 * forwards to its base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static Context applyLocale(Context context,Locale locale) {
        Context applicationContext =context.getApplicationContext();
        Configuration configuration =context.getResources().getConfiguration();
        Resources resources=applicationContext.getResources();
        Configuration appConfiguration = resources.getConfiguration();
        Context updateContext;

        // From API 24 the locale list is also set, and LocaleList.setDefault changes the default
        // list for the whole process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appConfiguration.setLocale(locale);
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            appConfiguration.setLocales(localeList);
            configuration.setLocales(localeList);
            updateContext = context.createConfigurationContext(configuration);
        } else {
            appConfiguration.setLocale(locale);
            configuration.setLocale(locale);
            updateContext = context.createConfigurationContext(configuration);
        }
        // updateConfiguration changes the application's resources in place, so code that reads
        // through the application context also sees the new locale.
        resources.updateConfiguration(appConfiguration,resources.getDisplayMetrics());
        return updateContext.createConfigurationContext(configuration);
    }
}
