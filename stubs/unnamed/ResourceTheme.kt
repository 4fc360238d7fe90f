package unnamed

/**
 * Stand-in for the video editor SDK's missing ResourceTheme (outside code): the host's look of the
 * resource lists; no host sets one here, so entries keep the default corner radius (dp).
 */
object ResourceTheme {
    private const val DEFAULT_ITEM_CORNER_RADIUS = 4

    fun getItemCornerRadius(): Int = DEFAULT_ITEM_CORNER_RADIUS
}
