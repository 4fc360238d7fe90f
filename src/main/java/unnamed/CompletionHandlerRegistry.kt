/*
 * Declares how completion handlers are added to and removed from a registry.
 */
package unnamed

interface CompletionHandlerRegistry {

    fun unregister(completionHandler: CompletionHandler)
    fun register(completionHandler: CompletionHandler)
}
