/*
 * Wraps read and write channels as java.io streams, each optionally tied to a Job, beside a lazily
 * resolved class-bound instance and two lock objects.
 */
package unnamed

import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Job

val classBoundInstance: ClassBoundInstance by lazy { ClassBoundInstances.forClass(StreamAdapterMarker::class.java) }

val firstLock: Any = Any()
val secondLock: Any = Any()

fun newInputStream(
    channel: ReadChannel,
    job: Job? = null
): InputStream = ChannelInputStream(job, channel)

fun newOutputStream(
    channel: WriteChannel,
    job: Job? = null
): OutputStream = ChannelOutputStream(job, channel)
