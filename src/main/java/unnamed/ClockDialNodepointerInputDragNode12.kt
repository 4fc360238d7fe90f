/*
 * Holds two private integer limits, 4096 and 2000.
 */
package unnamed

internal object ClockDialNodepointerInputDragNode12 {
    private const val LIMIT_4096 = 4096
    private const val LIMIT_2000 = 2000
}
