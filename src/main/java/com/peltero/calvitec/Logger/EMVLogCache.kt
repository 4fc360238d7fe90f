/*
 * Collects EMV debug lines in memory and later writes them to the SLF4J logger named "EMVDEBUG".
 * Most methods launch a coroutine on the IO dispatcher under one shared job, build a line (often
 * with a UTC timestamp and hex bytes), add it to a synchronized list and mirror it to Timber.
 * flush copies and empties the list under its lock, logs each line, then pushes logs. Launched
 * calls run concurrently, so lines can enter the cache out of call order.
 */
package com.peltero.calvitec.Logger

import com.talrolio.mpos.sdk.core.extensions.toHexString
import timber.log.Timber
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

@Suppress("ETF_OBJECT_EXPRESSION_BREAKLINE")
object EMVLogCache : CoroutineScope {
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job
    private val logger = LoggerFactory.getLogger("EMVDEBUG")

    private val cache: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * A new formatter is built on each access because SimpleDateFormat is not thread-safe and
     * several IO threads format at once.
     */
    private val dateFormat get() = SimpleDateFormat("MMdd HH:mm:ss SSS", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Returns the hex text, or a fixed marker when the array is empty or conversion throws.
     */
    fun getAid(aid: ByteArray) = if (aid.isNotEmpty()) {
        try {
            aid.toHexString()
        } catch (ex: Exception) {
            "aid_hex_fail"
        }
    } else {
        "aid_null_empty"
    }

    /**
     * No timestamp is added here, and a format/argument mismatch is logged as an error instead of
     * failing the coroutine.
     */
    fun log(format: String, vararg args: Any) = launch {
        try {
            val log = String.format(format, *args)
            Timber.d("cache xlog %s", log)
            cache.add(log)
        } catch (ex: Exception) {
            logger.error("log fails ", ex)
        }
    }

    fun log(tag: String, raw: ByteArray) = launch {
        val log = if (raw.isNotEmpty()) {
            "${dateFormat.format(Date())} $tag: ${raw.toHexString()}"
        } else {
            "${dateFormat.format(Date())} $tag: empty"
        }
        Timber.d("cache log %s", log)
        cache.add(log)
    }

    /**
     * Runs on the caller's thread. The tx and rx lines share one timestamp, and tx is added first.
     */
    fun log(tx: ByteArray, rx: ByteArray) {
        try {
            val dateStr = dateFormat.format(Date())
            val txDate = if (tx.isNotEmpty()) tx.toHexString() else "empty"
            val rxDate = if (rx.isNotEmpty()) rx.toHexString() else "empty"

            "$dateStr tx: $txDate".also {
                cache.add(it)
                Timber.d("cache log %s", it)
            }

            "$dateStr rx: $rxDate".also {
                cache.add(it)
                Timber.d("cache log %s", it)
            }
        } catch (ex: Exception) {
            logger.error("log tx/rx fails", ex)
        }
    }

    /**
     * The whole stack trace text becomes a single cache entry.
     */
    fun error(message: String, throwable: Throwable) = launch {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        throwable.printStackTrace(printWriter)
        cache.add("${dateFormat.format(Date())} $message: $stringWriter")
    }

    /**
     * Log calls that are still pending can add lines after this returns.
     */
    fun clear() {
        Timber.d("EMVLogCache clear ")
        cache.clear()
    }

    // Writes every cached line to the logger, empties the cache and pushes the logs.
    fun flush() = launch {
        // The copy and the clear happen inside one lock on the list, so no line added concurrently
        // is dropped between them.
        synchronized(cache) { cache.toList().also { cache.clear() } }.also { copy ->
            Timber.d("cache length = %d  cache %d", copy.size, cache.size)
            copy.forEach { logger.debug(it) }
        }
        Slf4jLoggerUtil.pushLogs()
    }
}
