@file:JvmName("ResponseBodies")

package unnamed

/**
 * Reads exactly [bufferSize] bytes of the response body.
 */
suspend fun readBodyBytes(model: HttpResponseBase, bufferSize: Int): ByteArray {
    // The result length is always bufferSize, whatever the body length.
    val bodyResult = ByteArray(bufferSize)
    val channel = model.content
    channel.readFully(bodyResult)
    return bodyResult
}

/**
 * Reads the whole response body.
 */
suspend fun readBody(model: HttpResponseBase): ByteArray {
    // The whole body is held in memory at once.
    return model.content.readRemaining().readBytes()
}

/**
 * ignore response body
 */
suspend fun discardBody(model: HttpResponseBase) {
    model.content.discard()
}
