/*
 * Sends the card's pending write data storage commands once the template count and the feature
 * data check out, and records the outcome in the data storage status. Every branch ends in proceed
 * with notify set, so the flow moves on whether the write ran, failed or was skipped. The status
 * flag is cleared before writing, and only the success callback sets it back to true.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.completion.steps

import com.talrolio.mpos.sdk.error.CommandException
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.FeatureBits
import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.extensions.toUnsignedInt
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class WriteDataStorageStep : FlowListener {
  override fun onStep(transaction: TransactionFlow) {
    val flowCache = transaction.processingData()
    // dataStorageAttempted is set as soon as any data storage TLVs exist, even if a later check
    // skips the write.
    if (flowCache.dataStorage.hasTlvs) {
      flowCache.dataStorageAttempted = true
      // The number of write template TLVs must equal the stored version. Two templates with
      // version 2 continue; with version 1 the step just proceeds.
      val equalVersionNumbers = flowCache.dataStorage.tlvs.filter {
        it.tag == Tag.WRITE_DATA_STORAGE_TEMPLATE.tag
      }.size == flowCache.dataStorage.version
      if (equalVersionNumbers) {
        val isValid = transaction.processingData().let {
          val ffiVersionNumber = it.featureVersionNumber()
          val inFeatureBits = it.featureBits()

          // Both feature values must be present, or the check fails. The version number is then
          // compared with the card's stored version TLV, where a missing TLV counts as empty. The
          // feature bits are compared with the card feature descriptor, byte for byte.
          val previous = if (ffiVersionNumber != null && inFeatureBits != null) {
            val savedFFI = it.featureVersionNumber()
            val savedFB = it.featureBits()
            val savedFD =
              it.dataStorage.tlvs.firstOrNull { item ->
                item.tag == Tag.CARD_FEATURE_DESCRIPTOR.tag
              }?.content?.let { cont -> FeatureBits(cont) }
            val savedFVN = it.dataStorage.tlvs.firstOrNull { item ->
              item.tag == Tag.CARD_FEATURE_VERSION_NUMBER.tag
            }

            // Version number and feature bits must both match the card's stored values
            (savedFFI?.content).contentEquals(savedFVN?.content ?: byteArrayOf())
              && savedFB?.toByteArray() != null && savedFD != null
              && savedFB.toByteArray().contentEquals(savedFD.toByteArray())
          } else {
            false
          }
          previous
        }
        if (isValid) {
          val dataStorageEnabled = transaction.processingData().dataStorageStatus()
          // Clearing the flag first means it reads true only after every command has succeeded.
          dataStorageEnabled.set(false)
          val isSet = dataStorageEnabled.value.getBitValue(ByteInfo.BitIndex.EIGHTH)
          val wdst = transaction.processingData().dataStorage.writeCommands
          if (wdst.isNotEmpty()) {
            transaction.runSafely(
              action = {
                wdst.forEach { command ->
                  val result = transaction.cardIo().execute(command.content ?: byteArrayOf())
                  // A failed response throws, which stops the remaining commands and routes to
                  // onException.
                  if (!result.isSuccessful) {
                    throw CommandException("IO execution failed of the WriteDataStorage " +
                        "Command for:$command")
                  }
                  // Increment the masked write counter after each successful command
                  val status = transaction.processingData().dataStorageStatus()
                  // The counter keeps only the masked bits and then adds one. For example, with
                  // mask 0x7F a value of 0x83 becomes 0x04.
                  status.value = ByteInfo(((status.value.toByte().toUnsignedInt() and status.mask) + 1).toByte())
                }
              },
              onSuccess = {
                transaction.processingData().dataStorageStatus().set(true)
                transaction.proceed(payload = null, notify = true)
              },
              onException = {
                transaction.proceed(payload = null, notify = true)
              }
            )
          } else {
            transaction.proceed(payload = null, notify = true)
          }
        } else {
          transaction.proceed(payload = null, notify = true)
        }
      } else {
        transaction.proceed(payload = null, notify = true)
      }
    } else {
      transaction.proceed(payload = null, notify = true)
    }
  }
}
