@file:JvmName("ProgressListenerKeys")

package unnamed

// Keys for attributes that can be attached to a request to report progress.

/**
 * A key for specifying an upload progress listener.
 */
val uploadKey: AttributeKey<suspend (Long, Long) -> Unit> =
    AttributeKey("UploadProgressListenerAttributeKey")

/**
 * A key for specifying a download progress listener.
 */
val downloadKey: AttributeKey<suspend (Long, Long) -> Unit> =
    AttributeKey("DownloadProgressListenerAttributeKey")

/**
 * Wraps the content of this [HttpResponse] so that [listener] is called while it is read.
 *
 * @return the response of the call wrapped with the observed content
 */
fun HttpResponse.attachProgressListener(
    listener: suspend (Long, Long) -> Unit
): HttpResponse {
    // The content is observed using this response's coroutineContext and content length.
    val progressListenerAttributeValue = ProgressTracking.observable(
        content, coroutineContext,
        HttpMessageProperties.contentLength(this), listener
    )

    // A new wrapped response is returned, and callers must use it to get progress.
    return HttpCallWrappers.wrapWithContent(call, progressListenerAttributeValue).response
}

/**
 * Subscribes to download progress updates.
 * Passing `null` removes the listener.
 */
fun HttpRequestBuilder.setDownloadListener(listener: (suspend (Long, Long) -> Unit)?) {
    // Passing null clears a listener set earlier on this builder.
    if (listener == null) {
        attributes.remove(downloadKey)
    } else {
        attributes.put(downloadKey, listener)
    }
}

/**
 * Subscribes to upload progress updates.
 * Passing `null` removes the listener.
 */
fun HttpRequestBuilder.setUploadListener(listener: (suspend (Long, Long) -> Unit)?) {
    // Passing null clears a listener set earlier on this builder.
    if (listener == null) {
        attributes.remove(uploadKey)
    } else {
        attributes.put(uploadKey, listener)
    }
}
