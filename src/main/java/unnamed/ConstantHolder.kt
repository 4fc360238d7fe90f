/*
 * Exposes one fixed integer, 300, through a getter that Java callers can use as a static.
 */
package unnamed

object ConstantHolder {
    private val value = 300

    @JvmStatic
    fun getValue(): Int {
        return value
    }
}
