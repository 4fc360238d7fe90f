/*
 * Describes each supported language by a web code, an Accept-Language style code and a Locale, and
 * looks a language up from a code or a Locale. Each constant registers itself in two shared maps
 * in its init block. The companion lookups read those maps and fall back to English or to a value
 * the caller passes.
 */
package com.norvitix.mpsdk.models

import java.util.Locale

enum class LanguageEnum(val webCode: String , val acceptLangCode: String, val locale: Locale) {

    TraditionalChinese("zh", "zh-TW", Locale.TRADITIONAL_CHINESE),

    SimplifiedChinese("zh-cn", "zh-CN", Locale.SIMPLIFIED_CHINESE),

    English("en", "en-US", Locale.ENGLISH),

    TraditionalChineseHK("zh", "zh-HK", Locale("zh", "HK")),

    Indonesian("en", "id-ID", Locale("in", "ID")),

    Japanese("en", "ja-JP", Locale.JAPANESE),

    Thai("en", "th-TH", Locale("th", "TH"));

    init {
        // Keys are upper-cased with Locale.ENGLISH, so "zh-tw" and "ZH-TW" both find
        // TraditionalChinese whatever the device locale is.
        LANGUAGE_ENUM_MAP[this.acceptLangCode.uppercase(Locale.ENGLISH)] = this
        LANGUAGE_LOCALE_MAP[this.locale] = this
    }

    companion object {
        @JvmStatic
        fun fromLangLocale(locale: Locale): LanguageEnum {
            // Needs an exact Locale match: Locale("zh") equals no entry, so it returns English.
            return LANGUAGE_LOCALE_MAP[locale] ?: English
        }

        @JvmStatic
        fun fromLangCode(code: String): LanguageEnum {
            return LANGUAGE_ENUM_MAP[code.uppercase(Locale.ENGLISH)] ?: English
        }

        /**
         * try to convert to LanguageEnum Type via code
         */
        @JvmStatic
        fun fromLangCode(code: String?, le: LanguageEnum?): LanguageEnum? {
            // A null or unknown code returns le, which may itself be null.
            return code?.let { LANGUAGE_ENUM_MAP[it.uppercase(Locale.ENGLISH)] } ?: le
        }

        @JvmStatic
        fun toAvailableLocaleList(): List<Locale> {
            return values().map { it.locale }
        }
    }
}
