/*
 * Holds a private page identifier string and a page limit of 16.
 */
package unnamed

class AutoTrackPageInfo {
    companion object {
        private const val PAGE_ID = "13"
        private const val PAGE_LIMIT = 16
    }
}
