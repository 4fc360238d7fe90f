/*
 * An annotation that carries three integer mode constants: 0, 2 and 4.
 */
package unnamed

annotation class Modes {
    companion object {
        const val MODE_0 = 0
        const val MODE_4 = 4
        const val MODE_2 = 2
    }
}
