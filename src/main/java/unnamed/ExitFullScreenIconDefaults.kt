package unnamed

/**
 * The exit-full-screen icon's defaults (missing in the tree). The tree holds no bias value for the
 * icon: none (0) until the host sets one.
 */
object ExitFullScreenIconDefaults {
    fun defaultBias(): Int = 0
}
