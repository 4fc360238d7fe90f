/*
 * Contract with a single method that takes no arguments and returns nothing.
 */
package unnamed

interface AddPhoneContactBridgeExtension2 {
    fun getPercentDownloaded()
}
