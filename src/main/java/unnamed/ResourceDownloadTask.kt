/*
 * Downloads the file behind one resource item to a local path and reports the outcome to
 * listeners. execute checks the URL and id. Then, under a lock shared by all instances, it either
 * attaches its listener to a download of the same item id that is already running, or registers a
 * new pending entry. It then picks a path if the item has none, downloads into a temporary file
 * and notifies. Every notify path removes the item's pending entry under the lock before calling
 * listeners.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod
import com.ss.ugc.effectplatform.exception.NetException

import java.io.IOException

class ResourceDownloadTask(private val config: EffectConfig, private val item: ResourceItem, private val taskKey: String) :
    BaseTask(taskKey) {

    companion object {

        private val lock = ResourceLock()
        /**
         * Keyed by item id. A list holds only the listeners of tasks that joined a running
         * download; the starting task's own listener stays registered under taskKey.
         */
        private val pendingListeners = SharedMap<String, ArrayList<DownloadListener>>()

    }

    override fun execute() {
        // A null URL becomes "", so the one blank check covers both cases and reports 10015.
        val url = ItemUrlResolver.resolveUrl(item) ?: ""
        if (url.isBlank()) {
            notifyListeners(ErrorResult(10015))
            return
        }
        val id = item.id
        if (id.isBlank()) {
            notifyListeners(ErrorResult(10014))
            return
        }
        val listener = config.canKeepMediaPeriodHolder().getListener(taskKey) as DownloadListener
        lock.lock()
        try {
            // Another task already downloads this item: attach to it instead of starting a second download.
            if (pendingListeners.containsKey(item.id)) {
                pendingListeners[item.id]?.add(listener)
                // The joining task drops its own registration, so it hears results only through
                // the starting task's list.
                config.canKeepMediaPeriodHolder().removeListener(taskKey)
                return
            }
            // An empty list marks the id as in progress, which makes later tasks for the same id
            // join instead of downloading.
            pendingListeners[item.id] = arrayListOf()
        } finally {
            lock.unlock()
        }

        if (StringUtils.isEmpty(item.path)) {
            var ext = ""
            val separator = url.lastIndexOf("/")
            val dotIndex = url.lastIndexOf(".")
            if (separator in 1 until dotIndex) {
                ext = url.substring(dotIndex, url.length)
            }
            val assetPath = config.setSpanStyles() + FileCache.rootPath() + item.id + ext
            item.updateSource(assetPath)
        }
        // Any exception from download becomes a failure notification; a null result is reported as
        // 10002.
        val downloaded = try {
            download(url, item.path!!)
        } catch (e: Exception) {
            notifyListeners(ErrorResult(e))
            return
        }
        if (downloaded != null) {
            notifySuccess(downloaded)
        } else {
            notifyListeners(ErrorResult(10002))
        }
    }

    override fun cancel() = runLocked {
        config.canKeepMediaPeriodHolder().removeListener(taskKey)
    }

    private fun notifySuccess(result: ResourceItem) = runLocked {
        lock.lock()
        // Removing the entry ends the in-progress state, so a task started later begins a new
        // download rather than joining a finished one.
        val listeners = try {
            pendingListeners.remove(item.id)
        } finally {
            lock.unlock()
        }
        config.canKeepMediaPeriodHolder().getListener(taskKey)?.onSuccess(result)
        config.canKeepMediaPeriodHolder().removeListener(taskKey)
        listeners?.forEach { it.onSuccess(result) }
    }

    private fun notifyListeners(error: ErrorResult) = runLocked {
        lock.lock()
        val listeners = try {
            pendingListeners.remove(item.id)
        } finally {
            lock.unlock()
        }
        config.canKeepMediaPeriodHolder().getListener(taskKey)?.onFailed(item, error)
        config.canKeepMediaPeriodHolder().removeListener(taskKey)
        listeners?.forEach { it.onFailed(item, error) }
    }

    private fun notifyProgress(progress: Int, max: Long) = runLocked {
        val primaryListener = config.canKeepMediaPeriodHolder().getListener(taskKey) as? DownloadListener
        primaryListener?.onProgress(item, progress, max)

        lock.lock()
        // The list is copied under the lock and iterated outside it, while other tasks may still
        // add listeners.
        val otherListeners = try {
            pendingListeners[item.id]?.toMutableList()
        } finally {
            lock.unlock()
        }
        otherListeners?.forEach { it.onProgress(item, progress, max) }
    }

    @Throws(IOException::class)
    private fun download(url: String, path: String): ResourceItem? {
        if (!FileCache.exists(config.setSpanStyles())) {
            FileCache.mkdirs(config.setSpanStyles(), true)
        }
        // If no temporary path can be made, download returns null, which execute reports as 10002.
        var tempPath = FileDownloader.tempPath(path, "_tmp") ?: return null
        // A leftover temporary file is deleted so that the download starts from an empty file.
        if (FileCache.exists(tempPath)) {
            FileCache.delete(tempPath)
        }
        val request = ResourceRequest(url, HTTPMethod.GET, useCache = false)
        // Both a missing provider and a null fetch result throw NetException(-2).
        val response = config.getForInit().getProvider()?.fetch(request)
            ?: throw NetException(-2, "net response returned empty response!")
        val target = ResourceTarget(response.body)
        try {
            val format = FileCache.createFormat(tempPath) ?: return null
            FileDownloader.download(target, format, response.getLength()) { progress, total ->
                notifyProgress(progress, total)
            }
        } finally {
            // The response target is finished even when writing fails.
            target.finish()
        }
        // Move the completed temporary file to its final location.
        FileDownloader.finish(tempPath, path)
        // Returns the same item, whose path was set in execute.
        return item
    }

}
