/*
 * Declares float getters for speed, volume, progress, zoom and hierarchy, plus overloaded setters.
 * The argument's static type picks the setHierarchy or setItemInfos overload, and a null literal
 * resolves to setHierarchy(Any?).
 */
package unnamed

interface PlayerControl {
    fun getPlaybackSpeed(): Float

    fun isDefaultAlphaAndScaleSpring(): Boolean

    fun getVolume(): Float

    fun deleteMatting()

    fun getDstDuration(): Any?

    fun getProgress(): Float

    fun setProgress(value: Float)

    fun setEnabled(enabled: Boolean)

    fun getHierarchy(): Float

    fun setHierarchy(hashIndex: HashIndex)

    fun setHierarchy(any: Any?)

    fun setHierarchy(boolean: Boolean)

    fun getSaveState(): SaveState

    fun setSaveState(value: Float)

    fun setSaveState(first: Float, second: Float): Unit

    fun getItemInfos(): ItemInfos

    fun setItemInfos(value: Float)

    fun setItemInfos(value: SaveState)

    fun setItemInfos(itemInfos: ItemInfos)

    fun getZoom(): Float

    fun isScheduled(): Boolean

    fun getCustomHeaders(): String

    fun setCustomHeaders(value: Float)
}
