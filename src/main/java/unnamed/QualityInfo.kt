/*
 * Contract for an item exposing title and subtitle text plus a clear operation.
 */
package unnamed

interface QualityInfo {

    val title: String
    val subtitle: String

    fun clear()
}
