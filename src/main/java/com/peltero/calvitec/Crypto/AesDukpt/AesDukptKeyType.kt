/*
 * Lists key types with numeric codes and maps each to its key size in bits.
 */
package com.peltero.calvitec.Crypto.AesDukpt

enum class AesDukptKeyType(val value: Int) {
    _2TDEA(0),
    _3TDEA(1),
    _AES128(2),
    _AES192(3),
    _AES256(4);

    companion object {
        fun keySizeInBits(type: AesDukptKeyType) = when (type) {
            // Two 8-byte DES keys, parity bits included.
            _2TDEA -> 128
            _3TDEA -> 192

            _AES128 -> 128
            _AES192 -> 192
            _AES256 -> 256
        }
    }
}
