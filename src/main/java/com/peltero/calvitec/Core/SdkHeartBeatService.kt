/*
 * Sends a heartbeat POST to the SDK server on a timer and applies the server's answer to
 * process-wide state. startService schedules the first beat immediately and then one every five
 * minutes. Each beat runs as a coroutine on the IO dispatcher and turns any failure into a
 * ServerResponse with a negative code. Network-level codes get one retry after createClient is
 * called. Only a response with a body reaches processHeartBeat, which updates the block flag, may
 * trigger attestation and stores the status. stopService swaps in a fresh Timer and TimerTask, so
 * startService can be called again afterwards.
 */
package com.peltero.calvitec.Core

import android.text.format.DateUtils
import com.peltero.calvitec.Attestation.AttestEventTrigger
import com.peltero.calvitec.Attestation.RemoteAttestService
import com.peltero.calvitec.Net.HeartBeatResponse
import com.peltero.calvitec.Net.ServerResponse
import com.peltero.calvitec.Net.V4OkHttp
import com.peltero.calvitec.Service.SdkCoreProvider2
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.slf4j.LoggerFactory

object SdkHeartBeatService : CoroutineScope{
    private var sdkId = ""
    /**
     * Written only by processHeartBeat: true when the last processed heartbeat had block == 1,
     * false for any other value.
     */
    var isSdkRemotelyBlocked = false

    private var isServiceStarted =false
    val job = Job()
    /**
     * Coroutines launched here are children of job and run on the IO dispatcher.
     */
    override val coroutineContext= Dispatchers.IO + job
    private val log = LoggerFactory.getLogger("HEATBEAT")
    private var counter=0

    private var timer = Timer()
    /**
     * Built on first use, so a V4OkHttp is only created once a heartbeat actually runs.
     */
    private val v4OkHttp: V4OkHttp by lazy { V4OkHttp.build() }

    private var timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            sendHeartBeat()
        }
    }
    /**
     * Keeps "HEALTH" until a heartbeat with a body has been processed, then holds the last
     * sdk_status received.
     */
    var currentRemoteSdkStatus = "HEALTH"

    fun startService (sdkID: String){
        // The id is stored before the started check, so calling again while running only changes
        // the id used by later beats.
        sdkId=sdkID
        if (isServiceStarted)
            return

        // Delay 0 and period 5 × 60000 = 300000 ms: the first beat fires at once, then every five
        // minutes.
        timer.schedule(timerTask, DateUtils.MINUTE_IN_MILLIS * 0, DateUtils.MINUTE_IN_MILLIS * 5)
        isServiceStarted = true
    }

    fun stopService(){
        if (!isServiceStarted)
            return

        // A cancelled Timer cannot schedule again, and a TimerTask can be scheduled only once, so
        // both are replaced for the next startService.
        timer.cancel()
        timer = Timer()
        timerTask = newTimerTask()
        isServiceStarted =false
    }

    private fun newTimerTask(): TimerTask = object : TimerTask() {
        override fun run() {
            sendHeartBeat()
        }
    }

    /**
     * The timer thread only launches the coroutine and returns; the network call runs on the IO
     * dispatcher.
     */
    fun sendHeartBeat()= launch (Dispatchers.IO){
        // The post-increment logs the old value, while count reads the new one: with counter at 0
        // the log shows 0 and the payload sends "1".
        log.debug("request heart beat ${counter++}")
        val http = v4OkHttp
        val path = "/sdk/api/heartbeat/$sdkId"
        val count = counter
        val payload = JSONObject()
        payload.put("count", count.toString())

        val requestJson = payload.toString()
        var responseText = ""
        val response: ServerResponse<HeartBeatResponse> = try {
            val request = Request.Builder()
                .url(http.buildPath(http.serverDNS, path))
                .addHeader("x-api-key", http.serverToken)
                .post(requestJson.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .build()
            // use closes the response. A null body becomes "", which leads to code -2 below.
            responseText = http.getClient().newCall(request).execute().use {
                it.body?.string() ?: run {
                    http.logger.error("${http.serverDNS}$path response.body = null ")
                    ""
                }
            }
            http.logger.debug("request $path receives $responseText")
            if (responseText.isEmpty()) {
                http.logger.error("receives error url=$path, response=empty")
                ServerResponse(-2, "invalid server response empty")
            } else {
                try {
                    // kotlinx SerializationException extends IllegalArgumentException, so a body
                    // of the wrong shape lands in this catch.
                    http.json.decodeFromString<ServerResponse<HeartBeatResponse>>(responseText)
                } catch (e: IllegalArgumentException) {
                    // body did not match the heartbeat shape; read it as an error message instead
                    val errorResponse = http.json.decodeFromString<ServerResponse<String>>(responseText)
                    // If the fallback decode also fails, its exception reaches the outer
                    // SerializationException branch and gives -3. On success msg and body are
                    // joined, e.g. "denied" and "expired" become "denied-expired", and the body is
                    // null, so nothing is processed.
                    ServerResponse(errorResponse.code, "${errorResponse.msg}-${errorResponse.body}", null)
                }
            }
        } catch (e: UnknownHostException) {
            http.logger.error("network communication with $path fails", e)
            ServerResponse(-5, "unable to resolve host $path", null)
        } catch (e: SocketTimeoutException) {
            http.logger.error("network socket timeout connecting with $path", e)
            ServerResponse(-15, "timeout for connect host $path", null)
        } catch (e: IOException) {
            http.logger.error("network IOException connecting with $path", e)
            ServerResponse(-1, "IOException for connect host $path", null)
        } catch (e: SerializationException) {
            http.logger.error("receives error url=$path,request empty. response=$responseText")
            ServerResponse(-3, "invalid json message $responseText")
        } catch (e: Exception) {
            http.logger.error("receives error url=$path,request ${http.json.encodeToString(requestJson)}. response=$responseText")
            ServerResponse(-5, "invalid request $path message $responseText")
        }

        // network-level failures: rebuild the client and retry once
        if (response.code== -1
            ||           response.code== -15
            ||           response.code== -16
            ||           response.code== -5
            ){
            http.logger.error("request $path fails (count=${count}). retry")

            // createClient is called on the same V4OkHttp before the retry. The retry sends the
            // same payload with the same count.
            v4OkHttp.createClient()
            val retryJson = payload.toString()
            var retryText = ""
            val response2: ServerResponse<HeartBeatResponse> = try {
                val request = Request.Builder()
                    .url(http.buildPath(http.serverDNS, path))
                    .addHeader("x-api-key", http.serverToken)
                    .post(retryJson.toRequestBody("application/json;charset=utf-8".toMediaType()))
                    .build()
                retryText = http.getClient().newCall(request).execute().use {
                    it.body?.string() ?: run {
                        http.logger.error("${http.serverDNS}$path response.body = null ")
                        ""
                    }
                }
                http.logger.debug("request $path receives $retryText")
                if (retryText.isEmpty()) {
                    http.logger.error("receives error url=$path, response=empty")
                    ServerResponse(-2, "invalid server response empty")
                } else {
                    try {
                        http.json.decodeFromString<ServerResponse<HeartBeatResponse>>(retryText)
                    } catch (e: IllegalArgumentException) {
                        // body did not match the heartbeat shape; read it as an error message instead
                        val errorResponse = http.json.decodeFromString<ServerResponse<String>>(retryText)
                        ServerResponse(errorResponse.code, "${errorResponse.msg}-${errorResponse.body}", null)
                    }
                }
            } catch (e: UnknownHostException) {
                http.logger.error("network communication with $path fails", e)
                ServerResponse(-5, "unable to resolve host $path", null)
            } catch (e: SocketTimeoutException) {
                http.logger.error("network socket timeout connecting with $path", e)
                ServerResponse(-15, "timeout for connect host $path", null)
            } catch (e: IOException) {
                http.logger.error("network IOException connecting with $path", e)
                ServerResponse(-1, "IOException for connect host $path", null)
            } catch (e: SerializationException) {
                http.logger.error("receives error url=$path,request empty. response=$retryText")
                ServerResponse(-3, "invalid json message $retryText")
            } catch (e: Exception) {
                http.logger.error("receives error url=$path,request ${http.json.encodeToString(retryJson)}. response=$retryText")
                ServerResponse(-5, "invalid request $path message $retryText")
            }
            // Only the retry's result is processed, and there is no second retry. A failed retry
            // leaves all remote state unchanged until the next timer beat.
            response2.body?.let {
                val heartBeatResponse = it
                processHeartBeat(heartBeatResponse)
            }
            return@launch
        }

        // Error responses built above carry a null body, so a failed beat changes no flags.
        response.body?.let {
            val heartBeatResponse = it
            processHeartBeat(heartBeatResponse)
        }
    }

    private fun processHeartBeat(response:HeartBeatResponse){
        // Only block == 1 reports the block to SdkCoreProvider2. Any other value clears the flag
        // without reporting.
        if (response.block==1) {
            isSdkRemotelyBlocked=true
            SdkCoreProvider2.reportSdkBlocked(true)
        }
        else
            isSdkRemotelyBlocked=false

        if (response.request_attestation==1) {
            // The safe call skips the trigger when getInstance returns null.
            RemoteAttestService.getInstance()?.triggerAttestation(AttestEventTrigger.EVENT_REMOTE_ATTESTATION_REQUIRED)
        }

        currentRemoteSdkStatus = response.sdk_status
    }

}
