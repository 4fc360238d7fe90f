/*
 * The source body is turned into one read channel when the wrapper is built. readFrom adds
 * progress observation on top of that channel, while type, length, status, headers and properties
 * are all delegated to the source.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.GlobalScope

// Wraps an outgoing body and reports progress through [block] while its data is read.
class ProgressTrackingContent(
    private val source: OutgoingBody,
    private val context: CoroutineContext,
    private val block: suspend (goal: Long, overlap: Long) -> Unit
) : OutgoingBody.ReadChannelBody() {

    /**
     * An upgrade body throws here, so the wrapper cannot be built for it. A write-channel body
     * launches a writer in GlobalScope with the given context, and that writer fills the channel.
     */
    private val bit: ReadChannel = when (source) {
        is OutgoingBody.ByteArrayBody -> ReadChannels.fromBytes(source.bytes())
        is OutgoingBody.WriteChannelBody -> ChannelWriters.launchWriter(
            GlobalScope,
            context,
            true
        ) {
            source.writeTo(it.channel)
        }.channel


        is OutgoingBody.UpgradeBody -> throw io.ktor.client.call.UnsupportedContentTypeException(
            source
        )

        is OutgoingBody.EmptyBody -> ReadChannel.empty
        is OutgoingBody.ReadChannelBody -> source.readFrom()
    }

    override val contentType: BodyContentType
        get() = source.contentType
    override val contentLength: Long?
        get() = source.contentLength

    override val status: ResponseStatus
        get() = source.status

    override val headers: BodyHeaders
        get() = source.headers

    override fun <T> getProperty(key: PropertyKey<T>): T? = source.getProperty(key)

    override fun <T> setProperty(key: PropertyKey<T>, value: T) {
        source.setProperty(key, value)
    }

    /**
     * Passes the source's content length, which may be null, and block to the observer. Each call
     * wraps the same channel, bit.
     */
    override fun readFrom(): ReadChannel = ProgressChannels.observe(
        bit,
        context,
        contentLength,
        block,
    )
}
