/*
 * Callback contract that hands each ThirdPartyPhone value to an implementer through onEvent.
 */
package unnamed

interface EventListener {
    fun onEvent(value: ThirdPartyPhone)
}
