package unnamed

import com.norvitix.android.NorviTixApplication

/**
 * Screen-class checks on the application's current configuration (home article links open full
 * screen on tablets and large screens), and the device and install ids that the host hands to the
 * video editor SDK at start.
 */
object DeviceConfig {
    var deviceId: String? = null
    var installId: String? = null

    private fun app(): NorviTixApplication = NorviTixApplication.getInstance(
        arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
    ) as NorviTixApplication

    /** Large or extra-large screen layout (StringUtils.isTablet). */
    @JvmStatic
    fun isTablet(): Boolean = StringUtils.isTablet(app())

    /** A smallest width of at least 600dp. */
    @JvmStatic
    fun isLargeScreen(): Boolean = app().resources.configuration.smallestScreenWidthDp >= 600
}
