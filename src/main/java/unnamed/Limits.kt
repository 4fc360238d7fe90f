/*
 * Declares a Long limit constant that is private to this file.
 */
package unnamed

private const val LIMIT = 0xFF8L
