package unnamed

import android.content.Context
import java.io.File

/**
 * The recorder's bundled resources (effect bundles such as duet.bundle with their json lists),
 * shipped under the assets folder [ASSET_DIR] and copied once into [cacheDir], where the resource
 * helpers read them. A marker file written after a full copy makes them count as ready.
 */
object ResourceManager {
    const val ASSET_DIR = "resource"
    private const val READY_MARK = ".ready"

    val cacheDir: File
        get() = resourceDir(AppContextHolder.getContext())

    internal fun resourceDir(context: Context): File = File(context.filesDir, ASSET_DIR)

    internal fun markReady(context: Context) {
        File(resourceDir(context), READY_MARK).createNewFile()
    }

    fun isResourceReady(context: Context): Boolean = File(resourceDir(context), READY_MARK).exists()

    /** Copies the resources (again) and reports 0, or -1 with the failure. */
    fun copyResources(context: Context, callback: ResourceTask.CopyCallback) {
        ResourceTask(context).copy(callback)
    }

    /** onStart, then the copy unless already done; ResourceTask.STATE_READY once they can be read. */
    fun loadAssets(context: Context, listener: ResourceTask.StateListener) {
        ResourceTask(context).load(listener)
    }
}
