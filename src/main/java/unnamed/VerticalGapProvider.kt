/*
 * Lets a type expose a list of VerticalGap values.
 */
package unnamed

interface VerticalGapProvider {
    val verticalGaps: List<VerticalGap>
}
