/*
 * Two file-private integer constants, 1 and 2.
 */
package unnamed

private const val FIRST: Int = 1

private const val SECOND: Int = 2
