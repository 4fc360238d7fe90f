/*
 * Converts RSA keys between PEM text and JCA key objects and runs RSA ciphers and signatures by
 * their JCA names. Private PEM bodies are read as PKCS#8 and public ones as X.509, and the writers
 * armour the key's own encoding in the same way.
 */
package com.peltero.calvitec.Crypto.RSA

import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.RSAPrivateKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/** RSA helpers of the key store: PEM (PKCS#8 / X.509) conversion, PKCS#1 v1.5 and OAEP ciphers, signatures. */
object RSAGeneralUtils {

    /**
     * Drops any BEGIN/END armour line and all whitespace, then base64-decodes the rest; the
     * armour's type is not checked, so the caller's key spec decides whether the bytes parse.
     */
    private fun pemBody(pem: String): ByteArray =
        Base64.getDecoder().decode(pem.replace(Regex("-----(BEGIN|END) [A-Z ]+-----"), "").replace(Regex("\\s"), ""))

    /**
     * Base64 in 64-character lines, with no newline after the END line.
     */
    private fun toPem(type: String, encoded: ByteArray): String =
        "-----BEGIN $type-----\n" + Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(encoded) + "\n-----END $type-----"

    fun getPrivateKeyFromPem(pem: String): PrivateKey =
        KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(pemBody(pem)))

    fun getPublicKeyFromPem(pem: String): PublicKey =
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(pemBody(pem)))

    fun convertToPrivateKeyPem(key: PrivateKey): String = toPem("PRIVATE KEY", key.encoded)

    fun convertToPublicKeyPem(key: PublicKey): String = toPem("PUBLIC KEY", key.encoded)

    /** Private key from its modulus n and private exponent d, given as hex; e is not needed for it. */
    fun getPrivateKey(d: String, e: String, n: String): PrivateKey =
        KeyFactory.getInstance("RSA").generatePrivate(RSAPrivateKeySpec(BigInteger(n.replace(" ", ""), 16), BigInteger(d.replace(" ", ""), 16)))

    /**
     * PKCS#1 v1.5 padding allows at most the modulus length minus 11 bytes per call, e.g. 245
     * bytes with a 2048-bit key.
     */
    fun rsaPkcs1Crypt(data: ByteArray, mode: Int, key: Key): ByteArray =
        Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
            init(mode, key)
            doFinal(data)
        }

    fun rsaOaepSha256Mgf1Sha256Crypt(data: ByteArray, mode: Int, key: Key): ByteArray =
        Cipher.getInstance("RSA/ECB/OAEPPadding").run {
            // SHA-256 is set for both the label digest and MGF1; a 2048-bit key then takes at most
            // 256 - 2*32 - 2 = 190 bytes.
            init(mode, key, OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT))
            doFinal(data)
        }

    fun rsaSignData(data: ByteArray, key: PrivateKey, algorithm: String): ByteArray =
        Signature.getInstance(algorithm).run {
            initSign(key)
            update(data)
            sign()
        }
}
