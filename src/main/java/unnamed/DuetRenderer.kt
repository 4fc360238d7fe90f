/*
 * Re-encodes a chosen video into an MP4 and a WAV in the app's external files directory, then
 * reports the result to a callback. render only queues encodeDuetInputs on a background executor.
 * That method builds the parameters, blocks on the encode call and posts the return code to the
 * main executor. There, notifyResult maps zero to onSuccess and any other code to onError.
 */
package unnamed

import android.content.Context
import com.ss.android.medialib.FFMpegManager
import com.ss.android.dalrivio.VEUtils
import java.io.File

object DuetRenderer {

    interface RenderCallback {
        fun onSuccess(code: Int, videoPath: String, wavPath: String)
        fun onError(code: Int)
    }

    fun render(context: Context, readfrom: String?, callback: RenderCallback?) {
        TaskExecutors.getInstance().backgroundExecutor().execute { encodeDuetInputs(context, readfrom, callback) }
    }

    private fun encodeDuetInputs(context: Context, readfrom: String?, callback: RenderCallback?) {
        // The file names are fixed, so each run overwrites the previous outputs.
        val saveTo = context.getExternalFilesDir(null)!!.absolutePath + File.separator + "duet_input.mp4"
        val saveAudioTo = context.getExternalFilesDir(null)!!.absolutePath + File.separator + "duet_input.wav"

        DemoLog.log("DALRIVIO_DEMO----", "Duet start handle....")
        val params = FFMpegManager.RencodeParams()
        params.minDurationInMs = 1000
        params.readfrom = readfrom
        params.saveto = saveTo
        params.outputWav = saveAudioTo
        params.inpoint = 0L
        // A null readfrom or a failed info lookup throws on the background thread, so no callback
        // ever fires.
        val videoFileInfo = VEUtils.getVideoFileInfo(readfrom!!)
        // The out point is the whole clip's duration, so the full video from 0 is encoded.
        params.outpoint = videoFileInfo!!.duration.toLong()
        params.screenWidth = 540
        params.fullScreen = false
        params.pos = 0
        params.rotateAngle = 0
        params.isCPUEncode = true
        val ret = FFMpegManager.getInstance().rencodeAndSplitFile(params)
        TaskExecutors.getInstance().mainExecutor().execute { notifyResult(callback, ret, params) }
    }

    private fun notifyResult(callback: RenderCallback?, ret: Int, params: FFMpegManager.RencodeParams) {
        if (callback != null) {
            if (ret == 0) {
                val saveTo = params.saveto
                val saveAudioTo = params.outputWav
                callback.onSuccess(ret, saveTo, saveAudioTo)
            } else {
                callback.onError(ret)
            }
        }
    }
}
