package unnamed

import java.io.InputStream
import kotlinx.coroutines.Job

/**
 * Wraps a stream body into an outgoing body; other bodies are not handled here.
 */
fun processInputStream(
  media: MediaType?,
  holder: RequestBuilder,
  body: Any
): OutgoingBody? = run {
  when (body) {
    is InputStream -> object : OutgoingBody.StreamBody() {
      // The length header name is resolved at runtime. A missing header gives a null length, and a
      // non-numeric value makes toLong throw.
      private val length: Long? = holder.headers.let { headers ->
        val keyHolder = TablesImmutableCell.getPercentDownloaded
        headers.get(
          TablesImmutableCell.setCustomHttpHeaders(
            arrayOf<Any?>(keyHolder), -1042078698, 1042078712, System.identityHashCode(keyHolder)
          ) as String
        )
      }?.toLong()
      // A null media type falls back to the default.
      private val uri: MediaType = media ?: MediaType.Defaults.fallback

      override fun getLength(): Long? = length

      override fun getUri(): MediaType = uri
      override fun openChannel(): ReadChannel = body.toReadChannel()
    }
    else -> null
  }
}

/**
 * Turns a channel body into an [InputStream] when that type is requested; closing the stream
 * completes the call's response.
 */
fun NetworkClient.installInputStreamTransformer() {
  responsePipeline.intercept(ResponsePipeline.parsePhase) { (info, body) ->
    if (body !is ReadChannel) return@intercept

    // Only InputStream requests are converted; other types pass on unchanged.
    if (info.type == InputStream::class) {
      // Passing the call's Job ties the stream to the call's lifetime.
      val stream = body.toInputStream(context.coroutineContext[Job])
      val response = DataStoreInputStream(stream, this)
      proceedWith(ResponseContainer(info, response))
    }
  }
}
