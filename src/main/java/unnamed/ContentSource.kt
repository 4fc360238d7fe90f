package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.ranges.LongRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job

sealed class ContentSource {
    open fun getDefaultSource(): ContentProperties = ContentProperties.Companion.getDefault()

    open fun getStatus(): ResponseStatus? = null
    open fun getLength(): Long? = null
    open fun getFallbackSource(): ContentProperties? = null
    open fun getSegment(): BodyType? = null

    private var store: TypedValueStore? = null

    open operator fun <T> get(type: TypedKey<T>): T? {
        return store?.get(type)
    }

    /**
     * A null value removes the key; the store is only created once a value is put.
     */
    open operator fun <T> set(type: TypedKey<T>, value: T?) {
        // Removing a key when nothing was ever stored is a no-op, so no store gets created.
        if (value == null && store == null) return
        if (value == null) store?.remove(type)
        else {
            (store ?: TypedValueStores.create().also {
                store = it
            }).put(type, value)
        }
    }

    /**
     * Source based on ByteArray
     */
    abstract class BytesSource : ContentSource() {
        abstract fun getBytes(): ByteArray
    }

    /**
     * Source whose data is moved from a reader to a writer by a started job
     */
    abstract class Streaming : ContentSource() {
        /**
         * Final, so every streaming source reports switching protocols.
         */
        final override fun getStatus(): ResponseStatus = ResponseStatus.Companion.getSwitchingProtocols()

        abstract suspend fun start(
                from: ByteReader,
                to: ByteWriter,
                readerContext: CoroutineContext,
                writerContext: CoroutineContext,
        ): Job
    }

    abstract class EmptySource : ContentSource()

    /**
     * Source that can hand out a byte range of its reader
     */
    abstract class RangeReader : ContentSource() {
        abstract fun reader(): ByteReader
        open fun copyRange(range: LongRange): ByteReader {
            // An empty range returns the empty reader without launching a writer. Unconfined
            // starts the writer on the caller's thread until it first suspends.
            return if (range.isEmpty()) ByteReader.Companion.getEmpty() else GlobalScope.launchWriter(Dispatchers.Unconfined, true) {
                val source = reader()
                source.skip(range.first)
                // The range is inclusive: 10..19 skips 10 bytes and copies 19 - 10 + 1 = 10.
                copyBytes(source, getWriter(), range.last - range.first + 1)
            }.getReader()
        }
    }

    /**
     * Source that writes its data into a given channel
     */
    abstract class Writer : ContentSource() {
        abstract suspend fun write(channel: ByteWriter)
    }
}
