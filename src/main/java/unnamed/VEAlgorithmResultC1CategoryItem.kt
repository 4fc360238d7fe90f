/*
 * Builds paths for extracted audio files under the app's internal files directory, creating that
 * directory whenever a path is requested.
 */
package unnamed

import java.io.File

object VEAlgorithmResultC1CategoryItem {
    @JvmStatic
    private fun audioBaseDir(): String {
        return AppContextHolder.Companion.getAppContext()
            .filesDir.absoluteFile.toString() + File.separator + "/extract_audio"
    }

    @JvmStatic
    fun audioDir(): String {
        val audioDir = audioBaseDir()
        val videoDirFile = File(audioDir)
        // mkdirs also creates missing parents; its result is ignored, so the path is returned even
        // if creation fails.
        if (!videoDirFile.exists()) {
            videoDirFile.mkdirs()
        }
        return audioDir
    }

    @JvmStatic
    fun audioFilePath(audioName: String): String {
        val audioFilePath = audioDir()
        return "${audioFilePath}${File.separator}${audioName}"
    }
}
