/*
 * Wraps a readable byte channel in a ChannelSourceImpl, paired with a writer provider that
 * defaults to the companion's provider.
 */
package unnamed

import java.nio.channels.ReadableByteChannel

internal fun ReadableByteChannel.wrapChannel(channelWriter: Provider<AppGroupPrivacy> = AppGroupPrivacy.Companion.defaultProvider()): ChannelSource = ChannelSourceImpl(this, channelWriter)
