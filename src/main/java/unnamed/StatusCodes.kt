/*
 * Groups the integer constants 0, 2, 3, 4 and 5 in a companion object.
 */
package unnamed

interface StatusCodes {
    companion object {
        const val VALUE_0 = 0

        const val VALUE_2 = 2

        const val VALUE_3 = 3

        const val VALUE_4 = 4

        const val VALUE_5 = 5
    }
}
