/*
 * Holds the shared maps that LanguageEnum constants fill while they initialize, plus a Locale
 * extension that resolves a language with a fallback the caller chooses.
 */
@file:JvmName("LanguageEnumKt")

package com.norvitix.mpsdk.models

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

internal val LANGUAGE_ENUM_MAP = ConcurrentHashMap<String, LanguageEnum>()
internal val LANGUAGE_LOCALE_MAP = ConcurrentHashMap<Locale, LanguageEnum>()

fun Locale.toLanguageEnum(valueIfNoMatch: LanguageEnum = LanguageEnum.English): LanguageEnum {
    return LANGUAGE_LOCALE_MAP[this] ?: valueIfNoMatch
}
