/*
 * Defines the order kinds with fixed numeric codes; Gson maps a JSON value to an entry when the
 * value matches either the numeric string or the alternate name. While the enum class initializes,
 * each entry registers itself in the shared ORDER_TYPE_MAP, which fromCode then reads. toCode
 * turns a name or numeric string into a code, and for one remaining input it uses decodeString to
 * build the string it compares against.
 */
package com.norvitix.android.network.models

import android.graphics.Color
import android.os.SystemClock
import android.view.View

import unnamed.CharBuilderStep
import com.google.firebase.crashlytics.internal.common.ResponseParser
import com.google.gson.annotations.SerializedName
import com.huawei.hms.support.api.client.EmptyPendingResult

import unnamed.DecoderState

enum class OrderType(val code: Int){
    @SerializedName(value = "1", alternate = ["Booking"])
    Booking(1),
    @SerializedName(value = "2", alternate = ["TakeAway"])
    TakeAway(2),
    @SerializedName(value = "3", alternate = ["Voucher"])
    Voucher(3),
    @SerializedName(value = "4", alternate = ["DineIn"])
    DineIn(4),
    @SerializedName(value = "5", alternate = ["BookingMenu"])
    BookingWithMenu(5),
    @SerializedName(value = "6", alternate = ["Delivery"])
    Delivery(6);

    init {
        // put returns the entry already stored under the same code, so a second entry with, say,
        // code 3 would throw here and make the enum fail to initialize.
        if (ORDER_TYPE_MAP.put(code, this) != null) {
            throw IllegalArgumentException("Repeated code: $code - $this")
        }
    }

    companion object {
        private const val MASK = 0x4ca4be51944ed6d8L
        private val charSeed = 527221480
        private val encodedShorts: ShortArray? = null
        private val offsetKey = -137738647
        private val lengthKey = -1806772526
        private val encodedBytes: ByteArray? = byteArrayOf(47)

        /**
         * Returns null for any code that has no entry, for example 0 or 7.
         */
        @JvmStatic
        fun fromCode(code: Int): OrderType? = ORDER_TYPE_MAP[code]

        @JvmStatic
        fun toCode(name: String): Int? {
            return when (name) {
                Booking.name, Booking.code.toString() -> Booking.code
                TakeAway.name -> TakeAway.code
                Voucher.name, Voucher.code.toString() -> Voucher.code
                DineIn.name, DineIn.code.toString() -> DineIn.code
                "BookingMenu", BookingWithMenu.code.toString() -> BookingWithMenu.code
                Delivery.name, Delivery.code.toString() -> Delivery.code
                else ->
                    if (name.hashCode() == 50) {
                        // the remaining alias is stored encoded and decoded on demand
                        val lengthSeed = View.resolveSizeAndState(0, 0, 0) - 11
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // This is the sign of uptimeMillis minus one: a positive uptime gives 0,
                        // and zero gives -1.
                        val shift = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toShort()
                        // Color.red(0) is 0, so XOR with this mask in decodeString leaves each
                        // value unchanged.
                        val mask = Color.red(0).toByte()
                        val charKey = 1960700930 - View.resolveSize(0, 0)
                        val offset = -1669632177 - View.resolveSizeAndState(0, 0, 0)
                        // decodeString writes its result into this one-slot array instead of
                        // returning it.
                        val out = arrayOfNulls<Any>(1)
                        decodeString(lengthSeed, shift, mask, charKey, offset, out)
                        // Only an exact match with the built string gives TakeAway.code; any other
                        // input with that hashCode gives null.
                        if (name == (out[0] as String).intern()) TakeAway.code else null
                    } else {
                        null
                    }
            }
        }

        // Decodes the stored character data into out[0]
        private fun decodeString(lengthSeed: Int, shift: Short, mask: Byte, charKey: Int, offset: Int, out: Array<Any?>) {
            // state carries the read index, the output position and the previous and current
            // characters across the steps below.
            val state = DecoderState()
            val builder = StringBuilder()
            var length = ResponseParser.j(lengthSeed, lengthKey)
            // When ResponseParser.j returns -1, the length is taken instead from an element of
            // encodedBytes XORed with MASK, plus lengthKey XORed with MASK; needsLength also moves
            // the start index up by one.
            val needsLength = if (length == -1) 1 else 0
            if (needsLength != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = EmptyPendingResult.h(bytes[index])
                    }
                    bytes = decoded
                }
                length = if (bytes != null) {
                    ((encodedBytes!![ResponseParser.j(offset, offsetKey)].toLong() xor MASK).toInt().toByte() +
                            (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offset + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                            (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips building and leaves an empty string in out[0].
            if (length > 0) {
                // Characters are read backward, starting at this index and moving downward.
                state.index = offset + length - 2 + (offsetKey.toLong() xor MASK).toInt() + needsLength
                (CharBuilderStep.f(state, charKey, charSeed, builder) as StringBuilder)
                    .append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                state.position = 1
                // Each further character is the previous character's code plus the stored value
                // after MASK, shift and mask are applied, so every character depends on the one
                // before it.
                while (state.position < length) {
                    if (useBytes != 0) {
                        val value = (encodedBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            out[0] = builder.toString()
        }
    }
}
