package unnamed

/**
 * This class contains several methods which specifically deal with the
 * conversion/transformation of data in some manner.
 */
internal class BitUtils {
    companion object {
        /**
         * This method takes care of XOR-ing two bytes with each other.
         *
         * @param b1 A byte, the first byte to XOR
         * @param b2 A byte, the second byte to XOR
         *
         * @return A byte, the result
         */
        // XOR
        @JvmStatic
        fun xor(b1: Byte, b2: Byte): Byte = (b1.toInt() xor b2.toInt()).toByte()

        /**
         * A helper-method (1 <<  [pos]) if the boolean [value] is true.
         *
         * @param value The bit-value to check
         * @param pos The position of the bit-mask
         * @return Either 0 if boolean [value] is false => 0b0000 0000, or
         *         if boolean [value] is true, then a bit-mask of either 0b0000 0001,
         *         or 0b0000 0010, or 0b0000 0100 ...
         */
        @JvmStatic
        fun getBitIfSet(value: Boolean, pos: Int): Int {
            return if (value) {
                // Kotlin Int shl uses only the low five bits of pos, so pos 32 gives 1 and pos 31
                // gives a negative value; pos 3 gives 8.
                1 shl pos
            } else 0
        }
    }
}
