package unnamed

/**
 * The video editor's product configuration that AppSettings reads: the product tier
 * ("Standard"/"Lite"/"Mini", AppSettings.getLicenseTag) and the region. Written from that caller;
 * nothing in the app sets them, so the tier is AppSettings' default "Standard" and the region is
 * empty. It holds no licence and passes no check.
 */
object ProductConfig {

    @JvmStatic
    var productType: String = "Standard"

    @JvmStatic
    var region: String = ""

    @JvmStatic
    fun currentProductType(): String = productType

    @JvmStatic
    fun currentRegion(): String = region
}
