/*
 * Makes request final, so the call from each subclass's requestActual is returned only after
 * RequestCalls.setCustomHttpHeaders receives it with this handler and the request.
 */
package unnamed

abstract class BaseRequestHandler<K : Any, V : Any, REQ, RESP : Any> : GestureHandlerInteractionController<K, V, REQ, RESP> {

    final override fun request(req: REQ): ResponseCall<RESP> =
        RequestCalls.setCustomHttpHeaders(this, req, requestActual(req))

    abstract override fun convertKeyActual(req: REQ): K

    abstract override fun convertValActual(req: REQ, resp: RESP): V

    protected abstract fun requestActual(req: REQ): ResponseCall<RESP>
}
