package com.peltero.calvitec.Core

import android.content.Context
import android.os.Build
import com.peltero.InternalAPI.EmvKernelProvider
import com.peltero.calvitec.Logger.TxnDBHelper.TxnDatabaseHelper
import com.peltero.calvitec.Logger.TxnDBHelper.TxnLogRawMessage
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.slf4j.LoggerFactory

/**
 * Keeps a local record of each card read that passed the kernel's first online step (SDK
 * transaction id, masked PAN, amount, currency, app and device) in the transaction log database.
 */
object TransactionRecordsService {
    private val logger = LoggerFactory.getLogger("TxnRecords")
    private var database: TxnDatabaseHelper? = null
    private var appContext: Context? = null
    private var sdkId = ""
    private var licenseId = ""
    private var customerId = ""
    private val json = Json { encodeDefaults = true }

    fun initService(context: Context, sdkId: String, licenseId: String, customerId: String) {
        appContext = context.applicationContext
        database = TxnDatabaseHelper(context.applicationContext)
        this.sdkId = sdkId
        this.licenseId = licenseId
        this.customerId = customerId
    }

    /** Reads PAN (5A), amount (9F02), currency (5F2A) and the kernel's transaction counter (9F41) and stores the record. */
    fun captureCardRead(kernel: EmvKernelProvider) {
        val db = database ?: return
        try {
            val pan = tlv(kernel, "5A")?.toHexString()?.trimEnd('f', 'F') ?: ""
            val record = TxnLogRawMessage(
                sdkTxnId = tlv(kernel, "9F41")?.toHexString() ?: "",
                cardNo = if (pan.length > 10) pan.take(6) + "*".repeat(pan.length - 10) + pan.takeLast(4) else "",
                amount = tlv(kernel, "9F02")?.toHexString()?.toLongOrNull() ?: 0L,
                kernelCurrency = tlv(kernel, "5F2A")?.toHexString() ?: "",
                apkName = appContext?.packageName ?: "",
                device = Build.MODEL ?: "",
                sdkId = sdkId,
                licenseId = licenseId,
                customerId = customerId,
            )
            db.insertLog(json.encodeToString(record))
        } catch (e: Exception) {
            logger.error("capture card read fails", e)
        }
    }

    private fun tlv(kernel: EmvKernelProvider, tag: String): ByteArray? {
        val buf = ByteArray(256)
        val len = IntArray(1)
        return if (kernel.MhdEmv_GetTLV(tag, buf, len) == 0 && len[0] > 0) buf.copyOf(len[0]) else null
    }
}
