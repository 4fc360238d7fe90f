/*
 * Extracts the audio track of the first selected video into a file and returns its path to the
 * calling activity as its result, then finishes it. A loading dialog stays up while the work runs
 * on the IO dispatcher.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.ss.android.dalrivio.VEUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioExtractor : EditorLauncher {

    override suspend fun launchEditor(activity: Activity, list: List<MediaItem>, state: AlbumConfig) {
        val dialog = LoadingDialog(activity).apply {
            setLoadingText("提取音频中")
            show()
        }

        // The list must not be empty, because first() throws on an empty list.
        val videoPath = list.first().path
        val audioPath = withContext(Dispatchers.IO) {
            // The output path is derived from a key of the video path, so when a file for that
            // path already exists it is reused and no extraction runs.
            val audioPath = AudioPaths.pathOf(MediaKeys.keyOf(videoPath))

            if (!File(audioPath).exists()) {
                VEUtils.getFileBestStreamAudio(videoPath, audioPath)
            } else {
                audioPath
            }
        }

        dialog.dismiss()

        val intent = Intent()
        intent.putExtra("editor_album_extract_audio", audioPath)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
