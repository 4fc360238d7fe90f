/*
 * Sends log entries to an Axiom URL as a single JSON array per POST, authenticated with a bearer
 * token. A file is first parsed by Slf4jLogParse into entries. The configured tags then replace
 * each entry's tags, and the batch is sent. A failed send is retried once, and the outcome is
 * reported as a Boolean rather than thrown.
 */
package com.peltero.calvitec.Logger.Axiom

import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AxiomLogUpload(
    val url: String,
    val token: String,
    val tags: Map<String, String>? = null,
) : CoroutineScope {
    private val logger: Logger = LoggerFactory.getLogger("Axiom")

    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    /**
     * Name of the last file given to pushLogs(File); it appears only in the exception log message.
     */
    private var vFile = ""

    @Throws(FileNotFoundException::class)
    fun pushLogs(file: File): Boolean {
        val parse = Slf4jLogParse()
        val logs = parse.parse(file)
        vFile = file.name

        return pushLogs(logs)
    }

    /**
     * Tags are written into the given entries in place, and a failed first upload is retried
     * exactly once with the same batch.
     */
    fun pushLogs(logs: List<AxiomLogEntry>): Boolean {
        logs.forEach {
            if (tags != null)
                it.tags = tags
        }
        var result = uploadToAxiom(logs)
        if (!result) {
            result = uploadToAxiom(logs)
            logger.debug("reload axiom file $result")
        }

        return result
    }

    private fun uploadToAxiom(logs: List<AxiomLogEntry>): Boolean {
        // Each attempt builds a new client, and both a non-2xx response and any thrown exception
        // end in false.
        val client = OkHttpClient()

        val request = Request.Builder().url(url).addHeader("Authorization", "Bearer $token")
            .addHeader("Content-Type", "application/json").post(
                Json.encodeToString(logs).toRequestBody("application/json".toMediaTypeOrNull())
            ).build()

        try {
            // use closes the response on both the success and the error branch.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    return true
                } else {
                    logger.error("upload axiom file fails ${response.code} - ${response.message}")
                }
            }
        } catch (e: Exception) {
            logger.error("upload $vFile to axiom exception", e)
            e.printStackTrace()
        }

        return false
    }
}
