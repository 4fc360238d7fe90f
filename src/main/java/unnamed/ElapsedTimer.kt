/*
 * Measures the ticks passed since startTick by reading TickClock each time elapsed is read, and
 * now() starts the timer at the current tick.
 */
package unnamed

class ElapsedTimer(var startTick :Long) {

    val elapsed: Long
        get() = TickClock.currentTick() - startTick

    companion object {
        fun now(): ElapsedTimer {
            return ElapsedTimer(TickClock.currentTick())
        }
    }
}
