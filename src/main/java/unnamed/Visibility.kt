/*
 * Groups nine compile-time integer constants, numbered 1 through 9, for use as state codes.
 */
package unnamed

object Visibility {

    const val STATE_1 = 1

    const val STATE_2 = 2

    const val STATE_3 = 3

    const val STATE_4 = 4

    const val STATE_5 = 5

    const val STATE_6 = 6

    const val STATE_7 = 7

    const val STATE_8 = 8

    const val STATE_9 = 9

}
