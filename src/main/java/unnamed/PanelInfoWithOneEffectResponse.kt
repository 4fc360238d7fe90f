/*
 * Network response holding optional panel data, a message and a status code, and maps them onto
 * the BaseNetResponse accessors. isValid runs UrlValidator over every URL it finds: cover, icon,
 * and each item's url, urlList and altUrlList. It returns false at the first URL that fails.
 */
package unnamed

data class PanelInfoWithOneEffectResponse(
    var data: PanelData? = null,
    private var message: String? = null,
    var status_code: Int = 0
) : BaseNetResponse() {

    override fun getResponseData(): Any? {
        return data
    }

    override fun getResponseMessage(): String? {
        return message
    }

    override fun getResponseCode(): Int {
        return status_code
    }

    override fun hasData(): Boolean {
        return data != null
    }

    override fun isValid(): Boolean {
        // Missing data counts as valid here, because hasData reports absence separately.
        val currentData = this.data ?: return true
        val cover = currentData.cover
        if (cover != null && !UrlValidator.isValid(cover)) {
            return false
        }
        val icon = currentData.icon
        if (icon != null && !UrlValidator.isValid(icon)) {
            return false
        }
        // Once cover and icon pass, a null item list also counts as valid.
        val items = currentData.items ?: return true
        for (item in items) {
            val url = item.url
            // A null url is skipped, while each entry of a non-null list is checked.
            if (url != null && !UrlValidator.isValid(url)) {
                return false
            }
            val urlList = item.urlList
            if (urlList != null) {
                val iterator2 = urlList.iterator()
                while (iterator2.hasNext()) {
                    if (!UrlValidator.isValid(iterator2.next())) {
                        return false
                    }
                }
            }
            val altUrlList = item.altUrlList
            if (altUrlList != null) {
                val iterator3 = altUrlList.iterator()
                while (iterator3.hasNext()) {
                    if (!UrlValidator.isValid(iterator3.next())) {
                        return false
                    }
                }
            }
        }
        return true
    }
}
