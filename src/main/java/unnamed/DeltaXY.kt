/*
 * Carries four mutable float deltas: an X/Y pair and a canvas X/Y pair.
 */
package unnamed

data class DeltaXY(
    var deltaX: Float,
    var deltaY: Float,
    var deltaCanvasX: Float,
    var deltaCanvasY: Float
)
