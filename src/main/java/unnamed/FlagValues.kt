/*
 * Holds shared mutable Int values; since each is a var, an assignment changes what every later
 * reader sees.
 */
package unnamed

/** Mutable flag values, exposed to Java as static getters and setters. */
class FlagValues {
    companion object {
        @JvmStatic var flagBase = 0x10
        @JvmStatic var flagEight = 0x8
        /**
         * As an Int, -0x10000 has bits 16 to 31 set; -0x100 clears only the low 8 bits.
         */
        @JvmStatic var flagHigh = -0x10000
        @JvmStatic var flagLow = -0x100
        @JvmStatic var flagMinusOne = -0x1
        /**
         * Values up to 0x80000 step by 0x10000.
         */
        @JvmStatic var flag65536 = 0x10000
        @JvmStatic var flag131072 = 0x20000
        @JvmStatic var flag196608 = 0x30000
        @JvmStatic var flag262144 = 0x40000
        @JvmStatic var flag327680 = 0x50000
        @JvmStatic var flag393216 = 0x60000
        @JvmStatic var flag458752 = 0x70000
        @JvmStatic var flag524288 = 0x80000
        /**
         * Each adds a multiple of 0x100 to 0x80000, e.g. 0x80300 is 0x80000 plus 3 times 0x100.
         */
        @JvmStatic var flag524544 = 0x80100
        @JvmStatic var flag524800 = 0x80200
        @JvmStatic var flag525056 = 0x80300
        @JvmStatic var flag525312 = 0x80400
        @JvmStatic var flag525568 = 0x80500
        @JvmStatic var flag525824 = 0x80600
        @JvmStatic var flag526080 = 0x80700
        @JvmStatic var flag526336 = 0x80800
        @JvmStatic var flag526592 = 0x80900
        @JvmStatic var flag526848 = 0x80a00
        @JvmStatic var flag527104 = 0x80b00
    }
}
