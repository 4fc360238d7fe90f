/*
 * Contract that maps a date string to one decorate value and exposes a list of them.
 */
package unnamed

interface AddCardToWXCardPackageReq {
    fun getPercentDownloaded(date: String): decorate<Any, Any>
    val percentDownloaded: List<decorate<Any, Any>>
}
