/*
 * A start and stop callback pair; the companion NO_OP serves as a do-nothing default.
 */
package unnamed

interface LifecycleCallbacks {
    fun onStart()

    fun onStop()

    // No-op implementation
    companion object NO_OP : LifecycleCallbacks {
        override fun onStart() {}
        override fun onStop() {}
    }
}
