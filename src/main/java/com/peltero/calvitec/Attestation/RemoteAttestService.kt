/*
 * Reports device attestation data to a backend, either on a one-minute timer or on demand. Timer
 * ticks and app events go through triggerAttestation, which launches runAttestFlow on this
 * IO-dispatched scope. That flow collects a JSON report and sends it through
 * networkRemoteAttestation, which encrypts it, CMACs it, base64-encodes it, POSTs it and retries
 * once on some failure codes; the outcome is stored in lastAttestState. The result level decides
 * nextTriggeredTime, repeated network failures back off, and too many in a row publish
 * SECURITY_FLAW. taskMutex with the isTaskRunning flag keeps runs one at a time, and the blocking
 * calls wait on both to return the cached state.
 */
package com.peltero.calvitec.Attestation

import android.content.Context

import com.calvitec.Attestation.AttackSecureProcessor
import com.peltero.calvitec.Logger.Slf4jLoggerUtil
import com.peltero.calvitec.Net.AttestationRequest
import com.peltero.calvitec.Net.AttestationResponse
import com.peltero.calvitec.Net.ServerResponse
import com.peltero.calvitec.Net.V4OkHttp
import com.peltero.calvitec.Service.SdkCoreProvider2
import com.peltero.calvitec.Utils.AesCmac

import java.io.IOException
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Base64
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import org.slf4j.LoggerFactory
import org.slf4j.Logger

/**
 * A remote attestation service that is used to report attestation data to remote backend server.
 * The service will be triggered at each min to check if the next scheduler time is up.
 * Moreover, the service allows caller to attest on demand with blocking call.
 *
 * @param[application] application context to retrieve attestation signal and status
 * @param[secretKey] encryption key (AES)
 * @param[macKey] MAC key (CMAC+AES)
 */
class RemoteAttestService(
    val application: Context,
    val sdkId: String,
    private val secretKey: SecretKey,
    private val macKey: SecretKey
) : CoroutineScope {

    /**
     * Incremented once for each run that gets past the skip check and takes the mutex, including
     * runs that later fail; only this class can change it.
     */
    var attestCounter = 0
        private set

    /**
     * Guards startService and stopService so the timer is scheduled at most once while started.
     */
    private var isServiceStarted = false
    /**
     * Starts at 0, so the first timer tick always passes isTimeExpired because the clock is
     * greater than 0.
     */
    private var nextTriggeredTime: Long = 0      // first allowed next time to perform background attestation

    companion object {
        /**
         * Holds the one instance that createService builds and that both companion functions
         * return.
         */
        private var sInstance: RemoteAttestService? = null

        /**
         * Arguments are used only on the first call; later calls return the existing instance
         * unchanged, even when they pass different keys or sdkId.
         */
        fun createService(
            application: Context,
            sdkId: String,
            secretKey: SecretKey,
            macKey: SecretKey
        ): RemoteAttestService {
            // Double-checked creation: the outer check avoids taking the lock once the instance
            // exists, and the inner check stops two threads that both passed the outer check from
            // each building an instance.
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = RemoteAttestService(
                            application,
                            sdkId,
                            secretKey,
                            macKey
                        )
                    }
                }
            }
            return sInstance!!
        }

        /**
         * Returns null until createService has been called.
         */
        fun getInstance(): RemoteAttestService? {
            return sInstance
        }
    }

    /**
     * Parent job of every coroutine launched here, including the state collector started in init;
     * cancelling it would also cancel those coroutines.
     */
    val job: CompletableJob = Job()

    /** CoroutineScope implementation */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    internal val logger: Logger = LoggerFactory.getLogger("AMS")

    /**
     * It is lazily initialized.
     */
    private val v4Okhttp: V4OkHttp by lazy {
        // Built on first use, which happens on the first networkRemoteAttestation call.
        V4OkHttp.build()
    }

    /**
     * A periodic task to trigger the timer-based attestation
     */
    private var timerTask: TimerTask = object : TimerTask() {
        // Runs on the Timer's own thread; launching moves the work into this scope so the timer
        // thread is not held by the check.
        override fun run() {
            launch { triggerAttestation(AttestEventTrigger.EVENT_INTERNAL_TIMER) }
        }
    }

    /**
     * The timer running the periodic task
     */
    private var timer = Timer()

    /**
     * Functional Modifiable tolerant (options) for network malfunction
     */
    private var MAXIME_FAIL_ATTEMPTS: Int = 5
    /**
     * Milliseconds that processFailure adds to the current time; the network-failure path in
     * runAttestFlow uses its own minute-based backoff instead.
     */
    private var MAXIME_INTERVAL_TIME: Int = 5000

    /**
     * Listeners are held through weak references so that registering one does not keep it from
     * being garbage-collected.
     */
    internal val mListOfListeners: MutableSet<WeakReference<AttestListener>>
        = mutableSetOf<WeakReference<AttestListener>>()

    /**
     * Counts the number of failed attestation attempts. If received one attestation, the count is 0 again.
     */
    private val localFailCounter = AtomicInteger(0)

    /**
     * Stores the last attestation status.
     */
    private val lastAttestState = MutableStateFlow<RemoteAttestResponse?>(null)

    /**
     * Indicates whether a attestation is running. This is used to decide whether a call-blocking attestation should return immediately.
     */
    private val isTaskRunning = AtomicBoolean(false)

    /**
     * mutex locker for concurrent thread (e.g., event push trigger with parallel user call)
     */
    private val taskMutex = Mutex()

    private val json = Json {
        encodeDefaults = true
        prettyPrint = true
    }

    /**
     * Started at construction, so every later value of lastAttestState reaches
     * AttestStateCollector; StateFlow delivers only the latest value and skips a value equal to
     * the current one.
     */
    init {
        // monitor the attestation results
        launch {
            lastAttestState.collect(AttestStateCollector(this@RemoteAttestService))
        }
    }

    /**
     * Each call adds one to the shared failure counter and delays the next timer run by
     * MAXIME_INTERVAL_TIME. Once the count passes the maximum, for example on the sixth
     * consecutive failure with the default of 5, it publishes SECURITY_FLAW. The counter is reset
     * only in processRemoteAttestationResult.
     */
    private fun processFailure(error: AttestationException) {
        val attempts = localFailCounter.incrementAndGet()
        logger.error("attestation fails = ${error.error}-${error.detailMsg} this is the ${attempts}-th times, maximum attempts: ${MAXIME_FAIL_ATTEMPTS} times")
        logger.error("trigger attestation again after ${MAXIME_INTERVAL_TIME} milliseconds")
        nextTriggeredTime = System.currentTimeMillis() + MAXIME_INTERVAL_TIME
        if (attempts > MAXIME_FAIL_ATTEMPTS) {
            logger.error("attestation continuously fails connection exceeding ${MAXIME_FAIL_ATTEMPTS} times (actual $attempts). device status becomes insecure.")
            val currentTime = System.currentTimeMillis()
            val newState = RemoteAttestResponse("SECURITY_FLAW", currentTime, error.error, error.detailMsg)
            this.lastAttestState.value = newState
        }
    }

    /**
     * Read at the next failure check with no validation; a value of 0 makes the first failure
     * publish SECURITY_FLAW, since 1 > 0.
     */
    fun setMaximumNetworkTolerant(max: Int) {
        this.MAXIME_FAIL_ATTEMPTS = max
    }

    fun setMaximumTimeIntervalDelay(max: Int) {
        this.MAXIME_INTERVAL_TIME = max
    }

    /**
     * Sets the initial status. This is for reading the stored status when SDK initialized.
     */
    fun setInitialStatus(remoteResult: RemoteAttestResponse) {
        // Gives the state flow a value before any run, so returnOrWaitAttestRunningComplete has
        // something to return; the collector also receives this value.
        this.lastAttestState.value = remoteResult
    }

    /**
     * process remote attestation result.
     */
    fun processRemoteAttestationResult(result: RemoteAttestResponse) {
        // A received result clears the consecutive-failure count. The level then sets the next
        // timer run: SECURITY_FLAW waits 600000 ms (10 minutes), while FUNCTIONAL_FLAW and HEALTH
        // wait 1500000 ms (25 minutes). UNDER_ATTACKING and any other level leave
        // nextTriggeredTime unchanged. Every result is reported to SdkCoreProvider2.
        val attestLevel = result.attestLevel
        logger.debug("remote attestation result {}", attestLevel)
        this.localFailCounter.set(0)
        when (attestLevel) {
            "SECURITY_FLAW" -> {
                nextTriggeredTime = System.currentTimeMillis() + 600000
                logger.debug("(attestation SECURE_FLAW) next processed trigger time is $nextTriggeredTime")
            }

            "UNDER_ATTACKING" -> {
                logger.error("SDK receives under attacking!")
                AttackSecureProcessor.terminateWithUnderAttacking(this.application, result.errorDetailMessage, result.errorCode)
            }

            "FUNCTIONAL_FLAW" -> {
                nextTriggeredTime = System.currentTimeMillis() + 1500000
                logger.debug("(attestation FUNCTION_FLAW)next processed trigger time is $nextTriggeredTime")
            }

            "HEALTH" -> {
                nextTriggeredTime = System.currentTimeMillis() + 1500000
                logger.debug("(attestation HEALTH) next processed trigger time is $nextTriggeredTime")
            }
        }

        SdkCoreProvider2.reportSdkAttestationResponse(result)
    }

    /**
     * The main process for the attestation. It performs capturing signals and sending signals to remote server.
     */
    private suspend fun runAttestFlow(attestType: AttestType = AttestType.SOFT_ATTESTATION) {
        // This lock-free check skips a run only while another run is in progress. A caller
        // arriving just before the flag is set waits on the mutex below and then runs its own
        // attestation afterwards.
        if (isTaskRunning.get()) {
            logger.debug("attestation request is skipped as attestation process is running at moment")
            return
        }
        logger.debug("remote attestation start")

        // Only the FULL and REGISTER types ask the collector for registration data.
        val isRegistering =
            attestType == AttestType.FULL_ATTESTATION || attestType == AttestType.REGISTER_ATTESTATION

        // the mutex serializes the attestation runs with the blocking-call paths
        taskMutex.withLock {
            // The flag is set only while the mutex is held and is cleared before the lock is
            // released. The waiting loops in runForceAttestFlow and
            // returnOrWaitAttestRunningComplete rely on this.
            isTaskRunning.set(true)     // must embedded inside the mutex
            try {
                attestCounter++
                logger.debug("attestation module performs the $attestCounter-th attestation")

                val attestInput = this@RemoteAttestService.application.applicationContext

                val th = Thread.currentThread()
                logger.debug("AttestationManager- Attestation started on thread: ${th.id}")
                val timestamp: String = System.currentTimeMillis().toString()
                logger.debug("AttestationManager- Attestation timestamp (epoch timestamp) is: $timestamp")

                // ================ CAPTURING ATTESTATION =============
                logger.debug("AttestationManager- start capturing")
                // Capture runs on the IO dispatcher thread. Any exception from here on is only
                // logged by the catch below, leaving the state and failure counter untouched.
                val attestObj: JSONObject = AttestationDataCollector.getInstance().doAttestation(attestInput, isRegistering)
                logger.debug("AttestationManager- finish capturing")
                // Pretty-printed with an indent of 4; this string is the plaintext that gets
                // encrypted and sent.
                val str: String = attestObj.toString(4)

                // ============ NETWORK OPERATION ===============
                val result = networkRemoteAttestation(str)
                // Negative codes include every local failure code set in networkRemoteAttestation.
                // A negative code decoded from the server's own reply also takes this path.
                if (result.code < 0) {
                    // postpone the next trigger depending on the number of failures
                    val attempts = localFailCounter.incrementAndGet()
                    logger.error("attestation network communication fails ${result.code} ${result.msg}, continues ${attempts} times")
                    // Backoff in minutes is five times the consecutive failure count, capped at
                    // 30: one failure waits 5 minutes, two wait 10, and six or more wait 30.
                    nextTriggeredTime = System.currentTimeMillis() + 60000 * (attempts * 5).coerceAtMost(30)
                    // With the default maximum of 5, the sixth consecutive failure publishes
                    // SECURITY_FLAW carrying the network code and message.
                    if (attempts > MAXIME_FAIL_ATTEMPTS) {
                        logger.error("attestation continuously fails connection exceeding ${MAXIME_FAIL_ATTEMPTS} times (actual $attempts). device status becomes insecure.")
                        this.lastAttestState.value = RemoteAttestResponse("SECURITY_FLAW", System.currentTimeMillis(), result.code, result.msg)
                    }
                    // Logs are pushed before the early return; the finally block still clears the
                    // running flag.
                    Slf4jLoggerUtil.pushLogs()
                    return
                }

                // this is a correct response
                val newState = RemoteAttestResponse(
                    result.body!!.attest_level,
                    timestamp.toLong(),     // attestation timestamp
                    result.code,
                    result.msg
                )
                // The new state is published before processRemoteAttestationResult applies its
                // level. If a non-negative response arrives with a null body, building the state
                // above throws and the catch below only logs it.
                this.lastAttestState.value = newState
                processRemoteAttestationResult(newState)
            } catch (e: Exception) {
                logger.error("attestation exception ", e)
            } finally {
                // Clearing the flag here, before withLock releases the mutex, lets waiters that
                // get the lock next see it as false.
                this.isTaskRunning.set(false)
            }
        }
    }

    /**
     * wait until the current running attestation is completed and reuse the result
     */
    private suspend fun runForceAttestFlow(attestType: AttestType = AttestType.SOFT_ATTESTATION) : RemoteAttestResponse {
        // If no run is active, this starts one. That run can still skip if another run sets the
        // flag first; either way the result is read at the end.
        if (!this.isTaskRunning.get()) {
            logger.debug("run force attestation flow trigger attestation as isTaskRunning={} ", isTaskRunning)
            // case 1: attestation is not running. then performs attestation
            this.runAttestFlow(attestType)
        } else {
            logger.debug("run force attestation flow as isTaskRunning={} device is already running. now, wait for unlocking", isTaskRunning)
            // case 2: one task is running. just wait until mutex is unlocked.
            this.taskMutex.withLock {
                // Because the flag is only set by a coroutine holding this mutex, it is normally
                // already false once this coroutine holds the lock.
                logger.debug("run force attestation flow goes in to locker as taskMutex is unlocked. isTaskRunning =${isTaskRunning.get()} ")
                while (this.isTaskRunning.get()) {
                    // wait for the other task complete.
                    delay(100)
                }
            }
        }


        // The lock is taken again so the state is not read in the middle of a run that started
        // after the wait. When no state exists yet, a SECURITY_FLAW with code -1 is returned
        // instead of null.
        return this.taskMutex.withLock {
            // after all, lastAttestState remains the same and thus just reuse it.
            logger.debug("run force attestation flow isTaskRunning={} and ready to return", isTaskRunning)
            lastAttestState.value ?: RemoteAttestResponse("SECURITY_FLAW", System.currentTimeMillis(), -1, "no attestation result available")
        }
    }

    /**
     * Blocks the calling thread and never starts a run; it either returns at once or waits for the
     * current run to finish. It throws a NullPointerException if no state was ever stored, either
     * by a run or by setInitialStatus.
     */
    @Throws(InterruptedException::class)
    fun returnOrWaitAttestRunningComplete(): RemoteAttestResponse = runBlocking {
        if (!isTaskRunning.get()) {
            logger.debug("returnOrWaitAttestRunningComplete immediately returns")
            return@runBlocking this@RemoteAttestService.lastAttestState.value!!
        } else {
            logger.debug("returnOrWaitAttestRunningComplete blocks as isTaskRunning=${isTaskRunning}")
            taskMutex.withLock {
                logger.debug("returnOrWaitAttestRunningComplete gets mutex locker. isTaskRunning =${isTaskRunning.get()} ")
                while (isTaskRunning.get()) {
                    delay(100)
                }
            }
            logger.debug("returnOrWaitAttestRunningComplete returns")
            return@runBlocking this@RemoteAttestService.lastAttestState.value!!
        }
    }

    /**
     * Runs the attestation blocking the caller.
     *
     * This API triggers one attestation operation or, if one is running, waits for it and returns the cached attestation status.
     *
     * @param attestType type of the attestation
     */
    fun runBlockingAttestFlow(attestType: AttestType = AttestType.SOFT_ATTESTATION) = runBlocking {
        // Blocks the calling thread for the whole capture and network exchange, or until a run in
        // progress completes.
        logger.info("module runs blocking attestation flow")
        runForceAttestFlow(attestType)
    }

    /**
     * check whether the system clock expires the allowed trigger time.
     */
    private fun isTimeExpired(timestamp: Long): Boolean {
        // A timestamp of 0 means the current clock is used. The comparison is strict: with
        // nextTriggeredTime at 1000, a time of 1000 is not expired but 1001 is.
        val currentTime = if (timestamp.toInt() == 0) System.currentTimeMillis() else timestamp
        return currentTime > nextTriggeredTime
    }

    /**
     * Triggers an attestation for the given event.
     * Timer events only run the attestation once the next allowed trigger time has passed.
     * If an attestation is already running, the new one is skipped.
     */
    fun triggerAttestation(event: AttestEventTrigger, timestamp: Long = 0L) {
        // Only timer events are gated by time; app events always launch a run, which still skips
        // if one is active. All events use the SOFT_ATTESTATION default, and other event values do
        // nothing.
        when (event) {
            AttestEventTrigger.EVENT_INTERNAL_TIMER -> {        // from the regular timer
                if (isTimeExpired(timestamp)) {                 // check whether the attestation time is expired
                    // requests from internal 1 minute timer.
                    // start coroutine - to process attestation.
                    launch {
                        logger.info("Attestation: EVENT_INTERNAL_TIMER")
                        runAttestFlow()
                    }
                }
            }

            AttestEventTrigger.EVENT_APP_CALLER_REQUIRED -> {
                logger.info("Attestation: EVENT_APP_CALLER_REQUIRED")
                launch {
                    runAttestFlow()
                }
            }

            AttestEventTrigger.EVENT_APP_FIRST_LAUNCHED -> {
                launch {
                    logger.info("Attestation: EVENT_APP_FIRST_LAUNCHED")
                    runAttestFlow()
                }
            }

            AttestEventTrigger.EVENT_EXTERNAL_APP_TO_FRONT -> {
                launch {
                    logger.info("Attestation: EVENT_EXTERNAL_APP_TO_FRONT")
                    runAttestFlow()
                }
            }

            else -> {}
        }
    }

    /**
     * Sends attestation report to remote server.
     *
     * @param attestation attestation data as JSON string; it is sent AES/CBC/PKCS7Padding encrypted and CMAC signed
     */
    fun networkRemoteAttestation(attestation: String): ServerResponse<AttestationResponse> {
        // Encrypt-then-MAC: the CMAC is computed over the ciphertext, not the plaintext. Both are
        // then base64-encoded and sent with a millisecond timestamp.
        val payload = encAttestation(attestation.encodeToByteArray(), secretKey)
        val mac = macAttestation(payload, macKey)

        val payloadEncoded = Base64.getEncoder().encodeToString(payload);
        val macEncoded = Base64.getEncoder().encodeToString(mac);
        val tms = System.currentTimeMillis();

        val request = AttestationRequest(payloadEncoded,macEncoded,tms)
        // sdkId is appended to the path as given.
        val path = "/sdk/api/attestation/" + sdkId

        val jsonReq = v4Okhttp.json.encodeToString(AttestationRequest.serializer(), request)
        var responseString = ""
        // Each outcome maps to a ServerResponse code: -2 for an empty body, -3 for JSON that fits
        // neither shape, -5 for an unknown host or any other exception, -15 for a timeout and -1
        // for other IOExceptions. UnknownHostException and SocketTimeoutException are IOException
        // subclasses, so they must be caught before IOException.
        var response: ServerResponse<AttestationResponse> = try {
            val httpRequest = Request.Builder()
                .url(v4Okhttp.buildPath(v4Okhttp.serverDNS, path))
                .addHeader("x-api-key", v4Okhttp.serverToken)
                .post(jsonReq.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .build()
            // The call is synchronous and use closes the response. The HTTP status is not checked,
            // so any body is parsed the same way.
            responseString = v4Okhttp.getClient().newCall(httpRequest).execute().use { httpResponse ->
                httpResponse.body?.string() ?: run {
                    v4Okhttp.logger.error("${v4Okhttp.serverDNS}$path response.body = null ")
                    ""
                }
            }
            v4Okhttp.logger.debug("request $path receives $responseString")
            if (responseString.isEmpty()) {
                v4Okhttp.logger.error("receives error url=$path, response=empty")
                ServerResponse<AttestationResponse>(-2, "invalid server response empty")
            } else {
                try {
                    // SerializationException extends IllegalArgumentException, so a decode
                    // mismatch lands in the fallback below. If the fallback decode also fails, its
                    // exception reaches the outer catch and yields -3.
                    v4Okhttp.json.decodeFromString(ServerResponse.serializer(AttestationResponse.serializer()), responseString)
                } catch (e: IllegalArgumentException) {
                    //try to decode with a plain message: <msg>-<body>
                    val errObj = v4Okhttp.json.decodeFromString(ServerResponse.serializer(String.serializer()), responseString)
                    // The string body is folded into the message as msg-body, and the returned
                    // response carries a null body.
                    ServerResponse<AttestationResponse>(errObj.code, errObj.msg + "-" + errObj.body, null)
                }
            }
        } catch (ie: UnknownHostException) {
            v4Okhttp.logger.error("network communication with $path fails", ie)
            ServerResponse(-5, "unable to resolve host $path", null)
        } catch (e: SocketTimeoutException) {
            v4Okhttp.logger.error("network socket timeout connecting with $path", e)
            ServerResponse(-15, "timeout for connect host $path", null)
        } catch (ioe: IOException) {
            v4Okhttp.logger.error("network IOException connecting with $path", ioe)
            ServerResponse(-1, "IOException for connect host $path", null)
        } catch (se: SerializationException) {
            v4Okhttp.logger.error("receives error url=$path,request empty. response=$responseString")
            ServerResponse(-3, "invalid json message $responseString")
        } catch (e: Exception) {
            v4Okhttp.logger.error("receives error url=$path,request ${v4Okhttp.json.encodeToString(String.serializer(), jsonReq)}. response=$responseString")
            ServerResponse(-5, "invalid request $path message $responseString")
        }
        // Only transport-level codes retry. The single retry is immediate and resends the same
        // jsonReq, so the payload, MAC and timestamp are unchanged; -2, -3 and server codes are
        // returned directly.
        if((response.code == -1 ) || (response.code == -15 ) ||
            (response.code == -16 ) || (response.code == -5 ) ){
            //after failed to post attestation, will retry once.
            v4Okhttp.logger.error("request $path fails. retry" )
            // Reset so that error messages from the retry show only the second response.
            responseString = ""
            response = try {
                val httpRequest = Request.Builder()
                    .url(v4Okhttp.buildPath(v4Okhttp.serverDNS, path))
                    .addHeader("x-api-key", v4Okhttp.serverToken)
                    .post(jsonReq.toRequestBody("application/json;charset=utf-8".toMediaType()))
                    .build()
                responseString = v4Okhttp.getClient().newCall(httpRequest).execute().use { httpResponse ->
                    httpResponse.body?.string() ?: run {
                        v4Okhttp.logger.error("${v4Okhttp.serverDNS}$path response.body = null ")
                        ""
                    }
                }
                v4Okhttp.logger.debug("request $path receives $responseString")
                if (responseString.isEmpty()) {
                    v4Okhttp.logger.error("receives error url=$path, response=empty")
                    ServerResponse<AttestationResponse>(-2, "invalid server response empty")
                } else {
                    try {
                        v4Okhttp.json.decodeFromString(ServerResponse.serializer(AttestationResponse.serializer()), responseString)
                    } catch (e: IllegalArgumentException) {
                        //try to decode with a plain message: <msg>-<body>
                        val errObj = v4Okhttp.json.decodeFromString(ServerResponse.serializer(String.serializer()), responseString)
                        ServerResponse<AttestationResponse>(errObj.code, errObj.msg + "-" + errObj.body, null)
                    }
                }
            } catch (ie: UnknownHostException) {
                v4Okhttp.logger.error("network communication with $path fails", ie)
                ServerResponse(-5, "unable to resolve host $path", null)
            } catch (e: SocketTimeoutException) {
                v4Okhttp.logger.error("network socket timeout connecting with $path", e)
                ServerResponse(-15, "timeout for connect host $path", null)
            } catch (ioe: IOException) {
                v4Okhttp.logger.error("network IOException connecting with $path", ioe)
                ServerResponse(-1, "IOException for connect host $path", null)
            } catch (se: SerializationException) {
                v4Okhttp.logger.error("receives error url=$path,request empty. response=$responseString")
                ServerResponse(-3, "invalid json message $responseString")
            } catch (e: Exception) {
                v4Okhttp.logger.error("receives error url=$path,request ${v4Okhttp.json.encodeToString(String.serializer(), jsonReq)}. response=$responseString")
                ServerResponse(-5, "invalid request $path message $responseString")
            }
        }
        // The level is logged as "empty" when there is no decoded body.
        val level = response.body?.attest_level ?: "empty"
        logger.debug("attestation response code-{},msg-{},level-{} ",response.code,response.msg,level)


        return response
    }

    /**
     * Encrypts the attestation data with AES/CBC/PKCS7Padding.
     */
    fun encAttestation(data: ByteArray, key: SecretKey): ByteArray {
        // A new Cipher is created on each call. Padding always adds at least one byte, so the
        // output is the input rounded up to the next multiple of 16: 100 bytes become 112, and 96
        // bytes also become 112.
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val iv = ByteArray(16)       // all-zero IV
        val ivps = IvParameterSpec(iv)
        cipher.init(Cipher.ENCRYPT_MODE, key, ivps)
        val cipherText: ByteArray = cipher.doFinal(data)
        return cipherText
    }

    /**
     * A fresh AesCmac is created on each call, so concurrent calls share no MAC state.
     */
    fun macAttestation(data: ByteArray, key: SecretKey): ByteArray {
        val cmac = AesCmac()
        cmac.init(key)
        return cmac.doFinal(data)
    }

    /**
     * Launches the attestation service. Application explicitly launches this service after it is successfully initialized.
     */
    fun startService() {
        if (this.isServiceStarted) {
            return
        }
        // A delay of 0 makes the first tick fire at once. Later ticks use fixed-delay scheduling
        // of 60000 ms (one minute).
        timer.schedule(timerTask, 0, 60000L)
        this.isServiceStarted = true
    }

    fun stopService() {
        if(!this.isServiceStarted) {
            return
        }
        logger.error("Attestation Service enter into canceling")
        // A cancelled Timer cannot be scheduled again and a TimerTask cannot be scheduled twice,
        // so both are replaced to let startService work after a stop. Coroutines already launched
        // keep running because job is not cancelled.
        timer.cancel()
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                launch { triggerAttestation(AttestEventTrigger.EVENT_INTERNAL_TIMER) }
            }
        }
        logger.error("Attestation Service stopped")
        this.isServiceStarted = false
    }

    /**
     * Null until a run, a failure limit or setInitialStatus has stored a state.
     */
    fun lastAttestResult() : RemoteAttestResponse? {
        return this.lastAttestState.value
    }
}
