/*
 * Downloads a URL into dirPath/fileName through the shared HTTP client, and lets only one caller
 * run the request for a given url, directory and name. fetch and enqueue both register a
 * DownloadState under a DownloadKey while holding the object's lock. They run the request on the
 * calling thread and stream the body to disk with writeStream. Then they notify every callback
 * registered for that key and drop the key. A second caller for the same key returns early while
 * the first is running; with enqueue, its callback is appended and fired by the first caller.
 * awaitDownload wraps enqueue in a coroutine, and cancel removes a key so later callers start
 * afresh.
 */
package unnamed

import com.ss.ugc.android.editor.base.network.RequestInfo

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

object FileDownloader {
    private const val TAG = "DownloadManager"

    /**
     * One entry per download in progress; the presence of a key is what makes later fetch or
     * enqueue calls for it return early. Guarded by the object's monitor, like callbacks.
     */
    private val states = mutableMapOf<DownloadKey, DownloadState>()

    // 文件已存在或已在下载中时返回 true, 否则同步下载并返回 false
    fun fetch(url: String, dirPath: String, fileName: String): Boolean {
        val filePath = dirPath + File.separator + fileName
        val file = File(filePath)
        // Any existing file counts as done here, even an empty one, whereas enqueue also requires
        // a nonzero length.
        if (file.exists() && file.isFile) {
            return true
        }
        val key = DownloadKey(url, dirPath, fileName)
        // The check and the insert share one lock, so only one caller per key reaches the request.
        synchronized(this) {
            if (key in states) return true
            states[key] = DownloadState()
        }

        // Notifies the callbacks that enqueue callers registered for this key, then removes the
        // key so a later call can retry.
        fun onFailure() {
            forEachCallback(key) { it.onFailure() }
            removeKey(key)
        }

        fun onSuccess() {
            forEachCallback(key) { it.onSuccess() }
            removeKey(key)
        }

        try {
            // execute runs on the calling thread, so this call blocks until the body is written or
            // fails.
            val response = NetworkServices.Companion.getInstance().getHttpClient().execute(RequestInfo(url))
            if (response == null || !response.isSuccess) {
                onFailure()
                return false
            }

            if (writeStream(response.inputStream, filePath, response.contentLength, null) != null) {
                onSuccess()
                return false
            } else {
                Logger.log(TAG, "download failed: $url")
                onFailure()
                return false
            }
        } catch (e: Exception) {
            // Any exception ends as a failure notification, including the IOException that
            // writeStream rethrows after deleting the partial file.
            Logger.log(TAG, "download failed: $url\n$e")
            onFailure()
            return false
        }
    }


    /**
     * 下载/排队
     */
    fun enqueue(url: String, dirPath: String, fileName: String, callback: DownloadCallback) {
        val filePath = dirPath + File.separator + fileName
        val file = File(filePath)
        // A zero-length file is treated as absent and is downloaded again.
        if (file.exists() && file.isFile && file.length() > 0) {
            callback.onSuccess()
            return
        }
        val key = DownloadKey(url, dirPath, fileName)
        synchronized(this) {
            // The callback is added before the in-progress check, so a duplicate caller is still
            // notified when the first caller finishes.
            callbacks.getOrPut(key) { mutableListOf() }.add(callback)
            if (key in states) return
            states[key] = DownloadState()
        }

        fun onFailure() {
            forEachCallback(key) { it.onFailure() }
            removeKey(key)
        }

        fun onSuccess() {
            forEachCallback(key) { it.onSuccess() }
            removeKey(key)
        }

        try {
            val response = NetworkServices.Companion.getInstance().getHttpClient().execute(RequestInfo(url))
            if (response == null || !response.isSuccess) {
                onFailure()
                return
            }

            // Only this caller's callback gets progress; other callbacks for the same key receive
            // just success or failure.
            if (writeStream(response.inputStream, filePath, response.contentLength, callback) != null) {
                onSuccess()
            } else {
                Logger.log(TAG, "download failed: $url")
                onFailure()
            }
        } catch (e: Exception) {
            Logger.log(TAG, "download failed: $url\n$e")
            onFailure()
        }
    }

    /**
     * 同步下载流程, 返回是否下载成功
     */
    suspend fun awaitDownload(
        url: String, dirPath: String, fileName: String,
        onProgress: ((Int) -> Unit)? = null
    ): Boolean = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { cancel(url, dirPath, fileName) }
        // Resumes with true or false from the callback; on coroutine cancellation, cancel drops
        // the key and this callback with it.
        enqueue(url, dirPath, fileName, object : DownloadCallback {
            override fun onSuccess() { cont.resume(true) }
            override fun onFailure() { cont.resume(false) }
            override fun onProgress(p: Int) { onProgress?.invoke(p) }
        })
    }

    private inline fun forEachCallback(key: DownloadKey, block: (DownloadCallback) -> Unit) {
        // Copies the list under the lock and invokes the callbacks outside it, so a callback can
        // call into this object without the list changing during iteration.
        val list = synchronized(this) { callbacks[key]?.toList().orEmpty() }
        for (cb in list) {
            block(cb)
        }
    }

    @Synchronized
    private fun removeKey(key: DownloadKey) {
        states.remove(key)
        callbacks.remove(key)
    }

    /**
     * 取消特定 URL 的下载并清理监听，幂等。
     */
    fun cancel(url: String, dirPath: String, fileName: String) {
        synchronized(this) {
            val key = DownloadKey(url, dirPath, fileName)
            callbacks.remove(key)
            // The removed state is marked cancelled, and with its callbacks gone, a download still
            // running for this key notifies nobody.
            states.remove(key)?.let { it.isCancelled = true }
        }
    }

    /**
     * 将输入流写入目标文件, 写入出错时删除目标文件并上抛 IOException,
     * 进度通过 [DownloadCallback.onProgress] 回调
     */
    @Throws(IOException::class)
    fun writeStream(
        inputStream: InputStream?,
        targetPath: String?,
        total: Long,
        callback: DownloadCallback?
    ): File? {
        var outputStream: OutputStream? = null
        val targetFile: File
        try {
            targetFile = File(targetPath)
            outputStream = FileOutputStream(targetFile)
            val buffer = ByteArray(4096)
            var read: Int
            var currentSize = 0
            // inputStream must be non-null; a null stream raises NullPointerException, which the
            // IOException handler does not catch.
            while ((inputStream!!.read(buffer).also { read = it }) != -1) {
                currentSize += read
                // Progress is sent only when total is positive and not yet reached, so 100 never
                // comes from here; 2048 of 8192 bytes gives 2048 * 1f / 8192 * 100 = 25.
                if (callback != null && currentSize < total && total > 0) {
                    callback.onProgress((currentSize * 1f / total * 100).toInt())
                }
                outputStream.write(buffer, 0, read)
            }
        } catch (e: IOException) {
            Logger.logException(TAG, e)
            // Removes the partial file before rethrowing, so a later enqueue does not take it for
            // a finished download.
            deleteFile(targetPath)
            throw e
        } finally {
            // Each stream is closed in its own try, so a failed close of one still closes the
            // other; close errors are only logged.
            try {
                inputStream?.close()
            } catch (e: IOException) {
                Logger.logException(TAG, e)
            }
            try {
                outputStream?.close()
            } catch (e: IOException) {
                Logger.logException(TAG, e)
            }
        }
        return targetFile
    }

    private fun deleteFile(filePath: String?): Boolean {
        if (filePath == null) return false
        val file = File(filePath)
        // Returns false for a missing or unwritable file instead of attempting the delete.
        if (file.exists() && file.canWrite()) {
            return file.delete()
        } else {
            return false
        }

    }

    /**
     * Callbacks waiting on each key, appended by enqueue and cleared by removeKey or cancel;
     * guarded by the object's monitor.
     */
    private val callbacks = mutableMapOf<DownloadKey, MutableList<DownloadCallback>>()
}
