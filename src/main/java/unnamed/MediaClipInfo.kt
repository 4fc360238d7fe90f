/*
 * Contract for a media clip object holding its path, label, scale, duration, range, enabled flag,
 * item and hash, with refresh, reset and releaseContainerColor calls.
 */
package unnamed

interface MediaClipInfo {
    fun refresh()

    fun hasWatermark(): Boolean

    fun hasMatting(): Boolean

    fun hasAlphaAndScaleSpring(): Boolean

    fun getData(): Any

    fun setData(data: Any)

    fun releaseContainerColor()

    fun reset()

    fun setSize(width: Float, height: Float)

    fun getPath(): String

    fun isEnabled(): Boolean

    fun mediaPeriodHolder(): String

    fun getScale(): Float

    fun customHeaders(): Float

    fun getLabel(): String

    fun setRange(start: Float, end: Float)

    fun setItem(info: ItemInfo)

    fun setCustomHeaders(enabled: Boolean)

    fun getItem(): ItemInfo

    fun setDuration(duration: Float)

    fun getDuration(): Float

    fun setEnabled(enabled: Boolean)

    fun setLabel(label: String)

    fun setScale(scale: Float)

    /**
     * Two setPercentDownloaded overloads take a Boolean and a Float, and Kotlin picks one by
     * argument type.
     */
    fun setPercentDownloaded(percent: Boolean)

    fun setPath(path: String)

    fun setHash(hash: HashInfo)

    fun setPercentDownloaded(percent: Float)
}
