/*
 * Holds names mapped to lists of string values, with the option of case-insensitive names. Every
 * read goes through valuesMap, and the incoming lists are copied when the object is built.
 * Equality and hashing depend on the case flag and on the entries.
 */
package unnamed

public open class StringValuesImpl(
        final override val caseInsensitiveName: Boolean = false,
        values: Map<String, List<String>> = emptyMap()
) : StringValues {
    /**
     * When names are case-insensitive the map comes from caseInsensitiveMap; otherwise
     * LinkedHashMap keeps insertion order.
     */
    protected val valuesMap: MutableMap<String, List<String>> = if (caseInsensitiveName) {
        caseInsensitiveMap<List<String>>()
    } else {
        LinkedHashMap<String, List<String>>()
    }

    init {
        for ((name, values) in values) {
            // Each list is copied, so later changes to the caller's lists do not show up here.
            valuesMap.put(name, ArrayList(values))
        }
    }
    /**
     * A name mapped to an empty list returns null here, while contains(name) still returns true.
     */
    override fun get(name: String): String? = valuesFor(name)?.firstOrNull()
    override fun getAll(name: String): List<String>? = valuesFor(name)
    override fun contains(name: String): Boolean = valuesFor(name) != null
    override fun contains(name: String, value: String): Boolean = valuesFor(name)?.contains(value) ?: false

    override fun names(): Set<String> = valuesMap.keys.unmodifiable()

    override fun isEmpty(): Boolean = valuesMap.isEmpty()

    override fun entries(): Set<Map.Entry<String, List<String>>> = valuesMap.entries.unmodifiable()

    override fun forEach(action: (String, List<String>) -> Unit) {
        valuesMap.forEach { action(it.key, it.value) }
    }

    private fun valuesFor(name: String): List<String>? = valuesMap[name]

    override fun toString(): String {
        // The printed case flag is the negation, so a case-sensitive instance prints case=true.
        return "StringValues(case=${!caseInsensitiveName}) ${entries()}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StringValues) {
            return false
        }

        // Two instances with the same entries but different case flags are not equal.
        if (caseInsensitiveName != other.caseInsensitiveName) {
            return false
        }

        return entries() contentEquals other.entries()
    }

    override fun hashCode(): Int =
            entries().entriesHashCode(caseInsensitiveName.hashCode() * 31)
}
