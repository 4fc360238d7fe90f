/*
 * Single-method callback interface that receives a ConsumeEvent through onEvent.
 */
package unnamed

interface EventListener {
    fun onEvent(event: ConsumeEvent)
}
