/*
 * A named header parameter whose equality ignores letter case and the escapeValue flag.
 */
package unnamed

data class HeaderValueParam(
    val name: String,
    val value: String,
    val escapeValue: Boolean
) {
    constructor(name: String, value: String) : this(name, value, false)

    override fun equals(other: Any?): Boolean {
        return other is HeaderValueParam &&
                other.name.equals(name, true) &&
                other.value.equals(value, true)
    }

    /**
     * Both parts are lowercased so that case-only differences hash alike, matching equals. The sum
     * works out to 32 times the name hash plus the value hash.
     */
    override fun hashCode(): Int {
        var result = name.lowercase().hashCode()
        result += 31 * result + value.lowercase().hashCode()
        return result
    }
}
