package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A [CoroutineScope] backed by [scope] that hands out [channel] both as its [ChannelSource]
 * and as its [ChannelSink].
 */
internal class ScopeWrapper(
    scope: CoroutineScope,
    val channel: SharedChannel,
) : SourceScope, SinkScope, CoroutineScope by scope {
    /**
     * Both casts throw ClassCastException unless channel also implements that interface.
     */
    override fun source(): ChannelSource = channel as ChannelSource

    override fun sink(): ChannelSink = channel as ChannelSink
}
