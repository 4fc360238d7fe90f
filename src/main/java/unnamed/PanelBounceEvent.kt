/*
 * Immutable value holding a show flag, a height and an optional panel type, all listed by
 * toString.
 */
package unnamed

data class PanelBounceEvent(

        val booleanShow: Boolean,
        val height: Float,
        val panelType: String? = null,

        ) {
    override fun toString(): String {
        return "PanelBounceEvent(booleanShow=$booleanShow, height=$height, panelType=$panelType)"
    }
}
