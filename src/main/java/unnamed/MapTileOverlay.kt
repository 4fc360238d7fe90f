package unnamed

/**
 * A tile overlay added to the map (GoogleTileOverlay).
 */
interface MapTileOverlay {
    fun remove()
    fun clearTileCache()
    fun getId(): String
    fun getZIndex(): Float
    fun setZIndex(zIndex: Float)
    fun isVisible(): Boolean
    fun setVisible(visible: Boolean)
    fun getFadeIn(): Boolean
    fun setFadeIn(fadeIn: Boolean)
    fun getTransparency(): Float
    fun setTransparency(transparency: Float)
}
