/*
 * Declares a contract of paired getters and setters for progress, an int and a float value,
 * entries, nested and current item lists and a default alpha-and-scale spring. It also has queries
 * for flags and counts, a label, and a refresh call.
 */
package unnamed

interface VideoDecoderListener {
    fun separatorState(): Int

    fun hasWatermark(): Boolean

    fun getDefaultAlphaAndScaleSpring(): Any?

    fun getEntries(): List<ListEntry>

    fun isContainerColorVisible(): Boolean

    fun deleteMatting(): Boolean

    fun getIntValue(): Int

    fun getItemCount(): Int

    fun setFloatValue(f: Float)

    fun setIntValue(i: Int)

    fun setFlag(b: Boolean)

    fun getItems(): List<List<Item>>

    /**
     * Takes a nullable list of nullable inner lists while getItems returns non-null lists, so each
     * implementation chooses how nulls are stored.
     */
    fun setItems(list: List<List<Item>?>?)

    fun getCurrentItems(): List<Item>

    fun setProgress(f: Float)

    fun setPosition(i: Int)

    fun setEntries(list: List<ListEntry?>?)

    fun setVisible(b: Boolean)

    fun getFloatValue(): Float

    fun setDefaultAlphaAndScaleSpring(value: Any?)

    fun setCurrentItems(list: List<Item>)

    fun getProgress(): Float

    fun refresh()

    fun getLabel(): String

    fun setIndex(i: Int)

    fun setEnabledFlag(b: Boolean)

}
