package unnamed

/**
 * Declares resetting, refreshing, value-updating and scroll-updating operations for a text
 * modifier.
 */
interface TextModifierController {

    fun reset()
    fun updateValue(amount: Double)
    fun refresh()
    fun updateScrollX(count: Int, enabled: Boolean = false, visible: Boolean = false)
    fun updateValue(value: Long)
}
