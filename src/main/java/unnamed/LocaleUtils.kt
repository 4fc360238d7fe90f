/*
 * Picks and compares Locales against the system Resources configuration, branching on API 24 to
 * read either the locale list or the single legacy locale. Comparisons go through isSameLocale,
 * which matches language case-insensitively and, for Chinese only, also checks script and country.
 * Picking walks device locales in order, while finding walks the candidate list in order. The
 * legacy paths add a language-only fallback.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Locale
import kotlin.jvm.JvmStatic

internal object LocaleUtils {
  @JvmStatic
  fun pickMatchingLocale(locales: List<Locale>? = null): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Resources.getSystem().configuration.pickMatchingLocaleApi24(locales)
    } else {
      Resources.getSystem().configuration.pickMatchingLocaleLegacy(locales)
    }
  }

  @JvmStatic
  fun findFirstMatch(locales: List<Locale>): Locale? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Resources.getSystem().configuration.findFirstMatchApi24(locales)
    } else {
      Resources.getSystem().configuration.findFirstMatchLegacy(locales)
    }
  }

  @JvmStatic
  fun currentLocale(): Locale = pickMatchingLocale()

  @JvmStatic
  fun isLocaleMatch(source: Locale, target: Locale, compareCountry: Boolean): Boolean =
    isSameLocale(source, target, compareCountry)

  @JvmStatic
  fun isLocaleMatched(
    targetLocale: Locale,
  ): Boolean {
    val deviceConfig = Resources.getSystem().configuration
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // With zero or several device locales, this returns false instead of comparing against the
      // first one.
      val deviceLocale =
        deviceConfig.locales.takeIf { it.size() == 1 }?.get(0) ?: return false
      isSameLocale(deviceLocale, targetLocale, true)
    } else {
      val deviceLocale = deviceConfig.locale
      isSameLocale(deviceLocale, targetLocale, true)
    }
  }

  /**
   * 严格检查两个Locale是否完全相同
   */
  @JvmStatic
  fun isSameLocaleStrict(source: Locale, target: Locale): Boolean =
    isSameLocale(source, target, false)

  /**
   * 比较两个Locale是否相同，支持自定义国家别名映射
   * @param source 源Locale
   * @param target 目标Locale
   * @param strictCountryMatch 为true时按语言、中文脚本及国家别名比较，为false时要求完全相同，默认true
   * @param countryAliasProvider 繁体中文国家别名转换函数，默认使用convertToZhLang
   */
  @JvmStatic
  fun isSameLocale(
    source: Locale,
    target: Locale,
    strictCountryMatch: Boolean = true,
    countryAliasProvider: (String) -> String = ::convertToZhLang
  ): Boolean {
    // Locale equality compares every field, so en-US against en-GB is false here.
    if (!strictCountryMatch) return source == target
    val sourceModel = source.normalized()
    val targetModel = target.normalized()
    if (sourceModel.language.uppercase(Locale.US) != targetModel.language.uppercase(Locale.US)) {
      return false
    }
    return when {
      // For non-Chinese languages, country is ignored, so en-US matches en-GB.
      sourceModel.language.uppercase(Locale.US) != "ZH" -> true
      // A script mismatch rejects only when both sides have a script, so zh-Hans against a
      // script-less zh falls through to the country check.
      sourceModel.script.isNotEmpty() &&
              targetModel.script.isNotEmpty() &&
              sourceModel.script.uppercase(Locale.US) != targetModel.script.uppercase(Locale.US) -> false

      else -> {
        // zh-MO and zh-HK both map to HK and match, while zh-TW against zh-HK compares TW with HK
        // and fails.
        countryAliasProvider(sourceModel.country) ==
                countryAliasProvider(targetModel.country)
      }
    }
  }

  /**
   * Folds MO into HK and upper-cases every other country, so an empty country stays empty and
   * equals only another empty one.
   */
  private fun convertToZhLang(country: String): String = when (country.uppercase(Locale.US)) {
    "HK", "MO" -> "HK"
    else -> country.uppercase(Locale.US)
  }

  // 返回第一个与候选列表匹配的系统Locale，没有匹配时返回候选列表的第一个
  @RequiresApi(Build.VERSION_CODES.N)
  private fun Configuration.pickMatchingLocaleApi24(locales: List<Locale>?): Locale {
    val sourceLocales = this.locales
    // The outer loop is over device locales, so the earliest matching device locale wins, not the
    // earliest candidate.
    return if (!locales.isNullOrEmpty()) {
      (0 until sourceLocales.size())
        .mapNotNull(sourceLocales::get)
        .firstOrNull { deviceLocale ->
          locales.any { isSameLocale(it, deviceLocale, true) }
        } ?: locales[0]
    } else {
      // A null or empty candidate list returns the first device locale unchanged.
      sourceLocales[0]
    }
  }

  @Suppress("DEPRECATION")
  private fun Configuration.findFirstMatchLegacy(targetLocales: List<Locale>): Locale? {
    if (targetLocales.isEmpty()) return null
    // An exact match is tried first, then a candidate sharing only the language.
    return targetLocales.firstOrNull { isSameLocale(it, locale, true) }
      ?: findLocaleByLanguage(targetLocales, locale)
  }

  @RequiresApi(Build.VERSION_CODES.N)
  private fun Configuration.findFirstMatchApi24(targetLocales: List<Locale>): Locale? {
    if (targetLocales.isEmpty()) return null
    val deviceLocales = (0 until locales.size()).mapNotNull(locales::get)
    // Unlike the legacy branch, there is no language-only fallback, so a miss returns null.
    return targetLocales.firstOrNull { target ->
      deviceLocales.any { isSameLocale(it, target, true) }
    }
  }

  @Suppress("DEPRECATION")
  private fun Configuration.pickMatchingLocaleLegacy(locales: List<Locale>?): Locale {
    return if (!locales.isNullOrEmpty()) {
      // The chain tries an exact match, then a language match, then the first candidate.
      locales.firstOrNull { isSameLocale(it, locale, true) }
        ?: findLocaleByLanguage(locales, locale)
        ?: locales[0]
    } else {
      locale
    }
  }

  /**
   * The language fields are compared as stored, without case folding, and the first candidate in
   * list order wins.
   */
  private fun findLocaleByLanguage(locales: List<Locale>, target: Locale): Locale? {
    return locales.indices
      .firstOrNull { i -> locales[i].language == target.language }
      ?.let { locales[it] }
  }
}
