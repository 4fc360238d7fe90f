/*
 * Wraps a name-to-values map in BaseHeaders, passing true, and prints its entries.
 */
package unnamed

class Headers @JvmOverloads constructor(
    values: Map<String, List<String>> = emptyMap()
) : BaseHeaders(true, values), HeaderCollection {

    override fun toString(): String {
        return "Headers ${entries()}"
    }
}
