/*
 * Computes MD5 digests on top of BlockDigest. processBlock mixes each 64-byte block into four
 * 32-bit state words, padding supplies the trailing bytes with the bit length, and writeDigest
 * emits the state. reset restores the starting words so an instance can be reused.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sin

/**
 * MD5 message digest over 64-byte blocks.
 */
class Md5Digest : BlockDigest(64, 16) {
    private val state = IntArray(4)
    private val tempState = IntArray(4)

    init {
        // Only state is touched here; block is declared below this init and is not yet initialized
        // when it runs.
        reset()
    }

    override fun reset() {
        state[0] = 0x67452301
        state[1] = 0xefcdab89u.toInt()
        state[2] = 0x98badcfeu.toInt()
        state[3] = 0x10325476
    }

    private val block = IntArray(16)

    override fun processBlock(buffer: ByteArray) {
        for (i in 0..63) {
            // Each byte enters at the top while earlier bytes move down, so after four bytes a
            // word holds them little-endian.
            block[i ushr 2] = ((buffer[i].toInt() shl 24) or (block[i ushr 2] ushr 8))
        }

        for (i in 0..3) {
            // Copy of the starting state, added back after the 64 steps.
            tempState[i] = state[i]
        }

        for (i in 0..63) {
            val j = i / 16
            val v1 = when (j) {
                0 -> {
                    (state[3] and state[1].inv()) or (state[2] and state[1])
                }
                1 -> {
                    (state[2] and state[3].inv()) or (state[1] and state[3])
                }
                2 -> {
                    state[3] xor (state[1] xor state[2])
                }
                3 -> {
                    state[2] xor (state[1] or state[3].inv())
                }
                else -> 0
            }

            val v2 = when (j) {
                0 -> i
                1 -> (i * 5 + 1) and 0xf
                2 -> (i * 3 + 5) and 0xf
                3 -> (i * 7) and 0xf
                else -> 0
            }

            val temp = state[1]
            // The shift index combines round j with i mod 4; for example, i = 17 gives j = 1,
            // index 5 and shift 9.
            val tempValue = IntMath.rotateLeft(
                state[0] + v1 + block[v2] + sineTable[i],
                shiftAmounts[(j shl 2) or (i and 3)]
            )

            state[0] = state[3]
            state[3] = state[2]
            state[2] = state[1]
            state[1] = temp + tempValue
        }

        for (i in 0..3) {
            state[i] += tempState[i]
        }
    }

    override fun padding(input: Long): ByteArray {
        // Rounds up to the next multiple of 64 that leaves room for 8 length bytes: 55 input bytes
        // give 9, and 56 give 72.
        val paddingSize = (((8 + input) / blockLength() + 1) * blockLength() - input).toInt()
        return ByteArray(paddingSize).also {
            it[0] = 0x80.toByte()
            for (bi in 0..7) {
                it[it.size - 8 + bi] = ((input * Byte.SIZE_BITS) ushr (8 * bi)).toByte()
            }
        }
    }

    override fun writeDigest(buffer: ByteArray) {
        for (i in 0..15) {
            buffer[i] = (state[i / 4] ushr (i % 4 * 8)).toByte()
        }
    }

    companion object : DigestProvider({ Md5Digest() }) {
        private val sineTable: IntArray
        private val shiftAmounts = intArrayOf(
            7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21
        )

        init {
            sineTable = IntArray(64)
            for (i in 0..63) {
                // Converting the Long to Int keeps the low 32 bits of floor(2^32 * |sin(i + 1)|).
                sineTable[i] = (4294967296L * abs(sin(i + 1.0))).toLong().toInt()
            }
        }
    }
}
