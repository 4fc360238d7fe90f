/*
 * Two integer constants, 1 and 2, grouped in one object.
 */
package unnamed

object AdvertiserIdCodes {
    const val CODE_1 = 1
    const val CODE_2 = 2
}
