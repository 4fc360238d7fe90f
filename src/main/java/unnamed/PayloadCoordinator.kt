@file:JvmName("PayloadCoordinator")

package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Copies [source] into a new channel built from [options] on [scope] and returns that channel;
 * returns [source] itself when bypassed.
 */
@ChannelApi
fun relayRead(scope: CoroutineScope, source: ReadChannel, options: ChannelOptions): ReadChannel {
    // When bypassed, no relay or job is created and the caller reads source directly.
    if (ChannelMode.current.isBypassed()) {
        return source
    }
    val relay = createDuplexChannel(options)
    scope.launchChannelJob(channel = relay) {
        try {
            source.transferTo(relay as WriteChannel)
        } catch (cause: Throwable) {
            // A failed copy cancels source with the same cause.
            source.cancel(cause)
        }
    }
    return relay as ReadChannel
}

/**
 * Returns a new channel built from [options] whose content is copied into [sink] on [scope];
 * returns [sink] itself when bypassed.
 */
@ChannelApi
fun relayWrite(scope: CoroutineScope, sink: WriteChannel, options: ChannelOptions): WriteChannel {
    if (ChannelMode.current.isBypassed()) {
        return sink
    }
    val relay = createDuplexChannel(options)
    scope.launchChannelJob(channel = relay) {
        try {
            (relay as ReadChannel).transferTo(sink)
        } catch (cause: Throwable) {
            // A failed copy closes the relay with the cause; sink itself is left untouched here.
            relay.close(cause)
        }
    }
    return relay as WriteChannel
}
