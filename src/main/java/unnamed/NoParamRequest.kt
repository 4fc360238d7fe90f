/*
 * Adapts the base request pipeline to requests without a parameter: execute passes Unit to
 * request, the untyped key and request hooks cast their argument back to Unit, and subclasses only
 * implement requestData.
 */
package unnamed

abstract class NoParamRequest<V : Any, RESP : Any?> : BaseRequest<V, RESP>(), SimpleRequest<RESP> {

    override fun convertKeyActual(version: Any?): Any {
        onConvertKey(version as Unit)
        return Unit
    }

    override fun requestActual(request: Any?): RequestCall<RESP> {
        return performRequest(request as Unit)
    }

    final override fun execute(): RequestCall<RESP> {
        return request(Unit)
    }

    protected fun performRequest(request: Unit): RequestCall<RESP> {
        return requestData()
    }

    fun onConvertKey(version: Unit) {}

    abstract fun requestData(): RequestCall<RESP>
}
