/*
 * Holds two integer flag constants, 0x01 and 0x02.
 */
package unnamed

object LingerMode {
    const val MODE_1 = 0x01
    const val MODE_2 = 0x02
}
