/*
 * Wraps one shared SecureRandom to fill a caller's array or return a new array of random bytes.
 */
package com.peltero.calvitec.KMS

internal object MsSecureRandom {
    private val sr = java.security.SecureRandom()

    fun getRandomNumbers(byteArray: ByteArray) {
        sr.nextBytes(byteArray)
    }

    fun getRandomNumbers(size: Int): ByteArray {
        val b = ByteArray(size)
        getRandomNumbers(b)
        return b
    }
}
