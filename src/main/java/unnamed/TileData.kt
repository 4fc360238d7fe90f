package unnamed

/**
 * One image tile of a tile overlay: its size in pixels and its encoded image bytes.
 */
class TileData(private val width: Int, private val height: Int, private val data: ByteArray?) {
    fun width(): Int = width
    fun height(): Int = height
    fun data(): ByteArray? = data
}
