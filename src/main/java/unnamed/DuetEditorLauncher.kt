/*
 * Launches duet editing by showing a non-cancelable loading dialog and passing the first media
 * item's path to DuetProcessor. On success it opens PreviewActivity with the returned video and
 * audio paths and finishes the current activity. On failure it dismisses the dialog and shows the
 * error code.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.dalrivio.verecorder.record.preview.PreviewActivity

class DuetEditorLauncher : EditorLauncher {
    override suspend fun launchEditor(activity: Activity, videoData: List<MediaItem>, completeArray: LaunchOptions) {
        val dialog by lazy {
            LoadingDialog(activity, false).apply { setCancelable(false) }
        }
        // first() throws NoSuchElementException when videoData is empty, before the dialog is
        // shown.
        val videoItem = videoData.first()

        dialog.show()
        DuetProcessor.process(activity, videoItem.path, object : DuetProcessor.Callback {
            override fun onSuccess(i: Int, videoPath: String, audioPath: String) {
                dialog.dismiss()
                LogUtils.d("DALRIVIO_DEMO----", "合拍视频 处理完成....video:$videoPath  audio:$audioPath")

                val bundle = Bundle()
                bundle.putBoolean("isDuet", true)
                bundle.putString("duetVideoPath", videoPath)
                bundle.putString("duetAudioPath", audioPath)
                PreviewActivity.start(activity, bundle)
                activity.finish()
            }

            override fun onFailure(code: Int) {
                LogUtils.d("DALRIVIO_DEMO----", "合拍视频 处理失败..... ret:$code")
                dialog.dismiss()
                ToastUtils.show("处理失败:$code")
            }
        })
    }

}
