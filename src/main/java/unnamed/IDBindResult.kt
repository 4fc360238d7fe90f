/*
 * Pairs an optional new ssid with an optional failed ID list.
 */
package unnamed

data class IDBindResult (val newSsid: String?, val failedIdList: String?)
