/*
 * Holds integer error codes as compile-time constants in a companion object, read as
 * ErrorCodes.ERROR_CODE_3000 and so on, where each value equals the number in its name.
 */
package unnamed

class ErrorCodes {
    companion object {
        const val ERROR_CODE_3000 = 3000
        const val ERROR_CODE_3001 = 3001
        const val ERROR_CODE_3002 = 3002
        const val ERROR_CODE_3003 = 3003
        const val ERROR_CODE_3004 = 3004
        const val ERROR_CODE_3005 = 3005
        const val ERROR_CODE_3006 = 3006
        const val ERROR_CODE_3007 = 3007
        const val ERROR_CODE_3008 = 3008
        const val ERROR_CODE_3009 = 3009
        const val ERROR_CODE_3010 = 3010
        const val ERROR_CODE_3011 = 3011
        const val ERROR_CODE_3012 = 3012
        const val ERROR_CODE_4000 = 4000
    }
}
