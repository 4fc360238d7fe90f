package unnamed

/**
 * Singleton capability with Unit payload; toString returns a fixed name.
 */
object WebSocketCapability : Capability<Unit> {
    override fun toString(): String {
        return "WebSocketCapability"
    }
}
