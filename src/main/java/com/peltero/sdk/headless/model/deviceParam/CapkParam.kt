package com.peltero.sdk.headless.model.deviceParam

import com.peltero.MineHades.EMVCAPK
import kotlinx.serialization.Serializable

/** Whether a CA public key is a test or a live (production) key. */
@Serializable
enum class CapkType { TEST, LIVE }

/** A certification authority public key as configured (hex strings), with its test/live type. */
@Serializable
data class CapkParam(
    val rid: String,
    val keyIndex: String,
    val modulus: String,
    val exponent: String,
    val checksum: String,
    val expiryDate: String = "",
    val hashAlgorithm: String = "01",
    val keyAlgorithm: String = "01",
    val capkType: CapkType = CapkType.LIVE,
)

/** The kernel's CAPK as configuration; the test/live type is not stored in the kernel and reads as LIVE. */
fun EMVCAPK.toCapk(): CapkParam = CapkParam(
    rid = rid.toHexString(),
    keyIndex = byteArrayOf(keyID).toHexString(),
    modulus = modul.copyOf(modulLen.toInt()).toHexString(),
    exponent = exponent.copyOf(exponentLen.toInt()).toHexString(),
    checksum = checkSum.toHexString(),
    expiryDate = expDate.toHexString(),
    hashAlgorithm = byteArrayOf(hashInd).toHexString(),
    keyAlgorithm = byteArrayOf(arithInd).toHexString(),
)

fun CapkParam.toMhdCapk(): EMVCAPK = EMVCAPK().also { capk ->
    capk.rid = rid.hexToByteArray()
    capk.keyID = keyIndex.hexToByte()
    val mod = modulus.hexToByteArray()
    capk.modul = mod
    capk.modulLen = mod.size.toShort()
    val exp = exponent.hexToByteArray()
    capk.exponent = exp
    capk.exponentLen = exp.size.toShort()
    capk.checkSum = checksum.hexToByteArray()
    if (expiryDate.isNotEmpty()) capk.expDate = expiryDate.hexToByteArray()
    capk.hashInd = hashAlgorithm.hexToByte()
    capk.arithInd = keyAlgorithm.hexToByte()
}
