package com.norvitix.mpsdk.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

/**
 * Sets [locale] as the default locale, applies it to the application context's configuration,
 * and returns a context created with a configuration using [locale].
 */
fun Context.setAppLocale(locale: Locale): Context {
    // Sets the process default first so Locale.getDefault() matches the configuration applied
    // below.
    Locale.setDefault(locale)

    val appContext = applicationContext
    val res = resources
    val config = res.configuration
    // This is the application's configuration, while config belongs to this context, so both get
    // the same locale.
    val isDefaultConfig = appContext.resources.configuration
    //set locale to both app context and activity context
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        isDefaultConfig.setLocales(localeList)
        config.setLocales(localeList)
        // On N and later setLocale also resets the locale list to this single locale.
        isDefaultConfig.setLocale(locale)
        config.setLocale(locale)
    } else {
        isDefaultConfig.setLocale(locale)
        config.setLocale(locale)
    }
    @Suppress("DEPRECATION")
    appContext.resources.updateConfiguration(isDefaultConfig, appContext.resources.displayMetrics)

    // The returned context carries the locale; callers must use it, for example from
    // attachBaseContext.
    return createConfigurationContext(config)
}



/**
 * Unify different but similar locale representation, especially:
 * * [Chinese][Locale.CHINESE] locales without a script keep their region and get a script:
 *   "hans" when the region is CN, otherwise "hant".
 * * Any other locale is returned unchanged.
 */
fun Locale.unify(): Locale {
    return when {
        // Case is compared under Locale.US so the check does not depend on the default locale. For
        // example zh_CN becomes zh_Hans_CN, zh_TW becomes zh_Hant_TW, and zh with no region gets
        // hant.
        script.isEmpty() && language.uppercase(Locale.US) == "ZH" -> {
            Locale.Builder()
                .setLanguage(this.language)
                .setRegion(this.country)
                .also {
                    it.setScript(
                        if (country.uppercase(Locale.US) == "CN") "hans" else "hant"
                    )
                }
                .build()
        }

        else -> this
    }
}

object AppHelpfulLocaleUtil {
    /**
     * The first of the system's preferred locales that the app offers, as the offered locale
     * itself: an exact match, else the same language (for Chinese, the same script after unify),
     * preferring the same region. With no match the system's first locale is returned.
     */
    fun getDefaultLangFromSystemSetting(available: List<Locale>): Locale {
        val configuration = Resources.getSystem().configuration
        val system: List<Locale> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List(configuration.locales.size()) { configuration.locales[it] }
        } else {
            @Suppress("DEPRECATION")
            listOf(configuration.locale)
        }
        for (i in system.indices) {
            val wanted = system[i].unify()
            available.firstOrNull { it.unify() == wanted }?.let { return it }
            val sameLanguage = available.filter {
                it.language == wanted.language && it.unify().script.equals(wanted.script, ignoreCase = true)
            }
            (sameLanguage.firstOrNull { it.country == wanted.country } ?: sameLanguage.firstOrNull())?.let { return it }
        }
        return system[0]
    }
}
