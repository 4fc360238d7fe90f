package com.peltero.calvitec.Crypto.AesDukpt

/** Key usage indicators of ANSI X9.24-3 AES DUKPT derivation data. */
enum class AesDukptKeyUsage(val value: Int) {
    _KeyEncryptionKey(0x0002),
    _PINEncryption(0x1000),
    _MessageAuthenticationGeneration(0x2000),
    _MessageAuthenticationVerification(0x2001),
    _MessageAuthenticationBothWays(0x2002),
    _DataEncryptionEncrypt(0x3000),
    _DataEncryptionDecrypt(0x3001),
    _DataEncryptionBothWays(0x3002),
    _KeyDerivation(0x8000),
}
