/*
 * Unwraps a TR-31 key block string with a key block protection key. Tr31Parser first splits the
 * string, and the key block type then picks one of three routines. Each routine derives an
 * encryption key and a MAC key from the KBPK, decrypts the hex key field, recomputes the MAC and
 * compares it with the MAC carried in the block. The two-byte length prefix of the decrypted body
 * is read only after the MAC matches, so a wrong KBPK shows up as a MAC error before it can yield
 * a bogus length. Each routine returns the original header together with the recovered key bytes.
 */
package com.peltero.calvitec.Crypto.Tr31

import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Utils.AesCmac
import java.security.MessageDigest
import javax.crypto.spec.SecretKeySpec
import kotlin.collections.copyOfRange
import kotlin.text.Charsets
import kotlin.text.hexToByteArray
import kotlin.text.toHexString

object Tr31KeyParser {
    /**
     * Variant binding for types A and C. Here the MAC covers the header text plus the
     * still-encrypted key bytes, not the decrypted body, and it is a TDES CBC-MAC with a zero IV
     * under the MAC key.
     */
    fun parseTr31BlockA(tr31: TR31WrappedPacket, kbpk: ByteArray): TR31UnwrappedPacket {
        val (encKey, macKey) = Tr31KbpkHelper.keyVariantAorC(kbpk)

        // decrypt TR-31 wrapped key, the first 8 header characters serve as IV
        val encIv = tr31.rawPacket.substring(0, 8)
            .toByteArray(Charsets.UTF_8)

        val dataToAaerDecrypt = tr31.wrappedKey.hexToByteArray()

        // decrypt key hex body
        val tr31KbKeyBody = Tr31TdesCmac.tdesDecryptCBC(encKey, dataToAaerDecrypt, encIv)

        // compute mac
        val headerAscii = tr31.rawPacket.substring(0 until tr31.header.headerLength)
            .toByteArray(Charsets.UTF_8)

        val macPayload = headerAscii + tr31.wrappedKey.hexToByteArray()
        val macIv = ByteArray(8).apply { fill(0) }

        // The 4 bytes are taken from mac.size-8 until mac.size-4. For a 48-byte CBC output that is
        // bytes 40 to 43, giving 8 hex chars that line up with the 8-char MAC field.
        val mac = Tr31TdesCmac.tdesEncryptCBC(macKey, macPayload, macIv)
        // MAC is the leftmost 4 bytes of the last CBC block
        val computedMac =
            mac.copyOfRange(
                mac.size - 8,
                mac.size - 4,
            )
                .toHexString().uppercase()

        if (!macMatches(computedMac, tr31.mac)) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_INCORRECT_MAC.code,
                "TR31 Packet MAC Verification Fails. ${tr31.rawPacket}",
            )
        }

        // Extract key size and key value
        val keySize = ((tr31KbKeyBody[0].toInt() and 0xFF) shl 8 or (tr31KbKeyBody[1].toInt() and 0xFF)) / 8

        // The first two decrypted bytes are a big-endian bit length, divided by 8 here. For
        // example, 0x00 0x80 means 128 bits, so 16 bytes, and the key must fit in the bytes after
        // the prefix: a 24-byte body allows at most 22.
        if (keySize < 0 || keySize > tr31KbKeyBody.size - 2) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_INCORRECT_KEYSIZE.code,
                "TR31 Decrypted data incorrect. " +
                    "keyBytes exceeds limitation " +
                    "keyBytes=$keySize and TR31 KeyBody size=${tr31KbKeyBody.size}; " +
                    "This may be caused by incorrect KBPK with decryption fails",
            )
        }

        // Bytes after the key up to the end of the body are dropped, so any padding is not
        // returned to the caller.
        val keyBytes = tr31KbKeyBody.copyOfRange(2, 2 + keySize)

        val parsedTr31 = TR31UnwrappedPacket(tr31.header, keyBytes)

        return parsedTr31
    }

    /**
     * Derivation binding for TDES (type B). The received 8-byte MAC doubles as the CBC IV for
     * decryption, and the MAC is a TDES CMAC over the header text plus the decrypted body, so the
     * comparison succeeds only when decryption used the right keys.
     */
    fun parseTr31BlockB(tr31: TR31WrappedPacket, kbpk: ByteArray): TR31UnwrappedPacket {
        val (encKey, macKey) = Tr31KbpkHelper.keyDeriveTDES(kbpk)
        val deriveData = tr31.mac.hexToByteArray()

        // decrypt TR-31 wrapped key
        val dataToAaerDecrypt = tr31.wrappedKey.hexToByteArray()

        val tr31KbKeyBody = Tr31TdesCmac.tdesDecryptCBC(encKey, dataToAaerDecrypt, deriveData)

        // compute mac
        val headerAscii = tr31.rawPacket.substring(0 until tr31.header.headerLength)
            .toByteArray(Charsets.UTF_8)
        val macPayload = headerAscii + tr31KbKeyBody

        val mac = Tr31TdesCmac.cryptoTdesCMAC(macKey, macPayload)
        // The whole 8-byte CMAC is compared, as 16 uppercase hex chars.
        val computedMac = mac.toHexString().uppercase()

        if (!macMatches(computedMac, tr31.mac)) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_INCORRECT_MAC.code,
                "TR31 Packet MAC Verification Fails. ${tr31.rawPacket}",
            )
        }

        // Extract key size and key value
        val keySize = ((tr31KbKeyBody[0].toInt() and 0xFF) shl 8 or (tr31KbKeyBody[1].toInt() and 0xFF)) / 8
        if (keySize < 0 || keySize > tr31KbKeyBody.size - 2) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_INCORRECT_KEYSIZE.code,
                "TR31 Decrypted data incorrect. " +
                    "keyBytes exceeds limitation " +
                    "keyBytes=$keySize and TR31 KeyBody size=${tr31KbKeyBody.size}; " +
                    "This may be caused by incorrect KBPK with decryption fails",
            )
        }

        val keyBytes = tr31KbKeyBody.copyOfRange(2, 2 + keySize)

        val parsedTr31 = TR31UnwrappedPacket(tr31.header, keyBytes)

        return parsedTr31
    }

    /**
     * AES derivation binding (type D) follows the same steps as type B, using AES-CBC and
     * AES-CMAC. The 16-byte received MAC serves as the IV and is compared in full as 32 hex chars.
     */
    fun parseTr31BlockD(tr31: TR31WrappedPacket, kbpk: ByteArray): TR31UnwrappedPacket {
        val (encKey, macKey) = Tr31KbpkHelper.keyDeriveAES(kbpk)
        val deriveData = tr31.mac.hexToByteArray()

        // decrypt TR-31 wrapped key
        val dataToAaerDecrypt = tr31.wrappedKey.hexToByteArray()

        val tr31KbKeyBody = Tr31KbpkHelper.aesCbcDecrypt(encKey, dataToAaerDecrypt, deriveData)

        // compute mac
        val headerAscii =
            tr31.rawPacket.substring(0 until tr31.header.headerLength)
                .toByteArray(Charsets.UTF_8)
        val macPayload = headerAscii + tr31KbKeyBody

        val cmac = AesCmac()
        cmac.init(SecretKeySpec(macKey, "AES"))

        val mac = cmac.doFinal(macPayload)!!
        val computedMac = mac.toHexString().uppercase()

        if (!macMatches(computedMac, tr31.mac)) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_INCORRECT_MAC.code,
                "TR31 Packet MAC Verification Fails. ${tr31.rawPacket}",
            )
        }

        // Extract key size and key value
        val keySize = ((tr31KbKeyBody[0].toInt() and 0xFF) shl 8 or (tr31KbKeyBody[1].toInt() and 0xFF)) / 8
        if (keySize < 0 || keySize > tr31KbKeyBody.size - 2) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_INCORRECT_KEYSIZE.code,
                "TR31 Decrypted data incorrect. " +
                    "keyBytes exceeds limitation " +
                    "keyBytes=$keySize and TR31 KeyBody size=${tr31KbKeyBody.size}; " +
                    "This may be caused by incorrect KBPK with decryption fails",
            )
        }

        val keyBytes = tr31KbKeyBody.copyOfRange(2, 2 + keySize)

        val parsedTr31 = TR31UnwrappedPacket(tr31.header, keyBytes)

        return parsedTr31
    }

    /**
     * Both sides are uppercased so hex case does not matter, and MessageDigest.isEqual compares
     * the byte arrays without stopping at the first difference.
     */
    private fun macMatches(computedMac: String, receivedMac: String): Boolean =
        MessageDigest.isEqual(
            computedMac.uppercase().toByteArray(Charsets.UTF_8),
            receivedMac.uppercase().toByteArray(Charsets.UTF_8),
        )

    /**
     * Block A and Block C are both TDES variant and follow same derive logic
     * for decryption and verification
     */
    fun parseTr31(tr31: String, kbpk: ByteArray): TR31UnwrappedPacket {
        // The parser splits the string into header, hex key field and trailing MAC, choosing the
        // MAC width from the same key block type tested below.
        val tr31WrappedData = Tr31Parser.parseTr31WrappedPacket(tr31)

        val parsedTr31 = when (tr31WrappedData.header.keyBlockType) {
            KeyBlockType._A_KEY_VARIANT_BINDING,
            KeyBlockType._C_TDEA_KEY_VARIANT_BINDING,
            -> {
                parseTr31BlockA(tr31WrappedData, kbpk)
            }

            KeyBlockType._B_TDEA_KEY_DERIVATION_BINDING -> {
                parseTr31BlockB(tr31WrappedData, kbpk)
            }

            KeyBlockType._D_AES_KEY_DERIVATION -> {
                parseTr31BlockD(tr31WrappedData, kbpk)
            }

            else -> throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_NOTSUPPORTED_TR31.code,
                "unknown key block type ${tr31WrappedData.header.keyBlockType.value}",
            )
        }

        return parsedTr31
    }
}
