/*
 * Runs checkTask on the handler 500 ms after onChanged, then re-enables triggering; calls arriving
 * while a run is pending are dropped, not rescheduled.
 */
package unnamed

class DebouncedTask(@JvmField val checkTask: Runnable) : HandlerObserver() {
    @JvmField
    @Volatile
    var canCheck = true

    override fun onChanged() {
        if (canCheck) {
            canCheck = false
            handler.removeCallbacks(checkTask)
            handler.postDelayed(object : Runnable {
                override fun run() {
                    checkTask.run()
                    canCheck = true
                }
            }, 500)
        }
    }
}
