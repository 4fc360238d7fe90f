/*
 * Builds absolute paths under the app's external assets/resource directory for three bundles;
 * stickerPath("a") gives .../resource/StickerResource.bundle/a, and a null name leaves a trailing
 * separator.
 */
package unnamed

import java.io.File

/*文件所在目录：
/Android/data/packageName/files/assets*/
object ResourcePaths {
    private const val stickerBundle = "StickerResource.bundle"
    private const val filterBundle = "FilterResource.bundle"
    private const val composeMakeupBundle = "ComposeMakeup.bundle"

    private fun resourceRoot(): String {
       // The !! throws when getExternalFilesDir returns null, as it does while shared storage is
       // unavailable.
       return "${AppContextHolder.instance.context.getExternalFilesDir("assets")!!.absolutePath}${File.separator}resource"
    }
    fun stickerPath(name: String? = null) = "${File(resourceRoot(), stickerBundle).absolutePath}${File.separator}${name.orEmpty()}"
    fun filterPath(name: String? = null) = "${File(resourceRoot(), filterBundle).absolutePath}${File.separator}${name.orEmpty()}"

    fun composeMakeupPath(name: String? = null) = "${File(resourceRoot(), composeMakeupBundle).absolutePath}${File.separator}${name.orEmpty()}"
}
