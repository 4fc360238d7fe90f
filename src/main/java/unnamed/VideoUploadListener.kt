/*
 * Receives notifications from a BDVideoUploader started by CKHomeDelegate.uploadVideo and turns
 * them into caller callbacks. Progress updates go to onProgress. Completion, cancel and failure
 * close the uploader and produce a result Intent for onFinished. The remaining hooks only log or
 * return fixed values.
 */
package unnamed

import android.content.Intent
import com.belritec.util.Log
import com.ss.bduploader.BDVideoInfo
import com.ss.bduploader.BDVideoUploader
import com.ss.bduploader.BDVideoUploaderListener

internal class VideoUploadListener(
    private val onProgress: (Int) -> Unit,
    private val uploader: BDVideoUploader,
    private val onFinished: (Intent) -> Unit,
    private val helper: CKHomeDelegate
) : BDVideoUploaderListener {
    override fun onNotify(notifyInfo: Int, currentSize: Long, bdVideoInfo: BDVideoInfo) {
        when (notifyInfo) {
            // Codes 0 and 50 count as success. The Intent carries SUCCESS_KEY true and the video
            // id under REFERENCE_ID_KEY.
            0, 50 -> {
                Log.d("progress:$currentSize, info.mVideoId:${bdVideoInfo.mVideoId}")
                uploader.close()
                val success = Intent().apply {
                    putExtra(CKHomeDelegate.SUCCESS_KEY, true)
                    putExtra(CKHomeDelegate.REFERENCE_ID_KEY, bdVideoInfo.mVideoId)
                }
                onFinished(success)
            }
            1 -> {
                Log.d("progress:$currentSize")
                // toInt keeps only the low 32 bits of currentSize.
                onProgress(currentSize.toInt())
            }
            // Code 3 and every unmatched code are handled the same way: the uploader is closed,
            // then its error code and message are reported as a failure.
            3 -> {
                Log.d("progress:$currentSize, cancel")
                uploader.close()
                helper.sendFailure(onFinished, bdVideoInfo.mErrorCode.toLong(), bdVideoInfo.mErrorMsg)
            }
            else -> {
                Log.d("progress:$currentSize, fail")
                uploader.close()
                helper.sendFailure(onFinished, bdVideoInfo.mErrorCode.toLong(), bdVideoInfo.mErrorMsg)
            }
        }
    }

    override fun getStringFromExtern(i: Int): String? = ""
    override fun onLog(i: Int, i2: Int, str: String) {
        Log.d(CKHomeDelegate.TAG, str)
    }
    override fun onUploadVideoStage(i: Int, j: Long) {}
    /**
     * Returns 1 for every query, whatever the arguments.
     */
    override fun videoUploadCheckNetState(i: Int, j: Int): Int = 1
}
