package unnamed

// The receiver is the parameter name, [value] its value.
fun String.encodeParamValue(value: String): String = encodeIfNeeded(value)

/**
 * Only filename* is encoded, in the RFC 8187 charset''value form. Values already prefixed utf-8''
 * in any case pass unchanged, as do values made only of attribute characters.
 */
private fun String.encodeIfNeeded(value: String): String {
    if (this != "filename*") return value
    if (value.startsWith("utf-8''", ignoreCase = true)) return value
    val needsEncoding = value.any { char -> char !in attributeCharacters }
    if (!needsEncoding) return value
    return "utf-8''${value.percentEncode(attributeCharacters)}"
}
