/*
 * Declares a single callback with no arguments and no result, which each implementer must supply.
 */
package unnamed

interface getTextLayoutNodeCoordinates {

    fun getPercentDownloaded()

}
