/*
 * Reads the file named by the input data, Base64-encodes its bytes and sends them with a
 * transaction id through GlueClient.uploadSignature. It then reports the outcome as a WorkManager
 * Result whose output data holds a "result" message. The caller that enqueues the work must set
 * both input keys. The file is deleted after any upload attempt, and every error path returns
 * failure, never retry.
 */
package com.peltero.sdk.headless.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.io.File
import java.net.URI
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.io.readBytes
import okio.utf8Size
import timber.log.Timber

class UploadSignatureWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    private val logger by lazy { Timber.tag("SignatureWorker") }

    companion object {
        /**
         * Must hold a file: URI string, because File(URI) throws for other schemes and the catch
         * below turns that into failure.
         */
        const val KEY_SIGN_FILE_URI = "KEY_SIGN_FILE_URI"
        const val KEY_TRAN_ID = "KEY_TRAN_ID"
    }

    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun doWork(): Result {
        try {
            val signFileUri = inputData.getString(KEY_SIGN_FILE_URI)
            val tranId = inputData.getString(KEY_TRAN_ID)

            if (signFileUri == null || tranId == null) {
                logger.d("worker invalid data")
                return Result.failure(workDataOf("result" to "Input error"))
            }

            val file = File(URI(signFileUri))
            // The whole file is read into memory before encoding.
            val sign = Base64.encode(file.readBytes())
            logger.d("sign size: ${sign.utf8Size()}")

            val result = GlueClient.uploadSignature(tranId, sign)

            // The file is removed whether or not the upload succeeded
            runCatching { file.delete() }.onSuccess {
                logger.d("best effort upload, deleting file afterward")
            }

            if (result.isSuccess) {
                logger.d("worker upload success")
                return Result.success(workDataOf("result" to "Upload success"))
            } else {
                logger.d("worker upload failed")
                return Result.failure(workDataOf("result" to "Upload failed"))
            }
        } catch (e: Exception) {
            logger.d("worker upload ex: $e")
            return Result.failure(workDataOf("result" to "Ex: $e"))
        }
    }
}
