/*
 * A singleton Headers with no names and no entries, reporting itself as empty and immutable. get,
 * containsValue, containsName and forEach pass straight to the Headers interface defaults. Any use
 * is a compile error that points to Headers.Empty.
 */
package unnamed

@Deprecated("Empty headers is internal", replaceWith = ReplaceWith("Headers.Empty"), level = DeprecationLevel.ERROR)
object EmptyHeaders : Headers {
    override fun get(name: String) = super.get(name)

    /**
     * Returns null, not an empty list, for every name.
     */
    override fun values(name: String): List<String>? = null

    override fun names(): Set<String> = emptySet()

    /**
     * Prints "Headers []" because entries is always an empty set.
     */
    override fun toString(): String = "Headers ${entries()}"

    override fun containsValue(name: String, value: String): Boolean {
        return super.containsValue(name, value)
    }

    override fun containsName(name: String): Boolean {
        return super.containsName(name)
    }

    override fun forEach(action: (key: String, value: List<String>) -> Unit) {
        super.forEach(action)
    }

    override fun isImmutable(): Boolean {
        return true
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet()
}
