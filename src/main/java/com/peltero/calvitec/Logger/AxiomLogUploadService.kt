/*
 * Uploads log files to an Axiom ingest endpoint in the background and deletes each file whose
 * upload reports success. All coroutines run on the IO dispatcher under one parent job, and tags
 * set beforehand go with every upload. The no-argument pushLogs lists matching files and uploads
 * them one at a time, while the list overload starts every upload at once and waits for all of
 * them.
 */
package com.peltero.calvitec.Logger

import android.util.Log
import com.peltero.calvitec.Logger.Axiom.AxiomLogUpload
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AxiomLogUploadService : CoroutineScope {
    /**
     * Parent of every coroutine launched here.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job


    private val AXIOM_SERVICE_URL = "https://api.axiom.co/v1/datasets/minehades-cpoc/ingest"
    private val AXIOM_UPLOAD_TOKEN = "YOUR_AXIOM_UPLOAD_TOKEN"

    /**
     * Shared mutable map handed to each AxiomLogUpload, so tags must be set before pushLogs to be
     * included.
     */
    private val tags: HashMap<String, String> = HashMap()

    fun setTags(tagName: String, tagValue: String) {
        tags[tagName] = tagValue
    }

    fun setTags(maps: HashMap<String, String>) {
        tags.putAll(maps)
    }

    fun pushLogs(): Job = launch(Dispatchers.IO) {
        try {
            // Reverses the listing order, which File.listFiles does not guarantee.
            val logFilesList0: List<String> = getLogFilesList().reversed()

            Log.d("LOG","totally ${logFilesList0.size} FILE")

            for (i in logFilesList0.indices) {
                try {
                    val file = File(logFilesList0[i])
                    Log.d("LOG","START ${file.name}")
                    // join keeps uploads sequential, and a failing file is caught below so the
                    // rest still upload.
                    pushLogs(file).join()
                    Log.d("LOG","END ${file.name}")
                }catch (e: Throwable) {
                    e.printStackTrace()
                    Log.d("LOG","EXCEPTION")
                }
            }
        }catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // Uploads a single file and deletes it once the upload succeeded
    private fun pushLogs(file: File): Job = launch(Dispatchers.IO) {
        try {
            AxiomLogUpload(AXIOM_SERVICE_URL, AXIOM_UPLOAD_TOKEN, tags)
                .pushLogs(file).apply {
                    // Only a true result deletes the file, so a false result or an exception keeps
                    // it for a later call.
                    if (this) {
                        file.delete()
                    }
                }
        }catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun pushLogs(uploads: List<File>): Job = launch(Dispatchers.IO) {
        // Launches every upload before joining any, so they run concurrently.
        mutableListOf<Job>().apply {
            uploads.forEach { file ->
                this.add(pushLogs(file))
            }
        }.forEach {
            it.join()
        }
    }

    private fun getLogFilesList(): List<String> =
        ArrayList<String>().apply {
            val folderPath: String = Slf4jLoggerUtil.getLogFilesDirectory()
            try {
                // Matches names like ms-cpoc-12345678.2.log, with exactly eight digits, a dot,
                // then one or more digits.
                val pattern = Regex("ms-cpoc-\\d{8}\\.\\d+\\.log")
                val folder = File(folderPath)
                // A missing folder or null listing leaves the list empty, so nothing is uploaded.
                if (folder.exists() && folder.isDirectory) {
                    folder.listFiles()
                        ?.filter { it.isFile && pattern.matches(it.name) }
                        ?.forEach { this.add(it.absolutePath) }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

}
