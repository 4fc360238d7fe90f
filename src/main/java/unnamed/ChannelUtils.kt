/*
 * Wraps a writable channel in ChannelWrapperImpl, using the shared ChannelResource provider by
 * default.
 */
package unnamed

import java.nio.channels.WritableByteChannel

fun wrapChannel(
        channel: WritableByteChannel,
        provider: Provider<ChannelResource> = ChannelResource.shared.provider()
): ChannelWrapper =
        ChannelWrapperImpl(provider, channel)
