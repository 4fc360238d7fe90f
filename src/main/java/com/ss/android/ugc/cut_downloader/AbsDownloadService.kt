/*
 * Bound service that shares downloads among client processes: binder calls read the caller's pid
 * and post their work to the main thread. There, one Callback per URL records the waiting pids,
 * and the subclass's download reports back through that Callback. Events fan out to every remote
 * callback each waiting pid registered. Error and progress are delivered on the main thread, while
 * success is delivered on whichever thread calls it.
 */
package com.ss.android.ugc.cut_downloader

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.util.Log

/**
 * Only ERROR_CODE_DOWNLOAD_PAUSE_NETWORK_ERROR keeps a download's listeners and its
 * runningCallback entry; every other code passed to Callback.error ends the download.
 */
const val ERROR_CODE_DOWNLOAD_FAIL_DIR_NULL = 40001
const val ERROR_CODE_DOWNLOAD_FAIL_DIR_EXCEPTION = 40002
const val ERROR_CODE_DOWNLOAD_FAIL_NETWORK_UNAVAILABLE = 40003
const val ERROR_CODE_DOWNLOAD_PAUSE_NETWORK_ERROR = 40004
const val ERROR_CODE_DOWNLOAD_FILE_MOVE_ERROR = 40005
const val ERROR_CODE_DOWNLOAD_FAIL = 40006
const val ERROR_CODE_DOWNLOAD_CANCEL = 40007

abstract class AbsDownloadService : Service() {

    private val mainThreadHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by the binder caller's pid; each registerCallback appends, so one pid may hold several
     * callbacks, and all of them are notified per event.
     */
    private val pidCallbackMap: MutableMap<Int, MutableList<IDownloadCallback>> = mutableMapOf()
    /**
     * Active downloads by URL; a second request for the same URL joins the existing Callback
     * instead of starting another download.
     */
    private val runningCallback: MutableMap<String, Callback> = mutableMapOf()

    /**
     * Implementations must report through the given Callback using the same URL, since calls with
     * any other URL are ignored.
     */
    protected abstract fun download(url: String, callback: Callback)
    protected abstract fun cancel(url: String)

    inner class Callback(private val downloadUrl: String) {

        private var result: String? = null

        private val pidSet: MutableSet<Int> = mutableSetOf()

        internal fun addListenerPid(pid: Int) {
            pidSet.add(pid)
            result?.also {
                Log.d(TAG, "download success [Cache] : $downloadUrl")
                success(downloadUrl, it)
            }
        }

        // Returns true when no pid is left waiting, e.g. removing 1200 from the set {1200} gives
        // true.
        internal fun removeListenerPid(pid: Int): Boolean {
            pidSet.remove(pid)
            return pidSet.isEmpty()
        }

        // Runs on the caller's thread, unlike error and progress. It then clears the pids and
        // drops the URL from runningCallback, so a later request starts a fresh download.
        fun success(url: String, filePath: String) {
            if (url != downloadUrl) {
                return
            }
            Log.i(TAG, "download success : $url")
            pidSet.forEach {
                pidCallbackMap[it]?.forEach { l ->
                    try {
                        // A RemoteException from one client is printed and the loop continues with
                        // the remaining callbacks.
                        l.onSuccess(url, filePath)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
            pidSet.clear()
            result = filePath
            runningCallback.remove(downloadUrl)
        }

        fun error(url: String, errorCode: Int) {
            if (url != downloadUrl) {
                return
            }
            mainThreadHandler.post {
                Log.i(
                    TAG,
                    "download error [$errorCode] : $url, pidSet: ${pidSet.size},pidCallbackMap: ${pidCallbackMap.size}"
                )
                pidSet.forEach {
                    pidCallbackMap[it]?.forEach { l ->
                        try {
                            l.onError(url, errorCode)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                }
                // A network pause keeps the pids and the running entry, so later progress or
                // success still reaches the same clients.
                if (errorCode != ERROR_CODE_DOWNLOAD_PAUSE_NETWORK_ERROR) {
                    pidSet.clear()
                    runningCallback.remove(downloadUrl)
                }
            }
        }

        fun progress(url: String, progress: Int) {
            if (url != downloadUrl) {
                return
            }
            mainThreadHandler.post {
                Log.i(TAG, "download progress [$progress] : $url")
                pidSet.forEach {
                    pidCallbackMap[it]?.forEach { l ->
                        try {
                            l.onProgress(url, progress)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }


    private inner class DownloadServiceBinder : IDownloadService.Stub() {

        @Throws(RemoteException::class)
        override fun registerCallback(callback: IDownloadCallback?) {
            if (callback == null) {
                throw RemoteException("callback null")
            }
            // The calling pid is only valid on the binder thread, so read it before posting
            val pid = Binder.getCallingPid()
            mainThreadHandler.post {
                // The list is created on first registration for a pid; registering the same
                // callback twice adds it twice.
                pidCallbackMap.getOrPut(pid) { mutableListOf() }
                    .add(callback)
            }
        }

        @Throws(RemoteException::class)
        override fun download(url: String?) {
            if (url == null) {
                throw RemoteException("download url null")
            }
            // Read here for the same reason as in registerCallback: the posted block runs on the
            // main thread.
            val pid = Binder.getCallingPid()
            mainThreadHandler.post {
                val callback = runningCallback[url]
                if (callback != null) {
                    // A pid joining a running download only receives events from now on; earlier
                    // progress is not replayed.
                    callback.addListenerPid(pid)
                } else {
                    Callback(url).also {
                        runningCallback[url] = it
                        it.addListenerPid(pid)
                        Log.i(TAG, "download start : $url")
                        download(url, it)
                    }
                }
            }
        }

        @Throws(RemoteException::class)
        override fun cancel(url: String?) {
            if (url == null) {
                throw RemoteException("cancel url null")
            }
            mainThreadHandler.post {
                // Only URLs still running are forwarded to the subclass, and anything else is
                // silently ignored. The entry stays until the subclass reports success or a
                // non-pause error.
                if (runningCallback[url] != null) {
                    Log.i(TAG, "download cancel : $url")
                    this@AbsDownloadService.cancel(url)
                }
            }
        }

    }

    override fun onBind(intent: Intent): IBinder? {
        // Any action other than SERVICE_INTERFACE returns null, so the client gets no interface.
        // Each bind builds a new binder, but all binders share this service's maps.
        return when (intent.action) {
            SERVICE_INTERFACE -> DownloadServiceBinder()
            else -> null
        }
    }

    companion object {
        private const val TAG = "cutui.DownloadService"
        const val SERVICE_INTERFACE = "com.ss.android.ugc.cut_downloader.DOWNLOAD"
    }
}
