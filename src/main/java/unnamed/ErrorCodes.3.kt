/*
 * Holds negative integer error codes, with zero meaning no error. Its helpers build and split
 * composed codes, where a main code fills the thousands and a sub code fills the lower three
 * decimal digits.
 */
package unnamed

object ErrorCodes {
    const val ERROR_CODE_10 = -10

    const val ERROR_CODE_11 = -11

    const val ERROR_CODE_12 = -12

    const val ERROR_CODE_13 = -13

    const val ERROR_CODE_14 = -14

    const val ERROR_CODE_15 = -15

    const val ERROR_CODE_16 = -16

    const val ERROR_CODE_17 = -17

    const val ERROR_CODE_18 = -18

    const val ERROR_CODE_19 = -19

    const val ERROR_CODE_20 = -20

    const val ERROR_CODE_21 = -21

    const val ERROR_CODE_23 = -23

    const val ERROR_CODE_22 = -22

    const val ERROR_CODE_24 = -24

    const val ERROR_CODE_25 = -25

    const val ERROR_CODE_30 = -30

    const val ERROR_CODE_31 = -31

    const val ERROR_CODE_32 = -32

    const val ERROR_CODE_33 = -33

    const val ERROR_CODE_34 = -34

    const val ERROR_CODE_35 = -35

    const val ERROR_CODE_36 = -36

    const val ERROR_CODE_37 = -37

    const val ERROR_CODE_38 = -38

    const val ERROR_CODE_40 = -40

    const val ERROR_CODE_39 = -39

    const val ERROR_CODE_42 = -42

    const val ERROR_CODE_41 = -41

    const val ERROR_CODE_43 = -43

    const val NO_ERROR = 0

    // Lower three decimal digits of a composed code.
    fun subCode(code: Int): Int {
        // Kotlin's remainder keeps the sign of the dividend, so -12034 gives -34.
        return code % 1000
    }

    // Part of a composed code above the lower three decimal digits.
    fun mainCode(code: Int): Int {
        // Integer division truncates toward zero, so -12034 gives -12.
        return code / 1000
    }

    // Scales a code to the negative thousands range.
    fun toMainCode(code: Int): Int {
        // Both 12 and -12 give -12000, and adding a sub code of -34 then yields -12034.
        return -Math.abs(code) * 1000
    }
}
