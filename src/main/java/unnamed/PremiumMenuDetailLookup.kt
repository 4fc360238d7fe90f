/*
 * Java callers reach parseValue as a static method of PremiumMenuDetailLookup.
 */
@file:JvmName("PremiumMenuDetailLookup")

package unnamed

fun parseValue(s: String): ParsedValue {
    return ValueParser.parse(s)
}
