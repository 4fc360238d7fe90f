/*
 * Holds mutable AES DUKPT derivation state and forms a key ID from the initial key ID and the
 * encryption counter.
 */
package com.peltero.calvitec.Crypto.AesDukpt

data class AesDukptContext(
    var initialKeyId: String,
    var encryptionCounter: Int = 0,
    var futureKeyRegisters: List<ByteArray>,
    var ipekKeyType: AesDukptKeyType,
    var currentDerivationKey: Int = 0,
    var keysInUseBits: UInt = 1U,
    var shiftRegister: Int = 1,
) {
    fun generateKeyId(): String {
        // Int.toHexString always yields 8 hex digits, so counter 5 appends bytes 00 00 00 05 to
        // the initial key ID bytes.
        val initialKeyInitCounter = initialKeyId.hexToByteArray() + encryptionCounter.toHexString().hexToByteArray()
        return initialKeyInitCounter.toHexString()
    }
}
