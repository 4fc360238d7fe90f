/*
 * Declares an internal class with no members, body or behavior.
 */
package unnamed

@Suppress("unused")
internal class RegionMiniProgram
