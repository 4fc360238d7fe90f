package unnamed

/**
 * Data class with a mutable icon drawable resource id (default 0) and an enable flag (default
 * true).
 */
data class RotateIconConfig(
        var rotateIconDrawableRes: Int = 0,
        val enable: Boolean = true,
)
