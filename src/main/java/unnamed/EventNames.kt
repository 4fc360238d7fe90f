/*
 * Defines fixed strings named as events or keys.
 */
package unnamed

object EventNames {
    /**
     * Being const val, each value is inlined at every use site.
     */
    const val SHOT_SUCCESS_EVENT = "EVENT_SHOT_SUCCESS"
    const val START              = "start"
    const val RECORD_CLEAN_EVENT = "EVENT_RECORD_CLEAN"
    const val RECORD_SUCCESS_EVENT = "EVENT_RECORD_SUCCESS"
    const val RECORD_STATE_EVENT = "EVENT_RECORD_STATE"
    const val FRAGMENT = "fragment"
    const val ON_PRESS = "onPress"
}
