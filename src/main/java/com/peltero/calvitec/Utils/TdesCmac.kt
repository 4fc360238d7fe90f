/*
 * Computes a Triple DES CMAC over a message with Bouncy Castle and returns the tag, or an empty
 * array when anything fails.
 */
package com.peltero.calvitec.Utils

import org.bouncycastle.crypto.engines.DESedeEngine
import org.bouncycastle.crypto.macs.CMac
import org.bouncycastle.crypto.params.KeyParameter

object TdesCmac {
    fun cmac(message: ByteArray, key: ByteArray): ByteArray {
        try {
            val c = DESedeEngine()
            // A 64-bit tag gives a macSize of 8 bytes.
            val mac = CMac(c, 0x0040) // 0x0040 bit length
            mac.init(KeyParameter(key))
            mac.update(message,0,message.size)
            val ret = ByteArray(mac.macSize)
            mac.doFinal(ret, 0)
            return ret
        } catch (e: Exception) {
            println("Error: " + e.message )
        }

        // Callers must treat an empty result as failure, for example when the key is not 16 or 24
        // bytes long.
        return ByteArray(0);
    }
}
