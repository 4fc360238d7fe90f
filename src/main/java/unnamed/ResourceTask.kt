/*
 * Copies the asset tree under ResourceManager.ASSET_DIR into ResourceManager's resource folder on
 * a new thread, then posts the outcome to the main looper. load reports onStart first. It skips
 * the copy when the ready marker exists, and otherwise turns copy's result code into STATE_READY
 * or STATE_FAILED. The marker is written only after every file was copied, so a copy that stopped
 * part way is redone on the next load.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * One copy of the bundled resources from the assets into ResourceManager's folder, on a worker
 * thread; results come back on the main thread.
 */
class ResourceTask(context: Context) {
    interface StateListener {
        fun onStart()

        fun onStateChanged(state: Int)
    }

    interface CopyCallback {
        fun onCopyResult(resCode: Int, throwable: Throwable?)
    }

    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())

    fun load(listener: StateListener) {
        listener.onStart()
        // With the marker present, no thread is started and the listener hears both calls at once
        // on the calling thread.
        if (ResourceManager.isResourceReady(appContext)) {
            listener.onStateChanged(STATE_READY)
            return
        }
        copy(object : CopyCallback {
            override fun onCopyResult(resCode: Int, throwable: Throwable?) {
                listener.onStateChanged(if (resCode == 0) STATE_READY else STATE_FAILED)
            }
        })
    }

    fun copy(callback: CopyCallback) {
        Thread {
            // Any exception from the copy or from writing the marker ends up in error; null means
            // success and is reported as 0, anything else as -1.
            val error = runCatching {
                copyAsset(ResourceManager.ASSET_DIR, ResourceManager.resourceDir(appContext))
                ResourceManager.markReady(appContext)
            }.exceptionOrNull()
            // Posted so the callback runs on the main thread even though the copy ran on the
            // worker.
            mainHandler.post { callback.onCopyResult(if (error == null) 0 else -1, error) }
        }.start()
    }

    private fun copyAsset(path: String, target: File) {
        // An asset with no listed children is treated as a file and opened. For example,
        // resource/duet.bundle/a.json is copied to the resource folder as duet.bundle/a.json,
        // while a folder recurses with each child path.
        val children = appContext.assets.list(path).orEmpty()
        if (children.isEmpty()) {
            target.parentFile?.mkdirs()
            appContext.assets.open(path).use { input -> target.outputStream().use { input.copyTo(it) } }
        } else {
            target.mkdirs()
            children.forEach { copyAsset("$path/$it", File(target, it)) }
        }
    }

    companion object {
        const val STATE_READY = 4
        const val STATE_FAILED = -1
    }
}
