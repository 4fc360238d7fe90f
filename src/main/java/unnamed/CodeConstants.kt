/*
 * Holds four integer constants, 19 through 22, declared out of numeric order.
 */
package unnamed

object CodeConstants {
    const val CODE_20 = 20
    const val CODE_22 = 22
    const val CODE_21 = 21
    const val CODE_19 = 19
}
