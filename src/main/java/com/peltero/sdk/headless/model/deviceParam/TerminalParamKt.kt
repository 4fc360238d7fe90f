/*
 * Converts terminal settings between TerminalParam, whose codes are hex strings, and EMV_PARAM,
 * whose codes are raw bytes. The two extension functions mirror each other: hex is decoded to
 * bytes on the way in and bytes are encoded back to hex on the way out.
 */
package com.peltero.sdk.headless.model.deviceParam

import com.peltero.MineHades.EMV_PARAM
import kotlin.text.Charsets
import kotlin.text.hexToByte
import kotlin.text.hexToByteArray
import kotlin.text.toHexString

/**
 * Each hex field must be valid hex or the stdlib decoder throws, and terminalType must fit one
 * byte, so "22" becomes 0x22.
 */
fun TerminalParam.toMhdTermParams() = EMV_PARAM().apply {
    terminalType = this@toMhdTermParams.terminalType.hexToByte()
    merchCateCode = this@toMhdTermParams.merchantCategoryCode.hexToByteArray()
    // A null merchant name is sent as "SOFTPOS", so converting back yields "SOFTPOS" rather than
    // null.
    merchName = (this@toMhdTermParams.merchantName ?: "SOFTPOS").toByteArray(Charsets.UTF_8)
    countryCode = this@toMhdTermParams.countryCode.hexToByteArray()
    transCurrCode = this@toMhdTermParams.tranCurrCode.hexToByteArray()
    capability = this@toMhdTermParams.terminalCapability.hexToByteArray()

    // Reader capabilities are optional, and when one is null the matching EMV_PARAM field keeps
    // whatever value it already had.
    this@toMhdTermParams.ctlReaderCapability?.let { cL_ReaderCapability = it.hexToByteArray() }
    this@toMhdTermParams.ctlReaderCapabilityAmex?.let { cL_ReaderCapabilityEx = it.hexToByteArray() }
}

/**
 * Hex output is lowercase, so "9F" read in comes back as "9f"; runCatching turns a null reader
 * capability, which throws at !!, into a null field.
 */
fun EMV_PARAM.toTermParams() = TerminalParam(
    terminalType = terminalType.toHexString(),
    merchantCategoryCode = merchCateCode.toHexString(),
    merchantName = String(merchName, Charsets.UTF_8),
    countryCode = countryCode.toHexString(),
    tranCurrCode = transCurrCode.toHexString(),
    terminalCapability = capability.toHexString(),
    ctlReaderCapability = runCatching { cL_ReaderCapability!!.toHexString() }.getOrNull(),
    ctlReaderCapabilityAmex = runCatching { cL_ReaderCapabilityEx!!.toHexString() }.getOrNull(),
)
