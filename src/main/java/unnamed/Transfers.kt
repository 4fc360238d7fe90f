/*
 * Builds a Transfer by passing every argument to ChannelTransfer. By default, limit is
 * Int.MAX_VALUE and autoClose is off.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal fun ChannelSource.transferTo(
    target: ChannelTarget,
    limit: Long = 2147483647L,
    autoClose: Boolean = false,
    context: CoroutineContext
): Transfer {
    return ChannelTransfer(this, target, limit, autoClose, context)
}
