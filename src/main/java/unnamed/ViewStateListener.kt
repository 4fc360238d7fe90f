/*
 * Declares getters and setters for a view's scale, alpha, visibility, enabled state and label,
 * plus reset calls.
 */
package unnamed

interface ViewStateListener {

    fun hasSeparators(): Boolean

    fun resetSpring()

    fun reset()

    fun getAlpha(): Float

    fun getLabel(): String?

    fun setScale(scale: Float)

    fun setAlpha(alpha: Float)

    fun setEnabled(enable: Boolean)

    fun getScale(): Float

    fun setVisible(visible: Boolean)

    fun isVisible(): Boolean
}
