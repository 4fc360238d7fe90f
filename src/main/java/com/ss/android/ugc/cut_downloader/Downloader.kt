/*
 * Queues download URLs, hands them to a bound download service over its AIDL interface, and
 * reports the results to one callback. download() puts a URL in pendingSet, and
 * triggerFlushPending binds the service on first use. When the service interface is published
 * through the LiveData, the observer registers innerCallback and flushPending moves every pending
 * URL into runningMap and sends it. Service replies are posted to the main thread, where
 * runningMap records each outcome so that a repeated download() replays it. If the service is
 * lost, every tracked URL fails with -10 or -11; release() unbinds.
 */
package com.ss.android.ugc.cut_downloader

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData

class Downloader(private val context: Context, private val serviceName : ComponentName? = null) {

    /**
     * Outcome of one sent URL; an entry with no path and error 0 is still in flight.
     */
    class DownloadResult {
        var filePath : String? = null
        var errorCode : Int = 0
        /**
         * errorCode 0 means no error, which is why onError ignores a code of 0.
         */
        fun hasDone() = filePath != null || errorCode != 0
    }

    /**
     * Success, error and cancel reach this on the main thread; progress arrives on whatever thread
     * the service calls in on.
     */
    var callback : IDownloadCallback? = null

    /**
     * 未下载的URL
     */
    private val pendingSet = LinkedHashSet<String>()

    /**
     * 下载中的URL及下载结果(未销毁时)
     */
    private val runningMap = LinkedHashMap<String, DownloadResult>()

    /**
     * Map updates and callbacks are posted here so that they all happen in order on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val innerCallback = object : IDownloadCallback.Stub() {
        override fun onSuccess(url: String?, savePath: String?) {
            url?.let {  with(url) {
                // A success without a path is dropped, since a null filePath would leave the entry
                // looking unfinished.
                if (savePath == null) {
                    return
                }
                Log.d(TAG, "download success : $this")
                mainHandler.post(Runnable {
                    // Only URLs still tracked get the path; the entry is kept, so a later
                    // download() replays it from the cache.
                    runningMap[this]?.run {
                        this.filePath = savePath
                    }
                    callback?.onSuccess(this, savePath)
                })
            }}
        }
        override fun onError(url: String?, errorCode: Int) {
            url?.let {  with(url) {
                if (errorCode == 0) {
                    return
                }
                Log.d(TAG, "download error [$errorCode] : $this")
                mainHandler.post(Runnable {
                    runningMap[this]?.run {
                        this.errorCode = errorCode
                    }
                    callback?.onError(this, errorCode)
                    // Removing the entry after reporting means a later download() of the same URL
                    // sends a fresh request.
                    runningMap.remove(this)
                })
            }}
        }
        override fun onCancel(url: String?) {
            url?.let {  with(url) {
                Log.d(TAG, "download cancel : $this")
                mainHandler.post(Runnable {
                    // Cancelled URLs stop being tracked, so they can be requested again.
                    runningMap.remove(url)
                    callback?.onCancel(url)
                })
            }}
        }
        override fun onProgress(url: String?, progress: Int) {
            url?.let {  with(url) {
                Log.d(TAG, "download onProgress : $this, $progress")
                callback?.onProgress(url, progress)
            }}
        }
    }

    /**
     * For example, the first call for a URL queues it, a repeat while it runs does nothing, and a
     * repeat after success posts the cached onSuccess.
     */
    fun download(url: String){
        runningMap[url].let { ds ->
            if (ds != null) {
                if (ds.hasDone()) {
                    mainHandler.post(Runnable {
                        if (ds.filePath != null) {
                            Log.d(TAG, "download success [Cache] : $url")
                            callback?.onSuccess(url, ds.filePath)
                        } else {
                            Log.d(TAG, "download error [${ds.errorCode}] [Cache] : $url")
                            callback?.onError(url, ds.errorCode)
                        }
                    })
                }
            } else {
                // LinkedHashSet drops duplicate pending URLs and keeps request order.
                pendingSet.add(url)
                Log.d(TAG, "download pending : $url")
                triggerFlushPending()
            }
        }
    }

    /**
     * This acts only when the service interface is present; a URL still in pendingSet stays
     * queued.
     */
    fun cancel(url: String){
        mainHandler.post(Runnable {
            remoteConnection?.serviceLiveData?.value?.cancel(url)
        })
    }

    fun downloadForce(url: String) {
        Log.d(TAG, "clear cache : $url")
        // Dropping the entry sends download() to its queueing branch, so even a finished URL is
        // fetched again.
        runningMap.remove(url)
        download(url)
    }

    /**
     * A bound interface flushes now, a bind still waiting leaves the URLs for the observer, and no
     * connection starts a bind.
     */
    private fun triggerFlushPending() {
        val currentConnection = remoteConnection
        if (currentConnection != null) {
            currentConnection.serviceLiveData.value?.let {
                flushPending(it)
            }
        } else {
            Log.i(TAG, "start bind Download Service")
            createRemoteConnection()?.let { conn ->
                this.remoteConnection = conn
                // Each value set on the LiveData arrives here: an interface flushes the queue, and
                // null means the service is gone.
                conn.serviceLiveData.observeForever {
                    if (it != null) {
                        Log.i(TAG, "Service Interface Get")
                        it.registerCallback(innerCallback)
                        flushPending(it)
                    } else {
                        Log.i(TAG, "Service Interface Lost")
                        tearDownAll()
                        // release() clears remoteConnection before publishing null, so this check
                        // stops the same connection being unbound twice.
                        if (remoteConnection === conn) {
                            context.unbindService(conn)
                            remoteConnection = null
                        }
                    }
                }
            } ?: run {
                Log.e(TAG, "start bind Download Service FAILED !!")
                // The bind failed, so every queued URL fails with -11.
                tearDownPending()
            }
        }
    }

    private fun flushPending(service: IDownloadService) {
        pendingSet.forEach {
            // The empty result is stored before the request, so the service's replies find an
            // entry.
            runningMap[it] = DownloadResult()
            Log.d(TAG, "download running : $it")
            service.download(it)
        }
        // Cleared after the loop, because removing entries during forEach would throw
        // ConcurrentModificationException.
        pendingSet.clear()
    }

    private fun tearDownPending() {
        pendingSet.forEach {
            Log.d(TAG, "download tearDown : $it")
            // -11: 未能开始下载
            callback?.onError(it, -11)
        }
        pendingSet.clear()
    }

    /**
     * Running URLs fail with -10 and pending ones with -11, then both collections are emptied.
     */
    private fun tearDownAll() {
        runningMap.entries.forEach {
            Log.d(TAG, "download tearDown : ${it.key}")
            // -10: 下载中被中断
            callback?.onError(it.key, -10)
        }
        runningMap.clear()
        pendingSet.forEach {
            Log.d(TAG, "download tearDown : $it")
            callback?.onError(it, -11)
        }
        pendingSet.clear()
    }

    fun setup() {
        // With nothing pending, this only binds the service ahead of the first download.
        triggerFlushPending()
    }

    fun release() {
        // The callback is cleared first, so the teardown caused by publishing null reports
        // nothing.
        callback = null
        remoteConnection?.let {
            remoteConnection = null
            Log.i(TAG, "start * unbind * Download Service")
            context.unbindService(it)
            it.serviceLiveData.value = null
        }
        remoteConnection = null
    }

    private var remoteConnection : DownloadServiceConnection? = null

    private fun createRemoteConnection() : DownloadServiceConnection? {
        val intent = Intent("com.ss.android.ugc.cut_downloader.DOWNLOAD")
        intent.component = serviceName
        // The implicit action is limited to this app's own package; serviceName, if given, selects
        // the component.
        intent.setPackage(context.packageName)
        val queryIntentServices = context.packageManager.queryIntentServices(intent, 0)

        var connection : DownloadServiceConnection? = null
        //取第一个符合条件的service组件进行绑定
        if (queryIntentServices.size > 0) {
            intent.component = ComponentName(
                queryIntentServices[0].serviceInfo.packageName,
                queryIntentServices[0].serviceInfo.name
            )
            Log.d(TAG, "createRemoteConnection : ${intent.component}")

            val liveData = MutableLiveData<IDownloadService?>()
            val serviceConnection = DownloadServiceConnection(liveData)
            val connected = context.bindService(
                intent,
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )

            // If bindService returns false, null is returned and the caller fails the pending
            // URLs.
            if (connected) {
                connection = serviceConnection
            }
        }
        return connection
    }

    /**
     * Publishes the service interface, or null when it goes away, through the LiveData that
     * Downloader observes.
     */
    private class DownloadServiceConnection(val serviceLiveData: MutableLiveData<IDownloadService?>) :
        ServiceConnection {
        /**
         * 与服务的连接断开时被调用，参数name是已经断开连接的component
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            Log.i(TAG, "onServiceDisconnected")
            serviceLiveData.value = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            service?.let {
                serviceLiveData.value = IDownloadService.Stub.asInterface(service)
                // Process death of the service also publishes null, which leads to teardown.
                service.linkToDeath({
                    Log.w(TAG, "service Death !!")
                    serviceLiveData.value = null
                }, 0)
            }
        }

        override fun onBindingDied(name: ComponentName?) {
            // This only logs and does not publish null.
            Log.i(TAG, "onBindingDied $name")
        }

        override fun onNullBinding(name: ComponentName?) {
            Log.i(TAG, "onNullBinding $name")
        }
    }
}
