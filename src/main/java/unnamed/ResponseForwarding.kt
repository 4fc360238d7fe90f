package unnamed

/**
 * converts each response with the given api and sends the converted value, keyed by the request, to the api's proxy
 */
fun <K, V, REQ, RESP> checkTimout(
    someRequestApi: GestureHandlerInteractionController<K, V, REQ, RESP>,
    request: REQ,
    source: FlowSource<RESP>
):  FlowSource<RESP> {
    // Each response passes downstream unchanged. Nothing is sent when conversion returns null or
    // the target is not a TEFuncProxy.
    return source.doOnNext { response ->
        val converted = someRequestApi.convertValActual(
            request,
            response
        )
        if (converted != null) {
            (requestTarget(someRequestApi) as? TEFuncProxy)?.send(
                Messages.create(
                    Messages.DEFAULT,
                    someRequestApi.convertKeyActual(request) to converted
                )
            )
        }
    }
}



/**
 * sends every key/value pair taken from a response to the holder's proxy
 */
fun <K, V, RET> forwardPairs(
    pairsAccumulator: HashingMd5Holder<K, V, RET>,
    source: FlowSource<RET>
): FlowSource<RET> {

    // One message is sent per pair, in the order getKeyValuePairs returns them. No pairs means
    // nothing is sent.
    return source.doOnNext { ret ->
        pairsAccumulator.getKeyValuePairs(ret).forEach {
            (pairsTarget(pairsAccumulator) as? TEFuncProxy)?.send(
                Messages.create(
                    Messages.DEFAULT,
                    it.first to it.second
                )
            )
        }
    }
}
