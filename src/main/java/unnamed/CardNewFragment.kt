/*
 * Groups the removed, added and complete resource item lists; toString labels the object
 * RequestInfo.
 */
package unnamed

data class CardNewFragment(
    val removed: List<ResourceItem>,
    val add: List<ResourceItem>,
    val all: List<ResourceItem>
) {
    override fun toString(): String {
        return "RequestInfo(removed=$removed, add=$add, all=$all)"
    }
}
