package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * Copies the content of [current] into [target] and returns a body that can still be sent.
 * Bodies that can only be read once are teed into a fresh pipe, which backs the returned body.
 */
suspend fun applyAnimation(
    current: OutgoingBody,
    target: ByteSink
): OutgoingBody {
    when (current) {
        is OutgoingBody.ByteArrayBody -> {
            val state = current.bytes()
            ByteSinks.writeFully(target, state)
            // The array can be sent again, so current is returned unchanged; closing target ends
            // its content.
            ByteSinks.close(target)
            return current
        }
        is OutgoingBody.ReaderBody -> {
            val zeroVector = BytePipes.create()
            // Reading consumes this body, so the pipe keeps a copy that backs the returned body.
            current.readFrom().copyToBoth(target, zeroVector)
            return ObservedBody(current, zeroVector)
        }
        is OutgoingBody.WriterBody -> {
            val zeroVector = BytePipes.create()
            current.resolveHierarchy().copyToBoth(target, zeroVector)
            return ObservedBody(current, zeroVector)
        }
        else -> {
            // Other kinds are not copied; target is only closed, so it ends empty.
            ByteSinks.close(target)
            return current
        }
    }
}

// Runs the body's writer on Dispatchers.Default and exposes what it writes as a source
private fun OutgoingBody.WriterBody.resolveHierarchy(): ByteSource {
    return ByteWriters.launch(
        GlobalScope,
        Dispatchers.Default
    ) {
        this@resolveHierarchy.writeTo(sink())
    }.source()
}
