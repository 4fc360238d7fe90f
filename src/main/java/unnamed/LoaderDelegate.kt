package unnamed

/**
 * Session that forwards every member to [delegate] and exposes [memoryCache].
 */
internal class LoaderDelegate(
    override val memoryCache: SessionContext,
    private val delegate: SocketSession,
) : ClientSocketSession, SocketSession by delegate
