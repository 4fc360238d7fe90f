package unnamed

/**
 * Holds compile-time constants for the SDK's app identifier and version string.
 */
object SdkInfo {

    const val ID = "YOUR_APP_ID"
    const val VERSION = "4.6.0"
}
