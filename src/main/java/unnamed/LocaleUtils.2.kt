/*
 * Locale helpers: one applies a locale to the process default, the application resources and a new
 * configuration context, the other adds a script to Chinese locales.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.LocaleList
import java.util.Locale

fun Context.wrapContextWithLocale(locale: Locale): Context {
    Locale.setDefault(locale)

    val applicationContext = applicationContext
    val applicationResources = applicationContext.resources
    val applicationConfig = applicationResources.configuration
    val baseConfig = resources.configuration

    // From API 24 the single-locale list is set too, so lookups based on locale lists see the same
    // locale.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        LocaleList(locale).also {
            LocaleList.setDefault(it)
            applicationConfig.setLocales(it)
            baseConfig.setLocales(it)

            applicationConfig.setLocale(locale)
            baseConfig.setLocale(locale)
        }
    } else {
        applicationConfig.setLocale(locale)
        baseConfig.setLocale(locale)
    }

    @Suppress("DEPRECATION")
    applicationResources.updateConfiguration(applicationConfig, applicationResources.displayMetrics)

    // Callers must use the returned context to get resources in the new locale.
    return createConfigurationContext(baseConfig)
}

fun Locale.normalizeLocale(): Locale {
    // A Chinese locale with no script gets Hans only for region CN, e.g. zh-CN becomes zh-Hans-CN,
    // while zh-TW or plain zh gets Hant.
    return if (this.script.isEmpty() && this.language.equals("zh", true)) {
        Locale
            .Builder()
            .setLanguage(this.language)
            .setRegion(this.country)
            .setScript(
                when (this.country.uppercase(Locale.US)) {
                    "CN" -> "Hans"
                    else -> "Hant"
                },
            ).build()
    } else if (this.script.equals("Hans", true)) {
        // Any Hans locale is moved to region CN, e.g. zh-Hans-SG becomes zh-Hans-CN.
        Locale
            .Builder()
            .setLanguage(this.language)
            .setRegion("CN")
            .setScript(this.script)
            .build()
    } else {
        this
    }
}
