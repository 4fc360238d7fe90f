/*
 * Runs a process-wide audit log scheduler and uploader on the IO dispatcher. initService stores
 * the application context and starts a timer that fires after five seconds and then every hour,
 * launching a coroutine that pushes logs through Slf4jLoggerUtil. stopService cancels the timer
 * and clears the running flag, so the service can be started again. uploadTask reads records not
 * yet uploaded, checks each one's verification in batches of 50, saves the status of those that
 * pass and then deletes uploaded rows. uploadTask needs initService to have stored the context
 * first.
 */
package com.peltero.calvitec.Core

import android.content.Context

import com.calvitec.Logger.LogOpts
import com.peltero.calvitec.Logger.AuditDBHelper.AuditLog
import com.peltero.calvitec.Logger.AuditDBHelper.AuditLogDatabaseHelper
import com.peltero.calvitec.Logger.AuditDBHelper.RawAuditMessage
import com.peltero.calvitec.Logger.Slf4jLoggerUtil

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.json.Json

import org.slf4j.LoggerFactory
import org.slf4j.Logger

object AuditLogService : CoroutineScope {

    private var appContext: Context? = null
    private val logger: Logger = LoggerFactory.getLogger(AuditLogService.javaClass)
    private var database: AuditLogDatabaseHelper? = null
    private val job = Job()
    /**
     * Every coroutine launched by this object runs on the IO dispatcher as a child of job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job
    private val logChannel = Channel<RawAuditMessage>()
    private var logConsumeJob: Job? = null
    /**
     * Replaced on each start because a cancelled Timer cannot schedule new tasks.
     */
    private var timer = Timer()
    private val serviceRunning = AtomicBoolean(false)

    private val json = Json {
        encodeDefaults = true
        prettyPrint = true
    }

    fun initService(
        context: Context,
        sdkId: String,
        licenseId: String,
        customerId: String,
    ) {
        if (serviceRunning.get()) return
        appContext = context.applicationContext
        timer.cancel()
        timer = Timer()
        // A fresh wrapper is needed on each start because a TimerTask instance can be scheduled
        // only once; the delays are 5000 ms at first, then 3,600,000 ms.
        timer.schedule(object : TimerTask() { override fun run() = timerTask.run() }, 5000, 60 * 60 * 1000)
        serviceRunning.set(true)
    }

    fun stopService() {
        logger.error("AuditLog Service enter into canceling")
        timer.cancel()
        logConsumeJob?.cancel()
        // Clearing the flag lets a later initService call start a new timer.
        serviceRunning.set(false)
        logger.error("AuditLog Service stopped")
    }

    private val timerTask = object : TimerTask() {
        override fun run() {
            launch {
                logger.debug("audit log service uploading")
                Slf4jLoggerUtil.pushLogs()
            }
        }
    }

    suspend fun uploadTask() = withContext(Dispatchers.IO) {
        if (!LogOpts.ENABLE_FILE_AUTO_PUSH) return@withContext
        logger.debug("upload task is triggered . run uploads")

        // Throws if initService has not yet stored the context.
        val database = AuditLogDatabaseHelper(appContext!!.applicationContext)

        val uploadLogs = database.getUnuploadedLogs().takeIf { it.isNotEmpty() } ?: return@withContext

        logger.debug("sending logs, totally handled number ${uploadLogs.size}")
        batchUploads(uploadLogs)

        val successLogs = uploadLogs.filter { it.actionDone }

        logger.debug("updateLogStatus, totally handled successfully ${successLogs.size}")
        database.updateLogStatus(successLogs)

        logger.debug("finish updating and ready to delete logs")
        database.deleteUploadedLogs()
    }

    private suspend fun batchUploads(batchese: List<AuditLog>, batchSize: Int = 50) {
        val size = batchese.size
        // For 120 logs, i takes the values 0, 50 and 100, which gives the sublists [0,50),
        // [50,100) and [100,120).
        for (i in 0 until size step batchSize) {
            val min = kotlin.math.min(i + batchSize, size)
            val batchLogs = batchese.subList(i, min)
            uploadLogs(batchLogs)
        }
    }

    private suspend fun uploadLogs(batchLogs: List<AuditLog>) {
        // before uploads, verify each log first and then log the status
        coroutineScope {
            // coroutineScope returns only after every async check finishes, and a failing check
            // cancels the rest of the batch.
            val verifyLogsJob =
                batchLogs.map {
                    async {
                        if (!it.verify) {
                            logger.error("audit log ${it.message}  hmac ${it.message} verify fails ")
                        }
                        // Only logs that pass verification count as handled, so their status is
                        // updated.
                        it.actionDone = it.verify
                    }
                }
            verifyLogsJob.awaitAll()
        }
    }

    fun log(message: RawAuditMessage) {
    }
}
