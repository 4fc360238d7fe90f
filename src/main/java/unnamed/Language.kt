/*
 * Immutable record that bundles a language's name, code, font settings and LanguageData.
 */
package unnamed

data class Language(
    @JvmField val name: String,
    @JvmField val code: String,
    @JvmField val fontFamily: String,
    @JvmField val fontNames: String,
    @JvmField val data: LanguageData,
)
