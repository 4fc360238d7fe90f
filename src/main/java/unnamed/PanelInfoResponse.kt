/*
 * Wraps a panel-info reply as a BaseResponse, exposing its payload, message and status code
 * through the base accessors; hasData checks only that the payload is present.
 */
package unnamed

data class PanelInfoResponse(
    var data: PanelInfo? = null,
    private val message: String? = null,
    var status_code: Int = 0,
) : BaseResponse() {

    override fun getResponseData(): PanelInfo? {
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

    /** 三组面板条目全部受支持时才返回 true */
    override fun isValid(): Boolean {
        // A null data, settings or item list skips that group, so an empty response counts as
        // valid; the first unsupported item returns false at once.
        data?.getSettings()?.getPrimaryItems()?.forEach { item ->
            if (!item.isSupported()) return false
        }
        data?.getSettings()?.getSecondaryItems()?.forEach { item ->
            if (!item.isSupported()) return false
        }
        data?.getSettings()?.getExtraItems()?.forEach { item ->
            if (!item.isSupported()) return false
        }
        return true
    }
}
