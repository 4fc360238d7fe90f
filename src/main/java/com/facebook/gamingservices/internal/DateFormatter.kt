/*
 * Parses a date-time string into a ZonedDateTime using a pattern that is not kept as a literal but
 * rebuilt on each call by decode from a character table, a key and an offset. The object's init
 * runs initDecodeTable to set the table, key and input flags before format can use them. format
 * derives the offset from the scroll friction, lets decode write the pattern into a one-slot array
 * and passes it to DateTimeFormatter. The counter fields are advanced modulo 128 on each step, and
 * their parity selects between alternative branches inside decode.
 */
package com.facebook.gamingservices.internal

import android.os.Build
import android.view.ViewConfiguration

import unnamed.ToastBridgeExtension
import unnamed.DecoderCharMap

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import unnamed.DecodeCursor
import unnamed.KeyDeriver

internal object DateFormatter {
    // Rolling counters; their parity picks the branch taken while decoding.
    private var decodeCounterA = 0
    private var decodeCounterB = 1
    private var decodeTable: CharArray? = null
    private var decodeKey = 0
    private var formatCounterA = 0
    private var useCharInput = false
    private var useByteInput = false
    private var formatCounterB = 1

    /**
     * initDecodeTable runs first so that the table, key and flags are set before any format call
     * reads them.
     */
    init {
        initDecodeTable()
        val next = formatCounterA + 1
        formatCounterB = next % 128
    }

    /**
     * Returns null below API 26 (O), where java.time is not available on Android. Otherwise it
     * returns the parsed time, and ZonedDateTime.parse throws DateTimeParseException when isoDate
     * does not match the decoded pattern.
     */
    internal fun format(isoDate: String): ZonedDateTime? {
        val next = formatCounterA + 69
        formatCounterB = next % 128
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The offset is 128 minus the sign of the friction: 127 for a positive friction, 128
            // for zero and 129 for a negative one.
            val offset = 128 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            // decode hands back its text through this single slot instead of a return value, so
            // result[0] must be cast to String.
            val result = arrayOfNulls<Any>(1)
            decode(null, offset, ByteArray(0), null, result)
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern((result[0] as String).intern())
            val time = ZonedDateTime.parse(isoDate, formatter)
            val after = formatCounterB + 19
            formatCounterA = after % 128
            return time
        }
        return null
    }

    /** Decodes an encoded string from one of the given inputs into [out][0]. */
    private fun decode(ints: IntArray?, offset: Int, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
        // Only one input is read, chosen by the flags: bytes if useByteInput is set, else chars if
        // useCharInput is set, else ints. The unused inputs may be null. After initDecodeTable
        // both flags are true, so format's call takes the bytes path.
        val cursor = DecodeCursor()
        var table = decodeTable
        // Each table entry is mapped through DecoderCharMap.z into a fresh array, so decodeTable
        // itself is left unchanged.
        if (table != null) {
            val length = table.size
            val copy = CharArray(length)
            for (i in 0 until length) {
                val step = decodeCounterA + 75
                decodeCounterB = step % 128
                copy[i] = DecoderCharMap.z(table[i])
            }
            val step = decodeCounterB + 73
            decodeCounterA = step % 128
            table = copy
        }
        // The key is derived again from decodeKey on every call and is not cached.
        val key = KeyDeriver.instance.derive(decodeKey)
        if (useByteInput) {
            val step = decodeCounterB + 39
            decodeCounterA = step % 128
            cursor.length = bytes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            // cursor.index is not changed anywhere else in this loop; ToastBridgeExtension.H is
            // called once per character.
            while (cursor.index < cursor.length) {
                val loopStep = decodeCounterB + 71
                decodeCounterA = loopStep % 128
                // The parity of loopStep picks the branch. The even branch reads bytes back to
                // front, adds offset and subtracts key from the table character.
                if (loopStep % 2 != 0) {
                    decoded[cursor.index] =
                        (table!![bytes[cursor.length + 1 + cursor.index] / offset].code ushr key).toChar()
                } else {
                    decoded[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                }
                ToastBridgeExtension.H(cursor, cursor)
                val after = decodeCounterA + 25
                decodeCounterB = after % 128
            }
            out[0] = String(decoded)
            return
        }
        if (useCharInput) {
            cursor.length = chars!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val step = decodeCounterA + 21
                decodeCounterB = step % 128
                decoded[cursor.index] =
                    (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                ToastBridgeExtension.H(cursor, cursor)
            }
            out[0] = String(decoded)
            return
        }
        // This is the fallback when neither flag is set, and ints must then be non-null, since !!
        // throws otherwise.
        cursor.length = ints!!.size
        val decoded = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            val step = decodeCounterA + 19
            decodeCounterB = step % 128
            val nextIndex: Int
            if (step % 2 == 0) {
                decoded[cursor.index] =
                    (table!![ints[cursor.length * cursor.index] - offset].code * key).toChar()
                nextIndex = cursor.index ushr 1
            } else {
                decoded[cursor.index] =
                    (table!![ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                nextIndex = cursor.index + 1
            }
            cursor.index = nextIndex
        }
        val text = String(decoded)
        val step = decodeCounterA + 51
        decodeCounterB = step % 128
        if (step % 2 == 0) {
            // Throws ArithmeticException on this path.
            val trap = 60 / 0
            out[0] = text
            return
        }
        out[0] = text
    }

    @JvmStatic
    internal fun initDecodeTable() {
        useCharInput = true
        useByteInput = true
        decodeTable = charArrayOf()
        decodeKey = -188616039
    }
}
