/*
 * Runs the block on a fresh VerticalGapBuilder, then returns the result of its build().
 */
package unnamed

internal inline fun buildVerticalGap(block: VerticalGapBuilder.() -> Unit): VerticalGap =
    VerticalGapBuilder().apply(block).build()
