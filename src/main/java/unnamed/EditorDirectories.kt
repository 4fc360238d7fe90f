/*
 * Builds the editor's working-directory paths from the app context's internal files directory,
 * plus one disk cache path from its external files directory. prepareDirectories then hands each
 * path to the same FileUtil call. The paths are built once, when the object is first touched, and
 * each ends with a slash.
 */
package unnamed

import com.ss.ugc.android.editor.base.utils.FileUtil

object EditorDirectories {
    /**
     * This must be declared before the paths below, because object properties initialize in order.
     * Declared later, the templates would read null and the paths would begin with "null/". A null
     * context throws at this first access.
     */
    val filesDir = EditorSdk.Companion.getInstance()
            .getConfig().getContext()!!
            .filesDir.absolutePath ?: ""

    /**
     * This holds a File, or the empty string when the call returns null. diskCacheDir then gets
     * the File's path, or "/disk_cache/" in the fallback case.
     */
    private val externalFilesDir: Any = EditorSdk.Companion.getInstance()
            .getConfig().getContext()!!
            .getExternalFilesDir(null) ?: ""

    /**
     * Each path is filesDir, a folder name and a slash: "/a/files" gives
     * "/a/files/downloadAudio/".
     */
    val downloadAudioDir = "$filesDir/downloadAudio/"
    val downloadSoundDir = "$filesDir/downloadSound/"
    val downloadMusicDir = "$filesDir/downloadMusic/"
    val templateTmpDir = "$filesDir/templatetmp/"
    /**
     * This path is private and is used only by prepareDirectories.
     */
    private val textDir = "$filesDir/text/"
    val effectDir = "$filesDir/effect/"
    val canvasDir = "$filesDir/canvas/"
    val localCanvasDir = "$filesDir/local_canvas/"
    val cacheDir = "$filesDir/cache/"
    val audioDir = "$filesDir/audio/"
    val enhanceDir = "$filesDir/enhance/"
    val reverseDir = "$filesDir/reverse/"
    val cartoonDir = "$filesDir/cartoon/"
    val diskCacheDir = "$externalFilesDir/disk_cache/"
    val cloudDraftDir = "$filesDir/clouddraft/"
    val mediaTagCacheDir = "$filesDir/media_tag_cache/"

    // Creates every working directory used by the editor
    fun prepareDirectories() {
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(filesDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(downloadAudioDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(templateTmpDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(effectDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(textDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(cacheDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(diskCacheDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(audioDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(enhanceDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(reverseDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(downloadSoundDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(downloadMusicDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(cartoonDir)
        // This repeats the effectDir call but discards any Exception it raises, so the calls that
        // follow still run.
        try {
            FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(effectDir)
        } catch (e: Exception) {
        }
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(canvasDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(localCanvasDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(mediaTagCacheDir)
        FileUtil.getAuthRequestContext.accessgetDefaultAlphaAndScaleSpringp(cloudDraftDir)
    }
}
