/*
 * Combines a coroutine scope with a pair of packet channels, plus clocks, an enable switch, an app
 * id and a readiness wait. The default send only delegates to sendChannel, so it suspends whenever
 * that channel cannot accept the packet.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

interface PacketSession : CoroutineScope {

    fun clocks(): List<PausableMonotonicFrameClock<*>>

    @Deprecated(
        "Use cancel() instead.",
        ReplaceWith("cancel()", "kotlinx.coroutines.cancel")
    )
    fun close()

    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    var appId: Long

    suspend fun awaitReady()

    val sendChannel: SendChannel<Packet>

    val receiveChannel: ReceiveChannel<Packet>

    suspend fun send(packet: Packet) = sendChannel.send(packet)

}
