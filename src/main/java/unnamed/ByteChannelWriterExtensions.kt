/*
 * Adds overloads to ByteChannelWriter that write whole arrays, narrow Int and Long values to the
 * target width, or fill a PacketBuilder and pass the built packet to writePacket.
 */
package unnamed

import io.ktor.utils.io.core.ByteOrder

/**
 * Writes from offset 0 across the whole array and returns the count reported by the underlying
 * call.
 */
suspend fun ByteChannelWriter.writeAvailable(bs: ByteArray): Int {
    return writeAvailable(bs, 0, bs.size)
}

suspend fun ByteChannelWriter.writeFully(bs: ByteArray){
    writeFully(bs, 0, bs.size)
}

suspend fun ByteChannelWriter.writeShort(i: Int){
    // Keeps the low 16 bits, so 0x12345 becomes 0x2345 and 65535 becomes the short -1.
    writeShort(i.and(0xffff).toShort())
}

suspend fun ByteChannelWriter.writeShort(i: Int, order: ByteOrder){
    writeShort(i.and(0xffff).toShort(), order)
}

suspend fun ByteChannelWriter.writeByte(i: Int){
    // Keeps the low 8 bits, so 256 writes 0 and 255 writes the byte -1.
    writeByte(i.and(0xff).toByte())
}

suspend fun ByteChannelWriter.writeInt(l: Long){
    // toInt keeps the low 32 bits, so 0x1_0000_0001L writes 1.
    writeInt(l.toInt())
}

suspend fun ByteChannelWriter.writeInt(l: Long, order: ByteOrder){
    writeInt(l.toInt(), order)
}

fun ByteChannelWriter.close(): Boolean {
    return close(null)
}

// The builder is released only when encoding or building fails
suspend fun ByteChannelWriter.writeString(sequence: CharSequence){
    val view = PacketBuilder()
    val packet = try {
        view.encodeString(sequence)
        view.build()
    } catch (e: Throwable) {
        view.release()
        throw e
    }
    writePacket(packet)
}

suspend fun ByteChannelWriter.writeString(string: String){
    val view = PacketBuilder()
    val packet = try {
        view.encodeString(string)
        view.build()
    } catch (e: Throwable) {
        view.release()
        throw e
    }
    writePacket(packet)
}

suspend fun ByteChannelWriter.writeBoolean(boolean: Boolean){
    // Encodes true as the byte 1 and false as 0.
    writeByte(if (boolean) 1.toByte() else 0.toByte())
}

suspend fun ByteChannelWriter.writeChar(char: Char){
    // A char code lies in 0..65535, so it passes through the 16-bit mask unchanged.
    writeShort(char.code)
}

suspend inline fun ByteChannelWriter.writePacket(block: PacketBuilder.() -> Unit){
    val view = PacketBuilder()
    val packet = try {
        view.block()
        view.build()
    } catch (e: Throwable) {
        view.release()
        throw e
    }
    writePacket(packet)
}

/**
 * Works like writePacket(block), but it takes a suspending block and is not inline.
 */
suspend fun ByteChannelWriter.writePacketSuspend(block: suspend PacketBuilder.() -> Unit) {
    val view = PacketBuilder()
    val packet = try {
        view.block()
        view.build()
    } catch (e: Throwable) {
        view.release()
        throw e
    }
    writePacket(packet)
}
