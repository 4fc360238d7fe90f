/*
 * Implements a string-value map holding exactly one name and its list of values. Lookups match the
 * requested name against the stored one, ignoring case when caseInsensitiveName is true. entries()
 * wraps the pair in a one-element set, which hashCode and equals hand to EntrySetUtils.
 */
package unnamed

open class SingleStringValues(
        override val caseInsensitiveName: Boolean,
        val name: String,
        val values: List<String>) : StringValueMap {

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        class NameValuesEntry(owner: SingleStringValues) : Map.Entry<String, List<String>> {
            override val key: String = owner.name
            override val value: List<String> = owner.values

            override fun toString() = "$key=$value"

            override fun equals(other: Any?): Boolean {
                return other is Map.Entry<*, *>
                        && other.key == key && other.value == value
            }

            /**
             * Combines the key and value hashes with xor, the form java.util.Map.Entry specifies
             * for hashCode.
             */
            override fun hashCode(): Int = key.hashCode() xor value.hashCode()
        }
        return setOf(NameValuesEntry(this))
    }

    override fun names(): Set<String> = setOf(name)

    override fun forEach(body: (String, List<String>) -> Unit) {
        body(name, values)
    }

    /**
     * Reports non-empty even when values is an empty list, because the name itself is still
     * present.
     */
    override fun isEmpty(): Boolean = false

    override fun get(name: String): List<String>? = if (this.name.equals(name, ignoreCase = caseInsensitiveName)) values else null
    override fun getFirst(name: String): String? = if (name.equals(this.name, ignoreCase = caseInsensitiveName)) values.firstOrNull() else null

    override fun contains(name: String): Boolean = name.equals(this.name, ignoreCase = caseInsensitiveName)
    override fun contains(name: String, value: String): Boolean = name.equals(this.name, ignoreCase = caseInsensitiveName) && values.contains(value)

    /**
     * The printed case flag is the inverse of caseInsensitiveName, so true means case-sensitive.
     */
    override fun toString(): String = "StringValues(case=${!caseInsensitiveName}) ${entries()}"

    override fun hashCode(): Int = EntrySetUtils.entriesHashCode(entries(), caseInsensitiveName.hashCode() * 31)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValueMap) return false

        if (caseInsensitiveName != other.caseInsensitiveName) return false
        return EntrySetUtils.entriesEquals(entries(), other.entries())
    }
}
