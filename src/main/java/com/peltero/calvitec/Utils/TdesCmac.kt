package com.peltero.calvitec.Utils

import unnamed.CmacCalculator
import unnamed.KeyMaterial
import unnamed.TdesEngine

object TdesCmac {
    fun cmac(message: ByteArray, key: ByteArray): ByteArray {
        try {
            val c = TdesEngine()
            val mac = CmacCalculator(c, 0x0040) // 0x0040 bit length
            mac.initialize(KeyMaterial(key))
            mac.processBytes(message,0,message.size)
            val ret = ByteArray(mac.macLength)
            mac.writeMac(ret, 0)
            return ret
        } catch (e: Exception) {
            println("Error: " + e.message )
        }

        return ByteArray(0);
    }
}
