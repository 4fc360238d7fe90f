/*
 * Declares a ratio constant of 0.15 that is private to this file.
 */
package unnamed

private const val RATIO = 0.15
