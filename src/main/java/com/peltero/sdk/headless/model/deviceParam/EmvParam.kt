/*
 * Converts one EMV application's settings both ways between the serializable EmvParam, which
 * stores hex and decimal strings, and the EMV_APPLIST object. toEmvParam reads each field out as
 * hex text, decimal text, a flag or an int. toMhdEmvApp parses those values back and writes them
 * onto a new EMV_APPLIST. A byte flag becomes true only when it equals 1. The DOLs and the risk
 * data go through the length-byte helpers in opposite directions on the two paths.
 */
package com.peltero.sdk.headless.model.deviceParam

import com.peltero.MineHades.EMV_APPLIST
import com.peltero.sdk.headless.util.prependLengthByte
import com.peltero.sdk.headless.util.trimLengthByte
import kotlin.text.hexToByte
import kotlin.text.hexToByteArray
import kotlin.text.toHexString
import kotlinx.serialization.Serializable

/**
 * Any flag byte other than 1 becomes false, so a stored 2 reads back as false and is later written
 * back as 0.
 */
fun EMV_APPLIST.toEmvParam(): EmvParam {
  return EmvParam(
      aid = aid.toHexString(),
      appVersion = version.toHexString(),
      tacDenial = tacDenial.toHexString(),
      tacOnline = tacOnline.toHexString(),
      tacDefault = tacDefault.toHexString(),
      defaultDdol = trimLengthByte(getdDOL()).toHexString(),
      defaultTdol = trimLengthByte(gettDOL()).toHexString(),
      fullMatchSelect = selFlag == 1.toByte(),
      selectionPriority = priority.toInt(),
      enabledRandomSelect = randTransSel == 1.toByte(),
      randomSelectTargetPercent = targetPer.toInt(),
      randomSelectMaxTargetPercent = maxTargetPer.toInt(),
      randomSelectThreshold = threshold.toString(),
      enabledVelocityCheck = velocityCheck == 1.toByte(),
      enabledFloorLimitCheck = floorLimitCheck == 1.toByte(),
      ctlFloorLimit = getCL_FloorLimit().toString(),
      ctlTranLimit = getCL_TransLimit().toString(),
      ctlCvmRequiredLimit = getCL_CVMLimit().toString(),
      ttq = getT_TTQ().toHexString(),
      riskMgmtData = trimLengthByte(riskManData).toHexString(),
      mcKernelConfig = kernelConfig.toHexString(),
      enabledCtlStatusCheck = getCL_bStatusCheck() == 1.toByte(),
  )
}

/**
 * Parsing throws on bad input: a hex field with an odd length or non-hex characters, or an amount
 * string that is not decimal, raises an exception before any object is returned.
 */
fun EmvParam.toMhdEmvApp(): EMV_APPLIST {
  // Inside apply, this is the new EMV_APPLIST, so input names the source and keeps its fields from
  // being shadowed by the target's.
  val input = this
  val emvApp = EMV_APPLIST()

  emvApp.apply {
    emvApp.aid = input.aid.hexToByteArray()

    // The length byte is the AID's byte count, so a 14-character hex AID gives 7.
    aidLen = input.aid.hexToByteArray().size.toByte()

    emvApp.version = input.appVersion.hexToByteArray()

    // todo need check
    acquierId = "00".hexToByteArray()

    setdDOL(prependLengthByte(input.defaultDdol.hexToByteArray()))

    settDOL(prependLengthByte(input.defaultTdol.hexToByteArray()))

    tacDenial = input.tacDenial.hexToByteArray()
    tacDefault = input.tacDefault.hexToByteArray()
    tacOnline = input.tacOnline.hexToByteArray()

    selFlag = if (input.fullMatchSelect) 1.toByte() else 0.toByte()
    // Int.toByte keeps only the low 8 bits, so values above 127 wrap, for example 200 becomes -56.
    priority = input.selectionPriority.toByte()
    randTransSel = if (input.enabledRandomSelect) 1.toByte() else 0.toByte()
    targetPer = input.randomSelectTargetPercent.toByte()
    maxTargetPer = input.randomSelectMaxTargetPercent.toByte()
    threshold = input.randomSelectThreshold.toLong()

    velocityCheck = if (input.enabledVelocityCheck) 1.toByte() else 0.toByte()
    floorLimitCheck = if (input.enabledFloorLimitCheck) 1.toByte() else 0.toByte()

    // floor limit takes the contactless floor limit
    floorLimit = input.ctlFloorLimit.toLong()

    // ctl status check flag
    setCL_bStatusCheck(if (input.enabledCtlStatusCheck == true) 1.toByte() else 0.toByte())
    setCL_FloorLimit(input.ctlFloorLimit.toLong())
    setCL_TransLimit(input.ctlTranLimit.toLong())
    setCL_CVMLimit(input.ctlCvmRequiredLimit.toLong())

    // When an optional field is null, the matching EMV_APPLIST value is not overwritten and keeps
    // whatever value the new object starts with.
    input.mcKernelConfig?.let {
      // hexToByte needs exactly two hex characters.
      kernelConfig = it.hexToByte()
    }

    input.riskMgmtData?.let {
      riskManData = prependLengthByte(it.hexToByteArray())
    }

    input.ttq?.let {
      setT_TTQ(it.hexToByteArray())
    }
  }

  return emvApp
}

/**
 * One EMV application (AID) as configured: hex strings for AID, version, action codes and DOLs,
 * decimal strings for amounts.
 */
@Serializable
data class EmvParam(
    val aid: String,
    val appVersion: String,
    val tacDenial: String,
    val tacOnline: String,
    val tacDefault: String,
    val defaultDdol: String,
    val defaultTdol: String,
    val fullMatchSelect: Boolean,
    val selectionPriority: Int,
    val enabledRandomSelect: Boolean,
    val randomSelectTargetPercent: Int,
    val randomSelectMaxTargetPercent: Int,
    val randomSelectThreshold: String,
    val enabledVelocityCheck: Boolean,
    val enabledFloorLimitCheck: Boolean,
    val ctlFloorLimit: String,
    val ctlTranLimit: String,
    val ctlCvmRequiredLimit: String,
    val ttq: String? = null,
    val riskMgmtData: String? = null,
    val mcKernelConfig: String? = null,
    val enabledCtlStatusCheck: Boolean? = null,
)
