package unnamed

/**
 * Banner links of the premium POI list head (PremiumPoiSr1HeadFragment), which opens a banner's
 * actionUrl in the web view unless it is special: empty, or not an http(s) page (an app link or
 * another scheme the web view does not load).
 */
object UrlHelper {
    @JvmStatic
    fun isSpecialUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return true
        val lower = url.trim().lowercase()
        return !(lower.startsWith("http://") || lower.startsWith("https://"))
    }
}
