/*
 * Derives a pair of working keys from a TR-31 key block protection key, returned with the
 * encryption key first and the MAC key second, plus the helpers this needs. keyDeriveAES picks an
 * AES-CMAC derivation by key length, keyDeriveTDES does the same through Tr31TdesCmac, and
 * keyVariantAorC instead XORs the key with a repeated letter. genTdesK1K2 builds TDES CMAC subkeys
 * with shiftLeft and the xor extension. aesCbcDecrypt is a single AES-CBC decryption with no
 * padding removal.
 */
package com.peltero.calvitec.Crypto.Tr31

import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Utils.AesCmac
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.experimental.xor

/**
 * Holds kbpk, but every function below is in the companion object and takes its key as a
 * parameter.
 */
class Tr31KbpkHelper(val kbpk: SecretKeySpec) {
    companion object {
        // usage AES/CBC/NoPadding
        // input has to be full blocks
        fun aesCbcDecrypt(key: ByteArray, data: ByteArray, iv: ByteArray): ByteArray {
            // The key must be 16, 24 or 32 bytes long for AES, and the IV must be 16 bytes.
            val kbpk = SecretKeySpec(key, "AES")
            val c = Cipher.getInstance("AES/CBC/NoPadding")
            c.init(Cipher.DECRYPT_MODE, kbpk, IvParameterSpec(iv))

            // With NoPadding, data must be a whole number of 16-byte blocks or doFinal throws; the
            // output has the same length and nothing is stripped.
            return c.doFinal(data)
        }

        // index     Version ID
        // 0         Tr31KbpkEnc kbek       =>  '0100000000020080'
        // 1         Tr31KbpkEnc kbmk_data  =>  '0100010000020080'
        fun keyDeriveAes128(key: ByteArray): Pair<ByteArray, ByteArray> {
            val mac = AesCmac()
            mac.init(SecretKeySpec(key, "AES"))

            // An AES-CMAC tag is 16 bytes, so for a 128-bit key one call per derivation input
            // already yields a full-length key.
            val kbek = mac.doFinal("0100000000020080".hexToByteArray())
            // The first input is finished before the second one starts, so the second tag covers
            // only its own input.
            mac.reset()

            val kbmk = mac.doFinal("0100010000020080".hexToByteArray())

            return kbek to kbmk
        }

        // index     Version ID
        // 0         Tr31KbpkEnc kbek       =>  '01000000000300C0'
        // 1         Tr31KbpkEnc kbek       =>  '02000000000300C0'
        // 2         Tr31KbpkEnc kbmk_data  =>  '01000100000300C0'
        // 3         Tr31KbpkEnc kbmk_data  =>  '02000100000300C0'
        fun keyDeriveAes192(key: ByteArray): Pair<ByteArray, ByteArray> {

            val mac = AesCmac()
            mac.init(SecretKeySpec(key, "AES"))

            val enc1 = mac.doFinal("01000000000300C0".hexToByteArray())
            mac.reset()
            val enc2 = mac.doFinal("02000000000300C0".hexToByteArray())
            mac.reset()
            val mac1 = mac.doFinal("01000100000300C0".hexToByteArray())
            val mac2 = mac.doFinal("02000100000300C0".hexToByteArray())

            // 16 bytes plus the first 8 of the second tag gives 24 bytes, the size of a 192-bit
            // key; kbmk is built the same way.
            val kbek = enc1 + enc2.copyOfRange(0, 8)
            val kbmk = mac1 + mac2.copyOfRange(0, 8)

            // some clean-up
            enc1.fill(0)
            // The + above built new arrays, so zeroing the parts leaves the returned keys intact.
            enc2.fill(0)
            mac1.fill(0)
            mac2.fill(0)
            return kbek to kbmk
        }
        // index     Version ID
        // 0         Tr31KbpkEnc kbek       =>  '0100000000040100'
        // 1         Tr31KbpkEnc kbek       =>  '0200000000040100'
        // 2         Tr31KbpkEnc kbmk_data  =>  '0100010000040100'
        // 3         Tr31KbpkEnc kbmk_data  =>  '0200010000040100'
        fun keyDeriveAes256(key: ByteArray): Pair<ByteArray, ByteArray> {
            val mac = AesCmac()
            mac.init(SecretKeySpec(key, "AES"))

            val enc1 = mac.doFinal("0100000000040100".hexToByteArray())
            mac.reset()
            val enc2 = mac.doFinal("0200000000040100".hexToByteArray())
            mac.reset()
            val mac1 = mac.doFinal("0100010000040100".hexToByteArray())
            val mac2 = mac.doFinal("0200010000040100".hexToByteArray())

            // Two full 16-byte tags give 32 bytes, the size of a 256-bit key.
            val kbek = enc1 + enc2
            val kbmk = mac1 + mac2

            // some clean-up
            enc1.fill(0)
            enc2.fill(0)
            mac1.fill(0)
            mac2.fill(0)
            return kbek to kbmk
        }

        // For Type "A","C"
        fun keyVariantAorC(key: ByteArray): Pair<ByteArray, ByteArray> {
            // Each key byte is XORed with the byte of the letter E, so the result has the same
            // length as the key; km does the same with M.
            val ke =
                "E".repeat(key.size).encodeToByteArray().mapIndexed { i, byte -> key[i] xor byte }.toByteArray()
            val km =
                "M".repeat(key.size).encodeToByteArray().mapIndexed { i, byte -> key[i] xor byte }.toByteArray()
            return ke to km
        }

        /**
         * Shifts the whole array left by one bit as a single big-endian number: the top bit of
         * data[0] is lost, and each byte takes the top bit of the next byte as its low bit. For
         * example, [0x80, 0x80] becomes [0x01, 0x00].
         */
        fun shiftLeft(data: ByteArray): ByteArray {
            val ret = ByteArray(data.size)
            for (i in data.indices)
                ret[i] = (data[i].toInt() shl 1).toByte()
            for (i in 0..data.size - 2) {
                ret[i] = if (data[i + 1].toInt() and 0x80 == 0x80) {
                    (ret[i].toInt() or 0x01).toByte()
                } else ret[i]
            }
            return ret
        }

        // CMAC subkeys K1 and K2 for TDES
        fun genTdesK1K2(key: ByteArray): Pair<ByteArray, ByteArray> {
            // A 16-byte two-key TDES key is expanded to 24 bytes by appending its first 8 bytes.
            val realKey = if (key.size == 16) key + key.copyOfRange(0, 8) else key

            val cipher = try {
                Cipher.getInstance("DESede/ECB/NoPadding")
            } catch (e: NoSuchAlgorithmException) {
                Cipher.getInstance("DESede/ECB/NoPadding")
            }
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(realKey, "DESede"))
            // Encrypts one all-zero 8-byte block; the result is the value the subkeys are shifted
            // from.
            val enc = cipher.doFinal("0000000000000000".hexToByteArray())
            // The top bit is read before shifting because shiftLeft discards it.
            val lb = enc[0].toInt() and 0x80
            // k1 + k2
            var k1 = shiftLeft(enc)
            if (lb == 0x80)
                // Following the CMAC subkey rule, the constant is XORed in only when the bit
                // shifted out was set.
                k1 = k1.xor("000000000000001B".hexToByteArray())

            var k2 = shiftLeft(k1)
            // K2 comes from K1 by the same rule, so the test uses K1's top bit.
            if ((k1[0].toInt() and 0x80) == 0x80)
                k2 = k2.xor("000000000000001B".hexToByteArray())

            return k1 to k2
        }

        fun keyDeriveTDES2Key(key: ByteArray): Pair<ByteArray, ByteArray> {
            // Each TDES CMAC is truncated to 8 bytes, and two parts make a 16-byte key.
            val enc1 = Tr31TdesCmac.cryptoTdesCMAC(key, "0100000000000080".hexToByteArray()).copyOfRange(0, 8)
            val enc2 = Tr31TdesCmac.cryptoTdesCMAC(key, "0200000000000080".hexToByteArray()).copyOfRange(0, 8)
            val mac1 = Tr31TdesCmac.cryptoTdesCMAC(key, "0100010000000080".hexToByteArray()).copyOfRange(0, 8)
            val mac2 = Tr31TdesCmac.cryptoTdesCMAC(key, "0200010000000080".hexToByteArray()).copyOfRange(0, 8)

            return (enc1 + enc2) to (mac1 + mac2)
        }

        fun keyDeriveTDES3Key(key: ByteArray): Pair<ByteArray, ByteArray> {
            // Three 8-byte parts make a 24-byte key.
            val enc1 = Tr31TdesCmac.cryptoTdesCMAC(key, "01000000000100C0".hexToByteArray()).copyOfRange(0, 8)
            val enc2 = Tr31TdesCmac.cryptoTdesCMAC(key, "02000000000100C0".hexToByteArray()).copyOfRange(0, 8)
            val enc3 = Tr31TdesCmac.cryptoTdesCMAC(key, "03000000000100C0".hexToByteArray()).copyOfRange(0, 8)
            val mac1 = Tr31TdesCmac.cryptoTdesCMAC(key, "01000100000100C0".hexToByteArray()).copyOfRange(0, 8)
            val mac2 = Tr31TdesCmac.cryptoTdesCMAC(key, "02000100000100C0".hexToByteArray()).copyOfRange(0, 8)
            val mac3 = Tr31TdesCmac.cryptoTdesCMAC(key, "03000100000100C0".hexToByteArray()).copyOfRange(0, 8)

            return (enc1 + enc2 + enc3) to (mac1 + mac2 + mac3)
        }


        fun keyDeriveTDES(key: ByteArray): Pair<ByteArray, ByteArray> {

            // The length is checked in bits: 16 bytes gives 128 and 24 bytes gives 192, while an
            // 8-byte key gives 64 and falls through to the throw.
            when (key.size * 8) {
                128 -> return keyDeriveTDES2Key(key)
                192 -> return keyDeriveTDES3Key(key)
                else -> {}
            }
            throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                "TR31 only supports 128/192 bits TDES key. but received ${key.size * 8} bits key"
            )
        }


        fun keyDeriveAES(key: ByteArray): Pair<ByteArray, ByteArray> {
            when (key.size * 8) {
                128 -> return keyDeriveAes128(key)
                192 -> return keyDeriveAes192(key)
                256 -> return keyDeriveAes256(key)
                else -> {}
            }
            // This is reached only when no branch above returned, for example with a 20-byte key
            // (160 bits).
            throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                "TR31 only supports 128/192/256 bits key. but received ${key.size * 8} bits key"
            )
        }
    }
}

/**
 * The result has this array's length; b must be at least as long or indexing throws, and any extra
 * bytes of b are ignored.
 */
fun ByteArray.xor(b: ByteArray): ByteArray = this.mapIndexed { index, byte ->
    (byte.toInt() xor b[index].toInt()).toByte()
}.toByteArray()

/** Same as a.xor(b), in the two-argument form the DUKPT and CMAC code call. */
@JvmName("xorOf")
fun xor(a: ByteArray, b: ByteArray): ByteArray = a.xor(b)
