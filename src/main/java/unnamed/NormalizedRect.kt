package unnamed

/** A rectangle in fractions (0..1) of the frame it lies on; DockerItem's bounds. */
data class NormalizedRect(val left: Float, val top: Float, val right: Float, val bottom: Float)
