/*
 * Functional interface that acts on a RequestCode; because it is contravariant in HookHandler, a
 * handler for a supertype can stand in.
 */
package unnamed

@HookApi
fun interface RequestCodeHandler<in HookHandler> {
    fun handle(code: RequestCode, handler: HookHandler)
}
