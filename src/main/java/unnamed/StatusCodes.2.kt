/*
 * Defines a single shared integer status code, -9.
 */
package unnamed

object StatusCodes {
    const val STATUS_CODE = -9
}
