/*
 * Serializes queued WebSocket frames into a ByteBuffer supplied by the caller. Each frame is
 * written as a header followed by its payload, which can be masked with a fresh random 4-byte key.
 * enqueue adds frames to a bounded queue, and serialize drains them as space allows. A partly
 * written payload waits in pendingBody, and the next call finishes it before starting another
 * frame. lastDataFrameType tracks an unfinished fragmented message, so later fragments get opcode
 * 0 and control frames can be sent in between. The companion loads a native library and declares a
 * native function.
 */
package unnamed

import io.ktor.websocket.FrameType
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue
import kotlin.random.Random

class setTypeNative {

    companion object {
        init {
            System.loadLibrary("a72a91")
        }

        @JvmStatic
        external fun i(p0: Any?, p1: Int, p2: Any?, p3: Any?): Int
    }

    private var isMasking: Boolean = false
    var masking: Boolean
        get() = isMasking
        set(value) {
            isMasking = value
        }

    /**
     * Holds up to 1024 frames; put blocks while the queue is full.
     */
    private val messages: ArrayBlockingQueue<WebSocketFrame> = ArrayBlockingQueue(1024)

    val remainingCapacity: Int get() = messages.remainingCapacity()
    private var lastDataFrameType: FrameType? = null
    private var maskBuffer: ByteBuffer? = null
    private var pendingBody: ByteBuffer? = null
    fun enqueue(frame: WebSocketFrame) {
        messages.put(frame)
    }

    fun serialize(buffer: ByteBuffer) {
        // The loop continues only while any pending payload has been fully written. A header is
        // written only if it fits whole, so a frame leaves the queue only once its header is in
        // the buffer.
        while (writeCurrentPayload(buffer)) {
            val frame = messages.peek() ?: break
            val z = masking
            // A new key is drawn for each frame before the header is sized, because a key adds 4
            // header bytes.
            setMaskBuffer(z)
            val i = headerSize(frame, z)
            if (buffer.remaining() < i) {
                break
            }
            serializeHeader(frame, buffer, z)
            messages.remove()
            // The payload is masked with the same key just written into the header.
            pendingBody = maskedIfNeeded(frame.buffer)
        }
    }

    fun hasOutstandingBytes(): Boolean {
        return !messages.isEmpty() || pendingBody != null
    }

    private fun headerSize(frame: WebSocketFrame, mask: Boolean): Int {
        val l = frame.buffer.remaining()
        // The size is 2 base bytes plus any extended length. For example, a 300-byte payload gives
        // 4, and masking adds 4 more for 8.
        val i = if (l < 126) 2 else if (l <= 32767) 4 else 10
        return i + maskSize(mask)
    }

    private fun serializeHeader(frame: WebSocketFrame, buffer: ByteBuffer, mask: Boolean) {
        var opcode: Int
        val l = frame.buffer.remaining()
        var i = l
        // A length under 126 goes straight into the second byte; the codes 126 and 127 announce a
        // 2-byte or 8-byte extended length.
        if (l >= 126) {
            if (l <= 65535) {
                i = 126
            } else {
                i = 127
            }
        }
        val lastType = lastDataFrameType
        // When a message starts, a non-final frame records its type so that later fragments are
        // sent as continuations.
        if (lastType == null) {
            if (!frame.fin) {
                lastDataFrameType = frame.frameType
            }
            opcode = frame.frameType.opcode
        } else if (lastType == frame.frameType) {
            if (frame.fin) {
                lastDataFrameType = null
            }
            opcode = 0
        } else {
            // A different type in the middle of a message is accepted only for control frames,
            // which keep their own opcode and leave the tracked type unchanged.
            if (!frame.frameType.controlFrame) {
                throw IllegalStateException("Can\'t continue with different data frame opcode");
            }
            opcode = frame.frameType.opcode
        }
        // FIN goes in bit 7, RSV1 to RSV3 in bits 6 to 4, and the opcode in the low bits.
        var b1 = ((if (frame.fin) 1 shl 7 else 0) or (opcode or ((if (frame.rsv1) 1 shl 6 else 0) or (if (
                frame.rsv2
            ) 1 shl 5 else 0) or if (
                frame.rsv3
            ) 1 shl 4 else 0))).toByte()
        buffer.put(b1)
        // The mask flag goes in bit 7, followed by the length or the length code.
        buffer.put(((if (mask) 1 shl 7 else 0) or i).toByte())
        if (i == 126) {
            buffer.putShort(frame.buffer.remaining().toShort())
        } else if (i == 127) {
            buffer.putLong(frame.buffer.remaining().toLong())
        }
        val key = maskBuffer
        if (key != null) {
            // The key is written through a duplicate, so the key buffer itself is left for
            // maskedIfNeeded to read.
            val duplicate = key.duplicate()
            duplicate.moveTo(buffer)
        }
    }


    private fun maskSize(mask: Boolean): Int {
        return if (mask) 4 else 0
    }
    private fun setMaskBuffer(mask: Boolean) {
        maskBuffer = if (mask) {
            // A random 32-bit key fills all 4 bytes, and clear resets the position to 0 so the key
            // is read from its start.
            ByteBuffer.allocate(4).apply {
                putInt(Random.nextInt())
                (this as Buffer).clear()
            }
        } else {
            null
        }
    }
    private fun writeCurrentPayload(buffer: ByteBuffer): Boolean {
        // With no pending payload the step counts as finished, so serialize may start the next
        // frame.
        val req = pendingBody ?: return true
        req.moveTo(buffer)
        if (!req.hasRemaining()) {
            pendingBody = null
            // 我们已经把这个帧写完了
            return true
        }
        // The buffer filled before the payload ended; the rest stays pending for the next
        // serialize call.
        return false
    }
    private fun maskedIfNeeded(buffer: ByteBuffer): ByteBuffer {
        val maskKey = maskBuffer
        if (maskKey != null) {
            // With a key, the result of buffer.copy() is XORed with it; without a key, the payload
            // is returned as is.
            val obj = buffer.copy()
            obj.xor(maskKey)
            // 只要我们在这里，我们就会掩盖数据
            return obj ?: buffer
        }
        return buffer
    }
}
